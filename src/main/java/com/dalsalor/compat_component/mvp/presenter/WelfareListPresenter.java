/*
 * Loads one game's welfare rows and turns them into a flat list for the view. Each activity type
 * gets one header, with that type's rows right below it in the order they arrived, plus a parallel
 * list of the headers. The request runs on the io scheduler and is handled on the main thread. A
 * failure after the retries shows the fixed network error.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.GameWelfareResult;
import com.dalsalor.compat_component.mvp.model.entity.WelfareListTypeResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.WelfareListView;
import app.contract.WelfareModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * One game's welfare list, grouped by activity type: each type gets a header row in the content
 * list and an entry in the type strip, the first entry selected.
 */
public class WelfareListPresenter extends BasePresenter<WelfareModel, WelfareListView> {

    public WelfareListPresenter(WelfareModel model, WelfareListView view) {
        super(model, view);
    }

    public void getWelfareList(int gameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", gameId);
        map.put("isbuff", 1);
        // addGetParams receives the game id and the fixed isbuff flag, and its result is cast to
        // HashMap for the model. Through RetryWithDelay(2, 0) the request is tried up to two more
        // times before the error consumer runs.
        mModel.requestWelfareList((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GameWelfareResult>() {
                    @Override
                    public void accept(GameWelfareResult result) throws Exception {
                        // The view may have been detached before the response arrives on the main
                        // thread, so nothing is shown then.
                        if (mRootView == null) {
                            return;
                        }
                        // A non-zero code shows the server message, and no list is built.
                        if (result.getCode() != 0) {
                            mRootView.showError(result.getMessage());
                            return;
                        }
                        List<Object> data = new ArrayList<>();
                        List<WelfareListTypeResult> types = new ArrayList<>();
                        List<GameWelfareResult.DataListBean> list = result.getDataList();
                        if (list != null) {
                            for (GameWelfareResult.DataListBean bean : list) {
                                WelfareListTypeResult header = null;
                                // Looks up the header already made for this bean's activity type;
                                // header stays null if none exists yet.
                                for (WelfareListTypeResult type : types) {
                                    if (type.getActivityType() == bean.getActivityType()) {
                                        header = type;
                                    }
                                }
                                if (header == null) {
                                    header = new WelfareListTypeResult();
                                    header.setActivityType(bean.getActivityType());
                                    header.setActivityName(bean.getActivityName());
                                    // Only the first header created is selected, because types is
                                    // empty only then.
                                    header.setSelected(types.isEmpty());
                                    types.add(header);
                                    data.add(header);
                                }
                                // Inserts the bean after the rows already under its header. For
                                // types A, B, A the data becomes [hA,a1], then [hA,a1,hB,b1]. The
                                // third bean then goes to index 0+1+1=2, giving [hA,a1,a3,hB,b1].
                                data.add(data.indexOf(header) + countOfType(data, header) + 1, bean);
                            }
                        }
                        // With a null data list, the view gets two empty lists.
                        mRootView.showWelfareList(data, types);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * Rows of the given type already placed under its header.
     */
    private static int countOfType(List<Object> data, WelfareListTypeResult header) {
        int count = 0;
        // Counting stops at the first entry that is not a row, which is the next header, or at the
        // end of the list.
        for (int i = data.indexOf(header) + 1; i < data.size(); i++) {
            if (!(data.get(i) instanceof GameWelfareResult.DataListBean)) {
                break;
            }
            count++;
        }
        return count;
    }
}
