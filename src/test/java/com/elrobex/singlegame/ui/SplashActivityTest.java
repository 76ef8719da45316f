/*
 * Checks SplashActivity's launch work. Setup unpacks the game into the external files folder, and
 * the splash ad fills the root view. Back is ignored, and after the wait MainActivity starts and
 * the splash finishes. Unpacking runs again only when a game folder is gone, and it then drops a
 * saved custom.cfg from flat.
 */
package com.elrobex.singlegame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.elrobex.singlegame.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private File dataDir;

    @Before
    public void setUp() throws IOException {
        TestSupport.startGameService();
        dataDir = RuntimeEnvironment.getApplication().getExternalFilesDir("");
    }

    @Test
    public void unpacksTheGameAndOpensMainWhenTheSplashAdEnds() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();

        // The files exist straight after setup, before any looper idling, so unpacking runs during
        // creation.
        assertTrue(new File(dataDir, "lib/game_libretro_android.so").isFile());
        assertTrue(new File(dataDir, "rom/game.sfc").isFile());
        assertTrue(new File(dataDir, "flat/default.cfg").isFile());
        assertTrue(new File(dataDir, "flat/abcd.png").isFile());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((android.view.ViewGroup) splash.findViewById(com.elrobex.singlegame.R.id.root)).getChildCount());
        // Back is swallowed while the splash shows.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // Advancing the looper clock by three seconds lets the splash ad end and the next screen
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unpacksAgainOnlyWhenAGameFolderIsMissing() throws IOException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        File custom = new File(dataDir, "flat/custom.cfg");
        // A user key file written after the first unpack shows whether a later launch unpacks
        // again.
        Files.write(custom.toPath(), "custom".getBytes());

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(custom.exists());

        // File.delete removes a directory only when it is empty, so the rom file goes first.
        new File(dataDir, "rom/game.sfc").delete();
        new File(dataDir, "rom").delete();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(new File(dataDir, "rom/game.sfc").isFile());
        // The new unpack also removes custom.cfg from flat.
        assertFalse(custom.exists());
    }
}
