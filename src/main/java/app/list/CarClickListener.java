/*
 * Callback that receives the ItemCar a user tapped in a car list.
 */
package app.list;

import com.telvovio.telvovio_user.items.ItemCar;

public interface CarClickListener {
    void onCarSelected(ItemCar category);
}
