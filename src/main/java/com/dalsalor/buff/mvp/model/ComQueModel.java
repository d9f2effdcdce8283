/*
 * Requests the common problem list by passing the caller's map unchanged to
 * CommonService.commonproblemlist. The returned Observable is handed back without subscribing, so
 * the request runs only when the caller subscribes, and its scheduling is decided there.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.ComQueContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.ComQueResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

public class ComQueModel extends BaseModel implements ComQueContract.ComQueModel {

    public ComQueModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ComQueResult> getCommonProblemList(Map<String,Object> userMap) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
        .commonproblemlist(userMap);
    }

}
