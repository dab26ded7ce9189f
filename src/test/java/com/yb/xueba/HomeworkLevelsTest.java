/*
 * Checks the homework level grid opened from the main menu on a fresh install, where only level 1
 * is open, and the per-level settings each grid item carries. The first test reads cell texts and
 * taps a locked cell and then level 1 through QuizSupport. The second reads TiaoParam items
 * straight from the grid adapter and never taps anything.
 */
package com.yb.xueba;

import android.widget.GridView;
import android.widget.TextView;

import com.selvonia.xueba.R;
import com.yb.xueba.entity.TiaoParam;
import com.yb.xueba.ui.activitys.AnswerActivity;
import com.yb.xueba.ui.activitys.TiaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the homework levels, and the table of questions, rights and coins per row. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkLevelsTest {
    @Test
    public void onlyLevelOneIsOpenAndItStartsATiaoQuiz() throws Exception {
        TiaoActivity levels = QuizSupport.openLevels(AppSupport.launch());
        // The grid holds one item per level, so 100 items means levels 1 to 100.
        assertEquals(100, ((GridView) levels.findViewById(R.id.listview)).getCount());
        assertEquals("1", QuizSupport.levelCell(levels, 1).getText().toString());
        // A locked level's number cell shows empty text, while an open one shows its number.
        TextView second = QuizSupport.levelCell(levels, 2);
        assertEquals("", second.getText().toString());

        second.performClick();
        AppSupport.idle();
        assertEquals("还没有解锁", ShadowToast.getTextOfLatestToast());
        // Tapping a locked level shows a toast and starts no activity.
        assertNull(shadowOf(levels).getNextStartedActivity());

        AnswerActivity quiz = QuizSupport.startLevel(levels, 1);
        assertEquals("第1关", QuizSupport.text(quiz, R.id.title));
        // Level 1 needs 3 right answers to pass, matching the first row of the table in the next
        // test.
        assertEquals("过关: 3题", QuizSupport.text(quiz, R.id.tip1));
    }

    @Test
    public void eachRowOfTenLevelsAsksFiveQuestionsMoreWithMoreRightsAndCoins() throws Exception {
        TiaoActivity levels = QuizSupport.openLevels(AppSupport.launch());
        GridView grid = levels.findViewById(R.id.listview);
        // level, questions, rights to pass, coins
        int[][] table = {{1, 5, 3, 2}, {10, 5, 3, 2}, {11, 10, 6, 4}, {21, 15, 9, 6}, {100, 50, 40, 20}};
        // Levels 1 and 10 share the first row's values and level 11 starts the second, so levels
        // come in rows of ten. For example, level 21 is in the third row and expects 15 questions,
        // 9 to pass and 6 coins.
        for (int[] row : table) {
            // Adapter positions start at 0, so level n is item n - 1.
            TiaoParam level = (TiaoParam) grid.getAdapter().getItem(row[0] - 1);
            assertEquals(row[0], level.getLevel());
            assertEquals("questions of level " + row[0], row[1], level.getQuestions());
            assertEquals("rights of level " + row[0], row[2], level.getRights());
            assertEquals("coins of level " + row[0], row[3], level.getCoin());
        }
    }
}
