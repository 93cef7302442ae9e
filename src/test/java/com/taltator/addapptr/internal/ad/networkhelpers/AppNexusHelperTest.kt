/*
 * Drives AppNexusHelper against the stub SDK: initialisation from pipe-separated key=value
 * extraInfo, consent forwarding, and copying targeting onto an AdView; SDK state lives in
 * singletons, so reset clears it before each test.
 */
package com.taltator.addapptr.internal.ad.networkhelpers

import com.appnexus.opensdk.*
import com.taltator.addapptr.*
import com.taltator.addapptr.internal.*
import com.taltator.addapptr.internal.ConsentImplementation.ConsentStringVersion.*
import com.taltator.addapptr.internal.module.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AppNexusHelperTest {
    private fun init(extraInfo: String?) = AppNexusHelper.initAndReconfigureConsent(RuntimeEnvironment.getApplication(), extraInfo)

    @Before
    fun reset() {
        XandrAd.memberId = null
        ANGDPRSettings.consentRequired = null
    }

    @Test
    fun initialisesOnceOrAnswersError() {
        // Null, a bare key and a non-numeric value each give Error.
        listOf(null, "memberId", "memberId=x").forEach { assertTrue(init(it) is ActionResult.Error) }
        // Success carries 2, the memberIdForInventoryCode value, while memberId 1 goes to XandrAd.
        assertEquals(ActionResult.Success(2), init("memberId=1|memberIdForInventoryCode=2"))
        // Already initialised, so memberId stays 1; after clearing it, memberIdForInventoryCode
        // alone sets 3.
        init("memberIdForInventoryCode=3")
        assertEquals(1, XandrAd.memberId)
        XandrAd.memberId = null
        init("memberIdForInventoryCode=3")
        assertEquals(3, XandrAd.memberId)
    }

    @Test
    fun passesConsentFlagUnlessVersion2() {
        ConsentHelper.isConsentRequired = true
        ConsentHelper.consentImplementation = ConsentImplementation(CONSENT_VERSION_2)
        // Under version 2 the flag is not forwarded, so consentRequired stays null.
        init("memberId=1")
        assertNull(ANGDPRSettings.consentRequired)
        ConsentHelper.consentImplementation = ConsentImplementation(CONSENT_VERSION_1)
        init("memberId=1")
        assertEquals(true, ANGDPRSettings.consentRequired)
    }

    @Test
    fun appliesTargeting() {
        val keywords = mapOf("k" to listOf("a", "b"), "j" to listOf("c"))
        // zip pairs values by position, so OTHER is expected to map to UNKNOWN.
        AATKitGender.values().zip(AdView.GENDER.values()).forEach { (gender, expected) ->
            val view = AdView()
            AppNexusHelper.setUpTargeting(view, TargetingInformation(keywords, AATKitUserTargeting("42", gender, 1990)))
            // userID "42" becomes publisher ID 42, and birth year 1990 becomes age "1990".
            assertEquals(listOf(keywords, 42, expected, "1990"), listOf(view.customKeywords, view.publisherId, view.gender, view.age))
        }
        val view = AdView()
        // A non-numeric userID sets no publisher ID, and null targeting changes nothing.
        AppNexusHelper.setUpTargeting(view, TargetingInformation(userTargeting = AATKitUserTargeting("x")))
        AppNexusHelper.setUpTargeting(view, null)
        assertEquals(listOf(0, null, null), listOf(view.customKeywords.size, view.publisherId, view.age))
    }
}
