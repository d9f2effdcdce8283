/*
 * Shows a page of published comments in a RecyclerView, followed by one load-more footer row.
 * setCommentResult() replaces the whole data set and setLoadState() changes the footer text, and
 * each call refreshes every row. getItemCount() and getItemViewType() together place comment rows
 * at positions 0 to n-1 and the footer at position n. onCreateViewHolder() and onBindViewHolder()
 * then pick the layout and fill the views by holder type. Clicks on a row open a full-screen
 * image, open the commented topic, or pass the comment to the OnReplyListener given to the
 * constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.model.entity.PublishCommentResult;
import com.dalsalor.buff.mvp.ui.activity.GameCollectionTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.InfoTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.SingleInfoTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.ViewBigImageActivity;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class PublishCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context context;
    PublishCommentResult commentResult;
    /**
     * Footer state read by onBindViewHolder. 0 shows the spinner with a pull-up hint, 1 shows the
     * spinner with a loading text, and 2 hides the spinner and shows a no-more-content text.
     */
    private int loadState = 0;
    OnReplyListener replyListener;

    public PublishCommentAdapter(Context context, OnReplyListener replyListener) {
        this.context = context;
        this.replyListener = replyListener;
    }

    public void setCommentResult(PublishCommentResult commentResult) {
        this.commentResult = commentResult;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns 1 for comment rows; every other value, including the footer's 0,
        // gets the load-more layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_user_publish_comment, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            // Only comment rows reach this branch, and a comment row's position is always below
            // the result list size, so the get() stays in range.
            final PublishCommentResult.DataPageBean.ResultBean result = commentResult.getDataPage().getResult().get(position);
            // Status 0 shows the content and hides tvContent when the content is empty. Status 1
            // shows the reason in tvContent and puts the former content in tv_old_content below
            // it.
            if (result.getStatus() == 0) {
                //正常
                if (StringUtil.isEmpty(result.getContent())) {
                    ((ItemViewHolder) holder).tvContent.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).tvContent.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tvContent.setText(result.getContent());
                }
                ((ItemViewHolder) holder).tv_old_content.setVisibility(View.GONE);
            } else if (result.getStatus() == 1) {
                //删除
                ((ItemViewHolder) holder).tvContent.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tv_old_content.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tvContent.setText(result.getReason());
                ((ItemViewHolder) holder).tv_old_content.setText("原内容：" + result.getContent());
            }
            ((ItemViewHolder) holder).tvPublishName.setText(result.getCommentNickname());
            ((ItemViewHolder) holder).tvTime.setText(result.getCommentTime());
            Glide.with(context).load(result.getIcon()).into(((ItemViewHolder)holder).ivImg);
            if (StringUtil.isEmpty(result.getImage())){
                ((ItemViewHolder)holder).iv_content_img.setVisibility(View.GONE);
            }else{
                ((ItemViewHolder)holder).iv_content_img.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams=((ItemViewHolder) holder).iv_content_img.getLayoutParams();
                // The image box is sized from the comment type. Type 1 gives 110 dp wide by 160 dp
                // tall, type 2 gives 160 dp wide by 110 dp tall, and any other type gives a 110 dp
                // square. ScreenTools.dip2px converts each dp value to pixels for this context.
                if (result.getType()==1){
                    layoutParams.height=ScreenTools.dip2px(context,160f);
                    layoutParams.width=ScreenTools.dip2px(context,110f);
                }else if (result.getType()==2){
                    layoutParams.height=ScreenTools.dip2px(context,110f);
                    layoutParams.width=ScreenTools.dip2px(context,160f);
                }else{
                    layoutParams.height=ScreenTools.dip2px(context,110f);
                    layoutParams.width=ScreenTools.dip2px(context,110f);
                }
                ((ItemViewHolder) holder).iv_content_img.setLayoutParams(layoutParams);
                Glide.with(context).load(result.getImage()).into(((ItemViewHolder) holder).iv_content_img);
                ((ItemViewHolder) holder).iv_content_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        ArrayList<String> list = new ArrayList<>();
                        list.add(result.getImage());
                        Bundle bundle = new Bundle();
                        // Intent extras are looked up by key, so these names, spelling included,
                        // must match the ones the receiving activity reads.
                        bundle.putInt("selet", 1);
                        bundle.putInt("code", 0);
                        bundle.putStringArrayList("imageuri", list);
                        Intent intent = new Intent(context, ViewBigImageActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            }


            // Grade 1 is a comment on a topic: the reply labels hide and the topic card shows.
            // Grade 2 is a reply: the replied-to nickname shows and the topic card hides.
            if (result.getCommentGrade() == 1) {
                //评论专题
                ((ItemViewHolder) holder).tvReply.setVisibility(View.GONE);
                ((ItemViewHolder) holder).tvReplyName.setVisibility(View.GONE);
                ((ItemViewHolder) holder).rlTopic.setVisibility(View.VISIBLE);
                // Without topic data the card shows a deleted placeholder and its click listener
                // is removed. This stops a recycled holder from opening the previous row's topic.
                if (result.getSubjectData()==null) {
                    ((ItemViewHolder) holder).tvTopicName.setText("内容已被删除，请查看其它内容");
                    ((ItemViewHolder) holder).ivTopicImg.setImageResource(R.drawable.bg_topic_delete);
                    ((ItemViewHolder) holder).rlTopic.setOnClickListener(null);
                } else {
                    Glide.with(context).load(result.getSubjectData().getPic()).into(((ItemViewHolder) holder).ivTopicImg);
                    ((ItemViewHolder) holder).tvTopicName.setText(result.getSubjectData().getTitle());
                    // 跳转文章详情
                    ((ItemViewHolder) holder).rlTopic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Intent intent = new Intent();
                            // The topic type picks the target screen. 1 opens
                            // SingleInfoTopicActivity, 2 or 4 opens InfoTopicActivity, and 3 opens
                            // GameCollectionTopicActivity. Any other type returns without starting
                            // anything.
                            if (result.getSubjectData().getType() == 1) {
                                //资讯详情
                                intent.setClass(context, SingleInfoTopicActivity.class);
                            } else if(result.getSubjectData().getType() == 2||result.getSubjectData().getType() == 4){
                                //专题详情
                                intent.setClass(context, InfoTopicActivity.class);
                            }else if(result.getSubjectData().getType() == 3){
                                //游戏收藏夹
                                intent.setClass(context, GameCollectionTopicActivity.class);
                            }else {
                                return;
                            }
                            // The topic id is stored in the extra as a String, not an int.
                            intent.putExtra("id", "" + result.getSubjectData().getTypeId());
                            context.startActivity(intent);
                        }
                    });
                }
            } else if (result.getCommentGrade() == 2) {
                //回复
                ((ItemViewHolder) holder).tvReply.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tvReplyName.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tvReplyName.setText(result.getReplyNickname());
                ((ItemViewHolder) holder).rlTopic.setVisibility(View.GONE);
            }
            // 回复
            ((ItemViewHolder) holder).ivReply.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The reply is refused with a toast when the topic data is missing or the
                    // comment has status 1. Otherwise the listener receives the comment id, the
                    // author's nickname and the value from getTypeId().
                    if (result.getSubjectData() == null) {
                        ToastUtils.showToast(context,"该专题已被删除，不可回复");
                        return;
                    }
                    if (result.getStatus() == 1){
                        ToastUtils.showToast(context,"该评论已被删除，不可回复");
                        return;
                    }
                    replyListener.onReply(result.getId(), result.getCommentNickname(),result.getTypeId());
                }
            });

        } else if (holder instanceof FootViewHolder) {
            // Any value other than 0, 1 or 2 leaves the footer views as they were.
            switch (loadState) {
                case 0:
                    ((FootViewHolder)holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder)holder).loadNextPageText.setText("上拉加载更多...");
                    break;
                case 1:
                    ((FootViewHolder)holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder)holder).loadNextPageText.setText("正在加载更多数据...");
                    break;
                case 2:
                    ((FootViewHolder)holder).loadNextPageProgress.setVisibility(View.GONE);
                    ((FootViewHolder)holder).loadNextPageText.setText("没有更多内容");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, which also shows alone while there is no result list. For
        // example, 20 comments give 21 rows, and no data gives 1.
        return commentResult == null || commentResult.getDataPage() == null || commentResult.getDataPage().getResult() == null
                ? 1 : commentResult.getDataPage().getResult().size() + 1;
    }

    /**
     * notifyDataSetChanged() rebinds every row, not only the footer.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With a null commentResult every position is type 0, the footer; otherwise only the last
        // position is. For example, 3 comments give 4 rows: positions 0 to 2 are type 1 and
        // position 3 is type 0.
        int type = 0;
        if (commentResult != null){
            if (position + 1 == getItemCount()) {
                type = 0;
            } else {
                type = 1;
            }
        }
        return type;
    }

    /**
     * Called from a row's reply button with the comment id, the comment author's nickname, and the
     * comment's getTypeId() value as the third argument.
     */
    public interface OnReplyListener{
        void onReply(int commentid, String commentName, int subjectId);
    }

    /**
     * Holds one comment row; ButterKnife.bind fills the annotated fields from the row view by
     * their ids when the holder is created.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.tv_old_content)
        TextView tv_old_content;
        @BindView(R.id.iv_topic_img)
        ImageView ivTopicImg;
        @BindView(R.id.tv_topic_name)
        TextView tvTopicName;
        @BindView(R.id.rl_topic)
        RelativeLayout rlTopic;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_reply)
        ImageView ivReply;
        @BindView(R.id.iv_content_img)
        ImageView iv_content_img;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the load-more footer, whose spinner and text onBindViewHolder switches according to
     * loadState.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder{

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
}
