/*
 * Checks MainActivity's start-up around the storage permission. Setup requests
 * WRITE_EXTERNAL_STORAGE, and a grant creates the game folders and resolves the lib, rom and flat
 * paths. A denial either finishes the activity or, when it is permanent, opens the EasyPermissions
 * settings screen. Results are delivered by calling onRequestPermissionsResult directly, since
 * Robolectric shows no system prompt. Further tests cover a custom key file found on resume and
 * back with no exit dialog.
 */
package com.elrobex.singlegame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;

import com.elrobex.singlegame.R;
import com.elrobex.singlegame.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One-element array used both as the granted set and as the permissions reported to the
     * callback.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() throws IOException {
        TestSupport.startGameService();
    }

    @Test
    public void setupAsksForStorageAndAGrantCreatesTheFolders() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // The shadow grant comes before the callback so any permission check inside it sees the
        // permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        // The folders go under the shared external storage root, in SingleGame, one per kind of
        // game data.
        File root = new File(Environment.getExternalStorageDirectory(), "SingleGame");
        for (String dir : new String[]{"lib", "rom", "flat", "save", "cheat"}) {
            assertTrue(dir, new File(root, dir).isDirectory());
        }
        assertTrue(new File(activity.getLibPath()).isFile());
        assertTrue(new File(activity.getRomPath()).isFile());
        assertTrue(activity.getFlatPath().endsWith("flat/default.cfg"));

        // The looper is idled first so queued main-thread work, such as adding the ad view, has
        // run before the count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.<FrameLayout>findViewById(R.id.adContainer).getChildCount());
    }

    @Test
    public void theCustomKeyFileWinsOnResume() throws IOException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        File custom = new File(controller.get().getExternalFilesDir(""), "flat/custom.cfg");
        // custom.cfg is written after setup, so only the later resume can pick it up.
        Files.write(custom.toPath(), "overlays = 1\n".getBytes());
        // Pause then resume makes the activity work out the overlay path again.
        controller.pause().resume();
        assertEquals(custom.getAbsolutePath(), controller.get().getFlatPath());
    }

    @Test
    public void aDenialFinishesAndAPermanentOneOpensTheSettingsDialog() {
        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With rationale still allowed, the denial counts as temporary and the activity finishes.
        shadowOf(denied.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        denied.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());

        // Rationale false after a denial marks it permanent, so the settings dialog opens instead
        // of finishing.
        shadowOf(denied.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity permanently = controller.get();
        permanently.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(permanently.isFinishing());
        assertEquals("pub.devrel.easypermissions.AppSettingsDialogHolderActivity",
                shadowOf(permanently).getNextStartedActivity().getComponent().getClassName());

        // Back from the cancelled settings dialog: no new request, so the dialog does not loop.
        ShadowActivity.PermissionsRequest asked = shadowOf(permanently).getLastRequestedPermission();
        controller.pause().resume();
        assertSame(asked, shadowOf(permanently).getLastRequestedPermission());
    }

    @Test
    public void backWithNoExitDialogLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no exit dialog shown, back goes straight to finishing.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
