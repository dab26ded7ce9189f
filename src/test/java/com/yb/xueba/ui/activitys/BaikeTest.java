/*
 * Drives the encyclopedia screens under Robolectric, reaching BaikeDetailActivity through the menu
 * and category list or by building it directly with a Part extra. Topics are read as Param items
 * from the list adapter, while coin labels and clicks act on rendered rows found among the
 * ListView's visible children. Coin figures rest on the reset balance of 50: a locked topic costs
 * 15 and leaves 35, and spending 40 first leaves 10, too few to buy it. Building the part again
 * after a purchase shows that the unlock is stored beyond the activity.
 */
package com.yb.xueba.ui.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvonia.xueba.R;
import com.yb.xueba.AppSupport;
import com.yb.xueba.entity.Param;
import com.yb.xueba.model.Config;
import com.yb.xueba.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaikeTest {
    /** 天朝历史篇, the fourth topic of part 1: locked by its constructor, 15 coins, with an intro. */
    private static final int LOCKED_TOPIC = 3;

    @Before
    public void resetProcessState() throws Exception {
        // Clears process-wide state so coins and unlocked topics from an earlier test don't carry
        // over into the figures below.
        AppSupport.reset();
    }

    @Test
    public void eachOfTheNineCategoriesOpensItsPart() throws Exception {
        Activity main = AppSupport.launch();
        AppSupport.click(main, R.id.baike);
        Activity categories = AppSupport.follow(main);
        // Parallel arrays: button i must open part i + 1, so history is part 1 and zhuangye part
        // 9, with the matching first topic id.
        int[] buttons = {R.id.history, R.id.cartoon, R.id.guoxue, R.id.xiaoshuo, R.id.funny, R.id.life,
                R.id.game, R.id.sport, R.id.zhuangye};
        String[] firstTopics = {"nuobeier", "quanyecha", "guoxue1", "hongloumeng", "yingshidaquan",
                "dizhengchangshi", "youxibaike", "Aoyun", "qichezhijia"};
        for (int i = 0; i < buttons.length; i++) {
            AppSupport.click(categories, buttons[i]);
            BaikeDetailActivity detail = AppSupport.follow(categories);
            assertEquals(i + 1, detail.getIntent().getIntExtra("Part", 0));
            assertEquals(firstTopics[i], topic(detail, 0).getBaikeId());
        }
    }

    @Test
    public void lockedTopicIsBoughtThenItsIntroStartsAnAskQuiz() throws Exception {
        Activity main = AppSupport.launch();
        AppSupport.click(main, R.id.baike);
        Activity categories = AppSupport.follow(main);
        AppSupport.click(categories, R.id.history);
        BaikeDetailActivity detail = AppSupport.follow(categories);
        assertEquals("历史", ((TextView) detail.findViewById(R.id.title)).getText().toString());

        // The label shows the price, one click takes 50 down to 35 and hides the label, and a
        // second click on the now open row shows its intro.
        assertEquals("15", coinLabel(detail, LOCKED_TOPIC).getText().toString());
        clickRow(detail, LOCKED_TOPIC);
        assertEquals("+35", AppSupport.coins(detail));
        assertEquals(View.GONE, coinLabel(detail, LOCKED_TOPIC).getVisibility());

        clickRow(detail, LOCKED_TOPIC);
        Dialog intro = ShadowDialog.getLatestDialog();
        assertEquals("解释", ((TextView) intro.findViewById(R.id.message_title)).getText().toString());
        assertEquals(BaikeDetailActivity.getTip(40), ((TextView) intro.findViewById(R.id.message)).getText().toString());
        // Going on from the intro starts the topic's quiz, expected in ASK mode with the topic
        // name as title and a ten-question pass mark.
        AppSupport.clickInDialog(R.id.goon);
        Activity quiz = AppSupport.follow(detail);
        assertEquals("ASK", quiz.getIntent().getStringExtra("type"));
        assertEquals("天朝历史篇", ((TextView) quiz.findViewById(R.id.title)).getText().toString());
        assertEquals("过关: 10题", ((TextView) quiz.findViewById(R.id.tip1)).getText().toString());
    }

    @Test
    public void topicsKeepTheirOwnFlagUntilOneIsStoredAndABoughtTopicStaysOpen() {
        BaikeDetailActivity detail = openPart(1);
        // Each topic keeps its own default: positions 0 and 2 start open, 1 and 3 locked.
        assertTrue(topic(detail, 0).isOpen());
        assertFalse(topic(detail, 1).isOpen());
        assertTrue(topic(detail, 2).isOpen());
        assertFalse(topic(detail, LOCKED_TOPIC).isOpen());

        clickRow(detail, LOCKED_TOPIC);
        // A newly built part 1 still shows topic 3 open, while topic 4, never bought, stays
        // locked.
        BaikeDetailActivity again = openPart(1);
        assertTrue(topic(again, LOCKED_TOPIC).isOpen());
        assertFalse(topic(again, LOCKED_TOPIC + 1).isOpen());
    }

    @Test
    public void lockedTopicIsRefusedWhenCoinsAreShort() {
        Config.spendCoin(40, null, null);
        BaikeDetailActivity detail = openPart(1);
        clickRow(detail, LOCKED_TOPIC);
        // A refusal changes nothing: no coins taken, the price label still shown, the stored flag
        // still false and no quiz started.
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("学霸币不够", ((TextView) refusal.findViewById(R.id.message_title)).getText().toString());
        assertEquals("+10", AppSupport.coins(detail));
        assertFalse(topic(detail, LOCKED_TOPIC).isOpen());
        assertEquals(View.VISIBLE, coinLabel(detail, LOCKED_TOPIC).getVisibility());
        assertFalse(SharedPreferencesUtil.getBooleanSharedPreferences("tianchaolishi2", false));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * setup runs create, start and resume, and idling lets posted work finish before the list is
     * read.
     */
    private static BaikeDetailActivity openPart(int part) {
        Intent intent = new Intent().putExtra("Part", part);
        BaikeDetailActivity detail = Robolectric.buildActivity(BaikeDetailActivity.class, intent).setup().get();
        AppSupport.idle();
        return detail;
    }

    private static Param topic(BaikeDetailActivity detail, int position) {
        return (Param) ((ListView) detail.findViewById(R.id.listview)).getAdapter().getItem(position);
    }

    /**
     * ListView children hold only on-screen rows, indexed from the first visible one: with rows 2
     * to 6 shown, position 3 is child 1, and a row off screen gives null.
     */
    private static View row(BaikeDetailActivity detail, int position) {
        ListView list = detail.findViewById(R.id.listview);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static TextView coinLabel(BaikeDetailActivity detail, int position) {
        return row(detail, position).findViewById(R.id.coin);
    }

    /**
     * Idling lets the dialogs and activity starts the click posts take effect before the test
     * checks them.
     */
    private static void clickRow(BaikeDetailActivity detail, int position) {
        row(detail, position).performClick();
        AppSupport.idle();
    }
}
