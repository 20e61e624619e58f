/*
 * Converts an AdResult to a JSON string and back, returning null when the input is null.
 */
package com.zenvovel.ads

import com.google.gson.reflect.TypeToken

class AdResultMapper {

    fun toJson(adResult: AdResult?): String? = adResult?.toJson()

    fun fromJson(json: String?): AdResult? {
        return json?.let {
            // An anonymous TypeToken subclass supplies the AdResult type to GsonHelper, and the
            // result is cast to AdResult.
            GsonHelper.fromJson(json, object : TypeToken<AdResult>() {}.type) as AdResult
        }
    }

}
