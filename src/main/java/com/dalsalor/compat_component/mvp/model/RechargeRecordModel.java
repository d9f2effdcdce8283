package com.dalsalor.compat_component.mvp.model;

import app.contract.AuxiliaryApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import repository.ApiClient;

/**
 * queryAuxiliaryInfo maps to tencentAddInfo, queryAuxiliaryList to getTencentOrderAccount, and
 * submitAuxiliary to getOrderList. Each map is forwarded unchanged, with no threading applied
 * here.
 */
public class RechargeRecordModel extends BaseModel implements AuxiliaryApi {

    public RechargeRecordModel(ApiClient repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable queryAuxiliaryInfo(HashMap map) {
        return ((CommonService) mRepositoryManager.getService()).tencentAddInfo(map);
    }

    @Override
    public final Observable queryAuxiliaryList(HashMap map) {
        return ((CommonService) mRepositoryManager.getService()).getTencentOrderAccount(map);
    }

    @Override
    public final Observable submitAuxiliary(HashMap map) {
        return ((CommonService) mRepositoryManager.getService()).getOrderList(map);
    }
}
