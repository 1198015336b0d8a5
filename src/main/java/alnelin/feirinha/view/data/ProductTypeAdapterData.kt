/*
 * Holds a product type's id, drawable resource name and translated label.
 */
package alnelin.feirinha.view.data

data class ProductTypeAdapterData(
    val id: Int,
    val drawableResName: String,
    val translation: String
)
