/*
 * Binds one earnings record per row. Every bind writes the profit in green plus the formatted time
 * and the type name. The numeric type, 1 to 6, then chooses which labelled values fill the
 * account, game and pay views and which of three views stay visible. Types 5 and 6 recolor the
 * amount orange. The constructor only reads the AppComponent from the application.
 */
package app.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.GetEarningsResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

/**
 * 收益记录适配器
 */
public final class EarningsRecordAdapter extends BaseQuickAdapter<GetEarningsResult.DataBean.ResultBean, BaseViewHolder> {

    public final AppComponent appComponent;

    /**
     * Application context must implement App, or this cast throws
     * ClassCastException. The row layout id comes from the caller.
     */
    public EarningsRecordAdapter(FragmentActivity activity, List<GetEarningsResult.DataBean.ResultBean> data, int layout) {
        super(layout, data);
        this.appComponent = ((App)activity.getApplicationContext()).getAppComponent();
        this.appComponent.imageLoader();
    }

    /**
     * Amount, time and type name are written for every item. A type outside 1 to 6 changes nothing
     * else, so a recycled row keeps its earlier account texts and visibility.
     */
    @Override
    public final void convert(BaseViewHolder helper, GetEarningsResult.DataBean.ResultBean item) {

        //金额
        TextView tv_earnings_money = helper.getView(R.id.tv_earnings_money);
        tv_earnings_money.setText(item.getProfit());
        // Green is set first on every bind, so a row reused after a type 5 or 6 item does not keep
        // the orange color.
        tv_earnings_money.setTextColor(0xFF45BC0E);
        //时间
        helper.setText(R.id.tv_earnings_time, TimeUtils.second5String(item.getCreattime()))
                .setText(R.id.tv_type, item.getTypeName());

        // Span offsets count characters of "收益：" plus the profit text. The first span covers
        // indices 0 to 2 (the two label characters), the colon at index 2 gets no span, and the
        // second runs from 3 to the end. For a profit of "8.50" the length is 7, so that span is
        // [3,7).
        SpannableString msp = new SpannableString("收益：" + item.getProfit());
        //设置字体颜色
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(0xFF45BC0E);
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(0xFFFF5F1C);

        msp.setSpan(blueSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(whiteSpan, 3, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Type 1 fills pay amount, game account, second account and a platform-game line, then
        // shows all three toggled views.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_earnings_pay, "支付：" + item.getPaymoney())
                    .setText(R.id.tv_earnings_game_account, "游戏账号：" + item.getGameaccount())
                    .setText(R.id.tv_earnings_account, "BUFF账号：" + item.getBuffaccount())
                    .setText(R.id.tv_earnings_game_name, item.getPlatform() + "-" + item.getGamename());
            // In BaseViewHolder, setGone(id, true) makes the view visible and false makes it gone,
            // so here the pay line and both account rows are shown.
            helper.setGone(R.id.tv_earnings_pay, true);
            helper.setGone(R.id.rl_account, true);
            helper.setGone(R.id.rl_buff_account, true);

        } else if (item.getType() == 2) {
            // Type 2 writes the sale account and role name. The pay view is hidden rather than
            // rewritten, so its old text stays out of sight.
            helper.setText(R.id.tv_earnings_game_account, "出售账号：" + item.getSaleaccount())
                    .setText(R.id.tv_earnings_account, "角色名：" + item.getRolename())
                    .setText(R.id.tv_earnings_game_name, item.getPlatform() + "-" + item.getGamename());
            helper.setGone(R.id.tv_earnings_pay, false);
            helper.setGone(R.id.rl_account, true);
            helper.setGone(R.id.rl_buff_account, true);

        } else if (item.getType() == 3) {

            // Type 3 moves the formatted time into the pay view and blanks the regular time view.
            // The game-name view is set twice; only the last value, platform plus game name,
            // remains.
            helper.setText(R.id.tv_earnings_game_account, "购买用户：" + item.getBuyaccount())
                    .setText(R.id.tv_earnings_account, "关联订单：" + item.getOrderid())
                    .setText(R.id.tv_earnings_pay, TimeUtils.second5String(item.getCreattime()))
                    .setText(R.id.tv_earnings_time, "")
                    .setText(R.id.tv_earnings_game_name, "")
                    .setText(R.id.tv_earnings_game_name, item.getPlatform() + "-" + item.getGamename());
            helper.setGone(R.id.tv_earnings_pay, true);
            helper.setGone(R.id.rl_account, true);
            helper.setGone(R.id.rl_buff_account, true);

        } else if (item.getType() == 4) {
            // Type 4 blanks both account texts and hides the pay view and both account rows. The
            // game-name view shows the item's copywriting instead. The pay view receives the time,
            // but that view is hidden right after.
            helper.setText(R.id.tv_earnings_game_account, "")
                    .setText(R.id.tv_earnings_account, "")
                    .setText(R.id.tv_earnings_pay, TimeUtils.second5String(item.getCreattime()))
                    .setText(R.id.tv_earnings_game_name, "")
                    .setText(R.id.tv_earnings_game_name, item.getCopywriting());
            helper.setGone(R.id.tv_earnings_pay, false);
            helper.setGone(R.id.rl_account, false);
            helper.setGone(R.id.rl_buff_account, false);

        } else if (item.getType() == 5) {

            // Type 5 binds the same views as type 4 and also turns the amount orange.
            helper.setText(R.id.tv_earnings_game_account, "")
                    .setText(R.id.tv_earnings_account, "")
                    .setText(R.id.tv_earnings_pay, TimeUtils.second5String(item.getCreattime()))
                    .setText(R.id.tv_earnings_game_name, "")
                    .setText(R.id.tv_earnings_game_name, item.getCopywriting());
            helper.setGone(R.id.tv_earnings_pay, false);
            helper.setGone(R.id.rl_account, false);
            helper.setGone(R.id.rl_buff_account, false);
            tv_earnings_money.setTextColor(0xFFFF5F1C);
        } else if (item.getType() == 6) {
            // Type 6 binds exactly like type 5, including the orange amount.
            helper.setText(R.id.tv_earnings_game_account, "")
                    .setText(R.id.tv_earnings_account, "")
                    .setText(R.id.tv_earnings_pay, TimeUtils.second5String(item.getCreattime()))
                    .setText(R.id.tv_earnings_game_name, "")
                    .setText(R.id.tv_earnings_game_name, item.getCopywriting());
            helper.setGone(R.id.tv_earnings_pay, false);
            helper.setGone(R.id.rl_account, false);
            helper.setGone(R.id.rl_buff_account, false);
            tv_earnings_money.setTextColor(0xFFFF5F1C);
        }

    }


}
