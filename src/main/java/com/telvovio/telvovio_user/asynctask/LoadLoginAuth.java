/*
 * Asks the login endpoint to send a code to a mobile number and reports whether the server
 * answered with status 200. Unlike the tasks that return a String, this one passes "true" or
 * "false" as the first onEnd argument and "1" or "0" as the second.
 */
package com.telvovio.telvovio_user.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class LoadLoginAuth extends AsyncTask<String, String, Boolean> {

    private LoginListener loginListener;
    private Context context;

    private String suc = "0";
    private String msg = "";

    String id;
    String firstname;
    String lastname;
    String mjdesc;
    String mjname;
    String school_id;
    String classes_id;
    String student_id;
    String term;
    private String category = "0";
    String school_name = "";
    String school_desc = "";
    String school_tell = "";

    public LoadLoginAuth(Context context, LoginListener loginListener) {
        this.context = context;
        this.loginListener = loginListener;
    }

    @Override
    protected void onPreExecute() {
        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... args) {

        Boolean isSuccess = false;
        // args[0] is the endpoint, and args[1] is the mobile number, sent as the form field
        // "mobile".
        String urlLogin = args[0];
        String userName = args[1];

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mobile", userName)
                .build();

        String jsonSlider = null;

        try {
            jsonSlider = JsonUtils.okhttpPost(urlLogin, requestBody);
            Methods.LogCat(jsonSlider);
            JSONObject jsonObject = new JSONObject(jsonSlider);
            // Success requires status_code to read as "200"; on Android, getString turns a numeric
            // 200 into that text too.
            if (jsonObject.getString("status_code").equals("200")) {
                Methods.LogCat("Code Send");
                suc = "1";
                isSuccess = true;
            } else {
                suc = "0";
                Methods.LogCat("Error Code Send");
            }

        } catch (final Exception e) {
            Methods.LogCat("Error Json Read");
            suc = "0";
            e.printStackTrace();

        }

        // isSuccess and suc always agree: true goes with "1" and false with "0", whether the
        // failure came from the status check or from the catch.
        return isSuccess;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        loginListener.onEnd(String.valueOf(aBoolean), suc);
        super.onPostExecute(aBoolean);

    }


}
