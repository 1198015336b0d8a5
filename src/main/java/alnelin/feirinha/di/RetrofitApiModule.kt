package alnelin.feirinha.di

import alnelin.feirinha.model.datasource.remote.retrofit.GoogleDriveAPI
import alnelin.feirinha.utils.retrofitApiFactory
import org.koin.dsl.module

val retrofitApiModule = module {

    factory { retrofitApiFactory("https://www.googleapis.com/", module = GoogleDriveAPI::class.java) }

}
