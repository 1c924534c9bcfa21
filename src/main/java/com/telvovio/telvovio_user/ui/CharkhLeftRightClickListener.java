/*
 * Handles clicks on CharkhLeftRightActivity views, and the action number given at construction
 * decides what a click does. Actions 0, 1, 6, 8 and 9 open another screen, and 7 goes back.
 * Actions 2 through 5 each flip one of four boolean flags held on the activity, then restyle a
 * matching layout, text and arrow icon to suit the flag's new value. The activity owns the flags
 * and views, so the listener reads and writes them directly and keeps no state beyond the action
 * number and the activity.
 */
package com.telvovio.telvovio_user.ui;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.view.View;

public final class CharkhLeftRightClickListener implements View.OnClickListener {
    /**
     * The activity whose flags and views each click reads and changes; it is also the context for
     * every intent started here.
     */
    public final CharkhLeftRightActivity activity;
    /**
     * Fixed at construction and used to pick the switch branch in onClick, so one class can serve
     * many buttons. Any number outside 0 to 9 falls to the default branch.
     */
    public final int action;

    public CharkhLeftRightClickListener(CharkhLeftRightActivity charkhLeftRightActivity, int i) {
        action = i;
        activity = charkhLeftRightActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        // Every branch returns at once, so each click runs exactly one action.
        switch (action) {
            case 0:
                intent = new Intent(activity, WalletActivity.class);
                activity.startActivity(intent);
                return;
            case 1:
                intent = new Intent(activity, NotifActivity.class);
                activity.startActivity(intent);
                return;
            // This toggle works in two steps. If flagOne was true, it is set false and the first
            // drawable, text colour and arrow image are applied; otherwise it is set true and the
            // second set is applied.
            case 2: {
                CharkhLeftRightActivity leftRightActivity = activity;
                // The flag records which of the two looks is on screen, so reading it before
                // writing keeps the flag and the style in step. Two clicks bring both back to
                // where they started.
                if (leftRightActivity.flagOne) {
                    leftRightActivity.flagOne = Boolean.valueOf(false);
                    leftRightActivity.nextLayout.setBackground(ContextCompat.getDrawable(leftRightActivity, 2131230828));
                    leftRightActivity.priceText.setTextColor(leftRightActivity.getResources().getColor(2131099981));
                    leftRightActivity.downArrow.setImageResource(2131231017);
                    return;
                }
                leftRightActivity.flagOne = Boolean.valueOf(true);
                leftRightActivity.nextLayout.setBackground(ContextCompat.getDrawable(leftRightActivity, 2131230815));
                leftRightActivity.priceText.setTextColor(leftRightActivity.getResources().getColor(2131100009));
                leftRightActivity.downArrow.setImageResource(2131231018);
                return;
            }
            // Same toggle as action 2, applied to flagTwo with rightLayout, headerText and
            // leftArrow. It uses the same two background drawables and two text colours, but its
            // own pair of arrow images.
            case 3: {
                CharkhLeftRightActivity leftRightActivity = activity;
                if (leftRightActivity.flagTwo) {
                    leftRightActivity.flagTwo = Boolean.valueOf(false);
                    leftRightActivity.rightLayout.setBackground(ContextCompat.getDrawable(leftRightActivity, 2131230828));
                    leftRightActivity.headerText.setTextColor(leftRightActivity.getResources().getColor(2131099981));
                    leftRightActivity.leftArrow.setImageResource(2131231020);
                    return;
                }
                leftRightActivity.flagTwo = Boolean.valueOf(true);
                leftRightActivity.rightLayout.setBackground(ContextCompat.getDrawable(leftRightActivity, 2131230815));
                leftRightActivity.headerText.setTextColor(leftRightActivity.getResources().getColor(2131100009));
                leftRightActivity.leftArrow.setImageResource(2131231021);
                return;
            }
            // Same toggle on flagThree with prevLayout, countText and upArrow. The background and
            // text colour pairs are shared with actions 2, 3 and 5.
            case 4: {
                CharkhLeftRightActivity leftRightActivity = activity;
                if (leftRightActivity.flagThree) {
                    leftRightActivity.flagThree = Boolean.valueOf(false);
                    leftRightActivity.prevLayout.setBackground(ContextCompat.getDrawable(leftRightActivity, 2131230828));
                    leftRightActivity.countText.setTextColor(leftRightActivity.getResources().getColor(2131099981));
                    leftRightActivity.upArrow.setImageResource(2131231012);
                    return;
                }
                leftRightActivity.flagThree = Boolean.valueOf(true);
                leftRightActivity.prevLayout.setBackground(ContextCompat.getDrawable(leftRightActivity, 2131230815));
                leftRightActivity.countText.setTextColor(leftRightActivity.getResources().getColor(2131100009));
                leftRightActivity.upArrow.setImageResource(2131231010);
                return;
            }
            // Same toggle on flagFour with leftLayout, statusText and rightArrow. Each of the four
            // flags changes independently, so any mix of the four looks can be on screen.
            case 5: {
                CharkhLeftRightActivity leftRightActivity = activity;
                if (leftRightActivity.flagFour) {
                    leftRightActivity.flagFour = Boolean.valueOf(false);
                    leftRightActivity.leftLayout.setBackground(ContextCompat.getDrawable(leftRightActivity, 2131230828));
                    leftRightActivity.statusText.setTextColor(leftRightActivity.getResources().getColor(2131099981));
                    leftRightActivity.rightArrow.setImageResource(2131231014);
                    return;
                }
                leftRightActivity.flagFour = Boolean.valueOf(true);
                leftRightActivity.leftLayout.setBackground(ContextCompat.getDrawable(leftRightActivity, 2131230815));
                leftRightActivity.statusText.setTextColor(leftRightActivity.getResources().getColor(2131100009));
                leftRightActivity.rightArrow.setImageResource(2131231011);
                return;
            }
            case 6:
                intent = new Intent(activity, CharckProductCardActivity.class);
                activity.startActivity(intent);
                return;
            // Action 7 starts no screen; it hands the click to the activity's own onBackPressed.
            case 7:
                activity.onBackPressed();
                return;
            case 8:
                intent = new Intent(activity, TransactionActivity.class);
                activity.startActivity(intent);
                return;
            case 9:
                intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                return;
            // Any action number not listed, such as 10 and up or a negative one, opens
            // TransactionActivity, the same screen as action 8.
            default:
                intent = new Intent(activity, TransactionActivity.class);
                activity.startActivity(intent);
                return;
        }
    }
}
