/*
 * Shows the replies to the user as a paged list in a RecyclerView inside a SwipeRefreshLayout, and
 * swaps in an empty view when there is nothing to show. initData sets up the adapter and the
 * scroll and refresh listeners, which are handed the fragment itself, then asks the presenter for
 * the first page. The presenter answers through this view: showMoreReplyComment replaces the
 * stored result, and showReplyComment appends later pages onto it, each setting the adapter's
 * loadState from the page size. Picking an image sends its compressed path to the presenter for
 * upload, and showUploadResult shows a preview when the upload answer matches.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.compat_component.mvp.model.ReplyCommentModel;
import com.dalsalor.compat_component.mvp.presenter.ReplyCommentPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.ReplyCommentAdapter;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.dalsalor.common_component.utils.ToastUtils;


import app.contract.ReplyCommentContractView;

import app.listener.ReplyCommentRefreshListener;
import app.listener.ReplyCommentScrollListener;

import com.jess.arms.di.component.AppComponent;


import java.util.ArrayList;
import java.util.List;




import org.simple.eventbus.EventBus;


/*
 * 回复我的
 * */
public class ReplyCommentFragment extends BaseFragment<ReplyCommentPresenter> implements ReplyCommentContractView, ReplyCommentAdapter.CommentHost {

    /**
     * Passed as the first argument of every ToastUtils.show call in this class except the one in
     * showUploadResult, and used as the empty size in the visibility checks.
     */
    public static final int ZERO_VALUE = 0;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    public LinearLayoutManager layoutManager;
    /**
     * The listeners get the whole fragment, so these public fields are the paging state they share
     * with it.
     */
    public int page = 1;//获取数据 前面是0就初始是0 前面是1就初始是1

    /**
     * Set only by showMoreReplyComment; pages appended by showReplyComment leave it unchanged.
     */
    public int totalPages;//总页数
    public int lastVisibleItem;
    /**
     * Sent with every request and used as the threshold for loadState in both show methods.
     */
    public final int pageSize = 5;

    /**
     * The list the adapter shows; showMoreReplyComment replaces it, even with null, and
     * showReplyComment grows its result list in place.
     */
    public ReplyCommentResult commentResult;
    public ReplyCommentAdapter adapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reply_comment, container, false);
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        layoutManager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(layoutManager);
        adapter = new ReplyCommentAdapter(getActivity(), this);
        rv_list.setAdapter(adapter);

        // Must exist before any upload answer arrives, because showUploadResult clears and refills
        // it.
        uploadList = new ArrayList<>();

        rv_list.addOnScrollListener(new ReplyCommentScrollListener(this));

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Converts 24dp to pixels for the spinner's end offset, e.g. 72 px at a density of 3.0.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new ReplyCommentRefreshListener(this));

        //获取列表数据
        mPresenter.loadReplies(page, pageSize);
    }

    @Override
    public void onLoginInvalid() {
        // Posts the string with tag "login_out" so subscribers to that tag react, then clears the
        // login data and opens MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(ZERO_VALUE, "您的登录信息已失效，请重新登录!", getActivity());
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void onReplyPublished() {
        ToastUtils.show(ZERO_VALUE, "回复成功", getActivity());
    }

    @Override
    public void showMessage(String message) {
        // unbind sets refreshLayout to null, so a message arriving after that must not touch it.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.show(ZERO_VALUE, message, getActivity());
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // initData calls mPresenter, so the presenter has to be built here before then.
        mPresenter = new ReplyCommentPresenter(new ReplyCommentModel(appComponent.repositoryManager()), this);
    }

    /**
     * 显示回复留言
     * @param list
     */
    @Override
    public void showReplyComment(ReplyCommentResult list) {
        // Pages are appended only onto a list already set by showMoreReplyComment; before that, or
        // after it received null or no data page, incoming pages are dropped.
        if(commentResult == null || commentResult.getDataPage() == null){
            return;
        }
        // A page without data leaves the list, loadState and views unchanged.
        if(list.getDataPage() == null){
            return;
        }
        List<ReplyCommentResult.DataPageBean.ResultBean> result = list.getDataPage().getResult();
        commentResult.getDataPage().getResult().addAll(result);
        // Judged on the incoming page only, not the whole list: adding 3 items to 10 still sets 2.
        adapter.loadState = result.size() < pageSize ? 2 : 0;

        // The list grows only by appending, so it is empty only when the stored list and the new
        // page were both empty.
        if(commentResult.getDataPage().getResult().size() == ZERO_VALUE){//没有数据
            refreshLayout.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }else {
            refreshLayout.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }

        adapter.result = commentResult;

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreReplyComment(ReplyCommentResult list) {
        // Stops the spinner before the null checks, so the refresh ends even when no data comes
        // back.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // Assigned before the checks, so a null or page-less answer replaces the stored list while
        // adapter.result keeps the old one.
        commentResult = list;

        if (list == null) {
            return;
        }

        if (list.getDataPage() == null) {
            return;
        }

        totalPages = list.getDataPage().getTotalPages();

        if (list.getDataPage().getResult().size() == ZERO_VALUE) {//没有数据
            refreshLayout.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }

        // loadState becomes 2 when this page holds fewer than pageSize items (4 or fewer) and 0
        // when it is full (5).
        if(list.getDataPage().getResult().size() < pageSize){ // 没有数据了
            adapter.loadState = 2;
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadState = 0;
            adapter.notifyDataSetChanged();
        }

        // Set after loadState; the final notifyDataSetChanged redraws with both values in place.
        adapter.result = list;

        adapter.notifyDataSetChanged();
    }

    /**
     * Raw list of path strings, rebuilt on each pick; showUploadResult compares its size with the
     * upload answer and loads element 0 as the preview.
     */
    public ArrayList selectedImagePaths;
    public ArrayList uploadList;
    /**
     * showUploadResult makes both views visible, so they must be set before an upload answer
     * arrives.
     */
    public ImageView closeImage;
    public ImageView imagePreview;

    // 弹框
    public PopupWindow popupWindow;
    public View popupView;

    public View headerView;

    @Override
    public void showUploadResult(UploadResult uploadResult) {
        // Accepted only when the answer is non-empty and has one entry per picked path: 1 path and
        // 2 entries shows "上传失败".
        if (uploadResult != null && uploadResult.getDataList().size() > 0
                && uploadResult.getDataList().size() == selectedImagePaths.size()) {
            uploadList.clear();
            uploadList.addAll(uploadResult.getDataList());

            // The preview loads the local picked path, not the uploaded entry.
            Glide.with(getActivity()).load((String) selectedImagePaths.get(0)).into(imagePreview);
            closeImage.setVisibility(View.VISIBLE);
            imagePreview.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show(0, "上传失败", getActivity());
        }
    }

    /**
     * 在fragment中接收结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and any other request code are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Keeps only the first selection's compressed path; when nothing was picked,
                    // an empty list is still passed to uploadImages.
                    selectedImagePaths = new ArrayList();
                    if (selectList != null && selectList.size() > 0) {
                        selectedImagePaths.add(selectList.get(0).getCompressPath());
                    }
                    //上传图片
                    mPresenter.uploadImages(selectedImagePaths);
                    break;
            }
        }
    }
}
