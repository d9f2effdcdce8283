package com.dalsalor.compat_component.mvp.ui.activity;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import org.json.JSONException;
import org.json.JSONObject;
import app.contract.RechargeView2;
import app.popup.ChildAccountPopup;
import app.popup.TencentChildAccountPopup;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

/**
 * Recharge screen reached through the route path above. It also receives the callbacks from the
 * child-account popup and the Tencent child-account popup.
 */
@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeView2, ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {

    @BindView(5999)
    EditText etPrice;
    @BindView(7862)
    TextView tv_select_price;
    
    @BindView(5997)
    EditText etPassword;
    @BindView(5971)
    EditText etArea;
    @BindView(5979)
    EditText etContact;
    @BindView(6010)
    EditText etRoleName;
    @BindView(6008)
    EditText etRemark;

    //腾讯区
    @BindView(6014)
    EditText et_tencent_password;
    @BindView(6013)
    EditText et_tencent_area;
    @BindView(6016)
    EditText et_tencent_role_name;
    @BindView(6015)
    EditText et_tencent_remark;

    //游戏账号
    @BindView(6019)
    EditText etUsername;

    public int rechargeType;
    public RechargeInitResult initResult;
    public int agentId;
    public String extraInfo;
    public int platformId;
    public int pfgameId;
    public RechargeInfoEntity rechargeInfo;
    public CheckUserResult checkUserResult;
    public CheckUserResult.DataListBean selectedAccount;
    public SelectCouponResult.DataSuitListBean selectedCoupon;
    public CheckGetAccountResult checkAccountResult;
    public GetRebateResult rebateResult;
    /**
     * Required multiple for rechargeType 3. It starts at 0 and is used as the divisor in that
     * case's remainder check.
     */
    public int plural = 0;

    //校验输入并提交充值
    public final void commitRecharge() {
        // This check must run first. The account branch below reads initResult.getData() when it
        // picks a popup, so initResult has to be non-null before that point.
        if (initResult == null) {
          ToastUtils.showToast(this, "请选择游戏");
          try {
            JSONObject object = new JSONObject();
            TrackingHelper.addCommonProperties(this, object);
            // Types 5 and 6 report 2. Every other type, including 8, reports 1. The same mapping
            // is repeated in every tracking block in this method.
            object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
            object.put("Buff_platfromId", platformId);
            object.put("Buff_game_id", pfgameId);
            // rechargeInfo must be non-null whenever any tracking block runs. Only JSONException
            // is caught here, so any other exception from these lines leaves the method.
            object.put("Buff_game_name", rechargeInfo.getGamename());
            // Result 2 marks a commit stopped by a failed check. Every early return in this method
            // logs 2 before leaving, and only the path after the switch logs 1.
            object.put("Buff_commit_result", 2);
            AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
            LogUtils.d("GrowIO","充值页-充值按钮-点击数");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          return;
        }

        // rechargeType 7 skips the account-name requirement. All other types stop here.
        if (android.support.v4.media.a_2.u(etUsername) && rechargeType != 7) {
            ToastUtils.showToast(this, "请输入游戏账号");
          try {
            JSONObject object = new JSONObject();
            TrackingHelper.addCommonProperties(this, object);
            object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
            object.put("Buff_platfromId", platformId);
            object.put("Buff_game_id", pfgameId);
            object.put("Buff_game_name", rechargeInfo.getGamename());
            object.put("Buff_commit_result", 2);
            AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
            LogUtils.d("GrowIO","充值页-充值按钮-点击数");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          return;
        }

        // The account check has to finish before an account can be picked. While checkUserResult
        // is null the commit is refused and nothing is sent.
        if (checkUserResult == null) {
            ToastUtils.showToast(this, "正在检查账号");
          try {
            JSONObject object = new JSONObject();
            TrackingHelper.addCommonProperties(this, object);
            object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
            object.put("Buff_platfromId", platformId);
            object.put("Buff_game_id", pfgameId);
            object.put("Buff_game_name", rechargeInfo.getGamename());
            object.put("Buff_commit_result", 2);
            AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
            LogUtils.d("GrowIO","充值页-充值按钮-点击数");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          return;
        }

        // With no account chosen, the commit never goes through. Instead, the user is sent to
        // whichever popup fits the last account-check status, and the method returns in every
        // sub-case.
        if (selectedAccount == null) {
            //检查账号
          try {
            JSONObject object = new JSONObject();
            TrackingHelper.addCommonProperties(this, object);
            object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
            object.put("Buff_platfromId", platformId);
            object.put("Buff_game_id", pfgameId);
            object.put("Buff_game_name", rechargeInfo.getGamename());
            object.put("Buff_commit_result", 2);
            AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
            LogUtils.d("GrowIO","充值页-充值按钮-点击数");
          } catch (JSONException e) {
            e.printStackTrace();
          }
          // With no check result yet, only the failed commit is tracked and no popup opens.
          if (this.checkAccountResult == null) {
                return;
            }
            // Status 0 opens account selection, 1 opens account entry, and 2 shows the error. Any
            // other status falls through to the return without showing anything.
            if (this.checkAccountResult.getData().getStatus() == 0) {
                showAccountSelect();
            } else if (checkAccountResult.getData().getStatus() == 1) {
                // Platform 21 uses the Tencent entry popup, whose fields feed case 8 below.
                if (initResult.getData().getPlatformId() == 21) {
                    showTencentAccountPopup();
                } else {
                    showAccountInfoPopup();
                }
            } else if (checkAccountResult.getData().getStatus() == 2) {
                showAccountError(checkAccountResult);
            }
            return;
        }

        // The fifth argument to recharge is 1 for types 1, 2, 3, 4 and 7, which send blank
        // password, area, role, remark and contact strings. It is 2 for types 5, 6 and 8, which
        // fill those strings from the form. Only type 8 sends a contact.
        switch (rechargeType) {
            case 1:
            case 4:
                if (android.support.v4.media.a_2.u(etPrice)) {
                    ToastUtils.showToast(this, "请输入充值金额");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }
                UpingLoader.showLoading(this);
                // With no coupon selected, id 0 is sent. The same rule applies in every case
                // below.
                presenter.recharge(selectedAccount.getChannel(), selectedAccount.getAccount(), rechargeInfo.getGamename(), android.support.v4.media.a_2.a(etPrice),
                        1, rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(), selectedAccount.getChannelname(), selectedAccount.getOtherAccount(),
                        "", "", "", "", "", "", selectedCoupon == null ? 0 : selectedCoupon.getId(), agentId, extraInfo);
                break;
            case 2:
                // Type 2 takes its amount from the selected-price text, not from etPrice.
                if (StringUtil.isEmpty(tv_select_price.getText().toString())) {
                    ToastUtils.showToast(this, "请选择充值金额");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }
                UpingLoader.showLoading(this);
                // The selected-price text must parse as a float, for example "30" becomes 30.0f.
                // Text that does not parse throws NumberFormatException, which nothing here
                // catches.
                presenter.recharge(selectedAccount.getChannel(), selectedAccount.getAccount(), rechargeInfo.getGamename(), Float.parseFloat(tv_select_price.getText().toString()),
                        1, rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(), selectedAccount.getChannelname(), selectedAccount.getOtherAccount(),
                        "", "", "", "", "", "", selectedCoupon == null ? 0 : selectedCoupon.getId(), agentId, extraInfo);
                break;
            case 3:
                if (android.support.v4.media.a_2.u(etPrice)) {
                    ToastUtils.showToast(this, "请输入充值金额");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                // Rejects amounts that are not a multiple of plural. With plural 10, a value of 25
                // leaves remainder 5 and is refused, while 30 leaves 0 and passes.
                if (android.support.v4.media.a_2.a(etPrice) % plural != 0) {
                    // The toast shows plural itself, so with plural 10 it asks for a multiple of
                    // 10.
                    ToastUtils.showToast(this, "请输入" + plural + "的倍数");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                UpingLoader.showLoading(this);
                presenter.recharge(selectedAccount.getChannel(), selectedAccount.getAccount(), rechargeInfo.getGamename(), android.support.v4.media.a_2.a(etPrice),
                        1, rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(), selectedAccount.getChannelname(), selectedAccount.getOtherAccount(),
                        "", "", "", "", "", "", selectedCoupon == null ? 0 : selectedCoupon.getId(), agentId, extraInfo);
                break;
            case 7:
                if (android.support.v4.media.a_2.u(etPrice)) {
                    ToastUtils.showToast(this, "请输入充值金额");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                // rebateResult must be non-null for type 7. The amount must be at least tipMoney,
                // with equality allowed. With tipMoney 6, a value of 5 is refused and 6 passes.
                if (!(android.support.v4.media.a_2.a(etPrice) >= rebateResult.getData().getTipMoney())) {
                    ToastUtils.showToast(this, "首充不得低于 ¥" + rebateResult.getData().getTipMoney());
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                UpingLoader.showLoading(this);
                presenter.recharge(selectedAccount.getChannel(), selectedAccount.getAccount(), rechargeInfo.getGamename(), android.support.v4.media.a_2.a(etPrice),
                        1, rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(), selectedAccount.getChannelname(), selectedAccount.getOtherAccount(),
                        "", "", "", "", "", "", selectedCoupon == null ? 0 : selectedCoupon.getId(), agentId, extraInfo);
                break;
            case 5:
            case 6:
                // Types 5 and 6 check the password, then the area, then the role name, and the
                // first empty field decides the toast. The remark is sent as entered with no
                // check.
                if (android.support.v4.media.a_2.u(etPassword)) {
                    ToastUtils.showToast(this, "请输入密码");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                if (android.support.v4.media.a_2.u(etArea)) {
                    ToastUtils.showToast(this, "请输入区服信息");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                if (android.support.v4.media.a_2.u(etRoleName)) {
                    ToastUtils.showToast(this, "请输入角色名称");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }


                UpingLoader.showLoading(this);
                // The form's account field is sent twice: once as the account and again in the
                // slot after the other-account value.
                presenter.recharge(selectedAccount.getChannel(), selectedAccount.getAccount(), rechargeInfo.getGamename(), android.support.v4.media.a_2.a(etPrice),
                        2, rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(), selectedAccount.getChannelname(), selectedAccount.getOtherAccount(),
                        selectedAccount.getAccount(), etPassword.getText().toString(), etArea.getText().toString(), etRoleName.getText().toString(), etRemark.getText().toString(), "",
                        selectedCoupon == null ? 0 : selectedCoupon.getId(), agentId, extraInfo);
                break;
            case 8:
                // Type 8 reads the Tencent-specific password, area, role and remark fields, not
                // the ones used by types 5 and 6. The checks run in the order password, area, role
                // name, amount, then the minimum first recharge.
                if (android.support.v4.media.a_2.u(et_tencent_password)) {
                    ToastUtils.showToast(this, "请输入密码");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                if (android.support.v4.media.a_2.u(et_tencent_area)) {
                    ToastUtils.showToast(this, "请输入区服信息");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                if (android.support.v4.media.a_2.u(et_tencent_role_name)) {
                    ToastUtils.showToast(this, "请输入角色名称");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                if (android.support.v4.media.a_2.u(etPrice)) {
                    ToastUtils.showToast(this, "请输入充值金额");
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }

                // As in type 7, rebateResult must be non-null, and an amount equal to tipMoney is
                // accepted.
                if (!(android.support.v4.media.a_2.a(etPrice) >= rebateResult.getData().getTipMoney())) {
                    ToastUtils.showToast(this, "首充不得低于 ¥" + rebateResult.getData().getTipMoney());
                  try {
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(this, object);
                    object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
                    object.put("Buff_platfromId", platformId);
                    object.put("Buff_game_id", pfgameId);
                    object.put("Buff_game_name", rechargeInfo.getGamename());
                    object.put("Buff_commit_result", 2);
                    AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
                    LogUtils.d("GrowIO","充值页-充值按钮-点击数");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                    return;
                }


                // The loading indicator is shown right before the request is issued. Every case
                // that sends a request shows it first.
                UpingLoader.showLoading(this);
                presenter.recharge(selectedAccount.getChannel(), selectedAccount.getAccount(), rechargeInfo.getGamename(), android.support.v4.media.a_2.a(etPrice),
                        2, rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(), selectedAccount.getChannelname(), selectedAccount.getOtherAccount(),
                        selectedAccount.getAccount(), et_tencent_password.getText().toString(), et_tencent_area.getText().toString(), et_tencent_role_name.getText().toString(), et_tencent_remark.getText().toString(), etContact.getText().toString(),
                        selectedCoupon == null ? 0 : selectedCoupon.getId(), agentId, extraInfo);
                break;
          default:
            break;
        }
      // This block is reached only when no check returned early, and it records result 1. It also
      // runs when rechargeType matches no case, even though no request was sent then.
      try {
        JSONObject object = new JSONObject();
        TrackingHelper.addCommonProperties(this, object);
        object.put("Buff_recharge_type", (rechargeType == 5 || rechargeType == 6) ? 2 : 1);
        object.put("Buff_platfromId", platformId);
        object.put("Buff_game_id", pfgameId);
        object.put("Buff_game_name", rechargeInfo.getGamename());
        object.put("Buff_commit_result", 1);
        AbstractGrowingIO.getInstance().track("recharge_commit_num", object);
        LogUtils.d("GrowIO","充值页-充值按钮-点击数");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

}
