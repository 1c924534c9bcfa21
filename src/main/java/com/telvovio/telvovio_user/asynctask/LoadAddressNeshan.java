/*
 * Reverse-geocodes a latitude and longitude through the Neshan API on a background thread. The
 * resulting address parts are stored in the shared Constant.itemAddressNeshan. The listener's
 * onStart runs before the request, and onEnd runs after it with "true" or "false" as text and an
 * empty message. A "true" in onEnd is the signal that Constant.itemAddressNeshan holds the new
 * address.
 */
package com.telvovio.telvovio_user.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.items.ItemAddressNeshan;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import org.json.JSONObject;

public class LoadAddressNeshan extends AsyncTask<String, String, Boolean> {

    private LoginListener categoryListener;
    private Context context;
    String json;
    String s;
    String msg, suc;

    public LoadAddressNeshan(Context context, LoginListener loginListener) {
        this.context = context;
        this.categoryListener = loginListener;
    }

    @Override
    protected void onPreExecute() {
        categoryListener.onStart();
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... strings) {


        // strings[0] is the latitude and strings[1] the longitude, both inserted into the query as
        // given; fewer than two arguments throw here, outside the try.
        json = JsonUtils.okhttpGETNeshan("https://api.neshan.org/v4/reverse?lat=" + strings[0] + "&lng=" + strings[1]);
        Methods.LogCat("Address Neshan : " + json);

        try {

            JSONObject mainJson = new JSONObject(json);
            // A status other than "OK" returns false, and the stored address stays unchanged.
            if (mainJson.getString("status").equals("OK")) {

                // All eight keys must exist; a missing key throws JSONException, the catch leads
                // to false, and nothing is stored.
                String formatted_address = mainJson.getString("formatted_address");
                String route_name = mainJson.getString("route_name");
                String neighbourhood = mainJson.getString("neighbourhood");
                String city = mainJson.getString("city");
                String state = mainJson.getString("state");
                String place = mainJson.getString("place");
                String municipality_zone = mainJson.getString("municipality_zone");
                String district = mainJson.getString("district");

                // The shared address is replaced only after all eight reads succeed, so it is
                // never left half-filled.
                Constant.itemAddressNeshan = new ItemAddressNeshan(
                        formatted_address,
                        route_name,
                        neighbourhood,
                        city,
                        state,
                        place,
                        municipality_zone,
                        district
                );
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        // The result is turned into text, so listeners compare against "true" and "false" rather
        // than a boolean.
        categoryListener.onEnd(String.valueOf(aBoolean), "");
        super.onPostExecute(aBoolean);
    }
}
