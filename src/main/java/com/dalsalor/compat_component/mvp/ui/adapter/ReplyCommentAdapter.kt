/*
 * Shows a page of reply comments in a RecyclerView, followed by one footer row whose text follows
 * loadState. The public fields result and loadState are read on every count and bind, so a change
 * to them shows only when rows are bound again. getItemCount and getItemViewType work out the row
 * layout from result. onCreateViewHolder inflates the layout that matches each type, and
 * onBindViewHolder fills the rows and attaches click handlers. Tapping a comment image opens the
 * image reader route, and tapping the reply icon builds or reuses a reply popup stored on the
 * host, so the host must be a ReplyCommentFragment. The nested binding classes fill the holder
 * view fields by resource id and clear them again.
 */
package com.dalsalor.compat_component.mvp.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import butterknife.internal.Utils

import com.alibaba.android.arouter.facade.Postcard
import com.dalsalor.common.utils.KeyboardUtils
import com.dalsalor.common.utils.ScreenTools
import com.dalsalor.common.utils.StringUtil
import com.dalsalor.common.widget.RoundImageView
import com.dalsalor.common_component.extension.clampInt
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.app.utils.AppUtils
import com.dalsalor.compat_component.mvp.model.entity.ReplyCommentResult
import com.dalsalor.compat_component.mvp.ui.fragment.ReplyCommentFragment
import com.bumptech.glide.Glide
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import com.dalsalor.common_component.utils.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.listener.ReplyImageDeleteClick
import app.listener.ReplyCommentPermissionClick as ReplyImagePickClick
import app.listener.ReplyCommentSubmitClick
import app.listener.TextCounterWatcher
import app.listener.ReplyCommentPopupDismiss

import java.util.ArrayList

