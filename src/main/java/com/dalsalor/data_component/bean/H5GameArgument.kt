/*
 * Holds the five values needed to open a web game: url, game id, name, name suffix and icon. It
 * can be passed through an Android Parcel. writeToParcel and Creator.createFromParcel must use the
 * same field order, because the Parcel keeps no field names. The companion factories build it from
 * a download task, a platform bean or an installed-game bean.
 */
package com.dalsalor.data_component.bean

import android.os.Parcel
import android.os.Parcelable
import com.dalsalor.data_component.data.GameDownloadPlatformBean
import com.dalsalor.data_component.data.UserInstalledGameBean
import com.dalsalor.data_component.entity.DownloadTaskEntity

data class H5GameArgument(
    val url: String?,
    val gameId: Int,
    val gameName: String?,
    val gameNameSuffix: String?,
    val gameIcon: String?
): Parcelable {
    /**
     * The field order here must match the reads in createFromParcel. H5GameData writes these
     * fields inline inside its own format, so a reorder changes both formats.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeInt(gameId)
        out.writeString(gameName)
        out.writeString(gameNameSuffix)
        out.writeString(gameIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<H5GameArgument> {
        override fun createFromParcel(parcel: Parcel): H5GameArgument {
            return H5GameArgument(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<H5GameArgument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<H5GameArgument> = Creator()

        @JvmStatic
        fun fromTask(task: DownloadTaskEntity) = fromTask(task, task.url.orEmpty())

        @JvmStatic
        fun fromTask(task: DownloadTaskEntity, url: String) = H5GameArgument(
            url,
            task.pfGameId,
            task.realGamename,
            task.suffixGamename,
            task.icon
        )

        @JvmStatic
        fun formPlatformBean(data: GameDownloadPlatformBean, gameIcon: String): H5GameArgument {
            return H5GameArgument(
                data.gameDownUrl,
                data.pfgameId,
                data.realGamename,
                data.suffixGamename,
                gameIcon
            )
        }

        @JvmStatic
        fun formInstalledGame(data: UserInstalledGameBean, url: String = data.gameDownUrl): H5GameArgument {
            return H5GameArgument(
                url,
                data.pfgameId,
                data.realGamename,
                data.suffixGamename,
                data.gameicon
            )
        }
    }
}
