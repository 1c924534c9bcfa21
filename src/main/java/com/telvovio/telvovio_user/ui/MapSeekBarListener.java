/*
 * Copies a SeekBar's position into MapActivity, updating the distance label and searchRadius on
 * every change, whether the user or the code made it.
 */
package com.telvovio.telvovio_user.ui;

import android.widget.SeekBar;

public final class MapSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final MapActivity activity;

    public MapSeekBarListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 is clamped to 1, so searchRadius is never below 1: progress 0 stores 1, and
        // progress 7 stores 7.
        if (progress > 0) {
            activity.distanceText.setText(progress + " کیلومتر");
            activity.searchRadius = progress;
        } else {
            activity.distanceText.setText("1 کیلومتر");
            activity.searchRadius = 1;
        }
    }
}
