/*
 * A ProgressDialog subclass that adds nothing; each screen creates its own with its context.
 */
package com.telvovio.telvovio_user.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class MyProgressDialog extends ProgressDialog {
    public MyProgressDialog(Context context) {
        super(context);
    }
}
