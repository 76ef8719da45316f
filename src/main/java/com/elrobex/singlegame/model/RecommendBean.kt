/*
 * Models the recommendation response that Gson parses: the list itself may be null, title and logo
 * are declared non-null, and actionvalue and content may be absent.
 */
package com.elrobex.singlegame.model

data class RecommendBean(val data: List<RecommendData>?) : BaseBean() {
    override fun toString(): String {
        return "RecommendBean(data=$data)"
    }

    data class RecommendData(
            val title: String,
            val logo: String,
            val actionvalue: String?,
            val content: String?
    ) {
        override fun toString(): String {
            return "RecommendData(title='$title', logo='$logo', actionvalue=$actionvalue, content=$content)"
        }
    }
}
