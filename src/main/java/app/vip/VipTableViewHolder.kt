/*
 * Keeps the row binding so onBindViewHolder can set text, visibility and background.
 */
package app.vip

import androidx.recyclerview.widget.RecyclerView

import app.binding.LevelMoneyBaseBinding

class VipTableViewHolder(
    val binding: LevelMoneyBaseBinding
) : RecyclerView.ViewHolder(binding.root)
