/*
 * Handles clicks on list rows and picks its behaviour from the action code fixed at construction.
 * Actions 0 and 2 remove or add the row's service in the shared selection lists held in Constant.
 * They also swap the header and expand layouts and broadcast "FACTOR_CHANGE_MAIN" so receivers can
 * refresh. Action 1 sends the row's rating through a RequestTask whose result goes to a
 * ResultListener, and any other code toggles single selection in a MapFactorAdapter. The adapter
 * and holder are kept as base RecyclerView types and cast back per action, so callers must pair
 * each code with the matching adapter and holder classes.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.ItemCount;
import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import base.BaseActivity;
import broadcast.ActivityDispatcher;
import androidx.core.content.ContextCompat;
import app.task.RequestTask;

public final class FactorClickListener implements View.OnClickListener {

    /**
     * Kept as the base adapter type so one listener class serves both ViewTypeAdapter and
     * MapFactorAdapter; onClick casts it back according to action.
     */
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holderBase;
    public final int position;
    public final int action;

    /**
     * Form used for the ViewTypeAdapter actions; its holder and position parameters come in a
     * different order from the other constructor.
     */
    public FactorClickListener(ViewTypeAdapter adapter, int position, DetailViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.holderBase = holder;
    }

    public FactorClickListener(androidx.recyclerview.widget.RecyclerView.Adapter adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holderBase, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holderBase = holderBase;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // 0 removes from the selection, 1 submits a rating, 2 adds to the selection, and any other
        // value toggles the factor selection; a code paired with the wrong adapter or holder type
        // throws ClassCastException at click time.
        switch (action) {
            case 0:
                ViewTypeAdapter orderAdapter = (ViewTypeAdapter) adapter;
                DetailViewHolder holder = (DetailViewHolder) holderBase;

                // Linear search by service id that removes only the first match and stops.
                for (int a = 0; a < Constant.arrayList_service_product_select_factor.size(); a++) {
                    if (Constant.arrayList_service_product_select_factor.get(a).getId().equals(((ItemService) orderAdapter.items.get(position)).getId())) {
                        Constant.arrayList_service_product_select_factor.remove(a);
                        break;
                    }
                }
                Intent intentUDF = new Intent("FACTOR_CHANGE_MAIN");
                ActivityDispatcher.getInstance((BaseActivity) orderAdapter.context).sendBroadcast(intentUDF);
                // Shows the header and hides the expanded part, the reverse of what action 2 does.
                holder.headerLayout.setVisibility(View.VISIBLE);
                holder.expandLayout.setVisibility(View.GONE);
                break;

            case 1:
                ViewTypeAdapter orderAdapter2 = (ViewTypeAdapter) adapter;
                DetailViewHolder holder2 = (DetailViewHolder) holderBase;
                // The rating is read before the bar is reset below; execute runs the request
                // asynchronously, so the reset does not wait for it.
                float rate = holder2.ratingBar.getRating();
                RequestTask requestTask = new RequestTask(5);
                MyProgressDialog progressDialog = holder2.progressDialog;
                requestTask.result = "";
                requestTask.listener = new ResultListener(4, orderAdapter2, progressDialog);
                // Arguments are the service id and the rating as a string, e.g. a rating of 3.5
                // sends "3.5".
                requestTask.execute(new String[]{((ItemService) orderAdapter2.items.get(position)).getId(), "" + rate});
                holder2.ratingBar.setRating(0);

                break;

            case 2:

                ViewTypeAdapter orderAdapter3 = (ViewTypeAdapter) adapter;
                DetailViewHolder holder3 = (DetailViewHolder) holderBase;
                // Appended without checking whether an entry with the same id is already in the
                // list.
                Constant.arrayList_service_product_select_factor.add((ItemService) orderAdapter3.items.get(position));
                // Product count entry keyed by the service id, using Constant.countProduct.
                ItemCount itemCount2 = new ItemCount(
                        ((ItemService) orderAdapter3.items.get(position)).getId(),
                        Constant.countProduct,
                        0,
                        0
                );
                Constant.arrayList_service_product_count_select.add(itemCount2);

                // Salary count entry keyed by the category id turned into a string.
                ItemCount itemCount = new ItemCount(
                        ((ItemService) orderAdapter3.items.get(position)).getService_cat_id() + "",
                        Constant.countSalery,
                        0,
                        0
                );
                Constant.arrayList_service_salery_count_select.add(itemCount);
                holder3.selectLayout.setBackground(ContextCompat.getDrawable((BaseActivity) orderAdapter3.context, R.drawable.background_round_gray_white));

                holder3.headerLayout.setVisibility(View.GONE);
                holder3.expandLayout.setVisibility(View.VISIBLE);
                Intent intentX = new Intent("FACTOR_CHANGE_MAIN");
                ActivityDispatcher.getInstance((BaseActivity) orderAdapter3.context).sendBroadcast(intentX);

                break;

            default:
                MapFactorAdapter factorAdapter = (MapFactorAdapter) adapter;
                FactorViewHolder holder22 = (FactorViewHolder) holderBase;

                // Clicking the selected row clears the selection to -1, and clicking any other row
                // selects it. For example, with selectedPosition 2, a click on row 2 sets it to
                // -1, while a click on row 5 sets it to 5 and stores that factor in
                // Constant.itemServiceFactorSelect.
                if (factorAdapter.selectedPosition == position) {
                    factorAdapter.selectedPosition = -1;
                    holder22.backgroundLayout.setBackground(ContextCompat.getDrawable(factorAdapter.activity, R.drawable.background_round_gray_white));
                    holder22.selected = false;
                } else {
                    factorAdapter.selectedPosition = position;
                    Constant.itemServiceFactorSelect = (ItemFactor) factorAdapter.factors.get(position);
                    holder22.backgroundLayout.setBackground(ContextCompat.getDrawable(factorAdapter.activity, R.drawable.background_round_blue_white));
                    holder22.selected = true;
                    // Asks the adapter to rebind all rows after the selection moves to a new
                    // position.
                    factorAdapter.notifyDataSetChanged();
                }

                break;
        }
    }
}
