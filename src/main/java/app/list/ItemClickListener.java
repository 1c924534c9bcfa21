/*
 * A single click handler shared by several lists. kind picks the branch and decides how target and
 * payload are cast, so a mismatched kind, target or payload fails with a ClassCastException on
 * tap. Kinds 0, 6 and 7 only forward the payload to a callback. Kinds 1 through 5 reach the owning
 * activity through the target and change its views, dialogs or shared Constant state directly. Any
 * kind outside 0 to 7 falls into the settings branch.
 */
package app.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvovio.telvovio_user.items.ItemBrand;
import com.telvovio.telvovio_user.items.ItemCar;
import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.items.ItemVoiceNotif;
import com.telvovio.telvovio_user.ui.CharckProductCardActivity;
import com.telvovio.telvovio_user.ui.HomeResultCallback;
import com.telvovio.telvovio_user.ui.MainActivity;
import com.telvovio.telvovio_user.ui.MainDialogDismissListener;
import com.telvovio.telvovio_user.ui.MapActivity;
import com.telvovio.telvovio_user.ui.ServiceDetailLogger;
import com.telvovio.telvovio_user.ui.SettingActivity;
import com.telvovio.telvovio_user.ui.SettingVersionCallback;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.ToastHelper;

import listeners.CardSelectListener;
import com.squareup.picasso.Picasso;
import callbacks.ActivityResultAdapter;
import base.BaseActivity;

