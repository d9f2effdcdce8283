/*
 * Feeds a recommendation screen through RecommendTestView with a top template, a paged recommend
 * list and a newbie-welfare reply. The template and list calls send their parameters through
 * addGetParams, while the welfare call builds a body with buildJsonBody. Every request runs on the
 * IO scheduler, delivers on the main thread and is retried up to two times with no delay. Only
 * after those retries does the error path run.
 */
package com.dalsalor.buff.mvp.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.dalsalor.buff.mvp.contract.RecommendContract2.RecommendTestModel;
import com.dalsalor.buff.mvp.contract.RecommendContract2.RecommendTestView;
import com.dalsalor.buff.mvp.model.entity.NewbieWelfareResult;
import com.dalsalor.buff.mvp.model.entity.RecomTopResult;
import com.dalsalor.buff.mvp.model.entity.RecommendListResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RecommendTestPresenter extends BasePresenter<RecommendTestModel, RecommendTestView> {



    public RecommendTestPresenter(RecommendTestModel model, RecommendTestView view) {
        super(model, view);
    }

    public void loadTopTemplate(int templateId) {
        Map<String,Object> params = new HashMap<>();
        params.put("templateId",templateId);

        model.topTemplate(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<RecomTopResult>() {
                    @Override
                    public void accept(RecomTopResult result) throws Exception {
                        view.showTopTemplate(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure after retries reaches the view through showError with
                        // its flag set to true, the same call the list load uses.
                        if (view != null) view.showError("网络异常", true);
                    }
                });
    }

    public void loadRecommendList(int pageNo, int templateId) {
        Map<String,Object> params = new HashMap<>();
        params.put("pageNo",pageNo);
        // The page size is fixed at 6 per request, so only pageNo and templateId vary between
        // calls.
        params.put("pageSize",6);
        params.put("templateId",templateId);

        model.recommendList(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<RecommendListResult>() {
                    @Override
                    public void accept(RecommendListResult result) throws Exception {
                        // Any page after the first is appended, and a pageNo of 1 or lower
                        // replaces the list; for example, pageNo 2 appends and pageNo 1 resets.
                        if (pageNo > 1) {
                            view.appendRecommendList(result);
                        }else {
                            view.showRecommendList(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) view.showError("网络异常", true);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void loadNewbieWelfare() {

        // The welfare request carries no parameters of its own, and the empty raw map is turned
        // into a request body by buildJsonBody.
        HashMap parmas = new HashMap();

        model.newbieWelfare(buildJsonBody(parmas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(result -> handleNewbieWelfare(result), throwable -> logError(throwable));
    }

    /**
     * Success path of loadNewbieWelfare, which forwards the result to the view with no code check.
     */
    private void handleNewbieWelfare(NewbieWelfareResult result) throws Exception {
        view.showNewbieWelfare(result);
    }

    /**
     * Error path of loadNewbieWelfare. It is static because it uses no presenter state.
     * String.valueOf turns a null message into the text "null", so Log.e is always given a string.
     */
    private static void logError(Throwable throwable) throws Exception {
        Log.e("TAG", String.valueOf(throwable.getMessage()));
    }
}
