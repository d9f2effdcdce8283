package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.ServiceTicketModel;

public class VoucherRecordModel extends BaseModel implements ServiceTicketModel {
    public VoucherRecordModel(k9.f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls a. Any requestServiceTicket call made afterwards throws NullPointerException at a.a().
     */
    @Override
    public final void onDestroy() {
        a = null;
    }

    @Override
    public final oa.l_2 requestServiceTicket(HashMap params) {
        return ((CommonService) a.a()).getCouponRecordList(params);
    }
}
