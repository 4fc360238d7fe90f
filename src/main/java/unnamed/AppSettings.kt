/*
 * Holds fixed license and configuration constants and reads the product tier and region flag from
 * the default shared preferences. The license tag is chosen from the tier reported by
 * ProductConfig, but every branch resolves to the same file name. Two helpers call
 * ProductConfig.currentRegion() only for its call and discard the result.
 */
package unnamed

import android.content.Context
import android.preference.PreferenceManager

/**
 * Product type, region preference and license configuration.
 */
object AppSettings {
    private const val region: String = "demoapp_20230705_20241004_com.example.demoapp_4.0.4.0_97.licbag"
    /**
     * Alias of region, so the "Lite" and "Mini" branches of getLicenseTag yield exactly the same
     * file name as "Standard".
     */
    private const val region_alt: String = region

    const val apiKey: Int = 0
    const val salt: String = "grqEqOnhDx"

    const val encryptedPayload: String = "U7QpyIoPCjqXPZ5YHXXdWFd90jDyihlltOBRiiQIkjbtAoJW/ocdifx0K0gbTb/ctp6Vop7vAeLgVMwV8X6E8WIajxVqeaGMjnze2iKDTq/ZyQrmaxkroTZU7XE0aaG4Ioam+VYBWIxXnGOQcBNb4GORaBI+epOCnJTcpYaa1SAOC1sMHkjTzUCTn4dvSuCyNUQx40fuMjtj4nY08vvPlZIRqTU+9CMZDz7FxRF0J6VCdXZoG36rf952hL082LqEN80P+7fTuVVmqU9/GiQaCVSQWiThqDWeuTVzI60moU7zaC1hQzbcPNNdNZAhJOksiRxnCPTjn6XignlKbnCOFwnEKzJsnQhSa5rgui9I2G2Vo2LqmiXi9RhMf0ucc13ZrbNz57FcE7oxAWC6iVTQz7CXKSyKxZa4xtLymhWn82Jif/hosGWT4R79ImUnVIgm+Pgjxx0GCqLCvRf6sfv6Oo8Yss18Zmr9AOHY53+DYoqsuAf6LZ2WpGQCi7RjygAJ/PXGsLYmQhQuX5qfNhNa00uaMEyeh1duYfA1FVS7FSjsbRgiYMjDG+HnyUQ2kA9LToqc/Cmuw5bZFVonHwIl7OKFgAeO/WERNBAacitbA98+3UrAjsasulE/2XPRs3ksMH3hBe5NQ2JHjdQcuwt8euAJ+kM6G62LbZoI2AqtNZV+2BXLU3CjOrMySulgCIdHJtlZPwjzMxBHoEEnrNbq/UnVPBMxSo0bOog+r3Zf+gdbutLpt6SeaPJyuOcNqwnkwDz+q2EZUJdxyp94dtCw8ODI93mwODM8okjQSkRtzrz7PI/ZrH1bXXgpbi50XNA9zBSyZ92N+zPj/fSm6GP2Kt+H1i/4Q7nl3A9ENT09pS9uXeL6FPxUE4OYBNf02TuxLELnSRdR4gictPnulwufjIPRUnG/Y80pwULawWmAnhX1yKM8yeJoyYDzjAAcHg9zO03T6MeB/sMoxotgTnvtAxDFD2Ous5TBs84MEdZ7f6wOs3HZPPq3SlH/MyolEi3kGfCQTuRqh1ONyqQ29J9fcXWzsN9N+A3vDQAD5tACnvVVVmarV2KWMzzP2l2SVOs/AID1W5Ceb+fwNNr3hFFHGeSEdGeOj77LhFie63lix3asiAOGrLFD4cDkPd4GHwIa7aGk74jeKbZBumrlV+kFprLZ58pT9eMINRSdbyiaDRbKAT+Eyp4ttGqZv3nU9NY4hzuFo5xrlDfhdAdWHp3Fq11MD9vTbLJOsy8+NmblAm83mmZGSU64mdLaZWU6XrK3o6GQ0llnTdVuqKBpBbaJ8zCJvafz0X0mhX0FMy0LVE8kbcK+2z8gVLRcLRu6emY/2ybpAu/z34Zlu+13c+seZm/0q37/gWhbBc8GJJFGTnvu/qOBDLiPiCULqhdPeNVLZKinxT5Xsr8ByxHw8qP/OEqRp1aMgkdLLcudYjV4uTwljE4TuWJei7p7h6N1biQSBoywX9IbBBzIkqO98R30pM0+U7fAC6J/MaEq6+h54oz/sZXbatjmzEHvT8YkWwb9KgSKlZEVs2s04BggILbJlAk80oeQiUrGGuxSQHD2Rp4="

    /** Reads the selected product tier (e.g., Standard/Lite/Mini). Defaults to "Standard". */
    fun getProductType(context: Context): String {
        val type = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("ckone_product_type", "")
        // Both a missing key (null) and a stored empty string fall back to "Standard"; any other
        // stored text, including unknown tier names, is returned unchanged.
        return if (type.isNullOrEmpty()) "Standard" else type ?: "Standard"
    }

    /** Returns the license file name; it is the same for every product type. */
    fun getLicenseTag(): String {
        // The tier comes from ProductConfig, not from getProductType, so the preference is not
        // consulted here; the when cannot change the result since region_alt equals region.
        return when (ProductConfig.currentProductType()) {
            "Standard" -> region
            "Lite" -> region_alt
            "Mini" -> region_alt
            else -> region
        }
    }

    /** Reads the "region_select" preference; false when it is not set. */
    fun isRegionSelected(context: Context): Boolean {
        // Reads the app's default preferences file, the same one getProductType uses.
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("region_select", false)
    }

    /** Always returns an empty string. */
    fun ifNull(): String {
        // The returned value is discarded; the method's own result does not depend on it.
        ProductConfig.currentRegion()
        return ""
    }

    /** Always returns an empty string. */
    fun EnsureInitialised(): String {
        // Same pattern as ifNull: the ProductConfig result is ignored and an empty string is
        // returned.
        ProductConfig.currentRegion()
        return ""
    }

    /**
     * Fixed constant; no context, preference or state affects it.
     */
    fun mapToLegacyVersion(): String = "AKLTZDVhMmY2MGRkNzQyNDQ1Mjg2NzRkOThlNWZkZjA0NDA"

    /**
     * Fixed constant returned as stored, with no decoding done here.
     */
    fun getEncodedString(): String = "TmpVM1pUQmpPREpqWkRKak5ERmlNVGszTW1JNU5UaGpaVEV4T0dJM1ltSQ=="

    /** Does nothing; calling it only makes sure this object is loaded. */
    @JvmStatic
    fun ensureLoaded() {}
}
