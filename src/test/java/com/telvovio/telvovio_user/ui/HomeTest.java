/*
 * Drives MainActivity's home screen under Robolectric. It opens product categories from the menu
 * rows and adds products while watching the cart badge, then follows the cart and kilometer
 * dialogs that lead to the map. It also covers text, brand and own-car searches, the exclusive
 * choice boxes, tyre wheel positions, the guides dialog, product ratings and pictures, the invite
 * QR code and the socket service. Each test logs in its own mobile with openMain and then taps
 * MainActivity's fields directly. Constant's lists are static, so they keep their contents from
 * one test to the next in a run unless a test clears them.
 */
package com.telvovio.telvovio_user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.telvovio.telvovio_user.AppTest;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.list.DetailViewHolder;

/** J5 to J7, J19 to J22: the home screen's categories and products, and the cart up to the map, the guides, a product's rating and pictures. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Test
    public void browseACategoryAndOrderItsProducts() throws Exception {
        MainActivity main = openMain("09122000001");
        main.menuRowV.performClick();
        // menuRowV is expected to load two products of service category 11.
        idleUntil("the cabin filters", () -> main.serviceItems.size() == 2);
        assertEquals(11, ((ItemService) main.serviceItems.get(0)).getService_cat_id());

        // Each row's holder is found from its view; tapping a header adds that product to the
        // selection the badge counts.
        DetailViewHolder first = (DetailViewHolder) main.serviceList.findContainingViewHolder(row(main.serviceList, 0));
        first.headerLayout.performClick();
        ((DetailViewHolder) main.serviceList.findContainingViewHolder(row(main.serviceList, 1))).headerLayout.performClick();
        idleUntil("the badge", () -> "2".equals(main.titleTextQ0.getText().toString()));
        assertEquals(2, Constant.arrayList_service_product_count_select.size());

        main.rowZRelative.performClick();
        Dialog cart = ShadowDialog.getLatestDialog();
        cart.findViewById(com.telvovio.telvovio_user.R.id.btn_submit).performClick();
        Dialog kilometer = main.kilometerDialog;
        // The first tap with the kilometer field empty must leave the dialog open; after 130000 is
        // typed, the same button stores it in Constant.kilometer and starts MapActivity.
        kilometer.findViewById(2131296369).performClick();
        assertTrue(kilometer.isShowing());
        ((EditText) kilometer.findViewById(2131296449)).setText("130000");
        kilometer.findViewById(2131296369).performClick();
        assertEquals(130000, Constant.kilometer);
        assertEquals(MapActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A second MainActivity checks that four default services are listed and that destroying
        // it leaves neither of its receivers registered.
        org.robolectric.android.controller.ActivityController<MainActivity> again = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(4, Constant.arrayList_service_default.size());
        again.pause().stop().destroy();
        assertFalse(registered(again.get().updateReceiver) || registered(again.get().remindReceiver));
        settle();
    }

    @Test
    public void searchByTextAndForMyCar() throws Exception {
        // Empties the static brand list so the brand dialog does not start from brands left by an
        // earlier test.
        Constant.arrayList_brand.clear();
        MainActivity main = openMain("09122000002");
        main.menuRowW.performClick();
        idleUntil("the category", () -> main.serviceItems.size() == 2);

        // The text search reads kilometerInput and starts on titleTextL0; a query with no match
        // later shows rowC.
        main.kilometerInput.setText("ممتاز");
        main.titleTextL0.performClick();
        idleUntil("the search", () -> main.serviceItems.size() == 1);
        assertTrue(((ItemService) main.serviceItems.get(0)).getName().contains("ممتاز"));

        main.rowY.performClick();
        androidx.recyclerview.widget.RecyclerView brands = main.dialogY.findViewById(com.telvovio.telvovio_user.R.id.rv);
        ((EditText) main.dialogY.findViewById(com.telvovio.telvovio_user.R.id.search)).setText("iran");
        assertEquals(1, brands.getAdapter().getItemCount());
        row(brands, 0).performClick();
        idleUntil("the brand's products", () -> main.serviceItems.size() == 1
                && ((ItemService) main.serviceItems.get(0)).getName().contains("ایرانول"));

        // With the field empty, titleTextN0 searches for products matching the user's car.
        main.kilometerInput.setText("");
        main.titleTextN0.performClick();
        idleUntil("products for the user's car", () -> main.serviceItems.size() == 1
                && ((ItemService) main.serviceItems.get(0)).getName().contains("استاندارد"));

        main.kilometerInput.setText("ناموجود");
        main.titleTextL0.performClick();
        idleUntil("no result", () -> main.rowC.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void theWhoChoosesBoxesSwapTheirItemsAndTheBadgeFollows() throws Exception {
        MainActivity main = openMain("09122000005");
        main.menuRowW.performClick();
        idleUntil("the oil filters", () -> main.serviceItems.size() == 2);
        // cart is the static selection list itself, so its size follows each box change at once.
        java.util.List<ItemService> cart = Constant.arrayList_service_product_select_factor;
        main.factorCheckSecond.setChecked(true);
        assertEquals(1, cart.size());
        assertTrue(cart.get(0).getId().startsWith("222"));
        idleUntil("the badge", () -> "1".equals(main.titleTextQ0.getText().toString()));

        // The boxes exclude each other: checking the first replaces the second's product (id
        // starting 222) with its own (id starting 333) and unchecks the second; unchecking the
        // first then empties the list and the badge reads 0.
        main.factorCheckFirst.setChecked(true);
        assertEquals(1, cart.size());
        assertTrue(cart.get(0).getId().startsWith("333"));
        assertFalse(main.factorCheckSecond.isChecked());
        main.factorCheckFirst.setChecked(false);
        assertEquals(0, cart.size());
        idleUntil("the empty badge", () -> "0".equals(main.titleTextQ0.getText().toString()));
    }

    @Test
    public void aTyreServiceTakesItsWheelPositions() throws Exception {
        MainActivity main = openMain("09122000007");
        main.menuRowQ.performClick();
        // menuRowQ selects service 17 and shows factorRow.
        assertEquals(17, main.selectedService);
        assertEquals(android.view.View.VISIBLE, main.factorRow.getVisibility());
        // Tapping factorRowF counts one product, and confirming in renewalDialog records one
        // change at place 1.
        main.factorRowF.performClick();
        assertEquals(1, Constant.countProduct);
        main.renewalDialog.findViewById(2131296368).performClick();
        assertEquals(1, Constant.arrayList_check_change.size());
        assertEquals(1, Constant.arrayList_check_change.get(0).getPlace());
        // factorRowG is chosen, confirmed and tapped again, which must leave only the place 1
        // entry; a second tap on factorRowF then clears both the count and the list.
        main.factorRowG.performClick();
        main.renewalDialog.findViewById(2131296368).performClick();
        main.factorRowG.performClick();
        assertEquals(1, Constant.arrayList_check_change.size());
        assertEquals(1, Constant.arrayList_check_change.get(0).getPlace());
        main.factorRowF.performClick();
        assertEquals(0, Constant.countProduct);
        assertTrue(Constant.arrayList_check_change.isEmpty());
    }

    @Test
    public void guidesRatingAndPictures() throws Exception {
        MainActivity main = openMain("09122000004");
        main.rowS.performClick();
        idleUntil("the guides", () -> main.profileDialog != null && main.profileDialog.isShowing());
        // The guides dialog must list two guides, and the next numeric id closes it.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) main.profileDialog.findViewById(2131296887)).getAdapter().getItemCount());
        main.profileDialog.findViewById(2131296533).performClick();
        assertFalse(main.profileDialog.isShowing());

        main.menuRowW.performClick();
        idleUntil("the products", () -> main.serviceItems.size() == 2);
        DetailViewHolder first = (DetailViewHolder) main.serviceList.findContainingViewHolder(row(main.serviceList, 0));
        ItemService product = (ItemService) main.serviceItems.get(0);
        first.ratingBar.setRating(4);
        first.ratingPanel.performClick();
        idleUntil("the rating", () -> "امتیاز شما ثبت شد".equals(ShadowToast.getTextOfLatestToast()));
        // STUB records ratings by the product's numeric id, so getId must parse as an int; one
        // rating of 4 gives [4.0].
        assertEquals(java.util.List.of(4.0), STUB.ratings(Integer.parseInt(product.getId())));

        // image2 opens ShowPictureActivity with the product's first image in the url extra, and
        // its close button finishes it.
        first.image2.performClick();
        android.content.Intent picture = shadowOf(main).getNextStartedActivity();
        assertEquals(product.getArrayListImage().get(0), picture.getStringExtra("url"));
        ShowPictureActivity shown = org.robolectric.Robolectric.buildActivity(ShowPictureActivity.class, picture).setup().get();
        shown.closeButton.performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void inviteCodeAsQr() throws Exception {
        MainActivity main = openMain("09122000006");
        main.imageZ0.performClick();
        // After imageZ0 is tapped the dialog's QR image holds a drawable, and btn_pay puts the
        // user's referral code on the clipboard.
        assertTrue(((android.widget.ImageView) main.renewDialog.findViewById(com.telvovio.telvovio_user.R.id.qr_image)).getDrawable() != null);
        main.renewDialog.findViewById(com.telvovio.telvovio_user.R.id.btn_pay).performClick();
        assertEquals(Constant.itemUser.getReferral_code(), ((android.content.ClipboardManager) main.getSystemService("clipboard"))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theServiceConnectsTheSocket() throws Exception {
        MainActivity main = openMain("09122000003");
        // Robolectric only records a started service, so the test creates MainService from that
        // intent and waits for its socket to connect and Constant.authenticated to be set.
        android.content.Intent started = shadowOf(main).getNextStartedService();
        assertEquals(com.telvovio.telvovio_user.service.MainService.class.getName(), started.getComponent().getClassName());
        org.robolectric.Robolectric.buildService(com.telvovio.telvovio_user.service.MainService.class, started).create();
        idleUntil("the socket", () -> com.telvovio.telvovio_user.service.MainService.socket.connected() && Constant.authenticated);
        main.launchDialog.findViewById(2131296369).performClick();
        assertFalse(main.launchDialog.isShowing());
    }
}
