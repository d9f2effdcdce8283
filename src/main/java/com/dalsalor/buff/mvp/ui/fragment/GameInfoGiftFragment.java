/*
 * Shows one game's gift packs in a list grouped by gift type, with a row of tabs, one per group,
 * kept in step with scrolling, and handles taps to claim a gift or open its detail page. The
 * presenter loads the list and calls showGiftList, which sorts and groups it through
 * sortAndGroupGifts. That step fills tabBeans and gives each item a tab index; the result is then
 * stored in giftList and the adapter, and the tabs are rebuilt. A tab tap scrolls the list to its
 * group's head, and scrolling the list selects the tab of the first visible item;
 * tabSelectSuppressed and isTabScrolling stop each of these from setting off the other. A claim
 * goes through a login check, an optional captcha and the presenter, whose results come back
 * through popup or dialog callbacks that dim the window while they are shown.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.GiftComponentBuilder;
import com.dalsalor.buff.app.config.AppUrls;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DensityUtils;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.tablayout.TabLayout;
import com.dalsalor.buff.mvp.contract.GameInfoGiftContract;
import com.dalsalor.buff.mvp.model.entity.GameGetGiftResult;
import com.dalsalor.buff.mvp.model.entity.GameGiftListResult;
import com.dalsalor.buff.mvp.model.entity.TabTempBean;
import com.dalsalor.buff.mvp.presenter.GameInfoGiftPresenter;
import com.dalsalor.buff.mvp.ui.activity.GiftDetailActivity;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.activity.VipWebActivity;
import com.dalsalor.buff.mvp.ui.adapter.GiftListAdapter;
import com.dalsalor.buff.mvp.ui.dialog.CheckDialog;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Receives the presenter's results through the contract's view callbacks and turns each into list,
 * tab or popup updates.
 */
public class GameInfoGiftFragment extends BaseFragment<GameInfoGiftPresenter> implements GameInfoGiftContract.GameInfoGiftView {

    @BindView(R.id.rv_list)
    RecyclerView mGiftRcv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    GiftListAdapter adapter;
    /**
     * Holds the same items in the same sorted order as the adapter's data. Click handlers,
     * autoSelectTab and findVisibleTab index it by adapter position, so it has to be refilled each
     * time the adapter gets new data.
     */
    List<GameGiftListResult.DataListBean> giftList;
    int gameId;
    String gameName;
    private PopupWindow drawingsTipsPopup; //成功和失败提示
    /**
     * A new popup is built for each result; the field lets the popup's own button listener dismiss
     * it.
     */
    private PopupWindow giftPopup;
    private PopupWindow errorPopup;
    private View giftTipsView;
    private View errorTipsView;

    /**
     * One entry per group, in list order: the group's label and the adapter position of its first
     * item. Tab i is built from entry i, and a tab tap scrolls to that entry's position.
     */
    private List<TabTempBean> tabBeans = new ArrayList<>();
    /**
     * One-shot flag. The next onTabSelected clears it and returns without scrolling, so a
     * selection made from code does not move the list.
     */
    private boolean tabSelectSuppressed = false;
    /**
     * True from a tab-driven scroll until the user starts dragging; autoSelectTab does nothing
     * meanwhile, so the scroll cannot reselect a different tab.
     */
    private boolean isTabScrolling = false;
    /**
     * Lets initTabStyles highlight the visible item's tab only the first time the tabs are styled.
     */
    private boolean firstLoad = true;
    /**
     * Tabs are rebuilt on every load, but the selection listener must be registered only once, or
     * each tap would scroll once per registration.
     */
    private boolean tabListenerAdded = false;


