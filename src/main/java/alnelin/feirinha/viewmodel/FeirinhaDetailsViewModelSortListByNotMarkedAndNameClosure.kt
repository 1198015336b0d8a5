/*
 * Gives each product list a sort key: true when any product is marked, else false, so ascending
 * order places lists without marked products first.
 */
package alnelin.feirinha.viewmodel

import alnelin.feirinha.view.data.ProductDetailsData

// Sort by marked products
object FeirinhaDetailsViewModelSortListByNotMarkedAndNameClosure : (List<ProductDetailsData>) -> Comparable<*>? {
    override operator fun invoke(products: List<ProductDetailsData>): Comparable<*> {
        return if (products.isEmpty()) {
            // An empty list counts as having no marked product.
            false
        } else {
            products.find { product ->
                product.isMarked
            } != null
        }

    }
}
