package alnelin.feirinha.view.databinding.observable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import alnelin.feirinha.BR
import alnelin.feirinha.view.data.FeirinhaData

/**
 * Exposes a list's spending alert switch and amount for binding. Both start as copies of the given
 * FeirinhaData. Setting them here notifies the view but does not write back to that object.
 */
class FeirinhaDetailsHowMuchWantSpendObservable(feirinha: FeirinhaData) : BaseObservable() {
    @Bindable
    var turnOnAlert = feirinha.turnOnHowMuchWantSpend
        set(value) {
            field = value
            notifyPropertyChanged(BR.turnOnAlert)
        }

    @Bindable
    var howMuchWantSpend = feirinha.howMuchWantSpend
        set(value) {
            field = value
            notifyPropertyChanged(BR.howMuchWantSpend)
        }
}
