/*
 * Shows a user's published comments in a RecyclerView, one row per comment followed by a single
 * footer row for paging. Callers set result to the loaded page and footState to the loading phase.
 * getItemCount and getItemViewType derive the row layout from result, onCreateViewHolder inflates
 * an item or footer row by that type, and onBindViewHolder fills it. Item rows show the content or
 * a removal reason, an optional image sized by orientation type, and either the topic the comment
 * belongs to or the name being replied to. Tapping the reply icon hands the comment's id, nickname
 * and typeId to the PublishCommentHost.
 */
package com.dalsalor.compat_component.mvp.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.common.utils.StringUtil
import com.dalsalor.common.widget.RoundImageView
import com.dalsalor.common_component.extension.clampInt
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.R2
import com.dalsalor.compat_component.mvp.model.entity.PublishCommentResult
import com.dalsalor.compat_component.mvp.ui.activity.GameCollectionTopicActivity
import com.dalsalor.compat_component.mvp.ui.activity.InfoTopicActivity
import com.dalsalor.compat_component.mvp.ui.activity.SingleInfoTopicActivity
import com.bumptech.glide.Glide

import com.dalsalor.common_component.utils.ToastUtils

class PublishCommentAdapter (activity: FragmentActivity, val host: PublishCommentHost) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The activity serves as the context for inflating rows, Glide loads, dp conversion, toasts
     * and starting screens.
     */
    val context: Context = activity
    @JvmField
    var result: com.dalsalor.compat_component.mvp.model.entity.PublishCommentResult? = null
    @JvmField
    var footState: Int = 0


    /**
     * The count is one more than the number of comments, to make room for the footer: a null
     * result, dataPage or list gives 1, and 20 comments give 21.
     */
    override fun getItemCount(): Int {
        val result = result
        return if (result != null) {
            if (result.dataPage == null || result.dataPage.result == null) {
                1
            }else
                result.dataPage.result.size+1
        } else 1
    }

    /**
     * Type 1 is a comment row and type 0 is the footer, which takes the last position. With 3
     * comments, positions 0 to 2 get 1 and position 3 gets 0. With no result, every position is a
     * footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (result != null) {
            if ((position+1) == itemCount) 0 else 1
        }else
            0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val context = context
        // Item holders are created only for type 1, which getItemViewType returns only when result
        // is set.
        if (viewHolder is ItemViewHolder) {
            val item = result!!.dataPage.result[position]
            // Status 0 shows the content, hidden when empty, and hides the old-content line.
            // Status 1 puts the reason in the content line and shows the prefixed original text
            // below it.
            if(item.status == 0) {
                if (StringUtil.isEmpty(item.content)) {
                    viewHolder.tvContent!!.visibility = View.GONE
                } else {
                    viewHolder.tvContent!!.visibility = View.VISIBLE
                    viewHolder.tvContent!!.text = item.content
                }
                viewHolder.tv_old_content!!.visibility = View.GONE
            }else if(item.status == 1){
                viewHolder.tvContent!!.visibility = View.VISIBLE
                viewHolder.tv_old_content!!.visibility = View.VISIBLE
                viewHolder.tvContent!!.text = item.reason
                viewHolder.tv_old_content!!.text = "原内容："+item.content

            }
            viewHolder.tvPublishName!!.text = item.commentNickname
            viewHolder.tvTime!!.text = item.commentTime
            Glide.with(context).load(item.icon).into(viewHolder.ivImg!!)


            // Without an image the view is hidden. With one, type picks its box: 1 is 110×160 dp
            // (upright), 2 is 160×110 dp (wide), and any other value is 110×110 dp, each converted
            // to pixels.
            if (StringUtil.isEmpty(item.image)){
                viewHolder.iv_content_img!!.visibility = View.GONE
            }else {
                viewHolder.iv_content_img!!.visibility = View.VISIBLE
                val layoutParams = viewHolder.iv_content_img!!.layoutParams
                when(item.type){
                    1 ->{
                        //竖屏
                        layoutParams.height = ScreenTools.dip2px(context, 160f)
                        layoutParams.width = ScreenTools.dip2px(context, 110f)
                    }
                    2 ->{
                        //横屏
                        layoutParams.height = ScreenTools.dip2px(context, 110f)
                        layoutParams.width = ScreenTools.dip2px(context, 160f)
                    }
                    else ->{
                        //正方形
                        layoutParams.height = ScreenTools.dip2px(context, 110f)
                        layoutParams.width = ScreenTools.dip2px(context, 110f)
                    }
                }
                // Reassigning layoutParams makes the view request a new layout at the changed
                // size.
                viewHolder.iv_content_img!!.layoutParams = layoutParams

                Glide.with(context).load(item.image).into(viewHolder.iv_content_img!!)

                // Passes a one-element list to the image reader route, with a start index derived
                // from that list's size.
                viewHolder.iv_content_img!!.setOnClickListener { //图片预览
                    val bigImages: MutableList<String> = ArrayList()
                    bigImages.add(item.image)
                    ARouter.getInstance().build("/game/image/reader")
                        .withStringArrayList("images", arrayListOf(*bigImages.toTypedArray()))
                        .withInt("currentItem", clampInt(0, bigImages.size - 1))
                        .navigation(context)
                }


            }

            // Grade 1 shows the topic card and hides the reply labels. Grade 2 shows the
            // replied-to nickname and hides the topic card.
            if (item.commentGrade == 1) {
                viewHolder.tvReply!!.visibility = View.GONE
                viewHolder.tvReplyName!!.visibility = View.GONE
                viewHolder.rlTopic!!.visibility = View.VISIBLE
                // A missing subject shows a deleted placeholder and removes any click listener
                // left from a recycled row.
                if (item.subjectData == null) {
                    viewHolder.tvTopicName!!.text = "内容已被删除，请查看其它内容"
                    viewHolder.ivTopicImg!!.setImageResource(R.drawable.bg_topic_delete)
                    viewHolder.rlTopic!!.setOnClickListener(null)
                } else {
                    Glide.with(context).load(item.subjectData.pic).into(viewHolder.ivTopicImg!!)
                    viewHolder.tvTopicName!!.text = item.subjectData.title
                    viewHolder.rlTopic!!.setOnClickListener {
                        val intent = Intent()
                        // The subject type picks the screen: 1 opens SingleInfoTopicActivity, 2
                        // and 4 open InfoTopicActivity, and 3 opens GameCollectionTopicActivity.
                        // Any other type returns without navigating.
                        when (item.subjectData.type) {
                            1 -> {
                                intent.setClass(this.context, SingleInfoTopicActivity::class.java)
                            }
                            2, 4 -> {
                                intent.setClass(this.context, InfoTopicActivity::class.java)
                            }
                            3 -> {
                                intent.setClass(this.context, GameCollectionTopicActivity::class.java)
                            }
                            else -> {
                                return@setOnClickListener
                            }
                        }
                        // The id extra is sent as a string, so typeId 42 becomes "42".
                        intent.putExtra("id", item.subjectData.typeId.toString() + "")
                        this.context.startActivity(intent)
                    }
                }
            } else if (item.commentGrade == 2) {
                viewHolder.tvReply!!.visibility = View.VISIBLE
                viewHolder.tvReplyName!!.visibility = View.VISIBLE
                viewHolder.tvReplyName!!.text = item.replyNickname
                viewHolder.rlTopic!!.visibility = View.GONE
            }
            // Replying is refused with a toast when the subject is gone or the comment has status
            // 1. Otherwise the host receives item.id, commentNickname and item.typeId, which fill
            // formatPop's id, commentNickname and commentId.
            viewHolder.ivReply!!.setOnClickListener {
                if (item.subjectData == null) {
                    ToastUtils.show(0, "该专题已被删除，不可回复", this.context)
                } else if (item.status == 1) {
                    ToastUtils.show(0, "该评论已被删除，不可回复", this.context)
                } else {
                    host.formatPop(
                        item.id,
                        item.commentNickname,
                        item.typeId
                    )
                }
            }
        } else if (viewHolder is FootViewHolder) {
            // States 0 and 1 show the spinner with a prompt or loading text, and state 2 hides it
            // and shows end-of-list text.
            when (footState) {
                0 -> {
                    viewHolder.loadNextPageProgress!!.visibility = View.VISIBLE
                    viewHolder.loadNextPageText!!.text = "上拉加载更多..."
                }
                1 -> {
                    viewHolder.loadNextPageProgress!!.visibility = View.VISIBLE
                    viewHolder.loadNextPageText!!.text = "正在加载更多数据..."
                }
                2 -> {
                    viewHolder.loadNextPageProgress!!.visibility = View.GONE
                    viewHolder.loadNextPageText!!.text = "没有更多内容"
                }
            }
        }
    }
    override fun
                onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = context
        // Only type 1 inflates a comment row; every other type, including 0, gets the footer
        // layout.
        return when (viewType) {
            1 -> {
                ItemViewHolder(
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_user_publish_comment, parent, false)
                )
            }
            else -> {
                FootViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.load_more, parent, false)
                )
            }
        }
    }

    class FootViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R2.id.load_next_page_progress)
        var loadNextPageProgress: ProgressBar? = null

        @BindView(R2.id.load_next_page_text)
        var loadNextPageText: TextView? = null

        @BindView(R2.id.load_next_page_layout)
        var loadNextPageLayout: LinearLayout? = null

        init {
            ButterKnife.bind(this, view)
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R2.id.iv_img)
        var ivImg: RoundImageView? = null

        @BindView(R2.id.tv_publish_name)
        var tvPublishName: TextView? = null

        @BindView(R2.id.tv_reply)
        var tvReply: TextView? = null

        @BindView(R2.id.tv_reply_name)
        var tvReplyName: TextView? = null

        @BindView(R2.id.tv_content)
        var tvContent: TextView? = null
        @BindView(R2.id.tv_old_content)
        var tv_old_content: TextView? = null

        @BindView(R2.id.iv_topic_img)
        var ivTopicImg: ImageView? = null

        @BindView(R2.id.tv_topic_name)
        var tvTopicName: TextView? = null

        @BindView(R2.id.rl_topic)
        var rlTopic: RelativeLayout? = null

        @BindView(R2.id.tv_time)
        var tvTime: TextView? = null

        @BindView(R2.id.iv_reply)
        var ivReply: ImageView? = null

        @BindView(R2.id.iv_content_img)
        var iv_content_img: ImageView? = null

        init {
            ButterKnife.bind(this, view)
        }
    }

    /**
     * Receives the comment chosen for a reply when its reply icon is tapped.
     */
    interface PublishCommentHost{
        /**
         * @param id 问题ID 区别是问题还是回复 为0则是问题
         */
        fun formatPop(id: Int,commentNickname: String,commentId: Int)

    }
}
