/*
 * Opens RebateInfoActivity for the tapped welfare row and records the click. The intent carries
 * the adapter's gameId as classifygameId and the bean's welfareId parsed to an int.
 * Analytics.trackGameWelfareClick then receives the game, the platform game, the platform and the
 * welfare details.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.dalsalor.compat_component.mvp.model.entity.GameWelfareResult;
import com.dalsalor.compat_component.mvp.ui.activity.RebateInfoActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.util2.Analytics;

public final class WelfareItemClickListener implements View.OnClickListener {

    public final GameWelfareAdapter adapter;
    public final GameWelfareResult.DataListBean bean;

    public WelfareItemClickListener(GameWelfareAdapter adapter, GameWelfareResult.DataListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent(adapter.context, RebateInfoActivity.class);
        intent.putExtra("classifygameId", adapter.gameId);
        GameWelfareResult.DataListBean b = bean;
        // welfareId, pfgameId and platformId arrive as strings and are parsed with
        // Integer.parseInt, so "15" becomes 15. A non-numeric or null value throws
        // NumberFormatException and ends the click handling at that point.
        intent.putExtra("welfareId", Integer.parseInt(b.getWelfareId()));
        // The screen is started before the tracking call. A bad pfgameId or platformId therefore
        // still leaves the screen open, while the analytics event is lost.
        adapter.context.startActivity(intent);

        if (b != null) {
            GameWelfareResult.DataListBean params = b;
            Analytics.trackGameWelfareClick(
                    adapter.context,
                    adapter.gameId,
                    params.getGamename(),
                    Integer.parseInt(params.getPfgameId()),
                    params.getPfgamename(),
                    Integer.parseInt(params.getPlatformId()),
                    Integer.parseInt(params.getWelfareId())
            );
        }
    }
}
