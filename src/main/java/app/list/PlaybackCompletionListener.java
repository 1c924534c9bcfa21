/*
 * When playback ends, releases the MediaPlayer it was built with and resets the image of the
 * VoiceNotifViewHolder held as the owner MultiClickListener's payload to a fixed drawable.
 */
package app.list;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MultiClickListener owner;
    public final MediaPlayer player;

    public PlaybackCompletionListener(MultiClickListener owner, MediaPlayer player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.player.release();
        ((VoiceNotifViewHolder) owner.payload).image.setImageResource(2131230986);
    }
}
