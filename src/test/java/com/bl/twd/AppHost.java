package com.bl.twd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bl.twd.aiui.activity.SplashActivity;
import com.bl.twd.aiui.activity.StatementActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import backend.BackendServer;
import com.huaweicloud.sdk.core.auth.AuthCache;
import com.huaweicloud.sdk.moderation.v3.region.ModerationRegion;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host for the README's start command: the backend stand-in on this machine, then the
 * launcher activity under Robolectric through the real Application, as a user would start it.
 * It gives consent, follows the screens the app opens and shows the last one: a PNG of the screen
 * (target/screen.png) and the texts on it. -Dscreen=N opens tab N of the main screen instead of
 * the first; -Dscreen=a.b.SomeActivity opens that screen from the main one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    static BackendServer server;

    /** Starts the backend stand-in once and points the app's base URL at it. */
    @BeforeClass
    public static void startBackend() throws Exception {
        if (server == null) {
            server = new BackendServer(0).start();
            System.setProperty("twd.baseUrl", server.baseUrl());
            // The moderation SDK (the sensitive-word checks) finds the stand-in through its own
            // regions file, read once here; the project id, which it would ask IAM for, is cached.
            File home = Files.createTempDirectory("home").toFile();
            new File(home, ".huaweicloud").mkdirs();
            Files.write(new File(home, ".huaweicloud/regions.yaml").toPath(),
                    ("moderation:\n  - id: cn-north-4\n    endpoint: " + server.baseUrl() + "\n").getBytes());
            String userHome = System.getProperty("user.home");
            System.setProperty("user.home", home.getPath());
            ModerationRegion.valueOf("cn-north-4");
            System.setProperty("user.home", userHome);
            AuthCache.putAuth("YOUR_ACCESS_KEYcn-north-4", "0123456789abcdef");
        }
    }

    /** Lets the main thread and the app's background work run for the given time. */
    static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Opens the activity that the given one starts next, waiting for it (the app's background
     * work runs on real threads) up to 30 s.
     */
    static Activity follow(Activity from) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        for (int i = 0; next == null && i < 300; i++) {
            run(100);
            Thread.sleep(80);
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the item at the position of a list, laid out on a phone-sized screen. */
    static void click(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The device: a mounted shared storage. */
    static void device() {
        ShadowEnvironment.addExternalDir("sdcard");
    }

    static Activity start() throws InterruptedException {
        device();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        run(300);
        Activity next = follow(splash);
        if (next instanceof StatementActivity) {
            next.findViewById(R.id.m_sure_tv).performClick();
            run(300);
        }
        run(3000);
        return follow(splash);
    }

    static void texts(View view, StringBuilder out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void show() throws Exception {
        Activity shown = start();
        String screen = System.getProperty("screen", "");
        if (screen.matches("\\d+")) {
            int[] tabs = {R.id.m_home_ll, R.id.ai_painting_ll, R.id.tools_ll, R.id.works_ll, R.id.m_mine_ll};
            shown.findViewById(tabs[Integer.parseInt(screen)]).performClick();
        } else if (!screen.isEmpty()) {
            shown.startActivity(new Intent(shown, Class.forName(screen)));
            shown = follow(shown);
        }
        run(2000);
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder out = new StringBuilder();
        texts(root, out);
        System.out.println("Screen: " + shown.getClass().getName() + " (target/screen.png)\n" + out);
        server.stop();
    }
}
