/*
 * Runs a blind box activity's task and sign-in screen. It reads the activity id and the starting
 * tab from the intent or from saved state, builds a two-tab pager of task lists and a horizontal
 * day strip, and then asks the presenter for task details and the user's prop counts. Responses
 * come back through the view callbacks, which refill the day strip, the pager fragments and the
 * sign-in button, or show a toast when a request fails. Claims start from the sign-in button or
 * from bus events posted by the list fragments. A successful claim reloads everything and opens
 * the reward dialog. taskDetails holds the last loaded details and is read by the sign-in click
 * handler.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalsalor.common.click.ViewClickDispatcher;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.PerfectClickListener;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.common_component.dialog.DialogClickListener;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CenteredScrollHelper;
import com.dalsalor.compat_component.app.view.tablayout.TabLayout;
import com.dalsalor.compat_component.mvp.model.BlindBoxTaskDetailsModel;
import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxDayEntity;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxPayMoneyEntity;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskDetailsEntity;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskEntity;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskReceiveEntity;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxUserInfo;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.BlindBoxTaskDetailsPresenter;
import com.dalsalor.compat_component.mvp.presenter.BlindBoxTaskDetailsErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.BlindBoxTaskDetailsSuccessConsumer;
import com.dalsalor.compat_component.mvp.ui.dialog.BlindBoxPayMoneyDialog;
import com.dalsalor.compat_component.mvp.ui.dialog.BlindBoxTaskReceiveDialog;
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog;
import com.dalsalor.compat_component.mvp.ui.fragment.BlindBoxTaskListsFragment;
import app.ui.adapter.BlindBoxDayAdapter;
import app.ui.adapter.BlindBoxTaskPagerAdapter;
import app.util2.Analytics;
import app.contract.BlindBoxTaskModel;
import app.contract.BlindBoxView;
import com.jess.arms.di.component.AppComponent;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import tracking.TrackingHelper;
import com.dalsalor.common_component.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements BlindBoxView so the presenter can push each response back into this screen. onDestroy
 * unregisters it from the default EventBus, which delivers the two tagged subscriber methods
 * below.
 */
public class BlindBoxTaskDetailsActivity extends BuffBaseActivity<BlindBoxTaskDetailsPresenter> implements BlindBoxView {
    @BindView(5836)
    View clRoot;
    @BindView(7229)
    View placeholder;
    @BindView(5839)
    View clTaskContent;
    @BindView(6173)
    View ivBack;
    @BindView(6322)
    ImageView ivHigh;
    @BindView(6323)
    ImageView ivLower;
    @BindView(7846)
    TextView tvHigh;
    @BindView(7847)
    TextView tvLower;
    @BindView(7741)
    View tvPayDetails;
    @BindView(8092)
    ViewPager mViewpager;
    @BindView(7100)
    RecyclerView recyclerDay;
    @BindView(5772)
    TextView btnSubmit;
    @BindView(7265)
    TabLayout tabLayout;
    /**
     * actId is sent as "actId" in every request and survives recreation through
     * onSaveInstanceState. typePage picks the starting tab: 0 is the everyday tab, and 1 is the
     * limited-time tab.
     */
    public String actId = "";
    public int typePage = 0;
    public BlindBoxTaskPagerAdapter pagerAdapter = null;
    public BlindBoxDayAdapter dayAdapter = null;
    public LinearLayoutManager dayLayoutManager = null;
    /**
     * Both dialogs are created once in initViews and reused for every later result, so each result
     * only overwrites their texts and icons.
     */
    public BlindBoxTaskReceiveDialog receiveDialog;
    public BlindBoxPayMoneyDialog payDialog;
    /**
     * Stays null until the first successful details response, and the sign-in click does nothing
     * while it is null.
     */
    public BlindBoxTaskDetailsEntity taskDetails;
    /**
     * Once any load has succeeded, later failed loads only toast and leave the old content visible
     * instead of hiding it.
     */
    public boolean contentLoaded = false;
    public final HashSet dataSet = new HashSet<>();
    /**
     * Created lazily on the first condition-10 task event and reused for later events.
     */
    public View popupView;
    public PopupWindow popupWindow;
    public RequestOptions glideOptions;
    public CenteredScrollHelper dayListScrollHelper;

