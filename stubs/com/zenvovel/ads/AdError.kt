/*
 * Stand-in for the Zenvovel ad SDK, which no registry here serves: an ad error with its message.
 */
package com.zenvovel.ads

data class AdError(val message: String)
