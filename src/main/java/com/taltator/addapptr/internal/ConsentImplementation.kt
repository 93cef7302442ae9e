/*
 * Records which consent string version applies, version 1 or 2.
 */
package com.taltator.addapptr.internal

class ConsentImplementation(val consentStringVersion: ConsentStringVersion) {
    enum class ConsentStringVersion { CONSENT_VERSION_1, CONSENT_VERSION_2 }
}
