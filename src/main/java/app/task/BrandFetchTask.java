/*
 * Loads the car brand list. It POSTs a fixed form to Constant.URL_BRAND_CAR, turns each element of
 * the returned JSON array into an ItemCar appended to the shared Constant.arrayList_brand_car, and
 * reports "1" or "0" to the callback. The callback gets onStart before the request and onResult
 * with an empty extra afterwards.
 */
package app.task;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.items.ItemCar;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import callback.ResultCallback;

import okhttp3.MultipartBody;

public final class BrandFetchTask extends AsyncTask {
    /**
     * Hold the id and title of the entry most recently parsed, so after a full run they describe
     * the last brand in the array.
     */
    public String brandId;
    public String brandTitle;
    public final ResultCallback callback;
    public final String extra = "";

    public BrandFetchTask(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        MultipartBody.Builder newBuilder = new MultipartBody.Builder();
        newBuilder.setType(MultipartBody.FORM);
        newBuilder.addFormDataPart("", "");
        MultipartBody newBody = newBuilder.build();
        try {
            String okhttpPost = JsonUtils.okhttpPost(Constant.URL_BRAND_CAR, newBody);
            Log.d("Brand Car", okhttpPost.toString());
            JSONArray jsonArray = new JSONArray(okhttpPost);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jSONObject = jsonArray.getJSONObject(i);
                this.brandId = jSONObject.getString("id");
                this.brandTitle = jSONObject.getString("title");
                // The server sends a logo path; prefixing Constant.SERVER_IMAGE builds the full
                // image address.
                String str = Constant.SERVER_IMAGE + jSONObject.getString("logo");
                // The shared list is appended to, never cleared, so running the task again adds
                // the brands a second time. If parsing fails partway, entries already added remain
                // while the result is "0".
                Constant.arrayList_brand_car.add(new ItemCar(this.brandId, this.brandTitle, str));
            }
            return "1";
        } catch (Exception unused) {
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        callback.onResult(str, extra);
        super.onPostExecute(str);
    }

    @Override
    public final void onPreExecute() {
        callback.onStart();
        super.onPreExecute();
    }
}
