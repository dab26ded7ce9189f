/*
 * Walks the idiom game from the main menu into its 200-level grid and on into the picture puzzle,
 * where 24 character keys fill a four-slot answer row. Two fields are shared: main, kept so a test
 * can reopen the grid later, and puzzle, set by openLevel and read by every key, slot and purchase
 * helper, so a level must be opened before those run. Coins start at 50; a first solve pays 5, a
 * tip costs 50 and showing the answer costs 100. Unlocking is read back from the grid, whose cells
 * show a level's number only once it is open.
 */
package com.yb.xueba.ui.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvonia.xueba.R;
import com.yb.xueba.AppSupport;
import com.yb.xueba.model.Config;
import com.yb.xueba.tools.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The idiom game: its level grid (job 14) and its picture puzzle (job 15), level 1 being 画蛇添足. */
@RunWith(RobolectricTestRunner.class)
public class ChengyuTest {
    /**
     * Matched only as the opening of the toast, through startsWith.
     */
    private static final String NOT_ENOUGH_COINS = "亲,学霸币不够咯";
    /**
     * Kept so a test can return to the menu and reopen the grid after playing.
     */
    private Activity main;
    /**
     * Set by openLevel; the key, slot, dialog-free purchase helpers all read it.
     */
    private ImageAnswerActivity puzzle;

    /** Starts the app and opens the idiom levels from the main menu. */
    private ImageSelectActivity openLevels() throws Exception {
        main = AppSupport.launch();
        AppSupport.click(main, R.id.chengyu);
        return AppSupport.follow(main);
    }

    /** The number cell of a level in the grid, scrolled into view. */
    private static TextView level(ImageSelectActivity levels, int position) {
        GridView grid = levels.findViewById(R.id.listview);
        return AppSupport.item(grid, position).findViewById(R.id.textview);
    }

    private void openLevelOne(ImageSelectActivity levels) throws Exception {
        openLevel(levels, 0);
    }

    /** Taps a level on the grid and waits until the puzzle has laid out its 24 keys. */
    private void openLevel(ImageSelectActivity levels, int position) throws Exception {
        level(levels, position).performClick();
        AppSupport.idle();
        puzzle = AppSupport.follow(levels);
        GridView keys = puzzle.findViewById(R.id.listview);
        // Keys appear after the activity starts, so clicking earlier could miss characters that
        // aren't laid out yet.
        AppSupport.waitFor(() -> keys.getChildCount() == 24);
    }

    /** The key of the grid showing this character, or null. */
    private TextView key(String character) {
        // Only laid-out children are searched, which is all 24 once openLevel has waited; a hidden
        // key still matches by its text, so callers can check its visibility.
        GridView grid = puzzle.findViewById(R.id.listview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView key = grid.getChildAt(i).findViewById(R.id.textview);
            if (key.getText().toString().equals(character)) {
                return key;
            }
        }
        return null;
    }

    private void press(String characters) {
        // Every character must be on a key, or key returns null and the click throws; idling after
        // each press lets the slot update and a full row be checked before the next.
        for (char character : characters.toCharArray()) {
            key(String.valueOf(character)).performClick();
            AppSupport.idle();
        }
    }

