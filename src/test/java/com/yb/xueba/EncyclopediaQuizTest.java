package com.yb.xueba;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.selvonia.xueba.R;
import com.yb.xueba.ui.activitys.AnswerActivity;
import com.yb.xueba.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.yb.xueba.QuizSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 7: an ASK round of the topic 诺贝尔奖 (all 25 of its questions), passed at the rights of the
 * level after the stored one, paying that level's coins and storing it under "nuobeier@1"; and
 * the last topic of the last category.
 */
@RunWith(RobolectricTestRunner.class)
public class EncyclopediaQuizTest {
    /** Opens 诺贝尔奖, the first topic of the first category, from the main menu. */
    static AnswerActivity openNobelQuiz(Activity main) throws Exception {
        return AppSupport.follow(openTopic(main, R.id.history, 0));
    }

    /** Opens a category from the main menu and taps one of its topics, scrolled into view. */
    private static Activity openTopic(Activity main, int category, int position) throws Exception {
        AppSupport.click(main, R.id.baike);
        Activity categories = AppSupport.follow(main);
        AppSupport.click(categories, category);
        Activity topics = AppSupport.follow(categories);
        AppSupport.item((ListView) topics.findViewById(R.id.listview), position).performClick();
        AppSupport.idle();
        return topics;
    }

    @Test
    public void tenRightPassFivePaidAndTheNextRoundAsksFifteen() throws Exception {
        Activity main = AppSupport.launch();
        AnswerActivity quiz = openNobelQuiz(main);
        assertEquals("诺贝尔奖", text(quiz, R.id.title));
        assertEquals("过关: 10题", text(quiz, R.id.tip1));
        Dialog end = QuizSupport.play(quiz, 25, 10);
        assertTrue(QuizSupport.passed(end));
        assertEquals("+55", AppSupport.coins(quiz));
        assertEquals("A", SharedPreferencesUtil.getSharedPreferences("nuobeier@1", ""));

        AnswerActivity next = openNobelQuiz(main);
        assertEquals("过关: 15题", text(next, R.id.tip1));
        assertEquals("奖励：8币", text(next, R.id.tip3));

        // The last topic of the last category, 二级建筑师2: bought for 25 coins, then its intro.
        openTopic(main, R.id.zhuangye, 13);
        Activity topics = openTopic(main, R.id.zhuangye, 13);
        assertEquals("+30", AppSupport.coins(topics));
        AppSupport.clickInDialog(R.id.goon);
        AnswerActivity last = AppSupport.follow(topics);
        assertEquals("二级建筑师2", text(last, R.id.title));
        assertTrue(QuizSupport.passed(QuizSupport.play(last, 25, 10)));
        assertEquals("+35", AppSupport.coins(last));
        assertEquals("A", SharedPreferencesUtil.getSharedPreferences("erjijianzhushi2@1", ""));
    }

    @Test
    public void nineRightFailAndStoreNothing() throws Exception {
        AnswerActivity quiz = openNobelQuiz(AppSupport.launch());
        assertFalse(QuizSupport.passed(QuizSupport.play(quiz, 25, 9)));
        assertEquals("+50", AppSupport.coins(quiz));
        assertEquals("", SharedPreferencesUtil.getSharedPreferences("nuobeier@1", ""));
    }

    @Test
    public void theLastLevelPassesWithoutRightsAndPaysNothing() throws Exception {
        Activity main = AppSupport.launch();
        SharedPreferencesUtil.commitResult("nuobeier@1", "C");
        AnswerActivity quiz = openNobelQuiz(main);
        assertEquals("奖励：0币", text(quiz, R.id.tip3));
        assertTrue(QuizSupport.passed(QuizSupport.play(quiz, 25, 0)));
        assertEquals("+50", AppSupport.coins(quiz));
        assertEquals("D", SharedPreferencesUtil.getSharedPreferences("nuobeier@1", ""));
    }
}
