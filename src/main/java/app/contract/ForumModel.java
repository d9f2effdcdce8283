package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * Model
 */
public interface ForumModel extends IModel {

    /**
     * 论坛板块帖子列表
     */
    l_2 requestForumPosts(HashMap map);

    /**
     * 回复
     */
    l_2 requestForumReply(HashMap map);

}
