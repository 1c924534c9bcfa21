/*
 * Posts three form values to the product-by-attributes endpoint on a worker thread and turns each
 * element of the JSON array it gets back into an ItemService, which it appends to
 * Constant.arrayList_service_product_fagh. The listener's onStart runs on the UI thread before the
 * request, and onEnd runs there after it with "1" when the whole array parsed or "0" when the
 * request or any required read threw. Each element's values are staged in instance fields before
 * its ItemService is built.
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

public class LoadServiceProductFagh extends AsyncTask<String, String, String> {

    String id;
    String name;
    String logo;
    String price;
    String description;
    String expite;
    String codePublic;
    String companyName;
    private String msg = "", suc = "";
    private LoginListener loginListener;

    public LoadServiceProductFagh(LoginListener dataListener) {
        this.loginListener = dataListener;
    }

    @Override
    protected void onPreExecute() {

        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // The caller must pass at least three strings; fewer throws here, outside the try block,
        // so the failure never becomes a "0" result.
        String value1 = strings[0];
        String value2 = strings[1];
        String value3 = strings[2];


        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("value1", value1)
                .addFormDataPart("value2", value2)
                .addFormDataPart("value3", value3)
                .build();

        try {
            // The response must be a top-level JSON array; a JSON object fails in the JSONArray
            // constructor, and a null response fails in res.toString(), both giving "0".
            String res = JsonUtils.okhttpPost("https://api.app-backend.example:2083/api/fetch/service/product/by/attributes", requestBody);

            Methods.LogCat("Product Srvice Fagh Fetch :" + res.toString());
            JSONArray jsonArray = new JSONArray(res);


            // expite, codePublic and companyName are cleared for each element, so one whose inner
            // read fails keeps null there, not the previous element's values.
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject object = jsonArray.getJSONObject(i);

                // id and title are required, so one element missing either aborts the loop with
                // "0", and the elements already appended stay in the shared list.
                id = object.getString("id");
                name = object.getString("title");
                expite = codePublic = companyName = null;

                String image;
                try {

                    // Without a productService object, image, description and price all fall back
                    // to "0".
                    JSONObject productService = object.getJSONObject("productService");
                    image = "https://images.app-backend.example/" + productService.getString("image");

                    // One failure here resets description and price to "0" even if they were read;
                    // the fields already read stay. For example, an element with no code_id keeps
                    // its expire date but gets price "0", and codePublic and companyName stay
                    // null.
                    try {
                        description = productService.getString("description");
                        price = productService.getString("price");
                        expite = object.getString("expire_date");
                        codePublic = object.getString("code_id");
                        companyName = object.getString("company_name");

                    } catch (Exception ex) {
                        description = "0";
                        price = "0";
                    }

                } catch (Exception ex) {
                    image = "0";
                    description = "0";
                    price = "0";
                }


                // The same price string fills two argument positions, and the 1 and 0 are the same
                // for every item built here.
                ItemService itemService = new ItemService(id, name, image, description, price, 1, 0, price, codePublic, companyName, expite);
                Constant.arrayList_service_product_fagh.add(itemService);
            }
            // An empty array also returns "1" and adds nothing.
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String success) {
        // msg is never assigned in this class, so the listener always gets an empty message and
        // only the result code tells success from failure.
        loginListener.onEnd(success, msg);
        super.onPostExecute(success);
    }
}
