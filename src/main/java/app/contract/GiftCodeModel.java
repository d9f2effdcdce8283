package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * 礼包码数据
 */
public interface GiftCodeModel extends IModel {

    /**
     * 获取礼包码
     */
    l_2 requestGiftCode(HashMap map);

    /**
     * 领取的礼包码列表
     */
    l_2 requestGiftCodeList(HashMap map);
}
