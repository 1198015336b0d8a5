/*
 * Seeds the database with one placeholder store and 23 product types, each with its display name
 * in nine countries. Both seeding functions use the same steps: insert a parent row, take the id
 * the DAO returns, give that id to a builder that makes the translation rows pointing back to it,
 * and insert those rows in one vararg call. The builders are plain functions that only allocate
 * entity arrays and never touch the database, so only the two suspend functions write anything.
 * Neither seeding function reads what the other writes.
 */
package alnelin.feirinha.model.room

import alnelin.feirinha.model.room.entity.ProductTypeEntity
import alnelin.feirinha.model.room.entity.ProductTypeTranslationEntity
import alnelin.feirinha.model.room.entity.StoreDefaultTranslationEntity
import alnelin.feirinha.model.room.entity.StoreEntity
import alnelin.feirinha.utils.enums.Iso3CountryEnum

/**
 * Creates the single placeholder store and its localized names. The store must be inserted first
 * because the translation rows take their store id from that insert's result; the 0 passed to
 * StoreEntity is never reused as that id. Both DAO calls suspend, so this runs inside a coroutine.
 * Nothing here catches exceptions: if the store insert throws, the translation insert is never
 * attempted.
 */
suspend fun insertDefaultStoreTranslations(database: SacolinhaDatabase) {
    // The store is wrapped in a one-element array so it can be spread into the DAO's vararg
    // insert. The values 0 and "none" are the only data this row carries.
    val defaultStore = arrayOf(StoreEntity(
            0, "none")
    ).let {
        // Index 0 picks the first element of what the vararg insert returns; with one store passed
        // there is nothing else to pick. toInt() narrows it because the builder takes an Int, so
        // the id must fit in Int range.
        database.storeDao().insert(*it)[0].toInt()
    }
    // Every row gets the same id. For example, if the insert yielded 1, all nine rows carry store
    // id 1 and differ only in text and country.
    val defaultTranslations = getDefaultStoreTranslations(defaultStore)
    // All nine rows are spread into one DAO call. This has to come after the store insert, since
    // the rows refer to an id that exists only once that insert has returned.
    database.storeDefaultTranslationDao().insert(*defaultTranslations)
}

/**
 * Returns the placeholder store's name for nine countries, copying the argument unchanged into
 * every row. It has no side effects and does not check that the id refers to a real store, so the
 * result is only meaningful when the caller passes the id returned by an insert.
 */
fun getDefaultStoreTranslations(defaultStoreId: Int): Array<StoreDefaultTranslationEntity> {
    // Arguments are positional here, in the order store id, text, country, unlike the named
    // arguments in the product-type builders below. The order is USA, FRA, DEU, ITA, BRA, ESP,
    // IND, CHN, RUS. Kotlin allows the trailing comma after the last element.
    return arrayOf(
            StoreDefaultTranslationEntity(defaultStoreId, "No store", Iso3CountryEnum.USA),
            StoreDefaultTranslationEntity(defaultStoreId, "Pas de magasin", Iso3CountryEnum.FRA),
            StoreDefaultTranslationEntity(defaultStoreId, "Ohne Laden", Iso3CountryEnum.DEU),
            StoreDefaultTranslationEntity(defaultStoreId, "Nessun negozio", Iso3CountryEnum.ITA),
            StoreDefaultTranslationEntity(defaultStoreId, "Sem loja", Iso3CountryEnum.BRA),
            StoreDefaultTranslationEntity(defaultStoreId, "Sin tienda", Iso3CountryEnum.ESP),
            StoreDefaultTranslationEntity(defaultStoreId, "कोई दुकान नहीं", Iso3CountryEnum.IND),
            StoreDefaultTranslationEntity(defaultStoreId, "没有商店", Iso3CountryEnum.CHN),
            StoreDefaultTranslationEntity(defaultStoreId, "Нет магазина", Iso3CountryEnum.RUS),
    )
}

/**
 * Inserts 23 product types one after another, and after each insert stores that type's nine
 * translations under the id the insert returned. Every block has the same shape: build the entity,
 * insert it, convert the result with toInt(), then pass that id to the matching builder and insert
 * the array it returns. Each block reads its own id from its own insert, so reordering or removing
 * a block does not attach translations to the wrong type. Nothing catches exceptions, so a failing
 * insert stops every later block.
 */
