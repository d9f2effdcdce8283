package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.GiftCodeModel;

import k9.f_2;

import oa.l_2;

public class GameOpenServerModel extends BaseModel implements GiftCodeModel {
    public GameOpenServerModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The gift code is fetched through getGameOpenType.
     */
    @Override
    public final l_2 requestGiftCode(HashMap params) {
        return ((CommonService) a.a()).getGameOpenType(params);
    }

    /**
     * The gift-code list is served by GetRebateAccount, which several other models share.
     */
    @Override
    public final l_2 requestGiftCodeList(HashMap params) {
        return ((CommonService) a.a()).GetRebateAccount(params);
    }
}
