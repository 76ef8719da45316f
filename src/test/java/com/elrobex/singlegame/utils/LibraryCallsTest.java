/*
 * Checks the app's utility singletons and generated view bindings directly, outside any app
 * screen. Each test calls a helper on a plain Robolectric activity or on views built by hand. It
 * then asserts on what Android reports: window flags, drawables, item offsets, stored preferences
 * or toast text. Only the image test needs the game service.
 */
package com.elrobex.singlegame.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.singlegame.R;
import com.elrobex.singlegame.TestSupport;
import com.elrobex.singlegame.databinding.ActivityKeySettingBinding;
import com.elrobex.singlegame.databinding.ActivityMainBinding;
import com.elrobex.singlegame.databinding.ActivitySplashBinding;
import com.elrobex.singlegame.databinding.DialogDownloadBinding;
import com.elrobex.singlegame.databinding.DialogKeySettingBinding;
import com.elrobex.singlegame.databinding.DialogRockerSelectBinding;
import com.elrobex.singlegame.databinding.ItemGoldFingerBinding;
import com.elrobex.singlegame.databinding.ItemRecommendBinding;
import com.elrobex.singlegame.databinding.PopuwindowItemSaveBinding;
import com.elrobex.singlegame.databinding.PopuwindowSettingBinding;
import com.elrobex.singlegame.model.RecommendBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void checkMd5GivesThePaddedHexDigestOfTheFile() throws IOException {
        File file = File.createTempFile("md5", ".txt");
        Files.write(file.toPath(), "abc".getBytes());
        // The expected value is the standard MD5 digest of "abc", written as 32 lowercase hex
        // digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CheckUtils.INSTANCE.checkMD5(file));
    }

    @Test
    public void statusBarTurnsTransparentAndLightKeepingOtherFlags() {
        View decor = activity.getWindow().getDecorView();
        // A flag set beforehand shows whether the helpers add their flags or overwrite the
        // existing ones.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        StatusBarUtil.INSTANCE.setTransparentStatusBar(activity);
        StatusBarUtil.INSTANCE.setLightStatusBar(activity);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        // FULLSCREEN survives and LIGHT_STATUS_BAR is added, so the other system UI flags are
        // kept.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
    }

    @Test
    public void imageLoaderShowsResourceAndServiceImages() throws IOException {
        TestSupport.startGameService();
        ImageView resource = new ImageView(activity);
        ImageView net = new ImageView(activity);
        for (ImageView view : new ImageView[]{resource, net}) {
            // Each view gets a fixed 48x48 size before loading.
            view.setLayoutParams(new ViewGroup.LayoutParams(48, 48));
        }
        ImageLoader.INSTANCE.loadResImageRound(R.drawable.a, resource);
        ImageLoader.INSTANCE.loadNetImage(System.getProperty("game.service.url") + "files/puzzle.png", net);
        // Success is simply that each view receives a drawable, and idleUntil keeps running queued
        // work until both have one.
        TestSupport.idleUntil(() -> resource.getDrawable() != null && net.getDrawable() != null);
    }

    @Test
    public void linearItemDecorationHalvesInnerGapsAndTreatsEdgesByTheFlag() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Minimal adapter with three blank 50x50 items. Binding does nothing because only the
        // offsets are checked.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Measuring and laying out creates the child views passed to getItemOffsets. Without it,
        // getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
        // Expected left and right offsets per item. Inner sides get 5 each, so neighbours end up
        // 10 apart. Outer sides get 10 with the edge flag and 0 without: item 0 with the flag
        // gives Rect(10, 6, 5, 6).
        int[][] withEdge = {{10, 5}, {5, 5}, {5, 10}};
        int[][] withoutEdge = {{0, 5}, {5, 5}, {5, 0}};
        for (boolean edge : new boolean[]{true, false}) {
            LinearItemDecoration decoration = new LinearItemDecoration(5, 3, edge);
            for (int i = 0; i < 3; i++) {
                Rect rect = new Rect();
                decoration.getItemOffsets(rect, list.getChildAt(i), list, new RecyclerView.State());
                int[] expected = edge ? withEdge[i] : withoutEdge[i];
                // Top and bottom are 6 for every item in both modes.
                assertEquals(new Rect(expected[0], 6, expected[1], 6), rect);
            }
        }
    }

    @Test
    public void preferencesAndToastsGoThroughTheAppContext() {
        SharedPreferencesUtil.INSTANCE.setUseRocker(false);
        SharedPreferencesUtil.INSTANCE.setCustomKey("[\"b\"]");
        assertEquals(false, SharedPreferencesUtil.INSTANCE.getUseRocker());
        assertEquals("[\"b\"]", SharedPreferencesUtil.INSTANCE.getCustomKey());

        // showToast takes no context, yet ShadowToast shows it still posted the text.
        ExtensionUtilsKt.showToast("saved", Toast.LENGTH_SHORT);
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyBindingInflatesItsLayout() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        assertNotNull(ActivityMainBinding.inflate(inflater).getRoot());
        assertNotNull(ActivitySplashBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityKeySettingBinding.inflate(inflater).getRoot());
        assertNotNull(DialogDownloadBinding.inflate(inflater).getRoot());
        assertNotNull(DialogKeySettingBinding.inflate(inflater).getRoot());
        assertNotNull(DialogRockerSelectBinding.inflate(inflater).getRoot());
        assertNotNull(ItemGoldFingerBinding.inflate(inflater).getRoot());
        assertNotNull(PopuwindowItemSaveBinding.inflate(inflater).getRoot());
        // This binding is inflated into the parent with attach set to true, unlike the others.
        assertNotNull(PopuwindowSettingBinding.inflate(inflater, parent, true).getRoot());

        ItemRecommendBinding recommend = ItemRecommendBinding.inflate(inflater, parent, false);
        // A null download URL and package are enough, since only the title is read here.
        recommend.setRecommend(new RecommendBean.RecommendData("Puzzle", "", null, null));
        // Data binding applies variable changes on a later frame unless forced, so pending
        // bindings run before the title is read.
        recommend.executePendingBindings();
        assertEquals("Puzzle", ((TextView) ((ViewGroup) recommend.getRoot()).getChildAt(1)).getText().toString());
    }
}
