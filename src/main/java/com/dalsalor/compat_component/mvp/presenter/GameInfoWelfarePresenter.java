/*
 * Fetches a game's welfare list and passes only the data list to the view on code 0. Other codes
 * go to showError with the server message. Network failures print the stack trace and then go to
 * showError with 网络异常.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.GameInfoWelfareContractModel;
import app.contract.GameWelfareView;
import com.dalsalor.compat_component.mvp.model.entity.GameWelfareResult;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import java.util.HashMap;

public class GameInfoWelfarePresenter extends BasePresenter<GameInfoWelfareContractModel, GameWelfareView> {
    public GameInfoWelfarePresenter(GameInfoWelfareContractModel model, GameWelfareView view) {
        super(model, view);
    }

    public final void loadWelfareList(int gameId) {
        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("classifygameId", gameId);
        // isbuff is always 1; addGetParams then adds the shared parameters to this same map.
        paraMap.put("isbuff", 1);
        addGetParams(paraMap);
        ((Observable<GameWelfareResult>) mModel.welfare(paraMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe((GameWelfareResult result) -> {
                    if (result.getCode() == 0) {
                        // Only getDataList reaches the view, passed on unchanged, with none of the
                        // result's other fields.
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
