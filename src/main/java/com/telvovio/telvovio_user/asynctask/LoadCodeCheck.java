/*
 * Checks a login code for a mobile number and, on success, makes the response the session's user
 * state. A 200 status stores the whole response in Constant.jsonUser, the token in Constant.token,
 * and an ItemUser built from the response's user object in Constant.itemUser. The listener gets
 * "1" or "0" with an empty message.
 */
package com.telvovio.telvovio_user.asynctask;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.items.ItemUser;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import okhttp3.MultipartBody;

import org.json.JSONObject;

public class LoadCodeCheck extends AsyncTask<String, String, String> {

    private LoginListener loginListener;

    private String msg = "";
    private String suc = "";

    public LoadCodeCheck(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    protected void onPreExecute() {
        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... args) {

        // args hold the endpoint, the mobile number and the code, in that order.
        String url = args[0];
        String user = args[1];
        String code = args[2];

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mobile", user)
                .addFormDataPart("code", code)
                .build();

        String jsonSlider = null;

        try {
            jsonSlider = JsonUtils.okhttpPost(url, requestBody);
            JSONObject jsonObject = new JSONObject(jsonSlider);

            // getInt accepts 200 either as a number or as the text "200"; any other value goes to
            // the failure branch with no shared state changed.
            if (jsonObject.getInt("status_code") == 200) {

                // The user object is read first, so a response without it throws before any shared
                // field is written.
                JSONObject jsonObjectData = jsonObject.getJSONObject("user");
                String token = jsonObject.getString("token");
                // From here the writes are not undone: if a later getString on the user object
                // throws, jsonUser and token keep the new values while the result is still "0".
                Constant.jsonUser = jsonObject;
                Constant.token = token;

                // The avatar field is appended to the fixed image host, so a value of a.png
                // becomes that host followed by a.png.
                Constant.itemUser = new ItemUser(
                        jsonObjectData.getString("id"),
                        jsonObjectData.getString("firstname"),
                        token,
                        jsonObjectData.getString("lastname"),
                        jsonObjectData.getString("mobile"),
                        jsonObjectData.getString("address"),
                        jsonObjectData.getString("lat"),
                        jsonObjectData.getString("lng"),
                        "https://images.service.example/"+jsonObjectData.getString("avatar"),
                        jsonObjectData.getString("national_id"),
                        jsonObjectData.getString("married"),
                        jsonObjectData.getString("birthday"),
                        jsonObjectData.getString("established_year"),
                        jsonObjectData.getString("active"),
                        jsonObjectData.getString("province_id"),
                        jsonObjectData.getString("region_id"),
                        null,
                        "0"
                        );

                Log.d("ItemUserToken", "token received");
                suc = "1";
            } else {
                suc = "0";
                Methods.LogCat("Error Code Send");
            }

        } catch (final Exception e) {
            suc = "0";
            Methods.LogCat("Error Cache");

        }

        return suc;
    }

    @Override
    protected void onPostExecute(String s) {
        loginListener.onEnd(s, msg);
        super.onPostExecute(s);

    }


}
