/*
 * Routes callbacks from several screens through one class: the constructor's integer kind picks a
 * branch, and each branch casts the Object target to the screen or view holder it updates. As a
 * ResultCallback it shows a progress dialog in onStart. In onResult it builds a service detail
 * dialog for a MapFactorAdapter, reacts to a registration status for RegisterActivity, or fills
 * RulesActivity's text. As a Picasso Callback it shows or hides a holder's image, and as a
 * CarClickListener it records a first or second car choice. A kind paired with the wrong target
 * type throws ClassCastException when a callback runs.
 */
package app.wrapper;

import android.view.ViewGroup;
import android.view.View;
import app.list.CallClickListener;
import app.list.CarClickListener;
import app.list.DetailViewHolder;
import app.list.MapFactorAdapter;
import app.list.ThreeArgClickListener;
import app.list.ServiceViewHolder;
import app.list.TabClickListener;
import app.list.IdleListener;
import app.list.ViewTypeAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import callback.ResultCallback;


import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.items.ItemCar;
import com.telvovio.telvovio_user.items.ItemComment;
import com.telvovio.telvovio_user.ui.CodeActivity;
import com.telvovio.telvovio_user.ui.MapActivity;
import com.telvovio.telvovio_user.ui.register.RegisterActivity;
import com.telvovio.telvovio_user.ui.register.RegisterCarSelectActivity;
import com.telvovio.telvovio_user.ui.register.RulesActivity;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

import java.util.ArrayList;


public class TaggedWrapper implements ResultCallback, CarClickListener, Callback {
    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    /**
     * Owner of the views each callback updates; its runtime type must fit the branch the kind
     * selects, for example a ServiceViewHolder when kind 6 reaches onError or onSuccess.
     */
    public Object target;

    @Override
    public void onStart() {
        // Kind 5 targets MapFactorAdapter and kind 9 targets RegisterActivity. Every other kind must
        // target a RulesActivity.
        switch (this.kind) {
            case 5:
                MapFactorAdapter factorAdapter2 = (MapFactorAdapter) this.target;
                // Kind 5's branch in onResult dismisses this dialog only if it is still showing.
                factorAdapter2.progressDialog.show();
                break;
            case 9:
                ((RegisterActivity) this.target).progressDialog.show();
                break;
            default:
                RulesActivity rulesActivity = (RulesActivity) this.target;
                rulesActivity.progressDialog.show();
                break;
        }
    }

