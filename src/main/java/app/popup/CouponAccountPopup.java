/*
 * Full-screen popup listing the fan accounts from a coupon result. The constructor fills a
 * RecyclerView with FanAccountAdapter, whose selection CouponAccountItemClickListener updates. A
 * tap on the outer layout dismisses the popup, taps on the inner panel are swallowed, and the
 * close control goes to the caller's listener.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.FanAccountAdapter;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.GetCouponReturnResult;
import com.dalsalor.compat_component.mvp.ui.activity.NewCouponActActivity;

/**
 * 优惠券账号列表弹窗
 */
public final class CouponAccountPopup extends PopupWindow {

    /**
     * Public so the item click listener can set selectedPosition on it and refresh it.
     */
    public final FanAccountAdapter accountAdapter;
    public final GetCouponReturnResult coupon;

    public CouponAccountPopup(Context context, GetCouponReturnResult coupon, View.OnClickListener couponClickListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_game_info_coupon_account, null);

        RecyclerView rvAccount = contentView.findViewById(R.id.rv_account);
        TextView close = contentView.findViewById(R.id.tv_close);
        LinearLayout parent = contentView.findViewById(R.id.ll_parent);
        LinearLayout mPopLayout = contentView.findViewById(R.id.pop_layout);

        // Stored as passed; coupon and its data must be non-null for the account list to be read.
        this.coupon = coupon;

        accountAdapter = new FanAccountAdapter(R.layout.item_coupon_account, coupon.getData().getFanAccountList());
        rvAccount.setLayoutManager(new LinearLayoutManager(context));
        rvAccount.setAdapter(accountAdapter);

        accountAdapter.setOnItemClickListener(new CouponAccountItemClickListener(this));
        // The caller decides what closing does; nothing here dismisses the popup on this click.
        close.setOnClickListener(couponClickListener);
        parent.setOnClickListener(new CouponPopupDismissListener(this));
        // Giving the inner panel its own listener makes it consume taps, so they never reach the
        // outer dismiss listener.
        mPopLayout.setOnClickListener(new NoOpClickListener());

        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.Animation);
    }

}
