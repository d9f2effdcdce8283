/*
 * Provides topic requests: loading the topic through getXjhuiSubject, its comments, file upload,
 * comment publishing and praise. Each is a CommonService Observable that sends nothing until
 * subscribed. There is no onDestroy override, so releasing the repository manager follows
 * BaseModel.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.SingleInfoTopicContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.jess.arms.integration.IRepositoryManager;

public class SingleInfoTopicModel extends BaseModel implements SingleInfoTopicContractModel {

    public SingleInfoTopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable uploadFileMulti(MultipartBody body) {
        // Uses the shared uploadFileMulti endpoint; the caller assembles the multipart parts.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFileMulti(body);
    }

    @Override
    public final Observable<BaseResult> publishComment(RequestBody body) {
        // Posts to publishComment, the same endpoint ReplyCommentModel uses.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).publishComment(body);
    }

    @Override
    public final Observable getTopicComment(HashMap map) {
        // The topic comments come back as a raw Observable, so the caller casts the response.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTopicComment(map);
    }

    @Override
    public final Observable getXjhuiSubject(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getXjhuiSubject(map);
    }

    @Override
    public final Observable praise(HashMap map) {
        // praise returns a raw Observable, so the caller casts the response.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).praise(map);
    }
}
