/*
 * Drives Config's coin helpers on the application context and reads the label they write, which
 * shows the new total after a "+" sign. Each call updates a balance that the following calls see,
 * so the steps must run in this order.
 */
package com.yb.xueba.model;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    @Test
    public void coinsStartAtFiftyAddUpSpendDownAndAreNotEnoughBeyondWhatIsHeld() {
        Context context = RuntimeEnvironment.getApplication();
        TextView label = new TextView(context);
        // A fresh install holds 50 coins, and a cost equal to the balance counts as enough.
        assertTrue(Config.hasEnoughCoin(50, context));
        assertFalse(Config.hasEnoughCoin(51, context));

        // Adding 30 to 50 labels the new total of 80, not the amount added.
        Config.addCoin(30, label, context);
        assertEquals("+80", label.getText().toString());
        // Spending the whole balance leaves 0, which still covers a cost of 0 but not 1.
        Config.spendCoin(80, label, context);
        assertEquals("+0", label.getText().toString());
        assertTrue(Config.hasEnoughCoin(0, context));
        assertFalse(Config.hasEnoughCoin(1, context));
    }
}
