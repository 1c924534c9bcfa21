/*
 * Submits a rating for one factor to the polls endpoint. The caller supplies the quality star,
 * factor id and description, and star_speed and star_behavior are always sent as "1". The response
 * is only logged, and onStart and onEnd bracket the request.
 */
package com.telvovio.telvovio_user.asynctask;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.utils.JsonUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoadVoteService extends AsyncTask<String, String, String> {

    String id;
    String name;
    String logo;
    private String msg = "", suc = "";
    private LoginListener loginListener;

    public LoadVoteService(LoginListener dataListener) {
        this.loginListener = dataListener;
    }

    @Override
    protected void onPreExecute() {

        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Expects at least three strings, read outside the try block.
        String star = strings[0];
        String factor_id = strings[1];
        String description = strings[2];
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("star_quality", star)
                .addFormDataPart("factor_id", factor_id)
                .addFormDataPart("description", description)
                .addFormDataPart("star_speed", "1")
                .addFormDataPart("star_behavior", "1")

                .build();


        try {
            String res = JsonUtils.okhttpPost("https://api.app-backend.example:2083/api/polls/create", requestBody);

            Log.d("Pool Result", res.toString());

            // The response content is never inspected, so any non-null body counts as "1", while a
            // null one throws at the log call and gives "0".
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String success) {
        loginListener.onEnd(success, msg);
        super.onPostExecute(success);
    }
}
