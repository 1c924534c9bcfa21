/*
 * Provides one empty implementation of seven callback interfaces. A caller that needs a listener
 * for results, task completion, item or service selection, a plain run, an invoice line tap or an
 * image load can pass an instance and ignore the outcome.
 */
package app.list;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.squareup.picasso.Callback;
import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.items.ItemService;

import callback.ResultCallback;

/**
 * The listeners that take no action of their own: a finished push-topic subscription or token
 * upload, an image that loaded or failed, and rows whose tap does nothing. kind tells the places that use one apart.
 */
@SuppressWarnings("rawtypes")
public final class IdleListener implements ResultCallback, OnCompleteListener, ItemSelectListener, ServiceSelectListener, SimpleCallback,
        FactorIndexCallback, Callback {
    public final int kind;

    public IdleListener(int kind) {
        this.kind = kind;
    }

    /**
     * onStart and onResult come from ResultCallback. Because they are empty, no progress is shown
     * and the result is dropped.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onResult(String result, String message) {
    }

    /**
     * The Play services task is not checked for success or failure.
     */
    @Override
    public void onComplete(Task task) {
    }

    @Override
    public void onItemSelected(ItemService item) {
    }

    @Override
    public void onServiceSelected(ItemService itemService) {
    }

    @Override
    public void run() {
    }

    @Override
    public void onIndexSelected(ItemFactor.Index index) {
    }

    /**
     * onSuccess and onError are Picasso's Callback methods, called after an image load finishes or
     * fails. Both are ignored.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }
}
