// Stand-in for the Xiaomi game SDK's com.xiaomi.gamecenter.appjoint.MiCommplatform (a vendor SDK
// that can't be had here). A plain stand-in that lets the app run, as on a device without the
// Xiaomi game service: init reports it not available, nobody is logged in, a login ends
// cancelled, and every payment ends cancelled (unpaid). Results come back on the main thread.
package com.xiaomi.gamecenter.appjoint;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

public class MiCommplatform {
    /** Failure codes: any code but the success codes the app checks (-2001 init, -3007 login). */
    static final int INIT_NOT_AVAILABLE = -2002;
    static final int LOGIN_CANCELLED = -3008;
    /** The code the app reads as "payment cancelled". */
    static final int PAY_CANCELLED = -4005;
    private static final String NOT_AVAILABLE = "Xiaomi game service not available";

    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static void setApplication(Application application) {
    }

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public static void Init(Activity activity, MiAppInfo appInfo, OnInitProcessListener listener) {
        onMain(() -> listener.finishInitProcess(INIT_NOT_AVAILABLE, NOT_AVAILABLE));
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener, int loginType, String accountType, String uid) {
        onMain(() -> listener.finishLoginProcess(LOGIN_CANCELLED, null));
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener, String payType, String extra) {
        onMain(() -> listener.finishPayProcess(PAY_CANCELLED, NOT_AVAILABLE));
    }

    private static void onMain(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    /** Nobody is ever logged in here. */
    public MiAccountInfo getLoginInfo() {
        return null;
    }

    // The SDK shows no toasts or dialogs and raises no alerts here, so these have nothing to set.
    public void setToastDisplay(boolean display) {
    }

    public void setAlertDialogDisplay(boolean display) {
    }

    public void setOnAlertListener(OnAlertListener listener) {
    }
}
