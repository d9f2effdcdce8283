package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.mvp.model.entity.RechargePlatformListResult;
import com.dalsalor.compat_component.mvp.ui.adapter.RechargeGameSearchAdapter;
import com.dalsalor.compat_component.mvp.ui.adapter.SelectPlatformPopAdapter;

/**
 * The platforms a game can be recharged on, shown from the bottom under the game's icon; picking
 * one hands it to the listener. The window behind is dimmed while it is up.
 */
public class PlatformSelectPopup extends PopupWindow {

    public PlatformSelectPopup(Context context, RechargePlatformListResult platformList, PlatformSelectListener listener,
                               String gameIcon, RechargeGameSearchAdapter.ActivityCallback activityCallback) {
        // The true flag makes the window focusable, so it receives touches and the back key; width
        // fills the parent and height wraps the list.
        super(LayoutInflater.from(context).inflate(R.layout.pop_select_platform, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Every view below is looked up in the inflated pop_select_platform layout passed to the
        // super constructor.
        View root = getContentView();
        ImageView ivGameIcon = root.findViewById(R.id.iv_game_icon);
        Glide.with(context).load(gameIcon).into(ivGameIcon);
        root.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        RecyclerView rvList = root.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // The listener and activity callback go only to SelectPlatformPopAdapter, so picks reach
        // the listener through that adapter's rows.
        rvList.setAdapter(new SelectPlatformPopAdapter(context, platformList, listener, activityCallback));
        // A transparent but non-null background, together with setOutsideTouchable, lets a touch
        // outside the content dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // The window alpha drops to 0.5 as soon as the popup is constructed, not when it is shown,
        // and the dismiss listener restores it to 1.0; with a non-Activity context neither step
        // happens.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            AppUtils.setWindowAlpha(activity, 0.5f);
            setOnDismissListener(() -> AppUtils.setWindowAlpha(activity, 1.0f));
        }
    }

    /** Receives the platform picked in the popup. */
    public interface PlatformSelectListener {
        /**
         * Called with the DataListBean of the chosen platform row.
         */
        void returnSelectedGame(RechargePlatformListResult.DataListBean platform);
    }
}
