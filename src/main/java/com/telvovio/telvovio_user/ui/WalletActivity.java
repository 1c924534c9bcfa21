/*
 * Runs the wallet screen by showing the balance and avatar, loading wallet entries through
 * WalletListTask into a RecyclerView backed by Constant.arrayList_wallet, and wiring the bottom
 * bar and action buttons to WalletClickListener modes. When Constant.pay is set, it reads the last
 * path segment of a VIEW intent's data URI. That segment selects either a success dialog or a
 * charge dialog with retry and cancel buttons. The pay flag is cleared in every onCreate, so only
 * one creation reacts to it.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import app.list.IdleListener;
import app.list.ViewTypeAdapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomEditText;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.task.WalletListTask;

import java.net.URI;
import java.text.NumberFormat;
import java.util.Locale;

public class WalletActivity extends BaseActivity {

    public LinearLayout layoutHome;
    public LinearLayout layoutBack;
    public LinearLayout layoutMenu;
    public LinearLayout layoutCharge;
    public LinearLayout layoutSupport;
    public LinearLayout layoutHistory;
    public LinearLayout layoutPay;
    public LinearLayout layoutSend;
    public CustomTextView balanceText;
    public CustomEditText amountInput;
    public RoundedImageView avatarImage;
    public RecyclerView recyclerView;
    public MyProgressDialog progressDialog;
    public ViewTypeAdapter adapter;
    public Dialog chargeDialog;
    public Dialog successDialog;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        layoutHome = findViewById(R.id.layout_home);
        layoutBack = findViewById(R.id.layout_back);
        layoutMenu = findViewById(R.id.layout_menu);
        layoutCharge = findViewById(R.id.layout_charge);
        layoutSupport = findViewById(R.id.layout_support);
        layoutPay = findViewById(R.id.layout_pay);
        layoutHistory = findViewById(R.id.layout_history);
        layoutSend = findViewById(R.id.layout_send);
        amountInput = findViewById(R.id.edit_text_amount);
        balanceText = findViewById(R.id.text_view_balance);
        avatarImage = findViewById(R.id.image_view_avatar);
        recyclerView = findViewById(R.id.recycler_wallet);
        progressDialog = new MyProgressDialog(WalletActivity.this);

        try {
            // pay must be set before this activity starts; when it is false, the whole block is
            // skipped.
            if (Constant.pay) {
                Intent intent = getIntent();
                Uri uri = null;
                // Only an ACTION_VIEW intent yields a URI; for any other action uri stays null,
                // and the toString() below throws into the catch.
                if (Intent.ACTION_VIEW.equals(intent.getAction()))
                    uri = intent.getData();
                String uri_string = uri.toString();
                URI path = new URI(uri_string);
                // A path of "/wallet/pay/success" splits into "", "wallet", "pay" and "success",
                // and that last part selects the success dialog. Because split drops trailing
                // empty strings, "/pay/success/" gives the same result. Any other last part,
                // including the one from an empty path, selects the charge dialog.
                String[] underScoreSplit = path.getPath().split("/");
                String result = underScoreSplit[underScoreSplit.length-1];
                Methods.LogCat("Result : " + result);
                Methods.LogCat("Uri : " + uri.toString());
                if (result.equals("success")) {
                    showSuccessDialog();
                }else {
                    showChargeDialog();
                }

            }
        } catch (Exception e) {
            // On any failure the flag is cleared and a wallet list load is started with the same
            // setup as the one below.
            Constant.pay = false;
            WalletPaymentCallback callback = new WalletPaymentCallback(WalletActivity.this, 1);
            WalletListTask task = new WalletListTask();
            task.status = "";
            task.listener = callback;
            task.execute();
            e.printStackTrace();
        }


        // This load runs on every creation, whatever the pay branch did; its status is an empty
        // string and its results go to WalletPaymentCallback mode 1.
        WalletPaymentCallback callback = new WalletPaymentCallback(WalletActivity.this, 1);
        WalletListTask task = new WalletListTask();
        task.status = "";
        task.listener = callback;
        task.execute();
        Constant.pay = false;

        // The wallet value must parse as an int, or NumberFormatException escapes onCreate;
        // "1250000" shows as "1,250,000" followed by the toman unit.
        balanceText.setText(NumberFormat.getNumberInstance(Locale.US)
                .format(Integer.parseInt(Constant.itemUser.getWallet())) + " تومان");

        LinearLayoutManager manager = new LinearLayoutManager(WalletActivity.this);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        RequestCreator request = Picasso.with(WalletActivity.this).load(Constant.itemUser.getAvatar());
        request.placeholder(R.drawable.ic_user);
        request.into(avatarImage, null);

        layoutPay.setOnClickListener(new WalletClickListener(WalletActivity.this, 3));

        IdleListener walletListener = new IdleListener(21);
        // The local adapter shadows the field and is stored into it below; its items are the
        // shared Constant.arrayList_wallet itself, so whatever that list holds is what the rows
        // show.
        ViewTypeAdapter adapter = new ViewTypeAdapter(10);
        adapter.context = WalletActivity.this;
        adapter.listener = walletListener;
        adapter.items = Constant.arrayList_wallet;
        this.adapter = adapter;


        layoutSend.setOnClickListener(new WalletClickListener(WalletActivity.this, 4));

        recyclerView.setAdapter(adapter);

        layoutBack.setOnClickListener(new WalletClickListener(WalletActivity.this, 5));
        layoutHome.setOnClickListener(new WalletClickListener(WalletActivity.this, 6));
        layoutMenu.setOnClickListener(new WalletClickListener(WalletActivity.this, 7));
        // The charge button alone uses PlaceholderClickListener, which takes no activity.
        layoutCharge.setOnClickListener(new PlaceholderClickListener(1));
        layoutSupport.setOnClickListener(new WalletClickListener(WalletActivity.this, 8));


    }

    /**
     * Builds a new untitled dialog on each call and stores it in chargeDialog. Back and outside
     * taps cannot cancel it, so its retry and cancel buttons, WalletClickListener modes 1 and 2,
     * are the user's way out.
     */
    public final void showChargeDialog() {
        chargeDialog = new Dialog(WalletActivity.this);
        chargeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chargeDialog.setCancelable(false);
        chargeDialog.setContentView(R.layout.dialog_baby);
        Button button_retry = chargeDialog.findViewById(R.id.button_retry);
        Button button_cancel = chargeDialog.findViewById(R.id.button_no);
        button_retry.setOnClickListener(new WalletClickListener(WalletActivity.this, 1));
        button_cancel.setOnClickListener(new WalletClickListener(WalletActivity.this, 2));
        // The transparent window background lets the layout's own shape show; after show() the
        // window is sized to full width and content height.
        chargeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        chargeDialog.show();
        Window window = chargeDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Same setup as the charge dialog, with one button using WalletClickListener mode 0; each call
     * replaces successDialog with a new dialog.
     */
    public final void showSuccessDialog() {
        successDialog = new Dialog(WalletActivity.this);
        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        successDialog.setCancelable(false);
        successDialog.setContentView(R.layout.dialog_payment_success);
        Button button_retry = successDialog.findViewById(R.id.button_retry);
        button_retry.setOnClickListener(new WalletClickListener(WalletActivity.this, 0));

        successDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        successDialog.show();
        Window window = successDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

}
