/*
 * Runs one UI refresh chosen by kind, casting target to the type that kind expects and mostly
 * calling notifyDataSetChanged on the adapter of that object's activity. Kinds 19 and 20 instead
 * show or hide markers on a MapActivity, and kind 14 appends a page of service items and then
 * dismisses a progress dialog. Every kind not listed, including 0 to 7, falls to the default
 * branch.
 */
package app.wrapper;




import com.telvovio.telvovio_user.ui.CharckProductCardCallback;
import com.telvovio.telvovio_user.ui.CharckProductCardClickListener;
import com.telvovio.telvovio_user.ui.CharkhServiceCallback;
import com.telvovio.telvovio_user.ui.DelayedTask;
import com.telvovio.telvovio_user.ui.HomeResultCallback;
import com.telvovio.telvovio_user.ui.MainActivity;
import com.telvovio.telvovio_user.ui.MapActivity;
import com.telvovio.telvovio_user.ui.MapActivityReceiver;
import com.telvovio.telvovio_user.ui.MapControlListener;
import com.telvovio.telvovio_user.ui.MapResultListener;
import com.telvovio.telvovio_user.ui.MasrafiProductCardActivity;
import com.telvovio.telvovio_user.ui.MasrafiProductCardClickListener;
import com.telvovio.telvovio_user.ui.OilProductCardActivity;
import com.telvovio.telvovio_user.ui.OilProductCardClickListener;
import com.telvovio.telvovio_user.ui.OilServiceCallback;
import com.telvovio.telvovio_user.ui.ProductCardClickListener;
import com.telvovio.telvovio_user.ui.ResultCallbacks;
import com.telvovio.telvovio_user.ui.ServiceCatCallback;
import com.telvovio.telvovio_user.ui.ServiceCategoryListener;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;









public final class TaskRunnable implements Runnable {

    public final Object target;
    /**
     * Selects both the action and the class target must have; a target of another class throws
     * ClassCastException when run is called.
     */
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // Kinds 8 and 9, 10 and 11, and 15 to 17 run identical code on the same target types.
            case 8:
                ((CharckProductCardCallback) this.target).activity.productAdapter.notifyDataSetChanged();
                break;
            case 9:
                ((CharckProductCardCallback) this.target).activity.productAdapter.notifyDataSetChanged();
                break;
            case 10:
                ((CharckProductCardClickListener) this.target).activity.productAdapter.notifyDataSetChanged();
                break;
            case 11:
                ((CharckProductCardClickListener) this.target).activity.productAdapter.notifyDataSetChanged();
                break;
            case 12:
                ((CharkhServiceCallback) this.target).activity.productAdapter.notifyDataSetChanged();
                break;

            case 13:
                ((HomeResultCallback) this.target).activity.categoryAdapter.notifyDataSetChanged();
                break;
            case 14:
                MainActivity mainActivity = (MainActivity) this.target;
                int currentSize = mainActivity.serviceItems.size();
                // load the next page of up to 20 items
                int endIndex = Math.min(currentSize + 20, Constant.arrayList_service_product.size());

                if (currentSize < endIndex) {
                    mainActivity.serviceItems.addAll(Constant.arrayList_service_product.subList(currentSize, endIndex));
                    // The items are added before DelayedTask is handed to runOnUiThread, so that
                    // task sees the enlarged list.
                    mainActivity.runOnUiThread(new DelayedTask(mainActivity, 1));
                    Methods.LogCat("Loaded more: " + currentSize + " to " + endIndex);
                } else {
                    Methods.LogCat("No more data to load");
                }
                // The dialog is dismissed whether or not a page was loaded, and only if it is
                // still showing.
                if (mainActivity.progressDialog.isShowing()) {
                    mainActivity.progressDialog.dismiss();
                }
                break;
            case 15:
                ((MapControlListener) this.target).activity.factorAdapter.notifyDataSetChanged();
                break;
            case 16:
                ((MapControlListener) this.target).activity.factorAdapter.notifyDataSetChanged();
                break;
            case 17:
                ((MapControlListener) this.target).activity.factorAdapter.notifyDataSetChanged();
                break;
            case 18:
                ((MapResultListener) this.target).activity.factorAdapter.notifyDataSetChanged();
                break;
            case 19:
                MapActivity mapActivity1 = ((MapActivityReceiver) this.target).activity;
                mapActivity1.showMarkers();
                break;
            case 20:
                MapActivity mapActivity2 = ((MapActivityReceiver) this.target).activity;
                mapActivity2.hideMarkers();
                break;
            case 21:
                ((ServiceCategoryListener) this.target).activity.mAdapter.notifyDataSetChanged();
                break;
            case 22:
                ((MasrafiProductCardClickListener) this.target).activity.mAdapter.notifyDataSetChanged();
                break;
            case 23:
                ((MasrafiProductCardActivity) ((ResultCallbacks) this.target).target).mAdapter.notifyDataSetChanged();
                break;
            case 24:
                ((OilServiceCallback) this.target).activity.adapter.notifyDataSetChanged();
                break;
            case 25:
                ((OilProductCardClickListener) this.target).activity.adapter.notifyDataSetChanged();
                break;
            case 26:
                ((OilProductCardActivity) ((ResultCallbacks) this.target).target).adapter.notifyDataSetChanged();
                break;
            case 27:
                ((ServiceCatCallback) this.target).activity.adapter.notifyDataSetChanged();
                break;
            default:
                ((ProductCardClickListener) this.target).activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
