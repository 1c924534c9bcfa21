/*
 * Fetches the notification list with a POST, parses the JSON array it returns and adds items to
 * the shared Constant.arrayList_notif. It then reports "1" or "0" to a ResultCallbacks listener,
 * which must be assigned before execute. Per-item values pass through public fields that each loop
 * pass overwrites, so after a run they hold the last item's values. The list is never cleared
 * here, so every successful run adds to what is already there.
 */
package app.task;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.items.ItemNotif;
import com.telvovio.telvovio_user.ui.ResultCallbacks;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MultipartBody;

public final class NotifFetchTask extends AsyncTask<String, Void, String> {
    public ResultCallbacks listener;
    public String tag;
    public String notifId;
    public String title;
    public String description;
    public String notifType;
    public String couponCode;
    public String couponValue;

    public NotifFetchTask() {
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... Strings) {

        // OkHttp's MultipartBody.Builder refuses to build with no parts, so one placeholder part
        // is added.
        final MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("", "").build();

        try {
            String json_response = JsonUtils.okhttpPost(Constant.URL_NOTIF, requestBody);
            Log.d("Notif json :", json_response.toString());
            // If the body is not a JSON array, this line throws, the task reports "0" and nothing
            // is added.
            JSONArray jsonArray = new JSONArray(json_response);
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject object = jsonArray.getJSONObject(i);
                notifId = object.getString("id");
                title = object.getString("title");
                description = object.getString("description");
                notifType = object.getString("type");
                // type "1" carries a coupon; no other item keeps one
                couponCode = couponValue = null;
                if (notifType.equals("1")){
                    // A type "1" item without a "Copen" object holding code and value throws and
                    // stops the whole loop. Items already added stay in the list.
                    final JSONObject objectCoupon = object.getJSONObject("Copen");
                    couponCode = objectCoupon.getString("code");
                    couponValue = objectCoupon.getString("value");
                }
                // Items of type "2" are parsed but never added, so they do not appear in the list.
                if (!notifType.equals("2")) {
                    final ItemNotif itemNotif = new ItemNotif(notifId, title, description, notifType, couponCode, couponValue);
                    Constant.arrayList_notif.add(itemNotif);
                }
            }
            return "1";
        } catch (final Exception e) {
        }

        return "0";
    }

    @Override
    public void onPostExecute(final String s) {
        listener.onResult(s, tag);
        super.onPostExecute(s);
    }
}
