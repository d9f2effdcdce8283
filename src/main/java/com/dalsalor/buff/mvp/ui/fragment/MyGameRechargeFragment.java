/*
 * Shows a paged list of the user's games for one tab and handles gift claims, game removal and a
 * VIP notice from that list. Pages are requested through v.loadRechargeList. The first page
 * arrives in showGameList, which replaces the held MyGameResult, and later pages arrive in
 * showMoreGames, which appends to it. Adapter callbacks store the tapped row and gift in
 * clickedPosition and clickedIndex, and the reply handlers read those fields back to patch the
 * held list. EventBus subscribers reload page one after login, logout and delete_after_install
 * events, and the resumed flag gates screen launches and toasts.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerMyGameRechargeComponent;
import com.dalsalor.buff.di.module.MyGameRechargeModule;
import com.dalsalor.buff.app.utils.AppContextHolder;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.download.DownloadCenter;
import com.dalsalor.buff.download.Request;
import com.dalsalor.buff.download.YPDownLoadManager;
import com.dalsalor.buff.mvp.contract.MyGameRechargeContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.GameGetGiftResult;
import com.dalsalor.buff.mvp.model.entity.MyGameResult;
import com.dalsalor.buff.mvp.presenter.MyGameRechargePresenter;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.H5GameActivity;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.adapter.MyGameAdapter;
import com.dalsalor.buff.mvp.ui.adapter.RechargeGameSearchAdapter;
import com.dalsalor.buff.mvp.ui.dialog.CheckDialog;
import com.dalsalor.buff.mvp.ui.dialog.LoadingDialog;
import com.dalsalor.buff.mvp.ui.dialog.NetworkDialog;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.FileUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.base.BaseFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The fragment itself fills MyGameAdapter's three listener parameters, so taps in the list come
 * back to onGiftCheck, onItemClick, onItemLongClick and onVipClick.
 */
public class MyGameRechargeFragment extends BaseFragment<MyGameRechargePresenter> implements MyGameRechargeContract.MyGameRechargeView, MyGameAdapter.OnGiftCheckListener, MyGameAdapter.OnItemActionListener, RechargeGameSearchAdapter.VipClickListener {
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    @BindView(R.id.load_more_loading_view)
    LinearLayout mLoadingLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;
    @BindView(R.id.rl_set)
    RelativeLayout rl_set;

    /**
     * Built in a(Bundle), so it is null until that setup has run.
     */
    MyGameAdapter gameAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Updated from the layout manager on every scroll and read when scrolling stops, because
     * scroll-state callbacks carry no position.
     */
    private int lastVisiblePosition;
    /**
     * currentPage is the last page requested, counted from 1. totalPages is overwritten by each
     * showGameList call and is not touched by showMoreGames.
     */
    int currentPage = 1, totalPages;
    private View giftView, giftErrorView;
    View vipView;
    private PopupWindow giftPopup, giftErrorPopup;
    PopupWindow vipPopup;
    PopupWindow deletePopup;
    /**
     * The one list behind the adapter. showGameList replaces it, showMoreGames appends to its
     * result list, and the gift, delete and update handlers change it in place by index.
     */
    MyGameResult gameResult;
    /**
     * True between onResume and onPause. getH5GameUrl starts the H5 screen, and closeGameLoading
     * shows its toast, only while this is set.
     */
    private boolean resumed = false;
    private boolean hidden;
    public String tabName;
    /**
     * Static, so showGameList calls from every instance of this fragment serialize on the same
     * monitor.
     */
    private static final byte[] lock = new byte[1];

    public static MyGameRechargeFragment newInstance() {
        MyGameRechargeFragment fragment = new MyGameRechargeFragment();
        return fragment;
    }

    /**
     * Builds the Dagger component from the given app component with a module wrapping this
     * fragment, then injects this fragment.
     */
    @Override
    public void a(@NonNull com.jess.arms.a.a.a_2 appComponent) {
        DaggerMyGameRechargeComponent
                .builder()
                .appComponent(appComponent)
                .myGameRechargeModule(new MyGameRechargeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_game_recharge, container, false);
    }

