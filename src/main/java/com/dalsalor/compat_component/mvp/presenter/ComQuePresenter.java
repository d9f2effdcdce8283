package com.dalsalor.compat_component.mvp.presenter;

import android.support.v4.media.RequestHelper;
import app.contract.ComQueView;
import app.contract.ReceiptModel;
import com.dalsalor.compat_component.mvp.model.entity.ComQueResult;
import rxandroid.AndroidSchedulers;
import rxschedulers.IoSchedulers;

import java.util.HashMap;

/**
 * Fetches the ComQue data through requestReceipt and hands the whole result to the view.
 */
public class ComQuePresenter extends BasePresenter<ReceiptModel, ComQueView> {
    public ComQuePresenter(ReceiptModel model, ComQueView view) {
        super(model, view);
    }

    public final void loadComQue() {
        HashMap<String, Object> paraMap = new HashMap<>();
        prepareParams(paraMap);
        RequestHelper.withRetry(2, 0, mModel.requestReceipt(paraMap)
                .subscribeOn(IoSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe((ComQueResult result) -> mRootView.showComQue(result), (Throwable throwable) -> {
                    // The failure path checks for a detached view before showing the fixed
                    // message.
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
