/*
 * Immutable holder pairing a screen, kept as a plain Object, with an int kind; both final fields
 * are set once.
 */
package callbacks;

/** Hands a list's row taps to the screen that shows the list; kind tells the screens apart. */
public final class ActivityResultAdapter {
    public final Object activity;
    public final int kind;

    public ActivityResultAdapter(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
