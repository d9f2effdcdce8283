/*
 * Shows one arbitration record, fetched by the number passed in the "arbitrateno" extra, and lets
 * the user cancel it or copy its number. initData reads that number and asks the presenter for the
 * detail. showDetail stores the result, picks the visible sections and status text from its status
 * code, and fills in the goods, reason and evidence images. Confirming a cancel calls the
 * presenter, and showCancelResult then reloads the detail so the screen reflects the new status.
 * Copying works only once a detail has been stored, and tapping an evidence image opens a
 * full-size viewer at that image.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ArbitrationDetailComponentBuilder;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.ArbitrationDetailContract;
import com.dalsalor.buff.mvp.model.entity.ArbitrationDetailResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.presenter.ArbitrationDetailActivityPresenter;
import com.dalsalor.buff.mvp.ui.adapter.ArbitrationImageAdapter;
import com.dalsalor.common.utils.ActivityUtil;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;

import org.simple.eventbus.EventBus;

/**
 * @desc: 退款详情界面
 */
public class ArbitrationDetailActivityActivity extends BuffBaseActivity<ArbitrationDetailActivityPresenter> implements ArbitrationDetailContract.ArbitrationDetailView {


    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.iv_img)
    RoundImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_os)
    TextView tvOs;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.tv_return_road)
    TextView tv_return_road;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Set from the launching intent; used for the first load, for cancellation and for every
     * reload.
     */
    String arbitrateNo;
    @BindView(com.dalsalor.buff.yingyongbao.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.server)
    TextView server;
    ArbitrationImageAdapter imageAdapter;
    /**
     * Last detail shown; null until the first showDetail, which the copy action checks.
     */
    ArbitrationDetailResult detailResult;
    /**
     * Shared helper instance handed to the evidence image adapter.
     */
    private ActivityUtil activityUtil;

    @Override
    public int getLayoutId(@Nullable Bundle bundle) {
        return R.layout.activity_arbitration_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull a_2 appComponent) {
        ArbitrationDetailComponentBuilder.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, 0xffffffff);
        arbitrateNo=getIntent().getStringExtra("arbitrateno");
        titleLayout.setTitleText("退款详情");
        // The shared helper is initialised with this context only if it is not yet initialised.
        activityUtil = ActivityUtil.getActivityUtil();
        if (!activityUtil.getInitState()) {
            activityUtil.initConstants(this);
        }
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                goBack();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });
        // The detail request goes out before the image list gets its layout manager. The adapter
        // itself is attached later in showDetail, and only when images exist.
        mPresenter.loadDetail(arbitrateNo);
        // Evidence images scroll horizontally in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImg.setLayoutManager(layoutManager);

    }

    @Override
    public void showMessage(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    /**
     * Back in the title bar just finishes this screen.
     */
    public void goBack() {
        finish();
    }

    @OnClick({com.dalsalor.buff.yingyongbao.R.id.tv_cancel, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.dalsalor.buff.yingyongbao.R.id.tv_cancel:
                // Asks for confirmation in a popup anchored to the title bar. Only onConfirm sends
                // the cancel request; dismissing does nothing.
                DialogUtils.showTipPopup(this, R.layout.pop_cancel_tip, "是否确认取消退款？", titleLayout, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        mPresenter.cancelArbitration(arbitrateNo);
                    }

                    @Override
                    public void onCancel() {
                    }
                }, false, "");
                break;
            case R.id.tv_copy:
                // Nothing to copy until showDetail has stored a result.
                if (detailResult == null) break;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager c = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                    c.setText(detailResult.getData().getArbitrateno());
                } else {
                    android.content.ClipboardManager c = (android.content.ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null, detailResult.getData().getArbitrateno());
                    c.setPrimaryClip(clipData);
                }
                // The confirmation toast shows whichever clipboard branch ran.
                ToastUtils.show(this,"已复制");
                break;
            default:
                break;
        }
    }

    @Override
    public void showDetail(ArbitrationDetailResult arbitrationDetailResult) {
        // Stored first so the copy action can read the number.
        detailResult = arbitrationDetailResult;
        // Status codes drive the layout. 0 (pending) shows the bottom bar and hides refund and
        // remark. 1 (rejected) shows the remark only when it is non-empty. 2 (cancelled) hides all
        // three. 3 (refunded) shows the refund section with amount and route. Any other code
        // leaves visibility and status text as they were.
        if (arbitrationDetailResult.getData().getStatus() == 0) {
            rlBottom.setVisibility(View.VISIBLE);
            llReturn.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);
            tvStatus.setText("待审核");
        } else if (arbitrationDetailResult.getData().getStatus() == 1) {
            rlBottom.setVisibility(View.GONE);
            llReturn.setVisibility(View.GONE);
            if (StringUtil.isEmpty(arbitrationDetailResult.getData().getRefundRemark())) {
                tvMsg.setVisibility(View.GONE);
            } else {
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(arbitrationDetailResult.getData().getRefundRemark());
            }
            tvStatus.setText("审核不通过");
        } else if (arbitrationDetailResult.getData().getStatus() == 2) {
            rlBottom.setVisibility(View.GONE);
            llReturn.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);
            tvStatus.setText("已取消");
        } else if (arbitrationDetailResult.getData().getStatus() == 3) {
            rlBottom.setVisibility(View.GONE);
            llReturn.setVisibility(View.VISIBLE);
            tvMsg.setVisibility(View.GONE);
            // The amount is prefixed with the currency sign by plain concatenation, so 30 shows
            // ¥30.
            tvPrice.setText("¥" + arbitrationDetailResult.getData().getRefundMoney());
            // Pay types 1 to 3 name where the money went back to; any other type shows a generic
            // returned label.
            if (arbitrationDetailResult.getData().getPayType() == 1) {
                tv_return_road.setText("已退回支付宝");
            } else if (arbitrationDetailResult.getData().getPayType() == 2) {
                tv_return_road.setText("已退回微信");
            } else if (arbitrationDetailResult.getData().getPayType() == 3) {
                tv_return_road.setText("已退回余额");
            } else {
                tv_return_road.setText("已退回");
            }
            tvStatus.setText("已退款");
        }
        // Everything from here on is filled for every status.
        tvNo.setText(arbitrationDetailResult.getData().getArbitrateno());
        tvTime.setText(TimeUtils.second5String(arbitrationDetailResult.getData().getCreateTime()));
        Glide.with(this).load(arbitrationDetailResult.getData().getGoodsData().getClassifygameIcon()).into(ivImg);
        tvName.setText(arbitrationDetailResult.getData().getGoodsData().getClassifygameName());
        tvTitle.setText(arbitrationDetailResult.getData().getGoodsData().getGoodsName());
        // Same device labels as the apply screen: codes 1 to 3 map to fixed names, anything else
        // to the general label.
        if (arbitrationDetailResult.getData().getGoodsData().getGoodsDevice() == 1) {
            tvOs.setText("安卓");
        } else if (arbitrationDetailResult.getData().getGoodsData().getGoodsDevice() == 2) {
            tvOs.setText("苹果");
        } else if (arbitrationDetailResult.getData().getGoodsData().getGoodsDevice() == 3) {
            tvOs.setText("H5");
        } else {
            tvOs.setText("通用");
        }
        // Joins server names with 、 and drops the last separator, so ["S1"] becomes "S1、" and then
        // "S1"; an empty list shows a blank label.
        String serverName = "";
        for (int i = 0; i < arbitrationDetailResult.getData().getGoodsData().getServerNameList().size(); i++) {
            serverName += arbitrationDetailResult.getData().getGoodsData().getServerNameList().get(i) + "、";
        }
        if (StringUtil.isEmpty(serverName)) {
            tvServer.setText("");
        } else {
            tvServer.setText(serverName.substring(0, serverName.length() - 1));
        }
        tvReason.setText(arbitrationDetailResult.getData().getAppuserReason());
        // The evidence section is hidden for a null or empty image list. Otherwise a new adapter
        // replaces any previous one, so a reload after cancelling rebinds the images.
        if (arbitrationDetailResult.getData().getAppuserImage() == null || arbitrationDetailResult.getData().getAppuserImage().size() <= 0) {
            llImg.setVisibility(View.GONE);
        } else {
            llImg.setVisibility(View.VISIBLE);
            imageAdapter = new ArbitrationImageAdapter(this, R.layout.rcv_arbitration_detail_item, arbitrationDetailResult.getData().getAppuserImage(), activityUtil);
            rvImg.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //点击发布图片查看大图
                    Bundle bundle = new Bundle();
                    // Passes a fixed mode value 2, the tapped index and the full image list to the
                    // viewer.
                    bundle.putInt("selet", 2);
                    bundle.putInt("code", position);
                    bundle.putStringArrayList("imageuri", arbitrationDetailResult.getData().getAppuserImage());
                    Intent intent = new Intent(ArbitrationDetailActivityActivity.this, ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Shows the server message, then reloads the detail so the status, bottom bar and sections are
     * rebuilt from fresh data.
     */
    @Override
    public void showCancelResult(BaseResult baseResult) {
        ToastUtils.show(this,baseResult.getMessage());
        mPresenter.loadDetail(arbitrateNo);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(ArbitrationDetailActivityActivity.this,msg);
    }

    /**
     * Same expired-session handling as the apply screen: a logout event, cleared login data, a
     * toast and the main screen.
     */
    @Override
    public void onLoginInvalid() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(ArbitrationDetailActivityActivity.this, MainActivity.class));
    }
}
