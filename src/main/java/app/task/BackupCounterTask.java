/*
 * Sends one id as a multipart form to the question URL on a worker thread, logs the reply and
 * returns "1", or "0" if anything throws. Its callback gets no result: onPreExecute and
 * onPostExecute only call callback.getClass(), which throws NullPointerException when callback was
 * never set.
 */
package app.task;

import com.telvovio.telvovio_user.utils.Constant;
import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.utils.JsonUtils;

import okhttp3.MultipartBody;
import app.list.IdleListener;

public final class BackupCounterTask extends AsyncTask {

    public IdleListener callback;

    @Override
    public final Object doInBackground(Object[] objectArr) {
        String str = "0";
        final String str2 = ((String[]) objectArr)[0];

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("id", str2);
        MultipartBody requestBody = builder.build();

        try {
            final String responseCode = JsonUtils.okhttpPost(Constant.URL_QUESTION, requestBody);
            // toString() throws NullPointerException if okhttpPost returned null, and that case
            // also yields "0".
            Log.d("Backup Counter Set :", responseCode.toString());
            return "1";
        } catch (final Exception e) {
            return str;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        this.callback.getClass();
        super.onPostExecute(str);
    }

    @Override
    public final void onPreExecute() {
        this.callback.getClass();
        super.onPreExecute();
    }
}
