/*
 * Base RecyclerView adapter for lists of download tasks that keeps each item in step with the
 * records DownloadCenter holds. Each bean is initialized through the abstract initDownloadBean
 * when a list is supplied. A row is synced again through setUpDownloadStatus when it binds, which
 * then draws it through UIDownload. notifyProgress copies stored progress onto matching items and
 * refreshes their rows, shifted by any header count. Subclasses implement initDownloadBean and the
 * IUIProgress and IMonitor methods, and may override getPostion and getHeadCount.
 */
package com.dalsalor.buff.download;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.DownloadStatus;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.IProgress;
import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class DownloadAdapter<T extends RecyclerView.ViewHolder, B extends DownloadTaskEntity>
        extends RecyclerView.Adapter<T>
        implements IUIProgress, IMonitor {
    /**
     * Log tag set to the runtime subclass's simple name.
     */
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected List<B> dataList;

    /**
     * Statuses reset to NORMAL by initDbBean when no stored record exists; init() fills the list.
     */
    private List<Integer> dStatus = new ArrayList();
    private WeakHashMap<Integer, OnClickListener> clickMap = new WeakHashMap();
    /**
     * When false, notifyProgress stops after the first matching item; when true, it updates every
     * item with the same ids.
     */
    private boolean allItemCheck = false;

    public enum Position {
        HOME,//主页
        MY_GAME,//我的游戏
        GAME_INFO,//游戏详情
        GAME_INFO_AC,//游戏详情页活动页面
        DEFAULT;
    }

    /**
     * Leaves dataList null, so getItemCount returns 0 and notifyProgress returns early until
     * setDataList is called.
     */
    public DownloadAdapter(Context context) {
        this.mContext = context;
        init();
    }

    /**
     * init() runs before the loop, so dStatus is filled in case initDownloadBean calls initDbBean;
     * a null list throws in the loop.
     */
    public DownloadAdapter(Context context, List<B> list) {
        this.mContext = context;
        this.dataList = list;
        init();
        for (B bean : list) {
            initDownloadBean(bean);
        }
    }

    public List<B> getDataList() {
        return dataList;
    }

    /**
     * Replaces the reference and initializes each bean, but does not notify the adapter, so the
     * caller must refresh the view.
     */
    public void setDataList(List<B> dataList) {
        this.dataList = dataList;
        for (B bean : dataList) {
            initDownloadBean(bean);
        }
    }


    private void init() {
        dStatus.add(7);
        dStatus.add(2);
        dStatus.add(1);
        dStatus.add(11);
        dStatus.add(2);
    }


    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    /**
     * 初始化默认下载状态
     */
    public abstract void initDownloadBean(B bean);

    /**
     * Passed to UIDownload and to click listeners; subclasses override it to report their screen.
     */
    public Position getPostion() {
        return Position.DEFAULT;
    }

    /**
     * Added to the item index before refreshing rows; with the default 0, item indexes and adapter
     * positions are the same.
     */
    public int getHeadCount(int position) {
        return 0;
    }

    /**
     * position is an index into dataList, not an adapter position that counts headers; each call
     * creates a new listener.
     */
    public View.OnClickListener getOnClickListener(int position) {
        DownloadTaskEntity bean = getDataList().get(position);
        return new OnClickListener(mContext, bean, this, position, this, getPostion());
    }

    @Override
    public void notifyProgress(int platformId, int gameId, long total, long offset, int status) {
        // Returns early when drawing is not allowed or no list has been set.
        if (!canDrawProgress() || getDataList() == null) {
            LogUtils.d(TAG, "当前场景下不允许更新界面");
            return;
        }

        int size = getDataList().size();
        for (int i = 0; i < size; i++) {
            DownloadTaskEntity bean = getDataList().get(i);
            // An item matches only when both its platform id and its platform game id are equal to
            // the arguments.
            if (platformId == bean.getPlatformId() && gameId == bean.getPfGameId()) {
                DownloadTaskEntity dbBean = DownloadCenter.getInstance(mContext).getTask(platformId, gameId);
                if (dbBean != null) {
                    bean.setOffset(dbBean.getOffset());
                    bean.setTotal(dbBean.getTotal());
                    bean.setStatus(dbBean.getStatus());
                } else {
                    LogUtils.d(TAG, "没有找到对应的item");
                }

                // The row is refreshed even when no stored record was found; with getHeadCount
                // returning 1, item 2 refreshes adapter position 3.
                notifyItemChanged(getHeadCount(i) + i);
                if (!allItemCheck) {
                    return;
                }
            }
        }
    }

    /**
     * Copies stored fields onto the bean in place; the key is copied only when the bean has none,
     * so a key the caller set is kept.
     */
    public void initDbBean(DownloadTaskEntity bean) {
        DownloadTaskEntity dbBean = DownloadCenter.getInstance(mContext).getTask(bean.getPlatformId(), bean.getPfGameId());
        if (dbBean != null) {
            bean.setUrl(dbBean.getUrl());
            bean.setTotal(dbBean.getTotal());
            bean.setStatus(dbBean.getStatus());
            if (StringUtil.isEmpty(bean.getKey())) {
                bean.setKey(dbBean.getKey());
            }
            bean.setPath(dbBean.getPath());
            bean.setOffset(dbBean.getOffset());
            bean.setPfGameId(dbBean.getPfGameId());
            bean.setPlatformId(dbBean.getPlatformId());
            bean.setPackageName(dbBean.getPackageName());
            bean.setProgress(dbBean.getProgress());
        } else {
            //需要把进度条置为0
            bean.setTotal(0);
            bean.setOffset(0);
            // Statuses 1, 2, 7 and 11 become NORMAL when there is no stored record, and any other
            // status is kept.
            if (dStatus.contains(bean.getStatus())) {
                bean.setStatus(DownloadStatus.NORMAL);
            }
        }
    }

    /**
     * position indexes dataList; the bean is synced before UIDownload reads it.
     */
    public void setUpDownloadStatus(IProgress iProgress, int position) {
        DownloadTaskEntity downloadTaskEntity = dataList.get(position);
        initDbBean(downloadTaskEntity);
        UIDownload.setDownloadStatus(iProgress, downloadTaskEntity, getPostion(), "");
    }


    /**
     * Takes effect from the next notifyProgress call.
     */
    public void setAllItemCheck(boolean allItemCheck) {
        this.allItemCheck = allItemCheck;
    }
}
