/*
 * Supplies the server calls for publishing a comment. Comment data is loaded with a parameter map,
 * while publishing and uploading take an okhttp3 RequestBody that the caller builds, because both
 * bodies are passed on untouched. Each call goes to one CommonService method through the inherited
 * c and returns that result.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.PublishCommentModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.PublishCommentResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

import okhttp3.RequestBody;

public class PublishCommentModel extends BaseModel implements PublishCommentModelContract.Model {
    Gson gson;
    Application application;

    public PublishCommentModel(j repositoryManager) {
        super(repositoryManager);
    }

    // Releases the held references
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<PublishCommentResult> loadPublishComment(Map<String, Object> params) {
        return c.a(CommonService.class).getPublishComment(params);
    }

    @Override
    public q<BaseResult> publishComment(RequestBody params) {
        return c.a(CommonService.class).publishComment(params);
    }

    /**
     * Backed by uploadFileMulti and returns UploadResult; the body is passed on exactly as the
     * caller built it.
     */
    @Override
    public q<UploadResult> uploadFile(RequestBody file) {
        return c.a(CommonService.class).uploadFileMulti(file);
    }
}
