/*
 * Keys a product list by its first product's name, for alphabetic ordering.
 */
package alnelin.feirinha.viewmodel

import alnelin.feirinha.view.data.ProductDetailsData

// Sort by alphabetic first product name
object FeirinhaDetailsViewModelSortListByNotMarkedAndNameClosure2 : (List<ProductDetailsData>) -> Comparable<*>? {
    override operator fun invoke(products: List<ProductDetailsData>): Comparable<*>? {
        // An empty list throws here, so callers must pass non-empty lists.
        return products[0].productName
    }
}
