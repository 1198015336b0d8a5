/*
 * Supplies two-way data binding adapters for android:text, turning EditText content into Int or
 * Double and back. Each setter first parses the current text with the matching getter and only
 * rewrites when the parsed value differs from the bound one. This stops a value that already
 * matches from resetting the text and moving the cursor as the user types. Parsing failures in
 * every getter fall back to zero. The TextInputEditTextDecimalView pair uses the view's own
 * decimalPlaces and locale so formatted text parses back to the same number.
 */
package alnelin.feirinha.view.databinding.converter

import android.widget.EditText
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import alnelin.feirinha.utils.formatToDecimalPlaces
import alnelin.feirinha.utils.getLocale
import alnelin.feirinha.utils.maskToDouble
import alnelin.feirinha.view.custom.TextInputEditTextDecimalView

object EditTextConverter {
    private const val ANDROID_TEXT = "android:text"

    @JvmStatic
    @InverseBindingAdapter(attribute = ANDROID_TEXT)
    fun getAsInt(editText: EditText) = try {
        editText.text.toString().toInt()
    } catch (ex: Exception) {
        0
    }

    @JvmStatic
    @BindingAdapter(ANDROID_TEXT)
    fun setAsStringFromInt(editText: EditText, value: Int) {
        // Because unparsable text reads as 0, binding 0 onto "abc" leaves "abc" untouched.
        if (getAsInt(editText) != value) {
            editText.setText(value.toString())
            // Puts the cursor after the new text rather than at the start.
            editText.setSelection(editText.length())
        }
    }

    @JvmStatic
    @BindingAdapter(ANDROID_TEXT)
    fun setAsStringFromString(editText: EditText, value: String) {
        // Compares raw strings, so identical text is never reset and the cursor stays put.
        if (editText.text.toString() != value) {
            editText.setText(value)
            editText.setSelection(editText.length())
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = ANDROID_TEXT)
    fun getAsDouble(editText: EditText) = try {
        editText.text.toString().maskToDouble().toDouble()
    } catch (ex: Exception) {
        0.0
    }

    @JvmStatic
    @BindingAdapter(ANDROID_TEXT)
    fun setAsStringFromDouble(editText: EditText, value: Double) {
        if (getAsDouble(editText) != value) {
            // Writes Kotlin's plain Double form, so 1.5 becomes "1.5".
            editText.setText(value.toString())
            editText.setSelection(editText.length())
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = ANDROID_TEXT)
    fun getAsDoubleFromString(editText: TextInputEditTextDecimalView) = try {
        // Parses with the view's decimalPlaces so its formatted text round-trips back to the bound
        // value.
        editText.text.toString().maskToDouble(editText.decimalPlaces).toDouble()
    } catch (ex: Exception) {
        0.0
    }

    @JvmStatic
    @BindingAdapter(ANDROID_TEXT)
    fun setAsStringFromDecimal(editText: TextInputEditTextDecimalView, value: Double) {
        if (getAsDoubleFromString(editText) != value) {
            // Formats with the same decimalPlaces and the context's locale that the getter above
            // parses with.
            editText.setText(value.formatToDecimalPlaces(
                    decimalPlaces = editText.decimalPlaces,
                    locale = editText.context.getLocale()
            ))
            editText.setSelection(editText.length())
        }
    }
}
