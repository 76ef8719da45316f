/*
 * Fetches cheat lists and recommendations from a Retrofit service and turns each callback-based
 * Call into a suspend function, so callers must run inside a coroutine. Each public method builds
 * a fresh map of fixed base query parameters plus a timestamp, adds its own key, and then awaits
 * the enqueued call. Network failures and null bodies reach the caller as exceptions thrown from
 * the suspend call.
 */
package com.elrobex.singlegame.http

import com.elrobex.singlegame.model.CheatBean
import com.elrobex.singlegame.model.RecommendBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object GameNetwork {
    private val gameService = ServiceCreator.create(GameService::class.java)


    /**
     * A new map is built on every call, so keys added by one request never leak into another, and
     * time holds the epoch milliseconds at build time.
     */
    private fun getBaseParams(): HashMap<String, String> {
        return hashMapOf(
                "version" to "340",
                "qudao_id" to "10000",
                "time" to System.currentTimeMillis().toString()
        )
    }

    suspend fun getCheatList(gameId: String): CheatBean {
        val params = getBaseParams()
        params["game_id"] = gameId
        return gameService.getCheat(params).await()
    }

    suspend fun getRecommend(type: String): RecommendBean {
        val params = getBaseParams()
        params["type"] = type
        return gameService.getRecommend(params).await()
    }

    // Suspends until the call completes; a null body is treated as a failure.
    private suspend fun <T> Call<T>.await(): T {
        // suspendCoroutine resumes once, from whichever callback Retrofit invokes.
        return suspendCoroutine { continuation ->
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    // Retrofit gives a null body for non-2xx responses, so those also end up as
                    // this exception.
                    if (body != null) continuation.resume(body)
                    else continuation.resumeWithException(
                            RuntimeException("Response body is null")
                    )
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
    }
}
