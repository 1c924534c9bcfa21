/*
 * Callback through which a list reports the ItemService the user picked.
 */
package app.list;

import com.telvovio.telvovio_user.items.ItemService;

public interface ItemSelectListener {
    void onItemSelected(ItemService item);
}
