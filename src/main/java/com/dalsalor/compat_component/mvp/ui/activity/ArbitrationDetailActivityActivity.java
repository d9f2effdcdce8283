/*
 * Shows one refund arbitration's details, loading them by the arbitration number passed in the
 * starting Intent and letting the user copy that number or cancel a pending request. initViews
 * asks the presenter for the detail, and the presenter answers through showArbitrationDetail,
 * showArbitrationDetailError or resetArbitrationDetail. A confirmed cancel goes back to the
 * presenter, and its answer arrives in showArbitrationResult, which loads the detail again so the
 * status and panels are redrawn. detailResult keeps the latest loaded result so the copy action
 * has a number to copy.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.annotation.SuppressLint;
import com.dalsalor.compat_component.mvp.model.ArbitrationDetailActivityModel;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.ActivityUtil;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.ArbitrationDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.presenter.ArbitrationDetailActivityPresenter;
import com.dalsalor.compat_component.mvp.presenter.MultiActionClickListener;
import com.bumptech.glide.Glide;

import app.ui.adapter.ScreenAdapter;
import com.jess.arms.di.component.AppComponent;
import app.contract.ArbitrationDetailView;
import com.jess.arms.utils.ArmsUtils;
import com.dalsalor.common_component.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class ArbitrationDetailActivityActivity extends BuffBaseActivity<ArbitrationDetailActivityPresenter> implements ArbitrationDetailView {
	/**
	 * Replaced with a new adapter on every detail load that has images, so each reload shows only
	 * the latest image list.
	 */
	public ScreenAdapter imageAdapter;
	/**
	 * Shared utility object, set up at most once (see initViews) and handed to the image adapter.
	 */
	public ActivityUtil activityUtil;
	/**
	 * Read once from the Intent extra "arbitrateno" and reused for every detail reload and for the
	 * cancel request.
	 */
	public String arbitrateNo;
	/**
	 * Null until the first successful load, so a copy tap before then does nothing.
	 */
	public ArbitrationDetailResult detailResult;
	
	@BindView(R2.id.titleLayout)
	TitleLayout titleLayout;
	@BindView(R2.id.tv_cancel)
	TextView tvCancel;
	@BindView(R2.id.rl_bottom)
	RelativeLayout rlBottom;
	@BindView(R2.id.tv_price)
	TextView tvPrice;
	@BindView(R2.id.tv_return_road)
	TextView tv_return_road;
	@BindView(R2.id.ll_return)
	LinearLayout llReturn;
	@BindView(R2.id.tv_no)
	TextView tvNo;
	@BindView(R2.id.tv_copy)
	TextView tvCopy;
	@BindView(R2.id.tv_status)
	TextView tvStatus;
	@BindView(R2.id.tv_time)
	TextView tvTime;
	@BindView(R2.id.tv_msg)
	TextView tvMsg;
	@BindView(R2.id.iv_img)
	RoundImageView ivImg;
	@BindView(R2.id.tv_title)
	TextView tvTitle;
	@BindView(R2.id.server)
	TextView server;
	@BindView(R2.id.tv_server)
	TextView tvServer;
	@BindView(R2.id.tv_os)
	TextView tvOs;
	@BindView(R2.id.tv_name)
	GameNameTextView tvName;
	@BindView(R2.id.tv_reason)
	TextView tvReason;
	@BindView(R2.id.rv_img)
	RecyclerView rvImg;
	@BindView(R2.id.ll_img)
	LinearLayout llImg;

	
	@Override
	public int getLayoutId(Bundle savedInstanceState) {
		return R.layout.activity_arbitration_detail;
	}
	
	@Override
	public void initViews() {
		// Runs first so the density applies to the views set up below.
		ScreenTools.setCustomDensity(this, getApplication());
		Eyes.setStatusBarLightMode(this, Color.WHITE);

		arbitrateNo = getIntent().getStringExtra("arbitrateno");
		titleLayout.setTitleText("退款详情");
		
		activityUtil = ActivityUtil.getActivityUtil();
		// The shared object is initialised only if no earlier screen has done it, so its constants
		// are not reset on each open.
		if (!activityUtil.getInitState()){
			activityUtil.initConstants(this);
		}
		titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
			@Override
			public void onClickBack() {
				finish();
			}

			@Override
			public void onClickRight1() {

			}

			@Override
			public void onClickRight2() {

			}
		});

		// initViews relies on mPresenter already being set in setupActivityComponent. The reply
		// comes back asynchronously through the view callbacks.
		mPresenter.getArbitrationDetail( arbitrateNo);

		LinearLayoutManager manager = new LinearLayoutManager(this);
		// The evidence images scroll side by side in one row.
		manager.setOrientation(RecyclerView.HORIZONTAL);
		rvImg.setLayoutManager(manager);
	}
	
	
	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		// The presenter is built here with a model over the app's repository manager and this
		// activity as its view.
		mPresenter = new ArbitrationDetailActivityPresenter(new ArbitrationDetailActivityModel(appComponent.repositoryManager()), this);
	}

	@Override
	public void showArbitrationResult(BaseResult result) {
		ToastUtils.showToast(Toast.LENGTH_SHORT, result.getMessage(), this);
		// Reloads after a cancel so the new status and the hidden bottom bar show up.
		mPresenter.getArbitrationDetail( arbitrateNo);
	}

	@Override
	public void showArbitrationDetailError(String message) {
		ToastUtils.showToast(Toast.LENGTH_SHORT, message, this);
	}

	@Override
	public void resetArbitrationDetail() {
		// Other screens subscribed to the "login_out" tag are told first, then the stored login is
		// cleared and the main screen is opened.
		EventBus.getDefault().post("login_out", "login_out");
		AppParamsUtils.loginOut(this);
		ToastUtils.showToast(Toast.LENGTH_SHORT,"您的登录信息已失效，请重新登录!",this);
		ArmsUtils.startActivity(new Intent(this, MainActivity.class));
	}

	@SuppressLint("NonConstantResourceId")
	@OnClick({R2.id.tv_cancel, R2.id.tv_copy})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.tv_cancel){
			PopupUtils.showTitlePopup(ArbitrationDetailActivityActivity.this, R.layout.pop_cancel_tip, "是否确认取消退款？", titleLayout, new ActionCallback() {
				@Override
				public void onConfirm() {
					// The cancel request is sent only after the user confirms in the popup, and
					// dismissing the popup sends nothing.
					mPresenter.cancelArbitration( arbitrateNo);
				}

				@Override
				public void onCancel() {
					
				}
			});
		}else if(view.getId() == R.id.tv_copy){
			// Guards against a tap before any detail has loaded.
			if (detailResult == null) return;
			ClipboardManager cm;
			cm = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
			cm.setText(detailResult.getData().getArbitrateno());

			// The success text goes out as the Message's obj on the "appmanager_message" event
			// tag, so a subscriber there is left to show it.
			Message message = new Message();
			message.what = 5001;
			message.obj = "复制成功";
			message.arg1 = 0;
			EventBus.getDefault().post(message, "appmanager_message");
		}
	}

	@Override
	public void showArbitrationDetail(ArbitrationDetailResult result) {
		detailResult = result;
		// Status 0 is the only case that shows the bottom bar with the cancel button. Status 3
		// shows the refund panel, and status 1 may show the refund remark. Any other status leaves
		// the panels and the status text as they were.
		if (result.getData().getStatus() == 0){
			rlBottom.setVisibility(View.VISIBLE);
			llReturn.setVisibility(View.GONE);
			tvMsg.setVisibility(View.GONE);
			tvStatus.setText("待审核");
		}else if(result.getData().getStatus() == 1){
			rlBottom.setVisibility(View.GONE);
			llReturn.setVisibility(View.GONE);
			// The remark line is shown only when the server sent a non-empty remark.
			if (StringUtil.isEmpty(result.getData().getRefundRemark())){
				tvMsg.setVisibility(View.GONE);
			}else{
				tvMsg.setVisibility(View.VISIBLE);
				tvMsg.setText(result.getData().getRefundRemark());
			}
			

			tvStatus.setText("审核不通过");
		}else if(result.getData().getStatus() == 2){
			rlBottom.setVisibility(View.GONE);
			llReturn.setVisibility(View.GONE);
			tvMsg.setVisibility(View.GONE);

			tvStatus.setText("已取消");
		}else if(result.getData().getStatus() == 3){
			rlBottom.setVisibility(View.GONE);
			llReturn.setVisibility(View.VISIBLE);
			tvMsg.setVisibility(View.GONE);

			// The amount is joined to the currency sign as is, for example 12.5 becomes "¥12.5",
			// with no number formatting.
			tvPrice.setText("¥" + result.getData().getRefundMoney() + "");
            // Pay types 1, 2 and 3 each name where the money went, and any other value gets the
            // generic "returned" label.
            if (result.getData().getPayType() == 1) {
                tv_return_road.setText("已退回支付宝");
            } else if (result.getData().getPayType() == 2) {
                tv_return_road.setText("已退回微信");
            } else if (result.getData().getPayType() == 3) {
                tv_return_road.setText("已退回平台币");
            } else {
                tv_return_road.setText("已退回");
            }
			tvStatus.setText("已退款");
		}

		tvNo.setText(result.getData().getArbitrateno());
		// The creation time goes through TimeUtils.second5String, and that method decides the
		// output format.
		tvTime.setText(TimeUtils.second5String(result.getData().getCreateTime()));
		Glide.with(this).load(result.getData().getGoodsData().getClassifygameIcon()).into(ivImg);
		String realName = result.getData().getGoodsData().getRealGamename();
		String suffixName = result.getData().getGoodsData().getSuffixGamename();
		tvName.setGameName(realName, suffixName);
		tvTitle.setText(result.getData().getGoodsData().getGoodsName());
		// Device codes 1, 2 and 3 get their own platform labels, and every other code shows the
		// "universal" label.
		if (result.getData().getGoodsData().getGoodsDevice() == 1){
			tvOs.setText("安卓");
		}else if (result.getData().getGoodsData().getGoodsDevice() == 2){
			tvOs.setText("苹果");
		}else if(result.getData().getGoodsData().getGoodsDevice() == 3){
			tvOs.setText("H5");
		}else{
			tvOs.setText("通用");
		}
		// Joins the server names with "、", then drops the trailing separator. For ["A","B"] the
		// loop builds "A、B、" and the substring gives "A、B". An empty list leaves "" and clears the
		// text.
		String servierName = "";
		for (int i =0; i < result.getData().getGoodsData().getServerNameList().size(); i++){
			servierName = servierName + result.getData().getGoodsData().getServerNameList().get(i) + "、";
		}
		if (StringUtil.isEmpty(servierName)){
			tvServer.setText("");
		}else{
			tvServer.setText(servierName.substring(0, servierName.length() -1));
		}
		tvReason.setText(result.getData().getAppuserReason());
		// A null or empty image list hides the image section, so no adapter is attached in that
		// case.
		if (result.getData().getAppuserImage() != null && result.getData().getAppuserImage().size() > 0){
			llImg.setVisibility(View.VISIBLE);
			imageAdapter = new ScreenAdapter(this, R.layout.rcv_arbitration_detail_item, result.getData().getAppuserImage(), activityUtil);
			rvImg.setAdapter(imageAdapter);
			// Taps on an image hand the listener action code 1 and the whole result.
			imageAdapter.setOnItemClickListener(new MultiActionClickListener(ArbitrationDetailActivityActivity.this, 1, result));
		}else{
			llImg.setVisibility(View.GONE);
		}
	}
}
