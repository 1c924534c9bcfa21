/*
 * Single-method callback through which a list of invoice lines reports the line that was tapped.
 */
package app.list;

import com.telvovio.telvovio_user.items.ItemFactor;

/** Receives the invoice line tapped in a list of lines. */
public interface FactorIndexCallback {
    void onIndexSelected(ItemFactor.Index index);
}
