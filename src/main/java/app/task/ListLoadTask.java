/*
 * Downloads one of four lists chosen by kind, parses the reply as a JSON array and appends one
 * item per element to a static list held in Constant, returning "1" when every element parsed and
 * "0" otherwise. Kind 0 fills the backup list, 1 the brand list, 2 the guide list and any other
 * value the question list. onPreExecute and onPostExecute run on the main thread around the
 * worker-thread request and cast listener by kind: kinds 0 and others need ResultCallbacks, 1
 * IdleListener and 2 MainActivityCallback.
 */
package app.task;

import android.os.AsyncTask;
import android.util.Log;

import app.list.IdleListener;

import com.telvovio.telvovio_user.items.ItemBackupList;
import com.telvovio.telvovio_user.items.ItemBrand;
import com.telvovio.telvovio_user.items.ItemQuestion;
import com.telvovio.telvovio_user.ui.MainActivityCallback;
import com.telvovio.telvovio_user.ui.ResultCallbacks;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;

import callback.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MultipartBody;

public final class ListLoadTask extends AsyncTask {

    // Selects which list this task loads
    public final int kind;

    /**
     * Scratch fields overwritten for every parsed element, so after a run they hold the last
     * element's values; kind 1 is the only branch that writes label.
     */
    public String itemId;
    public String title;
    public String label;
    public ResultCallback listener;

    /**
     * kind is fixed here; 0, 1 and 2 pick their own branches, and any other value takes the
     * default branch in doInBackground and in both listener casts.
     */
    public ListLoadTask(int i) {
        this.kind = i;
    }

    @Override
    public final Object doInBackground(Object[] objectArr) {
        String str = "1";
        switch (this.kind) {
            case 0:
                objectArr = (String[]) objectArr;
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // MultipartBody.Builder.build() throws IllegalStateException when there are no
                // parts, so this single empty-named, empty part lets the request be built; the
                // server gets no real parameters.
                builder.addFormDataPart("", "");

                MultipartBody requestBody = builder.build();
                // Stays "0" unless the whole array parses; a throw at element i leaves elements 0
                // to i-1 already appended to the shared list.
                String str2 = "0";
                try {
                    String responseCode0 = JsonUtils.okhttpPost(Constant.URL_QUESTION, requestBody);
                    Log.d("BackupList json :", responseCode0.toString());
                    // The reply must be a top-level JSON array; an object or plain error text
                    // throws here and the result stays "0".
                    JSONArray jsonArray0 = new JSONArray(responseCode0);
                    for (int i = 0; i < jsonArray0.length(); i++) {
                        JSONObject jsonObject0 = jsonArray0.getJSONObject(i);
                        this.itemId = jsonObject0.getString("id");
                        this.title = jsonObject0.getString("title");
                        String mobile = jsonObject0.getString("mobile");

                        ItemBackupList itemBackupList = new ItemBackupList(this.itemId, this.title, mobile, "");

                        // Appends to a static list without clearing it first, so two runs of kind
                        // 0 add each entry twice.
                        Constant.arrayList_backupList.add(itemBackupList);
                    }
                    str2 = str;
                } catch (Exception e0) {

                }
                return str2;
            case 1:
                objectArr = (String[]) objectArr;
                MultipartBody.Builder builder1 = new MultipartBody.Builder();
                builder1.setType(MultipartBody.FORM);
                builder1.addFormDataPart("", "");
                MultipartBody requestBody1 = builder1.build();

                str2 = "0";
                try {
                    String responseCode1 = JsonUtils.okhttpPost(Constant.URL_BRAND, requestBody1);
                    Log.d("Brand json :", responseCode1.toString());
                    JSONArray jsonArray1 = new JSONArray(responseCode1);
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                        this.itemId = jsonObject1.getString("id");
                        // Both names are kept: title goes into label and title_en into title, and
                        // ItemBrand receives them in that order followed by img.
                        this.label = jsonObject1.getString("title");
                        this.title = jsonObject1.getString("title_en");
                        String img = jsonObject1.getString("img");

                        Constant.arrayList_brand.add(new ItemBrand(this.itemId, this.label, this.title, img));
                    }
                    str2 = str;
                } catch (Exception e1) {

                }
                return str2;
            case 2:
                objectArr = (String[]) objectArr;
                MultipartBody.Builder builder2 = new MultipartBody.Builder();
                builder2.setType(MultipartBody.FORM);
                builder2.addFormDataPart("", "");
                MultipartBody requestBody2 = builder2.build();

                str2 = "0";
                try {
                    // Same flow as kind 0, but each element becomes an ItemQuestion built from id,
                    // title and description and goes into the guide list.
                    String responseCode2 = JsonUtils.okhttpPost(Constant.URL_GUID, requestBody2);
                    Log.d("Guid json :", responseCode2.toString());
                    JSONArray jsonArray2 = new JSONArray(responseCode2);
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject2 = jsonArray2.getJSONObject(i);
                        this.itemId = jsonObject2.getString("id");
                        this.title = jsonObject2.getString("title");
                        String description2 = jsonObject2.getString("description");

                        Constant.arrayList_guid.add(new ItemQuestion(this.itemId, this.title, description2));

                    }
                    str2 = str;
                } catch (Exception e1) {

                }
                return str2;
            default:
                objectArr = (String[]) objectArr;
                MultipartBody.Builder builder3 = new MultipartBody.Builder();
                builder3.setType(MultipartBody.FORM);
                builder3.addFormDataPart("", "");
                MultipartBody requestBody3 = builder3.build();

