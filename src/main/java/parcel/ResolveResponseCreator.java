package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zaj;

/**
 * Rebuilds a zaj from id 1 (an int), id 2 (a ConnectionResult) and id 3 (a
 * ResolveAccountResponse).
 */
public final class ResolveResponseCreator implements Parcelable.Creator<zaj> {
    @Override // android.os.Parcelable.Creator
    public final zaj createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        ConnectionResult connectionResult = null;
        ResolveAccountResponse resolveAccountResponse = null;
        // Stops at this object's end offset, not the parcel's, so any data after the object is
        // left for the caller.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int i2 = 0xffff & readInt;
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        resolveAccountResponse = SafeParcelReader.createParcelable(parcel, readInt, ResolveAccountResponse.CREATOR);
                    }
                } else {
                    connectionResult = SafeParcelReader.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Fields that never appeared reach the constructor as 0 or null.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zaj(i, connectionResult, resolveAccountResponse);
    }

    @Override // android.os.Parcelable.Creator
    public final zaj[] newArray(int i) {
        return new zaj[i];
    }
}
