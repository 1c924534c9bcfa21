/*
 * Requests the transaction list and appends one ItemTransaction per array element to
 * Constant.arrayList_transaction. Each transaction carries the service's name and star and the
 * factor's amount and created_at. It also holds one ItemService per entry in the factor's "index"
 * array, priced at price times count. onStart and onEnd bracket the request with a "1" or "0"
 * result, and msg stays empty.
 */
package com.telvovio.telvovio_user.asynctask;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.items.ItemTransaction;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadTransaction extends AsyncTask<String, String, String> {

    private String msg = "", suc = "";
    private LoginListener loginListener;

    public LoadTransaction(LoginListener dataListener) {
        this.loginListener = dataListener;
    }

    @Override
    protected void onPreExecute() {

        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("", "")
                .build();

        try {
            String res = JsonUtils.okhttpPost("https://api.app-backend.example:2083/api/transaction/list", requestBody);
            Log.d("Trasaction json :", res.toString());


            JSONArray jsonArray = new JSONArray(res);
            // A missing required key in any element aborts with "0", and transactions appended
            // before it remain in the shared list.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String id = object.getString("id");


                JSONObject object_service = object.getJSONObject("service");
                String name = object_service.getString("name");
                String star = object_service.getString("star");


                JSONObject factor = object.getJSONObject("factor");
                JSONArray indexjson = factor.getJSONArray("index");
                String amount = factor.getString("amount");
                String created_at = factor.getString("created_at");

                ArrayList<ItemService> stringArrayList = new ArrayList<>();

                for (int index = 0; index < indexjson.length(); index++) {
                    JSONObject json = indexjson.getJSONObject(index);
                    // Each index line needs ssdp.serviceProduct.title plus integer price and count
                    // fields.
                    JSONObject service = json.getJSONObject("ssdp");
                    JSONObject product_service = service.getJSONObject("serviceProduct");

                    // The line total is price times count, so price 1500 with count 3 gives 4500,
                    // which is stored as "4500" in both price positions.
                    int price = json.getInt("price") * json.getInt("count");
                    String title = product_service.getString("title");
                    stringArrayList.add(new ItemService("", title, "", "", price + "", 0, 1, price + "", "", "", ""));
                }

                ItemTransaction itemTransaction = new ItemTransaction(id, name, star, amount, created_at, stringArrayList);
                Constant.arrayList_transaction.add(itemTransaction);
            }

            return "1";
        } catch (Exception e) {
            // Failure returns "0" without printing a stack trace, unlike the sibling loaders.
            return "0";
        }
    }

    @Override
    protected void onPostExecute(String success) {
        loginListener.onEnd(success, msg);
        super.onPostExecute(success);
    }
}
