/*
 * Adapts one of ten row kinds for a RecyclerView, chosen once by the viewType field: backup names,
 * customer requests, cars, image URLs, comments, map cars, selectable services, countable
 * services, expandable service details and voice notifications, with wallet entries for every
 * other value. onCreateViewHolder inflates the layout for that kind and stores its views in public
 * holder fields. onBindViewHolder casts the element, listener and context, fills the views, loads
 * images through Picasso, and attaches listeners that receive this adapter, the position or the
 * holder. viewType 8 builds a viewType 3 adapter on each bind for its horizontal image strip.
 */
package app.list;

import com.telvovio.telvovio_user.utils.Constant;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import base.BaseActivity;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.wrapper.TaggedWrapper;
import listeners.CardSelectListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.items.CustomerRequestItem;
import com.telvovio.telvovio_user.items.ItemBackupList;
import com.telvovio.telvovio_user.items.ItemCar;
import com.telvovio.telvovio_user.items.ItemComment;
import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.items.ItemVoiceNotif;
import com.telvovio.telvovio_user.items.ItemWallet;
import com.telvovio.telvovio_user.ui.CharckProductCardActivity;
import com.telvovio.telvovio_user.ui.DraftActivity;
import com.telvovio.telvovio_user.ui.MapActivity;
import com.telvovio.telvovio_user.ui.WalletActivity;
import com.telvovio.telvovio_user.ui.SettingVersionCallback;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One adapter serves ten row layouts. viewType, fixed at construction, selects the layout, the
 * holder class, the element class of items, the required listener type and the required context
 * type. Any viewType outside 0 to 9, including 10, is bound and created by the default wallet
 * branches. Mismatched items, listener or context types fail with ClassCastException during
 * binding, except where the cast sits inside a try that swallows it.
 */
