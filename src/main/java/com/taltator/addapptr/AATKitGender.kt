/*
 * Three gender values a caller can set in user targeting.
 */
package com.taltator.addapptr

enum class AATKitGender { MALE, FEMALE, OTHER }
