/*
 * Sends a new first and last name for a mobile number to a caller-given endpoint and reports the
 * outcome through the listener. onEnd receives suc first and result second, the reverse of the
 * order the other tasks here use. result is "1" whenever the reply parsed and had a readable
 * status_code; suc is "1" only when that code is 200. So a server refusal arrives as ("0", "1")
 * and a parse failure as ("0", "0").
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

public class LoadProfileChange extends AsyncTask<String, String, String> {

    private Context context;
    private LoginListener loginListener;
    private String suc = "";

    public LoadProfileChange(Context context, LoginListener loginListener) {
        this.context = context;
        this.loginListener = loginListener;
    }

    protected void onPreExecute() {
        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Expects four params in the order endpoint, mobile, first name, last name.
        String api = strings[0];
        String mobile = strings[1];
        String f_name = strings[2];
        String l_name = strings[3];


        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mobile", mobile)
                .addFormDataPart("firstname", f_name)
                .addFormDataPart("lastname", l_name)
                .build();

        String str = JsonUtils.okhttpPost(api, requestBody);
        Log.d("ProfileEdit", str);

        try {
            JSONObject jsonObject = new JSONObject(str);
            // getInt accepts 200 as a number or as numeric text; a missing or non-numeric
            // status_code goes to the catch.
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
