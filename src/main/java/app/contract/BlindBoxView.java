/*
 * Screen callbacks for blind-box data, each receiving the whole BaseDataModel wrapper rather than
 * the bare entity, so implementations unwrap the payload themselves.
 */
package app.contract;

import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxPayMoneyEntity;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskDetailsEntity;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskReceiveEntity;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxUserInfo;
import com.jess.arms.mvp.IView;

public interface BlindBoxView extends IView {
    void showUserInfo(BaseDataModel<BlindBoxUserInfo> model);

    void showPayResult(BaseDataModel<BlindBoxPayMoneyEntity> model);

    /**
     * Pairs with BlindBoxTaskModel.receiveBlindBoxTask, whose observable emits exactly this
     * wrapper type.
     */
    void showTaskReceiveResult(BaseDataModel<BlindBoxTaskReceiveEntity> model);

    void showTaskDetails(BaseDataModel<BlindBoxTaskDetailsEntity> model);
}
