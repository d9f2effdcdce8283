/*
 * Shows a vertical list of bank types in the shared bottom-select layout and passes the tapped
 * entry to onSelect before the dialog closes.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import app.ui.adapter.BottomSelectBankAdapter
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.app.view.BaseDialog
import com.dalsalor.compat_component.mvp.model.entity.BankTypeResult

class DialogSelectBank(context: Context, banks: MutableList<BankTypeResult>, private val onSelect: (BankTypeResult) -> Unit) :
    BaseDialog(context) {

    /**
     * These views are resolved lazily on first access, so they must not be read before the root
     * view exists. The !! throws if the layout has no view with that id.
     */
    private val rvList by lazy { findViewById<RecyclerView>(R.id.rv_list)!! }

    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title)!! }

    /**
     * A selection runs onSelect first and then dismiss, so the caller receives the choice while
     * the dialog is still showing.
     */
    private val mAdapter = BottomSelectBankAdapter(banks) {
        onSelect(it)
        dismiss()
    }

    override fun createRootView(): View = layoutInflater.inflate(R.layout.dialog_common_bottom_select, null)

    override fun initView() {
        tvTitle.text = "选择开户行"
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter
    }
}
