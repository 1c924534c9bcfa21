/*
 * Posts a code to the code-check endpoint and hands the response's "value" field to the listener
 * as the message. The first onEnd argument is "1" when that field was read and "0" otherwise.
 */
package com.telvovio.telvovio_user.asynctask;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.utils.JsonUtils;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class LoadCopenCheck extends AsyncTask<String, String, String> {

    private LoginListener loginListener;

    private String msg = "0";
    private String suc = "";
    String name;
    String logo;
    String id;

    public LoadCopenCheck(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    protected void onPreExecute() {
        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... args) {

        String code = args[0];

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", code)
                .build();

        String jsonSlider = null;

        try {
            jsonSlider = JsonUtils.okhttpPost("https://api.service.example:2083/api/copen/check", requestBody);
            Log.d("Copen Result", jsonSlider.toString());

            JSONObject jsonObject = new JSONObject(jsonSlider);

            // suc becomes "1" whenever the response parses and holds a "value" key, whatever else
            // the response says.
            msg = jsonObject.getString("value");
            suc = "1";

        } catch (final Exception e) {
            // On any failure the message is reset to "0", so the listener receives "0" for both
            // arguments.
            msg = "0";
            suc = "0";

        }

        return suc;
    }

    @Override
    protected void onPostExecute(String s) {
        loginListener.onEnd(s, msg);
        super.onPostExecute(s);

    }


}
