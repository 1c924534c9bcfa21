/*
 * Handles three kinds of tap, chosen by kind. Kind 0 adds a service to, or removes it from, the
 * shared selection lists kept as static fields of Constant, and recolors the row. Kind 1 plays a
 * short sound for a voice notification row on the settings screen. Any other kind opens the
 * payload string as a link from MainActivity. The meaning of context, position and payload changes
 * with the kind, and each branch casts them, so the constructor arguments must match the kind.
 */
package app.list;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.ItemCount;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.items.ItemVoiceNotif;
import com.telvovio.telvovio_user.ui.MainActivity;
import com.telvovio.telvovio_user.ui.SettingActivity;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;

import base.BaseActivity;
import androidx.core.content.ContextCompat;

public final class MultiClickListener implements View.OnClickListener {
    public final Object context;
    public final int kind;
    public final Object payload;
    public final int position;

    /**
     * Fixes kind 1, the sound preview, and pairs the adapter and row position with that row's
     * holder.
     */
    public MultiClickListener(ViewTypeAdapter viewTypeAdapter, int i, VoiceNotifViewHolder voiceNotifViewHolder) {
        this.kind = 1;
        this.context = viewTypeAdapter;
        this.position = i;
        this.payload = voiceNotifViewHolder;
    }

    /**
     * In this general form, obj is the adapter or MainActivity, i is the row position (or a dialog
     * flag for the default kind), i2 is the kind, and obj2 is the row holder or a URI string.
     */
    public MultiClickListener(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.context = obj;
        this.payload = obj2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // i2 is used as the counter in the logging loops of kind 0, and in kind 1 as the chosen
        // sound resource.
        int i2 = 0;
        int i3 = this.position;
        Object obj = this.context;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                ViewTypeAdapter viewTypeAdapter = (ViewTypeAdapter) obj;
                SelectableHolder selectableHolder = (SelectableHolder) obj2;
                // The selection state lives on the holder, not on the item. Unboxing it throws if
                // it was never set, so binding must set it to TRUE or FALSE first.
                if (selectableHolder.selected.booleanValue()) {
                    int i4 = 0;
                    // Removes only the first entry whose id matches the row's service. For
                    // example, with selected ids [3, 7, 9] and row id 7, index 1 is removed and
                    // the loop stops.
                    while (true) {
                        if (i4 >= Constant.arrayList_service_cat_select.size()) {
                            break;
                        } else if (Constant.arrayList_service_cat_select.get(i4).getId().equals(((ItemService) viewTypeAdapter.items.get(i3)).getId())) {
                            Constant.arrayList_service_cat_select.remove(i4);
                            break;
                        } else {
                            i4++;
                        }
                    }
                    // The count entry added on selection goes with it.
                    Constant.arrayList_service_salery_count_select.removeIf(count -> count.getId().equals(((ItemService) viewTypeAdapter.items.get(i3)).getId()));
                    // A row that is no longer selected gets the gray rounded background. The
                    // adapter's context must be a BaseActivity for this cast.
                    selectableHolder.container.setBackground(ContextCompat.getDrawable((BaseActivity) viewTypeAdapter.context, R.drawable.pastel_gray_rounded));
                    selectableHolder.selected = Boolean.FALSE;
                    // Logs every name that is still selected after the removal.
                    while (i2 < Constant.arrayList_service_cat_select.size()) {
                        Methods.LogCat("List Remove : " + Constant.arrayList_service_cat_select.get(i2).getName());
                        i2++;
                    }
                    return;
                }
                // Selecting adds the service and a new count entry built from its id and the
                // current Constant.countSalery, so the two lists grow and shrink together. No
                // check for an existing entry is made here; the holder flag alone decides whether
                // to add or remove.
                Constant.arrayList_service_cat_select.add((ItemService) viewTypeAdapter.items.get(i3));
                ItemCount itemCount = new ItemCount(((ItemService) viewTypeAdapter.items.get(i3)).getId(), Constant.countSalery, 0, 0);
                Constant.arrayList_service_salery_count_select.add(itemCount);
                selectableHolder.container.setBackground(ContextCompat.getDrawable((BaseActivity) viewTypeAdapter.context, R.drawable.place_holder_item));
                selectableHolder.selected = Boolean.TRUE;
                while (i2 < Constant.arrayList_service_cat_select.size()) {
                    Methods.LogCat("List Add: " + Constant.arrayList_service_cat_select.get(i2).getName());
                    i2++;
                }
                return;
            case 1:
                ViewTypeAdapter viewTypeAdapter2 = (ViewTypeAdapter) obj;
                String path = ((ItemVoiceNotif) viewTypeAdapter2.items.get(i3)).getPath();
                ((SettingActivity) viewTypeAdapter2.context).getResources().getIdentifier(path, "raw", ((SettingActivity) viewTypeAdapter2.context).getPackageName());
                ((VoiceNotifViewHolder) obj2).image.setImageResource(R.drawable.ic_play);
                String id = ((ItemVoiceNotif) viewTypeAdapter2.items.get(i3)).getId();
                id.getClass();
                char c = 65535;
                // Each single-character id hashes to its character code, so the hash switch
                // narrows the choice and equals confirms it. Ids "1" to "9" map in order to the
                // raw sounds one to nine.
                switch (id.hashCode()) {
                    case 49:
                        if (id.equals("1")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 50:
                        if (id.equals("2")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 51:
                        if (id.equals("3")) {
                            c = 2;
                            break;
                        }
                        break;
                    case 52:
                        if (id.equals("4")) {
                            c = 3;
                            break;
                        }
                        break;
                    case 53:
                        if (id.equals("5")) {
                            c = 4;
                            break;
                        }
                        break;
                    case 54:
                        if (id.equals("6")) {
                            c = 5;
                            break;
                        }
                        break;
                    case 55:
                        if (id.equals("7")) {
                            c = 6;
                            break;
                        }
                        break;
                    case 56:
                        if (id.equals("8")) {
                            c = 7;
                            break;
                        }
                        break;
                    case 57:
                        if (id.equals("9")) {
                            c = 8;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        i2 = R.raw.one;
                        break;
                    case 1:
                        i2 = R.raw.two;
                        break;
                    case 2:
                        i2 = R.raw.three;
                        break;
                    case 3:
                        i2 = R.raw.four;
                        break;
                    case 4:
                        i2 = R.raw.five;
                        break;
                    case 5:
                        i2 = R.raw.six;
                        break;
                    case 6:
                        i2 = R.raw.seven;
                        break;
                    case 7:
                        i2 = R.raw.eight;
                        break;
                    case 8:
                        i2 = R.raw.nine;
                        break;
                }
                // The player is built from the settings screen, so the adapter's context must be a
                // SettingActivity. Each tap creates a new player that plays once without looping.
                MediaPlayer create = MediaPlayer.create((SettingActivity) viewTypeAdapter2.context, i2);
                create.setAudioStreamType(3);
                create.setLooping(false);
                create.start();
                create.setOnCompletionListener(new PlaybackCompletionListener(this, create));
                return;
            default:
                // The payload must be a URI string. The new-task flag starts the viewing activity
                // in a new task.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String) obj2));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.startActivity(intent);
                // Position 0 also closes the message dialog after launching the link; any other
                // value leaves the dialog open.
                if (i3 == 0) {
                    mainActivity.messageDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
