/*
 * Posts three values to a product-service endpoint and turns the returned array into ItemService
 * objects appended to Constant.arrayList_service_product_fagh. It reports "1" or "0" to a listener
 * whose onStart and onResult run on the UI thread, so the listener must be set before execute. Two
 * inner try blocks let an item with missing nested data still be added, using "0" defaults. A
 * missing id or title stops the whole parse. The public fields hold only the current item and keep
 * the last one's values after a run.
 */
package app.task;

import android.os.AsyncTask;

import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.ui.CharckProductCardCallback;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MultipartBody;

public final class ProductAttributeTask extends AsyncTask<String, Void, String> {
    public CharckProductCardCallback listener;
    public String productId;
    public String title;
    public String price;
    public String companyName;
    public String description;
    public String tag;
    public String expireDate;
    public String codeId;

    public ProductAttributeTask() {

    }

    @Override
    public void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {
        // Needs at least three arguments, sent in order as value1, value2 and value3.
        final String value1 = strings[0];
        final String value2 = strings[1];
        final String value3 = strings[2];

        final MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("value1", value1)
                .addFormDataPart("value2", value2)
                .addFormDataPart("value3", value3)

                .build();

        try {
            String json_response = JsonUtils.okhttpPost(Constant.URL_PRODUCT_SERVICE_FAGH_FETCH, requestBody);
            JSONArray jsonArray = new JSONArray(json_response);
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject object = jsonArray.getJSONObject(i);
                productId = object.getString("id");
                title = object.getString("title");
                // Reset for every item so that an item lacking these keys does not inherit the
                // previous item's values.
                expireDate = codeId = companyName = null;
                String image;
                try {
                    // If productService is missing, image, description and price all become "0",
                    // and the expire date, code id and company name stay null.
                    final JSONObject objectProduct = object.getJSONObject("productService");
                    image = Constant.SERVER_IMAGE + objectProduct.getString("image");
                    // If description or price is missing, only those two are reset to "0".
                    // expire_date, code_id and company_name come from the outer object, not from
                    // productService, and stay null for an item without them.
                    try {
                        // Keys are read in order, so a late failure still resets the earlier ones.
                        // Example: productService has description and price but the outer object
                        // lacks code_id. Then expireDate keeps the value just read, codeId and
                        // companyName stay null, and the catch still sets description and price to
                        // "0".
                        description = objectProduct.getString("description");
                        price = objectProduct.getString("price");
                        expireDate = object.getString("expire_date");
                        codeId = object.getString("code_id");
                        companyName = object.getString("company_name");
                    } catch (final Exception e) {
                        description = "0";
                        price = "0";

                    }
                } catch (final Exception e) {
                    image = "0";
                    description = "0";
                    price = "0";

                }
                // price fills both price slots. The fixed 1, 0, 0, 0 are the same for every item,
                // and null sits where ServiceProductTask passes its list of extra image URLs.
                final ItemService itemService = new ItemService(productId, title, image, description, price, 1, 0, price, codeId, companyName, expireDate, 0, 0, null);
                Constant.arrayList_service_product_fagh.add(itemService);
            }

            return "1";
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // Reached when the outer array or an id or title cannot be read. Items appended before the
        // failure remain in the shared list.
        return "0";

    }

    @Override
    public void onPostExecute(final String s) {
        listener.onResult(s, tag);
        super.onPostExecute(s);
    }
}
