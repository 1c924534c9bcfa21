/*
 * Writes one log line for each factor index the user picks, built from a fixed prefix and that
 * index's ssdp title.
 */
package com.telvovio.telvovio_user.ui;

import app.list.FactorIndexCallback;

import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.utils.Methods;

/**
 * Only logs the chosen service title and changes no state. A null index or ssdp throws.
 */
public final class ServiceDetailLogger implements FactorIndexCallback {

    @Override
    public final void onIndexSelected(ItemFactor.Index item) {
        Methods.LogCat("Service_List_Details : " + item.ssdp.title);
    }
}
