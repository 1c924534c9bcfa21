/*
 * Sends a file_url value to a caller-given endpoint and reports whether the server answered with
 * status_code 200. onEnd receives suc first and result second. suc is "1" only on 200; result is
 * "1" whenever the reply parsed with a readable status_code and "0" otherwise.
 */
package com.telvovio.telvovio_user.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.utils.JsonUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoadProfilePic extends AsyncTask<String, String, String> {

    private Context context;
    private LoginListener loginListener;
    private String suc = "";

    public LoadProfilePic(Context context, LoginListener loginListener) {
        this.context = context;
        this.loginListener = loginListener;
    }

    protected void onPreExecute() {
        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        String api = strings[0];
        // The second param is sent as a plain text form field, not as file content.
        String file = strings[1];

        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file_url", file)
                .build();

        String str = JsonUtils.okhttpPost(api, requestBody);
        Log.d("ProfileEdit", str);

        try {
            JSONObject jsonObject = new JSONObject(str);
            // A non-200 code still returns "1", so callers have to read suc to tell acceptance
            // apart from refusal.
            if (jsonObject.getInt("status_code") == 200) {
                suc = "1";
                return "1";
            } else {
                suc = "0";
                return "1";
            }
        } catch (Exception e) {
            suc = "0";
            return "0";
        }


    }

    @Override
    protected void onPostExecute(String result) {
        loginListener.onEnd(suc, result);
        super.onPostExecute(result);
    }

}
