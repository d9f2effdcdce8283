/*
 * Binds RecommendModel to BasePresenter with an Object view type and adds no behaviour.
 */
package com.dalsalor.buff.mvp.presenter;

import com.dalsalor.buff.mvp.contract.RecommendModel;

public class RecommendPresenter extends BasePresenter<RecommendModel, Object> {
}
