/*
 * Plain holder for the welfare card, built by bind from an already inflated view rather than by
 * data binding. bind checks eight views by id in a fixed order and keeps four: the expand group,
 * the card, the gradient expand area and the content text. The first missing view stops the chain,
 * and a NullPointerException reports its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import app.util2.CompatUtils;

import com.dalsalor.common_component.widgets.StageGradientView;
import com.dalsalor.game_component.R;

public final class WelfareCardBinding {
  @NonNull
  public final Group groupWelfareContentExpand;

  @NonNull
  public final CardView layoutGameWelfareCard;

  @NonNull
  public final StageGradientView layoutWelfareContentExpand;

  @NonNull
  public final AppCompatTextView tvWelfareCardContent;

  public WelfareCardBinding(@NonNull final Group groupWelfareContentExpand,
      @NonNull final CardView layoutGameWelfareCard,
      @NonNull final StageGradientView layoutWelfareContentExpand,
      @NonNull final AppCompatTextView tvWelfareCardContent) {
    this.groupWelfareContentExpand = groupWelfareContentExpand;
    this.layoutGameWelfareCard = layoutGameWelfareCard;
    this.layoutWelfareContentExpand = layoutWelfareContentExpand;
    this.tvWelfareCardContent = tvWelfareCardContent;
  }

  /**
   * The background, title and expand images and the expand text must be present even though they
   * are not stored; removing one from the layout makes every bind fail.
   */
  @NonNull
  public static WelfareCardBinding bind(@NonNull final View rootView) {
    // id of the view currently looked up, reported if it is missing
    int id = R.id.group_welfare_content_expand;
    // Each lookup runs only after the previous one succeeded, so later views are never searched
    // once one is missing.
    final Group groupWelfareContentExpand =
        CompatUtils.findViewByIdRecursive(id, rootView);
    if (groupWelfareContentExpand != null) {
      id = R.id.iv_welfare_card_background;
      final ImageView ivWelfareCardBackground =
          CompatUtils.findViewByIdRecursive(id, rootView);
      if (ivWelfareCardBackground != null) {
        id = R.id.iv_welfare_card_title;
        final ImageView ivWelfareCardTitle =
            CompatUtils.findViewByIdRecursive(id, rootView);
        if (ivWelfareCardTitle != null) {
          id = R.id.iv_welfare_content_expand;
          final ImageView ivWelfareContentExpand =
              CompatUtils.findViewByIdRecursive(id, rootView);
          if (ivWelfareContentExpand != null) {
            id = R.id.layout_game_welfare_card;
            final CardView layoutGameWelfareCard =
                CompatUtils.findViewByIdRecursive(id, rootView);
            if (layoutGameWelfareCard != null) {
              id = R.id.layout_welfare_content_expand;
              final StageGradientView layoutWelfareContentExpand =
                  CompatUtils.findViewByIdRecursive(id, rootView);
              if (layoutWelfareContentExpand != null) {
                id = R.id.tv_welfare_card_content;
                final AppCompatTextView tvWelfareCardContent =
                    CompatUtils.findViewByIdRecursive(id, rootView);
                if (tvWelfareCardContent != null) {
                  id = R.id.tv_welfare_content_expand;
                  final TextView tvWelfareContentExpand =
                      CompatUtils.findViewByIdRecursive(id, rootView);
                  if (tvWelfareContentExpand != null) {
                    // Reached only when all eight views were found; the other four are not kept.
                    return new WelfareCardBinding(groupWelfareContentExpand,
                        layoutGameWelfareCard, layoutWelfareContentExpand,
                        tvWelfareCardContent);
                  }
                }
              }
            }
          }
        }
      }
    }
    // id holds the failing lookup's id. For example, if only tv_welfare_content_expand is absent,
    // every earlier check passes and the message ends in package:id/tv_welfare_content_expand.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
