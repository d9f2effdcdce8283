package com.dalsalor.compat_component.mvp.presenter;

import app.contract.GoodsDetailView;
import app.contract.TaskModel;

/**
 * Only wires the model and view. onDestroy just calls the base class.
 */
public class GoodsDetailPresenter extends BasePresenter<TaskModel, GoodsDetailView> {
    public GoodsDetailPresenter(TaskModel model, GoodsDetailView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