import java.text.NumberFormat;
import java.util.Locale;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ItemClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 is used by CarListAdapter to hand the tapped car to its CarClickListener.
            case 0: {
                ((CarClickListener)this.target).onCarSelected((ItemCar)this.payload);
                return;
            }

            // Kind 1 is used by BrandAdapter: it starts a search with MainActivity's selected alt
            // and service values and the brand id, labels the input with a fixed prefix plus the
            // brand's getTitleFa value, and closes the dialog.
            case 1: {
                MainDialogDismissListener osbClickListener = (MainDialogDismissListener) this.target;
                ItemBrand itemBrand = (ItemBrand) this.payload;

                MainActivity m = osbClickListener.activity;

                Methods.LogCat("Product Search  defTop " + m.selectedAlt + "catTop " + m.selectedService + "Id " + itemBrand.getId());
                // Both selections become strings by concatenation with an empty string, and the
                // two middle arguments are passed as empty strings.
                m.sendPostRequest(m.selectedAlt + "",
                                  m.selectedService + "",
                                  "",
                        "",
                        itemBrand.getId());

                m.kilometerInput.setText(" جستجوی برند " + itemBrand.getTitleFa());
                m.dialogY.dismiss();
                return;
            }

            case 2: {
                HomeResultCallback callbackHomeItem = (HomeResultCallback) this.target;
                ItemCar itemCategory = (ItemCar) this.payload;

                Context context = callbackHomeItem.activity;

                // Only an item whose id equals "1" opens MainActivity; any other id shows a fixed
                // toast instead.
                if (itemCategory.getId().equals("1")) {
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                } else {
                    ToastHelper.show(context, "در حال آماده سازی...");
                }
                Methods.LogCat("Category Name : " + itemCategory.getName());
                return;
            }

            // Kind 3: the tapped ItemFactor is used only for the log line, because the selection
            // comes from cheapestFactor over all of the activity's factor items. The list dialog
            // closes whether or not a factor was found.
            case 3: {
                ActivityResultAdapter resultAdapter = (ActivityResultAdapter)this.target;

                MapActivity activity = (MapActivity) resultAdapter.activity;
                Methods.LogCat("click : " + ((ItemFactor) this.payload).service.name);
                activity.serviceListPanel.setVisibility(View.GONE);
                activity.serviceListOverlay.setVisibility(View.GONE);
                Constant.itemServiceFactorSelect = MapActivity.cheapestFactor(activity.factorItems);
                TextView walletText = activity.walletText;
                // The wallet string is parsed as an int and formatted with US grouping, so
                // "1500000" becomes "1,500,000"; a non-numeric wallet makes Integer.parseInt throw
                // NumberFormatException.
                StringBuilder walletLabel = new StringBuilder().append("موجودی کیف پول ").append(NumberFormat.getNumberInstance(Locale.US).format((long) Integer.parseInt(Constant.itemUser.getWallet()))).append(" تومان");
                walletText.setText(walletLabel);
                activity.updatePaymentViews();
                // If no factor is selected, only a toast is shown. Otherwise new adapters are
                // built from the selected factor's index and salaried lists and attached.
                if (Constant.itemServiceFactorSelect != null) {
                    activity.indexAdapter = new FactorIndexAdapter(Constant.itemServiceFactorSelect.index, new ServiceDetailLogger());
                    activity.salariedAdapter = new SalariedChooseAdapter(Constant.itemServiceFactorSelect.salariedChooseFetched, new EmptyCallback());

                    activity.indexRecycler.setAdapter(activity.indexAdapter);
                    activity.salariedRecycler.setAdapter(activity.salariedAdapter);

                    activity.indexAdapter.notifyDataSetChanged();
                    activity.salariedAdapter.notifyDataSetChanged();

                    activity.amountText.setText( NumberFormat.getNumberInstance(Locale.US).format(Constant.itemServiceFactorSelect.amount_without_discount));


                    activity.factorPanel.setVisibility(View.VISIBLE);
                    activity.serviceSelectPanel.setVisibility(View.GONE);
                    // Performing a click on the factor tab reuses that tab's own handler to finish
                    // the switch.
                    activity.factorTabButton.performClick();
                } else {
                    ToastHelper.show(activity, "موردی انتخاب نشده است");
                }
                activity.listDialog.dismiss();
                return;
                }

            // Kind 4: CardSelectListener.kind picks the target text, 1 for totalText, 2 for
            // countText and anything else for headerText. The product dialog closes after the text
            // is set.
            case 4: {
                CardSelectListener cardSelectListener = (CardSelectListener) this.target;
                ItemCar itemCategory = (ItemCar) this.payload;
                CharckProductCardActivity cp = (CharckProductCardActivity) cardSelectListener.activity;

                int b = cardSelectListener.kind;
                if (b == 1) {
                    cp.totalText.setText(itemCategory.getName());
                } else if (b == 2) {
                    cp.countText.setText(itemCategory.getName());
                } else {
                    cp.headerText.setText(itemCategory.getName());
                }
                Methods.LogCat("Item Click" + itemCategory.getName());
                cp.productDialog.dismiss();
                return;
            }

            case 5: {
                AdapterBinding adapterBinding = (AdapterBinding) target;

                String url = (String) payload;

                ViewTypeAdapter adapter = adapterBinding.adapter;
                DetailViewHolder holder = adapterBinding.viewHolder;

                // Kind 5 stores the url before loading so that DetailClickListener kind 1 can
                // later open the same image.
                holder.url = url;
                try {
                    Picasso.with((BaseActivity) adapter.context)
                            .load(url)
                            .into(holder.image2, new IdleListener(8));
                } catch (Exception ignored) {
                }
                return;
            }

            case 6: {
                ((ServiceSelectListener)this.target).onServiceSelected((ItemService)this.payload);
                return;
            }

            case 7: {
                ((ItemSelectListener)this.target).onItemSelected((ItemService)this.payload);
                return;
            }

            // Any kind other than 0 to 7 saves the chosen voice notification's path in the
            // settings prefs and shows its name in labelAbout.
            default: {
                SettingVersionCallback osbClickListener = (SettingVersionCallback) this.target;
                ItemVoiceNotif itemVoiceNotif = (ItemVoiceNotif) this.payload;

                SettingActivity activity = osbClickListener.activity;

                activity.prefs.setNotifMessage(itemVoiceNotif.getPath());
                activity.labelAbout.setText(itemVoiceNotif.getName());
            }
        }
    }
}
