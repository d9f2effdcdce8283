/*
 * Shows one card per recommended game in a RecyclerView and turns the card's button into a
 * reserve, direct-play, download, pause, install or recharge action. bindViewHolder fills name,
 * tags, discount and server badges from dataList, then picks the button state from the bean's own
 * flags or, through updateDownloadButton, from the stored DownloadTask row whose id equals the
 * game's pfgameId. updateDownloadButton also builds a per-item IDownloadListener kept on the bean;
 * it is handed to YPDownLoadManager and updates both the button and the stored task as a download
 * runs. DownloadButtonClickListener reads the button's current state code to decide what a tap
 * does, and card and button taps are reported to GrowingIO with the tab id and name given to the
 * constructor.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.SubPackageService;
import com.dalsalor.buff.app.utils.ApkInstaller;
import com.dalsalor.buff.app.utils.DataCallback;
import com.dalsalor.buff.app.utils.DiscountUtils;
import com.dalsalor.buff.app.utils.MiuiUtils;
import com.dalsalor.buff.app.utils.ToastUtil;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.RecomNewResult;
import com.dalsalor.buff.mvp.model.entity.SubPackageResult;
import com.dalsalor.buff.mvp.model.GetAccountEvent;
import com.dalsalor.buff.mvp.ui.dialog.DownloadDialogUtils;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.activity.RechargeActivity;
import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.dao.SubPackageDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.db.manager.SubPackageManager;
import com.dalsalor.common.download.IDownloadListener;
import com.dalsalor.common.download.Request;
import com.dalsalor.common.download.YPDownLoadManager;
import com.dalsalor.common.event.DownLoadEvent;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.FileUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common.widget.DownloadProgressButton;
import com.dalsalor.common.widget.RoundImageView;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class RecomHeadNewItemAdapter extends RecyclerView.Adapter {

    /**
     * Must be an Activity: bindViewHolder casts it to Activity to measure the window, and the
     * download callbacks only post button updates through runOnUiThread when it is one.
     */
    Context context;
    /**
     * refreshItemByGame replaces this list. Positions captured by listeners and click handlers
     * index into whichever list is current when they run.
     */
    List<RecomNewResult.DataListBean> dataList;
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * SubPackage rows are keyed by the pair pfgameId/platformId. A single row makes the button
     * show state 6 ("等待中"), and the row is deleted once a real download starts.
     */
    private SubPackageManager subPackageManager;
    /**
     * DownloadTask rows hold url, file path, status, offset and total for each game; the row id is
     * the pfgameId. Listener callbacks look rows up by url, while binding and clicks look them up
     * by id.
     */
    private DownloadTaskManager downloadTaskManager;
    /**
     * tabId and tabName are only written into the tracking payloads.
     */
    private int tabId = 1;
    private String tabName = "";
    boolean firstLoad = true;
    /**
     * One field shared by every button listener. It is overwritten only for states 8, 9 and 0, so
     * a tap in any other state reports the label left over from an earlier tap.
     */
    String buttonLabel;

    private DataCallback callback;

    /**
     * Everything the adapter needs from the app comes from the AppComponent of the Application, so
     * context.getApplicationContext() must be the framework App class.
     */
    public RecomHeadNewItemAdapter(Context context, List<RecomNewResult.DataListBean> dataList, DataCallback callback, int tabId, String tabName) {
        this.context = context;
        this.dataList = dataList;
        this.tabId = tabId;
        this.tabName = tabName;
        this.callback = callback;
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        subPackageManager = new SubPackageManager();
        downloadTaskManager = new DownloadTaskManager();
        // Starting the refresh clock at construction means refreshItemByGame ignores calls made in
        // the first 4 seconds after the adapter is created.
        lastClickTime = System.currentTimeMillis() / 1000;
    }

    /**
     * Creating and binding are routed to createHolder and bindViewHolder, which work on the
     * concrete ViewHolder type; every item uses that holder, so the cast in onBindViewHolder
     * always holds.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {

        // MiuiUtils.isMiui() chooses between two item layouts. Both must contain every id that
        // ViewHolder binds, or ButterKnife.bind throws when the holder is built.
        View v = LayoutInflater.from(context).inflate(MiuiUtils.isMiui() ? R.layout.item_recom_new : R.layout.item_recom_new_no_xiaomi, parent, false);
        return new ViewHolder(v);
    }

    /**
     * 需要刷新的item位置
     */
    int selectedPosition = -1;

    /**
     * Swaps in the new list, then redraws only the item whose download object matches both
     * pfgameId and platformId. Example: if lastClickTime is 100 and the clock reads 103.9 s, 103 -
     * 100 = 3 < 4 and nothing is redrawn, although dataList has already been replaced.
     */
    public void refreshItemByGame(List<RecomNewResult.DataListBean> dataList, int pfgameId, int platformId) {
        this.dataList = dataList;
        selectedPosition = -1;
        //距上次刷新不足4秒则不刷新
        if (System.currentTimeMillis() / 1000 - lastClickTime < 4) {
            return;
        }
        // Items without a download object are skipped. If several items match, the loop keeps
        // going, so the last match wins.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getGameDownObj() != null) {
                if (dataList.get(i).getGameDownObj().getPfgameId() == pfgameId &&
                        dataList.get(i).getGameDownObj().getPlatformId() == platformId) {
                    selectedPosition = i;
                }
            }
        }
        // lastClickTime moves only when a matching item was redrawn, so calls that find no match
        // do not start a new 4-second window.
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
            lastClickTime = System.currentTimeMillis() / 1000;
        }
    }

    /**
     * Written by the click branches and read by the tracking at the end of onClick. Branches that
     * return early leave the value behind for the next tap on any item.
     */
    String operationType = "";

    /**
     * Fills every view of the holder for one position. Each visibility is set on both sides of its
     * condition because recycled holders keep whatever the previous item left behind.
     */
    public void bindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The tracking label is 1-based: position 0 is labelled "newgame1".
        GrowingIO.setViewContent(holder.itemView, "newgame" + (position + 1));
        // Width comes from the window width and integer division. With a 1080 px window, positions
        // 0 and 1 get 1080 * 12 / 13 = 996 px and later positions get 1080 * 8 / 9 = 960 px.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
        //设置item宽度
        if (position >= 2) {
            p.width = ScreenTools.getWindowsWidth((Activity) context) * 8 / 9;
            holder.itemView.setLayoutParams(p);
        } else {
            p.width = ScreenTools.getWindowsWidth((Activity) context) * 12 / 13;
            holder.itemView.setLayoutParams(p);
        }
        // p2 is copied from the params just applied, so it keeps the new width. It adds 3 dp side
        // margins, and only the first two items receive it.
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
        //设置margin
        p2.setMargins(ScreenTools.dip2px(context, 3), 0, ScreenTools.dip2px(context, 3), 0);
        if (position < 2) {
            holder.itemView.setLayoutParams(p2);

        }

        // The divider shows on even positions and hides on odd ones. For example, in a 3-item
        // list, positions 0 and 2 get it from this check, and the next check then hides it again
        // on position 2.
        if (position % 2 == 0) {

            holder.v_line.setVisibility(View.VISIBLE);
        } else {
            holder.v_line.setVisibility(View.GONE);
        }

        if (position == dataList.size() - 1) {
            holder.v_line.setVisibility(View.GONE);
        }

        //游戏标签
        List<String> tagList = dataList.get(position).getTagList();
        // Old labels are removed first because the holder may have shown another game's tags. A
        // null or empty list hides the whole row.
        if (tagList != null && tagList.size() > 0) {
            holder.ol_tag.setVisibility(View.VISIBLE);
            holder.ol_tag.removeAllViews();
            for (String tag : tagList) {
                TextView tvLabel = new TextView(context);
                tvLabel.setBackgroundResource(R.drawable.btn_round_9_gray);
                // Padding values are raw pixels, not dp, so the label's inset shrinks on dense
                // screens.
                tvLabel.setPadding(16, 3, 16, 5);
                tvLabel.setGravity(Gravity.CENTER);
                tvLabel.setText(tag);
                if (MiuiUtils.isMiui()) {
                    // On MIUI the size in sp is the window width divided by 105 with integer
                    // division: 1080 px gives 10, and 1440 px gives 13.
                    tvLabel.setTextSize(ScreenTools.getWindowsWidth((Activity) context) / 105);
                } else {
                    tvLabel.setTextSize(10);
                }

                tvLabel.setTextColor(context.getResources().getColor(R.color.txt_gray1));
                holder.ol_tag.addView(tvLabel);
            }
        } else {
            holder.ol_tag.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(dataList.get(position).getGameicon())) {
            // Glide needs a live context. The current activity is used when AppManager reports
            // one, otherwise the Application. An empty icon url skips loading and shows the
            // default picture directly.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity()
                    , ImageConfigImpl.builder().url(dataList.get(position).getGameicon())
                            .placeholder(R.drawable.ic_game_loading)
                            .errorPic(R.drawable.classify_list_default)
                            .cacheStrategy(0)
                            .imageView(holder.iv_icon)
                            .build());
        } else {
            holder.iv_icon.setImageResource(R.drawable.classify_list_default);
        }
        // Null and empty names both fall back to the fixed placeholder text.
        if (dataList.get(position).getGamename() != null && !TextUtils.isEmpty(dataList.get(position).getGamename())) {
            holder.tv_name.setText(dataList.get(position).getGamename());
        } else {
            holder.tv_name.setText("未知名字");
        }

        //开服
        if (dataList.get(position).getIsFirstServer() != 0) {
            // Any non-zero isFirstServer shows the server badge with the openServer text. The
            // value 1 gets the yellow background with dark text, and every other non-zero value
            // gets the red background with white text.
            holder.tv_server.setVisibility(View.VISIBLE);
            holder.rl_server.setVisibility(View.VISIBLE);
            holder.tv_server.setText(dataList.get(position).getOpenServer());
            if (dataList.get(position).getIsFirstServer() == 1) {
                holder.tv_server.setTextColor(Color.parseColor("#35280B"));
                holder.rl_server.setBackgroundResource(R.drawable.main_newui_yellow_bottom_bg);
            } else {
                holder.tv_server.setTextColor(Color.parseColor("#FFFFFF"));
                holder.rl_server.setBackgroundResource(R.drawable.main_newui_red_bottom_bg);
            }
        } else {
            holder.tv_server.setVisibility(View.GONE);
            holder.rl_server.setVisibility(View.GONE);
        }

        //折扣
        if (dataList.get(position).getDiscount() != 0 && dataList.get(position).getDiscount() != 1) {
            // Discounts of 0 and 1 hide all three discount views. Otherwise the number shown is
            // discount * 10, for example 0.85 becomes 8.5. It is printed with "%.1f" when
            // DiscountUtils.isOneDecimal accepts the value and with "%.2f" otherwise, so 0.855
            // becomes "8.55".
            holder.tv_discount_num.setVisibility(View.VISIBLE);
            holder.tv_discount_zhe.setVisibility(View.VISIBLE);
            holder.tv_discount_qi.setVisibility(View.VISIBLE);
            if (DiscountUtils.isOneDecimal(dataList.get(position).getDiscount())) {
                holder.tv_discount_num.setText(String.format("%.1f", dataList.get(position).getDiscount() * 10));
            } else {
                holder.tv_discount_num.setText(String.format("%.2f", dataList.get(position).getDiscount() * 10));
            }
        } else {
            holder.tv_discount_num.setVisibility(View.GONE);
            holder.tv_discount_zhe.setVisibility(View.GONE);
            holder.tv_discount_qi.setVisibility(View.GONE);
        }

        //活动列表
        List<String> activityList = dataList.get(position).getActivityList();
        // When activity labels exist they take the place of the short description; when there are
        // none the description is shown instead. So exactly one of ol_red and tv_intro is visible
        // after binding.
        if (activityList != null && activityList.size() > 0) {
            holder.ol_red.setVisibility(View.VISIBLE);
            holder.tv_intro.setVisibility(View.GONE);
            holder.ol_red.removeAllViews();
            for (String tag : activityList) {
                TextView tvLabel = new TextView(context);
                tvLabel.setBackgroundResource(R.drawable.bg_round_1_red);
                tvLabel.setPadding(14, 3, 14, 3);
                tvLabel.setGravity(Gravity.CENTER);
                tvLabel.setText(tag);

                if (MiuiUtils.isMiui()) {
                    // Same sizing rule as the tag labels but with divisor 107: a 1080 px window
                    // gives 10 sp.
                    tvLabel.setTextSize(ScreenTools.getWindowsWidth((Activity) context) / 107);
                } else {
                    tvLabel.setTextSize(10);
                }

                tvLabel.setTextColor(context.getResources().getColor(R.color.white));
                holder.ol_red.addView(tvLabel);
            }
        } else {
            holder.ol_red.setVisibility(View.GONE);
            holder.tv_intro.setVisibility(View.VISIBLE);
            holder.tv_intro.setText(dataList.get(position).getShortdesc());
        }


        // Button state is chosen in a fixed order: reservation status 1 or 2 wins first, then a
        // missing download object shows plain download, then game type 3 shows direct play. Next,
        // exactly one SubPackage row for the game shows waiting, and only the remaining cases
        // consult the stored DownloadTask through updateDownloadButton.
        if (dataList.get(position).getOnlineStatus() == 1) {
            holder.btnDownload.setState(9);
            holder.btnDownload.setCurrentText("预约");
        } else if (dataList.get(position).getOnlineStatus() == 2) {
            holder.btnDownload.setState(10);
            holder.btnDownload.setCurrentText("已预约");
        } else if (dataList.get(position).getGameDownObj() != null) {
            if (dataList.get(position).getGameDownObj().getGameType() == 3) {
                holder.btnDownload.setState(8);
                holder.btnDownload.setCurrentText("直接玩");
            } else if (subPackageManager.getQueryBuilder().where(SubPackageDao.Properties.Pfgameid.eq(dataList.get(position).getGameDownObj().getPfgameId()),
                    SubPackageDao.Properties.Platformid.eq(dataList.get(position).getGameDownObj().getPlatformId())).count() == 1) {
                // count() must be exactly 1 here. Zero rows, or more than one, fall through to
                // updateDownloadButton.
                holder.btnDownload.setState(6);
                holder.btnDownload.setCurrentText("等待中");
            } else {
                /**
                 * 下载状态
                 */
                updateDownloadButton(position, holder.btnDownload);
            }
        } else {
            // With no download object the button still reads "下载"; tapping it is rejected in
            // onClick with a toast.
            holder.btnDownload.setState(0);
            holder.btnDownload.setCurrentText("下载");
        }
        // A new listener is attached on every bind so that the captured position always matches
        // the item now shown in this holder.
        holder.btnDownload.setOnClickListener(new DownloadButtonClickListener(position));

        // The card click reports the position, template type and game ids, then opens
        // GameInfoActivity by classifygameId with platformId fixed at 0. The JSON is built field
        // by field, and any JSONException only skips the tracking, not the navigation.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject json = new JSONObject();
                try {
                    TrackingUtils.addCommonParams(context, json);
                    json.put("Buff_new_game_recommand_position", position);
                    json.put("Buff_detail_page_template_type", dataList.get(position).getIsBtGame());
                    json.put("Buff_classified_id", dataList.get(position).getClassifygameId());
                    json.put("Buff_classifed_name", dataList.get(position).getGamename());
                    json.put("Buff_homePage_TAB_id", tabId);
                    json.put("Buff_homePage_TAB_name", tabName);
                    growingIO.track("home_page_new_game_recommand_clicks", json);
                    LogUtils.d("GrowIO", "首页-新游推荐-点击数" + dataList.get(position).getIsBtGame());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(context, GameInfoActivity.class);
                intent.putExtra("gameId", dataList.get(position).getClassifygameId());
                intent.putExtra("platformId",0);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Setting onlineStatus to 2 makes the next bind show "已预约", and a later tap on that button
     * returns without action. The whole list is redrawn, not just this position.
     */
    public void markReserved(int position) {
        dataList.get(position).setOnlineStatus(2);
        notifyDataSetChanged();
    }

    /**
     * A null list counts as empty, so the adapter may be created before data arrives.
     */
    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * 上次刷新item的时间（秒）
     */
    long lastClickTime;

    /**
     * 下载状态
     */

    private void updateDownloadButton(final int position, final DownloadProgressButton button) {
        // Sets up download tracking for one item whose game is neither reservable nor direct-play.
        // It attaches a listener to the bean, then maps the stored task's status to a button
        // state, re-queueing unfinished downloads. The task id always equals the pfgameId.
        long id = dataList.get(position).getGameDownObj().getPfgameId();//任务id与游戏id一致
        DownloadTask downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Id.eq(id)).unique();
        // The task built here lives only inside this method; the state shown below always comes
        // from the second lookup by id.
        if (downloadTask == null) {
            String downloadUrl = dataList.get(position).getGameDownObj().getGameDownUrl();
            // The file name is the MD5 of the download url plus ".apk", so the same url always
            // maps to the same file under Constant.DOWNLOAD_PATH.
            String path = Constant.DOWNLOAD_PATH + File.separator + Request.stringToMD5(downloadUrl) + ".apk";

            downloadTask = new DownloadTask();
            downloadTask.setId(id);
            downloadTask.setUrl(downloadUrl);
            downloadTask.setPath(path);
            downloadTask.setFormType(1);
            downloadTask.setPlatformId(dataList.get(position).getGameDownObj().getPlatformId());
            downloadTask.setIcon(dataList.get(position).getGameicon());
            downloadTask.setExtra(dataList.get(position).getGameDownObj().toString());
            downloadTask.setGameId(dataList.get(position).getClassifygameId());
            downloadTask.setIsGame(1);
            downloadTask.setPfGameId(dataList.get(position).getGameDownObj().getPfgameId());
            downloadTask.setCreateTime(System.currentTimeMillis());
        }

        // The tag records which item this button last showed. Callbacks compare it with their
        // captured position so that a recycled button is not updated with another game's progress.
        button.setTag(position);
        // The listener lives on the data bean rather than the holder. Later binds and clicks pass
        // it to YPDownLoadManager, either attached to a new Request or swapped in with
        // resetListner for a task already running.
        dataList.get(position).downloadListener = new IDownloadListener() {
            // On start, the text is posted to the UI thread and the stored row, found by url, is
            // saved as status 1 with the reported offset and total.
            @Override
            public void startDown(String url, long offset, long total) {
                LogUtils.d("", "startDown===offset==" + offset + ",total==" + total);

                if (context != null) {
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //开始下载

                                button.setCurrentText("下载中");
                            }
                        });
                    }
                }
                DownloadTask downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Url.eq(url)).unique();
                button.setState(1);
                if (downloadTask != null) {
                    downloadTask.setStatus(1);
                    downloadTask.setOffset(offset);
                    downloadTask.setTotal(total);
                    downloadTaskManager.insertOrReplace(downloadTask);
                }
            }

            @Override
            public void downding(String url, long offset, long total) {
                // A zero total would divide by zero in the progress formula, so such updates are
                // dropped entirely.
                if (total != 0) {
                    try {
                        LogUtils.d("", "downding===offset==" + offset + ",total==" + total);

                        // Progress is a whole percentage computed in long before the cast. For
                        // example, offset 3,000,000 of total 12,000,000 gives 300,000,000 /
                        // 12,000,000 = 25.
                        final int progress = (int) ((offset * 100) / total);
                        if (context != null) {
                            if (context instanceof Activity) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the item still shown by this button is redrawn. The
                                        // stored row below is updated whether or not the button
                                        // has moved on.
                                        if ((int) button.getTag() == position) {
                                            button.setState(1);
                                            button.setCurrentText("下载中");
                                            button.setProgress(progress);
                                        }
                                    }
                                });
                            }
                        }

                        DownloadTask downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Url.eq(url)).unique();
                        if (downloadTask != null) {
                            downloadTask.setProgress(progress);
                            downloadTask.setStatus(1);
                            downloadTask.setOffset(offset);
                            downloadTask.setTotal(total);
                            downloadTaskManager.insertOrReplace(downloadTask);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // On finish, the row gets its package name and status 2, and installation starts, but
            // only if the downloaded file parses as an APK. If getPackageArchiveInfo returns null,
            // the row is left unchanged and no install is started.
            @Override
            public void filish(String url, File file) {
                LogUtils.e("downloadManager", "filish");

                if (context != null) {
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if ((int) button.getTag() == position) {
                                    button.setState(2);
                                    button.setCurrentText("安装");
                                }
                            }
                        });
                    }
                }
                DownloadTask downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Url.eq(url)).unique();
                if (downloadTask != null) {

                    PackageManager pm = ApkInstaller.getContext().getPackageManager();
                    PackageInfo info = pm.getPackageArchiveInfo(downloadTask.getPath(), PackageManager.GET_ACTIVITIES);
                    if (info != null) {
                        downloadTask.setPackageName(info.packageName);
                        downloadTask.setStatus(2);
                        downloadTask.setShowInstalled(true);
                        LogUtils.e("insert", "true");
                        downloadTaskManager.insertOrReplace(downloadTask);
                        // For platform ids 6 and 7, AppParamsUtils.modifyFile is run on the APK
                        // with the pfgameId and the stored agent before installation.
                        if (downloadTask.getPlatformId() == 6 || downloadTask.getPlatformId() == 7) {
                            AppParamsUtils.modifyFile(downloadTask.getPath(), downloadTask.getPfGameId(), downloadTask.getAgent());
                        }

                        ApkInstaller.installApk(downloadTask.getPath(), context, false);
                    }
                }
            }

            // On failure, the row is reset to status 0 with zero progress, offset and total, and
            // the file path is posted on "delete_after_install" for whoever handles file removal.
            @Override
            public void fail(String url, int errorCode, String errorMessage) {

                if (context != null) {
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if ((int) button.getTag() == position) {
                                    button.setState(0);
                                    button.setCurrentText("下载");
                                }
                            }
                        });
                    }
                }
                DownloadTask downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Url.eq(url)).unique();
                if (downloadTask != null) {
                    downloadTask.setProgress(0);
                    downloadTask.setOffset(0);
                    downloadTask.setTotal(0);
                    downloadTask.setStatus(0);
                    downloadTaskManager.insertOrReplace(downloadTask);

                    EventBus.getDefault().post(downloadTask.getPath(), "delete_after_install");
                }
            }

            // A cancel keeps the row's offset and total and only sets status 7, which the bind and
            // the click logic treat as paused and resumable.
            @Override
            public void canceled(String url) {

                if (context != null) {
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if ((int) button.getTag() == position) {
                                    button.setState(7);
                                    button.setCurrentText("暂停");
                                }
                            }
                        });
                    }
                }
                DownloadTask downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Url.eq(url)).unique();
                if (downloadTask != null) {
                    downloadTask.setStatus(7);
                    downloadTaskManager.insertOrReplace(downloadTask);
                }
                LogUtils.d("", "canceled========");
            }
        };
        try {
            // The stored row decides the button. Status 0 and 4 show download, 1 resumes, 2 shows
            // install if the file still exists, 3 shows recharge, 5 shows retry, 6 re-queues while
            // waiting and 7 shows paused. Any exception in this block is caught and turned into a
            // toast.
            DownloadTask gameDownloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Id.eq(id)).unique();
            if (gameDownloadTask != null) {
                int status = gameDownloadTask.getStatus();
                long offset = gameDownloadTask.getOffset();
                long total = gameDownloadTask.getTotal();
                LogUtils.e("", "status==" + status + ",orffset==" + offset + ",total==" + total + ",packageName==" + gameDownloadTask.getPackageName());
                switch (status) {
                    // Status 0 has no body, so it falls through to the handling of 4.
                    case 0:

                    case 4:
                        /*
                         * 没有下载数据
                         */
                        button.setState(0);
                        button.setCurrentText("下载");
                        break;
                    // The download is rejoined rather than restarted: if YPDownLoadManager still
                    // knows the url, only the listener is replaced; otherwise a new Request is
                    // enqueued with this bean's listener.
                    case 1:
                        /*
                         * 正在下载
                         */
                        if (context != null) {
                            if (context instanceof Activity) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        button.setState(1);
                                        button.setCurrentText("下载中");
                                    }
                                });
                            }
                        }
                        if (YPDownLoadManager.getInstance(context).isExistTask(gameDownloadTask.getUrl())) {
                            LogUtils.e("xxxm", "exist");
                            YPDownLoadManager.getInstance(context).resetListner(gameDownloadTask.getUrl(), dataList.get(position).downloadListener);
                        } else {
                            LogUtils.e("xxxm", "not exist");
                            Request request = new Request(gameDownloadTask.getUrl());
                            request.setApkName(dataList.get(position).getGamename());
                            request.setListener(dataList.get(position).downloadListener);
                            YPDownLoadManager.getInstance(context).enqueue(request);
                        }
                        // Progress uses the stored offset and total with the same whole-percent
                        // formula as the callback; a zero total leaves progress unset.
                        if (total != 0 && button != null) {
                            button.setProgress(offset * 100 / total);
                        }
                        break;
                    // A finished row is only trusted while its file exists. When the file is gone
                    // the button falls back to download without changing the stored row.
                    case 2:
                        /*
                         * 下载完成
                         */
                        if (new File(gameDownloadTask.getPath()).exists()) {
                            button.setState(2);
                            button.setCurrentText("安装");
                            try {
                                /**
                                 * 判断包名是否存在
                                 */
                                if (gameDownloadTask.getPackageName() == null) {
                                    // Runs only when the row has no package name yet.
                                    // getShowInstalled guards the automatic install so it happens
                                    // at most once; later binds only save the package name.
                                    PackageManager pm = ApkInstaller.getContext().getPackageManager();
                                    PackageInfo info = pm.getPackageArchiveInfo(gameDownloadTask.getPath(), PackageManager.GET_ACTIVITIES);
                                    if (info != null) {
                                        gameDownloadTask.setPackageName(info.packageName);
                                        gameDownloadTask.setStatus(2);
                                        if (!gameDownloadTask.getShowInstalled()) {
                                            gameDownloadTask.setShowInstalled(true);
                                            LogUtils.e("insert", "true");
                                            downloadTaskManager.insertOrReplace(gameDownloadTask);
                                            ApkInstaller.installApk(gameDownloadTask.getPath(), context, false);
                                        } else {
                                            LogUtils.e("insert", "false");
                                            downloadTaskManager.insertOrReplace(gameDownloadTask);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.d("", "DownloadStatus.FINISH:==" + e.getMessage());
                            }
                        } else {
                            button.setState(0);
                            button.setCurrentText("下载");
                        }
                        break;
                    case 3:
                        button.setState(3);
                        button.setCurrentText("充值");
                        break;
                    case 5:
                        button.setState(5);
                        button.setCurrentText("重试");
                        break;
                    // Waiting rows are pushed back into YPDownLoadManager using the ApkInstaller
                    // context, the same way status 1 is rejoined above.
                    case 6:
                        button.setState(6);
                        button.setCurrentText("等待中");
                        if (YPDownLoadManager.getInstance(ApkInstaller.getContext()).isExistTask(gameDownloadTask.getUrl())) {
                            YPDownLoadManager.getInstance(ApkInstaller.getContext()).resetListner(gameDownloadTask.getUrl(), dataList.get(position).downloadListener);
                        } else {
                            Request request = new Request(gameDownloadTask.getUrl());
                            request.setApkName(dataList.get(position).getGamename());
                            request.setListener(dataList.get(position).downloadListener);
                            YPDownLoadManager.getInstance(ApkInstaller.getContext()).enqueue(request);
                        }
                        break;
                    // Paused rows keep their last progress, so the bar shows how far the download
                    // got.
                    case 7:
                        button.setState(7);
                        if (total != 0) {
                            button.setProgress(offset * 100 / total);
                        }
                        button.setCurrentText("暂停");
                        break;
                }
            } else {
                // With no stored row, showState 2 shows recharge and every other value shows
                // download.
                if (dataList.get(position).getGameDownObj().getShowState() == 2) {
                    button.setState(3);
                    button.setCurrentText("充值");
                } else {
                    button.setState(0);
                    button.setCurrentText("下载");
                }
            }
        } catch (Exception e) {
            // Any exception while reading the row or restoring the download ends in a toast asking
            // the user to delete and retry; the button keeps whatever state it had.
            LogUtils.e("", "e==" + e.getMessage());
            Toast.makeText(context.getApplicationContext(), "获取下载数据异常，请删除重试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each instance is bound to one position. A tap is routed by the login state, the bean's
     * reservation status and game type, and finally the button's current state code.
     */
    class DownloadButtonClickListener implements View.OnClickListener {
        int position;

        public DownloadButtonClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // A tap that TimeUtils.isFastDoubleClick(500) flags as a quick repeat is dropped
            // before any state is read.
            if (TimeUtils.isFastDoubleClick(500)) {
                return;
            }

            DownloadProgressButton button = (DownloadProgressButton) v;
            // Only states 8, 9 and 0 set a label here; it is used only by the logged-out tracking
            // below.
            if (8 == button.getState()) {
                buttonLabel = "直接玩";
            } else if (9 == button.getState()) {
                buttonLabel = "预约";
            } else if (button.getState() == 0) {
                buttonLabel = "下载";
            }

            // A logged-out user is sent to LoginActivity after one tracking event; nothing about
            // the download or reservation changes.
            if (!AppParamsUtils.isLogin()) {
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject json = new JSONObject();
                try {
                    TrackingUtils.addCommonParams(context, json);
                    json.put("Buff_new_game_recommand_position", position);
                    json.put("Buff_classified_id", dataList.get(position).getClassifygameId());
                    json.put("Buff_classifed_name", dataList.get(position).getGamename());
                    json.put("Buff_download_button_operation_type", buttonLabel);
                    json.put("Buff_homePage_TAB_id", tabId);
                    json.put("Buff_homePage_TAB_name", tabName);
                    if (dataList.get(position).getGameDownObj() != null) {
                        json.put("Buff_game_id", dataList.get(position).getGameDownObj().getPfgameId());
                        json.put("Buff_game_name", dataList.get(position).getGameDownObj().getPfgamename());
                        json.put("Buff_platfromId", dataList.get(position).getGameDownObj().getPlatformId());
                    } else {
                        json.put("Buff_game_id", 0);
                        json.put("Buff_game_name", "");
                        json.put("Buff_platfromId", 0);
                    }
                    growingIO.track("home_page_recommand_download_button_clicks", json);
                    LogUtils.d("GrowIO", "首页-新游推荐-下载按钮-点击数" + operationType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return;
            }

            RecomNewResult.DataListBean data = dataList.get(position);
            // Routing order: 1 posts a reservation request, 2 does nothing, no download object
            // shows a toast, game type 3 plays directly, button state 3 opens recharge, and
            // everything else goes through download handling.
            int onlineStatus = data.getOnlineStatus();//1:可预约 2:已预约，只做查看
            data.getClassifygameId();
            if (onlineStatus == 1) {
                operationType = "预约";
                // Only the position is posted on "home_new_game_order". This branch then continues
                // to the tracking at the end of onClick with operationType "预约".
                EventBus.getDefault().post(position, "home_new_game_order");
            } else if (onlineStatus == 2) {
                LogUtils.e("RecommendListAdapter", "不做任何操作");
                // Already-reserved items return before the final tracking, so these taps are not
                // reported.
                return;
            } else if (dataList.get(position).getGameDownObj() == null) {
                // Without a download object nothing can be fetched; this branch returns before
                // tracking.
                ToastUtil.showToast(context.getApplicationContext(), "暂无法下载，正在安排上架游戏");
                return;
            } else if (dataList.get(position).getGameDownObj().getGameType() == 3) {
                // An empty url still reaches startDirectPlay after the dialog is shown; the branch
                // reports its own event and returns.
                if (StringUtil.isEmpty(dataList.get(position).getGameDownObj().getGameDownUrl())) {
                    DownloadDialogUtils.show(context, "");
                }
                operationType = "直接玩";
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject json = new JSONObject();
                try {
                    TrackingUtils.addCommonParams(context, json);
                    json.put("Buff_new_game_recommand_position", position);
                    json.put("Buff_classified_id", dataList.get(position).getClassifygameId());
                    json.put("Buff_classifed_name", dataList.get(position).getGamename());
                    json.put("Buff_download_button_operation_type", operationType);
                    json.put("Buff_homePage_TAB_id", tabId);
                    json.put("Buff_homePage_TAB_name", tabName);
                    if (dataList.get(position).getGameDownObj() != null) {
                        json.put("Buff_game_id", dataList.get(position).getGameDownObj().getPfgameId());
                        json.put("Buff_game_name", dataList.get(position).getGameDownObj().getPfgamename());
                        json.put("Buff_platfromId", dataList.get(position).getGameDownObj().getPlatformId());
                    } else {
                        json.put("Buff_game_id", 0);
                        json.put("Buff_game_name", "");
                        json.put("Buff_platfromId", 0);
                    }
                    growingIO.track("home_page_recommand_download_button_clicks", json);
                    LogUtils.d("GrowIO", "首页-新游推荐-下载按钮-点击数" + operationType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApkInstaller.startDirectPlay(context, dataList.get(position).getGameDownObj().getGameDownUrl(), dataList.get(position).getGameDownObj().getPfgameId(),
                        dataList.get(position).getGameicon(), dataList.get(position).getGamename());
                return;
            } else if (button.getState() == 3) {
                // Recharge passes the same discount as both first and refill discount in a
                // serializable RechargeInfoEntity under "recharge_info".
                Intent it = new Intent(context, RechargeActivity.class);
                operationType = "充值";
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject json = new JSONObject();
                try {
                    TrackingUtils.addCommonParams(context, json);
                    json.put("Buff_new_game_recommand_position", position);
                    json.put("Buff_classified_id", dataList.get(position).getClassifygameId());
                    json.put("Buff_classifed_name", dataList.get(position).getGamename());
                    json.put("Buff_download_button_operation_type", operationType);
                    json.put("Buff_homePage_TAB_id", tabId);
                    json.put("Buff_homePage_TAB_name", tabName);
                    if (dataList.get(position).getGameDownObj() != null) {
                        json.put("Buff_game_id", dataList.get(position).getGameDownObj().getPfgameId());
                        json.put("Buff_game_name", dataList.get(position).getGameDownObj().getPfgamename());
                        json.put("Buff_platfromId", dataList.get(position).getGameDownObj().getPlatformId());
                    } else {
                        json.put("Buff_game_id", 0);
                        json.put("Buff_game_name", "");
                        json.put("Buff_platfromId", 0);
                    }
                    growingIO.track("home_page_recommand_download_button_clicks", json);
                    LogUtils.d("GrowIO", "首页-新游推荐-下载按钮-点击数" + operationType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                RechargeInfoEntity rechargeInfoEntity = new RechargeInfoEntity();
                //首冲折扣
                rechargeInfoEntity.setFristDiscount(dataList.get(position).getDiscount());
                //续冲折扣
                rechargeInfoEntity.setRefillDiscount(dataList.get(position).getDiscount());

                rechargeInfoEntity.setGameicon(dataList.get(position).getGameicon());
                rechargeInfoEntity.setGamename(dataList.get(position).getGamename());
                rechargeInfoEntity.setGameType(dataList.get(position).getGameDownObj().getGameType());
                if (dataList.get(position).getGameDownObj() != null) {
                    rechargeInfoEntity.setPfgameId(dataList.get(position).getGameDownObj().getPfgameId());
                    rechargeInfoEntity.setPlatformId(dataList.get(position).getGameDownObj().getPlatformId());
                    rechargeInfoEntity.setPlatformicon(dataList.get(position).getGameDownObj().getPlatformicon());
                    rechargeInfoEntity.setPlatformname(dataList.get(position).getGameDownObj().getPlatformname());
                }
                bundle.putSerializable("recharge_info", rechargeInfoEntity);
                it.putExtras(bundle);
                context.startActivity(it);
                return;
            } else {
                // Download handling. The stored row is looked up by pfgameId, because row ids
                // equal pfgameIds.
                int platformId = dataList.get(position).getGameDownObj().getPlatformId();
                int pfgameId = dataList.get(position).getGameDownObj().getPfgameId();
                DownloadTask downloadTask = downloadTaskManager.getQueryBuilder().where(DownloadTaskDao.Properties.Id.eq(pfgameId)).unique();
                operationType = "下载";
                // No url on the bean and no stored row means the real package url must first be
                // requested from the server. Otherwise the bean's url or the stored row is used
                // directly.
                if (StringUtil.isEmpty(dataList.get(position).getGameDownObj().getGameDownUrl()) &&
                        downloadTask == null) {

                    // This task is finished only inside the server callback, after the returned
                    // url gives it an id, url and path.
                    DownloadTask downloadTask1 = new DownloadTask();
                    downloadTask1.setFormType(1);
                    downloadTask1.setPlatformId(dataList.get(position).getGameDownObj().getPlatformId());
                    downloadTask1.setIcon(dataList.get(position).getGameicon());
                    downloadTask1.setGameId(dataList.get(position).getClassifygameId());
                    downloadTask1.setIsGame(1);
                    downloadTask1.setPfGameId(dataList.get(position).getGameDownObj().getPfgameId());
                    downloadTask1.setCreateTime(System.currentTimeMillis());

                    // For platform id 14, a folder named "TTGameSDK" on external storage is
                    // deleted before downloading, but only when the storage is mounted.
                    if (platformId == 14) {
                        LogUtils.e("TT", "TT删除渠道文件夹");
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            File filePath = new File(Environment.getExternalStorageDirectory(), "TTGameSDK");
                            if (filePath.exists()) {
                                FileUtils.deleteDir(filePath);
                                LogUtils.e("TT", "开始删除TT文件夹");
                            } else {
                                LogUtils.e("TT", "文件不存在 ");
                            }
                        }
                    }

                    // The button shows waiting at once, before the server answers.
                    button.setState(6);
                    button.setCurrentText("等待中");
                    // Platform ids 12, 13, 21 and 6 post a GetAccountEvent on
                    // "download_get_account". The success callback below posts it again when a url
                    // comes back.
                    if (dataList.get(position).getGameDownObj().getPlatformId() == 12 || dataList.get(position).getGameDownObj().getPlatformId() == 13 || dataList.get(position).getGameDownObj().getPlatformId() == 21 || dataList.get(position).getGameDownObj().getPlatformId() == 6) {
                        EventBus.getDefault().post(new GetAccountEvent(dataList.get(position).getGameDownObj().getPfgameId(), dataList.get(position).getGameDownObj().getPlatformId(), dataList.get(position).getGamename()), "download_get_account");
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("platformId", platformId);
                    params.put("pfgameId", pfgameId);
                    params.put("reqType", 1);
                    params.put("appUserId", AppParamsUtils.getAppUserId());
                    params.put("phoneInfo", Build.MANUFACTURER + " " + Build.MODEL);
                    params.put("phoneVersion", Build.VERSION.RELEASE);
                    params.put("sourcePackageType", 1);
                    // One key from genUniqueKey is sent as "downkey" and stored on the task and on
                    // any SubPackage row, tying the request to what is saved locally.
                    String downKey = AppParamsUtils.genUniqueKey(pfgameId);
                    // 保存下载任务的唯一标识
                    downloadTask1.setKey(downKey);
                    params.put("downkey", downKey);//唯一标识
                    // The request runs on the io scheduler and its result is delivered on the main
                    // thread, so both consumers may touch the button and show toasts directly.
                    appComponent.repositoryManager().obtainRetrofitService(CommonService.class).getsubpackageurl(SubPackageService.buildRequest(params))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<SubPackageResult>() {
                                @Override
                                public void accept(SubPackageResult data) throws Exception {
                                    // Code 0 means success. The isSpread flag is stored under
                                    // "is_zip_file" whatever the payload.
                                    if (data.getCode() == 0) {//获取分包成功
                                        PreferencesUtils.putInt(context, "is_zip_file", data.getIsSpread());
                                        if (StringUtil.isEmpty(data.getData())) {//暂无分包地址
                                            // An empty url still opens the download list, and a
                                            // SubPackage row is saved only if none exists for this
                                            // pfgameId/platformId, so a repeat tap shows a toast
                                            // instead of a second row.
                                            EventBus.getDefault().post("", "to_download_activity");
                                            //跳转下载列表
                                            if (subPackageManager.getQueryBuilder().where(SubPackageDao.Properties.Platformid.eq(dataList.get(position).getGameDownObj().getPlatformId()),
                                                    SubPackageDao.Properties.Pfgameid.eq(dataList.get(position).getGameDownObj().getPfgameId())).list().size() == 0) {
                                                SubPackage subPackage = new SubPackage();
                                                subPackage.setDownload_url(dataList.get(position).getGameDownObj().getGameDownUrl());
                                                subPackage.setPfgameid(dataList.get(position).getGameDownObj().getPfgameId());
                                                subPackage.setPlatformid(dataList.get(position).getGameDownObj().getPlatformId());
                                                subPackage.setPfgamename(dataList.get(position).getGamename());
                                                subPackage.setPlatformname(dataList.get(position).getGameDownObj().getPlatformname());
                                                subPackage.setExtra(dataList.get(position).getGameDownObj().toString());
                                                subPackage.setFormType(1);
                                                subPackage.setDownload_time(System.currentTimeMillis());
                                                subPackage.setIcon(dataList.get(position).getGameicon());
                                                subPackage.setGameId(dataList.get(position).getClassifygameId());
                                                subPackage.setGameType(dataList.get(position).getGameDownObj().getGameType());
                                                subPackage.setKey(downKey);
                                                subPackageManager.insert(subPackage);
                                                // The inserted row is what later binds count to keep
                                                // showing "等待中" for this game.
                                                button.setState(6);
                                                button.setCurrentText("等待中");
                                            } else {
                                                Toast.makeText(context.getApplicationContext(), "正在下载，请前往我的游戏查看", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            //分包地址下载
                                            String downloadUrl = data.getData();

                                            // The returned url gets the same MD5-based path rule
                                            // as direct downloads, and the task id is again the
                                            // pfgameId.
                                            String path = Constant.DOWNLOAD_PATH + File.separator + Request.stringToMD5(downloadUrl) + ".apk";
                                            long id = dataList.get(position).getGameDownObj().getPfgameId();//任务id与游戏id一致
                                            downloadTask1.setId(id);
                                            downloadTask1.setUrl(downloadUrl);
                                            downloadTask1.setPath(path);
                                            downloadTask1.setAgent(data.getAgent());
                                            downloadTask1.setExtra(dataList.get(position).getGameDownObj().toString());
                                            ((DownloadProgressButton) v).setCurrentText("下载中");
                                            ((DownloadProgressButton) v).setState(1);
                                            downloadTask1.setCreateTime(System.currentTimeMillis());
                                            downloadTask1.setStatus(1);
                                            // The row is saved as status 1 before the download is
                                            // queued, so a bind that happens first already resumes
                                            // it.
                                            downloadTaskManager.insertOrReplace(downloadTask1);
                                            //开启下载
                                            if (YPDownLoadManager.getInstance(ApkInstaller.getContext()).isExistTask(downloadTask1.getUrl())) {
                                                YPDownLoadManager.getInstance(ApkInstaller.getContext()).resetListner(downloadTask1.getUrl(), dataList.get(position).downloadListener);
                                            } else {
                                                // A url already known to YPDownLoadManager only gets
                                                // the current listener; otherwise a new Request is
                                                // enqueued.
                                                Request request = new Request(downloadTask1.getUrl());
                                                request.setApkName(dataList.get(position).getGamename());
                                                request.setListener(dataList.get(position).downloadListener);
                                                YPDownLoadManager.getInstance(ApkInstaller.getContext()).enqueue(request);
                                            }
                                            // DOWNLOAD_STATUS_BEGIN is posted on
                                            // "update_download_status" for listeners elsewhere in
                                            // the app.
                                            DownLoadEvent downLoadEvent = new DownLoadEvent(downloadTask1.getUrl(), DownLoadEvent.DOWNLOAD_STATUS_BEGIN);
                                            EventBus.getDefault().post(downLoadEvent, "update_download_status");
                                            try {
                                                // Once a real download has started, the pending
                                                // SubPackage row for the game is removed. unique()
                                                // throws when several rows match, and that failure
                                                // is only logged.
                                                SubPackage finishSubPackage = subPackageManager.getQueryBuilder()
                                                        .where(SubPackageDao.Properties.Platformid.eq(dataList.get(position).getGameDownObj().getPlatformId()),
                                                                SubPackageDao.Properties.Pfgameid.eq(dataList.get(position).getGameDownObj().getPfgameId())).unique();
                                                if (finishSubPackage != null) {
                                                    subPackageManager.delete(finishSubPackage);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            if (dataList.get(position).getGameDownObj().getPlatformId() == 12 || dataList.get(position).getGameDownObj().getPlatformId() == 13 || dataList.get(position).getGameDownObj().getPlatformId() == 21 || dataList.get(position).getGameDownObj().getPlatformId() == 6) {
                                                EventBus.getDefault().post(new GetAccountEvent(dataList.get(position).getGameDownObj().getPfgameId(), dataList.get(position).getGameDownObj().getPlatformId(), dataList.get(position).getGamename()), "download_get_account");
                                            }
                                        }
                                    } else {
                                        // A non-zero code with an existing SubPackage row opens
                                        // the download list. Without one, the button goes back to
                                        // download and the server message is shown.
                                        if (subPackageManager.getQueryBuilder().where(SubPackageDao.Properties.Platformid.eq(dataList.get(position).getGameDownObj().getPlatformId()),
                                                SubPackageDao.Properties.Pfgameid.eq(dataList.get(position).getGameDownObj().getPfgameId())).list().size() > 0) {
                                            Toast.makeText(context.getApplicationContext(), "正在下载，请前往我的游戏查看", Toast.LENGTH_SHORT).show();
                                            EventBus.getDefault().post("", "to_download_activity");
                                        } else {
                                            ((DownloadProgressButton) v).setState(0);
                                            ((DownloadProgressButton) v).setCurrentText("下载");
                                            Toast.makeText(context.getApplicationContext(), data.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                // A network error only shows a toast. The button stays on "等待中"
                                // until a later bind recomputes it.
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    ToastUtil.showToast(context.getApplicationContext(), "网络异常");
                                }
                            });
                } else {
                    // The bean's url is used here, and a missing row is rebuilt in memory with a
                    // fresh unique key. The row is only saved by the pause and start branches
                    // below.
                    String downloadUrl = dataList.get(position).getGameDownObj().getGameDownUrl();
                    String path = Constant.DOWNLOAD_PATH + File.separator + Request.stringToMD5(downloadUrl) + ".apk";
                    long id = dataList.get(position).getGameDownObj().getPfgameId();
                    if (downloadTask == null) {
                        downloadTask = new DownloadTask();
                        downloadTask.setId(id);
                        downloadTask.setUrl(downloadUrl);
                        downloadTask.setPath(path);
                        downloadTask.setKey(AppParamsUtils.genUniqueKey(dataList.get(position).getGameDownObj().getPfgameId()));
                        downloadTask.setFormType(1);
                        downloadTask.setPlatformId(dataList.get(position).getGameDownObj().getPlatformId());
                        downloadTask.setIcon(dataList.get(position).getGameicon());
                        downloadTask.setExtra(dataList.get(position).getGameDownObj().toString());
                        downloadTask.setGameId(dataList.get(position).getClassifygameId());
                        downloadTask.setIsGame(1);
                        downloadTask.setPfGameId(dataList.get(position).getGameDownObj().getPfgameId());
                        downloadTask.setCreateTime(System.currentTimeMillis());
                    }
                    // State 1 means running: the task is cancelled in YPDownLoadManager and saved
                    // as status 7 so it can be resumed.
                    if (button.getState() == 1) {
                        LogUtils.d("", "offset==" + downloadTask.getOffset() + ",total==" + downloadTask.getTotal() + ",id==" + downloadTask.getId());
                        YPDownLoadManager.getInstance(context).cancel(downloadTask.getUrl());
                        button.setState(7);
                        button.setCurrentText("暂停");
                        downloadTask.setStatus(7);
                        operationType = "暂停";
                        downloadTaskManager.insertOrReplace(downloadTask);
                    } else if (button.getState() == 0 ||
                            button.getState() == 7 ||
                            button.getState() == 5) {
                        /**
                         * 下载
                         */
                        if (dataList.get(position).getGameDownObj().getPlatformId() == 14) {
                            LogUtils.e("TT", "TT删除渠道文件夹");
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                File filePath = new File(Environment.getExternalStorageDirectory(), "TTGameSDK");
                                if (filePath.exists()) {
                                    FileUtils.deleteDir(filePath);
                                    LogUtils.e("TT", "开始删除TT文件夹");
                                } else {
                                    LogUtils.e("TT", "文件不存在 ");
                                }
                            }
                        }

                        // These checks read the state from before the tap. setState(1) is called
                        // only after the last of them, so moving it earlier would make every start
                        // look like a resume.
                        if (button.getState() == 0) {
                            operationType = "下载";
                        } else if (button.getState() == 7) {
                            operationType = "继续下载";
                        } else if (button.getState() == 5) {
                            operationType = "重试";
                        }
                        // Only a resume from pause posts DOWNLOAD_STATUS_GOON. A fresh start posts
                        // DOWNLOAD_STATUS_BEGIN with isFirstRequest 1 further down.
                        if (button.getState() == 7) {
                            DownLoadEvent downLoadEvent = new DownLoadEvent(downloadTask.getUrl(), DownLoadEvent.DOWNLOAD_STATUS_GOON);
                            EventBus.getDefault().post(downLoadEvent, "update_download_status");
                        }
                        // Create time is reset on every start, resume or retry, and the row is
                        // saved as status 1 before it is queued.
                        downloadTask.setCreateTime(System.currentTimeMillis());
                        downloadTask.setStatus(1);
                        downloadTaskManager.insertOrReplace(downloadTask);
                        if (YPDownLoadManager.getInstance(ApkInstaller.getContext()).isExistTask(downloadTask.getUrl())) {
                            YPDownLoadManager.getInstance(ApkInstaller.getContext()).resetListner(downloadTask.getUrl(), dataList.get(position).downloadListener);
                        } else {
                            Request request = new Request(downloadTask.getUrl());
                            request.setApkName(dataList.get(position).getGamename());
                            request.setListener(dataList.get(position).downloadListener);
                            YPDownLoadManager.getInstance(ApkInstaller.getContext()).enqueue(request);
                        }

                        if (button.getState() == 0) {
                            if (dataList.get(position).getGameDownObj().getPlatformId() == 12 || dataList.get(position).getGameDownObj().getPlatformId() == 13 || dataList.get(position).getGameDownObj().getPlatformId() == 21 || dataList.get(position).getGameDownObj().getPlatformId() == 6) {
                                EventBus.getDefault().post(new GetAccountEvent(dataList.get(position).getGameDownObj().getPfgameId(), dataList.get(position).getGameDownObj().getPlatformId(), dataList.get(position).getGamename()), "download_get_account");
                            }
                            DownLoadEvent downLoadEvent = new DownLoadEvent(downloadTask.getUrl(), DownLoadEvent.DOWNLOAD_STATUS_BEGIN);
                            downLoadEvent.setIsFirstRequest(1);
                            EventBus.getDefault().post(downLoadEvent, "update_download_status");
                        }
                        button.setCurrentText("下载中");
                        button.setState(1);

                        // Same SubPackage cleanup as the server path; failures are logged and
                        // ignored.
                        try {
                            SubPackage finishSubPackage = subPackageManager.getQueryBuilder()
                                    .where(SubPackageDao.Properties.Platformid.eq(dataList.get(position).getGameDownObj().getPlatformId()),
                                            SubPackageDao.Properties.Pfgameid.eq(dataList.get(position).getGameDownObj().getPfgameId())).unique();
                            if (finishSubPackage != null) {
                                subPackageManager.delete(finishSubPackage);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (button.getState() == 2) {
                        //安装
                        PackageManager pm = ApkInstaller.getContext().getPackageManager();
                        // The file is checked before install. If it does not parse as an APK, its
                        // path is posted for deletion, the row is removed, the whole list is
                        // redrawn and the method returns before tracking.
                        PackageInfo info = pm.getPackageArchiveInfo(downloadTask.getPath(), PackageManager.GET_ACTIVITIES);
                        if (info == null) {
                            EventBus.getDefault().post(downloadTask.getPath(), "delete_after_install");
                            downloadTaskManager.delete(downloadTask);
                            notifyDataSetChanged();
                            ToastUtil.showToast(context.getApplicationContext(), "文件有误,请重新下载");
                            return;
                        }
                        // Installation goes through ApkInstaller with the stored path.
                        operationType = "安装";
                        ApkInstaller.installApk(downloadTask.getPath(), context, false);
                    } else if (button.getState() == 3) {
                        //充值
                        Intent it = new Intent(context, RechargeActivity.class);
                        // Same recharge launch as the early state-3 branch. This one is reached
                        // only when the bean has a url or a stored row, and it still falls through
                        // to the final tracking.
                        operationType = "充值";
                        GrowingIO growingIO = GrowingIO.getInstance();
                        JSONObject json = new JSONObject();
                        try {
                            TrackingUtils.addCommonParams(context, json);
                            json.put("Buff_new_game_recommand_position", position);
                            json.put("Buff_classified_id", dataList.get(position).getClassifygameId());
                            json.put("Buff_classifed_name", dataList.get(position).getGamename());
                            json.put("Buff_download_button_operation_type", operationType);
                            json.put("Buff_homePage_TAB_id", tabId);
                            json.put("Buff_homePage_TAB_name", tabName);
                            if (dataList.get(position).getGameDownObj() != null) {
                                json.put("Buff_game_id", dataList.get(position).getGameDownObj().getPfgameId());
                                json.put("Buff_game_name", dataList.get(position).getGameDownObj().getPfgamename());
                                json.put("Buff_platfromId", dataList.get(position).getGameDownObj().getPlatformId());
                            } else {
                                json.put("Buff_game_id", 0);
                                json.put("Buff_game_name", "");
                                json.put("Buff_platfromId", 0);
                            }
                            growingIO.track("home_page_recommand_download_button_clicks", json);
                            LogUtils.d("GrowIO", "首页-新游推荐-下载按钮-点击数" + operationType);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Bundle bundle = new Bundle();
                        RechargeInfoEntity rechargeInfoEntity = new RechargeInfoEntity();
                        //首冲折扣
                        rechargeInfoEntity.setFristDiscount(dataList.get(position).getDiscount());
                        //续冲折扣
                        rechargeInfoEntity.setRefillDiscount(dataList.get(position).getDiscount());

                        rechargeInfoEntity.setGameicon(dataList.get(position).getGameicon());
                        rechargeInfoEntity.setGamename(dataList.get(position).getGamename());
                        rechargeInfoEntity.setGameType(dataList.get(position).getGameDownObj().getGameType());
                        if (dataList.get(position).getGameDownObj() != null) {
                            rechargeInfoEntity.setPfgameId(dataList.get(position).getGameDownObj().getPfgameId());
                            rechargeInfoEntity.setPlatformId(dataList.get(position).getGameDownObj().getPlatformId());
                            rechargeInfoEntity.setPlatformicon(dataList.get(position).getGameDownObj().getPlatformicon());
                            rechargeInfoEntity.setPlatformname(dataList.get(position).getGameDownObj().getPlatformname());
                        }
                        bundle.putSerializable("recharge_info", rechargeInfoEntity);
                        it.putExtras(bundle);
                        context.startActivity(it);
                    }
                }
            }
            // Reached only by the reservation branch and the download handling. The event carries
            // the operationType set by whichever branch ran.
            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject json = new JSONObject();
            try {
                TrackingUtils.addCommonParams(context, json);
                json.put("Buff_new_game_recommand_position", position);
                json.put("Buff_classified_id", dataList.get(position).getClassifygameId());
                json.put("Buff_classifed_name", dataList.get(position).getGamename());
                json.put("Buff_download_button_operation_type", operationType);
                json.put("Buff_homePage_TAB_id", tabId);
                json.put("Buff_homePage_TAB_name", tabName);
                if (dataList.get(position).getGameDownObj() != null) {
                    json.put("Buff_game_id", dataList.get(position).getGameDownObj().getPfgameId());
                    json.put("Buff_game_name", dataList.get(position).getGameDownObj().getPfgamename());
                    json.put("Buff_platfromId", dataList.get(position).getGameDownObj().getPlatformId());
                    // With a download object, the event is skipped when exactly one SubPackage row
                    // exists for the game.
                    if (subPackageManager.getQueryBuilder().where(SubPackageDao.Properties.Pfgameid.eq(dataList.get(position).getGameDownObj().getPfgameId()), SubPackageDao.Properties.Platformid.eq(dataList.get(position).getGameDownObj().getPlatformId())).count() != 1) {
                        growingIO.track("home_page_recommand_download_button_clicks", json);
                        LogUtils.d("GrowIO", "首页-新游推荐-下载按钮-点击数" + operationType);
                    }
                } else {
                    // With no download object, zero ids and an empty name are reported instead.
                    json.put("Buff_game_id", 0);
                    json.put("Buff_game_name", "");
                    json.put("Buff_platfromId", 0);
                    growingIO.track("home_page_recommand_download_button_clicks", json);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Holds the views of one card; the fields stay package-visible so the binding class can assign
     * and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        RoundImageView iv_icon;
        @BindView(R.id.tv_discount_num)
        TextView tv_discount_num;
        @BindView(R.id.tv_discount_zhe)
        TextView tv_discount_zhe;
        @BindView(R.id.tv_discount_qi)
        TextView tv_discount_qi;
        @BindView(R.id.tv_intro)
        TextView tv_intro;
        @BindView(R.id.btn_download)
        DownloadProgressButton btnDownload;
        @BindView(R.id.v_line)
        View v_line;
        @BindView(R.id.ol_red)
        OrderLayout ol_red;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.ol_tag)
        OrderLayout ol_tag;
        @BindView(R.id.rl_server)
        RelativeLayout rl_server;
        @BindView(R.id.tv_server)
        TextView tv_server;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through RecomHeadNewItemAdapter$ViewHolder_ViewBinding;
            // the returned Unbinder is not kept, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }
}
