/*
 * Rebuilds a zaa from a SafeParcel-encoded Parcel. After the object header gives the end position,
 * each field header is read and handled by its id: 1 sets versionCode, 2 sets connectionResultCode
 * and 3 sets an Intent. Fields that are absent keep 0 or null.
 */
package parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zaa;

public final class IntentResultCreator implements Parcelable.Creator<zaa> {
    @Override // android.os.Parcelable.Creator
    public final zaa createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int connectionResultCode = 0;
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id is kept in the low 16 bits of the header
            int fieldId = 0xffff & header;
            // Unknown ids are skipped, so extra fields are tolerated. For example, header
            // 0x00040005 masks to id 5 and is skipped.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                } else {
                    connectionResultCode = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading stopped anywhere other than the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zaa(versionCode, connectionResultCode, intent);
    }

    @Override // android.os.Parcelable.Creator
    public final zaa[] newArray(int size) {
        return new zaa[size];
    }
}
