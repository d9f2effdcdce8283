/*
 * Runs the same list-and-pick flow as the bank picker, but for job types. The adapter reports a
 * tapped item, which is cast back to JobTypeResult and passed to onSelect, and then the dialog
 * dismisses itself.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import app.ui.adapter.BottomSelectDialogAdapter
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.model.entity.JobTypeResult

class DialogSelectJob(context: Context, jobs: MutableList<JobTypeResult>, private val onSelect: (JobTypeResult) -> Unit) :
    BaseDialog(context) {

    private val rvList by lazy { findViewById<RecyclerView>(R.id.rv_list)!! }

    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title)!! }

    /**
     * The adapter's second callback argument is ignored. The cast throws ClassCastException if the
     * adapter returns anything other than an entry of jobs.
     */
    private val mAdapter = BottomSelectDialogAdapter(jobs) {data, _ ->
        onSelect(data as JobTypeResult)
        dismiss()
    }

    override fun getLayoutId() = R.layout.dialog_common_bottom_select

    override fun initViews() {
        tvTitle.text = "选择职业信息"
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter
    }
}
