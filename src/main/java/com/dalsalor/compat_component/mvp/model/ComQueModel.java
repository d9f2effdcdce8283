package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.ReceiptModel;

import k9.f_2;

import oa.l_2;

/**
 * requestReceipt returns the commonproblemlist response. This class keeps the inherited onDestroy.
 */
public class ComQueModel extends BaseModel implements ReceiptModel {
    public ComQueModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final l_2 requestReceipt(HashMap params) {
        return ((CommonService) a.a()).commonproblemlist(params);
    }
}
