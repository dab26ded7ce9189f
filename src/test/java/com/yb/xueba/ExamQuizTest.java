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
 * the bought bonus points, passed at 60.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamQuizTest {
    /** Opens the exam ladder from the main menu. */
    private static Activity openLadder(Activity main) throws Exception {
        AppSupport.click(main, R.id.shenxue);
        return AppSupport.follow(main);
    }

    /** Taps the first level and its popup, paying for the level first when {@code unlock}. */
    private static AnswerActivity startFirstExam(Activity ladder, boolean unlock) throws Exception {
        AppSupport.click(ladder, R.id.button1);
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
        SharedPreferencesUtil.commitResult("SP_San_Hao", "b");
        AnswerActivity quiz = startFirstExam(openLadder(main), true);
        assertEquals("及格: 60分", text(quiz, R.id.tip1));
        Dialog end = QuizSupport.play(quiz, 50, 29);
        assertTrue(QuizSupport.passed(end));
        assertEquals("得分： 60", text(end, R.id.wrongCounts));
        assertEquals("B", SharedPreferencesUtil.getSharedPreferences("UpLevel", ""));
        assertEquals("60", SharedPreferencesUtil.getSharedPreferences("AHIGH", ""));
    }

    @Test
    public void failKeepsTheLevelAndOnlyAHigherScoreReplacesTheHighScore() throws Exception {
        Activity ladder = openLadder(AppSupport.launch());
        Dialog end = QuizSupport.play(startFirstExam(ladder, true), 50, 29);
        assertFalse(QuizSupport.passed(end));
        assertEquals("得分： 58", text(end, R.id.wrongCounts));
        assertEquals("", SharedPreferencesUtil.getSharedPreferences("UpLevel", ""));
        assertEquals("58", SharedPreferencesUtil.getSharedPreferences("AHIGH", ""));

        QuizSupport.play(startFirstExam(ladder, false), 50, 10);
        assertEquals("58", SharedPreferencesUtil.getSharedPreferences("AHIGH", ""));
    }
}
