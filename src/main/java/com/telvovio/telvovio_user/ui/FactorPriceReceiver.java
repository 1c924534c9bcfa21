/*
 * Handles a broadcast by taking the shared change factor from Constant and making it MapActivity's
 * changeFactor. The change list adapter is rebuilt over the factor's index rows, and the amount
 * without discount is written into four text fields.
 */
package com.telvovio.telvovio_user.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.list.IdleListener;
import app.list.FactorIndexAdapter;

import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.utils.Constant;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Works like FactorChangeReceiver but uses IdleListener(10). It never sets
 * layoutChangeFactor visible, so the panel only shows if it was already shown.
 */
public final class FactorPriceReceiver extends BroadcastReceiver {
  public static final int defaultIndex = 0;

  public final MapActivity activity;

  public FactorPriceReceiver(MapActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // The same ItemFactor object ends up in Constant.itemServiceFactorSelectChange, the local
    // factor and activity.changeFactor; no copy is made.
    Constant.itemServiceFactorSelectChange = Constant.arrayList_service_factor_list_change;
    ItemFactor factor = Constant.arrayList_service_factor_list_change;
    activity.changeFactor = factor;
    // The adapter is replaced on each broadcast, and refresh runs only after setAdapter, so the
    // RecyclerView never keeps rows from a previous factor.
    FactorIndexAdapter adapter = new FactorIndexAdapter(factor.index, new IdleListener(10));
    activity.changeFactorAdapter = adapter;
    activity.rvChangeFactor.setAdapter(adapter);
    activity.changeFactorAdapter.refresh();

    // Locale.US fixes comma grouping and Latin digits, so the four fields read the same (for
    // example 480000 as 480,000) on any device language.
    activity.txtChangeAmount.setText(NumberFormat.getNumberInstance(Locale.US).format(activity.changeFactor.amount_without_discount));
    activity.txtChangeTotal.setText(NumberFormat.getNumberInstance(Locale.US).format(activity.changeFactor.amount_without_discount));
    activity.txtChangePayable.setText(NumberFormat.getNumberInstance(Locale.US).format(activity.changeFactor.amount_without_discount));
    activity.txtChangeSum.setText(NumberFormat.getNumberInstance(Locale.US).format(activity.changeFactor.amount_without_discount));
  }
}
