/*
 * Lists recharge accounts through BaseQuickAdapter. The first row gets a 12dp top margin and the
 * last row a 12dp bottom margin. The current account gets the white_10 background. dataArray is
 * both the adapter's data and the list whose size marks the last row.
 */
package app.ui.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResultNew.DataList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import android.widget.TextView
import compat.ContextCompatHelper

class RechargeAccountAdapter(val dataArray: ArrayList<DataList>, layout: Int) : BaseQuickAdapter<DataList, BaseViewHolder>(layout, dataArray) {

    override fun convert(helper: BaseViewHolder?, item: DataList?) {
        val cl_root: ConstraintLayout? = helper?.getView(R.id.cl_root)
        // The cast throws if cl_root is missing or if its parameters are not
        // RecyclerView.LayoutParams.
        val layoutParams: RecyclerView.LayoutParams = cl_root?.layoutParams as RecyclerView.LayoutParams
        val adapterPosition: Int = helper!!.getLayoutPosition()
        // Every branch resets all margins first, because a recycled row keeps the previous row's
        // margins. With a single item, position 0 takes only this branch, so that item gets a top
        // margin but no bottom margin.
        if (adapterPosition == 0) {
            layoutParams.setMargins(0, 0, 0, 0)
            layoutParams.topMargin = (ScreenTools.dip2px(mContext, 12f))
        } else {
            // dataArray.size - 1 is the last index, so with 5 accounts position 4 gets the bottom
            // margin.
            if (adapterPosition == dataArray.size - 1) {
                layoutParams.setMargins(0, 0, 0, 0)
                layoutParams.bottomMargin = (ScreenTools.dip2px(mContext, 12f))
            } else {
                layoutParams.setMargins(0, 0, 0, 0)
            }
        }
        cl_root!!.setLayoutParams(layoutParams)
        val account: String? = item?.account
        val tvAcc: TextView? = helper.setText(R.id.tv_acc, account).getView(R.id.tv_acc)
        // item must be non-null here. The non-current case sets the background back to
        // transparent, so a recycled row does not keep the highlight.
        if (item!!.isCurrent) {
            if (tvAcc != null) {
                tvAcc.setBackgroundColor(ContextCompatHelper.getColor(mContext, R.color.white_10))
            }
        } else {
            if (tvAcc != null) {
                tvAcc.setBackgroundColor(ContextCompatHelper.getColor(mContext, R.color.transparent))
            }
        }

    }
}