    /**
     * For kind 5 the status is str2, for kind 9 it is str, and the default kind shows str2 as
     * text; each string tested with equals must be non-null.
     */
    @Override
    public void onResult(final String str, final String str2) {
        switch (this.kind) {
            case 5:
                MapFactorAdapter factorAdapter2 = (MapFactorAdapter) this.target;
                if (factorAdapter2.progressDialog.isShowing()) {
                    factorAdapter2.progressDialog.dismiss();
                }
                // Only status "1" builds the detail dialog; any other value leaves just the
                // progress dialog closed and nothing else on screen.
                if (str2.equals("1")) {
                    String lat = Constant.itemUser.getLat();
                    String lng = Constant.itemUser.getLng();
                    MapActivity mapActivity = factorAdapter2.activity;
                    Dialog dialog = new Dialog(mapActivity);
                    // Kept on the adapter, which every listener created below receives, so they
                    // share this dialog instance.
                    factorAdapter2.dialog = dialog;
                    dialog.requestWindowFeature(1);
                    // Back press and outside touches do not close this dialog.
                    factorAdapter2.dialog.setCancelable(false);
                    factorAdapter2.dialog.setContentView(2131492965);
                    // These lookups search the layout set just above; calling findViewById before
                    // setContentView would return null for every view.
                    RecyclerView recyclerView = (RecyclerView) factorAdapter2.dialog.findViewById(2131296891);
                    RecyclerView recyclerView2 = (RecyclerView) factorAdapter2.dialog.findViewById(2131296889);
                    LinearLayout linearLayout = (LinearLayout) factorAdapter2.dialog.findViewById(2131296637);
                    CustomTextView customTextView = (CustomTextView) factorAdapter2.dialog.findViewById(2131297050);
                    LinearLayout linearLayout2 = (LinearLayout) factorAdapter2.dialog.findViewById(2131296704);
                    CustomTextView customTextView2 = (CustomTextView) factorAdapter2.dialog.findViewById(2131297099);
                    TextView textView = (CustomTextView) factorAdapter2.dialog.findViewById(2131297021);
                    TextView textView2 = (CustomTextView) factorAdapter2.dialog.findViewById(2131297151);
                    TextView textView3 = (CustomTextView) factorAdapter2.dialog.findViewById(2131297078);
                    TextView textView4 = (CustomTextView) factorAdapter2.dialog.findViewById(2131297129);
                    TextView textView5 = (CustomTextView) factorAdapter2.dialog.findViewById(2131297134);
                    RoundedImageView roundedImageView = (RoundedImageView) factorAdapter2.dialog.findViewById(2131296556);
                    RoundedImageView roundedImageView2 = (RoundedImageView) factorAdapter2.dialog.findViewById(2131296572);
                    LinearLayout linearLayout3 = (LinearLayout) factorAdapter2.dialog.findViewById(2131296726);
                    LinearLayout linearLayout4 = (LinearLayout) factorAdapter2.dialog.findViewById(2131296722);
                    LinearLayout linearLayout5 = (LinearLayout) factorAdapter2.dialog.findViewById(2131296670);
                    LinearLayout linearLayout6 = (LinearLayout) factorAdapter2.dialog.findViewById(2131296635);
                    LinearLayout linearLayout7 = (LinearLayout) factorAdapter2.dialog.findViewById(2131296626);
                    LinearLayout linearLayout8 = (LinearLayout) factorAdapter2.dialog.findViewById(2131296608);
                    // The pool list feeds markerA, which goes to the vertical list; if the list is
                    // empty markerA is not replaced, and whatever it already held is attached at
                    // the setAdapter call below.
                    if (Constant.itemService.getArrayList_Pool().size() > 0) {
                        ArrayList<ItemComment> arrayList_Pool = Constant.itemService.getArrayList_Pool();
                        IdleListener taggedHandler = new IdleListener(6);
                        ViewTypeAdapter viewTypeAdapter = new ViewTypeAdapter(4);
                        viewTypeAdapter.context = mapActivity;
                        viewTypeAdapter.listener = taggedHandler;
                        viewTypeAdapter.items = arrayList_Pool;
                        factorAdapter2.markerA = viewTypeAdapter;
                    }
                    // Same pattern for the gallery: markerB, shown in the three-column grid, is
                    // replaced only when the gallery has at least one item.
                    if (Constant.itemService.getArrayList_Gallery().size() > 0) {
                        ArrayList<ItemCar> arrayList = Constant.itemService.getArrayList_Gallery();
                        IdleListener taggedHandler2 = new IdleListener(7);
                        ViewTypeAdapter viewTypeAdapter2 = new ViewTypeAdapter(5);
                        viewTypeAdapter2.context = mapActivity;
                        viewTypeAdapter2.listener = taggedHandler2;
                        viewTypeAdapter2.items = arrayList;
                        factorAdapter2.markerB = viewTypeAdapter2;
                    }
                    // Each service section is visible only when its list has at least one entry;
                    // GONE otherwise, so the empty section takes no space in the layout.
                    if (Constant.itemService.getArrayList_service_Oil().size() > 0) {
                        linearLayout4.setVisibility(View.VISIBLE);
                    } else {
                        linearLayout4.setVisibility(View.GONE);
                    }
                    if (Constant.itemService.getArrayList_service_Safi().size() > 0) {
                        linearLayout3.setVisibility(View.VISIBLE);
                    } else {
                        linearLayout3.setVisibility(View.GONE);
                    }
                    if (Constant.itemService.getArrayList_service_Masrafi().size() > 0) {
                        linearLayout5.setVisibility(View.VISIBLE);
                    } else {
                        linearLayout5.setVisibility(View.GONE);
                    }
                    if (Constant.itemService.getArrayList_service_Charch().size() > 0) {
                        linearLayout6.setVisibility(View.VISIBLE);
                    } else {
                        linearLayout6.setVisibility(View.GONE);
                    }
                    recyclerView.setNestedScrollingEnabled(false);
                    // Three items per row, so seven gallery items take three rows of 3, 3 and 1.
                    recyclerView.setLayoutManager(new GridLayoutManager(mapActivity, 3));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mapActivity);
                    recyclerView2.setNestedScrollingEnabled(false);
                    recyclerView2.setLayoutManager(linearLayoutManager);
                    recyclerView2.setItemAnimator(new DefaultItemAnimator());
                    recyclerView2.setHasFixedSize(true);
                    recyclerView.setAdapter(factorAdapter2.markerB);
                    recyclerView2.setAdapter(factorAdapter2.markerA);
                    // Both tab layouts receive the same two lists, with their own and the other
                    // tab's views swapped, and the last argument marks which tab it is: 0 for the
                    // first, 1 for the second.
                    linearLayout.setOnClickListener(new TabClickListener(factorAdapter2, linearLayout, customTextView, linearLayout2, customTextView2, recyclerView2, recyclerView, 0));
                    linearLayout2.setOnClickListener(new TabClickListener(factorAdapter2, linearLayout2, customTextView2, linearLayout, customTextView, recyclerView2, recyclerView, 1));
                    // Two CallClickListener instances on different layouts, told apart only by the
                    // index 0 or 1.
                    linearLayout8.setOnClickListener(new CallClickListener(factorAdapter2, 0));
                    textView3.setText(Constant.itemService.getName());
                    textView.setText(Constant.itemService.getAddress());
                    textView4.setText(Constant.itemService.getFname() + " " + Constant.itemService.getLname());
                    textView2.setText(Constant.itemService.getEstablished_year());
                    textView5.setText(Constant.itemService.getStar());
                    // The placeholder shows until the avatar loads; the null callback means
                    // success or failure of this load is not reported.
                    RequestCreator imageRequest = Picasso.with(mapActivity).load(Constant.itemService.getAvatar());
                    imageRequest.placeholder(2131231073);
                    imageRequest.into(roundedImageView2, null);
                    // The user's coordinates read at the top are captured here, so later changes
                    // to Constant.itemUser do not reach this listener.
                    roundedImageView.setOnClickListener(new ThreeArgClickListener(factorAdapter2, lat, lng, 0));
                    linearLayout7.setOnClickListener(new CallClickListener(factorAdapter2, 1));
                    // Replaces the window's default background so only the content layout is
                    // drawn.
                    factorAdapter2.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    factorAdapter2.dialog.show();
                    // Width fills the parent and height wraps the content; this is applied after
                    // the window is shown.
                    factorAdapter2.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            case 9:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                // Dismissed without an isShowing check, unlike the kind 5 branch.
                registerActivity.progressDialog.dismiss();
                // "1" opens CodeActivity, "2" shows one message, and any other value, including an
                // empty string, shows a generic failure message.
                if (str.equals("1")) {
                    ToastHelper.show(registerActivity, "کد ارسال شد.");
                    // Form fields are read when the response arrives rather than when the request
                    // was made, and login is passed as false.
                    Intent intent = new Intent(registerActivity, CodeActivity.class);
                    intent.putExtra("mobile", registerActivity.phoneInput.getText().toString());
                    intent.putExtra("name", registerActivity.nameInput.getText().toString());
                    intent.putExtra("family", registerActivity.familyInput.getText().toString());
                    intent.putExtra("refral", registerActivity.referralInput.getText().toString());
                    intent.putExtra("login", false);
                    registerActivity.startActivity(intent);
                } else if (str.equals("2")) {
                    ToastHelper.show(registerActivity, "کاربر با این مشخصات وجود دارد. با شماره دیگری امتحان کنید");
                } else {
                    ToastHelper.show(registerActivity, "خطا در ثبت نام");
                }
                break;
            default:
                RulesActivity rulesActivity = (RulesActivity) this.target;
                rulesActivity.progressDialog.dismiss();
                // The second argument is displayed exactly as received.
                rulesActivity.rulesText.setText(str2);
                break;
        }
    }

