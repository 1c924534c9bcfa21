/*
 * Compares two offers by one key chosen at construction: distance for kind 4, and the int amount
 * for any other kind.
 */
package sort;

import com.telvovio.telvovio_user.items.ItemFactor;

import java.util.Comparator;

/** Orders offers: kinds 1 and 5 by price, cheapest first; kind 4 by distance, nearest first. */
public final class ServiceComparator implements Comparator<ItemFactor> {
    public final int kind;

    public ServiceComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ItemFactor first, ItemFactor second) {
        if (kind == 4) {
            return Double.compare(distance(first), distance(second));
        }
        // Integer.compare can't overflow the way subtracting two amounts could.
        return Integer.compare(first.amount, second.amount);
    }

    /** The number in the distance text ("12.5 km"); an offer with none goes last. */
    private static double distance(ItemFactor factor) {
        // Takes the first number in the text: "12.5 km" gives 12.5, "km 3" gives 3, and null or
        // "km" gives none. The pattern is compiled again on every call.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+(\\.\\d+)?").matcher(factor.kilom == null ? "" : factor.kilom);
        return m.find() ? Double.parseDouble(m.group()) : Double.MAX_VALUE;
    }
}
