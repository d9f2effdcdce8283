/*
 * Plain holder for the game recommendation block, built by bind from an already inflated view.
 * bind looks up three views by id in order and keeps the group and the RecyclerView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.CompatUtils;

import com.dalsalor.game_component.R;

public final class GameRecommendBinding {
  @NonNull
  public final Group groupGameRecommend;

  @NonNull
  public final RecyclerView rvGameRecommend;

  public GameRecommendBinding(@NonNull final Group groupGameRecommend,
      @NonNull final RecyclerView rvGameRecommend) {
    this.groupGameRecommend = groupGameRecommend;
    this.rvGameRecommend = rvGameRecommend;
  }

  /**
   * tv_game_recommend_title must be present even though it is not kept; any null lookup stops the
   * chain and skips the later ones.
   */
  @NonNull
  public static GameRecommendBinding bind(@NonNull final View rootView) {
    // id of the view currently looked up, reported if it is missing
    int id = R.id.group_game_recommend;
    final Group groupGameRecommend =
        CompatUtils.findViewByIdRecursive(id, rootView);
    if (groupGameRecommend != null) {
      id = R.id.rv_game_recommend;
      final RecyclerView rvGameRecommend =
          CompatUtils.findViewByIdRecursive(id, rootView);
      if (rvGameRecommend != null) {
        id = R.id.tv_game_recommend_title;
        final TextView tvGameRecommendTitle =
            CompatUtils.findViewByIdRecursive(id, rootView);
        if (tvGameRecommendTitle != null) {
          return new GameRecommendBinding(groupGameRecommend, rvGameRecommend);
        }
      }
    }
    // id still holds the first missing view's id, so the NullPointerException names it; for
    // example, rv_game_recommend when the group is found but the list is not.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
