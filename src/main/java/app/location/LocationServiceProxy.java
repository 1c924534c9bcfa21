/*
 * Client-side proxy for the location service's Binder interface. requestLocationUpdates writes the
 * interface token, a 1 presence marker and the update data into a parcel, then sends it as
 * transaction 59.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LocationServiceProxy extends com.google.android.gms.internal.measurement.a_2 {
    public final void requestLocationUpdates(LocationUpdateData request) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.d);
        int flag = ParcelHelper.flag;
        obtain.writeInt(1);
        request.writeToParcel(obtain, 0);
        s(59, obtain);
    }

    public LocationServiceProxy(IBinder binder, String descriptor, int mode) {
        super(binder, descriptor, mode);
    }
}
