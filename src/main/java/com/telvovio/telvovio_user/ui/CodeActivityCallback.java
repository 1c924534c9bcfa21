/*
 * Receives the results of network tasks started from CodeActivity for sending, resending and
 * checking a verification code. It also handles the later profile request and the Firebase
 * instance-ID lookup. The action number picks the branch: 0 and 1 follow a code send, 2 follows
 * the code check, 3 follows the profile load, and 4 handles the instance-ID task. After a correct
 * code during login, a LoginTask reports to a new instance with action 3. On success that instance
 * saves the user, asks Firebase for an instance ID through an action 4 instance, and closes the
 * login screens.
 */
package com.telvovio.telvovio_user.ui;

import app.list.IdleListener;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.InstanceIdResult;
import com.telvovio.telvovio_user.ui.register.RegisterCarSelectActivity;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

import callback.ResultCallback;
import app.task.AccountRequestTask;
import app.task.LoginTask;

public final class CodeActivityCallback implements ResultCallback, OnCompleteListener<InstanceIdResult> {
    public final CodeActivity activity;
    public final int action;

    public CodeActivityCallback(CodeActivity codeActivity, int i) {
        action = i;
        activity = codeActivity;
    }

    /**
     * Called when a task finishes. Each branch compares one of the two strings with equals, so the
     * value that branch reads must not be null.
     */
    @Override
    public void onResult(String success, String status) {
        int action = this.action;
        CodeActivity codeActivity = activity;
        switch (action) {
            case 0:
                // Closes the progress dialog that onStart showed for this same action, then swaps
                // the resend controls back to the waiting state.
                codeActivity.progressDialog.dismiss();
                codeActivity.resendLayout.setVisibility(View.VISIBLE);
                codeActivity.resendText.setVisibility(View.GONE);
                // Stores a newly started 300000 ms CountdownTimer on the activity, so the
                // countdown shown on screen restarts at five minutes.
                codeActivity.countdown = new CountdownTimer(codeActivity).start();
                // Only "1" in success counts as a sent code; any other value shows the error
                // toast.
                if (success.equals("1")) {
                    ToastHelper.show(codeActivity, "کد ارسال شد.");
                } else {
                    ToastHelper.show(codeActivity, "خطا در ارسال مجدد کد");
                }
                return;
            case 1:
                codeActivity.progressDialog.dismiss();
                codeActivity.timerText.setVisibility(View.VISIBLE);
                codeActivity.resendText.setVisibility(View.GONE);
                codeActivity.countdown = new CountdownTimer(codeActivity).start();
                // In this branch only "0" in status counts as failure. Any other status, including
                // an empty string, shows the sent toast.
                if (status.equals("0")) {
                    ToastHelper.show(codeActivity, "خطا در ارسال مجدد کد");
                } else {
                    ToastHelper.show(codeActivity, "کد ارسال شد.");
                }
                return;
            case 2:
                codeActivity.progressDialog.dismiss();
                // On a correct code the flow splits. The login flow loads the profile through
                // LoginTask with the URL and Constant.token, and hands the result to action 3. The
                // registration flow goes straight to car selection.
                if (success.equals("1")) {
                    if (codeActivity.isLogin) {
                        new LoginTask(codeActivity, new CodeActivityCallback(codeActivity, 3))
                                .execute(new String[]{Constant.URL_PROFILE, Constant.token});
                    } else {
                        codeActivity.startActivity(new Intent(codeActivity, RegisterCarSelectActivity.class));
                    }
                } else {
                    ToastHelper.show(codeActivity, "کد ورود اشتباه است");
                }
                return;
            default:
                // Action 3, and any number above 2, handles the profile load. Status "1" completes
                // the login, "2" sends the user to car selection, and anything else shows an error
                // toast.
                if (status.equalsIgnoreCase("1")) {
                    Task<InstanceIdResult> instanceId = FirebaseInstanceId.getInstance().getInstanceId();
                    CodeActivityCallback tokenCallback = new CodeActivityCallback(codeActivity, 4);
                    // receive the Firebase token on the main thread
                    instanceId.addOnCompleteListener(TaskExecutors.MAIN_THREAD, tokenCallback);
                    // Stores the mobile number, user id and token from Constant in shared
                    // preferences. Constant.itemUser must already be set, otherwise the getter
                    // calls throw.
                    codeActivity.sharePref.setSharedPreferences(Constant.itemUser.getMobile(), Constant.itemUser.getId(), Constant.token);
                    Intent intent = new Intent(codeActivity, MainActivity.class);
                    // With NEW_TASK, CLEAR_TOP removes any activities above an existing
                    // MainActivity in its task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    codeActivity.startActivity(intent);
                    // The static instance fields of LoginActivity and WelcomeActivity must point
                    // at existing activities here, since finish is called on them directly.
                    // Closing them and this activity leaves MainActivity as the screen the user
                    // returns to.
                    LoginActivity.instance.finish();
                    WelcomeActivity.instance.finish();
                    codeActivity.finish();
                    Constant.isLogged = Boolean.TRUE;
                } else if (status.equalsIgnoreCase("2")) {
                    ToastHelper.show(codeActivity, "شما خودرو انتخاب نکرده اید، لطفا خودرو خود را انتخاب کنید");
                    // Car selection replaces this screen, because finish follows the start.
                    codeActivity.startActivity(new Intent(codeActivity, RegisterCarSelectActivity.class));
                    codeActivity.finish();
                } else {
                    ToastHelper.show(codeActivity, "اشکال در دریافت اطلاعات !!!");
                }
                return;
        }
    }

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        // A failed instance-ID task is ignored: nothing is logged and no request is made.
        if (task.isSuccessful()) {
            String[] params = new String[1];
            // The assignment inside the log call stores the token in params[0] and logs it in one
            // step. params is the single-element array later passed to execute.
            Log.d("tokenFiraBase", params[0] = task.getResult().getToken());
            CodeActivity codeActivity = activity;
            // A new AccountRequestTask is stored on the activity and run with the token as its
            // only parameter. Its result goes to an IdleListener, so nothing in this class reacts
            // to it.
            codeActivity.requestTask = new AccountRequestTask(new IdleListener(10), 3, false);
            Log.d("UserID", Constant.itemUser.getId());
            codeActivity.requestTask.execute(params);
        }
    }

    @Override
    public void onStart() {
        // Only actions 0 to 2 show the progress dialog, and these are the onResult branches that
        // dismiss it. Actions 3 and 4 run without a dialog.
        switch (action) {
            case 0:
                activity.progressDialog.show();
                return;
            case 1:
                activity.progressDialog.show();
                return;
            case 2:
                activity.progressDialog.show();
                return;
            default:
                return;
        }
    }
}
