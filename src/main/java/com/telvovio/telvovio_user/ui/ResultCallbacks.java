/*
 * One object serves many screens through four listener roles, and mode together with the runtime
 * type of target decides which role applies. As a ResultCallback, onStart and onResult work in
 * pairs per mode: onStart shows the screen's progress dialog and, for list screens, clears the
 * shared Constant list that the request fills; onResult hides the dialog and shows the list, the
 * text or a toast. As a Retrofit Callback, target is a ServiceDataTask, and the outcome of a
 * profile picture upload goes to ProfileActivity. As a car or item listener, target is a
 * CarListCallback or a CharckProductCardClickListener.
 */
package com.telvovio.telvovio_user.ui;

import android.view.View;
import com.telvovio.telvovio_user.items.ItemCar;
import com.telvovio.telvovio_user.items.ItemFilesResponse;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.utils.ActionRunnable;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import callback.ResultCallback;
import callbacks.UploadCallbacks;
import app.list.CarClickListener;
import app.list.ItemSelectListener;
import app.task.ServiceDataTask;
import app.wrapper.TaskRunnable;

public final class ResultCallbacks
        implements Callback, CarClickListener, ResultCallback, ItemSelectListener {

    // Selects which screen this callback serves; the target's type depends on it.
    public final int mode;
    /**
     * Cast to a different type in each method and mode; a target that does not match the mode
     * fails with ClassCastException when the callback fires.
     */
    public final Object target;

    public ResultCallbacks(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Ignores both the selected service and mode; it attaches the product adapter to the list
     * owned by the click listener's activity and makes that list visible.
     */
    @Override
    public void onItemSelected(ItemService service) {
        CharckProductCardClickListener clickListener = (CharckProductCardClickListener) target;
        CharckProductCardActivity charckProductCardActivity = clickListener.activity;

        charckProductCardActivity.productList.setAdapter(charckProductCardActivity.productAdapter);
        clickListener.activity.productList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCarSelected(ItemCar itemCar) {
        switch (mode) {
            // Mode 1 records the picked car as the brand, logs it and shows its name; any other
            // mode records it as build_id instead, and both branches hide the empty-state view.
            case 1:
                CarListCallback callback = (CarListCallback) target;
                callback.title.setText(itemCar.getName());
                callback.activity.brand_id = itemCar.getId();
                Methods.LogCat("Bradn_id : " + callback.activity.brand_id);
                callback.emptyView.setVisibility(View.GONE);
                return;

            default:
                CarListCallback callback1 = (CarListCallback) target;
                callback1.emptyView.setVisibility(View.GONE);
                callback1.activity.build_id = itemCar.getId();
                callback1.title.setText(itemCar.getName());
                return;
        }
    }

    /**
     * The second argument means different things per mode: screen text for modes 3 and 11, a
     * status code for mode 6, and it is unused in the other modes.
     */
    @Override
    public void onResult(String tag, String url) {
        switch (mode) {
            case 3:
                AboutActivity about = (AboutActivity) target;
                about.progressDialog.dismiss();
                about.infoText.setText(url);
                return;

            case 4:
                BackupActivity backupActivity = (BackupActivity) target;
                if (backupActivity.progressDialog.isShowing()) {
                    backupActivity.progressDialog.dismiss();
                }
                // An empty backup list, cleared in onStart, means the request brought nothing
                // back, so a toast replaces the refresh.
                if (Constant.arrayList_backupList.size() > 0) {
                    backupActivity.adapter.notifyDataSetChanged();
                } else {
                    ToastHelper.show(backupActivity, "در این زمان پشتیبانی وجود ندارد...");
                }
                return;

            case 6:
                LoginActivity loginActivity = (LoginActivity) target;
                if (loginActivity.pd.isShowing()) {
                    loginActivity.pd.dismiss();
                }
                // "0" and "2" each show a different error toast, "1" starts a DelayedTask on a new
                // thread that opens the code screen after 500 ms, and any other value only closes
                // the dialog.
                if (url.equals("0")) {
                    ToastHelper.show(loginActivity, "این کاربر وجود ندارد!!!");
                } else if (url.equals("1")) {
                    new Thread(new DelayedTask(this, 0)).start();
                } else if (url.equals("2")) {
                    ToastHelper.show(loginActivity, "اشکال در برقراری ارتباط با سرور...");
                }
                return;

            case 7:
                MasrafiProductCardActivity masrafiActivity = (MasrafiProductCardActivity) target;
                masrafiActivity.pd.dismiss();
                if (Constant.arrayList_service_product.size() > 0) {
                    // Product screens (modes 7, 9 and 12) hand a follow-up step to the UI thread
                    // when the shared product list has entries; the step code differs per screen:
                    // 23 and 26 through TaskRunnable, 1 through ActionRunnable.
                    masrafiActivity.runOnUiThread(new TaskRunnable(this, 23));
                } else {
                    ToastHelper.show(masrafiActivity, "محصولی وجود ندارد...");
                }
                return;

            case 8:
                NotifActivity notif = (NotifActivity) target;
                if (notif.pd.isShowing()) {
                    notif.pd.dismiss();
                }
                // Notification and question lists are refreshed even when empty, with no toast.
                notif.adapter.notifyDataSetChanged();
                return;

            case 9:
                OilProductCardActivity oilProductCardActivity = (OilProductCardActivity) target;
                oilProductCardActivity.progressDialog.dismiss();
                if (Constant.arrayList_service_product.size() > 0) {
                    oilProductCardActivity.runOnUiThread(new TaskRunnable(this, 26));
                } else {
                    ToastHelper.show(oilProductCardActivity, "محصولی وجود ندارد...");
                }
                return;

            case 10:
                QuestionActivity questionActivity = (QuestionActivity) target;
                if (questionActivity.progressDialog.isShowing()) {
                    questionActivity.progressDialog.dismiss();
                }
                questionActivity.adapter.notifyDataSetChanged();
                return;

            case 11:
                RulesProfActivity rulesProfActivity = (RulesProfActivity) target;
                rulesProfActivity.progressDialog.dismiss();
                rulesProfActivity.description.setText(url);
                return;

            case 12:
                SafiProductCardActivity safiProductCardActivity = (SafiProductCardActivity) target;
                safiProductCardActivity.progressDialog.dismiss();
                if (Constant.arrayList_service_product.size() > 0) {
                    safiProductCardActivity.runOnUiThread(new ActionRunnable(this, 1));
                } else {
                    ToastHelper.show(safiProductCardActivity, "محصولی وجود ندارد...");
                }
                return;

            default:
                TransactionActivity tx = (TransactionActivity) target;
                if (tx.progressDialog.isShowing()) {
                    tx.progressDialog.dismiss();
                }
                // Appends the shared transaction list to the screen's own list; onStart clears
                // both first, so a repeated load does not duplicate rows.
                tx.transactions.addAll(Constant.arrayList_transaction);
                tx.adapter.notifyDataSetChanged();
                return;
        }
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 3:
                ((AboutActivity) target).progressDialog.show();
                return;

            case 4:
                // Each list-based mode clears its shared Constant list before the request fills
                // it, so the size check in onResult reflects only this load.
                Constant.arrayList_backupList.clear();
                ((BackupActivity) target).progressDialog.show();
                return;

            case 6:
                ((LoginActivity) target).pd.show();
                return;

            case 7:
                ((MasrafiProductCardActivity) target).pd.show();
                // Modes 7, 9 and 12 all clear and read the same arrayList_service_product, so
                // these three screens share one product list.
                Constant.arrayList_service_product.clear();
                return;

            case 8:
                Constant.arrayList_notif.clear();
                ((NotifActivity) target).pd.show();
                return;

            case 9:
                ((OilProductCardActivity) target).progressDialog.show();
                Constant.arrayList_service_product.clear();
                return;

            case 10:
                Constant.arrayList_question.clear();
                ((QuestionActivity) target).progressDialog.show();
                return;

            case 11:
                ((RulesProfActivity) target).progressDialog.show();
                return;

            case 12:
                ((SafiProductCardActivity) target).progressDialog.show();
                Constant.arrayList_service_product.clear();
                return;

            default:
                TransactionActivity tx = (TransactionActivity) target;
                tx.progressDialog.show();
                Constant.arrayList_transaction.clear();
                tx.transactions.clear();
                return;
        }
    }

    /**
     * A transport failure here, and both unsuccessful paths of onResponse, end the same way: the
     * profile activity's upload callbacks get onUploadError with the task's extra, which closes
     * the upload dialog and resets its bar.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        Methods.LogCat("failed to upload image 4 " + t.getMessage());
        ServiceDataTask task = (ServiceDataTask) this.target;
        UploadCallbacks uploadCallbacks = ((ProfileActivity) task.listener).mUploadCallbacks;
        String extra = task.extra;
        ((ProfileUploadCallbacks) uploadCallbacks).onUploadError(extra);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ServiceDataTask task = (ServiceDataTask) this.target;
        Methods.LogCat("upload pre isSuccess : ");
        if (response.isSuccessful()) {
            Methods.LogCat("upload pre is body : ");
            // A successful HTTP response still counts as a failed upload when the returned file
            // name is empty.
            if (!((ItemFilesResponse) response.body()).getFile().equalsIgnoreCase("")) {
                Methods.LogCat("File Name " + ((ItemFilesResponse) response.body()).getFile());
                Methods.LogCat("file type " + ((ItemFilesResponse) response.body()).getStatus());
                Methods.LogCat("upload in upload : ");
                ProfileUploadCallbacks uploadCallbacks = (ProfileUploadCallbacks) ((ProfileActivity) task.listener).mUploadCallbacks;
                Methods.LogCat("on finish imagefffo;e is filefff");
                ProfileActivity profileActivity = uploadCallbacks.activity;
                // The upload dialog is closed first, and only then is the returned file name
                // handed to loadProfilePicApi on the profile activity.
                if (profileActivity.mProgressDialog.isShowing()) {
                    profileActivity.mProgressDialog.dismiss();
                }
                String file = ((ItemFilesResponse) response.body()).getFile();
                ((ProfileActivity) task.listener).loadProfilePicApi(file);
                Methods.LogCat("upload success : " + file);
                Methods.LogCat("finish Upload image 1 ");
                return;
            }
            Methods.LogCat("upload fiald image 2" + ((ItemFilesResponse) response.body()).getFile());
            UploadCallbacks uploadCallbacks = ((ProfileActivity) task.listener).mUploadCallbacks;
            String extra = task.extra;
            ((ProfileUploadCallbacks) uploadCallbacks).onUploadError(extra);
            return;
        }
        Methods.LogCat("upload fiald image 3 ");
        UploadCallbacks uploadCallbacks = ((ProfileActivity) task.listener).mUploadCallbacks;
        String extra = task.extra;
        ((ProfileUploadCallbacks) uploadCallbacks).onUploadError(extra);
    }
}
