package alnelin.feirinha.di

import alnelin.feirinha.model.datasource.remote.retrofit.GoogleDriveAPI
import alnelin.feirinha.model.datasource.remote.retrofit.URL_GOOGLE_APIS
import alnelin.feirinha.utils.retrofitApiFactory
import org.koin.dsl.module

/**
 * Each injection builds a new GoogleDriveAPI client, reading the server URL property at that
 * moment.
 */
val retrofitApiModule = module {

    // The system property "sacolinha.googleapis.url" points the app at another Google APIs server (e.g. stubs/drive)
    factory { retrofitApiFactory(System.getProperty("sacolinha.googleapis.url", URL_GOOGLE_APIS), clazz = GoogleDriveAPI::class.java) }

}
