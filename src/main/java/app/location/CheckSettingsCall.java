/*
 * Sends a settings request to the location service and completes with a settings result. doExecute
 * makes a callback stub that points back at this call. It writes the request and the stub into a
 * parcel and sends the parcel as transaction 63. The stub later delivers the service's reply to
 * this call. If the call fails, it yields a settings result that carries only the failing status.
 */
package app.location;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.H_2;

public final class CheckSettingsCall extends locationapi.ApiCallBase {

    public final locationapi.SettingsRequest request;

    public CheckSettingsCall(H_2 apiClient, locationapi.SettingsRequest splitRequest) {
        super(apiClient);
        this.request = splitRequest;
    }

    @Override
    public final com.google.android.gms.common.api.Result createFailedResult(Status status) {
        // No settings data exists when the call fails, so only the status is kept and the second
        // argument is null.
        return new locationapi.SettingsResult(status, null);
    }

    @Override
    public final void doExecute(com.google.android.gms.common.api.d_2 dVar) throws RemoteException {
        LocationClient client = (LocationClient) dVar;
        client.checkConnected();
        // The stub holds this call so that the reply it receives can complete it.
        SettingsCallbackStub callbackStub = new SettingsCallbackStub("com.google.android.gms.location.internal.ISettingsCallbacks", 1);
        callbackStub.pendingCall = this;
        com.google.android.gms.internal.measurement.a_2 service = (LocationServiceProxy) client.getService();
        service.getClass();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.d);
        int flag = ParcelHelper.flag;
        // The 1 comes before the request's own fields and marks a parcelable as present, following
        // the AIDL convention.
        parcel.writeInt(1);
        request.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callbackStub);
        parcel.writeString(null);
        service.s(63, parcel);
    }
}
