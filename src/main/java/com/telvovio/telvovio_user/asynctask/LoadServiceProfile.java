/*
 * Fetches one user record by id and rebuilds Constant.itemService from it. The response object is
 * read in stages: "UserProfileFile" entries become ItemCar items, "ssdp" entries are sorted into
 * four ItemService lists by default_service_id, and "polls" entries become ItemComment items.
 * Top-level profile fields are read last, and ItemProfileService bundles them with the lists. A
 * required read that throws leaves Constant.itemService as it was and sets both the result and msg
 * to "0". Success sets both to "1", and onStart and onEnd bracket the request on the UI thread.
 */
package com.telvovio.telvovio_user.asynctask;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.items.ItemCar;
import com.telvovio.telvovio_user.items.ItemComment;
import com.telvovio.telvovio_user.items.ItemProfileService;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadServiceProfile extends AsyncTask<String, String, String> {

    String id;
    String descr;
    String amount;
    int status;
    String create_at;
    int after_amount;
    private String msg = "", suc = "";
    private LoginListener loginListener;

    public LoadServiceProfile(LoginListener dataListener) {
        this.loginListener = dataListener;
    }

    @Override
    protected void onPreExecute() {

        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Only the first parameter is read, and it is sent as the form field "id".
        String car_id = strings[0];
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("id", car_id)
                .build();

        try {
            String res = JsonUtils.okhttpPost("https://api.app-backend.example:2083/api/user/find", requestBody);

            Log.d("Json Service", res.toString());


            JSONObject jsonObject = new JSONObject(res);

            JSONArray jsonArray_car_me = jsonObject.getJSONArray("UserProfileFile");

            ArrayList<ItemCar> arrayListItemCar = new ArrayList<>();


            // Each element needs id, title and file_url, and the image URL is file_url with the
            // image host prefixed.
            for (int i = 0; i < jsonArray_car_me.length(); i++) {
                JSONObject object = jsonArray_car_me.getJSONObject(i);
                String id = object.getString("id");
                String title = object.getString("title");
                String image = "https://images.app-backend.example/" + object.getString("file_url");

                arrayListItemCar.add(new ItemCar(id, title, image));
            }

            JSONArray jsonArray = jsonObject.getJSONArray("ssdp");
            ArrayList<ItemService> arrayList_service_dcvpp = new ArrayList<>();
            ArrayList<ItemService> arrayList_service_kpi = new ArrayList<>();
            ArrayList<ItemService> arrayList_service_product_fagh = new ArrayList<>();
            ArrayList<ItemService> arrayList_service_product_arzan = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // default_service_id picks the list: 1 goes to dcvpp, 2 to kpi, 3 to product_fagh
                // and 4 to arzan, and any other value is dropped. For example, 3 yields
                // ItemService("3", "", ...) in the product_fagh list, because the id is the only
                // field carried.
                int defaultService = object.getInt("default_service_id");

                ItemService itemService = new ItemService(defaultService + "", "", "", "", "", 0, 0, "", "", "", "");
                switch (defaultService) {
                    case 1:
                        arrayList_service_dcvpp.add(itemService);
                        break;
                    case 2:
                        arrayList_service_kpi.add(itemService);
                        break;
                    case 3:
                        arrayList_service_product_fagh.add(itemService);
                        break;
                    case 4:
                        arrayList_service_product_arzan.add(itemService);
                        break;
                }
            }

            JSONArray jsonArray_comment = jsonObject.getJSONArray("polls");
            ArrayList<ItemComment> arrayList_comment = new ArrayList<>();

            for (int i = 0; i < jsonArray_comment.length(); i++) {
                JSONObject object = jsonArray_comment.getJSONObject(i);

                // id, description, created_at and the user object are required for each poll, so a
                // missing one fails the whole task.
                String id = object.getString("id");
                String description = object.getString("description");
                String create_at = object.getString("created_at");
                JSONObject jsonObject1 = object.getJSONObject("user");


                String name = "";
                String image = "";
                String star_user = "";
                // Three outcomes are possible. A missing firstname or lastname leaves name and
                // image empty. A missing avatar keeps the name with an empty image. An avatar with
                // no star keeps both name and image and leaves star empty.
                try {

                    name = jsonObject1.getString("firstname") + " " + jsonObject1.getString("lastname");
                    // avatar and star are optional; a missing one keeps the name
                    try {
                        image = "https://images.app-backend.example/" + jsonObject1.getString("avatar");
                        star_user = jsonObject1.getString("star");
                    } catch (Exception ex) {
                        star_user = "";
                    }
                } catch (Exception ex) {
                    name = "";
                    image = "";
                }

                arrayList_comment.add(new ItemComment(id, name, image, description, star_user, create_at));
            }


            // The profile is built only after every list has parsed, so a failure anywhere leaves
            // the previous Constant.itemService in place. Every top-level field read here is
            // required, and the literal "0" arguments are the same whatever the response holds.
            Constant.itemService = new ItemProfileService(
                    jsonObject.getString("id"),
                    jsonObject.getString("firstname"),
                    "0",
                    jsonObject.getString("lastname"),
                    jsonObject.getString("mobile"),
                    jsonObject.getString("address"),
                    jsonObject.getString("lat"),
                    jsonObject.getString("lng"),
                    "https://images.app-backend.example/" + jsonObject.getString("avatar"),
                    jsonObject.getString("national_id"),
                    jsonObject.getString("married"),
                    jsonObject.getString("birthday"),
                    jsonObject.getString("established_year"),
                    jsonObject.getString("active"),
                    jsonObject.getString("province_id"),
                    jsonObject.getString("region_id"),
                    "0",
                    "0",
                    "0",
                    "0",
                    "0",
                    "0",
                    "0",
                    arrayList_comment,
                    arrayListItemCar,
                    jsonObject.getString("name"),
                    jsonObject.getString("star"),
                    arrayList_service_dcvpp,
                    arrayList_service_kpi,
                    arrayList_service_product_fagh,
                    arrayList_service_product_arzan
            );


            // msg mirrors the return value, so onEnd receives the same code twice.
            msg = "1";
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            msg = "0";
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String success) {
        loginListener.onEnd(success, msg);
        super.onPostExecute(success);
    }
}
