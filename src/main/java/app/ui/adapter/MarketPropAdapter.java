/*
 * Fills market item rows through BaseQuickAdapter. Each row gets a comma-joined server list, a
 * game icon loaded through the app's ImageLoader, and the game name with a platform label chosen
 * from goodsDevice. Title, server, prices and change name are set last. The ImageLoader and
 * AppComponent are fetched once in the constructor and reused for every row.
 */
package app.ui.adapter;

import android.content.ContextWrapper;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;

import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.MarketPropListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;

import java.util.List;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

/**
 * 道具列表适配器
 */

public final class MarketPropAdapter extends BaseQuickAdapter<MarketPropListResult.DataPageBean.ResultBean, BaseViewHolder> {
    public final ImageLoader imageLoader;
    public final AppComponent appComponent;

    public MarketPropAdapter(BaseActivity context, List<MarketPropListResult.DataPageBean.ResultBean> data, @LayoutRes int layoutResId) {
        super(layoutResId, data);
        // The activity's application is cast to App to reach its AppComponent; an application of
        // any other type makes this throw.
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void convert(BaseViewHolder helper, MarketPropListResult.DataPageBean.ResultBean item) {
        // Joining ["S1","S2"] gives "S1,S2," and the delete drops the trailing comma to leave
        // "S1,S2". The delete only runs when the list is non-empty, so it never acts on an empty
        // buffer. A null or empty list leaves the server text as "区服 " alone.
        StringBuffer sb=new StringBuffer();
        if(item.getServerNameList()!=null&&item. getServerNameList().size()>0){
            for(String i: item.getServerNameList()){
                sb.append(i+",");
            }
            sb.delete(sb.length()-1,sb.length());
        }
        // Registers rl_father so taps on it reach the adapter's item child click listener.
        helper.addOnClickListener(R.id.rl_father);
        RoundImageView roundImageView = helper.getView(com.dalsalor.compat_component.R.id.iv_img);
        if (!TextUtils.isEmpty(item.getClassifygameIcon())) {
            AppComponent appComponent = this.appComponent;
            // Loads against the current activity when there is one and falls back to the
            // application context otherwise.
            ContextWrapper context = appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity();
            ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
            builder.url(item.getClassifygameIcon());
            // The placeholder shows while loading, and classify_list_default shows on error, the
            // same image used when the icon URL is empty.
            builder.placeholder(com.dalsalor.compat_component.R.drawable.ic_game_loading);
            builder.errorPic(com.dalsalor.compat_component.R.drawable.classify_list_default);
            builder.imageView(roundImageView);
            ImageConfigImpl imageRequest = builder.build();
            imageLoader.loadImage(context, imageRequest);
        } else {
            roundImageView.setImageResource(com.dalsalor.compat_component.R.drawable.classify_list_default);
        }
        //0通用 1安卓 2苹果 3H5
        if(item.getGoodsDevice()==0){
            helper.setText(R.id.tv_game_name,"通用-"+item.getClassifygameName());
        }else if(item.getGoodsDevice()==1){
            helper.setText(R.id.tv_game_name,"安卓-"+item.getClassifygameName());
        }else if(item.getGoodsDevice()==2){
            helper.setText(R.id.tv_game_name,"苹果-"+item.getClassifygameName());
        }else if(item.getGoodsDevice()==3){
            helper.setText(R.id.tv_game_name,"H5-"+item.getClassifygameName());
        }

        helper.setText(R.id.tv_title,item.getGoodsName())
                .setText(R.id.tv_server,"区服 "+sb.toString())
                .setText(R.id.tv_price,""+item.getSalesPrice())
                .setText(R.id.tv_scale, item.getChangeName());
        // A costPrice of 0 clears the original price; any other value is shown with a "¥" prefix.
        if(item.getCostPrice()!=0){
            helper.setText(R.id.tv_original_price,"¥"+item.getCostPrice());
        }else{
            helper.setText(R.id.tv_original_price,"");
        }
    }
}
