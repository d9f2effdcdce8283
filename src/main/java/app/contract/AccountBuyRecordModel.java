package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.AccountBuyRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * My bought accounts: the record pages, cancelling an unpaid order, paying it and the pay config.
 */
public interface AccountBuyRecordModel extends IModel {
    Observable<AccountBuyRecordResult> getBuyRecords(HashMap map);

    Observable<BaseResult> cancelTradeOrder(HashMap map);

    Observable<OrderPayResult> payOrder(HashMap map);

    Observable<BaseIntResult> getRechargeMsg(HashMap map);
}
