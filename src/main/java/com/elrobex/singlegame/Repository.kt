package com.elrobex.singlegame

import androidx.lifecycle.liveData
import com.elrobex.singlegame.http.GameNetwork
import kotlinx.coroutines.Dispatchers

object Repository {

    fun getCheatList(gameId: String) = fire { GameNetwork.getCheatList(gameId).data }

    fun getRecommend(type: String) = fire { GameNetwork.getRecommend(type).data }

    /**
     * Runs the request off the main thread and emits its list, or the failure, once.
     */
    private fun <T> fire(block: suspend () -> T) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(block())
        } catch (e: Exception) {
            Result.failure(e)
        }
        emit(result)
    }
}
