/*
 * Follows the start-game path on MainActivity. Cheat rows are checked through confirmation
 * dialogs, and the start button asks once more. The activity then writes the cheat file, copies
 * the libretro core into the app's private data and launches RetroActivityFuture, passing its
 * paths as intent extras. The watched cheat list lives on the application companion and outlives
 * each activity, so setUp clears it.
 */
package com.elrobex.singlegame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.elrobex.singlegame.MyApplication;
import com.elrobex.singlegame.R;
import com.elrobex.singlegame.TestSupport;
import com.elrobex.singlegame.retroactivity.RetroActivityFuture;
import com.elrobex.singlegame.utils.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StartGameTest {

    @Before
    public void setUp() throws IOException {
        TestSupport.startGameService();
        MyApplication.Companion.getWatchedGoldFinger().clear();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void writesTheCheckedCheatsCopiesTheCoreAndOpensTheGameScreen() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.goldFingerList);
        // The cheat rows come from the service, so the test waits until all three are shown.
        TestSupport.idleUntil(() -> list.getChildCount() == 3);
        list.getChildAt(0).performClick();
        confirm();
        list.getChildAt(1).performClick();
        confirm();

        activity.findViewById(R.id.startGame).performClick();
        confirm();

        File cheats = new File(activity.getExternalFilesDir(""), "cheat/game.cht");
        String text = new String(Files.readAllBytes(cheats.toPath()), StandardCharsets.UTF_8);
        // The count line comes last with no newline after it, while the cheat2 value ends in a
        // blank line.
        assertTrue(text.endsWith("cheats = 3"));
        assertTrue(text.contains("cheat0_address = \"7E0DBE\"\n"));
        assertTrue(text.contains("cheat2_address = \"7E0DC1\"\n"));
        assertTrue(text.contains("cheat2_value = \"99\"\n\n"));

        // The core goes to the cores folder under the app's private data dir, not the external
        // files folder.
        File core = new File(activity.getApplicationInfo().dataDir, "cores/game_libretro_android.so");
        assertTrue(core.isFile());
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(RetroActivityFuture.class.getName(), game.getComponent().getClassName());
        assertEquals(activity.getRomPath(), game.getStringExtra("ROM"));
        assertTrue(new File(game.getStringExtra("ROM")).isFile());
        assertEquals(core.getAbsolutePath(), game.getStringExtra("LIBRETRO"));
        assertEquals(UserPreferences.getDefaultConfigPath(activity), game.getStringExtra("CONFIGFILE"));
        assertEquals(activity.getFlatPath(), game.getStringExtra("PATH_OVERLAY"));
        assertEquals(cheats.getAbsolutePath(), game.getStringExtra("CHEATS"));
        // These extras are checked only for presence, not for their values.
        for (String key : new String[]{"IME", "DATADIR", "APK", "SDCARD", "DOWNLOADS", "SCREENSHOTS", "EXTERNAL", "emuType", "gameName", "gameid"}) {
            assertTrue(key, game.hasExtra(key));
        }

        // The core is copied once: a second start keeps the file already there.
        Files.write(core.toPath(), "kept".getBytes());
        activity.findViewById(R.id.startGame).performClick();
        confirm();
        assertEquals("kept", new String(Files.readAllBytes(core.toPath())));
    }
}
