/*
 * Builds the settings screen by binding the layout's views, loading the user avatar, starting a
 * version request and attaching a click listener to each action. It also fills the shared
 * Constant.arrayList_voice with nine fixed notification sounds and shows them in a RecyclerView
 * through a ViewTypeAdapter. Both the version request and the sound list report to
 * SettingVersionCallback instances built from this activity. Every click goes to a listener that
 * holds the activity and a mode number, and the public view fields let those helper classes reach
 * the screen.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import app.list.ActionClickListener;
import app.list.ViewTypeAdapter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.items.ItemVoiceNotif;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.SharePref;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.task.AccountRequestTask;

public class SettingActivity extends BaseActivity {

    /**
     * Public so that the listeners and callbacks built with this activity can reach the views they
     * change.
     */
    public LinearLayout layoutSupport;
    public LinearLayout layoutShare;
    public LinearLayout layoutBack;
    public LinearLayout layoutSoundState;
    public LinearLayout layoutSound;
    public LinearLayout layoutVibrate;
    public LinearLayout layoutHome;
    public LinearLayout layoutLogout;
    public LinearLayout layoutCharge;
    public LinearLayout layoutMenu;
    public RoundedImageView avatarImage;
    public CustomTextView labelSupport;
    public CustomTextView labelAbout;
    public CustomTextView labelProfile;
    public CustomTextView labelPassword;
    public CustomTextView labelRules;
    public CustomTextView labelNotif;
    public CustomTextView labelLanguage;
    public CustomTextView labelVersion;
    public ImageView arrowIcon;
    public RoundedImageView profileImage;
    public LinearLayout layoutVibrateState;
    public LinearLayout layoutContact;
    public RecyclerView recyclerView;
    /**
     * Preferences wrapper bound to this activity; it is created in onCreate, so it is null until
     * then.
     */
    public SharePref prefs;
    public Boolean isChecked = Boolean.FALSE;
    public boolean newVersionAvailable;
    public static final int INITIAL_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        layoutHome = findViewById(R.id.layout_home);
        layoutBack = findViewById(R.id.layout_back);
        layoutMenu = findViewById(R.id.layout_menu);
        layoutCharge = findViewById(R.id.layout_charge);
        layoutSupport = findViewById(R.id.layout_support);
        layoutSound = findViewById(R.id.layout_sound);
        layoutVibrate = findViewById(R.id.layout_vibrate);
        layoutVibrateState = findViewById(R.id.layout_vibrate_state);
        layoutShare = findViewById(R.id.layout_share);
        layoutContact = findViewById(R.id.layout_contact);
        layoutSoundState = findViewById(R.id.layout_sound_state);
        recyclerView = findViewById(R.id.recycler_voice);

        labelProfile = findViewById(R.id.label_profile);
        labelPassword = findViewById(R.id.label_password);
        labelRules = findViewById(R.id.label_rules);
        labelNotif = findViewById(R.id.label_notif);
        labelLanguage = findViewById(R.id.label_language);
        labelVersion = findViewById(R.id.label_version);
        labelSupport = findViewById(R.id.label_support);
        labelAbout = findViewById(R.id.label_about);
        layoutLogout = findViewById(R.id.layout_logout);
        arrowIcon = findViewById(R.id.view_right_arrow);
        avatarImage = findViewById(R.id.image_view_avatar);
        profileImage = findViewById(R.id.image_view_profile);

        prefs = new SharePref(SettingActivity.this);

        // Vertical list with a default item animator; setHasFixedSize(true) lets RecyclerView skip
        // re-measuring itself when the adapter's contents change.
        LinearLayoutManager manager = new LinearLayoutManager(SettingActivity.this);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        // A failure here, such as a NullPointerException when Constant.itemUser is null, is
        // swallowed so that the rest of the screen still builds.
        try {
            RequestCreator request = Picasso.with(SettingActivity.this).load(Constant.itemUser.getAvatar());
            request.placeholder(R.drawable.ic_user);
            request.into(avatarImage, null);
        } catch (Exception e) {
        }

        // The version check passes Constant.URL_VERSION_APP as its only argument, and its result
        // reaches this SettingVersionCallback; mode 4 is handed to AccountRequestTask unchanged.
        SettingVersionCallback callback = new SettingVersionCallback(SettingActivity.this);
        new AccountRequestTask(callback, 4).execute(new String[]{Constant.URL_VERSION_APP});

        // The profile image uses ActionClickListener while the profile label uses
        // SettingClickListener, both with mode 7.
        profileImage.setOnClickListener(new ActionClickListener(SettingActivity.this, 7));
        labelProfile.setOnClickListener(new SettingClickListener(SettingActivity.this, 7));
        labelVersion.setOnClickListener(new SettingClickListener(SettingActivity.this, 8));
        labelNotif.setOnClickListener(new SettingClickListener(SettingActivity.this, 9));
        labelRules.setOnClickListener(new SettingClickListener(SettingActivity.this, 10));
        arrowIcon.setOnClickListener(new SettingClickListener(SettingActivity.this, 11));
        layoutLogout.setOnClickListener(new SettingClickListener(SettingActivity.this, 12));

        // Each sound gets an id, a display label and a file name, ring_1.mp3 to ring_9.mp3 in
        // order.
        ItemVoiceNotif voiceNotif1 = new ItemVoiceNotif("1", "صدای 1", "ring_1.mp3");
        ItemVoiceNotif voiceNotif2 = new ItemVoiceNotif("2", "صدای 2", "ring_2.mp3");
        ItemVoiceNotif voiceNotif3 = new ItemVoiceNotif("3", "صدای 3", "ring_3.mp3");
        ItemVoiceNotif voiceNotif4 = new ItemVoiceNotif("4", "صدای 4", "ring_4.mp3");
        ItemVoiceNotif voiceNotif5 = new ItemVoiceNotif("5", "صدای 5", "ring_5.mp3");
        ItemVoiceNotif voiceNotif6 = new ItemVoiceNotif("6", "صدای 6", "ring_6.mp3");
        ItemVoiceNotif voiceNotif7 = new ItemVoiceNotif("7", "صدای 7", "ring_7.mp3");
        ItemVoiceNotif voiceNotif8 = new ItemVoiceNotif("8", "صدای 8", "ring_8.mp3");
        ItemVoiceNotif voiceNotif9 = new ItemVoiceNotif("9", "صدای 9", "ring_9.mp3");

        // arrayList_voice is static and outlives this activity, so clearing it before adding keeps
        // a recreated screen at nine entries instead of eighteen.
        Constant.arrayList_voice.clear();
        Constant.arrayList_voice.add(voiceNotif1);
        Constant.arrayList_voice.add(voiceNotif2);
        Constant.arrayList_voice.add(voiceNotif3);
        Constant.arrayList_voice.add(voiceNotif4);
        Constant.arrayList_voice.add(voiceNotif5);
        Constant.arrayList_voice.add(voiceNotif6);
        Constant.arrayList_voice.add(voiceNotif7);
        Constant.arrayList_voice.add(voiceNotif8);
        Constant.arrayList_voice.add(voiceNotif9);

        // A second SettingVersionCallback, separate from the one given to the version request,
        // receives the adapter's events.
        SettingVersionCallback adapterCallback = new SettingVersionCallback(SettingActivity.this);
        // The adapter's fields are filled before setAdapter so that its context, listener and
        // items are in place when the list first asks for rows; items is the shared list itself,
        // not a copy.
        ViewTypeAdapter adapter = new ViewTypeAdapter(9);
        adapter.context = SettingActivity.this;
        adapter.listener = adapterCallback;
        adapter.items = Constant.arrayList_voice;
        recyclerView.setAdapter(adapter);

        // Across this screen the SettingClickListener modes 0 to 14 are each used once, so each
        // mode maps to exactly one view here.
        layoutSound.setOnClickListener(new SettingClickListener(SettingActivity.this, 13));
        layoutVibrate.setOnClickListener(new SettingClickListener(SettingActivity.this, 14));
        layoutContact.setOnClickListener(new SettingClickListener(SettingActivity.this, 0));
        layoutShare.setOnClickListener(new SettingClickListener(SettingActivity.this, 1));
        layoutBack.setOnClickListener(new SettingClickListener(SettingActivity.this, 2));
        layoutMenu.setOnClickListener(new SettingClickListener(SettingActivity.this, 3));
        layoutHome.setOnClickListener(new SettingClickListener(SettingActivity.this, 4));
        layoutCharge.setOnClickListener(new SettingClickListener(SettingActivity.this, 5));
        layoutSupport.setOnClickListener(new SettingClickListener(SettingActivity.this, 6));

    }

}
