/*
 * Runs one of several MapActivity updates, chosen by the mode fixed at construction. Mode 0 loads
 * the shared change factor into the change panel. Mode 1 takes the received factor list and
 * switches the screen to either the comparison layout or the payment layout. Mode 2 shows the
 * no-factor layout when the check extra is "false". Modes 3 and 4 post work to the main thread
 * through TaskRunnable, and any other mode submits a payment of type "naghd". Every mode works on
 * public MapActivity fields and static data in Constant.
 */
package com.telvovio.telvovio_user.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import app.list.FactorIndexAdapter;
import app.wrapper.TaskRunnable;

import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class MapActivityReceiver extends BroadcastReceiver {
    public final MapActivity activity;
    /**
     * Set once per receiver. Any value other than 0 to 4 falls into the default branch, so one
     * class serves several registrations, each with its own mode.
     */
    public final int mode;

    public MapActivityReceiver(MapActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0: {
                Constant.itemServiceFactorSelectChange = Constant.arrayList_service_factor_list_change;
                ItemFactor factor = Constant.arrayList_service_factor_list_change;
                activity.changeFactor = factor;
                // Same steps as the standalone change receivers, except that rows report to a new
                // FactorIndexListener.
                FactorIndexAdapter adapter = new FactorIndexAdapter(factor.index, new FactorIndexListener());
                activity.changeFactorAdapter = adapter;
                activity.rvChangeFactor.setAdapter(adapter);
                activity.changeFactorAdapter.refresh();
                activity.txtChangeAmount.setText(NumberFormat.getNumberInstance(Locale.US).format(activity.changeFactor.amount_without_discount));
                activity.txtChangeTotal.setText(NumberFormat.getNumberInstance(Locale.US).format(activity.changeFactor.amount_without_discount));
                activity.txtChangePayable.setText(NumberFormat.getNumberInstance(Locale.US).format(activity.changeFactor.amount_without_discount));
                activity.txtChangeSum.setText(NumberFormat.getNumberInstance(Locale.US).format(activity.changeFactor.amount_without_discount));
                activity.layoutChangeFactor.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                // The timer is set to null after cancel, so later code that checks countdownTimer
                // sees it as gone, and a repeated broadcast does not cancel it again.
                activity.factorListReceived = true;
                if (activity.countdownTimer != null) {
                    activity.countdownTimer.cancel();
                    activity.countdownTimer = null;
                }
                // An empty list from the server replaces the waiting layout with the no-factor
                // layout and leaves factorItems unchanged.
                if (Constant.arrayList_service_factor_list.isEmpty()) {
                    activity.layoutWaiting.setVisibility(View.GONE);
                    activity.layoutNoFactor.setVisibility(View.VISIBLE);
                } else {
                    // addAll appends, so factors left in factorItems from an earlier broadcast
                    // stay in the list and are counted by the loop below as well.
                    activity.factorItems.addAll(Constant.arrayList_service_factor_list);
                    // allIncreaseAfter starts true and drops to false at the first factor with no
                    // change_after row equal to 1. anyIncreaseAfter becomes true at the first
                    // factor that has such a row.
                    boolean allIncreaseAfter = true;
                    boolean anyIncreaseAfter = false;

                    ArrayList<ItemFactor> sub = activity.factorItems;
                    for (int i = 0; i < sub.size() ; i++) {
                        ItemFactor factor = sub.get(i);
                        boolean factorHasIncreaseAfter = false;
                        boolean factorHasDecreaseAfter = false;
                        // A null or empty index leaves both per-factor flags false, so that factor
                        // counts as having no change after.
                        if (factor.index != null && !factor.index.isEmpty()) {
                            for (ItemFactor.Index detail : factor.index) {
                                if (detail.change_after == 1) {
                                    factorHasIncreaseAfter = true;
                                }
                                // factorHasDecreaseAfter only feeds the log line below; it plays
                                // no part in choosing the layout.
                                if (detail.change_price_after == 1) {
                                    factorHasDecreaseAfter = true;
                                }
                            }
                        }


                        if (factorHasIncreaseAfter) {
                            anyIncreaseAfter = true;
                        } else {
                            allIncreaseAfter = false;
                        }


                        Log.d("FactorCheck", "فاکتور " + (i + 1) +
                                " -> تغییر جنس: " + factorHasIncreaseAfter +
                                ", تغییر قیمت: " + factorHasDecreaseAfter);
                    }

                    // comparison only when every factor allows a change after
                    boolean isComparison = "moghayeseh"
                            .equals(allIncreaseAfter && anyIncreaseAfter ? "moghayeseh" : "monagheseh");

                    // Example: with two factors, where the first has a row with change_after 1 and
                    // the second has none, anyIncreaseAfter is true and allIncreaseAfter is false,
                    // so isComparison is false. The payment branch then runs unless
                    // Constant.isKarshenas is set.
                    if (Constant.isKarshenas || isComparison) {
                        activity.layoutNoFactor.setVisibility(View.GONE);
                        activity.layoutRequest.setVisibility(View.GONE);
                        activity.layoutWaiting.setVisibility(View.GONE);
                        activity.layoutPayment.setVisibility(View.GONE);
                        activity.layoutCompare.setVisibility(View.VISIBLE);
                        activity.factorAdapter.notifyDataSetChanged();
                        // getWallet must hold a plain integer string, since parseInt throws
                        // NumberFormatException on anything else and nothing in this method
                        // catches it.
                        int walletBalance = Integer.parseInt(Constant.itemUser.getWallet());
                        activity.walletText.setText("موجودی کیف پول " + NumberFormat.getNumberInstance(Locale.US).format(walletBalance) + " تومان");
                        activity.showCompare();
                    } else {
                        int walletBalance = Integer.parseInt(Constant.itemUser.getWallet());
                        activity.walletText.setText("موجودی کیف پول " + NumberFormat.getNumberInstance(Locale.US).format(walletBalance) + " تومان");
                        activity.layoutRequest.setVisibility(View.GONE);
                        activity.layoutNoFactor.setVisibility(View.GONE);
                        activity.layoutWaiting.setVisibility(View.GONE);
                        activity.layoutPayment.setVisibility(View.VISIBLE);
                        // The payment layout always starts on the first factor in factorItems.
                        activity.selectedFactorPosition = 0;
                        activity.showPayment();
                    }
                }
                break;
            }
            case 2: {
                // Only the exact string "false" changes the layout; any other value leaves the
                // waiting screen as it is.
                if (intent.getStringExtra("check").equals("false")) {
                    activity.layoutWaiting.setVisibility(View.GONE);
                    activity.layoutNoFactor.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3: {
                // Work is skipped once the activity is finishing or destroyed, so no views of a
                // closed screen are touched.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // refreshCount rises on every broadcast, even while a refresh is running. A
                    // new TaskRunnable(19) is posted only when isRefreshing is false.
                    activity.refreshCount++;
                    if (!activity.isRefreshing) {
                        // post queues the task on the main thread's looper, so it runs after
                        // onReceive returns.
                        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 19));
                    }
                }
                break;
            }
            case 4: {
                try {
                    Methods.LogCat("Payment Status");

                    // The three selection lists are cleared before the activity check, so they are
                    // emptied even when the activity is already gone.
                    Constant.arrayList_service_product_select_factor.clear();
                    Constant.arrayList_service_salery_count_select.clear();
                    Constant.arrayList_service_product_count_select.clear();

                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 20));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    Methods.LogCat("Naghd");
                    // selectedType is stored on the activity before the call, so the field and the
                    // argument agree. The factor id is turned into a string by concatenating it
                    // with "".
                    activity.selectedType = "naghd";
                    activity.submitPayment(Constant.itemServiceFactorSelect.id + "", activity.edtPaymentNote.getText().toString(), activity.selectedType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
