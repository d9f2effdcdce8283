/*
 * Shows a paged list of comments with pull-to-refresh and load-on-scroll-end, plus a bottom popup
 * for writing a reply with an optional single picture. initData wires the list and asks the
 * presenter for page 1. Results come back through showCommentResult, which replaces the stored
 * result, or through appendComments, which adds to it; failures come back through showError. The
 * loadingMore flag, pageNum and totalPages decide when another page may be requested. A reply
 * starts in the adapter, which calls onReply; a picture goes through the gallery, onActivityResult
 * and an upload whose id waits in imageIds until the comment is committed.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.PublishCommentComponent;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.mvp.contract.PublishCommentContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.PublishCommentResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.dalsalor.buff.mvp.presenter.PublishCommentPresenter;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.adapter.PublishCommentAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The adapter is built with this fragment as its OnReplyListener in initData, which is how its
 * rows open the reply popup.
 */
public class PublishCommentFragment extends BaseFragment<PublishCommentPresenter> implements PublishCommentContract.PublishCommentView, PublishCommentAdapter.OnReplyListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Kept in a field so onScrolled can ask it for the last visible position.
     */
    private LinearLayoutManager layoutManager;
    PublishCommentAdapter adapter;
    /**
     * Last result given to showCommentResult. appendComments adds further pages into its list, and
     * while it is null appendComments ignores pages.
     */
    PublishCommentResult result;
    /**
     * Page count from the last showCommentResult; it bounds both the scroll loader and
     * updateLoadMoreState.
     */
    int totalPages;
    /**
     * Updated on every scroll so the idle-state check can tell whether the last adapter item is on
     * screen.
     */
    private int lastVisiblePosition;
    /**
     * Set when a further page is requested and cleared by appendComments or showError, so repeated
     * idle events cannot request while a page is in flight.
     */
    private boolean loadingMore;
    /**
     * Created on the first showCommentPopup and reused afterwards, as popupView is.
     */
    PopupWindow popupWindow;
    View popupView;
    /**
     * Both are looked up from popupView in showCommentPopup. showUploadResult draws into them,
     * which works because the gallery is only opened from inside the popup.
     */
    ImageView previewImage;
    ImageView deleteImage;
    /**
     * Path of the last picked picture; it is rebuilt on each pick and holds at most one entry.
     */
    List<String> imagePaths;
    /**
     * Ids returned by the upload. It holds at most one, because showUploadResult requires as many
     * ids as paths. It is cleared on delete and after a commit.
     */
    List<Integer> imageIds;
    /**
     * pageNum is the page last requested, starting at 1; each request asks for pageSize items.
     */
    int pageNum = 1;
    int pageSize = 5;

    public static PublishCommentFragment newInstance() {
        PublishCommentFragment fragment = new PublishCommentFragment();
        return fragment;
    }

    /**
     * Builds the component with this fragment as its view and injects it, supplying the mPresenter
     * used by every load, upload and publish call.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PublishCommentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_publish_comment, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());

        // Created here rather than in the popup because the commit and delete handlers and
        // showUploadResult all read it.
        imageIds = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new PublishCommentAdapter(getActivity(), this);
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Places the refresh spinner 24dp from the top, converted to pixels for the current
        // display.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from the first page.
                pageNum = 1;
                mPresenter.loadComments(pageNum, pageSize);

            }
        });
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(adapter);
        //recyclerView滚动监听
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads only when scrolling has stopped, no page is in flight and the last adapter
                // item is visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // With totalPages 3 and pageNum 1, this requests page 2. Once pageNum reaches
                    // 3, the else branch sets state 2 instead.
                    if (pageNum < totalPages) {
                        adapter.setLoadState(1);
                        pageNum++;
                        loadingMore = true;
                        mPresenter.loadComments(pageNum, pageSize);
                    } else {
                        adapter.setLoadState(2);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        // First request for page 1, made after the list and listeners are in place.
        mPresenter.loadComments(pageNum, pageSize);


    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void showCommentResult(PublishCommentResult result) {
        //设置结束刷新状态
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Stored before the null check, so a null result also drops the old list and later pages
        // given to appendComments are ignored.
        this.result = result;
        if (result == null || result.getDataPage() == null) {
            return;
        }
        totalPages = result.getDataPage().getTotalPages();
        // An empty first page hides the list and shows ll_empty instead.
        if (result.getDataPage().getResult().size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
        updateLoadMoreState(result.getDataPage().getResult().size());
        adapter.setCommentResult(result);
    }

    /**
     * With pageSize 5 and totalPages 3: page 1 with 5 items sets 0, page 1 with 3 items sets 2,
     * and page 3 with 5 items sets 2.
     */
    private void updateLoadMoreState(int size) {
        // A short page or the last page sets state 2, the same state the scroll listener sets on
        // the last page; otherwise 0.
        if (size < pageSize || pageNum >= totalPages) {
            adapter.setLoadState(2);
        } else {
            adapter.setLoadState(0);
        }
    }

    @Override
    public void appendComments(PublishCommentResult moreResult) {
        // Cleared before any early return, so even an empty answer lets the next idle scroll
        // request again.
        loadingMore = false;
        if (result == null || moreResult.getDataPage() == null) {
            return;
        }
        List<PublishCommentResult.DataPageBean.ResultBean> moreList = moreResult.getDataPage().getResult();
        // New items go into the list inside the stored first result, and the whole result is then
        // handed to the adapter again.
        result.getDataPage().getResult().addAll(moreList);
        if (result.getDataPage().getResult().size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
        adapter.setCommentResult(result);
    }

    @Override
    public void onReplySuccess(BaseResult result) {
        ToastUtils.show(getActivity(), "回复成功");
        // After a successful reply the list is reloaded from page 1.
        pageNum = 1;
        mPresenter.loadComments(pageNum, pageSize);
    }

    @Override
    public void onLoginInvalid() {
        // Posts a "login_out" event tagged "login_out", clears the stored login, shows a toast and
        // opens MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(getActivity().getApplicationContext(), "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void showError(String error) {
        // Clears the in-flight flag so the next idle scroll at the end can request again.
        loadingMore = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.show(getActivity(), error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful pick with request code 188, the code the popup passes to
        // forResult.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 188:
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        imagePaths = new ArrayList<>();
                        if (selectList != null && selectList.size() > 0) {
                            // Only the first selected item's compressed path is kept.
                            imagePaths.add(selectList.get(0).getCompressPath());
                        }
                        // An empty pick uploads an empty list. If showUploadResult is called for
                        // it, it takes the failure branch, since it needs at least one id and as
                        // many ids as paths.
                        mPresenter.uploadImages(imagePaths);


                        break;

                }
        }
    }

    @Override
    public void showUploadResult(UploadResult result) {
        // The id count must equal the path count, here one. The preview is loaded from the local
        // path.
        if (result != null && result.getDataList().size() > 0 && result.getDataList().size() == imagePaths.size()) {
            imageIds.clear();
            imageIds.addAll(result.getDataList());
            Glide.with(getActivity()).load(imagePaths.get(0)).into(previewImage);
            deleteImage.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show(getActivity(), "上传失败");
        }
    }

    /**
     * 评价回复弹窗
     */
    public void showCommentPopup(int replyType, String replyName, int id) {
        // The popup layout is inflated once and kept, so later calls reuse the same views and any
        // text left in them.
        boolean isNewView = popupView == null;
        if (isNewView) {
            popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_comment, null);
        }
        // Views are looked up on every call. The click listeners are replaced each time, so they
        // capture this call's replyType and id.
        TextView tv_title = (TextView) popupView.findViewById(R.id.tv_title);
        TextView tv_method = (TextView) popupView.findViewById(R.id.tv);
        TextView tv_num = (TextView) popupView.findViewById(R.id.tv_num);
        ImageView imageView = (ImageView) popupView.findViewById(R.id.iv_img);
        previewImage = (ImageView) popupView.findViewById(R.id.iv_img_preview);
        deleteImage = (ImageView) popupView.findViewById(R.id.iv_img_delete);
        TextView tv_commit = (TextView) popupView.findViewById(R.id.tv_commit);
        EditText et_comment = (EditText) popupView.findViewById(R.id.et_comment);

        // The label and title change only for a reply with a non-empty name.
        if (replyType != 0 && !StringUtil.isEmpty(replyName)) {
            tv_method.setText("回复");
            tv_title.setText(replyName);
        }


        // Toggles the soft keyboard and opens the gallery for images, with the camera option,
        // compression on and cropping off. The pick returns to onActivityResult under code 188.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                KeyboardUtils.toggleSoftInput(getActivity());
                // 进入相册
                PictureSelector.create(PublishCommentFragment.this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .selectionMode(1)// 单选 or 多选
                        .isCamera(true)// 是否显示拍照按钮
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩 true or false
                        .forResult(188);//结果回调onActivityResult code
            }
        });
        // Drops the uploaded id and hides the preview, so a later commit sends 0 as the image id.
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                imageIds.clear();
                deleteImage.setVisibility(View.GONE);
                previewImage.setVisibility(View.GONE);
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // A commit needs text or an uploaded image; with neither, only a toast is shown.
                if (StringUtil.isEmpty(et_comment.getText().toString()) && imageIds.size() == 0) {
                    ToastUtils.show(getActivity(), "评论内容不能为空！");
                } else {
                    if (AppParamsUtils.isLogin()) {
                        // Sends replyType, the id as a string, the text and the first image id (or
                        // 0 when there is none). It then clears the form and dismisses the popup,
                        // which runs the dismiss listener.
                        mPresenter.publishComment(replyType, "" + id, et_comment.getText().toString(), imageIds.size() > 0 ? imageIds.get(0) : 0);
                        et_comment.setText("");
                        imageIds.clear();
                        deleteImage.setVisibility(View.GONE);
                        previewImage.setVisibility(View.GONE);
                        popupWindow.dismiss();

                    } else {
                        // When not logged in, the login screen opens and the popup keeps its text.
                        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(loginIntent);
                    }
                }
            }
        });

        // Added only for a new view. Text watchers accumulate while click listeners replace each
        // other, so adding one per call would stack them. The watcher shows the length against
        // 200.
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
        // Dims the activity to half alpha while the popup is open; the dismiss listener restores
        // it.
        WindowAlphaUtils.setBackgroundAlpha(getActivity(), 0.5f);

        // Each show is also reported to VdsAgent with the same position.
        if (popupWindow != null) {
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
            VdsAgent.showAtLocation((PopupWindow) popupWindow, popupView, Gravity.BOTTOM, 0, 0);
        } else {
            // Full window width, content height, and focusable so the EditText inside can take
            // input.
            popupWindow = new PopupWindow(
                    popupView,
                    ScreenTools.getWindowsWidth(getActivity()),
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    true);
            popupWindow.setAnimationStyle(R.style.Animation);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
            VdsAgent.showAtLocation((PopupWindow) popupWindow, popupView, Gravity.BOTTOM, 0, 0);
        }
        KeyboardUtils.showSoftInput(getActivity());
        // Set after showing. On dismiss it restores full alpha and hides the keyboard.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(getActivity(), 1f);
                KeyboardUtils.hideSoftKeyboard(getActivity());
            }
        });
    }

    @Override
    public void onReply(int replyType, String commentName, int commentId) {
        // Called by the adapter with the target's reply type, name and id.
        showCommentPopup(replyType, commentName, commentId);
    }


}
