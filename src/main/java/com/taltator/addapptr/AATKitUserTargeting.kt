/*
 * Optional user ID, gender and birth year, each defaulting to null.
 */
package com.taltator.addapptr

class AATKitUserTargeting(val userID: String? = null, val gender: AATKitGender? = null, val yearOfBirth: Int? = null)
