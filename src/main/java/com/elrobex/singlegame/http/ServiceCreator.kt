package com.elrobex.singlegame.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceCreator {
    private val retrofit = Retrofit.Builder()
            // The setting game.service.url points the app at another service, such as the stand-in.
            .baseUrl(System.getProperty("game.service.url", "http://service.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    inline fun <reified T> create(): T = create(T::class.java)
}
