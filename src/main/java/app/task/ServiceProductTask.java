/*
 * Loads service products from one endpoint in one of two modes, appends each parsed ItemService to
 * the shared Constant.arrayList_service_product, and reports "1" or "0" to its listener. The
 * one-argument constructor selects mode 0, a two-field listing. The no-argument constructor
 * selects mode 1, a five-field search that also logs the response. Both modes parse the same item
 * shape, including a nested ServiceImages array turned into full image URLs. In mode 1 the
 * listener field must be assigned afterwards. That object must also implement
 * MainActivityCallback, because the callbacks cast it.
 */
package app.task;

import android.os.AsyncTask;

import callback.ResultCallback;

import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.ui.MainActivityCallback;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MultipartBody;

public final class ServiceProductTask extends AsyncTask<String, Void, String> {
    // 0: list by service and category, 1: search with title, car and brand filters
    public final int mode;
    public ResultCallback listener;
    /**
     * Each parsed item overwrites these fields, so after a run they hold the last item's values.
     */
    public String productId;
    public String title;
    public String price;
    public String description;
    public String tag;

    /**
     * Leaves listener and tag null. tag reaches onResult as null unless the caller sets it.
     */
    public ServiceProductTask() {
        mode = 1;
    }

    public ServiceProductTask(final ResultCallback listener) {
        mode = 0;
        tag = "";
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        // mode is final and only ever set to 0 or 1, so exactly one branch runs.
        switch (mode) {
            case 0:
                listener.onStart();
                super.onPreExecute();
                break;
            case 1:
                ((MainActivityCallback) listener).onStart();
                super.onPreExecute();
                break;
        }
    }

    @Override
    public String doInBackground(String... strings) {
        switch (mode) {
            case 0:
                // Mode 0 needs at least two arguments: default service id, then service category
                // id.
                final String default_service_id = strings[0];
                final String service_cat_id = strings[1];

                final MultipartBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("default_service_id", default_service_id)
                        .addFormDataPart("service_cat_id", service_cat_id)
                        .build();

                try {
                    // Both modes post to this same URL and differ only in the form fields they
                    // send.
                    String json_response = JsonUtils.okhttpPost(Constant.URL_PRODUCT_SERVICE, requestBody);
                    JSONArray jsonArray = new JSONArray(json_response);
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        final JSONObject object = jsonArray.getJSONObject(i);
                        productId = object.getString("id");
                        title = object.getString("title");
                        // Each image path is prefixed with Constant.SERVER_IMAGE, here and for
                        // every ServiceImages entry.
                        String img = Constant.SERVER_IMAGE + object.getString("image");
                        price = object.getString("price");
                        description = object.getString("description");
                        String dateExpire = object.getString("expire_date");
                        String ido = object.getString("code_id");
                        String companyName = object.getString("company_name");
                        // These two ids must be JSON integers or numeric strings. getInt throws on
                        // anything else, which ends the whole parse with "0".
                        int defaultServiceId = object.getInt("default_service_id");
                        int serviceCatId = object.getInt("service_cat_id");
                        // Every item must carry a ServiceImages array, even an empty one. If the
                        // key is missing, the parse stops and earlier items stay in the list.
                        JSONArray jsonArraySub = object.getJSONArray("ServiceImages");
                        final ArrayList<String> stringsSub = new ArrayList<>();
                        for (int o = 0; o < jsonArraySub.length(); ++o) {
                            final JSONObject objectSub = jsonArraySub.getJSONObject(o);
                            String urlSubImg = Constant.SERVER_IMAGE + objectSub.getString("url");
                            stringsSub.add(urlSubImg);
                        }
                        // price is passed twice, and the 1 and 0 after it are fixed for every
                        // item.
                        final ItemService itemService = new ItemService(productId, title, img, description, price, 1, 0, price, ido, companyName, dateExpire, defaultServiceId, serviceCatId, stringsSub);
                        Constant.arrayList_service_product.add(itemService);
                    }
                    return "1";
                } catch (final Exception e) {
                }

                // Reached when parsing fails. Items appended before the failure remain in the
                // shared list.
                return "0";
            case 1:
                // Mode 1 needs at least five arguments: service id, category id, title, the
                // for_my_car value and brand id.
                final String default_service_id2 = strings[0];
                final String service_cat_id2 = strings[1];
                final String title2 = strings[2];
                final String forMyCar = strings[3];
                final String brandId = strings[4];

                final MultipartBody requestBody2 = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("default_service_id", default_service_id2)
                        .addFormDataPart("service_cat_id", service_cat_id2)
                        .addFormDataPart("title", title2)
                        .addFormDataPart("for_my_car", forMyCar)
                        .addFormDataPart("brand_id", brandId)

                        .build();

                try {
                    String json_response = JsonUtils.okhttpPost(Constant.URL_PRODUCT_SERVICE, requestBody2);
                    // If the call returns null, toString throws here and the catch leads to "0".
                    Methods.LogCat("Product Search :" + json_response.toString());
                    JSONArray jsonArray = new JSONArray(json_response);
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        final JSONObject object = jsonArray.getJSONObject(i);
                        productId = object.getString("id");
                        title = object.getString("title");
                        String img = Constant.SERVER_IMAGE + object.getString("image");
                        price = object.getString("price");
                        description = object.getString("description");
                        String dateExpire = object.getString("expire_date");
                        String ido = object.getString("code_id");
                        String companyName = object.getString("company_name");
                        int defaultServiceId = object.getInt("default_service_id");
                        int serviceCatId = object.getInt("service_cat_id");
                        JSONArray jsonArraySub = object.getJSONArray("ServiceImages");
                        final ArrayList<String> stringsSub = new ArrayList<>();
                        for (int o = 0; o < jsonArraySub.length(); ++o) {
                            final JSONObject objectSub = jsonArraySub.getJSONObject(o);
                            String urlSubImg = Constant.SERVER_IMAGE + objectSub.getString("url");
                            stringsSub.add(urlSubImg);
                        }
                        final ItemService itemService = new ItemService(productId, title, img, description, price, 1, 0, price, ido, companyName, dateExpire, defaultServiceId, serviceCatId, stringsSub);
                        // Search results go into the same shared list as mode 0, so a listing and
                        // a search run one after the other both add to it.
                        Constant.arrayList_service_product.add(itemService);
                    }
                    return "1";
                } catch (final Exception e) {
                }

                return "0";
        }
        // Java needs a return after a switch that has no default. Both cases return before
        // reaching it.
        return "0";
    }

    @Override
    public void onPostExecute(final String s) {
        switch (mode) {
            case 0:
                listener.onResult(s, tag);
                super.onPostExecute(s);
                break;
            case 1:
                ((MainActivityCallback) listener).onResult(s, tag);
                super.onPostExecute(s);
                break;
        }
    }
}
