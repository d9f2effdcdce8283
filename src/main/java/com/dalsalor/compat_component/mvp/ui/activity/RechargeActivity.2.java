package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.utils.BuffFlavorChecks;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.DensityUtils;
import com.dalsalor.compat_component.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.GetBindStatusResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeMsgResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResultNew;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import app.contract.RechargeView2;
import app.popup.ChildAccountPopup;
import app.popup.GiveUpPayPopup;
import app.popup.NotRebateAccount2Popup;
import app.popup.NotRebateAccount3Popup;
import app.popup.NotRebateAccountPopup;
import app.popup.NotRebateAccountPopup2;
import app.popup.PayMethodPopup;
import app.popup.SelectPricePopup;
import app.popup.TencentChildAccountPopup;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeView2, ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback  {
	public static final int ATTENTION_PAGE_MARK;
	public GiveUpPayPopup discountPopup;
	public int platformId;
	public int pfgameId;
	public String extraInfo;
	public SelectCouponResult.DataSuitListBean selectedCoupon;
	public RechargeMsgResult rechargeMsg;
	public CheckGetAccountResult accountResult;
	public SelectPricePopup amountProvider;
	public NotRebateAccountPopup accountDialog;
	public NotRebateAccount2Popup accountSelectDialog;
	public NotRebateAccount3Popup accountConfirmDialog;
	public NotRebateAccountPopup2 accountHelpDialog;
	@BindView(R2.id.btn_pay)
	Button btn_pay;
	@BindView(R2.id.et_area)
	EditText etArea;
	@BindView(R2.id.et_password)
	EditText etPassword;
	@BindView(R2.id.et_role_name)
	EditText etRoleName;
	@BindView(R2.id.et_username)
	EditText etUsername;
	@BindView(R2.id.ll_record)
	LinearLayout llRecord;
	@BindView(R2.id.ll_info)
	LinearLayout ll_info;
	@BindView(R2.id.ll_pay_over)
	LinearLayout ll_pay_over;
	@BindView(R2.id.ll_price)
	LinearLayout ll_price;
	public OrderPayResult orderPayResult;
	public PayMethodPopup msgHelper;
	public CreateOrderResult createOrderResult;
	public int rebateIndex;
	public RechargeInfoEntity rechargeInfo;
	public RequestOptions glideOptions;
	@BindView(R2.id.rl_bind_acc)
	RelativeLayout rl_bind_acc;
	public RechargeInitResult initResult;
	@BindView(R2.id.tv_price)
	TextView tvPrice;
	@BindView(R2.id.tv_save_way)
	TextView tv_save_way;
	@BindView(R2.id.tv_select_price)
	TextView tv_select_price;
	@BindView(R2.id.tv_vip_score)
	TextView tv_vip_score;
	@Autowired
	public int channel = 0;
	public final ArrayList<RechargeRecordResultNew.DataList> recordList = new ArrayList<>();
	public float discountRate = 0.0F;
	public boolean canChangeGame = false;
	public int amountType = 0;
	public int bizType = 0;
	public final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Both popups are dismissed, then the user leaves for the record page and this page is
			// finished.
			if (view.getId() == R.id.tv_cancel) {//放弃支付
				discountPopup.dismiss();
				msgHelper.dismiss();
				AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
				JSONObject pageJSONObject = new JSONObject();
				try {
					pageJSONObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
					pageJSONObject.put("Buff_game_id", rechargeInfo.getPfgameId());
					pageJSONObject.put("Buff_game_name", rechargeInfo.getGamename());
					TrackingHelper.addCommonProperties(RechargeActivity.this, pageJSONObject);
					instance.track("recharge_give_up_confirm_click", pageJSONObject);
					LogUtils.d("GrowIO", "充值页-放弃支付弹窗-确认离开按钮-点击数");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				startActivity(new Intent(RechargeActivity.this, RechargeRecordActivity.class));
				finish();
			} else if (view.getId() == R.id.btn_pay) {//支付
				rebateIndex = msgHelper.selectedType;
				// Only this branch hands the order id and money, as a string, to startPay. Other
				// types go through orderPay with a loading indicator.
				if (rebateIndex == 11) {
					if (mPresenter != null) {
						mPresenter.startPay(createOrderResult.getData().getOrderId(), "" + createOrderResult.getData().getMoney());
					}
					msgHelper.dismiss();
				} else if (rebateIndex == 6) {//面值币余额支付
					// A paypwd of 0 sends the user to set a security password first. Otherwise the
					// balance must cover the order money before the password input is shown.
					if (AppParamsUtils.getUserData().getPaypwd() == 0) {
						showSecurityPasswordPopup(1);
					} else {
						if (createOrderResult.getData().getAppUserBalance() >= createOrderResult.getData().getMoney())
							showPayPsdInput(1);
						else showBalanceNotEnoughPopup();
					}
					msgHelper.dismiss();
				} else {
					mPresenter.orderPay(createOrderResult.getData().getOrderId(), msgHelper.selectedType, "", 0, extraInfo, "");
					UpingLoader.showLoading(RechargeActivity.this);
					msgHelper.dismiss();
				}
			} else if (view.getId() == R.id.btn_get_account) {//哪里找到开启权限按钮(右上角)
				mPresenter.checkGetAccount(rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());
			} else if (view.getId() == R.id.btn_get_account1) {//哪里找到开启权限按钮（账号权限不足）
				mPresenter.checkGetAccount(rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());

			} else if (view.getId() == R.id.btn_close) {//关闭按钮  哪里找到弹框
				// Every close button clears the username and gives it focus again, so the user
				// retypes the account.
				accountDialog.dismiss();
				etUsername.setFocusable(true);
				etUsername.setFocusableInTouchMode(true);
				etUsername.requestFocus();
				etUsername.setText("");
			} else if (view.getId() == R.id.btn_close2) {//账号无权限dialog
				accountSelectDialog.dismiss();
				etUsername.setFocusable(true);
				etUsername.setFocusableInTouchMode(true);
				etUsername.requestFocus();
				etUsername.setText("");
			} else if (view.getId() == R.id.btn_close3) {//有权限账号预览dialog
				accountConfirmDialog.dismiss();
				etUsername.setFocusable(true);
				etUsername.setFocusableInTouchMode(true);
				etUsername.requestFocus();
				etUsername.setText("");
			} else if (view.getId() == R.id.btn_close4) {//找回账号dialog
				accountHelpDialog.dismiss();
				etUsername.setFocusable(true);
				etUsername.setFocusableInTouchMode(true);
				etUsername.requestFocus();
				etUsername.setText("");
			} else if (view.getId() == R.id.btn_use) {//有权限账号预览dialog,去使用按钮
				// Unlike the close buttons, this fills both account and password from the last
				// checkGetAccount result and keeps them.
				etUsername.setText(accountResult.getData().getAccount());
				etPassword.setText(accountResult.getData().getPassword() + "");
				accountConfirmDialog.dismiss();
				etUsername.setFocusable(true);
				etUsername.setFocusableInTouchMode(true);
				etUsername.requestFocus();
			} else if (view.getId() == R.id.btn_confirm) {//选项支价格确定
				// A selectedIndex of -1 means no amount has been picked yet.
				if (amountProvider.selectedIndex == -1) {
					ToastUtils.show(0, "请选择金额", RechargeActivity.this);
				} else {
					tv_select_price.setText(amountProvider.getSelectedPrice() + "");
					amountProvider.dismiss();

					if (discountRate != 0) {
						// The rate goes through its string form so the BigDecimal holds the
						// decimal digits rather than the float's binary expansion.
						BigDecimal rate = new BigDecimal(discountRate + "");

						if(selectedCoupon != null) {
							float subCoinValue = selectedCoupon.getReduceAmout();
							// The coupon is subtracted before the rate is applied. Price 100,
							// coupon 10 and rate 0.9 give 90 × 0.9 = 81.
							BigDecimal bigRate = new BigDecimal(amountProvider.getSelectedPrice() - subCoinValue);
							float f = 0;
							if (amountType == 1) {
								// Type 1 rounds up to the cent. Example: 7 × 0.333 = 2.331, times
								// 100 is 233.1, ceil gives 234, so 2.34 is shown.
								f = (float) (Math.ceil(bigRate.multiply(rate).multiply(new BigDecimal("100")).floatValue()) / 100.0);
							} else if (amountType == 2) {
								// Type 2 rounds up to a whole unit, so 2.331 becomes 3. Any other
								// amountType leaves f at 0 and shows "0.00".
								f = (float) Math.ceil(bigRate.multiply(rate).floatValue());
							}
							tvPrice.setText(String.format("%.2f", f));
							// With a coupon, the saving line shows only the coupon amount, not the
							// discount part.
							tv_save_way.setText("优惠券 - ¥" + subCoinValue);
						}else{
							BigDecimal bigRate = new BigDecimal(amountProvider.getSelectedPrice());
							float f = 0;
							if (amountType == 1) {
								f = (float) (Math.ceil(bigRate.multiply(rate).multiply(new BigDecimal("100")).floatValue()) / 100.0);
							} else if (amountType == 2) {
								f = (float) Math.ceil(bigRate.multiply(rate).floatValue());
							}
							tvPrice.setText(String.format("%.2f", f));

							// The saving is the chosen price minus the rounded payable amount, so
							// rounding up lowers the shown saving.
							tv_save_way.setText("折扣 - ¥" + String.format("%.2f", amountProvider.getSelectedPrice() - f));
						}
						btn_pay.setEnabled(true);
						ll_price.setVisibility(View.VISIBLE);
					} else {
						tvPrice.setText("");
						tv_save_way.setText("");
						ll_price.setVisibility(View.GONE);
					}
					// tvPrice is empty only when discountRate is 0, so this clamp only applies to
					// a discounted price. A coupon larger than the price makes it negative, and
					// the display is forced to 0.
					if(!StringUtil.isEmpty(tvPrice.getText().toString())){
						if(Float.parseFloat(tvPrice.getText().toString())<0){
							tvPrice.setText("0");
							tv_save_way.setText("折扣 - ¥0");
						}
					}
				}
			} else if (view.getId() == R.id.pop_cancel) {
				showDiscountPopup();
			}
		}
	};
	public int currentState = 0;
	public final ForegroundColorSpan grayTextSpan = new ForegroundColorSpan(-7697777);
	public final ForegroundColorSpan highlightTextSpan = new ForegroundColorSpan(-408001);
	public boolean isBindingChecked;

	static {
		ATTENTION_PAGE_MARK = 0;
	}

	public RechargeActivity() {
		new ForegroundColorSpan(-15459296);
		new ForegroundColorSpan(-41188);
		isBindingChecked = false;
	}

	/**
	 * The top margin is the info block's top plus 90dp. With top 200px at density 2, that is 200 +
	 * 80 + 100 = 380px. getTop is only meaningful after layout.
	 */
	public static void adjustRecordLayout(RechargeActivity activity) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.llRecord.getLayoutParams();
		int top = activity.ll_info.getTop();
		int infoBottom = DensityUtils.dp2px(activity, 40) + top;
		layoutParams.topMargin = DensityUtils.dp2px(activity, 50) + infoBottom;
		activity.llRecord.setLayoutParams(layoutParams);
	}

	/**
	 * Exactly one record is left marked current. position must be a valid index into recordList,
	 * and the cursor is placed at the end of the filled account.
	 */
	public static void onRecordItemClick(RechargeActivity activity, BaseQuickAdapter adapter, int position) {
		ArrayList<RechargeRecordResultNew.DataList> records = activity.recordList;
		for (RechargeRecordResultNew.DataList record : records) {
			record.setCurrent(false);
		}
		records.get(position).setCurrent(true);
		adapter.notifyDataSetChanged();
		activity.setRecordListVisible(false);
		activity.etUsername.setText(records.get(position).getAccount());
		activity.etRoleName.setText(records.get(position).getInputRolename());
		activity.etArea.setText(records.get(position).getInputServer());
		activity.etUsername.setSelection(records.get(position).getAccount().length());
		// The click is tracked only once initResult has loaded, since it supplies the classified
		// id.
		if (activity.initResult != null) {
			String classifiedId = "" + activity.initResult.getData().getClassifygameId();
			AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
			JSONObject pageJSONObject = new JSONObject();
			try {
				TrackingHelper.addCommonProperties(activity, pageJSONObject);
				pageJSONObject.put("Buff_classified_id", classifiedId);
				instance.track("recharge_choiceuser_clicks", pageJSONObject);
				LogUtils.d("GrowIO", "充值页-选择账号点击数");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Restricted flavors hide the view; all others show it.
	 */
	public static int getFlavorVisibility() {
		return BuffFlavorChecks.isRestricted() ? View.GONE : View.VISIBLE;
	}

	/**
	 * This scans every installed package for the WeChat package name. A null list counts as not
	 * installed.
	 */
	public static boolean isWeChatInstalled(Context context) {
		List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
		if (installedPackages != null) {
			for (int i = 0; i < installedPackages.size(); i++) {
				if (installedPackages.get(i).packageName.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Runs on the main thread. After the pay password change finishes, the order is created again
	 * for the same game, platform, channel and bizType.
	 */
	@Subscriber(tag = "change_pay_psw_finish", mode = ThreadMode.MAIN)
	private void changeFinished(String msg) {
		if (mPresenter != null) {
			mPresenter.createOrder(extraInfo, pfgameId, platformId, 18, channel, bizType, 0, 0);
		}
	}

	@Override
	public void showRechargeMsg(RechargeMsgResult rechargeMsg) {
		this.rechargeMsg = rechargeMsg;
	}

	@Override
	public void showBindStatus(GetBindStatusResult bindStatusResult) {
		// The bind row and score appear only for code 0 with status 1, and the bind row only in
		// Buff-like flavors. Every other result hides it. ll_pay_over is never hidden here.
		if (bindStatusResult.getCode() == 0) {
			if (bindStatusResult.getData().getStatus() == 1) {
				ll_pay_over.setVisibility(View.VISIBLE);
				rl_bind_acc.setVisibility(BuffFlavorChecks.isBuffLike() ? View.VISIBLE : View.GONE);
				tv_vip_score.setText(
						"获得" + bindStatusResult.getData().getRechargeScore() + "点");
			} else {
				rl_bind_acc.setVisibility(View.GONE);
			}
		} else {
			rl_bind_acc.setVisibility(View.GONE);
		}
	}
}
