/*
 * Checks the product name and the optional store on the edit binding's product, setting or
 * clearing the error on each input layout. validate runs both checks first and then calls
 * showKeyboard on the first failing field.
 */
package alnelin.feirinha.view.validator

import alnelin.feirinha.R
import alnelin.feirinha.databinding.FragmentFeirinhaDetailsEditBinding
import alnelin.feirinha.utils.checkSizeRange
import alnelin.feirinha.utils.showKeyboard

class EditFeirinhaProductValidator(
    private val binding: FragmentFeirinhaDetailsEditBinding
) {
    /**
     * Context used only to format the error messages.
     */
    private val context = binding.tilName.context

    private fun checkName() {
        // A non-null result from checkSizeRange means the name is within 1 to 60 characters.
        if (binding.editFeirinhaProduct?.name.checkSizeRange(1, 60) != null) {
            binding.tilName.error = null
        } else {
            binding.tilName.error = context.getString(R.string.error_string_range, 1, 60)
        }
    }

    // The store is optional: it is only range-checked when filled in
    private fun checkStore() {
        val store = binding.editFeirinhaProduct?.store
        if (store.isNullOrBlank()
            || store.checkSizeRange(1, 60) != null
        ) {
            binding.tilStore.error = null
        } else {
            binding.tilStore.error = context.getString(R.string.error_string_range, 1, 60)
        }
    }

    fun validate(): Boolean {
        checkName()
        checkStore()
        // Name is tested before store, so if both fail, only the name field gets the keyboard.
        return if (binding.tilName.error != null) {
            binding.acProductName.showKeyboard()
            false
        } else if (binding.tilStore.error != null) {
            binding.acStore.showKeyboard()
            false
        } else {
            true
        }
    }
}
