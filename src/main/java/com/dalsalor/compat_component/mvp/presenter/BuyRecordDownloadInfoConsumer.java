package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.DownLoadObject;

import io.reactivex.functions.Consumer;

/**
 * Download info of the bought game: code 0 goes to the view, 1001 hides loading, any other code shows the server message.
 */
public final class BuyRecordDownloadInfoConsumer implements Consumer<DownLoadObject> {
    public final BuyRecordDetailPresenter presenter;

    public BuyRecordDownloadInfoConsumer(BuyRecordDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(DownLoadObject result) throws Exception {
        if (result.getCode() == 0) {
            presenter.mRootView.showDownloadObject(result);
        } else if (result.getCode() == 1001) {
            presenter.mRootView.hideLoading();
        } else {
            presenter.mRootView.showMessage(result.getMessage());
        }
    }
}