    /**
     * Empty slots add nothing: with only 画 and 蛇 placed the result is 画蛇.
     */
    private String slots() {
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{R.id.word1, R.id.word2, R.id.word3, R.id.word4}) {
            text.append(((TextView) puzzle.findViewById(id)).getText());
        }
        return text.toString();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().getWindow().findViewById(id)).getText().toString();
    }

    /** Confirms the tip or show-answer offer. */
    private void buy(int button) {
        AppSupport.click(puzzle, button);
        AppSupport.clickInDialog(R.id.goon);
    }

    @Test
    public void levelOneIsOpenAndStartsThePuzzleWhileLockedLevelsOnlyToast() throws Exception {
        ImageSelectActivity levels = openLevels();
        // 200 levels; only level 1 shows its number, while locked cells are blank.
        assertEquals(200, ((GridView) levels.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals("1", level(levels, 0).getText().toString());
        assertEquals("", level(levels, 1).getText().toString());

        // A locked level only toasts, and peeking confirms no puzzle was started.
        level(levels, 1).performClick();
        AppSupport.idle();
        assertEquals("还没有解锁", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(levels).peekNextStartedActivity());

        openLevelOne(levels);
        assertEquals("第1关", ((TextView) puzzle.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void keysFillSlotsSlotGivesKeyBackRightAnswerPaysShowsMeaningAndUnlocksNextLevel() throws Exception {
        openLevelOne(openLevels());
        ImageView picture = puzzle.findViewById(R.id.question_image);
        // The picture is matched by the resource id it was made from, drawable p1.
        assertEquals(puzzle.getResources().getIdentifier("p1", "drawable", puzzle.getPackageName()),
                shadowOf(picture.getDrawable()).getCreatedFromResId());
        // A set of the key texts proves the 24 keys are distinct characters and include the four
        // of the answer.
        Set<String> characters = new HashSet<>();
        GridView grid = puzzle.findViewById(R.id.listview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            characters.add(((TextView) grid.getChildAt(i).findViewById(R.id.textview)).getText().toString());
        }
        assertEquals(24, characters.size());
        assertTrue(characters.containsAll(Arrays.asList("画", "蛇", "添", "足")));

        press("画蛇");
        assertEquals("画蛇", slots());
        assertEquals(View.INVISIBLE, key("蛇").getVisibility());
        // Tapping the second slot sends 蛇 back to the grid and leaves 画.
        AppSupport.click(puzzle, R.id.word2);
        assertEquals("画", slots());
        assertEquals(View.VISIBLE, key("蛇").getVisibility());

        // With 画 still in slot 1 these complete the answer: the solve pays 5, 50 to 55, and opens
        // the meaning dialog titled with the idiom.
        press("蛇添足");
        assertEquals("+55", AppSupport.coins(puzzle));
        assertEquals("画蛇添足", dialogText(R.id.message_title));
        assertTrue(dialogText(R.id.message).startsWith("画蛇时给蛇添上脚"));
        assertTrue(dialogText(R.id.message).endsWith("出自《战国策·齐策二》"));

        // Dismissing moves the same activity on to level 2 with new keys, so the test waits for a
        // level 2 character before pressing; its slots start empty.
        AppSupport.clickInDialog(R.id.dismiss);
        AppSupport.waitFor(() -> key("守") != null);
        assertEquals("第2关", ((TextView) puzzle.findViewById(R.id.title)).getText().toString());
        assertEquals("", slots());
        press("守株待兔");
        // Level 2 pays 5 as well: 55 to 60.
        assertEquals("+60", AppSupport.coins(puzzle));

        // The kept menu reopens the grid, where level 2 now shows its number and level 3 stays
        // blank.
        AppSupport.click(main, R.id.chengyu);
        ImageSelectActivity levelsAgain = AppSupport.follow(main);
        assertEquals("2", level(levelsAgain, 1).getText().toString());
        assertEquals("", level(levelsAgain, 2).getText().toString());

        // The last level, as if level 199 were solved: its picture, its idiom among the keys.
        main.getSharedPreferences(ImageAnswerActivity.CHENGYU_LOCK, 0).edit().putBoolean("lock200", false).commit();
        // Position 199 is level 200; its answer is read from the game's database, and solving pays
        // 5 more, 60 to 65.
        AppSupport.click(main, R.id.chengyu);
        openLevel(AppSupport.follow(main), 199);
        assertEquals("第200关", ((TextView) puzzle.findViewById(R.id.title)).getText().toString());
        assertEquals(puzzle.getResources().getIdentifier("p200", "drawable", puzzle.getPackageName()),
                shadowOf(((ImageView) puzzle.findViewById(R.id.question_image)).getDrawable()).getCreatedFromResId());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(Constants.dbPath, null, SQLiteDatabase.OPEN_READONLY);
        String idiom = DatabaseUtils.stringForQuery(db, "SELECT answer FROM chengy WHERE id = 200", null);
        db.close();
        press(idiom);
        assertEquals("+65", AppSupport.coins(puzzle));
        assertEquals(idiom, dialogText(R.id.message_title));
    }

    @Test
    public void answerIsCheckedOnlyWhenFullAndWrongOneShakesWithoutPay() throws Exception {
        openLevelOne(openLevels());
        View slotRow = puzzle.findViewById(R.id.words);
        // Kept to show that the wrong answer opens no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();

        // Three characters leave the row short, so nothing is checked and the row isn't animated.
        press("画蛇添");
        assertNull(slotRow.getAnimation());
        // The fourth key completes a wrong answer: the row shakes, no dialog opens and coins stay
        // at 50.
        key("草").performClick();
        assertNotNull(slotRow.getAnimation()); // idling would let the shake run out
        AppSupport.idle();
        assertEquals("画蛇添草", slots());
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("+50", AppSupport.coins(puzzle));

        // After the wrong answer, the next key press leaves the row empty with 画 back on the grid.
        press("足");
        assertEquals("", slots());
        assertEquals(View.VISIBLE, key("画").getVisibility());
    }

    @Test
    public void tipReplacesAWrongKeyWithOneRightCharacterForFiftyCoinsAndNeedsThem() throws Exception {
        openLevelOne(openLevels());
        press("草");

        // The tip swaps the wrong 草 for 画 in slot 1 and takes all 50 coins.
        buy(R.id.tip);
        assertEquals("画", slots());
        assertEquals(View.VISIBLE, key("草").getVisibility());
        assertEquals(View.INVISIBLE, key("画").getVisibility());
        assertEquals("+0", AppSupport.coins(puzzle));

        // At 0 coins the tip is refused by toast and the row stays as it was.
        buy(R.id.tip);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(NOT_ENOUGH_COINS));
        assertEquals("画", slots());
        assertEquals("+0", AppSupport.coins(puzzle));

        // A tip that puts in the last right character completes the answer: it pays and passes.
        Config.addCoin(50, null, puzzle);
        // Back at 50, these make 画草添足, wrong only in slot 2; the tip puts 蛇 there, 50 - 50 + 5 =
        // 5.
        press("草添足");
        buy(R.id.tip);
        assertEquals("画蛇添足", slots());
        assertEquals("+5", AppSupport.coins(puzzle));
        assertEquals("画蛇添足", dialogText(R.id.message_title));
    }

    @Test
    public void showAnswerCostsHundredAndOnlyTheFirstSolvePays() throws Exception {
        ImageSelectActivity levels = openLevels();
        // 100 on top of the starting 50 makes 150 before the level opens.
        Config.addCoin(100, null, levels);
        openLevelOne(levels);
        assertEquals("+150", AppSupport.coins(puzzle));

        // Showing the answer solves the level and pays its first-solve reward: 150 - 100 + 5 = 55.
        buy(R.id.show_answer);
        assertEquals("画蛇添足", dialogText(R.id.message_title));
        assertEquals("+55", AppSupport.coins(puzzle));
        AppSupport.clickInDialog(R.id.img_close);

        Dialog before = ShadowDialog.getLatestDialog();
        // 55 is below the price of 100: refused by toast and nothing charged.
        buy(R.id.show_answer);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(NOT_ENOUGH_COINS));
        assertEquals("+55", AppSupport.coins(puzzle));

        // Solving the already solved level shows the meaning dialog again but pays nothing.
        press("画蛇添足");
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertEquals("+55", AppSupport.coins(puzzle));
    }

    @Test
    public void shareSavesScreenshotAndPauseDialogGoesOnOpensShopOrLeaves() throws Exception {
        openLevelOne(openLevels());
        // Help saves Screen_1.png in the app's files directory and starts a chooser wrapping a
        // send intent.
        AppSupport.click(puzzle, R.id.help);
        assertTrue(new File(puzzle.getFilesDir(), "Screen_1.png").length() > 0);
        Intent chooser = shadowOf(puzzle).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        puzzle.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppSupport.idle();
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        assertEquals("暂停", dialogText(R.id.title));
        // wrongRecode opens the shop; goon then closes the dialog without finishing the puzzle.
        AppSupport.clickInDialog(R.id.wrongRecode);
        assertEquals(MarketActivity.class.getName(),
                shadowOf(puzzle).getNextStartedActivity().getComponent().getClassName());
        AppSupport.clickInDialog(R.id.goon);
        assertFalse(pause.isShowing());
        assertFalse(puzzle.isFinishing());

        // A second back shows the same dialog instance again, and main finishes the puzzle.
        puzzle.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppSupport.idle();
        assertTrue(pause.isShowing());
        AppSupport.clickInDialog(R.id.main);
        assertTrue(puzzle.isFinishing());
    }
}
