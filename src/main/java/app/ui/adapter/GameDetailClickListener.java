package app.ui.adapter;

import android.view.View;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.mvp.model.entity.LimitTimeDiscountResult;
import com.dalsalor.compat_component.mvp.ui.activity.LimitTimeDiscountActivity;
import com.dalsalor.data_component.bean.GameSource;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

import navigator.GameNavigator;
import tracking.TrackingHelper;

/**
 * Handles a click on a game in the limited-time discount list: it sends a GrowingIO event carrying
 * the game id, name, discount activity id and template type, then opens that game's detail page.
 * The activity, activity id and callback are read from the adapter when the click happens, not
 * when the listener is built, so later changes on the adapter are seen.
 */
public final class GameDetailClickListener implements View.OnClickListener {

    public final LimitTimeDiscountResult.DataBean.GameListBean game;

    public final CountdownRecordAdapter adapter;

    public GameDetailClickListener(CountdownRecordAdapter adapter, int i, LimitTimeDiscountResult.DataBean.GameListBean game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        // Hands the click to the GrowingIO agent before any handling of its own.
        VdsAgent.lambdaOnClick(v);
        // Nothing happens when the screen has set no callback on the adapter.
        if (adapter.callback != null) {
            LimitTimeDiscountActivity activity = adapter.activity;
            String activityId = adapter.activityId;
            String isBtGame = game.getIsBtGame();
            LimitTimeDiscountResult.DataBean.GameListBean.GameDownObjBean gameDownObj = game.getGameDownObj();
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject object = new JSONObject();
            // Common properties go in first; the keys put below replace any of the same name,
            // since JSONObject.put overwrites.
            TrackingHelper.addCommonProperties(activity, object);
            // Track the click, then open the game detail page
            try {
                object.put("Buff_classified_id", game.getClassifygameId());
                object.put("Buff_classifed_name", game.getGamename());
                object.put("limit_discount_activity_id", activityId);
                object.put("Buff_detail_page_template_type", isBtGame);
                growingIO.track("limit_discount_list_into_detail_click", object);
                LogUtils.d("GrowIO",
                        "\u9650\u65f6\u6298\u6263-\u6e38\u620f\u5217\u8868-\u8fdb\u5165\u8be6\u60c5\u9875\u6309\u94ae-\u70b9\u51fb\u6570");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both ids pass through the adapter's toInt; when the game has no download object the
            // platform id sent is 0.
            GameNavigator.openGameDetail(activity, CountdownRecordAdapter.toInt(game.getClassifygameId()), gameDownObj != null ? CountdownRecordAdapter.toInt(gameDownObj.getPlatformId()) : 0,
                    GameSource.Page.LimitDiscount.build());
        }
    }

}
