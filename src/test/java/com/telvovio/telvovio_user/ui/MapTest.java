/*
 * Drives the map screen end to end under Robolectric. Most tests go through openMap: it logs in
 * through the home screen, starts MainService so the socket connects, and either puts a product in
 * the cart or takes the expert row. It then enters an odometer reading in the kilometer dialog and
 * builds MapActivity with a simulated GPS fix. Tests then tap the filter panel to request offers
 * and wait on factorItems before using the offers list, payment, coupon or rating dialogs. Many
 * steps read or write static fields of Constant, so state set on one screen is visible on the next
 * within a test.
 */
package com.telvovio.telvovio_user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.RatingBar;

import com.telvovio.telvovio_user.AppTest;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.service.MainService;
import com.telvovio.telvovio_user.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.list.DetailViewHolder;

/** J8 to J12, J20: the order on the map, from the user's location to the rating; an expert's opinion. */
@RunWith(RobolectricTestRunner.class)
public class MapTest extends AppTest {

    /**
     * Controller of the latest map built by openMap; offersSortCouponsAndInvoiceChanges uses it to
     * stop, restart and destroy that activity. Each openMap call overwrites it, so after two calls
     * it refers only to the second map.
     */
    private org.robolectric.android.controller.ActivityController<MapActivity> mapScreen;

    /** The row the offers list shows at a position. */
    private static app.list.FactorViewHolder offer(MapActivity map, int position) {
        // Gets the row view at the position through row and asks the recycler for its holder; the
        // cast assumes every offers row is a FactorViewHolder.
        return (app.list.FactorViewHolder) map.factorListRecycler.findContainingViewHolder(row(map.factorListRecycler, position));
    }

    /** The home screen with an engine oil in the cart opens the map; the service carries the socket. */
    private MapActivity openMap(String mobile) throws Exception {
        // Defaults to the cart path rather than the expert one, at the default coordinates below.
        return openMap(mobile, false);
    }

    /** An expert's opinion asks for offers with an empty cart, through the tour's "ask an expert" row. */
    private MapActivity openMap(String mobile, boolean expert) throws Exception {
        // The default point is the one the address and offer expectations of the other tests are
        // built around; theRadiusLimitsTheOffersAndNoneEndsInNoResult passes a far point instead.
        return openMap(mobile, expert, 35.7005, 51.3900);
    }

