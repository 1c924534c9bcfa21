/*
 * Performs one of several server calls on a worker thread: address lookup, code login, code check,
 * distance lookup, payment, rating, profile fetch, transaction list, comment posting and wallet
 * top-up. Parsed data is written into static fields of Constant (user, token, address item,
 * profile item, transaction list, entries of the service factor list) and into the public result
 * field. After that onPostExecute hands the listener a status plus result on the main thread.
 * Callers must supply a String[] whose layout matches the kind, as each branch reads fixed
 * indexes.
 */
package app.task;

import android.os.AsyncTask;
import android.util.Log;

import app.list.ResultListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvovio.telvovio_user.items.ItemAddressNeshan;
import com.telvovio.telvovio_user.items.ItemCar;
import com.telvovio.telvovio_user.items.ItemComment;
import com.telvovio.telvovio_user.items.ItemProfileService;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.items.ItemTransaction;
import com.telvovio.telvovio_user.items.ItemUser;
import com.telvovio.telvovio_user.ui.CodeActivityCallback;
import com.telvovio.telvovio_user.ui.MapResultListener;
import com.telvovio.telvovio_user.ui.ResultCallbacks;
import com.telvovio.telvovio_user.ui.WalletPaymentCallback;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.JsonUtils;
import com.telvovio.telvovio_user.utils.Methods;

import app.wrapper.TaggedWrapper;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MultipartBody;

/**
 * One task type for several requests: kind picks the request in doInBackground and the listener
 * cast in onPreExecute and onPostExecute, so listener must match kind or a ClassCastException
 * follows. Kinds 0, 2, 3 and 8 need MapResultListener, 1 CodeActivityCallback, 4 and 5
 * ResultListener, 6 TaggedWrapper, 7 ResultCallbacks, and any other value WalletPaymentCallback. Kinds 0 and 3 return a Boolean;
 * every other kind returns "1" or "0".
 */
public final class RequestTask extends AsyncTask {

    // Selects which request this task performs
    public final int kind;
    /**
     * Second value handed to the listener. Kinds 0 and 3 store the raw reply here, kind 2 the
     * reply's value field, kind 4 with type dargah and the default kind a url, and kind 6 its own
     * "1"/"0" status. Other kinds leave it unchanged, which is null on a fresh task.
     */
    public String result;
    public ResultCallback listener;

