package com.dalsalor.compat_component.mvp.ui.activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import app.contract.RechargeView2;
import app.popup.ChildAccountPopup;
import app.popup.TencentChildAccountPopup;
import com.bumptech.glide.Glide;

/**
 * <p>Description: 充值页面</p>
 *
 */
@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeView2, ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {

    @BindView(R2.id.iv_intro_0)
    ImageView iv_intro_0;
    @BindView(R2.id.iv_intro_1)
    ImageView ivIntro1;
    @BindView(R2.id.iv_intro_2)
    ImageView ivIntro2;
    @BindView(R2.id.iv_intro_3)
    ImageView ivIntro3;
    @BindView(R2.id.iv_intro_4)
    ImageView ivIntro4;

    @BindView(R2.id.iv_intro_pic_2)
    ImageView ivIntroPic2;

    @BindView(R2.id.iv_intro_pic_4)
    ImageView ivIntroPic4;

    @BindView(R2.id.tv_bag_intro1)
    TextView tv_bag_intro1;
    @BindView(R2.id.tv_bag_intro2)
    TextView tv_bag_intro2;
    @BindView(R2.id.tv_bag_intro3)
    TextView tv_bag_intro3;

    @BindView(R2.id.tv_intro_1)
    TextView tv_intro1;
    @BindView(R2.id.tv_intro_2)
    TextView tv_intro2;
    @BindView(R2.id.tv_intro_3)
    TextView tv_intro3;
    @BindView(R2.id.tv_intro_4)
    TextView tv_intro4;

    @BindView(R2.id.tv_fan_iv1)
    TextView tv_fan_iv1;
    @BindView(R2.id.tv_fan_iv2)
    TextView tv_fan_iv2;

    /**
     * 充值成功展示
     */
    @BindView(R2.id.ll_recharge_over)
    LinearLayout ll_recharge_over;

    /**
     * 充值页的介绍界面
     */
    @BindView(R2.id.rl_intro)
    RelativeLayout rl_intro;

    @BindView(8035)
    View v4;

    /**
     * 灰色
     */
    public final ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(-7697777);

    /**
     * 橙色
     */
    public final ForegroundColorSpan orangeColorSpan = new ForegroundColorSpan(-408001);


    /**
     * 更新充值界面说明文本
     *
     * @param rechargeInitResult 充值数据初始化结果，内有平台信息
     */
    public final void updateIntroText(RechargeInitResult rechargeInitResult) {
        // The platform id picks every text, image and visibility below. getData() must not return
        // null, or this throws NullPointerException. Ids 8, 13 and 21 are treated the same in
        // every branch of this method.
        int uniqueId = rechargeInitResult.getData().getPlatformId();

        SpannableString spanText1;
        switch (uniqueId) {
            case 1:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_9));
                //设置前19位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置19位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 19, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 3:
            case 4:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_2));
                //设置前23位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置23位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 23, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 5:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_3));
                //设置前21位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置21位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 21, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 6:
            case 7:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_1));
                //设置前25位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置25位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 25, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 8:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_14));
                tv_intro4.setText(getString(R.string.recharge_intro3_3));

                break;
            case 9:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_4));
                //设置前19位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置19位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 19, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 12:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_5));
                //设置前19位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置19位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 19, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;

            case 13:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_14));
                tv_intro4.setText(getString(R.string.recharge_intro3_3));

                break;
            case 14:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_6));
                //设置前25位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置25位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 25, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 15:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_7));
                //设置前19位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置19位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 19, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 16:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_8));
                //设置前21位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置21位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 21, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 18:
                spanText1 = new SpannableString(getString(R.string.recharge_intro2_19));
                //设置前17位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置17位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 17, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Gray covers 0 to length-5 and orange covers length-4 to length. For a 20-char
                // text that is chars 0–14 gray and 16–19 orange, while char 15 keeps the
                // TextView's own colour. The text needs at least 5 chars, or the gray end goes
                // negative and setSpan throws.
                SpannableString spanText = new SpannableString(getString(R.string.recharge_intro4_19));
                //设置除最后5位以外的字体颜色为灰色
                spanText.setSpan(grayColorSpan, 0, spanText.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置最后4位字体颜色为橙色
                spanText.setSpan(orangeColorSpan, spanText.length() - 4, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Id 18 writes all four lines here from its own resources, and tv_intro4 gets the
                // two-colour spanText.
                tv_intro1.setText(getString(R.string.recharge_intro1_19));
                tv_intro2.setText(spanText1);
                tv_intro3.setText(getString(R.string.recharge_intro3_19));
                tv_intro4.setText(spanText);

                // The texts for id 18 are already set, and the later branches and the guard before
                // the final setText calls never pass this null to a view.
                spanText1 = null;
                break;
            case 19:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_15));
                //设置前33位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置33位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 33, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 21:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_14));
                tv_intro4.setText(getString(R.string.recharge_intro3_3));
                break;
            case 22:
                spanText1 = new SpannableString(getString(R.string.recharge_intro1_13));
                //设置前23位字体颜色为灰色
                spanText1.setSpan(grayColorSpan, 0, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置23位以后字体颜色为橙色
                spanText1.setSpan(orangeColorSpan, 23, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Literal text, not a resource, for id 22's fourth line; it replaces whatever
                // tv_intro4 held.
                tv_intro4.setText("是否享受首充折扣由说玩决定，一切以说玩平台的结果为准");
                break;
            // Unknown ids hide the whole intro block. spanText1 stays null and still reaches
            // tv_intro1.setText below, which TextView shows as empty text.
            default:
                spanText1 = null;
                rl_intro.setVisibility(View.GONE);
                break;
        }

        // This id list must match the switch cases that write tv_intro4 (8, 13, 18, 21, 22). Any
        // other id hides tv_intro4 and v4 whatever text they hold.
        if (uniqueId == 22 || uniqueId == 21 || uniqueId == 8 || uniqueId == 13 || uniqueId == 18) {
            v4.setVisibility(View.VISIBLE);
            tv_intro4.setVisibility(View.VISIBLE);
        } else {
            v4.setVisibility(View.GONE);
            tv_intro4.setVisibility(View.GONE);
        }

        SpannableString spanText2;
        // Ids 3, 4, 5, 12 and 14 use recharge_intro3_2 with orange at 4–10, so that string needs
        // at least 10 chars.
        if (uniqueId == 14 || uniqueId == 12 || uniqueId == 3 || uniqueId == 4 || uniqueId == 5) {
            spanText2 = new SpannableString(getString(R.string.recharge_intro3_2));
            //设置前4位字体颜色为灰色
            spanText2.setSpan(grayColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置4-10位字体颜色为橙色
            spanText2.setSpan(orangeColorSpan, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置字体颜色为灰色
            spanText2.setSpan(grayColorSpan, 10, spanText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (uniqueId == 21 || uniqueId == 8 || uniqueId == 13) {
            // Ids 8, 13 and 21 show this text with no colour spans.
            spanText2 = new SpannableString(getString(R.string.recharge_intro2_2));

        } else if (uniqueId == 18) {
            spanText2 = null;
        } else {
            // The fallback uses recharge_intro3 with orange at 4–9 and gray up to 11, so
            // recharge_intro3 needs at least 11 chars. This branch also runs for ids unknown to
            // the switch, though their intro block is hidden.
            spanText2 = new SpannableString(getString(R.string.recharge_intro3));
            //设置前4位字体颜色为灰色
            spanText2.setSpan(grayColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置4-9位字体颜色为橙色
            spanText2.setSpan(orangeColorSpan, 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置字体颜色为灰色
            spanText2.setSpan(grayColorSpan, 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        SpannableString spanText3;
        // Same three ids as the plain spanText2 above; their third line is uncoloured too.
        if (uniqueId == 21 || uniqueId == 8 || uniqueId == 13) {
            spanText3 = new SpannableString(getString(R.string.recharge_intro1_12));
        } else if (uniqueId == 18) {
            spanText3 = null;
        } else {
            // recharge_intro2 needs at least 10 chars, the end of its last span.
            spanText3 = new SpannableString(getString(R.string.recharge_intro2));
            //设置前4位字体颜色为灰色
            spanText3.setSpan(grayColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置4-8位字体颜色为橙色
            spanText3.setSpan(orangeColorSpan, 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置字体颜色为灰色
            spanText3.setSpan(grayColorSpan, 8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Id 18 already filled all four intro lines inside the switch, and its spanText1,
        // spanText2 and spanText3 are null. Skipping it here keeps those texts from being
        // overwritten with null.
        if (uniqueId != 18) {
            tv_intro1.setText(spanText1);
            // The pairing is crossed: tv_intro2 takes spanText3 and tv_intro3 takes spanText2.
            // Keep this pairing when adding a platform.
            tv_intro2.setText(spanText3);
            tv_intro3.setText(spanText2);
        }


        //先隐藏
        tv_fan_iv1.setVisibility(View.GONE);
        tv_fan_iv2.setVisibility(View.GONE);
        ivIntro3.setVisibility(View.GONE);
        ivIntro4.setVisibility(View.GONE);
        iv_intro_0.setVisibility(View.GONE);

        SpannableString spanTextBag1;
        SpannableString spanTextBag2;
        SpannableString spanTextBag3;
        // ivIntro1, ivIntro2, tv_bag_intro2, tv_bag_intro3, ivIntroPic2 and ivIntroPic4 are not
        // reset above. A branch that doesn't set one of them leaves the visibility from the layout
        // or from an earlier call.
        if (uniqueId == 21 || uniqueId == 8 || uniqueId == 13) {
            spanTextBag1 = new SpannableString(getString(R.string.success_intro2));
            tv_bag_intro1.setText(spanTextBag1);
            ivIntro1.setVisibility(View.GONE);
            ivIntro2.setVisibility(View.GONE);
            tv_bag_intro2.setVisibility(View.GONE);
            tv_bag_intro3.setVisibility(View.GONE);
        } else if (uniqueId == 19) {
            spanTextBag1 = new SpannableString(getString(R.string.success_intro3));
            tv_bag_intro1.setText(spanTextBag1);
            ivIntro1.setVisibility(View.VISIBLE);
            // Glide.with(this) ties the load to this activity's lifecycle. The load is
            // asynchronous, so the picture appears after this method returns.
            Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_tencent_1.png").into(ivIntro1);
            ivIntro2.setVisibility(View.GONE);
            tv_bag_intro2.setVisibility(View.GONE);
            tv_bag_intro3.setVisibility(View.GONE);
        } else if (uniqueId == 18) {
            // Id 18 uses a literal string rather than a resource, so this line is the same in
            // every locale.
            tv_bag_intro1.setText("充值成功后，直接登录游戏查收");
            ivIntro1.setVisibility(View.GONE);
            ivIntro2.setVisibility(View.GONE);
            tv_bag_intro2.setVisibility(View.GONE);
            tv_bag_intro3.setVisibility(View.GONE);
        } else {
            // success_intro1 needs at least 15 chars for the 0–12 gray, 12–15 orange, 15–end gray
            // split.
            spanTextBag1 = new SpannableString(getString(R.string.success_intro1));
            //设置前12位字体颜色为灰色
            spanTextBag1.setSpan(grayColorSpan, 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置12-15位字体颜色为橙色
            spanTextBag1.setSpan(orangeColorSpan, 12, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置15位以后字体颜色为灰色
            spanTextBag1.setSpan(grayColorSpan, 15, spanTextBag1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_bag_intro1.setText(spanTextBag1);

            // Each platform below uses its own fixed offsets, and each string must be at least as
            // long as the largest offset on it. For example, youxif_intro2_1 needs 15 chars and
            // kuaiyong_intro3 needs 8.
            if (uniqueId == 6) {
                spanTextBag2 = new SpannableString(getString(R.string.youxif_intro2_1));
                spanTextBag2.setSpan(grayColorSpan, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 15, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_youxif_1.png").into(ivIntro1);

                spanTextBag3 = new SpannableString(getString(R.string.youxif_intro3));
                spanTextBag3.setSpan(grayColorSpan, 0, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(spanTextBag3);

                // For id 6 the visible pictures are ivIntroPic2 and ivIntroPic4; ivIntro1 ends
                // hidden.
                ivIntro1.setVisibility(View.GONE);
                ivIntroPic2.setVisibility(View.VISIBLE);
                ivIntroPic4.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_youxif_5.png").into(ivIntroPic2);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_youxif_6.png").into(ivIntroPic4);
            } else if (uniqueId == 7) {
                // For id 7, tv_bag_intro3 visibility and text are not set in this branch, so that
                // view keeps its previous state.
                spanTextBag2 = new SpannableString(getString(R.string.youxij_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 14, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 17, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                spanTextBag3 = new SpannableString(getString(R.string.youxij_intro3));
                spanTextBag3.setSpan(grayColorSpan, 0, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_youxij_1.png").into(ivIntro1);

                ivIntro2.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_youxij_2.png").into(ivIntro2);
            } else if (uniqueId == 3 || uniqueId == 4) {
                spanTextBag2 = new SpannableString(getString(R.string.kuaiyong_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 16, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_kuaiyong_1.png").into(ivIntro1);

                spanTextBag3 = new SpannableString(getString(R.string.kuaiyong_intro3));
                spanTextBag3.setSpan(grayColorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(orangeColorSpan, 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(grayColorSpan, 8, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(spanTextBag3);

                ivIntro2.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_kuaiyong_2.png").into(ivIntro2);

            } else if (uniqueId == 5) {
                spanTextBag2 = new SpannableString(getString(R.string.guopan_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 8, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 11, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_guopan_1.png").into(ivIntro1);

                spanTextBag3 = new SpannableString(getString(R.string.guopan_intro3));
                spanTextBag3.setSpan(grayColorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(orangeColorSpan, 6, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(grayColorSpan, 9, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(spanTextBag3);

                ivIntro2.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_guopan_2.png").into(ivIntro2);
            } else if (uniqueId == 9) {
                spanTextBag2 = new SpannableString(getString(R.string.dangle_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 10, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_dangle_1.png").into(ivIntro1);

                spanTextBag3 = new SpannableString(getString(R.string.dangle_intro3));
                spanTextBag3.setSpan(grayColorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(orangeColorSpan, 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(grayColorSpan, 8, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(spanTextBag3);

                ivIntro2.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_dangle_2.png").into(ivIntro2);

            } else if (uniqueId == 12) {
                spanTextBag2 = new SpannableString(getString(R.string.baidu_intro2));
                // For id 12, baidu_intro2 needs at least 16 chars. The second picture and third
                // line are hidden.
                spanTextBag2.setSpan(grayColorSpan, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 16, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_baidu_1.png").into(ivIntro1);
                tv_bag_intro3.setVisibility(View.GONE);
                ivIntro2.setVisibility(View.GONE);
            } else if (uniqueId == 14) {
                spanTextBag2 = new SpannableString(getString(R.string.tt_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 8, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 11, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_tt_1.png").into(ivIntro1);


                spanTextBag3 = new SpannableString(getString(R.string.tt_intro3));
                spanTextBag3.setSpan(grayColorSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(orangeColorSpan, 6, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(grayColorSpan, 9, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(spanTextBag3);

                ivIntro2.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_tt_2.png").into(ivIntro2);

            } else if (uniqueId == 15) {
                spanTextBag2 = new SpannableString(getString(R.string.leyou_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 13, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_leyou_1.png").into(ivIntro1);

                spanTextBag3 = new SpannableString(getString(R.string.leyou_intro3));
                spanTextBag3.setSpan(grayColorSpan, 0, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(spanTextBag3);

                ivIntro2.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_leyou_2.png").into(ivIntro2);

            } else if (uniqueId == 16) {
                spanTextBag2 = new SpannableString(getString(R.string.ayy_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 14, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(grayColorSpan, 17, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_ayy_1.png").into(ivIntro1);

                tv_bag_intro3.setVisibility(View.GONE);
                ivIntro2.setVisibility(View.GONE);
            } else if (uniqueId == 1) {
                // For id 1, orange runs from 13 to the end, so xiaomi_intro2 needs at least 13
                // chars.
                spanTextBag2 = new SpannableString(getString(R.string.xiaomi_intro2));
                spanTextBag2.setSpan(grayColorSpan, 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 13, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_xiaomi_1.png").into(ivIntro1);

                tv_bag_intro3.setVisibility(View.GONE);
                ivIntro2.setVisibility(View.GONE);
            } else if (uniqueId == 22) {
                // For id 22, orange runs from 8 to the end of shuowan_intro1, which needs at least
                // 8 chars.
                spanTextBag2 = new SpannableString(getString(R.string.shuowan_intro1));
                spanTextBag2.setSpan(grayColorSpan, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag2.setSpan(orangeColorSpan, 8, spanTextBag2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(spanTextBag2);

                spanTextBag3 = new SpannableString(getString(R.string.shuowan_intro2));
                spanTextBag3.setSpan(grayColorSpan, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(orangeColorSpan, 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTextBag3.setSpan(orangeColorSpan, 16, spanTextBag3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(spanTextBag3);

                // Id 22 is the only id that re-shows iv_intro_0 after the reset above, and it
                // fills all three picture slots.
                iv_intro_0.setVisibility(View.VISIBLE);
                ivIntro1.setVisibility(View.VISIBLE);
                ivIntro2.setVisibility(View.VISIBLE);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_shuowan_1.png").into(iv_intro_0);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_shuowan_2.png").into(ivIntro1);
                Glide.with(this).load("http://cdn.app-assets.example/buff/recharge/success_shuowan_3.png").into(ivIntro2);
            } else {
                // An id that reaches here, e.g. 2 or 10, hides the whole success block, even
                // though tv_bag_intro1 already received success_intro1 above.
                ll_recharge_over.setVisibility(View.GONE);
            }
        }
    }

}
