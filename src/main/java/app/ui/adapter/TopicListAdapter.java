/*
 * Binds topic rows with a background image loaded through the app's ImageLoader, a title, like and
 * comment counts, a like icon, and a child layout shown only for some subject types. The
 * constructor starts with no data and takes the AppComponent and its ImageLoader from the
 * application, which must implement App. Each row registers ll_father for child clicks.
 */
package app.ui.adapter;

import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.TopicListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseActivity;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public final class TopicListAdapter extends BaseQuickAdapter<TopicListResult.DataPageBean.ResultBean,BaseViewHolder>{


    public final AppComponent appComponent;


    public final ImageLoader imageLoader;


    public TopicListAdapter(BaseActivity context,int layoutId) {
        // With null data, BaseQuickAdapter starts from an empty list, and rows appear only after
        // data is supplied later.
        super(layoutId, null);
        appComponent =
                ((App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public final void convert(BaseViewHolder holder, TopicListResult.DataPageBean.ResultBean item) {

        // A click on ll_father goes to whichever item-child click listener the host sets on this
        // adapter.
        holder.addOnClickListener(R.id.ll_father);

        ImageView imageView = holder.getView(R.id.iv_bg);

        if (!TextUtils.isEmpty(item.getUrl())) {
            // Uses the current activity that appManager tracks. When it has none, it falls back to
            // the Application.
            ContextWrapper context = appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity();
            ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
            builder.url(item.getUrl());//网络图片
            builder.errorPic(R.drawable.bg_home_loading).placeholder(R.drawable.bg_home_loading);//临时占位图、加载错误图
            builder.cacheStrategy(0);
            builder.imageView(imageView);
            ImageConfigImpl imageRequest2 = builder.build();
            imageLoader.loadImage(context,imageRequest2);
        } else {
            // Without a URL the placeholder drawable is set directly, replacing any image shown
            // for a previous item.
            imageView.setImageResource(R.drawable.bg_home_loading);
        }

        // The counts are concatenated with an empty string so setText receives text. An int
        // argument would be read as a string resource id.
        holder.setText(R.id.tv_title,item.getTitle())
              .setText(R.id.tv_heart,item.getLikeShow()+"")
              .setText(R.id.tv_comment,item.getCommentNum()+"");
        // Type 0 shows the unliked icon; any other value shows the liked one.
        if(item.getType() == 0){
            holder.setImageResource(R.id.iv_heart,R.drawable.icon_unlike);
        }else{
            holder.setImageResource(R.id.iv_heart,R.drawable.icon_like);
        }

        LinearLayout ll_child = holder.getView(R.id.ll_child);


        // Subject types 1, 2 and 4 show ll_child, and any other value, such as 3, hides it. Every
        // branch sets the visibility, so a recycled row never keeps an old state.
        if (item.getSubjectType() == 1) {
            ll_child.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_child, View.VISIBLE);
        }else if (item.getSubjectType() == 2) {
            ll_child.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_child, View.VISIBLE);
        }else if (item.getSubjectType() == 4) {
            ll_child.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_child, View.VISIBLE);
        }else {
            ll_child.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_child, View.GONE);
        }

    }

}
