/*
 * Backs the product details edit form. Name, quantity, checked, store and price notify data
 * binding on every set. The id fields, iso3Country and title do not notify, so they are filled in
 * from code rather than edited through the form. createProductDetails then packs the current state
 * into a ProductDetailsData.
 */
package alnelin.feirinha.view.databinding.observable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import alnelin.feirinha.BR
import alnelin.feirinha.view.data.ProductDetailsData

class FeirinhaDetailsEditObservable : BaseObservable() {
    var idFeirinha = 0
    var idProduct = 0
    var idType = 0
    var idStore = 0

    @Bindable
    var name = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }

    @Bindable
    var quantity = 0.0
        set(value) {
            field = value
            notifyPropertyChanged(BR.quantity)
        }

    var iso3Country = ""
    var title = ""

    @Bindable
    var checked = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checked)
        }

    @Bindable
    var store = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.store)
        }

    @Bindable
    var price = 0.0
        set(value) {
            field = value
            notifyPropertyChanged(BR.price)
        }

    /**
     * Reads all fields at call time; later edits do not change the returned object.
     */
    fun createProductDetails() = ProductDetailsData(
            idProduct = idProduct,
            idFeirinha = idFeirinha,
            productName = name,
            storeName = store,
            idStore = idStore,
            idProductType = idType,
            quantity = quantity,
            price = price,
            isMarked = checked,
            iso3Country = iso3Country
    ).also {
        // Only the returned data is adjusted: quantity 0.0 becomes 1.0, 2.5 stays 2.5, and this
        // observable's quantity is left at 0.0.
        if (it.quantity == 0.0) {
            it.quantity = 1.0
        }
    }
}
