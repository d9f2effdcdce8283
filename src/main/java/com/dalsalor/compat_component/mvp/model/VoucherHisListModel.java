/*
 * Implements VoucherHistoryModel by sending the params map of requestCouponList to
 * CommonService.getVoucherHisList. onDestroy is not overridden here, so nothing in this class
 * clears mRepositoryManager.
 */
package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.VoucherHistoryModel;

public class VoucherHisListModel extends BaseModel implements VoucherHistoryModel {
    public VoucherHisListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable requestCouponList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVoucherHisList(params);
    }
}
