/*
 * Drives the signed-in user's profile screen: it shows the name, mobile number, avatar, up to two
 * cars and invite counts taken from the global Constant.itemUser, and it opens dialogs to edit the
 * profile, add or edit a car, show a kilometer chart and share an invite code. onCreate binds
 * every view, registers the two image result launchers and starts the invite and kilometer
 * requests. A new avatar comes from the gallery or camera launcher, goes through
 * handleSelectedImage, is decoded at reduced size, recompressed to a cache JPEG and uploaded by
 * uploadFileRequest. Each network request runs in its own task object, and each task gets a
 * ProfileUploadCallbacks or CarListCallback bound to this activity. The car dialog and its submit
 * button share the brand, build, model, type and plate fields, so whatever was selected before
 * submit is what gets sent.
 */
package com.telvovio.telvovio_user.ui;

import android.view.ViewGroup;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomEditText;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.items.ItemFilesResponse;
import com.telvovio.telvovio_user.items.ItemKilometer;
import com.telvovio.telvovio_user.items.ItemUser;
import com.telvovio.telvovio_user.utils.APIService;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.FilesUploadService;
import com.telvovio.telvovio_user.utils.GuideSequenceController;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.MyProgressDialog;
import com.telvovio.telvovio_user.utils.SharePref;
import com.telvovio.telvovio_user.utils.ToastHelper;
import com.telvovio.telvovio_user.utils.UploadFilesHelperNew;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.list.CarListAdapter;
import app.task.BrandFetchTask;
import app.task.BuildFetchTask;
import app.task.CarEditTask;
import app.task.CarRegisterTask;
import app.task.CarSelectTask;
import app.task.InviteCountTask;
import app.task.KilometerListTask;
import app.task.LoginTask;
import app.task.ProfileEditTask;
import app.task.ProfilePhotoTask;
import app.task.ServiceDataTask;
import callbacks.UploadCallbacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public class ProfileActivity extends AppCompatActivity {
    android.widget.LinearLayout linearHome;
    com.telvovio.telvovio_user.external.CustomTextView txtNameFamily;
    android.widget.LinearLayout linearProfile;
    android.widget.LinearLayout linearTrans;
    android.widget.LinearLayout linearWallet;
    android.widget.LinearLayout linearNotif;
    com.telvovio.telvovio_user.external.CustomEditText editFname;
    com.makeramen.roundedimageview.RoundedImageView imgEdit;
    com.telvovio.telvovio_user.external.CustomTextView txtQuestion;
    android.widget.LinearLayout linearNewProfile;
    com.telvovio.telvovio_user.external.CustomEditText editLname;
    com.makeramen.roundedimageview.RoundedImageView imgBackProf;
    com.telvovio.telvovio_user.external.CustomTextView txtRules;
    com.telvovio.telvovio_user.external.CustomTextView txtdraft;
    com.telvovio.telvovio_user.external.CustomTextView txtCodeInvite;
    com.telvovio.telvovio_user.external.CustomTextView txtInviteRegister;
    com.telvovio.telvovio_user.external.CustomTextView txtInviteRegisterActive;
    com.makeramen.roundedimageview.RoundedImageView imgInvite;
    android.widget.LinearLayout linearEdit;
    com.telvovio.telvovio_user.external.CustomEditText editNumber;
    com.telvovio.telvovio_user.external.CustomTextView txtaboutUs;
    com.telvovio.telvovio_user.external.CustomTextView txtNotif;
    com.telvovio.telvovio_user.external.CustomTextView txtEditAll;
    com.telvovio.telvovio_user.external.CustomTextView txtSetting;
    com.telvovio.telvovio_user.external.CustomTextView txtPlate41;
    com.telvovio.telvovio_user.external.CustomTextView txtPlate31;
    com.telvovio.telvovio_user.external.CustomTextView txtPlate21;
    com.telvovio.telvovio_user.external.CustomTextView txtPlate11;
    android.widget.LinearLayout linearCarEdit1;
    com.telvovio.telvovio_user.external.CustomTextView txtCarName1;
    com.telvovio.telvovio_user.external.CustomTextView txtPlate42;
    com.telvovio.telvovio_user.external.CustomTextView txtPlate32;
    com.telvovio.telvovio_user.external.CustomTextView txtPlate22;
    com.telvovio.telvovio_user.external.CustomTextView txtPlate12;
    android.widget.LinearLayout linearCarEdit2;
    android.widget.LinearLayout linearPlateTwo;
    com.telvovio.telvovio_user.external.CustomTextView txtCarName2;
    android.widget.LinearLayout linearPlat2;
    android.widget.LinearLayout linearPlat1;
    android.widget.LinearLayout linearPlatSet1;
    com.makeramen.roundedimageview.RoundedImageView imgChart;
    com.telvovio.telvovio_user.external.CustomTextView txtLogout;
    android.widget.LinearLayout linearPlatSet2;
    com.makeramen.roundedimageview.RoundedImageView checkCar1;
    com.makeramen.roundedimageview.RoundedImageView checkCar2;
    android.widget.LinearLayout linearMain;
    com.telvovio.telvovio_user.external.CustomTextView txtName;
    com.makeramen.roundedimageview.RoundedImageView imgUser;
    CarListAdapter brandAdapter;
    /**
     * The request codes tag runtime permission prompts, and onRequestPermissionsResult uses them
     * to tell the gallery path from the camera path.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 125;
    private static final int REQUEST_CAMERA_PERMISSION = 127;
    /**
     * Two separate MyProgressDialog instances are created in onCreate, and they are not used by
     * the code shown here.
     */
    com.telvovio.telvovio_user.utils.MyProgressDialog progressDialog;
    com.telvovio.telvovio_user.utils.MyProgressDialog myProgressDialog;
    com.telvovio.telvovio_user.utils.SharePref sharePref;
    /**
     * Car selection state shared by the car dialog and the add and edit requests. An empty string
     * means nothing has been chosen yet, and submit refuses to send while brand_id or build_id is
     * still empty.
     */
    String brand_id;
    String type_id;
    String model_id;
    String model_name;
    String build_id;
    String type_name;
    /**
     * Plate parts are sent in this order. They are first filled from the car being edited and are
     * overwritten from the dialog's fields on submit.
     */
    String plate1;
    String plate2;
    String plate3;
    String plate4;
    /**
     * Each dialog field is replaced each time its dialog opens, so it always points at the most
     * recently built dialog.
     */
    android.app.Dialog carChangeDialog;
    android.app.Dialog getDialogChangeImage;
    /**
     * A numeric progress dialog with a 0 to 100 range, set up once in onCreate.
     */
    android.app.ProgressDialog mProgressDialog;
    com.telvovio.telvovio_user.utils.UploadFilesHelperNew mUploadFilesHelper;
    /**
     * Built once in onCreate and handed to every UploadFilesHelperNew that handleSelectedImage
     * creates.
     */
    UploadCallbacks mUploadCallbacks;
    android.app.Dialog dialogInviteFreinds;
    /**
     * Each load method replaces one of these task references with a fresh task before executing
     * it. A task is run once per call.
     */
    CarRegisterTask loadAddCar;
    ProfilePhotoTask loadProfilePic;
    BrandFetchTask loadBrandcar;
    BuildFetchTask loadBuildCar;
    LoginTask loadLoginLocal;
    ProfileEditTask loadProfileChange;
    InviteCountTask loadInvite;
    CarEditTask loadCarEdit;
    CarSelectTask loadSelectCar;
    KilometerListTask loadKilometer;
    android.app.Dialog dialogKilometrSelect;
    /**
     * Where the camera writes the captured photo. openCamera sets it, onSaveInstanceState keeps it
     * across recreation, and the capture result callback reads it.
     */
    private android.net.Uri photoURI;
    /**
     * Registered in onCreate, because AndroidX requires result launchers to be registered before
     * the activity reaches STARTED.
     */
    private androidx.activity.result.ActivityResultLauncher<android.content.Intent> takePhotoLauncher;
    android.app.Dialog dialogChangeImage;
    private String selectedImagePath;
    private androidx.activity.result.ActivityResultLauncher<android.content.Intent> pickImageLauncher;
    private java.io.File photoFile;

    /**
     * Starting every car field at "" instead of null lets the submit check call equals("") without
     * a null pointer exception and sends empty values when nothing was chosen.
     */
    public ProfileActivity() {
        super();
        this.brand_id = "";
        this.type_id = "";
        this.model_id = "";
        this.model_name = "";
        this.build_id = "";
        this.type_name = "";
        this.plate1 = "";
        this.plate2 = "";
        this.plate3 = "";
        this.plate4 = "";
        this.selectedImagePath = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_profile);
        // Gallery results are handled by ProfileImagePickerCallback, which is built with this
        // activity.
        this.pickImageLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ProfileImagePickerCallback(this));
        this.takePhotoLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The camera writes into the URI passed as its output extra, so on success the
                    // saved photoURI, not the result intent, is what gets decoded and uploaded.
                    if (result.getResultCode() == RESULT_OK) {
                        handleSelectedImage(photoURI);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && photoURI != null) {
                        // A cancelled capture leaves no empty row in the shared gallery.
                        getContentResolver().delete(photoURI, null, null);
                    }
                });
        // The capture's address outlives the activity while the camera app is open.
        if (bundle != null) {
            photoURI = bundle.getParcelable("photo_uri");
        }

        this.linearHome = (android.widget.LinearLayout) this.findViewById(R.id.linearHome);
        this.txtNameFamily = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtNameFamily);
        this.linearProfile = (android.widget.LinearLayout) this.findViewById(R.id.linearProfile);
        this.linearTrans = (android.widget.LinearLayout) this.findViewById(R.id.linearTrans);
        this.linearWallet = (android.widget.LinearLayout) this.findViewById(R.id.linearWallet);
        this.linearNotif = (android.widget.LinearLayout) this.findViewById(R.id.linearNotif);
        this.editFname = (com.telvovio.telvovio_user.external.CustomEditText) this.findViewById(R.id.editFname);
        this.imgEdit = (com.makeramen.roundedimageview.RoundedImageView) this.findViewById(R.id.imgEdit);
        this.txtQuestion = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtQuestion);
        this.linearNewProfile = (android.widget.LinearLayout) this.findViewById(R.id.linearNewProfile);
        this.editLname = (com.telvovio.telvovio_user.external.CustomEditText) this.findViewById(R.id.editLname);
        this.imgBackProf = (com.makeramen.roundedimageview.RoundedImageView) this.findViewById(R.id.imgBackProf);
        this.txtRules = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtRules);
        this.txtdraft = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtdraft);
        this.txtCodeInvite = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtCodeInvite);
        this.txtInviteRegister = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtInviteRegister);
        this.txtInviteRegisterActive = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtInviteRegisterActive);
        this.imgInvite = (com.makeramen.roundedimageview.RoundedImageView) this.findViewById(R.id.imgInvite);
        this.linearEdit = (android.widget.LinearLayout) this.findViewById(R.id.linearEdit);
        this.editNumber = (com.telvovio.telvovio_user.external.CustomEditText) this.findViewById(R.id.editNumber);
        this.txtaboutUs = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtaboutUs);
        this.txtNotif = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtNotif);
        this.txtEditAll = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtEditAll);
        this.txtSetting = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtSetting);
        this.txtPlate41 = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtPlate41);
        this.txtPlate31 = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtPlate31);
        this.txtPlate21 = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtPlate21);
        this.txtPlate11 = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtPlate11);
        this.linearCarEdit1 = (android.widget.LinearLayout) this.findViewById(R.id.linearCarEdit1);
        this.txtCarName1 = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtCarName1);
        this.txtPlate42 = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtPlate42);
        this.txtPlate32 = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtPlate32);
        this.txtPlate22 = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtPlate22);
        this.txtPlate12 = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtPlate12);
        this.linearCarEdit2 = (android.widget.LinearLayout) this.findViewById(R.id.linearCarEdit2);
        this.linearPlateTwo = (android.widget.LinearLayout) this.findViewById(R.id.linearPlateTwo);
        this.txtCarName2 = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtCarName2);
        this.linearPlat2 = (android.widget.LinearLayout) this.findViewById(R.id.linearPlat2);
        this.linearPlat1 = (android.widget.LinearLayout) this.findViewById(R.id.linearPlat1);
        this.linearPlatSet1 = (android.widget.LinearLayout) this.findViewById(R.id.linearPlatSet1);
        this.imgChart = (com.makeramen.roundedimageview.RoundedImageView) this.findViewById(R.id.imgChart);
        this.txtLogout = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtLogout);
        this.linearPlatSet2 = (android.widget.LinearLayout) this.findViewById(R.id.linearPlatSet2);
        this.checkCar1 = (com.makeramen.roundedimageview.RoundedImageView) this.findViewById(R.id.checkCar1);
        this.checkCar2 = (com.makeramen.roundedimageview.RoundedImageView) this.findViewById(R.id.checkCar2);
        this.linearMain = (android.widget.LinearLayout) this.findViewById(R.id.linearMain);
        this.txtName = (com.telvovio.telvovio_user.external.CustomTextView) this.findViewById(R.id.txtName);
        this.imgUser = (com.makeramen.roundedimageview.RoundedImageView) this.findViewById(R.id.imgUser);
        // Both dialogs and the preference helper need this activity as context, so they are
        // created here and not in field initialisers.
        this.myProgressDialog = new com.telvovio.telvovio_user.utils.MyProgressDialog(this);
        this.progressDialog = new com.telvovio.telvovio_user.utils.MyProgressDialog(this);
        this.sharePref = new com.telvovio.telvovio_user.utils.SharePref(this);
        this.editNumber.setText(Constant.itemUser.getMobile());
        // Message, 0 to 100 range and starting progress are set once here, so later code only has
        // to update and show this dialog.
        this.mProgressDialog = new android.app.ProgressDialog(this);
        this.mProgressDialog.setMessage("در حال ارسال ...");
        this.mProgressDialog.setIndeterminate(false);
        this.mProgressDialog.setMax(100);
        this.mProgressDialog.setProgress(0);
        this.mProgressDialog.setProgressStyle(1);
        // The invite counts are requested as soon as the screen opens.
        this.loadApiInvite(Constant.URL_INVITE);
        // The int passed to ProfileMenuClickListener selects which of its menu actions runs for
        // that view.
        this.txtQuestion.setOnClickListener(new ProfileMenuClickListener(this, 2));
        this.imgInvite.setOnClickListener(v -> openAlertInviteFrends(Constant.itemUser.getReferral_code()));
        // The main panel and the new-profile panel replace each other, so only one is ever visible
        // after a tap.
        this.txtNameFamily.setOnClickListener(v -> {
            linearMain.setVisibility(View.GONE);
            linearNewProfile.setVisibility(View.VISIBLE);
        });
        this.imgBackProf.setOnClickListener(v -> {
            linearMain.setVisibility(View.VISIBLE);
            linearNewProfile.setVisibility(View.GONE);
        });
        this.txtdraft.setOnClickListener(v -> startActivity(new Intent(this, DraftActivity.class)));
        this.txtCodeInvite.setText(Constant.itemUser.getReferral_code());
        // Both invite counters start at "0".
        this.txtInviteRegister.setText("0");
        this.txtInviteRegisterActive.setText("0");
        this.txtRules.setOnClickListener(v -> startActivity(new Intent(this, RulesProfActivity.class)));
        this.txtLogout.setOnClickListener(v -> {
            // Logout wipes the three stored preference values and replaces the global user with an
            // all-empty ItemUser, so screens reading Constant.itemUser no longer see the old
            // account.
            sharePref.setSharedPreferences("", "", "");
            Constant.itemUser = new ItemUser("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null, "", "");
            startActivity(new Intent(this, WelcomeActivity.class));
            // finish removes the profile screen, so Back from the welcome screen does not return
            // to a signed-out profile.
            finish();
        });
        // Profile guide is shown only once
        if (!this.sharePref.getGuidProfile()) {
            GuideSequenceController controller = new GuideSequenceController(this);
            controller.addStep(this.imgUser, "نکته :",
                    "عکس پروفایل مشتری بصورت واضح از چهره ترجیحا با پس زمینه سفید باشد.");
            // The guide starts 500 ms later on the main thread, after onCreate has returned.
            new Handler().postDelayed(() -> controller.start(), 500L);
            // The flag is stored right away, before the delayed guide runs, so it is not shown
            // again even if the user leaves within the delay.
            this.sharePref.setGuidProf(Boolean.TRUE);
        }

        // A stored car value of "0" marks slot one as the active car, and any other value marks
        // slot two. The active slot gets the icon_cardin image and the white rounded background,
        // and the other slot gets the plain icon and colour.
        if (this.sharePref.getCar().equals("0")) {
            this.checkCar1.setImageResource(R.drawable.icon_cardin);
            this.checkCar2.setImageResource(R.drawable.icon_car);
            this.linearPlat1.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_round_whiite));
            this.linearPlat2.setBackground(ContextCompat.getDrawable(this, R.color.color_item_right_my_msg));
        } else {
            this.checkCar1.setImageResource(R.drawable.icon_car);
            this.checkCar2.setImageResource(R.drawable.icon_cardin);
            this.linearPlat2.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_round_whiite));
            this.linearPlat1.setBackground(ContextCompat.getDrawable(this, R.color.color_item_right_my_msg));
        }

        // The chart reads Constant.arrayList_kilometer when tapped. If that list has no positive
        // readings at that moment, a toast is shown instead of the dialog.
        this.imgChart.setOnClickListener(v -> openAlertGetKilometer());
        this.loadApiKilometer();
        this.mUploadCallbacks = new ProfileUploadCallbacks(this, 7);
        this.linearPlatSet1.setOnClickListener(new ProfileMenuClickListener(this, 0));
        this.linearPlatSet2.setOnClickListener(new ProfileMenuClickListener(this, 1));
        // Slot one always edits car index 0, so the user's car list must hold at least one car
        // when this is tapped.
        this.linearCarEdit1.setOnClickListener(v ->
                openAlertChangeCarDialog(1, Constant.itemUser.getArrayListCar().get(0).getId()));
        // Second car slot: edit the existing car or add a new one
        this.linearCarEdit2.setOnClickListener(v -> {
            // Passing "0" as the id makes the dialog's submit add a new car instead of editing
            // one.
            if (Constant.itemUser.getArrayListCar().size() > 1) {
                openAlertChangeCarDialog(2, Constant.itemUser.getArrayListCar().get(1).getId());
            } else {
                openAlertChangeCarDialog(2, "0");
            }
        });
        this.linearEdit.setOnClickListener(v -> {
            // All three fields must be non-empty before the confirmation dialog opens. The values
            // are read now and passed to it as they are.
            if (!editNumber.getText().toString().isEmpty() && !editFname.getText().toString().isEmpty()
                    && !editLname.getText().toString().isEmpty()) {
                openAlertChangeProfileDialog(editNumber.getText().toString(), editFname.getText().toString(),
                        editLname.getText().toString());
            } else {
                ToastHelper.show(this, "مشخصات را بصورت صحیح وارد کنید");
            }
        });
        // The display name and both edit fields start from the same global user data, so the
        // toggle below switches between two views of the same values.
        this.txtName.setText(Constant.itemUser.getFname() + " " + Constant.itemUser.getLname());
        this.editFname.setText(Constant.itemUser.getFname());
        this.editLname.setText(Constant.itemUser.getLname());
        this.imgEdit.setOnClickListener(v -> {
            // The toggle shows either the combined name text or the two separate name fields,
            // never both.
            if (txtName.getVisibility() == View.VISIBLE) {
                txtName.setVisibility(View.GONE);
                editFname.setVisibility(View.VISIBLE);
                editLname.setVisibility(View.VISIBLE);
            } else {
                txtName.setVisibility(View.VISIBLE);
                editFname.setVisibility(View.GONE);
                editLname.setVisibility(View.GONE);
            }
        });

        try {
            // Picasso loads the avatar URL asynchronously and shows icon_user until the image
            // arrives. The callback gets the code 8.
            RequestCreator avatarRequest = Picasso.with(this).load(Constant.itemUser.getAvatar());
            avatarRequest.placeholder(R.drawable.icon_user);
            avatarRequest.into(this.imgUser, new ProfileUploadCallbacks(this, 8));
        } catch (Exception e) {
            // Avatar loading failures are ignored; the placeholder stays.
        }

        this.imgUser.setOnClickListener(v -> openAlertChangeImage());

        try {
            // Slot one is filled from car index 0 and slot two from index 1 when it exists. Any
            // exception here, including an empty car list, is rethrown unchecked, so onCreate does
            // not complete.
            this.txtCarName1.setText(Constant.itemUser.getArrayListCar().get(0).getTitle());
            this.txtPlate11.setText(Constant.itemUser.getArrayListCar().get(0).getPlate1());
            this.txtPlate21.setText(Constant.itemUser.getArrayListCar().get(0).getPlate2());
            this.txtPlate31.setText(Constant.itemUser.getArrayListCar().get(0).getPlate3());
            this.txtPlate41.setText(Constant.itemUser.getArrayListCar().get(0).getPlate4());
            if (Constant.itemUser.getArrayListCar().size() > 1) {
                this.linearPlateTwo.setVisibility(View.VISIBLE);
                this.txtCarName2.setText(Constant.itemUser.getArrayListCar().get(1).getTitle());
                this.txtPlate12.setText(Constant.itemUser.getArrayListCar().get(1).getPlate1());
                this.txtPlate22.setText(Constant.itemUser.getArrayListCar().get(1).getPlate2());
                this.txtPlate32.setText(Constant.itemUser.getArrayListCar().get(1).getPlate3());
                this.txtPlate42.setText(Constant.itemUser.getArrayListCar().get(1).getPlate4());
            } else {
                // With one car, the second plate row is hidden and the slot only offers to add a
                // car, which matches the "0" id its click handler passes.
                this.linearPlateTwo.setVisibility(View.GONE);
                this.txtCarName2.setText("افزودن خودرو");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        this.txtSetting.setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        this.txtaboutUs.setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        this.txtNotif.setOnClickListener(v -> ToastHelper.show(this, "برای شما تخفیفی وجود ندارد"));
        this.linearTrans.setOnClickListener(v -> {
            Intent intent = new Intent(this, TransactionActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of the
            // target in its task, and finish also closes this screen. The home tab below does the
            // same.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
        this.linearHome.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
        // Wallet and notifications are handled through the same shared menu listener, using
        // indexes 3 and 4.
        this.linearWallet.setOnClickListener(new ProfileMenuClickListener(this, 3));
        this.linearNotif.setOnClickListener(new ProfileMenuClickListener(this, 4));
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into the app cache under a timestamped name, so
     * each call creates a new file. Nothing here deletes it.
     */
    private File compressImage(Bitmap bitmap) throws IOException {
        File file = new File(getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.flush();
        out.close();
        return file;
    }

    /**
     * File.createTempFile adds a unique part between the prefix and suffix, so two captures in the
     * same second still get different files. The directory is the app-specific external Pictures
     * folder used for the FileProvider path before Android Q.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Copies the URI's content into a new cache file in 4096-byte chunks. The loop stops when read
     * returns -1 at end of stream, and it also stops on a read of 0.
     */
    private File createTempFileFromUri(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        File file = new File(getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[4096];
        while (true) {
            int read = in.read(buffer);
            if (read <= 0) {
                break;
            }
            out.write(buffer, 0, read);
        }
        in.close();
        out.close();
        return file;
    }

    /**
     * When the resolver returns no cursor, the URI's own path is used. Otherwise the value comes
     * from the "_data" column of the first row.
     */
    private String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        cursor.moveToFirst();
        return cursor.getString(cursor.getColumnIndex("_data"));
    }

    /**
     * Decodes the chosen image at inSampleSize 2, which halves width and height and keeps a
     * quarter of the pixels: a 4000×3000 photo becomes 2000×1500. It then recompresses that into a
     * cache JPEG and uploads it. A null bitmap, meaning the data could not be decoded, shows a
     * toast and uploads nothing. Any exception while opening, decoding, compressing or uploading
     * is caught and reported with a toast.
     */
    final void handleSelectedImage(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bitmap == null) {
                Toast.makeText(this,
                        "\u062a\u0635\u0648\u06cc\u0631 \u0642\u0627\u0628\u0644 \u062e\u0648\u0627\u0646\u062f\u0646 \u0646\u06cc\u0633\u062a",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            File file = compressImage(bitmap);
            // The helper gets the shared mUploadCallbacks, so upload progress and results go to
            // the same ProfileUploadCallbacks instance each time.
            mUploadFilesHelper = new UploadFilesHelperNew(file, mUploadCallbacks, "image/*", "image");
            uploadFileRequest(mUploadFilesHelper, "image", file);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this,
                    "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0639\u06a9\u0633",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void loadApiAddCar(String carInfo) {
        loadAddCar = new CarRegisterTask(new ProfileUploadCallbacks(this, 5));
        // Values go to the task by position: brand, build, the four plate parts, then the car info
        // text.
        loadAddCar.execute(new String[]{brand_id, build_id, plate1, plate2, plate3, plate4, carInfo});
    }

    private void loadApiBrandCar(RecyclerView recyclerView, CustomTextView txtSelected, LinearLayout linearList) {
        // The brand list needs no parameters. Its callback gets the dialog's list container, label
        // and RecyclerView to fill.
        loadBrandcar = new BrandFetchTask(new CarListCallback(this, txtSelected, linearList, recyclerView));
        loadBrandcar.execute(new String[0]);
    }

    private void loadApiBuildCar(RecyclerView recyclerView, CustomTextView txtSelected, LinearLayout linearList) {
        loadBuildCar = new BuildFetchTask(new CarListCallback(this, recyclerView, linearList, txtSelected));
        // Sends whatever brand_id, model_id and type_id hold when the dialog opens. These are
        // empty strings on the first open.
        loadBuildCar.execute(new String[]{brand_id, model_id, type_id});
    }

    private void loadApiCarEdit(String carId, String carInfo) {
        loadCarEdit = new CarEditTask(new ProfileUploadCallbacks(this, 4));
        // Same positional order as adding a car, with the car's id placed before the info text,
        // giving eight values instead of seven.
        loadCarEdit.execute(new String[]{brand_id, build_id, plate1, plate2, plate3, plate4, carId, carInfo});
    }

    private void loadApiInvite(String url) {
        loadInvite = new InviteCountTask(new ProfileUploadCallbacks(this, 9));
        // The URL is the task's only argument. onCreate passes Constant.URL_INVITE.
        loadInvite.execute(new String[]{url});
    }

    private void loadApiSelectCar(String carId) {
        loadSelectCar = new CarSelectTask(new ProfileUploadCallbacks(this, 6));
        // Sends only the chosen car's id. The response is handled by ProfileUploadCallbacks with
        // code 6.
        loadSelectCar.execute(new String[]{carId});
    }

    private void loadProfileChangeApi(String mobile, String fname, String lname) {
        loadProfileChange = new ProfileEditTask(new ProfileUploadCallbacks(this, 3));
        // The endpoint URL goes first, then mobile, first name and last name, in that order.
        loadProfileChange.execute(new String[]{Constant.URL_PROFILE_CHANGE, mobile, fname, lname});
    }

    final void loadProfilePicApi(String file) {
        this.loadProfilePic = new ProfilePhotoTask(new ProfileUploadCallbacks(this, 1));
        // Sends the avatar endpoint URL and the file argument given by the caller. The result is
        // handled with callback code 1.
        this.loadProfilePic.execute(new String[]{Constant.URL_PROFILE_AVATAR, file});
    }

    /**
     * Builds a fresh car dialog each time and starts both list requests at once. carIndex 1
     * targets slot one. carIndex 2 targets slot two, and there a carId of "0" means adding a car.
     * For example, tapping slot two with only one stored car passes carId "0", leaves the plate
     * fields blank and submit calls loadApiAddCar.
     */
    private void openAlertChangeCarDialog(int carIndex, String carId) {
        this.carChangeDialog = new Dialog(this);
        this.carChangeDialog.requestWindowFeature(1);
        this.carChangeDialog.setCancelable(true);
        this.carChangeDialog.setContentView(2131492947);
        Button btnSubmit = (Button) this.carChangeDialog.findViewById(2131296369);
        Button btnCancel = (Button) this.carChangeDialog.findViewById(2131296365);
        CustomTextView txtBrand = (CustomTextView) this.carChangeDialog.findViewById(2131297028);
        CustomTextView txtBuild = (CustomTextView) this.carChangeDialog.findViewById(2131297031);
        CustomEditText editPlate1 = (CustomEditText) this.carChangeDialog.findViewById(2131296454);
        CustomEditText editPlate2 = (CustomEditText) this.carChangeDialog.findViewById(2131296455);
        CustomEditText editCarInfo = (CustomEditText) this.carChangeDialog.findViewById(2131296444);
        CustomEditText editPlate4 = (CustomEditText) this.carChangeDialog.findViewById(2131296456);
        CustomEditText editPlate3 = (CustomEditText) this.carChangeDialog.findViewById(2131296453);
        LinearLayout linearBrandList = (LinearLayout) this.carChangeDialog.findViewById(2131296615);
        LinearLayout linearBrand = (LinearLayout) this.carChangeDialog.findViewById(2131296617);
        LinearLayout linearBuild = (LinearLayout) this.carChangeDialog.findViewById(2131296612);
        LinearLayout linearBuildList = (LinearLayout) this.carChangeDialog.findViewById(2131296611);
        RecyclerView recyclerBrand = (RecyclerView) this.carChangeDialog.findViewById(2131296873);
        RecyclerView recyclerBuild = (RecyclerView) this.carChangeDialog.findViewById(2131296872);
        CustomEditText editSearch = (CustomEditText) this.carChangeDialog.findViewById(2131296461);
        LinearLayoutManager brandLayoutManager = new LinearLayoutManager(this);
        recyclerBrand.setNestedScrollingEnabled(true);
        recyclerBrand.setLayoutManager(brandLayoutManager);
        recyclerBrand.setItemAnimator(new DefaultItemAnimator());
        recyclerBrand.setHasFixedSize(true);
        LinearLayoutManager buildLayoutManager = new LinearLayoutManager(this);
        recyclerBuild.setNestedScrollingEnabled(true);
        recyclerBuild.setLayoutManager(buildLayoutManager);
        recyclerBuild.setItemAnimator(new DefaultItemAnimator());
        recyclerBuild.setHasFixedSize(true);
        loadApiBrandCar(recyclerBrand, txtBrand, linearBrandList);
        loadApiBuildCar(recyclerBuild, txtBuild, linearBuildList);
        // The search watcher is built with code 1. Filtering the lists is left to
        // SearchTextWatcher.
        editSearch.addTextChangedListener(new SearchTextWatcher(this, 1));
        // Prefill the plate fields with the car being edited
        if (carIndex == 1) {
            // The plate fields and plate1 to plate4 are pre-filled from the car being edited. A
            // new car in slot two leaves both the fields and the previous field values as they
            // were.
            editPlate1.setText(Constant.itemUser.getArrayListCar().get(0).getPlate1());
            plate1 = Constant.itemUser.getArrayListCar().get(0).getPlate1();
            editPlate2.setText(Constant.itemUser.getArrayListCar().get(0).getPlate2());
            plate2 = Constant.itemUser.getArrayListCar().get(0).getPlate2();
            editPlate3.setText(Constant.itemUser.getArrayListCar().get(0).getPlate3());
            plate3 = Constant.itemUser.getArrayListCar().get(0).getPlate3();
            editPlate4.setText(Constant.itemUser.getArrayListCar().get(0).getPlate4());
            plate4 = Constant.itemUser.getArrayListCar().get(0).getPlate4();
        } else if (Constant.itemUser.getArrayListCar().size() > 1) {
            editPlate1.setText(Constant.itemUser.getArrayListCar().get(1).getPlate1());
            plate1 = Constant.itemUser.getArrayListCar().get(1).getPlate1();
            editPlate2.setText(Constant.itemUser.getArrayListCar().get(1).getPlate2());
            plate2 = Constant.itemUser.getArrayListCar().get(1).getPlate2();
            editPlate3.setText(Constant.itemUser.getArrayListCar().get(1).getPlate3());
            plate3 = Constant.itemUser.getArrayListCar().get(1).getPlate3();
            editPlate4.setText(Constant.itemUser.getArrayListCar().get(1).getPlate4());
            plate4 = Constant.itemUser.getArrayListCar().get(1).getPlate4();
        }
        // Tapping a header shows its list if hidden and hides it if shown. The brand and build
        // lists toggle independently.
        linearBrand.setOnClickListener(v -> {
            if (linearBrandList.getVisibility() == View.VISIBLE) {
                linearBrandList.setVisibility(View.GONE);
            } else {
                linearBrandList.setVisibility(View.VISIBLE);
            }
        });
        linearBuild.setOnClickListener(v -> {
            if (linearBuildList.getVisibility() == View.VISIBLE) {
                linearBuildList.setVisibility(View.GONE);
            } else {
                linearBuildList.setVisibility(View.VISIBLE);
            }
        });
        btnSubmit.setOnClickListener(v -> {
            // Submit requires a brand, a build and car info text. The plates are read from the
            // edit fields only after that check passes.
            if (!brand_id.equals("") && !build_id.equals("") && !editCarInfo.getText().toString().isEmpty()) {
                plate1 = editPlate1.getText().toString();
                plate2 = editPlate2.getText().toString();
                plate3 = editPlate3.getText().toString();
                plate4 = editPlate4.getText().toString();
                if (!carId.equals("0")) {
                    if (carIndex == 1) {
                        // The slot's label is updated locally before the request returns. For slot
                        // one only the name changes here, while slot two also gets its four plate
                        // texts.
                        txtCarName1.setText(model_name + " " + type_name);
                        loadApiCarEdit(carId, editCarInfo.getText().toString());
                    } else {
                        linearPlateTwo.setVisibility(View.VISIBLE);
                        txtCarName2.setText(model_name + " " + type_name);
                        txtPlate12.setText(plate1);
                        txtPlate22.setText(plate2);
                        txtPlate32.setText(plate3);
                        txtPlate42.setText(plate4);
                        loadApiCarEdit(carId, editCarInfo.getText().toString());
                    }
                } else {
                    // "0" means a new car is being added
                    linearPlateTwo.setVisibility(View.VISIBLE);
                    txtCarName2.setText(model_name + " " + type_name);
                    loadApiAddCar(editCarInfo.getText().toString());
                }
            } else {
                ToastHelper.show(this,
                        "\u0644\u0637\u0641\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0648 \u062a\u06a9\u0645\u06cc\u0644 \u06a9\u0646\u06cc\u062f");
            }
            // The dialog closes in every case, including after the incomplete-input toast, so the
            // user must reopen it to retry.
            carChangeDialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> carChangeDialog.dismiss());
        // The transparent window background lets the layout's own shape show. The width fills the
        // screen and the height wraps the content.
        this.carChangeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.carChangeDialog.show();
        this.carChangeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Offers gallery or camera for a new avatar. The dialog closes after either button, whether
     * the picker opened or a permission prompt was shown instead.
     */
    private void openAlertChangeImage() {
        dialogChangeImage = new Dialog(this);
        dialogChangeImage.requestWindowFeature(1);
        dialogChangeImage.setCancelable(true);
        dialogChangeImage.setContentView(2131492948);
        Button btnGallery = (Button) dialogChangeImage.findViewById(2131296367);
        Button btnCamera = (Button) dialogChangeImage.findViewById(2131296364);
        btnGallery.setOnClickListener(v -> {
            // From Android 13 the system photo picker is used without a storage permission. Older
            // versions need READ_EXTERNAL_STORAGE, which is compared with 0, the granted value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Intent intent = new Intent("android.provider.action.PICK_IMAGES");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                pickImageLauncher.launch(intent);
            } else if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                pickImageLauncher.launch(intent);
            } else {
                // When the permission is missing, the picker is not opened here.
                // onRequestPermissionsResult opens it if the user grants access.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                        REQUEST_STORAGE_PERMISSION);
            }
            dialogChangeImage.dismiss();
        });
        btnCamera.setOnClickListener(v -> {
            // The camera opens only with CAMERA granted. Otherwise the grant result comes back to
            // onRequestPermissionsResult under REQUEST_CAMERA_PERMISSION.
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
                openCamera();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"},
                        REQUEST_CAMERA_PERMISSION);
            }
            dialogChangeImage.dismiss();
        });
        dialogChangeImage.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialogChangeImage.getWindow();
        window.setGravity(80);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogChangeImage.show();
    }

    /**
     * Asks for confirmation before sending. The mobile and name values were captured when the edit
     * button was tapped, so changes typed after that are not sent.
     */
    private void openAlertChangeProfileDialog(String mobile, String fname, String lname) {
        getDialogChangeImage = new Dialog(this);
        getDialogChangeImage.requestWindowFeature(1);
        getDialogChangeImage.setCancelable(true);
        getDialogChangeImage.setContentView(2131492962);
        Button btnSubmit = (Button) getDialogChangeImage.findViewById(2131296369);
        Button btnCancel = (Button) getDialogChangeImage.findViewById(2131296365);
        btnSubmit.setOnClickListener(v -> {
            loadProfileChangeApi(mobile, fname, lname);
            getDialogChangeImage.dismiss();
        });
        btnCancel.setOnClickListener(v -> getDialogChangeImage.dismiss());
        getDialogChangeImage.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialogChangeImage.show();
        getDialogChangeImage.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Plots the stored kilometer readings as a line chart in a dialog. Only readings above 0
     * become points, and the x index counts only kept points so it matches the dates list position
     * used by IndexAxisValueFormatter. For readings 0, 1200, 0, 1500 the points are (0,1200) and
     * (1,1500), with two date labels.
     */
    private void openAlertGetKilometer() {
        dialogKilometrSelect = new Dialog(this);
        dialogKilometrSelect.requestWindowFeature(1);
        dialogKilometrSelect.setCancelable(true);
        dialogKilometrSelect.setContentView(2131492949);
        LineChart chart = (LineChart) dialogKilometrSelect.findViewById(2131296596);
        ((Button) dialogKilometrSelect.findViewById(2131296369)).setOnClickListener(v -> dialogKilometrSelect.dismiss());
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < Constant.arrayList_kilometer.size(); i++) {
            ItemKilometer item = Constant.arrayList_kilometer.get(i);
            int kilometer = item.kilometer;
            if (kilometer > 0) {
                entries.add(new Entry(index, kilometer));
                try {
                    // A timestamp that fails to convert still adds an empty label, so the dates
                    // list stays the same length as the entries.
                    dates.add(Methods.getShamsiDateFromTimeStamp(item.created_at));
                } catch (Exception e) {
                    dates.add("");
                }
                index++;
            }
        }
        // With no positive readings, the method returns before the dialog is shown, so only the
        // toast appears.
        if (entries.isEmpty()) {
            Toast.makeText(this,
                    "\u062f\u0627\u062f\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        LineDataSet dataSet = new LineDataSet(entries, "\u06a9\u06cc\u0644\u0648\u0645\u062a\u0631 \u062e\u0648\u062f\u0631\u0648");
        dataSet.setLineWidth(3.0F);
        dataSet.setCircleRadius(5.0F);
        dataSet.setDrawValues(true);
        dataSet.setDrawCircles(true);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 and a label count equal to the number of dates keep one label per point
        // and no labels at fractional indexes.
        xAxis.setGranularity(1.0F);
        xAxis.setLabelCount(dates.size(), true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-45.0F);
        // The formatter maps each x index to the date at the same position in the list.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(dates));
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        chart.animateX(1000);
        chart.notifyDataSetChanged();
        chart.invalidate();
        dialogKilometrSelect.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogKilometrSelect.show();
        Window window = dialogKilometrSelect.getWindow();
        // The layout is applied only when the dialog has a window.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows the invite code as text and as a QR image. One button copies it to the clipboard and
     * the share icon sends it as plain text through the system chooser.
     */
    private void openAlertInviteFrends(String code) {
        dialogInviteFreinds = new Dialog(this);
        dialogInviteFreinds.requestWindowFeature(1);
        dialogInviteFreinds.setCancelable(true);
        dialogInviteFreinds.setContentView(2131492958);
        ImageView imgQrCode = (ImageView) dialogInviteFreinds.findViewById(2131296517);
        ImageView imgShare = (ImageView) dialogInviteFreinds.findViewById(2131296573);
        // findViewById on the dialog searches only the dialog's views, so this finds the dialog's
        // text view even though the activity has a view with the same id.
        CustomTextView txtCode = (CustomTextView) dialogInviteFreinds.findViewById(R.id.txtCodeInvite);
        ((Button) dialogInviteFreinds.findViewById(2131296369)).setOnClickListener(v -> {
            dialogInviteFreinds.dismiss();
            ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", code));
            ToastHelper.show(this,
                    "\u06a9\u062f \u062f\u0639\u0648\u062a \u0634\u0645\u0627 \u06a9\u067e\u06cc \u0634\u062f");
        });
        imgShare.setOnClickListener(v -> {
            dialogInviteFreinds.dismiss();
            String shareText = "\u06a9\u062f \u062f\u0639\u0648\u062a \u06a9\u0627\u0631\u0622\u067e : \n " + code;
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            // The chooser lets the user pick any app that accepts text/plain.
            startActivity(Intent.createChooser(intent,
                    "\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc \u0628\u0627"));
        });
        // The QR image is drawn before the dialog is shown. If encoding fails, the image view
        // keeps its layout content.
        generateBarcode(code, imgQrCode);
        txtCode.setText(code);
        dialogInviteFreinds.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialogInviteFreinds.getWindow();
        window.setGravity(17);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogInviteFreinds.show();
    }

    /**
     * Stores the pending capture URI under the same "photo_uri" key that onCreate reads, so a
     * result that arrives after the activity is recreated still has a target.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photo_uri", photoURI);
    }

    /**
     * From Android Q a MediaStore row is inserted first, giving a content URI for the camera to
     * write into, and a cancelled capture deletes it. Older versions create a file in app storage
     * and expose it through the FileProvider authority, which must match the provider declared in
     * the manifest.
     */
    private void openCamera() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put("title", "New Picture");
                values.put("description", "From Camera");
                values.put("mime_type", "image/jpeg");
                photoURI = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                photoURI = FileProvider.getUriForFile(this, "com.telvovio.telvovio_user.fileprovider", createImageFile());
            }
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The "output" extra tells the camera app where to save the full-size photo. The write
            // grant lets it write to that URI.
            intent.putExtra("output", photoURI);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            takePhotoLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this,
                    "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u062f\u0648\u0631\u0628\u06cc\u0646",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks a downscale factor from options.outWidth and outHeight, which must already be filled,
     * for example by a bounds-only decode. It starts from the smaller of the rounded height and
     * width ratios, then raises it until the pixel count divided by its square is at most twice
     * reqWidth×reqHeight. For 4000×3000 at 1000×1000: the ratios are 3 and 4, so it starts at 3.
     * 12,000,000/9 ≈ 1,333,333, which is within the 2,000,000 cap, so the result is 3.
     */
    public int calculateInSampleSize(android.graphics.BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if ((height > reqHeight) || (width > reqWidth)) {
            int heightRatio = Math.round((float)height / reqHeight);
            int widthRatio = Math.round((float)width / reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        // Without this loop, very elongated images could still decode far above the requested area
        // after the ratio step.
        float totalPixels = (float)(width * height);
        float totalReqPixelsCap = (float)(reqWidth * reqHeight * 2);
        for (; totalPixels / (float)(inSampleSize * inSampleSize) > totalReqPixelsCap;) {
            ++inSampleSize;
        }

        return inSampleSize;
    }

    /**
     * Encodes the text as a 500×500 QR matrix and copies it into a bitmap one pixel at a time,
     * 250,000 setPixel calls. Set cells get one colour and clear cells the other. Any exception
     * from encoding or drawing is printed and leaves the ImageView as it was.
     */
    public void generateBarcode(String bodyText, android.widget.ImageView imageView) {
        try {
            BitMatrix bitMatrix = new QRCodeWriter().encode(bodyText, BarcodeFormat.QR_CODE, 500, 500);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            for (int x = 0; x < width; ++x) {
                for (int y = 0; y < height; ++y) {
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? -16777216 : -1);
                }
            }

            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates Pictures/CarApp/Images in public external storage if it is missing, and returns a
     * path there named by the current time in milliseconds. The result of mkdirs is not checked.
     */
    public String getFilename() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/CarApp/Images");
        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Requests the kilometer list with no parameters. The result goes to ProfileUploadCallbacks
     * with code 0.
     */
    public void loadApiKilometer() {
        this.loadKilometer = new KilometerListTask(new ProfileUploadCallbacks(this, 0));
        this.loadKilometer.execute(new String[0]);
    }

    /**
     * Requests the profile again using the stored token. LoginTask also gets this activity as
     * context.
     */
    public void loadProfileAfterChange() {
        this.loadLoginLocal = new LoginTask(this, new ProfileUploadCallbacks(this, 2));
        this.loadLoginLocal.execute(new String[]{Constant.URL_PROFILE, Constant.itemUser.getToken()});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the prompt is interrupted, is ignored, so neither the
        // picker nor the camera opens.
        if (grantResults.length != 0) {
            if (requestCode == REQUEST_STORAGE_PERMISSION) {
                // On a grant, the same picker that openAlertChangeImage would have launched is
                // started now. A denial only shows a toast.
                if (grantResults[0] == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Intent intent = new Intent("android.provider.action.PICK_IMAGES");
                        this.pickImageLauncher.launch(intent);
                    } else {
                        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        this.pickImageLauncher.launch(intent);
                    }
                } else {
                    Toast.makeText(this, "مجوز دسترسی به گالری رد شد.", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
                // A granted camera permission goes straight back into openCamera, so the user does
                // not have to tap the camera button again.
                if (grantResults[0] == 0) {
                    this.openCamera();
                } else {
                    Toast.makeText(this, "مجوز استفاده از دوربین رد شد.", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @SuppressLint({"StaticFieldLeak"})
    public void uploadFileRequest(UploadFilesHelperNew mUploadFilesHelper, String type, File fileToUpload) {
        Methods.LogCat("upload start : ");
        // An APIService is constructed with this context before the static RootService call. The
        // instance itself is not kept.
        new APIService(this);
        FilesUploadService uploadService = APIService.RootService(FilesUploadService.class, Constant.SERVER_URL_UPLOAD);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileToUpload);
        // The upload helper is passed as the first argument of uploadMessageImage, next to the
        // file part.
        Call<ItemFilesResponse> call = uploadService.uploadMessageImage(mUploadFilesHelper,
                MultipartBody.Part.createFormData("file", fileToUpload.getName(), fileBody));
        Methods.LogCat("upload pre async : ");
        new ServiceDataTask(this, call, type).execute(new Void[0]);
    }
}
