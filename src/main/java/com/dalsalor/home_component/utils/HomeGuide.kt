/*
 * Shows the one-time home guide once its inputs are known. prepare arms the guide and collects two
 * view-model flows: the template list and the anchor rectangle. Each emission updates the
 * readiness flags and calls showGuide, which goes on only while pending is set and both flags are
 * true. showGuide then either opens a dialog and stores the shown flag, or ends through
 * finishGuide, which also runs when the flag was stored earlier.
 */
package com.dalsalor.home_component.utils

import android.graphics.Rect
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import navigator.GameNavigator
import app.storage.DownloadInfoStore
import app.ui.home.HomeGuideDialog
import com.dalsalor.data_component.enums.GuideStep
import com.dalsalor.data_component.enums.HomeTemplate
import com.dalsalor.home_component.ui.fragment.home.HomeFragment
import com.dalsalor.home_component.ui.fragment.home.HomeFragmentViewModel

class HomeGuide(val fragment: HomeFragment, val viewModel: HomeFragmentViewModel) {
    /**
     * Set by prepare and cleared once a dialog is built or finishGuide runs; while it is false,
     * showGuide returns at once, so later flow emissions are ignored.
     */
    var pending: Boolean = false

    var layoutReady: Boolean = false

    var templatesReady: Boolean = false

    /**
     * Null until actionRect emits; without it the ActionBar step is left out even when the first
     * tab is a game page.
     */
    var anchorRect: Rect? = null

    /**
     * Waits for the template list and, when the first tab is a game page, for its first card's
     * place on screen; the guide is shown once both are known.
     */
    fun prepare() {
        pending = true
        fragment.lifecycleScope.launch {
            viewModel.templates.collect { templates ->
                if (templates.isNotEmpty()) {
                    templatesReady = true
                    // Only a game page reports an anchor; other first tabs need none.
                    if (templates.first().type != HomeTemplate.GAME.type) {
                        layoutReady = true
                    }
                    showGuide(this@HomeGuide)
                }
            }
        }
        fragment.lifecycleScope.launch {
            viewModel.actionRect.collect { action ->
                if (action != null) {
                    anchorRect = action.second
                    layoutReady = true
                    showGuide(this@HomeGuide)
                }
            }
        }
    }

    fun finishGuide() {
        templatesReady = true
        pending = false
        layoutReady = true
        GameNavigator.onGuideFinished()
    }

    companion object {
        fun showGuide(showGuide: HomeGuide) {
            if (!showGuide.pending) {
                return
            }

            // The guide was already shown, so it ends here without waiting for templates or
            // layout.
            if (DownloadInfoStore.store.getBoolean("key_is_show_buff3_home_guide", false)) {
                showGuide.finishGuide()
                return
            }

            if (!showGuide.templatesReady || !showGuide.layoutReady) {
                return
            }

            // Storing the flag and clearing pending before the dialog is built means a later
            // emission from either collector returns early rather than opening a second dialog.
            DownloadInfoStore.store
                .putBoolean("key_is_show_buff3_home_guide", true)
                .apply()
            showGuide.pending = false

            val fragment = showGuide.fragment
            val viewModel = showGuide.viewModel

            if (viewModel.templates.value.isEmpty()) {
                showGuide.finishGuide()
                return
            }

            val templates = viewModel.templates.value

            val anchorRect = showGuide.anchorRect

            val steps = arrayListOf<GuideStep.Home>()

            val firstTemplate = templates.firstOrNull()
            // Example: templates [GAME, RANK] with an anchor give steps [ActionBar, Rank], and
            // without an anchor only [Rank]; a list with neither type gives no steps, so
            // finishGuide runs.
            if (firstTemplate?.type == HomeTemplate.GAME.type && anchorRect != null) {
                steps.add(GuideStep.Home.ActionBar)
            }

            if (templates.any { HomeTemplate.formType(it.type) == HomeTemplate.RANK }) {
                steps.add(GuideStep.Home.Rank)
            }

            val dialog = if (steps.isNotEmpty()) {
                HomeGuideDialog(
                    fragment,
                    templates,
                    anchorRect,
                    steps
                ).also { it.show() }
            } else null


            if (dialog == null) {
                showGuide.finishGuide()
                return
            }

            dialog.setOnDismissListener(GuideDismissListener(showGuide))
        }
    }

}
