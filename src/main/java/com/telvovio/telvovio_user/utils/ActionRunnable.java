/*
 * Meant to run on the main thread. run casts target to ResultCallbacks, takes that object's target
 * as a SafiProductCardActivity and redraws that screen's adapter.
 */
package com.telvovio.telvovio_user.utils;

import com.telvovio.telvovio_user.ui.ResultCallbacks;
import com.telvovio.telvovio_user.ui.SafiProductCardActivity;

/** Shows the filter products that a ResultCallbacks (kind 1: of SafiProductCardActivity) loaded. */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((SafiProductCardActivity) ((ResultCallbacks) target).target).adapter.notifyDataSetChanged();
    }
}
