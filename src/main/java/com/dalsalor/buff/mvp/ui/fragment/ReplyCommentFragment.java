/*
 * Shows a paged list of reply comments and a bottom popup for writing a reply with at most one
 * image. initData sets up the list, scroll and refresh listeners, then asks the presenter for page
 * 1, which answers through showReplyComments for a fresh list or showMoreReplyComments for an
 * appended page. Both callbacks update the adapter, the empty view and the footer load state. The
 * adapter's ReplyListener callback replyComment opens the popup. A picked image comes back through
 * onActivityResult, which uploads it, and onUploadResult stores the returned ids for the commit
 * button to send with the text.
 */
package com.dalsalor.buff.mvp.ui.fragment;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.FragmentComponent2;
import com.dalsalor.buff.di.module.FragmentModule4;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.mvp.contract.ReplyCommentContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.dalsalor.buff.mvp.presenter.ReplyCommentPresenter;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.adapter.ReplyCommentAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ReplyCommentFragment extends BaseFragment<ReplyCommentPresenter> implements ReplyCommentContract.View2, ReplyCommentAdapter.ReplyListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Updated in onScrolled and read in onScrollStateChanged, where lastVisiblePosition + 1 equal
     * to the item count means the end of the list is on screen.
     */
    private int lastVisiblePosition;
    LinearLayoutManager layoutManager;
    ReplyCommentAdapter adapter;
    /**
     * Accumulated result handed to the adapter; showMoreReplyComments appends into its list, so it
     * only works after showReplyComments has stored a non-null result.
     */
    ReplyCommentResult commentResult;
    /**
     * currentPage starts at 1; totalPages comes from the last showReplyComments; pageSize is both
     * the request size and the full-page threshold in updateLoadState.
     */
    int currentPage = 1;
    int totalPages, pageSize = 5;
    /**
     * Server ids from the latest successful upload; only the first is sent with a reply, or 0 when
     * the list is empty.
     */
    List<Integer> uploadedIds;
    /**
     * Replaced on each gallery result; onUploadResult compares its size with the returned ids and
     * previews its first path.
     */
    List<String> imagePaths;
    /**
     * popupWindow and popupView are created on the first showCommentPopup and reused afterwards,
     * while previewImage and deleteImage are looked up again on each call.
     */
    PopupWindow popupWindow;
    View popupView;
    ImageView previewImage, deleteImage;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent2.builder()
                .appComponent(appComponent)
                .fragmentModule4(new FragmentModule4(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reply_comment, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        layoutManager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(layoutManager);
        adapter = new ReplyCommentAdapter(getActivity(), this);
        rv_list.setAdapter(adapter);
        // Created here because the popup handlers and onUploadResult all use it without a null
        // check.
        uploadedIds = new ArrayList<>();
        setupScrollListener();
        setupRefreshLayout();
        // Initial load always asks for page 1 with pageSize 5.
        mPresenter.getReplyComments(currentPage,pageSize);
    }

    @Override
    public void showMessage(@NonNull String s) {
        Preconditions.checkNotNull(s);
        ArmsUtils.snackbarText(s);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showReplyComments(ReplyCommentResult commentResult) {
        // Stops the pull-to-refresh spinner for both the first load and a refresh.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Stored even when null, in which case showMoreReplyComments later appends nothing.
        this.commentResult = commentResult;
        if (commentResult != null && commentResult.getDataPage() != null) {
            totalPages = commentResult.getDataPage().getTotalPages();
            if(commentResult.getDataPage().getResult().size()==0){
                refreshLayout.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }else {
                refreshLayout.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }
            // Footer state depends on this page's size: 5 items gives 0 and 3 items gives 2.
            updateLoadState(commentResult.getDataPage().getResult().size());
            adapter.setData(commentResult);
        }
    }

    /**
     * Footer state 2 means there are no more pages and 0 means idle. With pageSize 5, a page of
     * fewer than 5 items gives 2 and a full page of 5 gives 0.
     */
    private void updateLoadState(int size) {
        if (size < pageSize) {
            adapter.setLoadState(2);
        } else {
            adapter.setLoadState(0);
        }
    }

    @Override
    public void showMoreReplyComments(ReplyCommentResult commentResult) {
        // Appends only when both the stored and the new page exist, so the adapter always receives
        // the whole accumulated list rather than just the new page.
        if (this.commentResult != null && this.commentResult.getDataPage() != null && commentResult.getDataPage() != null) {
            List<ReplyCommentResult.DataPageBean.ResultBean> result2 = commentResult.getDataPage().getResult();
            this.commentResult.getDataPage().getResult().addAll(result2);
            // Uses the size of the page just loaded, not the running total: a last page of 2 items
            // sets state 2 even if 12 rows are shown.
            updateLoadState(result2.size());
            if(this.commentResult.getDataPage().getResult().size()==0){
                refreshLayout.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }else {
                refreshLayout.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }
            adapter.setData(this.commentResult);
        }
    }

    @Override
    public void showError(String msg) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.show(getActivity(),msg);
    }

    @Override
    public void onReplySuccess(BaseResult result) {
        ToastUtils.show(getActivity(),"回复成功");
    }

    @Override
    public void onLoginExpired() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(getActivity(),"您的登录信息已失效，请重新登录!");
        Intent intent = new Intent(getActivity(), MainActivity.class);
        launchActivity(intent);
    }

    private void setupScrollListener() {
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only once scrolling has stopped on the final adapter item; with 6 items
                // and lastVisiblePosition 5, 5 + 1 == 6, so it triggers.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // footer state: 1 while loading the next page, 2 when there are no more pages
                    if (currentPage < totalPages) {
                        adapter.setLoadState(1);
                        // Incremented before the request, so the next scroll to the end asks for
                        // the page after this one.
                        currentPage++;
                        mPresenter.getReplyComments(currentPage,pageSize);
                    } else {
                        adapter.setLoadState(2);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so the idle check has the latest position.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void setupRefreshLayout(){
        //设置刷新时, 动画的颜色, 可以设置多个
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Spinner travels from 0 to 24dp, converted to pixels with the current display metrics.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so later end-of-list loads continue from page 2.
                currentPage = 1;
                mPresenter.getReplyComments(currentPage,pageSize);
            }
        });
    }

    @Override
    public void replyComment(int commentId, int targetUserId, String content) {
        showCommentPopup(commentId,targetUserId,content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves the previous upload state untouched.
        if (resultCode == getActivity().RESULT_OK) {
            List<LocalMedia> selectList = null;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // A new list each time holding only the first selection's compressed path; if
                    // nothing was selected, the empty list is still passed to the presenter.
                    imagePaths = new ArrayList<>();
                    if(selectList!=null&&selectList.size()>0){
                        imagePaths.add(selectList.get(0).getCompressPath());
                    }
                    mPresenter.uploadImages(imagePaths);
                    break;
            }
        }
    }

    @Override
    public void onUploadResult(UploadResult uploadResult) {
        // Treated as a failure when there is no result, no ids, or the id count differs from the
        // path count; one path and one returned id succeeds.
        if(uploadResult == null||uploadResult.getDataList().size()<=0||!(uploadResult.getDataList().size()==imagePaths.size())){
            ToastUtils.show(getActivity(),"上传失败");
        }else {
            // Replaces earlier ids, so only the latest image is attached.
            uploadedIds.clear();
            uploadedIds.addAll(uploadResult.getDataList());
            // The preview loads the local compressed file rather than anything from the server.
            Glide.with(getActivity()).load(imagePaths.get(0)).into(previewImage);
            deleteImage.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.VISIBLE);
        }
    }

    public void showCommentPopup(int commentId, int userId ,String di) {
        // The view is inflated once; the TextWatcher below is added only on that first call so
        // repeated opens don't stack counters.
        boolean isNewView = popupView==null;
        if(isNewView){
            popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_comment, null);
        }
        TextView tv_title = (TextView) popupView.findViewById(R.id.tv_title);
        TextView tv = (TextView) popupView.findViewById(R.id.tv);
        TextView tv_num = (TextView) popupView.findViewById(R.id.tv_num);
        ImageView iv_img = (ImageView) popupView.findViewById(R.id.iv_img);
        TextView tv_commit = (TextView) popupView.findViewById(R.id.tv_commit);
        EditText commentEdit = (EditText) popupView.findViewById(R.id.et_comment);
        previewImage = (ImageView) popupView.findViewById(R.id.iv_img_preview);
        deleteImage = (ImageView) popupView.findViewById(R.id.iv_img_delete);

        // The title and label change only for a non-zero commentId with a non-empty di; otherwise
        // they keep the layout's text or the text from an earlier open.
        if(commentId!=0&&!StringUtil.isEmpty(di)){
            tv.setText("回复");
            tv_title.setText(di);
        }
        // Click listeners are set again on every call, replacing the old ones, so the commit
        // handler captures this call's commentId and userId.
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadedIds.clear();
                deleteImage.setVisibility(View.GONE);
                previewImage.setVisibility(View.GONE);
            }
        });
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the keyboard away, then opens a single-image gallery with camera and
                // compression, whose result returns to onActivityResult as CHOOSE_REQUEST.
                KeyboardUtils.toggleSoftInput(getActivity());
                PictureSelector.create(ReplyCommentFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reply needs either text or an uploaded image; either one alone is accepted.
                if(StringUtil.isEmpty(commentEdit.getText().toString())&&uploadedIds.size()==0){
                    ToastUtils.show(getActivity(),"评论内容不能为空！");
                    return;
                }
                if(AppParamsUtils.isLogin()){
                    // The user id is sent as a string, and the image id is the first uploaded id
                    // or 0.
                    mPresenter.replyComment(commentId, userId+"", commentEdit.getText().toString(),uploadedIds.size()>0?uploadedIds.get(0):0);
                    // Input and image state are cleared before dismissing so the reused popup
                    // opens empty next time.
                    commentEdit.setText("");
                    uploadedIds.clear();
                    deleteImage.setVisibility(View.GONE);
                    previewImage.setVisibility(View.GONE);
                    popupWindow.dismiss();
                }else {
                    //未登录
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // When not logged in, the login screen opens and the popup keeps its text and
                    // image.
                    startActivity(intent);
                }
            }
        });
        if(isNewView) commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 200, e.g. 12 characters gives "12/200".
                tv_num.setText(editable.toString().length() + "/" + 200);
            }
        });
        // Dims the activity while the popup is open; onDismiss puts alpha back to 1.
        WindowAlphaUtils.setBackgroundAlpha(getActivity(),0.5f);
        if(popupWindow!=null){
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }else {
            // Built once at full window width and wrapped height, with focusable true so the
            // EditText can take input.
            popupWindow = new PopupWindow(popupView,
                    ScreenTools.getWindowsWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.Animation);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }
        KeyboardUtils.showSoftInput(getActivity());
        // Set again on each open; dismissal restores the background and hides the keyboard.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(getActivity(),1f);
                KeyboardUtils.hideSoftKeyboard(getActivity());
            }
        });
    }
}
