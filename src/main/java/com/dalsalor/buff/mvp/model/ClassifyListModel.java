/*
 * Loads the classify tag list by passing the caller's map to CommonService.classify_taglist and
 * returning the resulting Observable unsubscribed. ClassifyWholeModel makes the same call, so both
 * read the same endpoint and result type.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.ClassifyListContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.ClassifyTagListResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

public class ClassifyListModel extends BaseModel implements ClassifyListContract.ClassifyListModel {

    public ClassifyListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ClassifyTagListResult> getClassifyTagList(Map<String,Object> userMap) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).classify_taglist(userMap);
    }

}
