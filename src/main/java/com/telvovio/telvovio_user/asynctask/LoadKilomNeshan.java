/*
 * Asks the Neshan distance matrix for car travel between one origin and one destination. The
 * returned duration and distance texts are then written onto one item of the shared
 * Constant.arrayList_service_factor_list. The listener sees "true" only if that item was updated.
 */
package com.telvovio.telvovio_user.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import org.json.JSONObject;

public class LoadKilomNeshan extends AsyncTask<String, String, Boolean> {

    private LoginListener categoryListener;
    private Context context;
    String json;
    String msg, suc, s;

    public LoadKilomNeshan(Context context, LoginListener loginListener) {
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

        // The argument order is origin latitude, origin longitude, destination latitude,
        // destination longitude, then the list index as decimal text.
        String oLat = strings[0];
        String oLng = strings[1];
        String deLat = strings[2];
        String deLng = strings[3];
        String key = strings[4];


        json = JsonUtils.okhttpGETNeshan("https://api.neshan.org/v1/distance-matrix?type=car&origins=" + oLat + "," + oLng + "&destinations=" + deLat + "," + deLng);
        Methods.LogCat("Kilometr Neshan : " + json);

        try {

            JSONObject mainJson = new JSONObject(json);
            // Only the presence of the status key matters here: a missing key throws and the task
            // returns false.
            mainJson.getString("status");

            // Only the first row and its first element are used, which matches the single origin
            // and destination sent.
            JSONObject routes = mainJson.getJSONArray("rows").getJSONObject(0);
            JSONObject routeLesd = routes.getJSONArray("elements").getJSONObject(0);
            JSONObject time = routeLesd.getJSONObject("duration");
            String timee = time.getString("text");
            JSONObject Kilom = routeLesd.getJSONObject("distance");
            String kilom = Kilom.getString("text");

            // key must parse as an int inside the list's range; a bad or out-of-range key throws
            // here, before setTime, and the task returns false.
            Constant.arrayList_service_factor_list.get(Integer.parseInt(key)).setTime(timee);
            Constant.arrayList_service_factor_list.get(Integer.parseInt(key)).setKilom(kilom);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        categoryListener.onEnd(String.valueOf(aBoolean), "");
        super.onPostExecute(aBoolean);
    }
}
