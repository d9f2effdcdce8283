/*
 * Base fragment that inflates a fixed list layout and destroys its presenter in onDestroy. It
 * calls the subclass's lazyLoad only once the view exists and the user-visible hint is true, in
 * whichever order those two arrive. Pause, resume, hidden and visibility changes are also reported
 * to VdsAgent.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalsalor.compat_component.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.mvp.IPresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.BehaviorSubject;

/**
 * 懒加载Fragment
 */
@Instrumented
public abstract class LazyloadFragment<P extends IPresenter> extends Fragment {
    public P presenter;
    public View rootView;
    public boolean isViewCreated = false;
    public boolean isVisibleToUser = false;
    public final String className = getClass().getSimpleName();


    public Map<String, Object> componentCache;

    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public void onAttached() {
    }

    /**
     * Built once, on the first request; it lives as long as this fragment.
     */
    public synchronized Map<String, Object> getComponentCache() {
        // Synchronized so that concurrent first calls share one map.
        if (componentCache==null){
            componentCache=new HashMap<>();
        }
        return componentCache;
    }

    public BehaviorSubject<FragmentEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_classify_list, container, false);
        this.isViewCreated = true;
        //isViewCreated标志着视图是否已经创建
        if (isVisibleToUser){//如果视图没有还没创建但是又执行setUserVisibleHint了，那就必须再执行lazyLoad去加载数据
            lazyLoad();//防止setUserVisibleHint执行在onCreateView之前导致视图还没创建就进行加载

            // Both flags are reset after the load, so lazyLoad runs once per pairing of view
            // creation and visible hint; a later hint alone does not reload until the view is
            // created again.
            isViewCreated = false;
            isVisibleToUser= false;
        }

        return rootView;
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null)
            this.presenter.onDestroy();
        // presenter is nulled after onDestroy, so subclass null checks skip any later load.
        this.presenter = null;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    public abstract void lazyLoad();

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){//对用户是否可视进行判断
            this.isVisibleToUser = true;
            // Example: the hint arrives after onCreateView, so lazyLoad runs here; had it arrived
            // first, only isVisibleToUser would be recorded and onCreateView would run the load.
            if (isViewCreated){//视图已经被创建的话可直接开始加载
                lazyLoad();
                this.isViewCreated = false;
                this.isVisibleToUser = false;
            }
        } else {
            // Becoming invisible clears a recorded hint, so a view created afterwards does not
            // load.
            this.isVisibleToUser = false;
        }

    }
}
