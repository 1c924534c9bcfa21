/*
 * Posts a mobile number and first and last name to a URL given by the caller, then reports two
 * values to a ProfileUploadCallbacks listener. The result field says whether the server answered
 * status_code 200. The returned string says whether the response could be read at all. The
 * listener must be set before execute, through the one-argument constructor or the field.
 */
package app.task;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.ui.ProfileUploadCallbacks;
import com.telvovio.telvovio_user.utils.JsonUtils;

import org.json.JSONObject;

import okhttp3.MultipartBody;

public final class ProfileEditTask extends AsyncTask<String, Void, String> {

    public ProfileUploadCallbacks listener;

    public ProfileEditTask(ProfileUploadCallbacks listener) {
        this.listener = listener;
    }
    public String result;

    public ProfileEditTask() {
    }
    @Override
    public void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }
    @Override
    public String doInBackground(String... strings) {
        // Arguments in order: target URL, mobile, first name, last name.
        final String url = strings[0];
        final String mobile = strings[1];
        final String firstName = strings[2];
        final String lastName = strings[3];


        final MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mobile", mobile)
                .addFormDataPart("firstname", firstName)
                .addFormDataPart("lastname", lastName)
                .build();
        // The request runs outside the try, so an exception thrown by this call is not caught in
        // this method.
        final String json_response = JsonUtils.okhttpPost(url, requestBody);
        Log.d("ProfileEdit", json_response);

        try {
            JSONObject object = new JSONObject(json_response);
            int status_code = object.getInt("status_code");
            // Example: {"status_code":200} gives result "1" and returns "1". {"status_code":400}
            // gives result "0" but still returns "1", because the response itself was understood.
            if (status_code == 200) {
                result = "1";
                return "1";
            } else {
                result = "0";
                return "1";
            }
        } catch (final Exception e) {
            // Unreadable JSON, or a status_code that is missing or not an integer, gives "0" for
            // both values.
            result = "0";
            return "0";
        }
    }

    @Override
    public void onPostExecute(String s) {
        // The server verdict goes first and the parse outcome second, so the listener's parameters
        // are in that order.
        listener.onResult(result, s);
        super.onPostExecute(s);
    }

}
