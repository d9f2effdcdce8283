/*
 * Role-market requests: the sale list takes a HashMap and emits RoleSaleListResult, while the
 * category lookup takes a string-keyed Map marked with Retrofit's @QueryMap and emits
 * ClassifyCategoryResult.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.ClassifyCategoryResult;
import com.dalsalor.compat_component.mvp.model.entity.RoleSaleListResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.QueryMap;

import io.reactivex.Observable;

public interface RoleMarketContractModel extends IModel {
    Observable<RoleSaleListResult> getRoleSaleList(HashMap queryMap);

    Observable<ClassifyCategoryResult> getclassifyGameCategorie(@QueryMap Map<String, Object> params);
}
