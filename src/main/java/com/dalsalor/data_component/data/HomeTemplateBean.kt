package com.dalsalor.data_component.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One tab of the home page as the template list answers it: [type] is a HomeTemplate type (game
 * cards, rank, web page), [jumpurl] the page a web tab loads, [icon] an image shown instead of
 * [name] when set, [trackNode] the tracking node of the tab's page, [linkType]
 * how [jumpurl] opens from the tab's "load more" row.
 */
data class HomeTemplateBean(
    val id: Int = 0,
    val name: String = "",
    val type: Int = 0,
    val icon: String = "",
    val jumpurl: String = "",
    val trackNode: String = "",
    val linkType: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(type)
        out.writeString(icon)
        out.writeString(jumpurl)
        out.writeString(trackNode)
        out.writeInt(linkType)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<HomeTemplateBean> {
        override fun createFromParcel(parcel: Parcel): HomeTemplateBean = HomeTemplateBean(
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<HomeTemplateBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeTemplateBean> = Creator()
    }
}
