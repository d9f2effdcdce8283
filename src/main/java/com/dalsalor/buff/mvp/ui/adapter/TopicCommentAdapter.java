/*
 * Shows the comments of one topic: each row has the commenter's avatar, name and time, optional
 * text and an optional image, and, for replies, the name being replied to. Data arrives through
 * setComments, which swaps the whole result and refreshes every row; until then getItemCount
 * reports zero. Tapping the image opens ViewBigImageActivity, and tapping the reply icon or the
 * text hands the comment's id and the commenter's name to the OnReplyClickListener given at
 * construction.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.CommentListResult;
import com.dalsalor.buff.mvp.ui.activity.ViewBigImageActivity;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class TopicCommentAdapter extends RecyclerView.Adapter<TopicCommentAdapter.ViewHolder> {

    /**
     * Null until setComments is called; every read goes through getDataPage().getResult(), so a
     * non-null result must carry both.
     */
    CommentListResult commentResult;
    Context context;
    /**
     * Must be non-null, since both reply taps call it without a check.
     */
    OnReplyClickListener replyListener;

    public TopicCommentAdapter(Context context,OnReplyClickListener replyListener) {
        this.context = context;
        this.replyListener = replyListener;
    }

    /**
     * Passing null empties the list, because getItemCount then returns 0.
     */
    public void setComments(CommentListResult commentResult){
        this.commentResult = commentResult;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_topic_comment, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so that the click listeners below can capture this row's item.
        final CommentListResult.DataPageBean.ResultBean item = commentResult.getDataPage().getResult().get(position);
        if(StringUtil.isEmpty(item.getContent()))
            holder.tvContent.setVisibility(View.GONE);
        else{
            holder.tvContent.setText(item.getContent());
            holder.tvContent.setVisibility(View.VISIBLE);
        }
        holder.tvPublishName.setText(item.getCommentNickname());
        // Appending "" turns the value into text before setText sees it.
        holder.tvTime.setText(item.getCommentTime()+"");
        Glide.with(context).load(item.getIcon()).into(holder.ivImg);

        if(StringUtil.isEmpty(item.getImage())){
           holder.iv_content_img.setVisibility(View.GONE);
        }else{
            holder.iv_content_img.setVisibility(View.VISIBLE);
            // type 1 is a portrait image, type 2 a landscape one, anything else square
            ViewGroup.LayoutParams params = holder.iv_content_img.getLayoutParams();
            if(item.getType() == 1){
                params.height = ScreenTools.dip2px(context, 160);
                params.width = ScreenTools.dip2px(context, 110);
            }else if(item.getType() == 2){
                params.height = ScreenTools.dip2px(context, 110);
                params.width = ScreenTools.dip2px(context, 160);
            }else{
                params.height = ScreenTools.dip2px(context, 110);
                params.width = ScreenTools.dip2px(context, 110);
            }
            // The params object was edited in place; setting it again makes the view lay out with
            // the new size.
            holder.iv_content_img.setLayoutParams(params);
            Glide.with(context).load(item.getImage()).into(holder.iv_content_img);
            // The image list holds only this comment's image; the extras keys and values are what
            // ViewBigImageActivity receives.
            holder.iv_content_img.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    ArrayList<String> imageuris = new ArrayList<>();
                    imageuris.add( item.getImage());
                    Bundle bundle = new Bundle();
                    bundle.putInt("selet", 1);
                    bundle.putInt("code",0);
                    bundle.putStringArrayList("imageuri", imageuris);
                    Intent intent = new Intent(context, ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        // Grade 1 hides the reply label and name, and grade 2 shows them with the replied-to
        // nickname; any other grade leaves both as the holder last had them.
        if(item.getCommentGrade() == 1){
            holder.tvReply.setVisibility(View.GONE);
            holder.tvReplyName.setVisibility(View.GONE);
        }else if(item.getCommentGrade() ==2){
            holder.tvReply.setVisibility(View.VISIBLE);
            holder.tvReplyName.setVisibility(View.VISIBLE);
            holder.tvReplyName.setText(item.getReplyNickname());
        }

        // The reply icon and the text both report the same id and name to replyListener, so either
        // tap is handled the same way.
        holder.ivReply.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                replyListener.onReply(item.getId(),item.getCommentNickname());
            }
        });
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                replyListener.onReply(item.getId(),item.getCommentNickname());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: before setComments it is 0; with a result of 20 comments it is 20, with no cap
        // like the one in the sort adapters.
        return commentResult!=null?commentResult.getDataPage().getResult().size():0;
    }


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
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onReply receives the tapped comment's id and the nickname of its commenter.
     */
    public interface  OnReplyClickListener{
        void onReply(int id,String userName);
    }
}
