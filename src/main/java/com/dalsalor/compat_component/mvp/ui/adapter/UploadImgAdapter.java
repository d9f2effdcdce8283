/*
 * Shows picked images as square grid cells a quarter of the screen wide, followed by an add tile,
 * up to a cap of nine. setImagePaths swaps in the path list and redraws every cell. getItemCount
 * and onBindViewHolder then work out from its size which positions are images and which is the add
 * tile. Each bind gives both icons new click listener objects built from this adapter and the
 * position.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;

/**
 * 上传图片 适配器
 */
public final class UploadImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final OnItemActionListener listener;
    public ArrayList<String> imagePaths;
    public final int maxCount;
    public int screenWidth = 0;
    public int itemLayoutId = 0;

    public UploadImgAdapter(BaseActivity context, OnItemActionListener listener) {
        this.context = context;
        this.listener = listener;

        // Fixed at nine in both constructors, and getItemCount uses it to cap the row count.
        maxCount = 9;

        // The display width is read once here, and cell sizing later uses this stored value.
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        imagePaths = new ArrayList<>();
    }

    public UploadImgAdapter(BaseActivity context, OnItemActionListener listener,int itemLayoutId) {
        this.context = context;
        this.listener = listener;

        maxCount = 9;

        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        imagePaths = new ArrayList<>();
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public final int getItemCount() {
        // Null or empty gives 1, the lone add tile; 3 paths give 4, with images at 0–2 and the add
        // tile at 3; 9 paths give 10; 12 paths give 9, all images with no add tile.
        return imagePaths != null && imagePaths.size() != 0 ? (imagePaths.size() <= maxCount ? imagePaths.size() + 1 : maxCount) : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        ViewHolder holder = (ViewHolder) holder0;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Integer quarter of the screen width for both sides, so a 1080 px screen gives 270 px
        // squares.
        params.width = params.height = screenWidth / 4;
        holder.itemView.setLayoutParams(params);

        if (imagePaths.size() == 0) {
            holder.ivImg.setImageResource(R.drawable.bg_upload_img);
            holder.ivDelete.setVisibility(View.GONE);
        } else if (position == imagePaths.size()) {
            holder.ivImg.setImageResource(R.drawable.bg_upload_img);
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            // Glide loads the path asynchronously, so the image may appear after binding returns.
            Glide.with(context).load(imagePaths.get(position)).into(holder.ivImg);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }

        holder.ivImg.setOnClickListener(new UploadImgPreviewClickListener(this,position));

        holder.ivDelete.setOnClickListener(new UploadImgDeleteClickListener(this,position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view ;
        // Zero means no custom layout was given; a custom one must still contain iv_img and
        // iv_delete for ButterKnife to bind.
        if (itemLayoutId != 0){
             view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.item_upload_img, parent, false);
        }
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_img)
        ImageView ivImg;
        @BindView(R2.id.iv_delete)
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemActionListener {
        void onItemClick(int position);
        void onDeleteClick(int position);
    }

    public void setImagePaths(ArrayList<String> paths) {
        this.imagePaths = paths;
        // A full refresh rebinds every cell, so the add tile's position and all listener positions
        // follow the new size.
        notifyDataSetChanged();
    }
}
