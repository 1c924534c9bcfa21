/*
 * Runs the wallet, notification and profile screens under Robolectric against the test server that
 * post and me reach, checking a gateway top-up, the notification list, the bottom-bar loop and
 * Shamsi dates. Each test signs in with its own mobile number, so wallet and notification state is
 * not shared between tests. Results are read from the static lists in Constant after idleUntil has
 * seen the adapter counts they back.
 */
package com.telvovio.telvovio_user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.telvovio.telvovio_user.AppTest;
import com.telvovio.telvovio_user.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14, J16: the wallet with its top-up, the notifications with the gift coupon; the bottom bars. */
@RunWith(RobolectricTestRunner.class)
public class SideScreensTest extends AppTest {

    @Test
    public void topUpTheWalletThroughTheGateway() throws Exception {
        openMain("09124000001");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // With the amount still empty, the click must start no view intent; the always-true
        // condition ends the wait at its first check.
        wallet.layoutSend.performClick();
        idleUntil("nothing sent", () -> true);
        assertNull(view(wallet));

        wallet.amountInput.setText("200000");
        wallet.layoutSend.performClick();
        // A one-slot array lets the lambda keep the intent it finds, since lambdas capture only
        // effectively final locals.
        Intent[] gateway = new Intent[1];
        idleUntil("the gateway page", () -> (gateway[0] = view(wallet)) != null);
        assertTrue(Constant.pay);
        // The leading slash is cut from the gateway path, so /a/b is requested as a/b.
        String page = post("GET", gateway[0].getData().getPath().substring(1));
        assertTrue(page.contains("Unpaid"));
        String id = gateway[0].getData().getLastPathSegment();
        post("POST", "stub/gateway/paid?id=" + id, "", "");

        // Plays the gateway's return through the app's deep link, which must open the success
        // dialog.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("telvovio://wallet/success"));
        WalletActivity returned = Robolectric.buildActivity(WalletActivity.class, back).setup().get();
        assertTrue(returned.successDialog.isShowing());
        idleUntil("the history", () -> returned.adapter.getItemCount() == 1);
        assertEquals("200000", Constant.arrayList_wallet.get(0).getPrice());
        assertEquals(200000, Integer.parseInt(me(Constant.token).getJSONObject("LWallet").getString("after_amount")));
    }

    @Test
    public void theGiftCouponShowsInTheNotificationsAndType2IsDropped() throws Exception {
        openMain("09124000002");
        // Type 2 must be filtered out; the two expected items are the gift coupon (type 1, listed
        // first) and the news.
        post("GET", "stub/notify?mobile=09124000002&type=2&title=hidden");
        post("GET", "stub/notify?mobile=09124000002&type=0&title=news");
        NotifActivity notif = Robolectric.buildActivity(NotifActivity.class).setup().get();
        idleUntil("the notifications", () -> notif.adapter.getItemCount() == 2);
        assertEquals("1", Constant.arrayList_notif.get(0).getType());
        assertEquals("news", Constant.arrayList_notif.get(1).getTitle());
        assertEquals("WELCOME" + Constant.itemUser.getId(), Constant.arrayList_notif.get(0).getCode());
    }

    @Test
    public void theBottomBarsMoveBetweenTheScreens() throws Exception {
        // Each click must open the next screen of the loop profile, transactions, wallet,
        // notifications, profile, main.
        ProfileActivity profile = openProfile("09124000003");
        profile.linearTrans.performClick();
        TransactionActivity transactions = next(profile, TransactionActivity.class);
        assertTrue(profile.isFinishing());
        transactions.layoutCharge.performClick();
        WalletActivity wallet = next(transactions, WalletActivity.class);
        wallet.layoutSupport.performClick();
        NotifActivity notif = next(wallet, NotifActivity.class);
        notif.ll_btn_d.performClick();
        ProfileActivity again = next(notif, ProfileActivity.class);
        again.linearHome.performClick();
        next(again, MainActivity.class);
    }

    @Test
    public void datesShowInTheShamsiCalendar() {
        // 1403 is a leap year, so 20 March 2024 is its first day and 20 March 2025 its 30th
        // Esfand.
        assertEquals("1403/01/01", com.telvovio.telvovio_user.utils.Methods.getShamsiDateFromTimeStamp("2024-03-20 10:20:00"));
        assertEquals("1403/12/30", com.telvovio.telvovio_user.utils.Methods.getShamsiDateFromTimeStamp("2025-03-20 23:59:00"));
        assertEquals("10:20", com.telvovio.telvovio_user.utils.Methods.getShamsiTimeFromTimeStamp("2024-03-20 10:20:00"));
    }

    /**
     * Drains started intents in order and returns the first ACTION_VIEW or null; intents skipped
     * on the way are consumed.
     */
    private static Intent view(android.app.Activity activity) {
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }
}
