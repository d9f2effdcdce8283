/*
 * Runs a three-page guide with indicator dots and, at start-up, reads any deep-link URI into
 * fields. A ViewPager shows one decoded image per page. onPageSelected lights the matching dot,
 * and on the last page swaps the dots for a start button. Tapping start opens MainActivity, and
 * when a deep-link path was parsed, putPathExtras copies that path's fields into the intent as
 * extras. Pausing the screen for any reason records a "first_open" preference and finishes the
 * activity.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.EmptyView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.WelcomeModel;
import com.dalsalor.compat_component.mvp.presenter.WelcomePresenter;
import com.dalsalor.compat_component.mvp.ui.adapter.GuidePagerAdapter;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.IOException;
import java.io.InputStream;

public class WelcomeActivity extends BuffBaseActivity<WelcomePresenter> implements ViewPager.OnPageChangeListener, EmptyView {


    /**
     * The length of this array sets the page count and the dot count, and its last index (2) is
     * the page that shows the start button.
     */
    Integer[] guideImageIds = {R.drawable.bg_introduction_1, R.drawable.bg_introduction_2, R.drawable.bg_introduction_3};
    @BindView(R.id.viewpager)
    ViewPager guide_viewpager;
    @BindView(R.id.ll_point)
    LinearLayout guide_ll;
    private ImageView[] pointViews, guideImages;
    private Context context;

    @BindView(R.id.tv_start)
    TextView mStartTv;

    /**
     * Deep-link values filled by parseUriData and read back by putPathExtras. Ints stay 0 and
     * strings stay null when their query parameter is absent.
     */
    private String dataPath, account, server, role;
    private String goodsNo;
    private int limitTimeId;
    private int gameId;
    private int gameIdUpper, platformType;
    private int giftId, buyAccountId;
    private int topicId, topicType;
    private int classifyGameId, welfareId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The presenter is built directly here rather than injected, using the repository manager
        // taken from appComponent.
        mPresenter = new WelcomePresenter(new WelcomeModel(appComponent.repositoryManager()), this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs before the views are built so dataPath is already set, or "", by the time the start
        // button can be tapped.
        parseUriData();
        // Must be assigned before initGuideViews, which passes context to every ImageView
        // constructor.
        context = this;

        ScreenTools.setCustomDensity(this, this.getApplication());
        Eyes.translucentStatusBar(this, true);
        initGuideViews();
        guide_viewpager.setAdapter(new GuidePagerAdapter(context, guideImages));
        guide_viewpager.setOnPageChangeListener(this);
        //构造完毕，把viewPager的索引设置到第一个引导图
        guide_viewpager.setCurrentItem(0);

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    private void initGuideViews() {
        // Both arrays take their length from guideImageIds, so page i and dot i always share an
        // index.
        guideImages = new ImageView[guideImageIds.length];
        for (int i = 0; i < guideImageIds.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(new BitmapDrawable(getResources(), decodeBitmap(this, guideImageIds[i])));
            guideImages[i] = imageView;
        }
        pointViews = new ImageView[guideImageIds.length];
        for (int i = 0; i < guideImageIds.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            pointViews[i] = imageView;
            if (i == 0) {
                //默认第一张选中
                pointViews[i].setBackgroundResource(R.drawable.bg_circle_orange);
            } else {
                pointViews[i].setBackgroundResource(R.drawable.bg_circle_white);
            }
            //设置小圆点imageview的参数
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //分别设置左右间隔
            layoutParams.leftMargin = 10;
            // LayoutParams margins are in pixels, so neighbouring dots end up 10 + 10 = 20 px
            // apart.
            layoutParams.rightMargin = 10;
            //添加到LinearLayout
            guide_ll.addView(imageView, layoutParams);
        }
    }

    /**
     * 以最省内存的方式读取本地资源的图片
     */
    public static Bitmap decodeBitmap(Context context, int resId) {
        // ALPHA_8 asks for one byte per pixel holding only alpha; the decoder treats it as a
        // preference, not a guarantee.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ALPHA_8;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        Bitmap bitmap;
        try {
            // decodeStream returns null when the data cannot be decoded, and that null is what the
            // caller wraps in a BitmapDrawable.
            bitmap = BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                // The finally block closes the stream even when decoding throws; an IOException
                // from close is ignored.
                is.close();
            } catch (IOException ignored) {
            }
        }
        return bitmap;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example with three pages: position 2 equals length - 1, so the start text shows and the
        // dots hide. Position 1 hides the start text, and the loop makes dot 1 orange and dots 0
        // and 2 white.
        if (position == (pointViews.length - 1)) {
            mStartTv.setVisibility(View.VISIBLE);
            guide_ll.setVisibility(View.GONE);
        } else {
            mStartTv.setVisibility(View.GONE);
            guide_ll.setVisibility(View.VISIBLE);
        }
        //动态设置图片
        for (int i = 0; i < pointViews.length; i++) {
            if (i == position) {
                //设置为当前索引的点亮的图
                pointViews[i].setBackgroundResource(R.drawable.bg_circle_orange);
            } else {
                pointViews[i].setBackgroundResource(R.drawable.bg_circle_white);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private boolean parseUriData() {
        // Returns false and leaves dataPath "" when the intent has no URI. With a URI it returns
        // true, even when the path is empty and dataPath is reset to "".
        Uri uri = getIntent().getData();
        LogUtils.d(TAG, "getUriData uri : " + uri);

        if (uri != null) {
            dataPath = uri.getPath();
            LogUtils.d(TAG, "getUriData path : " + dataPath);
            if (!TextUtils.isEmpty(dataPath)) {
                // A path matching no case keeps its value in dataPath but fills no fields, and
                // putPathExtras then adds nothing for it.
                switch (dataPath) {
                    case "/vip":
                        break;
                    case "/limit_time":
                        try {
                            // Integer.parseInt(null) also throws NumberFormatException, so both a
                            // missing id and a non-numeric one end as 0.
                            limitTimeId = Integer.parseInt(uri.getQueryParameter("id"));
                        } catch (NumberFormatException e) {
                            limitTimeId = 0;
                        }

                        break;
                    case "/gameinfo":
                        String gameIdStr = uri.getQueryParameter("gameId");
                        if (!TextUtils.isEmpty(gameIdStr)) {
                            gameId = Integer.parseInt(gameIdStr);
                        }

                        // "GameId" is a separate parameter from the "gameId" read above, and
                        // platformType is read only when "GameId" is present.
                        String gameIdUpperStr = uri.getQueryParameter("GameId");
                        if (!TextUtils.isEmpty(gameIdUpperStr)) {
                            gameIdUpper = Integer.parseInt(gameIdUpperStr);
                            String platformTypeStr = uri.getQueryParameter("platformType");
                            if (!TextUtils.isEmpty(platformTypeStr)) {
                                platformType = Integer.parseInt(platformTypeStr);
                            }
                        }

                        break;
                    case "/gametopic":
                        String topicIdStr = uri.getQueryParameter("id");
                        if (!TextUtils.isEmpty(topicIdStr)) {
                            topicId = Integer.parseInt(topicIdStr);
                        }
                        String topicTypeStr = uri.getQueryParameter("topicType");
                        if (!TextUtils.isEmpty(topicTypeStr)) {
                            topicType = Integer.parseInt(topicTypeStr);
                        }
                        break;
                    case "/rebateInfo":
                        String classifyStr = uri.getQueryParameter("classifygameId");
                        String welfareStr = uri.getQueryParameter("welfareId");
                        if (!TextUtils.isEmpty(classifyStr)) {
                            classifyGameId = Integer.parseInt(classifyStr);
                        }
                        if (!TextUtils.isEmpty(welfareStr)) {
                            welfareId = Integer.parseInt(welfareStr);
                        }

                        break;
                    case "/commitRebate":
                        String classifyGameIdStr = uri.getQueryParameter("classifygameId");
                        String welfareIdStr = uri.getQueryParameter("welfareId");
                        if (!TextUtils.isEmpty(classifyGameIdStr)) {
                            classifyGameId = Integer.parseInt(classifyGameIdStr);
                        }
                        if (!TextUtils.isEmpty(welfareIdStr)) {
                            welfareId = Integer.parseInt(welfareIdStr);
                        }

                        // These three strings stay null when their parameters are missing and are
                        // forwarded as null extras.
                        account = uri.getQueryParameter("account");
                        server = uri.getQueryParameter("server");
                        role = uri.getQueryParameter("role");

                        break;
                    case "/buyAccount":
                        String id = uri.getQueryParameter("id");
                        if (!TextUtils.isEmpty(id)) {
                            buyAccountId = Integer.parseInt(id);
                        }
                        break;
                    case "/giftDetail":
                        String idd = uri.getQueryParameter("id");
                        if (!TextUtils.isEmpty(idd)) {
                            giftId = Integer.parseInt(idd);
                        }
                        break;
                    case "/goodsDetail":
                        String goodsNoo = uri.getQueryParameter("goodsNo");
                        if (!TextUtils.isEmpty(goodsNoo)) {
                            goodsNo = goodsNoo;
                        }
                        break;


                }
            } else {
                dataPath = "";
            }
        } else {
            dataPath = "";
            return false;
        }
        return true;
    }

    private void putPathExtras(Intent intent) {
        // Each case writes "path" plus that path's fields. The keys repeat the query-parameter
        // names, such as "classifygameId".
        switch (dataPath) {
            case "/vip":
                intent.putExtra("path", "/vip");
                break;
            case "/limit_time":
                // 0 stands for a missing or unparsable id, and then not even "path" is added.
                if (limitTimeId != 0) {
                    intent.putExtra("path", "/limit_time");
                    intent.putExtra("id", limitTimeId);
                }
                break;
            case "/gameinfo":
                if (gameId != 0) {
                    intent.putExtra("path", "/gameinfo");
                    intent.putExtra("gameId", gameId);
                }
                // Both branches can apply. With gameId=5 and GameId=7 the intent gets path
                // "/gameinfo", gameId 5, GameId 7 and platformType, which is 0 if absent.
                if (gameIdUpper != 0) {
                    intent.putExtra("path", "/gameinfo");
                    intent.putExtra("GameId", gameIdUpper);
                    intent.putExtra("platformType", platformType);
                }
                break;
            case "/gametopic":
                // These cases put their values even when they are still 0 or null from parsing.
                intent.putExtra("path", "/gametopic");
                intent.putExtra("id", topicId);
                intent.putExtra("topicType", topicType);
                break;
            case "/rebateInfo":
                intent.putExtra("path", "/rebateInfo");
                intent.putExtra("classifygameId", classifyGameId);
                intent.putExtra("welfareId", welfareId);
                break;
            case "/buyAccount":
                intent.putExtra("path", "/buyAccount");
                intent.putExtra("id", buyAccountId);
                break;
            case "/giftDetail":
                intent.putExtra("path", "/giftDetail");
                intent.putExtra("id", giftId);
                break;
            case "/goodsDetail":
                intent.putExtra("path", "/goodsDetail");
                intent.putExtra("goodsNo", goodsNo);
                break;
            case "/commitRebate":
                intent.putExtra("path", "/commitRebate");
                intent.putExtra("classifygameId", classifyGameId);
                intent.putExtra("welfareId", welfareId);
                intent.putExtra("account", account);
                intent.putExtra("server", server);
                intent.putExtra("role", role);
                break;
        }
    }

    @OnClick(R.id.tv_start)
    @Instrumented
    public void onClick(View view) {
        // The click is passed to VdsAgent before any handling.
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.tv_start) {
            Intent intent = new Intent(this, MainActivity.class);
            // Extras are added only when parseUriData found a non-empty path; otherwise
            // MainActivity starts with a bare intent.
            if (!StringUtil.isEmpty(dataPath))
                putPathExtras(intent);
            startActivity(intent);
            // Finishing here removes the guide from the back stack.
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This runs on every pause, which also finishes the screen, so leaving the guide in any
        // way marks it as seen.
        PreferencesUtils.putBoolean(this, "first_open", true);
        finish();
    }
}
