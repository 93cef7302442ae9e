/*
 * Prepares the Xandr (AppNexus) SDK and an AdView for requests. initAndReconfigureConsent parses a
 * pipe-separated key=value string, initialises the SDK at most once with a member id, pushes the
 * consent-required flag for consent strings other than version 2, and returns the inventory member
 * id. setUpTargeting copies keyword, publisher id, gender and age targeting onto a given AdView.
 * Parsing problems come back as ActionResult.Error, while consent problems are only logged.
 */
package com.taltator.addapptr.internal.ad.networkhelpers

import android.content.Context
import android.util.Log
import com.appnexus.opensdk.ANGDPRSettings
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.XandrAd
import com.taltator.addapptr.AATKitGender
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ConsentImplementation
import com.taltator.addapptr.internal.module.ActionResult
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.TargetingInformation

object AppNexusHelper {
    fun initAndReconfigureConsent(context: Context, extraInfo: String?): ActionResult {
        // Without extraInfo there is no member id, so the call stops with an error before touching
        // the SDK.
        if (extraInfo == null) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.log(Log.WARN, Logger.formatMessage(AppNexusHelper::class.java, "Extra info is null, cannot obtain memberId"))
            }
            return ActionResult.Error("Extra info is null, cannot obtain memberId")
        }
        // A pair without '=' throws on params[1], and a non-numeric id throws on toInt(); both
        // reach the catch below. For duplicate keys the last value wins. Example:
        // "memberId=123|memberIdForInventoryCode=456" gives memberId 123 and inventory id 456.
        val memberIdForInventoryCode = try {
            // extra info has the form "key1=value1|key2=value2"
            val extraInfoMap = extraInfo.split("|").associate { it.split("=").let { params -> Pair(params[0], params[1]) } }
            val memberId = extraInfoMap["memberId"]?.toInt()
            val inventoryMemberId = extraInfoMap["memberIdForInventoryCode"]?.toInt()

            // memberId is used first and inventoryMemberId is the fallback; with the example
            // above, init gets 123. If neither key is present, the SDK stays uninitialised and no
            // error is reported.
            if (!XandrAd.isInitialised()) {
                memberId
                    ?.let { XandrAd.init(it, context, true, false, null) }
                    ?: run { inventoryMemberId?.let { XandrAd.init(it, context, true, false, null) } }
            }
            // This is the value of the try whether or not init ran here, and it may be null.
            inventoryMemberId
        } catch (e: Exception) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.log(Log.WARN, Logger.formatMessage(AppNexusHelper::class.java, "Failed to parse extraInfo string as key-value pairs"), e)
            }
            return ActionResult.Error("Failed to parse extraInfo string as key-value pairs")
        }
        // A failure while setting the flag is only logged, so the call still returns Success.
        if (ConsentHelper.getConsentStringVersion() != ConsentImplementation.ConsentStringVersion.CONSENT_VERSION_2) {
            try {
                ANGDPRSettings.setConsentRequired(context, ConsentHelper.isConsentRequired)
            } catch (t: Throwable) {
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.log(Log.ERROR, Logger.formatMessage(ConsentHelper::class.java, "Exception when setting GDPR data for AppNexus: $t"))
                }
            }
        }
        // Success carries the inventory member id, which may be null; it is 456 in the example.
        return ActionResult.Success(memberIdForInventoryCode)
    }

    fun setUpTargeting(adView: AdView, targetingInformation: TargetingInformation?) {
        // Null targeting leaves the AdView untouched.
        targetingInformation?.let { targetingInfo ->
            targetingInfo.keywordTargetingMap?.forEach { (key, list) ->
                list.forEach {
                    // Each value in a key's list is added as a separate keyword under that key.
                    adView.addCustomKeywords(key, it)
                }
            }

            // A userID that does not parse as an Int is skipped without an error.
            targetingInfo.userTargeting?.let { userTargeting ->
                userTargeting.userID?.toIntOrNull()?.let { adView.setPublisherId(it) }
                userTargeting.gender?.let {
                    adView.gender = when (it) {
                        AATKitGender.MALE -> AdView.GENDER.MALE
                        AATKitGender.FEMALE -> AdView.GENDER.FEMALE
                        // The SDK enum offers no OTHER, so OTHER maps to UNKNOWN.
                        AATKitGender.OTHER -> AdView.GENDER.UNKNOWN
                    }
                }
                userTargeting.yearOfBirth?.let {
                    // The year of birth is passed unchanged, as a string, to the age field.
                    adView.age = it.toString()
                }
            }
        }
    }

}
