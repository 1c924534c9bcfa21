/*
 * Completes registration by sending the car's brand, model, type, build date and four plate parts
 * with a PUT request. doInBackground expects these eight params in that order. It maps a reply
 * text of exactly "200" to "1" and everything else, including exceptions, to "0". The listener
 * gets onStart before the request and onEnd(result, empty msg) after it, both on the UI thread.
 */
package com.telvovio.telvovio_user.asynctask;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoadRegisterFinal extends AsyncTask<String, String, String> {

    private LoginListener loginListener;
    private String msg = "", suc = "";

    public LoadRegisterFinal(LoginListener loginListener) {
        this.loginListener = loginListener;
    }


    protected void onPreExecute() {
        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // With fewer than eight params, the array access throws here, before the try, and nothing
        // in this class catches it.
        String brand_car = strings[0];
        String model_car = strings[1];
        String type_car = strings[2];
        String date_building_car = strings[3];
        String plate_1 = strings[4];
        String plate_2 = strings[5];
        String plate_3 = strings[6];
        String plate_4 = strings[7];


        String api = "https://api.autoservice.example:2083/api/register/final";

        // The four plate parts are sent as separate form fields, plate_1 to plate_4.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("brand_car", brand_car)
                .addFormDataPart("model_car", model_car)
                .addFormDataPart("type_car", type_car)
                .addFormDataPart("date_building_car", date_building_car)
                .addFormDataPart("plate_1", plate_1)
                .addFormDataPart("plate_2", plate_2)
                .addFormDataPart("plate_3", plate_3)
                .addFormDataPart("plate_4", plate_4)
                .build();
        try {

            String str = JsonUtils.okhttpPut(api, requestBody);
            Log.d("Json Register", str.toString());

            // Only the exact text "200" counts as success; "404" gets no separate code here,
            // unlike the first registration step.
            if (str.equals("200")) {
                Methods.LogCat("Register Final");
                return "1";
            } else {
                Methods.LogCat("Error Register");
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
