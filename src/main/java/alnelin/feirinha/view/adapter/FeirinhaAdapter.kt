/*
 * RecyclerView list of feirinha summaries built on ListAdapter, with DiffUtil matching items by
 * id. The adapter exposes a key provider and per-holder item details so that a SelectionTracker
 * can map positions to ids. The tracker is reached through a function at each use and may be null.
 * Each bind reads the tracker to tint selected cards and sets click handlers that consult it.
 */
package alnelin.feirinha.view.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import alnelin.feirinha.R
import alnelin.feirinha.databinding.ItemFeirinhaBinding
import alnelin.feirinha.view.data.FeirinhaResumeData

/*
    Lists the feirinhas. An item is selected by a long press (the SelectionTracker); while something is
     selected a click toggles the item instead of opening it.
 */

class FeirinhaAdapter(
    private val onClick: (FeirinhaResumeData) -> Unit,
    private val selectionTracker: () -> SelectionTracker<Long>?,
    private val context: Context
) : ListAdapter<FeirinhaResumeData, FeirinhaAdapter.FeirinhaVH>(FeirinhaDiffCallback) {

    // Selection keys are the feirinha ids
    val feirinhaItemKeyProvider = object : ItemKeyProvider<Long>(SCOPE_MAPPED) {
        // getOrNull turns a stale or out-of-range position into a null key instead of throwing.
        override fun getKey(position: Int): Long? = currentList.getOrNull(position)?.id?.toLong()

        // A linear scan over the current list; a key not in the list gives -1.
        override fun getPosition(key: Long): Int = currentList.indexOfFirst { it.id.toLong() == key }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeirinhaVH =
        FeirinhaVH(ItemFeirinhaBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: FeirinhaVH, position: Int) {
        holder.bind(getItem(position))
    }

    inner class FeirinhaVH(private val binding: ItemFeirinhaBinding) : RecyclerView.ViewHolder(binding.root) {
        private val cardView = binding.root as CardView
        /**
         * Saved before any selection tint, so binding an unselected item restores the original
         * color on a recycled holder.
         */
        private val defaultCardColor = cardView.cardBackgroundColor

        fun bind(feirinhaResume: FeirinhaResumeData) {
            val key = feirinhaResume.id.toLong()
            // With no tracker, nothing counts as selected.
            val isSelected = selectionTracker()?.isSelected(key) == true

            binding.feirinhaResume = feirinhaResume
            binding.tvName.text = feirinhaResume.name
            binding.executePendingBindings()

            // Setting the activated state also lets state-list drawables show the selection.
            itemView.isActivated = isSelected
            cardView.setCardBackgroundColor(
                if (isSelected) ColorStateList.valueOf(context.getColor(R.color.clicked_selected))
                else defaultCardColor
            )

            // The listeners are set on every bind, so they capture this item's data and key rather
            // than those of the holder's previous item. For example, with item 3 selected, a tap
            // on item 5 selects it as well, and a tap on 3 deselects it. Once nothing is selected,
            // taps open items again.
            itemView.setOnClickListener {
                val tracker = selectionTracker()
                when {
                    tracker == null || !tracker.hasSelection() -> onClick(feirinhaResume)
                    tracker.isSelected(key) -> tracker.deselect(key)
                    else -> tracker.select(key)
                }
            }
            itemView.setOnLongClickListener {
                // Returning true consumes the long press, so no click follows it.
                selectionTracker()?.select(key)
                true
            }
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
            object : ItemDetailsLookup.ItemDetails<Long>() {
                override fun getPosition(): Int = adapterPosition

                // A holder with no position has adapterPosition -1, which getOrNull turns into a
                // null key.
                override fun getSelectionKey(): Long? = feirinhaItemKeyProvider.getKey(adapterPosition)
            }
    }

    private object FeirinhaDiffCallback : DiffUtil.ItemCallback<FeirinhaResumeData>() {
        override fun areItemsTheSame(oldItem: FeirinhaResumeData, newItem: FeirinhaResumeData) =
            oldItem.id == newItem.id

        /**
         * Full equality decides whether the item is rebound; matching ids alone only keep the
         * item's identity for move animations.
         */
        override fun areContentsTheSame(oldItem: FeirinhaResumeData, newItem: FeirinhaResumeData) =
            oldItem == newItem
    }
}
