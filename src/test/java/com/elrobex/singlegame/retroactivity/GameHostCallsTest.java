/*
 * Checks the calls between the game screen and the engine. The CAMERA_UPDATES_ON preference
 * follows whether the camera runs at each pause. A screenshot command is set after eight seconds
 * of clock. Choosing an existing save slot hands the engine that state's path and screenshot name
 * while the progress bar shows for a moment.
 */
package com.elrobex.singlegame.retroactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.elrobex.singlegame.R;
import com.elrobex.singlegame.utils.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameHostCallsTest {

    @Test
    public void cameraScreenshotAndTheChosenFilesReachTheEngine() throws IOException {
        ActivityController<RetroActivityFuture> controller =
                Robolectric.buildActivity(RetroActivityFuture.class, GameMenuTest.gameIntent()).setup();
        RetroActivityFuture game = controller.get();
        SharedPreferences preferences = UserPreferences.getPreferences(game);
        // Read with a default of true, so false proves that a fresh screen stored false.
        assertFalse(preferences.getBoolean("CAMERA_UPDATES_ON", true));

        game.onCameraInit();
        game.onCameraSetTexture(1);
        // Polling before onCameraStart reports no frame.
        assertFalse(game.onCameraPoll());
        game.onCameraStart();
        game.onCameraPoll();
        controller.pause();
        // Pausing while the camera runs stores true, and a poll after the pause reports no frame.
        assertTrue(preferences.getBoolean("CAMERA_UPDATES_ON", false));
        assertFalse(game.onCameraPoll());
        controller.resume().pause();
        // The next pause, with the camera no longer started, stores false again.
        assertFalse(preferences.getBoolean("CAMERA_UPDATES_ON", true));
        controller.resume();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // Only the screenshot bit is compared, so other bits set by then do not matter.
        assertEquals(cmdType.CMD_EVENT_TAKE_SCREENSHOT, game.getKey() & cmdType.CMD_EVENT_TAKE_SCREENSHOT);

        View menu = GameMenuTest.openMenu(game);
        File state = GameMenuTest.engineSaves(game, 10);
        // Screenshots are written to the same folder as the state files.
        assertEquals(state.getParent(), game.getScreenUrl());
        menu.findViewById(R.id.rb_setting_save).performClick();
        GameMenuTest.rows(menu).get("存档一").findViewById(R.id.iv_save_item).performClick();
        // Tapping the slot image replaces that state: its path becomes the replace target, and its
        // screenshot name is the slot name plus .png.
        assertEquals(state.getPath(), game.getReplace());
        assertEquals("存档一.png", game.getScreenName());
        assertEquals(cmdType.CMD_EVENT_TAKE_SCREENSHOT_NEW | cmdType.CMD_EVENT_LOAD_REPLACE, game.getKey());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.pb_play_popup_window).getVisibility());
        // After 1.5 s of clock the progress bar is hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, menu.findViewById(R.id.pb_play_popup_window).getVisibility());

        controller.pause().stop().destroy();
    }
}
