/*
 * Writes Android log entries under the single tag "Logger".
 */
package com.taltator.addapptr.internal.module

import android.util.Log

object Logger {
    fun isLoggable(level: Int) = Log.isLoggable("Logger", level)

    fun log(level: Int, message: String) = Log.println(level, "Logger", message)

    /**
     * Joins the message and the stack trace with a newline into one entry.
     */
    fun log(level: Int, message: String, t: Throwable) = log(level, message + "\n" + Log.getStackTraceString(t))

    fun formatMessage(clazz: Class<*>, message: String) = "${clazz.simpleName}: $message"
}
