/*
 * Base fragment that defers its data load until two things are true: its view exists and it has
 * been marked visible, in whichever order they happen. onCreateView and setUserVisibleHint each
 * set their own flag and then call lazyLoadIfReady. Once both flags are true, lazyLoadIfReady
 * calls lazyLoadData and clears both flags. The class also creates its cache on first use, drops
 * its presenter on destroy, and passes lifecycle calls to VdsAgent.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.b.b.g;
import com.jess.arms.base.a.i;
import com.jess.arms.mvp.b_2;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

@Instrumented
public abstract class LazyloadFragment<P extends b_2> extends Fragment implements g,
		i {
	protected final String className = getClass().getSimpleName();
	@Nullable
	protected P presenter;
	protected View rootView;
	private final io.reactivex.subjects.a_2<FragmentEvent> lifecycleSubject = io.reactivex.subjects.a_2
			.a();
	private com.jess.arms.b.a.a_2<String, Object> cache;
	//是否初始化
	public boolean isViewInitialized = false;
	//是否用户可见
	public boolean isVisibleToUser = false;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			this.isVisibleToUser = true;
			lazyLoadIfReady();
		} else {
			this.isVisibleToUser = false;
		}
	}

	/**
	 * Clearing both flags after loading means a later visible hint alone does not reload. A
	 * recreated view waits for a new visible hint, and a visible hint waits for a new view.
	 */
	private void lazyLoadIfReady() {
		if (isViewInitialized && isVisibleToUser) {
			lazyLoadData();
			isViewInitialized = false;
			isVisibleToUser = false;
		}
	}

	@Override
	@NonNull
	public synchronized com.jess.arms.b.a.a_2<String, Object> e() {
		// The cache is created on the first call and reused afterwards; synchronized makes
		// concurrent first calls share one instance.
		if (cache == null) {
			cache = com.jess.arms.c.a_2.a(getActivity()).j().a(
					com.jess.arms.b.a.b_2.e);
		}
		return cache;
	}

	@Override
	@NonNull
	public final Subject<FragmentEvent> e_() {
		return lifecycleSubject;
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater,
	                         @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = a(inflater, container, savedInstanceState);
		// The flag is set only after the view exists, so a load triggered here can use the views.
		isViewInitialized = true;
		lazyLoadIfReady();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter is released and then nulled, so the fragment no longer holds it after
		// destroy.
		if (presenter != null)
			presenter.b();
		this.presenter = null;
	}


	/**
	 * 子类实现该方法
	 */
	protected abstract void lazyLoadData();

	@Override
	public boolean g_() {
		return true;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		VdsAgent.onFragmentHiddenChanged(this,hidden);
	}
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

}
