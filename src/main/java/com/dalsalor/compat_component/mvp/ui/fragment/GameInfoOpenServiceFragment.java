/*
 * Shows a game's open-service list in a two-column grid, with an optional remark row underneath.
 * initData reads the game id, builds the grid and its adapter, then sends the request through the
 * presenter's model on an IO thread. The success consumer routes the result to showOpenServices
 * and the error consumer routes failures to showMessage, since both consumers wrap the presenter
 * that holds this fragment as its view. initData relies on mPresenter and its mModel already being
 * set, and setupFragmentComponent is what sets them. Each callback sets llContent and llEmpty to
 * opposite visibilities.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.GameInfoOpenServiceModel;
import com.dalsalor.compat_component.mvp.model.entity.NewGameOpenServiceResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.GameInfoOpenServicePresenter;
import com.dalsalor.compat_component.mvp.presenter.OpenServiceSuccessConsumer;
import com.dalsalor.compat_component.mvp.presenter.OpenServiceErrorConsumer;
import com.dalsalor.compat_component.mvp.ui.adapter.OpenServiceAdapter;
import com.jess.arms.base.BaseFragment;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import java.util.HashMap;



import app.contract.GameInfoOpenServiceContractModel;
import app.contract.NewGameOpenServiceView;

public class GameInfoOpenServiceFragment extends BaseFragment<GameInfoOpenServicePresenter> implements NewGameOpenServiceView {
    @BindView(6467)
    LinearLayout llEmpty;
    @BindView(6454)
    LinearLayout llContent;
    @BindView(6952)
    RecyclerView mRcvKaifu;
    @BindView(6563)
    LinearLayout llServiceRemark;
    @BindView(7878)
    TextView tvServiceRemark;
    @BindView(6366)
    View jkfsdjlkf;
    public OpenServiceAdapter adapter;
    public int gameId;

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Bundle.getInt gives 0 when the "id" key is absent, so the request would then carry game
        // id 0.
        gameId = getArguments().getInt("id");

        // The span count is 2, so five items fill three rows and the last row holds one item.
        mRcvKaifu.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new OpenServiceAdapter(getActivity());
        mRcvKaifu.setAdapter(adapter);
        // Nested scrolling is turned off, so the grid does not pass scroll gestures to an
        // enclosing nested-scrolling parent.
        mRcvKaifu.setNestedScrollingEnabled(false);

        // request the open-service list of this game through the presenter's model
        GameInfoOpenServicePresenter presenter = mPresenter;
        // The map is the whole request payload, and the game id is the only entry added here.
        HashMap map = new HashMap<>();
        map.put("classifygameId", gameId);
        GameInfoOpenServiceContractModel model = presenter.mModel;
        // The map goes to the presenter before it goes to the model, so any entries addGetParams
        // puts into it are sent with the request.
        presenter.addGetParams(map);
        // RetryWithDelay(2, 0) resubscribes up to two more times with no pause. A request that
        // keeps failing therefore runs three times before the error consumer sees it. Results are
        // observed on the main thread because the callbacks touch views.
        model.selectOpenServerByGameId(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new OpenServiceSuccessConsumer(presenter), new OpenServiceErrorConsumer(presenter));
    }

    @Override
    public final View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_info_open, container, false);
    }


    @Override
    public void showMessage(String message) {
        // The message text is ignored: any reported message swaps the content area for the empty
        // state.
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setupFragmentComponent(AppComponent appComponent) {
        // DoubleCheck wraps the factory so every get() returns the same model instance.
        // InstanceFactory only hands back the object it was created with.
        Provider modelProvider = DoubleCheck.provider(InstanceFactory.create(new GameInfoOpenServiceModel(appComponent.repositoryManager())));
        Provider viewProvider = InstanceFactory.create(this);
        // The presenter receives the model and this fragment as its view, which is how the
        // consumers in initData reach showOpenServices and showMessage.
        mPresenter = new GameInfoOpenServicePresenter((GameInfoOpenServiceContractModel) modelProvider.get(), (NewGameOpenServiceView) viewProvider.get());
    }

    @Override
    public void showOpenServices(NewGameOpenServiceResult dataBean) {
        llContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        // The content area is shown even for an empty list. In that case only the grid and
        // jkfsdjlkf are hidden, and the remark row below may still appear.
        if (dataBean.getDataList().size() > 0){
            adapter.result = dataBean;
            // The adapter's collapsed flag is set back to 1 every time a non-empty result arrives.
            adapter.collapsed = 1;
            adapter.notifyDataSetChanged();
            mRcvKaifu.setVisibility(View.VISIBLE);
        }else {
            mRcvKaifu.setVisibility(View.GONE);
            jkfsdjlkf.setVisibility(View.GONE);
        }
        // The remark row is visible only when getNoOpenRemark is non-empty according to
        // StringUtil.isEmpty.
        if(StringUtil.isEmpty(dataBean.getNoOpenRemark())){
            llServiceRemark.setVisibility(View.GONE);
        }else {
            tvServiceRemark.setText(dataBean.getNoOpenRemark());
            llServiceRemark.setVisibility(View.VISIBLE);
        }
    }
}
