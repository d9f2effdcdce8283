package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog
import android.content.Context
import databinding.RechargeDialogBinding

class RechargeTintDialog constructor(context: Context?) : Dialog(context!!) {
    /**
     * Inflated on first access without a parent; this class never sets it as content.
     */
    val mBinding: RechargeDialogBinding by lazy {
        RechargeDialogBinding.inflate(layoutInflater, null, false)
    }
}
