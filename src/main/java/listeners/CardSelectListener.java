/*
 * Holds only a screen reference and a kind, both final, and has no behaviour of its own.
 */
package listeners;

/** The screen and the picker (kind) whose chosen row a tap fills in. */
public final class CardSelectListener {
    public final Object activity;
    public final int kind;

    public CardSelectListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
