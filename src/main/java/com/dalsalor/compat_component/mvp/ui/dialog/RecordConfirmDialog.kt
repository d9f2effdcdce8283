package com.dalsalor.compat_component.mvp.ui.dialog

import android.app.Dialog
import android.content.Context
import databinding.RecordConfirmDialogBinding

class RecordConfirmDialog constructor(context: Context?) : Dialog(context!!) {
    /**
     * Inflated on first access without a parent; this class never sets it as content.
     */
    val mBinding: RecordConfirmDialogBinding by lazy {
        RecordConfirmDialogBinding.inflate(layoutInflater, null, false)
    }
}
