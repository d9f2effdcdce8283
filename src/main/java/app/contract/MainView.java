/*
 * View contract for a personal home screen, the largest here, with one callback per result type:
 * VIP level, coupons, popups, props, fan lists, phone binding, service list, user info, rebate
 * account, game list, and generic base, int and integer data results.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseDataResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BatchGrantCouponResult;
import com.dalsalor.compat_component.mvp.model.entity.CouponOpenDetailsResult;
import com.dalsalor.compat_component.mvp.model.entity.FanBindPhoneResult;
import com.dalsalor.compat_component.mvp.model.entity.FirstFanUserListResult;
import com.dalsalor.compat_component.mvp.model.entity.GetCouponByIdResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.GetVipLeverResult;
import com.dalsalor.compat_component.mvp.model.entity.InitMyGameResult;
import com.dalsalor.compat_component.mvp.model.entity.IntegerDataResult;
import com.dalsalor.compat_component.mvp.model.entity.MainNewsPopupResult;
import com.dalsalor.compat_component.mvp.model.entity.SeePropResult;
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.IView;

/**
 * 个人主页数据
 */
public interface MainView extends IView {

    void showVipLevel(GetVipLeverResult result);

    void showBatchGrantCoupon(BatchGrantCouponResult result);

    void showNewsPopup(MainNewsPopupResult result);

    void showSeeProp(SeePropResult result);

    void showFirstFanList(FirstFanUserListResult result);

    void showFanBindPhone(FanBindPhoneResult result);

    void showBaseData(BaseDataResult result);

    void showServiceList(ServiceListResult result);

    void showMessage(String message);

    void hideLoading();

    void showMyGame(InitMyGameResult result);

    /**
     * The page number arrives as a separate int next to the result.
     */
    void showUserInfo(UserInfoResult result,int page);

    void showCouponById(GetCouponByIdResult result);

    void showCouponOpenDetails(CouponOpenDetailsResult result);

    /**
     * Like showUserInfo, pairs the result with a separate page int.
     */
    void showRebateAccount(GetRebateAccountResult result,int page);

    /**
     * IntegerDataResult is a different type from the BaseIntResult taken by showBaseInt.
     */
    void showIntegerData(IntegerDataResult result);


    /**
     * BaseResult is generic, so the type alone does not reveal which request it answers; the same
     * holds for showBaseInt below.
     */
    void showBaseResult(BaseResult result);

    void showBaseInt(BaseIntResult result);
}
