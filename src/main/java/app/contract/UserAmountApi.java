package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.GetUserNumResult;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.QueryMap;

import com.jess.arms.mvp.IModel;
import oa.l_2;

public interface UserAmountApi extends IModel {
    l_2 queryUserAmount(HashMap requestMap);

    l_2<GetUserNumResult> extenduseramount(@QueryMap Map<String, Object> requestMap);
}
