/*
 * Drives DownloadDialog against the game service with Robolectric. Each test builds a dialog for a
 * recommended app, clicks its action label, then waits on the label text to learn which state the
 * download reached. A successful download saves the APK byte for byte under the activity's
 * external down folder and fills the progress bar. It then turns the label to install, and
 * clicking that starts a view intent through the app's file provider. A download that fails,
 * whether from the server file or a missing down folder, turns the label to retry instead.
 */
package com.elrobex.singlegame.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrobex.singlegame.R;
import com.elrobex.singlegame.TestSupport;
import com.elrobex.singlegame.model.RecommendBean;
import com.elrobex.singlegame.ui.view.DownloadDialog;
import com.elrobex.singlegame.utils.DownloadUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {
    private Activity activity;

    @Before
    public void setUp() throws IOException {
        // The service is started first because open builds the logo and APK URLs from the
        // game.service.url property.
        TestSupport.startGameService();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private DownloadDialog open(String title, String file) {
        String base = System.getProperty("game.service.url");
        // The package name comes from the title: Puzzle gives com.example.puzzle.
        DownloadDialog dialog = new DownloadDialog(activity, new RecommendBean.RecommendData(
                title, base + "files/logo.png", base + "files/" + file, "com.example." + title.toLowerCase()));
        dialog.show();
        return dialog;
    }

    @Test
    public void downloadsWithProgressThenHandsTheFileToTheInstaller() throws IOException {
        DownloadDialog dialog = open("Puzzle", "puzzle.apk");
        TextView verify = dialog.findViewById(R.id.downloadVerify);
        assertEquals("下载", verify.getText().toString());

        verify.performClick();
        // The download finishes off the test thread, so the test idles until the label reads
        // install rather than asserting at once.
        TestSupport.idleUntil(() -> "安装".equals(verify.getText().toString()));
        File apk = new File(activity.getExternalFilesDir("down"), "puzzle.apk");
        assertArrayEquals(Files.readAllBytes(new File("stubs/gameservice/files/puzzle.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
        assertEquals(100, dialog.<ProgressBar>findViewById(R.id.downloadProgressBar).getProgress());

        // After a finished download, the same label click hands the file to the installer instead
        // of downloading again.
        verify.performClick();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.elrobex.singlegame.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void aFailedDownloadOffersARetryAndCancelCloses() {
        DownloadDialog dialog = open("Racing", "racing.apk");
        TextView verify = dialog.findViewById(R.id.downloadVerify);
        verify.performClick();
        TestSupport.idleUntil(() -> "重试".equals(verify.getText().toString()));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        // A failed download must leave no partial racing.apk in the down folder.
        assertFalse(new File(activity.getExternalFilesDir("down"), "racing.apk").exists());

        dialog.findViewById(R.id.downloadCancel).performClick();
        assertFalse(dialog.isShowing());

        TextView noFolder = open("Puzzle", "puzzle.apk").findViewById(R.id.downloadVerify);
        // Removing the down folder before the click makes saving fail. The dialog must still offer
        // retry, and the singleton's downloading flag must be cleared.
        activity.getExternalFilesDir("down").delete();
        noFolder.performClick();
        TestSupport.idleUntil(() -> "重试".equals(noFolder.getText().toString()));
        assertFalse(DownloadUtils.INSTANCE.isDownloading());
    }
}
