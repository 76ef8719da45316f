/*
 * Declares two GET endpoints; each sends the caller's map as query parameters and returns an
 * unstarted Call that GameNetwork enqueues.
 */
package com.elrobex.singlegame.http

import com.elrobex.singlegame.model.CheatBean
import com.elrobex.singlegame.model.RecommendBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface GameService {
    @GET("api/golden")
    fun getCheat(@QueryMap params: Map<String, String>): Call<CheatBean>


    @GET("api/custominforecommend")
    fun getRecommend(@QueryMap params: Map<String, String>): Call<RecommendBean>
}
