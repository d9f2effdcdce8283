/*
 * Serves the topic contract by forwarding nine requests to CommonService. The service is fetched
 * afresh through c.a(CommonService.class) on every call, and nothing is cached, stored or
 * transformed in between. Map-based methods pass the caller's map reference straight on, and
 * RequestBody methods pass a body the caller has already encoded. Unlike most sibling models, this
 * one keeps no gson or application fields and does not override a().
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.TopicContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CommentListResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.buff.mvp.model.entity.InfoTopicPraiseResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.dalsalor.buff.mvp.model.entity.XjhuiSubjectResult;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public class InfoTopicModel extends BaseModel implements TopicContract.InfoTopicModel {
    public InfoTopicModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public io.reactivex.q<BaseResult> orderGame4(@Body Map<String, Object> body) {
        return c.a(CommonService.class).orderGame(body);
    }

    @Override
    public io.reactivex.q<InfoTopicPraiseResult> praise2(Map<String, Object> map) {
        return c.a(CommonService.class).praise(map);
    }

    @Override
    public io.reactivex.q<XjhuiSubjectResult> getXjhuiSubject3(Map<String, Object> map) {
        return c.a(CommonService.class).getXjhuiSubject(map);
    }

    @Override
    public io.reactivex.q<CommentListResult> getTopicComment2(Map<String, Object> map) {
        return c.a(CommonService.class).getTopicComment(map);
    }

    @Override
    public io.reactivex.q<BaseResult> publishComment2(RequestBody body) {
        return c.a(CommonService.class).publishComment(body);
    }

    @Override
    public io.reactivex.q<GetRebateAccountResult> getRebateAccount(Map<String, Object> map) {
        // The service method name starts with a capital letter, GetRebateAccount, unlike every
        // other service call in this class.
        return c.a(CommonService.class).GetRebateAccount(map);
    }

    @Override
    public io.reactivex.q<UploadResult> uploadFileMulti2(RequestBody body) {
        return c.a(CommonService.class).uploadFileMulti(body);
    }

    @Override
    public io.reactivex.q<BaseDataResult> notifyShareState6(Map<String, Object> map) {
        return c.a(CommonService.class).notifyShareState(map);
    }

    @Override
    public io.reactivex.q<BaseIntResult> getAttentionStatus3(Map<String, Object> map) {
        return c.a(CommonService.class).getAttentionStatus(map);
    }
}
