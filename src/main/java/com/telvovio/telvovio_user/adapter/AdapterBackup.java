/*
 * Shows a list of backup contacts, one name per row, with two tap targets per row. A tap on the
 * row passes the item to the listener given at construction. A tap on the call area does two
 * things. It starts a LoadBackupCounter task with the item's id, whose start and end callbacks are
 * empty, and then it opens the phone dialer with the item's mobile number. Rows are read from the
 * list passed in, by position, each time they bind.
 */
package com.telvovio.telvovio_user.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.asynctask.LoadBackupCounter;
import com.telvovio.telvovio_user.interfaces.LoginListener;
import com.telvovio.telvovio_user.items.ItemBackupList;

import java.util.ArrayList;

public class AdapterBackup extends RecyclerView.Adapter<AdapterBackup.MyViewHolder> {

    private Context context;
    private ArrayList<ItemBackupList> arrayList;
    private OnItemClickListener listener = null;
    /**
     * Holds the latest counter task; each call-area tap replaces it with a new one.
     */
    LoadBackupCounter loadBackupCounter;
    private int select = 0;

    public AdapterBackup(Context context, ArrayList<ItemBackupList> arrayList, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_backup, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.txtName.setText(arrayList.get(position).getName());
        holder.linearCallBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter task is only started here and its result is ignored by the empty
                // listener, so the dialer opens right after, whatever the request does.
                loadApiBackuplist(arrayList.get(position).getId());
                // A mobile of 5551234 becomes the URI tel:5551234. ACTION_DIAL opens the dialer
                // with that number filled in and leaves placing the call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + arrayList.get(position).getMobile()));
                context.startActivity(intent);
            }
        });
        holder.bind(arrayList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void loadApiBackuplist(String id) {
        loadBackupCounter = new LoadBackupCounter(new LoginListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(String success, String message) {

            }
        });
        loadBackupCounter.execute(id);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtName;
        private LinearLayout linearCallBackup;

        MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            linearCallBackup = view.findViewById(R.id.linearCallBackup);

        }

        /**
         * Re-attached on every bind, so a recycled row reports the item it shows now rather than
         * the one it showed before.
         */
        public void bind(final ItemBackupList item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(ItemBackupList item);
    }

}
