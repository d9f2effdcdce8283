/*
 * Holds the views of the game information section and builds itself from a root view. bind looks
 * up each view by id beneath the root in a fixed order and stops at the first one that is absent;
 * if all are found, it passes them to the constructor. Some views are required by the lookup but
 * not kept as fields. A missing view ends in a NullPointerException that names its resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.dalsalor.common_component.widgets.StageGradientView;
import com.dalsalor.game_component.R;

import app.util2.CompatUtils;

/**
 * Every field is final and set once in the constructor.
 */
public final class GameInfoHolder {
    @NonNull
    public final Group groupGameCopyright;

    @NonNull
    public final Group groupGameDescription;

    @NonNull
    public final Group groupGameDescriptionExpand;

    @NonNull
    public final Group groupGameVersion;

    @NonNull
    public final Group groupGameVersionExpand;

    /**
     * The two StageGradientView fields are filled from the layout_game_*_expand views, not from
     * the iv_*_expand icons.
     */
    @NonNull
    public final StageGradientView btnExpandDescription;

    @NonNull
    public final StageGradientView btnExpandVersion;

    /**
     * The AppCompatTextView fields need AppCompatTextView instances in the layout; a plain
     * TextView there fails the cast in bind.
     */
    @NonNull
    public final AppCompatTextView tvGameCopyright;

    /**
     * The only title view kept is typed as TextView, so any TextView subclass satisfies bind.
     */
    @NonNull
    public final TextView tvGameCopyrightTitle;

    @NonNull
    public final AppCompatTextView tvGameDescription;

    @NonNull
    public final AppCompatTextView tvGameVersion;

    /**
     * Parameter names differ from the fields: gameDescriptionExpandLayout becomes
     * btnExpandDescription and gameVersionExpandLayout becomes btnExpandVersion. The Group and
     * Text parameters map to the group and tv fields in the same order.
     */
    public GameInfoHolder(@NonNull Group gameCopyrightGroup,
                          @NonNull Group gameDescriptionGroup,
                          @NonNull Group gameDescriptionExpandGroup,
                          @NonNull Group gameVersionGroup,
                          @NonNull Group gameVersionExpandGroup,
                          @NonNull StageGradientView gameDescriptionExpandLayout,
                          @NonNull StageGradientView gameVersionExpandLayout,
                          @NonNull AppCompatTextView gameCopyrightText,
                          @NonNull TextView gameCopyrightTitle,
                          @NonNull AppCompatTextView gameDescriptionText,
                          @NonNull AppCompatTextView gameVersionText) {
        this.groupGameCopyright = gameCopyrightGroup;
        this.groupGameDescription = gameDescriptionGroup;
        this.groupGameDescriptionExpand = gameDescriptionExpandGroup;
        this.groupGameVersion = gameVersionGroup;
        this.groupGameVersionExpand = gameVersionExpandGroup;
        this.btnExpandDescription = gameDescriptionExpandLayout;
        this.btnExpandVersion = gameVersionExpandLayout;
        this.tvGameCopyright = gameCopyrightText;
        this.tvGameCopyrightTitle = gameCopyrightTitle;
        this.tvGameDescription = gameDescriptionText;
        this.tvGameVersion = gameVersionText;
    }

