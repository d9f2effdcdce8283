/*
 * Feeds a RecyclerView with an optional game video followed by screenshots. When videoUrl is
 * non-empty, position 0 is a DkPlayerView item and each later position maps to imageUrls at
 * position minus one; otherwise positions map directly to imageUrls. getItemViewType picks the
 * holder kind and onCreateViewHolder inflates the matching layout. onBindViewHolder then either
 * starts the video or loads a screenshot through the application component's image loader. Bound
 * players are kept in videoPlayers so that releaseAllPlayers can reach them later.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.custommediaplayer.dkplayer.DkPlayerView;
import com.dalsalor.buff.mvp.ui.activity.ViewBigImageActivity;
import com.dalsalor.common.utils.Che;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class GameInfoImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<String> imageUrls;
    String videoUrl;
    /**
     * 0 selects the narrow screenshot width in onBindViewHolder; any other value selects the wide
     * one.
     */
    int screenOrientation = 0;
    String videoThumb;
    private com.jess.arms.http.a.c imageLoader;
    private com.jess.arms.a.a.a_2 appComponent;

    /**
     * Keyed by adapter position; the video item is the only kind put here, and getItemViewType
     * places it at position 0.
     */
    private SparseArray<DkPlayerView> videoPlayers = new SparseArray<>();

    public GameInfoImageAdapter(Context context, ArrayList<String> imageUrls,
                                String videoUrl,
                                String videoThumb,
                                int screenOrientation) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.videoUrl = videoUrl;
        this.screenOrientation = screenOrientation;
        this.videoThumb = videoThumb;
        // The application context must be a com.jess.arms.base.a_2, or this cast throws
        // ClassCastException; the image loader comes from the component it returns.
        appComponent = ((com.jess.arms.base.a_2) context.getApplicationContext()).d();
        imageLoader = appComponent.e();
    }

    /**
     * 视频player销毁
     */
    public void releaseAllPlayers() {
        // Looks players up by key, from 0 through size()-1, and calls releasePlayer on each one
        // found.
        for (int i = 0; i < videoPlayers.size(); i++) {
            videoPlayers.get(i).releasePlayer();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The values 0 and 1 match those returned by getItemViewType.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_game_info_image_video, parent, false);
            return new VideoViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_game_info_image_img, parent, false);
            return new ImageViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoViewHolder) {
            // Registering the player here is what lets releaseAllPlayers reach it. The second
            // argument to playUrl is false only when getNetworkType returns 4.
            videoPlayers.put(position, ((VideoViewHolder) holder).video);
            ((VideoViewHolder) holder).video.playUrl(videoUrl, PlayerUtils.getNetworkType(context) == 4 ? false : true);
            ((VideoViewHolder) holder).video.setThumbView(videoThumb);
        } else if (holder instanceof ImageViewHolder) {
            final ImageViewHolder imgHolder = (ImageViewHolder) holder;
            ViewGroup.LayoutParams lp = imgHolder.ivScreen.getLayoutParams();
            // These are fixed pixel sizes: 535 high, and 891 wide when screenOrientation is
            // non-zero, otherwise 321 wide.
            lp.height = 535;
            if (screenOrientation != 0) {
                lp.width = 891;
            } else {
                lp.width = 321;
            }
            // With a video present, the image index is shifted by one, so position 3 shows
            // imageUrls.get(2). Binding stops early when Che.ck(...).NK() is true for that index.
            if (!StringUtil.isEmpty(videoUrl)) {
                if (Che.ck(imageUrls, position - 1).NK()) return;
                // The first argument is appComponent.b().b() when it is non-null, else
                // appComponent.a(); the request is built from bg_game_screen_loading twice, the
                // URL and ivScreen.
                imageLoader.a(appComponent.b().b() == null ? appComponent.a() : appComponent.b().b(), com.jess.arms.http.a.a.i.o().b(R.drawable.bg_game_screen_loading).a(R.drawable.bg_game_screen_loading).a(imageUrls.get(position - 1)).a(imgHolder.ivScreen).a());
            } else {
                if (Che.ck(imageUrls, position).NK()) return;
                imageLoader.a(appComponent.b().b() == null ? appComponent.a() : appComponent.b().b(), com.jess.arms.http.a.a.i.o().b(R.drawable.bg_game_screen_loading).a(R.drawable.bg_game_screen_loading).a(imageUrls.get(position)).a(imgHolder.ivScreen).a());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {//点击后查看大图
                    VdsAgent.onClick(this, v);
                    Bundle bundle = new Bundle();
                    bundle.putInt("selet", 2);
                    // code applies the same video shift, so ViewBigImageActivity receives an index
                    // into imageuri rather than the adapter position.
                    bundle.putInt("code", StringUtil.isEmpty(videoUrl) ? position : (position - 1));
                    bundle.putStringArrayList("imageuri", imageUrls);
                    Intent intent = new Intent(context, ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty imageUrls gives 0 items even when a video URL is set; 4 images plus a
        // video give 5 items.
        return imageUrls != null && imageUrls.size() > 0 ? (!StringUtil.isEmpty(videoUrl) ? imageUrls.size()
                + 1 : imageUrls.size()) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (!StringUtil.isEmpty(videoUrl) && position == 0) {
            return 0;
        }
        return 1;
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video)
        DkPlayerView video;

        VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_screen)
        RoundImageView ivScreen;

        ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
