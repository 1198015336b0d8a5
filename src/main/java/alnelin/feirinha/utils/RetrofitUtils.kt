/*
 * Builds Retrofit service proxies on a shared OkHttp setup and wraps Retrofit responses into
 * ResponseData. retrofitApiFactory puts the caller's converters first, then scalars, then Gson, so
 * earlier factories win for types they can handle. processResponse copies body, mapped status,
 * headers and success flag without throwing on HTTP errors.
 */
package alnelin.feirinha.utils

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import alnelin.feirinha.BuildConfig
import alnelin.feirinha.model.data.ResponseData
import alnelin.feirinha.utils.enums.HttpStatusEnum
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

private fun gsonDefault(): Gson {
    return GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .create()
}

fun <T : Any?> Response<T>.processResponse(): ResponseData<T> {
    // For an unsuccessful response, body() is null, so bodyData is null and the status and flag
    // carry the outcome.
    val bodyData: T = body() as T
    val httpStatus: HttpStatusEnum = HttpStatusEnum.getByCode(code())
    val httpHeaders: Headers = headers()
    val isHttpSuccessful: Boolean = isSuccessful

    return ResponseData(
        bodyData,
        httpStatus,
        httpHeaders,
        isHttpSuccessful
    )
}

fun generateGoogleAuthorizationHeader(token: String?) = "Bearer $token"

fun <T> retrofitApiFactory(
    baseUrl: String,
    converterFactory: Array<Converter.Factory> = arrayOf(),
    clazz: Class<T>,
    loggingLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY
): T {

    // Any build type other than "release" logs traffic at loggingLevel, which defaults to full
    // bodies.
    val logging: HttpLoggingInterceptor? = if (BuildConfig.BUILD_TYPE != "release") {
        HttpLoggingInterceptor().setLevel(loggingLevel)
    } else {
        null
    }

    val builder = OkHttpClient.Builder()
        .connectTimeout(2, TimeUnit.MINUTES)
        .readTimeout(2, TimeUnit.MINUTES)

    if (logging != null) {
        builder.addInterceptor(logging)
    }
    val httpClient = builder.build()

    val retrofitBuilder = Retrofit.Builder()
        .client(httpClient)
        .baseUrl(baseUrl)

    // Converter Factory
    for (currentConverter in converterFactory) {
        retrofitBuilder.addConverterFactory(currentConverter)
    }

    // Scalars converter
    retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())

    // Default Gson converter
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonDefault()))

    return retrofitBuilder.build().create(clazz)
}
