/*
 * Checks the recommended-apps list on MainActivity. Once the service's list arrives, it shows
 * Puzzle and Racing with their logos and titles. Tapping an item opens a DownloadDialog for that
 * app.
 */
package com.elrobex.singlegame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.singlegame.R;
import com.elrobex.singlegame.TestSupport;
import com.elrobex.singlegame.ui.view.DownloadDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    @Before
    public void setUp() throws IOException {
        TestSupport.startGameService();
    }

    @Test
    public void listsTheOtherAppsWithLogoAndTitleAndATapOpensTheDownload() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.hotRecommend);
        // The adapter is set only when the service's list has arrived, so the test waits for it.
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out. The fixed
        // 1200x240 size gives the items room to be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 240);

        String[] titles = {"Puzzle", "Racing"};
        for (int i = 0; i < titles.length; i++) {
            // Each item's first child is the logo and its second the title.
            ViewGroup item = (ViewGroup) list.getChildAt(i);
            assertEquals(titles[i], ((TextView) item.getChildAt(1)).getText().toString());
            ImageView logo = (ImageView) item.getChildAt(0);
            TestSupport.idleUntil(() -> logo.getDrawable() != null);
        }

        // Tapping the second item must open the dialog for Racing, not for the first app.
        list.getChildAt(1).performClick();
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Racing", dialog.getDownloadData().getTitle());
    }
}
