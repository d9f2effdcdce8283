/*
 * Shows a per-platform explanation screen. initData reads an integer "platformId" from the
 * launching intent, defaulting to 0, and then calls showPlatformExplain. That method makes the one
 * matching ScrollView section visible and fills its image views through Glide or its text with
 * coloured spans. Every view comes from @BindView against the layout returned by getLayoutId, so
 * all of those ids must exist there. platformId is the only state the two methods share, so it
 * must be set before the switch runs.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;

public class ArriveExplainActivity extends BuffBaseActivity<BasePresenter> {

    /**
     * Each platform has an sv_out_* container and the image views inside it. Only the container
     * whose case matches is made visible here; the rest keep the visibility the layout gives them.
     */
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.iv_explain_xiaomi)
    ImageView iv_explain_xiaomi;
    @BindView(R.id.sv_out_xiaomi)
    ScrollView sv_out_xiaomi;
    @BindView(R.id.iv_explain_dangle)
    ImageView iv_explain_dangle;
    @BindView(R.id.sv_out_dangle)
    ScrollView sv_out_dangle;
    @BindView(R.id.iv_explain_ledou)
    ImageView iv_explain_ledou;
    @BindView(R.id.iv_explain_lenovo)
    ImageView iv_explain_lenovo;
    @BindView(R.id.sv_out_lenovo)
    ScrollView sv_out_lenovo;
    @BindView(R.id.iv_explain_tencent)
    ImageView iv_explain_tencent;
    @BindView(R.id.sv_out_tencent)
    ScrollView sv_out_tencent;
    @BindView(R.id.iv_explain_bai_du)
    ImageView iv_explain_bai_du;
    @BindView(R.id.sv_out_baidu)
    ScrollView sv_out_baidu;
    @BindView(R.id.iv_explain_tt)
    ImageView iv_explain_tt;
    @BindView(R.id.iv_explain_tt_yes)
    ImageView iv_explain_tt_yes;
    @BindView(R.id.sv_out_TT)
    ScrollView sv_out_TT;
    @BindView(R.id.sv_out_tencent2)
    ScrollView sv_out_tencent2;
    @BindView(R.id.iv_explain_360)
    ImageView iv_explain_360;
    @BindView(R.id.sv_out_360)
    ScrollView sv_out_360;
    @BindView(R.id.iv_explain_kuaiyong)
    ImageView iv_explain_kuaiyong;
    @BindView(R.id.iv_explain_kuaiyong_yes)
    ImageView iv_explain_kuaiyong_yes;
    @BindView(R.id.sv_out_kuaiyong)
    ScrollView sv_out_kuaiyong;
    @BindView(R.id.iv_explain_guopan)
    ImageView iv_explain_guopan;
    @BindView(R.id.sv_out_guopan)
    ScrollView sv_out_guopan;
    @BindView(R.id.iv_explain_youxij)
    ImageView iv_explain_youxij;
    @BindView(R.id.iv_explain_youxij_yes)
    ImageView iv_explain_youxij_yes;
    @BindView(R.id.sv_out_youxij)
    ScrollView sv_out_youxij;
    @BindView(R.id.iv_explain_aiyingyong)
    ImageView iv_explain_aiyingyong;
    @BindView(R.id.sv_out_aiyingyong)
    ScrollView sv_out_aiyingyong;
    @BindView(R.id.iv_explain_leyou)
    ImageView iv_explain_leyou;
    @BindView(R.id.iv_explain_leyou_yes)
    ImageView iv_explain_leyou_yes;
    @BindView(R.id.sv_out_leyou)
    ScrollView sv_out_leyou;
    @BindView(R.id.iv_explain_guopan_yes)
    ImageView iv_explain_guopan_yes;
    @BindView(R.id.sv_out_yxf)
    ScrollView sv_out_yxf;
    /**
     * Receives coloured text only when the id is 19.
     */
    @BindView(R.id.tv_tencent)
    TextView tv_tencent;
    @BindView(R.id.iv_explain_jiu_you)
    ImageView iv_explain_jiu_you;
    @BindView(R.id.sv_out_jiuyou)
    ScrollView sv_out_jiuyou;
    @BindView(R.id.iv_explain_shuowan)
    ImageView iv_explain_shuowan;
    @BindView(R.id.iv_explain_shuowan1)
    ImageView iv_explain_shuowan1;
    @BindView(R.id.iv_explain_shuowan_yes)
    ImageView iv_explain_shuowan_yes;
    @BindView(R.id.sv_out_shuowan)
    ScrollView sv_out_shuowan;

    /**
     * Receives coloured text only when the id is 6.
     */
    @BindView(R.id.tv_bag_intro_yxf1)
    TextView tv_bag_intro_yxf1;
    @BindView(R.id.iv_explain_yxf_pic4)
    ImageView iv_explain_yxf_pic4;
    @BindView(R.id.iv_explain_yxf_pic2)
    ImageView iv_explain_yxf_pic2;
    @BindView(R.id.iv_explain_yxf)
    ImageView iv_explain_yxf;
    @BindView(R.id.iv_explain_yxf1)
    ImageView iv_explain_yxf1;
    @BindView(R.id.iv_explain_yxf_yes)
    ImageView iv_explain_yxf_yes;
    @BindView(R.id.iv_explain_yxf_yes1)
    ImageView iv_explain_yxf_yes1;
    /**
     * Stays 0 until initData reads the extra. No case matches 0, so an intent without the extra
     * makes no section visible.
     */
    private int platformId = 0;


    /**
     * Left empty because this screen takes nothing from the app component.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        // Every @BindView id above must be present in this layout, or binding fails when the
        // screen starts.
        return R.layout.activity_arrive_explain;
    }

    /**
     * These span objects are used only by case 6. Case 19 declares locals with the same names,
     * which hide these fields inside that case, so its own orange value applies there.
     */
    ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(0xff8A8A8F);
    ForegroundColorSpan orangeColorSpan = new ForegroundColorSpan(0xffFF5F1C);
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this,getApplication());
        Eyes.setStatusBarLightMode(this,0xffffffff);
        titleLayout.setTitleText("到账说明");
        // Only back does anything: finish closes the screen. Both right-side callbacks are
        // intentionally no-ops.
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
        // A missing extra yields 0, which falls through the switch with no match.
        platformId = getIntent().getIntExtra("platformId", 0);
        showPlatformExplain();
    }


    /**
     * 平台介绍内容
     */
    private void showPlatformExplain(){
        // Case order does not matter. Some ids share a section: 13, 18, 21 and 8 all show
        // sv_out_lenovo, and 3 and 4 both show sv_out_kuaiyong. Any other id shows nothing,
        // because there is no default branch.
        switch (platformId) {
            case 1:
                sv_out_xiaomi.setVisibility(View.VISIBLE);
                // Glide.with(this) ties each request to this activity's lifecycle, so pending
                // loads are dropped when the activity is destroyed.
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/explain_xiaomi.png").into(iv_explain_xiaomi);
                break;
            case 5:
                sv_out_guopan.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/explain_guopan.png").into(iv_explain_guopan);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/explain_guopan_yes.png").into(iv_explain_guopan_yes);
                break;
            case 6:
                sv_out_yxf.setVisibility(View.VISIBLE);
                // The text is split into three colour ranges: characters [0,12) use the gray span,
                // [12,15) the orange span, and [15,end) a new gray span. The string must be at
                // least 15 characters long, or setSpan throws IndexOutOfBoundsException.
                SpannableString spannableString = new SpannableString(getString(R.string.success_intro1));
                spannableString.setSpan(grayColorSpan, 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(orangeColorSpan, 12, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A new span object is needed here. Calling setSpan again with a span already
                // attached to the same text moves it instead of adding a second range, so reusing
                // grayColorSpan would lose the [0,12) colouring.
                spannableString.setSpan(new ForegroundColorSpan(0xff8A8A8F), 15, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro_yxf1.setText(spannableString);
                // Only two of this section's image views are loaded here: pic2 and pic4.
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/success_youxif_5.png").into(iv_explain_yxf_pic2);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/success_youxif_6.png").into(iv_explain_yxf_pic4);
                break;
            case 16:
                sv_out_aiyingyong.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/explain_aiyingyong.png").into(iv_explain_aiyingyong);
                break;
            case 15:
                sv_out_leyou.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/explain_leyou.png").into(iv_explain_leyou);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/explain_leyou_yes.png").into(iv_explain_leyou_yes);
                break;
            case 13:
            // Cases 13, 18, 21 and 8 fall through to share one section and one image.
            case 18:
            case 21:
            case 8:
                sv_out_lenovo.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/explain_lenovo.png").into(iv_explain_lenovo);
                break;
            case 7:
                sv_out_youxij.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/success_youxij_1.png").into(iv_explain_youxij);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/success_youxij_2.png").into(iv_explain_youxij_yes);
                break;
            case 3:
            // Ids 3 and 4 share the same section and the same two images.
            case 4:
                sv_out_kuaiyong.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/explain_kuaiyong.png").into(iv_explain_kuaiyong);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/explain_kuaiyong_yes.png").into(iv_explain_kuaiyong_yes);
                break;
            case 14:
                sv_out_TT.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/explain_tt.png").into(iv_explain_tt);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/explain_tt_yes.png").into(iv_explain_tt_yes);
                break;
            case 12:
                sv_out_baidu.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/explain_bai_du.png").into(iv_explain_bai_du);
                break;
            case 19:
                sv_out_tencent.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/success_tencent_1.png").into(iv_explain_tencent);
                // Same three-range pattern with other offsets: [0,22) gray, [22,25) the local
                // orange, and [25,end) a fresh gray span. The string needs at least 25 characters.
                SpannableString spannableString1 = new SpannableString(getString(R.string.success_intro3));
                // These locals hide the fields of the same name only inside this case. The orange
                // value differs from the field's, and that difference is why they are redeclared.
                ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(0xff8A8A8F);
                ForegroundColorSpan orangeColorSpan = new ForegroundColorSpan(0xffF9C63F);
                spannableString1.setSpan(grayColorSpan, 0, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(orangeColorSpan, 22, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString1.setSpan(new ForegroundColorSpan(0xff8A8A8F), 25, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_tencent.setText(spannableString1);
                break;
            case 9:
                sv_out_dangle.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/explain_dangle.png").into(iv_explain_dangle);
                // Case 9 fills two image views inside the single sv_out_dangle section.
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/explain_ledou.png").into(iv_explain_ledou);
                break;
            case 22:
                sv_out_shuowan.setVisibility(View.VISIBLE);
                // Case 22 is the only case that loads three images into one section.
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/success_shuowan_1.png").into(iv_explain_shuowan);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/success_shuowan_2.png").into(iv_explain_shuowan1);
                Glide.with(this).load("http://cdn.gamestore.example/buff/recharge/success_shuowan_3.png").into(iv_explain_shuowan_yes);
                break;
        }
    }
}
