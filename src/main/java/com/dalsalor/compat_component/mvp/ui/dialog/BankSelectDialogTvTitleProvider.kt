/*
 * Looks up BankSelectDialog's tv_title TextView on each call and returns null when it is absent.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.widget.TextView

import com.dalsalor.compat_component.R

private class BankSelectDialogTvTitleProvider(val dialog: BankSelectDialog): () -> TextView?{
    override fun invoke(): TextView? {
        return dialog.findViewById<TextView>(R.id.tv_title)
    }

}
