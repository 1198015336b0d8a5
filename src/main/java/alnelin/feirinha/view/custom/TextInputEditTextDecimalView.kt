/*
 * Provides a numeric text field that reformats itself after every edit. The raw text goes through
 * maskToDouble with the current decimalPlaces, is shown through a locale DecimalFormat, and the
 * cursor moves to the end. decimalPlaces comes from an XML attribute or is set in code, and it
 * drives both the length limit and the format. The editing flag keeps the reformat's own setText
 * from triggering another pass.
 */
package alnelin.feirinha.view.custom

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import alnelin.feirinha.R
import alnelin.feirinha.utils.defineDecimalFormat
import alnelin.feirinha.utils.MAXIMUM_INTEGER_MASK_SIZE
import alnelin.feirinha.utils.getLocale
import alnelin.feirinha.utils.maskToDouble
import java.text.DecimalFormat
import java.util.Locale

/**
 * These are counts of fraction digits, used as decimalPlaces values.
 */
const val DECIMAL_PLACES_INTEGER = 0
const val DECIMAL_PLACES_MONEY = 2
const val DECIMAL_PLACES_QUANTITY = 3

class TextInputEditTextDecimalView : TextInputEditText {
    private lateinit var decimalFormat: DecimalFormat
    private var editing = false
    /**
     * Each change rebuilds the length filter and the format, then clears the text, since the old
     * digits were masked for a different scale.
     */
    var decimalPlaces: Int = DECIMAL_PLACES_INTEGER
        set(value) {
            field = value
            defineFilters()
            defineDecimalFormat(context.getLocale())
            text?.clear()
            invalidate()
            requestLayout()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TextInputEditTextDecimalView)
        decimalPlaces = typedArray.getInt(R.styleable.TextInputEditTextDecimalView_decimalPlaces, DECIMAL_PLACES_INTEGER)
        defineKeyListener()
        inputType = InputType.TYPE_CLASS_NUMBER
        defineFilters()
        defineDecimalFormat(context.getLocale())

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(sequence: Editable?) {
                maskToDecimal(sequence)
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        typedArray.recycle()
    }

    private fun defineDecimalFormat(locale: Locale) {
        decimalFormat = defineDecimalFormat(decimalPlaces, locale)
    }

    /**
     * Existing LengthFilters are dropped so only the current limit applies. Other filters are
     * kept.
     */
    private fun defineFilters() {
        val filters = filters
                .asIterable()
                .filter { it !is InputFilter.LengthFilter }
                .toTypedArray()
        setFilters(arrayOf(*filters, InputFilter.LengthFilter(defineMaxLenght())))
    }

    private fun defineKeyListener() {
        keyListener = DigitsKeyListener.getInstance(context.getString(R.string.constraint_digits_numeric))
    }

    /**
     * Money allows 12 + 2 = 14 characters and quantity 12 + 3 = 15. Any other value uses
     * MAXIMUM_INTEGER_MASK_SIZE.
     */
    private fun defineMaxLenght(): Int {
        return when (decimalPlaces) {
            DECIMAL_PLACES_MONEY, DECIMAL_PLACES_QUANTITY -> 12 + decimalPlaces
            else -> MAXIMUM_INTEGER_MASK_SIZE
        }
    }

    /**
     * setText re-enters this watcher, and editing being true makes that nested call return at
     * once. Blank text is left alone, so clearing the field keeps it empty.
     */
    private fun maskToDecimal(editable: Editable?) {
        if (editable.isNullOrBlank().not() && editing.not()) {
            editing = true
            val decimalMasked = editable.toString().maskToDouble(decimalPlaces)
            val decimalFormatted = decimalFormat.format(decimalMasked.toDouble())
            setText(decimalFormatted)
            setSelection(decimalFormatted.length)
            editing = false
        }
    }
}
