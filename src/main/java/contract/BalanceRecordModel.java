package contract;

import com.dalsalor.compat_component.mvp.model.entity.BalanceRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.IModel;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The platform-coin statement screen's requests: a page of the statement and the user's info.
 */
public interface BalanceRecordModel extends IModel {

    Observable<BalanceRecordResult> getBalanceRecords(Map<String, Object> params);

    Observable<UserInfoResult> getUserInfo(Map<String, Object> params);
}
