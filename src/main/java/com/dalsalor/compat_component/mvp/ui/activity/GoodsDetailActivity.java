/*
 * Shows one prop-mall item and lets the user pick a quantity, buy it or share it.
 * setupActivityComponent builds the presenter. initData then reads the goods number from the
 * launching intent and asks the presenter to load the item. The item comes back through
 * showGoodsDetail, which stores it in goodsDetail, fills the views and installs a watcher on the
 * quantity field. The watcher keeps that field within 1 to 50 and enables or disables the plus and
 * minus buttons. The buy, share and quantity-change paths all read goodsDetail, so each depends on
 * showGoodsDetail having run.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.compat_component.R;
import com.dalsalor.buff.app.utils.ShareHelper;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;
import com.dalsalor.compat_component.app.view.TitleLayout;
import app.contract.GoodsDetailView;
import com.dalsalor.compat_component.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.compat_component.mvp.model.GoodsDetailModel;
import com.dalsalor.compat_component.mvp.presenter.GoodsDetailPresenter;
import com.dalsalor.buff.mvp.ui.adapter.ArbitrationImageAdapter;
import com.dalsalor.common.utils.ActivityUtil;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailActivity extends BuffBaseActivity<GoodsDetailPresenter> implements GoodsDetailView {
    @BindView(R.id.ll_os)
    LinearLayout llOs;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.stock)
    TextView stock;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_game_name)
    LinearLayout llGameName;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_scale)
    TextView tvScale;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.ll_pay_method)
    LinearLayout llPayMethod;
    @BindView(R.id.ll_ship_time)
    LinearLayout llShipTime;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_ship_time)
    TextView tvShipTime;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.tv_os)
    TextView tvOs;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.ll_all_day)
    LinearLayout llAllDay;
    @BindView(R.id.ll_flash)
    LinearLayout llFlash;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.iv_img)
    RoundImageView ivImg;
    @BindView(R.id.tv_platform_info)
    TextView tv_platform_info;
    @BindView(R.id.rl_father)
    RelativeLayout rl_father;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.tv_price)
    TextView tvPrice;


    GoodsDetailResult goodsDetail;
    /**
     * Scratch value used only by the plus and minus buttons. The quantity itself lives in etNum's
     * text, which the buy path reads again.
     */
    int buyNum;
    ArbitrationImageAdapter imageAdapter;
    /**
     * Taken from the "goodsNo" intent extra in initData. It is reused for loading, tracking,
     * sharing and the order screen.
     */
    String goodsNo;
    private ActivityUtil activityUtil;
    final ShareHelper shareHelper = new ShareHelper();

    /**
     * A single handler for the plus, minus and buy views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.iv_add, R.id.iv_minus, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // An empty quantity field counts as 0, so a press on plus turns an empty field
                // into 1.
                if (StringUtil.isEmpty(etNum.getText().toString())) {
                    buyNum = 0;
                } else {
                    buyNum = Integer.parseInt(etNum.getText().toString());
                }
                buyNum++;
                etNum.setText(buyNum + "");
                break;
            case R.id.iv_minus:
                // Minus does nothing on an empty field. Otherwise it writes the value minus one
                // back, and the text watcher then raises anything below 1 back to 1.
                if (StringUtil.isEmpty(etNum.getText().toString())) {
                    return;
                }
                buyNum = Integer.parseInt(etNum.getText().toString());
                buyNum--;
                etNum.setText(buyNum + "");
                break;
            case R.id.tv_buy:
                // With no quantity, the code shows a toast and still records a buy-button tracking
                // event, marked as not entering the order page. Classification fields are added
                // only if the item has loaded.
                if (StringUtil.isEmpty(etNum.getText().toString())) {
                    ToastUtils.show(this, "请选择数量！");
                    GrowingIO instance = GrowingIO.getInstance();
                    JSONObject object = new JSONObject();
                    TrackingHelper.addCommonProperties(GoodsDetailActivity.this, object);
                    try {
                        object.put("Buff_prop_mall_goods_number", goodsNo);
                        object.put("Buff_is_enter_into_order_page", "false");
                        if (goodsDetail != null) {
                            object.put("Buff_classified_id", goodsDetail.getData().getClassifygameid());
                            object.put("Buff_classifed_name",goodsDetail.getData().getClassifygameName());
                        }
                        instance.track("prop_detail_page_buyNow_btn_click", object);
                        LogUtils.d("GrowIO", "道具详情页-立即购买按钮-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // The button does nothing until showGoodsDetail has stored the item, because the
                // order intent below needs its classification data.
                if (goodsDetail == null) {
                    return;
                }

                GrowingIO instance = GrowingIO.getInstance();
                JSONObject object = new JSONObject();
                TrackingHelper.addCommonProperties(GoodsDetailActivity.this, object);
                try {
                    object.put("Buff_prop_mall_goods_number", goodsNo);
                    object.put("Buff_is_enter_into_order_page", "true");
                    object.put("Buff_classified_id",goodsDetail.getData().getClassifygameid());
                    object.put("Buff_classifed_name", goodsDetail.getData().getClassifygameName());
                    instance.track("prop_detail_page_buyNow_btn_click", object);
                    LogUtils.d("GrowIO", "道具详情页-立即购买按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // The order screen receives the goods number, the quantity parsed from etNum and
                // the classification id parsed from its string form, plus the classification name.
                Intent intent = new Intent(this, PropTradeConfirmActivity.class);
                intent.putExtra("goodsNo", goodsNo);
                intent.putExtra("num", Integer.parseInt(etNum.getText().toString()));
                intent.putExtra("classified_id", Integer.parseInt(goodsDetail.getData().getClassifygameid()));
                intent.putExtra("classified_name", goodsDetail.getData().getClassifygameName());
                launchActivity(intent);
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The presenter receives this activity as its view, which is how results reach
        // showGoodsDetail and shareGoods.
        mPresenter = new GoodsDetailPresenter(new GoodsDetailModel(appComponent.repositoryManager()), this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Screen density and status-bar styling are applied before any content is loaded.
        ScreenTools.setCustomDensity(GoodsDetailActivity.this, getApplication());
        Eyes.setStatusBarLightMode(GoodsDetailActivity.this, Color.WHITE);
        activityUtil = ActivityUtil.getActivityUtil();
        // The shared ActivityUtil is initialised on first use. It is later handed to the image
        // adapter.
        if (activityUtil.getInitState() == false) {
            activityUtil.initConstants(this);
        }
        goodsNo = getIntent().getStringExtra("goodsNo");
        // The request starts here; the views keep their layout defaults until the result reaches
        // showGoodsDetail.
        mPresenter.loadGoodsDetail(goodsNo);
        titleLayout.setTitleText("道具详情");
        titleLayout.setRight1Style(R.drawable.ic_share_black, "");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            // Sharing starts only once the presenter and the loaded item with its data exist. The
            // call passes the classification id and goods number to notifyServer.
            @Override
            public void onClickRight1() {
                if (mPresenter == null) {
                    return;
                }
                if (goodsDetail == null) {
                    return;
                }
                if (goodsDetail.getData() == null) {
                    return;
                }
                mPresenter.notifyServer("0", "6", goodsDetail.getData().getClassifygameid(), goodsNo);
            }

            @Override
            public void onClickRight2() {

            }
        });
        // Reads the quantity field's starting text from the layout to set the minus button's first
        // state: at 1 or below it is greyed out and disabled.
        if (Integer.parseInt(etNum.getText().toString()) <= 1) {
            ivMinus.setImageResource(R.drawable.icon_num_minus_normal);
            ivMinus.setEnabled(false);

        } else {
            ivMinus.setImageResource(R.drawable.icon_num_minus);
            ivMinus.setEnabled(true);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    /**
     * Routes navigation through ArmsUtils.startActivity after a null check; the buy button uses
     * this path.
     */
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void showGoodsMessage(String e) {

    }

    /**
     * Called with the loaded item. The item is stored first so the buy and share paths can use it,
     * then tracked as a page view and rendered field by field.
     */
    @Override
    public void showGoodsDetail(final GoodsDetailResult goodsDetailResult) {
        goodsDetail = goodsDetailResult;

        GrowingIO instance = GrowingIO.getInstance();
        JSONObject object = new JSONObject();
        TrackingHelper.addCommonProperties(GoodsDetailActivity.this, object);
        try {
            object.put("Buff_prop_mall_goods_number", goodsNo);
            object.put("Buff_classified_id", goodsDetailResult.getData().getClassifygameid());
            object.put("Buff_classifed_name", goodsDetailResult.getData().getClassifygameName());
            instance.track("prop_detail_page_views", object);
            LogUtils.d("GrowIO", "道具详情页-浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no icon URL, the code loads a bundled default image instead.
        if (StringUtil.isEmpty(goodsDetailResult.getData().getClassifygameIcon())) {
            Glide.with(this).load(R.drawable.classify_list_default).into(ivImg);
        } else {
            Glide.with(this).load(goodsDetailResult.getData().getClassifygameIcon()).into(ivImg);
        }

        tvTitle.setText(goodsDetailResult.getData().getGoodsName());
        tv_platform_info.setText(goodsDetailResult.getData().getBelongPlatform());
        tvPrice.setText(goodsDetailResult.getData().getSalesPrice() + "");
        // A cost price of 0 is treated as having no original price, and the label is blanked.
        if (goodsDetailResult.getData().getCostPrice() != 0) {
            tvOriginalPrice.setText("¥" + goodsDetailResult.getData().getCostPrice());
        }else {
            tvOriginalPrice.setText("");
        }
        tvScale.setText(goodsDetailResult.getData().getChangeName());
        // The exact count appears only for stock from 1 to 50. For example, a stock of 30 shows
        // "30" with the unit label, while 0 or 80 shows the server's stock name text instead.
        if (goodsDetailResult.getData().getStock() > 50 || goodsDetailResult.getData().getStock() == 0) {
            tvStock.setText(goodsDetailResult.getData().getStockName());
        } else {
            tvStockNum.setText(goodsDetailResult.getData().getStock() + "");
            stock.setVisibility(View.VISIBLE);
            tvStockNum.setVisibility(View.VISIBLE);
            tvStock.setText("个");
        }
        // Type 0 reveals two extra service rows.
        if (goodsDetailResult.getData().getType() == 0) {
            llAllDay.setVisibility(View.VISIBLE);
            llFlash.setVisibility(View.VISIBLE);

        }
        // With no stock, both quantity buttons are greyed out and disabled.
        if (goodsDetailResult.getData().getStock() < 1) {
            ivMinus.setImageResource(R.drawable.icon_num_minus_normal);
            ivMinus.setEnabled(false);
            ivAdd.setEnabled(false);
            ivAdd.setImageResource(R.drawable.icon_num_add_normal);
        }
        if (StringUtil.isEmpty(goodsDetailResult.getData().getGoodsContent())) {
            ll_recommend.setVisibility(View.GONE);
        } else {
            ll_recommend.setVisibility(View.VISIBLE);
            tvRecommend.setText(goodsDetailResult.getData().getGoodsContent());
        }

        // Transaction types 1 to 4 each get a fixed payment description. Any other value hides the
        // payment row.
        if (goodsDetailResult.getData().getTranType() == 1) {
            tvPayMethod.setText("摆摊交易(支付后将告知您摆摊地点)");
        } else if (goodsDetailResult.getData().getTranType() == 2) {
            tvPayMethod.setText("游戏内转赠(支付后将告知您转赠地点)");
        } else if (goodsDetailResult.getData().getTranType() == 3) {
            tvPayMethod.setText("支付后将购买您的寄售物品");
        } else if (goodsDetailResult.getData().getTranType() == 4) {
            tvPayMethod.setText("支付后将购买您的寄售物品");
        } else {
            llPayMethod.setVisibility(View.GONE);
            // The divider is hidden only when both the payment row and the delivery-time row end
            // up hidden.
            if (StringUtil.isEmpty(goodsDetailResult.getData().getDeliveryTime())) {
                line.setVisibility(View.GONE);
            }
        }

        if (StringUtil.isEmpty(goodsDetailResult.getData().getDeliveryTime())) {
            llShipTime.setVisibility(View.GONE);
        } else {
            tvShipTime.setText(goodsDetailResult.getData().getDeliveryTime());
        }

        tvGameName.setText(goodsDetailResult.getData().getClassifygameName());

        // Device codes 0 to 3 map to fixed platform labels; any other code leaves the label's
        // existing text.
        if (goodsDetailResult.getData().getGoodsDevice() == 0) {
            tvOs.setText("通用");
        } else if (goodsDetailResult.getData().getGoodsDevice() == 1) {
            tvOs.setText("安卓");
        } else if (goodsDetailResult.getData().getGoodsDevice() == 2) {
            tvOs.setText("苹果");
        } else if (goodsDetailResult.getData().getGoodsDevice() == 3) {
            tvOs.setText("H5");
        }
        StringBuffer buffer = new StringBuffer();
        // Each server name gets a trailing comma, and the last comma is then cut. For example,
        // ["A","B"] gives "A,B,", which becomes "A,B". A null or empty list leaves the text empty.
        if (goodsDetailResult.getData().getServerNameList() != null && goodsDetailResult.getData().getServerNameList().size() > 0) {
            for (String s : goodsDetailResult.getData().getServerNameList()
            ) {
                buffer.append(s + ",");
            }
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        tvServer.setText(buffer);

        // The image list scrolls horizontally.
        LinearLayoutManager newMessageManage = new LinearLayoutManager(this);
        newMessageManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImg.setLayoutManager(newMessageManage);

        // Without images the whole image section is hidden and no adapter is attached.
        if (goodsDetailResult == null || goodsDetailResult.getData().getGoodsImagesList() == null || goodsDetailResult.getData().getGoodsImagesList().size() <= 0) {
            llImg.setVisibility(View.GONE);
        } else {

            LogUtils.d("", "mList==" + goodsDetailResult.getData().getGoodsImagesList().size());
            //2.创建适配器//
            imageAdapter = new ArbitrationImageAdapter(GoodsDetailActivity.this, R.layout.item_goods_detail_screen, goodsDetailResult.getData().getGoodsImagesList(),activityUtil);
            //设置适配器
            rvImg.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tapped image opens the large-image screen. The screen receives the tapped
                    // position under "code", a fixed "selet" value of 2 and a copy of all image
                    // URLs.
                    Bundle bundle = new Bundle();
                    bundle.putInt("selet", 2);
                    bundle.putInt("code", position);
                    bundle.putStringArrayList("imageuri", new java.util.ArrayList<>(goodsDetailResult.getData().getGoodsImagesList()));
                    Intent intent = new Intent(GoodsDetailActivity.this, ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }

        // The watcher is added each time showGoodsDetail runs. It captures this result for its
        // stock checks.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isEmpty(s.toString())) {
                    return;
                }
                // Caps typed quantities at 50; for example, typing 70 is replaced by "50". The
                // setText call re-enters the watcher with the new text.
                if (Integer.parseInt(s.toString()) > 50) {
                    etNum.setText("50");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString())) {
                    return;
                }
                // When the quantity is at most the stock, plus is disabled exactly at the stock
                // and enabled below it. For example, with stock 5, "5" disables plus and "3"
                // enables it. A quantity above stock leaves the plus button's state unchanged.
                if (Integer.parseInt(s.toString()) <= goodsDetailResult.getData().getStock()) {
                    if (Integer.parseInt(s.toString()) == goodsDetailResult.getData().getStock()) {
                        ivAdd.setImageResource(R.drawable.icon_num_add_normal);
                        ivAdd.setEnabled(false);
                    } else {
                        ivAdd.setImageResource(R.drawable.icon_num_add);
                        ivAdd.setEnabled(true);
                    }
                }

                // At 1 or below, minus is disabled, and a value below 1 such as "0" is reset to
                // "1".
                if (Integer.parseInt(s.toString()) <= 1) {
                    ivMinus.setImageResource(R.drawable.icon_num_minus_normal);
                    ivMinus.setEnabled(false);
                    if (Integer.parseInt(s.toString()) < 1) {
                        etNum.setText("1");
                    }

                } else {
                    ivMinus.setImageResource(R.drawable.icon_num_minus);
                    ivMinus.setEnabled(true);
                }
            }
        });
    }


    @Override
    public void shareGoods(String goodsUrl) {
        // A null or empty URL is replaced with an empty string. The share text is built from the
        // stored item, the price, the current platform label and the game name.
        if (TextUtils.isEmpty(goodsUrl)) {
            goodsUrl = "";
        }
        shareHelper.share(GoodsDetailActivity.this, rl_father, mPresenter, goodsDetail.getData().getGoodsName(),
                "【¥" + goodsDetail.getData().getSalesPrice() + "】" + tvOs.getText() + "-" +
                        goodsDetail.getData().getClassifygameName(), goodsDetail.getData().getClassifygameIcon(),
                goodsUrl, "6", goodsNo, Integer.parseInt(goodsDetail.getData().getClassifygameid()), 0, 0);
    }

    /**
     * Intentionally empty: this screen shows no loading indicator to hide.
     */
    @Override
    public void hideLoading() {

    }
}
