/*
 * Model contract for user amount queries, where only extenduseramount is typed and yields
 * GetUserNumResult.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.GetUserNumResult;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.QueryMap;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface UserAmountApi extends IModel {
    Observable queryUserAmount(HashMap requestMap);

    /**
     * Takes a Map rather than a HashMap, and the parameter is marked with Retrofit's QueryMap
     * annotation.
     */
    Observable<GetUserNumResult> extenduseramount(@QueryMap Map<String, Object> requestMap);
}
