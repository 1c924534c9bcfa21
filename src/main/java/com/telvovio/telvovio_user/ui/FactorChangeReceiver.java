/*
 * Handles a broadcast by loading the shared change factor from Constant into MapActivity. The
 * factor becomes both the selected change factor and the activity's changeFactor, and the
 * change-factor list is rebuilt over its index rows. Four amount fields are filled, and the change
 * panel is shown.
 */
package com.telvovio.telvovio_user.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.list.IdleListener;
import app.list.FactorIndexAdapter;

import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.utils.Constant;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Follows the same steps as mode 0 of MapActivityReceiver, but rows report through
 * IdleListener(9). The change panel is made visible on every broadcast.
 */
public final class FactorChangeReceiver extends BroadcastReceiver {
  public static final int defaultIndex = 0;

  public final MapActivity activity;

  public FactorChangeReceiver(MapActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // After these assignments, Constant.itemServiceFactorSelectChange and activity.changeFactor
    // refer to the same ItemFactor object, so a change made through one is seen through the other.
    Constant.itemServiceFactorSelectChange = Constant.arrayList_service_factor_list_change;
    ItemFactor factor = Constant.arrayList_service_factor_list_change;
    activity.changeFactor = factor;
    // A fresh adapter is built on every broadcast and attached before refresh is called, so the
    // list follows the factor just received rather than an earlier one.
    FactorIndexAdapter adapter = new FactorIndexAdapter(factor.index, new IdleListener(9));
    activity.changeFactorAdapter = adapter;
    activity.rvChangeFactor.setAdapter(adapter);
    activity.changeFactorAdapter.refresh();

    // All four fields show the same value: amount_without_discount with US grouping, so 1250000 is
    // shown as 1,250,000 with Latin digits whatever the device locale.
    activity.txtChangeAmount.setText(NumberFormat.getNumberInstance(Locale.US).format(activity.changeFactor.amount_without_discount));
    activity.txtChangeTotal.setText(NumberFormat.getNumberInstance(Locale.US).format(activity.changeFactor.amount_without_discount));
    activity.txtChangePayable.setText(NumberFormat.getNumberInstance(Locale.US).format(activity.changeFactor.amount_without_discount));
    activity.txtChangeSum.setText(NumberFormat.getNumberInstance(Locale.US).format(activity.changeFactor.amount_without_discount));
    activity.layoutChangeFactor.setVisibility(View.VISIBLE);
  }
}
