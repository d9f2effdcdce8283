/*
 * Holds the reservation card binding so the adapter can reach its views while binding.
 */
package com.dalsalor.game_component.ui.activities.game_open_server.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ReservationCardBaseBinding

class GameOpenServerViewHolder(val binding: ReservationCardBaseBinding) : RecyclerView.ViewHolder(binding.root)
