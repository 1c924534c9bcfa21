/*
 * Holds the title and image of a voice notification row; PlaybackCompletionListener resets this
 * image when playback ends.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class VoiceNotifViewHolder extends RecyclerView.ViewHolder{
    public TextView title;
    public RoundedImageView image;

    public VoiceNotifViewHolder(View view) {
        super(view);
    }
}
