/*
 * Walks the app from SplashActivity to DashboardActivity on Robolectric's paused main looper, then
 * inspects the resulting screen. Time advances only when the test idles the looper, so each wait
 * is sized to the delay it must pass. Two seconds covers the splash's 1500 ms handover, and four
 * seconds covers the dashboard's 3000 ms banner post. The dashboard is built from the intent the
 * splash recorded, because Robolectric records started activities rather than launching them.
 * Native graphics mode lets the decor view be drawn into a real bitmap.
 */
package com.email.verifierpro;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.email.verifierpro.Activities.DashboardActivity;
import com.email.verifierpro.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.StandInApiServer;

/**
 * The start command (see README): starts the stand-in API server, launches SplashActivity, lets it
 * hand over to the dashboard, prints the screen's texts and writes a PNG of it to target/.
 * Not picked up by `mvn test`; run with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // Started before any activity so that requests made during the walk find the port 8765
        // server already listening.
        StandInApiServer server = StandInApiServer.start(8765);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("Screen: SplashActivity");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            System.out.println("Splash finished: " + splash.isFinishing());
            System.out.println("Screen: " + dashboard.getClass().getSimpleName());
            View root = dashboard.getWindow().getDecorView();
            printTexts(root);
            // Bitmap.createBitmap throws for a zero width or height, so this step depends on setup
            // having laid the window out.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory must already exist, because FileOutputStream does not create
            // directories.
            File png = new File("target/dashboard.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality value of 100 has no effect on PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            // Stopped in finally so that port 8765 is released even when a step throws.
            server.stop();
        }
    }

    /**
     * Depth-first walk that prints each TextView's text, or its hint when the text is empty.
     * Buttons and edit fields are TextViews too, so an empty input field prints its hint.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("  field: " + ((TextView) view).getHint());
        }
        // A TextView is not a ViewGroup, so the walk descends only through containers.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
