package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 礼包码数据
 */
public interface GiftCodeModel extends IModel {

    /**
     * 获取礼包码
     */
    Observable requestGiftCode(HashMap map);

    /**
     * 领取的礼包码列表
     */
    Observable requestGiftCodeList(HashMap map);
}