suspend fun insertDefaultProductTypes(database: SacolinhaDatabase) {
    // Alcoholic drinks
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_alcoholic"
    ).let {
        // The first let turns the entity into the id its insert returned, converted to Int for the
        // builder. The second let receives that id as it. Taking the id from the insert rather
        // than from the entity is what ties the translations to the new row. This relies on every
        // id fitting in an Int.
        database.productTypeDao().insert(it).toInt()
    }.let {
        // For an id of 5 this gives nine rows, each with idProductType 5, in the order USA, ESP,
        // ITA, DEU, FRA, BRA, IND, CHN, RUS.
        val translations = alcoholicDrinksTranslations(it)
        // The spread sends the whole array in one call. Whatever the insert returns becomes the
        // value of the second let and is discarded. One type and nine type translations exist once
        // this returns.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Automotive
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_automotive"
    ).let {
        // Same two-step pattern as the block above. The type row is inserted first so that
        // automotiveTranslations receives the id the database returned, not a guessed one.
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = automotiveTranslations(it)
        // Two types and 18 type translations have been inserted by this point. Only the code ties
        // automotiveTranslations to this block; nothing checks that a block calls the builder for
        // its own category.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Bakery
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_bakery"
    ).let {
        // drawableResName is a plain string literal, so a renamed drawable file is not caught at
        // compile time; the string must match the resource name exactly.
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = bakeryTranslations(it)
        // Three types and 27 type translations after this call.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Cleaning
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_cleaning"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = cleaningProductsTranslations(it)
        // Four types and 36 type translations so far. If any insert in this block throws, the
        // remaining 19 categories are never attempted, because no block catches errors.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Clothing
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_clothing"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = clothingTranslations(it)
        // Five types and 45 type translations. The it in this let is the clothing id; each block's
        // lets are scoped to that block, so no id carries over between categories.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Dairy
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_dairy"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = dairyProductsTranslations(it)
        // Six types and 54 type translations after this call. Each DAO call suspends until it
        // finishes, so the blocks run strictly one after another, never at the same time.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Eletronic
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_eletronic"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = eletronicsTranslations(it)
        // Seven types and 63 type translations. To add a category, copy a whole block with its own
        // entity, builder and translation insert. Leaving out the second let would leave a type
        // with no names.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Fruits and vegetables
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_fruits_vegetables"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = fruitAndVegetablesTranslations(it)
        // Eight types and 72 type translations. This insert cannot start before the type insert
        // has returned, because the second let runs only on the first let's result.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Furniture
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_furniture"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = furnitureTranslations(it)
        // Nine types and 81 type translations. Like every block except Other, this one passes
        // isDefault = false.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Gardening
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_gardening"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = gardeningTranslations(it)
        // Ten types and 90 type translations. As in every block, the value returned by this
        // translation insert is not used.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Grains
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_grains"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = grainsTranslations(it)
        // Eleven types and 99 type translations. Both the drawable name and the builder are
        // referenced only by these literal names, so renaming either means editing this block.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Health and Beauty
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_healthy_beauty"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = healthAndBeautyTranslations(it)
        // Twelve types and 108 type translations exist once this call returns.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Meat
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_meat"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = meatTranslations(it)
        // Thirteen types and 117 type translations.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Medicines
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_medicine"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = medicinesTranslations(it)
        // Fourteen types and 126 type translations. This is a separate type from Health and
        // beauty, with its own id and rows.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Non alcoholic drinks
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_no_alcoholic"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = nonAlcoholicDrinksTranslations(it)
        // Fifteen types and 135 type translations after this call.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Other
    ProductTypeEntity(
            isDefault = true,
            drawableResName = "ic_category_others"
    ).let {
        // This is the only block in the function that passes isDefault = true, so Other is the
        // single row marked default by this seeding. Copying this block without changing the flag
        // would mark a second type as default.
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = othersTranslations(it)
        // Sixteen types and 144 type translations.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Pastas
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_pastas"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = pastasTranslations(it)
        // Seventeen types and 153 type translations.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Personal hygiene
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_personal_hygiene"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = personalHygieneTranslations(it)
        // Eighteen types and 162 type translations. Personal hygiene, Health and beauty and
        // Cleaning each get their own id and their own nine rows.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Seasonings
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_seasonings"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = seasoningsTranslations(it)
        // Nineteen types and 171 type translations.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Snacks
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_snacks"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = snacksTranslations(it)
        // Twenty types and 180 type translations.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Sports and leisure
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_sports_leisure"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = sportsAndLeisureTranslations(it)
        // Twenty-one types and 189 type translations.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Sweets and treats
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_sweets_treats"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = sweetsAndTreatsTranslations(it)
        // Twenty-two types and 198 type translations.
        database.productTypeTranslationDao().insert(*translations)
    }

    // Toys
    ProductTypeEntity(
            isDefault = false,
            drawableResName = "ic_category_toys"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = toysTranslations(it)
        // This is the last call. If every block succeeds, the run has inserted 23 product types
        // and 207 type translations, nine per type.
        database.productTypeTranslationDao().insert(*translations)
    }

}


