/*
 * Hosts six rebate-record list fragments in a ViewPager paired with a scrollable TabLayout, and
 * starts on the page given by the "select" intent extra. Each tab gets a custom view; the selected
 * tab's title is drawn bold and dark, and selecting a tab reports an event to GrowingIO. Two tab
 * views carry count badges that EventBus subscribers update. The activity also shows a delayed
 * notification-permission popup, and it answers presenter callbacks for an expired login, recharge
 * requests and launching other screens. Tab widths are adjusted after layout through reflection on
 * the tab views.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ActivityComponent7;
import com.dalsalor.buff.di.module.ActivityModule11;
import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.app.utils.DensityUtils;
import com.dalsalor.buff.app.utils.PermissionUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.RebateListContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.presenter.RebateListPresenter;
import com.dalsalor.buff.mvp.ui.adapter.RebateFragmentAdapter;
import com.dalsalor.buff.mvp.ui.adapter.RebateListAdapter;
import com.dalsalor.buff.mvp.ui.fragment.RebateAllListFragment;
import com.dalsalor.buff.mvp.ui.fragment.RebateAppendListFragmentFragment;
import com.dalsalor.buff.mvp.ui.fragment.RebateHasGiveListFragment;
import com.dalsalor.buff.mvp.ui.fragment.RebateReviewListFragment;
import com.dalsalor.buff.mvp.ui.fragment.RebateWaitGiveListFragment;
import com.dalsalor.buff.mvp.ui.fragment.RebateWaitSelectPrizeFragment;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Also implements the list adapter's item listener; its callbacks store recharge data or navigate
 * based on results passed back.
 */
