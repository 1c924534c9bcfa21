package app.wrapper;

import app.list.CallClickListener;
import app.list.CarClickListener;
import app.list.DetailViewHolder;
import app.list.FactorAdapter2;
import app.list.ItemClickListener2;
import app.list.ServiceViewHolder;
import app.list.TabClickListener;
import app.list.ViewTypeAdapter;

import com.squareup.picasso.RequestCreator;

import compat.ActivityResultCallback2;
import compat.BrandViewHolder;
import compat.FactorSelectListener2;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.encoders.EncodingException;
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

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import http.Response;
import http.ResponseBody;

/**
 * Each instance serves one of many callback roles, chosen by kind. The type of target depends on
 * that kind, and methods cast it without checking, so calling a method that does not match the
 * instance's kind throws ClassCastException.
 */
public class TaggedWrapper implements accessibility.ContentDelegate, content.ContentListener, network.ResultCallback, image.ProgressListener, compat.InsetsListener, CarClickListener, sync.TaskCallable, http.Callback, compat.ContentCallback, compat.ClipListener, inject.ConnectionListener {
    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    public Object target;

    /**
     * The byte only tells this overload apart from TaggedWrapper(int). target stays null here.
     */
    public TaggedWrapper(int kind, byte b) {
        this.kind = kind;
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public compat.ContentInfoCompat build() {
        // The built ContentInfo is wrapped in a kind-26 instance, which the unwrapping getters
        // expect.
        return new compat.ContentInfoCompat(new TaggedWrapper(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public boolean onSwipeDismiss(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean canDismiss = swipeDismissBehavior.canSwipeDismissView(view);
        boolean isRtl = true;
        if (canDismiss) {
            WeakHashMap weakHashMap = FactorSelectListener2.viewMap;
            if (view.getLayoutDirection() != 1) {
                isRtl = false;
            }
            int direction = swipeDismissBehavior.d;
            // The view is pushed its full width to the left when direction is 0 in RTL or 1 in
            // LTR, and to the right otherwise. For example, with a width of 300, LTR and direction
            // 1, the offset is -300.
            view.offsetLeftAndRight((direction == 0 && isRtl) || (direction == 1 && !isRtl) ? -view.getWidth() : view.getWidth());
            // The view is made transparent before the dismiss listener runs, so it is already
            // invisible when the listener acts.
            view.setAlpha(0.0f);
            swipe.DismissListener onDismissListener = swipeDismissBehavior.b;
            if (onDismissListener != null) {
                onDismissListener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLinkUri(Uri uri) {
        compat.ContentInfoCompatApi21Impl.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void setFlags(int i) {
        compat.ContentInfoCompatApi21Impl.setFlags((ContentInfo.Builder) this.target, i);
    }

    @Override
    public void setExtras(Bundle bundle) {
        compat.ContentInfoCompatApi21Impl.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    public accessibility.ClipItem getGroupItem(int i) {
        return null;
    }

    public accessibility.ClipItem getChildItem(int i) {
        return null;
    }

    public boolean handleCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    public void postHandlerMessage() {
        // active is checked while holding the same lock, so the message is posted only if the
        // holder is still active at send time.
        synchronized (((MessageHolder) this.target).lock) {
            MessageHolder messageHolder = (MessageHolder) this.target;
            if (messageHolder.active) {
                messageHolder.handler.obtainMessage(2131297185).sendToTarget();
            }
        }
    }

    @Override
    public void onStart() {
        // Kind 5 targets FactorAdapter2 and kind 9 targets RegisterActivity. Every other kind must
        // target a RulesActivity.
        switch (this.kind) {
            case 5:
                FactorAdapter2 factorAdapter2 = (FactorAdapter2) this.target;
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

    @Override
    public void onResult(final String str, final String str2) {
        // Kind 5 reads str2 and kind 9 reads str, and both call equals on it, so it must be
        // non-null. Any other kind is treated as RulesActivity and shows str2 as text.
        switch (this.kind) {
            case 5:
                FactorAdapter2 factorAdapter2 = (FactorAdapter2) this.target;
                // The progress dialog is dismissed only if it is showing.
                if (factorAdapter2.progressDialog.isShowing()) {
                    factorAdapter2.progressDialog.dismiss();
                }
                // Only "1" builds and shows the dialog. Any other value just removes the progress
                // dialog.
                if (str2.equals("1")) {
                    String lat = Constant.itemUser.getLat();
                    String lng = Constant.itemUser.getLng();
                    MapActivity mapActivity = factorAdapter2.activity;
                    Dialog dialog = new Dialog(mapActivity);
                    factorAdapter2.dialog = dialog;
                    // The window feature must be requested before setContentView, or the call
                    // throws.
                    dialog.requestWindowFeature(1);
                    factorAdapter2.dialog.setCancelable(false);
                    factorAdapter2.dialog.setContentView(2131492965);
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
                    // Adapters are replaced only for non-empty lists. Otherwise markerA and
                    // markerB keep their earlier values, which are then passed to setAdapter
                    // below.
                    if (Constant.itemService.getArrayList_Pool().size() > 0) {
                        ArrayList<ItemComment> arrayList_Pool = Constant.itemService.getArrayList_Pool();
                        handlers.TaggedHandler taggedHandler = new handlers.TaggedHandler(6);
                        ViewTypeAdapter viewTypeAdapter = new ViewTypeAdapter(4);
                        viewTypeAdapter.context = mapActivity;
                        viewTypeAdapter.listener = taggedHandler;
                        viewTypeAdapter.items = arrayList_Pool;
                        factorAdapter2.markerA = viewTypeAdapter;
                    }
                    if (Constant.itemService.getArrayList_Gallery().size() > 0) {
                        ArrayList<ItemCar> arrayList = Constant.itemService.getArrayList_Gallery();
                        handlers.TaggedHandler taggedHandler2 = new handlers.TaggedHandler(7);
                        ViewTypeAdapter viewTypeAdapter2 = new ViewTypeAdapter(5);
                        viewTypeAdapter2.context = mapActivity;
                        viewTypeAdapter2.listener = taggedHandler2;
                        viewTypeAdapter2.items = arrayList;
                        factorAdapter2.markerB = viewTypeAdapter2;
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE. Each section is shown only when its
                    // list has items.
                    if (Constant.itemService.getArrayList_service_Oil().size() > 0) {
                        linearLayout4.setVisibility(0);
                    } else {
                        linearLayout4.setVisibility(8);
                    }
                    if (Constant.itemService.getArrayList_service_Safi().size() > 0) {
                        linearLayout3.setVisibility(0);
                    } else {
                        linearLayout3.setVisibility(8);
                    }
                    if (Constant.itemService.getArrayList_service_Masrafi().size() > 0) {
                        linearLayout5.setVisibility(0);
                    } else {
                        linearLayout5.setVisibility(8);
                    }
                    if (Constant.itemService.getArrayList_service_Charch().size() > 0) {
                        linearLayout6.setVisibility(0);
                    } else {
                        linearLayout6.setVisibility(8);
                    }
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setLayoutManager(new GridLayoutManager(3));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setHasFixedSize(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
                    recyclerView2.setNestedScrollingEnabled(false);
                    recyclerView2.setLayoutManager(linearLayoutManager);
                    recyclerView2.setItemAnimator(new DefaultItemAnimator());
                    recyclerView2.setHasFixedSize(true);
                    // The three-column grid gets the gallery adapter, and the linear list gets the
                    // pool adapter.
                    recyclerView.setAdapter(factorAdapter2.markerB);
                    recyclerView2.setAdapter(factorAdapter2.markerA);
                    // Both tab listeners take the same views with their roles swapped. The last
                    // argument, 0 or 1, tells them apart.
                    linearLayout.setOnClickListener(new TabClickListener(factorAdapter2, linearLayout, customTextView, linearLayout2, customTextView2, recyclerView2, recyclerView, 0));
                    linearLayout2.setOnClickListener(new TabClickListener(factorAdapter2, linearLayout2, customTextView2, linearLayout, customTextView, recyclerView2, recyclerView, 1));
                    linearLayout8.setOnClickListener(new CallClickListener(factorAdapter2, 0));
                    textView3.setText(Constant.itemService.getName());
                    textView.setText(Constant.itemService.getAddress());
                    textView4.setText(Constant.itemService.getFname() + " " + Constant.itemService.getLname());
                    textView2.setText(Constant.itemService.getEstablished_year());
                    textView5.setText(Constant.itemService.getStar());
                    RequestCreator imageRequest = image.ImageLoader.with(mapActivity).load(Constant.itemService.getAvatar());
                    imageRequest.placeholder(2131231073);
                    imageRequest.into(roundedImageView2, null);
                    roundedImageView.setOnClickListener(new ItemClickListener2(factorAdapter2, lat, lng, 0));
                    linearLayout7.setOnClickListener(new CallClickListener(factorAdapter2, 1));
                    factorAdapter2.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    factorAdapter2.dialog.show();
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. They are applied
                    // after show() so they act on the shown window.
                    factorAdapter2.dialog.getWindow().setLayout(-1, -2);
                }
                break;
            case 9:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                registerActivity.progressDialog.dismiss();
                // "1" opens CodeActivity with the entered fields and login set to false. "2" and
                // any other value only show a toast.
                if (str.equals("1")) {
                    ToastHelper.show(registerActivity, "کد ارسال شد.");
                    Intent intent = new Intent(registerActivity, (Class<?>) CodeActivity.class);
                    intent.putExtra("mobile", registerActivity.mobileEdit.getText().toString());
                    intent.putExtra("name", registerActivity.nameEdit.getText().toString());
                    intent.putExtra("family", registerActivity.familyEdit.getText().toString());
                    intent.putExtra("refral", registerActivity.referralEdit.getText().toString());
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
                rulesActivity.rulesText.setText(str2);
                break;
        }
    }

    @Override
    public void onFailure(http.Call call, IOException exception) {
        ((engine.ResponseListener) this.target).emit("error", exception);
    }

    @Override
    public void onResponse(http.Call call, Response response) {
        engine.ResponseListener responseListener = (engine.ResponseListener) this.target;
        responseListener.response = response;
        // Headers are emitted before the status is checked, so listeners receive them even for a
        // failed response.
        responseListener.emit("responseHeaders", response.g.i());
        try {
            if (response.q) {
                ResponseBody responseBody = responseListener.response.h;
                try {
                    responseListener.emit("data", responseBody.string());
                    // "success" follows "data" only when the body is read in full. A read failure
                    // emits "error" instead, so never both.
                    responseListener.emit("success");
                } catch (IOException e) {
                    responseListener.emit("error", e);
                }
            } else {
                // The error message is the decimal text of response.e.
                responseListener.emit("error", new IOException(Integer.toString(response.e)));
            }
        } finally {
            // The response is closed on every path, including after a body read failure.
            response.close();
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 18:
                // Kind 18 expects target to be another wrapper whose own target is the Context. A
                // new Producer is built on every call. All other kinds return target unchanged.
                Context context = (Context) ((TaggedWrapper) this.target).target;
                handlers.TaggedHandler taggedHandler = new handlers.TaggedHandler(23);
                handlers.TaggedHandler taggedHandler2 = new handlers.TaggedHandler(22);
                return new factory.Producer(context, taggedHandler, taggedHandler2);
            default:
                return this.target;
        }
    }

    public backend.BackendResponse sendRequest(request.BackendRequest backendRequest) throws IOException {
        backend.UploadBackend uploadBackend = (backend.UploadBackend) this.target;
        URL url = (URL) backendRequest.url;
        // The URL is cast from the request without a check.
        android.support.v4.media.session.a_2.u("CctTransportBackend", "Making request to: %s", url);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(uploadBackend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed, so a 301, 302 or 307 reaches the caller as a response
        // carrying the Location header as a URL.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/2.3.3 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) backendRequest.apiKey;
        // The key header is sent only when a key is present.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream closes first and writes its trailer
        // before the response code is read. Connect and unknown-host failures are caught before
        // the general IOException because both are its subclasses.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            uploadBackend.dataEncoder.encode((upload.LogBatch) backendRequest.body, new BufferedWriter(new OutputStreamWriter(gzipStream)));
        } catch (ConnectException | UnknownHostException e) {
            Log.e("TransportRuntime.".concat("CctTransportBackend"), "Couldn't open connection, returning with 500", e);
            return new backend.BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Log.e("TransportRuntime.".concat("CctTransportBackend"), "Couldn't encode request, returning with 400", e);
            return new backend.BackendResponse(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        Log.i("TransportRuntime.".concat("CctTransportBackend"), text.TextUtil.concat(responseCode, "Status Code: "));
        Log.i("TransportRuntime.".concat("CctTransportBackend"), "Content-Type: " + connection.getHeaderField("Content-Type"));
        Log.i("TransportRuntime.".concat("CctTransportBackend"), "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
        // Only a 200 response has its body parsed for the next wait. Any other non-redirect code
        // is returned as-is with a wait of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new backend.BackendResponse(responseCode, null, 0L);
            }
            try (InputStream inputStream = connection.getInputStream();
                 InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                long nextRequestWaitMillis = upload.UploadResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
                return new backend.BackendResponse(responseCode, null, nextRequestWaitMillis);
            }
        }
        String location = connection.getHeaderField("Location");
        return new backend.BackendResponse(responseCode, new URL(location), 0L);
    }

    @Override // compat.ContentCallback
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override // compat.ContentCallback
    public ContentInfo unwrap() {
        return (ContentInfo) this.target;
    }

    @Override
    public void hide() {
        // Kind 6 targets ServiceViewHolder. Any other kind must target a DetailViewHolder.
        switch (this.kind) {
            case 6:
                ((ServiceViewHolder) this.target).imageThird.setVisibility(8);
                break;
            default:
                ((DetailViewHolder) this.target).image.setVisibility(8);
                break;
        }
    }

    public boolean onPacket(parser.Packet packet) {
        engine.PollingSocket pollingSocket = (engine.PollingSocket) this.target;
        // The open transition happens only from readyState 1. An open packet is still emitted as
        // "packet" afterwards, like any other packet.
        if (pollingSocket.readyState == 1 && "open".equals(packet.type)) {
            pollingSocket.readyState = 2;
            pollingSocket.writable = true;
            pollingSocket.emit("open", new Object[0]);
        }
        // A close packet sets readyState 3 and returns false without emitting "packet". The false
        // return stops packet handling.
        if ("close".equals(packet.type)) {
            pollingSocket.readyState = 3;
            pollingSocket.emit("close", new Object[0]);
            return false;
        }
        pollingSocket.emit("packet", packet);
        return true;
    }

    @Override
    public void show() {
        switch (this.kind) {
            case 6:
                ((ServiceViewHolder) this.target).imageThird.setVisibility(0);
                break;
            default:
                ((DetailViewHolder) this.target).image.setVisibility(0);
                break;
        }
    }

    public void onReconnect(socket.ReconnectError reconnectError) {
        socket.ManagerHolder managerHolder = (socket.ManagerHolder) ((socket.SocketHolder) this.target).owner;
        if (reconnectError != null) {
            socket.SocketManager.logger.fine("reconnect attempt error");
            socket.SocketManager socketManager = (socket.SocketManager) managerHolder.manager;
            // The reconnecting flag is cleared first so that the reconnect() call can start a new
            // attempt. The error event is emitted after that retry has been started.
            socketManager.reconnecting = false;
            socketManager.reconnect();
            ((socket.SocketManager) managerHolder.manager).emit("reconnect_error", reconnectError);
            return;
        }
        socket.SocketManager.logger.fine("reconnect success");
        Object[] args = new Object[1];
        socket.SocketManager socketManager2 = (socket.SocketManager) managerHolder.manager;
        backoff.Counter counter = socketManager2.backoff;
        // The attempt count is read before being reset, so "reconnect" reports how many attempts
        // it took. For example, after 3 attempts the event carries 3 and the counter goes back to
        // 0.
        int attempts = counter.attempts;
        socketManager2.reconnecting = false;
        counter.attempts = 0;
        args[0] = Integer.valueOf(attempts);
        socketManager2.emit("reconnect", args);
    }

    /**
     * Kind 22 holds an array of i pool entries, each a fresh DEFAULT entry. A value of 0 gives an
     * empty array, and a negative value throws NegativeArraySizeException.
     */
    public TaggedWrapper(int i) {
        this.kind = 22;
        this.target = new pool.PoolEntry[i];
        for (int i2 = 0; i2 < i; i2++) {
            ((pool.PoolEntry[]) this.target)[i2] = new pool.PoolEntry(pool.PoolEntries.DEFAULT);
        }
    }

    public TaggedWrapper() {
        this.kind = 28;
        if (Build.VERSION.SDK_INT >= 26) {
            this.target = new accessibility.ContentInfoApi31(this);
        } else {
            this.target = new accessibility.ContentInfoApi21(this);
        }
    }

    public TaggedWrapper(ContentInfo contentInfo) {
        this.kind = 26;
        // getClass() throws on null, so a null ContentInfo fails here rather than later.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    public TaggedWrapper(ClipData clipData, int i) {
        this.kind = 25;
        this.target = compat.ContentInfoCompatApi21Impl.createBuilder(clipData, i);
    }

    /**
     * The caller chooses kind and must pass a target of the type that kind's methods cast to.
     */
    public TaggedWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object execute() {
        store.TaskContext taskContext = (store.TaskContext) this.target;
        // For example, with a clock at 1 000 000 and maxAge 600 000, rows with timestamp_ms below
        // 400 000 are deleted.
        long cutoff = taskContext.clock.getTime() - taskContext.config.maxAge;
        SQLiteDatabase database = taskContext.getDatabase();
        // The success mark is set only after the delete returns, so if the delete throws,
        // endTransaction in the finally block rolls it back.
        database.beginTransaction();
        try {
            int deleted = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
            database.setTransactionSuccessful();
            // The number of deleted rows is returned boxed as an Integer.
            return deleted;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public BrandViewHolder onApplyWindowInsets(View view, BrandViewHolder brandViewHolder) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        ActivityResultCallback2 activityResultCallback2 = brandViewHolder.impl;
        // Layout work happens only when the insets differ from the stored ones. Drawing stays
        // enabled while there is a top inset or a background.
        if (!Objects.equals(coordinatorLayout.o, brandViewHolder)) {
            coordinatorLayout.o = brandViewHolder;
            boolean hasTopInset = brandViewHolder.getTopInset() > 0;
            coordinatorLayout.p = hasTopInset;
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            if (!activityResultCallback2.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = FactorSelectListener2.viewMap;
                    if (childAt.getFitsSystemWindows() && ((layout.LayoutParams) childAt.getLayoutParams()).a != null && activityResultCallback2.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return brandViewHolder;
    }

    @Override
    public void onCarSelected(ItemCar car) {
        // Kind 10 fills the first selection. Every other kind fills the second.
        switch (this.kind) {
            case 10:
                RegisterCarSelectActivity registerCarSelectActivity = ((carselect.CarSelectHolder) this.target).activity;
                registerCarSelectActivity.firstListView.setVisibility(8);
                registerCarSelectActivity.firstText.setText(car.getName());
                registerCarSelectActivity.firstId = car.getId();
                break;
            default:
                RegisterCarSelectActivity selectActivity = ((carselect.CarSelectHolder) this.target).activity;
                selectActivity.secondListView.setVisibility(8);
                selectActivity.secondId = car.getId();
                selectActivity.secondText.setText(car.getName());
                break;
        }
    }

    @Override
    public String toString() {
        // Only kind 26 prints the wrapped ContentInfo. Other kinds use the default Object text.
        switch (this.kind) {
            case 26:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }
}