    /**
     * Position 0 gets the everyday images and any other position gets the limited-time images. An
     * unselected tab's icon is INVISIBLE, not GONE, so the tab keeps its size. Tabs without a
     * custom view are skipped, and the custom view must contain both iv_task_tab and iv_icon.
     */
    public static void updateTabView(TabLayout.Tab tabView, boolean selected) {
        if (tabView == null || tabView.getCustomView() == null) return;
        ImageView tabImageView = tabView.getCustomView().findViewById(R.id.iv_task_tab);
        View tabViewIcon = tabView.getCustomView().findViewById(R.id.iv_icon);
        int visible = selected ? View.VISIBLE : View.INVISIBLE;
        tabViewIcon.setVisibility(visible);
        if (tabView.getPosition() == 0) {
            tabImageView.setImageResource(selected ? R.drawable.png_every_day_task_on : R.drawable.png_every_day_task_off);
        } else {
            tabImageView.setImageResource(selected ? R.drawable.png_limit_time_task_on : R.drawable.png_limit_time_task_off);
        }
    }

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        // A fresh launch reads the intent extras, and a recreated screen reads the same keys from
        // the bundle written by onSaveInstanceState. A missing type falls back to 0, the everyday
        // tab. A missing id string makes actId null, replacing the "" default.
        if (null == savedInstanceState) {
            actId = getIntent().getStringExtra("key_actid");
            typePage = getIntent().getIntExtra("key_type_page", DEFAULT_VALUE);
        } else {
            actId = savedInstanceState.getString("key_actid");
            typePage = savedInstanceState.getInt("key_type_page", DEFAULT_VALUE);
        }
        return R.layout.activity_task_details;
    }

    @Override
    public final void initViews() {
        Eyes.translucentStatusBar(this, true);
        // Sizes the placeholder to the status bar height so content starts below the translucent
        // bar set on the line above.
        ViewGroup.LayoutParams statusLp = placeholder.getLayoutParams();
        statusLp.height = ScreenTools.getStatusHeight(this);
        placeholder.setLayoutParams(statusLp);
        glideOptions = new RequestOptions();
        glideOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        receiveDialog = new BlindBoxTaskReceiveDialog(this);
        payDialog = new BlindBoxPayMoneyDialog(this);
        ivBack.setOnClickListener(new DialogClickListener(6, this));
        tvPayDetails.setOnClickListener(new BlindBoxTaskDetailsPayClickListener(this));
        mViewpager.addOnPageChangeListener(new BlindBoxTaskDetailsPageChangeListener(this));
        tabLayout.addOnTabSelectedListener(new TaskTabSelectedListener(this));
        // Tabs are added in the same order as the pager pages, so tab position and page index line
        // up (0 everyday, 1 limited time).
        pagerAdapter    = new BlindBoxTaskPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(pagerAdapter);
        TabLayout.Tab tabEveryday = tabLayout.newTab();
        tabEveryday.setCustomView(R.layout.tab_task_item_layout);
        tabLayout.addTab(tabEveryday);
        TabLayout.Tab tabLimitTime = tabLayout.newTab();
        tabLimitTime.setCustomView(R.layout.tab_task_item_layout);
        tabLayout.addTab(tabLimitTime);
        // For example, typePage 1 marks the everyday tab unselected and the limited-time tab
        // selected, and setCurrentItem(1) opens the second page.
        boolean isDayTab = typePage == 0;
        updateTabView(tabEveryday, isDayTab);
        updateTabView(tabLimitTime, !isDayTab);
        mViewpager.setCurrentItem(typePage);

        dayAdapter = new BlindBoxDayAdapter();
        recyclerDay.setAdapter(dayAdapter);
        dayLayoutManager = new LinearLayoutManager(this);
        dayLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerDay.setLayoutManager(dayLayoutManager);
        dayListScrollHelper = new CenteredScrollHelper(recyclerDay, dayLayoutManager);
        // 3 dp converted to pixels for the day strip's item spacing.
        int itemSpacing = ScreenTools.dip2px(getBaseContext(), 3.0F);
        recyclerDay.addItemDecoration(new DayItemDecoration(itemSpacing));
        // The loading dialog is dismissed in showTaskDetails, on both success and failure.
        showLoading();
        loadTaskData(true);
        // The button starts in the enabled default state. Tapping it before details arrive does
        // nothing because taskDetails is still null.
        updateSignInButton(0);
    }

    // Requests the task details and, if asked, the user's prop info as well.
    public final void loadTaskData(boolean isRefreshUser) {
        // Sends two independent requests that run on the io scheduler and deliver on the main
        // thread. Each is wrapped in RetryWithDelay(2, 0) before its error consumer sees a
        // failure.
        BlindBoxTaskDetailsPresenter presenter = mPresenter;
        HashMap map = new HashMap<>();
        map.put("actId", actId);
        BlindBoxTaskModel model = presenter.mModel;
        // addGetParams is applied to each map before its request is built.
        BasePresenter.addGetParams(map);
        Observable observable = model.queryBlindBoxDetails(map);
        Scheduler ioScheduler = Schedulers.io();
        observable.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new BlindBoxTaskDetailsSuccessConsumer(presenter, 1), new BlindBoxTaskDetailsErrorConsumer(presenter, 1));
        // onRestart passes false, so only the details reload. Initial load and successful claims
        // pass true so the prop counts refresh as well.
        if(isRefreshUser) {
            BlindBoxTaskDetailsPresenter userPresenter = mPresenter;
            HashMap userMap = new HashMap<>();
            userMap.put("actId", actId);
            BlindBoxTaskModel userModel = userPresenter.mModel;
            BasePresenter.addGetParams(userMap);
            userModel.queryBlindBoxInfo(userMap).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new BlindBoxTaskDetailsSuccessConsumer(userPresenter, 0), new BlindBoxTaskDetailsErrorConsumer(userPresenter, 0));
        }
    }

    /**
     * Statuses 1, 2 and 3 disable the button, grey its text, use the off background and pick a
     * distinct label. Any other value, including 0, leaves it enabled with color_8c1111 and the on
     * background. The click listener is replaced on every call.
     */
    public final void updateSignInButton(int status) {
        boolean clickable = true;
        int colorId = getResources().getColor(R.color.color_8c1111);
        int backgroundId = R.drawable.btn_task_details_round_gradient_on;
        String txt;
        switch (status) {
            case 1:
                clickable = false;
                txt = getResources().getString(R.string.al_sig_in);
                colorId = getResources().getColor(R.color.color_938f98);
                backgroundId = R.drawable.btn_task_details_round_gradient_off;
                break;
            case 2:
                clickable = false;
                txt = getResources().getString(R.string.has_ended);
                colorId = getResources().getColor(R.color.color_938f98);
                backgroundId = R.drawable.btn_task_details_round_gradient_off;
                break;
            case 3:
                clickable = false;
                txt = getResources().getString(R.string.waiting_start);
                colorId = getResources().getColor(R.color.color_938f98);
                backgroundId = R.drawable.btn_task_details_round_gradient_off;
                break;
            default:
                txt = getResources().getString(R.string.now_sign_in);
                break;
        }
        btnSubmit.setEnabled(clickable);
        btnSubmit.setText(txt);
        btnSubmit.setTextColor(colorId);
        btnSubmit.setBackgroundResource(backgroundId);
        // The click first claims the task through the presenter, then logs an analytics event with
        // the common properties plus task_id. A tracking exception is only printed, and the claim
        // has already been sent by then.
        btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(taskDetails == null) return;
                mPresenter.receiveTask(String.valueOf(taskDetails.getTaskId()));
                Context baseContext = getBaseContext();
                String taskId = String.valueOf(taskDetails.getTaskId());
                JSONObject object = new JSONObject();
                try {
                    TrackingHelper.addCommonProperties(baseContext, object);
                    object.put("task_id", taskId);
                    Analytics.trackEvent("bilndbox_signin_button_click",
                            "\u76f2\u76d2-\u7acb\u5373\u7b7e\u5230-\u6309\u94ae\u70b9\u51fb\u6570", object);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public final void showEmptyView() {
        throw null;
    }

    @Override
    public final void showLoading() {
        GameLoadingDialog.showLoading(this, "Loading...");
    }

    @Override
    public final void showTaskDetails(BaseDataModel<BlindBoxTaskDetailsEntity> data) {
        GameLoadingDialog.dismissLoading();
        // A failure toasts the server message. It hides the content area only if nothing has
        // loaded yet.
        if(data.isFail()) {
            ToastUtils.showToast(Toast.LENGTH_SHORT, data.getMessage(), this);
            if(!contentLoaded) {
                clTaskContent.setVisibility(View.GONE);
            }
        } else {
            contentLoaded = true;
            clTaskContent.setVisibility(View.VISIBLE);
            this.taskDetails = data.getData();
            updateSignInButton(taskDetails.getSignInStatus());
            List<BlindBoxDayEntity> dayList = taskDetails.getDayList();
            List<BlindBoxTaskEntity> todayTaskList = taskDetails.getDayTaskList();
            List<BlindBoxTaskEntity> limitTimeTaskList = taskDetails.getLimitTimeTaskList();

            // The day list is replaced in place in the adapter's own items list and then redrawn.
            ArrayList dayItems = dayAdapter.items;
            dayItems.clear();
            dayItems.addAll(dayList);
            dayAdapter.notifyDataSetChanged();
            // Both pager lists and both fragments are updated. fragments[0] and fragments[1] match
            // the everyday and limited-time tabs.
            pagerAdapter.dayTaskList = todayTaskList;
            pagerAdapter.fragments[0].updateTaskList(todayTaskList);
            pagerAdapter.limitTimeTaskList = limitTimeTaskList;
            pagerAdapter.fragments[1].updateTaskList(limitTimeTaskList);
            // The count is read after the adapter refresh, so it normally equals dayList.size().
            // For example, with 7 days and today at index 3, a scroll to 3 is posted and the
            // method returns. With no day marked today, the strip scrolls to 6, the last item.
            int dayItemCount = dayLayoutManager.getItemCount();
            if(dayItemCount <= dayList.size()){
                for(int i = 0; i < dayList.size(); i++) {
                    BlindBoxDayEntity tmp = dayList.get(i);
                    if(tmp.getIsToday() == 1) {
                        // Posted so the scroll runs after the strip lays out the new items. The
                        // return stops at the first day flagged as today.
                        recyclerDay.post(new RecyclerScrollRunnable(this, i));
                        return;
                    }
                }
                recyclerDay.scrollToPosition(dayItemCount - 1);
            }
        }
    }

    @Override
    public final void showUserInfo(BaseDataModel<BlindBoxUserInfo> data) {
        // A success with null data changes nothing. Otherwise both prop icons load through Glide
        // and both counts are shown as text.
        if(data.isFail()) {
            ToastUtils.showToast(Toast.LENGTH_SHORT, data.getMessage(), this);
        } else {
            BlindBoxUserInfo info = data.getData();
            if (info != null) {
                Glide.with(this).load(info.getLowerPropIcon()).into(ivLower);
                tvLower.setText(String.valueOf(info.getLowerPropNum()));
                tvHigh.setText(String.valueOf(info.getHighPropNum()));
                Glide.with(this).load(info.getHighPropIcon()).into(ivHigh);
            }
        }
    }

    @Override
    public final void showTaskReceiveResult(BaseDataModel<BlindBoxTaskReceiveEntity> data) {
        // Drops responses that arrive after the screen is finishing or destroyed, before any
        // dialog is shown.
        if(isFinishing() || isDestroyed()) return;
        if(data.isFail()) {
            ToastUtils.showToast(Toast.LENGTH_SHORT, data.getMessage(), this);
        } else {
            // Reloads details and prop counts so the screen reflects the claim, then fills the
            // reward dialog.
            loadTaskData(true);
            BlindBoxTaskReceiveDialog dialog = receiveDialog;
            BlindBoxTaskReceiveEntity entity = data.getData();
            if (entity != null) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                Glide.with(dialog.getContext()).load(entity.getPropIcon()).into(dialog.iconIv);
                int num = entity.getNum();
                // The shown count adds the VIP extra to the base amount, for example 2 + 1 = 3.
                // Award type 0 uses one label format, and every other type uses the other.
                int count = entity.getVipNum() + num;
                if (entity.getAwardType() == 0) {
                    dialog.numTv.setText(String.format("%s\u5f20\u514d\u62bd\u5361", Integer.valueOf(count)));
                } else {
                    dialog.numTv.setText(String.format("%s\u4e2a\u62bd\u5956\u9053\u5177", Integer.valueOf(count)));
                }
            }
        }
    }

    @Override
    public final void showPayResult(BaseDataModel<BlindBoxPayMoneyEntity> data) {
        // The same lifecycle guard as for claims. On success, the pay dialog shows the day and
        // total amounts, formatted into its two labels.
        if(isFinishing() || isDestroyed()) return;
        if(data.isFail()) {
            ToastUtils.showToast(Toast.LENGTH_SHORT, data.getMessage(), this);
        } else {
            BlindBoxPayMoneyDialog dialog = payDialog;
            BlindBoxPayMoneyEntity entity = data.getData();
            if (entity != null) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                dialog.dayTv.setText(String.format("\u5f53\u65e5\u5b9e\u4ed8\uff1a%s\u5143", entity.getDayRealMoney()));
                dialog.totalTv.setText(String.format("\u7d2f\u8ba1\u5b9e\u4ed8\uff1a%s\u5143", entity.getTotalRealMoney()));
            }
        }
    }

    /**
     * Tasks with condition 10 and a non-zero status open a popup instead of being claimed
     * directly. Every other task is claimed at once through the presenter.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "blind_box_task_receive")
    public void fragmentTaskReceive(BlindBoxTaskEntity item) {
        if(item == null || isFinishing() || isDestroyed()) return;
        if(item.getCondition() == 10 && item.getStatus() != 0) {
            if (popupView == null) {
                popupView = LayoutInflater.from(this).inflate(R.layout.pop_main_news, null);
            }
            if (popupWindow == null) {
                // The popup is focusable and four fifths of the window width, for example 1080 px
                // gives 864 px.
                popupWindow = new PopupWindow(popupView, (ScreenTools.getWindowsWidth(this)) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            }
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            RoundImageView popupImage = popupView.findViewById(R.id.iv_img);
            // An empty icon string shows the default drawable. The icon is reloaded on every event
            // because the popup view is reused.
            if(!StringUtil.isEmpty(item.getVipAuthIcon())) {
                Glide.with(this).load(item.getVipAuthIcon()).apply(glideOptions).into(popupImage);
            } else {
                popupImage.setImageResource(R.drawable.classify_list_default);
            }
            ImageView closeImg = popupView.findViewById(R.id.iv_coupon_opened_cancle);
            // Tapping the image hands this task item to BlindBoxTaskDetailsClickListener, and the
            // close image goes through ViewClickDispatcher.
            popupImage.setOnClickListener(new BlindBoxTaskDetailsClickListener(this, 0, item));
            closeImg.setOnClickListener(new ViewClickDispatcher(7, this));
            // The window is dimmed to half alpha while the popup shows, and a dismiss listener is
            // set before showing it.
            AppUtils.setWindowAlpha(this, 0.5f);
            popupWindow.setOnDismissListener(new BlindBoxPopupDismissListener(this));
            popupWindow.showAtLocation(clRoot, Gravity.CENTER, 0, 0);
        } else {
            mPresenter.receiveTask(String.valueOf(item.getTaskId()));
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "recharge_task_list_ui")
    public void getAccount(int id) {
        // Only an event whose id equals the current page index resizes the pager. For example, an
        // event with id 0 is ignored while page 1 is shown.
        int checkedId = mViewpager.getCurrentItem();
        if (id != checkedId) {
            return;
        }
        // getItem must return a BlindBoxTaskListsFragment for this cast to work. An offset of 0
        // leaves the pager height unchanged.
        int height = ((BlindBoxTaskListsFragment) pagerAdapter.getItem(checkedId)).scrollOffset;
        if (height == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mViewpager.getLayoutParams();
        layoutParams.height = height;
        mViewpager.setLayoutParams(layoutParams);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Skipped when no presenter exists. Passes false, so only the task details are requested
        // again.
        if (mPresenter != null)
            loadTaskData(false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same keys that getLayoutId reads back when the screen is recreated.
        outState.putString("key_actid", actId);
        outState.putInt("key_type_page", typePage);
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // The presenter gets the blind box model over the app's repository and this screen as view.
        this.mPresenter = new BlindBoxTaskDetailsPresenter(new BlindBoxTaskDetailsModel(appComponent.repositoryManager()), this);
    }

    /**
     * Tab index used when the intent or the bundle has no type page, which selects the everyday
     * tab.
     */
    public static final int DEFAULT_VALUE = 0;
}
