/*
 * Builds an arbitration request for one order. initViews reads the order and goods details from
 * the launching intent, fills the header views and asks the presenter for reasons, which arrive in
 * showArbitrationOptions. Picking a reason enables the commit button. Picked images are uploaded
 * as soon as the picker returns, and they join the shown list only after showArbitrationUpload
 * accepts the server reply. selectedPaths and uploadedImages are kept index-aligned, so a delete
 * removes a path and its uploaded entry together. Commit sends the order id, the reason and the
 * uploaded entries; a successful reply opens the arbitration detail screen and closes this one.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.ApplyArbitrationModel;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.common_component.utils.permission.Permission;
import com.dalsalor.common_component.utils.permission.PermissionCall;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.ApplyArbitrationResult;
import com.dalsalor.compat_component.mvp.model.entity.StringListResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.compat_component.mvp.presenter.ApplyArbitrationPresenter;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.ui.adapter.UploadImgAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.adapter.ReasonListAdapter;
import app.contract.ArbitrationApi;
import app.contract.ApplyArbitrationView;
import com.jess.arms.utils.ArmsUtils;
import com.dalsalor.common_component.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 申请仲裁
 */
public class ApplyArbitrationActivity extends BuffBaseActivity<ApplyArbitrationPresenter> implements ApplyArbitrationView, UploadImgAdapter.OnItemActionListener {
    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.tv_commit)
    TextView tvCommit;
    @BindView(R2.id.iv_img)
    RoundImageView ivImg;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_server)
    TextView tvServer;
    @BindView(R2.id.tv_os)
    TextView tvOs;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.rv_reason)
    RecyclerView rvReason;
    @BindView(R2.id.rv_img)
    RecyclerView rvImg;
    @BindView(R2.id.rl_img)
    RelativeLayout rl_img;

    public UploadImgAdapter imageAdapter;
    public ReasonListAdapter reasonAdapter;

    /**
     * Read from the "orderId" extra and passed unchanged to the submission.
     */
    public String orderId;
    /**
     * Null until a reason row is tapped; the commit button stays disabled until then.
     */
    public String reason;
    public static final int DEFAULT_CODE = 0;

    public int status;
    public String gameIcon;
    public String goodsName;
    public String gameName;
    public ArrayList serverList;
    public int goodsDevice;

    /**
     * Local paths of images whose upload was accepted, in the same order as uploadedImages. The
     * image adapter displays this list.
     */
    public ArrayList<String> selectedPaths;
    /**
     * Entries returned by the server for accepted uploads; index i matches selectedPaths index i.
     * This list is what the submission sends.
     */
    public ArrayList uploadedImages;
    /**
     * Holds the batch from the latest picker result until showArbitrationUpload either moves it
     * into selectedPaths or rejects it.
     */
    public ArrayList pendingPaths;//待上传的文件

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_apply_arbitration;
    }

    @Override
    public final void initViews() {
        ScreenTools.setCustomDensity(this, getApplication());
        //沉浸式状态栏
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        // Commit starts disabled and is enabled only by tapping a reason row.
        tvCommit.setEnabled(false);
        tvCommit.setTextColor(Color.WHITE);

        selectedPaths = new ArrayList<>();
        uploadedImages = new ArrayList();
        pendingPaths = new ArrayList();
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
        // Missing int extras fall back to DEFAULT_CODE, 0, which matches neither status branch
        // below and gives the general device label.
        status = intent.getIntExtra("status", DEFAULT_CODE);
        gameIcon = intent.getStringExtra("gameicon");
        goodsName = intent.getStringExtra("goodsName");
        gameName = intent.getStringExtra("gamename");
        serverList = intent.getStringArrayListExtra("serverList");
        goodsDevice = intent.getIntExtra("goodsDevice", DEFAULT_CODE);
        orderId = intent.getStringExtra("orderId");
        // Status 2 hides the image upload section and status 3 shows it; any other status keeps
        // the layout's own visibility. Each change is also reported to VdsAgent.
        if (status == 2) {
            rl_img.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_img, View.GONE);
        } else if (status == 3) {
            rl_img.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_img, View.VISIBLE);
        }
        Glide.with(this).load(gameIcon).into(ivImg);
        tvName.setText(gameName);
        tvTitle.setText(goodsName);
        // Device codes 1, 2 and 3 get the Android, Apple and H5 labels; any other code gets the
        // general label.
        if (goodsDevice == 1) {
            tvOs.setText("安卓");
        } else if (goodsDevice == 2) {
            tvOs.setText("苹果");
        } else if (goodsDevice == 3) {
            tvOs.setText("H5");
        } else {
            tvOs.setText("通用");
        }
        // Joins server names with "、" and then drops the trailing separator: ["S1","S2"] gives
        // "S1、S2、", then "S1、S2". An empty list leaves an empty string, so the text is cleared.
        String servers = "";
        for (int i = 0; i < serverList.size(); i++) {
            servers = servers + serverList.get(i) + "、";
        }
        if (StringUtil.isEmpty(servers)) {
            tvServer.setText("");
        } else {
            tvServer.setText(servers.substring(0, servers.length() - 1));
        }
        //获取仲裁原因
        // Reasons are requested with this screen's status plus the common parameters.
        mPresenter.loadReasons(status);
        imageAdapter = new UploadImgAdapter(this, this);
        // Four image cells per row, the same count as the picker's four-image limit.
        rvImg.setLayoutManager(new GridLayoutManager(this, 4));
        rvImg.setAdapter(imageAdapter);

        reasonAdapter = new ReasonListAdapter(R.layout.item_arbitration_reason, new ArrayList<>());
        reasonAdapter.bindToRecyclerView(rvReason);
        rvReason.setLayoutManager(new LinearLayoutManager(this));
        rvReason.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped row's text as the reason; tapping another row later replaces
                // it.
                reason = reasonAdapter.getData().get(position);
                tvCommit.setEnabled(true);
                tvCommit.setTextColor(Color.WHITE);
            }
        });
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        mPresenter = new ApplyArbitrationPresenter(new ApplyArbitrationModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final void onItemClick(int position) {
        // With images already kept, only the cell at index selectedPaths.size() opens the picker,
        // so tapping an existing image does nothing here. With none kept, any cell opens it.
        if (selectedPaths.size() > 0) {
            if (position == selectedPaths.size()) {
                Permission.requestStoragePermission(this, new PermissionCall() {
                    @Override
                    public void permissionCall(boolean isAllow) {
                        if (isAllow) {
                            // The picker limit is 4 minus the images kept, so with 1 kept at most
                            // 3 more can be picked. Compression is switched on because
                            // onActivityResult reads compressed paths.
                            PictureSelector.create(ApplyArbitrationActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .setOutputCameraPath("/picture/")
                                    .theme(R.style.SelectPhoto)
                                    .compress(true)
                                    .isCamera(true)
                                    .minSelectNum(1)
                                    .maxSelectNum(4 - selectedPaths.size())
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }
                });

            }
        } else {
            Permission.requestStoragePermission(this, new PermissionCall() {
                @Override
                public void permissionCall(boolean isAllow) {
                    if (isAllow) {
                        PictureSelector.create(ApplyArbitrationActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .setOutputCameraPath("/picture/")
                                .theme(R.style.SelectPhoto)
                                .compress(true)
                                .isCamera(true)
                                .minSelectNum(1)
                                .maxSelectNum(4 - selectedPaths.size())
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }
            });
        }
    }

    @Override
    public final void showArbitrationOptions(StringListResult result) {
        // Replaces all reason rows with the returned list.
        reasonAdapter.setNewData(result.getData());
    }

    @Override
    public final void showArbitrationMessage(String message) {
        ToastUtils.showToast(Toast.LENGTH_SHORT, message, this);
    }

    @Override
    public final void resetArbitrationForm() {
        // Handles an expired session: broadcasts "login_out" on EventBus, clears the stored login,
        // tells the user to log in again and opens MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(Toast.LENGTH_SHORT,"您的登录信息已失效，请重新登录!", this);
        ArmsUtils.startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void showArbitrationUpload(UploadResult result) {
        // A reply is accepted only when it has one entry per pending path. With 3 picked and 3
        // returned, both lists grow together and stay aligned; with 2 returned, or with an empty
        // batch, nothing is added and the failure toast shows.
        if (result != null && result.getDataList().size() > 0 && result.getDataList().size() == pendingPaths.size()) {
            selectedPaths.addAll(pendingPaths);
            uploadedImages.addAll(result.getDataList());
            imageAdapter.imagePaths = selectedPaths;
            imageAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(Toast.LENGTH_SHORT, "上传失败", this);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // A fresh list each time, so only this pick's paths are uploaded.
            pendingPaths = new ArrayList();
            if (selectList!=null&&selectList.size() > 0) {
                for (LocalMedia media : selectList) {
                    // Compressed paths are used because the picker was opened with compression on.
                    pendingPaths.add(media.getCompressPath());
                }
            }
            //上传图片
            // An empty pick still sends an upload.
            mPresenter.uploadImages(pendingPaths);
        }
    }

    @OnClick(R2.id.tv_commit)
    public void onViewClicked() {
        //提交仲裁申请，图片id以逗号分隔
        mPresenter.submitArbitration(orderId, reason, uploadedImages);
    }

    @Override
    public final void showApplyArbitration(ApplyArbitrationResult result) {
        ToastUtils.showToast(Toast.LENGTH_SHORT,"申请成功!", this);
        // The new arbitration number goes to the detail screen under the "arbitrateno" extra, and
        // finish removes this form from the back stack.
        Intent intent = new Intent(this,ArbitrationDetailActivityActivity.class);
        intent.putExtra("arbitrateno",result.getArbitrateno());
        ArmsUtils.startActivity(intent);
        finish();

    }

    @Override
    public final void onDeleteClick(int position) {
        // Removes the path and its uploaded entry at the same index, so the two lists stay aligned
        // and the removed image is left out of the submission.
        selectedPaths.remove(position);
        uploadedImages.remove(position);
        imageAdapter.imagePaths = selectedPaths;
        imageAdapter.notifyDataSetChanged();
    }
}
