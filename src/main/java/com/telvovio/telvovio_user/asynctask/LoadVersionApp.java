/*
 * Fetches the app version record from the URL passed as the first parameter and stores it in
 * Constant.itemVersion. All seven fields are required string reads, and any failure leaves
 * Constant.itemVersion as it was and yields false. onEnd receives the boolean as text and an empty
 * message.
 */
package com.telvovio.telvovio_user.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.items.ItemVersion;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;

import org.json.JSONObject;

public class LoadVersionApp extends AsyncTask<String, String, Boolean> {
    private Context context;
    private LoginListener categoryListener;
    String msg, suc, json, s;

    public LoadVersionApp(Context context, LoginListener dataListener) {
        this.context = context;
        this.categoryListener = dataListener;
    }

    @Override
    protected void onPreExecute() {
        categoryListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... params) {

        // The GET runs before the try block, but a null result still fails inside it at
        // json.toString() and gives false.
        json = JsonUtils.okhttpGET(params[0]);
        boolean flag = true;
        try {
            Log.d("App_Version", json.toString());
            JSONObject jsonObject = new JSONObject(json);

            String id = jsonObject.getString("id");
            String url = jsonObject.getString("url");
            String download_url_cafebazaar = jsonObject.getString("download_url_cafebazaar");
            String download_url_play_store = jsonObject.getString("download_url_play_store");
            String version = jsonObject.getString("version");
            String force = jsonObject.getString("force");
            String description = jsonObject.getString("description");


            Constant.itemVersion = new ItemVersion(id, url, download_url_cafebazaar, download_url_play_store, version, force, description);
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        // String.valueOf passes "true" or "false", not the "1" or "0" the other loaders send.
        categoryListener.onEnd(String.valueOf(aBoolean), "");
        super.onPostExecute(aBoolean);

    }
}