    public RequestTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object doInBackground(Object[] objectArr) {
        // str and str2 are the "1" success and "0" failure codes returned by every kind that
        // returns a String.
        String str = "1";
        String str2 = "0";
        Object doInBackground;
        switch (this.kind) {
            case 0:
                String[] strArr = (String[]) objectArr;
                // strArr[0] is the latitude and strArr[1] the longitude, appended as given; for
                // example 35.7 and 51.4 produce "lat=35.7&lng=51.4".
                this.result = JsonUtils.okhttpGETNeshan(Constant.URL_GET_ADDRESS_NESHAN + "lat=" + strArr[0] + "&lng=" + strArr[1]);
                Methods.LogCat("Address Neshan : " + this.result);
                // TRUE means only that the reply parsed and had a status. With a status other than
                // OK nothing is stored and TRUE is still returned, so the shared address item
                // keeps its earlier value.
                doInBackground = Boolean.FALSE;
                try {
                    JSONObject jSONObject = new JSONObject(this.result);
                    String string = jSONObject.getString("status");

                    if (string.equals("OK")) {
                        String formatted_address = jSONObject.getString("formatted_address");
                        String route_name = jSONObject.getString("route_name");
                        String neighbourhood = jSONObject.getString("neighbourhood");
                        String city = jSONObject.getString("city");
                        String state = jSONObject.getString("state");
                        String place = jSONObject.getString("place");
                        String municipality_zone = jSONObject.getString("municipality_zone");
                        String district = jSONObject.getString("district");
                        // All eight fields must be present; a missing one throws before the shared
                        // address item is replaced, and the result stays FALSE.
                        Constant.itemAddressNeshan = new ItemAddressNeshan(formatted_address, route_name, neighbourhood, city, state, place, municipality_zone, district);
                    }

                    doInBackground = Boolean.TRUE;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return doInBackground;

            case 1:
                strArr = (String[]) objectArr;
                // strArr[0] is the full URL to post to, strArr[1] the mobile number and strArr[2]
                // the code, sent as the form fields mobile and code.
                final String str3 = strArr[0];
                final String str4 = strArr[1];
                final String str5 = strArr[2];
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("mobile", str4);
                builder.addFormDataPart("code", str5);
                MultipartBody requestBody = builder.build();

                doInBackground = str2;
                try {
                    String responseCode = JsonUtils.okhttpPost(str3, requestBody);
                    JSONObject jSONObject2 = new JSONObject(responseCode);
                    // Only status_code 200 counts as success; a missing key throws into the catch
                    // and gives "0".
                    if (jSONObject2.getInt("status_code") == 200) {
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("user");
                        String token = jSONObject2.getString("token");
                        // The reply and the token are stored before ItemUser is built. If a user
                        // field is missing, Constant.jsonUser and Constant.token are already
                        // updated while Constant.itemUser keeps its old value and "0" is returned.
                        Constant.jsonUser = jSONObject2;
                        Constant.token = token;

                        // The avatar gets the SERVER_IMAGE prefix to form a full URL; the 17th
                        // argument is null and the 18th is fixed at "0".
                        ItemUser itemUser = new ItemUser(jSONObject3.getString("id"), jSONObject3.getString("firstname"), token, jSONObject3.getString("lastname"), jSONObject3.getString("mobile"),
                                jSONObject3.getString("address"), jSONObject3.getString("lat"), jSONObject3.getString("lng"), Constant.SERVER_IMAGE + jSONObject3.getString("avatar"),
                                jSONObject3.getString("national_id"), jSONObject3.getString("married"), jSONObject3.getString("birthday"), jSONObject3.getString("established_year"),
                                jSONObject3.getString("active"), jSONObject3.getString("province_id"),
                                jSONObject3.getString("region_id"), null, "0", jSONObject3.getString("referral_code"));

                        Constant.itemUser = itemUser;

                        Log.d("ItemUserToken", "token received");

                        doInBackground = str;
                    } else {
                        Methods.LogCat("Error Code Send");
                    }
                } catch (Exception e2) {
                    Methods.LogCat("Error Cache");
                }

                return doInBackground;
            case 2:
                strArr = (String[]) objectArr;
                final String str6 = strArr[0];
                builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("code", str6);
                MultipartBody requestBody2 = builder.build();
                doInBackground = str2;
                try {
                    // On any failure result becomes "0", so the listener receives "0" twice; on
                    // success it receives "1" and the reply's value field as a string.
                    String responseCode2 = JsonUtils.okhttpPost(Constant.URL_COPEN_CHECK, requestBody2);
                    Log.d("Copen Result", responseCode2.toString());
                    JSONObject jSONObject2 = new JSONObject(responseCode2);
                    this.result = jSONObject2.getString("value");
                    doInBackground = str;
                } catch (Exception e) {
                    this.result = str2;
                }

                return doInBackground;

            case 3:
                strArr = (String[]) objectArr;
                final String str7 = strArr[0];
                final String str8 = strArr[1];
                final String str9 = strArr[2];
                final String str10 = strArr[3];
                final String str11 = strArr[4];

                // Args are origin lat, origin lng, destination lat, destination lng and a list
                // index; for example 35.7, 51.4, 35.8, 51.5 give
                // "origins=35.7,51.4&destinations=35.8,51.5".
                this.result = JsonUtils.okhttpGETNeshan(Constant.URL_GET_KILOM_NESHAN + "origins=" + str7 + "," + str8 + "&destinations=" + str9 + "," + str10);
                Methods.LogCat("Kilometr Neshan : " + this.result);
                doInBackground = Boolean.FALSE;
                try {
                    JSONObject jSONObject3 = new JSONObject(this.result);
                    // status is read only so that a reply without it throws; its value is not
                    // checked.
                    jSONObject3.getString("status");
                    // Only the first element of the first row is used, which matches the single
                    // origin and single destination sent.
                    JSONObject jSONObject4 = jSONObject3.getJSONArray("rows").getJSONObject(0).getJSONArray("elements").getJSONObject(0);
                    String text = jSONObject4.getJSONObject("duration").getString("text");
                    jSONObject4 = jSONObject4.getJSONObject("distance");
                    String text2 = jSONObject4.getString("text");
                    // strArr[4] is parsed as an index into the shared service factor list. A
                    // non-number or out-of-range index throws here, leaving that entry unchanged
                    // and the result FALSE. If it throws between the two writes, time is set but
                    // kilom is not.
                    Constant.arrayList_service_factor_list.get(Integer.parseInt(str11)).time = text;
                    Constant.arrayList_service_factor_list.get(Integer.parseInt(str11)).kilom = text2;

                    doInBackground = Boolean.TRUE;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return doInBackground;

            case 4:
                strArr = (String[]) objectArr;
                final String str12 = strArr[0];
                final String str13 = strArr[1];
                String str14 = strArr[2];
                MultipartBody.Builder builder2 = new MultipartBody.Builder();
                builder2.setType(MultipartBody.FORM);
                builder2.addFormDataPart("id", str12);
                builder2.addFormDataPart("code", str13);
                builder2.addFormDataPart("type", str14);

                MultipartBody requestBody3 = builder2.build();

                doInBackground = str2;
                try {
                    String responseCode4 = JsonUtils.okhttpPost(Constant.URL_PAY_SERVICE, requestBody3);
                    Methods.LogCat("Payment url : " + responseCode4.toString());
                    JSONObject jSONObject6 = new JSONObject(responseCode4);
                    // The dargah check ignores case, and that type succeeds whenever a url field
                    // is present. Any other type succeeds only when status_code reads "200".
                    if (str14.equalsIgnoreCase("dargah")) {
                        this.result = jSONObject6.getString("url");
                    } else if (!jSONObject6.getString("status_code").equals("200")) {
                        // Returns "0" at once, skipping the success assignment below.
                        return doInBackground;
                    }
                    doInBackground = str;
                } catch (Exception e5) {
                }

                return doInBackground;
            case 5:
                strArr = (String[]) objectArr;
                final String str15 = strArr[0];
                final String str16 = strArr[1];

                MultipartBody.Builder builder3 = new MultipartBody.Builder();
                builder3.setType(MultipartBody.FORM);
                builder3.addFormDataPart("id", str15);
                builder3.addFormDataPart("rate", str16);
                MultipartBody requestBody4 = builder3.build();


                doInBackground = str2;
                try {
                    // Success means only that the post did not throw; the reply body is logged but
                    // not checked.
                    String responseCode5 = JsonUtils.okhttpPost(Constant.URL_BRAND_CAR, requestBody4);
                    Methods.LogCat("rate : " + responseCode5);
                    doInBackground = str;
                } catch (Exception e6) {
                }

                return doInBackground;

            case 6:
                // Index 0 is the profile id. This branch returns the result field, which both
                // paths below assign.
                final String str17 = ((String[]) objectArr)[0];

                MultipartBody.Builder builder4 = new MultipartBody.Builder();
                builder4.setType(MultipartBody.FORM);
                builder4.addFormDataPart("id", str17);
                MultipartBody requestBody5 = builder4.build();

                try {
                    String responseCode6 = JsonUtils.okhttpPost(Constant.URL_PROFILE_VIEW, requestBody5);
                    Log.d("Json Service", responseCode6.toString());
                    JSONObject jSONObject7 = new JSONObject(responseCode6);
                    JSONArray jSONArray0 = jSONObject7.getJSONArray("UserProfileFile");
                    ArrayList<ItemCar> arrayList0 = new ArrayList<>();
                    for (int i = 0; i < jSONArray0.length(); i++) {
                        JSONObject jsonObject = jSONArray0.getJSONObject(i);
                        String id_item = jsonObject.getString("id");
                        // file_url is made into a full URL by prefixing SERVER_IMAGE.
                        String url = Constant.SERVER_IMAGE + jsonObject.getString("file_url");
                        String title = jsonObject.getString("title");
                        arrayList0.add(new ItemCar(id_item, title, url));
                    }
                    JSONArray jSONArray1 = jSONObject7.getJSONArray("ssdp");
                    ArrayList<ItemService> arrayListVez = new ArrayList<>();
                    ArrayList<ItemService> arrayListLMP12 = new ArrayList<>();
                    ArrayList<ItemService> arrayListNemayeshi = new ArrayList<>();
                    ArrayList<ItemService> arrayListWin = new ArrayList<>();
                    for (int i = 0; i < jSONArray1.length(); i++) {
                        int default_service_id = jSONArray1.getJSONObject(i).getInt("default_service_id");
                        // Each ItemService carries only its id as a string, so 3 becomes "3", and
                        // every other slot is blank, zero or null. Ids 1 to 4 go to four separate
                        // lists and any other id is dropped.
                        ItemService item = new ItemService(default_service_id + "", "", "", "", "", 0, 0, "", "", "", "", 0, 0, null);
                        if (default_service_id == 1)
                            arrayListVez.add(item);
                        else if (default_service_id == 2)
                            arrayListLMP12.add(item);
                        else if (default_service_id == 3)
                            arrayListNemayeshi.add(item);
                        else if (default_service_id == 4)
                            arrayListWin.add(item);
                    }
                    JSONArray jSONArray2 = jSONObject7.getJSONArray("polls");
                    ArrayList<ItemComment> arrayListComment = new ArrayList<>();
                    for (int i = 0; i < jSONArray2.length(); i++) {
                        JSONObject jsonObject2 = jSONArray2.getJSONObject(i);
                        String d_id = jsonObject2.getString("id");
                        String desc = jsonObject2.getString("description");
                        String created_at = jsonObject2.getString("created_at");
                        JSONObject jsonObject3 = jsonObject2.getJSONObject("user");
                        String name = "";
                        String img = "";
                        String star = "";
                        // A missing field leaves it and every later field empty
                        try {
                            // name joins the two parts with one space, so firstname A and lastname
                            // B give "A B".
                            name = jsonObject3.getString("firstname") + " " + jsonObject3.getString("lastname");
                            img = Constant.SERVER_IMAGE + jsonObject3.getString("avatar");
                            star = (jsonObject3.getString("star"));
                        } catch (Exception ex) {
                        }
                        arrayListComment.add(new ItemComment(d_id, name, img, desc, star, created_at));
                    }


                    // The lists built above are passed in and seven slots are fixed at "0". A
                    // missing top-level field such as name or star throws, sets result to "0" and
                    // leaves Constant.itemService unchanged.
                    ItemProfileService itemProfile = new ItemProfileService(jSONObject7.getString("id"),
                            jSONObject7.getString("firstname"),
                            "0",
                            jSONObject7.getString("lastname"),
                            jSONObject7.getString("mobile"),
                            jSONObject7.getString("address"),
                            jSONObject7.getString("lat"),
                            jSONObject7.getString("lng"),
                            Constant.SERVER_IMAGE + jSONObject7.getString("avatar"),
                            jSONObject7.getString("national_id"),
                            jSONObject7.getString("married"),
                            jSONObject7.getString("birthday"),
                            jSONObject7.getString("established_year"),
                            jSONObject7.getString("active"),
                            jSONObject7.getString("province_id"),
                            jSONObject7.getString("region_id"), "0", "0", "0", "0", "0", "0", "0", arrayListComment, arrayList0, jSONObject7.getString("name"), jSONObject7.getString("star"), arrayListVez, arrayListLMP12, arrayListNemayeshi, arrayListWin);
                    Constant.itemService = itemProfile;
                    // This is the field, so the listener later gets the same "1" or "0" as both
                    // arguments.
                    result = str;
                } catch (final Exception e6) {
                    e6.printStackTrace();
                    result = str2;
                }
                return result;

            case 7:
                strArr = (String[]) objectArr;
                MultipartBody.Builder builder5 = new MultipartBody.Builder();
                builder5.setType(MultipartBody.FORM);
                builder5.addFormDataPart("", "");
                MultipartBody requestBody10 = builder5.build();

                // Starts at "1" and drops to "0" only if the post or the Gson parse throws; on
                // failure the shared transaction list keeps its previous value.
                doInBackground = str;
                try {
                    String responseCode10 = JsonUtils.okhttpPost(Constant.URL_TRANSACTION, requestBody10);
                    new Gson();
                    Methods.LogCat("Facor Transaction : " + responseCode10);

                    // Gson maps the reply, which must be a JSON array, into an ArrayList of
                    // ItemTransaction. It uses a TypeToken built at runtime because the generic
                    // element type is not otherwise available.
                    Constant.arrayList_transaction = new Gson().fromJson(responseCode10, TypeToken.getParameterized(ArrayList.class, ItemTransaction.class).getType());
                } catch (final Exception e6) {
                    Methods.LogCat("catch transaction: " + Log.getStackTraceString(e6));
                    doInBackground = str2;
                }

                return doInBackground;
            case 8:
                strArr = (String[]) objectArr;
                final String str18 = strArr[0];
                final String str19 = strArr[1];
                final String str20 = strArr[2];
                MultipartBody.Builder builder6 = new MultipartBody.Builder();
                builder6.setType(MultipartBody.FORM);
                builder6.addFormDataPart("star_quality", str18);
                builder6.addFormDataPart("factor_id", str19);
                builder6.addFormDataPart("description", str20);
                // The caller supplies the quality star, factor id and description; the speed and
                // behavior stars are always sent as "1".
                builder6.addFormDataPart("star_speed", "1");
                builder6.addFormDataPart("star_behavior", "1");
                MultipartBody requestBody12 = builder6.build();

                // Success means only that the post did not throw; the reply is logged and not
                // checked.
                doInBackground = str;
                try {
                    String responseCode10 = JsonUtils.okhttpPost(Constant.URL_POOL_MAKER, requestBody12);
                    Log.d("Pool Result", responseCode10.toString());
                } catch (final Exception e4) {
                    doInBackground = str2;
                }
                return doInBackground;

            default:
                strArr = (String[]) objectArr;
                final String str21 = strArr[0];
                MultipartBody.Builder builder7 = new MultipartBody.Builder();
                builder7.setType(MultipartBody.FORM);
                builder7.addFormDataPart("price", str21);
                MultipartBody requestBody14 = builder7.build();
                doInBackground = str2;
                try {
                    // The price is posted and the reply's url field goes to result; a reply
                    // without url gives "0".
                    final String responseCode12 = JsonUtils.okhttpPost(Constant.URL_WALLET_ADD, requestBody14);
                    Log.d("Payment url : ", responseCode12.toString());
                    final JSONObject jSONObject3 = new JSONObject(responseCode12);
                    this.result = jSONObject3.getString("url");

                    doInBackground = str;
                } catch (final Exception e4) {
                    doInBackground = str2;
                }
                return doInBackground;
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        // Kinds 0 and 3 deliver "true" or "false" from String.valueOf with an empty second value.
        // Every other kind, kind 1 included, delivers the "1"/"0" status together with the result
        // field.
        int i = this.kind;
        if (i == 0) {
            Boolean found = (Boolean) object;
            ((MapResultListener) this.listener).onResult(String.valueOf(found), "");
            super.onPostExecute(found);
        } else if (i != 1) {
            if (i == 3) {
                Boolean found = (Boolean) object;
                ((MapResultListener) this.listener).onResult(String.valueOf(found), "");
                super.onPostExecute(found);
                return;
            }
            // This local shadows the field; this.result in the calls below still reads the field.
            String result = (String) object;
            if (i == 2) {
                object = (MapResultListener) this.listener;
                ((MapResultListener) object).onResult(result, this.result);
                super.onPostExecute(result);
            } else if (i == 4) {
                object = (ResultListener) this.listener;
                ((ResultListener) object).onResult(result, this.result);
                super.onPostExecute(result);
            } else if (i == 5) {
                object = (ResultListener) this.listener;
                ((ResultListener) object).onResult(result, this.result);
                super.onPostExecute(result);
            } else if (i == 6) {
                object = (TaggedWrapper) this.listener;
                ((TaggedWrapper) object).onResult(result, this.result);
                super.onPostExecute(result);
            } else if (i == 7) {
                object = (ResultCallbacks) this.listener;
                ((ResultCallbacks) object).onResult(result, this.result);
                super.onPostExecute(result);
            } else if (i == 8) {
                object = (MapResultListener) this.listener;
                ((MapResultListener) object).onResult(result, this.result);
                super.onPostExecute(result);
            } else {
                object = (WalletPaymentCallback) this.listener;
                ((WalletPaymentCallback) object).onResult(result, this.result);
                super.onPostExecute(result);
            }
        } else {
            String code = (String) object;
            ((CodeActivityCallback) this.listener).onResult(code, this.result);
            super.onPostExecute(code);
        }
    }

    @Override
    public final void onPreExecute() {
        // Kinds 0 and 3 only check listener: the cast throws ClassCastException for a wrong type
        // and requireNonNull throws for null, but onStart is not called. Every other kind calls
        // onStart before the request begins.
        int i = this.kind;
        if (i == 0) {
            Objects.requireNonNull((MapResultListener) this.listener);
            super.onPreExecute();
        } else if (i == 1) {
            ((CodeActivityCallback) this.listener).onStart();
            super.onPreExecute();
        } else if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i == 6) {
                            ((TaggedWrapper) this.listener).onStart();
                            super.onPreExecute();
                            return;
                        } else if (i == 7) {
                            ((ResultCallbacks) this.listener).onStart();
                            super.onPreExecute();
                            return;
                        } else if (i != 8) {
                            ((WalletPaymentCallback) this.listener).onStart();
                            super.onPreExecute();
                            return;
                        } else {
                            ((MapResultListener) this.listener).onStart();
                            super.onPreExecute();
                            return;
                        }
                    } else {
                        ((ResultListener) this.listener).onStart();
                        super.onPreExecute();
                        return;
                    }
                }
                ((ResultListener) this.listener).onStart();
                super.onPreExecute();
                return;
            }

            Objects.requireNonNull((MapResultListener) this.listener);
            super.onPreExecute();

        } else {
            ((MapResultListener) this.listener).onStart();
            super.onPreExecute();
        }
    }
}
