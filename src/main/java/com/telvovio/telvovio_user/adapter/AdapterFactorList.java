/*
 * Shows ItemServiceFactor entries as cards with title, stars, price, time, distance and a picture,
 * where one card can be selected and a provider profile can be opened. A tap on a card's main area
 * toggles a single selection kept in row_select and copies the chosen item into the static
 * Constant.itemServiceFactorSelect. A tap on the profile text also stores the item there, then
 * runs LoadServiceProfile for its service id. On a reported success it builds a dialog from
 * Constant.itemService, so that static must hold the loaded profile by then. The progress dialog
 * shown while loading is created by the view holders.
 */
package com.telvovio.telvovio_user.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.asynctask.LoadServiceProfile;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.items.ItemCar;
import com.telvovio.telvovio_user.items.ItemComment;
import com.telvovio.telvovio_user.items.ItemServiceFactor;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.MyProgressDialog;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AdapterFactorList extends RecyclerView.Adapter<AdapterFactorList.MyViewHolder> {

    private Context context;
    private ArrayList<ItemServiceFactor> arrayList;
    private OnItemClickListener listener = null;
    /**
     * Position of the one highlighted card, or -1 when none is selected. Each bind compares its
     * position with it to choose the blue or the gray background.
     */
    private int row_select = -1;
    /**
     * Shared by all holders. Each holder's constructor replaces it, so it holds the dialog of the
     * most recently created holder and is null until the first holder exists.
     */
    MyProgressDialog myProgressDialog;
    /**
     * Refers to the latest profile dialog; the back button dismisses whichever dialog this field
     * holds when it is tapped.
     */
    private Dialog dialogProfileService;
    AdapterProfileServiceGallery galleryAdapter;
    AdapterProfileServiceComment commentAdapter;
    LoadServiceProfile loadServiceProfile;

    public AdapterFactorList(Context context, ArrayList<ItemServiceFactor> arrayList, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_factor_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The background is set on every bind, not only for the selected card, because a recycled
        // holder would otherwise keep another card's highlight.
        if (row_select == position) {
            holder.linearMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_blue_low));
        } else {
            holder.linearMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_gray_low));
        }
        holder.txtTitle.setText(arrayList.get(position).getTitle());
        holder.startNumber.setText(arrayList.get(position).getStar());
        // The price string is parsed as an int and grouped with US separators, so 1500000 shows as
        // 1,500,000. A non-numeric price, or one past the int range, throws NumberFormatException
        // during bind.
        holder.txtPrice.setText(NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(arrayList.get(position).getPrice())));
        holder.txtTime.setText(arrayList.get(position).getTime());
        holder.txtKilom.setText(arrayList.get(position).getKilom());
        try {
            Picasso.with(context).load(arrayList.get(position).getImage()).into(holder.imgProf);
        } catch (Exception e) {
            holder.imgProf.setImageDrawable(null);
        }
        holder.txtProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the request so the item is known when the profile arrives; this
                // tap leaves row_select unchanged.
                Constant.itemServiceFactorSelect = arrayList.get(position);
                getServiceProfileApi(arrayList.get(position).getService_id());
            }
        });
        // bind sends taps on the item view itself to the caller's listener. Taps that land on
        // linearMain or txtProfile go to their own listeners instead.
        holder.bind(arrayList.get(position), listener);
        holder.linearMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the selected card clears the selection and repaints only this holder,
                // leaving Constant.itemServiceFactorSelect at the item. A tap on another card
                // makes it the selection and calls notifyDataSetChanged so every bound card
                // repaints. For example, with card 2 selected, tapping card 5 sets row_select to
                // 5, and rebinding gives card 2 the gray background.
                if (row_select == position) {
                    row_select = -1;
                    holder.linearMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_gray_low));
                    holder.click = false;
                } else {
                    row_select = position;
                    Constant.itemServiceFactorSelect = arrayList.get(position);
                    holder.linearMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_blue_low));
                    holder.click = true;
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds and shows the profile dialog entirely from Constant.itemService. lat and lng are used
     * only when the map image is tapped, to open a geo: URI.
     */
    private void openAlertProfileServiceDialog(String lat, String lng) {
        dialogProfileService = new Dialog(context);
        dialogProfileService.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and taps outside leave it open, and linearBack is the
        // way to close it.
        dialogProfileService.setCancelable(false);
        dialogProfileService.setContentView(R.layout.layout_alert_profile_service);

        RecyclerView rc_service_gallery = dialogProfileService.findViewById(R.id.rc_service_gallery);
        RecyclerView rc_service_comment = dialogProfileService.findViewById(R.id.rc_service_comment);

        LinearLayout linearComment = dialogProfileService.findViewById(R.id.linearComment);
        CustomTextView txtComment = dialogProfileService.findViewById(R.id.txtComment);
        LinearLayout linearPicture = dialogProfileService.findViewById(R.id.linearPicture);
        CustomTextView txtPicture = dialogProfileService.findViewById(R.id.txtPicture);
        CustomTextView txtAddress = dialogProfileService.findViewById(R.id.txtAddress);
        CustomTextView txtYear = dialogProfileService.findViewById(R.id.txtYear);
        CustomTextView txtName = dialogProfileService.findViewById(R.id.txtName);
        CustomTextView txtServiceName = dialogProfileService.findViewById(R.id.txtServiceName);
        CustomTextView txtStar = dialogProfileService.findViewById(R.id.txtStar);
        RoundedImageView imgMap = dialogProfileService.findViewById(R.id.imgMap);
        RoundedImageView imgServiceProf = dialogProfileService.findViewById(R.id.imgServiceProf);

        LinearLayout linearSafi = dialogProfileService.findViewById(R.id.linearSafi);
        LinearLayout linearRoghan = dialogProfileService.findViewById(R.id.linearRoghan);
        LinearLayout linearMasrafi = dialogProfileService.findViewById(R.id.linearMasrafi);
        LinearLayout linearCharkh = dialogProfileService.findViewById(R.id.linearCharkh);

        LinearLayout linearBack = dialogProfileService.findViewById(R.id.linearBack);

        // An adapter is built only for a non-empty list. Otherwise the field is null, and
        // setAdapter below shows nothing.
        commentAdapter = null;
        galleryAdapter = null;
        if (Constant.itemService.getArrayList_Pool().size() > 0) {
            commentAdapter = new AdapterProfileServiceComment(context, Constant.itemService.getArrayList_Pool(), new AdapterProfileServiceComment.OnItemClickListener() {
                @Override
                public void onItemClick(ItemComment item) {
                    Methods.LogCat("Click");
                }
            });
        }
        if (Constant.itemService.getArrayList_Gallery().size() > 0) {
            galleryAdapter = new AdapterProfileServiceGallery(context, Constant.itemService.getArrayList_Gallery(), new AdapterProfileServiceGallery.OnItemClickListener() {
                @Override
                public void onItemClick(ItemCar item) {
                    Methods.LogCat("Click");
                }
            });
        }
        // Each service section is shown only when its list in the loaded profile has entries. A
        // profile whose getArrayList_service_Oil list is empty gets no linearRoghan section.
        if (Constant.itemService.getArrayList_service_Oil().size() > 0) {
            linearRoghan.setVisibility(View.VISIBLE);
        } else {
            linearRoghan.setVisibility(View.GONE);
        }
        if (Constant.itemService.getArrayList_service_Safi().size() > 0) {
            linearSafi.setVisibility(View.VISIBLE);
        } else {
            linearSafi.setVisibility(View.GONE);
        }
        if (Constant.itemService.getArrayList_service_Masrafi().size() > 0) {
            linearMasrafi.setVisibility(View.VISIBLE);
        } else {
            linearMasrafi.setVisibility(View.GONE);
        }
        if (Constant.itemService.getArrayList_service_Charch().size() > 0) {
            linearCharkh.setVisibility(View.VISIBLE);
        } else {
            linearCharkh.setVisibility(View.GONE);
        }
        rc_service_gallery.setNestedScrollingEnabled(false);
        rc_service_gallery.setLayoutManager(new GridLayoutManager(context, 3));
        rc_service_gallery.setItemAnimator(new DefaultItemAnimator());
        rc_service_gallery.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager_my = new LinearLayoutManager(context);
        rc_service_comment.setNestedScrollingEnabled(false);
        rc_service_comment.setLayoutManager(mLayoutManager_my);
        rc_service_comment.setItemAnimator(new DefaultItemAnimator());
        rc_service_comment.setHasFixedSize(true);

        rc_service_gallery.setAdapter(galleryAdapter);
        rc_service_comment.setAdapter(commentAdapter);

        // The two tabs swap as a pair. The tapped tab turns blue with white text, the other turns
        // white with the main text color, and only the tapped tab's list stays visible. Which list
        // shows before any tap is up to the layout.
        linearComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearComment.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_blue_round_low));
                txtComment.setTextColor(context.getResources().getColor(R.color.white));
                linearPicture.setBackground(ContextCompat.getDrawable(context, R.color.white));
                txtPicture.setTextColor(context.getResources().getColor(R.color.text_main_telvovio));
                rc_service_comment.setVisibility(View.VISIBLE);
                rc_service_gallery.setVisibility(View.GONE);
            }
        });

        linearPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearPicture.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_blue_round_low));
                txtPicture.setTextColor(context.getResources().getColor(R.color.white));
                linearComment.setBackground(ContextCompat.getDrawable(context, R.color.white));
                txtComment.setTextColor(context.getResources().getColor(R.color.text_main_telvovio));
                rc_service_comment.setVisibility(View.GONE);
                rc_service_gallery.setVisibility(View.VISIBLE);
            }
        });

        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogProfileService.dismiss();
            }
        });

        txtName.setText(Constant.itemService.getName());
        txtAddress.setText(Constant.itemService.getAddress());
        txtServiceName.setText(Constant.itemService.getFname() + " " + Constant.itemService.getLname());
        txtYear.setText(Constant.itemService.getEstablished_year());
        txtStar.setText(Constant.itemService.getStar());
        // The avatar loads asynchronously, and profile_logo is shown while it loads.
        Picasso.with(context).load(Constant.itemService.getAvatar())
                .placeholder(R.drawable.profile_logo).into(imgServiceProf);
        imgMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With lat 35.7 and lng 51.4 this builds geo:35.7,51.4?q=35.7,51.4, which gives
                // the point both as the map position and as the search query.
                String uri = "geo:" + lat + "," + lng + "?q=" + lat + "," + lng;
                context.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(uri)));
            }
        });
        // A transparent window background leaves only the layout's own drawing visible. After
        // show(), the window is stretched to full width while its height follows the content.
        dialogProfileService.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogProfileService.show();
        dialogProfileService.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Runs LoadServiceProfile for one service id and shows the shared progress dialog meanwhile.
     * That dialog exists here, because a tap can only come from a bound holder, and creating a
     * holder creates it. The profile dialog opens only when the second argument of onEnd equals
     * "1". Any other value only closes the progress dialog.
     */
    public void getServiceProfileApi(String service_id) {
        loadServiceProfile = new LoadServiceProfile(new LoginListener() {
            @Override
            public void onStart() {
                myProgressDialog.show();
            }

            @Override
            public void onEnd(String message, String success) {
                if (myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                if (success.equals("1")) {
                    // The map location handed to the dialog is the user's stored coordinates from
                    // Constant.itemUser, not a location taken from the profile.
                    openAlertProfileServiceDialog(Constant.itemUser.getLat(), Constant.itemUser.getLng());
                }
            }
        });
        loadServiceProfile.execute(service_id);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView imgProf;
        private CustomTextView startNumber, txtTitle, txtProfile, txtPrice, txtKilom, txtTime;
        private LinearLayout linearMain;
        private Boolean click = false;

        MyViewHolder(View view) {
            super(view);
            imgProf = view.findViewById(R.id.imgProf);
            startNumber = view.findViewById(R.id.startNumber);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtProfile = view.findViewById(R.id.txtProfile);
            txtPrice = view.findViewById(R.id.txtPrice);
            txtKilom = view.findViewById(R.id.txtKilom);
            txtTime = view.findViewById(R.id.txtTime);
            linearMain = view.findViewById(R.id.linearMain);
            myProgressDialog = new MyProgressDialog(context);
        }

        /**
         * Re-attached on every bind, so a recycled card reports the item it now shows.
         */
        public void bind(final ItemServiceFactor item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(ItemServiceFactor item);
    }

}
