/*
 * Runs the home screen that loads service data, shows dialogs and keeps the shared
 * factor-selection state in Constant in step with two check boxes. onCreate clears the shared
 * selection lists, binds the views, starts background tasks whose results come back through
 * MainActivityCallback, starts MainService and wires every click listener. The remove and sync
 * methods turn selectedService into a pair of ids, edit or read
 * Constant.arrayList_service_product_select_factor, and the remove methods broadcast
 * "FACTOR_CHANGE_MAIN" back to the receiver registered at the end of onCreate. The views must be
 * bound in onCreate before any of these helpers runs, because they touch the check boxes and rows
 * directly.
 */
package com.telvovio.telvovio_user.ui;

import android.view.ViewGroup;
import android.content.pm.PackageManager;
import com.telvovio.telvovio_user.R;
import app.list.IdleListener;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ImageClickListener;
import app.list.ThreeArgClickListener;
import adapter.KilometerSubmitListener;
import app.list.MultiClickListener;
import app.list.MultiTypeAdapter;
import app.list.ViewTypeAdapter;
import base.BaseActivity;
import broadcast.ActivityDispatcher;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.core.app.ActivityCompat;
import app.task.AccountRequestTask;
import app.task.ListLoadTask;
import app.task.ServiceDataTask;
import app.task.ServiceProductTask;
import app.task.TopAdTask;

import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.external.CustomEditText;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.service.MainService;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.GuideSequenceController;
import com.telvovio.telvovio_user.utils.MyProgressDialog;
import com.telvovio.telvovio_user.utils.SharePref;
import com.telvovio.telvovio_user.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Activity holding every view of the home screen as a public field, so the listener and callback
 * classes built with this activity as an argument can reach the views directly.
 */
public class MainActivity extends BaseActivity {
    /**
     * Constant set once in the static block below, during class initialisation.
     */
    public static final int DEFAULT_VALUE;
    public ImageView backIcon;
    public LinearLayout factorRowA;
    public LinearLayout factorRowB;
    public LinearLayout factorRowC;
    public LinearLayout factorRowD;
    public LinearLayout factorRowE;
    public LinearLayout factorRowF;
    public LinearLayout factorRowG;
    public LinearLayout factorRowH;
    public LinearLayout factorRowI;
    public LinearLayout factorRowJ;
    public LinearLayout factorRowK;
    /**
     * Adapter for serviceList, created in onCreate over serviceItems, so both refer to the same
     * list object.
     */
    public ViewTypeAdapter serviceAdapter;
    public ImageView iconI;
    public ImageView iconJ;
    public ImageView iconK;
    public ImageView iconL;
    public LinearLayout menuRowL;
    public LinearLayout menuRowM;
    public LinearLayout menuRowN;
    public LinearLayout menuRowO;
    public LinearLayout menuRowP;
    public LinearLayout menuRowQ;
    public LinearLayout menuRowR;
    public LinearLayout menuRowS;
    public LinearLayout menuRowT;
    public LinearLayout menuRowU;
    public LinearLayout menuRowV;
    public LinearLayout menuRowW;
    public LinearLayout menuRowX;
    public LinearLayout menuRowY;
    public LinearLayout menuRowZ;
    public LinearLayout rowA0;
    public LinearLayout rowB;
    public LinearLayout rowB0;
    public LinearLayout rowC;
    public LinearLayout rowC0;
    public LinearLayout rowD;
    public LinearLayout rowD0;
    public LinearLayout rowE;
    public LinearLayout rowE0;
    public LinearLayout rowF;
    public LinearLayout rowF0;
    public LinearLayout rowG;
    public LinearLayout rowG0;
    public LinearLayout rowH;
    public LinearLayout rowH0;
    public LinearLayout rowI;
    public LinearLayout rowI0;
    public LinearLayout rowJ;
    public LinearLayout rowJ0;
    public LinearLayout rowK;
    public LinearLayout rowK0;
    public LinearLayout rowL;
    public LinearLayout rowM;
    public LinearLayout rowN;
    public LinearLayout rowO;
    public LinearLayout rowP;
    public LinearLayout rowQ;
    public LinearLayout rowR;
    public LinearLayout rowS;
    public LinearLayout rowT;
    public LinearLayout rowU;
    public LinearLayout rowV;
    public LinearLayout rowW;
    public LinearLayout rowX;
    public LinearLayout rowY;
    public RelativeLayout rowZRelative;
    /**
     * Raw list made empty in onCreate and passed to serviceAdapter; whatever the adapter shows
     * comes from this one list.
     */
    public ArrayList serviceItems;
    public RecyclerView serviceList;
    public NestedScrollView scrollContainer;
    /**
     * The first box goes with the 3330… ids and the second with the 2220… ids;
     * syncFactorCheckBoxes and the two remove methods set them to match the shared factor list.
     */
    public CheckBox factorCheckFirst;
    public CheckBox factorCheckSecond;
    /**
     * Each show or open method below puts a new Dialog into its field on every call; none of these
     * methods dismisses the dialog the field held before.
     */
    public Dialog renewalDialog;
    public Dialog profileDialog;
    public Dialog confirmDialog;
    public Dialog kilometerDialog;
    public Dialog launchDialog;
    public Dialog messageDialog;
    public Dialog dialogX;
    public Dialog dialogY;
    public Dialog dialogZ;
    public Dialog dialogA2;
    public Dialog dialogI2;
    public Dialog dialogK2;
    /**
     * Key read by the id switches in the remove and sync methods, by showRenewalDialog (value 22)
     * and by removeCheckByPlace (value 17); values with no case in a switch match none of its ids.
     */
    public int selectedService;
    public int selectedAlt;
    public RoundedImageView avatarImage;
    public RoundedImageView productImageE;
    public RoundedImageView productImageA;
    public RoundedImageView productImageB;
    public RoundedImageView productImageC;
    public RoundedImageView productImageD;
    public MyProgressDialog progressDialog;
    public SharePref sharePref;
    public CustomTextView titleTextQ0;
    public CustomTextView titleTextG;
    public CustomTextView titleTextH;
    public CustomTextView titleTextI;
    public CustomTextView titleTextJ;
    public CustomTextView titleTextK;
    public CustomTextView titleTextL;
    public CustomTextView titleTextM;
    public CustomTextView titleTextN;
    public CustomTextView titleTextO;
    public CustomTextView titleTextP;
    public CustomTextView titleTextQ;
    public CustomTextView titleTextR;
    public CustomTextView titleTextS;
    public CustomTextView titleTextT;
    public CustomTextView titleTextU;
    public CustomTextView titleTextD;
    public CustomTextView titleTextE;
    public CustomTextView titleTextV;
    public CustomTextView titleTextZ0;
    public CustomTextView titleTextA1;
    public CustomTextView titleTextB1;
    public CustomTextView titleTextW0;
    public CustomTextView titleTextX0;
    public CustomTextView titleTextY0;
    public CustomTextView titleTextF;
    public CustomTextView titleTextB;
    public CustomTextView titleTextC;
    public CustomTextView titleTextC1;
    public Boolean isLoggedFlagD = false;
    public Boolean isLoggedFlagE = false;
    public CustomTextView titleTextL0;
    public CustomTextView titleTextM0;
    public CustomTextView titleTextN0;
    public CustomTextView titleTextO0;
    public CustomTextView titleTextP0;
    public CustomTextView titleTextR0;
    public CustomTextView titleTextS0;
    public CustomTextView titleTextT0;
    public CustomTextView titleTextU0;
    public CustomTextView titleTextV0;
    public CustomEditText kilometerInput;
    /**
     * Raised only around the programmatic setChecked calls in syncFactorCheckBoxes; V belongs to
     * factorCheckFirst and W to factorCheckSecond.
     */
    public Boolean suppressListenerV = false;
    public Boolean suppressListenerW = false;
    public Boolean isLoggedFlagF = false;
    public Boolean isLoggedFlagG = false;
    /**
     * updateReceiver listens for "FACTOR_CHANGE_MAIN" and remindReceiver for
     * "FACTOR_START_REMIND"; both are registered at the end of onCreate and unregistered in
     * onDestroy.
     */
    public UpdateReceiver updateReceiver;
    public UpdateReceiver remindReceiver;
    public SpinKitView loadingView;
    public Boolean checkingFlagM = false;
    public Boolean checkingFlagN = false;
    public RoundedImageView imageZ0;
    public RoundedImageView imageX0;
    public RoundedImageView imageY0;
    public RoundedImageView imageJ1;
    public RoundedImageView imageK1;
    public RoundedImageView imageL1;
    public RoundedImageView imageM1;
    public RoundedImageView imageN1;
    public RoundedImageView imageO1;
    public RoundedImageView imageP1;
    public RoundedImageView imageQ1;
    public RoundedImageView imageR1;
    public RoundedImageView imageS1;
    public RoundedImageView imageT1;
    public RoundedImageView imageU1;
    public RoundedImageView imageV1;
    public RoundedImageView imageW1;
    public RoundedImageView imageX1;
    public RoundedImageView imageY1;
    public RoundedImageView imageZ1;
    public RoundedImageView imageH1;
    public RoundedImageView imageI1;
    /**
     * Four more dialog slots, declared alongside the views bound by bindListenerViews.
     */
    public Dialog countDialog, pensionDialog, renewDialog, lentDialog;
    public CustomTextView titleTextZ, serviceStartHint;
    /**
     * Rows filled in by bindListenerViews through R.id names rather than numeric ids.
     */
    public LinearLayout serviceStartLayout, productRow, productHeader, factorRow, factorHeader, factorRowX;

