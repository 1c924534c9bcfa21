/*
 * Fetches service attribute rows and spreads each row across three shared lists in Constant:
 * value1 goes to arrayList_service_size, value2 to arrayList_service_fagh and value3 to
 * arrayList_service_pahna. Each row yields one ItemCar per list, each with id "1" and an empty
 * third field. An item is appended only when contains reports it absent, so whether repeats are
 * skipped depends on how ItemCar defines equality. The lists are not cleared here, so repeated
 * runs append to earlier contents. onEnd gets "1" or "0" and an empty msg.
 */
package com.telvovio.telvovio_user.asynctask;

import android.os.AsyncTask;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.items.ItemCar;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadProductFagh extends AsyncTask<String, String, String> {

    private LoginListener loginListener;
    private String msg = "", suc = "";

    public LoadProductFagh(LoginListener loginListener) {

        this.loginListener = loginListener;
    }

    String id, name, logo, price, description;


    protected void onPreExecute() {
        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {

        // The request always asks for service_cat_id "0"; params passed to execute are not read.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("service_cat_id", "0")
                .build();

        try {
            String str = JsonUtils.okhttpPost("https://api.autoservice.example:2083/api/fetch/service/attributes", requestBody);
            Methods.LogCat("Product Srvice Fagh:" + str.toString());
            // The reply must be a top-level JSON array; anything else throws and the task returns
            // "0".
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objPr = jsonArray.getJSONObject(i);
                // Every item gets id "1", so only the title tells entries apart.
                id = "1";
                String title_size = objPr.getString("value1");
                String title_fagh = objPr.getString("value2");
                String title_pahna = objPr.getString("value3");
                ItemCar itemCarSize = new ItemCar(
                        id,
                        title_size,
                        ""
                );
                ItemCar itemCarFagh = new ItemCar(
                        id,
                        title_fagh,
                        ""
                );
                ItemCar itemCarPahna = new ItemCar(
                        id,
                        title_pahna,
                        ""
                );
                // Items are added in row order; a failure partway through keeps the rows already
                // added while returning "0".
                if (!Constant.arrayList_service_size.contains(itemCarSize)) {
                    Constant.arrayList_service_size.add(itemCarSize);
                }
                if (!Constant.arrayList_service_fagh.contains(itemCarFagh)) {
                    Constant.arrayList_service_fagh.add(itemCarFagh);
                }
                if (!Constant.arrayList_service_pahna.contains(itemCarPahna)) {
                    Constant.arrayList_service_pahna.add(itemCarPahna);
                }

            }
            Methods.LogCat("pahna : " + Constant.arrayList_service_pahna.size());
            Methods.LogCat("size : " + Constant.arrayList_service_size.size());
            Methods.LogCat("fagh : " + Constant.arrayList_service_fagh.size());
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }

    }

    @Override
    protected void onPostExecute(String result) {
        loginListener.onEnd(result, msg);
        super.onPostExecute(result);
    }

}
