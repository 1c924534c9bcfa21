/*
 * Handles one click in one of three ways, picked by mode. Mode 0 opens a geo URI at the given
 * coordinates from the adapter's activity. Mode 1 reacts to a category tile in MainActivity. It
 * clears the shared Constant counters. In expert mode it then toggles the matching service in
 * Constant.arrayList_service_cat_select and opens the count, pension or confirmation dialogs.
 * Otherwise it records the tile's group and service, loads products or shows the factor row, and
 * restyles every tile. The default mode sends the rating, the selected factor id and the
 * description through RequestTask 8, then closes the rating dialog.
 */
package app.list;

import android.view.ViewGroup;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import app.task.RequestTask;
import app.task.ServiceProductTask;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomEditText;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.ui.CategoryTile;
import com.telvovio.telvovio_user.ui.MainActionClickListener;
import com.telvovio.telvovio_user.ui.MainActivity;
import com.telvovio.telvovio_user.ui.MainActivityCallback;
import com.telvovio.telvovio_user.ui.MapActivity;
import com.telvovio.telvovio_user.ui.MapResultListener;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The three arguments are untyped, and their meaning depends on mode. 0 is (MapFactorAdapter,
 * latitude, longitude), 1 is (MainActivity, clicked tile, all tiles), and others are (MapActivity,
 * description field, rating bar).
 */
