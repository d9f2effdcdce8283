/*
 * Shows a customer-service screen. After setup it calls queryService, and the result arrives in
 * showService, which fills the phone and QQ-group rows, builds one row per QQ and WeChat contact
 * into all_com_item, and adds cached upper-level entries into all_com_item_top. Taps on phone,
 * group, QQ and WeChat entries pass the stored values to PermissionUtil helpers, while tapping
 * ll_other flips the expanded flag to show or hide all_com_item. The service field is the state
 * shared between showService and the click handler. An expired login clears saved login data and
 * routes to MainActivity.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ServiceComponent;
import com.dalsalor.buff.di.module.ServiceModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.ServiceContract;
import com.dalsalor.buff.mvp.model.entity.ServiceListResult;
import com.dalsalor.buff.mvp.model.entity.UserServiceResult;
import com.dalsalor.buff.mvp.presenter.ServicePresenter;
import com.dalsalor.buff.mvp.ui.view.CustomerServiceFloatViewNew;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.PermissionUtil;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.google.gson.Gson;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ServiceActivity extends BuffBaseActivity<ServicePresenter> implements ServiceContract.ServiceView {

    @BindView(R.id.titleLayout) TitleLayout titleLayout;

    @BindView(R.id.rl_service_phone) RelativeLayout mPhoneLayout;
    @BindView(R.id.tv_service_phone_value) TextView mPhoneTv;

    @BindView(R.id.rl_service_group) RelativeLayout mGroupLayout;
    @BindView(R.id.tv_service_group_value) TextView mGroupTv;

    @BindView(R.id.all_com_item) LinearLayout all_com_item;
    @BindView(R.id.arrow)ImageView arrow;
    @BindView(R.id.all_com_item_top) LinearLayout all_com_item_top;
    @BindView(R.id.arrow_tv)TextView arrow_tv;

    /**
     * Set only by showService and read by onViewClicked; while it is still null, phone and group
     * taps show an error toast instead of acting.
     */
    private UserServiceResult.Service service;

    /**
     * Starts false, so b collapses the contact list on open; onViewClicked flips it and passes it
     * to setExpanded, the only method that changes what is shown.
     */
    boolean expanded=false;


    @Override
    public void a(@NonNull a_2 appComponent) {
        // Builds the component around a ServiceModule that wraps this activity, then injects into
        // it, so this activity's injected fields are set.
        ServiceComponent
                .builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service;
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, 0xffffffff);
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
        // Only starts the query; the contact rows are filled later in showService, so setExpanded
        // below just sets the collapsed arrow and label on still-empty lists.
        aK.queryService();
        setExpanded(expanded);
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    public void showIntent(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    @Override
    public void showErrorMessage(String error) {
        // Empty error texts are not toasted.
        if (!StringUtil.isEmpty(error)) {
            ToastUtils.show(getApplication(), error);
        }
    }

    @OnClick({R.id.tv_service_phone, R.id.tv_service_group,R.id.ll_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service_phone:
                if (service != null) {
                    PermissionUtil.initPhone(this, service.getPhone());
                } else {
                    ToastUtils.show(getApplicationContext(),"获取数据异常");
                }
                break;
            case R.id.tv_service_group:
                if (service != null) {
                    // The QQ group text must be non-empty before a join is attempted; otherwise a
                    // failure toast is shown and nothing is launched.
                    if (!StringUtil.isEmpty(service.getQqGoup())) {
                        PermissionUtil.joinQQGroup(this, service.getGroupKey());
                    } else {
                        ToastUtils.show(getApplicationContext(),"添加QQ群失败");
                    }
                } else {
                    ToastUtils.show(getApplicationContext(),"获取数据异常");
                }
                break;
           // The test !expanded==true is the same as !expanded, so a collapsed list expands and an
           // expanded one collapses; both branches store the new state before calling setExpanded.
           case R.id.ll_other:
               // 切换展开/收起状态
               if(!expanded==true){
                   expanded=true;
                   setExpanded(expanded);
               }else {
                   expanded=false;
                   setExpanded(expanded);
               }
        }
    }

    /**
     * Assumes a non-null service, since it is dereferenced without a check. An empty phone or
     * group hides that whole row rather than showing a blank value. Each call appends rows to
     * all_com_item and all_com_item_top, and nothing here removes rows from an earlier call.
     */
    @Override
    public void showService(UserServiceResult.Service service) {
        this.service = service;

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

        loadServiceList();

        // Each QQ contact becomes a row 53 dp high, and one LayoutParams object is shared by every
        // row. The divider is hidden only on the first row, so with three contacts the lines
        // appear above rows two and three.
        if (service.getQq() != null && service.getQq().size() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenTools
                    .dip2px(this, 53));
            for(int i = 0; i< service.getQq().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.view_service_qq,null);
                view.setLayoutParams(layoutParams);
                View view_line = (View) view.findViewById(R.id.view_line);

                ImageView iv_service_qq = (ImageView)view.findViewById(R.id.iv_service_qq);
                TextView tv_service_qq_value  = (TextView)view.findViewById(R.id.tv_service_qq_value);
                TextView tv_qq_time  = (TextView)view.findViewById(R.id.tv_qq_time);
                TextView tv_service_qq =(TextView) view.findViewById(R.id.tv_service_qq);
                if(i == 0){
                    view_line.setVisibility(View.GONE);
                }else {
                    view_line.setVisibility(View.VISIBLE);
                }
                tv_service_qq_value.setText(service.getQq().get(i).getQq());
                tv_qq_time.setText(service.getQq().get(i).getOnlineTime());

                all_com_item.addView(view);

                // Copied into a local on each pass so each click listener opens the QQ number of
                // its own row.
                String qqNumber = service.getQq().get(i).getQq();

                tv_service_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionUtil.initQQ(ServiceActivity.this,qqNumber);
                    }
                });
            }

            // 末尾追加一项，其内容隐藏
            View view = LayoutInflater.from(this).inflate(R.layout.view_service_qq,null);
            // This extra row is added only when there is at least one QQ contact. It gets no click
            // listener and no shared LayoutParams, and any WeChat rows are placed after it.
            View main_view = view.findViewById(R.id.main_view);
            main_view.setVisibility(View.GONE);
            all_com_item.addView(view);
        }

        // WeChat rows are built like the QQ rows, with no trailing hidden row. They go into the
        // same all_com_item after the QQ ones, and the first WeChat row still hides its divider
        // even when QQ rows come before it.
        if (service.getWeChat() != null && service.getWeChat().size() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenTools
                    .dip2px(this, 53));
            for(int i = 0; i< service.getWeChat().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.view_service_wechat,null);
                view.setLayoutParams(layoutParams);
                View view_line = (View) view.findViewById(R.id.view_line);
                ImageView iv_service_wechat = (ImageView)view.findViewById(R.id.iv_service_wechat);
                TextView tv_service_wechat_value  = (TextView)view.findViewById(R.id.tv_service_wechat_value);
                TextView tv_wechat_time  = (TextView)view.findViewById(R.id.tv_wechat_time);
                TextView tv_service_wechat =(TextView) view.findViewById(R.id.tv_service_wechat);
                if(i == 0){
                    view_line.setVisibility(View.GONE);
                }else {
                    view_line.setVisibility(View.VISIBLE);
                }
                tv_service_wechat_value.setText(service.getWeChat().get(i).getWechat());
                tv_wechat_time.setText(service.getWeChat().get(i).getOnlineTime());

                all_com_item.addView(view);

                // Local copy per pass so each listener opens the WeChat id of its own row.
                String wechat = service.getWeChat().get(i).getWechat();
                tv_service_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionUtil.initWeChat(ServiceActivity.this,wechat);
                    }
                });
            }
        }
    }

    //加载上层客服
    private void loadServiceList(){
        // The upper-level entries come from JSON saved under service_list_cache, not from the
        // query result; Gson throws on malformed JSON, and that exception is not caught here.
        String cache = PreferencesUtils.getString(this, "service_list_cache");
        ServiceListResult serviceListResult;
        // With no cache a new ServiceListResult is used, and the size check below then decides
        // whether any row is added.
        if (StringUtil.isEmpty(cache)) {
            serviceListResult=new ServiceListResult();
        } else {
            Gson gson = new Gson();
            serviceListResult = gson.fromJson(cache, ServiceListResult.class);
        }
        List<ServiceListResult.ListBean> recList = serviceListResult.getRecList();
        if (recList != null && recList.size() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenTools
                    .dip2px(this, 53));
            for(int i = 0; i< recList.size(); i++) {
                ServiceListResult.ListBean recItem = recList.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.view_service_kf,null);
                view.setLayoutParams(layoutParams);
                View view_line = (View) view.findViewById(R.id.view_line);
                // Only the first row restyles its divider, making it grey and flush with the left
                // edge; later rows keep the layout's own divider.
                if(i == 0){
                    view_line.setBackgroundColor(Color.parseColor("#D8D8D8"));
                    LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) view_line.getLayoutParams(); //取分割线当前的布局参数
                    linearParams.leftMargin = 0;
                    view_line.setLayoutParams(linearParams);
                }

                ImageView iv_service_qq = (ImageView)view.findViewById(R.id.iv_service_qq);
                TextView tv_service_qq_value  = (TextView)view.findViewById(R.id.tv_service_qq_value);
                TextView tv_qq_time  = (TextView)view.findViewById(R.id.tv_qq_time);
                TextView tv_service_qq =(TextView) view.findViewById(R.id.tv_service_qq);

                tv_service_qq_value.setText(recItem.getName());

                String type = recItem.getType();
                String params = recItem.getParams();
                all_com_item_top.addView(view);

                // The lambda needs an effectively final copy of i. It passes the whole list plus
                // this index so the float view knows which entry was tapped.
                int position = i;
                tv_service_qq.setOnClickListener(v -> {
                    openCustomerService(recList,position,v);
                });
            }
        }
    }


    //点击客服项时弹出客服悬浮窗
    private void openCustomerService(List<ServiceListResult.ListBean> recList, int i, View v) {
        CustomerServiceFloatViewNew.show(this, recList, i);
    }

    /**
     * Drives the arrow drawable, the label and the visibility of all_com_item from a single flag,
     * while all_com_item_top stays visible either way. Callers must keep the expanded field in
     * step themselves.
     */
    void setExpanded(boolean expanded) {
        if (expanded) {
            arrow.setBackground(getResources().getDrawable(R.drawable.arrow_up_blue));
            arrow_tv.setText("收起");
            all_com_item.setVisibility(View.VISIBLE);
        } else {
            arrow.setBackground(getResources().getDrawable(R.drawable.arrow_down_blue));
            arrow_tv.setText("展开");
            all_com_item.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleLoginExpired() {
        // Announces the logout on the event bus under the login_out tag before local login data is
        // cleared, then shows a toast and passes a MainActivity intent to showIntent.
        EventBus.getDefault().post("login_out","login_out");

        // 清除登录信息
        AppParamsUtils.loginOut(this);

        ToastUtils.show(this,"您的登录信息已失效，请重新登录!");

        showIntent(new Intent(this,MainActivity.class));
    }
}
