package com.telvovio.telvovio_user.ui;

import app.list.FactorIndexCallback;

import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.utils.Methods;

public final class ServiceListDetailLogger implements FactorIndexCallback {

    @Override
    public final void onIndexSelected(ItemFactor.Index item) {
        Methods.LogCat("Service_List_Details : " + item.ssdp.title);
    }
}
