/*
 * Rebuilds a zah from a SafeParcel-encoded Parcel. Field 1 is read as versionCode and field 2 as a
 * ResolveAccountRequest built by its CREATOR, while absent fields keep 0 or null.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zah;

public final class ResolveRequestCreator implements Parcelable.Creator<zah> {
    @Override // android.os.Parcelable.Creator
    public final zah createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ResolveAccountRequest resolveAccountRequest = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id, so 0x00080001 masks to 1. Ids
            // other than 1 and 2 are skipped.
            int fieldId = 65535 & header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    resolveAccountRequest = SafeParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Reading must stop exactly at the end offset taken from the object header, or ensureAtEnd
        // throws.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zah(versionCode, resolveAccountRequest);
    }

    @Override // android.os.Parcelable.Creator
    public final zah[] newArray(int size) {
        return new zah[size];
    }
}