/**
 * Builds the nine alcoholic-drinks rows by starting from a one-element array and appending one
 * entity per plus call. Array.plus returns a new array each time, so the chain allocates arrays of
 * length one through nine and returns only the last. The input id is copied into every row.
 */
fun alcoholicDrinksTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    // The country order is USA, ESP, ITA, DEU, FRA, BRA, IND, CHN, RUS, and every product-type
    // builder in this file uses it. So index 0 is always the USA text and index 8 always the RUS
    // text.
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Alcoholic drinks")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Bebidas alcohólicas")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Bevande alcoliche")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Alkoholische getränke")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Boissons alcoolisées")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Bebidas alcoólicas")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "मादक पेय")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "有酒精的饮品")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Алкогольные напитки")
    )

}

/**
 * Has no side effects. For productTypeId = 2 it returns nine rows that all carry 2, with
 * "Automotive" at index 0 for USA. Nothing is checked, so a negative or unknown id passes through
 * unchanged.
 */
fun automotiveTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Automotive")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Automotor")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Settore automobilistico")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Automobil")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Automobile")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Automotivo")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "मोटर वाहन")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "汽车行业")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Автомобильная промышленность")
    )

}

/**
 * Each entity is built with named arguments, so the order in the source does not depend on the
 * constructor's parameter order. For id 3, result[3] is the DEU row "Bäckerei".
 */
fun bakeryTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Bakery")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Panadería")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Forno")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Bäckerei")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Boulangerie")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Padaria")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "बेकरी")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "面包店")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Пекарня")
    )

}

/**
 * Non-ASCII text such as the IND and CHN entries is an ordinary Kotlin string. No escaping or
 * encoding happens here, so the DAO receives the characters as written. For id 4, the FRA row at
 * index 4 reads "Produits de nettoyage".
 */
fun cleaningProductsTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Cleaning products")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Productos de limpieza")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Prodotti per la pulizia")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Reinigungsmittel")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Produits de nettoyage")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Produtos de limpeza")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "सफाई के उत्पाद")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "清洁产品")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Чистящие средства")
    )
}

fun clothingTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Clothing")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Ropa")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Capi di abbigliamento")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Kleidung")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Vêtements")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Roupas")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "\u0915\u092a\u0921\u093c\u0947")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "服装")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Одежда")
    )

}

/**
 * For id 6 all nine rows carry idProductType 6; the USA text is "Dairy products" and the BRA text
 * is "Lacticínios". Changing a string here affects only rows built after the change, because this
 * function never updates rows already in the database.
 */
fun dairyProductsTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Dairy products")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Productos lácteos")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Latticini")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Milchprodukte")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Les produits laitiers")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Lacticínios")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "दुग्ध उत्पाद")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "乳制品")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Молочные продукты")
    )

}

/**
 * Called once per seeding run, from the block that uses drawable ic_category_eletronic. The result
 * is not cached, so each call allocates new entities.
 */
fun eletronicsTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Electronics")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Electrónica")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Elettronica")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Elektronik")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Électronique")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Eletrônicos")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "इलेक्ट्रानिक्स")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "电子产品")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Электроника")
    )

}

/**
 * For id 8, result[0] is the USA row and result[6] the IND row. Every row's idProductType is 8, so
 * all nine point back to the single fruits-and-vegetables type.
 */
fun fruitAndVegetablesTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Fruits and vegetable")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Frutas y vegetales")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Frutta e verdura")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Früchte und gemüse")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Fruits et légumes")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Frutas e legumes")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "फल और सब्जी")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "水果和蔬菜")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Фрукты и овощи")
    )
}

/**
 * The id is the only input and the texts are fixed literals. Two calls with ids 9 and 10 therefore
 * give arrays that differ only in idProductType.
 */
fun furnitureTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Furniture")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Mueble")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Mobilia")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Möbel")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Meubles")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Movéis")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "फर्नीचर")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "家具类")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Мебель")
    )
}

/**
 * Makes one row for each of the nine Iso3CountryEnum constants used in this file. If a country
 * were left out of a builder, that type would simply have no row for it, since nothing here fills
 * gaps.
 */
fun gardeningTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Gardening")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Jardinería")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Giardinaggio")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Gartenarbeit")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Jardinage")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Jardinagem")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "बागवानी")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "园艺")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Садоводство")
    )
}

/**
 * For id 11 this yields rows from (11, USA, "Grains") through (11, RUS, "Зерна"), all of the same
 * type.
 */
fun grainsTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Grains")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Granos")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Cereali")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Körner")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Les grains")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Grãos")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "अनाज")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "谷物")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Зерна")
    )
}

/**
 * Each language keeps its own capitalization, for example ESP "Salud y Belleza" against USA
 * "Health and beauty". The builder stores texts exactly as written and does not change their case.
 */
