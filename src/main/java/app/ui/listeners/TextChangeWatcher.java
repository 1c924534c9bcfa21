/*
 * Text watcher whose behaviour is chosen by the action code, with target an untyped object that is
 * cast according to that code. Only action 0 does anything: in onTextChanged it filters the car
 * selection list on each change.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvovio.telvovio_user.ui.register.RegisterCarSelectActivity;

public final class TextChangeWatcher implements TextWatcher {
    public final int action;
    public final Object target;

    public TextChangeWatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    private void onChangeCount(int start, int before, int count, CharSequence text) {

    }

    private void afterChangeEmpty(Editable editable) {

    }

    private void onChangeText(int start, int before, int count, CharSequence text) {

    }

    private void onChangeSequence(int start, int before, int count, CharSequence text) {

    }

    private void onChangeBefore(int start, int before, int count, CharSequence text) {

    }

    private void onChangeNumber(int start, int before, int count, CharSequence text) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (action) {
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (action) {
            case 0: {
                // For action 0, target must be a RegisterCarSelectActivity, otherwise the cast
                // throws ClassCastException.
                final RegisterCarSelectActivity activity = (RegisterCarSelectActivity)this.target;
                // carAdapter is null until an adapter is assigned, such as when brand results
                // arrive in RegisterCarCallback; typing before then is ignored.
                if(activity.carAdapter != null) {
                    // Filters on the whole current text, not only the changed range.
                    activity.carAdapter.filter(text.toString());
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
