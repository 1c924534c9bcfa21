/*
 * Uploads a profile photo, given as a base64 string, in the "file_url" field of a POST to a URL
 * given by the caller. It then reports to a ProfileUploadCallbacks listener using the same
 * two-flag scheme as ProfileEditTask. status says whether status_code was 200, and the returned
 * string says whether the JSON could be read.
 */
package app.task;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.ui.ProfileUploadCallbacks;
import com.telvovio.telvovio_user.utils.JsonUtils;

import org.json.JSONObject;

import okhttp3.MultipartBody;

public final class ProfilePhotoTask extends AsyncTask<String, Void, String> {

    public ProfileUploadCallbacks listener;

    public ProfilePhotoTask(ProfileUploadCallbacks listener) {
        this.listener = listener;
    }
    public String status;
    public ProfilePhotoTask() {
    }
    @Override
    public void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }
    @Override
    public String doInBackground(String... strings) {
        // Arguments in order: target URL, then the base64 image data.
        final String url = strings[0];
        final String base64data = strings[1];

        final MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_url", base64data)
                .build();
        final String json_response = JsonUtils.okhttpPost(url, requestBody);
        Log.d("ProfileEdit", json_response);

        try {
            JSONObject object = new JSONObject(json_response);
            int status_code = object.getInt("status_code");
            if (status_code == 200) {
                status = "1";
                return "1";
            } else {
                // A readable response that is not 200 still returns "1", with status set to "0".
                status = "0";
                return "1";
            }
        } catch (final Exception e) {
            status = "0";
            // Unreadable JSON, or a status_code that is missing or not an integer, sets both
            // values to "0".
            return "0";
        }
    }

    @Override
    public void onPostExecute(String s) {
        // status goes first and the parse outcome second, the same order as ProfileEditTask.
        listener.onResult(status, s);
        super.onPostExecute(s);
    }

}
