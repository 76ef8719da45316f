/*
 * Forwards cheat and recommendation requests to Repository and holds a caller-assigned cheat list,
 * starting empty, that lives as long as the ViewModel.
 */
package com.elrobex.singlegame.ui

import androidx.lifecycle.ViewModel
import com.elrobex.singlegame.Repository
import com.elrobex.singlegame.model.CheatBean

class GameViewModel : ViewModel() {
    var cheatList: List<CheatBean.Cheat> = ArrayList()

    fun getCheatList(gameId: String) = Repository.getCheatList(gameId)

    fun getRecommend(type: String) = Repository.getRecommend(type)
}
