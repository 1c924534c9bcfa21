/*
 * Fetches a single tab entry with a GET and builds an ItemTab and an ItemQuestion from the same
 * id, title and description. The ItemTab goes to Constant.arrayList_Tab and the ItemQuestion to
 * Constant.arrayList_guid. It reports "1" or "0" to a MainActivityCallback, which must be set
 * before execute because both UI-thread callbacks use it.
 */
package app.task;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.items.ItemQuestion;
import com.telvovio.telvovio_user.items.ItemTab;
import com.telvovio.telvovio_user.ui.MainActivityCallback;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;

import org.json.JSONObject;

import okhttp3.MultipartBody;

public final class TopAdTask extends AsyncTask<String, Void, String> {
    public MainActivityCallback listener;
    public String adId;
    public String title;
    public String description;
    public String tag;

    public TopAdTask() {
    }
    @Override
    public void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }
    @Override
    public String doInBackground(String... Strings) {

        final MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("", "").build();

        try {
            String json_response = JsonUtils.okhttpGET(Constant.URL_TAB);
            Log.d("Guid json :", json_response.toString());
            // The response must be one JSON object, not an array. An array or a missing key
            // returns "0".
            JSONObject object = new JSONObject(json_response);
                adId = object.getString("id");
                title = object.getString("title");
                description = object.getString("description");
                // image is stored as returned, without the Constant.SERVER_IMAGE prefix that the
                // product tasks add.
                String image = object.getString("image");
                final ItemTab itemTab = new ItemTab(adId, title, description, image);
                final ItemQuestion itemQuestion = new ItemQuestion(adId, title, description);
                // Both appends happen only after all four keys have been read, so a failed parse
                // adds to neither list.
                Constant.arrayList_Tab.add(itemTab);
                Constant.arrayList_guid.add(itemQuestion);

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
