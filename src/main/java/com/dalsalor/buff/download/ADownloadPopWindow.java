/*
 * Base popup window that builds or looks up a DownloadTaskEntity for one game, syncs it with the
 * record DownloadCenter holds, and pushes the result to an IProgress view through UIDownload.
 * Records are looked up by platform id and platform game id. When DownloadCenter has no record,
 * progress is reset to zero and statuses listed in dStatus fall back to NORMAL. Subclasses supply
 * the IMonitor and IUIProgress methods, including canDrawProgress, which gates progress updates.
 */
package com.dalsalor.buff.download;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.DownloadStatus;
import com.dalsalor.common.widget.IProgress;
import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class ADownloadPopWindow extends PopupWindow implements IMonitor, IUIProgress {

    protected Context mContext;

    public ADownloadPopWindow(Context context) {
        this.mContext = context;
        init();
    }

    /**
     * Field initializers run before the constructor body, so this list exists when the constructor
     * calls init(); initDbBean checks statuses against it with contains.
     */
    private List<Integer> dStatus = new ArrayList();

    private void init() {
        dStatus.add(7);
        dStatus.add(2);
        dStatus.add(1);
        dStatus.add(11);
        dStatus.add(2);
    }


    /**
     * Returns DownloadCenter's record if one exists and ignores the other arguments in that case.
     * Otherwise it builds a new NORMAL entity that is not stored here. title goes into gamename
     * and gamename into the suffix name, and key is set only when it is not empty.
     */
    public DownloadTaskEntity getBean(int platformId, int pfGameId, String key, String iconUrl, String title, String realname, String gamename) {
        DownloadTaskEntity dbBean = DownloadCenter.getInstance(mContext).getTask(platformId, pfGameId);
        if (dbBean != null) {
            return dbBean;
        }
        dbBean = new DownloadTaskEntity();
        dbBean.setStatus(DownloadStatus.NORMAL);
        dbBean.setPlatformId(platformId);
        dbBean.setIcon(iconUrl);
        dbBean.setGamename(title);
        dbBean.setRealGamename(realname);
        dbBean.setSuffixGamename(gamename);
        dbBean.setPfGameId(pfGameId);
        if (!StringUtil.isEmpty(key)) {
            dbBean.setKey(key);
        }
        return dbBean;
    }

    /**
     * Each call creates a new listener for the given entity and passes it this window.
     */
    public View.OnClickListener getOnClickListener(DownloadTaskEntity bean) {
        return new OnClickListener(mContext, bean, this);
    }


    /**
     * The drawn values come from DownloadCenter's record for the platform and game id. The method
     * returns silently when drawing is not allowed or no record exists.
     */
    public void notifySignProgress(IProgress progress, int platformId, int pfGameId, long total, long offset) {
        if (!canDrawProgress()) {
            return;
        }
        DownloadTaskEntity bean = DownloadCenter.getInstance(mContext).getTask(platformId, pfGameId);
        if (bean == null) {
            return;
        }
        setUpDownloadStatus(progress, bean);
    }


    /**
     * Copies the stored fields onto the given bean in place. Unlike DownloadAdapter.initDbBean, it
     * copies the classify game id but not the key, package name or progress.
     */
    public void initDbBean(DownloadTaskEntity bean) {
        DownloadTaskEntity dbBean = DownloadCenter.getInstance(mContext).getTask(bean.getPlatformId(), bean.getPfGameId());
        if (dbBean != null) {
            bean.setUrl(dbBean.getUrl());
            bean.setTotal(dbBean.getTotal());
            bean.setStatus(dbBean.getStatus());
            bean.setPath(dbBean.getPath());
            bean.setOffset(dbBean.getOffset());
            bean.setPfGameId(dbBean.getPfGameId());
            bean.setPlatformId(dbBean.getPlatformId());
            bean.setClassifygameId(dbBean.getClassifygameId());
        } else {
            //需要把进度条置为0
            bean.setTotal(0);
            bean.setOffset(0);
            // For example, with no stored record a bean in status 7 becomes NORMAL with offset and
            // total both 0; statuses outside dStatus are kept.
            if (dStatus.contains(bean.getStatus())) {
                bean.setStatus(DownloadStatus.NORMAL);
            }
        }
    }

    /**
     * The bean is synced before UIDownload reads it, and this path always passes Position.DEFAULT
     * and an empty string.
     */
    public void setUpDownloadStatus(IProgress iProgress, DownloadTaskEntity downloadTaskEntity) {
        initDbBean(downloadTaskEntity);
        UIDownload.setDownloadStatus(iProgress, downloadTaskEntity, DownloadAdapter.Position.DEFAULT, "");
    }

}
