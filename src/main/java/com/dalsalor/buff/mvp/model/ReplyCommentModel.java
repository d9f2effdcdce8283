/*
 * Handles replies to comments with a reply call, a publish call and a file upload; the last two
 * take an okhttp RequestBody that the caller builds. Each forwards to CommonService through the
 * repository manager. onDestroy clears the Gson and Application fields once the base teardown has
 * run.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ReplyCommentContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;
import okhttp3.RequestBody;

public class ReplyCommentModel extends BaseModel implements ReplyCommentContract.ReplyCommentModelContract {

    Gson gson;
    Application application;


    public ReplyCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<ReplyCommentResult> replyMyComment(Map<String, Object> map) {
        // This takes a map, unlike publishComment4 and uploadFile, and calls the service method
        // named reply_my_comment.
        return mRepositoryManager.a(CommonService.class).reply_my_comment(map);
    }

    @Override
    public q<BaseResult> publishComment4(RequestBody map) {
        return mRepositoryManager.a(CommonService.class).publishComment(map);
    }

    @Override
    public q<UploadResult> uploadFile(RequestBody map) {
        // This uses the same uploadFileMulti endpoint as RechargeModel.uploadFile and also returns
        // UploadResult.
        return mRepositoryManager.a(CommonService.class).uploadFileMulti(map);
    }


}
