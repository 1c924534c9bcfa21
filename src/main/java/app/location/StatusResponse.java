/*
 * Parcelable Result that wraps a single Status. writeToParcel calls g0 to start a block and writes
 * the status as field 1 with b0. It then passes g0's return value to h0 to finish the block.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResponse extends safeparcel.ParcelableBase implements com.google.android.gms.common.api.Result {
    public static final Parcelable.Creator<StatusResponse> CREATOR = new creators.ParcelCreator(2);
    public final Status status;

    public StatusResponse(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // h0 needs the value returned here to close the block that g0 opened.
        int obtainParcel = android.support.v4.media.session.a_2.g0(20293, parcel);
        android.support.v4.media.session.a_2.b0(parcel, 1, this.status, flags);
        android.support.v4.media.session.a_2.h0(obtainParcel, parcel);
    }
}
