package com.bl.twd.data;

import com.bl.twd.manager.bean.ChargeInfo;
import com.bl.twd.utils.Base64DES;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;

import java.io.File;
import java.util.List;

/**
 * The membership state and the product list. VIP is what the server last reported through
 * VipManager (API 1042): CommonSetting VipStatus "1", for a signed-in user. A new or signed-out
 * user is not VIP.
 */
public class ChargeManager {

    private static volatile ChargeManager instance;

    public static ChargeManager getInstance() {
        if (instance == null) {
            synchronized (ChargeManager.class) {
                if (instance == null) {
                    instance = new ChargeManager();
                }
            }
        }
        return instance;
    }

    public boolean isVip() {
        return UserProfile.getInstance().isLogin() && "1".equals(CommonSetting.instance().getVipStatus());
    }

    /**
     * The coupon offer is switched off in the remote config.
     */
    public boolean isCouponDisabled() {
        return GrayControl.getInstance().isCouponDisabled();
    }

    /**
     * Keeps the last product list from the server in the conf folder, encoded like the bundled
     * charge.data (key "charge").
     */
    public void saveCharges(List<ChargeInfo> charges) {
        String path = CommonConfig.getChargeFilePath();
        new File(path).getParentFile().mkdirs();
        FileUtil.saveFile(path, Base64DES.encrypt(GsonUtils.beanToJson(charges), "charge"), false);
    }
}