    /**
     * initData reads the "id" and "name" arguments stored here.
     */
    public static GameInfoGiftFragment newInstance(int id, String name) {
        GameInfoGiftFragment fragment = new GameInfoGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects this fragment's dependencies; the mPresenter calls in this class depend on this
        // having run.
        GiftComponentBuilder.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_info_gift, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        giftList = new ArrayList<>();
        // Works only for instances made through newInstance; any other instance has no arguments,
        // so getArguments() returns null and this throws.
        gameId = getArguments().getInt("id");
        gameName = getArguments().getString("name");
        //初始化礼包列表布局
        mGiftRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts on giftList, but showGiftList later hands it the sorted list itself
        // through setNewData.
        adapter = new GiftListAdapter(R.layout.rcv_game_info_recharge_gift_item, giftList);
        mGiftRcv.setAdapter(adapter);
        adapter.bindToRecyclerView(mGiftRcv);

        // A row tap opens the gift's detail page and logs the view.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //礼包详情
                GiftDetailActivity.start(GameInfoGiftFragment.this.getContext(), ((GameGiftListResult.DataListBean) GameInfoGiftFragment.this.adapter.getData().get(position)).getId(), ((GameGiftListResult.DataListBean) GameInfoGiftFragment.this.adapter.getData().get(position)).getGiftType());

                // Reading giftList and the adapter's data by the same position agrees only because
                // both are filled from the same sorted list in showGiftList.
                int giftTypeNum = giftList.get(position).getGiftType(); //礼包类型
                int gId = ((GameGiftListResult.DataListBean) GameInfoGiftFragment.this.adapter.getData().get(position)).getId();
                // For logging, the VIP flag is mapped to 1 for a VIP gift and 2 otherwise, and the
                // type is sent as giftType + 1; type 0 is logged as 1.
                int vipFlag = ((GameGiftListResult.DataListBean) GameInfoGiftFragment.this.adapter.getData().get(position)).getIsvipGift();

                //禮包詳情
                AccountUtils.logGiftDetail(getContext(), gId, gameId, gameName, (vipFlag == 1 ? 1 : 2), giftTypeNum + 1);

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the claim button inside a row is handled; taps on other child views are
                // ignored.
                if (view.getId() == R.id.tv_get_gift) {
                    int giftTypeNum = giftList.get(position).getGiftType(); //礼包类型
                    int gId = ((GameGiftListResult.DataListBean) GameInfoGiftFragment.this.adapter.getData().get(position)).getId();
                    int vipFlag = ((GameGiftListResult.DataListBean) GameInfoGiftFragment.this.adapter.getData().get(position)).getIsvipGift();

                    //點擊礼包领取
                    AccountUtils.logGetGiftClick(getContext(), gId, gameId, gameName, (vipFlag == 1 ? 1 : 2), ((GameGiftListResult.DataListBean) GameInfoGiftFragment.this.adapter.getData().get(position)).getGiftType() + 1);
                    // Logged-out users are sent to login instead of claiming; the tap is not
                    // retried after login.
                    if (AppParamsUtils.isLogin()) {
                        int mAppUserId = AppParamsUtils.getAppUserId();
                        LogUtils.d("", "mAppUserId==" + mAppUserId);
                        boolean mCanShowCheck = ((GameGiftListResult.DataListBean) GameInfoGiftFragment.this.adapter.getData().get(position)).canShowCheck();

                        //vipFlag，是否vip礼包  1是；0不是
                        int vipFlag1 = ((GameGiftListResult.DataListBean) GameInfoGiftFragment.this.adapter.getData().get(position)).getIsvipGift();
                        // Only type 0 gifts are claimed from here; any other type opens the detail
                        // page, where the gift can be viewed instead.
                        if (giftTypeNum == 0) { //領取礼包
                            if (mCanShowCheck) {
                                // When the item asks for a check, the claim waits for the captcha
                                // dialog to finish and passes its four values on to the presenter.
                                CheckDialog.show(GameInfoGiftFragment.this.getActivity(), 1, (actionToken, challenge, validate, captchaId) -> {
                                    requestCaptchaGift(position, mAppUserId, vipFlag1, actionToken, challenge, validate, captchaId);
                                });
                            } else {
                                // Claims without a captcha; the VIP flag becomes true only when it
                                // equals 1.
                                mPresenter.getGift(((GameGiftListResult.DataListBean) GameInfoGiftFragment.this.adapter.getData().get(position)).getId(), mAppUserId, vipFlag1 != 1 ? false : true);
                            }
                        } else {
                            //查看礼包内容,跳转礼包詳情
                            GiftDetailActivity.start(GameInfoGiftFragment.this.getContext(), ((GameGiftListResult.DataListBean) GameInfoGiftFragment.this.adapter.getData().get(position)).getId(), giftTypeNum);
                        }
                    } else {
                        // Started from the fragment, so the login screen opens over the current
                        // activity.
                        Intent intent = new Intent(GameInfoGiftFragment.this.getActivity(), LoginActivity.class);
                        GameInfoGiftFragment.this.startActivity(intent);
                    }
                }
            }

