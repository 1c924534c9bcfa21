/*
 * Handles clicks on the car selection screen, choosing behaviour by the action code fixed at
 * construction: 0 toggles the brand list panel, 1 toggles the build list panel, and any other
 * value submits the car registration. Submission reads the ids and inputs directly from the
 * activity's public fields and runs a CarRegisterTask whose result is handled by a
 * RegisterCarCallback with action 0.
 */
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
                if(activity.brandLayout.getVisibility() == View.VISIBLE) {
                    activity.brandLayout.setVisibility(View.GONE);
                } else {
                    activity.brandLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                if(activity.buildLayout.getVisibility() == View.VISIBLE) {
                    activity.buildLayout.setVisibility(View.GONE);
                } else {
                    activity.buildLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                String kilometer = activity.kilometerInput.getText().toString();
                // Both ids and the kilometer text must be non-empty, and the ids must be non-null
                // or equals throws; the four plate fields are sent unchecked, so empty plate parts
                // still pass.
                if(!activity.firstId.equals("") && !activity.secondId.equals("") && !kilometer.equals("")) {
                    // The varargs are positional: two ids, four plate parts, then kilometer.
                    new CarRegisterTask(new RegisterCarCallback(activity, 0)).execute(
                            activity.firstId,
                            activity.secondId,
                            activity.plate1Input.getText().toString(),
                            activity.plate2Input.getText().toString(),
                            activity.plate3Input.getText().toString(),
                            activity.plate4Input.getText().toString(),
                            kilometer
                    );
                } else {
                    ToastHelper.show(activity, "لطفا اطلاعات رو تکمیل کنید");
                }
                break;
            }
        }
    }
}
