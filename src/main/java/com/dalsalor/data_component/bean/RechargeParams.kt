/*
 * A hand-written Parcelable: writeToParcel and Creator.createFromParcel must list the same fields
 * with the same types at the same positions. If a field is added or moved in one list but not the
 * other, every later value is read into the wrong field.
 */
package com.dalsalor.data_component.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 打开充值页（/common_compat/recharge 的 "params"）时带上的游戏与平台
 */
data class RechargeParams(
    val gamename: String? = null,
    val gameicon: String? = null,
    val platformId: Int = 0,
    val pfgameId: Int = 0,
    val platformname: String? = null,
    val platformicon: String? = null,
    /** 首充折扣 */
    val discount: Float = 0F,
    /** 续充折扣 */
    val refillDiscount: Float = 0F,
    val gameType: Int = 0,
    val realGamename: String? = null,
    val suffixGamename: String? = null
) : Parcelable {

    /**
     * Fields are written in constructor order and read back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nullable strings go through writeString, which accepts null, so readString returns
        // null for them on the other side.
        out.writeString(gamename)
        out.writeString(gameicon)
        out.writeInt(platformId)
        out.writeInt(pfgameId)
        out.writeString(platformname)
        out.writeString(platformicon)
        // Both discounts are Floats, so swapping their order in one list alone would raise no
        // error and would quietly exchange the first-charge and refill discounts.
        out.writeFloat(discount)
        out.writeFloat(refillDiscount)
        out.writeInt(gameType)
        out.writeString(realGamename)
        out.writeString(suffixGamename)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RechargeParams> {
        /**
         * The arguments are positional and follow the constructor order, e.g. the first readInt
         * fills platformId and the second fills pfgameId.
         */
        override fun createFromParcel(parcel: Parcel) = RechargeParams(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<RechargeParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeParams> = Creator()
    }
}
