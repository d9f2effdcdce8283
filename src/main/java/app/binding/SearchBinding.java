package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LabelsView;
import com.dalsalor.common_component.widgets.LoadingView;

/**
 * Base of the search preview binding (fragment_game_search_preview): recommend, recent play, hot
 * and history groups with their lists and labels.
 */
public abstract class SearchBinding extends ViewDataBinding {

    public final Group groupRecentPlay;
    public final Group groupSearchHistory;
    public final Group groupSearchHot;
    public final Group groupSearchRecommend;
    public final LabelsView labelSearchHistory;
    public final LabelsView labelSearchHot;
    public final ConstraintLayout layoutContent;
    public final LoadingView loadingView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView rvRecentPlay;
    public final RecyclerView rvSearchRecommend;

    protected SearchBinding(Object component, View root, Group groupRecentPlay, Group groupSearchHistory,
                            Group groupSearchHot, Group groupSearchRecommend, LabelsView labelSearchHistory,
                            LabelsView labelSearchHot, ConstraintLayout layoutContent, LoadingView loadingView,
                            SwipeRefreshLayout refreshLayout, RecyclerView rvRecentPlay, RecyclerView rvSearchRecommend) {
        super(component, root, 0);
        this.groupRecentPlay = groupRecentPlay;
        this.groupSearchHistory = groupSearchHistory;
        this.groupSearchHot = groupSearchHot;
        this.groupSearchRecommend = groupSearchRecommend;
        this.labelSearchHistory = labelSearchHistory;
        this.labelSearchHot = labelSearchHot;
        this.layoutContent = layoutContent;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.rvRecentPlay = rvRecentPlay;
        this.rvSearchRecommend = rvSearchRecommend;
    }
}
