/*
 * Sends edited car details to the car update endpoint as a multipart form and reports the outcome
 * to a LoginListener. doInBackground returns "1" when the response's status_code reads as "200"
 * and "0" otherwise. onPostExecute then passes that result, with an always-empty message, to
 * onEnd.
 */
package com.telvovio.telvovio_user.asynctask;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class LoadCarEdit extends AsyncTask<String, String, String> {

    private LoginListener loginListener;

    private String msg = "";
    private String suc = "";

    public LoadCarEdit(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    protected void onPreExecute() {
        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... args) {

        // Arguments come in a fixed order: brand, model, type, build year, the four plate parts,
        // then the car id; fewer than nine throw here, before the try.
        String brand = args[0];
        String model = args[1];
        String type = args[2];
        String build = args[3];
        String plate_1 = args[4];
        String plate_2 = args[5];
        String plate_3 = args[6];
        String plate_4 = args[7];
        String id = args[8];

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("id", id)
                .addFormDataPart("brand_car", brand)
                .addFormDataPart("model_car", model)
                .addFormDataPart("type_car", type)
                .addFormDataPart("date_building_car", build)
                .addFormDataPart("plate_1", plate_1)
                .addFormDataPart("plate_2", plate_2)
                .addFormDataPart("plate_3", plate_3)
                .addFormDataPart("plate_4", plate_4)
                .build();

        String jsonSlider = null;

        try {
            jsonSlider = JsonUtils.okhttpPost("https://api.service.example:2083/api/user/car/update", requestBody);
            Log.d("Json Edit Car", jsonSlider.toString());

            JSONObject jsonObject = new JSONObject(jsonSlider);
            // getString also reads a numeric 200 as the text "200", so either form in the response
            // counts as success.
            if (jsonObject.getString("status_code").equals("200")) {
                suc = "1";
                Methods.LogCat("CarEdit Final");
            }else {
                suc = "0";
                Methods.LogCat("Error Edit");
            }

        } catch (final Exception e) {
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
