/*
 * Joins two steps, adding to a list and building an intent from an action, in one static call.
 */
package helper;

import android.content.Intent;

import java.util.List;

/** A helper that the screens and lists share. */
public final class StringUtils {

    private StringUtils() {
    }

    /** Adds the item to the list and returns the broadcast intent for the action. */
    public static <T> Intent createIntent(List<T> list, T item, String action) {
        // The list must accept adds; an unmodifiable list throws here before any intent is made.
        list.add(item);
        return new Intent(action);
    }
}
