/*
 * Plain RecyclerView holder that only wraps the row view given to it.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

class SelectPrizeAdapter$ViewHolder extends RecyclerView.ViewHolder {
  protected SelectPrizeAdapter$ViewHolder(View itemView) {
    super(itemView);
  }
}
