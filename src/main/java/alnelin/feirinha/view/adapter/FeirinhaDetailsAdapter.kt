/*
 * ListAdapter whose items are lists of ProductDetailsData for one product each, with the product
 * header taken from the first entry. Binding fills the product part through data binding and
 * rebuilds the store rows by hand inside a LinearLayout. Each row's checkbox and buttons are wired
 * to the constructor callbacks. DiffUtil identifies items by the first entry's product id and
 * compares whole lists for content.
 */
package alnelin.feirinha.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import alnelin.feirinha.R
import alnelin.feirinha.databinding.ItemFeirinhaDetailsBinding
import alnelin.feirinha.utils.getLocale
import alnelin.feirinha.utils.reduceDouble
import alnelin.feirinha.utils.toCurrencyFormat
import alnelin.feirinha.view.data.ProductDetailsData

/*
    Lists the products of a feirinha: one item per product, with one row per store where it is bought.
     The callbacks get a copy of the row's data, so changes made on it show when the new list comes.
 */

class FeirinhaDetailsAdapter(
    private val checkbox: (ProductDetailsData) -> Unit,
    private val addButton: (ProductDetailsData) -> Unit,
    private val optionsProductStore: (ProductDetailsData, View) -> Unit,
    private val optionsProduct: (ProductDetailsData, View) -> Unit,
    private val context: Context
) : ListAdapter<List<ProductDetailsData>, FeirinhaDetailsAdapter.FeirinhaDetailsVH>(FeirinhaDetailsDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeirinhaDetailsVH =
        FeirinhaDetailsVH(ItemFeirinhaDetailsBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: FeirinhaDetailsVH, position: Int) {
        holder.bind(getItem(position))
    }

    inner class FeirinhaDetailsVH(private val binding: ItemFeirinhaDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(productStores: List<ProductDetailsData>) {
            // first() throws on an empty list, so every item must hold at least one entry; the
            // diff callback depends on the same rule.
            val product = productStores.first()

            binding.data = product
            binding.executePendingBindings()
            // The drawable is looked up by name at runtime. getIdentifier returns 0 for an unknown
            // name, and setImageResource(0) shows no image.
            binding.ivCategory.setImageResource(
                context.resources.getIdentifier(product.productTypeDrawableResName, "drawable", context.packageName)
            )
            binding.ibProductOptions.setOnClickListener { optionsProduct(product.copy(), it) }

            // Old rows are removed first because holders are recycled; otherwise a reused holder
            // would still show the rows of its previous product.
            binding.llStores.removeAllViews()
            productStores.forEach { productStore ->
                binding.llStores.addView(storeRow(productStore))
            }
        }

        private fun storeRow(productStore: ProductDetailsData): View {
            // Inflated with the container as parent so it gets the right layout params, but not
            // attached; addView attaches it.
            val row = LayoutInflater.from(context).inflate(R.layout.item_feirinha_details_store, binding.llStores, false)

            row.findViewById<CheckBox>(R.id.cbMarked)!!.apply {
                isChecked = productStore.isMarked
                // The listener reads isChecked after the tap has toggled it, so the callback gets
                // the new state: tapping an unchecked box sends isMarked = true. The box stays
                // toggled until a new list rebinds it.
                setOnClickListener { checkbox(productStore.copy(isMarked = isChecked)) }
            }
            row.findViewById<TextView>(R.id.tvStoreName)!!.text = productStore.storeName
            row.findViewById<TextView>(R.id.tvQuantity)!!.text = context.getString(
                R.string.lbl_quantity_times,
                productStore.quantity.reduceDouble(context.getLocale())
            )
            row.findViewById<TextView>(R.id.tvPrice)!!.text = context.toCurrencyFormat(productStore.price)
            row.findViewById<View>(R.id.ibAddStore)!!.setOnClickListener { addButton(productStore.copy()) }
            row.findViewById<View>(R.id.ibStoreOptions)!!.setOnClickListener {
                optionsProductStore(productStore.copy(), it)
            }

            return row
        }
    }

    private object FeirinhaDetailsDiffCallback : DiffUtil.ItemCallback<List<ProductDetailsData>>() {
        /**
         * Two items are the same product when their first entries share idProduct.
         */
        override fun areItemsTheSame(oldItem: List<ProductDetailsData>, newItem: List<ProductDetailsData>) =
            oldItem.first().idProduct == newItem.first().idProduct

        /**
         * Any change in any store row, such as a quantity or a mark, makes the whole item rebind.
         */
        override fun areContentsTheSame(oldItem: List<ProductDetailsData>, newItem: List<ProductDetailsData>) =
            oldItem == newItem
    }
}
