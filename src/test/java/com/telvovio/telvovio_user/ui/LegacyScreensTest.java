/*
 * Tests the step-by-step service screens, each chain started at its first screen after openMain
 * logs a user in. Before a chain starts, the test sets Constant.itemDefaultSelect to that chain's
 * service group, then walks its categories, product cards and pickers. select taps the container
 * of a SelectableHolder row. pick opens a picker dialog and taps the row whose ItemCar name
 * matches. opens checks which screen each of a set of rows starts.
 */
package com.telvovio.telvovio_user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.AppTest;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.list.SelectableHolder;

import static org.robolectric.Shadows.shadowOf;

/** J27: the other version's step-by-step screens, the first of each chain started as its intent starts it. */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest extends AppTest {

    @Test
    public void homeListsTheGroupsAndOpensMainOnTheFirst() throws Exception {
        openMain("09127000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil("the groups", () -> home.categoryAdapter.getItemCount() == 2);
        // Group row 1 is expected to answer only with a toast; row 0 opens MainActivity.
        row(home.recyclerView, 1).performClick();
        assertEquals("در حال آماده سازی...", ShadowToast.getTextOfLatestToast());
        row(home.recyclerView, 0).performClick();
        next(home, MainActivity.class);
    }

    @Test
    public void oilCategoriesThenTheirProductsOneAfterAnother() throws Exception {
        openMain("09127000002");
        Constant.itemDefaultSelect = new ItemService("1", "خدمات تعویض روغن", "", "", "", 1, 0, "", "", "", "");
        OilActivity oil = Robolectric.buildActivity(OilActivity.class).setup().get();
        idleUntil("the oil categories", () -> oil.adapter.getItemCount() == 4);
        // With nothing chosen, the menu tap is expected to give a toast.
        oil.layoutMenu.performClick();
        assertEquals("لطفا خدمات را انتخاب کنید.", ShadowToast.getTextOfLatestToast());
        // Selecting a row twice unselects it, so the selection list is empty again before rows 0
        // and 1 are chosen.
        select(oil.recyclerView, 0);
        select(oil.recyclerView, 0);
        assertTrue(Constant.arrayList_service_salery_count_select.isEmpty());
        select(oil.recyclerView, 0);
        select(oil.recyclerView, 1);
        oil.layoutMenu.performClick();

        OilProductCardActivity card = next(oil, OilProductCardActivity.class);
        // The card shows the products of one chosen category at a time: first a list whose first
        // product has id 101, then after layoutMenu one whose first product has id 103, along with
        // that category's title.
        idleUntil("the engine oils", () -> card.adapter.getItemCount() == 2 && "101".equals(Constant.arrayList_service_product.get(0).getId()));
        card.layoutMenu.performClick();
        idleUntil("the brake oils", () -> card.adapter.getItemCount() == 2 && "103".equals(Constant.arrayList_service_product.get(0).getId()));
        assertEquals("روغن ترمز", card.txt.getText().toString());

        // Past the last category, layoutMenu shows card.dialog while fine location is not granted;
        // once it is granted the same tap opens MapActivity.
        card.layoutMenu.performClick();
        assertTrue(card.dialog.isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        card.layoutMenu.performClick();
        next(card, MapActivity.class);
    }

    @Test
    public void filterAndConsumableCategoriesLeadToTheirProducts() throws Exception {
        openMain("09127000005");
        Constant.itemDefaultSelect = new ItemService("2", "خدمات فیلتر و صافی", "", "", "", 1, 0, "", "", "", "");
        SafiActivity filters = Robolectric.buildActivity(SafiActivity.class).setup().get();
        idleUntil("the filter categories", () -> filters.adapter.getItemCount() == 4);
        select(filters.recyclerView, 0);
        filters.layoutMenu.performClick();
        SafiProductCardActivity filterCard = next(filters, SafiProductCardActivity.class);
        idleUntil("the air filters", () -> filterCard.adapter.getItemCount() == 2
                && "109".equals(Constant.arrayList_service_product.get(0).getId()));

        Constant.itemDefaultSelect = new ItemService("3", "فروش لوازم مصرفی", "", "", "", 1, 0, "", "", "", "");
        // The category selection is static and still holds the filter category chosen above, so it
        // is cleared before the consumables screen.
        Constant.arrayList_service_cat_select.clear();
        MasrafiActivity consumables = Robolectric.buildActivity(MasrafiActivity.class).setup().get();
        idleUntil("the consumable categories", () -> consumables.mAdapter.getItemCount() == 6);
        // Consumable row 1 leads, through ll_g, to a card whose first product has id 119.
        select(consumables.rv_category, 1);
        consumables.ll_g.performClick();
        MasrafiProductCardActivity consumableCard = next(consumables, MasrafiProductCardActivity.class);
        idleUntil("the additives", () -> consumableCard.mAdapter.getItemCount() == 2
                && "119".equals(Constant.arrayList_service_product.get(0).getId()));
    }

    @Test
    public void tyresFoundBySizeWidthAndRim() throws Exception {
        openMain("09127000003");
        Constant.itemDefaultSelect = new ItemService("4", "خدمات چرخ و لاستیک", "", "", "", 1, 0, "", "", "", "");
        CharkhActivity wheels = Robolectric.buildActivity(CharkhActivity.class).setup().get();
        idleUntil("the wheel categories", () -> wheels.productAdapter.getItemCount() == 8);
        select(wheels.productList, 0);
        wheels.categoryLayout.performClick();
        CharkhLeftRightActivity positions = next(wheels, CharkhLeftRightActivity.class);
        assertEquals("لاستیک", positions.titleText.getText().toString());
        // nextLayout is expected to set flagOne before the category tap moves on to the tyre list.
        positions.nextLayout.performClick();
        assertTrue(positions.flagOne);
        positions.categoryLayout.performClick();
        CharckProductCardActivity tyres = next(positions, CharckProductCardActivity.class);
        idleUntil("the tyres", () -> tyres.productAdapter.getItemCount() == 2);

        // Searching before any value is picked is expected only to give a toast.
        tyres.brandLayout.performClick();
        assertEquals("لطفا موارد را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        // settingsLayout must fill Constant.arrayList_service_size with two entries before the
        // three pickers are used.
        tyres.settingsLayout.performClick();
        idleUntil("the sizes", () -> Constant.arrayList_service_size.size() == 2);
        pick(tyres, tyres.addLayout, "185");
        pick(tyres, tyres.categoryLayout, "65");
        pick(tyres, tyres.serviceLayout, "15");
        tyres.brandLayout.performClick();
        // With 185, 65 and 15 picked, the search must keep one tyre, id 130, both in
        // Constant.arrayList_service_product_fagh and in the list.
        idleUntil("the matching tyre", () -> Constant.arrayList_service_product_fagh.size() == 1
                && tyres.productAdapter.getItemCount() == 1);
        assertEquals("130", Constant.arrayList_service_product_fagh.get(0).getId());

        // The result is unused; the call comes before findViewHolderForAdapterPosition, which
        // returns null for a position that has no bound holder.
        row(tyres.productList, 0);
        app.list.ServiceViewHolder tyre = (app.list.ServiceViewHolder) tyres.productList.findViewHolderForAdapterPosition(0);
        // Cleared so the tyre's entry is the first one in the static factor list.
        Constant.arrayList_service_product_select_factor.clear();
        // image adds one and imageSecond takes one away: two taps give 2, one removal gives 1, and
        // a second removal leaves a count of 0 and drops the entry. A new tap then adds it back at
        // 1.
        tyre.image.performClick();
        tyre.image.performClick();
        assertEquals(2, Constant.arrayList_service_product_select_factor.get(0).getChange());
        tyre.imageSecond.performClick();
        assertEquals(1, Constant.arrayList_service_product_select_factor.get(0).getChange());
        tyre.imageSecond.performClick();
        assertEquals("0 عدد", tyre.countText.getText().toString());
        assertTrue(Constant.arrayList_service_product_select_factor.isEmpty());
        tyre.image.performClick();
        assertEquals(1, Constant.arrayList_service_product_select_factor.get(0).getChange());
    }

    @Test
    public void helpRowsOpenTheirScreensAndTheCarSizeScreenOpens() throws Exception {
        openMain("09127000004");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        opens(help, help.firstRow, help.secondRow, help.thirdRow, help.fourthRow, help.fifthRow);
        CharckDetailsCarSizeActivity carSize = Robolectric.buildActivity(CharckDetailsCarSizeActivity.class).setup().get();
        // The car size rows are passed with layoutThird before layoutSecond, so here layoutThird
        // is the row expected to open MainActivity.
        opens(carSize, carSize.layoutFirst, carSize.layoutThird, carSize.layoutSecond, carSize.layoutFourth, carSize.layoutFifth);
    }

    /** Each row opens, in order, the profile, home, history, wallet and notifications. */
    private static void opens(android.app.Activity screen, android.view.View... rows) {
        // Rows are matched to screens by position, so at most five rows may be passed.
        Class<?>[] screens = {ProfileActivity.class, MainActivity.class, TransactionActivity.class, WalletActivity.class, NotifActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * The holder at the position must be a SelectableHolder, or the cast throws a
     * ClassCastException.
     */
    private static void select(RecyclerView list, int position) {
        row(list, position);
        ((SelectableHolder) list.findViewHolderForAdapterPosition(position)).container.performClick();
    }

    /** Opens a picker and taps the row with the given value. */
    private static void pick(CharckProductCardActivity tyres, android.view.View picker, String value) {
        picker.performClick();
        RecyclerView rows = tyres.productDialog.findViewById(com.telvovio.telvovio_user.R.id.list_dialog);
        // The picker rows come from the adapter's items, each cast to ItemCar and compared by
        // exact name; the first match is tapped.
        java.util.List<?> items = ((app.list.ViewTypeAdapter) rows.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (((com.telvovio.telvovio_user.items.ItemCar) items.get(i)).getName().equals(value)) {
                row(rows, i).performClick();
                return;
            }
        }
        // No matching row fails the test, for example with "no 185".
        throw new AssertionError("no " + value);
    }
}
