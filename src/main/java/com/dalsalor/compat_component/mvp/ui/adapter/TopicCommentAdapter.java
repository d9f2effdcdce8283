/*
 * Shows a page of comments held in commentListResult, one row per entry of
 * getDataPage().getResult(). Each bind fills the name, time and avatar, and shows the text only
 * when it is not empty. It also sizes and loads an attached image by the bean's type, and shows
 * the reply target for second-level comments. Taps on the avatar, the reply icon and the text each
 * go to a listener object built with the adapter and the row's bean.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.CommentListResult;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseActivity;

public final class TopicCommentAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Set from outside after construction. While it is null the list has no rows, and a new value
     * only appears on rows the RecyclerView binds again.
     */
    public CommentListResult commentListResult;
    public final TopicCommentActionListener actionListener;

    public TopicCommentAdapter(BaseActivity baseActivity, TopicCommentActionListener listener) {
        // The activity serves as the context for inflating rows, for Glide loads and for dp
        // conversion.
        this.context = baseActivity;
        this.actionListener = listener;
    }

    @Override
    public final int getItemCount() {
        // Once set, getDataPage() and its getResult() must both be non-null.
        return commentListResult != null ? commentListResult.getDataPage().getResult().size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        //获取单条数据
        final CommentListResult.DataPageBean.ResultBean bean = commentListResult.getDataPage().getResult().get(position);

        //判断显示回复内容
        if(StringUtil.isEmpty(bean.getContent())) {
            // Empty content hides the text view. Its old text stays in place but is not shown.
            holder.tvContent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tvContent, View.GONE);
        }else {
            holder.tvContent.setText(bean.getContent());
            holder.tvContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tvContent, View.VISIBLE);
        }

        holder.tvPublishName.setText(bean.getCommentNickname());//名字
        // Appending "" turns the time value into text whatever its type.
        holder.tvTime.setText(bean.getCommentTime() +"");//时间
        Glide.with(context).load(bean.getIcon()).into(holder.ivImg); // 头像

        //加载图片
        if (StringUtil.isEmpty(bean.getImage())) {
            // Without an image the view is hidden and nothing is loaded into it.
            holder.iv_content_img.setVisibility(View.GONE);
        }else {
            holder.iv_content_img.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holder.iv_content_img.getLayoutParams();
            // Type 1 gives a box 110 dp wide and 160 dp high, type 2 a box 160 wide and 110 high,
            // and any other type a 110 dp square. dip2px turns these dp values into pixels for
            // this context.
            if (bean.getType() == 1) {
                layoutParams.height = ScreenTools.dip2px(context, 160);
                layoutParams.width = ScreenTools.dip2px(context, 110);
            } else if (bean.getType() == 2) {
                layoutParams.height = ScreenTools.dip2px(context, 110);
                layoutParams.width = ScreenTools.dip2px(context, 160);
            } else {
                layoutParams.height = ScreenTools.dip2px(context, 110);
                layoutParams.width = ScreenTools.dip2px(context, 110);
            }
            // Passing the changed params back to the view requests a new layout at the new size.
            holder.iv_content_img.setLayoutParams(layoutParams);
            Glide.with(context).load(bean.getImage()).into(holder.iv_content_img);//图片
            holder.iv_content_img.setOnClickListener(new TopicImageClickListener(this, bean));//点击图片
        }

        //评论层级为2时显示回复对象
        if (bean.getCommentGrade() == 1) {
            // Grade 1 hides the reply line, and grade 2 shows it with getReplyNickname(). Other
            // grades change neither view, so they keep what this holder showed last.
            holder.tvReply.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tvReply, View.GONE);
            holder.tvReplyName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tvReplyName, View.GONE);
        } else if(bean.getCommentGrade() == 2) {
            holder.tvReply.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tvReply, View.VISIBLE);
            holder.tvReplyName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tvReplyName, View.VISIBLE);
            holder.tvReplyName.setText(bean.getReplyNickname());
        }

        // 设置点击事件
        holder.ivImg.setOnClickListener(new CommentAppuserClickListener(this, bean));
        // The reply icon and the text each use their own listener class, each given the adapter
        // and the bean.
        holder.ivReply.setOnClickListener(new CommentNicknameClickListener(this, bean));
        holder.tvContent.setOnClickListener(new CommentNicknameTapListener(this, bean));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_comment, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(6263)
        RoundImageView ivImg;
        @BindView(7801)
        TextView tvPublishName;
        @BindView(7836)
        TextView tvReply;
        @BindView(7837)
        TextView tvReplyName;
        @BindView(7488)
        TextView tvContent;
        @BindView(7929)
        TextView tvTime;
        @BindView(6320)
        ImageView ivReply;
        @BindView(6188)
        ImageView iv_content_img;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks passed in as actionListener. One takes an id and a nickname for a reply action,
     * and the other takes an id and an app user id for a user action.
     */
    public interface TopicCommentActionListener {
        void onCommentReplyClick(String id, String nickname);

        void onCommentUserClick(String id, String appUserId);
    }
}
