/*
 * A single shared Gson converts objects to and from JSON.
 */
package com.zenvovel.ads

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonHelper {

    val gson = Gson()

    fun fromJson(json: String, type: Type): Any? = gson.fromJson(json, type)

}
