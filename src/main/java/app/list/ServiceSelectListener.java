/*
 * Callback that receives the service a user picked from a list.
 */
package app.list;

import com.telvovio.telvovio_user.items.ItemService;

public interface ServiceSelectListener {
    void onServiceSelected(ItemService itemService);
}
