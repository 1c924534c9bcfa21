/*
 * Single-method interface, so a lambda of the form () -> { ... } can implement it.
 */
package app.list;

/**
 * Callback taking no arguments and returning nothing. It is run for its effect alone.
 */
public interface SimpleCallback {
    void run();
}
