package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface GameCategoryModel extends IModel {
    /**
     * Untyped Observable; subscribers must cast the emitted item themselves.
     */
    Observable queryGameCategories(HashMap queryMap);

    /**
     * 分享通知 of a welfare detail.
     */
    Observable submitRebateResult(HashMap queryMap);
}
