package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 客服工单数据
 */
public interface ServiceTicketModel extends IModel {

    /**
     * 客服工单列表
     */
    Observable requestServiceTicket(HashMap map);
}
