/*
 * Robolectric tests of the exam ladder that start from a fresh launch, pay for a level, answer a
 * set number of questions and then check the end dialog and the stored progress. Each question
 * answered right is worth 2 points. Passing stores the next level under UpLevel, and the round's
 * score is kept under the level's HIGH key. startExam taps a ladder button, then the popup it
 * opens, then the payment dialog when asked to.
 */
package com.yb.xueba;

import android.app.Activity;
import android.app.Dialog;

import com.selvonia.xueba.R;
import com.yb.xueba.ui.activitys.AnswerActivity;
import com.yb.xueba.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.yb.xueba.QuizSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8: an UP round of the first exam level (50 question_tb2 rows at 小学), scored right × 2 plus
 * the bought bonus points, passed at 60; and the last level, 圣斗士.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamQuizTest {
    /** Opens the exam ladder from the main menu. */
    private static Activity openLadder(Activity main) throws Exception {
        AppSupport.click(main, R.id.shenxue);
        return AppSupport.follow(main);
    }

    /** Taps a level's button and its popup, paying for the level first when {@code unlock}. */
    private static AnswerActivity startExam(Activity ladder, int button, boolean unlock) throws Exception {
        AppSupport.click(ladder, button);
        // The level button opens a popup, and the round only starts from a tap on that popup's
        // content.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        AppSupport.idle();
        if (unlock) {
            AppSupport.clickInDialog(R.id.goon);
        }
        return AppSupport.follow(ladder);
    }

    @Test
    public void twentyNineRightWithTwoBonusPointsPassAndMoveTheLadderOn() throws Exception {
        Activity main = AppSupport.launch();
        // This setting gives the bonus points in the test's name: 29 right is 58 points, and the
        // bonus lifts it to the 60 pass mark.
        SharedPreferencesUtil.commitResult("SP_San_Hao", "b");
        AnswerActivity quiz = startExam(openLadder(main), R.id.button1, true);
        assertEquals("及格: 60分", text(quiz, R.id.tip1));
        Dialog end = QuizSupport.play(quiz, 50, 29);
        assertTrue(QuizSupport.passed(end));
        assertEquals("得分： 60", text(end, R.id.wrongCounts));
        // Passing the first level moves the stored ladder position on to B.
        assertEquals("B", SharedPreferencesUtil.getSharedPreferences("UpLevel", ""));
        assertEquals("60", SharedPreferencesUtil.getSharedPreferences("AHIGH", ""));

        // The last level, 圣斗士, as if 院士 were passed: 500 coins, questions of cateId 130-134.
        SharedPreferencesUtil.commitResult("UpLevel", "J");
        // Sets UpLevel to J with 600 coins, enough for 圣斗士's 500-coin price, as if 院士 had been
        // passed.
        SharedPreferencesUtil.commitResult("coin", "600");
        AnswerActivity last = startExam(openLadder(main), R.id.button10, true);
        assertEquals("圣斗士", text(last, R.id.title));
        assertEquals("及格: 95分", text(last, R.id.tip1));
        // With the bonus still stored, 47 right gives 94 + 2 = 96, which clears the pass mark of
        // 95.
        Dialog top = QuizSupport.play(last, 50, 47);
        assertTrue(QuizSupport.passed(top));
        assertEquals("得分： 96", text(top, R.id.wrongCounts));
        assertEquals("96", SharedPreferencesUtil.getSharedPreferences("JHIGH", ""));
    }

    @Test
    public void failKeepsTheLevelAndOnlyAHigherScoreReplacesTheHighScore() throws Exception {
        Activity ladder = openLadder(AppSupport.launch());
        // No bonus is set here, so 29 right scores only 58, below 60.
        Dialog end = QuizSupport.play(startExam(ladder, R.id.button1, true), 50, 29);
        assertFalse(QuizSupport.passed(end));
        assertEquals("得分： 58", text(end, R.id.wrongCounts));
        // A failed round leaves the ladder position unset but still records the score as the
        // level's first high score.
        assertEquals("", SharedPreferencesUtil.getSharedPreferences("UpLevel", ""));
        assertEquals("58", SharedPreferencesUtil.getSharedPreferences("AHIGH", ""));

        // Within one test the level stays paid, so the second start skips the payment dialog; 10
        // right scores 20, which does not replace the stored 58.
        QuizSupport.play(startExam(ladder, R.id.button1, false), 50, 10);
        assertEquals("58", SharedPreferencesUtil.getSharedPreferences("AHIGH", ""));
    }
}
