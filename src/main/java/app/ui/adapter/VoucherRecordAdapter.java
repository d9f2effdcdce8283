/*
 * Binds purchased voucher-code records into item_buy_coupon_record rows. convert fills the order,
 * time, payment, quantity, amount, condition, date and expandable details from one record. It sets
 * visibilities by status and picks a red or yellow theme by coupon type. Taps on bt_right, tv_copy
 * and tv_again go through BaseQuickAdapter's child-click mechanism to whichever item-child
 * listener is set. A tap on the tail area is forwarded to the expand/collapse button.
 */
package app.ui.adapter;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ExpandableTextViewXjhui;
import com.dalsalor.compat_component.mvp.model.entity.VoucherRecordListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 购买券码记录
 */
public final class VoucherRecordAdapter extends BaseQuickAdapter<VoucherRecordListResult.DataPageBean.ResultBean, BaseViewHolder> {

    public VoucherRecordAdapter(List<VoucherRecordListResult.DataPageBean.ResultBean> data) {
        super(R.layout.item_buy_coupon_record, data);

    }

    @Override
    public final void convert(BaseViewHolder helper, final VoucherRecordListResult.DataPageBean.ResultBean item) {
        int rlId = R.id.rl_tail;
        RelativeLayout rlTail = helper.getView(rlId);

        ExpandableTextViewXjhui expandableTextViewXjhui = helper.getView(R.id.expand_text_view);
        ImageButton imageButton = helper.getView(R.id.expand_collapse);

        // A tap anywhere on the tail performs a click on the expand_collapse button, so the tail
        // behaves as that button.
        rlTail.setOnClickListener(new ButtonClickForwarder(imageButton));

        int btRight = R.id.bt_right;
        helper.addOnClickListener(btRight);
        helper.addOnClickListener(R.id.tv_copy);
        int tvAgainId = R.id.tv_again;
        helper.addOnClickListener(tvAgainId);
        helper.setText(R.id.tv_order, "" + item.getOrderId())
                .setText(R.id.tv_time, item.getCreateTime());
        int tvPriceId = R.id.tv_price;
        // payType 1 is labelled 支付宝 and any other value 微信. For example, payType 1 with money 9.9
        // gives "支付宝支付：¥9.9".
        helper.setText(tvPriceId, (item.getPayType() == 1 ? "支付宝" : "微信") + "支付：¥" + item.getMoney())
                .setText(R.id.tv_num, "数量：" + item.getNumber());
        // setGone(id, true) shows a view and false hides it. A cancelled record (1) hides the
        // price and the right button and shows tv_again. A successful one (2) shows the price and
        // the right button. A refunded one (3) shows only the price.
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status, "已取消")
                    .setGone(tvPriceId, false)
                    .setGone(tvAgainId, true)
                    .setGone(btRight, false);
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status, "购买成功")
                    .setGone(tvPriceId, true)
                    .setGone(tvAgainId, false)
                    .setGone(btRight, true);
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.tv_status, "退款成功")
                    .setGone(tvPriceId, true)
                    .setGone(tvAgainId, false)
                    .setGone(btRight, false);
        }
        if (!StringUtil.isEmpty("" + item.getReduceAmout())) {
            helper.setText(R.id.tv_coupon_price, "" + item.getReduceAmout());
        } else {
            helper.setText(R.id.tv_coupon_price, "未知金额");
        }
        // couponType 2 adds the in-game-only note and the red backgrounds on the head and the
        // tail. Other types hide the note and use the yellow backgrounds.
        if (item.getCouponType() == 2) {
            int tvLeftId = R.id.tv_left;
            helper.setText(tvLeftId, "仅限游戏内使用");
            helper.setGone(tvLeftId, true);
            helper.setBackgroundRes(R.id.ll_head, R.drawable.voucher_usable_red);
            helper.setBackgroundRes(rlId, R.drawable.bg_red_voucher_color);
        } else {
            helper.setGone(R.id.tv_left, false);
            helper.setBackgroundRes(R.id.ll_head, R.drawable.voucher_usable);
            helper.setBackgroundRes(rlId, R.drawable.bg_yellow_voucher_color);
        }
        // isThreshold 0 means the voucher works on any amount. Otherwise fullAmount is shown, so
        // 100 gives "满100元可用".
        if (item.getIsThreshold() == 0) {
            helper.setText(R.id.tv_condition, "任意金额可用");
        } else if (!StringUtil.isEmpty("" + item.getFullAmount())) {
            helper.setText(R.id.tv_condition, "满" + item.getFullAmount() + "元可用");
        } else {
            helper.setText(R.id.tv_condition, "未知条件");
        }
        // The period and the details fall back to "未知日期" and "未知内容" whenever StringUtil.isEmpty
        // reports the value as empty.
        if (!StringUtil.isEmpty(item.getPeriod())) {
            helper.setText(R.id.tv_date, item.getPeriod() + " 到期");
        } else {
            helper.setText(R.id.tv_date, "未知日期");
        }
        if (!StringUtil.isEmpty(item.getCouponDetails())) {
            expandableTextViewXjhui.setText(item.getCouponDetails());
        } else {
            expandableTextViewXjhui.setText("未知内容");
        }
    }
}
