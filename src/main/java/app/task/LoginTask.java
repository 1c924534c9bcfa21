/*
 * Logs the user in and fills global session state. It POSTs the given value, stores the raw JSON
 * in Constant.jsonUser, builds the user's cars, picks the selected car using the saved preference,
 * and builds Constant.itemUser. The callback receives a Boolean success flag as text plus a
 * message code that separates the kinds of failure.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;

import com.telvovio.telvovio_user.items.ItemCarUser;
import com.telvovio.telvovio_user.items.ItemUser;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.SharePref;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import callback.ResultCallback;

import okhttp3.MultipartBody;

public final class LoginTask extends AsyncTask {
    public final ResultCallback callback;
    /**
     * "1" after a full login, "0" after a JSON error in the first or last parsing step.
     */
    public String message = "";
    public final SharePref prefs;

    public LoginTask(Context context, ResultCallback resultCallback) {
        this.callback = resultCallback;
        this.prefs = new SharePref(context);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Parameters are [login URL, value]. The value is sent under an empty form-field name and
        // also stored as the third ItemUser argument.
        String[] strArr = (String[]) objArr;
        String str = strArr[0];
        String str2 = strArr[1];
        MultipartBody.Builder newBuilder = new MultipartBody.Builder();
        newBuilder.setType(MultipartBody.FORM);
        newBuilder.addFormDataPart("", str2);
        MultipartBody newBody = newBuilder.build();
        String okhttpPost = JsonUtils.okhttpPost(str, newBody);
        JSONObject jSONObject;
        JSONArray jSONArray;
        try {
            Methods.LogCat("login 3 :" + okhttpPost);
            jSONObject = new JSONObject(okhttpPost);
            // Assigned before "Cars" is read, so Constant.jsonUser holds the reply even when a
            // later step fails.
            Constant.jsonUser = jSONObject;
            jSONArray = jSONObject.getJSONArray("Cars");
        } catch (Exception e) {
            e.printStackTrace();
            Methods.LogCat("Error Json");
            this.message = "0";
            return false;
        }
        ArrayList arrayList = new ArrayList();
        try {
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                JSONObject jSONObject3 = jSONObject2.getJSONObject("brand");
                arrayList.add(new ItemCarUser(jSONObject2.getString("id"), jSONObject3.getString("title"), jSONObject2.getString("plate_1"), jSONObject2.getString("plate_2"), jSONObject2.getString("plate_3"), jSONObject2.getString("plate_4"), jSONObject3.getString("title"), jSONObject2.getString("killometer")));
            }
            // The saved preference is an index into this reply's car list. An empty preference
            // saves "0" and selects the first car; a preference of "2" selects the third car. An
            // index past the end, or an empty car list, throws into the catch below.
            if (prefs.getCar().equals("")) {
                prefs.setCar("0");
                Constant.itemUserCarSelect = (ItemCarUser) arrayList.get(0);
            } else {
                Constant.itemUserCarSelect = (ItemCarUser) arrayList.get(Integer.parseInt(prefs.getCar()));
            }
        } catch (Exception e) {
            // A missing or unusable car list fails the login but still reports message "1"
            Methods.LogCat("login 5 :" + okhttpPost);
            this.message = "1";
            return false;
        }
        // The wallet balance defaults to "0" when LWallet or after_amount is missing, and that
        // does not fail the login.
        String str3 = "0";
        try {
            str3 = jSONObject.getJSONObject("LWallet").getString("after_amount");
        } catch (Exception unused) {
        }
        try {
            // The avatar path is prefixed with Constant.SERVER_IMAGE, and the car list built above
            // is attached to the user.
            Constant.itemUser = new ItemUser(jSONObject.getString("id"), jSONObject.getString("firstname"), str2, jSONObject.getString("lastname"), jSONObject.getString("mobile"), jSONObject.getString("address"), jSONObject.getString("lat"), jSONObject.getString("lng"), Constant.SERVER_IMAGE + jSONObject.getString("avatar"), jSONObject.getString("national_id"), jSONObject.getString("married"), jSONObject.getString("birthday"), jSONObject.getString("established_year"), jSONObject.getString("active"), jSONObject.getString("province_id"), jSONObject.getString("region_id"), arrayList, str3, jSONObject.getString("referral_code"));
            Methods.LogCat("login 6 :" + okhttpPost);
            this.message = "1";
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Methods.LogCat("Error Json");
            this.message = "0";
            return false;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // The pair "false","1" marks a car-list failure; "false","0" marks a JSON error.
        Boolean bool = (Boolean) obj;
        this.callback.onResult(String.valueOf(bool), this.message);
        super.onPostExecute(bool);
    }

    @Override
    public final void onPreExecute() {
        this.callback.onStart();
        super.onPreExecute();
    }
}
