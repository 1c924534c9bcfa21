/*
 * Fetches the signed-in user's profile from a caller-given endpoint on a background thread and
 * publishes it through static fields in Constant. doInBackground posts the mobile number and keeps
 * the parsed reply in Constant.jsonUser. It then builds the car list, picks the selected car from
 * the index stored in SharePref, reads an optional wallet balance and finally builds
 * Constant.itemUser. The listener gets onStart before the request and onEnd afterwards with the
 * boolean result as text and a status code: "1" on success, "2" when the car list or the selection
 * fails, and "0" for other parse failures.
 */
package com.telvovio.telvovio_user.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.items.ItemCarUser;
import com.telvovio.telvovio_user.items.ItemUser;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.SharePref;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadLoginLocal extends AsyncTask<String, String, Boolean> {

    private Context context;
    private LoginListener loginListener;
    /**
     * suc is set on every return path of doInBackground and is handed to onEnd as the second
     * argument.
     */
    private String suc = "", msg = "";
    SharePref sharePref;

    public LoadLoginLocal(Context context, LoginListener loginListener) {
        this.context = context;
        this.loginListener = loginListener;
        // SharePref is built from the context here; it holds the stored index of the selected car.
        sharePref = new SharePref(context);
    }

    /**
     * Runs on the UI thread before doInBackground, so the listener can show progress before the
     * request starts.
     */
    protected void onPreExecute() {
        loginListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // Expects the endpoint and the mobile number in that order; with fewer params this throws
        // before any try block.
        String api = strings[0];
        String mobile = strings[1];
        // The mobile number is the only form part in the request body.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("", mobile)
                .build();
        // If str is null, the toString call inside the try below throws and the task ends with
        // status "0".
        String str = JsonUtils.okhttpPost(api, requestBody);
        Methods.LogCat("User : " + str);
        JSONObject objMain;
        JSONArray json_array;
        ArrayList<ItemCarUser> arrayList;
        try {
            Methods.LogCat("login :" + str.toString());
            objMain = new JSONObject(str);
            // The reply is stored before any check, so Constant.jsonUser holds it even when later
            // steps fail.
            Constant.jsonUser = objMain;

            // fails when the current car has no model or type
            JSONObject objCar = objMain.getJSONObject("Car");
            // The return values are discarded; these calls only act as checks, and a missing Car
            // object fails the same way with status "0".
            objCar.getJSONObject("model");
            objCar.getJSONObject("type");

            // A missing Cars array also ends the task here with status "0".
            json_array = objMain.getJSONArray("Cars");
            arrayList = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            Methods.LogCat("Error Json");
            suc = "0";
            return false;
        }

        try {
            // Every car needs model and type objects, an id and the four plate strings. A single
            // malformed entry aborts the whole list with status "2". The model title fills both
            // the second and the seventh constructor slots.
            for (int i = 0; i < json_array.length(); i++) {
                JSONObject objectCars = json_array.getJSONObject(i);
                JSONObject objectCarsModel = objectCars.getJSONObject("model");
                JSONObject objectCarsType = objectCars.getJSONObject("type");
                ItemCarUser itemCarUser = new ItemCarUser(
                        objectCars.getString("id"),
                        objectCarsModel.getString("title"),

                        objectCars.getString("plate_1"),
                        objectCars.getString("plate_2"),
                        objectCars.getString("plate_3"),
                        objectCars.getString("plate_4"),

                        objectCarsModel.getString("title"),
                        objectCarsType.getString("title")
                );
                arrayList.add(itemCarUser);
            }

            // The stored value is the car's index in this list, kept as text; an empty value means
            // no choice yet, so "0" is saved and the first car is used. Example: a stored "1" with
            // two cars picks the second. A stored "2" with two cars, an empty Cars array or
            // non-numeric text throws and gives status "2".
            if (sharePref.getCar().equals("")) {
                sharePref.setCar("0");
                Constant.itemUserCarSelect = arrayList.get(0);
            } else {
                Constant.itemUserCarSelect = arrayList.get(Integer.parseInt(sharePref.getCar()));
            }
        } catch (Exception e) {
            suc = "2";
            return false;
        }

        // The wallet balance defaults to "0"; a missing LWallet object or after_amount key is
        // ignored, so login still succeeds.
        String lwallet_price = "0";
        try {
            JSONObject objectLWallet = objMain.getJSONObject("LWallet");
            lwallet_price = objectLWallet.getString("after_amount");
        } catch (Exception e) {
        }

        try {
            // The mobile param fills the third slot and the server's mobile fills the fifth. The
            // avatar path gets the image host prefixed. Any missing key here gives status "0" and
            // leaves Constant.itemUser as it was.
            Constant.itemUser = new ItemUser(

                    objMain.getString("id"),
                    objMain.getString("firstname"),
                    mobile,
                    objMain.getString("lastname"),
                    objMain.getString("mobile"),
                    objMain.getString("address"),
                    objMain.getString("lat"),
                    objMain.getString("lng"),

                    "https://images.autoservice.example/" + objMain.getString("avatar"),
                    objMain.getString("national_id"),
                    objMain.getString("married"),
                    objMain.getString("birthday"),
                    objMain.getString("established_year"),
                    objMain.getString("active"),
                    objMain.getString("province_id"),
                    objMain.getString("region_id"),

                    arrayList,
                    lwallet_price
            );
            suc = "1";
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            Methods.LogCat("Error Json");
            suc = "0";
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // result arrives as "true" or "false", followed by the suc code.
        loginListener.onEnd("" + result, suc);
        super.onPostExecute(result);
    }

}
