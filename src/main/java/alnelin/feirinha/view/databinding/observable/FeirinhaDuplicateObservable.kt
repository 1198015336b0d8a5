/*
 * Gathers the options for duplicating a list and turns them into a DuplicationSetupData. The new
 * name starts as the source list's name. Each maintain flag notifies binding when set. All four
 * flags start false, so by default nothing but the name carries over. createDuplicationSetup reads
 * the current values, so it should be called after the user finishes editing.
 */
package alnelin.feirinha.view.databinding.observable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import alnelin.feirinha.BR
import alnelin.feirinha.model.room.entity.FeirinhaEntity
import alnelin.feirinha.utils.enums.Iso3CountryEnum
import alnelin.feirinha.view.data.DuplicationSetupData

class FeirinhaDuplicateObservable(
        val feirinhaToBeCopiedName: String,
        private val feirinhaId: Int,
        private val iso3Country: Iso3CountryEnum
) : BaseObservable() {

    @Bindable
    var feirinhaNewName = feirinhaToBeCopiedName
        set(value) {
            field = value
            notifyPropertyChanged(BR.feirinhaNewName)
        }

    @Bindable
    var maintainQuantity: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.maintainQuantity)
        }

    @Bindable
    var maintainPrice: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.maintainPrice)
        }

    @Bindable
    var maintainMarkAsBought: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.maintainMarkAsBought)
        }

    @Bindable
    var maintainHowMuchWantSpend: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.maintainHowMuchWantSpend)
        }

    /**
     * Fixed at true and not bindable, so the form cannot change it.
     */
    val maintainStore: Boolean = true

    fun createDuplicationSetup() = DuplicationSetupData(
            fromFeirinha = FeirinhaEntity(
                    feirinhaId,
                    feirinhaToBeCopiedName,
                    0L,
                    0L
            ),
            newFeirinhaName = feirinhaNewName,
            maintainQuantity = maintainQuantity,
            maintainPrice = maintainPrice,
            maintainMarkAsBought = maintainMarkAsBought,
            maintainHowMuchWantSpend = maintainHowMuchWantSpend,
            iso3Country = iso3Country
    )
}
