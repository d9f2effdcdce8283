package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.common.utils.ActivityUtil;
import com.dalsalor.compat_component.R;

import java.util.List;

/**
 * The pictures of a listing (a prop's goods detail, a sold account's screenshots): each row shows
 * one picture by its address in the row's iv_img; a tap is left to the screen's item listener.
 */
public class ArbitrationImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ArbitrationImageAdapter(Context context, @LayoutRes int layoutResId, List<String> data, ActivityUtil activityUtil) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView image = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(url).placeholder(R.drawable.ic_game_loading).error(R.drawable.classify_list_default).into(image);
    }
}
