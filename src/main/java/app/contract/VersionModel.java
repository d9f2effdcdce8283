package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.VersionResult;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * @Description: VersionModel
 *
 *
 */

public interface VersionModel extends com.jess.arms.mvp.IModel {

    /************版本更新接口*********************/
    Observable<VersionResult> updateversion(RequestBody body);

}
