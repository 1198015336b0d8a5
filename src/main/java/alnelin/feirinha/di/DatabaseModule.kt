package alnelin.feirinha.di

import alnelin.feirinha.model.room.SacolinhaDatabase

import org.koin.dsl.module

/**
 * [module] to inject the Room database object [SacolinhaDatabase].
 */
val databaseModule = module {

    // A factory, so getDatabase runs on every injection; get() supplies the Context from
    // androidContext.
    factory { SacolinhaDatabase.getDatabase(get()) }

}
