/*
 * Handles check-state changes on a MainActivity checkbox by rewriting product selection lists that
 * live as static fields of Constant. Each instance is built with a mode. Mode 0 and every other
 * mode call MainActivity's two removal methods in opposite roles. On a check, the listener appends
 * one ItemService and one matching ItemCount, both picked by activity.selectedService, then builds
 * an intent with action FACTOR_CHANGE_MAIN from the arrayList_service_salery_count_select list and
 * sends it through ActivityDispatcher. Every event reads selectedService, selectedAlt and the
 * suppress flags at that moment, so the activity must set them before the checkbox toggles.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.widget.CompoundButton;

import com.telvovio.telvovio_user.items.ItemCount;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.utils.Constant;

import helper.StringUtils;
import broadcast.ActivityDispatcher;

/**
 * Holds no state beyond the two fields set at construction. Every decision comes from
 * MainActivity's fields at the moment of the toggle, so one instance can handle repeated events as
 * long as the activity keeps selectedService and selectedAlt current between them.
 */
public final class FactorCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Only the value 0 picks the branch that adds entries with 222-prefixed ids and the acceptance
     * text. Every other int, including negatives, goes to the default branch with 333-prefixed
     * ids. For example, new FactorCheckListener(activity, 1) and new FactorCheckListener(activity,
     * -5) behave the same.
     */
    public final int mode;
    /**
     * Supplies both suppress flags, selectedService, selectedAlt and both removal methods. It is
     * dereferenced on every event, so a null activity fails with a NullPointerException on the
     * first toggle in either mode.
     */
    public final MainActivity activity;

    /**
     * Only stores its arguments and does not validate mode, which is why any non-zero value is
     * accepted and handled as the default branch.
     */
    public FactorCheckListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Each event runs these steps in order: test the mode's suppress flag; on an uncheck, call one
     * removal method and stop; on a check, call the other removal method, map selectedService to a
     * fixed id and text, append to both product lists, and broadcast. The method returns nothing;
     * all its effects land on MainActivity and on the static lists in Constant.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only 0 has its own case and the default label takes every other mode. The two branches
        // stay separate only because the mode-0 block ends with an explicit return.
        switch (mode) {
            case 0: {
                // While suppressListenerW is true, a mode-0 toggle returns before any removal,
                // append or broadcast, so the lists stay exactly as they were. The default branch
                // checks suppressListenerV instead, so each mode can be muted independently.
                if (activity.suppressListenerW) return;
                // An uncheck in mode 0 calls removeSecondFactorService. A check in the default
                // mode calls that same method before adding, so each mode's uncheck method is the
                // other mode's pre-add method.
                if (!isChecked) {
                    activity.removeSecondFactorService();
                    // This path sends no FACTOR_CHANGE_MAIN broadcast and does not touch the
                    // product lists directly; whatever changes happen on uncheck come from
                    // removeSecondFactorService alone.
                    return;
                }
                // Runs before the append below, so whatever removeFirstFactorService removes
                // cannot include the entry this call is about to add. It is also the method the
                // default mode calls on uncheck. It runs even when selectedService matches no case
                // below.
                activity.removeFirstFactorService();

                // The listed values are 1 to 4, 9 to 20 and 22 to 27, 22 in all. They map
                // one-to-one onto id suffixes 0001 to 0022, but not in case order. Any other value
                // (0, 5 to 8, 21, or anything above 27) matches nothing, so a check only performs
                // the removal above and sends no broadcast.
                switch (activity.selectedService) {
                    // Engine oil: entry id 2220001, and the salary-side ItemCount gets the key
                    // "1". Every case below follows this shape: build an ItemService, append it,
                    // append an ItemCount with the same id, build and send the broadcast, return.
                    case 1: {
                        // Arguments, in order: the id; the Persian text saying the customer
                        // accepts the service provider's choice of engine oil; four empty strings;
                        // two zeros; four more empty strings; selectedAlt and selectedService as
                        // read now; null. Because selectedService is passed through, this entry
                        // records 1.
                        ItemService itemService =
                                new ItemService(
                                        "2220001",
                                        "من برای روغن موتور سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        // Appends to a static list in Constant, so the entry outlives this
                        // listener and is visible to any code reading that list. No duplicate
                        // check is made here, so two checks with no removal between them would add
                        // 2220001 twice.
                        Constant.arrayList_service_product_select_factor.add(itemService);
                        // Reusing id 2220001 links this count to the ItemService just added. The
                        // second argument is Constant.countProduct as read at this moment, and the
                        // last two are 0.
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220001", Constant.countProduct, 0, 0));
                        // The ItemCount passed here is keyed by the service number "1", not by the
                        // entry id, and takes Constant.countSalery. It goes to createIntent
                        // together with arrayList_service_salery_count_select and the action
                        // string FACTOR_CHANGE_MAIN.
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("1", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        // Sent only after both list appends, so a receiver handling
                        // FACTOR_CHANGE_MAIN finds the new entries already in place.
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        // Returning here keeps control from reaching the remaining cases or the
                        // return that ends the mode-0 block.
                        return;
                    }
                    // Brake fluid: id 2220002, salary key "2". For cases 1 to 4 the id suffix
                    // matches the case number; most later cases break that pattern.
                    case 2: {
                        // The acceptance text names brake fluid. Apart from the id, the text and
                        // the salary key, every argument is identical to case 1.
                        ItemService itemService =
                                new ItemService(
                                        "2220002",
                                        "من برای روغن ترمز سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        // Appended before the count entry, the same order as every other case, so
                        // the two product lists each gain one item per check.
                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220002", Constant.countProduct, 0, 0));
                        // Example: if Constant.countSalery held 1, the ItemCount built here would
                        // be ("2", 1, 0, 0), and it would travel with
                        // arrayList_service_salery_count_select into createIntent.
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("2", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Hydraulic oil: id 2220003, salary key "3".
                    case 3: {
                        ItemService itemService =
                                new ItemService(
                                        "2220003",
                                        "من برای روغن هیدرولیک سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        // Same static list as in every case, so entries for different services
                        // build up side by side until a removal method clears them.
                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220003", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("3", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Gearbox oil: id 2220004, salary key "4". Services 5 to 8 have no case, so
                    // checking while one of them is selected still runs removeFirstFactorService
                    // but adds nothing and sends nothing.
                    case 4: {
                        ItemService itemService =
                                new ItemService(
                                        "2220004",
                                        "من برای روغن گیربکس سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220004", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("4", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Air filter: case 9 yields id 2220007, so from here on the suffix no longer
                    // follows the case number. Ids must be read from this table, not computed from
                    // selectedService.
                    case 9: {
                        ItemService itemService =
                                new ItemService(
                                        "2220007",
                                        "من برای فیلتر هوا سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220007", Constant.countProduct, 0, 0));
                        // The salary key is "9" while the product id ends in 0007, so the two
                        // lists use different keys for the same selection.
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("9", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Fuel filter: case 10, id 2220008, salary key "10".
                    case 10: {
                        ItemService itemService =
                                new ItemService(
                                        "2220008",
                                        "من برای صافی سوخت سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220008", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("10", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Cabin filter: case 11, id 2220005. Its suffix is lower than those of cases 9
                    // and 10, so the ids are not ordered by case.
                    case 11: {
                        ItemService itemService =
                                new ItemService(
                                        "2220005",
                                        "من برای فیلتر کابین سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220005", Constant.countProduct, 0, 0));
                        // Salary key "11", taken from the case number, not from the product id's
                        // suffix 0005.
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("11", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Oil filter: case 12, id 2220006, salary key "12".
                    case 12: {
                        ItemService itemService =
                                new ItemService(
                                        "2220006",
                                        "من برای فیلتر روغن سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220006", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("12", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Antifreeze: case 13, id 2220014, salary key "13".
                    case 13: {
                        ItemService itemService =
                                new ItemService(
                                        "2220014",
                                        "من برای ضدیخ سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220014", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("13", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Additives and solutions: case 14, id 2220010, salary key "14".
                    case 14: {
                        ItemService itemService =
                                new ItemService(
                                        "2220010",
                                        "من برای مکمل و محلول سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220010", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("14", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Washer fluid: case 15, id 2220012, salary key "15".
                    case 15: {
                        ItemService itemService =
                                new ItemService(
                                        "2220012",
                                        "من برای مایع و شیشه شور سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220012", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("15", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Grease: case 16, id 2220013, salary key "16".
                    case 16: {
                        ItemService itemService =
                                new ItemService(
                                        "2220013",
                                        "من برای گریس سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220013", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("16", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Tyre: case 17, id 2220019, salary key "17".
                    case 17: {
                        ItemService itemService =
                                new ItemService(
                                        "2220019",
                                        "من برای لاستیک سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220019", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("17", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Puncture repair supplies: case 18, id 2220018. This is one of the few cases
                    // past 4 where the suffix equals the case number.
                    case 18: {
                        ItemService itemService =
                                new ItemService(
                                        "2220018",
                                        "من برای لوازم پنچرگیری سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220018", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("18", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Brake pads: case 19, id 2220017, salary key "19".
                    case 19: {
                        ItemService itemService =
                                new ItemService(
                                        "2220017",
                                        "من برای لنت سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220017", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("19", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Balancing supplies: case 20, id 2220015. There is no case 21, so
                    // selectedService 21 goes through the removal and then leaves the switch
                    // silently.
                    case 20: {
                        ItemService itemService =
                                new ItemService(
                                        "2220015",
                                        "من برای لوازم بالانس سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220015", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("20", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Rim: case 22, id 2220022. The suffix again equals the case number.
                    case 22: {
                        ItemService itemService =
                                new ItemService(
                                        "2220022",
                                        "من برای رینگ سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220022", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("22", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Wiper blades: case 23, id 2220011, salary key "23".
                    case 23: {
                        ItemService itemService =
                                new ItemService(
                                        "2220011",
                                        "من برای تیغه و برف پاک کن سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220011", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("23", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Inner tube: case 24, id 2220021, salary key "24".
                    case 24: {
                        ItemService itemService =
                                new ItemService(
                                        "2220021",
                                        "من برای تویوپ سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220021", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("24", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Air freshener and deodoriser: case 25, id 2220009, salary key "25".
                    case 25: {
                        ItemService itemService =
                                new ItemService(
                                        "2220009",
                                        "من برای خوشبوکننده و بوگیر سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220009", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("25", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Hubcap: case 26, id 2220016, salary key "26".
                    case 26: {
                        ItemService itemService =
                                new ItemService(
                                        "2220016",
                                        "من برای قالپاق سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220016", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("26", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Tyre repair supplies: case 27, id 2220020. This is the last case and has no
                    // return of its own.
                    case 27: {
                        ItemService itemService =
                                new ItemService(
                                        "2220020",
                                        "من برای لوازم مرمت لاستیک سلیقه سرویسکار را می پذیرم.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("2220020", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("27", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        // Without a return after it, control leaves the inner switch and reaches
                        // the return that ends the mode-0 block.
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                    }
                }
                // Required: case 0 would otherwise fall through into the default label and run the
                // second branch as well, doing its removal and adding a 333-prefixed entry after
                // the 222-prefixed one. It is also reached when selectedService matches no case.
                return;
            }
            // Every mode other than 0 lands here. This branch mirrors the mode-0 logic with the
            // suppress flag and the two removal calls swapped.
            default: {
                // Uses suppressListenerV, not suppressListenerW. Muting one mode leaves the other
                // still active.
                if (activity.suppressListenerV) return;
                // An uncheck here calls removeFirstFactorService, which is the method a mode-0
                // check calls before adding.
                if (!isChecked) {
                    activity.removeFirstFactorService();
                    // As in mode 0, the uncheck path sends no broadcast and does not append.
                    return;
                }
                // Runs before the append, and even when selectedService has no case, so checking
                // with an unlisted service still triggers this removal.
                activity.removeSecondFactorService();

                // Same set of 22 service numbers as the mode-0 switch. Each maps to the same
                // suffix as there, with the prefix 333 instead of 222.
                switch (activity.selectedService) {
                    // Engine oil in this mode: id 3330001. The salary-side ItemCount still gets
                    // "1", the same key mode 0 sends, so both modes produce the same salary entry
                    // for a given service.
                    case 1: {
                        // The text is the Persian sentence saying the customer has already
                        // obtained the engine oil. The other arguments match the mode-0
                        // construction, including selectedAlt, selectedService and the trailing
                        // null.
                        ItemService itemService =
                                new ItemService(
                                        "3330001",
                                        "من روغن موتور را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        // Appends to the same static list that mode 0 uses. The 333 prefix is what
                        // tells these entries apart from the mode-0 ones in that list.
                        Constant.arrayList_service_product_select_factor.add(itemService);
                        // Paired with the ItemService above through id 3330001, with
                        // Constant.countProduct read now as its second argument.
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330001", Constant.countProduct, 0, 0));
                        // Built exactly as in mode 0 for service 1. Only the product entries
                        // differ between the modes, not the salary ItemCount.
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("1", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        // Broadcast after both appends, as in every case.
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        // Ends the method; without it control would fall into case 2 and add a
                        // second entry.
                        return;
                    }
                    // Brake fluid: id 3330002, salary key "2".
                    case 2: {
                        ItemService itemService =
                                new ItemService(
                                        "3330002",
                                        "من روغن ترمز را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330002", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("2", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Hydraulic oil: id 3330003, salary key "3".
                    case 3: {
                        ItemService itemService =
                                new ItemService(
                                        "3330003",
                                        "من روغن هیدرولیک را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330003", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("3", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Gearbox oil: id 3330004, salary key "4". Selecting services 5 to 8 leaves
                    // this switch without a match.
                    case 4: {
                        ItemService itemService =
                                new ItemService(
                                        "3330004",
                                        "من روغن گیربکس را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330004", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("4", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Air filter: case 9, id 3330007. The suffix matches the mode-0 id 2220007,
                    // not the case number.
                    case 9: {
                        ItemService itemService =
                                new ItemService(
                                        "3330007",
                                        "من فیلتر هوا را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330007", Constant.countProduct, 0, 0));
                        // Salary key "9", identical to mode 0's key for this service.
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("9", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Fuel filter: case 10, id 3330008, salary key "10".
                    case 10: {
                        ItemService itemService =
                                new ItemService(
                                        "3330008",
                                        "من صافی سوخت را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330008", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("10", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Cabin filter: case 11, id 3330005, salary key "11".
                    case 11: {
                        ItemService itemService =
                                new ItemService(
                                        "3330005",
                                        "من فیلتر کابین را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330005", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("11", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Oil filter: case 12, id 3330006, salary key "12".
                    case 12: {
                        ItemService itemService =
                                new ItemService(
                                        "3330006",
                                        "من فیلتر روغن را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330006", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("12", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Antifreeze: case 13, id 3330014, salary key "13".
                    case 13: {
                        ItemService itemService =
                                new ItemService(
                                        "3330014",
                                        "من ضدیخ را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330014", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("13", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Additives and solutions: case 14, id 3330010, salary key "14".
                    case 14: {
                        ItemService itemService =
                                new ItemService(
                                        "3330010",
                                        "من مکمل و محلول را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330010", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("14", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Washer fluid: case 15, id 3330012, salary key "15".
                    case 15: {
                        ItemService itemService =
                                new ItemService(
                                        "3330012",
                                        "من مایع و شیشه شور را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330012", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("15", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Grease: case 16, id 3330013, salary key "16".
                    case 16: {
                        ItemService itemService =
                                new ItemService(
                                        "3330013",
                                        "من گریس را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330013", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("16", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Tyre: case 17, id 3330019, salary key "17".
                    case 17: {
                        ItemService itemService =
                                new ItemService(
                                        "3330019",
                                        "من لاستیک را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330019", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("17", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Puncture repair supplies: case 18, id 3330018, salary key "18".
                    case 18: {
                        ItemService itemService =
                                new ItemService(
                                        "3330018",
                                        "من لوازم پنچرگیری را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330018", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("18", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Brake pads: case 19, id 3330017, salary key "19".
                    case 19: {
                        ItemService itemService =
                                new ItemService(
                                        "3330017",
                                        "من لنت را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330017", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("19", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Balancing supplies: case 20, id 3330015. Case 21 is absent here too.
                    case 20: {
                        ItemService itemService =
                                new ItemService(
                                        "3330015",
                                        "من لوازم بالانس را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330015", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("20", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Rim: case 22, id 3330022, salary key "22".
                    case 22: {
                        ItemService itemService =
                                new ItemService(
                                        "3330022",
                                        "من رینگ را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330022", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("22", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Wiper blades: case 23, id 3330011, salary key "23".
                    case 23: {
                        ItemService itemService =
                                new ItemService(
                                        "3330011",
                                        "من تیغه و برف پاک کن را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330011", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("23", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Inner tube: case 24, id 3330021, salary key "24".
                    case 24: {
                        ItemService itemService =
                                new ItemService(
                                        "3330021",
                                        "من تویوپ را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330021", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("24", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Air freshener and deodoriser: case 25, id 3330009, salary key "25".
                    case 25: {
                        ItemService itemService =
                                new ItemService(
                                        "3330009",
                                        "من خوشبوکننده و بوگیر را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330009", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("25", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Hubcap: case 26, id 3330016, salary key "26".
                    case 26: {
                        ItemService itemService =
                                new ItemService(
                                        "3330016",
                                        "من قالپاق را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330016", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("26", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                        return;
                    }
                    // Tyre repair supplies: case 27, id 3330020. With no return, control falls out
                    // of both switches to the end of the method.
                    case 27: {
                        ItemService itemService =
                                new ItemService(
                                        "3330020",
                                        "من لوازم مرمت لاستیک را قبلا تهیه کرده ام.",
                                        "",
                                        "",
                                        "",
                                        0,
                                        0,
                                        "",
                                        "",
                                        "",
                                        "",
                                        activity.selectedAlt,
                                        activity.selectedService,
                                        null);

                        Constant.arrayList_service_product_select_factor.add(itemService);
                        Constant.arrayList_service_product_count_select.add(new ItemCount("3330020", Constant.countProduct, 0, 0));
                        Intent intent = StringUtils.createIntent(Constant.arrayList_service_salery_count_select, new ItemCount("27", Constant.countSalery, 0, 0), "FACTOR_CHANGE_MAIN");
                        // Last statement on this path. Nothing follows the switches, so there is
                        // no trailing return and no further effect after the broadcast.
                        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
                    }
                }
            }
        }
    }
}
