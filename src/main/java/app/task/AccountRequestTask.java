/*
 * Runs one of five account-related network requests off the UI thread, chosen by the mode fixed at
 * construction. onPreExecute always calls the callback's onStart. doInBackground then builds a
 * form or URL request from its String parameters, sends it through JsonUtils and turns the reply
 * into a result value, sometimes also filling the message field or the shared
 * Constant.itemVersion. onPostExecute passes that result and a message string to
 * callback.onResult. Modes 0 and 4 and above produce a Boolean; modes 1 to 3 produce a String.
 */
package app.task;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.items.ItemVersion;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import org.json.JSONObject;

import callback.ResultCallback;

import okhttp3.MultipartBody;

public final class AccountRequestTask extends AsyncTask {
    public final ResultCallback callback;
    /**
     * Second value given to callback.onResult. Its meaning depends on mode: a "1"/"0" flag in mode
     * 0, the fetched field value in mode 2, and the raw reply body in the default branch.
     */
    public String message;
    /**
     * Selects the branch in all three lifecycle methods, so it also fixes the result type that
     * onPostExecute casts to.
     */
    public final int mode;

    /**
     * Starts message as an empty string whatever the mode.
     */
    public AccountRequestTask(ResultCallback resultCallback, int i, boolean emptyMessage) {
        this.mode = i;
        this.message = "";
        this.callback = resultCallback;
    }

