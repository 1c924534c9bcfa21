/*
 * Handles MainActivity clicks, with an integer action code fixed at construction that picks the
 * handler. Code 0 builds the brand picker stored in dialogY, or starts a list load when no brands
 * are cached. Code 4 builds the factor dialog stored in dialogZ, and codes 1, 2, 3 and 5 are the
 * handlers this class attaches to those dialogs' views, so a dialog must be built before its
 * closing handlers run. Code 6 re-requests services over the socket, code 7 only shows a toast,
 * and codes 8, 9 and any other code toggle three selectable rows, updating Constant.countProduct
 * and Constant.countSalery.
 */
package com.telvovio.telvovio_user.ui;

import android.view.ViewGroup;
import app.list.ResultListener;
import app.list.IdleListener;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.BrandAdapter;
import app.list.MultiTypeAdapter;
import app.task.ListLoadTask;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomEditText;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.service.MainService;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.ToastHelper;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class MainActivityClickListener implements View.OnClickListener {

    public final MainActivity activity;
    /**
     * Selects the switch branch in onClick; any value outside 0 to 9 runs the default row toggle.
     */
    public final int action;

    public MainActivityClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    MainActivity act = activity;
                    int defaultMode = MainActivity.DEFAULT_VALUE;
                    // The picker is built only from brands already cached in
                    // Constant.arrayList_brand.
                    if (Constant.arrayList_brand.size() > 0) {
                        act.dialogY = new Dialog(act);
                        act.dialogY.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        act.dialogY.setCancelable(true);
                        act.dialogY.setContentView(R.layout.dialog_service_brand);
                        LinearLayout rootView = act.dialogY.findViewById(R.id.row_a);
                        RecyclerView my_recycler_view = act.dialogY.findViewById(R.id.rv);
                        CustomEditText myEditText = act.dialogY.findViewById(R.id.search);
                        // brands and allBrands each get their own copy, so changing the shown list
                        // leaves allBrands and Constant.arrayList_brand unchanged.
                        ArrayList arrayList = new ArrayList<>(Constant.arrayList_brand);
                        MainDialogDismissListener listener = new MainDialogDismissListener(act);
                        BrandAdapter adapter = new BrandAdapter();
                        adapter.context = act;
                        adapter.owner = listener;
                        adapter.brands = new ArrayList<>(arrayList);
                        adapter.allBrands = new ArrayList<>(arrayList);
                        // The search field's text watcher is given the adapter, so typing acts on
                        // this picker's lists.
                        myEditText.addTextChangedListener(new SearchTextWatcher(adapter, 0));
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
                        my_recycler_view.setNestedScrollingEnabled(true);
                        my_recycler_view.setLayoutManager(linearLayoutManager);
                        my_recycler_view.setItemAnimator(new DefaultItemAnimator());
                        my_recycler_view.setHasFixedSize(true);
                        my_recycler_view.setAdapter(adapter);
                        // Tapping the dialog's root view runs code 5, which dismisses dialogY.
                        rootView.setOnClickListener(new MainActivityClickListener(act, 5));
                        // A transparent window background leaves only the layout's own drawable
                        // visible.
                        act.dialogY.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Showing a dialog on a finishing or destroyed activity fails, so show()
                        // is skipped in that case, while the window setup below still runs.
                        if (!act.isFinishing() && !act.isDestroyed()) {
                            act.dialogY.show();
                        }
                        // Sets the window to full screen width, with a height that wraps its
                        // content.
                        act.dialogY.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        // Instead of opening the picker, this shows a toast and starts
                        // ListLoadTask type 1 with IdleListener 13; the empty String array is its
                        // whole argument list.
                        ToastHelper.show(act, "در حال لود برند منتظر بمانید...");
                        IdleListener callback = new IdleListener(13);
                        ListLoadTask loadTask = new ListLoadTask(1);
                        loadTask.listener = callback;
                        loadTask.execute(new String[0]);
                    }
                    break;
                }

            case 1:
                {
                    MainActivity act = activity;
                    int defaultMode = MainActivity.DEFAULT_VALUE;
                    // Clears all four selection lists, resets the counter text to "0" and hides
                    // rowZRelative. This undoes everything code 4 reads, and the factor dialog's
                    // image runs this code.
                    Constant.arrayList_service_cat_select.clear();
                    Constant.arrayList_service_product_select_factor.clear();
                    Constant.arrayList_service_salery_count_select.clear();
                    Constant.arrayList_service_product_count_select.clear();
                    act.titleTextQ0.setText("0");
                    act.rowZRelative.setVisibility(View.GONE);
                    // Refreshes the main service list so its rows no longer show as selected after
                    // the lists were emptied.
                    act.serviceAdapter.notifyDataSetChanged();
                    // dialogZ must already hold the dialog built by code 4.
                    act.dialogZ.dismiss();
                    break;
                }

            case 2:
                {
                    MainActivity act = activity;
                    int defaultMode = MainActivity.DEFAULT_VALUE;
                    // Submit button of the factor dialog: opens the kilometre prompt, then closes
                    // the factor dialog.
                    act.openAlertGetKilometer();
                    act.dialogZ.dismiss();
                    break;
                }

            case 3:
                // Cancel button of the factor dialog: only closes it and keeps all selections.
                activity.dialogZ.dismiss();
                break;

            case 4:
                {
                    MainActivity act = activity;
                    int defaultMode = MainActivity.DEFAULT_VALUE;
                    // A new dialog replaces any earlier one in dialogZ, so codes 1 to 3 always
                    // close the newest one.
                    act.dialogZ = new Dialog(act);
                    act.dialogZ.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    act.dialogZ.setCancelable(true);
                    act.dialogZ.setContentView(R.layout.dialog_factor);

                    // For each selected product, finds the category whose parsed id equals its
                    // service_cat_id and adds it once. For example, products with category ids 3,
                    // 3 and 5 add categories 3 and 5. The contains check also stops repeats across
                    // reopenings, since this list is only emptied by code 1. A category id that is
                    // not numeric makes parseInt throw NumberFormatException out of onClick.
                    for (int i = 0; i < Constant.arrayList_service_product_select_factor.size(); i++) {
                        Methods.LogCat("Select ..." + Constant.arrayList_service_product_select_factor.get(i).getService_cat_id());
                        for (ItemService item : Constant.arrayList_service_cat) {
                            if (Integer.parseInt(item.getId()) == Constant.arrayList_service_product_select_factor.get(i).getService_cat_id()) {
                                if (!Constant.arrayList_service_cat_select.contains(item)) {
                                    Constant.arrayList_service_cat_select.add(item);
                                    Methods.LogCat("Select ...");
                                }
                                // Stops at the first matching category for this product.
                                break;
                            }
                        }
                    }

                    RecyclerView rv_service = act.dialogZ.findViewById(R.id.rv_service);
                    RecyclerView rv_service_cat = act.dialogZ.findViewById(R.id.rv_service_cat);
                    AppCompatButton btn_cancel = act.dialogZ.findViewById(R.id.btn_cancel);
                    AppCompatButton btn_submit = act.dialogZ.findViewById(R.id.btn_submit);
                    ImageView imageView = act.dialogZ.findViewById(R.id.image);
                    // The image in the factor dialog runs code 1, which clears every selection.
                    imageView.setOnClickListener(new MainActivityClickListener(act, 1));
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
                    // Nested scrolling is turned off on both lists.
                    rv_service.setNestedScrollingEnabled(false);
                    rv_service.setLayoutManager(linearLayoutManager);
                    rv_service.setItemAnimator(new DefaultItemAnimator());
                    rv_service.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(act);
                    rv_service_cat.setNestedScrollingEnabled(false);
                    rv_service_cat.setLayoutManager(linearLayoutManager2);
                    rv_service_cat.setItemAnimator(new DefaultItemAnimator());
                    rv_service_cat.setHasFixedSize(true);

                    // the holder lets the click callback reach the adapter that is created after it
                    MultiTypeAdapter[] adapterHolder = new MultiTypeAdapter[1];
                    // Both adapters are handed the live Constant lists, not copies, so later
                    // changes to those lists are what they display, unlike the brand picker's
                    // copies.
                    ArrayList<ItemService> serviceProductList = Constant.arrayList_service_product_select_factor;
                    ResultListener listener_other = new ResultListener(28, act, adapterHolder);
                    MultiTypeAdapter adapter_other = new MultiTypeAdapter(2);
                    adapter_other.listener = listener_other;
                    adapter_other.items = serviceProductList;

                    // The holder is filled right after the adapter exists, before any row can be
                    // clicked, so ResultListener 28 can reach this adapter.
                    adapterHolder[0] = adapter_other;
                    ArrayList<ItemService> serviceCatList = Constant.arrayList_service_cat_select;
                    IdleListener listener_main = new IdleListener(6);
                    MultiTypeAdapter adapter_main = new MultiTypeAdapter(1);
                    adapter_main.listener = listener_main;
                    adapter_main.items = serviceCatList;
                    rv_service.setAdapter(adapterHolder[0]);
                    rv_service_cat.setAdapter(adapter_main);

                    // Submit runs code 2 and cancel runs code 3; both close dialogZ.
                    btn_submit.setOnClickListener(new MainActivityClickListener(act, 2));
                    btn_cancel.setOnClickListener(new MainActivityClickListener(act, 3));
                    act.dialogZ.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    act.dialogZ.show();
                    act.dialogZ.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    break;
                }

            case 5:
                // Closes the brand picker built by code 0.
                activity.dialogY.dismiss();
                break;

            case 6:
                {
                    MainActivity act = activity;
                    int defaultMode = MainActivity.DEFAULT_VALUE;
                    // Asks the server again for services over the socket, then closes the launch
                    // dialog.
                    MainService.socket.emit("getServices");
                    act.launchDialog.dismiss();
                    break;
                }

            case 7:
                {
                    MainActivity act = activity;
                    int defaultMode = MainActivity.DEFAULT_VALUE;
                    // Shows a fixed toast and changes no state.
                    ToastHelper.show(act, "انتخاب این سرویس در حال حاضر امکان پذیر نیست");
                    break;
                }

            case 8:
                {
                    MainActivity act = activity;
                    // Toggles selection place 1, shown by factorRowF and flag D; codes 9, default
                    // and PermissionDialogClickListener code 0 handle places 2 to 4 the same way.
                    // Deselecting lowers countProduct and countSalery by 1, and selecting raises
                    // them by 1. When selectedService is 19, place 1 is paired with place 2, which
                    // follows its state.
                    if (act.isLoggedFlagD) {
                        Constant.countProduct--;
                        Constant.countSalery--;
                        act.isLoggedFlagD = false;
                        act.factorRowF.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_mi));
                        act.titleTextZ.setTextColor(ContextCompat.getColor(act, R.color.colorGreyDarkHard));
                        act.iconL.setImageResource(2131231019);
                        // For service 17, deselecting calls removeCheckByPlace with this row's
                        // place number, and selecting calls showRenewalDialog with it.
                        if (act.selectedService == 17) {
                            act.removeCheckByPlace(1);
                        }
                        // For service 19, flag E and its row are cleared too, but the counts drop
                        // by only 1.
                        if (act.selectedService == 19) {
                            act.factorRowH.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_mi));
                            act.titleTextB1.setTextColor(ContextCompat.getColor(act, R.color.colorGreyDarkHard));
                            act.iconI.setImageResource(2131231022);
                            act.isLoggedFlagE = false;
                        }
                    } else {
                        act.isLoggedFlagD = true;
                        Constant.countProduct++;
                        Constant.countSalery++;
                        act.factorRowF.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_blue_mi));
                        act.titleTextZ.setTextColor(ContextCompat.getColor(act, R.color.colorWhite));
                        act.iconL.setImageResource(2131231018);
                        if (act.selectedService == 17) {
                            act.showRenewalDialog(1);
                        }
                        if (act.selectedService == 19) {
                            act.factorRowH.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_blue_mi));
                            act.titleTextB1.setTextColor(ContextCompat.getColor(act, R.color.colorWhite));
                            act.iconI.setImageResource(2131231021);
                            act.isLoggedFlagE = true;
                            // Forces countProduct to 1, so the pair counts as one product. For
                            // example, from 0 and 0, selecting gives countProduct 1 and
                            // countSalery 1, and later deselecting place 2 brings both back to 0
                            // and clears place 1 as well.
                            Constant.countProduct = 1;
                        }
                    }
                    break;
                }

            case 9:
                {
                    MainActivity act = activity;
                    // Mirror of code 8 for place 2, shown by factorRowH and flag E; for service 19
                    // it is paired with place 1.
                    if (act.isLoggedFlagE) {
                        act.isLoggedFlagE = false;
                        Constant.countProduct--;
                        Constant.countSalery--;
                        act.factorRowH.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_mi));
                        act.titleTextB1.setTextColor(ContextCompat.getColor(act, R.color.colorGreyDarkHard));
                        act.iconI.setImageResource(2131231022);
                        if (act.selectedService == 17) {
                            act.removeCheckByPlace(2);
                        }
                        if (act.selectedService == 19) {
                            act.isLoggedFlagD = false;
                            act.factorRowF.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_mi));
                            act.titleTextZ.setTextColor(ContextCompat.getColor(act, R.color.colorGreyDarkHard));
                            act.iconL.setImageResource(2131231019);
                        }
                    } else {
                        act.isLoggedFlagE = true;
                        Constant.countProduct++;
                        Constant.countSalery++;
                        act.factorRowH.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_blue_mi));
                        act.titleTextB1.setTextColor(ContextCompat.getColor(act, R.color.colorWhite));
                        act.iconI.setImageResource(2131231021);
                        if (act.selectedService == 17) {
                            act.showRenewalDialog(2);
                        }
                        if (act.selectedService == 19) {
                            act.isLoggedFlagD = true;
                            act.factorRowF.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_blue_mi));
                            act.titleTextZ.setTextColor(ContextCompat.getColor(act, R.color.colorWhite));
                            act.iconL.setImageResource(2131231018);
                            Constant.countProduct = 1;
                        }
                    }
                    break;
                }

            default:
                {
                    MainActivity act = activity;
                    // Place 3, shown by factorRowG and flag F; for service 19 it is paired with
                    // place 4, which PermissionDialogClickListener code 0 toggles.
                    if (act.isLoggedFlagF) {
                        Constant.countProduct--;
                        Constant.countSalery--;
                        act.isLoggedFlagF = false;
                        act.factorRowG.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_mi));
                        act.titleTextA1.setTextColor(ContextCompat.getColor(act, R.color.colorGreyDarkHard));
                        act.iconK.setImageResource(2131231013);
                        if (act.selectedService == 17) {
                            act.removeCheckByPlace(3);
                        }
                        if (act.selectedService == 19) {
                            act.isLoggedFlagG = false;
                            act.factorRowI.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_mi));
                            act.titleTextC1.setTextColor(ContextCompat.getColor(act, R.color.colorGreyDarkHard));
                            act.iconJ.setImageResource(2131231015);
                        }
                    } else {
                        Constant.countProduct++;
                        Constant.countSalery++;
                        act.isLoggedFlagF = true;
                        act.factorRowG.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_blue_mi));
                        act.titleTextA1.setTextColor(ContextCompat.getColor(act, R.color.colorWhite));
                        act.iconK.setImageResource(2131231010);
                        if (act.selectedService == 17) {
                            act.showRenewalDialog(3);
                        }
                        if (act.selectedService == 19) {
                            act.isLoggedFlagG = true;
                            act.factorRowI.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_blue_mi));
                            act.titleTextC1.setTextColor(ContextCompat.getColor(act, R.color.colorWhite));
                            act.iconJ.setImageResource(2131231011);
                            // As in code 8, the paired selection counts as one product.
                            Constant.countProduct = 1;
                        }
                    }
                    break;
                }
        }
    }
}
