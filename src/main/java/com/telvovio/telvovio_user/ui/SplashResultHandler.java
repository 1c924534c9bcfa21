package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;

import app.task.AccountRequestTask;

import callback.ResultCallback;

import y1.ListenerExecutors;
import y1.ResultTask;
import y1.ResultTaskImpl;
import y1.TaskCompleteListener;

/**
 * One class serves two roles: the callback of the login-check request and the completion listener
 * of the Firebase instance-id task.
 */
public final class SplashResultHandler implements ResultCallback, TaskCompleteListener {

    public final SplashActivity activity;

    public SplashResultHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(String code, String message) {
        // Only the message "1" opens MainActivity. The code is not checked, and any other message
        // opens WelcomeActivity. A null message throws.
        if (message.equalsIgnoreCase("1")) {
            // fetch the Firebase token; it is sent once the task completes
            ResultTask instanceIdTask = FirebaseInstanceId.getInstance().getInstanceId();
            SplashResultHandler tokenHandler = new SplashResultHandler(activity);
            ((ResultTaskImpl) instanceIdTask).addCompleteListener(ListenerExecutors.MAIN, tokenHandler);
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
            Constant.isLogged = true;
        } else {
            Intent intent = new Intent(activity, WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onComplete(ResultTask task) {
        // A failed token fetch ends silently and is not retried.
        if (!task.isSuccessful()) {
            return;
        }
        String firebaseToken = ((InstanceIdResult) task.getResult()).getToken();
        Methods.LogCat("Token Firebase : " + firebaseToken);
        activity.accountTask = new AccountRequestTask(new androidx.emoji2.text.q_2(20), 3, false);
        Log.d("UserID", Constant.itemUser.getId());
        activity.accountTask.execute(new String[]{firebaseToken});
    }
}
