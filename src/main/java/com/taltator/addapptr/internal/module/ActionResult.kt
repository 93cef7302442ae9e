/*
 * Outcome of an action: a success carrying any value, or an error message.
 */
package com.taltator.addapptr.internal.module

sealed class ActionResult {
    data class Success(val value: Any?) : ActionResult()
    data class Error(val message: String) : ActionResult()
}
