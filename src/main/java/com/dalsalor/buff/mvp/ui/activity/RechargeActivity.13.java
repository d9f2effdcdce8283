package com.dalsalor.buff.mvp.ui.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.entity.RechargeInitResult;
import com.dalsalor.buff.mvp.presenter.RechargePresenter;
import com.dalsalor.buff.mvp.ui.view.AccountChooserPopup;
import com.dalsalor.buff.mvp.ui.view.AccountSelectPopup;
import com.dalsalor.buff.mvp.ui.view.PayTypeDialog;
import com.bumptech.glide.Glide;

public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeContract.RechargeView, AccountChooserPopup.AccountSelectListener, PayTypeDialog.BindAccountListener, AccountSelectPopup.AttentionListener {

    @BindView(R.id.iv_intro_1)
    ImageView ivIntro1;
    @BindView(R.id.iv_intro_2)
    ImageView ivIntro2;
    @BindView(R.id.iv_intro_0)
    ImageView iv_intro_0;
    @BindView(R.id.tv_fan_iv1)
    TextView tv_fan_iv1;
    @BindView(R.id.tv_fan_iv2)
    TextView tv_fan_iv2;
    @BindView(R.id.iv_intro_3)
    ImageView ivIntro3;
    @BindView(R.id.iv_intro_4)
    ImageView ivIntro4;
    @BindView(R.id.iv_intro_pic2)
    ImageView ivIntroPic2;
    @BindView(R.id.iv_intro_pic4)
    ImageView ivIntroPic4;
    @BindView(R.id.ll_recharge_over)
    LinearLayout ll_recharge_over;
    @BindView(R.id.tv_bag_intro1)
    TextView tv_bag_intro1;
    @BindView(R.id.tv_bag_intro2)
    TextView tv_bag_intro2;
    @BindView(R.id.tv_bag_intro3)
    TextView tv_bag_intro3;

    @BindView(R.id.tv_intro1)
    TextView tv_intro1;
    @BindView(R.id.tv_intro2)
    TextView tv_intro2;
    @BindView(R.id.tv_intro3)
    TextView tv_intro3;
    @BindView(R.id.tv_intro4)
    TextView tv_intro4;
    @BindView(R.id.v4)
    View v4;

    @BindView(R.id.rl_intro)
    RelativeLayout rl_intro;

    /**
     * Both spans are shared fields reused by every SpannableString built below. The 0xff alpha
     * byte makes each color fully opaque.
     */
    ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(0xff8a8a8f);
    ForegroundColorSpan orangeColorSpan = new ForegroundColorSpan(0xfff9c63f);

    public void showRechargeInit(RechargeInitResult initResult) {

        SpannableString ss1 = null;
        // Every span offset below is a character index into a string resource.
        // SPAN_EXCLUSIVE_EXCLUSIVE ends are exclusive, so (0, 25) colors chars 0 to 24 gray and
        // char 25 is the first orange one. If a resource text gets shorter than a fixed offset,
        // setSpan throws IndexOutOfBoundsException, so offsets and resource texts must change
        // together.
        if (initResult.getData().getPlatformId() == 6 || initResult.getData().getPlatformId() == 7) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_1));
            ss1.setSpan(grayColorSpan, 0, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 25, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 3 || initResult.getData().getPlatformId() == 4) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_2));
            ss1.setSpan(grayColorSpan, 0, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 23, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 5) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_3));
            ss1.setSpan(grayColorSpan, 0, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 21, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 9) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_4));
            ss1.setSpan(grayColorSpan, 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 19, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 12) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_5));
            ss1.setSpan(grayColorSpan, 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 19, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 14) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_6));
            ss1.setSpan(grayColorSpan, 0, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 25, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 15) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_7));
            ss1.setSpan(grayColorSpan, 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 19, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 16) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_8));
            ss1.setSpan(grayColorSpan, 0, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 21, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 18) {
            ss1 = new SpannableString(getString(R.string.recharge_intro2_19));
            ss1.setSpan(grayColorSpan, 0, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 17, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both offsets here are counted back from the end, so this string can change length
            // freely. With a length of 30, gray covers 0 to 24, orange covers 26 to 29, and index
            // 25 carries neither span.
            SpannableString sss1 = new SpannableString(getString(R.string.recharge_intro4_19));
            sss1.setSpan(grayColorSpan, 0, sss1.length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sss1.setSpan(orangeColorSpan, sss1.length() - 4, sss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Platform 18 fills all four rows right here. The generic assignment at the end of
            // these blocks is skipped for 18, so these texts are not replaced by the null ss2 and
            // ss3.
            tv_intro1.setText(getString(R.string.recharge_intro1_19));
            tv_intro2.setText(ss1);
            tv_intro3.setText(getString(R.string.recharge_intro3_19));
            tv_intro4.setText(sss1);
        } else if (initResult.getData().getPlatformId() == 19) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_15));
            ss1.setSpan(grayColorSpan, 0, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 33, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 1) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_9));
            ss1.setSpan(grayColorSpan, 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 19, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }  else if (initResult.getData().getPlatformId() == 21 || initResult.getData().getPlatformId() == 8 || initResult.getData().getPlatformId() == 13) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_14));
            tv_intro4.setText(getString(R.string.recharge_intro3_3));
        } else if (initResult.getData().getPlatformId() == 22) {
            ss1 = new SpannableString(getString(R.string.recharge_intro1_13));
            ss1.setSpan(grayColorSpan, 0, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(orangeColorSpan, 23, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_intro4.setText("是否享受首充折扣由说玩决定，一切以说玩平台的结果为准");
        } else {
            // For any unlisted platform, ss1 stays null and the whole intro block is hidden. The
            // code below still runs and fills the rows inside it.
            rl_intro.setVisibility(View.GONE);
        }


        // Keep this set in step with the branches above that write tv_intro4: 18, 21, 8, 13 and
        // 22. A platform left out here hides its fourth row even though text was set. A platform
        // added here without setting text shows whatever tv_intro4 already held.
        if (initResult.getData().getPlatformId() == 22 || initResult.getData().getPlatformId() == 21 || initResult.getData().getPlatformId() == 8 || initResult.getData().getPlatformId() == 13 || initResult.getData().getPlatformId() == 18) {
            v4.setVisibility(View.VISIBLE);
            tv_intro4.setVisibility(View.VISIBLE);
        } else {
            v4.setVisibility(View.GONE);
            tv_intro4.setVisibility(View.GONE);
        }


        // Text and span offsets here depend on the platform, while the result always ends up in
        // tv_intro3.
        SpannableString ss2 = null;
        if (initResult.getData().getPlatformId() == 14 || initResult.getData().getPlatformId() == 12 || initResult.getData().getPlatformId() == 3 || initResult.getData().getPlatformId() == 4 || initResult.getData().getPlatformId() == 5) {
            ss2 = new SpannableString(getString(R.string.recharge_intro3_2));
            // This group colors six characters orange (4 to 9). The default branch colors five (4
            // to 8).
            ss2.setSpan(grayColorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(orangeColorSpan, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(grayColorSpan, 10, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (initResult.getData().getPlatformId() == 21 || initResult.getData().getPlatformId() == 8 || initResult.getData().getPlatformId() == 13) {
            ss2 = new SpannableString(getString(R.string.recharge_intro2_2));
        } else if (initResult.getData().getPlatformId() == 18) {

        } else {
            // Here the last gray span stops at index 11 rather than at the string length. The
            // resource must have at least 11 chars, and anything past index 10 keeps the view's
            // own color.
            ss2 = new SpannableString(getString(R.string.recharge_intro3));
            ss2.setSpan(grayColorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(orangeColorSpan, 4, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(grayColorSpan, 9, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // ss3 goes to tv_intro2, and ss2 goes to tv_intro3. The numbering does not follow the row
        // order.
        SpannableString ss3 = null;
        if (initResult.getData().getPlatformId() == 21 || initResult.getData().getPlatformId() == 8 || initResult.getData().getPlatformId() == 13) {
            ss3 = new SpannableString(getString(R.string.recharge_intro1_12));
        } else if (initResult.getData().getPlatformId() == 18) {

        } else {
            ss3 = new SpannableString(getString(R.string.recharge_intro2));
            ss3.setSpan(grayColorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss3.setSpan(orangeColorSpan, 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss3.setSpan(grayColorSpan, 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // This guard must list every platform whose rows are set directly above and whose ss2 or
        // ss3 stays null. Today that is only 18.
        if (initResult.getData().getPlatformId() != 18) {
            tv_intro1.setText(ss1);
            tv_intro2.setText(ss3);
            tv_intro3.setText(ss2);
        }

        //初始化图片的显示
        tv_fan_iv1.setVisibility(View.GONE);
        // Reset the optional success views first. Each branch below then turns on only what its
        // platform uses, so nothing stays visible from an earlier call. ivIntro1, ivIntro2 and the
        // bag texts are not reset here, so each branch sets them itself.
        tv_fan_iv2.setVisibility(View.GONE);
        ivIntro3.setVisibility(View.GONE);
        ivIntro4.setVisibility(View.GONE);
        iv_intro_0.setVisibility(View.GONE);
        // The same three-platform group as above gets a plain title and no step images.
        if (initResult.getData().getPlatformId() == 21 || initResult.getData().getPlatformId() == 8 || initResult.getData().getPlatformId() == 13) {
            //设置标题
            SpannableString ss4 = new SpannableString(getString(R.string.success_intro2));
            tv_bag_intro1.setText(ss4);
            ivIntro1.setVisibility(View.GONE);
            ivIntro2.setVisibility(View.GONE);
            tv_bag_intro2.setVisibility(View.GONE);
            tv_bag_intro3.setVisibility(View.GONE);
        } else if (initResult.getData().getPlatformId() == 19) {
            //设置标题
            SpannableString ss4 = new SpannableString(getString(R.string.success_intro3));
            tv_bag_intro1.setText(ss4);
            // Platform 19 shows a title and a single image.
            ivIntro1.setVisibility(View.VISIBLE);
            String url = "http://cdn.rechargehub.example/app/recharge/success_tencent_1.png";
            // Glide.with(this) ties the load to this activity's lifecycle, so the request stops
            // when the activity is destroyed.
            Glide.with(this).load(url).into(ivIntro1);
            //不显示
            ivIntro2.setVisibility(View.GONE);
            tv_bag_intro2.setVisibility(View.GONE);
            tv_bag_intro3.setVisibility(View.GONE);
        } else if (initResult.getData().getPlatformId() == 18) {
            // Platform 18 uses a literal title with no spans and shows no step text or images.
            tv_bag_intro1.setText("充值成功后，直接登录游戏查收");
            ivIntro1.setVisibility(View.GONE);
            ivIntro2.setVisibility(View.GONE);
            tv_bag_intro2.setVisibility(View.GONE);
            tv_bag_intro3.setVisibility(View.GONE);
        } else {
            //设置标题
            SpannableString ss4 = new SpannableString(getString(R.string.success_intro1));
            // Title layout: chars 0 to 11 gray, 12 to 14 orange (three chars), and the rest gray.
            ss4.setSpan(grayColorSpan, 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss4.setSpan(orangeColorSpan, 12, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss4.setSpan(grayColorSpan, 15, ss4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_bag_intro1.setText(ss4);


            // Each platform below gets its own step text, its own span offsets and its own images.
            // Any platform not listed hides the whole success section.
            if (initResult.getData().getPlatformId() == 6) {
                //设置一二条
                SpannableString ss5 = new SpannableString(getString(R.string.youxif_intro2_1));
                ss5.setSpan(grayColorSpan, 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 15, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_youxif_1.png";
                // Platform 6 hides ivIntro1 a few lines down and shows its pictures through
                // ivIntroPic2 and ivIntroPic4 instead.
                Glide.with(this).load(url).into(ivIntro1);

                SpannableString ss6 = new SpannableString(getString(R.string.youxif_intro3));
                ss6.setSpan(grayColorSpan, 0, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // tv_bag_intro3 is made visible explicitly, because earlier content may have left
                // it hidden.
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(ss6);
                ivIntro1.setVisibility(View.GONE);
                ivIntroPic2.setVisibility(View.VISIBLE);
                ivIntroPic4.setVisibility(View.VISIBLE);
                String url1 = "http://cdn.rechargehub.example/app/recharge/success_youxif_5.png";
                Glide.with(this).load(url1).into(ivIntroPic2);

                String url2 = "http://cdn.rechargehub.example/app/recharge/success_youxif_6.png";
                Glide.with(this).load(url2).into(ivIntroPic4);
            } else if (initResult.getData().getPlatformId() == 7) {
                SpannableString ss5 = new SpannableString(getString(R.string.youxij_intro2));
                ss5.setSpan(grayColorSpan, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 14, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 17, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                SpannableString ss6 = new SpannableString(getString(R.string.youxij_intro3));
                ss6.setSpan(grayColorSpan, 0, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String url = "http://cdn.rechargehub.example/app/recharge/success_youxij_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                // Here the second image row is turned on together with its load.
                ivIntro2.setVisibility(View.VISIBLE);
                String url1 = "http://cdn.rechargehub.example/app/recharge/success_youxij_2.png";
                Glide.with(this).load(url1).into(ivIntro2);
            } else if (initResult.getData().getPlatformId() == 3 || initResult.getData().getPlatformId() == 4) {
                SpannableString ss5 = new SpannableString(getString(R.string.kuaiyong_intro2));
                ss5.setSpan(grayColorSpan, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 14, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 16, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_kuaiyong_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                SpannableString ss6 = new SpannableString(getString(R.string.kuaiyong_intro3));
                ss6.setSpan(grayColorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(orangeColorSpan, 6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(grayColorSpan, 8, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(ss6);
                ivIntro2.setVisibility(View.VISIBLE);
                String url1 = "http://cdn.rechargehub.example/app/recharge/success_kuaiyong_2.png";
                Glide.with(this).load(url1).into(ivIntro2);
            } else if (initResult.getData().getPlatformId() == 5) {
                SpannableString ss5 = new SpannableString(getString(R.string.guopan_intro2));
                ss5.setSpan(grayColorSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 8, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 11, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_guopan_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                SpannableString ss6 = new SpannableString(getString(R.string.guopan_intro3));
                ss6.setSpan(grayColorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(orangeColorSpan, 6, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(grayColorSpan, 9, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(ss6);
                ivIntro2.setVisibility(View.VISIBLE);
                String url1 = "http://cdn.rechargehub.example/app/recharge/success_guopan_2.png";
                Glide.with(this).load(url1).into(ivIntro2);
            } else if (initResult.getData().getPlatformId() == 9) {
                SpannableString ss5 = new SpannableString(getString(R.string.dangle_intro2));
                ss5.setSpan(grayColorSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 10, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_dangle_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                SpannableString ss6 = new SpannableString(getString(R.string.dangle_intro3));
                ss6.setSpan(grayColorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(orangeColorSpan, 6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(grayColorSpan, 8, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(ss6);
                ivIntro2.setVisibility(View.VISIBLE);
                String url1 = "http://cdn.rechargehub.example/app/recharge/success_dangle_2.png";
                Glide.with(this).load(url1).into(ivIntro2);
            } else if (initResult.getData().getPlatformId() == 12) {
                SpannableString ss5 = new SpannableString(getString(R.string.baidu_intro2));
                ss5.setSpan(grayColorSpan, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 14, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 16, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_baidu_1.png";
                Glide.with(this).load(url).into(ivIntro1);

                // Platforms 12, 16 and 1 show only one step line and one image, so the third line
                // and the second image are hidden.
                tv_bag_intro3.setVisibility(View.GONE);
                ivIntro2.setVisibility(View.GONE);
            } else if (initResult.getData().getPlatformId() == 14) {
                SpannableString ss5 = new SpannableString(getString(R.string.tt_intro2));
                ss5.setSpan(grayColorSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 8, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 11, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_tt_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                SpannableString ss6 = new SpannableString(getString(R.string.tt_intro3));
                ss6.setSpan(grayColorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(orangeColorSpan, 6, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(grayColorSpan, 9, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(ss6);
                ivIntro2.setVisibility(View.VISIBLE);
                String url1 = "http://cdn.rechargehub.example/app/recharge/success_tt_2.png";
                Glide.with(this).load(url1).into(ivIntro2);
            } else if (initResult.getData().getPlatformId() == 15) {
                SpannableString ss5 = new SpannableString(getString(R.string.leyou_intro2));
                ss5.setSpan(grayColorSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 8, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 13, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_leyou_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                SpannableString ss6 = new SpannableString(getString(R.string.leyou_intro3));
                ss6.setSpan(grayColorSpan, 0, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(ss6);
                ivIntro2.setVisibility(View.VISIBLE);
                String url1 = "http://cdn.rechargehub.example/app/recharge/success_leyou_2.png";
                Glide.with(this).load(url1).into(ivIntro2);
            } else if (initResult.getData().getPlatformId() == 16) {
                SpannableString ss5 = new SpannableString(getString(R.string.ayy_intro2));
                ss5.setSpan(grayColorSpan, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(orangeColorSpan, 14, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss5.setSpan(grayColorSpan, 17, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_ayy_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                tv_bag_intro3.setVisibility(View.GONE);
                ivIntro2.setVisibility(View.GONE);
            } else if (initResult.getData().getPlatformId() == 1) {
                SpannableString ss5 = new SpannableString(getString(R.string.xiaomi_intro2));
                ss5.setSpan(grayColorSpan, 0, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The orange part here runs from index 13 to the end of the string, so extra text
                // added at the end of the resource also turns orange.
                ss5.setSpan(orangeColorSpan, 13, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);
                String url = "http://cdn.rechargehub.example/app/recharge/success_xiaomi_1.png";
                Glide.with(this).load(url).into(ivIntro1);
                tv_bag_intro3.setVisibility(View.GONE);
                ivIntro2.setVisibility(View.GONE);
            } else if (initResult.getData().getPlatformId() == 22) {
                SpannableString ss5 = new SpannableString(getString(R.string.shuowan_intro1));
                ss5.setSpan(grayColorSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Orange runs from index 8 to the end.
                ss5.setSpan(orangeColorSpan, 8, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro2.setText(ss5);

                SpannableString ss6 = new SpannableString(getString(R.string.shuowan_intro2));
                // Orange starts at index 14 and covers the rest of the string through two adjacent
                // spans.
                ss6.setSpan(grayColorSpan, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(orangeColorSpan, 14, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss6.setSpan(orangeColorSpan, 16, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_bag_intro3.setVisibility(View.VISIBLE);
                tv_bag_intro3.setText(ss6);

                // Platform 22 is the only one that shows iv_intro_0, which was hidden in the reset
                // above. It also shows both ivIntro1 and ivIntro2, giving three images.
                iv_intro_0.setVisibility(View.VISIBLE);
                ivIntro1.setVisibility(View.VISIBLE);
                ivIntro2.setVisibility(View.VISIBLE);

                String url1 = "http://cdn.rechargehub.example/app/recharge/success_shuowan_1.png";
                Glide.with(this).load(url1).into(iv_intro_0);

                String url2 = "http://cdn.rechargehub.example/app/recharge/success_shuowan_2.png";
                Glide.with(this).load(url2).into(ivIntro1);

                String url3 = "http://cdn.rechargehub.example/app/recharge/success_shuowan_3.png";
                Glide.with(this).load(url3).into(ivIntro2);
            } else {
                // For an unknown platform the whole success section is hidden. The title set just
                // above then stays inside a hidden layout.
                ll_recharge_over.setVisibility(View.GONE);
            }
        }
    }

}
