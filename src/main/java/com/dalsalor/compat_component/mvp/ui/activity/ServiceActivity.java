/*
 * Shows a contact-us screen built from customer-service data. initViews first reads a cached
 * service-list JSON from preferences. Whitelisted users see only the cached service rows and no
 * request is made. Everyone else triggers a request handled by ServiceListConsumer, and
 * showService, the UserServiceView callback, fills the phone and QQ-group rows plus expandable QQ
 * and WeChat lists. The service field links showService to onViewClicked: it stays null until data
 * arrives, and the phone and group clicks check it first. showMore and setExpanded together decide
 * whether the QQ/WeChat container is visible.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.buff.download.PermissionCallback;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.PermissionUtil;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.utils.permission.Permission;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult;
import com.dalsalor.compat_component.mvp.model.entity.UserServiceResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.ServiceListConsumer;
import com.dalsalor.compat_component.mvp.presenter.ServicePresenter;
import com.google.gson.Gson;

import app.contract.UserServiceView;
import app.contract.WelfareModel;
import com.dalsalor.compat_component.app.utils.ErrorLogConsumer;
import com.dalsalor.compat_component.mvp.model.ServiceModel;
import com.jess.arms.utils.ArmsUtils;

import com.jess.arms.di.component.AppComponent;
import com.dalsalor.common_component.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Registered as an ARouter route. Its UserServiceView callbacks are showService, showMessage and
 * hideLoading below.
 */
