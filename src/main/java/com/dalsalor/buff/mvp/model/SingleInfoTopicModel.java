/*
 * Backs a single topic screen with six independent requests: liking, loading and posting comments,
 * loading a subject, uploading files and reporting a share. Each method obtains CommonService
 * through c.a on every call and returns that service call's result directly. The class therefore
 * holds no fields and needs no call order. Query-style calls take a map, while posting and
 * uploading take a prebuilt RequestBody.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.SingleInfoTopicModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CommentListResult;
import com.dalsalor.buff.mvp.model.entity.InfoTopicPraiseResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.dalsalor.buff.mvp.model.entity.XjhuiSubjectResult;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

public class SingleInfoTopicModel extends BaseModel implements SingleInfoTopicModelContract.Model {

    public SingleInfoTopicModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public io.reactivex.q<InfoTopicPraiseResult> praise(Map<String, Object> map) {
        return c.a(CommonService.class).praise(map);
    }

    @Override
    public io.reactivex.q<CommentListResult> getTopicComment(Map<String, Object> map) {
        return c.a(CommonService.class).getTopicComment(map);
    }

    @Override
    public io.reactivex.q<BaseResult> publishComment(RequestBody body) {
        return c.a(CommonService.class).publishComment(body);
    }

    @Override
    public io.reactivex.q<XjhuiSubjectResult> getXjhuiSubject(Map<String, Object> map) {
        return c.a(CommonService.class).getXjhuiSubject(map);
    }

    @Override
    public io.reactivex.q<UploadResult> uploadFileMulti(RequestBody requestBody) {
        return c.a(CommonService.class).uploadFileMulti(requestBody);
    }

    @Override
    public io.reactivex.q<BaseDataResult> notifyShareState(Map<String, Object> map) {
        return c.a(CommonService.class).notifyShareState(map);
    }
}
