/*
 * Names the four modes a details fragment can be opened in.
 */
package alnelin.feirinha.view.data.enums

enum class FeirinhaDetailsFragmentEnum {
    NEW_PRODUCT,
    NEW_PRODUCT_STORE,
    EDIT_PRODUCT_STORE,
    EDIT_PRODUCT
}
