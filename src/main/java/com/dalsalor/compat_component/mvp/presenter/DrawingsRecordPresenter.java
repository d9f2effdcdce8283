package com.dalsalor.compat_component.mvp.presenter;

import android.support.v4.media.MapHelper;
import android.support.v4.media.RequestHelper;
import app.contract.RebateModel;
import app.contract.WithdrawRecordView;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.mvp.model.entity.DrawingsRecordResult;
import rxandroid.AndroidSchedulers;
import rxschedulers.IoSchedulers;

import java.util.HashMap;

public class DrawingsRecordPresenter extends BasePresenter<RebateModel, WithdrawRecordView> {
    public DrawingsRecordPresenter(RebateModel model, WithdrawRecordView view) {
        super(model, view);
    }

    /**
     * pageSize is fixed at 10. appUserId is added only for a logged-in user.
     */
    public final void loadDrawingsRecords(final int pageNo, final boolean isRefresh) {
        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("pageNo", pageNo);
        paraMap.put("pageSize", 10);
        boolean isLogin = AppParamsUtils.isLogin();
        if (isLogin) {
            MapHelper.putUserId(paraMap, "appUserId");
        }
        prepareParams(paraMap);
        RequestHelper.withRetry(2, 0, mModel.getRebateList(paraMap)
                .subscribeOn(IoSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe((DrawingsRecordResult result) -> {
                    // A success with a null page or an empty list only hides the loading view, so
                    // showRecordList never receives an empty list, even on refresh.
                    if (result.getCode() == 0) {
                        if (result.getDataPage() != null) {
                            if (result.getDataPage().getResult() != null && result.getDataPage().getResult().size() > 0) {
                                mRootView.showRecordList(result.getDataPage().getResult(), isRefresh);
                            } else {
                                mRootView.hideLoadingView();
                            }
                        } else {
                            mRootView.hideLoadingView();
                        }
                    } else {
                        // Code 1001 shows the loading view instead of a message. Every other
                        // nonzero code shows the server message.
                        if (result.getCode() == 1001) {
                            mRootView.showLoadingView();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, (Throwable throwable) -> {
                    // Network failures hide the loading view and show no message.
                    throwable.printStackTrace();
                    if (mRootView != null) {
                        mRootView.hideLoadingView();
                    }
                });

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
