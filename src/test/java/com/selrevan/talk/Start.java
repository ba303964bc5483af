/*
 * Builds the review and reward screens under Robolectric and prints what is visible on each. The
 * review screen is printed after RepeatWordActivityTest.settle and again after a tap on its tips
 * layout, and the reward screen after RewardActivityTest.paymentImagesShown. Printing walks the
 * decor view depth first, with one line per visible non-empty text or image.
 */
package com.selrevan.talk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceServer;

/** The README's start; surefire runs it only when asked for by name. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Started before either activity is built, so the http proxy properties it sets are
        // already in force when they run.
        ResourceServer.start();
        RepeatWordActivity review = Robolectric.buildActivity(RepeatWordActivity.class).setup().get();
        RepeatWordActivityTest.settle();
        print("Review screen", review);
        review.findViewById(R.id.repeat_lay_tips).performClick();
        // Runs the tasks the click posted to the main looper, so the second print shows their
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
        print("Review screen after a tap on the tips", review);

        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class).setup().get();
        RewardActivityTest.paymentImagesShown(reward);
        print("Reward screen", reward);
    }

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            // getResourceEntryName throws for a view without a resource id, so every visible image
            // must have one.
            System.out.println("  [image " + view.getResources().getResourceEntryName(view.getId())
                    + (((ImageView) view).getDrawable() != null ? ": set]" : ": empty]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
