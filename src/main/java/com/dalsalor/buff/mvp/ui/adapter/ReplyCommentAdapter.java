/*
 * Shows a paged list of reply comments in a RecyclerView, with one load-more footer after the last
 * comment. Comments come from the result passed to setResult, and the footer text follows the
 * state passed to setLoadState; both setters redraw the whole list. getItemCount adds the footer
 * to the comment count, and getItemViewType tells the footer (0) from comment rows (1) by
 * position, which onCreateViewHolder uses to pick the layout. Tapping a reply icon hands the
 * comment's ids and nickname to the listener, and tapping an attached image opens a full-screen
 * viewer.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.buff.mvp.ui.activity.ViewBigImageActivity;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class ReplyCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ReplyCommentResult result;
    ReplyListener listener;
    /**
     * Footer state read on bind: 0 shows the spinner with a pull-up hint, 1 the spinner with a
     * loading message, and 2 hides the spinner and says there is nothing more. Any other value
     * leaves the footer as it was last bound.
     */
    private int loadState = 0;

    public ReplyCommentAdapter(Context context, ReplyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setResult(ReplyCommentResult result) {
        this.result = result;
        notifyDataSetChanged();
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType, which returns only 1 for comment rows and 0 for
        // the footer.
        if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_reply_comment, parent, false);
            return new ViewHolder(v);
        } else if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(v);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Comment positions map straight onto the result list because the footer always sits
            // after it, at the index equal to the list size.
            ReplyCommentResult.DataPageBean.ResultBean bean = result.getDataPage().getResult().get(position);

            // Status 1 marks a deleted comment: its text is replaced by a deleted notice, and the
            // reply click below refuses to reply to it.
            if (bean.getStatus() == 1) {
                viewHolder.tvContent.setText("该评论已被删除");
            } else {
                viewHolder.tvContent.setText(bean.getContent());
            }

            viewHolder.tvPublishName.setText(bean.getCommentNickname());
            // Concatenating with an empty string turns the time value into text before it is
            // displayed.
            viewHolder.tvTime.setText(bean.getCommentTime() + "");
            Glide.with(context).load(bean.getIcon()).into(viewHolder.ivImg);
            if (bean.getCommentGrade() == 1) {
                //未回复任何人
                viewHolder.tvReply.setVisibility(View.GONE);
                viewHolder.tvReplyName.setVisibility(View.GONE);
            } else if (bean.getCommentGrade() == 2) {
                //评论该楼
                viewHolder.tvReply.setVisibility(View.VISIBLE);
                viewHolder.tvReplyName.setVisibility(View.VISIBLE);
                viewHolder.tvReplyName.setText(bean.getReplyNickname());
            }
            if (StringUtil.isEmpty(bean.getImage())){
                viewHolder.iv_content_img.setVisibility(View.GONE);
            } else {
                viewHolder.iv_content_img.setVisibility(View.VISIBLE);
                // Sizes the attached image by its type, with each dp value passed through
                // ScreenTools.dip2px. Type 1 gets a box 110 wide by 160 high, type 2 gets 160 wide
                // by 110 high, and any other type gets a 110 by 110 square.
                ViewGroup.LayoutParams layoutParams = viewHolder.iv_content_img.getLayoutParams();
                if (bean.getType() == 1){//竖向图
                    layoutParams.height = ScreenTools.dip2px(context, 160);
                    layoutParams.width = ScreenTools.dip2px(context, 110);
                } else if (bean.getType() == 2){//横向
                    layoutParams.height = ScreenTools.dip2px(context, 110);
                    layoutParams.width = ScreenTools.dip2px(context, 160);
                } else {//其他
                    layoutParams.height = ScreenTools.dip2px(context, 110);
                    layoutParams.width = ScreenTools.dip2px(context, 110);
                }

                // The changed params are set back so the view measures with the new size before
                // Glide loads the image into it.
                viewHolder.iv_content_img.setLayoutParams(layoutParams);
                Glide.with(context).load(bean.getImage()).into(viewHolder.iv_content_img);

                viewHolder.iv_content_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The viewer receives a one-element list holding only this image, together
                        // with fixed extras selet=1 and code=0.
                        ArrayList<String> list = new ArrayList<>();
                        list.add(bean.getImage());

                        Bundle bundle = new Bundle();
                        bundle.putInt("selet", 1);
                        bundle.putInt("code", 0);
                        bundle.putStringArrayList("imageuri", list);
                        Intent intent = new Intent(context, ViewBigImageActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    }
                });
            }

            // The listener is set again on every bind, so a recycled row always acts on the
            // comment it currently shows. Deleted comments get only a toast.
            viewHolder.ivReply.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (bean.getStatus() == 1) {
                        ToastUtils.showToast(context, "该评论已被删除，不可回复");
                    } else {
                        listener.replyComment(bean.getId(), bean.getTypeId(), bean.getCommentNickname());
                    }
                }
            });
        } else if (holder instanceof FootViewHolder) {

            FootViewHolder footViewHolder = (FootViewHolder) holder;
            switch (loadState) {
                case 0://上拉加载
                    footViewHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    footViewHolder.loadNextPageText.setText("上拉加载更多...");
                    break;

                case 1://加载中
                    footViewHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    footViewHolder.loadNextPageText.setText("正在加载更多数据...");

                    break;

                case 2://无更多内容
                    footViewHolder.loadNextPageProgress.setVisibility(View.GONE);
                    footViewHolder.loadNextPageText.setText("没有更多内容");

                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // If the page or its list is missing, the count is 1 and only the footer shows. Otherwise,
        // for example, 5 comments give 6 items: positions 0–4 are comments and 5 is the footer.
        if (result != null && result.getDataPage() != null && result.getDataPage().getResult() != null) {
            return 1 + result.getDataPage().getResult().size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With no comments, position 0 is the footer, so an
        // empty result still shows the load-more row.
        if (position + 1 == getItemCount()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Holds one comment row's views; ButterKnife fills the annotated fields from the inflated item
     * layout when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RoundImageView ivImg;
        @BindView(R.id.tv_publish_name)
        TextView tvPublishName;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_reply_name)
        TextView tvReplyName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_reply)
        ImageView ivReply;
        @BindView(R.id.iv_content_img)
        ImageView iv_content_img;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the load-more footer's views, filled the same way; its spinner and text are reset from
     * loadState on every bind.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.load_next_page_progress)
        ProgressBar loadNextPageProgress;
        @BindView(R.id.load_next_page_text)
        TextView loadNextPageText;
        @BindView(R.id.load_next_page_layout)
        LinearLayout loadNextPageLayout;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the id, type id and commenter nickname of a non-deleted comment whose reply icon
     * was tapped.
     */
    public interface ReplyListener {
        void replyComment(int id, int typeId, String commentNickname);
    }
}
