package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.GetVerifyCodeResult;
import com.dalsalor.compat_component.mvp.model.entity.UserwaterCodecheckResult;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * The queries take a raw HashMap. The code check and message requests send a RequestBody and have
 * typed results.
 */
public interface UserWaterApi extends IModel {
    l_2 queryUserWater(HashMap requestMap);

    l_2 queryWaterRecord(HashMap requestMap);

    l_2<UserwaterCodecheckResult> userwaterCodecheck(RequestBody requestBody);

    l_2 queryWaterInfo(HashMap requestMap);

    l_2<GetVerifyCodeResult> userwaterMsg(RequestBody requestBody);
}
