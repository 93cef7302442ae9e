/*
 * Bundles optional keyword lists per key with optional user targeting details.
 */
package com.taltator.addapptr.internal.module

import com.taltator.addapptr.AATKitUserTargeting

class TargetingInformation(
    val keywordTargetingMap: Map<String, List<String>>? = null,
    val userTargeting: AATKitUserTargeting? = null
)
