/*
 * Loads a game's prop list ten per page through queryGiftList and hands each code-0 page to the
 * view along with its page number. Other codes show the server message. Failures print the trace
 * and show 网络异常.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.GiftModel;
import app.contract.MarketPropListView;
import com.dalsalor.compat_component.mvp.model.entity.MarketPropListResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import java.util.HashMap;

public class GameInfoPropPresenter extends BasePresenter<GiftModel, MarketPropListView> {
    public GameInfoPropPresenter(GiftModel model, MarketPropListView view) {
        super(model, view);
    }

    public final void loadPropList(final int pageNo, int classifygameId) {
        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("pageNo", pageNo);
        paraMap.put("pageSize", 10);
        // Sent under the all-lowercase key classifygameid.
        paraMap.put("classifygameid", classifygameId);
        addGetParams(paraMap);
        ((io.reactivex.Observable<MarketPropListResult>) mModel.queryGiftList(paraMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe((MarketPropListResult result) -> {
                    if (result.getCode() == 0) {
                        // pageNo is captured by the lambda so the view learns which page arrived.
                        // For example, loadPropList(1, id) ends in showMarketProps(result, 1).
                        mRootView.showMarketProps(result, pageNo);
                    } else {
                        mRootView.showMessage(result.getMessage());
                    }
                }, (Throwable throwable) -> {
                    throwable.printStackTrace();
                    if (mRootView != null) {
                        mRootView.showMessage("网络异常");
                    }
                });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