public class RebateListActivity extends BuffBaseActivity<RebateListPresenter> implements
		SwipeRefreshLayout.OnRefreshListener, RebateListContract.RebateListView,
		RebateListAdapter.RebateItemListener {

	@BindView(R.id.tl_title_rebate) TitleLayout mTitleLayout;//顶部TitleLayout
	@BindView(R.id.tabLayout) TabLayout tabLayout;
	@BindView(R.id.vp) ViewPager vp;

	/**
	 * fragments and titles are parallel lists filled in initFragments; index i of each describes
	 * page i.
	 */
	RebateFragmentAdapter pagerAdapter;
	List<Fragment> fragments;
	List<String> titles;


	RebateAllListFragment allListFragment;
	RebateWaitSelectPrizeFragment waitSelectPrizeFragment;
	RebateReviewListFragment reviewListFragment;
	RebateHasGiveListFragment hasGiveListFragment;
	RebateAppendListFragmentFragment appendListFragment;
	RebateWaitGiveListFragment waitGiveListFragment;

	/**
	 * Count badges inside the custom views of tabs 1 and 2; they are assigned in b, so the
	 * subscribers below depend on b having run.
	 */
	TextView gameRedDot;
	TextView buffRedDot;

	/**
	 * Message what 1 is the delayed request to show the permission popup; other codes are ignored.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case 1://延迟显示
					showPermissionTipPopup();
					break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Dropping pending messages keeps a popup from being shown after destroy, and an open
		// popup is dismissed while its window token is still valid.
		handler.removeCallbacksAndMessages(null);
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public int a(@Nullable Bundle savedInstanceState) {
		// Supplies the content layout; the @BindView fields come from this layout.
		return R.layout.activity_rebate_list;
	}

	@Override
	public void b(@Nullable Bundle savedInstanceState) {
		ScreenTools.setCustomDensity(this, getApplication());
		Eyes.setStatusBarLightMode(this, -1);
		// Page index to open; with no extra, the first page is shown.
		int select = getIntent().getIntExtra("select",0);
		// Must run before the adapter is built and before any titles.get call below, because it
		// creates the fragments and titles lists.
		initFragments();

		mTitleLayout.setTitleText("申请记录");
		mTitleLayout.hideLine();
		mTitleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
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

		pagerAdapter = new RebateFragmentAdapter(getSupportFragmentManager(), fragments, titles);
		vp.setAdapter(pagerAdapter);
		// A limit of 5 with six pages (indices 0 to 5) keeps every page within range of any
		// current page, so no fragment's view is destroyed while switching tabs.
		vp.setOffscreenPageLimit(5);
		tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
		tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
		tabLayout.addTab(tabLayout.newTab().setText(titles.get(2)));
		tabLayout.addTab(tabLayout.newTab().setText(titles.get(3)));
		tabLayout.addTab(tabLayout.newTab().setText(titles.get(4)));
		// Tabs are read back with getTabAt only after this call, which ties the TabLayout to the
		// pager and its adapter.
		tabLayout.setupWithViewPager(vp);
		vp.setCurrentItem(select);
		TabLayout.Tab tab1 = tabLayout.getTabAt(0);
		// Every tab shares the tab_rebate_red layout; only tabs 1 and 2 keep a reference to its
		// tv_tab_point badge.
		View inflate1 = LayoutInflater.from(this).inflate(R.layout.tab_rebate_red, null);
		TextView tv_tab_title1 = inflate1.findViewById(R.id.tv_tab_title);
		//设置title，为了选中的tab加粗
		tv_tab_title1.setText(titles.get(0));
		tv_tab_title1.setTextColor(0xFF141C20);
		// Tab 0 is styled as selected here because the listener registered below reacts only to
		// later selection changes.
		tv_tab_title1.getPaint().setFakeBoldText(true);
		tab1.setCustomView(inflate1);

		TabLayout.Tab tab2 = tabLayout.getTabAt(1);
		View view1 = LayoutInflater.from(this).inflate(R.layout.tab_rebate_red, null);
		TextView tv_tab_title2 = view1.findViewById(R.id.tv_tab_title);
		buffRedDot = view1.findViewById(R.id.tv_tab_point);
		tv_tab_title2.setText(titles.get(1));
		tab2.setCustomView(view1);

		TabLayout.Tab tab3 = tabLayout.getTabAt(2);
		View view2 = LayoutInflater.from(this).inflate(R.layout.tab_rebate_red, null);
		TextView tv_tab_title3 = view2.findViewById(R.id.tv_tab_title);
		gameRedDot = view2.findViewById(R.id.tv_tab_point);
		tv_tab_title3.setText(titles.get(2));
		tab3.setCustomView(view2);

		TabLayout.Tab tab4 = tabLayout.getTabAt(3);
		View view3 = LayoutInflater.from(this).inflate(R.layout.tab_rebate_red, null);
		TextView tv_tab_title4 = view3.findViewById(R.id.tv_tab_title);
		tv_tab_title4.setText(titles.get(3));
		tab4.setCustomView(view3);

		TabLayout.Tab tab5 = tabLayout.getTabAt(4);
		View view4 = LayoutInflater.from(this).inflate(R.layout.tab_rebate_red, null);
		TextView tv_tab_title5 = view4.findViewById(R.id.tv_tab_title);
		tv_tab_title5.setText(titles.get(4));
		tab5.setCustomView(view4);

		TabLayout.Tab tab6 = tabLayout.getTabAt(5);
		View view5 = LayoutInflater.from(this).inflate(R.layout.tab_rebate_red, null);
		TextView tv_tab_title6 = view5.findViewById(R.id.tv_tab_title);
		tv_tab_title6.setText(titles.get(5));
		tab6.setCustomView(view5);

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				//设置字体
				if (tab.getCustomView() == null) {
					return;
				}
				TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
				if (tv_tab_title != null) {
					tv_tab_title.getPaint().setFakeBoldText(true);
					tv_tab_title.setTextColor(0xFF141C20);
				}
				//GrowingIO	申请记录列表页-TAB栏-点击数
				GrowingIO growingIO = GrowingIO.getInstance();
				JSONObject json = new JSONObject();
				try {
					// Common params are added first, then the tab text under Buff_TAB_name; a
					// JSONException skips the track call and is only printed.
					TrackingUtils.putCommonParams(RebateListActivity.this,json);
					json.put("Buff_TAB_name", tab.getText().toString());
					growingIO.track("apply_record_list_page_TAB_bar_clicks", json);
					LogUtils.d("GrowIO","申请记录列表页-TAB栏-点击数");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				//还原字体
				if (tab.getCustomView() == null) {
					return;
				}
				// Undoes the styling from onTabSelected, restoring normal weight and the lighter
				// text color.
				TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tv_tab_title);
				if (tv_tab_title != null) {
					tv_tab_title.getPaint().setFakeBoldText(false);
					tv_tab_title.setTextColor(0xFF8A8A8F);
				}
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		adjustTabWidths(tabLayout);
		// The flag is set before scheduling, so while it stays true later runs of this screen do
		// not show the prompt again; the popup appears one second after setup.
		if (!PermissionUtils.isNotificationEnabled(this) && !BuffApplication.isDebug){
			BuffApplication.isDebug = true;
			handler.sendEmptyMessageDelayed(1,1000);
		}
	}

	private void initFragments(){
		// Each fragment receives this activity at creation, so fragment actions can reach it.
		allListFragment = RebateAllListFragment.newInstance(this);
		waitSelectPrizeFragment = RebateWaitSelectPrizeFragment.newInstance(this);
		reviewListFragment = RebateReviewListFragment.newInstance(this);
		hasGiveListFragment = RebateHasGiveListFragment.newInstance(this);
		appendListFragment = RebateAppendListFragmentFragment.newInstance(this);
		waitGiveListFragment = RebateWaitGiveListFragment.newInstance(this);

		fragments = new ArrayList<>();
		fragments.add(allListFragment);
		fragments.add(waitSelectPrizeFragment);
		fragments.add(reviewListFragment);
		fragments.add(hasGiveListFragment);
		fragments.add(appendListFragment);
		fragments.add(waitGiveListFragment);

		titles = new ArrayList<>();
		// Title order must match the fragment order above, since the adapter takes both lists and
		// adjustTabWidths picks widths by tab index.
		titles.add("全部");
		titles.add("待平台审核");
		titles.add("待游戏商审核");
		titles.add("已发放");
		titles.add("追加发放");
		titles.add("信息错误");

	}

	@Override
	public void b_(@NonNull String message) {
		//向用户展示数据加载信息
		Preconditions.checkNotNull(message);
		// checkNotNull throws on a null message before it reaches the snackbar.
		ArmsUtils.snackbarText(message);
	}

	/**
	 * Shared navigation helper; used by onLoginInvalid and onResultThenLaunch once their
	 * conditions pass.
	 */
	public void a(@NonNull Intent intent) {
		//跳转到下一个页面
		Preconditions.checkNotNull(intent);
		ArmsUtils.startActivity(intent);
	}

	@Override
	public void a(@NonNull AppComponent appComponent) {
		// Builds the Dagger component for this activity and injects the presenter and other
		// dependencies into it.
		ActivityComponent7
				.builder()
				.appComponent(appComponent)
				.activityModule11(new ActivityModule11(this))
				.build()
				.inject(this);
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoginInvalid() {
		// Other subscribers are told via the "login_out" tag before local login data is cleared
		// and MainActivity is opened.
		EventBus.getDefault().post("login_out","login_out");//通知登录过期
		AppParamsUtils.loginOut(this);
		ToastUtils.show(this,"您的登录信息已失效，请重新登录!");
		a(new Intent(this, MainActivity.class));

	}

	/**
	 * Recharge details are held between onRechargeInfo and onRechargeResult, which reads them when
	 * building the RechargeActivity intent.
	 */
	RechargeInfoEntity rechargeInfo;
	String account;
	String rechargeTip;
	@Override
	public void onRechargeInfo(RechargeInfoEntity rechargeInfoEntity, String userName, String s, int type) {
		// The fields are set right after this request call; onRechargeResult relies on them
		// holding the values of the latest request.
		aK.requestRecharge(type);
		this.rechargeTip = s;
		this.rechargeInfo = rechargeInfoEntity;
		this.account = userName;
	}
	@Override
	public void onRechargeResult(BaseResult baseResult) {
		// Code 0 means success: RechargeActivity opens with sourceType 5 and the stored entity and
		// account; any other code only shows the server message.
		if (baseResult.getCode() == 0){
			Intent intent = new Intent(this,RechargeActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("recharge_info",rechargeInfo);
			bundle.putString("account",account);
			intent.putExtra("sourceType",5);
			intent.putExtras(bundle);
			startActivity(intent);
			// With no tip a generic reminder is shown; otherwise the tip text is inserted into the
			// reminder.
			if (StringUtil.isEmpty(rechargeTip)){
				ToastUtils.show(this,"充值后请在游戏内完成消费");
			}else {
				ToastUtils.show(this,"充值后请"+rechargeTip+"前在游戏内完成消费");
			}
		}else {
			ToastUtils.show(this,baseResult.getMessage());
		}
	}

	@Override
	public void onActivityIntent(Intent intent, String s) {
		aK.checkThenLaunch(s,intent);
	}

	@Override
	public void onResultThenLaunch(BaseResult baseResult, Intent intent) {
		// Same pattern as onRechargeResult: the intent passed through the check starts only when
		// the code is 0.
		if (baseResult.getCode() == 0){
			a(intent);
		}else {
			ToastUtils.show(this,baseResult.getMessage());
		}
	}

	/**
	 * Created on the first showPermissionTipPopup call and reused afterwards; popupView is
	 * likewise inflated once.
	 */
	PopupWindow popupWindow;
	View popupView;

	public void showPermissionTipPopup(){
		if (popupView == null) {
			popupView = LayoutInflater.from(this).inflate(R.layout.pop_message_permission_tip, null);
		}
		// Listeners are attached again on every call; each replaces the previous one on the same
		// reused view.
		TextView btnClose = popupView.findViewById(R.id.btn_close);
		ImageView ivClose = popupView.findViewById(R.id.iv_close);
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				popupWindow.dismiss();
			}
		});
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Opens the system notification settings, then dismisses, which also restores the
				// window alpha through the dismiss listener.
				PermissionUtils.openNotificationSettings(RebateListActivity.this);
				popupWindow.dismiss();
			}
		});
		// Dims the activity to half opacity while the popup is up; the dismiss listener sets alpha
		// back to 1.
		WindowAlphaUtils.setBackgroundAlpha(this,0.5f);
		if (popupWindow != null){
			popupWindow.showAtLocation(mTitleLayout, Gravity.CENTER, 0, 0);
			// Each show is paired with the VdsAgent call so the GrowingIO SDK records the popup
			// display.
			VdsAgent.showAtLocation(popupWindow, mTitleLayout, Gravity.CENTER, 0, 0);
		}else {
			// Width is 88% of the window width, e.g. 1080 px gives (int) 950.4 = 950 px; the final
			// true makes the popup focusable.
			popupWindow = new PopupWindow(popupView,
					(int) (0.88 * ScreenTools.getWindowsWidth(this)),
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setAnimationStyle(R.style.Animation);// 设置动画
			popupWindow.setTouchable(true); // 设置popupwindow可点击
			popupWindow.setOutsideTouchable(false); //点击窗口外面不消失
			// A non-null background drawable is set, even though its bitmap is null.
			popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
			if (mTitleLayout != null) {
				popupWindow.showAtLocation(mTitleLayout, Gravity.CENTER, 0, 0);
				VdsAgent.showAtLocation(popupWindow, mTitleLayout, Gravity.CENTER, 0, 0);
			}
		}
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowAlphaUtils.setBackgroundAlpha(RebateListActivity.this,1f);
			}
		});
	}

	/**
	 * 刷新红点
	 * @param num
	 */
	@Subscriber(mode = ThreadMode.MAIN, tag = "fresh_red_buff")
	private void freshRedBuff(int num){
		// Zero hides the badge; any other value shows it as text, e.g. 3 shows "3".
		if (num == 0){
			buffRedDot.setVisibility(View.GONE);
		}else {
			buffRedDot.setVisibility(View.VISIBLE);
			buffRedDot.setText(""+num);
		}
	}
	@Subscriber(mode = ThreadMode.MAIN, tag = "fresh_red")
	private void freshRedGame(int num){
		if (num == 0){
			gameRedDot.setVisibility(View.GONE);
		}else {
			gameRedDot.setVisibility(View.VISIBLE);
			gameRedDot.setText(""+num);
		}
	}

	public void adjustTabWidths(final TabLayout tabLayout) {
		// Posting defers the work until after the TabLayout has laid out, so the tab text views
		// usually report real widths.
		tabLayout.post(new Runnable() {
			@Override
			public void run() {
				try {
					// Child 0 of TabLayout is the strip holding one view per tab, in tab order.
					LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
					int margin = DensityUtils.dp2px(tabLayout.getContext(), 2);

					for (int i = 0; i < linearLayout.getChildCount(); i++) {
						View tabView = linearLayout.getChildAt(i);

						//设置缩进
						Field textViewField = tabView.getClass().getDeclaredField("mTextView");
						textViewField.setAccessible(true);

						TextView textView = (TextView) textViewField.get(tabView);

						tabView.setPadding(0, 0, 0, 0);

						//获取tab宽度
						int width = 0;
						width = textView.getWidth();
						if (width == 0) {
							// measure(0, 0) passes an UNSPECIFIED spec of size 0, which yields the
							// text's natural width when no layout width exists yet.
							textView.measure(0, 0);
							width = textView.getMeasuredWidth();
						}

						LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
						// Each tab width is its text width plus a multiple of margin, e.g. margin
						// 4 px and text 100 px give tab 0 a width of 100 + 4 * 7 = 128 px and tab
						// 2 a width of 160 px.
						if (i == 0) {
							params.width = width + margin * 7;
						}
						if (i == 1) {
							params.width = width + margin * 12;
						}
						if (i == 2) {
							params.width = width + margin * 15;
						}
						if (i == 3) {
							params.width = width + margin * 9;
						}
						if (i == 4) {
							params.width = width + margin * 9;
						}
						if (i == 5) {
							params.width = width + margin * 9;
						}
						// A margin on both sides puts two margins of space between neighbouring
						// tabs.
						params.leftMargin = margin;
						params.rightMargin = margin;
						tabView.setLayoutParams(params);

						tabView.invalidate();
					}
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
