/*
 * Shows one of the user's account-sale records and lets the seller act on it according to the
 * record's numeric status. initData prepares the screen and reads the record id from the launching
 * intent. onResume asks the presenter to load that record, and the presenter calls back
 * showSellRecordDetail, which stores the result in detailResult and switches labels and buttons by
 * status. Button clicks read detailResult to choose a confirm popup, a price popup, or reopening
 * the sale form in AccountSellActivity for a result. Status updates and a returned form each
 * trigger a fresh load of recordId.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.view.TitleLayout;
import app.contract.SellRecordView;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.SellRecordDetailResult;
import com.dalsalor.compat_component.mvp.model.SellRecordDetailModel;
import com.dalsalor.compat_component.mvp.presenter.SellRecordDetailPresenter;
import com.dalsalor.buff.mvp.ui.adapter.ArbitrationImageAdapter;
import com.dalsalor.common.utils.ActivityUtil;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * desc: 卖家记录详情
 */

public class SellRecordDetailActivity extends BuffBaseActivity<SellRecordDetailPresenter> implements SellRecordView {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.sv)
    ObservableScrollView sv;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Status label, written by the per-status branch in showSellRecordDetail.
     */
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_price_tip)
    TextView tvPriceTip;
    @BindView(R.id.tv_price_fee)
    TextView tvPriceFee;
    /**
     * Seller's net amount, computed locally from sale money minus fee.
     */
    @BindView(R.id.tv_price_get)
    TextView tvPriceGet;
    /**
     * Shows the refuse reason, and is visible only for statuses 2 and 6.
     */
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_has_consume)
    TextView tvHasConsume;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    /**
     * Screenshot section, hidden when the record has no account images.
     */
    @BindView(R.id.ll_screenshot)
    LinearLayout llScreenshot;
    /**
     * Horizontal screenshot list; it is also the anchor view for every popup shown at the screen
     * centre.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Single action button whose text (set in showSellRecordDetail) and click behaviour
     * (onViewClicked) both depend on the status, so the two status switches must be kept in step.
     */
    @BindView(R.id.btn_status)
    TextView btnStatus;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Off-shelf button, made visible only for status 3.
     */
    @BindView(R.id.btn_down)
    TextView btn_down;

    /**
     * Rebuilt on each load that has images, so it always wraps the latest image list.
     */
    ArbitrationImageAdapter screenshotAdapter;
    /**
     * Popup content views, inflated on first use and then reused; each stays null until its popup
     * first opens.
     */
    private View cancelView, priceView, offShelfView;
    /**
     * Popup windows, created lazily on first show and kept for later shows; their confirm and
     * cancel listeners dismiss them through these fields.
     */
    PopupWindow cancelWindow, priceWindow, offShelfWindow;


    /**
     * Latest loaded record; it is null until the first load, and the click handlers return early
     * while it is null.
     */
    SellRecordDetailResult detailResult;
    /**
     * Glide options built once in initData and applied to the game icon on every load.
     */
    RequestOptions glideOptions;

    /**
     * Record to load: the "id" extra, or 0 if that extra is absent; onActivityResult may replace
     * it with an id returned by the sale form.
     */
    int recordId;
    /**
     * Shared helper that is passed to the screenshot adapter.
     */
    private ActivityUtil activityUtil;
    /**
     * Bottom tip, shown only in status 3.
     */
    @BindView(R.id.ll_bottom_tip)
    LinearLayout ll_bottom_tip;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Presenter gets a model over the app's repository manager and this activity as its view,
        // so its replies land in the show methods below.
        mPresenter = new SellRecordDetailPresenter(new SellRecordDetailModel(appComponent.repositoryManager()), this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sell_record_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Applies the app's custom screen density to this activity and sets a white, light-mode
        // status bar.
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        // initConstants runs only when the singleton reports it has not been initialised yet.
        activityUtil = ActivityUtil.getActivityUtil();
        if (!activityUtil.getInitState()) {
            activityUtil.initConstants(this);
        }

        // Icon loading uses rounded corners, a loading placeholder while fetching, and a default
        // image on error.
        glideOptions = new RequestOptions();
        glideOptions.transform(new RoundedCornersTransformation())
                .placeholder(R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);

        recordId = getIntent().getIntExtra("id", 0);

        titleLayout.setTitleText("交易记录");

        // Only back is handled; both right-hand title buttons are no-ops.
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                killMyself();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });

        // Horizontal orientation so screenshots scroll sideways in one row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData means the record reloads each time the screen
        // returns to the front, including after AccountSellActivity or ViewBigImageActivity
        // closes.
        mPresenter.loadSellRecordDetail(recordId);
    }


    /**
     * Rejects a null intent through Preconditions, then starts the target through ArmsUtils.
     */
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    public void killMyself() {
        finish();
    }


    boolean needRefresh = false;

    /**
     * One handler serves the copy, status and off-shelf buttons; each case reads detailResult, so
     * clicks before the first load do nothing.
     */
    @OnClick({R.id.tv_copy, R.id.btn_status,R.id.btn_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                if (detailResult == null || detailResult.getActivityTradeSaleVo() == null) {
                    return;
                }
                // The sale trade number (the same value shown in tvOrder) goes to the system
                // clipboard, then a toast confirms the copy.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    c.setText(detailResult.getActivityTradeSaleVo().getSaletradeno());
                } else {
                    android.content.ClipboardManager c = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    c.setPrimaryClip(ClipData.newPlainText(null, detailResult.getActivityTradeSaleVo().getSaletradeno()));
                }

                ToastUtils.show(getApplicationContext(), "已复制");
                break;
            case R.id.btn_status:
                if(detailResult==null||detailResult.getActivityTradeSaleVo()==null){
                    return;
                }
                // Dispatch by status: 0 opens the cancel-review confirmation; 1, 2, 4 and 6 reopen
                // the sale form prefilled; 3 opens the price popup. Status 5 has no action, and
                // its bottom bar is hidden anyway.
                if (detailResult.getActivityTradeSaleVo().getStatus() == 0) {
                    showCancelAuditPopup();
                } else if (detailResult.getActivityTradeSaleVo().getStatus() == 1) {
                    // Passes every field of the current sale so AccountSellActivity can prefill
                    // its form; request code 0 routes the reply to onActivityResult. The three
                    // form branches put identical extras, so a key change must be repeated in
                    // each.
                    Intent intent = new Intent(SellRecordDetailActivity.this, AccountSellActivity.class);
                    intent.putExtra("id", detailResult.getActivityTradeSaleVo().getId());
                    intent.putExtra("gameId", detailResult.getActivityTradeSaleVo().getClassifygameid());
                    intent.putExtra("gameIcon", detailResult.getActivityTradeSaleVo().getGameicon());
                    intent.putExtra("gameName", detailResult.getActivityTradeSaleVo().getPfgamename());
                    intent.putExtra("phone", detailResult.getActivityTradeSaleVo().getSalephone());
                    intent.putExtra("title", detailResult.getActivityTradeSaleVo().getSaletradetitle());
                    intent.putExtra("account", detailResult.getActivityTradeSaleVo().getSaleaccount());
                    intent.putExtra("small_account", detailResult.getActivityTradeSaleVo().getSalesubaccount());
                    intent.putExtra("pswd", detailResult.getActivityTradeSaleVo().getSalesubpassword());
                    intent.putExtra("accountamount", detailResult.getActivityTradeSaleVo().getAccountamount());
                    intent.putExtra("accountzone", detailResult.getActivityTradeSaleVo().getAccountzone());
                    intent.putExtra("accountrole", detailResult.getActivityTradeSaleVo().getAccountrole());
                    intent.putExtra("salemoney", detailResult.getActivityTradeSaleVo().getSalemoney());
                    intent.putExtra("recommendedreasons", detailResult.getActivityTradeSaleVo().getRecommendedreasons());
                    intent.putExtra("pfgameid", detailResult.getActivityTradeSaleVo().getPfgameid());
                    intent.putExtra("isForResult", true);
                    startActivityForResult(intent, 0);
                } else if (detailResult.getActivityTradeSaleVo().getStatus() == 2||detailResult.getActivityTradeSaleVo().getStatus() == 6) {
                    Intent intent = new Intent(SellRecordDetailActivity.this, AccountSellActivity.class);
                    intent.putExtra("id", detailResult.getActivityTradeSaleVo().getId());
                    intent.putExtra("gameId", detailResult.getActivityTradeSaleVo().getClassifygameid());
                    intent.putExtra("gameIcon", detailResult.getActivityTradeSaleVo().getGameicon());
                    intent.putExtra("gameName", detailResult.getActivityTradeSaleVo().getPfgamename());
                    intent.putExtra("phone", detailResult.getActivityTradeSaleVo().getSalephone());
                    intent.putExtra("title", detailResult.getActivityTradeSaleVo().getSaletradetitle());
                    intent.putExtra("account", detailResult.getActivityTradeSaleVo().getSaleaccount());
                    intent.putExtra("small_account", detailResult.getActivityTradeSaleVo().getSalesubaccount());
                    intent.putExtra("pswd", detailResult.getActivityTradeSaleVo().getSalesubpassword());
                    intent.putExtra("accountamount", detailResult.getActivityTradeSaleVo().getAccountamount());
                    intent.putExtra("accountzone", detailResult.getActivityTradeSaleVo().getAccountzone());
                    intent.putExtra("accountrole", detailResult.getActivityTradeSaleVo().getAccountrole());
                    intent.putExtra("salemoney", detailResult.getActivityTradeSaleVo().getSalemoney());
                    intent.putExtra("recommendedreasons", detailResult.getActivityTradeSaleVo().getRecommendedreasons());
                    intent.putExtra("pfgameid", detailResult.getActivityTradeSaleVo().getPfgameid());
                    intent.putExtra("isForResult", true);
                    startActivityForResult(intent, 0);
                } else if (detailResult.getActivityTradeSaleVo().getStatus() == 3) {
                    showModifyPricePopup();
                } else if (detailResult.getActivityTradeSaleVo().getStatus() == 4) {
                    Intent intent = new Intent(SellRecordDetailActivity.this, AccountSellActivity.class);
                    intent.putExtra("id", detailResult.getActivityTradeSaleVo().getId());
                    intent.putExtra("gameId", detailResult.getActivityTradeSaleVo().getClassifygameid());
                    intent.putExtra("gameIcon", detailResult.getActivityTradeSaleVo().getGameicon());
                    intent.putExtra("gameName", detailResult.getActivityTradeSaleVo().getPfgamename());
                    intent.putExtra("phone", detailResult.getActivityTradeSaleVo().getSalephone());
                    intent.putExtra("title", detailResult.getActivityTradeSaleVo().getSaletradetitle());
                    intent.putExtra("account", detailResult.getActivityTradeSaleVo().getSaleaccount());
                    intent.putExtra("small_account", detailResult.getActivityTradeSaleVo().getSalesubaccount());
                    intent.putExtra("pswd", detailResult.getActivityTradeSaleVo().getSalesubpassword());
                    intent.putExtra("accountamount", detailResult.getActivityTradeSaleVo().getAccountamount());
                    intent.putExtra("accountzone", detailResult.getActivityTradeSaleVo().getAccountzone());
                    intent.putExtra("accountrole", detailResult.getActivityTradeSaleVo().getAccountrole());
                    intent.putExtra("salemoney", detailResult.getActivityTradeSaleVo().getSalemoney());
                    intent.putExtra("recommendedreasons", detailResult.getActivityTradeSaleVo().getRecommendedreasons());
                    intent.putExtra("pfgameid", detailResult.getActivityTradeSaleVo().getPfgameid());
                    intent.putExtra("isForResult", true);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.btn_down:
                if(detailResult==null){
                    return;
                }
                // Only a listed record (status 3) can be taken off the shelf; btn_down is visible
                // only in that state.
                if (detailResult.getActivityTradeSaleVo().getStatus() == 3) {
                    showOffShelfPopup();
                }

                break;
        }
    }

    /**
     * Shows a centred confirmation; confirming asks the presenter for status 1, the code that
     * showSellRecordDetail labels as revoked. The reply arrives in showUpdateResult.
     */
    public void showCancelAuditPopup() {
        if (cancelView == null) {
            cancelView = LayoutInflater.from(this)
                    .inflate(R.layout.pop_only_display_title, null);
        }

        // Texts and listeners are set again on each call because cancelView is reused between
        // shows.
        TextView tv_title = (TextView) cancelView.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) cancelView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) cancelView.findViewById(R.id.tv_confirm);
        tv_title.setText("确认撤销审核？");
        tv_confirm.setText("确认");
        tv_cancel.setText("取消");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelWindow.dismiss();
                mPresenter.updateSellStatus(recordId,1);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelWindow.dismiss();
            }
        });
        // Dims the activity to half opacity; the dismiss listener below restores full opacity, so
        // confirm, cancel and back all undim it.
        AppUtils.setWindowAlpha(this, .5f);

        if (cancelWindow != null) {
            cancelWindow.showAtLocation(rvList, Gravity.CENTER, 0, 0);
        } else {
            // First show: the width is 80% of the window, e.g. 1080 px gives 864. The height wraps
            // the content. Focusable is true so the popup takes key input, and outside touches do
            // not close it.
            cancelWindow = new PopupWindow(cancelView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            cancelWindow.setAnimationStyle(R.style.Animation);
            cancelWindow.setTouchable(true);
            cancelWindow.setOutsideTouchable(false);
            cancelWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            cancelWindow.showAtLocation(rvList, Gravity.CENTER, 0, 0);
        }
        cancelWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(SellRecordDetailActivity.this, 1f);
            }
        });
    }

    /**
     * Same pattern and layout as the cancel popup, but confirming requests status 4, the code
     * shown as delisted.
     */
    public void showOffShelfPopup() {
        if (offShelfView == null) {
            offShelfView = LayoutInflater.from(this)
                    .inflate(R.layout.pop_only_display_title, null);
        }

        TextView tv_title = (TextView) offShelfView.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) offShelfView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) offShelfView.findViewById(R.id.tv_confirm);
        tv_title.setText("确认下架？");
        tv_confirm.setText("确认");
        tv_cancel.setText("取消");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                offShelfWindow.dismiss();
                mPresenter.updateSellStatus(recordId,4);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                offShelfWindow.dismiss();
            }
        });
        AppUtils.setWindowAlpha(this, .5f);

        if (offShelfWindow != null) {
            offShelfWindow.showAtLocation(rvList, Gravity.CENTER, 0, 0);
        } else {
            offShelfWindow = new PopupWindow(offShelfView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            offShelfWindow.setAnimationStyle(R.style.Animation);
            offShelfWindow.setTouchable(true);
            offShelfWindow.setOutsideTouchable(false);
            offShelfWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            offShelfWindow.showAtLocation(rvList, Gravity.CENTER, 0, 0);
        }
        offShelfWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(SellRecordDetailActivity.this, 1f);
            }
        });
    }

    /**
     * priceView is reused, so text typed earlier stays in et_price the next time the popup opens.
     */
    public void showModifyPricePopup() {
        if (priceView == null) {
            priceView = LayoutInflater.from(this)
                    .inflate(R.layout.pop_modify_price, null);
        }

        EditText priceInput = (EditText) priceView.findViewById(R.id.et_price);
        TextView tv_cancel = (TextView) priceView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) priceView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty input, then unparsable input (same toast), then below
                // the minimum of 6. Each failure leaves the popup open; e.g. "5.5" fails the
                // minimum, while "6" passes.
                if (StringUtil.isEmpty(priceInput.getText().toString())) {
                    ToastUtils.show(SellRecordDetailActivity.this, "请输入金额!");
                    return;
                }
                double inputPrice;
                try {
                    inputPrice = Double.parseDouble(priceInput.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.show(SellRecordDetailActivity.this, "请输入金额!");
                    return;
                }
                if (inputPrice < 6) {
                    ToastUtils.show(SellRecordDetailActivity.this, "定价不得低于6元");
                    return;
                }
                // Only after validation does the popup close and the amount go to the presenter;
                // the reply comes to showBaseResult, which reloads whatever the outcome.
                priceWindow.dismiss();
                mPresenter.submitSaleMoney(recordId , Double.parseDouble(priceInput.getText().toString()));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                priceWindow.dismiss();
            }
        });
        AppUtils.setWindowAlpha(this, .5f);

        if (priceWindow != null) {
            priceWindow.showAtLocation(rvList, Gravity.CENTER, 0, 0);
        } else {
            priceWindow = new PopupWindow(priceView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            priceWindow.setAnimationStyle(R.style.Animation);
            priceWindow.setTouchable(true);
            priceWindow.setOutsideTouchable(false);
            priceWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            priceWindow.showAtLocation(rvList, Gravity.CENTER, 0, 0);
        }
        priceWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(SellRecordDetailActivity.this, 1f);
            }
        });
    }


    /**
     * Called by the presenter after a load; it expects the result and its sale record to be
     * present and fills every section from them.
     */
    @Override
    public void showSellRecordDetail(SellRecordDetailResult result) {
        // Stored first so the click handlers act on this record.
        this.detailResult = result;
        tvOrder.setText(result.getActivityTradeSaleVo().getSaletradeno());
        // Creation time is formatted by TimeUtils.second5String.
        tvTime.setText(TimeUtils.second5String(result.getActivityTradeSaleVo().getCreatetime()));

        Glide.with(this)
                .load(result.getActivityTradeSaleVo().getGameicon())
                .apply(glideOptions)
                .into(ivImg);
        tvName.setText(result.getActivityTradeSaleVo().getPfgamename());
        tvGameName.setText(result.getActivityTradeSaleVo().getSaletradetitle());

        tvHasConsume.setText("¥" + result.getActivityTradeSaleVo().getAccountamount());


        tvPrice.setText("" + result.getActivityTradeSaleVo().getSalemoney());
        // The fee value comes from the server; the appended note reads as a 5% rate with a 6-yuan
        // minimum, and nothing here computes it.
        tvPriceFee.setText(result.getActivityTradeSaleVo().getPoundage() + "（费率5%，最低6元）");
        // Net proceeds equal sale money minus fee, e.g. 100 and 6 display 94 (formatted by the
        // getters' numeric types).
        tvPriceGet.setText("" + (result.getActivityTradeSaleVo().getSalemoney() - result.getActivityTradeSaleVo().getPoundage()));


        tvServer.setText(result.getActivityTradeSaleVo().getAccountzone());
        tvRecommend.setText(result.getActivityTradeSaleVo().getRecommendedreasons());
        tvRole.setText(result.getActivityTradeSaleVo().getAccountrole());

        // Each status sets the label, bottom bar and button text. Only status 3 shows the
        // off-shelf button and bottom tip, and 2 and 6 show the refuse reason. A value outside 0
        // to 6 leaves these views as the previous load set them.
        if (result.getActivityTradeSaleVo().getStatus() == 0) {
            tvStatus.setText("审核中");
            rlBottom.setVisibility(View.VISIBLE);
            btnStatus.setText("撤销审核");
            tv_msg.setVisibility(View.GONE);
            ll_bottom_tip.setVisibility(View.GONE);
            btn_down.setVisibility(View.GONE);
        } else if (result.getActivityTradeSaleVo().getStatus() == 1) {
            tvStatus.setText("已撤销");
            rlBottom.setVisibility(View.VISIBLE);
            btnStatus.setText("重新提交");
            tv_msg.setVisibility(View.GONE);
            ll_bottom_tip.setVisibility(View.GONE);
            btn_down.setVisibility(View.GONE);
        } else if (result.getActivityTradeSaleVo().getStatus() == 2) {
            tvStatus.setText("审核未通过");
            rlBottom.setVisibility(View.VISIBLE);
            btnStatus.setText("重新提交");
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(result.getActivityTradeSaleVo().getRefusereason());
            ll_bottom_tip.setVisibility(View.GONE);
            btn_down.setVisibility(View.GONE);
        } else if (result.getActivityTradeSaleVo().getStatus() == 3) {
            tvStatus.setText("上架");
            rlBottom.setVisibility(View.VISIBLE);
            ll_bottom_tip.setVisibility(View.VISIBLE);
            btn_down.setVisibility(View.VISIBLE);
            btnStatus.setText("修改价格");
            tv_msg.setVisibility(View.GONE);
        } else if (result.getActivityTradeSaleVo().getStatus() == 4) {
            tvStatus.setText("已下架");
            rlBottom.setVisibility(View.VISIBLE);
            btnStatus.setText("重新提交");
            tv_msg.setVisibility(View.GONE);
            ll_bottom_tip.setVisibility(View.GONE);
            btn_down.setVisibility(View.GONE);
        } else if (result.getActivityTradeSaleVo().getStatus() == 5) {
            tvStatus.setText("交易成功");
            rlBottom.setVisibility(View.GONE);
            tv_msg.setVisibility(View.GONE);
        } else if (result.getActivityTradeSaleVo().getStatus() == 6) {
            tvStatus.setText("已退款");
            rlBottom.setVisibility(View.VISIBLE);
            btnStatus.setText("重新提交");
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(result.getActivityTradeSaleVo().getRefusereason());
            ll_bottom_tip.setVisibility(View.GONE);
            btn_down.setVisibility(View.GONE);
        }

        // The screenshot section is shown only when there is at least one image; a new adapter is
        // attached on each load.
        if (result.getActivityTradeSaleVo().getAccountimg() != null && result.getActivityTradeSaleVo().getAccountimg().size() > 0) {
            llScreenshot.setVisibility(View.VISIBLE);
            screenshotAdapter = new ArbitrationImageAdapter(this, R.layout.rcv_game_screen_item, result.getActivityTradeSaleVo().getAccountimg(), activityUtil);
            rvList.setAdapter(screenshotAdapter);

            // A tap opens ViewBigImageActivity with the full image list, the tapped index under
            // "code", and a fixed "selet" of 2.
            screenshotAdapter.setOnItemClickListener((adapter, view, i) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("selet", 2);
                bundle.putInt("code", i);
                bundle.putStringArrayList("imageuri", result.getActivityTradeSaleVo().getAccountimg());
                Intent intent = new Intent(this, ViewBigImageActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            });
        } else {
            llScreenshot.setVisibility(View.GONE);
        }

        // Posted so the scroll runs after the layout caused by the new content, which returns the
        // view to the top after each reload.
        sv.post(new Runnable() {

            @Override
            public void run() {
                //滚动到顶部
                sv.scrollTo(0,0);
            }

        });
    }

    /**
     * Reply to updateSellStatus: the message is always toasted, but a reload happens only for code
     * 0, so a failed cancel or off-shelf leaves the screen unchanged.
     */
    @Override
    public void showUpdateResult(BaseResult result) {
        ToastUtils.show(this, result.getMessage());
        if(result.getCode() ==0){
            needRefresh = !needRefresh;
            mPresenter.loadSellRecordDetail(recordId);
        }
    }

    /**
     * Reply to submitSaleMoney: toasts the message and reloads whatever the code.
     */
    @Override
    public void showBaseResult(BaseResult result) {
        ToastUtils.show(this, result.getMessage());
        mPresenter.loadSellRecordDetail(recordId);
    }

    /**
     * Here this logs the user out: it posts "login_out" on EventBus, clears the login through
     * AppParamsUtils, toasts that the login expired, and opens MainActivity.
     */
    @Override
    public void hideLoading() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Acts only on request 0 with RESULT_OK. A nonzero "id" in the returned extras replaces
     * recordId, e.g. a form returning 57 makes this and later loads use 57. It then reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                int OnResumeId = bundle.getInt("id", 0);
                LogUtils.d(TAG, " onActivityResult OnResumeId == " + OnResumeId);
                if (OnResumeId != 0) recordId = OnResumeId;

            }
            mPresenter.loadSellRecordDetail(recordId);
        }
    }

    /**
     * Presenter messages are shown as toasts.
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.show(this, message);
    }

}