class ReplyCommentAdapter(
    activity: FragmentActivity,
    val host: CommentHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When this is null, or its dataPage or list is null, the adapter shows only the footer row.
     */
    @JvmField
    var result: ReplyCommentResult? = null
    /**
     * The activity, kept as a Context and used for inflating, Glide loads and ARouter navigation.
     */
    val context: Context = activity

    // Footer state: 0 = pull up to load more, 1 = loading, 2 = no more data
    @JvmField
    var loadState = 0
    /**
     * One row per result plus the footer. With 3 results the count is 4, and with no data it is 1.
     */
    override fun getItemCount(): Int {
        return if (result != null && result!!.dataPage != null && result!!.dataPage.result != null) {
            result!!.dataPage.result.size + 1
        } else 1
    }

    /**
     * Only the last position is the footer (type 0) and every other position is a comment (type
     * 1). With a count of 4, position 3 is type 0 and positions 0 to 2 are type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position + 1 == itemCount) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ViewHolder) {
            // The !! holds here because a type-1 holder exists only when getItemCount saw a
            // non-null list. Position maps straight to the list index because the footer comes
            // last.
            val item = result!!.dataPage.result[position]
            // Status 1 replaces the content with a fixed notice, and the reply click checks the
            // same status.
            if (item.status == 1) {
                viewHolder.tvContent!!.text = "该评论已被删除"
            } else {
                viewHolder.tvContent!!.text = item.content
            }
            viewHolder.tvPublishName!!.text = item.commentNickname
            // Joining with an empty string turns commentTime into text whatever its type is.
            viewHolder.tvTime!!.text = "" + item.commentTime
            Glide.with(context).load(item.icon)
                .into(viewHolder.ivImg!!)
            // Grade 1 hides the reply marker and name. Grade 2 shows them with replyNickname. Any
            // other grade leaves the visibility from the holder's previous binding.
            if (item.commentGrade == 1) {
                viewHolder.tvReply!!.visibility = View.GONE
                // Each visibility change is passed to VdsAgent with the same view and value.
                VdsAgent.onSetViewVisibility(viewHolder.tvReply, View.GONE)
                viewHolder.tvReplyName!!.visibility = View.GONE
                VdsAgent.onSetViewVisibility(viewHolder.tvReplyName, View.GONE)
            } else if (item.commentGrade == 2) {
                viewHolder.tvReply!!.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(viewHolder.tvReply, View.VISIBLE)
                viewHolder.tvReplyName!!.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(viewHolder.tvReplyName, View.VISIBLE)
                viewHolder.tvReplyName!!.text = item.replyNickname
            }
            // With no image the view is hidden, and its old listener and size stay on the recycled
            // view.
            if (StringUtil.isEmpty(item.image)) {
                viewHolder.iv_content_img!!.visibility = View.GONE
            } else {
                viewHolder.iv_content_img!!.visibility = View.VISIBLE
                val params = viewHolder.iv_content_img!!.layoutParams
                // The type picks the box size in dp. Type 1 gives 110 wide by 160 high, type 2
                // gives 160 by 110, and any other type gives a 110 square. ScreenTools.dip2px
                // converts these to pixels.
                if (item.type == 1) {
                    params.height = ScreenTools.dip2px(context, 160f)
                    params.width = ScreenTools.dip2px(context, 110f)
                } else if (item.type == 2) {
                    params.height = ScreenTools.dip2px(context, 110f)
                    params.width = ScreenTools.dip2px(context, 160f)
                } else {
                    params.height = ScreenTools.dip2px(context, 110f)
                    params.width = ScreenTools.dip2px(context, 110f)
                }
                // The params are assigned back so the view takes on the new size.
                viewHolder.iv_content_img!!.layoutParams = params
                Glide.with(context).load(item.image)
                    .into(viewHolder.iv_content_img!!)

                // Opens the image reader with a list holding only this comment's image.
                // currentItem comes from clampInt on 0 and the last index, which is 0 here.
                viewHolder.iv_content_img!!.setOnClickListener(object : View.OnClickListener {
                    @Instrumented
                    override fun onClick(v: View?) {
                        VdsAgent.onClick(this, v)
                        val strings: MutableList<String> = ArrayList()
                        strings.add(item.image)
                        ARouter.getInstance()
                        val postcard: Postcard = ARouter.getInstance().build("/game/image/reader")
                        postcard.withStringArrayList(
                            "images",
                            arrayListOf(*strings.toTypedArray())
                        )
                            .withInt("currentItem", 0.clampInt(strings.size - 1))
                            .navigation(context)
                    }
                })
            }
            viewHolder.ivReply!!.setOnClickListener(object : View.OnClickListener {
                @Instrumented
                override fun onClick(v: View?) {
                    VdsAgent.onClick(this, v)
                    if (item.status == 1) {
                        ToastUtils.show(0, "该评论已被删除，不可回复", context)
                    } else {
                        // These values are taken from this row's item so that the submit listener
                        // below gets this comment's ids.
                        val commentId = item.id
                        val typeId = item.typeId
                        val commentNickname = item.commentNickname
                        // Throws ClassCastException if host is any CommentHost other than
                        // ReplyCommentFragment.
                        val fragment = host as ReplyCommentFragment
                        // The popup view is inflated once and kept on the fragment, so later taps
                        // on any row reuse the same view.
                        val isNewView = fragment.popupView == null
                        if (isNewView) {
                            fragment.popupView =
                                LayoutInflater.from(fragment.activity).inflate(R.layout.pop_comment, null)
                        }
                        val tvTitle = fragment.popupView!!.findViewById<TextView>(R.id.tv_title)!!
                        val tvLabel = fragment.popupView!!.findViewById<TextView>(R.id.tv)!!
                        val tvNum = fragment.popupView!!.findViewById<TextView>(R.id.tv_num)!!
                        val ivPick: View = fragment.popupView!!.findViewById<ImageView>(R.id.iv_img)!!
                        val tvCommit: View = fragment.popupView!!.findViewById<TextView>(R.id.tv_commit)!!
                        val etComment = fragment.popupView!!.findViewById<EditText>(R.id.et_comment)!!
                        // The preview and delete views are stored on the fragment, not in locals.
                        fragment.imagePreview = fragment.popupView!!.findViewById<ImageView>(R.id.iv_img_preview)!!
                        fragment.closeImage = fragment.popupView!!.findViewById<ImageView>(R.id.iv_img_delete)!!
                        // The label and title are set only for a nonzero id with a nickname.
                        // Otherwise they keep the text they already had in the reused view.
                        if (commentId != 0 && !StringUtil.isEmpty(commentNickname)) {
                            tvLabel.text = "回复"
                            tvTitle.text = commentNickname
                        }
                        // setOnClickListener replaces the previous listener, so each tap rebinds
                        // these buttons to the comment that was tapped.
                        fragment.closeImage!!.setOnClickListener(ReplyImageDeleteClick(fragment))
                        ivPick.setOnClickListener(ReplyImagePickClick(fragment))
                        tvCommit.setOnClickListener(ReplyCommentSubmitClick(fragment, etComment, commentId, typeId))
                        // The counter watcher is added only when the view is first inflated.
                        // Adding it on every tap would stack several watchers on the same
                        // EditText.
                        if (isNewView) {
                            etComment.addTextChangedListener(TextCounterWatcher(tvNum))
                        }
                        // The activity window is dimmed to half alpha before the popup appears.
                        AppUtils.setWindowAlpha(fragment.activity, 0.5f)
                        val popupWindow = fragment.popupWindow
                        // An existing window is shown again. Otherwise one is created once and
                        // stored on the fragment.
                        if (popupWindow != null) {
                            val popupView = fragment.popupView
                            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0)
                            VdsAgent.showAtLocation(popupWindow, popupView, Gravity.BOTTOM, 0, 0)
                        } else {
                            // The window uses the full window width and the content height.
                            // Focusable is true so the EditText inside can take input.
                            fragment.popupWindow = PopupWindow(
                                fragment.popupView,
                                ScreenTools.getWindowsWidth(fragment.activity), ViewGroup.LayoutParams.WRAP_CONTENT, true
                            )
                            fragment.popupWindow!!.animationStyle = R.style.Animation
                            fragment.popupWindow!!.isTouchable = true
                            fragment.popupWindow!!.isOutsideTouchable = false
                            // Gives the window a BitmapDrawable background that has no bitmap.
                            fragment.popupWindow!!.setBackgroundDrawable(
                                BitmapDrawable(fragment.resources, null as Bitmap?)
                            )
                            val newWindow = fragment.popupWindow!!
                            val popupView = fragment.popupView
                            newWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0)
                            VdsAgent.showAtLocation(newWindow, popupView, Gravity.BOTTOM, 0, 0)
                        }
                        // The soft keyboard is requested after the window is shown.
                        KeyboardUtils.showSoftInput(fragment.activity)
                        // The dismiss listener is set on every tap, after the window exists, so
                        // both a new window and a reused one get it.
                        fragment.popupWindow!!.setOnDismissListener(ReplyCommentPopupDismiss(fragment))
                    }
                }
            })
        } else if (viewHolder is FootViewHolder) {
            // loadState values other than 0, 1 and 2 leave the footer as it was last bound.
            when (loadState) {
                2 -> {
                    viewHolder.loadNextPageProgress!!.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(viewHolder.loadNextPageProgress, View.GONE)
                    viewHolder.loadNextPageText!!.text = "没有更多内容"
                }

                1 -> {
                    viewHolder.loadNextPageProgress!!.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(viewHolder.loadNextPageProgress, View.VISIBLE)
                    viewHolder.loadNextPageText!!.text = "正在加载更多数据..."
                }

                0 -> {
                    viewHolder.loadNextPageProgress!!.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(viewHolder.loadNextPageProgress, View.VISIBLE)
                    viewHolder.loadNextPageText!!.text = "上拉加载更多..."
                }

                else -> {}
            }
        }
    }

    /**
     * i is the value from getItemViewType: 1 gives a comment row and 0 gives the footer. Any other
     * value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        if (i == 1) {
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_reply_comment,
                parent,
                false
            )
            return ViewHolder(view)
        } else if (i == 0) {
            val view = LayoutInflater.from(context).inflate(
                R.layout.load_more,
                parent,
                false
            )
            return FootViewHolder(view)
        }
        throw IllegalArgumentException("view type $i")
    }

    /**
     * Has no members. The reply click casts it to ReplyCommentFragment.
     */
    interface CommentHost

    /**
     * ButterKnife.bind in init fills these fields from the item layout, and they are null before
     * that.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        @BindView(6263)
        var ivImg: RoundImageView? = null

        @JvmField
        @BindView(7801)
        var tvPublishName: TextView? = null

        @JvmField
        @BindView(7836)
        var tvReply: TextView? = null

        @JvmField
        @BindView(7837)
        var tvReplyName: TextView? = null

        @JvmField
        @BindView(7488)
        var tvContent: TextView? = null

        @JvmField
        @BindView(7929)
        var tvTime: TextView? = null

        @JvmField
        @BindView(6320)
        var ivReply: ImageView? = null

        @JvmField
        @BindView(6188)
        var iv_content_img: ImageView? = null

        init {
            ButterKnife.bind(this, view)
        }
    }

    /**
     * Holder for the footer row. Its three views are filled by ButterKnife.bind.
     */
    class FootViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        @BindView(6602)
        var loadNextPageProgress: ProgressBar? = null

        @JvmField
        @BindView(6603)
        var loadNextPageText: TextView? = null

        @JvmField
        @BindView(6601)
        var loadNextPageLayout: LinearLayout? = null

        init {
            ButterKnife.bind(this, view)
        }
    }

    /**
     * Finds each footer view by id. findRequiredViewAsType fails when a view is missing or has
     * another type.
     */
    class FootViewHolder_ViewBinding(
        target: FootViewHolder,
        source: View
    ) : Unbinder {
        var target: FootViewHolder? = null

        init {
            this.target = target
            target.loadNextPageProgress = Utils.findRequiredViewAsType(
                source, R.id.load_next_page_progress, "field 'loadNextPageProgress'",
                ProgressBar::class.java
            )
            target.loadNextPageText = Utils.findRequiredViewAsType(
                source, R.id.load_next_page_text, "field 'loadNextPageText'",
                TextView::class.java
            )
            target.loadNextPageLayout = Utils.findRequiredViewAsType(
                source, R.id.load_next_page_layout, "field 'loadNextPageLayout'",
                LinearLayout::class.java
            )
        }

        /**
         * Clears the holder's fields and its own target. A second call throws because target is
         * already null.
         */
        override fun unbind() {
            val target = this.target
                ?: throw IllegalStateException("Bindings already cleared.")
            this.target = null
            target.loadNextPageProgress = null
            target.loadNextPageText = null
            target.loadNextPageLayout = null
        }
    }

    /**
     * Finds each comment-row view by id and assigns it to the matching holder field. Lookups fail
     * when a view is missing or has a different type.
     */
    class ViewHolder_ViewBinding(
        target: ViewHolder,
        source: View
    ) : Unbinder {
        var target: ViewHolder? = null

        init {
            this.target = target
            target.ivImg = Utils.findRequiredViewAsType(
                source,
                R.id.iv_img,
                "field 'ivImg'",
                RoundImageView::class.java
            )
            target.tvPublishName = Utils.findRequiredViewAsType(
                source, R.id.tv_publish_name, "field 'tvPublishName'",
                TextView::class.java
            )
            target.tvReply = Utils.findRequiredViewAsType(
                source, R.id.tv_reply, "field 'tvReply'",
                TextView::class.java
            )
            target.tvReplyName = Utils.findRequiredViewAsType(
                source, R.id.tv_reply_name, "field 'tvReplyName'",
                TextView::class.java
            )
            target.tvContent = Utils.findRequiredViewAsType(
                source, R.id.tv_content, "field 'tvContent'",
                TextView::class.java
            )
            target.tvTime = Utils.findRequiredViewAsType(
                source, R.id.tv_time, "field 'tvTime'",
                TextView::class.java
            )
            target.ivReply = Utils.findRequiredViewAsType(
                source,
                R.id.iv_reply,
                "field 'ivReply'",
                ImageView::class.java
            )
            target.iv_content_img = Utils.findRequiredViewAsType(
                source, R.id.iv_content_img, "field 'iv_content_img'",
                ImageView::class.java
            )
        }

        /**
         * Nulls every field it set and its own target, so any later call throws
         * IllegalStateException.
         */
        override fun unbind() {
            val target = this.target
                ?: throw IllegalStateException("Bindings already cleared.")
            this.target = null
            target.ivImg = null
            target.tvPublishName = null
            target.tvReply = null
            target.tvReplyName = null
            target.tvContent = null
            target.tvTime = null
            target.ivReply = null
            target.iv_content_img = null
        }
    }
}
