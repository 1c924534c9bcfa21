/*
 * One RecyclerView adapter serves five row kinds, picked once by the viewType field: cars (0),
 * single services (1), multi services (2), notifications (3) and questions (any other value).
 * onCreateViewHolder inflates the layout and fills a holder for that kind. onBindViewHolder then
 * casts the element at the position and the shared listener object to the types that kind expects,
 * writes texts and icons, and attaches click listeners. Items and listener are untyped, so each
 * viewType must be paired with matching element and listener types or the casts throw
 * ClassCastException.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.items.ItemCar;
import com.telvovio.telvovio_user.items.ItemNotif;
import com.telvovio.telvovio_user.items.ItemQuestion;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.ui.HomeResultCallback;

import java.util.ArrayList;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Elements must match viewType: ItemCar for 0, ItemService for 1 and 2, ItemNotif for 3 and
     * ItemQuestion otherwise; binding casts them by position without checks.
     */
    public ArrayList items;
    /**
     * Typed only as Object, because each row kind casts it to a different interface:
     * HomeResultCallback for 0, IdleListener for 1 and 3, ResultListener for 2 and SimpleCallback
     * otherwise.
     */
    public Object listener;
    public final int viewType;

    /**
     * Leaves items and listener null; both are public and must be assigned before the adapter is
     * attached, since getItemCount calls items.size(), and a null listener is handed on as null to
     * every click listener.
     */
    public MultiTypeAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    /**
     * viewType 4 falls to the default branch everywhere: question rows, with the listener cast
     * back to SimpleCallback on every bind.
     */
    public MultiTypeAdapter(ArrayList arrayList, SimpleCallback callback) {
        super();
        this.viewType = 4;
        this.listener = callback;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the same size, so the row count never depends on viewType; a null
        // items throws NullPointerException.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final long getItemId(int i) {
        // The id is simply the position, so ids follow positions and change when rows are
        // inserted, removed or moved.
        switch (this.viewType) {
            case 0:
                return i;
            case 1:
                return i;
            case 2:
                return i;
            case 3:
                return i;
            default:
                return i;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Switches on the field, not the viewType parameter, so every row in one adapter gets the
        // same layout and holder class, which is the class onBindViewHolder casts to.
        switch (this.viewType) {
            case 0:
                View carView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car, viewGroup, false);
                TitleViewHolder titleViewHolder = new TitleViewHolder(carView);
                titleViewHolder.title = (TextView) carView.findViewById(2131297078);
                return titleViewHolder;
            case 1:
                View serviceView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_single_service, viewGroup, false);
                SingleTextImageHolder singleTextImageHolder = new SingleTextImageHolder(serviceView);
                singleTextImageHolder.image = (ImageView) serviceView.findViewById(R.id.image);
                singleTextImageHolder.title = (CustomTextView) serviceView.findViewById(R.id.title);
                // looked up but not kept in the holder
                CustomTextView amountView = (CustomTextView) serviceView.findViewById(R.id.amount);
                return singleTextImageHolder;
            case 2:
                View multiServiceView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_multi_service, viewGroup, false);
                TwoImageTextHolder twoImageTextHolder = new TwoImageTextHolder(multiServiceView);
                twoImageTextHolder.image = (ImageView) multiServiceView.findViewById(R.id.image);
                twoImageTextHolder.title = (CustomTextView) multiServiceView.findViewById(R.id.title);
                // looked up but not kept in the holder
                CustomTextView amountView2 = (CustomTextView) multiServiceView.findViewById(R.id.amount);
                twoImageTextHolder.icon = (ImageView) multiServiceView.findViewById(R.id.icon);
                return twoImageTextHolder;
            case 3:
                View notifView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notif, viewGroup, false);
                FourTextHolder fourTextHolder = new FourTextHolder(notifView);
                // The slots map as first to title, second to result, third to code and fourth to
                // value; the notification binding relies on this mapping.
                fourTextHolder.first = (TextView) notifView.findViewById(R.id.title);
                fourTextHolder.third = (TextView) notifView.findViewById(R.id.code);
                fourTextHolder.fourth = (TextView) notifView.findViewById(R.id.value);
                fourTextHolder.second = (TextView) notifView.findViewById(R.id.result);
                return fourTextHolder;
            default:
                View questionView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question, viewGroup, false);
                QuestionHolder questionHolder = new QuestionHolder(questionView);
                questionHolder.first = (TextView) questionView.findViewById(R.id.title);
                questionHolder.second = (TextView) questionView.findViewById(R.id.result);
                return questionHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Each branch casts the holder to the class built by the same branch of onCreateViewHolder
        // and reads items.get(i) again for every field.
        switch (this.viewType) {
            // A new click listener is built on every bind, so a recycled row never keeps the
            // previous car.
            case 0:
                ((TitleViewHolder) holder).title.setText(((ItemCar) this.items.get(i)).getName());
                ((holder).itemView).setOnClickListener(new ItemClickListener(2, (HomeResultCallback) this.listener, (ItemCar) this.items.get(i)));
                return;
            case 1:
                // The row click casts listener to IdleListener, so a listener of another type
                // throws ClassCastException during binding.
                SingleTextImageHolder singleTextImageHolder = (SingleTextImageHolder) holder;
                singleTextImageHolder.title.setText(((ItemService) this.items.get(i)).getName());
                // A price that differs from the default shows the add icon, and then the change
                // flag overrides it: 2 gives add, 1 gives minus. getPrice() must not be null or
                // equals() throws. When neither rule applies, the row shows no icon.
                singleTextImageHolder.image.setImageDrawable(null);
                if (!((ItemService) this.items.get(i)).getPrice().equals(((ItemService) this.items.get(i)).getPrice_def())) {
                    singleTextImageHolder.image.setImageResource(R.drawable.ic_addpro);
                }
                if (((ItemService) this.items.get(i)).getChange() == 2) {
                    singleTextImageHolder.image.setImageResource(R.drawable.ic_addpro);
                } else if (((ItemService) this.items.get(i)).getChange() == 1) {
                    singleTextImageHolder.image.setImageResource(R.drawable.ic_minpro);
                }
                ((holder).itemView).setOnClickListener(new GenericClickListener(2, (IdleListener) this.listener, (ItemService) this.items.get(i)));
                return;
            case 2:
                TwoImageTextHolder twoImageTextHolder = (TwoImageTextHolder) holder;
                twoImageTextHolder.title.setText(((ItemService) this.items.get(i)).getName());
                // Same icon rule as the single-service row: for example, a changed price with
                // change 1 first sets add, then ends on minus because the change check runs last.
                twoImageTextHolder.image.setImageDrawable(null);
                if (!((ItemService) this.items.get(i)).getPrice().equals(((ItemService) this.items.get(i)).getPrice_def())) {
                    twoImageTextHolder.image.setImageResource(R.drawable.ic_addpro);
                }
                if (((ItemService) this.items.get(i)).getChange() == 2) {
                    twoImageTextHolder.image.setImageResource(R.drawable.ic_addpro);
                } else if (((ItemService) this.items.get(i)).getChange() == 1) {
                    twoImageTextHolder.image.setImageResource(R.drawable.ic_minpro);
                }
                ImageView imageView = twoImageTextHolder.icon;
                // The icon listener captures i as it was at bind time and keeps that number until
                // the row is bound again.
                imageView.setOnClickListener(new PositionClickListener(this, i, 1));
                ItemService service = (ItemService) this.items.get(i);
                // For this kind the row click requires the listener to be a ResultListener; any other type
                // throws ClassCastException here.
                ResultListener serviceCallback = (ResultListener) this.listener;
                (holder).itemView.setOnClickListener(new GenericClickListener(3, serviceCallback, service));
                return;
            case 3:
                FourTextHolder fourTextHolder = (FourTextHolder) holder;
                // getType() is compared as a string, so a null type throws NullPointerException; a
                // type other than "0" or "1" sets no text or visibility, leaving what the reused
                // view last showed.
                if (((ItemNotif) this.items.get(i)).getType().equals("0")) {
                    fourTextHolder.first.setText(((ItemNotif) this.items.get(i)).getTitle());
                    fourTextHolder.second.setText(((ItemNotif) this.items.get(i)).getDescription());
                    // Type 0 hides the code and value views and type 1 shows them again, which is
                    // needed because holders are reused between rows of either type.
                    fourTextHolder.fourth.setVisibility(View.GONE);
                    fourTextHolder.third.setVisibility(View.GONE);
                } else if (((ItemNotif) this.items.get(i)).getType().equals("1")) {
                    fourTextHolder.fourth.setVisibility(View.VISIBLE);
                    fourTextHolder.third.setVisibility(View.VISIBLE);
                    // The value is wrapped in fixed Persian text, and the title is a fixed Persian
                    // string rather than the item's own title.
                    fourTextHolder.fourth.setText(" کد تخفیف " + ((ItemNotif) this.items.get(i)).getValue() + " تومانی");
                    fourTextHolder.third.setText(((ItemNotif) this.items.get(i)).getCode());
                    fourTextHolder.first.setText("هدیه نوآوران");
                    fourTextHolder.second.setText(((ItemNotif) this.items.get(i)).getDescription());
                }
                (holder).itemView.setOnClickListener(new GenericClickListener(4, (IdleListener) this.listener, (ItemNotif) this.items.get(i)));
                return;
            // Question rows show name and description and pass the listener cast to SimpleCallback
            // with code 7.
            default:
                ((QuestionHolder) holder).first.setText(((ItemQuestion) this.items.get(i)).getName());
                QuestionHolder viewHolder = (QuestionHolder) holder;
                viewHolder.second.setText(((ItemQuestion) this.items.get(i)).getDescription());
                (holder).itemView.setOnClickListener(new GenericClickListener(7, (SimpleCallback) this.listener, (ItemQuestion) this.items.get(i)));
        }
    }
}
