/*
 * Declares welfare record requests: most take a raw HashMap and return an untyped Observable,
 * while add, delete and submit post a RequestBody and get typed results. Image upload takes a
 * MultipartBody.
 */
package app.contract;

import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.CommitRebateResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 福利记录数据
 */
public interface WelfareRecordModel extends IModel {

    /**
     * 列表头部接口
     */
    Observable checkPrice(HashMap map);

    /**
     * 列表待处理数据
     */
    Observable getRebateInfo(HashMap map);

    /**
     * 列表已处理数据
     */
    Observable getWelfareCount(HashMap map);

    Observable uploadWelfareImages(MultipartBody map);

    Observable checkOpenServerTime(HashMap map);

    Observable validate(HashMap map);

    /**
     * 国战截取标签
     */
    Observable getWelfareRecordList(HashMap map);

    /**
     * Returns BaseDataModel<Object>, so the payload is untyped; postDeleteWelfareRecord has the
     * same shape.
     */
    Observable<BaseDataModel<Object>> postAddWelfareRecord(RequestBody body);

    Observable<BaseDataModel<Object>> postDeleteWelfareRecord(RequestBody body);

    /**
     * 提交返利申请
     */
    Observable<CommitRebateResult> submitWelfare(RequestBody body);

    /**
     * 账号热销
     */
    Observable checkApplyInfo(HashMap map);
}
