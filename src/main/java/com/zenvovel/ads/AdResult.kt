package com.zenvovel.ads

/**
 * The outcome of one ad request, as AdResultMapper writes it to JSON and reads it back.
 */
data class AdResult(val placementId: String, val success: Boolean, val message: String?) {

    fun toJson(): String = GsonHelper.gson.toJson(this)

}
