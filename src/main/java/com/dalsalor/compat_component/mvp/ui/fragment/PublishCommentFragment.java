/*
 * Shows a paged list of comments with pull-to-refresh and scroll paging, plus a bottom popup for
 * writing a reply with one optional image. initData loads page 1. showPublishResult replaces
 * commentResult and sets the adapter footer state, and showPublishStatus appends rows to it. For
 * the image, onActivityResult keeps the first picked item's compressed path in selectedPaths and
 * uploads it. showPublishUpload then stores the returned list in uploadedList and previews the
 * image in views that formatPop looked up, so formatPop must run before an upload result arrives.
 * onPublishEnd reloads page 1, and an expired session logs out.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import app.listener.CommentPopupDismissListener;
import app.listener.CommentSubmitListener;
import app.listener.PublishCommentClearClick;
import app.listener.PublishCommentPermissionClick;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.entity.PublishCommentResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.compat_component.mvp.model.PublishCommentModel;
import com.dalsalor.compat_component.mvp.presenter.PublishCommentPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.PublishCommentAdapter;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;


import com.dalsalor.common_component.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;


import org.simple.eventbus.EventBus;

import app.contract.PublishCommentView;

import app.listener.PublishCommentRefreshListener;
import app.listener.PublishCommentScrollListener;

public class PublishCommentFragment extends BaseFragment<PublishCommentPresenter> implements PublishCommentView, PublishCommentAdapter.PublishCommentHost {
    /**
     * Created on the first formatPop call and reused for every later reply.
     */
    public PopupWindow popupWindow;
    public final static int UNUSED_FLAG = 0;
    /**
     * Latest list shown; showPublishStatus appends into its row list.
     */
    public PublishCommentResult commentResult;
    public PublishCommentAdapter adapter;
    public LinearLayoutManager layoutManager;
    public int pageNo = 1;
    public final int pageSize = 5;
    public int unusedCount;
    public int totalPages;
    /**
     * Null until the first picker result; showPublishUpload compares its size with the uploaded
     * count and previews its first path.
     */
    public ArrayList selectedPaths;
    /**
     * Created in initData and refilled only when showPublishUpload accepts a result.
     */
    public ArrayList uploadedList;
    /**
     * Looked up from popupView on each formatPop call and used by showPublishUpload to show the
     * picked image.
     */
    public ImageView imageDelete, imagePreview;
    /**
     * Inflated once in formatPop; later calls reuse it and only rebind listeners.
     */
    public View popupView;

    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R2.id.ll_empty)
    LinearLayout ll_empty;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_publish_comment, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //根据宽度适配所有
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        //回复上传成功后的图片
        uploadedList = new ArrayList();
        //实例化LinearLayoutManager
        layoutManager = new LinearLayoutManager(getActivity());
        //实例化Adapter
        adapter = new PublishCommentAdapter(getActivity(), this);
        //设置刷新进度圈背景色
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        //设置刷新进度圈颜色
        refreshLayout.setColorSchemeResources(R.color.appColor);
        //设置手势下拉多高的距离
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(new PublishCommentRefreshListener(this));
        //RecyclerView设置布局

        rv_list.setLayoutManager(layoutManager);
        //RecyclerView设置适配器
        rv_list.setAdapter(adapter);
        //监听recyclerView滑动事件
        rv_list.addOnScrollListener(new PublishCommentScrollListener(this));
        // First load uses pageNo 1 and pageSize 5.
        mPresenter.loadList(pageNo, pageSize);
    }

    @Override
    public void showPublishResult(PublishCommentResult commentResult) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Stored even when null; a null result or page leaves the views unchanged.
        this.commentResult = commentResult;
        if (commentResult != null && commentResult.getDataPage() != null) {
            totalPages = commentResult.getDataPage().getTotalPages();
            if (commentResult.getDataPage().getResult().size() == 0) {
                // With no rows the whole refresh layout is hidden, not only the list.
                refreshLayout.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }
            //结果集小于每页条数或已是最后一页时视为加载完成
            if (commentResult.getDataPage().getResult().size() < pageSize || pageNo >= totalPages) {
                // Example: 5 rows with pageNo 3 of 3 pages gives 2; 5 rows with pageNo 1 of 3
                // gives 0; 4 rows always gives 2.
                adapter.footState = 2;
                adapter.notifyDataSetChanged();
            } else {
                adapter.footState = 0;
                adapter.notifyDataSetChanged();
            }
            adapter.result = commentResult;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPublishStatus(PublishCommentResult commentResult) {
        // Appending needs an earlier showPublishResult with a non-null result, because new rows go
        // into that stored list.
        if (this.commentResult != null && commentResult.getDataPage() != null) {
            List<PublishCommentResult.DataPageBean.ResultBean> list = commentResult.getDataPage().getResult();
            this.commentResult.getDataPage().getResult().addAll(list);
            if (this.commentResult.getDataPage().getResult().size() == 0) {
                refreshLayout.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }
            adapter.result = this.commentResult;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPublishError(String msg) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.show(Toast.LENGTH_SHORT, msg, getActivity());
    }

    @Override
    public void resetPublish() {
        // Broadcasts login_out, clears login data, toasts through the application context, then
        // opens MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", getActivity().getApplicationContext());
        Intent intent = new Intent(getActivity(), MainActivity.class);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        mPresenter = new PublishCommentPresenter(new PublishCommentModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void showPublishUpload(UploadResult uploadResult) {
        // Accepted only when at least one item comes back and the count equals the paths selected;
        // e.g. 1 picked and 1 returned is stored, 0 returned shows the failure toast.
        if (uploadResult != null && uploadResult.getDataList().size() > 0 && uploadResult.getDataList().size() == selectedPaths.size()) {
            uploadedList.clear();
            uploadedList.addAll(uploadResult.getDataList());
            // The preview loads the local selected path, not the uploaded item.
            Glide.with(getActivity()).load((String) selectedPaths.get(0)).into(imagePreview);
            imageDelete.setVisibility(View.VISIBLE);
            imagePreview.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, "上传失败", getActivity());
        }
    }

    @Override
    public void onPublishEnd() {
        ToastUtils.show(Toast.LENGTH_SHORT, "回复成功", this.getActivity());
        pageNo = 1;
        mPresenter.loadList(pageNo, pageSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 188 is handled; other results are ignored.
            if (requestCode == 188) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // A new list each time, holding at most the first picked item's compressed path;
                // if nothing was picked the empty list is still passed to uploadImages.
                selectedPaths = new ArrayList();
                if (list != null && list.size() > 0) {
                    selectedPaths.add(list.get(0).getCompressPath());
                }
                //上传选中的图片
                mPresenter.uploadImages(selectedPaths);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages here go to a snackbar, while errors from showPublishError go to a toast.
        ArmsUtils.snackbarText(message);
    }

    /**
     * 评价回复弹窗: replies to comment id (its author commentNickname) under topic commentId. The
     * popup is inflated once and reused.
     */
    @Override
    public void formatPop(int id, String commentNickname, int commentId) {
        boolean isNewView = popupView == null;
        if (isNewView) {
            popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_comment, null);
        }
        // Views are looked up on every call so imagePreview and imageDelete point at this popup's
        // views.
        TextView tv_title = popupView.findViewById(R.id.tv_title);
        TextView tv_method = popupView.findViewById(R.id.tv);
        TextView tv_num = popupView.findViewById(R.id.tv_num);
        ImageView imageView = popupView.findViewById(R.id.iv_img);
        imagePreview = popupView.findViewById(R.id.iv_img_preview);
        imageDelete = popupView.findViewById(R.id.iv_img_delete);
        TextView tv_commit = popupView.findViewById(R.id.tv_commit);
        EditText et_comment = popupView.findViewById(R.id.et_comment);
        // With id 0 or an empty nickname the title is left as the layout or an earlier call set
        // it.
        if (id != 0 && !StringUtil.isEmpty(commentNickname)) {
            tv_method.setText("回复");
            tv_title.setText(commentNickname);
        }
        // Listeners are replaced on each call so submit carries the current id and commentId.
        imageView.setOnClickListener(new PublishCommentPermissionClick(this));
        imageDelete.setOnClickListener(new PublishCommentClearClick(this));
        tv_commit.setOnClickListener(new CommentSubmitListener(this, et_comment, id, commentId));
        // The watcher is added only when the view is new, so counters do not stack; 12 characters
        // show as 12/200.
        if (isNewView) et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_num.setText(s.toString().length() + "/200");
            }
        });
        // Dims the activity window to half alpha while the popup is open.
        AppUtils.setWindowAlpha(getActivity(), 0.5f);
        if (popupWindow == null) {
            // Full screen width, and the fourth argument makes it focusable so the EditText can
            // take input.
            popupWindow = new PopupWindow(popupView, ScreenTools.getWindowsWidth(getActivity()), WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.Animation);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        // Shown at the bottom of the window; VdsAgent is then handed the same show call.
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(popupWindow, popupView, Gravity.BOTTOM, 0, 0);
        KeyboardUtils.showSoftInput(getActivity());
        // The dismiss listener is set on every call, replacing the previous one.
        popupWindow.setOnDismissListener(new CommentPopupDismissListener(this));
    }
}
