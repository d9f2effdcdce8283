/*
 * Shared values for the game details screen: the standard text colour, two resource ids used as
 * keys for storing a banner bitmap palette and a banner item height, and banner sizes derived from
 * screen width and dp conversion. All values are computed once, when their object is first
 * accessed.
 */
package app.gamedetails

import com.dalsalor.common_component.extension.getColor
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.screenWidth
import com.dalsalor.common_component.extension.startInset
import com.dalsalor.game_component.R

/**
 * 游戏详情页专用常量（颜色及id）
 */
object GameDetailsConstants {
    /**
     * 标准色（文本）
     */
    val textColor = getColor(R.color.color_333333)

    /**
     * 用来存储Bitmap调色板的资源id
     */
    val bannerPalette = com.dalsalor.game_component.R.id.banner_palette

    /**
     * 用来存储banner图片view高度的资源id
     */
    val bannerItemHeight = com.dalsalor.game_component.R.id.banner_item_height

    /**
     * bannerImageHeight keeps the design ratio with integer math: a 1080 px wide screen gives 1080
     * * 186 / 360 = 558 px.
     */
    object BannerDimens {
        /**
         * 图片高度（按设计图比例）
         */
        val bannerImageHeight = screenWidth * 186 / 360
        /**
         * 内容边距
         */
        val contentPaddingStart = startInset + 8.intDpToPx
        /**
         * 外边距
         */
        val edgeMargin = 16.intDpToPx
        /**
         * 圆角
         */
        val cornerRadius = 8.intDpToPx.toFloat()
    }

}
