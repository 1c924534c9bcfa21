package helper;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Small helpers that the screens and lists share. */
public final class StringUtils {

    private StringUtils() {
    }

    /** Adds the item to the list and returns the broadcast intent for the action. */
    public static <T> Intent createIntent(List<T> list, T item, String action) {
        list.add(item);
        return new Intent(action);
    }

    public static void setTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static String concat(StringBuilder sb, Object first, Object second) {
        return sb.append(first).append(second).toString();
    }

    public static String join(StringBuilder sb, Object first, Object second) {
        return concat(sb, first, second);
    }

    public static String join(Object first, Object second) {
        return concat(new StringBuilder(), first, second);
    }

    /** Gives a list the default item animator. */
    public static void configure(RecyclerView list) {
        list.setItemAnimator(new DefaultItemAnimator());
    }

    public static void setupList(RecyclerView list) {
        configure(list);
    }

    public static void setup(RecyclerView list) {
        configure(list);
    }

    public static void setUpRecyclerView(RecyclerView list) {
        configure(list);
    }

    public static void prepareRecyclerView(RecyclerView list) {
        configure(list);
    }

    public static void configureRecycler(RecyclerView list) {
        configure(list);
    }
}