                str2 = "0";
                try {
                    // Any kind other than 0, 1 or 2 lands here and fills the question list from
                    // the same URL that kind 0 uses.
                    String responseCode3 = JsonUtils.okhttpPost(Constant.URL_QUESTION, requestBody3);
                    Log.d("Question json :", responseCode3.toString());
                    JSONArray jsonArray3 = new JSONArray(responseCode3);
                    for (int i = 0; i < jsonArray3.length(); i++) {
                        JSONObject jsonObject3 = jsonArray3.getJSONObject(i);
                        this.itemId = jsonObject3.getString("id");
                        this.title = jsonObject3.getString("title");
                        String description3 = jsonObject3.getString("description");

                        Constant.arrayList_question.add(new ItemQuestion(this.itemId, this.title, description3));
                    }
                    str2 = str;
                } catch (Exception e2) {
                }
                return str2;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Kinds 0, 2 and others pass the "1"/"0" status along with label, which this class never
        // sets for those kinds, so it is null unless a caller stored one. Kind 1 delivers nothing
        // and only null-checks listener via getClass().
        int i = this.kind;
        if (i == 0) {
            String result0 = (String) obj;
            ((ResultCallbacks) this.listener).onResult(result0, this.label);
            super.onPostExecute(result0);
        } else if (i == 1) {
            String result1 = (String) obj;
            ((IdleListener) this.listener).getClass();
            super.onPostExecute(result1);
        } else if (i == 2) {
            String result2 = (String) obj;
            ((MainActivityCallback) this.listener).onResult(result2, this.label);
            super.onPostExecute(result2);
        } else {
            String result3 = (String) obj;
            ((ResultCallbacks) this.listener).onResult(result3, this.label);
            super.onPostExecute(result3);
        }
    }

    @Override
    public final void onPreExecute() {
        // Each branch casts listener to the type its kind needs, so a mismatched listener throws
        // ClassCastException before any request is sent.
        int i = this.kind;
        if (i == 0) {
            ((ResultCallbacks) this.listener).onStart();
            super.onPreExecute();
        } else if (i == 1) {
            ((IdleListener) this.listener).onStart();
            super.onPreExecute();
        } else if (i == 2) {
            ((MainActivityCallback) this.listener).onStart();
            super.onPreExecute();
        } else {
            ((ResultCallbacks) this.listener).onStart();
            super.onPreExecute();
        }
    }
}
