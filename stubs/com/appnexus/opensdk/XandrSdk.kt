// Stand-in for the AppNexus/Xandr ad SDK, which no registry here serves: keeps what it is given.
package com.appnexus.opensdk

import android.content.Context

object XandrAd {
    var memberId: Int? = null

    fun isInitialised() = memberId != null

    /**
     * Stores only memberId and ignores the rest; the real SDK initialises and calls the listener.
     */
    fun init(memberId: Int, context: Context, preCacheContent: Boolean, preCacheMraidSupports: Boolean, listener: Any?) { this.memberId = memberId }
}

object ANGDPRSettings {
    var consentRequired: Boolean? = null

    fun setConsentRequired(context: Context, required: Boolean) { consentRequired = required }
}

class AdView {
    enum class GENDER { MALE, FEMALE, UNKNOWN }

    val customKeywords = mutableMapOf<String, MutableList<String>>()
    var publisherId: Int? = null
    var gender = GENDER.UNKNOWN
    var age: String? = null

    fun addCustomKeywords(key: String, value: String) = customKeywords.getOrPut(key) { mutableListOf() }.add(value)

    fun setPublisherId(id: Int) { publisherId = id }
}
