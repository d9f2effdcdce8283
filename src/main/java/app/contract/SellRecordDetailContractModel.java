package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import io.reactivex.Observable;

public interface SellRecordDetailContractModel extends IModel {
    Observable getSellRecordDetail(HashMap queryMap);

    /**
     * Both modifications send a RequestBody and yield BaseResult; only the detail read takes a map.
     */
    Observable<BaseResult> modifyPrice(RequestBody body);

    Observable<BaseResult> modifyStatus(RequestBody body);
}
