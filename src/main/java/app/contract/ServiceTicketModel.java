package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * 客服工单数据
 */
public interface ServiceTicketModel extends IModel {

    /**
     * 客服工单列表
     */
    l_2 requestServiceTicket(HashMap map);
}