    /**
     * Wires the refresh gesture, the scroll-based paging and the adapter, then asks for page one.
     * The arguments bundle must be present and carry tabName; a null bundle throws here.
     */
    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        tabName = getArguments().getString("tabName");
        gameAdapter = new MyGameAdapter(getActivity(), this, this, this);
        layoutManager = new LinearLayoutManager(getActivity());
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner rests 24dp below the top, converted to pixels with the current display
        // metrics.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging from page one.
                currentPage = 1;
                v.loadRechargeList(currentPage, false);
            }
        });
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(gameAdapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // load the next page once the last item is visible
                    if (lastVisiblePosition + 1 == gameAdapter.getItemCount() && gameAdapter.getGameResult().getDataPage().getResult().size() > 0) {
                        // Example: with totalPages 3, stopping on the last row while on page 1
                        // sets load state 1 and requests page 2. On page 3 it only sets load state
                        // 2.
                        if (currentPage < totalPages) {
                            gameAdapter.setLoadState(1);
                            currentPage++;
                            v.loadRechargeList(currentPage, false);
                        } else {
                            gameAdapter.setLoadState(2);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on each scroll so the idle check above can compare it with the
                // adapter's item count.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        v.loadRechargeList(currentPage, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    /**
     * Ends both loading indicators before the toast, so a request that ends in a message leaves no
     * spinner running. The null checks cover views that are not bound.
     */
    @Override
    public void showMessage(String message) {
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        ToastUtils.show(getActivity(), message);
    }

    /**
     * Runs on the main thread for get_h5_game_url events. It always closes the loading dialog, but
     * opens H5GameActivity with the task's url and gameId only while resumed. Any exception,
     * including one from a null task, is printed and dropped.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "get_h5_game_url")
    public void getH5GameUrl(DownloadTask task) {
        LogUtils.d(u, "getH5GameUrl=======");
        try {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
            if (resumed) {
                Intent h5GameActivity = new Intent(getActivity(), H5GameActivity.class);
                h5GameActivity.putExtra("url", task.getUrl());
                h5GameActivity.putExtra("gameId", task.getGameId());
                startActivity(h5GameActivity);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onGameUpdated(MyGameResult gameResult) {
        // clickedIndex is an absolute row across all appended pages, and the response's
        // firstResult is the absolute row its page starts at, whichever page it is. Example: row
        // 23 in a response with firstResult 20 gives index 23 - 20 = 3.
        int index = clickedIndex - gameResult.getDataPage().getFirstResult();
        // Only the row at clickedIndex is replaced and redrawn; every other row keeps its entry.
        this.gameResult.getDataPage().getResult().set(clickedIndex, gameResult.getDataPage().getResult().get(index));
        gameAdapter.updateGameAt(this.gameResult, clickedIndex);
    }

    /**
     * Sends a my_game_views event with the tab name and the current row count. The count is 0 when
     * the held result, its page or its list is null, and the payload matches the first-load
     * tracking in showGameList.
     */
    public void trackGameViews(){
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject trackParams = new JSONObject();
        TrackingUtils.addCommonParams(getActivity(), trackParams);
        try {
            trackParams.put("Buff_my_game_TAB_bar_name", tabName);
            if (null == gameResult||null == gameResult.getDataPage() || null == gameResult.getDataPage().getResult()) {
                trackParams.put("Buff_corresponding_TAB_data_amount", 0);
                LogUtils.d("GrowIO", "我的游戏-浏览数 " + tabName + " "+0);
            } else {
                trackParams.put("Buff_corresponding_TAB_data_amount", gameResult.getDataPage().getResult().size());
                LogUtils.d("GrowIO", "我的游戏-浏览数 " + tabName + " "+gameResult.getDataPage().getResult().size());
            }
            growingIO.track("my_game_views", trackParams);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    boolean firstLoad = true;

    /**
     * Replaces the held result with a fresh first page and chooses which of the empty view,
     * permission prompt and permission banner to show. The whole body runs under the shared static
     * lock.
     */
    @Override
    public void showGameList(MyGameResult gameResult) {
        synchronized (lock) {
            if (mLoadingLayout != null) {
                mLoadingLayout.setVisibility(View.GONE);
            }
            totalPages = gameResult.getDataPage().getTotalPages();
            if (null != refreshLayout) {
                refreshLayout.setRefreshing(false);
            }
            this.gameResult = gameResult;
            // Only the first list shown in this instance's life is tracked; later refreshes and
            // reloads are not.
            if (firstLoad) {
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject trackParams = new JSONObject();
                TrackingUtils.addCommonParams(getActivity(), trackParams);
                try {
                    trackParams.put("Buff_my_game_TAB_bar_name", tabName);
                    if (null == gameResult||null == gameResult.getDataPage() || null == gameResult.getDataPage().getResult()) {
                        trackParams.put("Buff_corresponding_TAB_data_amount", 0);
                        LogUtils.d("GrowIO", "我的游戏-浏览数 " + tabName + " "+0);
                    } else {
                        trackParams.put("Buff_corresponding_TAB_data_amount", gameResult.getDataPage().getResult().size());
                        LogUtils.d("GrowIO", "我的游戏-浏览数 " + tabName + " "+gameResult.getDataPage().getResult().size());
                    }
                    growingIO.track("my_game_views", trackParams);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                firstLoad = false;
            }
            // Empty list: with READ_PHONE_STATE granted the plain empty view shows, otherwise the
            // ll_set prompt does. The rl_set banner is hidden either way, and the adapter gets
            // load state 3.
            if (gameResult.getDataPage().getResult().size() == 0) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    ll_empty.setVisibility(View.VISIBLE);
                    ll_set.setVisibility(View.GONE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                    ll_set.setVisibility(View.VISIBLE);
                }
                rl_set.setVisibility(View.GONE);
                gameAdapter.setLoadState(3);
            } else {
                // Non-empty list: the rl_set banner shows only while READ_PHONE_STATE is denied.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    rl_set.setVisibility(View.VISIBLE);
                } else {
                    rl_set.setVisibility(View.GONE);
                }
                ll_empty.setVisibility(View.GONE);
                ll_set.setVisibility(View.GONE);
                // Example: page 1 of a reply with totalPages 1 sets load state 2 at once, before
                // any scrolling.
                if (currentPage >= totalPages)
                    gameAdapter.setLoadState(2);
            }
            // The adapter gets the list only after the visibility and load state are set.
            gameAdapter.setGameResult(gameResult);
        }
    }

    /**
     * Appends a later page to the held list and hands the same object back to the adapter. An
     * earlier showGameList must have set gameResult, and totalPages stays as that call left it.
     */
    @Override
    public void showMoreGames(MyGameResult gameResult) {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }
        List<MyGameResult.DataPageBean.ResultBean> result = gameResult.getDataPage().getResult();
        this.gameResult.getDataPage().getResult().addAll(result);
        gameAdapter.setGameResult(this.gameResult);
    }

    /**
     * On a code 0 reply, removes the row at clickedIndex, which onItemLongClick stored, and
     * redraws the list. A null reply or any other code changes nothing and shows nothing.
     */
    @Override
    public void onGameDeleted(BaseResult obj) {
        if (obj != null && obj.getCode() == 0) {
            ToastUtils.show(getActivity(), "移除成功！");
            gameResult.getDataPage().getResult().remove(clickedIndex);
            gameAdapter.setGameResult(gameResult);
        }
    }


    /**
     * Shows the server message in a centred popup 80% of the window wide. A null result, or one
     * with an empty message, shows nothing.
     */
    @Override
    public void showGiftErrorPopup(GameGetGiftResult obj) {
        if (obj != null) {
            if (StringUtil.isEmpty(obj.getMessage())) {
                return;
            }
            giftErrorView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_gift_error_tips, null);
            TextView discuss = (TextView) giftErrorView.findViewById(R.id.btn_ensure);
            TextView message = (TextView) giftErrorView.findViewById(R.id.tv_content);
            message.setText(obj.getMessage());
            discuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    giftErrorPopup.dismiss();
                }
            });
            giftErrorPopup = new PopupWindow(giftErrorView, (int) (0.8 * ScreenTools.getWindowsWidth(getActivity())), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            giftErrorPopup.setTouchable(true);
            giftErrorPopup.setOutsideTouchable(false);
            // Outside taps do not close this popup; its ensure button dismisses it.
            giftErrorPopup.setBackgroundDrawable(new BitmapDrawable());
            giftErrorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    try {
                        WindowAlphaUtils.setBackgroundAlpha(getActivity(), 1.0f);
                    } catch (Exception e) {
                        LogUtils.e("", "e:" + e.getMessage());
                    }
                }
            });
            // The window is dimmed to 0.5 before showing and set back to 1.0 in the dismiss
            // listener, which logs any error it hits there.
            WindowAlphaUtils.setBackgroundAlpha(getActivity(), 0.5f);
            giftErrorPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation((PopupWindow) giftErrorPopup, (View) llParent, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Shows the claimed gift code, updates that gift in the held list and offers a copy button.
     * clickedPosition selects the game row and clickedIndex the gift inside it; onGiftCheck sets
     * both.
     */
    @Override
    public void showGiftPopup(GameGetGiftResult.GetGiftVoBean obj) {
        if (obj != null) {
            giftView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_gift_tips, null);
            TextView discuss = (TextView) giftView.findViewById(R.id.btn_ensure);
            TextView code = (TextView) giftView.findViewById(R.id.tv_gift);
            code.setText(obj.getCode());
            final Object giftBagId = gameResult.getDataPage().getResult().get(clickedPosition).getMineGameGiftListVo().getMineGameGiftVoList().get(clickedIndex).getId();
            // A remaining number of 0 removes the gift entry. Otherwise the entry stays in place
            // with the reply's status and isShowRed set to 0.
            if (obj.getNumber() == 0) {
                gameResult.getDataPage().getResult().get(clickedPosition).getMineGameGiftListVo().getMineGameGiftVoList().remove(clickedIndex);
            } else {
                gameResult.getDataPage().getResult().get(clickedPosition).getMineGameGiftListVo().getMineGameGiftVoList().get(clickedIndex).setStatus(obj.getStatus());
                gameResult.getDataPage().getResult().get(clickedPosition).getMineGameGiftListVo().getMineGameGiftVoList().get(clickedIndex).setIsShowRed(0);
            }
            // Only the affected game row is redrawn.
            gameAdapter.updateGameAt(gameResult, clickedPosition);
            discuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GrowingIO growingIO = GrowingIO.getInstance();
                    JSONObject trackParams = new JSONObject();
                    try {
                        TrackingUtils.addCommonParams(getActivity(), trackParams);
                        // The gift id is taken before any removal above, so it still names the
                        // claimed gift.
                        trackParams.put("Buff_classified_id", gameResult.getDataPage().getResult().get(clickedPosition).getClassifygameId());
                        trackParams.put("Buff_classifed_name", gameResult.getDataPage().getResult().get(clickedPosition).getGamename());
                        trackParams.put("Buff_gift_bag_id", giftBagId);
                        growingIO.track("my_game_installed_gift_bag_pop_copy_btn_clicks", trackParams);
                        LogUtils.d("GrowIO", "我的游戏-已安装-领取礼包弹框-复制按钮-点击数");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(obj.getCode());
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, obj.getCode());
                        clipboard.setPrimaryClip(clip);
                    }
                    // The copied code comes from this reply, captured by the listener, not read
                    // back from the list. Dismissing runs the listener that restores the window
                    // alpha.
                    ToastUtils.show(getActivity().getApplicationContext(), "已复制到粘贴板");
                    giftPopup.dismiss();
                }
            });
            giftPopup = new PopupWindow(giftView, (int) (0.8 * ScreenTools.getWindowsWidth(getActivity())), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            giftPopup.setTouchable(true);
            giftPopup.setOutsideTouchable(false);
            giftPopup.setBackgroundDrawable(new BitmapDrawable());
            giftPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onDismiss() {
                    try {
                        WindowAlphaUtils.setBackgroundAlpha(getActivity(), 1.0f);
                    } catch (Exception e) {
                        LogUtils.e("", "e:" + e.getMessage());
                    }
                }
            });
            WindowAlphaUtils.setBackgroundAlpha(getActivity(), 0.5f);
            giftPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation((PopupWindow) giftPopup, (View) llParent, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void a() {

    }

    /**
     * Stops the refresh spinner and hides the loading layout, the same clean-up showMessage does
     * but without the toast.
     */
    @Override
    public void b() {
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void b_(@NonNull String message) {

    }

    /**
     * clickedIndex holds either a gift index from onGiftCheck or a row position from
     * onItemLongClick, whichever was stored last. clickedPosition holds the game row from
     * onGiftCheck. Reply handlers read these later, so a new tap before the reply changes which
     * entry they touch.
     */
    int clickedIndex;
    int clickedPosition;

    /**
     * Stores the tapped game row and gift index for showGiftPopup, then claims the gift. Without a
     * login it opens LoginActivity and sends no request.
     */
    @Override
    public void onGiftCheck(int giftId, int position, int index, boolean isRealName) {
        clickedIndex = index;
        clickedPosition = position;
        if (AppParamsUtils.isLogin()) {
            // real-name verification is required before receiving this gift
            if (isRealName) {
                // The dialog's callback passes its four entered values to rechargeGame, together
                // with the gift id captured here.
                CheckDialog.show(getActivity(), 1, (realName, identity, phone, code) -> rechargeGame(giftId, realName, identity, phone, code));
            } else {
                v.receiveGift(giftId);
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Forwards the gift id and the entered real-name details to v.receiveGiftWithVerification.
     */
    private void rechargeGame(int giftId, String realName, String identity, String phone, String code) {
        v.receiveGiftWithVerification(giftId, realName, identity, phone, code);
    }


    /**
     * Marks the fragment resumed, refreshes the adapter once it exists, and hides both permission
     * prompts when READ_PHONE_STATE is granted, for example after returning from the settings
     * page. It does not reload the list itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        hidden = true;
        if (gameAdapter != null) {
            LogUtils.d("", "onResume===" + resumed + "," + hidden);
            gameAdapter.refresh();
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            ll_set.setVisibility(View.GONE);
            rl_set.setVisibility(View.GONE);
        }
    }

    /**
     * With resumed cleared, later H5 launches and toasts from the event handlers are skipped while
     * the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        hidden = false;
    }

    /**
     * Closes the loading and network dialogs on every network_close_dialog event, whether or not
     * the fragment is resumed. Only the toast depends on the resumed flag, and an empty msg shows
     * no toast.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(String msg) {
        LogUtils.d(u, "closeGameLoading--------------");
        try {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
            if (NetworkDialog.isShowing()) {
                NetworkDialog.dismiss();
            }
            // only show the message while this fragment is resumed
            if (resumed) {
                if (!StringUtil.isEmpty(msg)) {
                    ToastUtils.show(getActivity().getApplicationContext(), msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reloads page one after a logout event when v is set; the token itself is not read.
     * Exceptions are logged and dropped.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_out")
    private void getLogoutResult(String token) {
        try {
            if (v != null) {
                currentPage = 1;
                v.loadRechargeList(currentPage, false);
            }
        } catch (Exception e) {
            LogUtils.d("", "getLogoutResult==err:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Reloads page one after a login event when v is set; the user bean itself is not read.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void getLoginResult(UserDataBean bean) {
        try {
            if (v != null) {
                currentPage = 1;
                v.loadRechargeList(currentPage, false);
            }
        } catch (Exception e) {
            LogUtils.d("", "getLoginResult==err:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Clears a game row's local traces. It calls v.payOrder with the row's platform and pfgame
     * ids, then cancels any download task for that pair, optionally uninstalls its package,
     * deletes its file and broadcasts the change. Without a login it only opens LoginActivity.
     */
    private void deleteGame(int position, boolean isUninstall) {
        if (!AppParamsUtils.isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // A position past the end of the held list returns before any request is made.
            if (position >= gameResult.getDataPage().getResult().size()) {
                return;
            }
            v.payOrder(gameResult.getDataPage().getResult().get(position).getPlatformId(), gameResult.getDataPage().getResult().get(position).getPfgameId());
            DownloadTask task = DownloadCenter.getInstance(getContext()).getTask(gameResult.getDataPage().getResult().get(position).getPlatformId(), gameResult.getDataPage().getResult().get(position).getPfgameId());
            if (task != null) {
                YPDownLoadManager.getInstance(AppContextHolder.get()).cancel(task.getUrl());
                YPDownLoadManager.getInstance(AppContextHolder.get()).cancelListener(task.getUrl());
                if (isUninstall && !StringUtil.isEmpty(task.getPackageName())) {
                    WindowAlphaUtils.uninstallPackage(task.getPackageName());
                }
                EventBus.getDefault().post(task.getPath(), "delete_after_install");
                EventBus.getDefault().post("", "get_subpackage");
                if (!StringUtil.isEmpty(task.getPath())) {
                    File file = new File(task.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // The broadcast is limited to this app's own package. It carries type 4,
                // actionType 1 and the task's platform and pfgame ids, with an empty url and zero
                // progress.
                Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
                intent.setPackage(getActivity().getPackageName());
                Bundle bundle = new Bundle();
                bundle.putInt("Str_DownLoad_Types", 4);
                bundle.putString("Game_Id", "");
                bundle.putString("url", "");
                bundle.putLong("offset", 0);
                bundle.putLong("total", 0);
                bundle.putInt("actionType", 1);
                bundle.putInt("platformid", task.getPlatformId());
                bundle.putInt("pfgameid", task.getPfGameId());
                intent.putExtras(bundle);
                getActivity().sendBroadcast(intent);
            }
            // Runs whether or not a task was found. The cached apk is named by the MD5 of the
            // row's download url, so it is deleted from DOWNLOAD_PATH even without a task record.
            String url = gameResult.getDataPage().getResult().get(position).getGameDownUrl();
            String taskid = Request.stringToMD5(url);
            FileUtils.deleteFile(Constant.DOWNLOAD_PATH + File.separator + taskid + ".apk");
        }
    }

    /**
     * Opens a delete and uninstall menu below the long-pressed row and stores that row in
     * clickedIndex for onGameDeleted. Both options call deleteGame with the captured position and
     * then close the menu.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onItemLongClick(View view, int position) {
        clickedIndex = position;
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_delete, null);
        deletePopup = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        TextView delete = (TextView) contentView.findViewById(R.id.tv_delete);
        TextView uninstall = (TextView) contentView.findViewById(R.id.tv_uninstall);
        // Rows with game type 3 get no uninstall option, only delete.
        if (gameResult.getDataPage().getResult().get(position).getGameType() == 3) {
            uninstall.setVisibility(View.GONE);
        }
        uninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteGame(position, true);
                deletePopup.dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteGame(position, false);
                deletePopup.dismiss();
            }
        });
        deletePopup.setBackgroundDrawable(new BitmapDrawable());
        deletePopup.setTouchable(true);
        // Unlike the gift popups, this menu closes on an outside tap. Its dismiss listener
        // restores the dimmed window.
        deletePopup.setOutsideTouchable(true);
        deletePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    WindowAlphaUtils.setBackgroundAlpha(getActivity(), 1.0f);
                } catch (Exception e) {
                    LogUtils.e("", "e:" + e.getMessage());
                }
            }
        });
        WindowAlphaUtils.setBackgroundAlpha(getActivity(), 0.5f);
        int width = ScreenTools.getWindowsWidth(getActivity());
        // Density is multiplied before truncation. Example: on a 1080px window at density
        // 3, xoff = 540 - 192 = 348. At density 2.75 the offset is 176px.
        int xoff = width / 2 - (int) (64 * getActivity().getResources().getDisplayMetrics().density);
        deletePopup.showAsDropDown(view, xoff, 0, Gravity.CENTER);
        VdsAgent.showAsDropDown((PopupWindow) deletePopup, (View) view, xoff, 0, Gravity.CENTER);
    }

    /**
     * Opens GameInfoActivity for the tapped row, passing its classifygameId as gameId and its
     * platformId. Nothing happens before the first list has arrived.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (gameResult != null) {
            Intent intent = new Intent(getActivity(), GameInfoActivity.class);
            intent.putExtra("gameId", gameResult.getDataPage().getResult().get(position).getClassifygameId());
            intent.putExtra("platformId", gameResult.getDataPage().getResult().get(position).getPlatformId());
            startActivity(intent);
        }
    }

    /**
     * The rl_set banner and the tv_set button both lead to the same permission request.
     */
    @OnClick({R.id.rl_set, R.id.tv_set})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_set:
                requestPhonePermission();
                break;
            case R.id.tv_set:
                requestPhonePermission();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the phone state permission and reloads the list once it is granted.
     */
    private void requestPhonePermission() {
        new RxPermissions(getActivity())
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        // On a grant, page one is reloaded, so showGameList can re-check which
                        // permission views to show.
                        if (granted) {
                            if (null != v) {
                                currentPage = 1;
                                v.loadRechargeList(currentPage, false);
                            }
                        } else {
                            // permanently denied: send the user to the app settings
                            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                                openAppSettings();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Opens the system settings page of this app.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI selects this app's own details page.
            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
        }
        startActivity(intent);
    }

    /**
     * Delivered in MAIN mode, so the reload request starts from the main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "delete_after_install")
    public void installSuccess(int type) {
        LogUtils.d(u, "installSuccess");
        // Paging restarts at page one, the same reload that the login and logout events trigger.
        if (null != v) {
            currentPage = 1;
            v.loadRechargeList(currentPage, false);
        }
    }

    /**
     * Every VIP tap from the adapter goes to showVipTip.
     */
    @Override
    public void onVipClick() {
        showVipTip();
    }

    /**
     * Shows the VIP notice in a centred popup. The view is inflated and the popup created on the
     * first call, and both are reused afterwards. The three texts are set from HTML, so their key
     * words appear bold in #f15f13.
     */
    public void showVipTip(){
        if(vipView == null){
            vipView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_vip_tip, null);
        }
        TextView btn_close = (TextView) vipView.findViewById(R.id.btn_close);
        TextView tv_content = (TextView) vipView.findViewById(R.id.tv_content);
        TextView tv1 = (TextView) vipView.findViewById(R.id.tv1);
        TextView tv3 = (TextView) vipView.findViewById(R.id.tv3);
        String content = "VIP价格是<strong><font color=#f15f13>老玩家</font></strong>特权";
        tv_content.setText(Html.fromHtml(content));
        String content1 = "仅您<strong><font color=#f15f13>自己</font></strong>可以享有此优惠价格，其他人均为原价充值。";
        tv1.setText(Html.fromHtml(content1));
        String content3 = "以截图等方式外传将<strong><font color=#f15f13>永久失去</font></strong>一切特权，恢复原价充值。";
        tv3.setText(Html.fromHtml(content3));
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipPopup.dismiss();
            }
        });
        // The window is dimmed before either show branch runs. The dismiss listener set below
        // restores it.
        WindowAlphaUtils.setBackgroundAlpha(getActivity(), 0.5f);
        if(vipPopup!=null){
            vipPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation((PopupWindow) vipPopup, (View) llParent, Gravity.CENTER, 0, 0);
        }else {
            // Created once at 80% of the window width with the Animation style. Later calls skip
            // these settings and only show it again.
            vipPopup = new PopupWindow(vipView, (int) (0.8 * ScreenTools.getWindowsWidth(getActivity())), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            vipPopup.setAnimationStyle(R.style.Animation);
            vipPopup.setTouchable(true);
            vipPopup.setOutsideTouchable(false);
            vipPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null));
            vipPopup.showAtLocation(llParent, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation((PopupWindow) vipPopup, (View) llParent, Gravity.CENTER, 0, 0);
        }

        // Set again on every call; it restores full alpha when the popup closes.
        vipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(getActivity(), 1.0f);
            }
        });
    }

}
