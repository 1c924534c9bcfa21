package app.ui.listeners;

import app.task.CarRegisterTask;

import android.view.View;

import com.telvovio.telvovio_user.ui.register.RegisterCarSelectActivity;
import com.telvovio.telvovio_user.utils.ToastHelper;

public final class CarSelectClickListener implements View.OnClickListener {
    public final RegisterCarSelectActivity activity;
    public final int action;

    public CarSelectClickListener(RegisterCarSelectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                if(activity.brandLayout.getVisibility() == 0) {
                    activity.brandLayout.setVisibility(View.GONE);
                } else {
                    activity.brandLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                if(activity.buildLayout.getVisibility() == 0) {
                    activity.buildLayout.setVisibility(View.GONE);
                } else {
                    activity.buildLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                activity.brand = activity.brandInput.getText().toString();
                activity.model = activity.modelInput.getText().toString();
                activity.year = activity.yearInput.getText().toString();
                activity.color = activity.colorInput.getText().toString();
                activity.plate = activity.plateInput.getText().toString();

                if(!activity.mobile.equals("") && !activity.code.equals("") && !activity.brand.equals("")
                        && !activity.model.equals("") && !activity.year.equals("") && !activity.color.equals("")) {
                    new CarRegisterTask(new RegisterCarCallback(activity, 0)).execute(
                            activity.mobile,
                            activity.code,
                            activity.brand,
                            activity.model,
                            activity.year,
                            activity.color,
                            activity.plate
                    );
                } else {
                    ToastHelper.show(activity, "لطفا اطلاعات رو تکمیل کنید");
                }
                break;
            }
        }
    }
}
