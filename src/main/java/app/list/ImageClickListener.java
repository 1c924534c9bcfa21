/*
 * Handles a tap on a list image or on a dialog button, with kind choosing between the two. Kind 0
 * opens the picture viewer for the tapped service's image. Any other kind dismisses the main
 * screen's message dialog, and also closes that screen when position is 1.
 */
package app.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.ui.MainActivity;
import com.telvovio.telvovio_user.ui.ShowPictureActivity;

public final class ImageClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;
    public final int position;

    public ImageClickListener(Object obj, int i, int i2) {
        this.kind = i2;
        this.host = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The viewer receives the image URL and a "file" extra set to "0" in one bundle,
                // and it is started from the adapter's context.
                Bundle bundle = new Bundle();
                ViewTypeAdapter viewTypeAdapter = (ViewTypeAdapter) this.host;
                bundle.putString("url", ((ItemService) viewTypeAdapter.items.get(this.position)).getImage());
                bundle.putString("file", "0");
                Intent intent = new Intent(viewTypeAdapter.context, ShowPictureActivity.class);
                intent.putExtras(bundle);
                viewTypeAdapter.context.startActivity(intent);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.host;
                // In this branch position acts as a mode, not a row: 1 also finishes MainActivity,
                // and any other value only closes the dialog.
                if (this.position == 1) {
                    mainActivity.messageDialog.dismiss();
                    mainActivity.finish();
                    return;
                }
                mainActivity.messageDialog.dismiss();
                return;
        }
    }
}