    /**
     * A failed Picasso load hides the image: kind 6 hides a ServiceViewHolder's imageThird, and
     * any other kind hides a DetailViewHolder's image.
     */
    @Override
    public void onError() {
        switch (this.kind) {
            case 6:
                ((ServiceViewHolder) this.target).imageThird.setVisibility(View.GONE);
                break;
            default:
                ((DetailViewHolder) this.target).image.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Mirrors onError, so a view that an earlier failure set to GONE becomes visible again
        // when a later load succeeds.
        switch (this.kind) {
            case 6:
                ((ServiceViewHolder) this.target).imageThird.setVisibility(View.VISIBLE);
                break;
            default:
                ((DetailViewHolder) this.target).image.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * obj is stored without checks and cast only when a callback runs, so a wrong kind and target
     * pairing fails late, at the first call.
     */
    public TaggedWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onCarSelected(ItemCar car) {
        // Kind 10 fills the first selection and hides brandLayout; every other kind fills the
        // second and hides buildLayout.
        switch (this.kind) {
            case 10:
                // Both branches reach the activity through the target cast to RegisterCarCallback,
                // so that is the only target type this method accepts.
                RegisterCarSelectActivity registerCarSelectActivity = ((app.ui.listeners.RegisterCarCallback) this.target).activity;
                registerCarSelectActivity.brandLayout.setVisibility(View.GONE);
                registerCarSelectActivity.firstText.setText(car.getName());
                registerCarSelectActivity.firstId = car.getId();
                break;
            default:
                RegisterCarSelectActivity selectActivity = ((app.ui.listeners.RegisterCarCallback) this.target).activity;
                selectActivity.buildLayout.setVisibility(View.GONE);
                selectActivity.secondId = car.getId();
                selectActivity.secondText.setText(car.getName());
                break;
        }
    }

}
