/*
 * Backs the my-games download list. loadDownloadingGames reads the current tasks straight from the
 * shared DownloadCenter and hands them to the view, with no network call. deleteGame reports a
 * deleted game to the server. It translates the local task state into the reported status code,
 * sends a JSON body through the model off the main thread, and ignores the reply. onDestroy
 * releases the injected references after the base presenter's teardown.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.dalsalor.buff.download.DownloadCenter;
import com.dalsalor.buff.mvp.contract.MyGameDownloadContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyGameDownloadPresenter extends BasePresenter<MyGameDownloadContract.MyGameDownloadModel, MyGameDownloadContract.MyGameDownloadView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public MyGameDownloadPresenter(MyGameDownloadContract.MyGameDownloadModel model, MyGameDownloadContract.MyGameDownloadView rootView) {
        super(model, rootView);
    }

    /**
     * 加载下载游戏
     *
     * @param context 上下文
     */
    public void loadDownloadingGames(Context context) {
        // Runs synchronously on the caller's thread, and the list goes to the view exactly as
        // allDownloading returns it.
        DownloadCenter downloadCenter = DownloadCenter.getInstance(context);
        List<DownloadTask> taskList = downloadCenter.allDownloading();
        mRootView.showDownloadingGames(taskList);
    }

    /**
     * 删除游戏
     *
     * @param platform     平台id
     * @param pfgameid     游戏id
     * @param downloadTask 下载任务
     */
    public void deleteGame(int platform, int pfgameid, DownloadTask downloadTask) {
        // The user ids come from AppParamsUtils at call time, and deleteType is always 1 for this
        // request.
        Map<String, Object> itemMap = new HashMap<>();
        itemMap.put("appUserId", AppParamsUtils.getAppUserId());
        itemMap.put("userId", AppParamsUtils.getUserid());
        itemMap.put("platformId", platform);
        itemMap.put("pfgameId", pfgameid);
        itemMap.put("deleteType", 1);

        // 将下载任务状态转换为上报的下载状态
        int download_status = 3;
        // Task status maps to reported status as follows: 0 or 5 gives 3, 1 gives 1, 2 gives 4,
        // and 7 gives 2. Any other status, or a null task, keeps the default 3; for example, a
        // task with status 7 sends downStatus 2.
        if (downloadTask != null) {
            if (downloadTask.getStatus() == 0
                    || downloadTask.getStatus() == 5) {
                download_status = 3;
            } else if (downloadTask.getStatus() == 1) {
                download_status = 1;
            } else if (downloadTask.getStatus() == 2) {
                download_status = 4;
            } else if (downloadTask.getStatus() == 7) {
                download_status = 2;
            }
            // downkey is sent only when a task is given, so a null task sends the ids and
            // downStatus 3 without it.
            itemMap.put("downkey", downloadTask.getKey());
        }
        itemMap.put("downStatus", download_status);
        // Unlike the list requests, the parameters go through buildJsonBody rather than
        // addGetParams.
        Map<String, Object> map = buildJsonBody(itemMap);
        // Up to two immediate retries on failure; the reply is discarded, so a delete never
        // updates the view.
        mModel.deleteGame(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // 删除结果不做处理
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged, and only while the view is still attached.
                        if (mRootView != null) {
                            LogUtils.e("deleteGame", throwable.getMessage());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after super.onDestroy so the presenter holds none of the injected objects once
        // destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
