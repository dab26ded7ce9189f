/*
 * Plays whole homework rounds through QuizSupport, which reads the right answers from the
 * installed database and taps slots. The tests cover passing, failing, the 30-second countdown,
 * the pause dialog and notes that reveal an answer. Coin totals come from AppSupport.coins and
 * assume the fresh 50 coins shown in ConfigTest. Each step waits on simulated time with
 * AppSupport.idleFor, because the quiz moves to the next question one second after an answer.
 */
package com.yb.xueba;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import com.selvonia.xueba.R;
import com.yb.xueba.ui.activitys.AnswerActivity;
import com.yb.xueba.ui.activitys.MarketActivity;
import com.yb.xueba.ui.activitys.TiaoActivity;
import com.yb.xueba.ui.activitys.WrongActivity;
import com.yb.xueba.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.yb.xueba.QuizSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: a TIAO round of homework level 1 (five questions from level 1 and 2 rows, three right to
 * pass, two coins the first time), its countdown, marks, notes and dialogs; and the last level.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkQuizTest {
    @Test
    public void passPaysTheLevelCoinsOnceAndOpensTheNextLevel() throws Exception {
        Activity main = AppSupport.launch();
        AnswerActivity quiz = QuizSupport.startLevel(QuizSupport.openLevels(main), 1);
        QuizSupport.waitForQuestion(quiz);
        // The first play of level 1 offers its two coins.
        assertEquals("奖励：2币", text(quiz, R.id.tip3));
        assertEquals("1/5", text(quiz, R.id.tip2));
        AppSupport.idleFor(1000);
        // The countdown starts at 30 and drops by one each simulated second.
        assertEquals("时间：29", text(quiz, R.id.time));

        int tapped = QuizSupport.answer(quiz, QuizSupport.answerKey(), true);
        // The tapped slot shows the right mark, and the next question appears one second later.
        assertEquals(R.drawable.tip_right_icon, QuizSupport.mark(quiz, tapped));
        AppSupport.idleFor(1000);
        assertEquals("2/5", text(quiz, R.id.tip2));
        // Four more answers, two of them right, make 3 right out of 5. That meets level 1's pass
        // mark of 3.
        Dialog end = QuizSupport.play(quiz, 4, 2);
        assertTrue(QuizSupport.passed(end));
        assertEquals("正确： 3", text(end, R.id.rightCounts));
        // 50 starting coins plus the level's 2 gives "+52".
        assertEquals("+52", AppSupport.coins(quiz));
        end.getWindow().findViewById(R.id.goon).performClick();
        // Tapping the end dialog's go-on button closes the quiz.
        assertTrue(quiz.isFinishing());

        TiaoActivity levels = QuizSupport.openLevels(main);
        // Passing level 1 opened level 2, which now shows its number.
        assertEquals("2", QuizSupport.levelCell(levels, 2).getText().toString());
        AnswerActivity again = QuizSupport.startLevel(levels, 1);
        // A replay offers no coins, so the reward is paid only once per level.
        assertEquals("奖励：0币", text(again, R.id.tip3));
        assertTrue(QuizSupport.passed(QuizSupport.play(again, 5, 5)));
        // The stored coin value is still 52 after a second pass.
        assertEquals("52", SharedPreferencesUtil.getSharedPreferences("coin", "50"));

        // The last level, as if level 99 were passed: 50 questions, 40 right to pass, 20 coins.
        main.getSharedPreferences(TiaoActivity.TIAO_LOCK, 0).edit().putBoolean("lock100", false).commit();
        // Level 100 opens because its lock preference was just cleared.
        AnswerActivity last = QuizSupport.startLevel(QuizSupport.openLevels(main), 100);
        assertEquals("第100关", text(last, R.id.title));
        assertEquals("1/50", text(last, R.id.tip2));
        assertTrue(QuizSupport.passed(QuizSupport.play(last, 50, 40)));
        // Level 100 pays 20 coins on top of the 52 already held: 52 + 20 = 72.
        assertEquals("+72", AppSupport.coins(last));
    }

    @Test
    public void failKeepsCoinsAndLockAndItsWrongAnswersOpenTheWrongBook() throws Exception {
        Activity main = AppSupport.launch();
        AnswerActivity quiz = QuizSupport.startLevel(QuizSupport.openLevels(main), 1);
        QuizSupport.waitForQuestion(quiz);
        // Letting all 30 seconds run out leaves the first question unanswered at time 0.
        AppSupport.idleFor(30000);
        assertEquals("时间：0", text(quiz, R.id.time));
        AppSupport.idleFor(2000);
        // Two seconds after the timeout the quiz has moved on to question 2 by itself.
        assertEquals("2/5", text(quiz, R.id.tip2));

        Map<String, String> key = QuizSupport.answerKey();
        int tapped = QuizSupport.answer(quiz, key, false);
        assertEquals(R.drawable.tip_wrong_icon, QuizSupport.mark(quiz, tapped));
        AppSupport.idleFor(1000);
        // The count is 1 timed out, 1 tapped wrong, then 2 right and 1 wrong. That gives 2 right,
        // which is below the pass mark of 3, and 3 wrong.
        Dialog end = QuizSupport.play(quiz, 3, 2);
        assertFalse(QuizSupport.passed(end));
        assertEquals("错误： 3", text(end, R.id.wrongCounts));
        // A failed round leaves the coins at 50 and level 2 locked.
        assertEquals("+50", AppSupport.coins(quiz));
        assertEquals("", QuizSupport.levelCell(QuizSupport.openLevels(main), 2).getText().toString());

        end.getWindow().findViewById(R.id.wrongRecode).performClick();
        WrongActivity wrongs = AppSupport.follow(quiz);
        // The wrong book shows 2 entries while the dialog counted 3 wrong, so it holds the two
        // tapped wrong answers but not the question that timed out.
        assertEquals("1/2", text(wrongs, R.id.tip2));
    }

    @Test
    public void pauseDialogStopsTheCountdownGoesOnOrLeads() throws Exception {
        AnswerActivity quiz = QuizSupport.startLevel(QuizSupport.openLevels(AppSupport.launch()), 1);
        QuizSupport.waitForQuestion(quiz);
        AppSupport.idleFor(1000);
        // The back key opens the pause dialog instead of leaving the quiz.
        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppSupport.idle();
        Dialog pause = ShadowDialog.getLatestDialog();
        assertEquals("暂停", text(pause, R.id.title));
        AppSupport.idleFor(5000);
        // The clock stays at 29 through five paused seconds, so the countdown is stopped while the
        // dialog shows.
        assertEquals("时间：29", text(quiz, R.id.time));

        pause.getWindow().findViewById(R.id.goon).performClick();
        AppSupport.idleFor(1000);
        // After going on, the countdown resumes from 29.
        assertEquals("时间：28", text(quiz, R.id.time));

        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppSupport.idle();
        // The second back press shows the same dialog object again, so its buttons are read from
        // pause. In this dialog the wrongRecode button opens the shop.
        pause.getWindow().findViewById(R.id.wrongRecode).performClick();
        assertEquals(MarketActivity.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        pause.getWindow().findViewById(R.id.main).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void noteMarksTheRightAnswerAsRightUntilNoneAreLeft() throws Exception {
        Activity main = AppSupport.launch();
        // Gives the player exactly one note.
        SharedPreferencesUtil.commitResult("SP_Xiao_Zhe", 1);
        AnswerActivity quiz = QuizSupport.startLevel(QuizSupport.openLevels(main), 1);
        QuizSupport.waitForQuestion(quiz);
        Map<String, String> key = QuizSupport.answerKey();
        int right = QuizSupport.rightSlot(quiz, key);
        // Using a note reveals the right slot's mark and brings the stock down to 0.
        AppSupport.click(quiz, R.id.show_answer);
        assertEquals(R.drawable.tip_right_icon, QuizSupport.mark(quiz, right));
        assertEquals("小纸条: +0", text(quiz, R.id.show_answer));

        AppSupport.idleFor(1000);
        // With no notes left, the next question gets a toast pointing to the shop and no mark.
        AppSupport.click(quiz, R.id.show_answer);
        assertEquals("纸条没咯,去小卖铺买哦", ShadowToast.getTextOfLatestToast());
        assertEquals(0, QuizSupport.mark(quiz, QuizSupport.rightSlot(quiz, key)));
        // The note-revealed question counted as right, so 2 more right answers out of the
        // remaining 4 reach the pass mark of 3.
        Dialog end = QuizSupport.play(quiz, 4, 2);
        assertTrue(QuizSupport.passed(end));
    }
}
