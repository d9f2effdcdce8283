/*
 * Collects an arbitration request for one order. It shows the goods passed in by the launching
 * intent, asks the presenter for the reasons that fit the order status, and lets the user pick one
 * reason and attach up to nine images before submitting. Images flow from the picker to
 * onActivityResult, then to the presenter upload, then to showUploadResult, which appends the
 * local paths and the server ids to two lists kept in step by index. Submitting sends the order
 * id, the chosen reason and those ids. On success the new arbitration number goes to the detail
 * screen and this screen closes.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ArbitrationComponentBuilder;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.ApplyArbitrationContract;
import com.dalsalor.buff.mvp.model.entity.ApplyArbitrationResult;
import com.dalsalor.buff.mvp.model.entity.StringListResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.dalsalor.buff.mvp.presenter.ApplyArbitrationPresenter;
import com.dalsalor.buff.mvp.ui.adapter.ArbitrationReasonAdapter;
import com.dalsalor.buff.mvp.ui.adapter.UploadImgAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @desc: 申请仲裁页面
 */
public class ApplyArbitrationActivity extends BuffBaseActivity<ApplyArbitrationPresenter> implements ApplyArbitrationContract.ApplyArbitrationView, UploadImgAdapter.ImageActionListener {



    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_img)
    RoundImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_os)
    TextView tvOs;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.rl_img)
    RelativeLayout rl_img;
    ArbitrationReasonAdapter reasonAdapter;
    /**
     * Goods and order values copied from the launching intent in initData; orderId is later sent
     * with the submission.
     */
    private String gameIcon, gameName, goodsName, orderId;
    private int goodsDevice,status;
    private List<String> serverList;
    /**
     * Upload ids returned by the server, where index i belongs to the image at index i of
     * imagePaths. Both lists are appended together in showUploadResult and removed together in
     * onImageDelete.
     */
    List<Integer> imageIds;
    /**
     * Null until a reason row is tapped. The commit button stays disabled until then, so a
     * submission needs a chosen reason.
     */
    String selectedReason;
    ArrayList<String> imagePaths;
    UploadImgAdapter imgAdapter;
    /**
     * Paths from the most recent picker result only; replaced on each result and compared with the
     * size of the upload response.
     */
    List<String> localPaths;

    /**
     * Builds the arbitration component from the app-wide component with this activity as its view,
     * then injects this activity's dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull a_2 appComponent) {
        ArbitrationComponentBuilder.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_arbitration;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, 0xffffffff);
        // Commit starts disabled with white text; a reason tap enables it and turns the text
        // black.
        tvCommit.setEnabled(false);
        tvCommit.setTextColor(0xffffffff);
        // The three lists are created here, and the later picker, upload and delete callbacks all
        // read or append to them.
        imagePaths=new ArrayList<>();
        imageIds=new ArrayList<>();
        localPaths=new ArrayList<>();
        titleLayout.setTitleText("申请仲裁");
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
        Intent intent = getIntent();
        // status defaults to 0 when the extra is absent. Only 2 and 3 change the image area below;
        // any other value keeps the layout's own visibility.
        status=intent.getIntExtra("status",0);
        gameIcon = intent.getStringExtra("gameicon");
        goodsName = intent.getStringExtra("goodsName");
        gameName = intent.getStringExtra("gamename");
        serverList = intent.getStringArrayListExtra("serverList");
        goodsDevice = intent.getIntExtra("goodsDevice", 0);
        orderId = intent.getStringExtra("orderId");
        if (status==2){
            rl_img.setVisibility(View.GONE);
        }else if (status==3){
            rl_img.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load(gameIcon).into(ivImg);
        tvName.setText(gameName);
        tvTitle.setText(goodsName);
        // Device codes 1, 2 and 3 pick fixed labels. 0, the default when the extra is missing, or
        // any other value falls back to the general label.
        if (goodsDevice == 1) {
            tvOs.setText("安卓");
        } else if (goodsDevice == 2) {
            tvOs.setText("苹果");
        } else if (goodsDevice == 3) {
            tvOs.setText("H5");
        } else {
            tvOs.setText("通用");
        }
        // Joins server names with the 、 separator, then drops the trailing one. For example,
        // ["S1","S2"] builds "S1、S2、" and shows "S1、S2"; an empty list leaves "" and a blank
        // label.
        String serverName = "";
        for (int i = 0; i < serverList.size(); i++) {
            serverName += serverList.get(i) + "、";
        }
        if (StringUtil.isEmpty(serverName)) {
            tvServer.setText("");
        } else {
            tvServer.setText(serverName.substring(0, serverName.length() - 1));
        }
        // Reasons are requested per order status; they arrive in showReasonList, which replaces
        // reasonAdapter's data.
        mPresenter.loadReasons(status);
         // Upload grid built with the same 9 used as the picker limit below, laid out in four
         // columns. This activity receives its tap and delete callbacks.
         imgAdapter = new UploadImgAdapter(this, 9, this);
        rvImg.setLayoutManager(new GridLayoutManager(this, 4));
        rvImg.setAdapter(imgAdapter);
        reasonAdapter = new ArbitrationReasonAdapter(R.layout.item_arbitration_reason, new ArrayList());
        reasonAdapter.bindToRecyclerView(rvReason);
        rvReason.setLayoutManager(new LinearLayoutManager(this));
        rvReason.setAdapter(reasonAdapter);
        // Tapping a reason marks that row selected, stores its text as the reason to submit and
        // enables commit; a later tap simply replaces the choice.
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                reasonAdapter.setSelectedPosition( position);
                selectedReason= (String) reasonAdapter.getItem(position);
                tvCommit.setEnabled(true);
                tvCommit.setTextColor(0xff000000);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    /**
     * Sends the order id, the chosen reason and the ids of uploaded images, which is an empty list
     * if none were added.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
            mPresenter.submitArbitration(orderId, selectedReason, imageIds);
    }

    @Override
    public void showReasonList(StringListResult reasonList) {
        reasonAdapter.setNewData(reasonList.getData());
    }

    /**
     * Passes the new arbitration number under the "arbitrateno" key that
     * ArbitrationDetailActivityActivity reads, then finishes this screen so back does not return
     * to the form.
     */
    @Override
    public void showApplySuccess(ApplyArbitrationResult applyArbitrationResult) {
        ToastUtils.show(this,"申请成功!");
        Intent intent = new Intent(ApplyArbitrationActivity.this, ArbitrationDetailActivityActivity.class);
        intent.putExtra("arbitrateno", applyArbitrationResult.getArbitrateno());
        launchActivity(intent);
        finish();
    }

    /**
     * Accepts an upload only when the server returned one id per selected local path. For example,
     * 3 picked and 3 ids appends all three, while 3 picked and 2 ids shows the failure toast and
     * adds nothing, so imagePaths and imageIds stay aligned by index.
     */
    @Override
    public void showUploadResult(UploadResult uploadResult) {
        if (uploadResult==null||uploadResult.getDataList().size()<=0||uploadResult.getDataList().size()!=localPaths.size()){
            ToastUtils.show(this,"上传失败");
        }else {
            imagePaths.addAll(localPaths);
            imageIds.addAll(uploadResult.getDataList());
            imgAdapter.setImagePaths(imagePaths);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(ApplyArbitrationActivity.this,msg);
    }

    /**
     * On an expired session: broadcasts a logout event, clears stored login data, tells the user
     * and opens the main screen.
     */
    @Override
    public void onLoginInvalid() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(ApplyArbitrationActivity.this, MainActivity.class));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code used by both picker launches in onImageClick.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // A fresh list each time, so showUploadResult compares against this batch only.
            // Compressed paths are read because the picker is started with compression on.
            localPaths=new ArrayList<>();
            if (selectList!=null&&selectList.size()>0){
                for (LocalMedia localMedia:selectList){
                    localPaths.add(localMedia.getCompressPath());
                }

            }

            // The upload is requested even when the picker returned nothing, in which case it
            // carries an empty list.
            mPresenter.uploadImages(localPaths);
        }
    }

    /**
     * When images exist, only a tap at index imagePaths.size() opens the picker, limited to the
     * remaining slots. With 3 images, index 3 allows 6 more and taps on 0 to 2 do nothing here.
     * With no images, any tap opens it for up to 9.
     */
    @Override
    public void onImageClick(int position) {
        if (imagePaths.size() > 0) {
            if (position == imagePaths.size()) {
                PictureSelector.create(ApplyArbitrationActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9 - imagePaths.size())
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .previewEggs(true)
                        .withAspectRatio(1, 1)
                        .forResult(188);
            }
        } else {
            PictureSelector.create(ApplyArbitrationActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .previewEggs(true)
                    .withAspectRatio(1, 1)
                    .forResult(188);
        }

    }

    /**
     * Removes by index from both lists so paths and ids stay paired. imageIds.remove(position)
     * uses the int overload, so it removes by position, not by value.
     */
    @Override
    public void onImageDelete(int position) {
        imagePaths.remove(position);
        imageIds.remove(position);
        imgAdapter.setImagePaths(imagePaths);
    }
}
