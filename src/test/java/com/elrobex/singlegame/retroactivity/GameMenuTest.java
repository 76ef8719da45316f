/*
 * Drives the in-game menu popup on a game screen opened with MainActivity's own intent, and writes
 * the files the engine would write. Each action is checked through the command bits it leaves in
 * getKey. Opening the menu sets only the pause bit, and most later actions add their own bit to
 * it. Helpers build the intent, open the menu, write the engine's state and screenshot files, and
 * index the shown save rows by name.
 */
package com.elrobex.singlegame.retroactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.singlegame.R;
import com.elrobex.singlegame.TestSupport;
import com.elrobex.singlegame.ui.MainActivity;
import com.elrobex.singlegame.utils.GameUtils;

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
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {
    /**
     * The bit the menu leaves while it is open; most checks combine it with the action's own bit.
     */
    static final int PAUSE = cmdType.CMD_EVENT_PAUSE_TOGGLE;
    private RetroActivityFuture game;

    /** The intent that opens the game screen, as MainActivity's start button sends it. */
    static Intent gameIntent() throws IOException {
        TestSupport.startGameService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Uses the screen's own lib, ROM and flat paths with the last four arguments null, and
        // returns the activity start the call recorded.
        GameUtils.INSTANCE.startGame(main.getLibPath(), main.getRomPath(), main, main.getFlatPath(), null, null, null, null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the menu as the engine does and returns its view, with the open's pause bit taken. */
    static View openMenu(RetroActivityCamera game) {
        // Opening must leave exactly the pause bit, so a command left over from earlier fails
        // here.
        game.showSettingWindow();
        assertEquals(PAUSE, game.getKey());
        return popup().getContentView();
    }

    static PopupWindow popup() {
        // The latest popup is the menu just shown, and earlier ones are ignored.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The engine's part of "add save": it writes the state and its screenshot where the app says. */
    static File engineSaves(RetroActivityCamera game, int bytes) throws IOException {
        // getSaveFile names the next free slot, so each call fills the next one. The byte count
        // sets the size the row shows.
        File state = new File(game.getSaveFile());
        Files.write(state.toPath(), new byte[bytes]);
        // The screenshot is one byte, written under the name getScreenName gives for this slot.
        Files.write(new File(game.getScreenUrl(), game.getScreenName()).toPath(), new byte[]{1});
        return state;
    }

    static Map<String, View> rows(View menu) {
        RecyclerView list = menu.findViewById(R.id.rv_play_setting_save);
        // Measuring and laying out by hand makes RecyclerView create its rows without a window
        // pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1000);
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Keyed by the shown slot name, so a duplicate name keeps only the later row.
            rows.put(row.<TextView>findViewById(R.id.tv_save_item_name).getText().toString(), row);
        }
        return rows;
    }

    @Before
    public void setUp() throws IOException {
        // Each test gets a new game screen built from a fresh intent.
        game = Robolectric.buildActivity(RetroActivityFuture.class, gameIntent()).setup().get();
    }

    @Test
    public void savesLoadsAndDeletesStatesAndHandsEachCommandToTheEngine() throws IOException {
        View menu = openMenu(game);
        menu.findViewById(R.id.rb_setting_save).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_play_setting_save).getVisibility());
        File[] states = new File[2];
        for (int i = 0; i < 2; i++) {
            menu.findViewById(R.id.ll_add_save_file).performClick();
            // Each add asks the engine for a new screenshot and a saved state, without the pause
            // bit.
            assertEquals(cmdType.CMD_EVENT_TAKE_SCREENSHOT_NEW | cmdType.CMD_EVENT_SAVE_STATE, game.getKey());
            states[i] = engineSaves(game, 2048);
            // 1.5 s of clock lets the menu's delayed work run before the next add.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        }
        Map<String, View> rows = rows(menu);
        assertEquals(2, rows.size());
        View first = rows.get("存档一");
        // 2048 bytes show as 2.0 KB, under the byteToMB rules checked in the last test.
        assertEquals("2.0 KB", first.<TextView>findViewById(R.id.tv_save_item_size).getText().toString());
        assertTrue(first.<TextView>findViewById(R.id.tv_save_item_time).getText().toString()
                .matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        // Starting a row loads its state: the load bit plus pause, the first state's path as the
        // load file, and the popup closes.
        first.findViewById(R.id.iv_save_item_start).performClick();
        assertEquals(cmdType.CMD_EVENT_LOAD_STATE | PAUSE, game.getKey());
        assertEquals(states[0].getPath(), game.getLoadFile());
        assertFalse(popup().isShowing());

        menu = openMenu(game);
        menu.findViewById(R.id.rb_setting_save).performClick();
        // Delete mode shows each row's check box. Checking the second row and deleting removes its
        // state and screenshot and keeps the first.
        menu.findViewById(R.id.btn_del_title).performClick();
        CheckBox second = rows(menu).get("存档二").findViewById(R.id.cb_check_detele);
        assertEquals(View.VISIBLE, second.getVisibility());
        second.performClick();
        menu.findViewById(R.id.btn_del).performClick();
        assertFalse(states[1].exists());
        assertFalse(new File(game.getScreenUrl(), "存档二.png").exists());
        assertTrue(states[0].exists());
        assertEquals(1, rows(menu).size());
        // Back closes the menu and leaves only the pause bit.
        menu.findViewById(R.id.fl_play_back).performClick();
        assertEquals(PAUSE, game.getKey());
        assertFalse(popup().isShowing());

        // Each pair holds a menu view id and the command bit its click adds.
        int[][] commands = {{R.id.ll_play_radio, cmdType.CMD_EVENT_AUDIO_MUTE_TOGGLE},
                {R.id.btn_reset, cmdType.CMD_EVENT_RESET}, {R.id.ll_play_exit, cmdType.CMD_EVENT_QUIT}};
        for (int[] command : commands) {
            openMenu(game).findViewById(command[0]).performClick();
            assertEquals(PAUSE | command[1], game.getKey());
            assertFalse(popup().isShowing());
            // Each of these actions also sets the window alpha back to 1 as the menu closes.
            assertEquals(1f, game.getWindow().getAttributes().alpha, 0f);
        }
    }

    @Test
    public void deleteModeAllCancelAndTheToastsOfAnEmptyListAndUnfinishedItems() throws IOException {
        View menu = openMenu(game);
        menu.findViewById(R.id.rb_setting_save).performClick();
        menu.findViewById(R.id.btn_del_title).performClick();
        // With no saves, delete mode still opens and the empty-list toast shows.
        assertEquals("当前没有存档", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_play_delete_title).getVisibility());
        // Both unfinished entries show the same toast, and the reset makes the second check see a
        // new toast.
        menu.findViewById(R.id.ll_play_guding).performClick();
        assertEquals("功能开发中...", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        menu.findViewById(R.id.ll_play_super).performClick();
        assertEquals("功能开发中...", ShadowToast.getTextOfLatestToast());

        engineSaves(game, 10);
        engineSaves(game, 10);
        // Switching tabs away and back makes the list show the two saves written since it was
        // built.
        menu.findViewById(R.id.rb_setting_cur).performClick();
        menu.findViewById(R.id.rb_setting_save).performClick();
        menu.findViewById(R.id.btn_del_title).performClick();
        // Select all checks every row. Cancel then hides the boxes and brings back each start
        // button, while the delete title bar stays visible.
        menu.findViewById(R.id.tv_del_all).performClick();
        for (View row : rows(menu).values()) {
            assertTrue(row.<CheckBox>findViewById(R.id.cb_check_detele).isChecked());
        }
        menu.findViewById(R.id.tv_del_cancel).performClick();
        for (View row : rows(menu).values()) {
            assertEquals(View.GONE, row.findViewById(R.id.cb_check_detele).getVisibility());
            assertEquals(View.VISIBLE, row.findViewById(R.id.iv_save_item_start).getVisibility());
        }
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_play_delete_title).getVisibility());
    }

    @Test
    public void fiveSlotsInOrderThenFullAndOnlyStateFilesAreListed() throws IOException {
        openMenu(game);
        String[] names = {"存档一", "存档二", "存档三", "存档四", "存档五"};
        for (String name : names) {
            // Slots fill in the order of names: each state is named after its slot plus .state,
            // and each screenshot after its slot plus .png.
            assertTrue(engineSaves(game, 1).getName().equals(name + ".state"));
            assertEquals(name + ".png", game.getScreenName());
        }
        // With all five slots taken, getSaveFile gives an empty name and posts the full-list
        // toast.
        assertEquals("", game.getSaveFile());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前存档已满", ShadowToast.getTextOfLatestToast());

        // Freeing the first slot makes it the next save target again.
        new File(game.getScreenUrl(), "存档一.state").delete();
        assertTrue(game.getSaveFile().endsWith("存档一.state"));
        // A file without the .state ending is left out, so four rows remain.
        Files.write(new File(game.getScreenUrl(), "notes.txt").toPath(), new byte[]{1});
        View menu = popup().getContentView();
        menu.findViewById(R.id.rb_setting_save).performClick();
        assertEquals(4, rows(menu).size());
    }

    @Test
    public void byteToMbPicksTheUnitAtItsEdges() {
        // Exactly 1024 bytes stay in B, yet exactly 1024 KB already shows 1.0 MB and 1024 MB shows
        // 1.0 GB. The 1.0 and 1.5 values keep one decimal, while the 150 values show none.
        assertEquals("1024 B", game.byteToMB(1024));
        assertEquals("1.5 KB", game.byteToMB(1536));
        assertEquals("150 KB", game.byteToMB(150 * 1024));
        assertEquals("1.0 MB", game.byteToMB(1024 * 1024));
        assertEquals("150 MB", game.byteToMB(150L * 1024 * 1024));
        assertEquals("1.0 GB", game.byteToMB(1024L * 1024 * 1024));
    }
}
