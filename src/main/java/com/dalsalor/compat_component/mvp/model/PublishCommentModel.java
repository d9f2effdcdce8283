package com.dalsalor.compat_component.mvp.model;

import app.contract.UploadApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import k9.f_2;
import oa.l_2;

public class PublishCommentModel extends BaseModel implements UploadApi {

    public PublishCommentModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 uploadFile(MultipartBody part) {
        // Sends the whole multipart body to uploadFileMulti; the parts are built by the caller.
        return ((CommonService) a.a()).uploadFileMulti(part);
    }

    @Override
    public l_2<BaseResult> submitUpload(RequestBody params) {
        // Posting the comment and uploading files are separate calls; this one sends only the
        // RequestBody.
        return ((CommonService) a.a()).publishComment(params);
    }

    @Override
    public l_2 queryUploadStatus(HashMap params) {
        // Reads getPublishComment with params passed through unchanged.
        return ((CommonService) a.a()).getPublishComment(params);
    }

    @Override
    public void onDestroy() {
        // All three request methods throw NullPointerException after this.
        a = null;
    }
}
