package app.contract;

import io.reactivex.Observable;
import com.dalsalor.compat_component.mvp.model.entity.BindBankBean;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * @Description: BindBankModel
 */

public interface BindBankModel extends com.jess.arms.mvp.IModel {


    /**
     * 获取银行卡列表接口
     * @param map
     * @return
     */
    Observable getBankList(HashMap map);


    /**
     * 获取银行卡验证协议接口
     * @param map
     * @return
     */
    Observable getBankAgreements(HashMap map);

    /**
     * 精准识卡接口
     * @param map
     * @return
     */
    Observable checkBank(HashMap map);


    /**
     * 银行卡提交接口
     * @param body
     * @return
     */
    Observable<BindBankBean> appuserbindbankcard(RequestBody body);

    /**
     * 获取最近一次绑定的信息接口
     * @param map
     * @return
     */
    Observable getAppLatestBind(HashMap map);




}
