/*
 * Turns a list of ProductTypeAdapterData into Spinner rows. Each row is an
 * ItemAutocompleteDefaultBinding that shows the type's translation, with a start-side drawable
 * looked up by resource name. The disabled flag is fixed at construction and covers every row:
 * isEnabled is false for all of them, and getView greys the text.
 */
package alnelin.feirinha.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import alnelin.feirinha.R
import alnelin.feirinha.databinding.ItemAutocompleteDefaultBinding
import alnelin.feirinha.view.data.ProductTypeAdapterData

/*
    Product types (categories) of a Spinner, each with its icon; the item id is the product type id.
     With isItemsDisabled the items show as disabled.
 */

class SpinnerProductTypeAdapter(
    private val productTypes: List<ProductTypeAdapterData>,
    private val context: Context,
    private val isItemsDisabled: Boolean = false
) : BaseAdapter() {

    override fun getCount(): Int = productTypes.size

    override fun getItem(position: Int): ProductTypeAdapterData = productTypes[position]

    override fun getItemId(position: Int): Long = productTypes[position].id.toLong()

    override fun isEnabled(position: Int): Boolean = !isItemsDisabled

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The recycled row is reused only when a binding is registered for it; otherwise a new row
        // is inflated.
        val binding = convertView?.let { DataBindingUtil.getBinding<ItemAutocompleteDefaultBinding>(it) }
            ?: ItemAutocompleteDefaultBinding.inflate(LayoutInflater.from(context), parent, false)
        val productType = getItem(position)

        binding.name = productType.translation
        // Applies the name now, so the returned row already shows it.
        binding.executePendingBindings()
        // getIdentifier gives 0 when no drawable has that name, and 0 sets no start drawable.
        binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(
            context.resources.getIdentifier(productType.drawableResName, "drawable", context.packageName), 0, 0, 0
        )
        if (isItemsDisabled) {
            binding.tvName.setTextColor(context.getColor(R.color.text_disabled))
        }

        return binding.root
    }
}
