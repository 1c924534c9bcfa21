package app.list;

/**
 * Pairs an adapter with one of its view holders.
 */
public final class AdapterBinding {

    public final ViewTypeAdapter adapter;
    public final DetailViewHolder viewHolder;

    /**
     * Both references are stored as given, without null checks.
     */
    public AdapterBinding(
            ViewTypeAdapter adapter, DetailViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
