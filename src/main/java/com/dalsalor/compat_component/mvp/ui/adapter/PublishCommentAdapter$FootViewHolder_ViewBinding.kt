/*
 * Binds the three load-more footer views of a FootViewHolder from an inflated row and clears them
 * again. The constructor looks up each view by id with Butter Knife's required lookup, which
 * throws when a view is missing or has another class. It keeps the holder so that unbind can null
 * its fields.
 */
package com.dalsalor.compat_component.mvp.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.dalsalor.compat_component.R

class `PublishCommentAdapter$FootViewHolder_ViewBinding`(target: PublishCommentAdapter.FootViewHolder, view: View) : Unbinder {
    var holder: PublishCommentAdapter.FootViewHolder? = null

    init {
        this.holder = target
        target.loadNextPageProgress = Utils.findRequiredViewAsType(
                view,
                R.id.load_next_page_progress,
                "field 'loadNextPageProgress'",
                ProgressBar::class.java
        )
        target.loadNextPageText = Utils.findRequiredViewAsType(
                view,
                R.id.load_next_page_text,
                "field 'loadNextPageText'",
                TextView::class.java
        )
        target.loadNextPageLayout = Utils.findRequiredViewAsType(
                view,
                R.id.load_next_page_layout,
                "field 'loadNextPageLayout'",
                LinearLayout::class.java
        )
    }

    override fun unbind() {
        val holder = holder
        if (holder == null) throw IllegalStateException("Bindings already cleared.") else {
            // Clearing the reference first makes any later unbind call throw instead of touching
            // the holder again.
            this.holder = null
            holder.loadNextPageProgress = null
            holder.loadNextPageText = null
            holder.loadNextPageLayout = null
        }
    }

}