    /**
     * The steps wait on each other in order: the socket and the authenticated flag before the menu
     * row, the two products before a row is chosen, and the kilometer dialog filled before its
     * confirm view starts the map.
     */
    private MapActivity openMap(String mobile, boolean expert, double latitude, double longitude) throws Exception {
        MainActivity main = openMain(mobile);
        // MainActivity only records the service start under Robolectric, so the test builds
        // MainService from that same intent and calls create to open the socket.
        Intent service = shadowOf(main).getNextStartedService();
        Robolectric.buildService(MainService.class, service).create();
        idleUntil("the socket", () -> MainService.socket.connected() && Constant.authenticated);
        main.menuRowW.performClick();
        idleUntil("the products", () -> main.serviceItems.size() == 2);
        // The expert path taps factorRowC and skips the product list; the cart path taps the first
        // product's header and then opens the kilometer dialog itself.
        if (expert) {
            main.factorRowC.performClick();
        } else {
            ((DetailViewHolder) main.serviceList.findContainingViewHolder(row(main.serviceList, 0))).headerLayout.performClick();
            main.openAlertGetKilometer();
        }
        ((EditText) main.kilometerDialog.findViewById(2131296449)).setText("90000");
        main.kilometerDialog.findViewById(2131296369).performClick();

        // The permission and the enabled GPS provider are set before the map activity is built,
        // because setup runs its create, start and resume right away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The map is built from the intent MainActivity just started, so it carries whatever the
        // confirm tap put in that intent.
        mapScreen = Robolectric.buildActivity(MapActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MapActivity map = mapScreen.get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The fix is simulated only after apiClient reports connected, which is the order this
        // helper keeps for every test.
        idleUntil("the location request", () -> map.apiClient != null && map.apiClient.isConnected());
        shadowOf(locations).simulateLocation(here);
        return map;
    }

    @Test
    public void orderPayCashAndRate() throws Exception {
        // Cash path: address from the fix, two offers, the countdown, accepting and paying, then a
        // five-star rating that leads back home.
        MapActivity map = openMap("09123000001");
        idleUntil("the address", () -> map.addressText.getText().toString().contains("انقلاب"));
        // Constant.LAT_USER must equal the simulated latitude 35.7005 to within 1e-6.
        assertEquals(35.7005, Constant.LAT_USER, 1e-6);
        assertNotNull(map.userMarker);

        map.filterPanel.performClick();
        idleUntil("the offers", () -> map.factorItems.size() == 2);
        assertNotNull(Constant.itemServiceFactorSelect);
        idleUntil("each offer's distance and time", () -> offer(map, 0).distanceText.length() > 0 && offer(map, 1).timeText.length() > 0);
        // After 241 seconds of main-looper time with the offers in, countdownText must not read
        // 00:00.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(241));
        assertTrue(!"00:00".equals(map.countdownText.getText().toString()));

        // The three taps run in this order, and successDialog is awaited only after ratingButton.
        map.locateButton.performClick();
        map.addressButton.performClick();
        map.ratingButton.performClick();
        idleUntil("the paid dialog", () -> map.successDialog != null && map.successDialog.isShowing());
        // Closing the paid dialog leads to map.ratingDialog, which the next lines fill.
        map.successDialog.findViewById(R.id.btn_ok_card).performClick();
        Dialog rating = map.ratingDialog;
        ((RatingBar) rating.findViewById(2131296869)).setRating(5);
        ((EditText) rating.findViewById(2131296446)).setText("عالی بود");
        // A rating plus a comment submits and returns to MainActivity; ratingNeedsAComment covers
        // the empty comment.
        rating.findViewById(2131296369).performClick();
        next(map, MainActivity.class);
    }

    @Test
    public void anExpertsOpinionComparesTheOffers() throws Exception {
        // The expert path sets Constant.isKarshenas, and once both offers are in, layoutCompare
        // shows while layoutPayment stays gone.
        MapActivity map = openMap("09123000006", true);
        assertTrue(Constant.isKarshenas);
        idleUntil("the address", () -> map.addressText.getText().length() > 0);
        map.filterPanel.performClick();
        idleUntil("the offers compared", () -> map.factorItems.size() == 2
                && map.layoutCompare.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, map.layoutPayment.getVisibility());
    }

    @Test
    public void theRadiusLimitsTheOffersAndNoneEndsInNoResult() throws Exception {
        MapActivity near = openMap("09123000008");
        idleUntil("the address", () -> near.addressText.getText().length() > 0);
        // Progress 1 must give searchRadius 1, and with that radius only one of the two offers
        // comes back.
        near.distanceSeekBar.setProgress(1);
        assertEquals(1, near.searchRadius);
        near.filterPanel.performClick();
        idleUntil("the one near offer", () -> near.factorItems.size() == 1);

        // A second map at a far point gets no offers: searchingLayout shows at once, and after 241
        // seconds of idle time resultLayout shows with an empty factorItems.
        MapActivity far = openMap("09123000009", false, 36.9, 52.9);
        idleUntil("the far location", () -> far.addressText.getText().length() > 0);
        far.filterPanel.performClick();
        assertEquals(android.view.View.VISIBLE, far.searchingLayout.getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(241));
        assertEquals(android.view.View.VISIBLE, far.resultLayout.getVisibility());
        assertTrue(far.factorItems.isEmpty());
    }

    @Test
    public void startIsRefusedWithoutALocation() throws Exception {
        // With both coordinates zero and no fix simulated, the filter tap only shows the waiting
        // toast and searchAvailable stays true.
        Constant.LAT_USER = 0.0;
        Constant.LNG_USER = 0.0;
        MainActivity main = openMain("09123000002");
        // openMain runs first for the login; the map is then built with no intent of its own.
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        map.filterPanel.performClick();
        assertEquals("منتظر پیدا شدن آدرس بمانید...", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(map.searchAvailable);
    }

    @Test
    public void offersSortCouponsAndInvoiceChanges() throws Exception {
        MapActivity map = openMap("09123000003");
        idleUntil("the address", () -> map.addressText.getText().length() > 0);
        map.filterPanel.performClick();
        idleUntil("the offers", () -> map.factorItems.size() == 2);
        // Tapping offer 0, then 1, then 0 again leaves selectedPosition at 0, so the selection
        // follows the last tap instead of toggling.
        offer(map, 0).backgroundLayout.performClick();
        offer(map, 1).backgroundLayout.performClick();
        offer(map, 0).backgroundLayout.performClick();
        assertEquals(0, map.factorAdapter.selectedPosition);

        ((app.list.FactorViewHolder) map.factorListRecycler.findContainingViewHolder(row(map.factorListRecycler, 0))).detailsButton.performClick();
        idleUntil("the servicer's profile", () -> map.factorAdapter.dialog != null && map.factorAdapter.dialog.isShowing());
        assertTrue(((androidx.recyclerview.widget.RecyclerView) map.factorAdapter.dialog.findViewById(2131296891)).getAdapter().getItemCount() > 0);

        // The first name is kept before sorting. offers is the same list object as
        // map.factorItems, so after chooseDateButton it must be ordered by star descending with a
        // new name on top, and after serviceTypeButton by amount ascending.
        String first = offer(map, 0).nameText.getText().toString();
        map.chooseDateButton.performClick();
        java.util.List<com.telvovio.telvovio_user.items.ItemFactor> offers = map.factorItems;
        assertTrue(offers.get(0).service.star > offers.get(1).service.star);
        assertEquals(offers.get(0).service.name, offer(map, 0).nameText.getText().toString());
        assertTrue(!first.equals(offers.get(0).service.name));
        map.serviceTypeButton.performClick();
        assertTrue(offers.get(0).amount <= offers.get(1).amount);

        // A wrong code shows the error text. WELCOME plus the user's id takes 50000 off
        // amount_without_discount: for example, 350000 becomes 300000 and is shown as 300,000 with
        // US grouping.
        map.discountCodeText.setText("NOPE");
        map.backButton.performClick();
        idleUntil("the wrong code", () -> "کد اشتباه است".equals(map.discountMessageText.getText().toString()));
        map.discountCodeText.setText("WELCOME" + Constant.itemUser.getId());
        map.backButton.performClick();
        int expected = Constant.itemServiceFactorSelect.amount_without_discount - 50000;
        idleUntil("the discount", () -> map.priceText.getText().toString().equals(java.text.NumberFormat.getNumberInstance(java.util.Locale.US).format(expected)));

        // The accepted map is stopped and restarted before the change is posted, so the proposed
        // change must reach the resumed activity.
        map.locateButton.performClick();
        mapScreen.pause().stop().restart().resume();
        String factor = Constant.itemServiceFactorSelect.id;
        int before = Constant.itemServiceFactorSelect.amount_without_discount;
        // Posting kind=update for the selected factor must show layoutChangeFactor with a higher
        // amount in changeFactor; cancelButton then keeps the earlier amount in
        // Constant.arrayList_service_factor_list_change.
        post("POST", "stub/servicer/change?factor=" + factor + "&kind=update", "", "");
        idleUntil("the proposed change", () -> map.layoutChangeFactor.getVisibility() == android.view.View.VISIBLE
                && map.changeFactor != null && map.changeFactor.amount_without_discount > before);
        map.cancelButton.performClick();
        idleUntil("the kept invoice", () -> Constant.arrayList_service_factor_list_change.amount_without_discount == before);

        // Destroying the map must disconnect apiClient and unregister both receivers.
        mapScreen.pause().stop().destroy();
        assertTrue(!map.apiClient.isConnected() && !registered(map.factorListReceiver) && !registered(map.factorAcceptAfterReceiver));
    }

    @Test
    public void anEmptyWalletIsRefusedAndTheGatewayComesBack() throws Exception {
        // This account's wallet payment fails into failDialog. With gatewayCheckBox checked, the
        // same button starts an ACTION_VIEW intent and sets Constant.pay.
        MapActivity map = openMap("09123000007");
        idleUntil("the address", () -> map.addressText.getText().length() > 0);
        map.filterPanel.performClick();
        idleUntil("the offers", () -> map.factorItems.size() == 2);
        map.locateButton.performClick();
        map.ratingButton.performClick();
        idleUntil("the refused wallet payment", () -> map.failDialog != null && map.failDialog.isShowing());

        map.gatewayCheckBox.setChecked(true);
        map.ratingButton.performClick();
        // Each getNextStartedActivity call takes the next recorded intent, so the second call
        // reads the gateway URL under Constant.SERVER_URL.
        assertEquals(Intent.ACTION_VIEW, shadowOf(map).getNextStartedActivity().getAction());
        idleUntil("the gateway payment", () -> Constant.pay);
        assertTrue(shadowOf(map).getNextStartedActivity().getDataString().startsWith(Constant.SERVER_URL + "gateway/pay/"));
        // A new map opened from the return link must show successDialog at once and clear
        // Constant.pay.
        MapActivity back = Robolectric.buildActivity(MapActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("telvovio://factor/success"))).setup().get();
        assertTrue(back.successDialog.isShowing());
        assertTrue(!Constant.pay);
    }

    @Test
    public void ratingNeedsAComment() throws Exception {
        MapActivity map = openMap("09123000004");
        idleUntil("the address", () -> map.addressText.getText().length() > 0);
        map.filterPanel.performClick();
        idleUntil("the offers", () -> map.factorItems.size() == 2);
        // showPaySuccess is called directly, so the rating dialog comes up without a payment;
        // submitting with no comment only shows a toast and keeps the dialog open.
        map.showPaySuccess();
        map.successDialog.findViewById(R.id.btn_ok_card).performClick();
        map.ratingDialog.findViewById(2131296369).performClick();
        assertEquals("لطفا توضیحات را وارد کنید", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(map.ratingDialog.isShowing());
    }

    @Test
    public void openRequestsAndPastServices() throws Exception {
        MapActivity map = openMap("09123000005");
        idleUntil("the address", () -> map.addressText.getText().length() > 0);
        map.filterPanel.performClick();
        idleUntil("the offers", () -> map.factorItems.size() == 2);

        // DraftActivity lists the open request with its offer count. Tapping it starts an intent
        // with show_factor_offers true, and destroying the screen unregisters factorReceiver.
        org.robolectric.android.controller.ActivityController<DraftActivity> draftScreen = Robolectric.buildActivity(DraftActivity.class).setup();
        DraftActivity drafts = draftScreen.get();
        idleUntil("the open request", () -> drafts.draftAdapter.getItemCount() == 1);
        app.list.RequestHolder request = (app.list.RequestHolder) drafts.draftList.findContainingViewHolder(row(drafts.draftList, 0));
        assertEquals("2 پیشنهاد", request.description.getText().toString());
        request.itemView.performClick();
        Intent offers = shadowOf(drafts).getNextStartedActivity();
        assertTrue(offers.getBooleanExtra("show_factor_offers", false));
        draftScreen.pause().stop().destroy();
        assertTrue(!registered(drafts.factorReceiver));

        // After the first offer is accepted, a fresh DraftActivity shows the request under the
        // servicer's name, and its row opens a MapActivity with expertNameText filled.
        map.locateButton.performClick();
        String factor = Constant.itemServiceFactorSelect.id;
        String servicer = Constant.itemServiceFactorSelect.service.name;
        DraftActivity accepted = Robolectric.buildActivity(DraftActivity.class).setup().get();
        idleUntil("the request in progress", () -> accepted.draftAdapter.getItemCount() == 1 && servicer.equals(
                ((app.list.RequestHolder) accepted.draftList.findContainingViewHolder(row(accepted.draftList, 0))).name.getText().toString()));
        row(accepted.draftList, 0).performClick();
        assertTrue(next(accepted, MapActivity.class).expertNameText.length() > 0);
        map.addressButton.performClick();
        map.ratingButton.performClick();
        idleUntil("the paid dialog", () -> map.successDialog != null && map.successDialog.isShowing());
        // The verify post is sent after payment; TransactionActivity then lists one past service,
        // dated to match 14dd/dd/dd.
        post("POST", "stub/servicer/verify?factor=" + factor, "", "");

        TransactionActivity history = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        idleUntil("the past service", () -> history.adapter.getItemCount() == 1);
        app.list.TransactionViewHolder past = (app.list.TransactionViewHolder) history.recyclerView.findContainingViewHolder(row(history.recyclerView, 0));
        assertTrue(past.dateText.getText().toString().matches("14\\d\\d/\\d\\d/\\d\\d"));
        app.list.IndexListAdapter parts = (app.list.IndexListAdapter) past.indexRecycler.getAdapter();
        ((app.list.ImageTwoTextHolder) past.indexRecycler.findContainingViewHolder(row(past.indexRecycler, 0))).image.performClick();
        assertTrue(parts.dialog.isShowing());
        assertTrue(((android.widget.ImageView) parts.dialog.findViewById(R.id.noti_img)).getDrawable() != null);
    }
}