            // The position is read again when the captcha finishes, so the id comes from whatever
            // the adapter holds at that moment.
            private void requestCaptchaGift(int position, int mAppUserId, int vipFlag, String actionToken, String challenge, String validate, String captchaId) {
                mPresenter.getGiftWithCaptcha(((GameGiftListResult.DataListBean) GameInfoGiftFragment.this.adapter.getData().get(position)).getId(), mAppUserId, actionToken, challenge, validate, captchaId, vipFlag == 1);
            }
        });

        // Keeps the selected tab in step with the list: a drag re-enables auto-selection, and
        // every scroll step checks which group is on top.
        mGiftRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a user drag clears isTabScrolling, so scrolling started by a tab tap never
                // triggers auto-selection.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isTabScrolling = false;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Called on every scroll step, including steps of scrolls started from code.
                autoSelectTab(recyclerView);
            }
        });

        adapter.notifyDataSetChanged();
        // With nested scrolling off, the list does not pass its scroll to an enclosing scrolling
        // parent.
        mGiftRcv.setNestedScrollingEnabled(false);

        // The first load; the result arrives through showGiftList or showEmptyView.
        mPresenter.loadGiftList(gameId, true);


    }


    /**
     * Reloads the list on request; it does nothing before injection has set the presenter.
     */
    public void setData(@Nullable Object object) {
        if (mPresenter != null) {
            mPresenter.loadGiftList(gameId, true);
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Shows a full-width focusable popup, centred over the list, with the given text. The window
     * is dimmed to half alpha and restored to full alpha when the popup is dismissed, whether by
     * the close button or otherwise.
     */
    public void showDrawingsTips(String tips) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_drawings_tips, null);
        TextView tv_drawings_tips = popView.findViewById(R.id.tv_drawings_tips);
        TextView btn_close = popView.findViewById(R.id.btn_close);
        tv_drawings_tips.setText(tips);
        WindowAlphaUtils.setBackgroundAlpha(getActivity(), 0.5f);
        drawingsTipsPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置进出动画
        drawingsTipsPopup.setAnimationStyle(R.style.Animation);
        drawingsTipsPopup.setTouchable(true);
        drawingsTipsPopup.setOutsideTouchable(false);
        drawingsTipsPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        drawingsTipsPopup.showAtLocation(mGiftRcv, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(drawingsTipsPopup, mGiftRcv, Gravity.CENTER, 0, 0);
        btn_close.setTextColor(Color.parseColor("#35280B"));
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                drawingsTipsPopup.dismiss();
            }
        });

        // Restoring alpha in the dismiss listener covers every way the popup can close, not only
        // the close button.
        drawingsTipsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(GameInfoGiftFragment.this.getActivity(), 1.0f);
            }
        });
    }


    @Override
    public void showGiftTips(GameGetGiftResult.GetGiftVoBean getGiftVo, int giftType, boolean showVipFlag) {
        // A null result shows nothing and does not reload the list.
        if (getGiftVo != null) {
            // Reloads so the list shows the state after the claim while the code popup is open.
            mPresenter.loadGiftList(gameId, true);
            giftTipsView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_gift_tips, null);
            TextView btEnsure = giftTipsView.findViewById(R.id.btn_ensure);
            TextView tv_gift = giftTipsView.findViewById(R.id.tv_gift);
            // The popup shows the claimed code, and the button copies that same code.
            tv_gift.setText(getGiftVo.getCode());

            btEnsure.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager cm = (ClipboardManager) (getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(getGiftVo.getCode());
                    } else {
                        android.content.ClipboardManager cm = (android.content.ClipboardManager) (getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText(null, getGiftVo.getCode()));
                    }
                    // After the copy, a toast confirms it and the copy is logged with 1 for a VIP
                    // gift and 2 otherwise. The popup then closes, which restores the window
                    // alpha.
                    ToastUtils.show(GameInfoGiftFragment.this.getActivity().getApplicationContext(), "已复制到粘贴板");
                    //礼包淘号
                    AccountUtils.logCopyGiftCode(GameInfoGiftFragment.this.getContext(), gameId, gameName, giftType, (showVipFlag ? 1 : 2));

                    giftPopup.dismiss();
                }
            });

            double windowsWidth = ScreenTools.getWindowsWidth(getActivity());
            // Width is 80% of the window width, cut to an int; a 1080 px window gives 864 px.
            giftPopup = new PopupWindow(giftTipsView, (int) (windowsWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            giftPopup.setTouchable(true);
            giftPopup.setOutsideTouchable(false);
            giftPopup.setBackgroundDrawable(new BitmapDrawable());

            // Any exception while restoring the alpha is only logged, so dismissing cannot crash.
            giftPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    try {
                        WindowAlphaUtils.setBackgroundAlpha(GameInfoGiftFragment.this.getActivity(), 1.0f);
                    } catch (Exception e) {
                        LogUtils.e("", "e:" + e.getMessage());
                    }
                }
            });
            // The listener is set before dimming and showing, so the alpha is restored however the
            // popup closes.
            WindowAlphaUtils.setBackgroundAlpha(getActivity(), 0.5f);
            View decorView = GameInfoGiftFragment.this.getActivity().getWindow().getDecorView();
            giftPopup.showAtLocation(decorView, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(giftPopup, decorView, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void showGiftErrorTips(GameGetGiftResult giftResult) {
        // Nothing is shown for a null result, an empty message, or a result with no gift data.
        if (giftResult != null) {
            if (StringUtil.isEmpty(giftResult.getMessage())) {
                return;
            }
            if (giftResult.getGetGiftVo() == null) {
                return;
            }

            errorTipsView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_gift_error_tips, null);
            TextView btEnsure = errorTipsView.findViewById(R.id.btn_ensure);
            TextView tvContent = errorTipsView.findViewById(R.id.tv_content);
            tvContent.setText(giftResult.getMessage());

            btEnsure.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    errorPopup.dismiss();
                }
            });

            double windowsWidth = ScreenTools.getWindowsWidth(getActivity());
            errorPopup = new PopupWindow(errorTipsView, (int) (windowsWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            errorPopup.setTouchable(true);
            errorPopup.setOutsideTouchable(false);
            errorPopup.setBackgroundDrawable(new BitmapDrawable());

            errorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    try {
                        WindowAlphaUtils.setBackgroundAlpha(GameInfoGiftFragment.this.getActivity(), 1.0f);
                    } catch (Exception e) {
                        LogUtils.e("", "e:" + e.getMessage());
                    }
                }
            });
            WindowAlphaUtils.setBackgroundAlpha(getActivity(), 0.5f);
            View decorView = GameInfoGiftFragment.this.getActivity().getWindow().getDecorView();
            errorPopup.showAtLocation(decorView, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(errorPopup, decorView, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void showGiftConditionDialog(GameGetGiftResult giftResult) {
        // Shows the result's message with an empty title. The confirm button opens the
        // claim-conditions page, and cancel does nothing.
        DialogUtils.showDialog(getActivity(),
                giftResult.getMessage(),
                mGiftRcv,
                new ConfirmCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(GameInfoGiftFragment.this.getActivity(), VipWebActivity.class);
                        // The page is chosen by appending a fixed suffix to the VIP base URL.
                        intent.putExtra("url", AppUrls.VIP_BASE_URL + "6");
                        GameInfoGiftFragment.this.launchActivity(intent);
                    }
                },
                "", "确定", "查看领取条件");
    }

    @Override
    public void showGiftMessage(GameGetGiftResult giftResult) {
        // Only a non-empty message is shown, in the popup built by showDrawingsTips.
        if (giftResult != null) {
            if (StringUtil.isEmpty(giftResult.getMessage())) {
                return;
            }
            showDrawingsTips(giftResult.getMessage());
        }
    }

    /***
     * 礼包列表加载成功
     */
    @Override
    public void showGiftList(List<GameGiftListResult.DataListBean> list, boolean showHeadView) {
        if (list != null && list.size() > 0) {
            // Sorts the list in place before it is copied, so giftList, the adapter data and
            // tabBeans all follow one order.
            sortAndGroupGifts(list);
            mGiftRcv.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);

            giftList.clear();
            giftList.addAll(list);
            // The adapter now holds the caller's list object, while giftList is a separate copy of
            // the same items.
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();

            //可领取礼包个数
            EventBus.getDefault().post(list.size(), "game_get_gift_num");
            // The count of loaded gifts is posted under the "game_get_gift_num" tag just before
            // this line; an empty or null list posts 0 instead.
            LogUtils.d("", "setData=====");

            // Tabs are rebuilt for every non-empty list, so the tab labels stay in step with
            // tabBeans, which are used as scroll targets.
            setupTabs();

        } else {

            //可领取礼包个数
            EventBus.getDefault().post(0, "game_get_gift_num");

            // The list is hidden and the empty layout shown; giftList and the tabs are left
            // unchanged.
            mGiftRcv.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoginInvalid() {
        // Announces the logout on the event bus, clears the stored login, tells the user, and
        // returns to the main activity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(getActivity(), "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void showEmptyView(String tete) {
        // The message text is not shown; only the empty layout appears.
        mGiftRcv.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    private void setupTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        // Selections made while the tabs are rebuilt must not move the list.
        tabSelectSuppressed = true;
        // Tabs are rebuilt from tabBeans, which sortAndGroupGifts has just refilled, so tab
        // positions match the items' tab indices.
        tabLayout.removeAllTabs();
        for (TabTempBean tabBean : tabBeans) {
            tabLayout.addTab(tabLayout.newTab().setText(tabBean.getTypeString()));
        }
        // Cleared here in case no selection consumed the flag during the rebuild.
        tabSelectSuppressed = false;
        // Posted so that styling runs after the new tab views have been created and attached.
        tabLayout.post(this::initTabStyles);
        // On later rebuilds, the listener registered on the first call keeps serving the new tabs.
        if (tabListenerAdded) return;
        tabListenerAdded = true;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The background changes on every selection, including one made from code.
                tab.mView.setBackground(
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_tab_round_recharge_gift_selected)
                );
                // The flag lets a selection made from code skip the scroll only once.
                if (tabSelectSuppressed) {
                    tabSelectSuppressed = false;
                    return;
                }
                // Marks the scroll as tab-driven, then puts the group's first item at the top. For
                // example, tabBeans entry (label, 3) scrolls to adapter position 3 with offset 0.
                isTabScrolling = true;
                ((LinearLayoutManager) mGiftRcv.getLayoutManager()).scrollToPositionWithOffset(tabBeans.get(tab.getPosition()).getPosition(), 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.mView.setBackground(
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_tab_round_recharge_gift_normal)
                );
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTabStyles() {
        // Runs from a posted callback, so the fragment may have lost its context by then.
        if (getContext() == null) return;
        // Tab 0 always exists here, because sortAndGroupGifts adds a group for the first item of
        // any non-empty list.
        if (tabLayout.getTabAt(0).mView == null) return;
        ViewGroup.LayoutParams layoutParams = tabLayout.getTabAt(0).mView.getLayoutParams();
        if (layoutParams == null) return;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        // Styles tab 0 before the loop; the loop then gives tab 0 the same margin and background
        // again.
        params.leftMargin = DensityUtils.dp2px(requireContext(), 17);
        params.rightMargin = 0;
        tabLayout.getTabAt(0).mView.setBackground(
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_tab_round_recharge_gift_selected)
        );
        tabLayout.getTabAt(0).mView.setLayoutParams(params);
        // The first tab keeps a 17dp left margin and the selected background; every other tab gets
        // a 10dp left margin and the normal background. Only the last tab gets a
        // 17dp right margin. The cast requires the tab views to sit in a LinearLayout.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // getTabAt(i) has to be non-null for every i below getTabCount(), or the loop throws.
            tabLayout.getTabAt(i).mView.setBackground(
                    ContextCompat.getDrawable(requireContext(), i == 0 ? R.drawable.bg_tab_round_recharge_gift_selected : R.drawable.bg_tab_round_recharge_gift_normal)
            );
            ViewGroup.LayoutParams currentLayoutParams = tabLayout.getTabAt(i).mView.getLayoutParams();
            if (currentLayoutParams == null) continue;
            LinearLayout.LayoutParams currentParams = (LinearLayout.LayoutParams) currentLayoutParams;
            currentParams.leftMargin = DensityUtils.dp2px(requireContext(), i == 0 ? 17 : 10);
            currentParams.rightMargin = 0;
            if (i == tabLayout.getTabCount() - 1) {
                currentParams.rightMargin = DensityUtils.dp2px(requireContext(), 17);
            }
            tabLayout.getTabAt(i).mView.setLayoutParams(currentParams);
        }
        // Redraws the tab row after the margin changes.
        tabLayout.postInvalidate();
        // On the first styling only, the tab of the first visible item also gets the selected
        // background.
        if (firstLoad) {
            firstLoad = false;
            TabLayout.Tab visibleTab = findVisibleTab(mGiftRcv);
            if (visibleTab != null) {
                visibleTab.mView.setBackground(
                        ContextCompat.getDrawable(requireContext(), R.drawable.bg_tab_round_recharge_gift_selected)
                );
            }
        }
    }

    /**
     * 排序与分组
     *
     * @param gifts 原礼包列表
     * @return 分组后礼包列表
     */
    private List<GameGiftListResult.DataListBean> sortAndGroupGifts(List<GameGiftListResult.DataListBean> gifts) {
        // tabBeans is rebuilt from scratch, so it describes only the current list.
        tabBeans.clear();
        int currentIndex = 0;
        // 复杂排序
        Collections.sort(gifts, GameInfoGiftFragment::compareGifts);
        // 重新分组
        for (int i = 0; i < gifts.size(); i++) {
            // Each item gets a label from its type; type 0 and any type other than 1 to 3 share
            // the default label.
            switch (gifts.get(i).getGiftType()) {
                case 1:
                    gifts.get(i).setGiftTypeString("单日礼包");
                    break;
                case 2:
                    gifts.get(i).setGiftTypeString("限时礼包");
                    break;
                case 3:
                    gifts.get(i).setGiftTypeString("长期礼包");
                    break;
                default:
                    gifts.get(i).setGiftTypeString("普通礼包");
                    break;
            }
            // After sorting, items of one type sit next to each other. An item starts a group when
            // its type differs from the one before, and the item before shows a divider only when
            // both share a type.
            if (i > 0) {
                GameGiftListResult.DataListBean beforeItem = gifts.get(i - 1);
                GameGiftListResult.DataListBean item = gifts.get(i);
                // 判断类型是否一行，确定要不要显示装饰
                item.setShowTop(item.getGiftType() != beforeItem.getGiftType());

                // The last item's divider flag is never set by this loop.
                beforeItem.setShowDivider(beforeItem.getGiftType() == item.getGiftType());
                if (item.isShowTop()) {
                    // Group heads get a new tab_index here, the zero-based count of groups seen
                    // so far; other items take their group's index. It must match the tab at the
                    // same position in tabBeans.
                    int index = ++currentIndex;
                    // Example: sorted types [0,0,2,1] give tab indices [0,0,1,2] and tabBeans
                    // positions 0, 2 and 3.
                    gifts.get(i).setTab_index(index - 1);
                    tabBeans.add(new TabTempBean(gifts.get(i).getGiftTypeString(), i));
                } else {
                    item.setTab_index(currentIndex - 1);
                }
            } else {
                // 第一项总是显示分组头
                gifts.get(i).setShowTop(true);
                // The first item always opens group 0, so tabBeans is never empty for a non-empty
                // list.
                int index = ++currentIndex;
                gifts.get(i).setTab_index(index - 1);
                tabBeans.add(new TabTempBean(gifts.get(i).getGiftTypeString(), i));
            }
        }
        return gifts;
    }

    /**
     * Orders by type ascending, except that types 1 and 2 swap places: comparing 1 with 2 returns
     * 1, so 2 comes first. Types [3,1,0,2] sort to [0,2,1,3]. The difference of two ints can
     * overflow only for very large or very negative types.
     */
    private static int compareGifts(GameGiftListResult.DataListBean bean1, GameGiftListResult.DataListBean bean2) {
        int type1 = bean1.getGiftType();
        int type2 = bean2.getGiftType();
        if ((type1 == 1 && type2 == 2) || (type1 == 2 && type2 == 1)) {
            return bean2.getGiftType() - bean1.getGiftType();
        }
        // 按礼包类型升序排序
        return bean1.getGiftType() - bean2.getGiftType();
    }

    private void autoSelectTab(RecyclerView recyclerView) {
        // Does nothing on an empty list or during a tab-driven scroll.
        if (giftList.size() <= 0 || isTabScrolling) return;
        // 滚动的时候显示tab
        TabLayout.Tab visibleTab = findVisibleTab(recyclerView);
        // Returning before the flag is set for an already selected tab keeps the flag from
        // lingering and swallowing a later real tap.
        if (visibleTab == null || visibleTab.mView == null || visibleTab.mView.isSelected()) {
            return;
        }
        // Set just before the click, so the resulting onTabSelected only changes the highlight and
        // does not scroll the list.
        tabSelectSuppressed = true;
        visibleTab.mView.performClick();
    }

    /**
     * Looks up the tab of the first visible item through that item's tab index; an empty list, no
     * visible item or no layout manager gives null.
     */
    private TabLayout.Tab findVisibleTab(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return null;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int i = linearLayoutManager.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition returns -1 when nothing is visible, and that case is caught
        // here.
        if (giftList == null || i < 0 || i >= giftList.size()) return null;
        return tabLayout.getTabAt(giftList.get(i).getTab_index());
    }
}
