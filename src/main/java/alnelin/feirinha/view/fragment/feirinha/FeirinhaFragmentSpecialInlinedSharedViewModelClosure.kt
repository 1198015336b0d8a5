/*
 * Wraps Koin's getSharedViewModel in a function object that resolves the view model only when
 * invoked, using the stored fragment, qualifier and parameters.
 */
package alnelin.feirinha.view.fragment.feirinha

import androidx.fragment.app.Fragment
import alnelin.feirinha.viewmodel.FeirinhaViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the FeirinhaViewModel shared with the host activity of the given fragment.
class FeirinhaFragmentSpecialInlinedSharedViewModelClosure(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> FeirinhaViewModel {

    /**
     * Each call repeats the lookup with the same stored arguments.
     */
    override fun invoke(): FeirinhaViewModel =
        fragment.getSharedViewModel(FeirinhaViewModel::class, qualifier, parameters)
}
