/*
 * Shows the detail's open-server list: bind attaches the adapter and layout manager and sets the
 * more-link listener. It then follows the activity's gameDetail flow, storing each detail and
 * submitting its openServerInfoList.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameDetailBinding
import com.dalsalor.common_component.extension.collectAtStarted
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.compat_component.mvp.ui.helper.TrackingClickListener
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity
import com.dalsalor.game_component.ui.activities.game_detail.adapter.GameOpenServerAdapter

/**
 * 游戏详情的开服信息；没有开服信息时整块隐藏
 */
class GameDetailOpenServerBindingHelper(private val dataBinding: GameDetailBinding) {

    /**
     * Lazy lookups run on first use; requireViewById throws if an id is missing.
     */
    private val layoutOpenServer: View by lazy { dataBinding.root.requireViewById<View>(R.id.layout_game_open_server) }
    private val rvOpenServer: RecyclerView by lazy { dataBinding.root.requireViewById<RecyclerView>(R.id.rv_game_open_server) }
    private val tvMore: TextView by lazy { dataBinding.root.requireViewById<TextView>(R.id.tv_game_open_server_more) }

    val adapter = GameOpenServerAdapter()

    /**
     * 最近一次加载的详情；加载前为 null
     */
    var detailBean: GameDetailBean? = null

    fun bind() {
        // When the binding is not hosted by a GameDetailActivity, neither the list nor the
        // listener is set up.
        val activity = dataBinding.root.context as? GameDetailActivity ?: return
        rvOpenServer.adapter = adapter
        rvOpenServer.layoutManager = createVerticalLayoutManager(rvOpenServer)
        tvMore.setOnClickListener(TrackingClickListener(1, this))
        activity.viewModel.gameDetail.collectAtStarted(activity) {
            detailBean = it
            // An empty list hides the whole block but is still submitted, so the adapter drops
            // rows left from a previous detail.
            layoutOpenServer.visibility = if (it.openServerInfoList.isNotEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(it.openServerInfoList)
        }
    }
}
