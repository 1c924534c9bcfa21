/*
 * Lists notification sounds by name and lets the user play one by tapping its play icon. Each tap
 * maps the row's id to one of nine bundled raw sounds and plays it once through a new MediaPlayer
 * on the music stream. The icon turns blue when playback starts and back to gray when it
 * completes, and the player is released at that point. A tap elsewhere on the row passes the
 * ItemVoiceNotif to the listener given to the constructor.
 */
package com.telvovio.telvovio_user.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.ItemVoiceNotif;

import java.util.ArrayList;

public class AdapterVoiceNotif extends RecyclerView.Adapter<AdapterVoiceNotif.MyViewHolder> {


    public interface OnItemClickListener {
        void onItemClick(ItemVoiceNotif item);
    }

    private OnItemClickListener listener = null;
    private int select = 0;
    private Context context;
    private ArrayList<ItemVoiceNotif> arrayList;


    public AdapterVoiceNotif(Context context, ArrayList<ItemVoiceNotif> arrayList, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public AdapterVoiceNotif.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View myView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notfi_voice, parent, false);
        return new AdapterVoiceNotif.MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterVoiceNotif.MyViewHolder holder, int position) {

        holder.txtname.setText(arrayList.get(position).getName());
        // The handler reads the item at this bind's position when the tap happens, not when the
        // row is bound.
        holder.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int soundID = context.getResources().getIdentifier(arrayList.get(position).getPath(), "raw", context.getPackageName());
                // Blue marks the sound as playing until the completion callback below sets the
                // icon back to gray.
                holder.imgPlay.setImageResource(R.drawable.ic_play_blue);
                int resourceId;

                // map the item id to its bundled ringtone
                switch (arrayList.get(position).getId()) {
                    case "1":
                        resourceId = R.raw.ring_1;
                        break;
                    case "2":
                        resourceId = R.raw.ring_2;
                        break;
                    case "3":
                        resourceId = R.raw.ring_3;
                        break;
                    case "4":
                        resourceId = R.raw.ring_4;
                        break;
                    case "5":
                        resourceId = R.raw.ring_5;
                        break;
                    case "6":
                        resourceId = R.raw.ring_6;
                        break;
                    case "7":
                        resourceId = R.raw.ring_7;
                        break;
                    case "8":
                        resourceId = R.raw.ring_8;
                        break;
                    case "9":
                        resourceId = R.raw.ring_9;
                        break;

                    // Any id other than the strings "1" to "9", such as "10" or "01", leaves the
                    // resource id at 0.
                    default:
                        resourceId = 0;


                }
                // MediaPlayer.create returns a player that is already prepared, so start can
                // follow directly without a prepare call.
                final MediaPlayer mMediaPlayer = MediaPlayer.create(context, resourceId);

                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // With looping off, playback ends once, and that end is what lets the completion
                // callback fire.
                mMediaPlayer.setLooping(false);
                mMediaPlayer.start();
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Release runs only when the sound plays to its end and frees the player's
                        // native resources; the player must not be used after this.
                        mMediaPlayer.release();
                        holder.imgPlay.setImageResource(R.drawable.ic_play_gray);

                    }
                });



            }
        });
        // The row's click listener is replaced on each bind, so a tap reports the item bound last.
        holder.bind(arrayList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes when rows shift.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txtname;
        private RoundedImageView imgPlay;

        /**
         * Looks up the name text and the play image once per holder; onBindViewHolder reuses them
         * and resets the play icon's handler on each bind.
         */
        MyViewHolder(View view) {
            super(view);
            txtname = view.findViewById(R.id.txtName);
            imgPlay = view.findViewById(R.id.imgPlay);

        }

        public void bind(final ItemVoiceNotif item, final AdapterVoiceNotif.OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }


}
