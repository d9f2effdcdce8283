/*
 * Shows the user's messages as a paged list with pull-to-refresh. onCreate binds the views, points
 * the swipe gesture at the adapter's refresh and collects the repository's paging flow into the
 * adapter for as long as the activity's lifecycle scope lives. MessageAdapter fills each row with
 * title, time and content, and attaches a click listener. Rows are matched by message id when the
 * list changes.
 */
package com.dalsalor.user_component.ui.activities.message_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding2.UserCardBaseBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.network.repository.UserRepository
import com.dalsalor.common_component.utils.paging.BasePagingAdapter
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.compat_component.mvp.ui.activity.ActivityClickListener
import com.dalsalor.data_component.data.UserMessageBean
import com.dalsalor.user_component.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import message.UserMessageViewHolder

/**
 * 消息中心：分页的消息列表，下拉刷新；点击一条消息按它的 clickAction 跳转（见 ActivityClickListener）
 */
@Route(path = "/user/message_center")
class MessageCenterActivity : AppCompatActivity() {

    /**
     * Created with the activity, so the refresh listener, the load-state listener and the
     * collector all act on this one adapter.
     */
    private val messageAdapter = MessageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_center)
        title = "消息中心"
        val refreshLayout = requireViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        requireViewById<RecyclerView>(R.id.rv_message).run {
            layoutManager = LinearLayoutManager(this@MessageCenterActivity)
            adapter = messageAdapter
        }
        refreshLayout.setOnRefreshListener { messageAdapter.refresh() }
        // The lambda ignores the reported state, so any load-state change turns the spinner off,
        // not only the end of a load.
        messageAdapter.addLoadStateListener { refreshLayout.isRefreshing = false }
        // The flow is fetched once per onCreate and tied to lifecycleScope, so a recreated
        // activity starts a new flow.
        val messages = UserRepository.getMessageList(lifecycleScope)
        lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when a newer PagingData arrives, so
            // only the latest list is shown.
            messages.collectLatest(messageAdapter::submitData)
        }
    }

    /**
     * The diff callback compares ids only.
     */
    class MessageAdapter : BasePagingAdapter<UserMessageBean, UserMessageViewHolder>(
        DiffItemCallback { oldItem, newItem -> oldItem.id == newItem.id }
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserMessageViewHolder =
            UserMessageViewHolder(
                DataBindingUtil.inflate<UserCardBaseBinding>(LayoutInflater.from(parent.context), R.layout.item_user_message, parent, false)
            )

        override fun onBindViewHolder(holder: UserMessageViewHolder, position: Int) {
            // A null item leaves the holder showing its previous texts and keeping its previous
            // click listener.
            val item = getItem(position) ?: return
            holder.binding.titleText.text = item.title
            holder.binding.timeText.text = item.createTime
            holder.binding.contentText.text = item.content
            // 10 is ActivityClickListener's message click: it follows the message's clickAction.
            holder.itemView.setOnClickListener(ActivityClickListener(holder, 10, item))
        }
    }
}
