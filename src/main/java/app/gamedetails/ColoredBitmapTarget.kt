/*
 * Glide target that, once a bitmap loads, starts Palette generation capped at 10 colours and
 * passes this target and the bitmap to BankPasswordCallback for the result. On load failure it
 * calls the callback with a null bitmap and the fallback colour.
 */
package app.gamedetails

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.dalsalor.common_component.extension.getColor
import com.dalsalor.compat_component.mvp.ui.activity.BankPasswordCallback
import com.dalsalor.game_component.R
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import androidx.palette.graphics.Palette

class ColoredBitmapTarget(
    val callback: (Bitmap?, Int) -> Unit
) : SimpleTarget<Bitmap>() {

    /**
     * Read once when the target is constructed; it is the same colour resource as
     * GameDetailsConstants.textColor.
     */
    val fallbackColor = getColor(R.color.color_333333)

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // 异步提取调色板，最多10种颜色
        val builder = Palette.Builder(resource)
        builder.maximumColorCount(10)
        builder.generate(BankPasswordCallback(this, resource))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.invoke(null, fallbackColor)
    }

}
