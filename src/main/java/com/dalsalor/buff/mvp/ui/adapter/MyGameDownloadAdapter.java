/*
 * Lists download tasks in a RecyclerView and hands each row's download button to ADownloadAdapter
 * helpers. updateDataList replaces the list and redraws it. onBindViewHolder then reads one
 * DownloadTask per row: it loads the game icon and platform icon through the image loader taken
 * from the application component, fills in the name, platform and network icon, and shows either a
 * status line or the progress row depending on the task's numeric status. A row tap opens
 * GameInfoActivity for that game, and a long press goes to the listener passed in at construction.
 * growinIo reports download-button clicks to GrowingIO for every status except 6.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.NetworkUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.buff.download.ADownloadAdapter;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGameDownloadAdapter extends ADownloadAdapter {

    private String               tag           = "---MyGameAdapter---";
    /**
     * Maps a platform id to its display name. Ids with no entry show "未知" through getPlatformName.
     */
    private Map<Integer, String> platformNames = new HashMap<>();
    /**
     * Maps a platform id to its icon URL. Id 23 has a name but no icon, so it resolves to an empty
     * URL.
     */
    private Map<Integer, String> platformIcons = new HashMap<>();

    private OnItemLongClickListener longClickListener;

    /**
     * Reassigned on every onCreateViewHolder call, so it only holds the most recently inflated
     * row.
     */
    View            itemLayout;
    Context         context;

    /**
     * Both fields are read once in the constructor from the application object, and both are used
     * for every image load in onBindViewHolder.
     */
    private com.jess.arms.a.a.a_2 component;
    private com.jess.arms.http.a.c loader;

    public MyGameDownloadAdapter(Context context, OnItemLongClickListener longClickListener) {
        super(context);
        initPlatformTables();
        this.context = context;
        // The application context must be a com.jess.arms.base.a_2, or this cast throws
        // ClassCastException. initPlatformTables has already run by this point, so the maps are
        // filled before anything reads them.
        com.jess.arms.base.a_2 buffAppComponent = (com.jess.arms.base.a_2) context.getApplicationContext();
        component = buffAppComponent.d();
        loader = component.e();
        // The listener is not checked for null; a null listener makes a long press throw
        // NullPointerException.
        this.longClickListener = longClickListener;

    }

    /**
     * 更新数据集，通知adapter刷新
     */
    public void updateDataList(List<DownloadTask> list) {

        // setDataList comes from ADownloadAdapter. notifyDataSetChanged then rebinds every visible
        // row, not only the ones that changed.
        setDataList(list);
        notifyDataSetChanged();

    }

    /**
     * 下载平台名称
     */
    private void initPlatformTables() {

        // Keys are the values returned by DownloadTask.getPlatformId; ids 10 and 17 have no entry
        // in either map.
        platformNames.put(5, "果盘");
        platformNames.put(6, "游戏Fan");
        platformNames.put(7, "游戏鲸");
        platformNames.put(8, "九游");
        platformNames.put(9, "当乐");
        platformNames.put(11, "九游-BT");
        platformNames.put(12, "百度");
        platformNames.put(13, "360");
        platformNames.put(14, "TT");
        platformNames.put(15, "乐游");
        platformNames.put(16, "爱应用");
        platformNames.put(18, "腾讯");
        platformNames.put(19, "Q币");
        platformNames.put(20, "KK游戏");
        platformNames.put(21, "LX");
        platformNames.put(22, "说玩");
        platformNames.put(23, "App Store");
        platformNames.put(24, "应用宝");

        platformIcons.put(5, "https://img.example/platform/5.png");
        platformIcons.put(6, "https://img.example/platform/6.png");
        platformIcons.put(7, "https://img.example/platform/7.png");
        platformIcons.put(8, "https://img.example/platform/8.png");
        platformIcons.put(9, "https://img.example/platform/9.png");
        platformIcons.put(11, "https://img.example/platform/11.png");
        platformIcons.put(12, "https://img.example/platform/12.png");
        platformIcons.put(13, "https://img.example/platform/13.png");
        platformIcons.put(14, "https://img.example/platform/14.png");
        platformIcons.put(15, "https://img.example/platform/15.png");
        platformIcons.put(16, "https://img.example/platform/16.png");
        platformIcons.put(18, "https://img.example/platform/18.png");
        platformIcons.put(19, "https://img.example/platform/19.png");
        platformIcons.put(20, "https://img.example/platform/20.png");
        platformIcons.put(21, "https://img.example/platform/21.png");
        platformIcons.put(22, "https://img.example/platform/22.jpg");
        platformIcons.put(24, "https://img.example/platform/24.jpg");

    }

    private String getPlatformName(int id) {
        // Ids with no entry fall back to "未知" rather than null, so id 10 gives "未知".
        if (platformNames.containsKey(id)) {
            return platformNames.get(id);
        } else {
            return "未知";
        }
    }

    private String getPlatformIconUrl(int id) {
        // Unknown ids, such as 10 or 23, return an empty string, and onBindViewHolder still passes
        // that string to the image loader as the URL.
        if (platformIcons.containsKey(id)) {
            return platformIcons.get(id);
        } else {
            return "";
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot set to false, because RecyclerView attaches the row itself.
        itemLayout = LayoutInflater.from(context).inflate(R.layout.item_my_game_download, parent, false);

        return new ItemViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Indexes straight into getDataList, so position must be below getItemCount.
        DownloadTask item = (DownloadTask) getDataList().get(position);

        // When StringUtil.isEmpty reports no icon, the default picture is set directly and the
        // loader is skipped.
        if(StringUtil.isEmpty( item.getIcon() )){
            holder.ivImg.setImageResource(R.drawable.classify_list_default);
        }else {
            // The first argument is component.b().b() when that is non-null, otherwise
            // component.a(). The builder chain carries the icon URL, two drawables and
            // holder.ivImg as the target.
            loader.a(component.b().b() == null ? component.a() :
                    component.b().b(), com.jess.arms.http.a.a.i.o()
                                          .a(item.getIcon())
                                          .a(R.drawable.ic_game_loading)
                                          .b(R.drawable.classify_list_default)
                                          .c(0)
                                          .a(holder.ivImg)
                                          .a());
        }

        //加载平台图片
        loader.a(component.b().b() == null ? component.a() :
                component.b().b(), com.jess.arms.http.a.a.i.o()
                                   .a(getPlatformIconUrl(item.getPlatformId()))
                                   .a(R.drawable.ic_game_loading)
                                   .c(0)
                                   .a(holder.ivPlatform)
                                   .a());


        holder.tvName.setText(item.getGamename());
        holder.tvPlatform.setText(getPlatformName(item.getPlatformId()));

        // The network icon reflects the device's connection at bind time, not the task's. Any type
        // other than "NETWORK_WIFI" shows the 4G icon.
        if ("NETWORK_WIFI".equals(NetworkUtils.getNetworkType(context))) {
            holder.ivNet.setImageResource(R.drawable.icon_wifi);
        } else {
            holder.ivNet.setImageResource(R.drawable.icon_4g);
        }

        // Stores the classify game id in the holder's position field, not the adapter position.
        holder.setPosition(item.getClassifygameId());
        // These defaults are applied before setUpDownloadStatus, so anything that call sets on the
        // button takes precedence.
        holder.btnDownload.setState(5);
        holder.btnDownload.setCurrentText("重试");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, GameInfoActivity.class);
                // GameInfoActivity receives the classify game id under "gameId" and the platform
                // id under "platformId".
                intent.putExtra("gameId", item.getClassifygameId());
                intent.putExtra("platformId", item.getPlatformId());
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes the position captured when the row was bound. Returning true consumes the
                // press, so the click listener does not also fire.
                longClickListener.onItemLongClick(v, position);
                return true;
            }
        });

        // Hands the button and row position to the ADownloadAdapter helper; the next line attaches
        // that class's click listener for the same position.
        setUpDownloadStatus(holder.btnDownload, position);

        holder.btnDownload.setOnClickListener(getOnClickListener(position));


        // Statuses not listed here hide both tvStatus and llDownload. Status 1
        // is the only one that shows the progress row.
        if (item.getStatus() == 0 || item.getStatus() == 5) {
            //下载失败
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("下载失败请重试");
            holder.llDownload.setVisibility(View.GONE);

        } else if (item.getStatus() == 14) {
            //网络改变
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("网络链接中断");
            holder.llDownload.setVisibility(View.GONE);

        } else if (item.getStatus() == 7) {
            //暂停
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("已暂停");
            holder.llDownload.setVisibility(View.GONE);

        } else if (item.getStatus() == 2) {
            //完成
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("下载完成");
            holder.llDownload.setVisibility(View.GONE);

        } else if (item.getStatus() == 15) {
            //分包
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("分包失败请重试");
            holder.llDownload.setVisibility(View.GONE);

        } else if (item.getStatus() == 13) {
            //准备下载
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("准备下载请稍等");
            holder.llDownload.setVisibility(View.GONE);

        } else if (item.getStatus() == 6) {
            //等待
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("等待中，最多同时下载2个游戏");
            holder.llDownload.setVisibility(View.GONE);


        } else if (item.getStatus() == 1) {
            //下载
            holder.tvStatus.setVisibility(View.GONE);
            holder.llDownload.setVisibility(View.VISIBLE);

            // tvProgress shows getProgress formatted as a rate, and tvSize shows the time left for
            // total minus offset bytes. For example, progress 2,048,000 with 614,400,000 bytes
            // left shows "4.0MB/s" and "（剩2分30秒）".
            holder.tvProgress.setText(formatSpeed(item.getProgress()));
            holder.tvSize.setText(formatRemainTime(item.getProgress(), item.getTotal() - item.getOffset()));

        } else {
            holder.tvStatus.setVisibility(View.GONE);
            holder.llDownload.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initDownloadBean(DownloadTask task) {
        task.setPlatformId(task.getPlatformId());
        task.setPfGameId(task.getPfGameId());
        task.setUrl(task.getUrl());
        // Tasks with isGame equal to 3 go straight to status 8; all other tasks go through
        // initDbBean from the base class.
        if (task.getIsGame() == 3) {
            task.setStatus(8);
        } else {
            initDbBean(task);
        }
    }

    @Override
    protected ADownloadAdapter.Position getPostion() {
        // Tells ADownloadAdapter that these rows belong to the MY_GAME list.
        return Position.MY_GAME;
    }

    /**
     * 下载按钮点击意向数统计
     *
     * @param task     DownloadTask
     * @param position int
     * @param action   String
     */
    @Override
    public void growinIo(DownloadTask task, int position, String action) {

        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject reportPropertie = new JSONObject();
        try {
            // Common properties are added first, then the task fields. A JSONException at any step
            // skips the track call and is only printed.
            TrackingUtils.addCommonProps(context,reportPropertie);

            reportPropertie.put("Buff_download_button_operation_type", action);      //下载按钮操作类型
            reportPropertie.put("Buff_classified_id", task.getClassifygameId());     //游戏ID
            reportPropertie.put("Buff_classifed_name", task.getClassifygameId());    //游戏名称
            reportPropertie.put("Buff_game_id", task.getPfGameId());                 //平台游戏ID
            reportPropertie.put("Buff_game_name", task.getGamename());               //平台游戏名称
            reportPropertie.put("Buff_platfromId", task.getPlatformId());            //平台ID

            if(task.getStatus() != 6){
                //不在等待状态时才统计埋点
                growingIO.track("my_game_downloading_btn_clicks", reportPropertie);
                LogUtils.d("GrowIO","我的游戏-下载中-下载按钮-点击数");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the list can render before updateDataList is called.
        return getDataList() == null ? 0 : getDataList().size();
    }

    /**
     * Every branch divides by 0.5, which doubles the value, and the unit divisions before that are
     * integer, so fractions are dropped first. For example, 1536 gives 1536/1024 = 1, then
     * "2.0KB/s", and 512 gives "1024.0B/s". Zero or negative input gives "0 KB/s", the only output
     * with a space.
     */
    public String formatSpeed(long speed) {
        String str = "";

        if (speed <= 0) {
            str = "0 KB/s";
        } else if (speed < 1024) {
            double b = speed / 0.5d;
            str = b + "B/s";
        } else if (speed >= 1024 && speed < 1024 * 1000) {
            double b = (speed / 1024) / 0.5d;
            str = b + "KB/s";
        } else if (speed >= 1024 * 1000 && speed < 1024 * 1000 * 1000) {
            double b = (speed / (1024 * 1000)) / 0.5d;
            str = b + "MB/s";
        } else {
            double b = (speed / (1024 * 1000 * 1000)) / 0.5d;
            str = b + "GB/s";
        }

        return str;
    }

    /**
     * Worked example: speed 2,048,000 gives 2048000/1024000 = 2, then 4.0. Remaining 614,400,000
     * gives 600.0. 600/4.0 = 150, shown as "（剩2分30秒）". Neither division truncates to whole
     * units.
     */
    public String formatRemainTime(long speed, long remainsize) {
        String str = "";

        // A speed of zero makes speedMB 0.0, so the division gives Infinity and the int cast
        // yields Integer.MAX_VALUE, shown as "（大于1小时）". If the remaining size is also zero, the
        // result is NaN, which casts to 0 and shows "（剩0秒）".
        double speedMB = (speed / (1024d * 1000)) / 0.5d;
        double remainSize = remainsize / (1024d * 1000);
        int remainTime = (int) (remainSize / speedMB);

        // Both comparisons are strict: exactly 3600 seconds takes the minute branch as "（剩60分0秒）",
        // and exactly 60 shows "（剩60秒）".
        if (remainTime > 3600) {
            str = "（大于1小时）";
        } else if (remainTime > 60) {
            int minutes = remainTime / 60;
            int seconds = remainTime % 60;

            str = "（剩" + minutes + "分" + seconds + "秒）";
        } else {
            str = "（剩" + remainTime + "秒）";
        }


        return str;
    }

    @Override
    public boolean canDrawProgress() {
        // Returns true unconditionally for this list.
        return true;
    }


    /**
     * Receives the long-pressed row view and the adapter position captured when that row was
     * bound.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        RoundImageView          ivImg;
        @BindView(R.id.btn_download)
        DownloadProgressButton  btnDownload;
        @BindView(R.id.tv_platform)
        TextView                tvPlatform;
        @BindView(R.id.iv_platform)
        ImageView               ivPlatform;
        @BindView(R.id.tv_name)
        TextView                tvName;
        @BindView(R.id.rl_title)
        RelativeLayout          rlTitle;
        @BindView(R.id.tv_status)
        TextView                tvStatus;
        @BindView(R.id.iv_net)
        ImageView               ivNet;
        @BindView(R.id.tv_progress)
        TextView                tvProgress;
        @BindView(R.id.tv_size)
        TextView                tvSize;
        @BindView(R.id.ll_download)
        LinearLayout            llDownload;

        /**
         * Holds the classify game id set in onBindViewHolder, not an adapter index.
         */
        private int position;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Binding here means every view field is set before onBindViewHolder runs. The
            // returned Unbinder is not kept, so these fields are never cleared.
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }


}
