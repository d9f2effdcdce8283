/*
 * Provides the message contract's single request: getMessageList2 sends the caller's map to
 * CommonService.getMessageList via c.a(CommonService.class) and adds no paging or other parameters
 * of its own. a() calls super.a() and then clears gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.MessageContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.MessageResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class MessageModel extends BaseModel implements MessageContract.MessageModel {
    Gson gson;
    Application application;

    public MessageModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<MessageResult> getMessageList2(Map<String, Object> map) {
        return c.a(CommonService.class).getMessageList(map);
    }
}
