/*
 * Fills each card in the same-kind recommendation list from a GameDetailRecommendBean and opens
 * that game's detail page on tap. GameInfoRecommendAdapter inflates one
 * GameInfoRecommendViewHolder per card. onBindViewHolder then sets the cover, name, discount badge
 * and tag.
 */
package com.dalsalor.game_component.ui.fragment.game_information.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.binding.GameInfoRecommendBinding
import navigator.GameNavigator
import com.dalsalor.common_component.extension.formatFloatWithDecimal
import com.dalsalor.common_component.extension.getStringById
import com.dalsalor.common_component.extension.isValidRate
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.data.GameDetailRecommendBean
import com.dalsalor.game_component.R

/**
 * Entries are compared through DiffItemCallback by classifygameId alone.
 */
class GameInfoRecommendAdapter : ListAdapter<GameDetailRecommendBean, GameInfoRecommendViewHolder>(
    DiffItemCallback({ old, new -> old.classifygameId == new.classifygameId })
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInfoRecommendViewHolder {
        return GameInfoRecommendViewHolder(
            GameInfoRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: GameInfoRecommendViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            coverImage.loadPlaceholderImage(item.gameicon)
            gameNameText.text = item.realGamename
            // Visibility comes from isValidRate, while the text below is built by its own discount
            // check.
            discountText.isVisible = item.discount.isValidRate()
            // A discount of zero or less gives empty text. Otherwise the discount is multiplied by
            // 10 before formatting (0.8 becomes 8.0) and the localized unit is appended.
            discountText.text = when {
                item.discount <= 0 -> ""
                else -> {
                    val ratioText = (item.discount * 10).formatFloatWithDecimal()
                    val discountUnit = getStringById(R.string.discount_unit)
                    SpannableStringBuilder().apply {
                        append(ratioText)
                        append(discountUnit)

                        // Bold-italic and the 1.2222222 size factor cover only the number, 0 to
                        // ratioText.length, leaving the unit plain. SPAN_EXCLUSIVE_EXCLUSIVE stops
                        // them spreading to text inserted at either edge.
                        setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, ratioText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(RelativeSizeSpan(1.2222222f), 0, ratioText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // Only the first tag is shown. An empty list hides the label and gives it empty text.
            gameTagText.isVisible = item.tag.isNotEmpty()
            gameTagText.text = item.tag.firstOrNull() ?: ""
            // The listener captures the item bound at this moment, so a recycled card opens the
            // game it shows now.
            cardLayout.setOnClickListener {
                GameNavigator.openGameDetail(
                    context = holder.itemView.context,
                    gameId = item.classifygameId
                )
            }
        }
    }
}
