/*
 * Callback that receives the ItemService a user tapped in a service list.
 */
package app.list;

import com.telvovio.telvovio_user.items.ItemService;

public interface ServiceClickListener {
    void onServiceSelected(ItemService category);
}
