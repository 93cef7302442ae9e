/*
 * Serializable envelope pairing a payload of type T with an optional success flag, message and
 * error code; DEFAULT is a ready-made failure.
 */
package com.ixsadex.villes.data

import kotlinx.serialization.Serializable

@Serializable
data class APIResponse<T>(
    val success: Boolean? = true,
    var data: T,
    val message: String? = null,
    val error: Int? = null,

    ) {
    override fun toString(): String {
        return "success:" + success + ", " +
                "message:" + message + ", " +
                "error_code:" + error + ", " +
                "result:" + data.toString()
    }

    companion object {
        /**
         * A plain Any() fills the required data field, since a failure carries no payload.
         */
        val DEFAULT = APIResponse<Any>(
            success = false,
            message = "Une erreur réseau est survenue",
            error = null,
            data = Any()
        )
    }
}
