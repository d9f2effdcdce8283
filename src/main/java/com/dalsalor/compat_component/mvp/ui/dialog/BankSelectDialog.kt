/*
 * Bottom-sheet dialog that lists the given banks in a vertical RecyclerView under a title; tapping
 * a bank hands it to onBankSelected and then closes the dialog.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import android.view.View
import app.ui.adapter.PlatformBalanceBankAdapter
import com.dalsalor.compat_component.app.view.BaseDialog
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBankResult

/**
 * 平台币银行卡选择弹框
 */
class BankSelectDialog(
    context: Context,
    val title: String,
    banks: List<PlatformBalanceBankResult>,
    val onBankSelected: (PlatformBalanceBankResult) -> Any?
) : BaseDialog(context) {
    /**
     * Looked up on first access, so it must not be read before the root view is inflated, and the
     * !! throws if the id is absent from that layout.
     */
    val rvList: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv_list)!!
    }
    val tvTitle by lazy {
        findViewById<TextView>(R.id.tv_title)!!
    }

    /**
     * The callback runs before dismiss, so it sees the dialog still open.
     */
    val mAdapter = PlatformBalanceBankAdapter(banks) { bank ->
        onBankSelected(bank)
        dismiss()
    }

    override fun createRootView(): View = layoutInflater.inflate(R.layout.dialog_common_bottom_select, null)

    override fun initView() {
        tvTitle.text = title
        rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }
}
