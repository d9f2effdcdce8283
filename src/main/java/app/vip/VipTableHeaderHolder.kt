/*
 * Wraps the header view; the binding is not kept as a property.
 */
package app.vip

import androidx.recyclerview.widget.RecyclerView

import app.binding.ConstraintBaseBinding

class VipTableHeaderHolder (
    binding: ConstraintBaseBinding,
)  : RecyclerView.ViewHolder(binding.root)
