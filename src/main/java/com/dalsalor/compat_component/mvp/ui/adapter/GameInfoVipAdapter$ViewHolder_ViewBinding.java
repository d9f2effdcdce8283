/*
 * Looks up the level text view of a row for a VIP holder, then ends construction by throwing;
 * unbind also throws on every call.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class GameInfoVipAdapter$ViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public GameInfoVipAdapter$ViewHolder_ViewBinding(GameInfoVipAdapter$ViewHolder target,
      View source) {
    // Utils raises an IllegalStateException naming tvLevel when the id is missing or the view is
    // not a TextView.
    TextView tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // The holder keeps no bound fields, so binding always fails here
    throw null;
  }

  @Override
  public final void unbind() {
    // No target is ever stored, so every call reports the bindings as already cleared.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
