package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Model
 */
public interface ForumModel extends IModel {

    /**
     * 论坛板块帖子列表
     */
    Observable requestForumPosts(HashMap map);

    /**
     * 回复
     */
    Observable requestForumReply(HashMap map);

}
