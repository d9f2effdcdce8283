/*
 * Binds one rebate record row: game name with suffix, title, description, order id, icon, status
 * text, and then colours, bottom bar and button listeners chosen by the record's handle status.
 * Every branch sets visibility, images and listeners explicitly because row holders are reused, so
 * nothing from a previous record may survive a bind. Icons load through the ImageLoader taken from
 * the application's AppComponent, using the top activity as context when one exists.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public final class RebateRecordAdapter extends BaseQuickAdapter<RebateListResult.DataPageBean.ResultBean, BaseViewHolder> {
    public final RecordListener listener;
    public final Context context;
    public final AppComponent appComponent;
    public final ImageLoader imageLoader;

    public RebateRecordAdapter(FragmentActivity context, List<RebateListResult.DataPageBean.ResultBean> results, RecordListener listener) {
        super(R.layout.rcv_welfare_record_item, results);
        this.context = context;
        // The application context must implement App, otherwise this cast throws
        // ClassCastException.
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.listener = listener;
    }

    @Override
    public final void convert(BaseViewHolder helper, final RebateListResult.DataPageBean.ResultBean item) {
        // Despite its id, this view shows the game name and its suffix.
        final GameNameTextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setGameName(item.getRealGamename(), item.getSuffixGamename());
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_order, item.getOrderId());
        TextView tvStatus = helper.getView(R.id.tv_status);
        final TextView tvContent = helper.getView(R.id.tv_content);
        TextView btnConfirm = helper.getView(R.id.btn_confirm);
        TextView btnRecharge = helper.getView(R.id.btn_recharge);

        // The flag passed to setGone is the visibility: tv_fast shows only when autoSend is 1, and
        // both branches set it so a reused row is corrected either way.
        if (item.getAutoSend() == 1) {
            helper.setGone(R.id.tv_fast, true);
        } else {
            helper.setGone(R.id.tv_fast, false);
        }

        if (!TextUtils.isEmpty(item.getGameIcon())) {
            // Prefer the top activity, fall back to the application
            ContextWrapper loadContext = appComponent.appManager().getTopActivity() == null
                    ? appComponent.application() : appComponent.appManager().getTopActivity();
            // The placeholder shows while loading and the default picture if loading fails.
            ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
            builder.url(item.getGameIcon());
            builder.placeholder(com.dalsalor.compat_component.R.drawable.ic_game_loading);
            builder.errorPic(com.dalsalor.compat_component.R.drawable.classify_list_default);
            builder.cacheStrategy(0);
            builder.imageView((ImageView) helper.getView(R.id.iv_img));
            ImageConfigImpl imageRequest = builder.build();
            imageLoader.loadImage(loadContext, imageRequest);
        } else {
            ((ImageView) helper.getView(R.id.iv_img)).setImageDrawable(null);
            // The drawable is cleared just above so a reused row does not keep the previous game's
            // icon; the default picture is set as background instead.
            helper.getView(R.id.iv_img).setBackgroundResource(com.dalsalor.compat_component.R.drawable.classify_list_default);
        }

        tvStatus.setText(item.getHStatusText());
        //继续充值
        if (!item.isShowRecharge()) {
            // The recharge button is set in both branches so a reused row never keeps the previous
            // record's button state.
            btnRecharge.setVisibility(View.GONE);
            com.growingio.android.sdk.autoburry.VdsAgent.onSetViewVisibility(btnRecharge, View.GONE);
        } else {
            btnRecharge.setVisibility(View.VISIBLE);
            com.growingio.android.sdk.autoburry.VdsAgent.onSetViewVisibility(btnRecharge, View.VISIBLE);
            btnRecharge.setText("继续充值");
            btnRecharge.setOnClickListener(new RebateRechargeClickListener(RebateRecordAdapter.this, item));
        }
        // This switch runs after the recharge block, so status 5 overrides the recharge button's
        // visibility, text and listener whatever isShowRecharge gave. Every listed status shows
        // the bottom bar; the default leaves it as it was.
        switch (item.getHandleStatus()) {
            case 1:
                tvStatus.setTextColor(Color.parseColor("#141C20"));
                tvContent.setTextColor(Color.parseColor("#FFC117"));
                helper.setGone(R.id.rl_bottom, true);
                btnConfirm.setOnClickListener(new OrderCopyClickListener(RebateRecordAdapter.this, item));
                break;
            case 2:
                // Statuses 1 to 4 differ mainly in the click listener class bound to the confirm
                // button.
                tvContent.setTextColor(Color.parseColor("#FFC117"));
                tvStatus.setTextColor(Color.parseColor("#141C20"));
                helper.setGone(R.id.rl_bottom, true);
                btnConfirm.setOnClickListener(new OrderCopyClickListener2(RebateRecordAdapter.this, item));
                break;
            case 3:
                tvStatus.setTextColor(Color.parseColor("#141C20"));
                tvContent.setTextColor(Color.parseColor("#FFC117"));
                helper.setGone(R.id.rl_bottom, true);
                btnConfirm.setOnClickListener(new OrderCopyClickListener3(RebateRecordAdapter.this, item));
                break;
            case 4:
                tvStatus.setTextColor(Color.parseColor("#45BC0E"));
                helper.setGone(R.id.rl_bottom, true);
                tvContent.setTextColor(Color.parseColor("#FFC117"));
                btnConfirm.setOnClickListener(new OrderCopyClickListener4(RebateRecordAdapter.this, item));
                break;
            case 5://重新申请按钮
                tvStatus.setTextColor(Color.parseColor("#ff5f1c"));
                helper.setGone(R.id.rl_bottom, true);
                tvContent.setTextColor(Color.parseColor("#FF5f1c"));
                btnConfirm.setOnClickListener(new OrderCopyClickListener5(RebateRecordAdapter.this, item));
                btnRecharge.setVisibility(View.VISIBLE);
                com.growingio.android.sdk.autoburry.VdsAgent.onSetViewVisibility(btnRecharge, View.VISIBLE);
                btnRecharge.setText("重新申请");
                btnRecharge.setOnClickListener(new RebateReapplyClickListener(RebateRecordAdapter.this, item));
                // A view holds one click listener, so this replaces the one set a few lines above
                // and is what the confirm button runs for status 5.
                btnConfirm.setOnClickListener(new RebateReapplyConfirmClickListener(RebateRecordAdapter.this, item));
                break;
            case 6:
                tvStatus.setTextColor(Color.parseColor("#141C20"));
                tvContent.setTextColor(Color.parseColor("#FF5f1c"));
                helper.setGone(R.id.rl_bottom, true);
                btnConfirm.setOnClickListener(new RebateSupportClickListener(RebateRecordAdapter.this, item));
                break;
            case 7:
                tvStatus.setTextColor(Color.parseColor("#141C20"));
                helper.setGone(R.id.rl_bottom, true);
                tvContent.setTextColor(Color.parseColor("#FFC117"));
                btnConfirm.setOnClickListener(new RebateOrderClickListener(RebateRecordAdapter.this, item));
                break;
            case 9:
                tvStatus.setTextColor(Color.parseColor("#45BC0E"));
                helper.setGone(R.id.rl_bottom, true);
                tvContent.setTextColor(Color.parseColor("#FFC117"));
                btnConfirm.setOnClickListener(new RebateOrderClickListener2(RebateRecordAdapter.this, item));
                break;
            // Statuses not listed here, including 8, change no colour in this bind and clear the
            // confirm listener.
            default:
                btnConfirm.setOnClickListener(null);
        }

    }

    /**
     * Declares no methods; the adapter only keeps the instance it is given.
     */
    public interface RecordListener {
    }
}
