/*
 * Binds coupon rows for a BaseQuickAdapter list. Each convert call fills the amount, platform,
 * validity, threshold text and an optional tip from one DataListBean, loads the platform icon
 * through Glide, and styles the claim text by status. Only claimable rows (status 1) get a
 * CouponClaimClickListener. That listener reads this adapter's callback field at click time and
 * passes the coupon back through CouponClaimCallback.
 */
package app.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.CouponListResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.ui.callback.ListenerDispatcher;

/**
 * 优惠券列表
 */
public final class CouponListAdapter extends BaseQuickAdapter<CouponListResult.DataListBean, BaseViewHolder> {

    /**
     * Used only for Glide loads. When it is null or finishing, icons are cleared instead of
     * loaded.
     */
    public final Activity activity;
    /**
     * Read by CouponClaimClickListener on every tap. When it is null, taps on the claim text do
     * nothing beyond the GrowingIO report.
     */
    public final CouponClaimCallback callback;

    /**
     * layoutResId is the row layout that BaseQuickAdapter inflates. It must contain every view id
     * that convert looks up.
     */
    public CouponListAdapter(int layoutResId, List<CouponListResult.DataListBean> data, Activity activity, ListenerDispatcher callback) {
        super(layoutResId, data);
        this.activity = activity;
        this.callback = callback;

    }

    @Override
    public final void convert(BaseViewHolder helper, CouponListResult.DataListBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_parent);
        ImageView imageView = helper.getView(R.id.iv_platform);
        TextView tvGet = helper.getView(R.id.tv_get);
        helper.setText(R.id.tv_money, "" + item.getReduceAmount())
                .setText(R.id.tv_platform, item.getPlatformname());
        // termType 1 means a relative term, so termDay 7 shows "领取后7天内有效". Any other value shows
        // the end time formatted by TimeUtils.second4String, followed by "到期".
        if (item.getTermType() == 1) {
            helper.setText(R.id.tv_time, "领取后" + item.getTermDay() + "天内有效");
        } else {
            helper.setText(R.id.tv_time, TimeUtils.second4String(item.getEndTime()) + "  到期");
        }
        // Glide starts only for a live activity. A null or finishing activity clears the icon, and
        // the rest of the row is still bound.
        if (activity != null && !activity.isFinishing()) {
            Glide.with(activity)
                    .load(item.getPlatformicon())
                    .into(imageView);
        } else {
            imageView.setImageDrawable(null);
        }
        // isThreshold 0 means the coupon works on any amount. Otherwise fullAmount is shown, so 50
        // gives "满50元可用  适用".
        if (item.getIsThreshold() == 0) {
            helper.setText(R.id.tv_content, "任意金额可用");
        } else if (!StringUtil.isEmpty("" + item.getFullAmount())) {
            helper.setText(R.id.tv_content, "满" + item.getFullAmount() + "元可用  适用");
        } else {
            helper.setText(R.id.tv_content, "未知条件");
        }
        // setGone with false hides the view and true shows it. The tip therefore appears only for
        // coupon types other than 0, and it carries their recharge explanation.
        if (item.getCouponType() == 0) {
            helper.setGone(R.id.tv_fan_tip, false);
        } else {
            int tvFanTipId = R.id.tv_fan_tip;
            helper.setGone(tvFanTipId, true);
            helper.setText(tvFanTipId, item.getRechargeExplain());
        }
        // Status 1 is claimable: the text is dark gold on the active background, and a claim
        // listener is bound to this item. Every other status is drawn as already claimed.
        if (item.getStatus() == 1) {
            tvGet.setText("领取");
            tvGet.setTextColor(0xFF35280B);
            relativeLayout.setBackgroundResource(R.drawable.bg_list_coupon);
            tvGet.setOnClickListener(new CouponClaimClickListener(this, item));
        } else {
            relativeLayout.setBackgroundResource(R.drawable.bg_list_coupon_null);
            tvGet.setText("已领取");
            tvGet.setTextColor(0xFF141C20);
            // a recycled row must not keep the claim action of another coupon
            tvGet.setOnClickListener(null);
        }
    }

    /**
     * The last argument receives the threshold code (2 or 1) computed by CouponClaimClickListener,
     * not the coupon's status field.
     */
    public interface CouponClaimCallback {
        void onClaim(int couponId, String couponName, int couponType, int status);
    }
}
