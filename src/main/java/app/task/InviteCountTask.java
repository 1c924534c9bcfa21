/*
 * GETs referral statistics from the URL in params[0]. It stores the invited count and the
 * completed-service count in the global Constant.registerUser and Constant.registerActive, then
 * reports "1" or "0" to the callback with its extra field.
 */
package app.task;

import android.os.AsyncTask;

import com.telvovio.telvovio_user.ui.ProfileUploadCallbacks;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import org.json.JSONObject;

public final class InviteCountTask extends AsyncTask {
    public ProfileUploadCallbacks callback;

    public InviteCountTask(ProfileUploadCallbacks callback) {
        this.callback = callback;
    }
    public String extra;

    @Override
    public final Object doInBackground(Object[] objArr) {
        String str = ((String[]) objArr)[0];
        try {
            String okhttpGET = JsonUtils.okhttpGET(str);
            Methods.LogCat("Invite " + okhttpGET.toString());
            JSONObject jSONObject = new JSONObject(okhttpGET);
            // Both counts are kept as strings. On failure the previous values in Constant stay
            // unchanged.
            Constant.registerUser = jSONObject.getString("invited_count");
            Constant.registerActive = jSONObject.getString("invited_with_completed_service_count");
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            Methods.LogCat("Error Cache");
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        this.callback.onResult(str, this.extra);
        super.onPostExecute(str);
    }

    @Override
    public final void onPreExecute() {
        // No onStart is sent here. Only getClass is called on the callback, so a null callback
        // throws before any request is made.
        this.callback.getClass();
        super.onPreExecute();
    }
}
