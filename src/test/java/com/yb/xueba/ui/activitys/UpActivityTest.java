/*
 * Drives the level-up screen under Robolectric and checks the UpLevel enum it relies on. The first
 * two tests go through the UI: a level button opens a popup, the popup either starts the exam or
 * asks for coins in a dialog, and the toast, coin display, paid flag and started Intent are
 * checked. The other tests call next, updateLevel and putHigh directly and read the stored
 * preferences back. Level progress is kept in the "UpLevel" preference, and a level's high score
 * under its name followed by "HIGH".
 */
package com.yb.xueba.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.selvonia.xueba.R;
import com.yb.xueba.AppSupport;
import com.yb.xueba.ui.activitys.UpActivity.UpLevel;
import com.yb.xueba.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpActivityTest {
    /** The levels read their paid flag and high score once per process; each test starts unpaid. */
    @Before
    public void resetProcessState() throws Exception {
        AppSupport.reset();
    }

    @Test
    public void currentLevelIsUnlockedWithCoinsAndStartsTheExam() throws Exception {
        Activity main = AppSupport.launch();
        AppSupport.click(main, R.id.shenxue);
        // The level screen is reached the way a user reaches it, from the main menu's shenxue
        // button.
        UpActivity up = AppSupport.follow(main);

        // With nothing stored the current level is A, so the second level's button is refused with
        // a toast naming the first level.
        AppSupport.click(up, R.id.button2);
        assertEquals("亲,幼儿园还没有毕业哦", ShadowToast.getTextOfLatestToast());

        Button popup = openPopup(up, R.id.button1);
        // The popup shows the level name, its stored high score (0 when none) and the pass mark of
        // 60.
        assertEquals("幼儿园\n\n最高分：0\n  及格：60", popup.getText().toString());
        popup.performClick();
        AppSupport.idle();
        // Confirming the dialog pays for the current level; afterwards the coin display reads +30
        // and isLock turns true, which here marks the level as paid.
        AppSupport.clickInDialog(R.id.goon);
        assertEquals("+30", AppSupport.coins(up));
        assertTrue(UpLevel.A.isLock);

        Activity exam = AppSupport.follow(up);
        // The exam screen is told it is an up-level exam through the "type" extra.
        assertEquals("UP", exam.getIntent().getStringExtra("type"));
        TextView question = exam.findViewById(R.id.question);
        // The question is filled in after the screen starts, so the test polls until the view has
        // text.
        AppSupport.waitFor(() -> question.length() > 0);
        assertTrue(question.length() > 0);
    }

    @Test
    public void onlyTheCurrentOrAPaidLevelOpensAndAShortPurseIsRefused() throws Exception {
        // Storing C makes C the current level; B.lock() then marks the earlier level B as paid.
        SharedPreferencesUtil.commitResult("UpLevel", "C");
        UpLevel.B.lock();
        // The screen is built directly rather than from the menu, so it reads the state set just
        // above when it is created.
        UpActivity up = Robolectric.buildActivity(UpActivity.class, new Intent().putExtra("title", "升学考试")).setup().get();
        AppSupport.idle();

        // D lies past the current level, so it is refused with a toast naming level C.
        AppSupport.click(up, R.id.button4);
        assertEquals("亲,初中还没有毕业哦", ShadowToast.getTextOfLatestToast());

        // B is paid, so its popup starts AnswerActivity at once with B's title and shows no
        // dialog.
        openPopup(up, R.id.button2).performClick();
        AppSupport.idle();
        Intent started = shadowOf(up).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("小学", started.getStringExtra("title"));

        // C is current but unpaid, so its popup asks for coins; the purse of +50 is too short, so
        // a toast is shown, C stays unpaid and no activity starts.
        openPopup(up, R.id.button3).performClick();
        AppSupport.idle();
        AppSupport.clickInDialog(R.id.goon);
        assertEquals("亲,学霸币不够咯,你可以在作业辅导中获取学霸币！", ShadowToast.getTextOfLatestToast());
        assertEquals("+50", AppSupport.coins(up));
        assertFalse(UpLevel.C.isLock);
        assertNull(shadowOf(up).getNextStartedActivity());
    }

    @Test
    public void nextWalksTheTenLevelsInOrderAndStopsAtTheLast() {
        UpLevel[] levels = UpLevel.values();
        // Each constant's next is the one declared after it; the last, J, returns itself.
        for (int i = 0; i + 1 < levels.length; i++) {
            assertEquals(levels[i + 1], levels[i].next());
        }
        assertEquals(UpLevel.J, UpLevel.J.next());
    }

    @Test
    public void updateLevelMovesOnOnlyWhenTheFinishedLevelIsTheStoredOneOrLater() {
        SharedPreferencesUtil.commitResult("UpLevel", "C");
        // B comes before the stored C, so progress stays at C.
        UpLevel.B.updateLevel(UpLevel.B);
        assertEquals("C", SharedPreferencesUtil.getSharedPreferences("UpLevel", "A"));
        // Finishing the stored level C moves progress on to D.
        UpLevel.C.updateLevel(UpLevel.C);
        assertEquals("D", SharedPreferencesUtil.getSharedPreferences("UpLevel", "A"));
        // J's next is itself, so finishing J leaves J stored.
        UpLevel.J.updateLevel(UpLevel.J);
        assertEquals("J", SharedPreferencesUtil.getSharedPreferences("UpLevel", "A"));
    }

    @Test
    public void putHighKeepsTheNumericallyHighestScore() {
        // The order 9, 10, 8 shows the comparison is numeric: as strings "9" would beat "10".
        UpLevel.D.putHigh("9");
        UpLevel.D.putHigh("10");
        UpLevel.D.putHigh("8");
        assertEquals("10", UpLevel.D.highScore);
        assertEquals("10", SharedPreferencesUtil.getSharedPreferences("DHIGH", "0"));
    }

    /**
     * Clicks a level button and returns the content of the latest popup window, which is a single
     * Button that starts the level when clicked.
     */
    private static Button openPopup(UpActivity up, int buttonId) {
        AppSupport.click(up, buttonId);
        return (Button) shadowOf(up.getApplication()).getLatestPopupWindow().getContentView();
    }
}
