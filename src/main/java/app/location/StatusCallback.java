/*
 * Binder interface through which a StatusResponse is delivered.
 */
package app.location;

import android.os.IInterface;

public interface StatusCallback extends IInterface {
    void onStatusResult(StatusResponse response);
}
