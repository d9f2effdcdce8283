package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.WelfareRecordBean;
import com.dalsalor.data_component.model.BaseDataModel;

import io.reactivex.functions.Consumer;

/**
 * The server answered the delete of one welfare record: on success the apply screen drops the
 * record from its open record list, otherwise it shows the server's message.
 */
public final class DeleteWelfareRecordConsumer implements Consumer<BaseDataModel<Object>> {

    public final CommitRebatePresenter presenter;
    public final WelfareRecordBean bean;

    public DeleteWelfareRecordConsumer(CommitRebatePresenter presenter, WelfareRecordBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void accept(BaseDataModel<Object> result) throws Exception {
        if (presenter.mRootView == null) {
            return;
        }
        if (result.isSuccess()) {
            presenter.mRootView.showWelfareRecord(bean);
        } else {
            presenter.mRootView.showWelfareError(result.getMessage());
        }
    }
}
