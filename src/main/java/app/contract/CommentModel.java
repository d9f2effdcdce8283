package app.contract;

import java.util.HashMap;

import io.reactivex.Observable;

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
    Observable getCommentList(HashMap map);

    /*******************获取用户评论信息 业务层 API 接口************************/
    /**
     * @Description 获取用户评论信息
     */
    Observable getCommentDetail(HashMap map);

    /*******************获取评论分享回复列表 业务层 API 接口************************/
    /**
     * @Description 获取评论分享回复列表
     */
    Observable getCommentReply(HashMap map);

    /*******************发表评论 业务层 API 接口************************/
    /**
     * @Description 发表评论
     */
    Observable submitComment(HashMap map);
}
