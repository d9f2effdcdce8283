/*
 * Backs a comment reply flow with three CommonService calls, a multipart upload, a comment publish
 * and a reply, each returned as an Observable that does nothing until subscribed. No scheduling or
 * retry is added, so the presenter sets both.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.ReplyCommentContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.jess.arms.integration.IRepositoryManager;

public class ReplyCommentModel extends BaseModel implements ReplyCommentContractModel {

    public ReplyCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        // Nulls the repository manager, so none of the three calls may be made after onDestroy.
        mRepositoryManager = null;
    }

    @Override
    public final Observable replyMyComment(HashMap map) {
        // replyMyComment is served by reply_my_comment, and the map is forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).reply_my_comment(map);
    }

    @Override
    public final Observable uploadFileMulti(MultipartBody body) {
        // The caller builds the multipart parts; the endpoint is the shared uploadFileMulti that
        // RechargeModel and SingleInfoTopicModel also use.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFileMulti(body);
    }

    @Override
    public final Observable<BaseResult> publishComment(RequestBody body) {
        // Posts to publishComment and emits BaseResult.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).publishComment(body);
    }
}