public final class ThreeArgClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. It is final, so one listener instance always behaves the same
     * way.
     */
    public final int mode;
    /**
     * The three payload fields are kept as Object and cast only inside onClick. A value of the
     * wrong type for the mode surfaces as a ClassCastException at click time, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The mode comes last in the parameter list, after the three payloads, although it is the
     * first field.
     */
    public ThreeArgClickListener(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 have explicit cases. Every other int, including negatives, runs the rating
        // submission in default.
        switch (this.mode) {
            case 0:
                // The adapter is used only for its activity field, which launches the intent.
                MapFactorAdapter openMap = (MapFactorAdapter) this.first;
                // With second "35.7" and third "51.4" the URI is "geo:35.7,51.4?q=35.7,51.4". The
                // q part asks map apps to mark that point.
                String str = "geo:" + ((String) this.second) + "," + ((String) this.third) + "?q=" + ((String) this.second) + "," + ((String) this.third);
                // ACTION_VIEW with a geo URI lets the system choose a map app. If no installed app
                // can handle it, startActivity throws ActivityNotFoundException out of onClick,
                // because nothing here catches it.
                openMap.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                break;

            case 1:
                MainActivity mainActivity = (MainActivity) this.first;
                CategoryTile clicked = (CategoryTile) this.second;
                // The tiles list is raw, and each element is cast to CategoryTile inside both
                // loops, so any other element type throws while iterating.
                ArrayList tiles = (ArrayList) this.third;
                int defaultMode = MainActivity.DEFAULT_VALUE;
                // The view's context is only passed on to the tile style helpers. The dialogs use
                // mainActivity instead.
                Context context = view.getContext();
                // The outer pass visits every tile to the end. Only the tile that is the same
                // object as clicked does anything beyond the counter reset.
                Iterator it = tiles.iterator();
                while (it.hasNext()) {
                    CategoryTile tile = (CategoryTile) it.next();
                    // These counters are reset on every pass of the loop, not only for the clicked
                    // tile, so any tile click clears them.
                    Constant.countProduct = 0;
                    Constant.countSalery = 0;
                    Constant.autoGir = 0;
                    // Tiles are matched by reference, not by equals().
                    if (tile == clicked) {
                        // In expert mode the click toggles the clicked service in
                        // arrayList_service_cat_select and restyles the tile to match. The dialogs
                        // open only when the service is being added.
                        if (Constant.expert) {
                            // Services are scanned in the order of Constant.arrayList_service_cat.
                            // If none has an id equal to clicked.serviceId, the expert click
                            // changes nothing beyond the counters, because the continue below
                            // follows.
                            Iterator it2 = Constant.arrayList_service_cat.iterator();
                            while (it2.hasNext()) {
                                ItemService service = (ItemService) it2.next();
                                // parseInt throws NumberFormatException for a non-numeric service
                                // id. The break below means only the first matching service is
                                // handled.
                                if (Integer.parseInt(service.getId()) == clicked.serviceId) {
                                    // A counted value of 1 marks a tile that needs a count choice.
                                    // It is read once and used both for the counter reset and for
                                    // the dialog test below.
                                    int tileType = clicked.counted;
                                    if (tileType == 1) {
                                        Constant.countProduct = 0;
                                        Constant.countSalery = 0;
                                    }
                                    // contains and remove rely on ItemService equality, so the
                                    // toggle works only when the same or an equal service object
                                    // is in the selection list. A first click adds the service and
                                    // a second click removes it.
                                    if (Constant.arrayList_service_cat_select.contains(service)) {
                                        Constant.arrayList_service_cat_select.remove(service);
                                        // Removal restores the plain look through the static
                                        // helper, while adding uses the instance expert style, so
                                        // the tile's style follows its membership in the selection
                                        // list.
                                        MainActivity.applyTileStyle(tile, context);
                                    } else {
                                        Constant.arrayList_service_cat_select.add(service);
                                        mainActivity.applyExpertTileStyle(tile, context);
                                        // Counted tiles open the count dialog, except service 19,
                                        // which gets the pension dialog below instead. Service 4
                                        // also asks for confirmation.
                                        if (tileType == 1 && clicked.serviceId != 19) {
                                            String selectedId = service.getId();
                                            // The dialog is kept in mainActivity.countDialog, and
                                            // every later setup call goes through that field
                                            // rather than the local variable.
                                            Dialog dialog = new Dialog(mainActivity);
                                            mainActivity.countDialog = dialog;
                                            // 1 is Window.FEATURE_NO_TITLE. It must be requested
                                            // before setContentView, or the dialog throws.
                                            dialog.requestWindowFeature(1);
                                            // With cancelable false, back presses and outside taps
                                            // do not close the dialog, so it stays until code
                                            // dismisses it.
                                            mainActivity.countDialog.setCancelable(false);
                                            mainActivity.countDialog.setContentView(R.layout.dialog_count);
                                            // All four option views must exist in dialog_count.
                                            // Otherwise findViewById returns null and the
                                            // setOnClickListener calls below throw.
                                            CustomTextView option1 = (CustomTextView) mainActivity.countDialog.findViewById(R.id.txtL1);
                                            CustomTextView option2 = (CustomTextView) mainActivity.countDialog.findViewById(R.id.txtL2);
                                            CustomTextView option3 = (CustomTextView) mainActivity.countDialog.findViewById(R.id.txtL3);
                                            CustomTextView option4 = (CustomTextView) mainActivity.countDialog.findViewById(R.id.txtL4);
                                            // Modes 5 to 8 tell MainActionClickListener which of
                                            // the four count options was chosen for selectedId.
                                            option1.setOnClickListener(new MainActionClickListener(mainActivity, selectedId, 5));
                                            option2.setOnClickListener(new MainActionClickListener(mainActivity, selectedId, 6));
                                            option3.setOnClickListener(new MainActionClickListener(mainActivity, selectedId, 7));
                                            option4.setOnClickListener(new MainActionClickListener(mainActivity, selectedId, 8));
                                            // A transparent window background removes the default
                                            // dialog frame, so only the layout's own background
                                            // shows.
                                            mainActivity.countDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                            mainActivity.countDialog.show();
                                            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT
                                            // height, applied to the window after show().
                                            mainActivity.countDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        }
                                        // This test is separate from the count dialog. A counted
                                        // service 4 therefore gets both the count dialog and the
                                        // confirmation, while an uncounted service 4 gets only the
                                        // confirmation.
                                        if (clicked.serviceId == 4) {
                                            mainActivity.showConfirmDialog(service.getId());
                                        }
                                        // This test ignores counted, so service 19 always gets the
                                        // pension dialog when it is added, and the count dialog
                                        // test above has already excluded it.
                                        if (clicked.serviceId == 19) {
                                            String selectedId = service.getId();
                                            Dialog dialog = new Dialog(mainActivity);
                                            mainActivity.pensionDialog = dialog;
                                            dialog.requestWindowFeature(1);
                                            mainActivity.pensionDialog.setCancelable(false);
                                            mainActivity.pensionDialog.setContentView(R.layout.dialog_pension_count);
                                            CustomTextView option1 = (CustomTextView) mainActivity.pensionDialog.findViewById(2131297067);
                                            CustomTextView option2 = (CustomTextView) mainActivity.pensionDialog.findViewById(2131297025);
                                            CustomTextView option3 = (CustomTextView) mainActivity.pensionDialog.findViewById(2131297093);
                                            // Modes 2 to 4 carry the chosen pension option for
                                            // selectedId.
                                            option1.setOnClickListener(new MainActionClickListener(mainActivity, selectedId, 2));
                                            option2.setOnClickListener(new MainActionClickListener(mainActivity, selectedId, 3));
                                            option3.setOnClickListener(new MainActionClickListener(mainActivity, selectedId, 4));
                                            mainActivity.pensionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                            mainActivity.pensionDialog.show();
                                            mainActivity.pensionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        }
                                    }
                                    break;
                                }
                            }
                            // Skips the non-expert handling for this tile.
                            continue;
                        }
                        // The inner pass restyles every tile. Only the clicked one is acted on and
                        // gets the selected style, and the others get the plain style.
                        Iterator it3 = tiles.iterator();
                        while (it3.hasNext()) {
                            CategoryTile other = (CategoryTile) it3.next();
                            // counted, groupId and serviceId are read for every tile, but only the
                            // clicked tile's values are used.
                            int type = other.counted;
                            int groupId = other.groupId;
                            int serviceId = other.serviceId;
                            if (other == clicked) {
                                // An uncounted tile loads products for the group and service.
                                // Counted ones hide the product row and show the factor row (8 is
                                // GONE, 0 is VISIBLE).
                                if (type == 0) {
                                    // Both branches record the same selection on mainActivity.
                                    // They differ only in whether products are loaded or the
                                    // factor row is shown.
                                    mainActivity.selectedService = serviceId;
                                    mainActivity.selectedAlt = groupId;
                                    mainActivity.syncFactorCheckBoxes();
                                    // The order of the task parameters is group id first, then
                                    // service id.
                                    new ServiceProductTask(new MainActivityCallback(mainActivity, 1)).execute(new String[]{"" + groupId, "" + serviceId});
                                } else {
                                    mainActivity.selectedService = serviceId;
                                    mainActivity.selectedAlt = groupId;
                                    mainActivity.productRow.setVisibility(View.GONE);
                                    mainActivity.productHeader.setVisibility(View.GONE);
                                    mainActivity.factorRow.setVisibility(View.VISIBLE);
                                    mainActivity.factorHeader.setVisibility(View.VISIBLE);
                                }
                                // Without the expert toggle, service 4 asks for confirmation on
                                // every click, whether or not the tile is counted.
                                if (serviceId == 4) {
                                    mainActivity.showConfirmDialog(String.valueOf(serviceId));
                                }
                                // clicked is the same object as other here because of the
                                // reference test, so the expert style lands on the tile being
                                // iterated.
                                mainActivity.applyExpertTileStyle(clicked, context);
                            } else {
                                // Every other tile is reset to the plain style, so after a
                                // non-expert click exactly one tile looks selected.
                                MainActivity.applyTileStyle(other, context);
                            }
                        }
                    }
                }
                break;

            default:
                MapActivity myActivity = (MapActivity) this.first;
                CustomEditText editText = (CustomEditText) this.second;
                RatingBar ratingBar = (RatingBar) this.third;
                int mapMode = MapActivity.DEFAULT_MODE;
                // A description is required. If it is empty, a toast is shown and the rating
                // dialog stays open. Whitespace alone counts as text.
                if (!editText.getText().toString().isEmpty()) {
                    // The order of the parameters is rating, factor id, description. A rating of
                    // 4.5 is sent as "4.5". Constant.itemServiceFactorSelect must already be set,
                    // or this throws NullPointerException.
                    String[] params = {ratingBar.getRating() + "", Constant.itemServiceFactorSelect.id + "", editText.getText().toString()};
                    MapResultListener resultListener = new MapResultListener(myActivity, 3);
                    // RequestTask is set up through public fields. result starts as the empty
                    // string, and listener is assigned before execute, so the result has a
                    // receiver before the task starts.
                    RequestTask task = new RequestTask(8);
                    task.result = "";
                    task.listener = resultListener;
                    task.execute(params);
                    // The dialog closes as soon as the request starts, not when its result
                    // arrives.
                    myActivity.ratingDialog.dismiss();
                    break;
                } else {
                    // With an empty description no request is sent, and the toast is the only
                    // effect of the click.
                    ToastHelper.show(myActivity, "لطفا توضیحات را وارد کنید");
                    break;
                }
        }
    }
}
