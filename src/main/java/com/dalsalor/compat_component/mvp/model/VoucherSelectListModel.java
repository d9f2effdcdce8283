package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.AddressModel2;

/**
 * Both requests use the same CommonService lookup. This class keeps BaseModel's onDestroy and
 * never clears a.
 */
public class VoucherSelectListModel extends BaseModel implements AddressModel2 {
    public VoucherSelectListModel(k9.f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final oa.l_2 requestCoupon(HashMap params) {
        return ((CommonService) a.a()).getCoupon(params);
    }

    @Override
    public final oa.l_2 requestNotApplicableGame(HashMap params) {
        return ((CommonService) a.a()).getNotApplicableGame(params);
    }
}
