/*
 * Submits a payment method for the record named by id_payment and reports whether the server
 * accepted it. doInBackground posts id, code and type. For type "dargah" (any case) it only reads
 * url from the reply and keeps it in msg; for other types it checks status_code. onEnd receives
 * "1" or "0" together with msg, which holds the url only in the dargah case and is otherwise
 * empty.
 */
package com.telvovio.telvovio_user.asynctask;

import android.os.AsyncTask;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoadPayService extends AsyncTask<String, String, String> {

    private LoginListener loginListener;
    private String msg = "", suc = "";

    public LoadPayService(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    String url;

    protected void onPreExecute() {
        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Expects three params in the order id, code, type.
        String id_payment = strings[0];
        String code = strings[1];
        String type = strings[2];

        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", id_payment)
                .addFormDataPart("code", code)
                .addFormDataPart("type", type)
                .build();

        try {
            String str = JsonUtils.okhttpPost("https://api.autoservice.example:2083/api/set/factor/payment/method", requestBody);
            Methods.LogCat("Payment url : " + str.toString());
            JSONObject jsonObject = new JSONObject(str);

            // This branch returns before status_code is read, so here success depends only on a
            // url key being present.
            if (type.equalsIgnoreCase("dargah")) {
                url = jsonObject.getString("url");
                msg = url;
                return "1";
            }

            // getString turns a numeric 200 into the text "200", so both the number and the string
            // form match.
            String status_code = jsonObject.getString("status_code");
            if (status_code.equals("200")) {
                return "1";
            } else {
                return "0";
            }
        } catch (Exception e) {
            // Network, parse and missing-key failures all end as "0".
            return "0";
        }


    }

    @Override
    protected void onPostExecute(String result) {
        loginListener.onEnd(result, msg);
        super.onPostExecute(result);
    }

}
