package alnelin.feirinha.view.data

import alnelin.feirinha.model.room.entity.FeirinhaEntity
import alnelin.feirinha.utils.enums.Iso3CountryEnum

/**
 * Data setup to dupplicate things
 */
data class DuplicationSetupData(
    val fromFeirinha: FeirinhaEntity,
    val newFeirinhaName: String,
    val maintainQuantity: Boolean = false,
    val maintainPrice: Boolean = false,
    val maintainMarkAsBought: Boolean = false,
    val maintainHowMuchWantSpend: Boolean = false,
    val iso3Country: Iso3CountryEnum
)
