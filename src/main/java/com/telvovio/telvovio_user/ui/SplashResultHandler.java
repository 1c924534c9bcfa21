/*
 * Handles the splash screen's login result and the Firebase token fetch that follows it. onResult
 * goes to MainActivity when the message is "1", ignoring case, and to WelcomeActivity otherwise.
 * On success it also asks Firebase for the instance id through a second handler. That handler's
 * onComplete runs on the main thread and sends the token with an AccountRequestTask in mode 3.
 * onStart does nothing.
 */
package com.telvovio.telvovio_user.ui;

import app.list.IdleListener;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;

import app.task.AccountRequestTask;

import callback.ResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class SplashResultHandler implements ResultCallback, OnCompleteListener<InstanceIdResult> {

    public final SplashActivity activity;

    public SplashResultHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(String code, String message) {
        // Only message decides the route; code is not read here.
        if (message.equalsIgnoreCase("1")) {
            // fetch the Firebase token; it is sent once the task completes
            Task<InstanceIdResult> instanceIdTask = FirebaseInstanceId.getInstance().getInstanceId();
            SplashResultHandler tokenHandler = new SplashResultHandler(activity);
            // The listener runs on the main-thread executor even after the activity finishes,
            // because it only uses the activity's loader field and Constant.
            instanceIdTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, tokenHandler);
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP removes any activities above an existing MainActivity in its task;
            // NEW_TASK is added only on this branch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
            // isLogged is set only on this branch.
            Constant.isLogged = true;
        } else {
            Intent intent = new Intent(activity, WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // A failed token fetch is dropped without sending anything.
        if (!task.isSuccessful()) {
            return;
        }
        String firebaseToken = task.getResult().getToken();
        Methods.LogCat("Token Firebase : " + firebaseToken);
        // Constant.itemUser has to be set by now, since its id is logged before the token is sent.
        activity.loader = new AccountRequestTask(new IdleListener(20), 3, false);
        Log.d("UserID", Constant.itemUser.getId());
        activity.loader.execute(new String[]{firebaseToken});
    }
}
