/*
 * Adapts one object to two callbacks: a palette listener that passes a bitmap and a chosen color
 * to a callback, and a password listener that starts a bank-card unbind. What owner and payload
 * hold depends on which callback fires. Each instance must therefore be built with the pair that
 * method casts to, or the cast throws ClassCastException.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.graphics.Bitmap
import com.dalsalor.compat_component.app.view.UnbindBankDialog
import com.dalsalor.compat_component.mvp.presenter.BankListPresenter
import app.gamedetails.ColoredBitmapTarget
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target

public class BankPasswordCallback(private val owner: Any, private val payload: Any) : UnbindBankDialog.OnGetPWD, Palette.PaletteAsyncListener {

    override fun onGenerated(_imageResult: Palette?) {
        val thiz = owner as ColoredBitmapTarget
        val bitmap = payload as Bitmap
        // Starts from the target's fallbackColor and is replaced only by a found dark vibrant
        // swatch, so the callback always gets a color even when palette generation yields null.
        var fallbackColor = thiz.fallbackColor
        val callback = thiz.callback
        if (_imageResult != null) {
            val entry = _imageResult.getSwatchForTarget(Target.DARK_VIBRANT)
            if (entry != null) {
                fallbackColor = entry.rgb
            }
            callback.invoke(bitmap, fallbackColor)
            return
        }
        callback.invoke(bitmap, fallbackColor)
    }

    override fun get(password: String) {
        val adapter = owner as BankListActivity.BankAdapter
        val bankCardId = payload as String
        val presenter = adapter.outer.mPresenter as BankListPresenter
        // The presenter adds the common parameters and sends the unbind request.
        presenter.unbindBank(bankCardId, password)
    }
}
