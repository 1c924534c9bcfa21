/*
 * Handles the map screen's clicks through one listener class: each instance pairs a MapActivity
 * with an action number, and onClick switches on that number to toggle panels, send factor and
 * service events over MainService.socket, build dialogs, show a chosen factor, open navigation and
 * pick or confirm payment. Nearly all state lives outside the listener, in the activity's views
 * and fields and in Constant's static lists and selection, so each action depends on what earlier
 * ones left there: action 6 reads the selection lists, 13 and 17 set and read
 * Constant.itemServiceFactorSelect, and 4, 5, 19 and 21 dereference that selection directly. Any
 * number without a case, negatives included, reaches the search-panel toggle in default.
 */
package com.telvovio.telvovio_user.ui;

import android.view.ViewGroup;
import app.list.EmptyCallback;
import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import com.telvovio.telvovio_user.external.CustomEditText;
import com.telvovio.telvovio_user.items.ItemCharch;
import com.telvovio.telvovio_user.service.MainService;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.ToastHelper;

import app.list.ThreeArgClickListener;
import app.list.FactorIndexAdapter;
import app.list.SalariedChooseAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.neshan.common.model.LatLng;

/**
 * Click listener for MapActivity; the action number selects what a click does.
 */
public final class MapClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; many listeners share one activity and differ only here, e.g. the
     * rating dialog's close button is built below with 14.
     */
    public final int action;
    public final MapActivity activity;

    public MapClickListener(MapActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        switch (action) {
            case 0: // toggle result panel
                // The inner content view's visibility decides the direction, while the animation
                // is attached to the outer layout, so the panel itself stays shown and only its
                // content collapses or expands; cases 1, 9 and default follow the same pattern.
                if (activity.resultContentLayout.getVisibility() == View.VISIBLE) {
                    activity.resultLayout.setAnimation(activity.hideAnimation);
                    activity.resultContentLayout.setVisibility(View.GONE);
                } else {
                    activity.resultLayout.setAnimation(activity.showAnimation);
                    activity.resultContentLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 1: // toggle offer panel
                if (activity.offerContentLayout.getVisibility() == View.VISIBLE) {
                    activity.offerLayout.setAnimation(activity.hideAnimation);
                    activity.offerContentLayout.setVisibility(View.GONE);
                } else {
                    activity.offerLayout.setAnimation(activity.showAnimation);
                    activity.offerContentLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 2: // open profile
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                break;
            case 3: // back navigation
                activity.onBackPressed();
                break;
            case 4: // decline factor
                JSONObject jSONObject = new JSONObject();
                // JSONObject.put declares JSONException, hence the try; a NullPointerException
                // from a missing factor selection is caught here too, and the object is then sent
                // without an id.
                try {
                    jSONObject.put("id", Constant.itemServiceFactorSelect.id);
                    // false marks a decline; case 5 sends the same event with true.
                    jSONObject.put("type", false);
                } catch (Exception e) {
                }
                Methods.LogCat("Not Accept : " + jSONObject.toString());
                MainService.socket.emit("userUpdateFactor", jSONObject);
                // Unlike case 1, this hides the whole offer panel, not just its content.
                activity.offerLayout.setVisibility(View.GONE);
                break;
            case 5: // accept factor update
                JSONObject obj = new JSONObject();
                try {
                    obj.put("id", Constant.itemServiceFactorSelect.id);
                    obj.put("type", true);
                } catch (Exception e) {
                }
                MainService.socket.emit("userUpdateFactor", obj);
                activity.offerLayout.setVisibility(View.GONE);
                break;
            case 6: // start service request
                // An exact 0.0 in either coordinate is treated as no location yet: a toast is
                // shown and nothing is sent, so a retry is needed once the location arrives.
                if (Constant.LAT_USER == 0.0 || Constant.LNG_USER == 0.0) {
                    ToastHelper.show(activity, "منتظر پیدا شدن آدرس بمانید...");
                    break;
                }

                // The shared factor list is emptied before each new request is sent.
                Constant.arrayList_service_factor_list.clear();
                JSONObject jSONObject2 = new JSONObject();
                JSONObject obj1 = new JSONObject();
                try {
                    // x carries the latitude and y the longitude.
                    obj1.put("x", Constant.LAT_USER);
                    obj1.put("y", Constant.LNG_USER);
                    obj1.put("radius", activity.searchRadius);
                    obj1.put("killometers", Constant.kilometer);
                    // The boolean expert flag is sent as 1 or 0.
                    if (Constant.expert) {
                        obj1.put("expert", 1);
                    } else {
                        obj1.put("expert", 0);
                    }
                    // time and pay_type are sent with the same fixed values on every request.
                    obj1.put("time", 30);
                    obj1.put("pay_type", 1);

                    // jSONArray collects the selected product ids as bare integers for ssdpID, and
                    // jSONArray3 collects the selected category ids for the salary key.
                    JSONArray jSONArray = new JSONArray();
                    JSONArray jSONArray1 = new JSONArray();
                    JSONArray jSONArray3 = new JSONArray();
                    // Product ssdIds
                    for (int i2 = 0; i2 < Constant.arrayList_service_product_select_factor.size(); i2++) {
                        jSONArray.put(Integer.parseInt(Constant.arrayList_service_product_select_factor.get(i2).getId()));
                        JSONObject jSONObject3 = new JSONObject();
                        jSONObject3.put("ssdp", Integer.parseInt(Constant.arrayList_service_product_select_factor.get(i2).getId()));
                        jSONArray1.put(jSONObject3);
                    }

                    // Selected category ids
                    for (int i2 = 0; i2 < Constant.arrayList_service_cat_select.size(); i2++) {
                        jSONArray3.put(Integer.parseInt(Constant.arrayList_service_cat_select.get(i2).getId()));
                    }

                    // The names cross over: jSONArray4 holds the salary counts and goes under
                    // saleryCount, while jSONArray5 holds the product counts and goes under
                    // productCount.
                    JSONArray jSONArray4 = new JSONArray();
                    JSONArray jSONArray5 = new JSONArray();
                    for (int i2 = 0; i2 < Constant.arrayList_service_product_count_select.size(); i2++) {
                        JSONObject jSONObjectdd = new JSONObject();
                        jSONObjectdd.put("id", Integer.parseInt(Constant.arrayList_service_product_count_select.get(i2).getId()));
                        jSONObjectdd.put("count", Constant.arrayList_service_product_count_select.get(i2).getCount());
                        Methods.LogCat("Socket Id Product : count" + Constant.arrayList_service_product_count_select.get(i2).getId());
                        Methods.LogCat("Socket Id Product: count" + Constant.arrayList_service_product_count_select.get(i2).getCount());
                        jSONArray5.put(jSONObjectdd);
                    }

                    for (int i2 = 0; i2 < Constant.arrayList_service_salery_count_select.size(); i2++) {
                        JSONObject jSONObjectdd = new JSONObject();
                        jSONObjectdd.put("id", Integer.parseInt(Constant.arrayList_service_salery_count_select.get(i2).getId()));
                        // Each salary entry carries its count plus the type_charkh and type_girbox
                        // values of the selection item.
                        jSONObjectdd.put("count", Constant.arrayList_service_salery_count_select.get(i2).getCount());
                        jSONObjectdd.put("type_charkh", Constant.arrayList_service_salery_count_select.get(i2).getType_charkh());
                        jSONObjectdd.put("type_girbox", Constant.arrayList_service_salery_count_select.get(i2).getType_girbox());
                        jSONArray4.put(jSONObjectdd);
                    }

                    JSONArray jSONArrayCheck = new JSONArray();
                    // Each ItemCharch becomes a {place, type} object; entries from
                    // arrayList_check_change go under location_charck and those from
                    // arrayList_check_ring under location_ring.
                    for (ItemCharch obj2 : Constant.arrayList_check_change) {
                        JSONObject jSONObjectc1 = new JSONObject();
                        jSONObjectc1.put("place", obj2.getPlace());
                        jSONObjectc1.put("type", obj2.getType());
                        jSONArrayCheck.put(jSONObjectc1);
                    }

                    JSONArray jSONArrayRing = new JSONArray();
                    for (ItemCharch obj2 : Constant.arrayList_check_ring) {
                        JSONObject jSONObjectc1 = new JSONObject();
                        jSONObjectc1.put("place", obj2.getPlace());
                        jSONObjectc1.put("type", obj2.getType());
                        jSONArrayRing.put(jSONObjectc1);
                    }
                    // The top-level keys are added only after every list is built, so an exception
                    // in any loop above leaves jSONObject2 empty; e.g. one product id "12a" makes
                    // parseInt throw, the catch logs it, and startService goes out as {}.
                    jSONObject2.put("location_ring", jSONArrayRing);
                    jSONObject2.put("location_charck", jSONArrayCheck);
                    jSONObject2.put("option", obj1);
                    jSONObject2.put("ssdpID", jSONArray);
                    jSONObject2.put("salary", jSONArray3);
                    jSONObject2.put("productCount", jSONArray5);
                    jSONObject2.put("saleryCount", jSONArray4);
                } catch (Exception e) {
                    e.printStackTrace();
                    Methods.LogCat("Crach Json Error ");
                }
                Methods.LogCat("start service : " + jSONObject2.toString());
                // Sent whatever the JSON outcome, then the request panel is swapped for the search
                // panel and searchAvailable is cleared.
                MainService.socket.emit("startService", jSONObject2);
                activity.searchLayout.setVisibility(View.VISIBLE);
                activity.requestLayout.setVisibility(View.GONE);
                activity.searchAvailable = false;

                // A new timer is created and stored on each request start.
                activity.countdownTimer = new CountdownTimer(activity).start();
                break;
            case 7: // cancel request from the cancel dialog
                // The service request is cancelled first, then the cancel dialog is closed.
                activity.cancelServiceRequest();
                activity.cancelDialog.dismiss();
                break;
            case 8: // dismiss and finish
                // Case 8 closes the cancel dialog and finishes the map activity without the cancel
                // call made in case 7.
                activity.cancelDialog.dismiss();
                activity.finish();
                break;
            case 9: // toggle request panel
                if (activity.requestContentLayout.getVisibility() == View.VISIBLE) {
                    activity.requestLayout.setAnimation(activity.hideAnimation);
                    activity.requestContentLayout.setVisibility(View.GONE);
                } else {
                    activity.requestLayout.setAnimation(activity.showAnimation);
                    activity.requestContentLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 10: // rating dialog
                // Four of the selection lists are cleared before the rating dialog is shown;
                // arrayList_service_factor_list is left as is, unlike in case 14.
                Constant.arrayList_service_product_select_factor.clear();
                Constant.arrayList_service_salery_count_select.clear();
                Constant.arrayList_service_product_count_select.clear();
                Constant.arrayList_service_cat_select.clear();

                activity.ratingDialog = new Dialog(activity);
                activity.ratingDialog.requestWindowFeature(1);
                // With setCancelable(false), back presses and outside touches cannot close the
                // dialog, so the user leaves only through its two buttons.
                activity.ratingDialog.setCancelable(false);
                // The layout and view ids are raw resource numbers, so they have to match the R
                // values the app is built with.
                activity.ratingDialog.setContentView(2131492970);
                View submitButton = (Button) activity.ratingDialog.findViewById(2131296369);
                View closeButton = (Button) activity.ratingDialog.findViewById(2131296365);
                CustomEditText commentText = activity.ratingDialog.findViewById(2131296446);
                RatingBar ratingBar = activity.ratingDialog.findViewById(2131296869);
                // The submit button hands the comment field and the rating bar to a
                // ThreeArgClickListener built with action 2, and the close button reuses this
                // class with action 14.
                submitButton.setOnClickListener(new ThreeArgClickListener(activity, commentText, ratingBar, 2));
                closeButton.setOnClickListener(new MapClickListener(activity, 14));
                activity.ratingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                activity.ratingDialog.show();
                activity.ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The success dialog is closed only after the rating dialog is on screen.
                activity.successDialog.dismiss();
                break;
            case 11: // dismiss waiting dialog
                // Cases 11 and 12 do the same thing: both close failDialog.
                activity.failDialog.dismiss();
                break;
            case 12: // dismiss waiting dialog
                activity.failDialog.dismiss();
                break;
            case 13: // select factor from the factors dialog
                // getSelectedFactor may return null, which is checked only after the wallet line.
                // The dialog and the panels stay until a factor is chosen.
                Constant.itemServiceFactorSelect = MapActivity.getSelectedFactor(activity.factorsAdapter);
                // The wallet text is refreshed even when nothing was chosen, and getWallet() must
                // parse as an int or parseInt throws out of onClick; e.g. "150000" shows as
                // 150,000, because Locale.US forces comma grouping and Latin digits whatever the
                // device locale.
                activity.walletText.setText("موجودی کیف پول " + NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(Constant.itemUser.getWallet())) + " تومان");
                activity.updatePaymentViews();
                if (Constant.itemServiceFactorSelect != null) {
                    activity.listDialog.dismiss();
                    activity.requestLayout.setVisibility(View.GONE);
                    activity.searchLayout.setVisibility(View.GONE);
                    // Fresh adapters are built from the chosen factor's index and
                    // salariedChooseFetched and attached to the two recyclers; case 17 repeats
                    // this display step without re-reading the selection or closing the list
                    // dialog.
                    activity.indexAdapter = new FactorIndexAdapter(Constant.itemServiceFactorSelect.index, new ServiceDetailLogger());
                    activity.salariedAdapter = new SalariedChooseAdapter(Constant.itemServiceFactorSelect.salariedChooseFetched, new EmptyCallback());
                    activity.indexRecycler.setAdapter(activity.indexAdapter);
                    activity.salariedRecycler.setAdapter(activity.salariedAdapter);
                    activity.indexAdapter.refresh();
                    activity.salariedAdapter.refresh();
                    // The amount shown is amount_without_discount, formatted with US grouping.
                    activity.amountText.setText(NumberFormat.getNumberInstance(Locale.US).format(Constant.itemServiceFactorSelect.amount_without_discount));
                    activity.factorDetailLayout.setVisibility(View.VISIBLE);
                    activity.factorListLayout.setVisibility(View.GONE);
                    // Simulates a tap, so the detail button's own listener runs after the detail
                    // panel is shown.
                    activity.factorDetailButton.performClick();
                } else {
                    ToastHelper.show(activity, "موردی انتخاب نشده است");
                }
                break;
            case 14: // close rating dialog and return to the main screen
                activity.ratingDialog.dismiss();
                Intent intent3 = new Intent(activity, MainActivity.class);
                // These flags clear the existing task, so MainActivity starts as the only activity
                // in it; this activity is also finished below.
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent3);
                // The shared selections are reset after MainActivity is started, including the
                // factor list and isKarshenas.
                Constant.arrayList_service_cat_select.clear();
                Constant.arrayList_service_product_select_factor.clear();
                Constant.arrayList_service_salery_count_select.clear();
                Constant.arrayList_service_product_count_select.clear();
                Constant.arrayList_service_factor_list.clear();
                Constant.isKarshenas = false;
                activity.finish();
                break;
            case 15: // back to the request panel
                activity.searchLayout.setVisibility(View.GONE);
                activity.resultLayout.setVisibility(View.GONE);
                activity.requestLayout.setVisibility(View.VISIBLE);
                break;
            case 16: // go back and show the request panel
                // Cases 15 and 16 leave the same panel state, but 16 first runs the activity's
                // back handling.
                activity.onBackPressed();
                activity.requestLayout.setVisibility(View.VISIBLE);
                activity.searchLayout.setVisibility(View.GONE);
                activity.resultLayout.setVisibility(View.GONE);
                break;
            case 17: // show selected factor
                // A null selection shows a toast and changes no panel.
                if (Constant.itemServiceFactorSelect != null) {
                    activity.indexAdapter = new FactorIndexAdapter(Constant.itemServiceFactorSelect.index, new ServiceDetailLogger());
                    activity.salariedAdapter = new SalariedChooseAdapter(Constant.itemServiceFactorSelect.salariedChooseFetched, new EmptyCallback());
                    activity.indexRecycler.setAdapter(activity.indexAdapter);
                    activity.salariedRecycler.setAdapter(activity.salariedAdapter);
                    activity.indexAdapter.refresh();
                    activity.salariedAdapter.refresh();
                    activity.amountText.setText(NumberFormat.getNumberInstance(Locale.US).format(Constant.itemServiceFactorSelect.amount_without_discount));
                    activity.factorDetailLayout.setVisibility(View.VISIBLE);
                    activity.factorListLayout.setVisibility(View.GONE);
                } else {
                    ToastHelper.show(activity, "موردی انتخاب نشده است");
                }
                break;
            case 18: // back to the factor list
                activity.factorDetailLayout.setVisibility(View.GONE);
                activity.factorListLayout.setVisibility(View.VISIBLE);
                break;
            case 19: // accept factor
                try {
                    // Builds a geo URI from the user's position with the service's position as the
                    // query; e.g. user 35.7,51.4 and service "35.8","51.5" give
                    // geo:35.7,51.4?q=35.8,51.5.
                    StringBuilder sb = new StringBuilder();
                    sb.append("geo:");
                    sb.append(Constant.LAT_USER);
                    sb.append(",");
                    sb.append(Constant.LNG_USER);
                    sb.append("?q=");
                    sb.append(Constant.itemServiceFactorSelect.service.lat);
                    sb.append(",");
                    sb.append(Constant.itemServiceFactorSelect.service.lng);

                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
                    // If no app handles the URI, the exception is swallowed and the
                    // accepted-service panel is still filled in below.
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
                activity.acceptedServiceLayout.setVisibility(View.VISIBLE);
                activity.factorDetailLayout.setVisibility(View.GONE);
                activity.kilometerText.setText(Constant.itemServiceFactorSelect.kilom);
                activity.timeText.setText(Constant.itemServiceFactorSelect.time);
                activity.serviceNameText.setText(Constant.itemServiceFactorSelect.service.name);
                activity.expertNameText.setText(Constant.itemServiceFactorSelect.service.firstname + " " + Constant.itemServiceFactorSelect.service.lastname);
                activity.starText.setText("" + Constant.itemServiceFactorSelect.service.star);
                activity.addressText.setText(Constant.itemServiceFactorSelect.service.address);

                activity.priceText.setText("" + NumberFormat.getNumberInstance(Locale.US).format(Constant.itemServiceFactorSelect.amount_without_discount));
                // The service's avatar path is appended to Constant.SERVER_IMAGE to form the image
                // URL.
                RequestCreator imageRequest2 = Picasso.with(activity).load(Constant.SERVER_IMAGE + Constant.itemServiceFactorSelect.service.avatar);
                imageRequest2.placeholder(2131231073);
                imageRequest2.into(activity.expertAvatarImage, null);

                JSONObject obj4 = new JSONObject();
                try {
                    obj4.put("id", Constant.itemServiceFactorSelect.id);
                    obj4.put("type", true);
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
                // Acceptance is sent as a userFactorAccept event with type true, separate from the
                // userUpdateFactor events used by cases 4 and 5.
                MainService.socket.emit("userFactorAccept", obj4);
                // The service coordinates are strings parsed outside any try, so a non-numeric
                // value throws out of onClick after the accept event has already been sent.
                activity.showLocation(new LatLng(
                    Double.parseDouble(Constant.itemServiceFactorSelect.service.lat),
                    Double.parseDouble(Constant.itemServiceFactorSelect.service.lng)
                ), true);
                break;
            case 20: // select cash payment
                // paymentMode 1 is what case 21 reads as cash; the other payment modes are set
                // outside this listener.
                activity.paymentMode = 1;
                activity.cashPayLayout.setBackground(ContextCompat.getDrawable(activity, 2131230823));
                activity.cashPayText.setTextColor(ContextCompat.getColor(activity, 2131100009));
                activity.walletPayLayout.setBackground(ContextCompat.getDrawable(activity, 2131100009));
                activity.walletPayText.setTextColor(ContextCompat.getColor(activity, 2131099980));
                activity.walletDetailsLayout.setVisibility(View.GONE);
                activity.walletDetailsView.setVisibility(View.GONE);
                activity.gatewayLayout.setVisibility(View.GONE);
                activity.selectedType = "naghd";
                break;
            case 21: // confirm payment
                // The payment type is picked in this order: cash when paymentMode is 1, otherwise
                // the gateway when its checkbox is ticked, otherwise "kif". Each branch sends the
                // factor id as a string together with the discount code text.
                if (activity.paymentMode == 1) {
                    String string = "naghd";
                    activity.selectedType = string;
                    activity.payFactor(Constant.itemServiceFactorSelect.id + "", activity.discountCodeText.getText().toString(), string);
                } else if (activity.gatewayCheckBox.isChecked()) {
                    activity.selectedType = "dargah";
                    activity.payFactor(Constant.itemServiceFactorSelect.id + "", activity.discountCodeText.getText().toString(), activity.selectedType);
                    // For the gateway, Constant.SERVER_URL is opened in a separate task after
                    // payFactor has been called.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Constant.SERVER_URL));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    activity.selectedType = "kif";
                    activity.payFactor(Constant.itemServiceFactorSelect.id + "", activity.discountCodeText.getText().toString(), activity.selectedType);
                }
                break;
            default: // toggle search panel
                // Reached by every action number without its own case.
                if (activity.searchContentLayout.getVisibility() == View.VISIBLE) {
                    activity.searchLayout.setAnimation(activity.hideAnimation);
                    activity.searchContentLayout.setVisibility(View.GONE);
                } else {
                    activity.searchLayout.setAnimation(activity.showAnimation);
                    activity.searchContentLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
