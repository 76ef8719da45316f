/*
 * Checks the main screen's cheat list against the game service's three titles, and the reward-ad
 * flow behind each row. A row's first tap asks through a dialog, and confirming adds the title to
 * MyApplication.watchedGoldFinger and checks the row. Later taps on a watched title toggle it
 * without a new dialog. The watched set is static, so it is cleared before each test.
 */
package com.elrobex.singlegame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrobex.singlegame.MyApplication;
import com.elrobex.singlegame.R;
import com.elrobex.singlegame.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CheatListTest {

    @Before
    public void setUp() throws IOException {
        // Started before MainActivity is built, so its requests reach the service.
        TestSupport.startGameService();
        MyApplication.Companion.getWatchedGoldFinger().clear();
    }

    @Test
    public void oneRowPerTitleAndAWatchedTitleChecksWithoutAnotherAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.goldFingerList);
        // Rows are added after the background request returns, so the looper runs until the first
        // one appears.
        TestSupport.idleUntil(() -> list.getChildCount() > 0);
        assertEquals(3, list.getChildCount());
        String[] titles = {"Infinite lives", "Max money", "Invincible"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], list.getChildAt(i).<TextView>findViewById(R.id.itemGoldFingerTitle).getText().toString());
        }

        View row = list.getChildAt(1);
        CheckBox box = row.findViewById(R.id.itemGoldFingerIndicator);
        row.performClick();
        // The positive button takes the watch path, and idling runs the work that follows and
        // checks the box.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(box.isChecked());
        assertTrue(MyApplication.Companion.getWatchedGoldFinger().contains("Max money"));

        // Once the title is watched, taps toggle the box directly and the latest dialog stays the
        // same one.
        row.performClick();
        assertFalse(box.isChecked());
        row.performClick();
        assertTrue(box.isChecked());
        assertSame(ask, ShadowDialog.getLatestDialog());

        View other = list.getChildAt(0);
        // A different title asks again, and declining leaves its box unchecked.
        other.performClick();
        assertNotSame(ask, ShadowDialog.getLatestDialog());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(other.<CheckBox>findViewById(R.id.itemGoldFingerIndicator).isChecked());
    }
}
