package parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zaa;

/**
 * Rebuilds a zaa from a SafeParcel-encoded parcel: field 1 and field 2 are ints, and field 3 is an
 * Intent.
 */
public final class IntentResultCreator implements Parcelable.Creator<zaa> {
    @Override // android.os.Parcelable.Creator
    public final zaa createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        Intent intent = null;
        // Fields may arrive in any order or be missing. Missing ones keep 0 or null, and unknown
        // ids are skipped.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the field id is kept in the low 16 bits of the header
            int fieldId = 0xffff & readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        intent = SafeParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
                    }
                } else {
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Throws if the reads did not stop exactly at the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zaa(i, i2, intent);
    }

    @Override // android.os.Parcelable.Creator
    public final zaa[] newArray(int i) {
        return new zaa[i];
    }
}
