package com.dalsalor.compat_component.mvp.ui.activity

import app.ui.adapter.CountdownRecordAdapter
import android.graphics.Bitmap
import app.ui.callback.ListenerDispatcher
import com.dalsalor.compat_component.app.utils.ErrorLogConsumer
import com.dalsalor.compat_component.app.view.UnbindBankDialog
import com.dalsalor.compat_component.mvp.presenter.BankListPresenter
import com.dalsalor.compat_component.mvp.presenter.BasePresenter
import app.contract.CouponModel
import app.gamedetails.ColoredBitmapTarget

/**
 * Each method casts owner and payload to the types its own interface expects. An instance
 * therefore works only through the interface it was built for, and any other call throws
 * ClassCastException.
 */
public class BankPasswordCallback(private val owner: Any, private val payload: Any) : UnbindBankDialog.OnGetPWD, CountdownRecordAdapter.BitmapListener, t0.b_2.d_2 {

    override fun a(_imageResult: t0.b_2?) {
        val thiz = owner as ColoredBitmapTarget
        val bitmap = payload as Bitmap
        // The callback always runs exactly once with the bitmap. The color stays the fallback when
        // there is no result or no entry under the key.
        var fallbackColor = thiz.fallbackColor
        val callback = thiz.callback
        if (_imageResult != null) {
            val resultKey = t0.d_2.i
            val entry = _imageResult.c.getOrDefault(resultKey, null) as t0.b_2.e_2?
            if (entry != null) {
                fallbackColor = entry.d
            }
            callback.invoke(bitmap, fallbackColor)
            return
        }
        callback.invoke(bitmap, fallbackColor)
    }

    override fun get(password: String) {
        val adapter = owner as BankListActivity.BankAdapter
        val bankCardId = payload as String
        val couponDetail: BasePresenter = adapter.activity.presenter as BankListPresenter
        val hashMap = HashMap<String, Any>()
        hashMap.put("bankCardId", bankCardId)
        hashMap.put("payPassword", password)
        val couponModel = couponDetail.model as CouponModel
        BasePresenter.prepareParams(hashMap)
        android.support.v4.media.a_2.r(2, 0, couponModel.getCouponDetail(hashMap).subscribeOn(wa.a_2.c).observeOn(pa.a_2.a()))
            .subscribe(ListenerDispatcher(4, couponDetail), ErrorLogConsumer(3))
    }
}
