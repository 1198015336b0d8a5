/*
 * Offers product entities as autocomplete suggestions, matched and shown by the product's name.
 */
package alnelin.feirinha.view.adapter

import android.content.Context
import alnelin.feirinha.model.room.entity.ProductEntity

class AutoCompleteProductsNamesAdapter(
    products: List<ProductEntity>,
    context: Context
) : AutocompleteDefaultAdapter<ProductEntity>(products, context) {

    override fun nameOf(item: ProductEntity): String = item.name
}
