package app.contract;

import java.util.HashMap;

/**
 * @Description: CommentModel
 *
 *
 */

public interface CommentModel extends com.jess.arms.mvp.IModel {

    /*******************获取用户主页评论分享列表 业务层 API 接口************************/
    /**
     * @Description 获取用户主页评论分享列表
     */
    oa.l_2 getCommentList(HashMap map);

    /*******************获取用户评论信息 业务层 API 接口************************/
    /**
     * @Description 获取用户评论信息
     */
    oa.l_2 getCommentDetail(HashMap map);

    /*******************获取评论分享回复列表 业务层 API 接口************************/
    /**
     * @Description 获取评论分享回复列表
     */
    oa.l_2 getCommentReply(HashMap map);

    /*******************发表评论 业务层 API 接口************************/
    /**
     * @Description 发表评论
     */
    oa.l_2 submitComment(HashMap map);
}
