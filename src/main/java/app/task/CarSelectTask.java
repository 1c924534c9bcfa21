/*
 * Posts one car id as a multipart form to the car-select endpoint on a background thread. It
 * reports "1" to a ProfileUploadCallbacks listener when the server body is exactly "200", and "0"
 * otherwise. Both UI-thread callbacks use the listener, so it must be set before execute, and the
 * no-argument constructor leaves it null.
 */
package app.task;

import com.telvovio.telvovio_user.utils.Constant;
import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.ui.ProfileUploadCallbacks;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import okhttp3.MultipartBody;

public final class CarSelectTask extends AsyncTask<String, Void, String> {
    public ProfileUploadCallbacks listener;

    public CarSelectTask(ProfileUploadCallbacks listener) {
        this.listener = listener;
    }
    /**
     * Never assigned in this class, so onResult receives null as its second argument unless a
     * caller sets this field first.
     */
    public String status;
    public CarSelectTask() {
    }
    @Override
    public void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }
    @Override
    public String doInBackground(String... strings) {
        // Only the first argument is read, and it is sent as the "id" form field.
        final String id = strings[0];


        final MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("id", id)
                .build();

        try {
            String json_response = JsonUtils.okhttpPost(Constant.URL_CAR_SELECT, requestBody);
            Log.d("Json Select", json_response.toString());
            if (json_response.equals("200")) {
                Methods.LogCat("Select OK");
                return "1";
            } else {
                Methods.LogCat("Error Select");
            }
        } catch (final Exception e) {
        }

        // Any thrown exception ends here as "0", including one from calling toString on a null
        // response.
        return "0";
    }

    @Override
    public void onPostExecute(String s) {
        listener.onResult(s, status);
        super.onPostExecute(s);
    }

}
