/*
 * Lets AutocompleteDefaultAdapter show stores, with each store's name supplied through the nameOf
 * hook.
 */
package alnelin.feirinha.view.adapter

import android.content.Context
import alnelin.feirinha.model.room.entity.StoreEntity

class AutocompleteStoresAdapter(
    stores: List<StoreEntity>,
    context: Context
) : AutocompleteDefaultAdapter<StoreEntity>(stores, context) {

    override fun nameOf(item: StoreEntity): String = item.name
}
