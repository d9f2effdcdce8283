/*
 * Binds the blind box task model and the list view through BasePresenter and adds no requests of
 * its own.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.BlindBoxTaskListsView;
import app.contract.BlindBoxTaskModel;

/**
 * 盲盒任务列表：列表内容由任务详情页下发，本页不单独请求。
 */
public class BlindBoxTaskListsPresenter extends BasePresenter<BlindBoxTaskModel, BlindBoxTaskListsView> {

    public BlindBoxTaskListsPresenter(BlindBoxTaskModel model, BlindBoxTaskListsView view) {
        super(model, view);
    }
}
