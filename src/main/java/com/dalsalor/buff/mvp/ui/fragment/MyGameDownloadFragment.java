/*
 * Shows the signed-in user's downloaded games in a pull-to-refresh list, with an empty view, a
 * download-help bar and a login prompt as alternatives, and lets a long press remove a game. Loads
 * are requested through v.loadDownloadingGames on setup, on swipe, when the page becomes visible,
 * and for many EventBus tags. Results come back through showDownloadList, which switches to the UI
 * thread and decides which views are visible. Download progress arrives through notifyProgress and
 * is drawn only while the list is idle. The resumed flag decides whether event-driven navigation
 * and toasts happen.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.FragmentComponentBuilder2;
import com.dalsalor.buff.di.module.FragmentModule2;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.AppContextHolder;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.download.DownloadCenter;
import com.dalsalor.buff.download.IUIProgress;
import com.dalsalor.buff.download.YPDownLoadManager;
import com.dalsalor.buff.mvp.contract.MyGameDownloadContract;
import com.dalsalor.buff.mvp.presenter.MyGameDownloadPresenter;
import com.dalsalor.buff.mvp.ui.activity.H5GameActivity;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.adapter.MyGameDownloadAdapter;
import com.dalsalor.buff.mvp.ui.dialog.LoadingDialog;
import com.dalsalor.buff.mvp.ui.dialog.NetworkDialog;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.FileUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.base.BaseFragment;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Receives progress callbacks from the download code, list results through the view contract, and
 * long presses from the adapter.
 */
public class MyGameDownloadFragment extends BaseFragment<MyGameDownloadPresenter> implements IUIProgress, MyGameDownloadContract.MyGameDownloadView, MyGameDownloadAdapter.OnItemLongClickListener {

    private static final byte[] lock = new byte[1];
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    MyGameDownloadAdapter adapter;
    @BindView(R.id.rl_download_help)
    RelativeLayout rl_download_help;
    @BindView(R.id.ll_login_out)
    LinearLayout ll_login_out;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Read from the "tabName" argument during setup and sent as the tab bar name in page-view
     * tracking.
     */
    public String tabName;
    /**
     * 是否可见
     */
    private boolean resumed = false;
    private boolean hidden;
    /**
     * True while the list is dragging or settling; canDrawProgress returns its negation, so
     * progress redraws pause during scrolling.
     */
    boolean scrolling = false;
    Handler handler = new Handler();

    public static MyGameDownloadFragment newInstance() {
        MyGameDownloadFragment fragment = new MyGameDownloadFragment();
        return fragment;
    }

