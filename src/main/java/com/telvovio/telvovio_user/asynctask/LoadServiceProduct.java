/*
 * Fetches the products for a default service and category and appends them to
 * Constant.arrayList_service_product. doInBackground posts default_service_id and service_cat_id
 * from the first two params, then turns each array row into an ItemService. The image path gets
 * the image host prefixed, and the price fills two slots. The list is not cleared here, so
 * repeated runs append to what is already there. onEnd gets "1" or "0" and an empty msg.
 */
package com.telvovio.telvovio_user.asynctask;

import android.os.AsyncTask;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadServiceProduct extends AsyncTask<String, String, String> {

    private LoginListener loginListener;
    private String msg = "", suc = "";

    public LoadServiceProduct(LoginListener loginListener) {

        this.loginListener = loginListener;
    }

    String id, name, logo, price, description;


    protected void onPreExecute() {
        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {

        // The second param, named size, is sent as service_cat_id.
        String id_service = strings[0];
        String size = strings[1];

        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("default_service_id", id_service)
                .addFormDataPart("service_cat_id", size)
                .build();

        try {
            String str = JsonUtils.okhttpPost("https://api.autoservice.example:2083/api/fetch/service/products", requestBody);
            Methods.LogCat("Product Srvice :" + str.toString());
            // The reply must be a top-level JSON array; an object or a null reply throws and
            // returns "0".
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objPr = jsonArray.getJSONObject(i);
                // All seven keys are required; a missing one stops the loop with "0", keeping the
                // items already appended.
                id = objPr.getString("id");
                name = objPr.getString("title");
                String image = "https://images.autoservice.example/" + objPr.getString("image");
                price = objPr.getString("price");
                description = objPr.getString("description");
                String expire_date = objPr.getString("expire_date");
                String code_id = objPr.getString("code_id");
                String company_name = objPr.getString("company_name");
                // price fills both the fifth and the eighth slots; the 1 and 0 match the values
                // used for default services.
                ItemService itemService = new ItemService(
                                id,
                                name,
                                image,
                                description,
                                price,
                                1,
                                0,
                                price,
                                code_id,
                                company_name,
                                expire_date

                );
                Constant.arrayList_service_product.add(itemService);
            }
            return "1";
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
