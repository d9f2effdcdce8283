/*
 * Supports posting comments with attachments. uploadFileMulti sends a MultipartBody,
 * publishComment sends a RequestBody the caller has already built and returns BaseResult, and
 * getPublishComment reads with a params map. Nothing here feeds an upload's result into the
 * comment body; any such link is up to the caller.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.PublishCommentContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class PublishCommentModel extends BaseModel implements PublishCommentContractModel {

    public PublishCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The caller builds the multipart body with all its parts, and it is forwarded as is.
     */
    @Override
    public Observable uploadFileMulti(MultipartBody part) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFileMulti(part);
    }

    @Override
    public Observable<BaseResult> publishComment(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).publishComment(params);
    }

    @Override
    public Observable getPublishComment(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPublishComment(params);
    }

    /**
     * After this, all three calls throw NullPointerException on mRepositoryManager.
     */
    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
