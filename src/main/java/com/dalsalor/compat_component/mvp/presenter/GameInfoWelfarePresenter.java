package com.dalsalor.compat_component.mvp.presenter;

import android.support.v4.media.RequestHelper;
import app.contract.AgreementModel;
import app.contract.GameWelfareView;
import com.dalsalor.compat_component.mvp.model.entity.GameWelfareResult;
import rxandroid.AndroidSchedulers;
import rxschedulers.IoSchedulers;

import java.util.HashMap;

public class GameInfoWelfarePresenter extends BasePresenter<AgreementModel, GameWelfareView> {
    public GameInfoWelfarePresenter(AgreementModel model, GameWelfareView view) {
        super(model, view);
    }

    /**
     * Only code 0 delivers the list. Other codes and network failures both go through showError.
     */
    public final void loadWelfareList(int gameId) {
        HashMap<String, Object> paraMap = new HashMap<>();
        RequestHelper.putInts(gameId, paraMap, "classifygameId", 1, "isbuff");
        prepareParams(paraMap);
        RequestHelper.withRetry(2, 0, mModel.queryAgreement(paraMap)
                .subscribeOn(IoSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe((GameWelfareResult result) -> {
                    if (result.getCode() == 0) {
                        mRootView.showWelfareList(result.getDataList());
                    } else {
                        mRootView.showError(result.getMessage());
                    }
                }, (Throwable throwable) -> {
                    throwable.printStackTrace();
                    if (mRootView != null) {
                        mRootView.showError("网络异常");
                    }
                });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
