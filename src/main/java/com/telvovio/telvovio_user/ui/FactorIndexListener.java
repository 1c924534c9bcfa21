/*
 * Implements FactorIndexCallback with an onIndexSelected that does nothing, so passing this
 * listener makes an index pick have no effect.
 */
package com.telvovio.telvovio_user.ui;

import com.telvovio.telvovio_user.items.ItemFactor;

import app.list.FactorIndexCallback;

/**
 * Index callback that ignores the selection.
 */
public final class FactorIndexListener implements FactorIndexCallback {
    @Override
    public final void onIndexSelected(ItemFactor.Index index) {
    }
}
