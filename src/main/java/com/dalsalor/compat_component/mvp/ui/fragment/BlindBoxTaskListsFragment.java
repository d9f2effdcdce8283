/*
 * Shows a fragment's list of blind box tasks in a RecyclerView whose adapter and presenter are set
 * up in initData and setupFragmentComponent. updateTaskList swaps in a new task list, then on a
 * later UI pass records the list height and posts the task position on EventBus under
 * "recharge_task_list_ui". taskPosition comes from the fragment arguments, and scrollOffset from
 * the measured list.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.ui.callback.ListenerDispatcher;

import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.BlindBoxTaskDetailsModel;
import com.dalsalor.compat_component.mvp.presenter.BlindBoxTaskListsPresenter;
import com.jess.arms.base.BaseFragment;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import app.contract.BlindBoxTaskListsView;

import app.ui.adapter.BlindBoxTaskAdapter;

import app.listener.RecyclerItemSpacingDecoration;

import com.dalsalor.common_component.utils.ToastUtils;

/**
 * 盲盒任务列表界面
 */
public class BlindBoxTaskListsFragment extends BaseFragment<BlindBoxTaskListsPresenter> implements BlindBoxTaskListsView {

    /**
     * Written by BlindBoxTaskListsFragment_ViewBinding, so it stays package-private.
     */
    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    public BlindBoxTaskAdapter adapter;
    /**
     * Used when the arguments hold no "task_position".
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the list height in pixels measured after the last update; it is 0 until then.
     */
    public int scrollOffset = 0;
    /**
     * Stays -1 until initData reads it from the arguments.
     */
    public int taskPosition = -1;

    @Override
    public final View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_lists, container, false);
        return view;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // getArguments() is null when no Bundle was set, so the fragment must be created with
        // arguments or this line throws.
        taskPosition = getArguments().getInt("task_position", DEFAULT_INDEX);
        adapter = new BlindBoxTaskAdapter();
        rvTask.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvTask.setLayoutManager(layoutManager);
        // 14dp spacing between items, converted with the screen density: about 42px at density
        // 3.0.
        int offset = ScreenTools.dip2px(requireContext(), 14f);
        rvTask.addItemDecoration(new RecyclerItemSpacingDecoration(offset));
        // Item events go through ListenerDispatcher with code 12 and this fragment.
        adapter.listener = new ListenerDispatcher(12, this);
    }

    @Override
    public final void setupFragmentComponent(AppComponent appComponent) {
        mPresenter = new BlindBoxTaskListsPresenter(new BlindBoxTaskDetailsModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final void showMessage(String message) {
        // 0 is Toast.LENGTH_SHORT.
        ToastUtils.show(0, message, requireContext());
    }

    /**
     * Objects that are not a List are ignored; a list replaces the contents of adapter.items in
     * place.
     */
    public final void updateTaskList(Object object) {
        if (object instanceof List) {
            // The adapter's own list is cleared and refilled, so the adapter keeps the same list
            // object; elements are not type-checked.
            ArrayList taskList = adapter.items;
            taskList.clear();
            taskList.addAll((List) object);
            adapter.notifyDataSetChanged();
            // The height is read in a posted runnable, not during this call, so it is taken after
            // the change is queued.
            rvTask.post(() -> recordListHeight(this));
        }
    }

    /**
     * 记录列表高度并上报任务位置
     */
    public static void recordListHeight(BlindBoxTaskListsFragment fragment) {
        fragment.scrollOffset = fragment.rvTask.getHeight();
        // The posted value is the position read in initData, which is 0 when the argument was
        // absent.
        EventBus.getDefault().post(fragment.taskPosition, "recharge_task_list_ui");
    }

}
