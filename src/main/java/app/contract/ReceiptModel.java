package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 钱
 */
public interface ReceiptModel extends IModel {

    /**
     * 提现管理
     */
    Observable requestReceipt(HashMap map);

}
