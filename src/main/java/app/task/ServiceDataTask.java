/*
 * Performs one of four loads chosen by mode. Modes 0 to 2 POST a form, parse a JSON array into
 * shared Constant lists and report "1" or "0" to a listener. Mode 3 only enqueues a Retrofit Call
 * whose reply is handled by ResultCallbacks. The untyped listener and state fields are cast
 * according to mode, so the constructor used and the listener assigned must match the mode.
 * onStart and onResult reach the listener only in modes 0 to 2.
 */
package app.task;

import android.os.AsyncTask;
import android.util.Log;

import com.telvovio.telvovio_user.items.ItemCar;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.ui.CharckProductCardCallback;
import com.telvovio.telvovio_user.ui.HomeResultCallback;
import com.telvovio.telvovio_user.ui.ProfileActivity;
import com.telvovio.telvovio_user.ui.ResultCallbacks;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

import callback.ResultCallback;

import okhttp3.MultipartBody;

public final class ServiceDataTask extends AsyncTask {
    public final int mode;
    public String extra;
    /**
     * Cast to HomeResultCallback in mode 0, CharckProductCardCallback in mode 1 and ResultCallback
     * in mode 2. Mode 3 stores a ProfileActivity here.
     */
    public Object listener;
    /**
     * Reused: it holds the current entry's id string while modes 0 to 2 parse, and the Call to
     * enqueue in mode 3.
     */
    public Object state;

    /**
     * Sets only mode, leaving listener and extra null. For modes 0 to 2 the caller must assign a
     * listener of the matching type before execute, or onPreExecute fails.
     */
    public ServiceDataTask(int mode) {
        this.mode = mode;
    }

    /**
     * Always runs mode 2, with an empty extra.
     */
    public ServiceDataTask(ResultCallback listener) {
        this.mode = 2;
        this.extra = "";
        this.listener = listener;
    }

    /**
     * Mode 3: the given Call is enqueued in the background, and the activity is kept as listener.
     */
    public ServiceDataTask(ProfileActivity activity, Call call, String extra) {
        this.mode = 3;
        this.listener = activity;
        this.state = call;
        this.extra = extra;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.mode) {
            case 0:
                String[] strArr = (String[]) objArr;
                MultipartBody.Builder newBuilder = new MultipartBody.Builder();
                newBuilder.setType(MultipartBody.FORM);
                newBuilder.addFormDataPart("", "");
                MultipartBody newBody = newBuilder.build();
                try {
                    // Mode 0 posts to Constant.URL_CATEGORY and appends each category to
                    // Constant.arrayList_category without clearing it.
                    JSONArray jsonArray = new JSONArray(JsonUtils.okhttpPost(Constant.URL_CATEGORY, newBody));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jSONObject = jsonArray.getJSONObject(i);
                        this.state = jSONObject.getString("id");
                        Constant.arrayList_category.add(new ItemCar((String) this.state, jSONObject.getString("title"), ""));
                    }
                    return "1";
                } catch (Exception unused) {
                    return "0";
                }
            case 1:
                String[] strArr2 = (String[]) objArr;
                MultipartBody.Builder newBuilder2 = new MultipartBody.Builder();
                newBuilder2.setType(MultipartBody.FORM);
                // The category id sent is always "0".
                newBuilder2.addFormDataPart("service_cat_id", "0");
                MultipartBody newBody2 = newBuilder2.build();
                try {
                    String okhttpPost = JsonUtils.okhttpPost(Constant.URL_PRODUCT_SERVICE_FAGH, newBody2);
                    JSONArray jsonArray2 = new JSONArray(okhttpPost);
                    for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                        JSONObject jSONObject2 = jsonArray2.getJSONObject(i2);
                        // Each row yields three ItemCar values with id "1": value1 goes to the
                        // size list, value2 to the fagh list and value3 to the pahna list.
                        // contains relies on ItemCar.equals, so duplicates are skipped only as far
                        // as equals judges them equal.
                        this.state = "1";
                        ItemCar itemCar = new ItemCar((String) this.state, jSONObject2.getString("value1"), "");
                        ItemCar itemCar2 = new ItemCar((String) this.state, jSONObject2.getString("value2"), "");
                        ItemCar itemCar3 = new ItemCar((String) this.state, jSONObject2.getString("value3"), "");
                        if (!Constant.arrayList_service_size.contains(itemCar)) {
                            Constant.arrayList_service_size.add(itemCar);
                        }
                        if (!Constant.arrayList_service_fagh.contains(itemCar2)) {
                            Constant.arrayList_service_fagh.add(itemCar2);
                        }
                        if (!Constant.arrayList_service_pahna.contains(itemCar3)) {
                            Constant.arrayList_service_pahna.add(itemCar3);
                        }
                    }
                    Methods.LogCat("pahna : " + Constant.arrayList_service_pahna.size());
                    Methods.LogCat("size : " + Constant.arrayList_service_size.size());
                    Methods.LogCat("fagh : " + Constant.arrayList_service_fagh.size());
                    return "1";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0";
                }
            case 2:
                String[] strArr3 = (String[]) objArr;
                String str = strArr3[0];
                MultipartBody.Builder newBuilder3 = new MultipartBody.Builder();
                newBuilder3.setType(MultipartBody.FORM);
                // Mode 2 expects [default_service_id]. Each returned category becomes an
                // ItemService carrying its id and title, with the remaining fields set to fixed
                // values.
                newBuilder3.addFormDataPart("default_service_id", str);
                MultipartBody newBody3 = newBuilder3.build();
                try {
                    String okhttpPost2 = JsonUtils.okhttpPost(Constant.URL_CAT_SERVICE, newBody3);
                    Log.d("Cat Srvice Car", okhttpPost2.toString());
                    JSONArray jsonArray3 = new JSONArray(okhttpPost2);
                    for (int i3 = 0; i3 < jsonArray3.length(); i3++) {
                        JSONObject jSONObject3 = jsonArray3.getJSONObject(i3);
                        this.state = jSONObject3.getString("id");
                        Constant.arrayList_service_cat.add(new ItemService((String) this.state, jSONObject3.getString("title"), "", "", "", 1, 0, "", "", "", "", 0, 0, null));
                    }
                    return "1";
                } catch (Exception unused2) {
                    return "0";
                }
            default:
                Void[] voidArr = (Void[]) objArr;
                ((Call) this.state).enqueue(new ResultCallbacks(this, 0));
                return null;
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                ((HomeResultCallback) this.listener).onResult(str, this.extra);
                super.onPostExecute(str);
                return;
            case 1:
                String str2 = (String) obj;
                ((CharckProductCardCallback) this.listener).onResult(str2, this.extra);
                super.onPostExecute(str2);
                return;
            case 2:
                String str3 = (String) obj;
                ((ResultCallback) this.listener).onResult(str3, this.extra);
                super.onPostExecute(str3);
                return;
            default:
                // Mode 3 has nothing to report here; the null result goes only to the superclass.
                super.onPostExecute(obj);
                return;
        }
    }

    @Override
    public void onPreExecute() {
        // Modes 0 to 2 call the listener's onStart before the background work; mode 3 calls
        // nothing.
        switch (this.mode) {
            case 0:
                ((HomeResultCallback) this.listener).onStart();
                super.onPreExecute();
                return;
            case 1:
                ((CharckProductCardCallback) this.listener).onStart();
                super.onPreExecute();
                return;
            case 2:
                ((ResultCallback) this.listener).onStart();
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
