/*
 * Rebuilds a zaj from a SafeParcel-encoded Parcel. Field 1 is versionCode, field 2 a
 * ConnectionResult and field 3 a ResolveAccountResponse, each built by its own CREATOR. Absent
 * fields stay 0 or null, so a parcel holding only field 1 produces null for both objects.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zaj;

public final class ResolveResponseCreator implements Parcelable.Creator<zaj> {
    @Override // android.os.Parcelable.Creator
    public final zaj createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ConnectionResult connectionResult = null;
        ResolveAccountResponse resolveAccountResponse = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id, so 0x00080003 masks to 3.
            int fieldId = 0xffff & header;
            if (fieldId != 1) {
                // Any other id, such as 4, is skipped by its encoded size so the loop can
                // continue.
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        resolveAccountResponse = SafeParcelReader.createParcelable(parcel, header, ResolveAccountResponse.CREATOR);
                    }
                } else {
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if the last field ran past the end offset given by the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zaj(versionCode, connectionResult, resolveAccountResponse);
    }

    @Override // android.os.Parcelable.Creator
    public final zaj[] newArray(int size) {
        return new zaj[size];
    }
}
