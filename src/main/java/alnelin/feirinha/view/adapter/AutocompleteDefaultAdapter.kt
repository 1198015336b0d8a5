/*
 * Base for autocomplete adapters: a subclass supplies nameOf, and this class filters, draws and
 * converts items through it. Filtering never changes the full list. It only replaces
 * filteredItems, which backs the count, item lookup and views.
 */
package alnelin.feirinha.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import alnelin.feirinha.databinding.ItemAutocompleteDefaultBinding
import alnelin.feirinha.utils.removeAccents

/*
    Suggestions of an AutoCompleteTextView on item_autocomplete_default: the items whose name holds the typed
     text, ignoring case and accents.
 */

abstract class AutocompleteDefaultAdapter<T>(
    private val items: List<T>,
    private val context: Context
) : BaseAdapter(), Filterable {

    /**
     * Starts as the full list, so every item is offered before any filtering.
     */
    private var filteredItems: List<T> = items

    abstract fun nameOf(item: T): String

    override fun getCount(): Int = filteredItems.size

    override fun getItem(position: Int): T = filteredItems[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view reuses its existing binding; otherwise the row is inflated against
        // parent without being attached, as an adapter requires.
        val binding = convertView?.let { DataBindingUtil.getBinding<ItemAutocompleteDefaultBinding>(it) }
            ?: ItemAutocompleteDefaultBinding.inflate(LayoutInflater.from(context), parent, false)

        binding.name = nameOf(getItem(position))
        binding.executePendingBindings()

        return binding.root
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Both sides are compared trimmed and without accents, ignoring case, so "  Cafe"
            // matches "Café com leite". A null or blank constraint becomes an empty string, which
            // every name contains, so the full list comes back.
            val search = constraint?.toString()?.trim()?.removeAccents().orEmpty()
            val result = items.filter { nameOf(it).removeAccents().contains(search, ignoreCase = true) }

            return FilterResults().apply {
                values = result
                count = result.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Runs on the main thread, so the list swap and the notify happen where the list is
            // read.
            filteredItems = results.values as List<T>
            notifyDataSetChanged()
        }

        // When a suggestion is picked, its name is what goes into the text field.
        @Suppress("UNCHECKED_CAST")
        override fun convertResultToString(resultValue: Any?): CharSequence = nameOf(resultValue as T)
    }
}
