package alnelin.feirinha.model.room

import alnelin.feirinha.model.room.entity.ProductTypeEntity
import alnelin.feirinha.model.room.entity.ProductTypeTranslationEntity
import alnelin.feirinha.model.room.entity.StoreDefaultTranslationEntity
import alnelin.feirinha.model.room.entity.StoreEntity
import alnelin.feirinha.utils.enums.Iso3CountryEnum

suspend fun insertDefaultStoreTranslations(database: SacolinhaDatabase) {
    val defaultStore = arrayOf(StoreEntity(
            0, "none")
    ).let {
        database.storeDao().insert(*it)[0].toInt()
    }
    val defaultTranslations = getDefaultStoreTranslations(defaultStore)
    database.storeDefaultTranslationDao().insert(*defaultTranslations)
}

fun getDefaultStoreTranslations(defaultStoreId: Int): Array<StoreDefaultTranslationEntity> {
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

suspend fun insertDefaultProductTypes(database: SacolinhaDatabase) {
    // Alcoholic drinks
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_alcoholic"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = alcoholicDrinksTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Automotive
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_automotive"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = automotiveTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Bakery
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_bakery"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = bakeryTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Cleaning
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_cleaning"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = cleaningProductsTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Clothing
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_clothing"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = clothingTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Dairy
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_dairy"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = dairyProductsTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Eletronic
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_eletronic"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = eletronicsTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Fruits and vegetables
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_fruits_vegetables"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = fruitAndVegetablesTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Furniture
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_furniture"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = furnitureTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Gardening
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_gardening"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = gardeningTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Grains
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_grains"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = grainsTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Health and Beauty
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_healthy_beauty"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = healthAndBeautyTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Meat
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_meat"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = meatTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Medicines
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_medicine"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = medicinesTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Non alcoholic drinks
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_no_alcoholic"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = nonAlcoholicDrinksTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Other
    ProductTypeEntity(
            isDefault = true,
            icon = "ic_category_others"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = othersTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Pastas
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_pastas"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = pastasTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Personal hygiene
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_personal_hygiene"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = personalHygieneTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Seasonings
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_seasonings"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = seasoningsTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Snacks
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_snacks"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = snacksTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Sports and leisure
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_sports_leisure"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = sportsAndLeisureTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Sweets and treats
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_sweets_treats"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = sweetsAndTreatsTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

    // Toys
    ProductTypeEntity(
            isDefault = false,
            icon = "ic_category_toys"
    ).let {
        database.productTypeDao().insert(it).toInt()
    }.let {
        val translations = toysTranslations(it)
        database.productTypeTranslationDao().insert(*translations)
    }

}


fun alcoholicDrinksTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Alcoholic drinks")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Bebidas alcohólicas")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Bevande alcoliche")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Alkoholische getränke")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Boissons alcoolisées")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Bebidas alcoólicas")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "मादक पेय")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "有酒精的饮品")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Алкогольные напитки")
    )

}

fun automotiveTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Automotive")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Automotor")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Settore automobilistico")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Automobil")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Automobile")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Automotivo")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "मोटर वाहन")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "汽车行业")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Автомобильная промышленность")
    )

}

fun bakeryTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Bakery")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Panadería")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Forno")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Bäckerei")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Boulangerie")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Padaria")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "बेकरी")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "面包店")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Пекарня")
    )

}

fun cleaningProductsTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Cleaning products")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Productos de limpieza")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Prodotti per la pulizia")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Reinigungsmittel")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Produits de nettoyage")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Produtos de limpeza")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "सफाई के उत्पाद")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "清洁产品")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Чистящие средства")
    )
}

fun clothingTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Clothing")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Ropa")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Capi di abbigliamento")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Kleidung")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Vêtements")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Roupas")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "\u0915\u092a\u0921\u093c\u0947")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "服装")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Одежда")
    )

}

fun dairyProductsTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Dairy products")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Productos lácteos")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Latticini")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Milchprodukte")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Les produits laitiers")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Lacticínios")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "दुग्ध उत्पाद")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "乳制品")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Молочные продукты")
    )

}

