/*
 * Runs one of two splash steps chosen by an action code. Code 0 opens WelcomeActivity and finishes
 * the splash, and any other code waits 500 ms, copies the saved token into Constant.token and
 * starts a LoginTask, whose result goes to SplashResultHandler.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;

import app.task.LoginTask;
import com.telvovio.telvovio_user.utils.Constant;

public final class SplashRunnable implements Runnable {

    public final SplashActivity activity;
    public final int action;

    public SplashRunnable(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                {
                    SplashActivity act = activity;
                    int INITIAL_STATE = SplashActivity.INITIAL_STATE;
                    final Intent intent = new Intent(act, WelcomeActivity.class);
                    // CLEAR_TOP closes any activities above an existing WelcomeActivity in the
                    // task instead of stacking a new one on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    act.startActivity(intent);
                    // Finishing the splash keeps Back from returning to it.
                    act.finish();
                    break;
                }

            default:
                {
                    SplashActivity act = activity;
                    try {
                        // The sleep blocks whichever thread runs this for half a second; if it is
                        // interrupted, the stack trace is printed and the login still starts.
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Constant.token = act.prefs.getToken();
                    SplashResultHandler listener = new SplashResultHandler(act);
                    LoginTask loginTask = new LoginTask(act, listener);
                    // The profile URL and the saved token are the task's two arguments; the token
                    // is read from prefs again rather than taken from Constant.token.
                    loginTask.execute(new String[]{Constant.URL_PROFILE, act.prefs.getToken()});
                    break;
                }
        }
    }
}
