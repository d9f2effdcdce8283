package com.dalsalor.compat_component.mvp.model;

import app.contract.TransactionModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Transaction queries here are served by rebate endpoints: queryTransactions by checkAgain,
 * queryTransactionDetail by checkRecharge.
 */
public class RebateListModel extends BaseModel implements TransactionModel {

    public RebateListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        // Any query made after this throws NullPointerException, so the model must not be used
        // once destroyed.
        mRepositoryManager = null;
    }

    @Override
    public final Observable queryTransactions(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkAgain(map);
    }

    @Override
    public final Observable queryTransactionDetail(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkRecharge(map);
    }
}
