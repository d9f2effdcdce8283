/*
 * Declares the callbacks a view implements to receive sell records, a sell action result, text
 * messages and an empty state.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.AccountSellRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IView;

/**
 * 账号回购数据
 */
public interface AccountSellView extends IView {

    void showSellRecords(AccountSellRecordResult result);

    void showSellResult(BaseResult result);

    /**
     * Takes the same AccountSellRecordResult type as showSellRecords; only the method called
     * separates the two.
     */
    void showSellRecordsMore(AccountSellRecordResult result);

    void showMessage(String message);

    void showSellEmpty();
}
