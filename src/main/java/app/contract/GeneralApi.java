package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * The form is sent as a RequestBody, and the list query as a raw HashMap.
 */
public interface GeneralApi extends IModel {
    Observable<BaseResult> submitGeneralForm(RequestBody txtappealBody);

    Observable queryGeneralList(HashMap requestMap);
}
