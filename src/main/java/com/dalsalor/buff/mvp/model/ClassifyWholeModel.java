/*
 * Loads the classify tag list through the same CommonService.classify_taglist call and result type
 * as ClassifyListModel. The caller's map is forwarded untouched and the Observable is returned
 * without subscribing, so threading and error handling fall to the caller.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.ClassifyWholeContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.ClassifyTagListResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

public class ClassifyWholeModel extends BaseModel implements ClassifyWholeContract.ClassifyWholeModel {

    public ClassifyWholeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ClassifyTagListResult> getClassifyTagList(Map<String,Object> userMap) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).classify_taglist(userMap);
    }

}
