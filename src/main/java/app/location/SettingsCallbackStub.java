/*
 * Binder stub that receives the reply for one CheckSettingsCall. Transaction 1 carries a
 * SettingsResult, which is passed to the pending call through h0. The stub then drops its
 * reference to the call.
 */
package app.location;

import android.os.Parcel;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SettingsCallbackStub extends ipc.BinderStub {
    public CheckSettingsCall pendingCall;

    public SettingsCallbackStub(String descriptor, int mode) {
        super(descriptor, mode);
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel) {
        if (code != 1) {
            return false;
        }

        locationapi.SettingsResult result = (locationapi.SettingsResult) ParcelHelper.createFromParcel(parcel, locationapi.SettingsResult.CREATOR);
        BasePendingResult basePendingResult = this.pendingCall;

        basePendingResult.getClass();
        basePendingResult.h0(result);
        // Releasing the call after completing it means the stub serves a single reply.
        this.pendingCall = null;
        return true;
    }
}
