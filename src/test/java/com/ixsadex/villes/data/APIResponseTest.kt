/*
 * Checks APIResponse decoding with defaults, the JSON round-trip, the toString format and the
 * DEFAULT fallback.
 */
package com.ixsadex.villes.data

import kotlinx.serialization.builtins.*
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class APIResponseTest {
    @Test
    fun decodesWithDefaultsAndEncodesBack() {
        // APIResponse is generic, so its serializer takes the element serializer, here List<Int>.
        val serializer = APIResponse.serializer(ListSerializer(Int.serializer()))
        val full = Json.decodeFromString(serializer, """{"success":false,"data":[1,2],"message":"m","error":7}""")
        assertEquals(APIResponse(false, listOf(1, 2), "m", 7), full)
        // With only data given, success defaults to true and message and error to null.
        assertEquals(APIResponse(true, listOf(3), null, null), Json.decodeFromString(serializer, """{"data":[3]}"""))
        assertEquals(full, Json.decodeFromString(serializer, Json.encodeToString(serializer, full)))
    }

    @Test
    fun describesAndFallsBack() {
        assertEquals("success:true, message:null, error_code:4, result:[1]", APIResponse(data = listOf(1), error = 4).toString())
        val d = APIResponse.DEFAULT
        // Comparing data's class to Any means DEFAULT holds a plain Any instance.
        assertEquals(listOf(false, "Une erreur réseau est survenue", null, Any::class.java), listOf(d.success, d.message, d.error, d.data.javaClass))
    }
}
