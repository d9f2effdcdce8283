/*
 * Shows a full-screen popup for a VIP level result. The title, level and interests texts come
 * straight from result.data. When an interests list exists, it fills a grid whose column count and
 * background depend on its size. ButterKnife binds the annotated fields in onCreate after
 * setContentView, so those fields cannot be used before that. Both the enter button and the close
 * icon only dismiss the dialog.
 */
package com.dalsalor.compat_component.mvp.ui.dialog

import app.ui.adapter.InterestsListAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.mvp.model.entity.GetVipLeverResult
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity

class DialogVIPUpgrade(activity: MainActivity, val result: GetVipLeverResult) : Dialog(activity, R.style.dialog_custom) {

    @BindView(R2.id.btn_enter)
    lateinit var btn_enter: Button
    @BindView(R2.id.iv_coupon_opened_cancle)
    lateinit var iv_coupon_opened_cancle: ImageView
    @BindView(R2.id.rl_parent)
    lateinit var rl_parent: RelativeLayout
    @BindView(R2.id.rv_interests)
    lateinit var rv_interests: RecyclerView
    @BindView(R2.id.tv_interests_title)
    lateinit var tv_interests_title: TextView
    @BindView(R2.id.tv_level)
    lateinit var tv_level: TextView
    @BindView(R2.id.tv_level_title)
    lateinit var tv_level_title: TextView
    @BindView(R2.id.tv_title)
    lateinit var tv_title: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_home_vip)
        ButterKnife.bind(this)
        // The window is centered and stretched to fill the parent in both directions. The null
        // check skips this sizing when no window is available.
        val window = window
        if (window != null) {
            val lp = window.attributes
            window.setGravity(Gravity.CENTER)
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }

        tv_title.text = result.data.title
        tv_level_title.text = result.data.levelTitle
        tv_level.text = result.data.levelName
        tv_interests_title.text = result.data.interestsTitle
        // When there is no interests list, the RecyclerView gets no layout manager and no adapter.
        // The background then stays as the layout defines it.
        if (result.data.interestsList != null) {
            val adapter = InterestsListAdapter(result.data.interestsList, R.layout.item_vip_pop_interests)
            // More than four items uses four columns and the tall background. For example, 6 items
            // wrap into two rows holding 4 and 2.
            if (result.data.interestsList.size > 4) {
                rl_parent.setBackgroundResource(R.drawable.bg_vip_pop_high)
                rv_interests.layoutManager = GridLayoutManager(context, 4)
            } else {
                // One column per item; the span count must be at least 1
                rv_interests.layoutManager = GridLayoutManager(context, maxOf(result.data.interestsList.size, 1))
                rl_parent.setBackgroundResource(R.drawable.bg_vip_pop_short)
            }
            rv_interests.adapter = adapter
        }
        btn_enter.setOnClickListener {
            dismiss()
        }
        iv_coupon_opened_cancle.setOnClickListener {
            dismiss()
        }
    }

}
