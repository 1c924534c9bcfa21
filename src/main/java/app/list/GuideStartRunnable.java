/*
 * Routes a click by kind to two unrelated actions whose target and extra have different types. The
 * casts in onClick hold only when the constructor gets the pair that its kind expects.
 */
package app.list;

import com.telvovio.telvovio_user.utils.Constant;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telvovio.telvovio_user.ui.MapActivity;
import com.telvovio.telvovio_user.ui.ShowPictureActivity;

/**
 * Kind 1: a part's verification photo of a past service opens full screen (target the index list,
 * extra the file name). Kind 4: the after-service feedback dialog (extra) is confirmed, and the map
 * screen (target) shows the next one while any are left.
 */
public final class GuideStartRunnable implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public GuideStartRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                IndexListAdapter adapter = (IndexListAdapter) target;
                Intent intent = new Intent(adapter.activity, ShowPictureActivity.class);
                // The file name is appended to the image server prefix to form the picture
                // address, and "0" goes along as the file extra.
                intent.putExtra("url", Constant.SERVER_IMAGE + extra);
                intent.putExtra("file", "0");
                adapter.activity.startActivity(intent);
                break;
            }
            // Every kind other than 1 takes this branch, so target must be a MapActivity and extra
            // a Dialog. The current dialog is dismissed before showFeedbackDialog runs.
            default:
                ((Dialog) extra).dismiss();
                ((MapActivity) target).showFeedbackDialog();
                break;
        }
    }
}
