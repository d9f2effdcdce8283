/*
 * Bundles an H5GameArgument with a container class and mutable launch state so the whole set can
 * travel through a Parcel. The argument's fields are written inline with no length or marker,
 * followed by the class, the account and the launch flag. Creator reads them back in exactly that
 * order.
 */
package com.dalsalor.data_component.bean

import android.os.Parcel
import android.os.Parcelable

data class H5GameData(
    val gameArgument: H5GameArgument,
    val container: Class<*>,
    var gameAccount: String? = null,
    var isGameLaunch: Boolean = false
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        gameArgument.writeToParcel(out, flags)
        out.writeSerializable(container)
        out.writeString(gameAccount)
        // The Boolean is stored as 1 or 0, and any nonzero value is read back as true.
        out.writeInt(if (isGameLaunch) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<H5GameData> {
        override fun createFromParcel(parcel: Parcel): H5GameData {
            return H5GameData(
                H5GameArgument.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Class<*>,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<H5GameData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<H5GameData> = Creator()
    }
}
