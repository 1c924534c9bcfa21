/*
 * Loads wallet transactions with a POST and turns each array element into an ItemWallet appended
 * to Constant.arrayList_wallet. It reports to a WalletPaymentCallback through both the return
 * value and the status field: "1" after a full parse, "0" after any exception. The listener must
 * be set before execute because both UI-thread callbacks use it.
 */
package app.task;

import android.os.AsyncTask;

import com.telvovio.telvovio_user.items.ItemWallet;
import com.telvovio.telvovio_user.ui.WalletPaymentCallback;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MultipartBody;

public final class WalletListTask extends AsyncTask<String, Void, String> {
    public WalletPaymentCallback listener;
    public String walletId;
    public String amount;
    public String createdAt;
    public int afterAmount;
    public String status;
    public WalletListTask() {

    }
    @Override
    public void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }
    @Override
    public String doInBackground(String... strings) {

        // OkHttp's MultipartBody.Builder refuses to build with no parts, so one placeholder part
        // is added.
        final MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("","")
                .build();

        try {
            String json_response = JsonUtils.okhttpPost(Constant.URL_WALLET_LIST, requestBody);
            JSONArray jsonArray = new JSONArray(json_response);
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject object = jsonArray.getJSONObject(i);
                walletId = object.getString("id");
                amount = object.getString("amount");
                createdAt = object.getString("created_at");
                String description = object.getString("description");
                // after_amount and type are read with getInt, so a value that is not numeric stops
                // the whole parse. Items appended before that point stay in the list.
                afterAmount = object.getInt("after_amount");
                int type = object.getInt("type");
                final ItemWallet itemWallet = new ItemWallet(walletId, amount, createdAt, afterAmount, type);
                Constant.arrayList_wallet.add(itemWallet);
            }

            status = "1";
            return "1";

        } catch (final Exception e) {
            status = "0";
        }
        return "0";

    }

    @Override
    public void onPostExecute(final String s) {
        // s and status always hold the same value here, because every path in doInBackground sets
        // them together.
        listener.onResult(s, status);
        super.onPostExecute(s);
    }

}
