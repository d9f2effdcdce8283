package com.dalsalor.compat_component.mvp.model;

import app.contract.AuxiliaryApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import com.jess.arms.integration.IRepositoryManager;

/**
 * queryAuxiliaryInfo maps to tencentAddInfo, queryAuxiliaryList to getTencentOrderAccount, and
 * submitAuxiliary to getOrderList. Each map is forwarded unchanged, with no threading applied
 * here.
 */
public class RechargeRecordModel extends BaseModel implements AuxiliaryApi {

    public RechargeRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable queryAuxiliaryInfo(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).tencentAddInfo(map);
    }

    @Override
    public final Observable queryAuxiliaryList(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTencentOrderAccount(map);
    }

    @Override
    public final Observable submitAuxiliary(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderList(map);
    }
}