fun eletronicsTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Electronics")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Electrónica")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Elettronica")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Elektronik")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Électronique")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Eletrônicos")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "इलेक्ट्रानिक्स")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "电子产品")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Электроника")
    )

}

fun fruitAndVegetablesTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Fruits and vegetable")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Frutas y vegetales")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Frutta e verdura")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Früchte und gemüse")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Fruits et légumes")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Frutas e legumes")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "फल और सब्जी")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "水果和蔬菜")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Фрукты и овощи")
    )
}

fun furnitureTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Furniture")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Mueble")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Mobilia")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Möbel")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Meubles")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Movéis")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "फर्नीचर")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "家具类")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Мебель")
    )
}

fun gardeningTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Gardening")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Jardinería")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Giardinaggio")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Gartenarbeit")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Jardinage")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Jardinagem")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "बागवानी")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "园艺")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Садоводство")
    )
}

fun grainsTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Grains")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Granos")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Cereali")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Körner")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Les grains")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Grãos")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "अनाज")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "谷物")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Зерна")
    )
}

fun healthAndBeautyTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Health and beauty")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Salud y Belleza")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Salute e bellezza")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Gesundheit und Schönheit")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Santé et beauté")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Saúde e Beleza")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "सेहत और सुंदरता")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "健康和美丽")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Здоровье и красота")
    )

}

fun meatTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Meat")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Carne")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Carne")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Fleisch")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Viande")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Carnes")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "मांस")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "肉")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Мясо")
    )



}

fun medicinesTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Medicines")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Medicamentos")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Medicinali")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Medikamente")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Médicaments")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Medicamentos")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "दवाइयाँ")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "药物")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Лекарства")
    )

}

fun nonAlcoholicDrinksTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Non-alcoholic drinks")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Bebidas no alcohólicas")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Bevande analcoliche")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Alkoholfreie getränke")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Boissons non alcoolisées")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Bebidas não alcoólicas")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "गैर-मादक पेय")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "非酒精饮料")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Безалкогольные напитки")
    )

}

fun othersTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Others")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Otros")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Altri")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Andere")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Autres")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Outros")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "अन्य")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "其他")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Другие")
    )
}

fun pastasTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Pastas")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Pastas")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Pasta")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Pasta")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Pâtes")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Massas")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "पास्ता")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "面食")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Пасты")
    )

}

fun personalHygieneTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Personal hygiene")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Higiene personal")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Igiene personale")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Körperhygiene")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Hygiène personnelle")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Higiene pessoal")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "व्यक्तिगत स्वच्छता")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "个人卫生")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Личная гигиена")
    )
}

fun seasoningsTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Seasonings")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Condimentos")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Spezie")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Gewürze")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Assaisonnements")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Temperos")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "मसालो")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "调味料")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Приправы")
    )

}

fun snacksTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Snacks")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Aperitivos")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Spuntini")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Snacks")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Des collations")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Aperitivos")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "स्नैक्स")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "零食")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Закуски")
    )

}

fun sportsAndLeisureTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Sports and leisure")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Deportes y ocio")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Sport e tempo libero")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Sport und freizeit")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Sports et loisirs")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Esporte e lazer")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "खेल और अवकाश")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "运动休闲")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Спорт и отдых")
    )

}

fun sweetsAndTreatsTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Sweets and treats")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Dulces y golosinas")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Dolci e prelibatezze")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Süßigkeiten und Leckereien")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Bonbons et friandises")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Doces e guloseimas")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "मिठाई और व्यवहार करता है")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "糖果和零食")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Сладости и угощения")
    )

}

fun toysTranslations(productTypeId: Int): Array<ProductTypeTranslationEntity> {
    return arrayOf(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.USA,
            name = "Toys")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ESP,
            name = "Juguetes")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.ITA,
            name = "Giocattoli")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.DEU,
            name = "Spielzeuge")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.FRA,
            name = "Jouets")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.BRA,
            name = "Brinquedos")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.IND,
            name = "खिलौने")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.CHN,
            name = "玩具")
    ).plus(ProductTypeTranslationEntity(
            productTypeId = productTypeId,
            isoCountry = Iso3CountryEnum.RUS,
            name = "Игрушки")
    )

}
