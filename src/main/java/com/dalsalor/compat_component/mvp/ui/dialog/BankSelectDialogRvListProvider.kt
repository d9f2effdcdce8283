/*
 * Supplies BankSelectDialog's rv_list RecyclerView by looking it up on each call, and yields null
 * when it is absent.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.compat_component.R

private class BankSelectDialogRvListProvider(val dialog: BankSelectDialog): () -> RecyclerView?{
    override fun invoke(): RecyclerView? {
        return dialog.findViewById<RecyclerView>(R.id.rv_list)
    }

}
