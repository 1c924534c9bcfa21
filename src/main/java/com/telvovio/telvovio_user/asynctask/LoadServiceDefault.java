/*
 * Loads the list of default services into Constant.arrayList_service_default. onPreExecute clears
 * that list on the UI thread before the request, so a failed load leaves it empty or only partly
 * filled. Each array row yields an ItemService built from the id and title only. The other string
 * slots are left empty, and the two numeric slots are set to 1 and 0. onEnd gets "1" or "0" and an
 * empty msg.
 */
package com.telvovio.telvovio_user.asynctask;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadServiceDefault extends AsyncTask<String, String, String> {

    private LoginListener loginListener;
    private String msg = "", suc = "";

    public LoadServiceDefault(LoginListener loginListener) {

        this.loginListener = loginListener;
    }

    /**
     * id and name are overwritten for each row inside the loop.
     */
    String id, name, logo;


    protected void onPreExecute() {
        loginListener.onStart();
        // Clearing here, before the background work starts, means stale entries never mix with the
        // new reply.
        Constant.arrayList_service_default.clear();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {

        // The body carries a single empty form part; params passed to execute are not sent.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("", "")
                .build();

        try {
            String str = JsonUtils.okhttpPost("https://api.autoservice.example:2083/api/fetch/default/services", requestBody);
            Log.d("Defualt Srvice Car", str.toString());
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objPr = jsonArray.getJSONObject(i);
                id = objPr.getString("id");
                name = objPr.getString("title");
                ItemService itemService = new ItemService(
                        id,
                        name,
                        "",
                        "",
                        "",
                        1,
                        0,
                        "",
                        "",
                        "",
                        ""
                );
                // Rows are appended in reply order; a missing id or title stops the loop, keeps
                // the rows already added and returns "0".
                Constant.arrayList_service_default.add(itemService);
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