public final class ViewTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final and chosen at construction. getItemViewType is not overridden, and both switches read
     * this field instead of the viewType argument RecyclerView passes, so every row of one adapter
     * uses the same layout and holder.
     */
    public final int viewType;
    /**
     * The required subclass depends on viewType: DraftActivity for 1, read through the holder's
     * adapter; CharckProductCardActivity for 2; BaseActivity for 3, 6 and 8; MapActivity for 4 and
     * 5; WalletActivity for the default. viewType 7 accepts any Context.
     */
    public Context context;
    /**
     * Cast per viewType: IdleListener for 0, 4, 5 and the default; CardSelectListener for 2;
     * AdapterBinding for 3; ServiceSelectListener for 6 and 8; ItemSelectListener for 7;
     * SettingVersionCallback for 9. viewType 1 never reads it. Casting null succeeds in Java, so a
     * null listener is passed on rather than failing the bind.
     */
    public Object listener;
    /**
     * Raw list whose elements are cast per viewType: ItemBackupList for 0, CustomerRequestItem for
     * 1, ItemCar for 2 and 5, String for 3, ItemComment for 4, ItemService for 6, 7 and 8,
     * ItemVoiceNotif for 9, and ItemWallet for the default.
     */
    public ArrayList items;

    /**
     * None of the arguments are checked here. A null items list fails later in every viewType
     * except 1.
     */
    public ViewTypeAdapter(Context context, ArrayList items, Object listener, int viewType) {
        super();
        this.viewType = viewType;
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    /**
     * This constructor leaves context, listener and items null. The caller must assign all three
     * before the list is shown, as the viewType 8 branch does for its nested adapter.
     */
    public ViewTypeAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            // viewType 1 is the only kind that reports 0 for a null list, so a request list can be
            // attached and shown empty before its items arrive.
            case 1:
                ArrayList arrayList = this.items;
                return arrayList == null ? 0 : arrayList.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            case 6:
                return this.items.size();
            case 7:
                return this.items.size();
            case 8:
                return this.items.size();
            case 9:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each case casts the holder to the class the matching onCreateViewHolder case builds, so
        // the two switches must stay in step for every viewType.
        switch (this.viewType) {
            case 0:
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.titleText.setText(((ItemBackupList) this.items.get(position)).getName());
                // The details layout gets its own PositionClickListener with this adapter and the
                // position. A tap there is consumed by that view, not by the row listener set
                // below.
                itemViewHolder.detailsLayout.setOnClickListener(new PositionClickListener(this, position, 0));
                ItemBackupList itemBackupList = (ItemBackupList) this.items.get(position);
                IdleListener serviceSelectCallback = (IdleListener) this.listener;
                // GenericClickListener kind 0 carries the backup item and the IdleListener. The
                // listener cast sits outside any try, so a listener of another type fails this
                // bind.
                itemViewHolder.itemView.setOnClickListener(new GenericClickListener(0, serviceSelectCallback, itemBackupList));
                return;
            case 1:
                final RequestHolder requestHolder = (RequestHolder) holder;
                final CustomerRequestItem item = (CustomerRequestItem) this.items.get(position);
                final TextView phoneView = requestHolder.phone;
                final TextView dateView = requestHolder.date;
                final TextView statusView = requestHolder.status;
                final RoundedImageView avatarView = requestHolder.avatar;
                final TextView nameView = requestHolder.name;
                // The DraftActivity casts in this branch go through the holder's adapter context,
                // not this.context.
                final ViewTypeAdapter itemsAdapter = requestHolder.adapter;
                final TextView addressView = requestHolder.address;
                // Visibility of the address, offer count and container views is reset at the start
                // of every bind. The branches below turn on only what their status needs, so state
                // left by a previously bound request does not carry over.
                addressView.setVisibility(View.VISIBLE);
                final TextView offerCountView = requestHolder.description;
                offerCountView.setVisibility(View.GONE);
                final View containerView = requestHolder.container;
                containerView.setVisibility(View.GONE);
                // The container gets RequestClickListener mode 0 even while hidden. Hidden views
                // receive no taps, so it only matters for statuses that show the container.
                containerView.setOnClickListener(new RequestClickListener(requestHolder, item, 0));
                // Status 0 shows the pending placeholder and 1 shows the offer count and lowest
                // price. Any other value shows the selected factor, and within those, 3 gets the
                // completed label.
                int requestStatus = item.requestStatus;
                if (requestStatus == 0) {
                    String pendingLabel = "در انتظار پاسخ سرویس\u200cکاران";
                    nameView.setText("در انتظار پاسخ سرویس\u200cکاران");

                    // Image failures, including a wrong context cast, are swallowed. This way the
                    // text and click listeners below are still set.
                    try {
                        // No offer chosen yet, so only the placeholder image is shown
                        final Picasso imageLoader = Picasso.with((DraftActivity) itemsAdapter.context);
                        // Load and placeholder use the same drawable, so the placeholder avatar
                        // appears at once, without waiting for a network image.
                        final RequestCreator request = imageLoader.load(2131231023);
                        request.placeholder(2131231023);
                        request.into(avatarView, null);
                    } catch (final Exception ignored) {
                    }
                    // The status view is hidden for pending requests and made visible again in
                    // every other branch, so a reused holder does not keep the wrong state.
                    statusView.setVisibility(View.GONE);
                    // With pendingCount 3 the date line reads "3" followed by the waiting suffix.
                    // At 0 or below, the plain pending label set above is kept.
                    if (item.pendingCount > 0) {
                        final StringBuilder pendingText = new StringBuilder();
                        pendingText.append(item.pendingCount);
                        pendingText.append(" سرویس\u200cکار هنوز پاسخ نداده\u200cاند");
                        pendingLabel = pendingText.toString();
                    }
                    dateView.setText(pendingLabel);
                    // phoneView carries the price line in the other statuses. Here it holds a note
                    // that no offer exists yet.
                    phoneView.setText("هنوز پیشنهادی ثبت نشده");
                    addressView.setText("در انتظار پاسخ");
                    // getColor runs outside any try, so for viewType 1 the context must be a
                    // DraftActivity. The same cast inside the image blocks is swallowed, but this
                    // one is not.
                    addressView.setBackgroundColor(((DraftActivity) itemsAdapter.context).getColor(2131099931));
                } else if (requestStatus == 1) {
                    // Status 1 keeps the placeholder avatar and adds the offer count and the
                    // from-price line shown below.
                    nameView.setText("در انتظار تایید شما");

                    try {
                        final Picasso imageLoader = Picasso.with((DraftActivity) itemsAdapter.context);
                        final RequestCreator request = imageLoader.load(2131231023);
                        request.placeholder(2131231023);
                        request.into(avatarView, null);
                    } catch (final Exception ignored) {
                    }
                    statusView.setVisibility(View.VISIBLE);
                    dateView.setText("پیشنهادهای سرویس\u200cکاران آماده بررسی است");
                    offerCountView.setVisibility(View.VISIBLE);
                    // offerCount is appended as a plain number, so 3 shows as "3" followed by the
                    // offers word, with no grouping.
                    offerCountView.setText(item.offerCount + " پیشنهاد");
                    // Formatting uses US grouping, so the digits and commas do not depend on the
                    // device locale. For example, a minPrice of 1250000 shows as 1,250,000 between
                    // the prefix word and the currency suffix.
                    final NumberFormat priceFormat = NumberFormat.getNumberInstance(Locale.US);
                    final StringBuilder priceText = new StringBuilder();
                    priceText.append("از ");
                    priceText.append(priceFormat.format(item.minPrice));
                    priceText.append(" تومان");
                    phoneView.setText(priceText.toString());
                    addressView.setText("منتظر انتخاب شما");
                    addressView.setBackgroundColor(((DraftActivity) itemsAdapter.context).getColor(2131099695));
                } else {
                    // Only statuses other than 0 and 1 make the container visible, so its mode 0
                    // listener can be tapped only for them.
                    containerView.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText(" ادامه فرآبند  ←");
                    // With a null selectedFactor nothing below runs, so the name, date, phone,
                    // address and avatar keep whatever the holder showed for its previous row.
                    final ItemFactor selectedFactor = item.selectedFactor;
                    // A factor without its service shows no name and the plain servicer label.
                    if (selectedFactor != null) {
                        nameView.setText(selectedFactor.service != null ? selectedFactor.service.name : "");

                        try {
                            final Picasso imageLoader = Picasso.with((DraftActivity) itemsAdapter.context);
                            final StringBuilder avatarUrl = new StringBuilder();
                            // The avatar URL is the fixed image host prefix with service.avatar
                            // appended as is.
                            avatarUrl.append(Constant.SERVER_IMAGE);
                            // A null service throws inside the try, and the exception is
                            // swallowed. The avatar keeps its previous image, while the text lines
                            // below still use their null-safe fallbacks.
                            avatarUrl.append(selectedFactor.service.avatar);
                            final RequestCreator request = imageLoader.load(avatarUrl.toString());
                            request.placeholder(2131231023);
                            request.into(avatarView, null);
                        } catch (final Exception ignored) {
                        }
                        String serviceName;
                        if (selectedFactor.service != null) {
                            final StringBuilder fullName = new StringBuilder();
                            fullName.append(selectedFactor.service.firstname);
                            fullName.append(" ");
                            fullName.append(selectedFactor.service.lastname);
                            serviceName = fullName.toString();
                        } else {
                            serviceName = "سرویس\u200cکار انتخاب شده";
                        }
                        dateView.setText(serviceName);
                        final NumberFormat amountFormat = NumberFormat.getNumberInstance(Locale.US);

                        final StringBuilder amountText = new StringBuilder();
                        // amount_without_discount gets US grouping, so 980000 shows as 980,000
                        // before the currency suffix.
                        amountText.append(amountFormat.format(selectedFactor.amount_without_discount));
                        amountText.append(" تومان");
                        phoneView.setText(amountText.toString());
                        // requestStatus is read again because this branch covers every value
                        // except 0 and 1. Only 3 gets the completed label; other values show the
                        // factor's own progress.
                        final int currentStatus = item.requestStatus;

                        // Status 3 reloads the same avatar and name already set above, and
                        // replaces the address with the completed label.
                        if (currentStatus == 3) {
                            final String completedLabel = "سرویس تکمیل شده";
                            nameView.setText(selectedFactor.service != null ? selectedFactor.service.name : "");
                            containerView.setVisibility(View.VISIBLE);

                            try {
                                final Picasso imageLoader = Picasso.with((DraftActivity) itemsAdapter.context);
                                final StringBuilder avatarUrl = new StringBuilder();
                                avatarUrl.append(Constant.SERVER_IMAGE);
                                avatarUrl.append(selectedFactor.service.avatar);
                                final RequestCreator request = imageLoader.load(avatarUrl.toString());
                                request.placeholder(2131231023);
                                request.into(avatarView, null);
                            } catch (final Exception ignored) {
                            }
                            addressView.setText(completedLabel);
                            // The completed and in-progress cases use the same color resource, so
                            // they differ only in the label text.
                            addressView.setBackgroundColor(((DraftActivity) itemsAdapter.context).getColor(2131099830));
                        } else {
                            String statusLabel = "در حال بررسی";
                            nameView.setText(selectedFactor.service != null ? selectedFactor.service.name : "");
                            containerView.setVisibility(View.VISIBLE);

                            try {
                                final Picasso imageLoader = Picasso.with((DraftActivity) itemsAdapter.context);
                                final StringBuilder avatarUrl = new StringBuilder();
                                avatarUrl.append(Constant.SERVER_IMAGE);
                                avatarUrl.append(selectedFactor.service.avatar);
                                final RequestCreator request = imageLoader.load(avatarUrl.toString());
                                request.placeholder(2131231023);
                                request.into(avatarView, null);
                            } catch (final Exception ignored) {
                            }
                            // Factor status values 0 to 5 each map to a progress label. Any other
                            // value keeps the default label assigned above.
                            final int status = selectedFactor.status;
                            if (status != 0) {
                                // For example, factor status 2 gives the arrival label and 4 the
                                // paid label, while a status of 9 keeps the reviewing label
                                // assigned above.
                                if (status == 1) {
                                    statusLabel = "سرویس شروع شده";
                                } else if (status == 2) {
                                    statusLabel = "مشتری به محل رسید";
                                } else if (status == 3) {
                                    statusLabel = "در انتظار پرداخت";
                                } else if (status == 4) {
                                    statusLabel = "پرداخت انجام شده";
                                } else if (status == 5) {
                                    statusLabel = "سرویس تکمیل شده";
                                }
                            } else {
                                statusLabel = "در انتظار ادامه سرویس";
                            }
                            addressView.setText(statusLabel);
                            addressView.setBackgroundColor(((DraftActivity) itemsAdapter.context).getColor(2131099830));
                        }
                    }
                }
                // The row listener is attached after all status branches, so every request row is
                // clickable, including those with a null selectedFactor.
                requestHolder.itemView.setOnClickListener(new RequestClickListener(requestHolder, item, 1));
                return;
            case 2:
                final TextImageHolder textImageHolder = (TextImageHolder) holder;
                // The name and the image both come from the ItemCar at this position. The image
                // URL comes from getImage.
                textImageHolder.name.setText(((ItemCar) this.items.get(position)).getName());
                // The context must be a CharckProductCardActivity for the image to load. Any other
                // context only skips the image, since the cast is inside the try.
                try {
                    final Picasso imageLoader = Picasso.with((CharckProductCardActivity) this.context);
                    final RequestCreator request = imageLoader.load(((ItemCar) this.items.get(position)).getImage());
                    request.into(textImageHolder.avatar, null);
                } catch (final Exception ignored) {
                }
                ItemCar car = (ItemCar) this.items.get(position);
                CardSelectListener cardSelectListener = (CardSelectListener) this.listener;
                // The listener cast sits outside the try, so a listener of another type fails the
                // bind even when the image load was skipped.
                textImageHolder.itemView.setOnClickListener(new ItemClickListener(4, cardSelectListener, car));
                return;
            case 3:
                final ImageHolder imageHolder = (ImageHolder) holder;
                try {
                    // Images in this kind need a BaseActivity context. The nested adapter built by
                    // viewType 8 receives one.
                    final Picasso imageLoader = Picasso.with((BaseActivity) this.context);
                    // viewType 3 elements are plain image URL strings, such as the list the
                    // viewType 8 branch passes to its nested adapter.
                    final RequestCreator request = imageLoader.load((String) this.items.get(position));
                    request.into(imageHolder.avatar, null);
                } catch (final Exception ignored) {
                }
                // The element is cast again outside the try, so a non-String element fails the
                // bind here even though the same cast above was swallowed.
                String s = (String) this.items.get(position);
                // viewType 3 requires an AdapterBinding listener. The nested adapter built for
                // viewType 8 supplies one tied to the parent holder.
                AdapterBinding itemCallback = (AdapterBinding) this.listener;
                // ItemClickListener kind 5 carries the URL and the AdapterBinding. In the nested
                // case that binding was built from the parent adapter and its detail holder.
                imageHolder.itemView.setOnClickListener(new ItemClickListener(5, itemCallback, s));
                return;
            case 4:
                final ImageFourTextHolder imageFourTextHolder = (ImageFourTextHolder) holder;
                // first shows the name and fourth the date. second and third, set below, show the
                // description and the star value.
                final TextView commentNameView = imageFourTextHolder.first;
                final TextView commentDateView = imageFourTextHolder.fourth;
                commentNameView.setText(((ItemComment) this.items.get(position)).getName());
                imageFourTextHolder.third.setText(((ItemComment) this.items.get(position)).getStar());
                try {
                    // If the timestamp cannot be converted, the date view shows the fixed 00:00
                    // text instead of failing the bind.
                    commentDateView.setText(Methods.getShamsiDateFromTimeStamp(((ItemComment) this.items.get(position)).getCreate_at()));
                } catch (Exception e) {
                    commentDateView.setText("00:00");
                }
                imageFourTextHolder.second.setText(((ItemComment) this.items.get(position)).getDescription());
                try {
                    // Comment images load only with a MapActivity context. Any other context
                    // leaves the image view as it was.
                    final Picasso imageLoader = Picasso.with((MapActivity) this.context);
                    final RequestCreator request = imageLoader.load(((ItemComment) this.items.get(position)).getImage());
                    request.into(imageFourTextHolder.image, null);
                } catch (final Exception ignored) {
                }
                ItemComment itemComment = (ItemComment) this.items.get(position);
                IdleListener commentCallback = (IdleListener) this.listener;
                // GenericClickListener kind 5 carries the comment. Its kind number is its own and
                // differs from viewType 4.
                imageFourTextHolder.itemView.setOnClickListener(new GenericClickListener(5, commentCallback, itemComment));
                return;
            case 5:
                final RoundImageHolder roundImageHolder = (RoundImageHolder) holder;
                try {
                    final Picasso imageLoader = Picasso.with((MapActivity) this.context);
                    // viewType 5 shares the layout and image id of viewType 3, but it binds
                    // ItemCar elements and shows a placeholder while loading.
                    final RequestCreator request = imageLoader.load(((ItemCar) this.items.get(position)).getImage());
                    request.placeholder(2131231073);
                    request.into(roundImageHolder.avatar, null);
                } catch (final Exception ignored) {
                }
                // The car is read again after the image block, so the row listener is attached
                // even when the image load failed.
                ItemCar mapCar = (ItemCar) this.items.get(position);
                IdleListener carCallback = (IdleListener) this.listener;
                roundImageHolder.itemView.setOnClickListener(new GenericClickListener(6, carCallback, mapCar));
                return;
            case 6:
                final SelectableHolder selectableHolder = (SelectableHolder) holder;
                // The title shows the service name. The holder's selected flag is set only when
                // the holder is created and is not touched here.
                selectableHolder.title.setText(((ItemService) this.items.get(position)).getName());
                ItemService selectedService = (ItemService) this.items.get(position);
                ServiceSelectListener serviceSelectListener = (ServiceSelectListener) this.listener;
                selectableHolder.itemView.setOnClickListener(new ItemClickListener(6, serviceSelectListener, selectedService));
                // The context must be a BaseActivity here, because this cast is outside any try.
                selectableHolder.container.setBackground(ContextCompat.getDrawable((BaseActivity) this.context, 2131230828));
                // The container background is reset to the same drawable on every bind, so a
                // reused holder starts from it.
                selectableHolder.container.setOnClickListener(new MultiClickListener(this, position, 0, selectableHolder));
                return;
            case 7:
                final ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;
                serviceViewHolder.nameText.setText(((ItemService) this.items.get(position)).getName());
                // The text views are filled from differently named getters: priceText shows
                // getDescription, categoryText getCodePublic, and descriptionText getExpireTime.
                serviceViewHolder.priceText.setText(((ItemService) this.items.get(position)).getDescription());
                serviceViewHolder.categoryText.setText(((ItemService) this.items.get(position)).getCodePublic());
                serviceViewHolder.descriptionText.setText(((ItemService) this.items.get(position)).getExpireTime());
                // The price must be a decimal string within int range. For example, "45000" shows
                // as 45,000 followed by the currency suffix. Null, empty or non-numeric text
                // throws NumberFormatException out of the bind.
                serviceViewHolder.totalText.setText(NumberFormat.getNumberInstance(Locale.US).format((long) Integer.parseInt(((ItemService) this.items.get(position)).getPrice())) + " تومان");
                // imageThird gets ImageClickListener mode 0 with the position, and the Picasso
                // load below targets the same view.
                serviceViewHolder.imageThird.setOnClickListener(new ImageClickListener(this, position, 0));
                // The count text and selected flag are reset on every bind, so a reused holder
                // starts unselected with 0 shown.
                serviceViewHolder.countText.setText("0 عدد");
                // this.context is used without a cast here, so any Context works for this
                // background and for the image load below.
                serviceViewHolder.selectorLayout.setBackground(ContextCompat.getDrawable(this.context, 2131230828));
                serviceViewHolder.selected = Boolean.FALSE;
                try {
                    final Picasso imageLoader = Picasso.with(this.context);
                    final RequestCreator request = imageLoader.load(((ItemService) this.items.get(position)).getImage());
                    // TaggedWrapper kind 6 wraps the holder as Picasso's completion callback for
                    // this image.
                    request.into(serviceViewHolder.imageThird, new TaggedWrapper(serviceViewHolder, 6));
                } catch (Exception e) {
                }
                // detailsLayout gets GenericClickListener kind 8, built from the holder alone,
                // with no listener or item.
                serviceViewHolder.detailsLayout.setOnClickListener(new GenericClickListener(serviceViewHolder, 8));
                // The three ServiceCountClickListener modes share this adapter, holder and
                // position: mode 0 on imageSecond, mode 1 on image and mode 2 on selectorLayout
                // below.
                serviceViewHolder.imageSecond.setOnClickListener(new ServiceCountClickListener(this, serviceViewHolder, position, 0));
                serviceViewHolder.image.setOnClickListener(new ServiceCountClickListener(this, serviceViewHolder, position, 1));
                ItemService service = (ItemService) this.items.get(position);
                ItemSelectListener itemSelectListener = (ItemSelectListener) this.listener;
                // The ItemSelectListener cast sits outside any try, so a listener of another type
                // fails this bind after all the views above are filled.
                serviceViewHolder.itemView.setOnClickListener(new ItemClickListener(7, itemSelectListener, service));
                serviceViewHolder.selectorLayout.setOnClickListener(new ServiceCountClickListener(this, serviceViewHolder, position, 2));
                return;
            case 8:
                final DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                // On every bind the header is shown and the expand layout and details panel are
                // hidden. A holder expanded for another row therefore starts collapsed.
                detailViewHolder.headerLayout.setVisibility(View.VISIBLE);
                detailViewHolder.expandLayout.setVisibility(View.GONE);
                detailViewHolder.detailsPanel.setVisibility(View.GONE);
                // selectLayout gets the same drawable again later in this bind, so any style left
                // from a previous row is cleared twice.
                detailViewHolder.selectLayout.setBackground(ContextCompat.getDrawable((BaseActivity) this.context, 2131230828));
                // Orientation 0 is horizontal. The nested list gets its manager, animator and
                // fixed-size flag again on every bind of this holder.
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, 0, false);
                final RecyclerView imageList = detailViewHolder.imageList;
                imageList.setNestedScrollingEnabled(true);
                imageList.setLayoutManager(linearLayoutManager);
                imageList.setItemAnimator(new DefaultItemAnimator());
                imageList.setHasFixedSize(true);
                try {
                    // The service must have at least one image. An empty or null image list throws
                    // here, and the error is rethrown as a RuntimeException, which aborts binding
                    // this row. The holder's url field keeps that first image.
                    detailViewHolder.url = ((ItemService) this.items.get(position)).getArrayListImage().get(0);
                    final ArrayList arrayListImage = ((ItemService) this.items.get(position)).getArrayListImage();
                    // AdapterBinding ties this adapter and the detail holder together, and becomes
                    // the nested adapter's listener for image clicks.
                    final AdapterBinding imageCallback = new AdapterBinding(this, detailViewHolder);
                    // A new viewType 3 adapter is built on every bind using the short constructor.
                    // Its context, listener and items are assigned right after, which that
                    // constructor leaves to the caller.
                    final ViewTypeAdapter owner = new ViewTypeAdapter(3);
                    // A context that is not a BaseActivity throws ClassCastException here, inside
                    // the try, and is rethrown as a RuntimeException that aborts the bind.
                    owner.context = ((BaseActivity) this.context);
                    owner.listener = imageCallback;
                    owner.items = arrayListImage;
                    // The holder keeps the nested adapter so it can be attached to imageList after
                    // the try, and so it stays reachable from the holder.
                    detailViewHolder.owner = owner;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                detailViewHolder.detailText.setText("3");
                // This line is only reached when owner was assigned, because a failure above
                // throws out of the bind.
                imageList.setAdapter(detailViewHolder.owner);
                detailViewHolder.titleText.setText(((ItemService) this.items.get(position)).getName());
                detailViewHolder.subtitleText.setText(((ItemService) this.items.get(position)).getDescription());
                // The holder's static state is read here but not used further
                int defaultState = DetailViewHolder.DEFAULT_VALUE;
                detailViewHolder.selectLayout.setBackground(ContextCompat.getDrawable((BaseActivity) this.context, 2131230828));
                final RoundedImageView image = detailViewHolder.image;
                final RoundedImageView image2 = detailViewHolder.image2;
                image.setOnClickListener(new PositionClickListener(this, position, 3));
                image2.setOnClickListener(new DetailClickListener(this, detailViewHolder, 1));
                try {
                    final Picasso imageLoader = Picasso.with((BaseActivity) this.context);
                    final RequestCreator request = imageLoader.load(((ItemService) this.items.get(position)).getArrayListImage().get(0));
                    // Both images load the same first image of the service, each with a different
                    // completion callback.
                    request.into(image, new TaggedWrapper(detailViewHolder, 7));
                } catch (Exception e) {
                }
                try {
                    final Picasso imageLoader = Picasso.with((BaseActivity) this.context);
                    final RequestCreator request = imageLoader.load(((ItemService) this.items.get(position)).getArrayListImage().get(0));
                    // An IdleListener with kind 9 serves as Picasso's callback for the second
                    // image.
                    request.into(image2, new IdleListener(9));
                } catch (Exception e) {
                }
                // FactorClickListener takes two argument orders: (adapter, holder, position, mode)
                // for ratingPanel, and (adapter, position, holder, mode) for the header and expand
                // layouts below.
                detailViewHolder.ratingPanel.setOnClickListener(new FactorClickListener(this, detailViewHolder, position, 1));
                // DetailClickListener modes 0 to 3 all take this adapter and the holder. They are
                // spread over selectLayout, image2, callButton and linkButton.
                detailViewHolder.callButton.setOnClickListener(new DetailClickListener(this, detailViewHolder, 2));
                detailViewHolder.linkButton.setOnClickListener(new DetailClickListener(this, detailViewHolder, 3));
                // expandButton and collapseButton drive VisibilityClickListener modes 0 and 1 on
                // the same holder. The visibility reset at the top of this bind undoes either
                // state when the holder is rebound.
                detailViewHolder.expandButton.setOnClickListener(new VisibilityClickListener(detailViewHolder, 0));
                detailViewHolder.collapseButton.setOnClickListener(new VisibilityClickListener(detailViewHolder, 1));
                detailViewHolder.headerLayout.setOnClickListener(new FactorClickListener(this, position, detailViewHolder, 2));
                detailViewHolder.expandLayout.setOnClickListener(new FactorClickListener(this, position, detailViewHolder, 0));
                ItemService detailService = (ItemService) this.items.get(position);
                ServiceSelectListener serviceClickListener = (ServiceSelectListener) this.listener;
                detailViewHolder.itemView.setOnClickListener(new ItemClickListener(6, serviceClickListener, detailService));
                detailViewHolder.selectLayout.setOnClickListener(new DetailClickListener(this, detailViewHolder, 0));
                return;
            case 9:
                final VoiceNotifViewHolder voiceNotifViewHolder = (VoiceNotifViewHolder) holder;
                voiceNotifViewHolder.title.setText(((ItemVoiceNotif) this.items.get(position)).getName());
                // MultiClickListener is used here in its three-argument form (adapter, position,
                // holder), unlike the mode-taking form used for viewType 6.
                voiceNotifViewHolder.image.setOnClickListener(new MultiClickListener(this, position, voiceNotifViewHolder));
                ItemVoiceNotif itemVoiceNotif = (ItemVoiceNotif) this.items.get(position);
                SettingVersionCallback settingVersionCallback = (SettingVersionCallback) this.listener;
                // ItemClickListener kind 8 carries the voice notification. The
                // SettingVersionCallback cast sits outside any try.
                voiceNotifViewHolder.itemView.setOnClickListener(new ItemClickListener(8, settingVersionCallback, itemVoiceNotif));
                return;
            default:
                final NotifViewHolder notifViewHolder = (NotifViewHolder) holder;
                // The context must be a WalletActivity for these rows. The cast is outside any
                // try, so a different context fails the bind.
                final WalletActivity walletActivity = (WalletActivity) this.context;
                final TextView descriptionView = notifViewHolder.descriptionView;
                final TextView subtitleView = notifViewHolder.subtitleView;
                final View container = notifViewHolder.container;
                final NumberFormat walletFormat = NumberFormat.getNumberInstance(Locale.US);
                String shamsiTimeFromTimeStamp;
                // This price has the same int-range rule as viewType 7. For example, "120000"
                // shows as 120,000 followed by the currency suffix.
                descriptionView.setText(walletFormat.format((long) Integer.parseInt(((ItemWallet) this.items.get(position)).getPrice())) + " تومان");
                // If date or time conversion fails, the value and title views are left empty.
                try {
                    // Date and time both come from getCreate_at. If the date succeeds and the time
                    // call then throws, the catch clears the date too, so both views end up empty.
                    notifViewHolder.valueView.setText(Methods.getShamsiDateFromTimeStamp(((ItemWallet) this.items.get(position)).getCreate_at()));
                    shamsiTimeFromTimeStamp = Methods.getShamsiTimeFromTimeStamp(((ItemWallet) this.items.get(position)).getCreate_at());
                    notifViewHolder.titleView.setText(shamsiTimeFromTimeStamp);
                } catch (Exception e) {
                    notifViewHolder.valueView.setText("");
                    notifViewHolder.titleView.setText("");
                }
                // Only status 1 gets the first background and label. Every other value, including
                // unknown ones, gets the second pair.
                if (((ItemWallet) this.items.get(position)).getStatus() == 1) {
                    container.setBackground(ContextCompat.getDrawable(walletActivity, 2131230822));
                    subtitleView.setText("واریز");
                } else {
                    container.setBackground(ContextCompat.getDrawable(walletActivity, 2131230872));
                    subtitleView.setText("برداشت");
                }
                ItemWallet itemWallet = (ItemWallet) this.items.get(position);
                IdleListener walletCallback = (IdleListener) this.listener;
                // GenericClickListener kind 10 carries the wallet item and the IdleListener. A
                // listener of another type fails the bind here.
                notifViewHolder.itemView.setOnClickListener(new GenericClickListener(10, walletCallback, itemWallet));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch inflates with attachToRoot false and stores the found views in public
        // holder fields, which the matching bind case reads.
        switch (this.viewType) {
            case 0:
                View backupView = LayoutInflater.from(parent.getContext()).inflate(2131492971, parent, false);
                // The backup holder needs only a title and a details layout, and both are used on
                // bind.
                final ItemViewHolder itemViewHolder = new ItemViewHolder(backupView);
                itemViewHolder.titleText = (TextView) backupView.findViewById(2131297078);
                itemViewHolder.detailsLayout = (LinearLayout) backupView.findViewById(2131296627);
                return itemViewHolder;
            case 1:
                View requestView = LayoutInflater.from(parent.getContext()).inflate(2131492951, parent, false);
                // RequestHolder receives this adapter, and the viewType 1 binding reads the
                // context back through that adapter field.
                final RequestHolder requestHolder = new RequestHolder(this, requestView);
                return requestHolder;
            case 2:
                View carView = LayoutInflater.from(parent.getContext()).inflate(2131492973, parent, false);
                final TextImageHolder textImageHolder = new TextImageHolder(carView);
                textImageHolder.name = (TextView) carView.findViewById(2131297044);
                textImageHolder.avatar = (RoundedImageView) carView.findViewById(2131296529);
                return textImageHolder;
            case 3:
                View imageItemView = LayoutInflater.from(parent.getContext()).inflate(2131492983, parent, false);
                final ImageHolder imageHolder = new ImageHolder(imageItemView);
                imageHolder.avatar = (RoundedImageView) imageItemView.findViewById(2131296545);
                return imageHolder;
            case 4:
                View commentView = LayoutInflater.from(parent.getContext()).inflate(2131492989, parent, false);
                final ImageFourTextHolder imageFourTextHolder = new ImageFourTextHolder(commentView);
                imageFourTextHolder.image = (ImageView) commentView.findViewById(2131296535);
                imageFourTextHolder.first = (CustomTextView) commentView.findViewById(2131297078);
                imageFourTextHolder.second = (CustomTextView) commentView.findViewById(2131297059);
                imageFourTextHolder.third = (CustomTextView) commentView.findViewById(2131297134);
                imageFourTextHolder.fourth = (CustomTextView) commentView.findViewById(2131297138);
                return imageFourTextHolder;
            case 5:
                // This uses the same layout and image id as viewType 3.
                View roundImageView = LayoutInflater.from(parent.getContext()).inflate(2131492983, parent, false);
                final RoundImageHolder roundImageHolder = new RoundImageHolder(roundImageView);
                roundImageHolder.avatar = (RoundedImageView) roundImageView.findViewById(2131296545);
                return roundImageHolder;
            case 6:
                View selectableView = LayoutInflater.from(parent.getContext()).inflate(2131492987, parent, false);
                final SelectableHolder selectableHolder = new SelectableHolder(selectableView);
                // selected is set to false only here, when the holder is created.
                selectableHolder.selected = Boolean.FALSE;
                selectableHolder.title = (TextView) selectableView.findViewById(2131297078);
                selectableHolder.container = (LinearLayout) selectableView.findViewById(2131296591);
                return selectableHolder;
            case 7:
                View serviceView = LayoutInflater.from(parent.getContext()).inflate(2131492975, parent, false);
                final ServiceViewHolder serviceViewHolder = new ServiceViewHolder(serviceView);
                // Both start at false and 0. On bind, selected and the count text are reset, but
                // count keeps its value.
                serviceViewHolder.selected = Boolean.FALSE;
                serviceViewHolder.count = 0;
                serviceViewHolder.nameText = (TextView) serviceView.findViewById(2131297078);
                serviceViewHolder.countText = (TextView) serviceView.findViewById(2131297082);
                serviceViewHolder.priceText = (TextView) serviceView.findViewById(2131297057);
                serviceViewHolder.descriptionText = (TextView) serviceView.findViewById(2131297061);
                serviceViewHolder.categoryText = (TextView) serviceView.findViewById(2131297049);
                serviceViewHolder.totalText = (TextView) serviceView.findViewById(2131297112);
                serviceViewHolder.image = (RoundedImageView) serviceView.findViewById(2131296508);
                serviceViewHolder.imageSecond = (RoundedImageView) serviceView.findViewById(2131296507);
                serviceViewHolder.imageThird = (RoundedImageView) serviceView.findViewById(2131296536);
                serviceViewHolder.detailsLayout = (LinearLayout) serviceView.findViewById(2131296642);
                serviceViewHolder.extrasLayout = (LinearLayout) serviceView.findViewById(2131296643);
                serviceViewHolder.selectorLayout = (LinearLayout) serviceView.findViewById(2131296591);
                return serviceViewHolder;
            case 8:
                View detailView = LayoutInflater.from(parent.getContext()).inflate(2131492986, parent, false);
                final DetailViewHolder detailViewHolder = new DetailViewHolder(detailView);
                // url starts empty and is set to the first service image on bind.
                detailViewHolder.url = "";
                detailViewHolder.titleText = (TextView) detailView.findViewById(2131297078);
                detailViewHolder.ratingBar = (RatingBar) detailView.findViewById(2131296869);
                detailViewHolder.headerLayout = (LinearLayout) detailView.findViewById(2131296603);
                detailViewHolder.image = (RoundedImageView) detailView.findViewById(2131296518);
                detailViewHolder.starBackground = (ImageView) detailView.findViewById(2131296534);
                detailViewHolder.detailText = (TextView) detailView.findViewById(2131297122);
                detailViewHolder.starIcon = (ImageView) detailView.findViewById(2131296536);
                detailViewHolder.image2 = (RoundedImageView) detailView.findViewById(2131296519);
                detailViewHolder.subtitleText = (TextView) detailView.findViewById(2131297057);
                detailViewHolder.priceText = (TextView) detailView.findViewById(2131297058);
                detailViewHolder.titleFaText = (TextView) detailView.findViewById(2131297051);
                // imageList is the horizontal strip that the bind case fills with a nested
                // viewType 3 adapter.
                detailViewHolder.imageList = (RecyclerView) detailView.findViewById(2131296881);
                // The context must already be a BaseActivity when holders are created, because the
                // dialog is built here rather than on bind.
                detailViewHolder.progressDialog = new MyProgressDialog((BaseActivity) this.context);
                detailViewHolder.expandButton = (LinearLayout) detailView.findViewById(2131296642);
                detailViewHolder.expandLayout = (LinearLayout) detailView.findViewById(2131296721);
                detailViewHolder.summaryPanel = (LinearLayout) detailView.findViewById(2131296641);
                detailViewHolder.footerLayout = (LinearLayout) detailView.findViewById(2131296637);
                detailViewHolder.collapseButton = (LinearLayout) detailView.findViewById(2131296689);
                detailViewHolder.detailsPanel = (LinearLayout) detailView.findViewById(2131296643);
                detailViewHolder.linkButton = (LinearLayout) detailView.findViewById(2131296739);
                detailViewHolder.callButton = (LinearLayout) detailView.findViewById(2131296738);
                detailViewHolder.ratingPanel = (LinearLayout) detailView.findViewById(2131296638);
                detailViewHolder.selectLayout = (LinearLayout) detailView.findViewById(2131296667);
                return detailViewHolder;
            case 9:
                View voiceNotifView = LayoutInflater.from(parent.getContext()).inflate(2131492984, parent, false);
                final VoiceNotifViewHolder voiceNotifViewHolder = new VoiceNotifViewHolder(voiceNotifView);
                voiceNotifViewHolder.title = (TextView) voiceNotifView.findViewById(2131297078);
                voiceNotifViewHolder.image = (RoundedImageView) voiceNotifView.findViewById(2131296564);
                return voiceNotifViewHolder;
            default:
                View walletView = LayoutInflater.from(parent.getContext()).inflate(2131492992, parent, false);
                final NotifViewHolder notifViewHolder = new NotifViewHolder(walletView);
                // descriptionView shows the amount, valueView the date, titleView the time, and
                // subtitleView the status label chosen from getStatus.
                notifViewHolder.descriptionView = (TextView) walletView.findViewById(2131297112);
                notifViewHolder.titleView = (TextView) walletView.findViewById(2131297138);
                notifViewHolder.valueView = (TextView) walletView.findViewById(2131297055);
                notifViewHolder.container = (LinearLayout) walletView.findViewById(2131296699);
                notifViewHolder.subtitleView = (TextView) walletView.findViewById(2131297096);
                return notifViewHolder;
        }
    }

    @Override
    public long getItemId(int position) {
        // Kinds 0 and 2 to 10 return the position itself. viewType 1, and any value below 0 or
        // above 10, falls through to the framework default, which is RecyclerView.NO_ID.
        switch (this.viewType) {
            case 0:
                return position;
            case 2:
                return position;
            case 3:
                return position;
            case 4:
                return position;
            case 5:
                return position;
            case 6:
                return position;
            case 7:
                return position;
            case 8:
                return position;
            case 9:
                return position;
            case 10:
                return position;
            default:
                return super.getItemId(position);
        }
    }
}
