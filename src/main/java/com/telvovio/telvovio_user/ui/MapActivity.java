/*
 * Runs the map screen: it finds the user's position, shows servicers' offers (ItemFactor) as map
 * markers and in lists, and takes the chosen offer to payment. onCreate binds the views, reads two
 * intent flags and a pending payment result, and registers eight receivers with
 * ActivityDispatcher. It then starts location: initMap builds and connects a GoogleApiClient,
 * onConnected comes back through checkLocationPermission, and requestLocationUpdates asks for
 * fixes that onLocationChanged applies. Each fix moves the camera, replaces the user marker,
 * starts RequestTask 0 with the coordinates and copies them into the static userLat/userLng and
 * Constant.LAT_USER/LNG_USER, which loadServiceFactors later sends with each offer. The offer
 * list, the chosen offer and the payment flag live in Constant and are shared beyond this screen,
 * and onDestroy cancels the timer, clears the handler, unregisters the receivers and disconnects
 * the client.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import app.list.ResultListener;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.EmptyCallback;
import app.list.FactorAdapter;
import app.list.MapFactorAdapter;
import app.list.FactorIndexAdapter;
import app.list.GuideStartRunnable;
import app.list.SalariedChooseAdapter;
import base.BaseActivity;
import broadcast.ActivityDispatcher;
import callbacks.ActivityResultAdapter;
import com.carto.styles.MarkerStyle;
import com.carto.styles.MarkerStyleBuilder;
import com.carto.utils.BitmapUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomEditText;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.MyProgressDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.list.IdleListener;
import app.task.RequestTask;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.MapView;
import org.neshan.mapsdk.model.Marker;

public class MapActivity extends BaseActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Static, so every instance and any other class reading MapActivity sees the latest fix. Both
     * initMap and onLocationChanged write these together with Constant.LAT_USER and
     * Constant.LNG_USER, so the two pairs hold the same values.
     */
    public static double userLat, userLng;
    public static final int DEFAULT_MODE = 0;
    /**
     * The map that holds the user marker and the offer markers; initMap and onLocationChanged move
     * its camera to each new fix at zoom 15.
     */
    public MapView mapView;
    public LinearLayout
            addressButton,
            bannerPanel,
            backButton,
            nextButton,
            ratingButton,
            filterPanel,
            detailsPanel,
            locateButton,
            topPanel,
            tripPanel,
            listPanel,
            emptyPanel,
            servicePanel,
            headerPanel,
            footerPanel,
            driverPanel,
            routePanel,
            timerPanel,
            countdownPanel;
    public LinearLayout searchLayout, mainPanel, factorPanel, summaryPanel, infoPanel, offersPanel, cancelPanel, walletButton, serviceTypeButton;
    public LinearLayout chooseTimeButton, chooseDateButton, pickupButton, distanceButton, confirmButton, payResultPanel, chooseCarButton;
    public ImageView backIcon, iconFirst, iconSecond, iconThird, iconFourth, iconFifth, iconSixth, iconSeventh, iconEighth;
    public AppCompatButton okButton, cancelButton;
    public CustomTextView headerText, optionAText, optionBText, messageText, statusText, titleText, dayText, countdownText, starText, timeText, serviceNameText, addressText, driverNameText, distanceText, amountText, priceText, walletText, resultText;
    public RecyclerView factorListRecycler, routeRecycler, indexRecycler, salariedRecycler;
    public AppCompatSeekBar distanceSeekBar;
    public CustomEditText searchInput;
    public RoundedImageView userAvatar, driverAvatar;
    /**
     * A single list object shared by reference: factorAdapter.factors and the dialog's
     * FactorAdapter.factors both point at it, so clearing and refilling it here changes what both
     * adapters show after their next notify.
     */
    public ArrayList<ItemFactor> factorItems;
    public MapFactorAdapter factorAdapter;
    /**
     * Each showX method creates a new Dialog and stores it in one of these fields, replacing any
     * earlier instance; nothing here dismisses the earlier one first.
     */
    public Dialog cancelDialog, successDialog, failDialog, extraDialog, listDialog;

    public MyProgressDialog progressDialog;
    public boolean isRetryShowing;
    public Animation slideInAnimation, slideOutAnimation;
    public String selectedType = "dargah";
    public boolean isLoading = false;
    public Boolean isReady = false;
    public Boolean isActive = false;
    public Boolean isDone = false;
    public int selectedIndex = 0, maxDistance = 50;
    public final Boolean showMainPanel = false, showFactorPanel = false;
    public Boolean startListRemind = false;
    public Boolean showFactorOffers = false;
    public ItemFactor selectedFactor = null;
    /**
     * retriesLeft caps how many more times showFeedbackDialog may open its dialog. tickCount is
     * the countdown step and is reset to 0 only in onCreate.
     */
    public int retriesLeft = 0, tickCount = 0;

    public GoogleApiClient apiClient;

    /**
     * Set only in requestLocationUpdates from the fused provider's cached fix; it stays null when
     * the provider has no fix. initMap uses it in place of waiting for a new update.
     */
    public Location lastLocation;
    /**
     * userMarker always holds the one current user marker. serviceMarker holds only the most
     * recently added offer marker, so removing it takes that one marker off the map.
     */
    public Marker userMarker, serviceMarker;

    public CountDownTimer countdownTimer;
    /**
     * Bound to the main looper so the posted countdown steps run on the UI thread; onDestroy
     * clears all of its pending posts.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    public RadioButton radioOne;

    /**
     * One receiver class told apart by the int code passed to its constructor; onCreate registers
     * each instance for its own action string.
     */
    public MapActivityReceiver
            factorChangeReceiver,
            factorListReceiver,
            searchResultReceiver,
            naghdReceiver,
            paymentReceiver,
            barcodeReceiver;
    public FactorChangeReceiver factorAcceptAddReceiver;
    public FactorPriceReceiver factorAcceptAfterReceiver;
    /**
     * indexAdapter is rebuilt from the chosen offer's index lines in onCreate and in showMarkers;
     * both assignments replace the adapter on indexRecycler.
     */
    public FactorIndexAdapter indexAdapter, secondIndexAdapter;
    public SalariedChooseAdapter salariedAdapter;
    public FactorAdapter factorsAdapter;
    public FactorIndexAdapter changeFactorAdapter;
    public ItemFactor changeFactor;
    public Dialog ratingDialog;
    public Animation showAnimation, hideAnimation, expandAnimation, collapseAnimation;
    /**
     * isRefreshing is set true and back to false within one showMarkers call.
     */
    public boolean factorListReceived, isRefreshing, firstSortToggled, secondSortToggled, thirdSortToggled;
    public Boolean searchAvailable = true;
    public int refreshCount, paymentMode, selectedFactorPosition, selectedTab, searchRadius = 5;
    public LinearLayout acceptedServiceLayout, cancelLayout, cashPayLayout, discountButton, factorDetailButton, factorDetailLayout,
            factorListLayout, factorTabButton, firstExpandHeader, firstExpandLayout, firstSortButton, firstTabButton, firstTabContent,
            firstTabPanel, fourthExpandHeader, fourthExpandLayout, gatewayLayout, layoutChangeFactor, layoutCompare, layoutNoFactor,
            layoutPayment, layoutRequest, layoutWaiting, offerContentLayout, offerLayout, optionsLayout, requestContentLayout,
            requestLayout, resultContentLayout, resultLayout, searchContentLayout, searchingLayout, secondExpandLayout,
            secondSortButton, secondTabButton, serviceListOverlay, serviceListPanel, serviceSelectPanel, thirdExpandLayout,
            thirdSortButton, walletDetailsLayout, walletPayLayout;
    public CustomTextView cashPayText, discountMessageText, expertNameText, firstTabText, kilometerText, secondTabText,
            txtChangeAmount, txtChangePayable, txtChangeSum, txtChangeTotal, walletDetailsView, walletPayText;
    public CustomEditText discountCodeText, edtPaymentNote;
    public CheckBox gatewayCheckBox;
    public RoundedImageView expertAvatarImage;
    public RecyclerView rvChangeFactor;

    /**
     * Order matters here: setContentView before any findViewById, the animations before
     * bindListenerViews, the adapter before the offer modes fill factorItems, and the locate
     * listener before the reminder path clicks it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        mapView = findViewById(R.id.mapView);
        factorItems = new ArrayList<>();
        searchLayout = findViewById(R.id.layout_search_filter);
        headerText = findViewById(R.id.text_main_header);
        mainPanel = findViewById(R.id.panel_main);
        backIcon = findViewById(R.id.icon_back_qst);
        iconFirst = findViewById(R.id.icon_first);
        iconSecond = findViewById(R.id.icon_second);
        iconFifth = findViewById(R.id.icon_third);
        iconSixth = findViewById(R.id.icon_during_trip);
        iconFourth = findViewById(R.id.icon_cargo);
        iconSeventh = findViewById(R.id.icon_price_real);
        iconEighth = findViewById(R.id.icon_star);
        routePanel = findViewById(R.id.panel_route_selection);
        driverPanel = findViewById(R.id.panel_driver_info);
        footerPanel = findViewById(R.id.panel_ride_actions);
        headerPanel = findViewById(R.id.panel_top_selector);
        iconThird = findViewById(R.id.icon_menu);
        tripPanel = findViewById(R.id.panel_trip_summary);
        listPanel = findViewById(R.id.panel_factors_list);
        emptyPanel = findViewById(R.id.panel_empty_factors);
        topPanel = findViewById(R.id.panel_bottom_sheet);
        factorPanel = findViewById(R.id.panel_driver_tip);
        summaryPanel = findViewById(R.id.panel_footer_ride_list);
        servicePanel = findViewById(R.id.panel_service_location);
        cancelPanel = findViewById(R.id.btn_toggle_chat);
        walletButton = findViewById(R.id.panel_service_search);
        offersPanel = findViewById(R.id.panel_map_controls);
        serviceTypeButton = findViewById(R.id.panel_countdown);
        chooseTimeButton = findViewById(R.id.btn_trip_details);
        chooseDateButton = findViewById(R.id.btn_scheduled_booking);
        pickupButton = findViewById(R.id.header_panel_actions);
        factorListRecycler = findViewById(R.id.list_factors);
        okButton = findViewById(R.id.btn_ok_card);
        cancelButton = findViewById(R.id.btn_cancel_card);
        routeRecycler = findViewById(R.id.list_route_moze);
        indexRecycler = findViewById(R.id.list_addition_index_moze);
        salariedRecycler = findViewById(R.id.list_passenger_count);
        priceText = findViewById(R.id.tv_price_moze);
        titleText = findViewById(R.id.tv_title_index);
        distanceText = findViewById(R.id.text_total_distance);
        userAvatar = findViewById(R.id.img_user_profile);
        timeText = findViewById(R.id.text_total_estimated_time);
        driverNameText = findViewById(R.id.text_driver_name_car);
        serviceNameText = findViewById(R.id.text_driver_level);
        starText = findViewById(R.id.text_rating_star);
        distanceButton = findViewById(R.id.btn_confirm_factor);
        amountText = findViewById(R.id.list_view_control);
        addressText = findViewById(R.id.text_trip_origin_address);
        confirmButton = findViewById(R.id.btn_confirm_trip);
        payResultPanel = findViewById(R.id.panel_action_buttons);
        RadioGroup radioGroupOne = findViewById(R.id.radio_group_one);
        radioOne = findViewById(R.id.radio_one);
        RadioButton radioTwo = findViewById(R.id.radio_two);
        chooseCarButton = findViewById(R.id.btn_connect);
        addressButton = findViewById(R.id.panel_trip_addresses);
        bannerPanel = findViewById(R.id.panel_driver_listing_banner);
        optionAText = findViewById(R.id.tv_option_a);
        statusText = findViewById(R.id.tv_status_text);
        optionBText = findViewById(R.id.tv_option_b);
        backButton = findViewById(R.id.btn_toggle_controls);
        searchInput = findViewById(R.id.input_autocomplete_search);
        messageText = findViewById(R.id.tv_service_empty);
        ratingButton = findViewById(R.id.btn_rating);
        dayText = findViewById(R.id.text_tariff_day_time);
        distanceSeekBar = findViewById(R.id.seekbar_trips_distance);
        driverAvatar = findViewById(R.id.img_driver_profile);
        filterPanel = findViewById(R.id.panel_filters_sheet);
        nextButton = findViewById(R.id.btn_waiting_bottom);
        walletText = findViewById(R.id.txt_menu_hesab_of_bankcards);
        infoPanel = findViewById(R.id.panel_trip_basic_info);
        detailsPanel = findViewById(R.id.footer_options_container);
        locateButton = findViewById(R.id.btn_locate);
        timerPanel = findViewById(R.id.panel_timer);
        countdownPanel = findViewById(R.id.panel_current_time_touch);
        resultText = findViewById(R.id.text_result);
        countdownText = findViewById(R.id.text_destination_info);
        // A single progress dialog for the whole screen, created once and reused.
        progressDialog = new MyProgressDialog(this);
        tickCount = 0;
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out);
        // bindListenerViews copies slideInAnimation and slideOutAnimation into four more fields,
        // so it has to run after the two loadAnimation calls above; run earlier, those fields
        // would be null.
        bindListenerViews();
        // A missing extras bundle makes getExtras() return null and throw inside this try, leaving
        // both flags at false, so a plain launch opens the normal map. getBoolean gives false for
        // an absent key.
        try {
            startListRemind = getIntent().getExtras().getBoolean("start_list_remind");
            showFactorOffers = getIntent().getExtras().getBoolean("show_factor_offers");
        } catch (Exception e) {
        }
        // The listener classes are shared and told apart by the int passed in. MapClickListener
        // and MapControlListener each have their own code set, so the same number, such as 9,
        // selects different actions in the two classes.
        iconFirst.setOnClickListener(new MapClickListener(this, 9));
        iconSecond.setOnClickListener(new MapClickListener(this, 22));
        iconThird.setOnClickListener(new MapClickListener(this, 0));
        iconFourth.setOnClickListener(new MapClickListener(this, 1));
        iconFifth.setOnClickListener(new MapControlListener(this, 7));
        iconSixth.setOnClickListener(new MapControlListener(this, 8));
        iconSeventh.setOnClickListener(new MapControlListener(this, 9));
        iconEighth.setOnClickListener(new MapControlListener(this, 10));
        userAvatar.setOnClickListener(new MapClickListener(this, 2));
        // A failure to load the avatar only prints a stack trace; the view keeps whatever image it
        // had, and the screen goes on being built.
        try {
            RequestCreator request = Picasso.with(this).load(Constant.itemUser.getAvatar());
            request.placeholder(R.drawable.no_profile);
            request.into(userAvatar, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Every receiver is built before any is registered, so each of them can be delivered to as
        // soon as the register calls below run.
        searchResultReceiver = new MapActivityReceiver(this, 2);
        barcodeReceiver = new MapActivityReceiver(this, 3);
        paymentReceiver = new MapActivityReceiver(this, 4);
        naghdReceiver = new MapActivityReceiver(this, 5);
        factorChangeReceiver = new MapActivityReceiver(this, 0);
        factorAcceptAddReceiver = new FactorChangeReceiver(this);
        factorAcceptAfterReceiver = new FactorPriceReceiver(this);
        factorListReceiver = new MapActivityReceiver(this, 1);
        // Each action string maps to exactly one receiver. onDestroy unregisters the same eight
        // objects, so those references must not be reassigned while the screen lives.
        ActivityDispatcher.getInstance(this).register(searchResultReceiver, new IntentFilter("SEARCH_RESULT"));
        ActivityDispatcher.getInstance(this).register(factorListReceiver, new IntentFilter("FACTOR_LIST"));
        ActivityDispatcher.getInstance(this).register(paymentReceiver, new IntentFilter("USER_PAYMENT"));
        ActivityDispatcher.getInstance(this).register(barcodeReceiver, new IntentFilter("BARCODE_STATUS"));
        ActivityDispatcher.getInstance(this).register(naghdReceiver, new IntentFilter("USER_NAGHD"));
        ActivityDispatcher.getInstance(this).register(factorChangeReceiver, new IntentFilter("FACTOR_CHANGE"));
        ActivityDispatcher.getInstance(this).register(factorAcceptAddReceiver, new IntentFilter("FACTOR_ACCEPT_ADD"));
        ActivityDispatcher.getInstance(this).register(factorAcceptAfterReceiver, new IntentFilter("FACTOR_ACCEPT_AFTER"));


        if (showMainPanel) {
            mainPanel.setVisibility(View.VISIBLE);
        } else {
            if (showFactorPanel)
                factorPanel.setVisibility(View.VISIBLE);
        }

        // The four lists share one setup, each with its own LinearLayoutManager, since a layout
        // manager can serve only one RecyclerView. setHasFixedSize tells the view that adapter
        // changes do not change its own size.
        LinearLayoutManager lm = new LinearLayoutManager(this);
        factorListRecycler.setNestedScrollingEnabled(true);
        factorListRecycler.setLayoutManager(lm);
        factorListRecycler.setItemAnimator(new DefaultItemAnimator());
        factorListRecycler.setHasFixedSize(true);


        LinearLayoutManager rm = new LinearLayoutManager(this);
        routeRecycler.setNestedScrollingEnabled(true);
        routeRecycler.setLayoutManager(rm);
        routeRecycler.setItemAnimator(new DefaultItemAnimator());
        routeRecycler.setHasFixedSize(true);

        LinearLayoutManager ix = new LinearLayoutManager(this);
        indexRecycler.setNestedScrollingEnabled(true);
        indexRecycler.setLayoutManager(ix);
        indexRecycler.setItemAnimator(new DefaultItemAnimator());
        indexRecycler.setHasFixedSize(true);

        LinearLayoutManager cx = new LinearLayoutManager(this);
        salariedRecycler.setNestedScrollingEnabled(true);
        salariedRecycler.setLayoutManager(cx);
        salariedRecycler.setItemAnimator(new DefaultItemAnimator());
        salariedRecycler.setHasFixedSize(true);


        // Constant.pay marks a launch that returns from a payment page. The screen then hides the
        // main panel, shows the result panel and reads the result from the VIEW intent's URI.
        try {
            if (Constant.pay) {
                try {
                    mainPanel.setVisibility(View.GONE);
                    payResultPanel.setVisibility(View.VISIBLE);
                    Intent intent = getIntent();
                    String action = intent.getAction();
                    Uri data = null;
                    if (Intent.ACTION_VIEW.equals(action)) {
                        data = intent.getData();
                    }

                    // For a non-VIEW intent, data stays null and this line throws; the outer catch
                    // then clears Constant.pay without showing a dialog.
                    String url = data.toString();

                    // Only the last path segment decides the outcome. For example, a path of
                    // "/pay/verify/success" splits into "", "pay", "verify", "success", and
                    // segments[3] is "success", so the success dialog opens. Any other last
                    // segment opens the failure dialog.
                    URI uri = new URI(url);
                    String[] segments = uri.getPath().split("/");
                    String result = segments[segments.length - 1];
                    Methods.LogCat("Result : " + result);
                    if (result.equals("success")) {
                        showPaySuccess();
                    } else {
                        showPayFailed();
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    showPayFailed();
                }
            }
        } catch (Exception ex) {
            Constant.pay = false;
        }
        // Cleared on every path so that a later onCreate of this screen does not run the payment
        // check again with an old intent.
        Constant.pay = false;

        // The adapter's selectedPosition starts at -1, outside any valid list position, so no row
        // begins selected. Its factors field is the same factorItems list that the offer mode
        // fills below.
        IdleListener selectCallback = new IdleListener(8);
        factorAdapter = new MapFactorAdapter();
        factorAdapter.selectedPosition = -1;
        factorAdapter.activity = this;
        factorAdapter.listener = selectCallback;
        factorAdapter.factors = factorItems;
        factorListRecycler.setAdapter(factorAdapter);
        mainPanel.setVisibility(View.VISIBLE);
        // initMap runs first and builds and connects the client. checkLocationPermission then
        // either asks for the permission (request 2) or calls initMap again. That second call
        // finds the client and no lastLocation, so it calls requestLocationUpdates, which returns
        // at once while the client is still connecting. onConnected repeats the permission check
        // once the connection is up.
        initMap();
        checkLocationPermission();
        // Offer mode: factorItems is refilled from Constant.arrayList_service_factor_list, and
        // every panel except the offers panel is hidden before the list is redrawn and each offer
        // gets its marker.
        if (showFactorOffers) {
            factorItems.clear();
            factorItems.addAll(Constant.arrayList_service_factor_list);
            summaryPanel.setVisibility(View.GONE);
            mainPanel.setVisibility(View.GONE);
            factorPanel.setVisibility(View.GONE);
            timerPanel.setVisibility(View.GONE);
            offersPanel.setVisibility(View.VISIBLE);
            factorAdapter.notifyDataSetChanged();
            // getWallet() must hold a plain integer string, or Integer.parseInt throws here.
            // Locale.US grouping turns 1250000 into "1,250,000" inside the label.
            walletText.setText("موجودی کیف پول " + NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(Constant.itemUser.getWallet())) + " تومان");
            loadServiceFactors();
        }

        // Attached before the reminder's programmatic click below.
        locateButton.setOnClickListener(new MapClickListener(this, 19));
        // Reminder mode shows one chosen offer, Constant.itemServiceFactorSelect: its index lines,
        // its salaried choices, its price, and the servicer's details and avatar.
        if (startListRemind) {
            mainPanel.setVisibility(View.GONE);
            factorPanel.setVisibility(View.GONE);
            walletText.setText("موجودی کیف پول " + NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(Constant.itemUser.getWallet())) + " تومان");
            loadServiceFactors();
            ItemFactor its = Constant.itemServiceFactorSelect;
            // With no chosen offer, only the wallet label and the markers are set, and the detail
            // views keep their layout values.
            if (its != null) {

                List<ItemFactor.Index> newIndexData = its.index;
                // The index list and the salaried list are passed as they are held by the chosen
                // offer, so the adapters show exactly those lists.
                indexAdapter = new FactorIndexAdapter(newIndexData, new ServiceDetailLogger());

                List<ItemFactor.SalariedChoose> salariedList = Constant.itemServiceFactorSelect.salariedChooseFetched;
                salariedAdapter = new SalariedChooseAdapter(salariedList, new EmptyCallback());

                indexRecycler.setAdapter(indexAdapter);
                salariedRecycler.setAdapter(salariedAdapter);

                indexAdapter.notifyDataSetChanged();
                salariedAdapter.notifyDataSetChanged();


                // amount_without_discount goes through the same US grouping as the wallet, for
                // example 85000 becomes "85,000". The same value is shown again in amountText
                // below.
                priceText.setText(NumberFormat.getNumberInstance(Locale.US).format(Constant.itemServiceFactorSelect.amount_without_discount));
                detailsPanel.setVisibility(View.GONE);
                offersPanel.setVisibility(View.GONE);
                // performClick calls the locate listener synchronously before infoPanel is shown.
                locateButton.performClick();
                infoPanel.setVisibility(View.VISIBLE);
                // kilom and time are set as they are, with no formatting, and star is turned into
                // text by string concatenation.
                distanceText.setText(Constant.itemServiceFactorSelect.kilom);
                timeText.setText(Constant.itemServiceFactorSelect.time);
                serviceNameText.setText(Constant.itemServiceFactorSelect.service.name);
                driverNameText.setText(Constant.itemServiceFactorSelect.service.firstname + " " + Constant.itemServiceFactorSelect.service.lastname);
                starText.setText("" + Constant.itemServiceFactorSelect.service.star);
                addressText.setText(Constant.itemServiceFactorSelect.service.address);
                amountText.setText("" + NumberFormat.getNumberInstance(Locale.US).format(Constant.itemServiceFactorSelect.amount_without_discount));
                // The avatar URL is Constant.SERVER_IMAGE followed directly by the servicer's
                // avatar path, so any separator between them has to come from one of those two
                // values.
                String url = Constant.SERVER_IMAGE + Constant.itemServiceFactorSelect.service.avatar;
                RequestCreator request = Picasso.with(this).load(url);
                request.placeholder(R.drawable.no_profile);
                request.into(driverAvatar, null);
            }
        }
        // These listeners are attached after both mode blocks, so clicks on these views do nothing
        // until onCreate has finished.
        searchLayout.setOnClickListener(new MapClickListener(this, 3));
        cancelButton.setOnClickListener(new MapClickListener(this, 4));
        okButton.setOnClickListener(new MapClickListener(this, 5));
        filterPanel.setOnClickListener(new MapClickListener(this, 6));
        cancelPanel.setOnClickListener(new MapClickListener(this, 15));
        walletButton.setOnClickListener(new MapClickListener(this, 16));
        pickupButton.setOnClickListener(new MapClickListener(this, 17));
        backIcon.setOnClickListener(new MapClickListener(this, 18));
        // The distance button has its own listener class, and the seek bar below reports to
        // MapSeekBarListener.
        distanceButton.setOnClickListener(new MapOptionClickListener(this));
        optionAText.setOnClickListener(new MapControlListener(this, 0));
        backButton.setOnClickListener(new MapControlListener(this, 1));
        serviceTypeButton.setOnClickListener(new MapControlListener(this, 2));
        chooseTimeButton.setOnClickListener(new MapControlListener(this, 3));
        chooseDateButton.setOnClickListener(new MapControlListener(this, 4));
        confirmButton.setOnClickListener(new MapControlListener(this, 5));
        chooseCarButton.setOnClickListener(new MapControlListener(this, 6));
        addressButton.setOnClickListener(new MapClickListener(this, 20));
        ratingButton.setOnClickListener(new MapClickListener(this, 21));
        distanceSeekBar.setOnSeekBarChangeListener(new MapSeekBarListener(this));
    }

    /**
     * super.onDestroy runs first, and the cleanup below then releases what onCreate and the
     * location flow set up.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // Passing null removes every pending post, including the countdown steps, so no countdown
        // step runs after the screen is gone.
        uiHandler.removeCallbacksAndMessages(null);
        // The receivers registered in onCreate are dropped with the screen, not when it stops.
        try {
            ActivityDispatcher.getInstance(this).unregisterReceiver(factorListReceiver);
            ActivityDispatcher.getInstance(this).unregisterReceiver(naghdReceiver);
            ActivityDispatcher.getInstance(this).unregisterReceiver(searchResultReceiver);
            ActivityDispatcher.getInstance(this).unregisterReceiver(paymentReceiver);
            ActivityDispatcher.getInstance(this).unregisterReceiver(barcodeReceiver);
            ActivityDispatcher.getInstance(this).unregisterReceiver(factorChangeReceiver);
            ActivityDispatcher.getInstance(this).unregisterReceiver(factorAcceptAddReceiver);
            ActivityDispatcher.getInstance(this).unregisterReceiver(factorAcceptAfterReceiver);
        } catch (Exception e) {
        }
        // The location client and its updates end with the screen.
        if (apiClient != null && apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            apiClient.disconnect();
        }
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked, although the variable is named permissionCoarse.
     * Request code 2 is the one onRequestPermissionsResult handles. When the permission is already
     * granted, the method goes straight to initMap.
     */
    public final void checkLocationPermission() {
        int permissionCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        ArrayList<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionCoarse != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(
                    this,
                    listPermissionsNeeded.toArray(new String[0]),
                    2
            );
        } else {
            initMap();
        }
    }

    /**
     * Offers that have any index line with change_after == 1 rank after all other offers. The
     * cheapest offer is taken from the unflagged offers when there are any, and from the flagged
     * offers only when every offer is flagged. A null or empty list gives null.
     */
    public static ItemFactor cheapestFactor(ArrayList<ItemFactor> list) {
        if (list == null || list.isEmpty()) return null;

        ArrayList<ItemFactor> normal = new ArrayList<>();
        ArrayList<ItemFactor> flagged = new ArrayList<>();

        // split by change_after
        for (ItemFactor f : list) {
            boolean isChange = false;
            // An offer with a null index list counts as unflagged.
            if (f.index != null) {
                for (ItemFactor.Index idx : f.index) {
                    if (idx.change_after == 1) {
                        isChange = true;
                        break;
                    }
                }
            }

            if (isChange) {
                flagged.add(f);
            } else {
                normal.add(f);
            }
        }

        // choose from normal first, otherwise from flagged
        ArrayList<ItemFactor> pool = !normal.isEmpty() ? normal : flagged;

        ItemFactor cheapest = pool.get(0);
        for (ItemFactor f : pool) {
            // The strict < keeps the earlier offer when two amounts are equal, so on a tie the
            // list order decides.
            if (f.amount < cheapest.amount) {
                cheapest = f;
            }
        }

        return cheapest;
    }

    // Three counted ticks, two silent ones with the countdown panel shown, then the list of offers
    public final void startCountdown() {
        // Trace from tickCount 0: calls with 0, 1 and 2 display "1", "2" and "3". Calls with 3 and
        // 4 display no number and show the countdown panel. The call with 5 builds the dialog. The
        // first five calls each post MapRunnable code 1 after 1500 ms, and the sixth posts
        // nothing. tickCount is not reset here, so any later call goes straight to the dialog.
        if (tickCount < 3) {
            tickCount++;
            countdownText.setText(String.valueOf(tickCount));
            uiHandler.postDelayed(new MapRunnable(this, 1), 1500);
        } else if (tickCount < 5) {
            tickCount++;
            uiHandler.postDelayed(new MapRunnable(this, 1), 1500);
            countdownPanel.setVisibility(View.VISIBLE);
        } else {
            tickCount++;
            timerPanel.setVisibility(View.GONE);
            countdownPanel.setVisibility(View.GONE);

            // The dialog is built only while the activity is alive, since a dialog cannot be shown
            // on a finishing or destroyed activity.
            if (!isFinishing() && !isDestroyed()) {
                listDialog = new Dialog(this);
                listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                listDialog.setCancelable(true);
                listDialog.setContentView(R.layout.dialog_factors);

                LinearLayout closeButton = listDialog.findViewById(R.id.btn_close_panel_factor);
                RecyclerView listView = listDialog.findViewById(R.id.list_factors);

                ArrayList<ItemFactor> items = factorItems;
                ActivityResultAdapter resultAdapter = new ActivityResultAdapter(this, 7);
                // The dialog's adapter is also kept in factorsAdapter so that other code can reach
                // it. It shares factorItems, and getSelectedFactor reads the cheapest offer from
                // its list.
                FactorAdapter adapter = factorsAdapter = new FactorAdapter();
                adapter.listener = resultAdapter;
                adapter.factors = items;
                LinearLayoutManager lm = new LinearLayoutManager(this);
                listView.setNestedScrollingEnabled(true);
                listView.setLayoutManager(lm);
                listView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                listView.setHasFixedSize(true);
                listView.setAdapter(adapter);
                closeButton.setOnClickListener(new MapClickListener(this, 13));
                // The transparent window background lets the layout's own shape show. The window
                // size is set after show() so that the full-width, wrap-height size applies to the
                // shown window.
                listDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                if (!this.isFinishing() && !this.isDestroyed()) {
                    listDialog.show();
                }
                listDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }


    /**
     * On the first call, this only builds and connects the client; the location is handled later
     * through onConnected. On later calls, a missing cached fix asks for updates, and a cached fix
     * is applied at once in the same way onLocationChanged applies a new one.
     */
    public final void initMap() {
        if (apiClient == null) {
            synchronized (this) {
                GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
                builder.addConnectionCallbacks(this);
                builder.addOnConnectionFailedListener(this);

                builder.addApi(LocationServices.API);
                apiClient = builder.build();
                apiClient.connect();
            }
        } else {
            if (lastLocation == null) {
                requestLocationUpdates();
            } else {
                userLat = lastLocation.getLatitude();
                userLng = lastLocation.getLongitude();
                Constant.LAT_USER = userLat;
                Constant.LNG_USER = userLng;
                mapView.moveCamera(new LatLng(userLat, userLng), 0.0f);
                mapView.setZoom(15f, 0.0f);
                setUserMarker(new LatLng(userLat, userLng));
                requestAddress(userLat, userLng);
            }
        }
    }

    /**
     * Two silent guards: the method does nothing until the client is connected and the permission
     * is granted. Both later routes into it, onConnected and the permission grant, happen when
     * those conditions hold.
     */
    public final void requestLocationUpdates() {
        if (apiClient == null || !apiClient.isConnected()) {
            return;
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The cached fix is stored before updates are requested, so a later initMap call can use
        // it without waiting for an update.
        lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);

        LocationRequest locationRequest = LocationRequest.create();
        // A new fix every 3000 ms at high accuracy, although onLocationChanged removes the
        // listener after its first delivery.
        locationRequest.setInterval(3000L);
        locationRequest.setFastestInterval(3000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);

        // The location settings check hands its result to LocationSettingsCallback
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true).build();
        LocationSettingsCallback callback = new LocationSettingsCallback(this);
        LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsRequest).setResultCallback(callback::onLocationSettingsResult);
    }


    /**
     * The coordinates are sent to RequestTask 0 as decimal strings, for example 35.7 becomes
     * "35.7", and MapResultListener code 0 receives the result.
     */
    public final void requestAddress(Double originLatitude, Double originLongitude) {
        MapResultListener listener = new MapResultListener(this, 0);
        RequestTask task = new RequestTask(0);
        task.listener = listener;
        task.execute(new String[]{"" + originLatitude, "" + originLongitude});
    }


    /**
     * The three strings reach task 4 in call order, and the third is also passed to ResultListener
     * 29. payFactor and submitPayment reuse this method, so at run time the first slot holds a
     * factor id and the third holds a payment type, whatever the parameter names say.
     */
    public final void fetchFactorInfo(String serviceType, String serviceId, String originLatitude) {
        ResultListener v2ActionTaskModal =
                new ResultListener(29, this, originLatitude);
        RequestTask sendTaskModal = new RequestTask(4);
        // The task's result starts as an empty string before it runs.
        sendTaskModal.result = "";
        sendTaskModal.listener = v2ActionTaskModal;
        sendTaskModal.execute(new String[]{serviceType, serviceId, originLatitude});
    }

    /**
     * The previous user marker is removed first, so the map never shows two user markers. The
     * marker bitmap is decoded from resources on every call.
     */
    public final void setUserMarker(LatLng location) {
        if (userMarker != null) {
            mapView.removeMarker(userMarker);
        }
        MarkerStyleBuilder stylebuilder = new MarkerStyleBuilder();
        stylebuilder.setSize(30);
        stylebuilder.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marker_user)));
        MarkerStyle markStylCr = stylebuilder.buildStyle();
        userMarker = new Marker(location, markStylCr);
        mapView.addMarker(userMarker);
    }

    /**
     * With remove false, the new marker is added next to the existing ones. loadServiceFactors
     * uses this to place one marker per offer, while serviceMarker keeps only the last one added.
     */
    public final void addServiceMarker(LatLng location, Boolean remove) {
        if (remove) {
            mapView.removeMarker(serviceMarker);
        }
        MarkerStyleBuilder stylebuilder = new MarkerStyleBuilder();
        stylebuilder.setSize(30);
        stylebuilder.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marker_cheap_flag)));
        MarkerStyle markStylCr = stylebuilder.buildStyle();
        serviceMarker = new Marker(location, markStylCr);
        mapView.addMarker(serviceMarker);
    }

    /**
     * For each offer in Constant.arrayList_service_factor_list, this places a marker at the
     * servicer's coordinates and starts RequestTask 3 with five strings: the user's latitude and
     * longitude, the servicer's latitude and longitude, and the offer's position i. Each reply
     * goes to a new MapResultListener with code 1. An empty list adds nothing and starts no tasks.
     */
    public final void loadServiceFactors() {
        for (int i = 0; i < Constant.arrayList_service_factor_list.size(); i++) {

            // service.lat and service.lng are strings. Double.parseDouble throws on text that is
            // not a number, and nothing in this loop catches it.
            Double destinationLat = Double.parseDouble(Constant.arrayList_service_factor_list.get(i).service.lat);
            Double destinationLng = Double.parseDouble(Constant.arrayList_service_factor_list.get(i).service.lng);

            addServiceMarker(new LatLng(destinationLat, destinationLng), false);

            RequestTask task = new RequestTask(3);
            task.listener = new MapResultListener(this, 1);
            task.execute(new String[]{Constant.LAT_USER + "", Constant.LNG_USER + "",
                    Constant.arrayList_service_factor_list.get(i).service.lat + "",
                    Constant.arrayList_service_factor_list.get(i).service.lng + "", "" + i});
        }
        Methods.LogCat("Facor load ....");
        // Called on the main thread, runOnUiThread runs MapRunnable code 0 at once, before this
        // method returns.
        runOnUiThread(new MapRunnable(this, 0));

    }

    /**
     * The failure dialog cannot be cancelled, so the user leaves it only through its two buttons,
     * MapClickListener codes 11 and 12.
     */
    public final void showPayFailed() {
        failDialog = new Dialog(this);
        failDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        failDialog.setCancelable(false);
        failDialog.setContentView(R.layout.dialog_payment_failed);

        Button button_done = failDialog.findViewById(R.id.btn_ok_card);
        Button b_cl = failDialog.findViewById(R.id.btn_cancel_card);

        button_done.setOnClickListener(new MapClickListener(this, 11));
        b_cl.setOnClickListener(new MapClickListener(this, 12));

        failDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        failDialog.show();
        failDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Cannot be cancelled either; its only way out is the OK button with MapClickListener code 10.
     */
    public final void showPaySuccess() {

        successDialog = new Dialog(this);
        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        successDialog.setCancelable(false);
        successDialog.setContentView(R.layout.dialog_payment_success);

        Button button_done = successDialog.findViewById(R.id.btn_ok_card);
        button_done.setOnClickListener(new MapClickListener(this, 10));

        successDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        successDialog.show();
        successDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The counter goes down before the dialog opens. Starting from retriesLeft 2, two calls show
     * the dialog, and the third returns and sets isRetryShowing to false. With the default of 0,
     * no dialog is shown until something raises retriesLeft.
     */
    public final void showFeedbackDialog() {
        if (retriesLeft <= 0) {
            isRetryShowing = false;
            return;
        }

        isRetryShowing = true;
        retriesLeft--;

        Dialog afterServiceDialog = new Dialog(this);
        afterServiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterServiceDialog.setCancelable(true);
        afterServiceDialog.setContentView(R.layout.dialog_after_service_feedback);

        Button confirmButton = afterServiceDialog.findViewById(R.id.btn_ok_card);
        // The confirm button gets the dialog itself through GuideStartRunnable code 4, which lets
        // that handler act on this dialog instance.
        confirmButton.setOnClickListener(new GuideStartRunnable(4, this, afterServiceDialog));

        afterServiceDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        afterServiceDialog.show();
        afterServiceDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onConnectionSuspended(int i) {

    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. RESULT_OK calls requestLocationUpdates again, and
        // RESULT_CANCELED opens a dialog that cannot be cancelled, with MapClickListener codes 7
        // and 8 on its buttons.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    requestLocationUpdates();
                } else if (resultCode == RESULT_CANCELED) {
                    Methods.LogCat("Cancel");
                    cancelDialog = new Dialog(MapActivity.this);
                    cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    cancelDialog.setCancelable(false);
                    cancelDialog.setContentView(R.layout.dialog_gps_off);

                    Button b_th = cancelDialog.findViewById(R.id.btn_ok_card);
                    Button b_cl = cancelDialog.findViewById(R.id.btn_cancel_card);

                    b_th.setOnClickListener(new MapClickListener(this, 7));
                    b_cl.setOnClickListener(new MapClickListener(this, 8));

                    cancelDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    cancelDialog.show();
                    cancelDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    break;
                }
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        // A null location skips the map update but still reaches the removal below.
        if (location != null) {
            userLat = location.getLatitude();
            userLng = location.getLongitude();
            Constant.LAT_USER = userLat;
            Constant.LNG_USER = userLng;
            mapView.moveCamera(new LatLng(userLat, userLng), 0.0F);
            mapView.setZoom((float) 15.0, 0.0F);
            setUserMarker(new LatLng(userLat, userLng));
            requestAddress(userLat, userLng);
        }
        // The listener is removed after the first delivery, so updates stop after one fix.
        if (apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        checkLocationPermission();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call comes first, so any handling in the base class still runs for every
        // request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 2, the one checkLocationPermission asks with, is handled. An empty
        // grantResults, as a cancelled request gives, finishes the activity, and so does a denial.
        switch (requestCode) {
            case 2:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // If the client is still connecting, this returns without doing anything;
                    // onConnected later repeats the permission check and gets here through
                    // initMap.
                    requestLocationUpdates();
                    Methods.LogCat("Here 00");
                } else {
                    Methods.LogCat("Here 22");
                    finish();
                }
                return;

        }
    }


    /** The views, panels and animations the screen's listeners and receivers work on. */
    private void bindListenerViews() {
        // The show and expand fields refer to the same slide-in Animation object, and the hide and
        // collapse fields to the same slide-out object.
        showAnimation = expandAnimation = slideInAnimation;
        hideAnimation = collapseAnimation = slideOutAnimation;
        acceptedServiceLayout = findViewById(R.id.layout_accepted_service);
        cancelLayout = findViewById(R.id.layout_cancel);
        cashPayLayout = findViewById(R.id.layout_cash_pay);
        cashPayText = findViewById(R.id.txt_cash_pay);
        discountButton = findViewById(R.id.btn_discount);
        discountCodeText = findViewById(R.id.edt_discount_code);
        discountMessageText = findViewById(R.id.txt_discount_message);
        edtPaymentNote = findViewById(R.id.edt_payment_note);
        expertAvatarImage = findViewById(R.id.img_expert_avatar);
        expertNameText = findViewById(R.id.txt_expert_name);
        factorDetailButton = findViewById(R.id.btn_factor_detail);
        factorDetailLayout = findViewById(R.id.layout_factor_detail);
        factorListLayout = findViewById(R.id.layout_factor_list);
        factorTabButton = findViewById(R.id.btn_factor_tab);
        firstExpandHeader = findViewById(R.id.layout_first_expand_header);
        firstExpandLayout = findViewById(R.id.layout_first_expand);
        firstSortButton = findViewById(R.id.btn_sort_price);
        firstTabButton = findViewById(R.id.btn_first_tab);
        firstTabContent = findViewById(R.id.layout_first_tab_content);
        firstTabPanel = findViewById(R.id.layout_first_tab_panel);
        firstTabText = findViewById(R.id.txt_first_tab);
        fourthExpandHeader = findViewById(R.id.layout_fourth_expand_header);
        fourthExpandLayout = findViewById(R.id.layout_fourth_expand);
        gatewayCheckBox = findViewById(R.id.check_gateway);
        gatewayLayout = findViewById(R.id.layout_gateway);
        kilometerText = findViewById(R.id.txt_kilometer);
        layoutChangeFactor = findViewById(R.id.layout_change_factor);
        layoutCompare = findViewById(R.id.layout_compare);
        layoutNoFactor = findViewById(R.id.layout_no_factor);
        layoutPayment = findViewById(R.id.layout_payment);
        layoutRequest = findViewById(R.id.layout_request);
        layoutWaiting = findViewById(R.id.layout_waiting);
        offerContentLayout = findViewById(R.id.layout_offer_content);
        offerLayout = findViewById(R.id.layout_offer);
        optionsLayout = findViewById(R.id.layout_options);
        requestContentLayout = findViewById(R.id.layout_request_content);
        requestLayout = findViewById(R.id.layout_request_panel);
        resultContentLayout = findViewById(R.id.layout_result_content);
        resultLayout = findViewById(R.id.layout_result);
        rvChangeFactor = findViewById(R.id.rv_change_factor);
        // Only this list gets its layout manager here; the four lists in onCreate get theirs
        // there.
        rvChangeFactor.setLayoutManager(new LinearLayoutManager(this));
        searchContentLayout = findViewById(R.id.layout_search_content);
        searchingLayout = findViewById(R.id.layout_searching);
        secondExpandLayout = findViewById(R.id.layout_second_expand);
        secondSortButton = findViewById(R.id.btn_sort_distance);
        secondTabButton = findViewById(R.id.btn_second_tab);
        secondTabText = findViewById(R.id.txt_second_tab);
        serviceListOverlay = findViewById(R.id.layout_service_list_overlay);
        serviceListPanel = findViewById(R.id.layout_service_list);
        serviceSelectPanel = findViewById(R.id.layout_service_select);
        thirdExpandLayout = findViewById(R.id.layout_third_expand);
        thirdSortButton = findViewById(R.id.btn_sort_rating);
        txtChangeAmount = findViewById(R.id.txt_change_amount);
        txtChangePayable = findViewById(R.id.txt_change_payable);
        txtChangeSum = findViewById(R.id.txt_change_sum);
        txtChangeTotal = findViewById(R.id.txt_change_total);
        walletDetailsLayout = findViewById(R.id.layout_wallet_details);
        walletDetailsView = findViewById(R.id.txt_wallet_details);
        walletPayLayout = findViewById(R.id.layout_wallet_pay);
        walletPayText = findViewById(R.id.txt_wallet_pay);
    }

    /** Sets the payment method of the accepted offer (RequestTask 4); fetchFactorInfo does that work. */
    public final void payFactor(String factorId, String discountCode, String type) {
        // The arguments are passed in the same order: factorId fills fetchFactorInfo's first slot,
        // discountCode the second, and type the third, which also goes to ResultListener 29.
        fetchFactorInfo(factorId, discountCode, type);
    }

    /** The servicer asked for cash (priceNaghd): the cash payment is set like any other. */
    public final void submitPayment(String factorId, String note, String type) {
        // Here the note takes the second slot, where payFactor passes a discount code.
        fetchFactorInfo(factorId, note, type);
    }

    /** The offer the factors dialog shows first: the cheapest one. */
    public static ItemFactor getSelectedFactor(FactorAdapter adapter) {
        // A null or empty adapter list gives null, as in cheapestFactor.
        return cheapestFactor(adapter.factors);
    }

    /** Shows the accepted offer's price and the ways to pay it. */
    public final void updatePaymentViews() {
        // Without a chosen offer, the method returns before touching any view.
        if (Constant.itemServiceFactorSelect == null) {
            return;
        }
        priceText.setText(NumberFormat.getNumberInstance(Locale.US).format(Constant.itemServiceFactorSelect.amount_without_discount));
        // Copies the text walletText currently shows. onCreate sets that text only in offer mode
        // and reminder mode.
        walletDetailsView.setText(walletText.getText());
        layoutPayment.setVisibility(View.VISIBLE);
    }

    /** Every offer asks for a comparison: the offers are listed side by side. */
    public final void showCompare() {
        layoutCompare.setVisibility(View.VISIBLE);
        factorListLayout.setVisibility(View.VISIBLE);
        // Redraws the on-screen list from factorItems and then places the offer markers again, on
        // top of any markers already on the map.
        factorAdapter.notifyDataSetChanged();
        loadServiceFactors();
    }

    /** The cheapest offer is proposed for payment. */
    public final void showPayment() {
        // Replaces the shared chosen offer. With an empty factorItems list this becomes null, so
        // updatePaymentViews changes nothing, but the markers are still placed.
        Constant.itemServiceFactorSelect = cheapestFactor(factorItems);
        updatePaymentViews();
        loadServiceFactors();
    }

    /** A part of the accepted offer got its verification: its lines are shown again. */
    public final void showMarkers() {
        isRefreshing = true;
        if (Constant.itemServiceFactorSelect != null) {
            // A new adapter is built on the chosen offer's current index list, so lines changed
            // since the last build are drawn from fresh data.
            indexAdapter = new FactorIndexAdapter(Constant.itemServiceFactorSelect.index, new ServiceDetailLogger());
            indexRecycler.setAdapter(indexAdapter);
        }
        refreshCount = 0;
        isRefreshing = false;
    }

    /** The service is paid: the servicer's marker goes and the success dialog leads to the rating. */
    public final void hideMarkers() {
        // Only the marker held in serviceMarker is removed; markers added earlier for other offers
        // stay on the map.
        if (serviceMarker != null) {
            mapView.removeMarker(serviceMarker);
        }
        showPaySuccess();
    }

    /** Centres the map on the accepted servicer and marks it. */
    public final void showLocation(LatLng location, boolean remove) {
        // Removal is asked for only when there is a marker to remove, so the first call with
        // remove true still just adds one.
        addServiceMarker(location, remove && serviceMarker != null);
        mapView.moveCamera(location, 0.0f);
    }

    /** Stops waiting for offers and goes back to the request panel. */
    public final void cancelServiceRequest() {
        // The timer is stopped and dropped before the state resets, so no tick from it runs
        // afterwards.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // Clearing the shared offer list also empties what a later loadServiceFactors call
        // iterates over, so it places no markers and starts no tasks until the list is filled
        // again.
        Constant.arrayList_service_factor_list.clear();
        isDone = true;
        searchAvailable = true;
        searchingLayout.setVisibility(View.GONE);
        requestLayout.setVisibility(View.VISIBLE);
    }
}
