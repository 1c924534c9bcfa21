package com.telvovio.telvovio_user.ui;

/**
 * Runnable for MapActivity; the action number selects what runs.
 */
public final class MapRunnable implements Runnable {

    public final MapActivity activity;
    public final int action;

    public MapRunnable(MapActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Action 0 refreshes the offers. Every other value, not just 1, runs the next countdown
        // step.
        switch (action) {
            case 0:
                activity.factorAdapter.notifyDataSetChanged();
                break;
            default:
                activity.startCountdown();
                break;
        }
    }
}
