/*
 * Checks the reward screen: its title, its two payment images, and what submitting an amount
 * writes to the PaymentUtils and StatsUtils logs. A resource server is started once before the
 * tests. Amounts that do not parse, or are not positive, must not lead to a payment.
 */
package com.selrevan.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import unnamed.ResourceServer;
import unnamed.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {

    private RewardActivity activity;

    @BeforeClass
    public static void startResourceServer() throws Exception {
        // Started once for the whole class, before any activity is built.
        ResourceServer.start();
    }

    /** Runs the main thread until both payment images are set, for at most ten seconds. */
    public static boolean paymentImagesShown(RewardActivity activity) throws Exception {
        // 200 rounds of 50 ms make up the ten seconds. Each round idles the main looper, running
        // what background work has posted, before both drawables are checked.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (((ImageView) activity.findViewById(R.id.ivImageWeixin)).getDrawable() != null
                    && ((ImageView) activity.findViewById(R.id.ivImageAlipay)).getDrawable() != null) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    private List<String> submit(String amount) {
        // Clears earlier logs, so the result holds only this submit's entries, each given as its
        // level and message.
        ShadowLog.reset();
        ((EditText) activity.findViewById(R.id.reward_money)).setText(amount);
        activity.findViewById(R.id.submit).performClick();
        return ShadowLog.getLogs().stream().filter(log -> log.tag.equals("PaymentUtils") || log.tag.equals("StatsUtils"))
                .map(log -> log.type + " " + log.msg).collect(Collectors.toList());
    }

    @Test
    public void opensTitledWithBothPaymentImages() throws Exception {
        activity = Robolectric.buildActivity(RewardActivity.class).setup().get();
        assertEquals("打赏去广告", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertTrue(paymentImagesShown(activity));
    }

    @Test
    public void submitPaysTheAmountAsTheFloatsString() {
        // The user name is read from the shared "talk" file and goes into the order line together
        // with the install id.
        RuntimeEnvironment.getApplication().getSharedPreferences("talk", 0).edit().putString("user_name", "Li Lei").apply();
        activity = Robolectric.buildActivity(RewardActivity.class).setup().get();
        // The amount 5 is reported as 5.0, the string of the float, and is followed by the stats
        // event.
        assertEquals(List.of(Log.INFO + " unpaid order: money=5.0 user=Li Lei id=" + UserInfo.getUserId(),
                Log.INFO + " reward_submit_money"), submit("5"));
    }

    @Test
    public void amountsThatAreNotPositiveDoNotPay() {
        activity = Robolectric.buildActivity(RewardActivity.class).setup().get();
        // An empty amount logs nothing and shows no toast.
        assertEquals(List.of(), submit(""));
        assertNull(ShadowToast.getTextOfLatestToast());
        // A text that does not parse logs an error and shows a toast asking for a valid amount.
        assertEquals(List.of(Log.ERROR + " error"), submit("abc"));
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        // Zero, negatives and NaN parse but are not positive, so nothing is logged.
        assertEquals(List.of(), submit("0"));
        assertEquals(List.of(), submit("-3"));
        assertEquals(List.of(), submit("NaN"));
    }

    @Test
    public void backOnTheTitleBarLeaves() {
        activity = Robolectric.buildActivity(RewardActivity.class).setup().get();
        // The title bar's back view must finish the screen.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
