/*
 * Tells the server which of the user's cars is selected by posting its id. It reports "1" if the
 * reply text is exactly "200" and "0" otherwise or on any exception. SharePref and
 * Constant.itemUserCarSelect are not touched, so the local selection stays as it was.
 */
package com.telvovio.telvovio_user.asynctask;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoadSelectCar extends AsyncTask<String, String, String> {

    private LoginListener loginListener;
    private String msg = "", suc = "";

    public LoadSelectCar(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    protected void onPreExecute() {
        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Only the first param is read; it is sent as the id form field.
        String id_car = strings[0];

        String api = "https://api.autoservice.example:2083/api/user/car/select";

        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", id_car)
                .build();
        try {

            String str = JsonUtils.okhttpPost(api, requestBody);
            Log.d("Json Select", str.toString());

            // An exact whole-string comparison, so a JSON body or a code with extra whitespace
            // counts as failure.
            if (str.equals("200")) {
                Methods.LogCat("Select OK");
                return "1";
            } else {
                Methods.LogCat("Error Select");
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
