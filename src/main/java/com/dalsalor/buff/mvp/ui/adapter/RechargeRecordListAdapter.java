/*
 * Feeds a RecyclerView with recharge order records followed by one load-more footer, and wires
 * each row's buttons to copying, analytics, re-purchase, customer-service and game-detail actions.
 * The caller supplies records through setData and the footer mode through setFootState; both
 * replace adapter state and rebind everything. getItemCount adds one slot for the footer,
 * getItemViewType marks that last slot as type 0 and every other slot as type 1, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder fills a row from the record at
 * the same index, and its click handlers read that index again when they fire.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.dalsalor.compat_component.app.utils.ItemClickListener;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.UserServiceResult;
import com.dalsalor.compat_component.mvp.ui.activity.ArriveExplainActivity;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeQQCoinActivity;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.collection.GrowingIO;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row positions are indexes into getDataPage().getResult(), and the footer takes the index one
 * past the last record.
 */
public class RechargeRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives taps on a whole record row together with the bound adapter position; footer taps
     * are never forwarded to it.
     */
    private ItemClickListener itemClickListener;

    /**
     * Used to inflate rows, load images, read strings and colours, and start activities. The
     * platform-specific service branch opens a screen only when this is an Activity.
     */
    Context context;

    //加载更多布局的状态。0加载更多，1加载中，2没有更多内容
    private int footState = 0;

    private String logTag = "--RechargeRecordListAdapter--";

    /**
     * The whole server response. A null result, page or list leaves only the footer counted, so
     * the list shows just the load-more row.
     */
    RechargeRecordResult rechargeRecordResult;

    UserServiceResult.Service service;

    /**
     * Handles the yellow button for records in recharge status 7, 9 or 10, where that button is
     * labelled as supplementing an account or information rather than recharging again.
     */
    OnRechargeListener rechargeListener;

    /**
     * A single rounded-corner transform, shared by the game icon load and the platform icon load
     * on every row.
     */
    RequestOptions requestOptions;

    Activity activity;

    /**
     * The transform is built once here, since every row applies the same options to both of its
     * image loads.
     */
    public RechargeRecordListAdapter(Context context, ItemClickListener itemClickListener, Activity activity, OnRechargeListener onRechargeListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
        this.rechargeListener = onRechargeListener;
        this.activity = activity;
        requestOptions = new RequestOptions();
        requestOptions.transform(new RoundedCornersTransformation());
    }

    /**
     * Replaces the whole result and calls notifyDataSetChanged, so every visible row and the
     * footer are rebound from the new list. The service value is stored alongside it.
     */
    public void setData(RechargeRecordResult rechargeRecordResult, UserServiceResult.Service service) {
        this.rechargeRecordResult = rechargeRecordResult;
        this.service = service;
        notifyDataSetChanged();
    }

    /**
     * Expects 0, 1 or 2, as listed in the field's comment. notifyDataSetChanged also rebinds every
     * record row, not only the footer.
     */
    public void setFootState(int footState) {
        this.footState = footState;
        notifyDataSetChanged();
    }


    /**
     * Maps the view types returned by getItemViewType: 1 becomes a record row holder and 0 becomes
     * a footer holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 普通视图
        if (viewType == 1) {
            // Passing attachToRoot false lets the parent supply layout params while the
            // RecyclerView attaches the view itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_recharge_record, parent, false);
            return new ItemHolder(itemView);
        }
        // 加载更多视图
        if (viewType == 0) {
            View footView = LayoutInflater.from(context).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(footView);
        }

        // 默认返回null，一般不会出现这种情况
        return null;
    }

    /**
     * Binds one position. Footer holders show the text for footState, and record holders are
     * filled from the record at the same index. Holders are reused, so the state label, usage tip
     * and both buttons are reset before the status branches run; each branch then only turns on
     * what it needs.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every non-footer holder gets a row click that forwards the bound position to
        // itemClickListener.
        if (!(holder instanceof FootViewHolder)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, position);
                }
            });
        }
        if (holder instanceof ItemHolder) {
            // A null or empty order id both give blank text, so a reused row never keeps the
            // previous record's id.
            if (rechargeRecordResult.getDataPage().getResult().get(position).getOrderId() != null && !TextUtils.isEmpty(rechargeRecordResult.getDataPage().getResult().get(position).getOrderId())) {
                ((ItemHolder) holder).tv_orderid.setText(rechargeRecordResult.getDataPage().getResult().get(position).getOrderId());
            } else {
                ((ItemHolder) holder).tv_orderid.setText("");
            }
            // The remark follows the same blank-on-missing rule. Recharge status 3 later clears it
            // again, so success rows never show a remark.
            if (rechargeRecordResult.getDataPage().getResult().get(position).getRemark() != null && !TextUtils.isEmpty(rechargeRecordResult.getDataPage().getResult().get(position).getRemark())) {
                ((ItemHolder) holder).tv_remark.setText(rechargeRecordResult.getDataPage().getResult().get(position).getRemark());
            } else {
                ((ItemHolder) holder).tv_remark.setText("");
            }
            // Pay types 1 or 2 show the Alipay label, types 3 to 5 the WeChat label, and anything
            // else a string resource. The label is set before the status branch because cancelled
            // orders overwrite it with the amount-due label.
            if(rechargeRecordResult.getDataPage().getResult().get(position).getPayType() == 1 || rechargeRecordResult.getDataPage().getResult().get(position).getPayType() == 2){
                ((ItemHolder) holder).tv_price_paytype.setText("支付宝支付：");
            }else if(rechargeRecordResult.getDataPage().getResult().get(position).getPayType() == 3 || rechargeRecordResult.getDataPage().getResult().get(position).getPayType() == 4 || rechargeRecordResult.getDataPage().getResult().get(position).getPayType() == 5){
                ((ItemHolder) holder).tv_price_paytype.setText("微信支付：");
            }else {
                ((ItemHolder) holder).tv_price_paytype.setText(context.getResources().getString(R.string.recharge_record_tv14));
            }
            ((ItemHolder) holder).tv_prop_usetip.setVisibility(View.INVISIBLE);
            ((ItemHolder) holder).tv_order_state.setText("");
            ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
            ((ItemHolder) holder).bt_pay_blue.setVisibility(View.GONE);
            // Pay status 1 changes the look only when recharge status is also 1. That case shows
            // the cancelled label and, if again-recharge is 1, a yellow recharge-again button. Any
            // other recharge status keeps the reset state, with the refund note cleared.
            if (rechargeRecordResult.getDataPage().getResult().get(position).getPayStatus() == 1) {
                if (rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() == 1) {
                    ((ItemHolder) holder).tv_order_state.setText("已取消");
                    ((ItemHolder) holder).tv_price_paytype.setText("需付：");
                    // Background and text colour are set each time the yellow button is shown,
                    // because rows in status 7, 9 or 10 restyle the same button blue and the
                    // holder may be reused.
                    if (rechargeRecordResult.getDataPage().getResult().get(position).getAgainRecharge() == 1) {
                        ((ItemHolder) holder).bt_pay_yellow.setText("再次充值");
                        ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.VISIBLE);
                        ((ItemHolder) holder).bt_pay_yellow.setBackgroundResource(R.drawable.btn_round_yellow_2);
                        ((ItemHolder) holder).bt_pay_yellow.setTextColor(context.getResources().getColor(R.color.txt_black1));
                    } else {
                        ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    }
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.GONE);
                }
                ((ItemHolder) holder).tv_remark_back_money.setText("");
            } else if (rechargeRecordResult.getDataPage().getResult().get(position).getPayStatus() == 2) {

                // Pay status 2 picks the label and buttons by recharge status. Status 3 is the
                // only success case and the only one that shows the usage tip. Statuses 4, 5 and 6
                // show a failure label, and only 5 adds the refunded-to-original-route note.
                // Status 2 shows in-progress, 1 shows pending, and 7 to 11 show awaiting-contact,
                // with 7, 9 and 10 adding a blue-styled yellow button. Other statuses keep the
                // reset state.
                if (rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() == 3) {
                    ((ItemHolder) holder).tv_order_state.setText("充值成功");
                    ((ItemHolder) holder).tv_prop_usetip.setText(context.getResources().getString(R.string.recharge_record_tv91));
                    ((ItemHolder) holder).tv_prop_usetip.setVisibility(View.VISIBLE);
                    if (rechargeRecordResult.getDataPage().getResult().get(position).getAgainRecharge() == 1) {
                        ((ItemHolder) holder).bt_pay_yellow.setText("再次充值");
                        ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.VISIBLE);
                        ((ItemHolder) holder).bt_pay_yellow.setBackgroundResource(R.drawable.btn_round_yellow_2);
                        ((ItemHolder) holder).bt_pay_yellow.setTextColor(context.getResources().getColor(R.color.txt_black1));
                    } else {
                        ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    }
                    // In the success case the service button appears only for platforms 8, 21 or
                    // 13. These are three of the four ids that the service click sends to a
                    // platform-specific service.
                    if (rechargeRecordResult.getDataPage().getResult().get(position).getPlatformId() == 8 || rechargeRecordResult.getDataPage().getResult().get(position).getPlatformId() == 21 || rechargeRecordResult.getDataPage().getResult().get(position).getPlatformId() == 13) {
                        ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                        ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    } else {
                        ((ItemHolder) holder).bt_pay_blue.setVisibility(View.GONE);
                    }
                    ((ItemHolder) holder).tv_remark.setText("");
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                } else if (rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() == 6) {
                    ((ItemHolder) holder).tv_order_state.setText("充值失败");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                } else if (rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() == 5) {
                    ((ItemHolder) holder).tv_order_state.setText("充值失败");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).tv_remark_back_money.setText("金额已原路退还");
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                } else if (rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() == 4) {
                    ((ItemHolder) holder).tv_order_state.setText("充值失败");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                } else if (rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() == 2) {
                    ((ItemHolder) holder).tv_order_state.setText("充值中");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                } else if (rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() == 1) {
                    ((ItemHolder) holder).tv_order_state.setText("待处理");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                } else if(rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() == 7){
                    ((ItemHolder) holder).tv_order_state.setText("待沟通");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_yellow.setText("补充账号");
                    ((ItemHolder) holder).bt_pay_yellow.setBackgroundResource(R.drawable.blue_white_bt_bg2);
                    ((ItemHolder) holder).bt_pay_yellow.setTextColor(context.getResources().getColor(R.color.bt_blue3));
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                }

                else if(rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() == 8){
                    ((ItemHolder) holder).tv_order_state.setText("待沟通");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                }

                else if(rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() == 9){
                    ((ItemHolder) holder).tv_order_state.setText("待沟通");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).bt_pay_yellow.setText("补充信息");
                    ((ItemHolder) holder).bt_pay_yellow.setBackgroundResource(R.drawable.blue_white_bt_bg2);
                    ((ItemHolder) holder).bt_pay_yellow.setTextColor(context.getResources().getColor(R.color.bt_blue3));
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                }
                else if(rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() == 10){
                    ((ItemHolder) holder).tv_order_state.setText("待沟通");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_yellow.setText("补充账号");
                    ((ItemHolder) holder).bt_pay_yellow.setBackgroundResource(R.drawable.blue_white_bt_bg2);
                    ((ItemHolder) holder).bt_pay_yellow.setTextColor(context.getResources().getColor(R.color.bt_blue3));
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                }

                else if(rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() == 11){
                    ((ItemHolder) holder).tv_order_state.setText("待沟通");
                    ((ItemHolder) holder).bt_pay_blue.setText("联系客服");
                    ((ItemHolder) holder).bt_pay_blue.setVisibility(View.VISIBLE);
                    ((ItemHolder) holder).bt_pay_yellow.setVisibility(View.GONE);
                    ((ItemHolder) holder).tv_remark_back_money.setText("");
                }
            }
            // The bottom bar follows the two buttons: it is hidden only when both are GONE. This
            // check must therefore come after the status branches have set them.
            if (((ItemHolder) holder).bt_pay_yellow.getVisibility() == View.GONE && ((ItemHolder) holder).bt_pay_blue.getVisibility() == View.GONE) {
                ((ItemHolder) holder).rl_bottom.setVisibility(View.GONE);
            } else {
                ((ItemHolder) holder).rl_bottom.setVisibility(View.VISIBLE);
            }
            // An empty game icon URL falls back to a placeholder resource. That also replaces any
            // image a reused row still holds.
            if (!StringUtil.isEmpty(rechargeRecordResult.getDataPage().getResult().get(position).getGameicon())) {
                Glide.with(context).load(rechargeRecordResult.getDataPage().getResult().get(position).getGameicon()).apply(requestOptions).into(((ItemHolder) holder).iv_game_icon);
            } else {
                ((ItemHolder) holder).iv_game_icon.setImageResource(R.drawable.classify_list_default);
            }
            // The game name is blank when missing, which keeps a reused row from showing an old
            // name.
            if (rechargeRecordResult.getDataPage().getResult().get(position).getGamename() != null && !TextUtils.isEmpty(rechargeRecordResult.getDataPage().getResult().get(position).getGamename())) {
                ((ItemHolder) holder).tv_game_name.setText(rechargeRecordResult.getDataPage().getResult().get(position).getGamename());
            } else {
                ((ItemHolder) holder).tv_game_name.setText("");
            }
            // Order type 3 hides the platform icon and name. Every other type makes both visible
            // again, undoing the hiding on a reused row, and then fills them.
            if (rechargeRecordResult.getDataPage().getResult().get(position).getOrderType() == 3) {
                ((ItemHolder) holder).iv_recharge_platform_icon.setVisibility(View.GONE);
                ((ItemHolder) holder).tv_recharge_platform_name.setVisibility(View.GONE);
            } else {
                ((ItemHolder) holder).iv_recharge_platform_icon.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).tv_recharge_platform_name.setVisibility(View.VISIBLE);
                // Uses the same rounded-corner options as the game icon, with a different
                // placeholder when the platform icon URL is empty.
                if (!StringUtil.isEmpty(rechargeRecordResult.getDataPage().getResult().get(position).getPlatformicon())) {
                    Glide.with(context).load(rechargeRecordResult.getDataPage().getResult().get(position).getPlatformicon()).apply(requestOptions).into(((ItemHolder) holder).iv_recharge_platform_icon);
                } else {
                    ((ItemHolder) holder).iv_recharge_platform_icon.setImageResource(R.drawable.ic_game_loading);
                }
                if (rechargeRecordResult.getDataPage().getResult().get(position).getPlatformname() != null && !TextUtils.isEmpty(rechargeRecordResult.getDataPage().getResult().get(position).getPlatformname())) {
                    ((ItemHolder) holder).tv_recharge_platform_name.setText(rechargeRecordResult.getDataPage().getResult().get(position).getPlatformname());
                } else {
                    ((ItemHolder) holder).tv_recharge_platform_name.setText("");
                }
            }
            // Drops the last three characters of the stored creation time, so a value ending in
            // "12:30:45" is shown ending in "12:30".
            if (rechargeRecordResult.getDataPage().getResult().get(position).getCreateDate() != null && !TextUtils.isEmpty(rechargeRecordResult.getDataPage().getResult().get(position).getCreateDate())) {
                String createDate = rechargeRecordResult.getDataPage().getResult().get(position).getCreateDate();
                ((ItemHolder) holder).tv_recharge_time.setText(createDate.substring(0, createDate.length() - 3));
            } else {
                ((ItemHolder) holder).tv_recharge_time.setText("");
            }
            // The account string is shown in the role-name view, and blank when it is missing.
            if (rechargeRecordResult.getDataPage().getResult().get(position).getAccount() != null && !TextUtils.isEmpty(rechargeRecordResult.getDataPage().getResult().get(position).getAccount())) {
                ((ItemHolder) holder).tv_role_name.setText(rechargeRecordResult.getDataPage().getResult().get(position).getAccount());
            } else {
                ((ItemHolder) holder).tv_role_name.setText("");
            }
            ((ItemHolder) holder).tv_price_hold.setText("合计  ¥" + formatMoney(rechargeRecordResult.getDataPage().getResult().get(position).getAmount()));
            // The discount is the listed amount minus the money paid. For example, amount 100 and
            // money 95 give 5, shown as "优惠  ¥5.00". A difference of exactly zero hides both
            // discount views; any nonzero difference, negative included, shows them.
            double buffMoney = rechargeRecordResult.getDataPage().getResult().get(position).getAmount() - rechargeRecordResult.getDataPage().getResult().get(position).getMoney();
            //优惠
            if (buffMoney == 0) {
                ((ItemHolder) holder).tv_price_discount.setVisibility(View.GONE);
                ((ItemHolder) holder).tv_price_subtraction.setVisibility(View.GONE);
            } else {
                ((ItemHolder) holder).tv_price_discount.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).tv_price_subtraction.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).tv_price_discount.setText("优惠  ¥" + formatMoney(buffMoney));
            }
            ((ItemHolder) holder).tv_price_pay.setText("¥" + formatMoney(rechargeRecordResult.getDataPage().getResult().get(position).getMoney()));
            ((ItemHolder) holder).tv_orderid_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the bound record's order id to the clipboard as plain text, then
                    // confirms with a toast.
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("Label", rechargeRecordResult.getDataPage().getResult().get(position).getOrderId()));//参数1为label不关键
                    ToastUtils.showToast(context, "已复制");
                }
            });
            ((ItemHolder) holder).bt_pay_yellow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //recharge_record_page_prepaid_again_btn_click接口
                    GrowingIO growingIO = GrowingIO.getInstance();
                    // The analytics event carries the common properties plus the order id and
                    // recharge status. A JSON error skips only the event, and the recharge action
                    // below still runs.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context,jsonObject);
                        jsonObject.put("Buff_order_number", rechargeRecordResult.getDataPage().getResult().get(position).getOrderId());
                        jsonObject.put("Buff_order_status", rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus());
                        growingIO.track("recharge_record_page_prepaid_again_btn_click",jsonObject);
                        LogUtils.d("GrowIO", "充值记录页-再次充值按钮-点击数");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    // Statuses 7, 9 and 10 are the ones where this button was relabelled as a
                    // supplement action, so they go to rechargeListener. Every other status starts
                    // a new recharge.
                    if (rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() != 7 && rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() != 9 && rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus() != 10) {
                        // Order type 3 opens the QQ coin screen with the account as the "QQ" extra
                        // and stops there.
                        if (rechargeRecordResult.getDataPage().getResult().get(position).getOrderType() == 3) {
                            Intent intent = new Intent(context, RechargeQQCoinActivity.class);
                            intent.putExtra("QQ", rechargeRecordResult.getDataPage().getResult().get(position).getAccount());
                            context.startActivity(intent);
                            return;
                        }
                        // Order type 4 only shows a toast saying the Android app cannot recharge
                        // it for now; no screen opens.
                        if (rechargeRecordResult.getDataPage().getResult().get(position).getOrderType() == 4) {
                            ToastUtils.showToast(context, "安卓APP暂无法充值！");
                            return;
                        }
                        // Other order types open the general recharge screen with source type 4
                        // and a RechargeInfoEntity copied from the record's game, platform and
                        // input fields.
                        Intent intent = new Intent(context, RechargeActivity.class);
                        intent.putExtra("sourceType", 4);
                        Bundle bundle = new Bundle();
                        RechargeInfoEntity rechargeInfoEntity = new RechargeInfoEntity();
                        rechargeInfoEntity.setGameicon(rechargeRecordResult.getDataPage().getResult().get(position).getGameicon());
                        rechargeInfoEntity.setGamename(rechargeRecordResult.getDataPage().getResult().get(position).getGamename());
                        rechargeInfoEntity.setPfgameId(rechargeRecordResult.getDataPage().getResult().get(position).getPfgameid());
                        rechargeInfoEntity.setPlatformId(rechargeRecordResult.getDataPage().getResult().get(position).getPlatformId());
                        rechargeInfoEntity.setPlatformicon(rechargeRecordResult.getDataPage().getResult().get(position).getPlatformicon());
                        rechargeInfoEntity.setPlatformname(rechargeRecordResult.getDataPage().getResult().get(position).getPlatformname());
                        rechargeInfoEntity.setInputQq(rechargeRecordResult.getDataPage().getResult().get(position).getInputQq());
                        rechargeInfoEntity.setInputRemark(rechargeRecordResult.getDataPage().getResult().get(position).getInputRemark());
                        rechargeInfoEntity.setInputRolename(rechargeRecordResult.getDataPage().getResult().get(position).getInputRolename());
                        rechargeInfoEntity.setInputServer(rechargeRecordResult.getDataPage().getResult().get(position).getInputServer());
                        // The nested user type is optional; when it is absent, the entity's id is
                        // simply left unset.
                        if (rechargeRecordResult.getDataPage().getResult().get(position).getUserTypeVo() != null) {
                            rechargeInfoEntity.setBaiduId(rechargeRecordResult.getDataPage().getResult().get(position).getUserTypeVo().getId());
                        }
                        // The entity goes in under "recharge_info" and the account under
                        // "account", both in one bundle attached to the intent.
                        bundle.putSerializable("recharge_info", rechargeInfoEntity);
                        bundle.putString("account", rechargeRecordResult.getDataPage().getResult().get(position).getAccount());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        // For statuses 7, 9 and 10 the adapter starts nothing itself and passes
                        // only the bound position.
                        rechargeListener.onRecharge(position);
                    }
                }
            });
            ((ItemHolder) holder).tv_prop_usetip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reachable only while the tip is visible, which happens just on success rows.
                    // It opens the explanation screen for the record's platform id.
                    Intent intent = new Intent(context, ArriveExplainActivity.class);
                    intent.putExtra("platformId", rechargeRecordResult.getDataPage().getResult().get(position).getPlatformId());
                    context.startActivity(intent);
                }
            });
            ((ItemHolder) holder).bt_pay_blue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //recharge_record_page_contract_serivce_btn_clicks接口
                    GrowingIO growingIO = GrowingIO.getInstance();
                    // The same analytics pattern as the yellow button, under a different event
                    // name. A JSON error does not stop the service action.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        TrackingHelper.addCommonProperties(context,jsonObject);
                        jsonObject.put("Buff_order_number", rechargeRecordResult.getDataPage().getResult().get(position).getOrderId());
                        jsonObject.put("Buff_order_status", rechargeRecordResult.getDataPage().getResult().get(position).getRechargeStatus());
                        growingIO.track("recharge_record_page_contract_serivce_btn_clicks",jsonObject);
                        LogUtils.d("GrowIO", "充值记录页-联系客服按钮-点击数");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    // Platforms other than 8, 21, 13 and 18 go to the general customer-service
                    // entry, tagged with this list's name.
                    if (rechargeRecordResult.getDataPage().getResult().get(position).getPlatformId() != 8 && rechargeRecordResult.getDataPage().getResult().get(position).getPlatformId() != 21 && rechargeRecordResult.getDataPage().getResult().get(position).getPlatformId() != 13 && rechargeRecordResult.getDataPage().getResult().get(position).getPlatformId() != 18) {
                        CustomerServiceUtils.openCustomerService(context, "充值记录列表", false, null);
                    } else {
                        JSONArray jsonArray = new JSONArray();
                        JSONObject jsonObject1;
                        JSONObject jsonObject2;
                        try {
                            jsonObject1 = new JSONObject();
                            jsonObject1.put("label", "订单号");
                            jsonObject1.put("value", rechargeRecordResult.getDataPage().getResult().get(position).getOrderId());
                            jsonArray.put(jsonObject1);
                            jsonObject2 = new JSONObject();
                            jsonObject2.put("label", "订单异常原因");
                            jsonObject2.put("value", rechargeRecordResult.getDataPage().getResult().get(position).getRemark());
                            jsonArray.put(jsonObject2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The platform-specific service opens only when context is an Activity.
                        // Platform 8 maps to code 1, 21 to 2, 13 to 11 and 18 to 3. With any other
                        // context, the tap ends after the analytics event.
                        if (context instanceof Activity) {
                            if (rechargeRecordResult.getDataPage().getResult().get(position).getPlatformId() == 8) {
                                CustomerServiceUtils.openPlatformService(context, 1);
                            }
                            else if (rechargeRecordResult.getDataPage().getResult().get(position).getPlatformId() == 21) {
                                CustomerServiceUtils.openPlatformService(context, 2);
                            }
                            else if (rechargeRecordResult.getDataPage().getResult().get(position).getPlatformId() == 13) {
                                CustomerServiceUtils.openPlatformService(context, 11);
                            }
                            else if (rechargeRecordResult.getDataPage().getResult().get(position).getPlatformId() == 18) {
                                CustomerServiceUtils.openPlatformService(context, 3);
                            }
                            else{
                                CustomerServiceUtils.openCustomerService(context, "充值记录列表", false, null);
                            }
                        }
                    }
                }
            });
            ((ItemHolder) holder).rl_out2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the game area opens the QQ coin screen, without extras, for order
                    // type 3. Otherwise it opens the game detail screen with the record's classify
                    // game id and platform id.
                    if (rechargeRecordResult.getDataPage().getResult().get(position).getOrderType() == 3) {
                        Intent intent = new Intent(context, RechargeQQCoinActivity.class);
                        context.startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(context, GameInfoActivity.class);
                    intent.putExtra("gameId", rechargeRecordResult.getDataPage().getResult().get(position).getClassifygameId());
                    intent.putExtra("platformId", rechargeRecordResult.getDataPage().getResult().get(position).getPlatformId());
                    context.startActivity(intent);
                }
            });
        }
        else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Values other than 0, 1 and 2 match no case and change nothing, so a reused footer
            // keeps whatever it last showed.
            switch (footState) {
                //上拉加载更多布局
                case 0:
                    footViewHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    footViewHolder.loadNextPageText.setText("上拉加载更多...");
                    break;
                //正在加载更多布局
                case 1:
                    footViewHolder.loadNextPageProgress.setVisibility(View.VISIBLE);
                    footViewHolder.loadNextPageText.setText("正在加载更多数据...");
                    break;
                //没有更多内容布局
                case 2:
                    footViewHolder.loadNextPageProgress.setVisibility(View.GONE);
                    footViewHolder.loadNextPageText.setText("没有更多内容");
                    break;
            }
        }
    }


    /**
     * Adds one slot for the footer. A missing result, page or list gives 1, and a list of 10
     * records gives 11, with the footer at position 10.
     */
    @Override
    public int getItemCount() {
        return (rechargeRecordResult == null || rechargeRecordResult.getDataPage() == null || rechargeRecordResult.getDataPage().getResult() == null) ? 1 : rechargeRecordResult.getDataPage().getResult().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return 0;
        } else {
            return 1;
        }

    }

    /**
     * Callback for the yellow button on rows in recharge status 7, 9 or 10. It receives the
     * adapter position of the tapped row.
     */
    public interface OnRechargeListener {
        void onRecharge(int position);
    }

    /**
     * Rounds or pads to two decimals with no grouping: 5 becomes "5.00" and 1234.567 becomes
     * "1234.57". A new DecimalFormat is built on each call, and it uses the default locale's
     * symbols, so the decimal separator may not be a dot.
     */
    public String formatMoney(double money) {
        String p = "0.00";
        DecimalFormat df = new DecimalFormat(p);
        return df.format(money);
    }

    /**
     * Footer holder whose progress bar and text are set from footState in onBindViewHolder.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.load_next_page_progress)
        ProgressBar loadNextPageProgress;
        @BindView(R.id.load_next_page_text)
        TextView loadNextPageText;
        @BindView(R.id.load_next_page_layout)
        LinearLayout loadNextPageLayout;

        FootViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView. It runs in the
            // constructor so the fields exist before the first bind.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Record row holder. Every annotated id must exist in the row layout with a matching view
     * class, or binding throws when the holder is created.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderid)
        TextView tv_orderid;
        @BindView(R.id.tv_orderid_copy)
        TextView tv_orderid_copy;
        @BindView(R.id.tv_order_state)
        TextView tv_order_state;
        @BindView(R.id.iv_game_icon)
        ImageView iv_game_icon;
        @BindView(R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.iv_recharge_platform_icon)
        ImageView iv_recharge_platform_icon;
        @BindView(R.id.tv_recharge_platform_name)
        TextView tv_recharge_platform_name;
        @BindView(R.id.tv_recharge_time)
        TextView tv_recharge_time;
        @BindView(R.id.tv_role_name)
        TextView tv_role_name;
        @BindView(R.id.tv_prop_usetip)
        TextView tv_prop_usetip;
        @BindView(R.id.tv_integral)
        TextView tv_integral;
        @BindView(R.id.tv_remark_back_money)
        TextView tv_remark_back_money;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_price_discount)
        TextView tv_price_discount;
        @BindView(R.id.tv_price_subtraction)
        TextView tv_price_subtraction;
        @BindView(R.id.tv_price_hold)
        TextView tv_price_hold;
        @BindView(R.id.tv_price_pay)
        TextView tv_price_pay;
        @BindView(R.id.tv_price_paytype)
        TextView tv_price_paytype;
        @BindView(R.id.bt_pay_yellow)
        Button bt_pay_yellow;
        @BindView(R.id.bt_pay_blue)
        Button bt_pay_blue;
        @BindView(R.id.rl_out2)
        RelativeLayout rl_out2;
        @BindView(R.id.rl_bottom)
        RelativeLayout rl_bottom;

        ItemHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, so a reused row keeps the same view references
            // while it moves between positions.
            ButterKnife.bind(this, itemView);
        }
    }
}