fun healthAndBeautyTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Health and beauty")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Salud y Belleza")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Salute e bellezza")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Gesundheit und Schönheit")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Santé et beauté")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Saúde e Beleza")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "सेहत और सुंदरता")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "健康和美丽")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Здоровье и красота")
    )

}

/**
 * ESP and ITA both get the text "Carne". The two rows still differ by iso3Country, so they are two
 * entries rather than a duplicate.
 */
fun meatTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Meat")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Carne")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Carne")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Fleisch")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Viande")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Carnes")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "मांस")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "肉")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Мясо")
    )



}

/**
 * ESP and BRA share the text "Medicamentos", and only the country tells the two rows apart. For id
 * 14 the result has nine rows with idProductType 14.
 */
fun medicinesTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Medicines")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Medicamentos")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Medicinali")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Medikamente")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Médicaments")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Medicamentos")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "दवाइयाँ")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "药物")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Лекарства")
    )

}

/**
 * Used by the block with drawable ic_category_no_alcoholic. For id 15 the USA row reads
 * "Non-alcoholic drinks" and sits at index 0.
 */
fun nonAlcoholicDrinksTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Non-alcoholic drinks")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Bebidas no alcohólicas")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Bevande analcoliche")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Alkoholfreie getränke")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Boissons non alcoolisées")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Bebidas não alcoólicas")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "गैर-मादक पेय")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "非酒精饮料")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Безалкогольные напитки")
    )

}

/**
 * Supplies the names for the one type inserted with isDefault = true. For id 16, result[2] is the
 * ITA row "Altri".
 */
fun othersTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Others")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Otros")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Altri")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Andere")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Autres")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Outros")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "अन्य")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "其他")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Другие")
    )
}

/**
 * Four of the nine texts repeat in pairs: USA and ESP both "Pastas", ITA and DEU both "Pasta".
 * Each pair is still two rows told apart by country.
 */
fun pastasTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Pastas")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Pastas")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Pasta")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Pasta")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Pâtes")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Massas")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "पास्ता")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "面食")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Пасты")
    )

}

/**
 * For id 18 every row carries 18, and result[5] is the BRA row "Higiene pessoal".
 */
fun personalHygieneTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Personal hygiene")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Higiene personal")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Igiene personale")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Körperhygiene")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Hygiène personnelle")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Higiene pessoal")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "व्यक्तिगत स्वच्छता")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "个人卫生")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Личная гигиена")
    )
}

/**
 * Has no database access, so it can be called outside a coroutine. In this file,
 * insertDefaultProductTypes is the caller that writes its output.
 */
fun seasoningsTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Seasonings")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Condimentos")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Spezie")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Gewürze")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Assaisonnements")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Temperos")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "मसालो")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "调味料")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Приправы")
    )

}

/**
 * Two texts repeat: USA and DEU both "Snacks", ESP and BRA both "Aperitivos". The rows stay
 * distinct by country.
 */
fun snacksTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Snacks")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Aperitivos")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Spuntini")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Snacks")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Des collations")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Aperitivos")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "स्नैक्स")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "零食")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Закуски")
    )

}

/**
 * Called for the 21st type inserted. For id 21, result[1] is the ESP row "Deportes y ocio".
 */
fun sportsAndLeisureTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Sports and leisure")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Deportes y ocio")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Sport e tempo libero")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Sport und freizeit")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Sports et loisirs")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Esporte e lazer")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "खेल और अवकाश")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "运动休闲")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Спорт и отдых")
    )

}

/**
 * For id 22 the DEU row at index 3 reads "Süßigkeiten und Leckereien". Characters such as ß and ü
 * are stored as ordinary string content.
 */
fun sweetsAndTreatsTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Sweets and treats")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Dulces y golosinas")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Dolci e prelibatezze")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Süßigkeiten und Leckereien")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Bonbons et friandises")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Doces e guloseimas")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "मिठाई और व्यवहार करता है")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "糖果和零食")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Сладости и угощения")
    )

}

/**
 * Builder for the last type inserted. For id 23, result[8] is the RUS row "Игрушки", and like
 * every builder here the array always holds nine rows.
 */
fun toysTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.USA,
            translation = "Toys")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ESP,
            translation = "Juguetes")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.ITA,
            translation = "Giocattoli")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.DEU,
            translation = "Spielzeuge")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.FRA,
            translation = "Jouets")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.BRA,
            translation = "Brinquedos")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.IND,
            translation = "खिलौने")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.CHN,
            translation = "玩具")
    ).plus(ProductTypeTranslationEntity(
            idProductType = productTypeId,
            iso3Country = Iso3CountryEnum.RUS,
            translation = "Игрушки")
    )

}
