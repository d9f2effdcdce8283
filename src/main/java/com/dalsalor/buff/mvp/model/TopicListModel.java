/*
 * Loads a topic list: getTopicList hands its query map unchanged to the CommonService obtained
 * through c.a and returns that call's result. The class has no fields.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.TopicListContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.TopicListResult;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class TopicListModel extends BaseModel implements TopicListContract.Model {

    public TopicListModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public io.reactivex.q<TopicListResult> getTopicList(Map<String, Object> map) {
        return c.a(CommonService.class).getTopicList(map);
    }
}
