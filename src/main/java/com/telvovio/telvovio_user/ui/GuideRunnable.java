package com.telvovio.telvovio_user.ui;

import com.telvovio.telvovio_user.utils.GuideSequenceController;

/**
 * Posted guide step. Mode 0 starts the controller directly, and any other mode hands it to
 * the same start.
 */
public final class GuideRunnable implements Runnable {
    public final GuideSequenceController controller;
    public final int mode;

    public GuideRunnable(GuideSequenceController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                int i = MainActivity.DEFAULT_VALUE;
                controller.start();
                return;
            default:
                controller.start();
                return;
        }
    }
}
