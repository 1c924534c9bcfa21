package app.list;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.telvovio.telvovio_user.ui.register.RegisterActivity;
import com.telvovio.telvovio_user.ui.register.RulesActivity;
import com.telvovio.telvovio_user.utils.Methods;

import app.base.DialogController;
import app.endicon.ClearTextIconHandler;
import app.endicon.DropdownIconHandler;
import app.endicon.EndIconHandler;
import app.endicon.PasswordIconHandler;
import app.menu.ExpandableMenuItem;
import app.view.ActionModeBase;
import app.widget.ExpandedViewPresenter;

/**
 * Single listener that dispatches on action. The target is cast to a different type for each
 * action, so callers must pass the type that action expects.
 */
public final class GenericClickListener implements View.OnClickListener {

    public final Object target;
    public final int action;

    /**
     * The third argument is ignored; only action and target are kept.
     */
    public GenericClickListener(int action, Object target, Object target2) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                Methods.LogCat("Backup...");
                break;
            case 1:
                // nothing to do for this action
                break;
            case 2:
                // nothing to do for this action
                break;
            case 3:
                // nothing to do for this action
                break;
            case 4:
                Methods.LogCat("Notif...");
                break;
            case 5:
                Methods.LogCat("Click");
                break;

            case 6:
                Methods.LogCat("Click");
                break;

            case 7:
                // Action 7 just runs the given callback.
                Callback2 callback = (Callback2) target;
                callback.run();
                break;
            case 8:
                ServiceViewHolder holder = (ServiceViewHolder) target;
                // Toggles the extras section. Any state other than GONE, INVISIBLE included, goes
                // to GONE.
                if (holder.extrasLayout.getVisibility() == View.GONE) {
                    holder.extrasLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.extrasLayout.setVisibility(View.GONE);
                }
                break;
            case 9:
                Methods.LogCat("Transaction...");
                break;
            case 10:
                Methods.LogCat("Wallet...");
                break;
            case 11:
                RulesActivity rulesActivity = (RulesActivity) target;
                Intent i = new Intent(rulesActivity, RegisterActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rulesActivity.startActivity(i);
                rulesActivity.finish();
                break;
            case 12:
                EndIconHandler textInputFullDropdownTextWatcher = (ClearTextIconHandler) target;
                Editable text = textInputFullDropdownTextWatcher.textInputLayout.getEditText().getText();
                // getText may return null, so the field is cleared only when text is present.
                if (text != null) {
                    text.clear();
                }
                textInputFullDropdownTextWatcher.textInputLayout.k(
                        textInputFullDropdownTextWatcher.textInputLayout.i0,
                        textInputFullDropdownTextWatcher.textInputLayout.k0);
                break;
            case 13:
                DropdownIconHandler textInputDropdownOnFocusChangeListener = (DropdownIconHandler) target;
                DropdownIconHandler.showDropdown(
                        textInputDropdownOnFocusChangeListener,
                        (AutoCompleteTextView) textInputDropdownOnFocusChangeListener.textInputLayout.getEditText());
                break;
            case 14:
                PasswordIconHandler textInputPasswordToggleFocusClearListener = (PasswordIconHandler) target;
                EditText editText = textInputPasswordToggleFocusClearListener.textInputLayout.getEditText();
                if (editText == null) {
                    break;
                }
                // The cursor position is read before the transformation method is swapped and
                // restored afterwards, but only when it is a valid index (>= 0).
                int selection = editText.getSelectionEnd();
                // When hidden, the text is shown plain by removing the transformation; otherwise
                // it is masked again.
                if (PasswordIconHandler.isPasswordHidden(textInputPasswordToggleFocusClearListener)) {
                    editText.setTransformationMethod(null);
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                if (selection >= 0) {
                    editText.setSelection(selection);
                }
                textInputPasswordToggleFocusClearListener.textInputLayout.k(
                        textInputPasswordToggleFocusClearListener.textInputLayout.i0,
                        textInputPasswordToggleFocusClearListener.textInputLayout.k0);
                break;
            case 15:
                com.google.android.material.datepicker.j_2 materialDatePickerNavigationOnClickListener = (com.google.android.material.datepicker.j_2) target;
                int currentView = materialDatePickerNavigationOnClickListener.f;
                // Only values 1 and 2 switch into each other; any other value leaves the view
                // unchanged.
                if (currentView == 2) {
                    materialDatePickerNavigationOnClickListener.j(1);
                } else if (currentView == 1) {
                    materialDatePickerNavigationOnClickListener.j(2);
                }
                break;
            case 16:
                com.google.android.material.datepicker.k_2 materialPickerOnButtonClickListener = (com.google.android.material.datepicker.k_2) target;
                Button currentMonth2 = materialPickerOnButtonClickListener.n;
                throw null;

            case 17:
                DialogController alertParams1 = (DialogController) target;
                Message m = null;
                // The clicked view is matched against each button. A message is sent only for the
                // matching button that has one configured.
                if (view == alertParams1.positiveButton && alertParams1.positiveMessage != null) {
                    m = Message.obtain(alertParams1.positiveMessage);
                } else if (view == alertParams1.negativeButton && alertParams1.negativeMessage != null) {
                    m = Message.obtain(alertParams1.negativeMessage);
                } else if (view == alertParams1.neutralButton && alertParams1.neutralMessage != null) {
                    m = Message.obtain(alertParams1.neutralMessage);
                }

                if (m != null) {
                    m.sendToTarget();
                }

                // Sent on every click, whether or not a button message went out.
                alertParams1.handler.obtainMessage(1, alertParams1.dialog).sendToTarget();
                break;

            case 18:
                ActionModeBase manager = (ActionModeBase) target;
                manager.finish();
                break;

            default:
                // For all remaining actions the target must be a Toolbar. The expanded item is
                // collapsed only when one exists.
                Toolbar toolbar = (Toolbar) target;
                ExpandedViewPresenter collapseMenu = toolbar.N_3;
                ExpandableMenuItem p = collapseMenu == null ? null : collapseMenu.expandedItem;
                if (p != null) {
                    p.collapseActionView();
                }
                break;

        }
    }

    public GenericClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
