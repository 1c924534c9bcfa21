/*
 * Fetches the kilometer options by POSTing a fixed form to Constant.URL_KILOMETER and
 * deserialising the JSON array with Gson into the shared Constant.arrayList_kilometer. It reports
 * "1" or "0" to the callback after calling onStart first.
 */
package app.task;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvovio.telvovio_user.items.ItemKilometer;
import com.telvovio.telvovio_user.ui.ProfileUploadCallbacks;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public final class KilometerListTask extends AsyncTask {
    public ProfileUploadCallbacks callback;

    public KilometerListTask(ProfileUploadCallbacks callback) {
        this.callback = callback;
    }
    public String extra;

    @Override
    public final Object doInBackground(Object[] objArr) {
        MultipartBody.Builder newBuilder = new MultipartBody.Builder();
        newBuilder.setType(MultipartBody.FORM);
        newBuilder.addFormDataPart("", "");
        MultipartBody newBody = newBuilder.build();
        try {
            String okhttpPost = JsonUtils.okhttpPost(Constant.URL_KILOMETER, newBody);
            Gson gson = new Gson();
            Methods.LogCat("Kiulometer List : " + okhttpPost);
            // TypeToken.getParameterized builds the ArrayList<ItemKilometer> type Gson needs. The
            // whole list is replaced rather than appended to, so reruns do not duplicate entries,
            // and a failure keeps the old list.
            Constant.arrayList_kilometer = (ArrayList) gson.fromJson(okhttpPost, TypeToken.getParameterized(ArrayList.class, ItemKilometer.class).getType());
            return "1";
        } catch (Exception e) {
            // Logs the full stack trace, then reports failure.
            Methods.LogCat("catch transaction: " + Log.getStackTraceString(e));
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        this.callback.onResult(str, this.extra);
        super.onPostExecute(str);
    }

    @Override
    public final void onPreExecute() {
        this.callback.onStart();
        super.onPreExecute();
    }
}
