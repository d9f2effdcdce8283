/*
 * Feeds a RecyclerView with one row per recharge record held in rechargeResult, plus a trailing
 * load-more footer. getItemCount and getItemViewType decide which positions are records and which
 * is the footer, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills a
 * record row from the record at its position: order id, pay-type label, order state with its two
 * action buttons, icons loaded through Glide, time, account and prices. Click handlers on the
 * row's views send tracking events, copy the order id, or open recharge, arrival-note,
 * customer-service or game-detail screens, reading the record from rechargeResult at tap time.
 * rechargeResult and loadMoreState are public and are read on every bind, so a change shows only
 * once the affected rows are bound again.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.ItemActionListener;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResult;
import com.dalsalor.compat_component.mvp.ui.activity.ArriveExplainActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeQQCoinActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeRecordActivity;
import com.dalsalor.data_component.bean.GameSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.jess.arms.base.BaseActivity;

import tracking.TrackingHelper;
import com.dalsalor.common_component.utils.ToastUtils;
import navigator.GameNavigator;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RechargeRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The BaseActivity passed to the constructor; it is used to inflate rows, read resources and
     * colors, start activities and reach the clipboard service.
     */
    public final Context context;
    /**
     * May be null, or may hold a null page or list, in which case only the footer is shown. Record
     * rows read their data from here by adapter position, both when bound and again when a view is
     * tapped.
     */
    public RechargeRecordResult rechargeResult;
    /**
     * Footer mode read when the footer is bound: 0 shows the spinner with a pull-up hint, 1 shows
     * the spinner with a loading text, and 2 hides the spinner and says there is no more content.
     */
    public int loadMoreState = 0;

    /**
     * Told about a tap on a whole record row, with the position the row was bound at and the
     * tapped view.
     */
    public final ItemActionListener itemClickListener;
    /**
     * Declares nothing itself; the yellow button's handler casts it to RechargeRecordActivity for
     * recharge statuses 7, 9 and 10, so for those orders the object passed in must be that
     * activity.
     */
    public final RecordActionListener actionListener;
    /**
     * One rounded-corner option set, shared by the game icon and platform icon loads of every row.
     */
    public final RequestOptions glideOptions;

    public RechargeRecordListAdapter(BaseActivity activity, ItemActionListener itemActionListener, RecordActionListener actionListener) {
        this.itemClickListener = itemActionListener;
        this.context = activity;
        this.actionListener = actionListener;
        // Built once in the constructor and then reused by every Glide request this adapter makes.
        glideOptions = new RequestOptions();
        glideOptions.transform(new RoundedCornersTransformation());
    }

    @Override
    public int getItemCount() {
        // A missing result, page or list still counts one row, so the footer always exists; with 5
        // records the count is 6, with positions 0 to 4 as records and position 5 as the footer.
        if (rechargeResult == null || rechargeResult.getDataPage() == null || rechargeResult.getDataPage().getResult() == null) {
            return 1;
        } else {
            return rechargeResult.getDataPage().getResult().size() + 1;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, type 0; with a count of 6, position 5 gives 0 and
        // positions 0 to 4 give 1. These are the two types onCreateViewHolder inflates.
        if (position + 1 == getItemCount()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // Type 1 inflates a record row and type 0 the load-more footer, both with attachToRoot
        // false so that the RecyclerView attaches them itself.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_record, parent, false);
            return new ItemHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every row that is not the footer gets a whole-row click listener that reports the
        // position captured at this bind.
        if (!(holder instanceof FootViewHolder)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemAction(position, v);
                }
            });
        }
        // From here on rechargeResult, its page and its list are used without null checks. This
        // holds because getItemCount makes position 0 the footer whenever any of them is null, so
        // a record row is bound only when the list exists.
        if (holder instanceof ItemHolder) {
            // Null or empty values are written as an empty string instead of being skipped, so a
            // reused row does not keep the previous record's text; remark, platform name, time and
            // account follow the same pattern.
            if (rechargeResult.getDataPage().getResult().get(position).getOrderId() != null && !TextUtils.isEmpty(rechargeResult.getDataPage().getResult().get(position).getOrderId())) {
                ((ItemHolder) holder).tv_orderid.setText(rechargeResult.getDataPage().getResult().get(position).getOrderId());
            } else {
                ((ItemHolder) holder).tv_orderid.setText("");
            }
            // A successful recharge (payStatus 2, rechargeStatus 3) clears this remark again
            // further down. Pay types 1 and 2 get the first fixed label, 3 to 5 the second and 11
            // the third; any other type, such as 7, gets the recharge_record_tv14 string.
            if (rechargeResult.getDataPage().getResult().get(position).getRemark() != null && !TextUtils.isEmpty(rechargeResult.getDataPage().getResult().get(position).getRemark())) {
                ((ItemHolder) holder).tv_remark.setText(rechargeResult.getDataPage().getResult().get(position).getRemark());
            } else {
                ((ItemHolder) holder).tv_remark.setText("");
            }
            //支付宝支付
            if (rechargeResult.getDataPage().getResult().get(position).getPayType() == 1 || rechargeResult.getDataPage().getResult().get(position).getPayType() == 2) {
                ((ItemHolder) holder).tv_price_paytype.setText("支付宝支付：");
                //微信支付
            } else if (rechargeResult.getDataPage().getResult().get(position).getPayType() == 3 || rechargeResult.getDataPage().getResult().get(position).getPayType() == 4 || rechargeResult.getDataPage().getResult().get(position).getPayType() == 5) {
                ((ItemHolder) holder).tv_price_paytype.setText("微信支付：");
            } else if (rechargeResult.getDataPage().getResult().get(position).getPayType() == 11) {
                ((ItemHolder) holder).tv_price_paytype.setText("平台余额支付：");
            } else {
                ((ItemHolder) holder).tv_price_paytype.setText(context.getResources().getString(R.string.recharge_record_tv14));
            }

            ((ItemHolder) holder).tv_prop_usetip.setVisibility(View.INVISIBLE);
            // Order state is decided by payStatus first, then rechargeStatus. With payStatus 1,
            // rechargeStatus 1 sets the state, buttons and the "需付：" label; any other value
            // clears the state and hides both buttons. payStatus 2
            // handles rechargeStatus 1 to 11. Any other payStatus is shown as failed with the
            // contact button. The arrival tip hidden above is made visible only for a successful
            // recharge.
            if(rechargeResult.getDataPage().getResult().get(position).getPayStatus()==1){
                //已取消
                if(rechargeResult.getDataPage().getResult().get(position).getRechargeStatus()==1){
                    ((ItemHolder) holder).tv_order_state.setText("已取消");
                    ((ItemHolder) holder).tv_price_paytype.setText("需付：");
                    // The yellow button's text, background and text color are all set again here,
                    // because statuses 7, 9 and 10 restyle the same button blue and a reused row
                    // would otherwise keep that look. againRecharge 1 shows it; any other value
                    // hides it.
                    if(rechargeResult.getDataPage().getResult().get(position).getAgainRecharge()==1){
                        ((ItemHolder) holder).bt_pay_yellow.setText("再次充值");
                        ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.VISIBLE);
                        ((ItemHolder) holder).bt_pay_yellow.setBackgroundResource(R.drawable.btn_round_yellow_2);
                        ((ItemHolder) holder).bt_pay_yellow.setTextColor(context.getResources().getColor(R.color.txt_black1));
                    }else{
                        ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    }
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.GONE);
                } else {
                    ((ItemHolder) holder).tv_order_state.setText("");
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.GONE);
                }
                ((ItemHolder) holder).tv_remark_back_money.setText("");
            }
            else if(rechargeResult.getDataPage().getResult().get(position).getPayStatus()==2){
                //充值成功
                if(rechargeResult.getDataPage().getResult().get(position).getRechargeStatus()==3){
                    ((ItemHolder) holder).tv_order_state.setText("充值成功");
                    ((ItemHolder) holder).tv_prop_usetip.setText(context.getResources().getString(R.string.recharge_record_tv91));
                    ((ItemHolder) holder).tv_prop_usetip.setVisibility(View.VISIBLE);
                    // Same again-recharge rule as for a cancelled order, with the yellow style set
                    // again for the same reason.
                    if(rechargeResult.getDataPage().getResult().get(position).getAgainRecharge()==1){
                        ((ItemHolder) holder).bt_pay_yellow.setText("再次充值");
                        ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.VISIBLE);
                        ((ItemHolder) holder).bt_pay_yellow.setBackgroundResource(R.drawable.btn_round_yellow_2);
                        ((ItemHolder) holder).bt_pay_yellow.setTextColor(context.getResources().getColor(R.color.txt_black1));
                    }else{
                        ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    }

                    // On success the contact button appears only for platforms 8, 21 and 13, three
                    // of the four platforms that the contact handler sends to a platform service.
                    if(rechargeResult.getDataPage().getResult().get(position).getPlatformId() == 8 || rechargeResult.getDataPage().getResult().get(position).getPlatformId()==21 || rechargeResult.getDataPage().getResult().get(position).getPlatformId()==13){
                        ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                        ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    }else{
                        ((ItemHolder) holder).bt_pay_blue.setVisibility(View.GONE);
                    }

                    ((ItemHolder) holder).tv_remark.setText("");
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                }
                //充值失败
                else if(rechargeResult.getDataPage().getResult().get(position).getRechargeStatus()==6){
                    ((ItemHolder) holder).tv_order_state.setText("充值失败");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                }
                //充值失败：已原路退还
                else if(rechargeResult.getDataPage().getResult().get(position).getRechargeStatus()==5){
                    ((ItemHolder) holder).tv_order_state.setText("充值失败");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).tv_remark_back_money.setText("金额已原路退还");
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                }
                //充值失败：联系客服
                else if(rechargeResult.getDataPage().getResult().get(position).getRechargeStatus()==4){
                    ((ItemHolder) holder).tv_order_state.setText("充值失败");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                }
                //充值中
                else if(rechargeResult.getDataPage().getResult().get(position).getRechargeStatus()==2){
                    ((ItemHolder) holder).tv_order_state.setText("充值中");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                }
                //待处理
                else if(rechargeResult.getDataPage().getResult().get(position).getRechargeStatus()==1){
                    ((ItemHolder) holder).tv_order_state.setText("待处理");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                }
                //待沟通：补充账号
                else if(rechargeResult.getDataPage().getResult().get(position).getRechargeStatus()==7){
                    ((ItemHolder) holder).tv_order_state.setText("待沟通");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_yellow.setText("补充账号");
                    ((ItemHolder) holder).bt_pay_yellow.setBackgroundResource(R.drawable.blue_white_bt_bg2);
                    ((ItemHolder) holder).bt_pay_yellow.setTextColor(context.getResources().getColor(R.color.bt_blue3));
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                }
                //待沟通：仅联系客服
                else if(rechargeResult.getDataPage().getResult().get(position).getRechargeStatus()==8){
                    ((ItemHolder) holder).tv_order_state.setText("待沟通");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                }
                //待沟通：补充信息
                else if(rechargeResult.getDataPage().getResult().get(position).getRechargeStatus()==9){
                    ((ItemHolder) holder).tv_order_state.setText("待沟通");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).bt_pay_yellow.setText("补充信息");
                    ((ItemHolder) holder).bt_pay_yellow.setBackgroundResource(R.drawable.blue_white_bt_bg2);
                    ((ItemHolder) holder).bt_pay_yellow.setTextColor(context.getResources().getColor(R.color.bt_blue3));
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                }
                //待沟通：补充账号
                else if(rechargeResult.getDataPage().getResult().get(position).getRechargeStatus()==10){
                    ((ItemHolder) holder).tv_order_state.setText("待沟通");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_yellow.setText("补充账号");
                    ((ItemHolder) holder).bt_pay_yellow.setBackgroundResource(R.drawable.blue_white_bt_bg2);
                    ((ItemHolder) holder).bt_pay_yellow.setTextColor(context.getResources().getColor(R.color.bt_blue3));
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                }
                //待沟通：仅联系客服
                else if(rechargeResult.getDataPage().getResult().get(position).getRechargeStatus()==11){
                    ((ItemHolder) holder).tv_order_state.setText("待沟通");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                }
            }
            else {
                ((ItemHolder) holder).tv_order_state.setText("充值失败");
                ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).tv_remark_back_money.setText("");
            }

            // This check must come after the state branches, because it reads the button
            // visibility they just set. For example, a cancelled order with againRecharge 0 has
            // both buttons GONE, so the whole bottom bar is hidden.
            if (((ItemHolder) holder).bt_pay_yellow.getVisibility() == View.GONE && ((ItemHolder) holder).bt_pay_blue.getVisibility() == View.GONE) {
                ((ItemHolder) holder).rl_bottom.setVisibility(View.GONE);
            }else{
                ((ItemHolder) holder).rl_bottom.setVisibility(View.VISIBLE);
            }

            // When the icon is missing, the default drawable is set explicitly so a reused row
            // does not show another game's icon. Otherwise Glide loads the icon with the shared
            // rounded-corner options.
            if (!StringUtil.isEmpty(rechargeResult.getDataPage().getResult().get(position).getGameicon())) {
                Glide.with(context)
                        .load(rechargeResult.getDataPage().getResult().get(position).getGameicon())
                        .apply(glideOptions)
                        .into(((ItemHolder) holder).iv_game_icon);
            } else {
                ((ItemHolder) holder).iv_game_icon.setImageResource(R.drawable.classify_list_default);
            }

            String realGameName = rechargeResult.getDataPage().getResult().get(position).getRealGamename();

            // The real name and the suffix are handed to the custom view as two separate parts.
            String suffixGameName = rechargeResult.getDataPage().getResult().get(position).getSuffixGamename();
            ((ItemHolder) holder).tv_game_name.setGameName(realGameName, suffixGameName);

            // Order type 3 hides the platform icon and platform name. For the same type, the
            // again-recharge and detail taps go to RechargeQQCoinActivity instead of the recharge
            // or game screens.
            if (rechargeResult.getDataPage().getResult().get(position).getOrderType() == 3) {
                ((ItemHolder) holder).iv_recharge_platform_icon.setVisibility(View.GONE);
                ((ItemHolder) holder).tv_recharge_platform_name.setVisibility(View.GONE);
            } else {
                ((ItemHolder) holder).iv_recharge_platform_icon.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).tv_recharge_platform_name.setVisibility(View.VISIBLE);
                // A missing platform icon falls back to ic_game_loading, not to the game icon's
                // default drawable.
                if (!StringUtil.isEmpty(rechargeResult.getDataPage().getResult().get(position).getPlatformicon())) {
                    Glide.with(context)
                            .load(rechargeResult.getDataPage().getResult().get(position).getPlatformicon())
                            .apply(glideOptions)
                            .into(((ItemHolder) holder).iv_recharge_platform_icon);
                } else {
                    ((ItemHolder) holder).iv_recharge_platform_icon.setImageResource(R.drawable.ic_game_loading);
                }
                if (rechargeResult.getDataPage().getResult().get(position).getPlatformname() != null && !TextUtils.isEmpty(rechargeResult.getDataPage().getResult().get(position).getPlatformname())) {
                    ((ItemHolder) holder).tv_recharge_platform_name.setText(rechargeResult.getDataPage().getResult().get(position).getPlatformname());
                } else {
                    ((ItemHolder) holder).tv_recharge_platform_name.setText("");
                }
            }

            // createDate must be at least three characters long, because its last three characters
            // are cut off below.
            if (rechargeResult.getDataPage().getResult().get(position).getCreateDate() != null && !TextUtils.isEmpty(rechargeResult.getDataPage().getResult().get(position).getCreateDate())) {
                // Dropping the last three characters means a value ending in ':45' is shown
                // without that suffix.
                String createDate = rechargeResult.getDataPage().getResult().get(position).getCreateDate();
                ((ItemHolder) holder).tv_recharge_time.setText(createDate.substring(0, createDate.length() - 3));
            } else {
                ((ItemHolder) holder).tv_recharge_time.setText("");
            }


            //账号
            if (rechargeResult.getDataPage().getResult().get(position).getAccount() != null && !TextUtils.isEmpty(rechargeResult.getDataPage().getResult().get(position).getAccount())) {
                ((ItemHolder) holder).tv_role_name.setText(rechargeResult.getDataPage().getResult().get(position).getAccount());
            } else {
                ((ItemHolder) holder).tv_role_name.setText("");
            }

            ((ItemHolder) holder).tv_price_hold.setText("合计  ¥" + new DecimalFormat("0.00").format(rechargeResult.getDataPage().getResult().get(position).getAmount()));
            // The discount is amount minus money. For example, amount 100 and money 95.5 give 4.5,
            // shown as 优惠  ¥4.50, while the total reads 合计  ¥100.00 and the pay line ¥95.50.
            double discount = (double) rechargeResult.getDataPage().getResult().get(position).getAmount() - rechargeResult.getDataPage().getResult().get(position).getMoney();
            // Only an exact zero hides the discount text and its companion view; a negative
            // difference is still shown.
            if (discount == 0) {
                ((ItemHolder) holder).tv_price_discount.setVisibility(View.GONE);
                ((ItemHolder) holder).tv_price_subtraction.setVisibility(View.GONE);
            } else {
                ((ItemHolder) holder).tv_price_discount.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).tv_price_subtraction.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).tv_price_discount.setText("优惠  ¥" + new DecimalFormat("0.00").format(discount));
            }
            ((ItemHolder) holder).tv_price_pay.setText("¥" + new DecimalFormat("0.00").format(rechargeResult.getDataPage().getResult().get(position).getMoney()));

            //orderid复制按钮
            ((ItemHolder) holder).tv_orderid_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order id is read at tap time, from whatever rechargeResult holds then at
                    // the captured position, and put on the clipboard as plain text under the
                    // label Label.
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", rechargeResult.getDataPage().getResult().get(position).getOrderId());
                    cmb.setPrimaryClip(mClipData);
                    ToastUtils.show(Toast.LENGTH_SHORT, "已复制", context);
                }
            });

            //再次充值
            ((ItemHolder) holder).bt_pay_yellow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is sent as a tracking event first, carrying the common properties,
                    // the order id and the recharge status. A JSONException only prints its stack
                    // trace, and the navigation below still runs.
                    AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                    JSONObject trackObject = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, trackObject);
                        trackObject.put("Buff_order_number", rechargeResult.getDataPage().getResult().get(position).getOrderId());
                        trackObject.put("Buff_order_status", rechargeResult.getDataPage().getResult().get(position).getRechargeStatus());
                        growingIO.track("recharge_record_page_prepaid_again_btn_click", trackObject);
                        LogUtils.d("GrowIO", "充值记录页-再次充值按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Statuses 7, 9 and 10 are the ones whose bind relabels this button for
                    // supplying an account or information. They go to the activity's
                    // supplementOrderInfo, which needs actionListener to be a
                    // RechargeRecordActivity.
                    if (rechargeResult.getDataPage().getResult().get(position).getRechargeStatus() == 7 || rechargeResult.getDataPage().getResult().get(position).getRechargeStatus() == 9 || rechargeResult.getDataPage().getResult().get(position).getRechargeStatus() == 10) {
                        ((RechargeRecordActivity) actionListener).supplementOrderInfo(position);
                        // Returning here keeps a supplement tap from also opening a recharge
                        // screen.
                        return;
                    }
                    // Order type 3 opens the QQ-coin recharge screen, with the record's account
                    // passed as the QQ extra.
                    if (rechargeResult.getDataPage().getResult().get(position).getOrderType() == 3) {
                        Intent qqcoin = new Intent(context, RechargeQQCoinActivity.class);
                        qqcoin.putExtra("QQ", rechargeResult.getDataPage().getResult().get(position).getAccount());
                        context.startActivity(qqcoin);
                    } else {
                        // Order type 4 only shows a toast and opens nothing.
                        if(rechargeResult.getDataPage().getResult().get(position).getOrderType() == 4){
                            ToastUtils.show(Toast.LENGTH_SHORT, "安卓APP暂无法充值！", context);
                            return;
                        }
                        // Every other order type opens RechargeActivity with sourceType 4,
                        // pre-filled from the record's game, platform and input fields.
                        Intent recharge = new Intent(context, RechargeActivity.class);
                        recharge.putExtra("sourceType", 4);
                        Bundle bundle = new Bundle();
                        RechargeInfoEntity rechargeInfo = new RechargeInfoEntity();
                        rechargeInfo.setGameicon(rechargeResult.getDataPage().getResult().get(position).getGameicon());
                        rechargeInfo.setGamename(rechargeResult.getDataPage().getResult().get(position).getGamename());
                        rechargeInfo.setRealGamename(rechargeResult.getDataPage().getResult().get(position).getRealGamename());
                        rechargeInfo.setSuffixGamename(rechargeResult.getDataPage().getResult().get(position).getSuffixGamename());

                        rechargeInfo.setPfgameId(rechargeResult.getDataPage().getResult().get(position).getPfgameid());
                        rechargeInfo.setPlatformId(rechargeResult.getDataPage().getResult().get(position).getPlatformId());
                        rechargeInfo.setPlatformicon(rechargeResult.getDataPage().getResult().get(position).getPlatformicon());
                        rechargeInfo.setPlatformname(rechargeResult.getDataPage().getResult().get(position).getPlatformname());

                        rechargeInfo.setInputQq(rechargeResult.getDataPage().getResult().get(position).getInputQq());
                        rechargeInfo.setInputRemark(rechargeResult.getDataPage().getResult().get(position).getInputRemark());
                        rechargeInfo.setInputRolename(rechargeResult.getDataPage().getResult().get(position).getInputRolename());
                        rechargeInfo.setInputServer(rechargeResult.getDataPage().getResult().get(position).getInputServer());
                        // setBaiduId is called only when the record carries a UserTypeVo;
                        // otherwise that value is left unset on the entity.
                        if (rechargeResult.getDataPage().getResult().get(position).getUserTypeVo() != null) {
                            rechargeInfo.setBaiduId(rechargeResult.getDataPage().getResult().get(position).getUserTypeVo().getId());
                        }

                        // The entity goes under recharge_info and the account as a separate
                        // string, both in one Bundle attached to the intent.
                        bundle.putSerializable("recharge_info", rechargeInfo);
                        bundle.putString("account", rechargeResult.getDataPage().getResult().get(position).getAccount());
                        recharge.putExtras(bundle);
                        context.startActivity(recharge);
                    }
                }
            });

            //查看到货说明
            ((ItemHolder) holder).tv_prop_usetip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the arrival note for the record's platform. The link is reachable only
                    // on successful recharges, because every bind first makes it invisible.
                    Intent arrive = new Intent(context, ArriveExplainActivity.class);
                    arrive.putExtra("platformId", rechargeResult.getDataPage().getResult().get(position).getPlatformId());
                    context.startActivity(arrive);
                }
            });

            //联系客服
            ((ItemHolder) holder).bt_pay_blue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends its own tracking event, with the same order number and status
                    // properties, before choosing a service; a JSONException only prints its stack
                    // trace.
                    AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                    JSONObject trackObject = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context, trackObject);
                        trackObject.put("Buff_order_number", rechargeResult.getDataPage().getResult().get(position).getOrderId());
                        trackObject.put("Buff_order_status", rechargeResult.getDataPage().getResult().get(position).getRechargeStatus());
                        growingIO.track("recharge_record_page_contract_serivce_btn_clicks", trackObject);
                        LogUtils.d("GrowIO", "充值记录页-联系客服按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Platforms 8, 21, 13 and 18 each map to a fixed openPlatformService code: 8
                    // to 1, 21 to 2, 13 to 11 and 18 to 3. Any other platform opens the general
                    // customer service, with this list named as the source.
                    if (rechargeResult.getDataPage().getResult().get(position).getPlatformId() == 8
                            ||rechargeResult.getDataPage().getResult().get(position).getPlatformId() == 21
                            ||rechargeResult.getDataPage().getResult().get(position).getPlatformId() == 13
                            || rechargeResult.getDataPage().getResult().get(position).getPlatformId() == 18) {
                         JSONArray customParams = new JSONArray();
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("label", "订单号");
                            jsonObject.put("value", rechargeResult.getDataPage().getResult().get(position).getOrderId());
                            customParams.put(jsonObject);
                             JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("label", "订单异常原因");
                            jsonObject2.put("value", rechargeResult.getDataPage().getResult().get(position).getRemark());
                            customParams.put(jsonObject2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // For these four platforms, nothing opens when context is not an Activity.
                        if (context instanceof Activity) {
                            if (rechargeResult.getDataPage().getResult().get(position).getPlatformId() == 8) {
                                CustomerServiceUtils.openPlatformService(context, 1);
                            } else if(rechargeResult.getDataPage().getResult().get(position).getPlatformId() == 21){
                                CustomerServiceUtils.openPlatformService(context, 2);
                            } else if(rechargeResult.getDataPage().getResult().get(position).getPlatformId() == 13){
                                CustomerServiceUtils.openPlatformService(context, 11);
                            }else if(rechargeResult.getDataPage().getResult().get(position).getPlatformId() == 18){
                                CustomerServiceUtils.openPlatformService(context, 3);
                            } else {
                                CustomerServiceUtils.openCustomerService(context, "充值记录列表", false, null);
                            }
                        }
                    } else {
                        CustomerServiceUtils.openCustomerService(context, "充值记录列表", false, null);
                    }
                }
            });

            //跳转详情
            ((ItemHolder) holder).rl_out2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row's upper block opens RechargeQQCoinActivity without extras
                    // for order type 3. Any other type opens the game detail for the record's
                    // classifygameId and platformId, tagged with a recharge-page source built from
                    // the page name.
                    if (rechargeResult.getDataPage().getResult().get(position).getOrderType() == 3) {
                        Intent qqcoin = new Intent(context, RechargeQQCoinActivity.class);
                        context.startActivity(qqcoin);
                    } else {
                        GameSource source = GameSource.Page.Recharge.build("充值记录");
                        GameNavigator.openGameDetail(context, rechargeResult.getDataPage().getResult().get(position).getClassifygameId(),
                                rechargeResult.getDataPage().getResult().get(position).getPlatformId(), source);
                    }
                }
            });


        } else if (holder instanceof FootViewHolder) {
            // Only the spinner's visibility and the footer text change here; loadNextPageLayout is
            // bound but never changed by this adapter.
            switch (loadMoreState) {
                case 0:
                    ((FootViewHolder)holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder)holder).loadNextPageText.setText("上拉加载更多...");
                    break;
                case 1:
                    ((FootViewHolder)holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder)holder).loadNextPageText.setText("正在加载更多数据...");
                    break;
                // State 2 hides the spinner, and states 0 and 1 make it visible again, so the
                // footer recovers if the state goes back.
                case 2:
                    ((FootViewHolder)holder).loadNextPageProgress.setVisibility(View.GONE);
                    ((FootViewHolder)holder).loadNextPageText.setText("没有更多内容");
                    break;
                // Any other state leaves the footer's views exactly as they were last bound.
                default:
                    break;
            }
        }
    }

    /**
     * Holds the twenty-two views of one record row. ButterKnife fills them from the row view
     * through ItemHolder_ViewBinding, and onBindViewHolder sets their content on each bind.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_integral)
        TextView tv_integral;
        @BindView(R.id.iv_game_icon)
        ImageView iv_game_icon;
        @BindView(R.id.tv_game_name)
        GameNameTextView tv_game_name;
        @BindView(R.id.tv_recharge_time)
        TextView tv_recharge_time;
        @BindView(R.id.tv_role_name)
        TextView tv_role_name;
        @BindView(R.id.iv_recharge_platform_icon)
        ImageView iv_recharge_platform_icon;
        @BindView(R.id.tv_recharge_platform_name)
        TextView tv_recharge_platform_name;
        @BindView(R.id.tv_prop_usetip)
        TextView tv_prop_usetip;
        @BindView(R.id.tv_price_discount)
        TextView tv_price_discount;
        @BindView(R.id.tv_price_subtraction)
        TextView tv_price_subtraction;
        @BindView(R.id.tv_price_hold)
        TextView tv_price_hold;
        @BindView(R.id.tv_price_pay)
        TextView tv_price_pay;
        @BindView(R.id.tv_order_state)
        TextView tv_order_state;
        @BindView(R.id.tv_orderid)
        TextView tv_orderid;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_orderid_copy)
        TextView tv_orderid_copy;
        @BindView(R.id.tv_remark_back_money)
        TextView tv_remark_back_money;
        @BindView(R.id.bt_pay_yellow)
        Button bt_pay_yellow;
        @BindView(R.id.bt_pay_blue)
        Button bt_pay_blue;
        @BindView(R.id.rl_out2)
        RelativeLayout rl_out2;
        @BindView(R.id.rl_bottom)
        RelativeLayout rl_bottom;
        @BindView(R.id.tv_price_paytype)
        TextView tv_price_paytype;

        public ItemHolder(View view) {
            super(view);
            // Binding in the constructor fills every field before the holder is first bound; a
            // missing id fails here, at inflation time.
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Holds the views of the load-more footer; the adapter changes only the spinner and the text,
     * according to loadMoreState.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.load_next_page_progress)
        ProgressBar loadNextPageProgress;
        @BindView(R.id.load_next_page_text)
        TextView loadNextPageText;
        @BindView(R.id.load_next_page_layout)
        LinearLayout loadNextPageLayout;
        public FootViewHolder(View view) {
            super(view);
            // Fills the three footer fields through FootViewHolder_ViewBinding as soon as the
            // holder is created.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * An empty type; the adapter uses the instance it is given only through the cast to
     * RechargeRecordActivity in the yellow button's handler.
     */
    public interface RecordActionListener {
    }
}
