/*
 * Reports GrowingIO events for download button clicks, game detail banner clicks, home banner
 * clicks and home card clicks. Each public method packs its arguments into a map from property
 * name to value and hands that map, with the event name, to send. send builds one JSONObject from
 * the map and passes it to the GrowingIO instance. trackDownloadClick only forwards to track, so
 * both report a download_click event with the same properties. The home banner method has default
 * arguments, so Kotlin callers can leave out the game name, the modular type and the jump fields,
 * which then stay out of the event.
 */
package tracking

import com.growingio.android.sdk.collection.AbstractGrowingIO
import org.json.JSONObject

/**
 * 下载按钮、轮播图与首页卡片点击的埋点。值为 null 的属性不写入事件。
 */
object DownloadTracker {

    /**
     * Keys go into the JSON in the map's order, and mapOf keeps the order the pairs were written
     * in.
     */
    private fun send(event: String, properties: Map<String, Any?>) {
        val json = JSONObject()
        for ((key, value) in properties) {
            // Each put has its own try, so one rejected value does not drop the others.
            try {
                if (value != null) json.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The event is tracked even when the JSON ends up empty, for example when every value was
        // null.
        AbstractGrowingIO.getInstance().track(event, json)
    }

    /**
     * 下载按钮点击：type 为按钮状态对应的埋点值
     */
    @JvmStatic
    fun track(type: Int?, gameId: Int, realgameName: String?, platformid: Int, source: String) {
        // A null type leaves download_type out, while gameClassify_ID, platform_ID and source are
        // always sent because those parameters are non-null.
        send(
            "download_click", mapOf(
                "download_type" to type,
                "gameClassify_ID" to gameId,
                "gameClassify_name" to realgameName,
                "platform_ID" to platformid,
                "source" to source
            )
        )
    }

    /**
     * 列表里的下载按钮点击：moduleId 为按钮状态对应的埋点值
     */
    @JvmStatic
    fun trackDownloadClick(moduleId: Int?, gameId: Int, gameName: String?, platformId: Int, source: String) =
        track(moduleId, gameId, gameName, platformId, source)

    /**
     * 游戏详情头部轮播点击：elementName 为“视频”或“图片”
     */
    @JvmStatic
    fun trackBannerClick(elementName: String, classifygameId: Int?, realGamename: String?) {
        // Of the two trackBannerClick overloads, this one takes the element name first and reports
        // the detail page event. element_name is always sent, while the game id and name may be
        // missing.
        send(
            "detail_banner_click", mapOf(
                "element_name" to elementName,
                "gameClassify_ID" to classifygameId,
                "gameClassify_name" to realGamename
            )
        )
    }

    /**
     * 首页轮播图点击
     */
    @JvmStatic
    fun trackBannerClick(
        bannerTitle: String?,
        sourceFirst: String?,
        subjectType: Int,
        classifygameId: Int?,
        realGamename: String? = null,
        modularType: Int? = null,
        bannerJumpType: Int? = null,
        bannerJumpValue: String? = null
    ) {
        // sourceFirst is reported as superior_source. A call that passes only the first four
        // arguments sends at most banner_title, superior_source, subject_type and gameClassify_ID.
        send(
            "home_banner_click", mapOf(
                "banner_title" to bannerTitle,
                "superior_source" to sourceFirst,
                "subject_type" to subjectType,
                "modular_type" to modularType,
                "gameClassify_ID" to classifygameId,
                "gameClassify_name" to realGamename,
                "banner_jump_type" to bannerJumpType,
                "banner_jump_value" to bannerJumpValue
            )
        )
    }

    /**
     * 首页卡片点击
     */
    @JvmStatic
    fun trackHomeCardClick(
        sourceFirst: String?,
        subjectType: Int,
        modularType: Int,
        classifygameId: Int?,
        title: String?,
        realGamename: String?,
        platformId: Int?,
        jumpType: Int,
        jumpValue: String?
    ) {
        // subject_type, modular_type and jump_type are always present; the other six properties
        // appear only when their values are non-null.
        send(
            "home_card_click", mapOf(
                "superior_source" to sourceFirst,
                "subject_type" to subjectType,
                "modular_type" to modularType,
                "gameClassify_ID" to classifygameId,
                "card_title" to title,
                "gameClassify_name" to realGamename,
                "platform_ID" to platformId,
                "jump_type" to jumpType,
                "jump_value" to jumpValue
            )
        )
    }
}
