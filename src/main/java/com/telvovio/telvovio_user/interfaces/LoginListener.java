/*
 * Two-method listener; onEnd gives the status as a String, not a boolean.
 */
package com.telvovio.telvovio_user.interfaces;

/** What the asynctask requests report to their screen: the start, then the status and its message. */
public interface LoginListener {
    void onStart();

    void onEnd(String success, String message);
}
