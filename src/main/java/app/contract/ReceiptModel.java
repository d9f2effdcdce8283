package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * 钱
 */
public interface ReceiptModel extends IModel {

    /**
     * 提现管理
     */
    l_2 requestReceipt(HashMap map);

}
