/*
 * Shared mutable consent state; the version getter gives null until an implementation is assigned.
 */
package com.taltator.addapptr.internal

object ConsentHelper {
    var isConsentRequired = false
    var consentImplementation: ConsentImplementation? = null

    fun getConsentStringVersion() = consentImplementation?.consentStringVersion
}
