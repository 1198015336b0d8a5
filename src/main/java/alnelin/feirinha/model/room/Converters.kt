/*
 * Lets Room store Iso3CountryEnum as its constant name; reading back uses valueOf, which throws on
 * any unknown name.
 */
package alnelin.feirinha.model.room

import androidx.room.TypeConverter

import alnelin.feirinha.utils.enums.Iso3CountryEnum

class Converters {

   @TypeConverter
   fun fromIso3CountryEnum(iso3CountryEnum: Iso3CountryEnum): String = iso3CountryEnum.name

   @TypeConverter
   fun toIso3CountryEnum(iso3CountryString: String): Iso3CountryEnum =
      Iso3CountryEnum.valueOf(iso3CountryString)

}
