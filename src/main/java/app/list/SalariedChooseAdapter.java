/*
 * Uses SalaryListAdapter's row layout and binding for an offer's labour lines. It only supplies
 * the list, the tap callback and a refresh.
 */
package app.list;

import com.telvovio.telvovio_user.items.ItemFactor;

import java.util.List;

/** The labour lines a servicer chose for an offer, with their titles and amounts. */
public final class SalariedChooseAdapter extends SalaryListAdapter {

    public SalariedChooseAdapter(List<ItemFactor.SalariedChoose> lines, SelectionCallback callback) {
        this.items = lines;
        this.listener = callback;
    }

    /**
     * Rebinds every row, for example after the list passed in changes.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
