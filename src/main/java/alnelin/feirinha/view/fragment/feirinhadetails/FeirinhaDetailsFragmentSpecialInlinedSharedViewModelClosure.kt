/*
 * Acts as a function object that, on each call, asks Koin for the FeirinhaDetailsViewModel shared
 * through the given fragment's activity, passing the stored qualifier and parameters.
 */
package alnelin.feirinha.view.fragment.feirinhadetails

import androidx.fragment.app.Fragment

import alnelin.feirinha.viewmodel.FeirinhaDetailsViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FeirinhaDetailsFragmentSpecialInlinedSharedViewModelClosure(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<FeirinhaDetailsViewModel> {

    override fun invoke(): FeirinhaDetailsViewModel {
        // Because the lookup is activity-scoped, fragments of the same activity receive one shared
        // instance.
        return fragment.getSharedViewModel(FeirinhaDetailsViewModel::class, qualifier, parameters)
    }

}
