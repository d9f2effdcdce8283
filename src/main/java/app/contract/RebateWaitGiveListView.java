/*
 * Rebate wait-give list view: a message, hiding loading, and two RebateListResult callbacks told
 * apart only by which is called.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;
import com.jess.arms.mvp.IView;

/**
 * 返利记录列表数据
 */
public interface RebateWaitGiveListView extends IView {

    void showMessage(String message);

    void hideLoading();

    void showRebateList(RebateListResult result);

    /**
     * Takes the same RebateListResult type as showRebateList.
     */
    void showRebateMore(RebateListResult result);
}
