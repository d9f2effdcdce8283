/*
 * Sets a progress widget's label text, state code and progress value from a download task's
 * status. It first swaps in the DownloadCenter's copy of the task when one exists for the same
 * platform and game ids, then switches on that status. Some branches also write the task's game
 * field.
 */
package com.dalsalor.buff.download;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.DownloadStatus;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.IProgress;
import com.dalsalor.data_component.entity.DownloadTaskEntity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

@Deprecated
public class UIDownload {

    private static final String TAG = UIDownload.class.getSimpleName();

    /**
     * Returns with no effect if progress or task is null. giftCount is added to the download label
     * only when position is GAME_INFO_AC and giftCount is non-empty.
     */
    public static void setDownloadStatus(IProgress progress, DownloadTaskEntity task, DownloadAdapter.Position position, String giftCount) {
        if (null == progress) {
            return;
        }

        if (null == task) {
            return;
        }

        // Uses the DownloadCenter's task when it has one, so status, offset and total come from
        // that instance. The caller's task is used only when the center returns null.
        DownloadTaskEntity entity = DownloadCenter.getInstance().getTask(task.getPlatformId(), task.getPfGameId());
        if (null != entity) {
            task = entity;
        }

        int currentStatus = task.getStatus();
        long offset = task.getOffset();
        long total = task.getTotal();
        switch (currentStatus) {
            case DownloadStatus.NORMAL:
            case DownloadStatus.DELETE:
            case DownloadStatus.NOGAME:
                // Writes the game field on the resolved task, which may be the instance held by
                // DownloadCenter.
                task.setGame(1);
                if (position == DownloadAdapter.Position.GAME_INFO_AC && !StringUtil.isEmpty(giftCount)) {
                    progress.setState(0);
                    progress.setCurrentText("下载(" + giftCount + ")");
                } else {
                    progress.setCurrentText("下载");
                    progress.setState(0);
                }
                break;
            case DownloadStatus.DOWNLOADING:
                // Skips the division when total is 0. The bar gets an integer percentage and the
                // label a two-decimal ratio: offset 1234 and total 5000 give progress 24 and text
                // "24.68%". 100 * offset is computed as a long.
                if (total != 0) {
                    long percent = 100 * offset / total;
                    NumberFormat format = new DecimalFormat("0.00%");
                    progress.setProgress(percent);
                    progress.setCurrentText(format.format(1f * offset / total));
                } else {
                    LogUtils.d(TAG, "download-->" + total);
                    progress.setCurrentText("0.00%");
                }
                progress.setState(1);
                break;
            case DownloadStatus.PAUSE:
                // With total 0 the progress value is left as it was, and only the label and state
                // change.
                if (total != 0) {
                    progress.setProgress(100 * offset / total);
                }
                progress.setCurrentText("继续");
                progress.setState(7);
                break;
            case DownloadStatus.WAITING:
                progress.setCurrentText("等待");
                progress.setState(6);
                break;
            case DownloadStatus.FINISH:
                progress.setCurrentText("安装");
                progress.setState(2);
                break;
            case DownloadStatus.INSTANLLED:
                progress.setCurrentText("打开");
                progress.setState(3);
                break;
            case DownloadStatus.FAILED:
            case DownloadStatus.NET_ERROR:
            case DownloadStatus.READY_ERROR:
                progress.setState(5);
                progress.setCurrentText("重试");
                break;
            case DownloadStatus.PLAY:
                // PLAY sets the game field to 3, while the not-downloaded statuses set it to 1.
                task.setGame(3);
                progress.setState(8);
                progress.setCurrentText("直接玩");
                break;
            case DownloadStatus.ORDER:
                progress.setState(9);
                progress.setCurrentText("预约");
                break;
            case DownloadStatus.ORDERED:
                progress.setState(10);
                progress.setCurrentText("已预约");
                break;
            case DownloadStatus.READY_DOWN:
                progress.setState(13);
                progress.setCurrentText("等待中");
                break;
            // Unlisted statuses show the raw status number as the label, with state 0.
            default:
                progress.setCurrentText(task.getStatus() + "");
                progress.setState(0);
        }
    }
}
