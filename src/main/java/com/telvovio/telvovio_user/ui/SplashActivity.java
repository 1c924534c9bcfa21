/*
 * Starts the app by enabling Firebase messaging, subscribing to the "user" topic and then choosing
 * a start path from the stored mobile number and the network state. With no stored number, a
 * SplashRunnable in state 0 runs after two seconds. With a number and a network, the runnable runs
 * state 1 on a new thread. Without a network, the app goes to LoginActivity.
 */
package com.telvovio.telvovio_user.ui;

import app.list.IdleListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import base.BaseActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.SharePref;

import app.task.AccountRequestTask;

public class SplashActivity extends BaseActivity {

    public Methods methods;
    public SharePref prefs;
    public static final int INITIAL_STATE = 0;
    public AccountRequestTask loader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        try {
            // Any Firebase failure is only logged, so startup carries on without the subscription.
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            Task<Void> subscribeTask = FirebaseMessaging.getInstance().subscribeToTopic("user");
            IdleListener completeListener = new IdleListener(19);
            subscribeTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener);
        } catch (Exception e) {
            Methods.LogCat("Faild Firebase");
        }
        prefs = new SharePref(SplashActivity.this);
        methods = new Methods(SplashActivity.this);

        LinearLayout layoutLogout = findViewById(R.id.layout_logout);
        layoutLogout.setOnClickListener(new NavigationClickListener(SplashActivity.this, 2));

        if (prefs.getMobile().equals("")) {
            // Handler() binds to the main thread's looper here, so the delayed runnable runs on
            // the UI thread after 2000 ms.
            new Handler().postDelayed(new SplashRunnable(SplashActivity.this, SplashActivity.INITIAL_STATE), 2000);
        }else{
            if (methods.isNetworkAvailable()) {
                new Thread(new SplashRunnable(SplashActivity.this, 1)).start();
            } else {
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Finishing after starting the login screen keeps the splash off the back stack.
                finish();
            }
        }
    }


}
