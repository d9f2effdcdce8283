package com.dalsalor.compat_component.mvp.model;

import app.contract.UploadModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import repository.ApiClient;

public class ReplyCommentModel extends BaseModel implements UploadModel {

    public ReplyCommentModel(ApiClient repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        // Calls made after this throw NullPointerException.
        mRepositoryManager = null;
    }

    @Override
    public final Observable getUploadToken(HashMap map) {
        // getUploadToken is served by reply_my_comment, and the map is forwarded unchanged.
        return ((CommonService) mRepositoryManager.getService()).reply_my_comment(map);
    }

    @Override
    public final Observable uploadFile(MultipartBody body) {
        // This shares uploadFileMulti with the recharge proof and avatar uploads.
        return ((CommonService) mRepositoryManager.getService()).uploadFileMulti(body);
    }

    @Override
    public final Observable<BaseResult> submitUpload(RequestBody body) {
        // submitUpload posts to publishComment and emits BaseResult.
        return ((CommonService) mRepositoryManager.getService()).publishComment(body);
    }
}
