/*
 * Collects pairs of a selector flag and download entities, and ignores empty lists. H5 games open
 * at once from the first entity after a login check. Other games either open a new DownloadTracker
 * dialog or refresh the one already showing. The dialog is kept in downloadTracker across
 * emissions.
 */
package com.dalsalor.game_component.ui.activities.game_detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dalsalor.common_component.extension.needLogin
import com.dalsalor.data_component.bean.DownloadEntityOwner
import com.dalsalor.data_component.bean.H5GameArgument
import com.dalsalor.data_component.data.GameDownloadPlatformBean
import h5.DownloadTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import navigator.GameNavigator

private suspend fun GameDetailActivity.collectDownloadEntities(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State,
  flow: Flow<Pair<Boolean, List<DownloadEntityOwner>>>
) {
  owner.repeatOnLifecycle(minActiveState) {
    flow.collectLatest {
      val (openSelector, entities) = it
      if (entities.isNotEmpty()) {
        // H5 games start directly, other games go through the platform dialog
        if (viewModel.gameDetail.value.isH5Game == 1) {
          if (!needLogin(this@collectDownloadEntities, false)) {
            // Only the first entity is used, and its bean must be a GameDownloadPlatformBean for
            // the cast to succeed.
            val argument = H5GameArgument.formPlatformBean((entities.first().bean as GameDownloadPlatformBean), viewModel.gameDetail.value.gameicon)
            GameNavigator.getInstance().openH5Game(this@collectDownloadEntities, argument)
          }
        } else {
          // A new dialog is made only when none exists or the last one is no longer showing. Even
          // then, it needs openSelector to be true, or the entities are dropped.
          if (downloadTracker == null || !downloadTracker!!.isShowing) {
            if (openSelector) {
              downloadTracker = DownloadTracker(this@collectDownloadEntities, entities).let {
                it.show()
                it
              }
            }
          } else {
            // A dialog that is already showing gets the new list whatever openSelector is.
            downloadTracker?.holder?.setData(entities)
          }
        }
      }
    }
  }
}