    @NonNull
    public static GameInfoHolder bind(@NonNull View rootView) {
        // Every view is required; the first one missing is reported by its resource name.
        int id;
        // id is assigned before every lookup and never after a success. So when a lookup returns
        // null and control falls out of the nesting, id holds exactly that view's id. Example: if
        // the first four lookups succeed and group_game_version_expand is absent, the search stops
        // there and id is group_game_version_expand.
        id = R.id.group_game_copyright;
        // A view found under the id but of another type throws ClassCastException from the cast,
        // not the missing-view exception below.
        Group gameCopyrightGroup = (Group) CompatUtils.findViewByIdRecursive(id, rootView);
        // The chain is nested rather than sequential, so the first null skips every later lookup.
        if (gameCopyrightGroup != null) {
            id = R.id.group_game_description;
            Group gameDescriptionGroup = (Group) CompatUtils.findViewByIdRecursive(id, rootView);
            if (gameDescriptionGroup != null) {
                id = R.id.group_game_description_expand;
                Group gameDescriptionExpandGroup = (Group) CompatUtils.findViewByIdRecursive(id, rootView);
                if (gameDescriptionExpandGroup != null) {
                    id = R.id.group_game_version;
                    Group gameVersionGroup = (Group) CompatUtils.findViewByIdRecursive(id, rootView);
                    if (gameVersionGroup != null) {
                        id = R.id.group_game_version_expand;
                        Group gameVersionExpandGroup = (Group) CompatUtils.findViewByIdRecursive(id, rootView);
                        if (gameVersionExpandGroup != null) {
                            // The two expand icons are required too, though the holder does not
                            // keep them.
                            id = R.id.iv_game_description_expand;
                            ImageView gameDescriptionExpandIcon = (ImageView) CompatUtils.findViewByIdRecursive(id, rootView);
                            if (gameDescriptionExpandIcon != null) {
                                id = R.id.iv_game_version_expand;
                                ImageView gameVersionExpandIcon = (ImageView) CompatUtils.findViewByIdRecursive(id, rootView);
                                if (gameVersionExpandIcon != null) {
                                    id = R.id.layout_game_description_expand;
                                    StageGradientView gameDescriptionExpandLayout = (StageGradientView) CompatUtils.findViewByIdRecursive(id, rootView);
                                    if (gameDescriptionExpandLayout != null) {
                                        id = R.id.layout_game_version_expand;
                                        StageGradientView gameVersionExpandLayout = (StageGradientView) CompatUtils.findViewByIdRecursive(id, rootView);
                                        if (gameVersionExpandLayout != null) {
                                            id = R.id.tv_game_copyright;
                                            AppCompatTextView gameCopyrightText = (AppCompatTextView) CompatUtils.findViewByIdRecursive(id, rootView);
                                            if (gameCopyrightText != null) {
                                                id = R.id.tv_game_copyright_title;
                                                TextView gameCopyrightTitle = (TextView) CompatUtils.findViewByIdRecursive(id, rootView);
                                                if (gameCopyrightTitle != null) {
                                                    id = R.id.tv_game_description;
                                                    AppCompatTextView gameDescriptionText = (AppCompatTextView) CompatUtils.findViewByIdRecursive(id, rootView);
                                                    if (gameDescriptionText != null) {
                                                        // The expand and title text views in this stretch
                                                        // are likewise required but not stored.
                                                        id = R.id.tv_game_description_expand;
                                                        TextView gameDescriptionExpandTitle = (TextView) CompatUtils.findViewByIdRecursive(id, rootView);
                                                        if (gameDescriptionExpandTitle != null) {
                                                            id = R.id.tv_game_description_title;
                                                            TextView gameDescriptionTitle = (TextView) CompatUtils.findViewByIdRecursive(id, rootView);
                                                            if (gameDescriptionTitle != null) {
                                                                id = R.id.tv_game_version;
                                                                AppCompatTextView gameVersionText = (AppCompatTextView) CompatUtils.findViewByIdRecursive(id, rootView);
                                                                if (gameVersionText != null) {
                                                                    id = R.id.tv_game_version_expand;
                                                                    TextView gameVersionExpandTitle = (TextView) CompatUtils.findViewByIdRecursive(id, rootView);
                                                                    if (gameVersionExpandTitle != null) {
                                                                        id = R.id.tv_game_version_title;
                                                                        TextView gameVersionTitle = (TextView) CompatUtils.findViewByIdRecursive(id, rootView);
                                                                        if (gameVersionTitle != null) {
                                                                            // Reached only when all 17 lookups returned a view;
                                                                            // 11 of them go to the constructor.
                                                                            return new GameInfoHolder(
                                                                                    gameCopyrightGroup, gameDescriptionGroup,
                                                                                    gameDescriptionExpandGroup, gameVersionGroup,
                                                                                    gameVersionExpandGroup, gameDescriptionExpandLayout,
                                                                                    gameVersionExpandLayout, gameCopyrightText,
                                                                                    gameCopyrightTitle, gameDescriptionText,
                                                                                    gameVersionText);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives package:type/entry, so the message reads like "Missing required
        // view with ID: <package>:id/tv_game_version". If the id is unknown to the resources, it
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals the missing view, since the method is marked never to
        // return null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