    static {
        // Runs once when the class is first initialised, before any instance exists.
        DEFAULT_VALUE = 0;
    }

    /**
     * Builds and shows a new kilometer dialog each time it is called; setCancelable(false) means
     * the back key cannot close it, so only its buttons' listeners end it.
     */
    public final void openAlertGetKilometer() {
        this.kilometerDialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView or
        // the window throws.
        this.kilometerDialog.requestWindowFeature(1);
        this.kilometerDialog.setCancelable(false);
        this.kilometerDialog.setContentView(2131492959);
        CustomEditText customEditText = (CustomEditText) this.kilometerDialog.findViewById(2131296449);
        Button button = (Button) this.kilometerDialog.findViewById(2131296365);
        Button button2 = (Button) this.kilometerDialog.findViewById(2131296369);
        // The first button gets MainClickListener with action code 26; the shared click listener
        // tells its actions apart by this number.
        button.setOnClickListener(new MainClickListener(this, 26));
        // The submit listener is handed the dialog's edit text along with the activity, so it
        // works on the field inside this dialog and not on kilometerInput on the main screen.
        button2.setOnClickListener(new KilometerSubmitListener(3, this, customEditText));
        // A transparent window background leaves only the content layout's own drawing visible
        // around the dialog.
        this.kilometerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.kilometerDialog.show();
        // The width is set after show(), when the window exists with its default size: it then
        // spans the full screen width and its height follows the content.
        this.kilometerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Static, so it uses only the tile and the context passed in. The background drawable is
     * chosen by tile.type: 0 and 8 to 11 share one, 1 and 7 share one, 2 and 13 share one, 4 and
     * 14 share one, 6 and 12 share one, while 3 and 5 each have their own. For example a tile of
     * type 13 gets the same background as one of type 2. A type with no case keeps its current
     * background, but still gets the label color and icon tint below.
     */
    public static void applyTileStyle(CategoryTile tile, Context ctx) {
        View row = tile.container;
        switch (tile.type) {
            case 0:
            case 8:
            case 9:
            case 10:
            case 11:
                row.setBackground(ContextCompat.getDrawable(ctx, 2131230829));
                break;
            case 1:
            case 7:
                row.setBackground(ContextCompat.getDrawable(ctx, 2131230835));
                break;
            case 2:
            case 13:
                row.setBackground(ContextCompat.getDrawable(ctx, 2131230834));
                break;
            case 3:
                row.setBackground(ContextCompat.getDrawable(ctx, 2131230831));
                break;
            case 4:
            case 14:
                row.setBackground(ContextCompat.getDrawable(ctx, 2131230830));
                break;
            case 5:
                row.setBackground(ContextCompat.getDrawable(ctx, 2131230832));
                break;
            case 6:
            case 12:
                row.setBackground(ContextCompat.getDrawable(ctx, 2131230833));
                break;
        }
        // Label color and icon tint are applied for every type, whatever the switch above did.
        tile.label.setTextColor(ContextCompat.getColor(ctx, 2131099981));
        // SRC_IN keeps the icon's shape and alpha and replaces its color with the given one.
        tile.icon.setColorFilter(ContextCompat.getColor(ctx, 2131099812), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Sends the group id to ServiceDataTask as its only argument; the result returns through
     * MainActivityCallback in mode 3. onCreate calls this for groups "1" to "4" right after
     * clearing arrayList_service_cat.
     */
    public final void loadServiceGroup(String groupId) {
        new ServiceDataTask(new MainActivityCallback(this, 3)).execute(new String[]{groupId});
    }

    /**
     * Sends five strings to ServiceProductTask in the order of the parameters, and that array
     * order is the order the task receives them in; the response is handled by
     * MainActivityCallback in mode 2.
     */
    public final void sendPostRequest(String selectedService, String carId, String laseObd, String kiloEqat, String factotNaghd) {
        MainActivityCallback callback = new MainActivityCallback(this, 2);
        ServiceProductTask serviceProductTask = new ServiceProductTask();
        serviceProductTask.tag = "";
        serviceProductTask.listener = callback;
        serviceProductTask.execute(new String[]{selectedService, carId, laseObd, kiloEqat, factotNaghd});
    }

    /**
     * Shows a dialog with two tappable texts that cannot be dismissed with back. Both get a
     * MainActionClickListener carrying the same com_esqat string, told apart by the last argument,
     * 0 or 1.
     */
    public final void showConfirmDialog(String com_esqat) {
        this.confirmDialog = new Dialog(this);
        this.confirmDialog.requestWindowFeature(1);
        this.confirmDialog.setCancelable(false);
        this.confirmDialog.setContentView(2131492955);
        CustomTextView customTextView = (CustomTextView) this.confirmDialog.findViewById(2131297024);
        CustomTextView customTextView2 = (CustomTextView) this.confirmDialog.findViewById(2131297068);
        customTextView.setOnClickListener(new MainActionClickListener(this, com_esqat, 0));
        customTextView2.setOnClickListener(new MainActionClickListener(this, com_esqat, 1));
        this.confirmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.confirmDialog.show();
        this.confirmDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Static and given the activity explicitly, so it stores the dialog in activity.messageDialog
     * rather than on an implicit this.
     */
    public static void showMessageDialog(MainActivity activity, int service, String esqat, String com_esqat) {
        activity.messageDialog = new Dialog(activity);
        activity.messageDialog.requestWindowFeature(1);
        // With service 1 the dialog can be closed only through its buttons; any other value lets
        // the back key cancel it as well.
        if (service == 1) {
            activity.messageDialog.setCancelable(false);
        } else {
            activity.messageDialog.setCancelable(true);
        }
        activity.messageDialog.setContentView(2131492969);
        TextView textView = (TextView) activity.messageDialog.findViewById(2131297056);
        Button button = (Button) activity.messageDialog.findViewById(2131296369);
        Button button2 = (Button) activity.messageDialog.findViewById(2131296365);
        // The first button's listener gets the service value, action 2 and the esqat string; the
        // second gets the service value and action 1 without the string.
        button.setOnClickListener(new MultiClickListener(activity, service, 2, esqat));
        button2.setOnClickListener(new ImageClickListener(activity, service, 1));
        // The message text is com_esqat as given, shown without any change.
        textView.setText(com_esqat);
        esqat.substring(esqat.lastIndexOf("/"));
        activity.messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        activity.messageDialog.show();
        activity.messageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the profile dialog: the user's avatar, a list built from Constant.arrayList_guid, and
     * a second image that acts as a button.
     */
    public final void showProfileDialog() {
        this.profileDialog = new Dialog(this);
        this.profileDialog.requestWindowFeature(1);
        this.profileDialog.setCancelable(false);
        this.profileDialog.setContentView(2131492956);
        RoundedImageView roundedImageView = (RoundedImageView) this.profileDialog.findViewById(2131296576);
        RoundedImageView roundedImageView2 = (RoundedImageView) this.profileDialog.findViewById(2131296533);
        RecyclerView recyclerView = (RecyclerView) this.profileDialog.findViewById(2131296887);
        // Any exception while loading the avatar, for example from a null Constant.itemUser, is
        // caught here so the dialog is still built and shown, just without the loaded image.
        try {
            RequestCreator imageRequest = Picasso.with(this).load(Constant.itemUser.getAvatar());
            // The placeholder is shown until Picasso finishes the load; Picasso also leaves it in
            // place when the load fails.
            imageRequest.placeholder(2131231073);
            imageRequest.into(roundedImageView, null);
        } catch (Exception unused) {
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Nested scrolling stays on for this list inside the dialog, and setHasFixedSize tells the
        // RecyclerView that changes to the adapter's content do not change its own size.
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // The adapter gets a dismiss listener built on this activity, so an action in a list row
        // can close the profile dialog.
        recyclerView.setAdapter(new MultiTypeAdapter(Constant.arrayList_guid, new MainDialogDismissListener(this)));
        // Action code 28 on the shared click listener belongs to the dialog's second image.
        roundedImageView2.setOnClickListener(new MainClickListener(this, 28));
        this.profileDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.profileDialog.show();
        this.profileDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The argument is passed unchanged to all three button listeners, each told apart by its index
     * 0, 1 or 2.
     */
    public final void showRenewalDialog(int carabfa_arg0) {
        this.renewalDialog = new Dialog(this);
        this.renewalDialog.requestWindowFeature(1);
        this.renewalDialog.setCancelable(false);
        this.renewalDialog.setContentView(2131492967);
        Button button = (Button) this.renewalDialog.findViewById(2131296368);
        Button button2 = (Button) this.renewalDialog.findViewById(2131296370);
        Button button3 = (Button) this.renewalDialog.findViewById(2131296366);
        // For service 22 the third button is hidden and the first two get their own labels. For
        // any other service the second button is hidden, the third is shown, and only the first
        // gets a new label. A button set to GONE still keeps its listener but cannot be tapped
        // while hidden.
        if (this.selectedService == 22) {
            button3.setVisibility(View.GONE);
            button2.setVisibility(View.VISIBLE);
            button.setText("رینگ جدید");
            button2.setText("رینگ کارکرده");
        } else {
            button3.setVisibility(View.VISIBLE);
            button.setText("لاستیک جدید");
            button2.setVisibility(View.GONE);
        }
        button.setOnClickListener(new MainCharchClickListener(this, carabfa_arg0, 0));
        button2.setOnClickListener(new MainCharchClickListener(this, carabfa_arg0, 1));
        button3.setOnClickListener(new MainCharchClickListener(this, carabfa_arg0, 2));
        this.renewalDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.renewalDialog.show();
        this.renewalDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Removes the first entry of the shared factor list whose id belongs to the first check box
     * for the current service, unchecks that box and broadcasts the change.
     */
    public final void removeFirstFactorService() {
        String ret = "";
        for (int i = 0; i < Constant.arrayList_service_product_select_factor.size(); i++) {
            // The id depends only on selectedService, so each pass of the loop chooses the same
            // value. For example, selectedService 14 gives "3330010" and 11 gives "3330005". The
            // numbers do not follow the service order.
            switch (this.selectedService) {
                case 1:
                    ret = "3330001";
                    break;
                case 2:
                    ret = "3330002";
                    break;
                case 3:
                    ret = "3330003";
                    break;
                case 4:
                    ret = "3330004";
                    break;
                case 9:
                    ret = "3330007";
                    break;
                case 10:
                    ret = "3330008";
                    break;
                case 11:
                    ret = "3330005";
                    break;
                case 12:
                    ret = "3330006";
                    break;
                case 13:
                    ret = "3330014";
                    break;
                case 14:
                    ret = "3330010";
                    break;
                case 15:
                    ret = "3330012";
                    break;
                case 16:
                    ret = "3330013";
                    break;
                case 17:
                    ret = "3330019";
                    break;
                case 18:
                    ret = "3330018";
                    break;
                case 19:
                    ret = "3330017";
                    break;
                case 20:
                    ret = "3330015";
                    break;
                case 22:
                    ret = "3330022";
                    break;
                case 23:
                    ret = "3330011";
                    break;
                case 24:
                    ret = "3330021";
                    break;
                case 25:
                    ret = "3330009";
                    break;
                case 26:
                    ret = "3330016";
                    break;
                case 27:
                    ret = "3330020";
                    break;
            }
            // Only the first match is removed, and the loop stops there, since remove(i) shifts
            // the later entries one place down and the index no longer lines up with them.
            if (Constant.arrayList_service_product_select_factor.get(i).getId().equals(ret)) {
                Constant.arrayList_service_product_select_factor.remove(i);
                break;
            }
        }
        // suppressListenerV is not raised here, unlike in syncFactorCheckBoxes, so if the box was
        // checked its FactorCheckListener runs as it would for a user tap.
        this.factorCheckFirst.setChecked(false);
        Intent intent = new Intent("FACTOR_CHANGE_MAIN");
        // "FACTOR_CHANGE_MAIN" is the action updateReceiver was registered for in onCreate.
        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
    }

    /**
     * Reads the shared factor list and sets both check boxes to show whether the current service's
     * two ids are present, without the change being taken for a user action.
     */
    public final void syncFactorCheckBoxes() {
        Boolean flagFirst = false;
        Boolean flagSecond = false;
        String idFirst = "";
        String idSecond = "";
        for (int i = 0; i < Constant.arrayList_service_product_select_factor.size(); i++) {
            // The two ids share the same last digits and differ only in their prefix, 3330 for the
            // first box and 2220 for the second. For example, service 9 gives "3330007" and
            // "2220007".
            switch (this.selectedService) {
                case 1:
                    idFirst = "3330001";
                    idSecond = "2220001";
                    break;
                case 2:
                    idFirst = "3330002";
                    idSecond = "2220002";
                    break;
                case 3:
                    idFirst = "3330003";
                    idSecond = "2220003";
                    break;
                case 4:
                    idFirst = "3330004";
                    idSecond = "2220004";
                    break;
                case 9:
                    idFirst = "3330007";
                    idSecond = "2220007";
                    break;
                case 10:
                    idFirst = "3330008";
                    idSecond = "2220008";
                    break;
                case 11:
                    idFirst = "3330005";
                    idSecond = "2220005";
                    break;
                case 12:
                    idFirst = "3330006";
                    idSecond = "2220006";
                    break;
                case 13:
                    idFirst = "3330014";
                    idSecond = "2220014";
                    break;
                case 14:
                    idFirst = "3330010";
                    idSecond = "2220010";
                    break;
                case 15:
                    idFirst = "3330012";
                    idSecond = "2220012";
                    break;
                case 16:
                    idFirst = "3330013";
                    idSecond = "2220013";
                    break;
                case 17:
                    idFirst = "3330019";
                    idSecond = "2220019";
                    break;
                case 18:
                    idFirst = "3330018";
                    idSecond = "2220018";
                    break;
                case 19:
                    idFirst = "3330017";
                    idSecond = "2220017";
                    break;
                case 20:
                    idFirst = "3330015";
                    idSecond = "2220015";
                    break;
                case 22:
                    idFirst = "3330022";
                    idSecond = "2220022";
                    break;
                case 23:
                    idFirst = "3330011";
                    idSecond = "2220011";
                    break;
                case 24:
                    idFirst = "3330021";
                    idSecond = "2220021";
                    break;
                case 25:
                    idFirst = "3330009";
                    idSecond = "2220009";
                    break;
                case 26:
                    idFirst = "3330016";
                    idSecond = "2220016";
                    break;
                case 27:
                    idFirst = "3330020";
                    idSecond = "2220020";
                    break;
            }
            // The flags only ever go from false to true and the loop never breaks, so a box is
            // checked when its id appears anywhere in the list, whether once or more than once.
            if (Constant.arrayList_service_product_select_factor.get(i).getId().equals(idFirst)) {
                flagFirst = true;
            }
            if (Constant.arrayList_service_product_select_factor.get(i).getId().equals(idSecond)) {
                flagSecond = true;
            }
        }
        // the flags tell the check listeners that this change is not a user action
        this.suppressListenerV = true;
        // CompoundButton.setChecked calls the change listener at once, before returning, so each
        // flag is cleared right after its call and later user taps are handled as normal.
        this.factorCheckFirst.setChecked(flagFirst.booleanValue());
        this.suppressListenerV = false;
        this.suppressListenerW = true;
        this.factorCheckSecond.setChecked(flagSecond.booleanValue());
        this.suppressListenerW = false;
    }

    /**
     * The counterpart of removeFirstFactorService for the 2220… ids and factorCheckSecond; for
     * example service 14 looks for "2220010".
     */
    public final void removeSecondFactorService() {
        String ret = "";
        for (int i = 0; i < Constant.arrayList_service_product_select_factor.size(); i++) {
            switch (this.selectedService) {
                case 1:
                    ret = "2220001";
                    break;
                case 2:
                    ret = "2220002";
                    break;
                case 3:
                    ret = "2220003";
                    break;
                case 4:
                    ret = "2220004";
                    break;
                case 9:
                    ret = "2220007";
                    break;
                case 10:
                    ret = "2220008";
                    break;
                case 11:
                    ret = "2220005";
                    break;
                case 12:
                    ret = "2220006";
                    break;
                case 13:
                    ret = "2220014";
                    break;
                case 14:
                    ret = "2220010";
                    break;
                case 15:
                    ret = "2220012";
                    break;
                case 16:
                    ret = "2220013";
                    break;
                case 17:
                    ret = "2220019";
                    break;
                case 18:
                    ret = "2220018";
                    break;
                case 19:
                    ret = "2220017";
                    break;
                case 20:
                    ret = "2220015";
                    break;
                case 22:
                    ret = "2220022";
                    break;
                case 23:
                    ret = "2220011";
                    break;
                case 24:
                    ret = "2220021";
                    break;
                case 25:
                    ret = "2220009";
                    break;
                case 26:
                    ret = "2220016";
                    break;
                case 27:
                    ret = "2220020";
                    break;
            }
            // As in the first remove method, only the first match is removed and the loop breaks
            // because remove shifts the later indices down.
            if (Constant.arrayList_service_product_select_factor.get(i).getId().equals(ret)) {
                Constant.arrayList_service_product_select_factor.remove(i);
                break;
            }
        }
        // Like the first remove method, this unchecks the box without suppressListenerW, then
        // broadcasts "FACTOR_CHANGE_MAIN".
        this.factorCheckSecond.setChecked(false);
        Intent intent = new Intent("FACTOR_CHANGE_MAIN");
        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
    }

    /**
     * Drops the check list's entry whose place equals the argument. Service 17 uses
     * arrayList_check_change and every other service uses arrayList_check_ring. A list without
     * that place is left unchanged.
     */
    public final void removeCheckByPlace(int place) {
        if (this.selectedService == 17) {
            // removeIf drops every entry whose place matches, not just the first one; an empty
            // list or one with no match is left as it was.
            Constant.arrayList_check_change.removeIf(check -> check.getPlace() == place);
            return;
        }
        Constant.arrayList_check_ring.removeIf(check -> check.getPlace() == place);
    }

    /**
     * The order in onCreate matters: the shared lists are reset and the views bound before any
     * listener, task callback or receiver can touch them, and the receivers are registered last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492904);
        // Constant holds process-wide state, so the selection lists and the expert flag are reset
        // here so that each new home screen starts with no selection carried over from before.
        Constant.isLogged = true;
        Constant.arrayList_service_cat_select.clear();
        Constant.arrayList_service_product_select_factor.clear();
        Constant.arrayList_service_salery_count_select.clear();
        Constant.arrayList_service_product_count_select.clear();
        Constant.expert = false;
        // The progress dialog and preferences are made before any task starts, so the callbacks
        // can use them.
        this.progressDialog = new MyProgressDialog(this);
        this.sharePref = new SharePref(this);
        // Binds the R.id-named rows and texts before the numeric lookups below.
        bindListenerViews();
        this.menuRowL = (LinearLayout) findViewById(2131296632);
        this.titleTextM0 = (CustomTextView) findViewById(2131297098);
        this.scrollContainer = (NestedScrollView) findViewById(2131296836);
        CustomTextView headerTitle = (CustomTextView) findViewById(2131297071);
        this.factorRowC = (LinearLayout) findViewById(2131296665);
        this.titleTextQ0 = (CustomTextView) findViewById(2131297053);
        this.rowF = (LinearLayout) findViewById(2131296663);
        this.rowE = (LinearLayout) findViewById(2131296664);
        this.rowG = (LinearLayout) findViewById(2131296675);
        this.imageY0 = (RoundedImageView) findViewById(2131296515);
        this.factorRowK = (LinearLayout) findViewById(2131296599);
        this.menuRowZ = (LinearLayout) findViewById(2131296724);
        this.rowE0 = (LinearLayout) findViewById(2131296694);
        LinearLayout linearLayout = (LinearLayout) findViewById(2131296693);
        this.menuRowU = (LinearLayout) findViewById(2131296656);
        this.factorRowF = (LinearLayout) findViewById(2131296749);
        this.factorRowG = (LinearLayout) findViewById(2131296613);
        this.factorRowH = (LinearLayout) findViewById(2131296750);
        this.factorRowI = (LinearLayout) findViewById(2131296614);
        this.titleTextZ0 = (CustomTextView) findViewById(2131297142);
        this.titleTextA1 = (CustomTextView) findViewById(2131297026);
        this.titleTextB1 = (CustomTextView) findViewById(2131297143);
        this.titleTextC1 = (CustomTextView) findViewById(2131297027);
        this.iconI = (ImageView) findViewById(2131296598);
        this.iconJ = (ImageView) findViewById(2131296595);
        this.iconK = (ImageView) findViewById(2131296594);
        this.iconL = (ImageView) findViewById(2131296597);
        this.factorRowB = (LinearLayout) findViewById(2131296634);
        this.factorRowD = (LinearLayout) findViewById(2131296633);
        this.imageH1 = (RoundedImageView) findViewById(2131296531);
        this.factorRowE = (LinearLayout) findViewById(2131296690);
        this.imageI1 = (RoundedImageView) findViewById(2131296530);
        this.titleTextB = (CustomTextView) findViewById(2131297045);
        this.titleTextC = (CustomTextView) findViewById(2131297046);
        this.rowZRelative = (RelativeLayout) findViewById(2131296610);
        this.factorRowA = (LinearLayout) findViewById(2131296737);
        this.titleTextL0 = (CustomTextView) findViewById(2131297127);
        this.titleTextN0 = (CustomTextView) findViewById(2131297125);
        this.kilometerInput = (CustomEditText) findViewById(2131296459);
        this.imageZ0 = (RoundedImageView) findViewById(2131296546);
        this.menuRowM = (LinearLayout) findViewById(2131296618);
        this.rowP = (LinearLayout) findViewById(2131296658);
        this.rowD = (LinearLayout) findViewById(2131296766);
        this.rowC = (LinearLayout) findViewById(2131296645);
        this.menuRowN = (LinearLayout) findViewById(2131296619);
        this.menuRowO = (LinearLayout) findViewById(2131296621);
        this.menuRowP = (LinearLayout) findViewById(2131296623);
        this.menuRowQ = (LinearLayout) findViewById(2131296620);
        this.menuRowR = (LinearLayout) findViewById(2131296622);
        this.factorRowJ = (LinearLayout) findViewById(2131296631);
        this.menuRowS = (LinearLayout) findViewById(2131296625);
        this.menuRowT = (LinearLayout) findViewById(2131296624);
        this.menuRowV = (LinearLayout) findViewById(2131296647);
        this.menuRowW = (LinearLayout) findViewById(2131296648);
        this.menuRowX = (LinearLayout) findViewById(2131296646);
        this.menuRowY = (LinearLayout) findViewById(2131296649);
        this.rowA0 = (LinearLayout) findViewById(2131296716);
        this.rowB0 = (LinearLayout) findViewById(2131296717);
        this.rowC0 = (LinearLayout) findViewById(2131296719);
        this.rowD0 = (LinearLayout) findViewById(2131296718);
        this.rowF0 = (LinearLayout) findViewById(2131296691);
        this.rowG0 = (LinearLayout) findViewById(2131296687);
        this.rowH0 = (LinearLayout) findViewById(2131296685);
        this.rowI0 = (LinearLayout) findViewById(2131296686);
        this.rowJ0 = (LinearLayout) findViewById(2131296684);
        this.rowK0 = (LinearLayout) findViewById(2131296683);
        this.rowH = (LinearLayout) findViewById(2131296636);
        this.rowI = (LinearLayout) findViewById(2131296727);
        this.rowJ = (LinearLayout) findViewById(2131296723);
        this.rowK = (LinearLayout) findViewById(2131296671);
        this.rowL = (LinearLayout) findViewById(2131296667);
        this.rowM = (LinearLayout) findViewById(2131296745);
        this.rowN = (LinearLayout) findViewById(2131296705);
        this.rowB = (LinearLayout) findViewById(2131296712);
        this.rowO = (LinearLayout) findViewById(2131296751);
        this.rowQ = (LinearLayout) findViewById(2131296762);
        this.rowR = (LinearLayout) findViewById(2131296680);
        this.rowS = (LinearLayout) findViewById(2131296662);
        this.rowV = (LinearLayout) findViewById(2131296722);
        this.rowW = (LinearLayout) findViewById(2131296726);
        this.rowU = (LinearLayout) findViewById(2131296670);
        this.rowT = (LinearLayout) findViewById(2131296635);
        this.titleTextO0 = (CustomTextView) findViewById(2131297078);
        this.avatarImage = (RoundedImageView) findViewById(2131296576);
        this.titleTextU0 = (CustomTextView) findViewById(2131297041);
        this.titleTextT0 = (CustomTextView) findViewById(2131297100);
        this.titleTextS0 = (CustomTextView) findViewById(2131297103);
        this.titleTextR0 = (CustomTextView) findViewById(2131297106);
        this.titleTextP0 = (CustomTextView) findViewById(2131297109);
        this.titleTextV0 = (CustomTextView) findViewById(2131297040);
        this.rowX = (LinearLayout) findViewById(2131296715);
        this.titleTextG = (CustomTextView) findViewById(2131297032);
        this.titleTextH = (CustomTextView) findViewById(2131297033);
        this.titleTextI = (CustomTextView) findViewById(2131297035);
        this.titleTextJ = (CustomTextView) findViewById(2131297037);
        this.titleTextK = (CustomTextView) findViewById(2131297034);
        this.titleTextL = (CustomTextView) findViewById(2131297036);
        this.titleTextM = (CustomTextView) findViewById(2131297039);
        this.factorCheckFirst = (CheckBox) findViewById(2131296380);
        this.factorCheckSecond = (CheckBox) findViewById(2131296383);
        this.titleTextN = (CustomTextView) findViewById(2131297038);
        this.titleTextO = (CustomTextView) findViewById(2131297063);
        this.titleTextP = (CustomTextView) findViewById(2131297064);
        this.titleTextQ = (CustomTextView) findViewById(2131297062);
        this.titleTextR = (CustomTextView) findViewById(2131297065);
        this.titleTextS = (CustomTextView) findViewById(2131297118);
        this.titleTextT = (CustomTextView) findViewById(2131297119);
        this.titleTextU = (CustomTextView) findViewById(2131297121);
        this.titleTextD = (CustomTextView) findViewById(2131297120);
        this.titleTextE = (CustomTextView) findViewById(2131297091);
        this.titleTextV = (CustomTextView) findViewById(2131297089);
        this.titleTextW0 = (CustomTextView) findViewById(2131297087);
        this.titleTextX0 = (CustomTextView) findViewById(2131297088);
        this.titleTextY0 = (CustomTextView) findViewById(2131297086);
        this.titleTextF = (CustomTextView) findViewById(2131297085);
        this.imageX0 = (RoundedImageView) findViewById(2131296566);
        this.imageJ1 = (RoundedImageView) findViewById(2131296521);
        this.imageK1 = (RoundedImageView) findViewById(2131296522);
        this.imageL1 = (RoundedImageView) findViewById(2131296524);
        this.rowY = (LinearLayout) findViewById(2131296616);
        this.imageM1 = (RoundedImageView) findViewById(2131296526);
        this.imageN1 = (RoundedImageView) findViewById(2131296523);
        this.imageO1 = (RoundedImageView) findViewById(2131296525);
        this.imageP1 = (RoundedImageView) findViewById(2131296528);
        this.imageQ1 = (RoundedImageView) findViewById(2131296527);
        this.imageR1 = (RoundedImageView) findViewById(2131296540);
        this.imageS1 = (RoundedImageView) findViewById(2131296541);
        this.imageT1 = (RoundedImageView) findViewById(2131296539);
        this.imageU1 = (RoundedImageView) findViewById(2131296567);
        this.imageV1 = (RoundedImageView) findViewById(2131296568);
        this.imageW1 = (RoundedImageView) findViewById(2131296570);
        this.imageX1 = (RoundedImageView) findViewById(2131296569);
        this.imageY1 = (RoundedImageView) findViewById(2131296563);
        this.imageZ1 = (RoundedImageView) findViewById(2131296562);
        this.productImageA = (RoundedImageView) findViewById(2131296560);
        this.productImageB = (RoundedImageView) findViewById(2131296561);
        this.productImageC = (RoundedImageView) findViewById(2131296559);
        this.productImageD = (RoundedImageView) findViewById(2131296558);
        this.productImageE = (RoundedImageView) findViewById(2131296542);
        this.serviceList = (RecyclerView) findViewById(2131296892);
        this.loadingView = (SpinKitView) findViewById(2131296946);
        this.backIcon = (ImageView) findViewById(2131296574);
        // The list must exist before serviceAdapter is built over it further down.
        this.serviceItems = new ArrayList();
        // ListLoadTask runs with no arguments; its result goes to an IdleListener in mode 13, not
        // back to this activity.
        IdleListener listLoadListener = new IdleListener(13);
        ListLoadTask listLoadTask = new ListLoadTask(1);
        listLoadTask.listener = listLoadListener;
        listLoadTask.execute(new String[0]);
        // TopAdTask's result comes back through MainActivityCallback in mode 6.
        MainActivityCallback mainActivityCallback = new MainActivityCallback(this, 6);
        TopAdTask topAdTask = new TopAdTask();
        topAdTask.tag = "";
        topAdTask.listener = mainActivityCallback;
        topAdTask.execute(new String[0]);
        // The launch dialog is shown on every creation and cannot be closed with back; its two
        // buttons use MainActivityClickListener actions 6 and 7.
        this.launchDialog = new Dialog(this);
        this.launchDialog.requestWindowFeature(1);
        this.launchDialog.setCancelable(false);
        this.launchDialog.setContentView(2131492968);
        Button button = (Button) this.launchDialog.findViewById(2131296369);
        Button button2 = (Button) this.launchDialog.findViewById(2131296365);
        button.setOnClickListener(new MainActivityClickListener(this, 6));
        button2.setOnClickListener(new MainActivityClickListener(this, 7));
        this.launchDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.launchDialog.show();
        this.launchDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Index 0 goes to the second box and index 1 to the first; the shared listener class tells
        // the two apart by that index.
        this.factorCheckSecond.setOnCheckedChangeListener(new FactorCheckListener(this, 0));
        this.factorCheckFirst.setOnCheckedChangeListener(new FactorCheckListener(this, 1));
        this.rowY.setOnClickListener(new MainActivityClickListener(this, 0));
        // A GridLayoutManager with a span count of 1 lays the services out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        this.serviceList.setLayoutManager(gridLayoutManager);
        this.serviceList.setItemAnimator(new DefaultItemAnimator());
        this.serviceList.setHasFixedSize(true);
        this.backIcon.setOnClickListener(new MainClickListener(this, 18));
        this.imageZ0.setOnClickListener(new MainClickListener(this, 3));
        // On Android O (API 26) and later, a service started with startForegroundService must call
        // startForeground soon after, or the system stops the app.
        Intent intent = new Intent(this, MainService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, intent);
        } else {
            startService(intent);
        }
        // Checks the app version by sending Constant.URL_VERSION_APP; the reply is handled by
        // MainActivityCallback in mode 4.
        new AccountRequestTask(new MainActivityCallback(this, 4), 4).execute(new String[]{Constant.URL_VERSION_APP});
        // This request uses code 101, while onRequestPermissionsResult acts only on code 1001, so
        // the reply to this request gets no handling there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
        }
        // These shared counters are set to zero for each new screen, alongside the cleared lists
        // above.
        Constant.Roghan = 0;
        Constant.Charck = 0;
        Constant.Masrafi = 0;
        Constant.Safi = 0;
        // The four main service rows all start with the same background drawable.
        this.rowW.setBackground(ContextCompat.getDrawable(this, 2131230828));
        this.rowT.setBackground(ContextCompat.getDrawable(this, 2131230828));
        this.rowU.setBackground(ContextCompat.getDrawable(this, 2131230828));
        this.rowV.setBackground(ContextCompat.getDrawable(this, 2131230828));
        // The guide runs only while the saved flag is false. The flag is set to true right after
        // the delayed start is posted, so the guide is not scheduled again on a later launch, even
        // if this activity closes before the 500 ms delay ends.
        if (!this.sharePref.getGuid()) {
            GuideSequenceController guideSequenceController = new GuideSequenceController(this);
            guideSequenceController.addStep(this.avatarImage, "پروفایل", "با لمس تصویر میتوانید وارد پروفایل شوید و اطلاعات خود را ثبت و یا تغییر دهید");
            guideSequenceController.addStep(this.rowS, "نظر کارشناس", "با لمس این گزینه می توایند وارد نظر کارشناس شوید و با کمک کارشناس کار خود را ادامه دهید");
            guideSequenceController.addStep(this.factorRowK, "پلاک", "با انتخاب این گزینه میتوانید وارد پروفایل شوید و اطلاعات پلاک خودرو خود را ثبت و یا تغییر دهید");
            guideSequenceController.addStep(this.rowV, "خدمات تعویض روغن", "با لمس این دکمه میتوانید انواع روغن را مشاهده کرده و گزینه مورد نظر را انتخاب کنید");
            guideSequenceController.addStep(this.rowW, "خدمات فلتر و صافی", "با لمس این دکمه میتوانید انواع فیلتر را مشاهده کرده و گزینه مورد نظر را انتخاب کنید");
            guideSequenceController.addStep(this.rowT, "خدمات چرخ و لاستیک", "با لمس این دکمه میتوانید خدمات چرخ را مشاهده کرده و گزینه مورد نظر را انتخاب کنید");
            guideSequenceController.addStep(this.rowU, "سایر خدمات", "با لمس این دکمه میتوانید سایر خدمات را مشاهده کرده و گزینه مورد نظر را انتخاب کنید");
            // Handler() with no argument posts to the looper of the calling thread, here the main
            // thread, so the guide starts 500 ms after onCreate, once the layout has had time to
            // be drawn.
            new Handler().postDelayed(new GuideRunnable(guideSequenceController, 0), 500L);
            this.sharePref.setGuid(true);
        }
        this.avatarImage.setOnClickListener(new MainClickListener(this, 21));
        this.rowN.setOnClickListener(new MainClickListener(this, 22));
        this.kilometerInput.setOnTouchListener(new MainTouchListener(this));
        this.titleTextL0.setOnClickListener(new MainClickListener(this, 23));
        this.titleTextN0.setOnClickListener(new MainClickListener(this, 24));
        this.rowS.setOnClickListener(new MainClickListener(this, 25));
        this.imageY0.setOnClickListener(new MainClickListener(this, 27));
        this.factorRowC.setOnClickListener(new MainClickListener(this, 29));
        this.rowZRelative.setOnClickListener(new MainActivityClickListener(this, 4));
        this.factorRowF.setOnClickListener(new MainActivityClickListener(this, 8));
        this.factorRowH.setOnClickListener(new MainActivityClickListener(this, 9));
        this.factorRowG.setOnClickListener(new MainActivityClickListener(this, 10));
        this.factorRowI.setOnClickListener(new PermissionDialogClickListener(this, 0));
        // The adapter is built with the shared serviceItems list, an IdleListener in mode 7 and
        // the value 8.
        this.serviceAdapter = new ViewTypeAdapter(this, this.serviceItems, new IdleListener(7), 8);
        this.serviceList.setAdapter(this.serviceAdapter);
        // The activity's callback in mode 0 also serves as the scroll listener for the outer
        // scroll view.
        this.scrollContainer.setOnScrollChangeListener(new MainActivityCallback(this, 0));
        // Four fixed entries with ids "1" to "4", the same ids passed to loadServiceGroup below;
        // the list is cleared first so that re-creating the screen does not add them twice.
        ItemService defSer1 = new ItemService("1", "خدمات تعویض روغن", "", "", "", 1, 0, "", "", "", "", 0, 0, null);
        ItemService defSer2 = new ItemService("2", "خدمات فیلتر و صافی", "", "", "", 1, 0, "", "", "", "", 0, 0, null);
        ItemService defSer3 = new ItemService("3", "فروش لوازم مصرفی", "", "", "", 1, 0, "", "", "", "", 0, 0, null);
        ItemService defSer4 = new ItemService("4", "خدمات چرخ و لاستیک", "", "", "", 1, 0, "", "", "", "", 0, 0, null);
        Constant.arrayList_service_default.clear();
        Constant.arrayList_service_default.add(defSer1);
        Constant.arrayList_service_default.add(defSer2);
        Constant.arrayList_service_default.add(defSer3);
        Constant.arrayList_service_default.add(defSer4);
        // The category list is cleared before the four group loads start, so it holds only data
        // from this screen's requests.
        Constant.arrayList_service_cat.clear();
        loadServiceGroup("1");
        loadServiceGroup("2");
        loadServiceGroup("3");
        loadServiceGroup("4");
        // On Android 13 (API 33) and later, posting notifications needs a runtime grant. Without
        // it the service starts from onRequestPermissionsResult, otherwise right away. MainService
        // was already started above; starting a running service again sends it another start
        // command and does not create a second instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
        } else {
            startMainService();
        }
        // Any exception aborts the rest of the block without a message. For example, with
        // Constant.itemUser set and Constant.itemUserCarSelect null, the name is shown but the car
        // title, the plates and the avatar are left as the layout has them.
        try {
            this.titleTextO0.setText(Constant.itemUser.getFname() + " " + Constant.itemUser.getLname());
            this.titleTextU0.setText(Constant.itemUserCarSelect.getTitle() + " " + Constant.itemUserCarSelect.getBrandCar());
            this.titleTextT0.setText(Constant.itemUserCarSelect.getPlate1());
            this.titleTextS0.setText(Constant.itemUserCarSelect.getPlate2());
            this.titleTextR0.setText(Constant.itemUserCarSelect.getPlate3());
            this.titleTextP0.setText(Constant.itemUserCarSelect.getPlate4());
            RequestCreator imageRequest = Picasso.with(this).load(Constant.itemUser.getAvatar());
            imageRequest.placeholder(2131231073);
            imageRequest.into(this.avatarImage, null);
        } catch (Exception unused) {
        }
        this.imageX0.setOnClickListener(new MainClickListener(this, 0));
        this.titleTextM0.setOnClickListener(new MainClickListener(this, 1));
        this.rowX.setOnClickListener(new MainClickListener(this, 2));
        this.titleTextV0.setOnClickListener(new MainClickListener(this, 4));
        // Twenty-two tiles in four groups by the seventh argument: eight with 4, four with 2, four
        // with 1 and six with 3. Only the eight with 4 pass 1 as the last argument; the rest pass
        // 0.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CategoryTile(this, this.menuRowM, this.imageJ1, this.titleTextG, 7, 20, 4, 1));
        arrayList.add(new CategoryTile(this, this.menuRowN, this.imageK1, this.titleTextH, 8, 26, 4, 1));
        arrayList.add(new CategoryTile(this, this.menuRowO, this.imageL1, this.titleTextI, 9, 19, 4, 1));
        arrayList.add(new CategoryTile(this, this.menuRowP, this.imageM1, this.titleTextJ, 13, 18, 4, 1));
        arrayList.add(new CategoryTile(this, this.menuRowQ, this.imageN1, this.titleTextK, 12, 17, 4, 1));
        arrayList.add(new CategoryTile(this, this.menuRowR, this.imageO1, this.titleTextL, 11, 27, 4, 1));
        arrayList.add(new CategoryTile(this, this.menuRowS, this.imageP1, this.titleTextM, 10, 24, 4, 1));
        arrayList.add(new CategoryTile(this, this.menuRowT, this.imageQ1, this.titleTextN, 14, 22, 4, 1));
        arrayList.add(new CategoryTile(this, this.menuRowV, this.imageR1, this.titleTextO, 6, 11, 2, 0));
        arrayList.add(new CategoryTile(this, this.menuRowW, this.imageS1, this.titleTextP, 0, 12, 2, 0));
        arrayList.add(new CategoryTile(this, this.menuRowX, this.imageT1, this.titleTextQ, 0, 9, 2, 0));
        arrayList.add(new CategoryTile(this, this.menuRowY, this.productImageE, this.titleTextR, 5, 10, 2, 0));
        arrayList.add(new CategoryTile(this, this.rowA0, this.imageU1, this.titleTextS, 6, 4, 1, 0));
        arrayList.add(new CategoryTile(this, this.rowB0, this.imageV1, this.titleTextT, 0, 3, 1, 0));
        arrayList.add(new CategoryTile(this, this.rowC0, this.imageW1, this.titleTextU, 0, 2, 1, 0));
        arrayList.add(new CategoryTile(this, this.rowD0, this.imageX1, this.titleTextD, 5, 1, 1, 0));
        arrayList.add(new CategoryTile(this, this.rowF0, this.imageY1, this.titleTextE, 1, 25, 3, 0));
        arrayList.add(new CategoryTile(this, this.rowG0, this.imageZ1, this.titleTextV, 0, 13, 3, 0));
        arrayList.add(new CategoryTile(this, this.rowH0, this.productImageA, this.titleTextW0, 2, 14, 3, 0));
        arrayList.add(new CategoryTile(this, this.rowI0, this.productImageB, this.titleTextX0, 3, 23, 3, 0));
        arrayList.add(new CategoryTile(this, this.rowJ0, this.productImageC, this.titleTextY0, 0, 15, 3, 0));
        arrayList.add(new CategoryTile(this, this.rowK0, this.productImageD, this.titleTextF, 4, 16, 3, 0));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            CategoryTile categoryTile = (CategoryTile) it.next();
            // Each tile's listener gets its own tile and the whole tile list, so a click can act
            // on every tile and not only the tapped one.
            categoryTile.container.setOnClickListener(new ThreeArgClickListener(this, categoryTile, arrayList, 1));
        }
        this.factorRowB.setOnClickListener(new MainClickListener(this, 5));
        this.factorRowD.setOnClickListener(new MainClickListener(this, 6));
        this.factorRowE.setOnClickListener(new MainClickListener(this, 7));
        this.rowV.setOnClickListener(new MainClickListener(this, 8));
        this.rowU.setOnClickListener(new MainClickListener(this, 9));
        this.rowT.setOnClickListener(new MainClickListener(this, 10));
        this.rowH.setOnClickListener(new MainClickListener(this, 11));
        this.rowJ.setOnClickListener(new MainClickListener(this, 12));
        this.rowI.setOnClickListener(new MainClickListener(this, 13));
        this.rowK.setOnClickListener(new MainClickListener(this, 14));
        this.rowW.setOnClickListener(new MainClickListener(this, 15));
        this.rowB.setOnClickListener(new MainClickListener(this, 16));
        // This row's listener is given no reference to the activity, only its mode 0.
        this.rowP.setOnClickListener(new ServiceResetListener(0));
        this.rowO.setOnClickListener(new MainClickListener(this, 17));
        this.rowQ.setOnClickListener(new MainClickListener(this, 19));
        this.rowR.setOnClickListener(new MainClickListener(this, 20));
        // The two receivers are the same class in modes 0 and 1, kept in fields so onDestroy can
        // unregister the same objects.
        this.updateReceiver = new UpdateReceiver(this, 0);
        this.remindReceiver = new UpdateReceiver(this, 1);
        // Registered last, once every view they may touch is bound; the remove methods send
        // "FACTOR_CHANGE_MAIN", which reaches updateReceiver.
        ActivityDispatcher.getInstance(this).registerReceiver(this.updateReceiver, new IntentFilter("FACTOR_CHANGE_MAIN"));
        ActivityDispatcher.getInstance(this).registerReceiver(this.remindReceiver, new IntentFilter("FACTOR_START_REMIND"));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both unregister calls share one try, so if the first throws the second is skipped and
        // the exception is dropped.
        try {
            ActivityDispatcher.getInstance(this).unregisterReceiver(this.updateReceiver);
            ActivityDispatcher.getInstance(this).unregisterReceiver(this.remindReceiver);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001, made in onCreate, is handled here. Index 0 holds the one
        // requested permission, and 0 equals PackageManager.PERMISSION_GRANTED. An empty result,
        // as when the request is cancelled, counts as a denial. Both outcomes start the service;
        // only the toast differs.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                ToastHelper.show(this, "دسترسی نوتیفیکیشن تایید شد");
                startMainService();
            } else {
                ToastHelper.show(this, "برای عملکرد بهتر برنامه دسترسی نوتیفیکیشن را تایید کنید");
                startMainService();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each return to the screen so the name, plates and avatar show edits made in
        // other screens. Unlike onCreate, the car line here shows only the brand, without the
        // title. An exception leaves the remaining fields as they were.
        try {
            this.titleTextO0.setText(Constant.itemUser.getFname() + " " + Constant.itemUser.getLname());
            this.titleTextU0.setText(Constant.itemUserCarSelect.getBrandCar());
            this.titleTextT0.setText(Constant.itemUserCarSelect.getPlate1());
            this.titleTextS0.setText(Constant.itemUserCarSelect.getPlate2());
            this.titleTextR0.setText(Constant.itemUserCarSelect.getPlate3());
            this.titleTextP0.setText(Constant.itemUserCarSelect.getPlate4());
            RequestCreator imageRequest = Picasso.with(this).load(Constant.itemUser.getAvatar());
            imageRequest.placeholder(2131231073);
            imageRequest.into(this.avatarImage, null);
        } catch (Exception unused) {
        }
        try {
            // The emit happens only when MainService's socket exists and reports itself connected;
            // otherwise nothing is sent.
            if (MainService.socket != null && MainService.socket.connected()) {
                MainService.socket.emit("getServices");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts MainService with plain startService on every API level, unlike the foreground start
     * in onCreate; it is called once the notification permission is settled.
     */
    public final void startMainService() {
        Intent serviceIntent = new Intent(this, MainService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startService(serviceIntent);
        } else {
            startService(serviceIntent);
        }
    }

    /**
     * Unlike applyTileStyle, this also restyles factorRowJ. Types 0 to 6 always give the same
     * factorRowJ background. For types 7 to 14, when Constant.expert is true only the tile
     * changes, reusing a lower type's drawable (7 like 1, 8 to 11 like 0, 12 like 3, 13 like 2, 14
     * like 4), and factorRowJ keeps its previous background. When it is false both change: for
     * types 8 to 11 they take the same drawable, for 7 and 12 to 14 they take different ones. A
     * type with no case changes neither background.
     */
    public final void applyExpertTileStyle(CategoryTile tile, Context ctx) {
        View row = tile.container;
        switch (tile.type) {
            case 0:
                row.setBackground(ContextCompat.getDrawable(ctx, 2131230844));
                this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131231090));
                break;
            case 1:
                row.setBackground(ContextCompat.getDrawable(ctx, 2131230861));
                this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131231090));
                break;
            case 2:
                row.setBackground(ContextCompat.getDrawable(ctx, 2131230858));
                this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131231090));
                break;
            case 3:
                row.setBackground(ContextCompat.getDrawable(ctx, 2131230853));
                this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131231090));
                break;
            case 4:
                row.setBackground(ContextCompat.getDrawable(ctx, 2131230850));
                this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131231090));
                break;
            case 5:
                row.setBackground(ContextCompat.getDrawable(ctx, 2131230856));
                this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131231090));
                break;
            case 6:
                row.setBackground(ContextCompat.getDrawable(ctx, 2131230857));
                this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131231090));
                break;
            case 7:
                // Constant.expert is a Boolean that onCreate sets to false; booleanValue() would
                // throw if it were ever null.
                if (Constant.expert.booleanValue()) {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230861));
                } else {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230863));
                    this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131230862));
                }
                break;
            case 8:
                if (Constant.expert.booleanValue()) {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230844));
                } else {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230846));
                    this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131230846));
                }
                break;
            case 9:
                if (Constant.expert.booleanValue()) {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230844));
                } else {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230848));
                    this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131230848));
                }
                break;
            case 10:
                if (Constant.expert.booleanValue()) {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230844));
                } else {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230847));
                    this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131230847));
                }
                break;
            case 11:
                if (Constant.expert.booleanValue()) {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230844));
                } else {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230845));
                    this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131230845));
                }
                break;
            case 12:
                if (Constant.expert.booleanValue()) {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230853));
                } else {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230854));
                    this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131230855));
                }
                break;
            case 13:
                if (Constant.expert.booleanValue()) {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230858));
                } else {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230859));
                    this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131230860));
                }
                break;
            case 14:
                if (Constant.expert.booleanValue()) {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230850));
                } else {
                    row.setBackground(ContextCompat.getDrawable(ctx, 2131230851));
                    this.factorRowJ.setBackground(ContextCompat.getDrawable(ctx, 2131230852));
                }
                break;
        }
        // The label and the icon tint use the same color resource here, for every type.
        tile.label.setTextColor(ContextCompat.getColor(ctx, 2131100009));
        tile.icon.setColorFilter(ContextCompat.getColor(ctx, 2131100009), PorterDuff.Mode.SRC_IN);
    }

    /** The views the screen's listeners and receivers show and hide. */
    private void bindListenerViews() {
        // The generic findViewById infers each field's type, so these lookups need no casts;
        // onCreate calls this before the numeric lookups.
        this.titleTextZ = findViewById(R.id.txt_service_tab);
        this.serviceStartLayout = findViewById(R.id.layout_service_start);
        this.serviceStartHint = findViewById(R.id.txt_service_start_hint);
        this.productRow = findViewById(R.id.layout_product_row);
        this.productHeader = findViewById(R.id.layout_product_header);
        this.factorRow = findViewById(R.id.layout_factor_row);
        this.factorHeader = findViewById(R.id.layout_factor_header);
        this.factorRowX = findViewById(R.id.layout_factor_row_x);
    }
}