    /**
     * Builds a component from the app component and a FragmentModule2 bound to this fragment, then
     * injects this fragment's fields.
     */
    @Override
    public void a(@NonNull com.jess.arms.a.a.a_2 appComponent) {
        FragmentComponentBuilder2.builder()
                .appComponent(appComponent)
                .fragmentModule2(new FragmentModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container.
        return inflater.inflate(R.layout.fragment_my_game_download, container, false);
    }


    /**
     * Reads tabName, wires the adapter and layout manager into the list, and requests the first
     * load before installing the listeners.
     */
    @Override
    public void a(@Nullable Bundle savedInstanceState) {

        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        tabName = getArguments().getString("tabName");
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new MyGameDownloadAdapter(getActivity(), this);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        v.loadDownloadingGames(getActivity());

        rl_download_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Returns when the adapter or its list is null, because the steps below read
                // element 0 for the help page and for tracking.
                if (adapter == null || adapter.getDataList() == null) {
                    return;
                }
                ActivityNavigator.openDownloadHelp(getActivity(), adapter.getDataList().get(0).getGamename());
                /**GrowingIO埋点 安装包解析失败处理入口点击数*/
                GrowingIO growingIO = GrowingIO.getInstance();
                // Common tracking properties plus the first row's game id and name are sent under
                // "install_faild_entrance_clicks".
                JSONObject property = new JSONObject();
                TrackingUtils.addCommonProperties(getActivity(), property);
                try {
                    property.put("lately_download_game_id", adapter.getDataList().get(0).getPfGameId());//最近下载未安装的游戏ID
                    property.put("lately_down_game_name", adapter.getDataList().get(0).getGamename());//最近下载未安装的游戏名字
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                growingIO.track("install_faild_entrance_clicks", property);
                LogUtils.d("GrowIO", "安装包解析失败处理入口点击数");
            }
        });

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is the idle state; any other state, such as dragging (1) or settling
                // (2), counts as scrolling.
                if (newState == 0){
                    scrolling = false;
                }else {
                    scrolling = true;
                }
            }
        });
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // 24dp converted to pixels, e.g. 72px at density 3.0, is used as the spinner's end offset,
        // with a start offset of 0.
        float distanceToTriggerSync = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        refreshLayout.setProgressViewOffset(false, 0, (int) distanceToTriggerSync);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                v.loadDownloadingGames(getActivity());
                // The spinner is cleared right after the load is requested rather than when the
                // data arrives.
                refreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    /**
     * Redraws every row from the adapter's current data without reloading; the string payload is
     * ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "onresume_my_game_download")
    public void fresh(String str) {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list is reloaded each time the page becomes visible to the user.
        if (isVisibleToUser) {
            v.loadDownloadingGames(getActivity());
        }
    }

    @Override
    public void b_(@NonNull String message) {
        com.jess.arms.c.e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    public void a(@NonNull Intent intent) {
        com.jess.arms.c.e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    /**
     * Sends "my_game_views" with the tab name and the current row count.
     */
    public void trackPageView() {
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject property = new JSONObject();
        TrackingUtils.addCommonProperties(getActivity(), property);
        try {

            property.put("Buff_my_game_TAB_bar_name", tabName);
            // The row count is sent as it is, e.g. 3 rows gives 3; a null adapter, a null list or
            // an empty list gives 0.
            if (adapter != null && adapter.getDataList() != null && adapter.getDataList().size() != 0) {
                property.put("Buff_corresponding_TAB_data_amount", adapter.getDataList().size());//相应TAB数据量数量
                LogUtils.d("GrowIO", "我的游戏-浏览数 " + tabName + " " + adapter.getDataList().size());
            } else {
                property.put("Buff_corresponding_TAB_data_amount", 0);//相应TAB数据量数量
                LogUtils.d("GrowIO", "我的游戏-浏览数 " + tabName + " " + 0);
            }
            growingIO.track("my_game_views", property);//我的游戏浏览数

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound by the generated binding to ll_login_in; it passes an intent for LoginActivity to
     * a(Intent).
     */
    @OnClick(R.id.ll_login_in)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_login_in) {
            a(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Assigned during setup, which runs before any code that uses it.
     */
    private LinearLayoutManager layoutManager;

    @Override
    public void showDownloadList(final List<DownloadTask> tasks) {

        LogUtils.i("getList", JSON.toJSONString(tasks));

        // Every view change runs through runOnUiThread, so this method can be called from any
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Three outcomes: signed in with rows shows the list and the help bar; signed in
                // with no rows shows only the empty view; signed out shows only the login prompt.
                if (AppParamsUtils.isLogin()) {
                    rvList.setVisibility(View.VISIBLE);
                    if (tasks != null && tasks.size() > 0) {

                        adapter.updateDataList(tasks);

                        ll_empty.setVisibility(View.GONE);
                        rl_download_help.setVisibility(View.VISIBLE);
                    } else {

                        // The list was made visible above and is hidden again here because there
                        // is nothing to show.
                        rvList.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        rl_download_help.setVisibility(View.GONE);

                    }


                    ll_login_out.setVisibility(View.GONE);
                } else {
                    rvList.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.GONE);
                    ll_login_out.setVisibility(View.VISIBLE);
                    rl_download_help.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Returns 0 when the adapter or its list is missing.
     */
    public int getDataCount() {
        return adapter != null && adapter.getDataList() != null ? adapter.getDataList().size() : 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed stays true until onPause and gates the H5 launch and the toasts in the event
        // handlers.
        resumed = true;
        hidden = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        hidden = false;
    }

    /**
     * The loading dialog is dismissed in every case, but H5GameActivity is opened with the task's
     * url and gameId only while resumed. Any exception, for example from a detached activity, is
     * printed instead of being thrown.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "get_h5_game_url")
    public void getH5GameUrl(DownloadTask mDownloadTask) {
        LogUtils.d(u, "getH5GameUrl=======");
        try {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismissDialog();
            }
            if (resumed) {
                Intent intent = new Intent(this.getActivity(), H5GameActivity.class);
                intent.putExtra("url", mDownloadTask.getUrl());
                intent.putExtra("gameId", mDownloadTask.getGameId());
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes whichever of the loading and network dialogs is showing; the toast appears only while
     * resumed and when msg is not empty.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "network_close_dialog")
    public void closeGameLoading(String msg) {
        LogUtils.d(u, "closeGameLoading--------------");
        try {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismissDialog();
            }
            if (NetworkDialog.isShowing()) {
                NetworkDialog.dismissDialog();
            }
            if (resumed && !StringUtil.isEmpty(msg))
                ToastUtils.show(getActivity().getApplicationContext(), msg);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * ThreadMode.ASYNC runs this off the main thread, unlike the other subscribers here.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "to_download_activity")
    public void postDownlaodRecord(String status) {
        LogUtils.d(u, "postDownlaodRecord======");
        if (v != null)
            v.loadDownloadingGames(getActivity());
    }

    //  get login result
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void getLoginResult(UserDataBean dataBean) {

        // Reloads the list whenever a login result is posted; the user data itself is not read.
        if (v != null)
            v.loadDownloadingGames(getActivity());

    }


    int selectedPosition;

    /**
     * Shows a popup with a remove action under the pressed row and dims the window to 0.5 alpha
     * until the popup is dismissed.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onItemLongClick(View anchor, final int position) {
        selectedPosition = position;
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_uninstall, null);
        // The popup is focusable, so it takes key and touch focus while shown.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView TV_uninstall = contentView.findViewById(R.id.tv_uninstall);

        TV_uninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {

                // When signed out, the login screen opens and the popup stays up.
                if (!AppParamsUtils.isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                int dataCount = adapter.getDataList().size();
                // position was captured at the long press and the list may have been reloaded
                // since, so an index past the current size is ignored.
                if (position >= dataCount) {
                    return;
                }
                /** 删除选中的游戏*/
                String path = "";
                // The download task is matched by the row's platform id and per-platform game id.
                DownloadTask task = DownloadCenter.getInstance(getActivity())
                        .getTask(adapter.getDataList().get(position).getPlatformId(), adapter.getDataList().get(position).getPfGameId());
                if (task != null) {
                    path = task.getPath();
                    // An active download for the url is cancelled first, then its listener is
                    // detached, so no more progress arrives for it.
                    if (YPDownLoadManager.getInstance(AppContextHolder.getContext()).isExistTask(task.getUrl())) {
                        YPDownLoadManager.getInstance(AppContextHolder.getContext()).cancel(task.getUrl());
                    }
                    YPDownLoadManager.getInstance(AppContextHolder.getContext()).cancelListener(task.getUrl());

                    // The downloaded file is deleted only when the task has a non-empty path that
                    // exists on disk.
                    if (!StringUtil.isEmpty(task.getPath())) {
                        File file = new File(task.getPath());
                        if (file.exists()) {
                            file.delete();
                        }
                    }


                    // setPackage limits the broadcast to this app's own receivers. It carries type
                    // 4, an empty id and url, zero offset and total, the task's two ids, and
                    // actionType 1.
                    Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
                    intent.setPackage(getActivity().getPackageName());
                    Bundle bundle = new Bundle();
                    bundle.putInt("Str_DownLoad_Types", 4);
                    bundle.putString("Game_Id", "");
                    bundle.putString("url", "");
                    bundle.putLong("offset", 0);
                    bundle.putLong("total", 0);
                    bundle.putInt("platformid", task.getPlatformId());
                    bundle.putInt("pfgameid", task.getPfGameId());
                    bundle.putInt("actionType", 1);

                    intent.putExtras(bundle);
                    getActivity().sendBroadcast(intent);
                }

                // deleteGame is called even when no task was found, in which case task is null.
                v.deleteGame(adapter.getDataList().get(position).getPlatformId(),
                        adapter.getDataList().get(position).getPfGameId(), task);
                ToastUtils.show(getActivity(), "移除成功！");

                // The adapter list is not changed in this handler, so one is subtracted for the
                // removed row, e.g. 5 rows posts 4.
                EventBus.getDefault().post(getDataCount() - 1, "fresh_red");
                // "get_subpackage" is handled by getSubPackge below, which reloads the list.
                EventBus.getDefault().post("", "get_subpackage");
                // path is still "" when no task was found.
                FileUtils.deleteFile(path);
                popupWindow.dismiss();

            }
        });
        // A background drawable is set because PopupWindow needs one for outside touches to
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                try {
                    // Restores full window alpha; errors, such as a detached activity, are only
                    // logged.
                    WindowAlphaUtils.setBackgroundAlpha(getActivity(), 1.0f);

                } catch (Exception e) {
                    LogUtils.e("", "e:" + e.getMessage());
                }
            }
        });
        WindowAlphaUtils.setBackgroundAlpha(getActivity(), 0.5f);


        // The x offset is half the screen width minus 64dp, e.g. 1080px at density 3 gives 540 -
        // 192 = 348. density is cast to int first, so 2.75 counts as 2.
        popupWindow.showAsDropDown(anchor, (ScreenTools.getWindowsWidth(getActivity()) / 2) - 64 * (int) getActivity().getResources().getDisplayMetrics().density, 0, Gravity.CENTER);

    }

    /**
     * Replaced on every long press; the remove handler dismisses the current one.
     */
    PopupWindow popupWindow;

    /**
     * 刷新下载列表（安装包更新）
     *
     * @param packageEntity 安装包
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_download")
    public void refreshDownload(SubPackage packageEntity) {
        // The package payload is ignored; only a reload is requested.
        LogUtils.e(u, "刷新列表");
        if (v != null) {
            v.loadDownloadingGames(getActivity());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "get_subpackage")
    public void getSubPackge(String str) {
        if (v != null) {
            v.loadDownloadingGames(getActivity());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "delete_after_install")
    public void installSuccess(int noti_id) {
        LogUtils.d(u, "installSuccess");
        if (v != null) {
            v.loadDownloadingGames(getActivity());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_out")
    private void getLogoutResult(String str) {
        try {
            if (v != null) {
                // After a logout the reload lets showDownloadList switch to the login prompt;
                // exceptions are logged and printed.
                v.loadDownloadingGames(getActivity());
            }
        } catch (Exception e) {
            LogUtils.d("", "getLoginResult==err:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public boolean canDrawProgress() {
        return !scrolling;
    }

    /**
     * Progress is passed to the adapter only when it exists and the list is idle. When the task's
     * status is 14, the whole list is redrawn as well.
     */
    @Override
    public void notifyProgress(int platformId, int pfGameId, long offset, long total, int status) {
        if (adapter != null && canDrawProgress()) {
            adapter.notifyProgress(platformId, pfGameId, offset, total, status);
            DownloadTask task = DownloadCenter.getInstance(getActivity()).getTask(platformId,pfGameId);
            if (task != null && task.getStatus() == 14){
                adapter.notifyDataSetChanged();
            }
        }else {
            LogUtils.d(u, "adapter 为空 不能更新ui");
        }
    }
}
