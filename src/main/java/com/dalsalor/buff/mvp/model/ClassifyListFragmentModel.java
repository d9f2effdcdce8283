/*
 * Fetches game lists through two CommonService endpoints, both of which return
 * ClassifyXjhuiListFragmentResult. Each method passes the caller's parameter map straight to the
 * Retrofit service from the repository manager and returns its Observable. The caller picks which
 * endpoint to use and subscribes to start the request.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.ClassifyListContract2;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.ClassifyXjhuiListFragmentResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

public class ClassifyListFragmentModel extends BaseModel implements ClassifyListContract2.ClassifyListFragmentModel {

    public ClassifyListFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ClassifyXjhuiListFragmentResult> getPageTagGame(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).pagetaggame(params);
    }

    @Override
    public Observable<ClassifyXjhuiListFragmentResult> getClassifyGameHotTagPage(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getapiclassifygamehottagpage(params);
    }

}
