package app.contract;

import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.CommitRebateResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 福利记录数据
 */
public interface WelfareRecordModel extends IModel {

    /**
     * 列表头部接口
     */
    l_2 requestWelfareA(HashMap map);

    /**
     * 列表待处理数据
     */
    l_2 requestWelfareB(HashMap map);

    /**
     * 列表已处理数据
     */
    l_2 requestWelfareC(HashMap map);

    /**
     * Takes a MultipartBody, while the other list requests in this interface take a HashMap.
     */
    l_2 uploadWelfareImages(MultipartBody map);

    l_2 requestWelfareD(HashMap map);

    l_2 requestWelfareE(HashMap map);

    /**
     * 国战截取标签
     */
    l_2 requestWelfareF(HashMap map);

    /**
     * Typed as BaseDataModel<Object>, so the data payload is left unchecked.
     */
    l_2<BaseDataModel<Object>> postAddWelfareRecord(RequestBody body);

    /**
     * Same BaseDataModel<Object> return as postAddWelfareRecord.
     */
    l_2<BaseDataModel<Object>> postDeleteWelfareRecord(RequestBody body);

    /**
     * 提交返利申请
     */
    l_2<CommitRebateResult> submitWelfare(RequestBody body);

    /**
     * 账号热销
     */
    l_2 requestWelfareG(HashMap map);
}
