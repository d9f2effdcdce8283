/*
 * Comment screen with two tabs, publish and reply, each a fragment in the same container, with
 * only one visible at a time. initViews reuses fragments that the fragment manager restored after
 * recreation, or adds new ones, then shows publish and hides reply. onViewClicked swaps the
 * visible fragment and recolors the two buttons. It depends on the fragment fields and
 * fragmentManager that initViews sets. The presenter is built directly in setupActivityComponent
 * rather than injected.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.UserCommentModel;
import com.dalsalor.compat_component.mvp.presenter.UserCommentPresenter;
import com.dalsalor.compat_component.mvp.ui.fragment.PublishCommentFragment;
import com.dalsalor.compat_component.mvp.ui.fragment.ReplyCommentFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.contract.UserCommentContractView;
import com.jess.arms.di.component.AppComponent;

/**
 * 用户评论回复
 *
 */
@Route(path = "/user_compat/comment_reply")
public class UserCommentActivity extends BuffBaseActivity<UserCommentPresenter> implements UserCommentContractView {


    @BindView(R2.id.bt_reply)
    Button btReply;
    @BindView(R2.id.bt_publish)
    Button btPublish;

    @BindView(R2.id.fl_fragment)
    FrameLayout flFragment;


    public PublishCommentFragment publishFragment;
    public ReplyCommentFragment replyFragment;
    public FragmentManager fragmentManager;


    @Override
    public final void initViews() {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragments; reuse them.
        PublishCommentFragment restoredPublish = null;
        ReplyCommentFragment restoredReply = null;
        // Fragments are matched by type, so if two of one type were restored, the later one in the
        // list is used.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored instanceof PublishCommentFragment) {
                restoredPublish = (PublishCommentFragment) restored;
            } else if (restored instanceof ReplyCommentFragment) {
                restoredReply = (ReplyCommentFragment) restored;
            }
        }
        // On first launch both restored values are null, so two new fragments are created and
        // added below. After recreation both are found and no add runs, which keeps a second copy
        // from stacking in fl_fragment.
        publishFragment = restoredPublish != null ? restoredPublish : new PublishCommentFragment();
        replyFragment = restoredReply != null ? restoredReply : new ReplyCommentFragment();


        // Each missing fragment is added in its own transaction, and the add is reported to
        // VdsAgent with the same container, fragment and transaction.
        if (restoredPublish == null) {
            FragmentTransaction addPublish = fragmentManager.beginTransaction();
            addPublish.add(R.id.fl_fragment, publishFragment);
            VdsAgent.onFragmentTransactionAdd(addPublish, R.id.fl_fragment, publishFragment, addPublish);
            addPublish.commit();
        }
        if (restoredReply == null) {
            FragmentTransaction addReply = fragmentManager.beginTransaction();
            addReply.add(R.id.fl_fragment, replyFragment);
            VdsAgent.onFragmentTransactionAdd(addReply, R.id.fl_fragment, replyFragment, addReply);
            addReply.commit();
        }
        // Publish is the visible tab after every setup, even if reply was showing before
        // recreation; button backgrounds are not set here and stay as the layout defines them.
        FragmentTransaction showPublish = fragmentManager.beginTransaction();
        showPublish.show(publishFragment);
        VdsAgent.onFragmentShow(showPublish, publishFragment, showPublish);
        showPublish.hide(replyFragment).commit();


    }

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    /**
     * One handler serves three ids and branches on the clicked view's id; any other id does
     * nothing.
     */
    @OnClick({R2.id.title_backImgV, R2.id.bt_publish, R2.id.bt_reply})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_backImgV) {
            finish();
        } else if (id == R.id.bt_publish) {
            // Tabs are switched by show and hide only, so each fragment keeps its state; yellow
            // marks the active button and grey the other.
            FragmentTransaction showPublish = fragmentManager.beginTransaction();
            showPublish.show(publishFragment);
            VdsAgent.onFragmentShow(showPublish, publishFragment, showPublish);
            showPublish.hide(replyFragment).commit();
            btPublish.setBackgroundResource(R.drawable.bg_left_round_100_yellow);
            btReply.setBackgroundResource(R.drawable.bg_right_round_100_grey);
        } else if (id == R.id.bt_reply) {
            FragmentTransaction showReply = fragmentManager.beginTransaction();
            showReply.show(replyFragment);
            VdsAgent.onFragmentShow(showReply, replyFragment, showReply);
            showReply.hide(publishFragment).commit();
            btReply.setBackgroundResource(R.drawable.bg_right_round_100_yellow);
            btPublish.setBackgroundResource(R.drawable.bg_left_round_100_grey);
        }
    }

    @Override
    public final void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The model wraps the app component's repository manager, and this activity is passed to
        // the presenter as its view.
        mPresenter = new UserCommentPresenter(new UserCommentModel(appComponent.repositoryManager()), this);
    }
}
