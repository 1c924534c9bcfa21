/*
 * Implementers receive onStart, then onResult with two strings.
 */
package callback;

/** What a server task tells its caller: that it started, and its result. */
public interface ResultCallback {
    void onStart();

    void onResult(String result, String message);
}
