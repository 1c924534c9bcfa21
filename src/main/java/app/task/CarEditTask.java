/*
 * Sends an edited car record to Constant.URL_CAR_EDIT as a multipart POST and reports "1" or "0"
 * to a ProfileUploadCallbacks listener. The callback's onStart runs before the request and
 * onResult afterwards with the extra field.
 */
package app.task;

import com.telvovio.telvovio_user.utils.Constant;
import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.ui.ProfileUploadCallbacks;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import org.json.JSONObject;

import okhttp3.MultipartBody;

public final class CarEditTask extends AsyncTask {
    public ProfileUploadCallbacks callback;

    public CarEditTask(ProfileUploadCallbacks callback) {
        this.callback = callback;
    }
    /**
     * Not assigned in this class, so onResult receives null unless a caller sets it first.
     */
    public String extra;

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Expected parameter order is [brand_car, date_building_car, plate_1, plate_2, plate_3,
        // plate_4, id, killometer]. The car id sits at index 6 even though it is the first form
        // field sent.
        String[] strArr = (String[]) objArr;
        String str = strArr[0];
        String str2 = strArr[1];
        String str3 = strArr[2];
        String str4 = strArr[3];
        String str5 = strArr[4];
        String str6 = strArr[5];
        String str7 = strArr[6];
        String str8 = strArr[7];
        MultipartBody.Builder newBuilder = new MultipartBody.Builder();
        newBuilder.setType(MultipartBody.FORM);
        newBuilder.addFormDataPart("id", str7);
        newBuilder.addFormDataPart("brand_car", str);
        newBuilder.addFormDataPart("date_building_car", str2);
        newBuilder.addFormDataPart("plate_1", str3);
        newBuilder.addFormDataPart("plate_2", str4);
        newBuilder.addFormDataPart("plate_3", str5);
        newBuilder.addFormDataPart("plate_4", str6);
        newBuilder.addFormDataPart("killometer", str8);
        MultipartBody newBody = newBuilder.build();
        try {
            String okhttpPost = JsonUtils.okhttpPost(Constant.URL_CAR_EDIT, newBody);
            Log.d("Json Edit Car", okhttpPost.toString());
            // Succeeds only when the JSON status_code equals "200". A body that is not JSON or has
            // no status_code throws, and the task returns "0".
            if (new JSONObject(okhttpPost).getString("status_code").equals("200")) {
                Methods.LogCat("CarEdit Final");
                return "1";
            }
            Methods.LogCat("Error Edit");
            return "0";
        } catch (Exception unused) {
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
