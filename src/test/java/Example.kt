/*
 * Prints sample results instead of asserting: a decoded APIResponse, the outcome of AppNexus
 * initialisation, and the AdView fields set from targeting.
 */
import com.appnexus.opensdk.AdView
import com.ixsadex.villes.data.APIResponse
import com.taltator.addapptr.*
import com.taltator.addapptr.internal.ad.networkhelpers.AppNexusHelper
import com.taltator.addapptr.internal.module.TargetingInformation
import kotlinx.serialization.json.Json
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        // Only data is given, so success, message and error fall back to their defaults.
        println(Json.decodeFromString<APIResponse<String>>("""{"data":"Paris"}"""))
        println(AppNexusHelper.initAndReconfigureConsent(RuntimeEnvironment.getApplication(), "memberId=12|memberIdForInventoryCode=34"))
        val view = AdView()
        AppNexusHelper.setUpTargeting(view, TargetingInformation(mapOf("topic" to listOf("news")), AATKitUserTargeting("42", AATKitGender.FEMALE, 1990)))
        // Going by AppNexusHelperTest, expect the keyword map, publisher ID 42, FEMALE and age
        // "1990".
        println("${view.customKeywords} ${view.publisherId} ${view.gender} ${view.age}")
    }
}
