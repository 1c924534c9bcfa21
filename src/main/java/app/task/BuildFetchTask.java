/*
 * Loads the list of car build entries. It POSTs a fixed form to Constant.URL_BUILD_CAR, appends
 * one ItemCar per element of the returned JSON array to the shared Constant.arrayList_build_car,
 * and reports "1" on success or "0" on any exception. The callback's onStart runs first; onResult
 * receives the status with an empty extra.
 */
package app.task;

import android.os.AsyncTask;

import com.telvovio.telvovio_user.items.ItemCar;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import org.json.JSONArray;
import org.json.JSONObject;

import callback.ResultCallback;

import okhttp3.MultipartBody;

public final class BuildFetchTask extends AsyncTask {
    /**
     * After a full run this holds the id of the last entry parsed.
     */
    public String buildId;
    public final ResultCallback callback;
    public final String extra = "";

    public BuildFetchTask(ResultCallback resultCallback) {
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
            String okhttpPost = JsonUtils.okhttpPost(Constant.URL_BUILD_CAR, newBody);
            Methods.LogCat("Build car :" + okhttpPost);
            JSONArray jsonArray = new JSONArray(okhttpPost);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jSONObject = jsonArray.getJSONObject(i);
                this.buildId = jSONObject.getString("id");
                // Build entries have no image, so the third field is empty. Entries are appended,
                // so repeated runs accumulate copies, and a failure partway keeps the entries
                // already added.
                Constant.arrayList_build_car.add(new ItemCar(this.buildId, jSONObject.getString("title"), ""));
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
