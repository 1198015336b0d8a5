/*
 * Backs editing a list's name and spending amount, starting from a FeirinhaResumeData. A null name
 * starts as an empty string.
 */
package alnelin.feirinha.view.databinding.observable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import alnelin.feirinha.BR
import alnelin.feirinha.model.room.entity.FeirinhaEntity
import alnelin.feirinha.view.data.FeirinhaResumeData

class FeirinhaEditObservable(private val feirinhaResumeData: FeirinhaResumeData) : BaseObservable() {
    @Bindable
    var name = feirinhaResumeData.name ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }

    @Bindable
    var howMuchWantSpend = feirinhaResumeData.howMuchWantSpend
        set(value) {
            field = value
            notifyPropertyChanged(BR.howMuchWantSpend)
        }

    /**
     * Keeps the original id and derives the enabled flag from the amount: 50 enables the alert,
     * while 0 or a negative amount disables it.
     */
    fun createFeirinhaEntity() = FeirinhaEntity(
            id = feirinhaResumeData.id,
            name = name,
            howMuchWantSpend = howMuchWantSpend,
            isHowMuchWantSpendEnabled = howMuchWantSpend > 0
    )
}
