package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.MyUserContract.MyUserModel;
import com.dalsalor.buff.mvp.contract.MyUserContract.MyUserView;
import com.dalsalor.buff.mvp.model.entity.GetUserNumResult;
import com.dalsalor.buff.mvp.model.entity.GetUserResult;
import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the user count and the paged user list. Both calls do nothing when no one is
 * logged in.
 */
public class MyUserPresenter extends BasePresenter<MyUserModel, MyUserView> {
    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public MyUserPresenter(MyUserModel model, MyUserView rootView) {
        super(model, rootView);
    }

    /**
     * 加载用户数量
     */
    public void loadUserNum() {
        //是否登录
        if (!AppParamsUtils.isLogin()) {
            // Returns before any request, so the view gets no callback, not even showEmpty.
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        g.getUserNum(addGetParams(map))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetUserNumResult>() {
                    @Override
                    public void accept(GetUserNumResult result) throws Exception {
                        handleResult(result);
                    }

                    // A success with null data is reported through the server message, the same
                    // way as a failure code.
                    public void handleResult(GetUserNumResult result) throws Exception {
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                h.showUserNum(result.getData());
                            } else {
                                h.showErrorMessage(result.getMessage());
                            }
                        } else if (result.getCode() == 1001) {
                            h.needLogin();
                        } else {
                            h.showErrorMessage(result.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);

                    }

                    // A failed count request shows the empty state rather than an error message.
                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (h != null) {
                            h.showEmpty();
                        }
                    }
                });
    }

    /**
     * 加载用户列表
     *
     * @param pageNo 当前页数
     */
    public void loadUserList(final int pageNo, final boolean refresh) {
        //是否登录
        if (!AppParamsUtils.isLogin()) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // Page size is fixed at 10 for every page.
        map.put("pageSize", 10);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        g.getUserList(addGetParams(map))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetUserResult>() {
                    @Override
                    public void accept(GetUserResult result) throws Exception {
                        handleResult(result);
                    }

                    // A null page, a null list and an empty list all end in showEmpty. refresh is
                    // forwarded only with a non-empty list, so an empty page 3 also shows the
                    // empty state.
                    public void handleResult(GetUserResult result) throws Exception {
                        if (result.getCode() == 0) {
                            if (result.getDataPage() != null) {
                                if (result.getDataPage().getResult() != null
                                        && result.getDataPage().getResult().size() > 0) {
                                    h.showUserList(result.getDataPage().getResult(), refresh);
                                } else {
                                    h.showEmpty();
                                }
                            } else {
                                h.showEmpty();
                            }
                        } else if (result.getCode() == 1001) {
                            h.needLogin();
                        } else {
                            h.showErrorMessage(result.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);

                    }

                    // Network failures after the retries also show the empty state, so the view
                    // cannot tell them apart from an empty list.
                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (h != null) {
                            h.showEmpty();
                        }
                    }
                });
    }

    @Override
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
