package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.SoftKeyBoardListener;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.CircleCropTransformation;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResultNew;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import app.contract.RechargeView2;
import app.popup.ChildAccountPopup;
import app.popup.TencentChildAccountPopup;
import app.ui.adapter.RechargeAccountAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import tracking.TrackingHelper;
import java.util.ArrayList;
import org.json.JSONObject;

@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter>
        implements RechargeView2, ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {

    /**
     * 充值渠道
     */
    @Autowired
    public int channel = 0;

    /**
     * 充值记录数据列表
     */
    public final ArrayList<RechargeRecordResultNew.DataList> recordList = new ArrayList<>();

    /**
     * 记录列表适配器
     */
    public RechargeAccountAdapter recordAdapter;

    /**
     * 图片加载选项
     */
    public RequestOptions glideOptions;


    /**
     * 当前的充值类型
     */
    public int rechargeType;
    public int pfgameId;
    public int platformId;


    public int bizType = 0;
    public String extraInfo;
    public Animation loadingAnimation;
    public CustomerServiceUtils loadingHelper;

    @BindView(R2.id.list_record)
    RecyclerView listRecord;
    @BindView(R2.id.ll_info)
    LinearLayout ll_info;
    @BindView(R2.id.et_username)
    EditText etUsername;
    public IWXAPI wxApi;

    @Override
    public final void initView() {
        // Injection must run first so the routed channel is set before reportRecharge reads it;
        // without an extra, channel stays 0.
        ARouter.getInstance().inject(this);

        ll_info.post(() -> {
        });

        //recyclerview布局
        listRecord.setLayoutManager(new LinearLayoutManager(this));
        //RecyclerView的适配器
        recordAdapter = new RechargeAccountAdapter(recordList, R.layout.item_recharge_record_account);
        // The adapter holds this same recordList instance, so record updates must change its
        // contents rather than replace the list.
        listRecord.setAdapter(recordAdapter);
        //记录列表条目点击事件监听器
        recordAdapter.setOnItemClickListener(this::usernameSelect);
        //客服辅助工具类
        loadingHelper = new CustomerServiceUtils(this,this);

        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, -1);
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject properties = new JSONObject();
        TrackingHelper.addCommonProperties(RechargeActivity.this,properties);

        // The page-view event is sent before the login check, so logged-out visits are counted
        // too.
        growingIO.track("recharge_page_views",properties);
        LogUtils.d("GrowIO","充值页-浏览数");
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading);
        // When logged out, the login page opens on top and setup stops here: glideOptions and
        // wxApi stay null, and no report or keyboard listener is set up.
        if(!AppParamsUtils.isLogin()){
            startActivity(new Intent(this, com.dalsalor.compat_component.mvp.ui.activity.LoginActivity.class));
            return;
        }
        glideOptions = new RequestOptions();
        //图片加载选项：占位图片-加载中，错误占位图-默认图片
        glideOptions.transform(new RoundedCornersTransformation()).placeholder(com.dalsalor.compat_component.R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);
        RequestOptions request = new RequestOptions();
        request.transform(new CircleCropTransformation());


        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initViews();
        // Runs after initViews, using the injected channel and the default bizType of 0.
        mPresenter.reportRecharge(extraInfo,pfgameId,platformId,1,channel,bizType,0,0);

        // If the username field is absent, the keyboard listener is never registered.
        if (etUsername == null) {
            return;
        }
        // Both flags are needed for requestFocus to succeed while the device is in touch mode.
        etUsername.setFocusable(true);
        etUsername.setFocusableInTouchMode(true);
        etUsername.requestFocus();
        SoftKeyBoardListener.initListener(this, keyBoardListener);
    }

}
