/*
 * Reads a sell record detail and sends price and status changes, each through its own
 * CommonService endpoint. The read takes a HashMap of parameters, while both writes take a
 * prebuilt RequestBody and emit BaseResult.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.SellRecordDetailContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import okhttp3.RequestBody;
import com.jess.arms.integration.IRepositoryManager;

public class SellRecordDetailModel extends BaseModel implements SellRecordDetailContractModel {

    public SellRecordDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        // Releases the repository manager, so no request here may follow onDestroy.
        mRepositoryManager = null;
    }

    @Override
    public final Observable getSellRecordDetail(HashMap map) {
        // This is a raw Observable, so the caller casts the detail response.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSellRecordDetail(map);
    }

    @Override
    public final Observable<BaseResult> modifyPrice(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).modifyPrice(body);
    }

    @Override
    public final Observable<BaseResult> modifyStatus(RequestBody body) {
        // modifyPrice and modifyStatus both emit BaseResult, so a caller can handle their results
        // with the same code.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).modifyStatus(body);
    }
}
