/*
 * Binds the register form's views to public fields and gives the register button mode 0 and the
 * scan image mode 1 of RegisterClickListener, which receives this activity. A scanned code flows
 * back through scanLauncher into the referral input.
 */
package com.telvovio.telvovio_user.ui.register;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import base.BaseActivity;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import app.ui.listeners.RegisterClickListener;

/** A new user's name, mobile and referral code (typed, or scanned from a QR code). */
public class RegisterActivity extends BaseActivity {

    /**
     * Reassigned on each onCreate, so it refers to the latest instance.
     */
    public static RegisterActivity instance;
    public EditText nameInput;
    public EditText familyInput;
    public EditText phoneInput;
    public EditText referralInput;
    public TextView errorText;
    /**
     * Built with this screen's context, which its network check and toast need.
     */
    public Methods validator;
    public MyProgressDialog progressDialog;
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. A cancelled scan returns null contents and leaves the typed code as it
     * was.
     */
    public final ActivityResultLauncher<ScanOptions> scanLauncher = registerForActivityResult(new ScanContract(), result -> {
        if (result.getContents() != null) {
            referralInput.setText(result.getContents());
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        instance = this;
        validator = new Methods(this);
        progressDialog = new MyProgressDialog(this);
        nameInput = findViewById(R.id.edt_name);
        familyInput = findViewById(R.id.edt_family);
        phoneInput = findViewById(R.id.edt_mobile);
        referralInput = findViewById(R.id.edt_referral);
        errorText = findViewById(R.id.txt_error);
        findViewById(R.id.btn_register).setOnClickListener(new RegisterClickListener(this, 0));
        findViewById(R.id.img_scan).setOnClickListener(new RegisterClickListener(this, 1));
    }
}