@Route(path = "/user_compat/contact_us")
public class ServiceActivity extends BuffBaseActivity<ServicePresenter> implements UserServiceView {
    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.rl_service_phone)
    RelativeLayout mPhoneLayout;
    @BindView(R2.id.tv_service_phone_value)
    TextView mPhoneTv;
    @BindView(R2.id.rl_service_group)
    RelativeLayout mGroupLayout;
    @BindView(R2.id.tv_service_group_value)
    TextView mGroupTv;
    /**
     * Collapsible container for the QQ and WeChat rows. Its visibility is set only by setExpanded
     * and by the whitelist branch of initViews.
     */
    @BindView(R2.id.all_com_item)
    LinearLayout all_com_item;
    @BindView(R2.id.arrow)
    ImageView arrow;
    /**
     * Container that addServiceRows appends the cached service rows to; nothing in this class
     * hides it.
     */
    @BindView(R2.id.all_com_item_top)
    LinearLayout all_com_item_top;
    @BindView(R2.id.arrow_tv)
    TextView arrow_tv;
    /**
     * Expand/collapse toggle for all_com_item, hidden for whitelisted users.
     */
    @BindView(R2.id.ll_other)
    LinearLayout llOtherContact;


    /**
     * The last data passed to showService. It stays null until then, and onViewClicked checks it
     * before using the phone or group data.
     */
    public UserServiceResult.Service service;
    /**
     * Expanded state of all_com_item. It starts collapsed (false) and each ll_other click flips
     * it.
     */
    public boolean showMore = false;

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // Builds the presenter by hand from the app's repository manager, with this activity as
        // its view. initViews later reads mPresenter.mModel, so it relies on this having run.
        mPresenter = new ServicePresenter(new ServiceModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_service;
    }

    @Override
    public final void initViews() {
        ScreenTools.setCustomDensity(this, getApplication());

        Eyes.setStatusBarLightMode(this, Color.WHITE);
        titleLayout.setTitleText(getResources().getString(R.string.recharge_record_bt2_new));

        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });


        // TextUtils.isEmpty covers both null and "", so a missing cache leaves isWhite false and
        // sends the user down the request branch.
        String recList = PreferencesUtils.getString(this, "service_list_cache");
        boolean isWhite = false;
        if (!TextUtils.isEmpty(recList)) {
            // 如果是白名单用户，展示我的后台数据
            Gson gson = new Gson();
            ServiceListResult serviceListResult = gson.fromJson(recList, ServiceListResult.class);
            if (serviceListResult != null) {
                // Only a specialWhitelistPhone of exactly 1 counts as whitelisted. A null parse
                // result also leaves isWhite false.
                isWhite = serviceListResult.getSpecialWhitelistPhone() == 1;
            }
        }


        // Whitelisted users get only the cached rows: the toggle and the QQ/WeChat container are
        // hidden and no request is made. As a result service stays null, and the phone and group
        // clicks show the data-error toast.
        if (isWhite) {
            addServiceRows();
            llOtherContact.setVisibility(View.GONE);
            all_com_item.setVisibility(View.GONE);
        } else {
            // 请求客服信息
            ServicePresenter presenter = mPresenter;
            HashMap map = new HashMap<>();
            map.put("userid", AppParamsUtils.getUserid());
            WelfareModel model = presenter.mModel;
            // The map starts with the user id and is then handed to
            // CustomerServiceUtils.fillRequestParams before the request is built. The request
            // subscribes on an IO thread and delivers on the main thread, and RetryWithDelay
            // resubscribes after a failure a limited number of times before the error consumer
            // sees it.
            CustomerServiceUtils.fillRequestParams(map);
            // ServiceListConsumer handles success and ErrorLogConsumer logs failure.
            model.requestWelfareList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new ServiceListConsumer(presenter), new ErrorLogConsumer(5));
            // Applies the initial state (showMore is false), so the QQ/WeChat rows start hidden
            // until the user expands them.
            setExpanded(showMore);

        }

    }


    @Override
    public final void showMessage(String msg) {
        // Empty or null messages are dropped instead of being shown as blank toasts.
        if (!StringUtil.isEmpty(msg)) {
            ToastUtils.show(Toast.LENGTH_SHORT, msg, this.getApplication());
        }
    }

    @Override
    public final void hideLoading() {
    }

    public final void onLoginExpired() {
        // Posts the logout event, clears the stored login through AppParamsUtils, shows a re-login
        // toast and opens MainActivity. This activity itself is not finished here.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        ArmsUtils.startActivity(new Intent(this, MainActivity.class));
    }

    @OnClick({R2.id.tv_service_group, R2.id.tv_service_phone, R2.id.ll_other})
    public void onViewClicked(View view) {
        // All three bound ids arrive here. They are compared against R rather than R2 because R2
        // values exist only for the annotations in a library module.
        int id = view.getId();
        if (id == R.id.tv_service_group) {
            //点击添加群按钮，跳转手机qq加群页面
            if (service != null) {
                // The group is opened only when the group name is non-empty, but the join call
                // uses the separate group key.
                if (!StringUtil.isEmpty(service.getQqGoup()))
                    PermissionUtil.joinQQGroup(this, service.getGroupKey());
                else
                    ToastUtils.show(Toast.LENGTH_SHORT, "添加QQ群失败", getApplicationContext());
            } else {
                ToastUtils.show(Toast.LENGTH_SHORT, "获取数据异常", getApplicationContext());
            }
        } else if (id == R.id.tv_service_phone) {
            //跳转拨打电话页面
            if (service != null) {
                final String phone = service.getPhone();
                // Dialling goes through a phone-permission request; the number and this activity
                // are handed to PermissionCallback, which the request reports back to.
                Permission.requestPhonePermission(this, new PermissionCallback(1, phone, this));
            } else {
                ToastUtils.show(Toast.LENGTH_SHORT, "获取数据异常", getApplicationContext());
            }
        } else if (id == R.id.ll_other) {
            // Flips showMore and applies it in one step. For example, collapsed (false) becomes
            // true, and setExpanded then shows all_com_item with the up arrow.
            setExpanded(showMore = !showMore);
        }
    }


    /**
     * Stores the data for later clicks, then fills the fixed rows, appends the cached service
     * rows, and adds one row per QQ contact and one per WeChat contact to all_com_item.
     * serviceData must not be null because it is dereferenced at once. Rows are appended without
     * clearing the containers, so each call adds another full set.
     */
    @Override
    public final void showService(UserServiceResult.Service serviceData) {
        service = serviceData;
        // An empty phone hides the whole phone row instead of showing a blank value; the group row
        // below follows the same rule.
        if (!StringUtil.isEmpty(service.getPhone())) {
            mPhoneTv.setText(service.getPhone());
        } else {
            mPhoneLayout.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(service.getQqGoup())) {
            mGroupTv.setText(service.getQqGoup());
        } else {
            mGroupLayout.setVisibility(View.GONE);
        }

        addServiceRows();


        // Each QQ contact gets a 53dp-high row. The first row hides its divider and later rows
        // show theirs, so with two contacts only the second row's divider is visible.
        if (service.getQq() != null && service.getQq().size() > 0) {
            for (int i = 0; i < service.getQq().size(); i++) {
                View all_com_sub_item = LayoutInflater.from(this).inflate(R.layout.view_service_qq, null);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.height = ScreenTools.dip2px(this, 53);
                all_com_sub_item.setLayoutParams(params1);
                View view_line = all_com_sub_item.findViewById(R.id.view_line);

                ImageView iv_service_qq = all_com_sub_item.findViewById(R.id.iv_service_qq);
                TextView tv_service_qq_value = all_com_sub_item.findViewById(R.id.tv_service_qq_value);
                TextView tv_qq_time = all_com_sub_item.findViewById(R.id.tv_qq_time);
                TextView tv_service_qq = all_com_sub_item.findViewById(R.id.tv_service_qq);
                if (i == 0) {
                    view_line.setVisibility(View.GONE);
                } else {
                    view_line.setVisibility(View.VISIBLE);
                }

                tv_service_qq_value.setText(service.getQq().get(i).getQq());
                tv_qq_time.setText(service.getQq().get(i).getOnlineTime());
                all_com_item.addView(all_com_sub_item);

                // The number is captured per iteration, so each row's listener opens its own QQ
                // contact.
                String qq = service.getQq().get(i).getQq();
                tv_service_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拨打qq
                        PermissionUtil.initQQ(ServiceActivity.this, qq);
                    }
                });
            }
            // After a non-empty QQ list, one more row from the same layout is appended with
            // main_view hidden. This extra row is skipped when there are no QQ contacts.
            View empty_item = LayoutInflater.from(this).inflate(R.layout.view_service_qq, null);
            View main_view = empty_item.findViewById(R.id.main_view);
            main_view.setVisibility(View.GONE);
            all_com_item.addView(empty_item);
        }

        // WeChat rows follow the QQ pattern: 53dp high, divider hidden only on the first row, and
        // each listener opens its own WeChat id. Unlike the QQ list, no extra row is added at the
        // end.
        if (service.getWeChat() != null && service.getWeChat().size() > 0) {
            for (int i = 0; i < service.getWeChat().size(); i++) {
                View all_com_sub_item = LayoutInflater.from(this).inflate(R.layout.view_service_wechat, null);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params2.height = ScreenTools.dip2px(this, 53);
                all_com_sub_item.setLayoutParams(params2);
                View view_line = all_com_sub_item.findViewById(R.id.view_line);
                ImageView iv_service_wechat = all_com_sub_item.findViewById(R.id.iv_service_wechat);
                TextView tv_service_wechat_value = all_com_sub_item.findViewById(R.id.tv_service_wechat_value);
                TextView tv_wechat_time = all_com_sub_item.findViewById(R.id.tv_wechat_time);
                TextView tv_service_wechat = all_com_sub_item.findViewById(R.id.tv_service_wechat);
                if (i == 0) {
                    view_line.setVisibility(View.GONE);
                } else {
                    view_line.setVisibility(View.VISIBLE);
                }
                tv_service_wechat_value.setText(service.getWeChat().get(i).getWechat());
                tv_wechat_time.setText(service.getWeChat().get(i).getOnlineTime());
                all_com_item.addView(all_com_sub_item);
                String wx = service.getWeChat().get(i).getWechat();
                tv_service_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拨打微信
                        PermissionUtil.initWeChat(ServiceActivity.this, wx);
                    }
                });
            }
        }
    }

    public static final int defaultCode = 0;

    /**
     * Builds one row per entry of the cached service list into all_com_item_top. An empty cache
     * yields a fresh ServiceListResult, and recList is checked for null and for emptiness before
     * use. Each row's click goes to a ServiceRowClickListener given the whole list and that row's
     * index.
     */
    public final void addServiceRows() {
        Gson gson = new Gson();
        ServiceListResult serviceListResult = (StringUtil.isEmpty(PreferencesUtils.getString(this, "service_list_cache")))
                ? new ServiceListResult()
                : gson.fromJson(PreferencesUtils.getString(this, "service_list_cache"), ServiceListResult.class);

        final List<ServiceListResult.ListBean> recList = serviceListResult.getRecList();
        if (recList != null && recList.size() > 0) {
            for (int i = 0; i < recList.size(); i++) {
                ServiceListResult.ListBean serviceBean = recList.get(i);
                View all_com_sub_item = LayoutInflater.from(this).inflate(R.layout.view_service_kf, null);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.height = ScreenTools.dip2px(this, 53);
                all_com_sub_item.setLayoutParams(params1);
                View view_line = all_com_sub_item.findViewById(R.id.view_line);
                // Only the first row's divider is recoloured and stretched to the left edge by
                // zeroing its left margin; later rows keep the layout's own divider.
                if (i == 0) {
                    view_line.setBackgroundColor(Color.parseColor("#D8D8D8"));
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view_line.getLayoutParams();
                    lp.leftMargin = 0;
                    view_line.setLayoutParams(lp);
                }
                ImageView iv_service_qq = all_com_sub_item.findViewById(R.id.iv_service_qq);
                TextView tv_service_qq_value = all_com_sub_item.findViewById(R.id.tv_service_qq_value);
                TextView tv_qq_time = all_com_sub_item.findViewById(R.id.tv_qq_time);
                TextView tv_service_qq = all_com_sub_item.findViewById(R.id.tv_service_qq);
                tv_service_qq_value.setText(serviceBean.getName());
                final int type = serviceBean.getType();
                final String params = serviceBean.getParams();
                all_com_item_top.addView(all_com_sub_item);
                tv_service_qq.setOnClickListener(new ServiceRowClickListener(this, recList, i));
            }
        }
    }


    /**
     * Keeps the arrow icon, the label and all_com_item's visibility in step: true shows the
     * container with the up arrow and collapse label, false hides it with the down arrow and
     * expand label. It does not update showMore; callers must do that.
     */
    public final void setExpanded(boolean expanded) {
        if (expanded) {
            // 展开item
            arrow.setBackground(getResources().getDrawable(R.drawable.arrow_up_blue));
            arrow_tv.setText("收起");
            all_com_item.setVisibility(View.VISIBLE);
        } else {
            // 收起item
            arrow.setBackground(getResources().getDrawable(R.drawable.arrow_down_blue));
            arrow_tv.setText("展开");
            all_com_item.setVisibility(View.GONE);
        }
    }


}
