/*
 * Exercises KeySettingActivity and its rocker and key dialogs on a freshly unpacked game data
 * folder. Each test makes choices through the dialogs and confirms with the activity's verify
 * button, then reads flat/custom.cfg to see what was written. The saved choice lives both in that
 * file and in SharedPreferencesUtil. A second activity instance reads it back to restore the
 * dialogs. setUp resets the preferences to rocker on and no custom keys, so each test starts from
 * the bundled layout.
 */
package com.elrobex.singlegame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.elrobex.singlegame.R;
import com.elrobex.singlegame.ui.view.KeySettingDialog;
import com.elrobex.singlegame.ui.view.MyRadioGroup;
import com.elrobex.singlegame.ui.view.RockerSelectDialog;
import com.elrobex.singlegame.utils.SharedPreferencesUtil;
import com.elrobex.singlegame.utils.ZipUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class KeySettingActivityTest {
    /**
     * Folder holding default.cfg, the overlay images and, after a save, custom.cfg.
     */
    private File flat;

    @Before
    public void setUp() throws IOException {
        File dataDir = RuntimeEnvironment.getApplication().getExternalFilesDir("");
        // Unpacks the bundled game.zip asset into the external files root, which creates the flat
        // folder the tests read.
        ZipUtils.INSTANCE.UnZipAssetsFolder(RuntimeEnvironment.getApplication(), "game.zip", dataDir.getAbsolutePath());
        flat = new File(dataDir, "flat");
        // Without this reset, the previous test's choices would carry into the next activity.
        SharedPreferencesUtil.INSTANCE.setUseRocker(true);
        SharedPreferencesUtil.INSTANCE.setCustomKey("");
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static KeySettingDialog openKeyDialog(KeySettingActivity activity, int keyId) {
        activity.findViewById(keyId).performClick();
        // Returns the latest shown dialog. If the click shows none, an earlier dialog comes back
        // and the cast can fail.
        return (KeySettingDialog) ShadowDialog.getLatestDialog();
    }

    private static RadioButton radio(Dialog dialog, String tag) {
        // Choices are found by tag inside the radio group, such as "abcd" or "z", so the layout's
        // tags must keep these values.
        return dialog.findViewById(R.id.keySettingRadioGroup).findViewWithTag(tag);
    }

    @Test
    public void keysInsteadOfTheRockerAndAbcdInSlotNineWriteTheOverlayConfig() throws IOException {
        KeySettingActivity activity = Robolectric.buildActivity(KeySettingActivity.class).setup().get();
        activity.findViewById(R.id.rocker).performClick();
        RockerSelectDialog rockerDialog = (RockerSelectDialog) ShadowDialog.getLatestDialog();
        // Picking the key image instead of the rocker, then saving, replaces the rocker overlay
        // with keys.
        rockerDialog.findViewById(R.id.imageKey).performClick();
        rockerDialog.findViewById(R.id.saveRocker).performClick();
        KeySettingDialog keyDialog = openKeyDialog(activity, R.id.key9);
        radio(keyDialog, "abcd").performClick();
        keyDialog.findViewById(R.id.saveKeySetting).performClick();
        assertFalse(keyDialog.isShowing());

        activity.findViewById(R.id.verifyModify).performClick();
        // Verify both writes the config and finishes the activity.
        assertTrue(activity.isFinishing());
        String config = read(new File(flat, "custom.cfg"));
        // overlay0_descs declares how many overlay0_descN lines follow, and the count below must
        // match it exactly.
        Matcher descs = Pattern.compile("overlay0_descs = (\\d+)").matcher(config);
        assertTrue(descs.find());
        // (?m) makes ^ match at every line start, so each desc line counts once. overlay0_descs is
        // skipped because "s" is not a digit.
        Matcher desc = Pattern.compile("(?m)^overlay0_desc\\d+ = ").matcher(config);
        int lines = 0;
        while (desc.find()) lines++;
        assertEquals(Integer.parseInt(descs.group(1)), lines);
        // Slot nine set to abcd is written as a single entry listing b, a, y and x together.
        assertTrue(config.contains("overlay0_desc17 = \"b|a|y|x,0.71458,0.43056,radial,0.04896,0.08704\"\n"));
        // Every _overlay image the config names must exist as a file in flat.
        for (Matcher image = Pattern.compile("_overlay = (\\S+)").matcher(config); image.find(); ) {
            assertTrue(image.group(1), new File(flat, image.group(1)).isFile());
        }

        // A fresh instance must rebuild the saved choice from storage, not from the first
        // instance.
        KeySettingActivity again = Robolectric.buildActivity(KeySettingActivity.class).setup().get();
        again.findViewById(R.id.rocker).performClick();
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.keyIndicator).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.rockerIndicator).getVisibility());
        assertTrue(radio(openKeyDialog(again, R.id.key9), "abcd").isChecked());
    }

    @Test
    public void restoredDefaultsWriteTheBundledConfigAndNoChangeJustCloses() throws IOException {
        KeySettingActivity activity = Robolectric.buildActivity(KeySettingActivity.class).setup().get();
        KeySettingDialog keyDialog = openKeyDialog(activity, R.id.key9);
        // The z choice is saved first so that restoring defaults has a change to undo.
        radio(keyDialog, "z").performClick();
        keyDialog.findViewById(R.id.saveKeySetting).performClick();
        activity.findViewById(R.id.restoreDefault).performClick();
        activity.findViewById(R.id.verifyModify).performClick();
        File custom = new File(flat, "custom.cfg");
        // After restore and verify, custom.cfg has the same text as default.cfg.
        assertEquals(read(new File(flat, "default.cfg")), read(custom));

        custom.delete();
        KeySettingActivity unchanged = Robolectric.buildActivity(KeySettingActivity.class).setup().get();
        // With nothing changed, verify only finishes and writes no custom.cfg.
        unchanged.findViewById(R.id.verifyModify).performClick();
        assertTrue(unchanged.isFinishing());
        assertFalse(custom.exists());
    }

    @Test
    public void theKeyDialogKeepsOneChoiceAcrossRowsAndSavesOnlyWithOne() {
        KeySettingActivity activity = Robolectric.buildActivity(KeySettingActivity.class).setup().get();
        KeySettingDialog current = openKeyDialog(activity, R.id.key1);
        // Slot one opens with b already checked.
        RadioButton b = radio(current, "b");
        assertTrue(b.isChecked());
        RadioButton abcd = radio(current, "abcd");
        abcd.performClick();
        // MyRadioGroup keeps one choice over all its rows, so checking abcd clears b.
        assertFalse(b.isChecked());
        MyRadioGroup group = current.findViewById(R.id.keySettingRadioGroup);
        assertEquals(abcd.getId(), group.getCheckedRadioButtonId());
        current.findViewById(R.id.closeKeyDialog).performClick();
        assertFalse(current.isShowing());

        KeySettingDialog empty = openKeyDialog(activity, R.id.key3);
        // Saving with no choice made leaves the dialog open.
        empty.findViewById(R.id.saveKeySetting).performClick();
        assertTrue(empty.isShowing());
    }
}
