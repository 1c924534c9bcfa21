/*
 * Receives task results for the car selection screen, with the action code choosing the task: 0
 * completes registration, 1 fills the brand list, and any other value fills the build list.
 * onStart shows the progress dialog and, for list loads, empties the shared Constant list that
 * onResult later reads. onResult dismisses the dialog and acts only when result is "1". Lists are
 * shown through CarListAdapter, whose click wrapper carries this callback tagged 10 for brands or
 * 11 for builds.
 */
package app.ui.listeners;

import app.list.CarListAdapter;
import app.wrapper.TaggedWrapper;

import android.content.Intent;
import android.view.View;

import com.telvovio.telvovio_user.ui.CodeActivity;
import com.telvovio.telvovio_user.ui.MainActivity;
import com.telvovio.telvovio_user.ui.WelcomeActivity;
import com.telvovio.telvovio_user.ui.register.RegisterActivity;
import com.telvovio.telvovio_user.ui.register.RegisterCarSelectActivity;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

import callback.ResultCallback;

public final class RegisterCarCallback implements ResultCallback {
    public final RegisterCarSelectActivity activity;
    public final int action;

    public RegisterCarCallback(RegisterCarSelectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onResult(String result, String msg) {
        switch (action) {
            case 0: {
                activity.progressDialog.dismiss();

                // result must be non-null; any value other than "1" counts as failure.
                if(result.equals("1")) {
                    // Saves the mobile, id and token held in Constant as the session before moving
                    // to the main screen.
                    activity.sessionPrefs.setSharedPreferences(Constant.itemUser.getMobile(), Constant.itemUser.getId(), Constant.token);
                    ToastHelper.show(activity, "ثیت نام با موفقیت انجام شد");

                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);

                    // Closes the earlier registration screens through their static instance
                    // fields; if one is null, the exception is swallowed and the later finish
                    // calls in this block are skipped, but this activity still finishes.
                    try {
                        RegisterActivity.instance.finish();
                        CodeActivity.instance.finish();
                        WelcomeActivity.instance.finish();
                    } catch (Exception ignored) {
                    }
                    activity.finish();
                } else {
                    ToastHelper.show(activity, "خطا در ثبت نام");
                }
                break;
            }
            case 1: {
                // Dismissed only if it is showing, unlike in the other two branches.
                if(activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }

                if(result.equals("1")) {
                    if(Constant.arrayList_brand_car.size() > 0) {
                        // Kept on the activity so TextChangeWatcher can filter it; the build
                        // adapter below is held only locally.
                        activity.carAdapter = new CarListAdapter(activity, Constant.arrayList_brand_car, new TaggedWrapper(this, 10));
                        activity.brandRecycler.setAdapter(activity.carAdapter);
                    } else {
                        ToastHelper.show(activity, "موردی یافت نشد");
                    }
                }
                break;
            }
            default: {
                activity.progressDialog.dismiss();

                if(result.equals("1")) {
                    if(Constant.arrayList_build_car.size() > 0) {
                        CarListAdapter carAdapter = new CarListAdapter(activity, Constant.arrayList_build_car, new TaggedWrapper(this, 11));
                        activity.buildRecycler.setAdapter(carAdapter);
                    } else {
                        ToastHelper.show(activity, "موردی یافت نشد");
                        // An empty build result also hides the build panel, whereas an empty brand
                        // result leaves its panel as it was.
                        activity.buildLayout.setVisibility(View.GONE);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onStart() {
        switch (action) {
            case 0: {
                activity.progressDialog.show();
                break;
            }
            case 1: {
                // Emptied first so the size check in onResult sees only what this load adds.
                Constant.arrayList_brand_car.clear();
                activity.progressDialog.show();
                break;
            }
            default: {
                Constant.arrayList_build_car.clear();
                activity.progressDialog.show();
                break;
            }
        }
    }
}
