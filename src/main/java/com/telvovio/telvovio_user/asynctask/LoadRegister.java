/*
 * Starts registration by sending first name, last name, mobile and rule with a PUT request. The
 * text that okhttpPut returns is compared as a whole string: "200" maps to "1", "404" maps to "2",
 * and anything else, or any exception, maps to "0". That value goes to onEnd together with an
 * empty msg.
 */
package com.telvovio.telvovio_user.asynctask;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoadRegister extends AsyncTask<String, String, String> {

    private LoginListener loginListener;
    private String msg = "", suc = "";

    public LoadRegister(LoginListener loginListener) {
        this.loginListener = loginListener;
    }


    protected void onPreExecute() {
        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Expects four params in the order first name, last name, mobile, rule.
        String f_name = strings[0];
        String l_name = strings[1];
        String mobile = strings[2];
        String rule = strings[3];


        String api = "https://api.autoservice.example:2083/register/code";

        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("firstname", f_name)
                .addFormDataPart("lastname", l_name)
                .addFormDataPart("mobile", mobile)
                .addFormDataPart("rule", rule)
                .build();
        try {

            String str = JsonUtils.okhttpPut(api, requestBody);
            Log.d("Json Register", str.toString());

            // This is an exact string match, so a reply with extra text or whitespace around the
            // code falls through to "0".
            if (str.equals("200")) {
                Methods.LogCat("Code Send");
                return "1";
            } else if (str.equals("404")) {
                Methods.LogCat("Error Code Send");
                return "2";
            } else {
                Methods.LogCat("Error Code Send");
                return "0";
            }

        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        loginListener.onEnd(result, msg);
        super.onPostExecute(result);
    }


}
