/*
 * Drives both screens while the main looper is held between steps. The splash is drawn once its
 * posted work has run. The clock is then moved on three seconds so the splash has started its next
 * screen. The main screen is drawn only after the cheat list, the recommendation rows and each
 * row's logo have loaded.
 */
package com.elrobex.singlegame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.singlegame.ui.MainActivity;
import com.elrobex.singlegame.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app as a user does, on Robolectric (the Android host here) and the game service
 * stand-in: SplashActivity, then the MainActivity it opens. Each screen reached is saved as a PNG
 * under target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h400dp-land")
public class AppRun {

    @Test
    public void start() throws IOException {
        TestSupport.startGameService();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the posted work so the splash is laid out before its picture is taken.
        shadowOf(Looper.getMainLooper()).idle();
        save(splash, "splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The intent the splash started; building MainActivity from it hands over the same extras.
        Intent next = shadowOf(splash).getNextStartedActivity();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        LinearLayout cheats = main.findViewById(R.id.goldFingerList);
        RecyclerView recommend = main.findViewById(R.id.hotRecommend);
        // Waits until both lists have children, because both fill from game service requests run
        // on a background dispatcher.
        TestSupport.idleUntil(() -> cheats.getChildCount() > 0 && recommend.getChildCount() > 0);
        for (int i = 0; i < recommend.getChildCount(); i++) {
            // Relies on the logo being the first child of each row.
            ImageView logo = (ImageView) ((ViewGroup) recommend.getChildAt(i)).getChildAt(0);
            TestSupport.idleUntil(() -> logo.getDrawable() != null);
        }
        // One more second of clock lets the remaining posted work run before the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        save(main, "main");
    }

    private static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which is the configured 800 by 400 dp
        // times the density.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + new File(dir, name + ".png").getAbsolutePath());
    }
}
