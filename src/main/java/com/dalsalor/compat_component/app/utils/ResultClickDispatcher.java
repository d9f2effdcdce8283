/*
 * Acts as both an Rx Consumer and a list item click listener, and the caller decides what target
 * and extra hold. accept with kind 0 takes a public-account binding result and shows a centred
 * confirmation popup over an Activity, dimming its window. Any other kind posts a TaskRunner that
 * applies a pay channel quota result to a PayMethodPopup anchored on a View. onItemClick ignores
 * kind, treats target and extra as a SellRecordDetailActivity and its SellRecordDetailResult, and
 * opens the image reader at the tapped image.
 */
package com.dalsalor.compat_component.app.utils;

import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalsalor.common.click.ClickDispatcher;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common_component.extension.CommonExtensionsKt;
import com.dalsalor.common_component.utils.BuffFlavorChecks;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.RechargePayChannelQuotaResult;
import com.dalsalor.compat_component.mvp.model.entity.SellRecordDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.WeChartPublicRes;
import com.dalsalor.compat_component.mvp.ui.activity.SellRecordDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.popup.PayMethodPopup;

import java.util.ArrayList;
import java.util.Arrays;

public final class ResultClickDispatcher implements Consumer, BaseQuickAdapter.OnItemClickListener{
    /**
     * 0 selects the popup path of accept; any other value selects the quota path.
     */
    public final int kind;
    /**
     * Activity for kind 0, PayMethodPopup for other kinds, SellRecordDetailActivity for item
     * clicks.
     */
    public final Object target;
    /**
     * Dismiss listener for kind 0, anchor View for other kinds, SellRecordDetailResult for item
     * clicks.
     */
    public final Object extra;

    /**
     * kind is the second argument, between target and extra.
     */
    public ResultClickDispatcher(Object target, int kind, Object param) {
        this.kind = kind;
        this.target = target;
        this.extra = param;
    }

    @Override
    public final void accept(Object result){
        switch(kind) {
            default: {
                PayMethodPopup popup = (PayMethodPopup) target;
                View anchor = (View) extra;
                // Posting defers the work to the anchor's main-thread message queue.
                anchor.post(new TaskRunner(popup, 3, anchor, (RechargePayChannelQuotaResult) result));
                break;
            }
            case 0:
                final Activity activity = (Activity)target;
                final PopupWindow.OnDismissListener listener = (PopupWindow.OnDismissListener)extra;
                WeChartPublicRes weChartPublicRes = (WeChartPublicRes) result;
                // A null result falls through to break and shows nothing; a non-null result always
                // returns here, whether or not the popup was shown.
                if (weChartPublicRes != null) {
                    // A bind state of 2 keeps both buttons and makes the right one jump on click.
                    // Any other value, such as 1, hides the left button and the divider and leaves
                    // a single right button that only dismisses.
                    boolean subscribed = weChartPublicRes.getBindState() == 2;

                    // No popup is shown over a null or finishing activity, whose window can no
                    // longer host one.
                    if (activity != null && !activity.isFinishing()) {
                        View collapseView = activity.getWindow().getDecorView();
                        View view = LayoutInflater.from(activity).inflate(R.layout.new_pop_attention_success_tip, null);
                        TextView tvRight = view.findViewById(R.id.tv_right);
                        TextView tvLeft = view.findViewById(R.id.tv_left);
                        TextView tvContent = view.findViewById(R.id.tv_content);
                        View line = view.findViewById(R.id.line);

                        if (subscribed) {
                            tvRight.setText("开启微信提醒");
                            // The content text depends on the flavor; the isYyb text names the
                            // same account that copyAccountAndJump copies to the clipboard.
                            if (!BuffFlavorChecks.isYyb()) {
                                tvContent.setText("关注示例手游官方公众号，获得更及时的礼包福利和优惠券上新提醒。");
                            } else {
                                tvContent.setText("关注示例手游官方公众号(example_account)，获得更及时的礼包福利和优惠券上新提醒。");
                            }
                        } else {
                            tvRight.setText("我知道了");
                            tvContent.setText("礼包福利和优惠券上线提醒，将通过示例手游官方公众号发送。");
                            tvLeft.setVisibility(View.GONE);
                            // Each visibility change is also reported to VdsAgent.
                            VdsAgent.onSetViewVisibility(tvLeft, View.GONE);
                            line.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(line, View.GONE);
                        }

                        // Dims the window to half opacity; ChainedDismissListener sets it back to
                        // 1.0 when the popup closes.
                        AppUtils.setWindowAlpha(activity, 0.5f);

                        // Takes 88% of the window width, truncated; for example 1080 px gives
                        // 950.4, then 950.
                        int width = (int) (ScreenTools.getWindowsWidth(activity) * 0.88);

                        // Focusable, and with outside touches off below, taps outside do not close
                        // it; it closes through its buttons or back.
                        final PopupWindow popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        popupWindow.setAnimationStyle(R.style.Animation);
                        popupWindow.setTouchable(true);
                        popupWindow.setOutsideTouchable(false);
                        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
                        popupWindow.showAtLocation(collapseView, Gravity.CENTER, 0, 0);
                        // The show is reported to VdsAgent after the real showAtLocation call.
                        VdsAgent.showAtLocation(popupWindow,collapseView,Gravity.CENTER, 0, 0);

                        // The right button always dismisses and jumps only when subscribed is
                        // true.
                        tvRight.setOnClickListener(new PopupDismissClickHandler(popupWindow, subscribed, activity));
                        tvLeft.setOnClickListener(new ClickDispatcher(5, popupWindow));
                        // On dismissal the caller's listener runs first, then the window alpha
                        // goes back to 1.0.
                        popupWindow.setOnDismissListener(new ChainedDismissListener(activity, listener));
                    }
                    return;
                }
                break;
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SellRecordDetailActivity activity = (SellRecordDetailActivity) target;
        SellRecordDetailResult sellRecordDetailResult = (SellRecordDetailResult)extra;
        ArrayList<String> accountimg;
        // If the sale has no image list, nothing happens.
        if ((accountimg = sellRecordDetailResult.getActivityTradeSaleVo().getAccountimg()) != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance();
            Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/game/image/reader");
            String[] list = new String[0];
            list = accountimg.toArray(list);
            // Copies the images into a new ArrayList, so the postcard gets its own list rather
            // than the result's.
            ArrayList<String> images = kotlin.collections.CollectionsKt.arrayListOf(Arrays.copyOf(list, list.length));
            Postcard imagesPostcard = postcard.withStringArrayList("images", images);

            // The start index comes from the tapped position, passed to clampInt together with the
            // last valid index.
            imagesPostcard.withInt("currentItem", CommonExtensionsKt.clampInt(position, accountimg.size() - 1))
                    .navigation(activity);
        }
    }
}