    public AccountRequestTask(ResultCallback resultCallback, int i) {
        this.mode = i;
        // Mode 4 leaves message null; the default branch of doInBackground later fills it with the
        // reply. Every other mode starts it at "0".
        switch (i) {
            case 4:
                this.callback = resultCallback;
                return;
            default:
                this.message = "0";
                this.callback = resultCallback;
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects [endpoint URL, mobile number]. It reports success only when the
                // JSON reply's status_code is "200".
                String[] strArr = (String[]) objArr;
                String str = strArr[0];
                String str2 = strArr[1];
                MultipartBody.Builder newBuilder = new MultipartBody.Builder();
                newBuilder.setType(MultipartBody.FORM);
                newBuilder.addFormDataPart("mobile", str2);
                MultipartBody newBody = newBuilder.build();
                try {
                    String okhttpPost = JsonUtils.okhttpPost(str, newBody);
                    Methods.LogCat("login : " + str + okhttpPost);
                    if (new JSONObject(okhttpPost).getString("status_code").equals("200")) {
                        Methods.LogCat("Code Send");
                        this.message = "1";
                        return true;
                    }
                    this.message = "0";
                    Methods.LogCat("Error Code Send");
                    return false;
                } catch (Exception e) {
                    Methods.LogCat("Error Json Read");
                    this.message = "0";
                    e.printStackTrace();
                    return false;
                }
            case 1:
                // Mode 1 expects five strings in this order: firstname, lastname, mobile,
                // referral_code, rule.
                String[] strArr2 = (String[]) objArr;
                String str3 = strArr2[0];
                String str4 = strArr2[1];
                String str5 = strArr2[2];
                String str6 = strArr2[3];
                String str7 = strArr2[4];
                MultipartBody.Builder newBuilder2 = new MultipartBody.Builder();
                newBuilder2.setType(MultipartBody.FORM);
                newBuilder2.addFormDataPart("firstname", str3);
                newBuilder2.addFormDataPart("lastname", str4);
                newBuilder2.addFormDataPart("mobile", str5);
                newBuilder2.addFormDataPart("referral_code", str6);
                newBuilder2.addFormDataPart("rule", str7);
                MultipartBody newBody2 = newBuilder2.build();
                try {
                    // The PUT result is compared directly with status text. "200" maps to "1",
                    // "404" maps to "2", and anything else or an exception maps to "0". For
                    // example, a "404" reply reaches the callback as result "2".
                    String okhttpPut = JsonUtils.okhttpPut(Constant.URL_REGISTER, newBody2);
                    Log.d("Json Register", okhttpPut.toString());
                    if (okhttpPut.equals("200")) {
                        Methods.LogCat("Code Send");
                        return "1";
                    }
                    if (okhttpPut.equals("404")) {
                        Methods.LogCat("Error Code Send");
                        return "2";
                    }
                    Methods.LogCat("Error Code Send");
                    return "0";
                } catch (Exception unused) {
                    return "0";
                }
            case 2:
                // Mode 2 expects [URL, key]. The string stored under that key in the returned JSON
                // object becomes message, and the result is "1".
                String[] strArr3 = (String[]) objArr;
                String str8 = strArr3[0];
                String str9 = strArr3[1];
                try {
                    String okhttpGET = JsonUtils.okhttpGET(str8);
                    Methods.LogCat("Rules " + okhttpGET.toString());
                    this.message = new JSONObject(okhttpGET).getString(str9);
                    return "1";
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Methods.LogCat("Error Cache");
                    return "0";
                }
            case 3:
                String[] strArr4 = (String[]) objArr;
                String str10 = strArr4[0];
                MultipartBody.Builder newBuilder3 = new MultipartBody.Builder();
                newBuilder3.setType(MultipartBody.FORM);
                newBuilder3.addFormDataPart("token", str10);
                MultipartBody newBody3 = newBuilder3.build();
                // Starts at "0", so a reply other than "200" or an exception while logging both
                // report failure.
                String str11 = "0";
                String okhttpPut2 = JsonUtils.okhttpPut(Constant.URL_UPDATE_TOKEN, newBody3);
                try {
                    Log.d("Json Token", okhttpPut2.toString());
                    if (okhttpPut2.equals("200")) {
                        Methods.LogCat("Change Token");
                        str11 = "1";
                    } else {
                        Methods.LogCat("Error Change Token");
                    }
                    return str11;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return str11;
                }
            default:
                // The default branch GETs version data from params[0] and keeps the raw body in
                // message before parsing it.
                String okhttpGET2 = JsonUtils.okhttpGET(((String[]) objArr)[0]);
                this.message = okhttpGET2;
                try {
                    Log.d("App_Version", okhttpGET2.toString());
                    JSONObject jSONObject = new JSONObject(this.message);
                    String string = jSONObject.getString("id");
                    String string2 = jSONObject.getString("url");
                    String string3 = jSONObject.getString("download_url_cafebazaar");
                    // Stores all seven fields, including two store download URLs, in the global
                    // Constant.itemVersion. A missing key throws, the task returns false, and the
                    // previous itemVersion is left in place.
                    Constant.itemVersion = new ItemVersion(string, string2, string3, jSONObject.getString("download_url_play_store"), jSONObject.getString("version"), jSONObject.getString("force"), jSONObject.getString("description"));
                    return true;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return false;
                }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Mode 0 and the default branch return a Boolean, so the callback receives "true" or
        // "false". The default branch passes "" instead of message, so the raw version JSON is not
        // forwarded.
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                this.callback.onResult(String.valueOf(bool), this.message);
                super.onPostExecute(bool);
                return;
            case 1:
                String str2 = (String) obj;
                this.callback.onResult(str2, this.message);
                super.onPostExecute(str2);
                return;
            case 2:
                String str3 = (String) obj;
                this.callback.onResult(str3, this.message);
                super.onPostExecute(str3);
                return;
            case 3:
                String str4 = (String) obj;
                this.callback.onResult(str4, this.message);
                super.onPostExecute(str4);
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                String valueOf = String.valueOf(bool2);
                this.callback.onResult(valueOf, "");
                super.onPostExecute(bool2);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        // Every mode does the same thing here: onStart runs on the UI thread before the background
        // work starts.
        switch (this.mode) {
            case 0:
                this.callback.onStart();
                super.onPreExecute();
                return;
            case 1:
                this.callback.onStart();
                super.onPreExecute();
                return;
            case 2:
                this.callback.onStart();
                super.onPreExecute();
                return;
            case 3:
                this.callback.onStart();
                super.onPreExecute();
                return;
            default:
                this.callback.onStart();
                super.onPreExecute();
                return;
        }
    }
}
