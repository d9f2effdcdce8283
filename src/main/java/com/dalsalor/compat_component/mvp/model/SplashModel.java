/*
 * Loads startup data for a guest session: a guest id, an initMyGame result, a block list,
 * recommendation data and opening-screen news, each as a CommonService Observable. Nothing is sent
 * until subscribed and no scheduler is set, so the presenter controls order and threading.
 * onDestroy nulls the repository manager, after which none of these may be called.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.GuestInitModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.AppInitResult;
import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.InitMyGameResult;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import okhttp3.RequestBody;
import com.jess.arms.integration.IRepositoryManager;

public class SplashModel extends BaseModel implements GuestInitModel {

    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    @Override
    public final Observable getBlockList(HashMap map) {
        // The block list comes back as a raw Observable, so the caller casts the response.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBlockList(map);
    }

    @Override
    public final Observable<InitMyGameResult> initMyGame(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).initMyGame(body);
    }

    @Override
    public final Observable getRecomTop(HashMap map) {
        // getRecomTop and getRecomCard are separate endpoints, each returning a raw Observable.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRecomTop(map);
    }

    @Override
    public final Observable<BaseDataModel<AppInitResult>> initGuestId(RequestBody body) {
        // initGuestId wraps AppInitResult in BaseDataModel, while initMyGame emits
        // InitMyGameResult directly, so their results are unwrapped differently.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).initGuestId(body);
    }

    @Override
    public final Observable getRecomCard(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRecomCard(map);
    }

    @Override
    public final Observable getOpenScreenNews(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOpenScreenNews(map);
    }
}
