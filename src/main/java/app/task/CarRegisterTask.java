/*
 * Sends a car's registration details to the server as a multipart form in a PUT request on a
 * background thread, then reports "1" or "0" to a ResultCallback. The AsyncTask lifecycle sets the
 * order. onPreExecute calls the listener's onStart on the UI thread, doInBackground builds and
 * sends the form, and onPostExecute passes the result and the tag back to the same listener.
 */
package app.task;

import com.telvovio.telvovio_user.utils.Constant;
import android.os.AsyncTask;
import android.util.Log;

import callback.ResultCallback;

import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import okhttp3.MultipartBody;

public final class CarRegisterTask extends AsyncTask<String, Void, String> {
    public final String tag;
    public final ResultCallback listener;

    public CarRegisterTask(final ResultCallback listener) {
        // The tag is always empty for this task, so onResult always receives "" as its second
        // argument.
        tag = "";
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {
        // Callers must pass at least seven strings in this order: brand, build date, the four
        // plate parts, then the killometer value. With fewer, this block throws
        // ArrayIndexOutOfBoundsException before any request is made.
        final String brand_car = strings[0];
        final String date_building_car = strings[1];
        final String plate_1 = strings[2];
        final String plate_2 = strings[3];
        final String plate_3 = strings[4];
        final String plate_4 = strings[5];
        final String killometer = strings[6];


        final MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("brand_car", brand_car)
                .addFormDataPart("date_building_car", date_building_car)
                .addFormDataPart("plate_1", plate_1)
                .addFormDataPart("plate_2", plate_2)
                .addFormDataPart("plate_3", plate_3)
                .addFormDataPart("plate_4", plate_4)
                .addFormDataPart("killometer", killometer)

                .build();

        try {
            // Success depends only on the whole response body being exactly "200". Any other text,
            // even a JSON body that contains 200, ends in "0".
            String json_response = JsonUtils.okhttpPut(Constant.URL_REGISTER_FINAL, requestBody);
            Log.d("Json Register", json_response.toString());
            if (json_response.equals("200")) {
                Methods.LogCat("Register Final");
                return "1";
            } else {
                Methods.LogCat("Error Register");
            }
        } catch (final Exception e) {
        }

        // Reached on a body other than "200" or on any exception from the request or logging,
        // because the catch above swallows it.
        return "0";
    }

    @Override
    public void onPostExecute(final String s) {
        listener.onResult(s, tag);
        super.onPostExecute(s);
    }
}
