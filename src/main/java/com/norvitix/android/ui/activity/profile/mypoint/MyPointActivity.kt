/*
 * Hosts the point-history screen by placing a MyPointFragment in R.id.container, but only for a
 * logged-in user: guests are first sent to ORLoginActivity, and the fragment is built only when
 * that login returns with a non-guest user. Alongside, registerSdkClient asynchronously fills
 * clientId, clientName and userInfoSupplementRequired from a connect check for this package. A
 * toolbar region button opens a country switch screen whose result updates mCountryId and
 * refreshes the fragment. A REQUEST_THIRD_PARTY result adds a ThirdPartyLandingFragment over the
 * points; onThirdPartyConnected later detaches it, refreshes the points and sets this activity's
 * result. Every refresh path uses pointFragment, so it assumes showPointFragment has already run.
 */
package com.norvitix.android.ui.activity.profile.mypoint

import unnamed.SnackbarBuilder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import bytekn.foundation.encryption.Padding
import unnamed.ByteOutput
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.UserPrefManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.ORConnectCheckModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.orconnect.ThirdPartyLandingFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.profile.countrySwitch.ProfileCountrySwitchActivity
import com.belritec.util.Log
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel
import unnamed.ToolbarContainerProvider
import unnamed.CipherState
import unnamed.ImageLoadingTimeControllerListener
import unnamed.RFC2109SpecProvider
import unnamed.StringUtils
import unnamed.SingleValueAnimationKt
import unnamed.ThirdPartyConnectListener

class MyPointActivity : NorviTixSuperActivity(), ToolbarContainerProvider, ThirdPartyConnectListener {

    /**
     * Assigned only in showPointFragment; if a result callback runs before that, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pointFragment: MyPointFragment
    var regionLabel : String? = null
    /**
     * Read from the "profile_country_list" extra in setupTitleAndRegion and stays null without it;
     * its size decides whether the region button is shown.
     */
    private var clientNameList: ArrayList<CountryModel>? = null
    /**
     * These three keep their defaults ("" and false) until the connect-check success callback sets
     * them, and they stay that way if the check fails or returns no clientId.
     */
    var clientId : String = ""
    var clientName : String = ""
    var userInfoSupplementRequired : Boolean = false
    /**
     * The lookup is deferred to first access, which has to come after setContentView, or
     * findViewById finds no button.
     */
    private val regionButton by lazy {
        findViewById<Button>(R.id.toolbar_region_button)
    }

    /**
     * regionLabel is computed from mCountryId before the login check, so the title setup has it
     * whether or not the fragment is shown yet.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_point_history)
        registerSdkClient()
        regionLabel = RegionManager.getInstance(applicationContext)
                .getMappedCountryNameByCountryId(applicationContext, mCountryId)
        if (AuthStore.getIsGuest()) {
            val loginIntent = Intent(this, ORLoginActivity::class.java)
            startActivityForResult(loginIntent, REQUEST_LOGIN)
        } else {
            showPointFragment()
        }
    }

    /**
     * Reuses the launch extras as the fragment arguments when there are any, so every extra
     * reaches the fragment along with countryId. Because replace is used, calling this again swaps
     * out any earlier fragment.
     */
    private fun showPointFragment() {
        pointFragment = MyPointFragment()
        val bundle = intent.extras
        if (bundle == null) {
            val newBundle = Bundle()
            newBundle.putInt("countryId", mCountryId)
            pointFragment.arguments = newBundle
        } else {
            bundle.putInt("countryId", mCountryId)
            pointFragment.arguments = bundle
        }

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.container, pointFragment).commit()


    }

    /**
     * The activity's toString() is passed as the last argument. A success response only updates
     * the fields when clientId is non-empty; otherwise it just logs.
     */
    private fun registerSdkClient() {
        UserPrefManager.getInstance().sdkConnectCheck(packageName, object : IResponseHandler<ORConnectCheckModel> {
            override fun onSuccess(statusCode: Int, headers: Int, rawData: ByteArray?, data: ORConnectCheckModel?) {
                val checkModel = data
                if (checkModel != null && !StringUtils.isEmpty(checkModel.clientId)) {
                    clientId = (checkModel.clientId?:"")
                    clientName = (checkModel.clientName?:"")
                    userInfoSupplementRequired = checkModel.userInfoSupplementRequired
                    Log.d("Client Key: $clientId - $userInfoSupplementRequired")
                } else {
                    Log.e("Cannot get client key!")
                }
            }

            override fun onFailure(statusCode: Int, headers: Int, exception: Exception?, data: ORConnectCheckModel?) {
                Log.e("Failed to get client key!")
            }

        }, toString())
    }

    /**
     * Forwards the launch extras plus countryId and GASource to the switch screen. Request code 1
     * is what onActivityResult matches to apply the chosen country.
     */
    private fun openCountrySwitch(view: View) {
        val countrySwitchIntent = Intent(this, ProfileCountrySwitchActivity::class.java)
        var bundle = intent.extras

        if (bundle == null) {
            bundle = Bundle()
        }

        bundle.putInt("countryId", mCountryId) //country
        bundle.putString("GASource", "Others")

        countrySwitchIntent.putExtras(bundle)
        this.startActivityForResult(countrySwitchIntent, 1)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        setupTitleAndRegion()
    }

    /**
     * Visibility rules: a null list or an empty list hides the button and uses regionLabel as the
     * title. A single entry hides the button and shows that entry's localized name when it matches
     * mCountryId; otherwise it shows the button. Two or more entries always show it. For example,
     * a list holding only countryId 5 with mCountryId 5 gives a hidden button and that country's
     * name as the title.
     */
    private fun setupTitleAndRegion() {
        regionButton.text = regionLabel
        title = ""
        val listBundle = intent.extras
        listBundle?.let {
            clientNameList = it.getParcelableArrayList("profile_country_list")
        }
        if (clientNameList != null) {
            if (clientNameList!!.size == 0) {
                regionButton.visibility = View.GONE
                title = regionLabel ?: ""
            } else if (clientNameList!!.size == 1) {
                regionButton.visibility = View.GONE
                if (mCountryId == clientNameList!![0].countryId) {
                    regionButton.visibility = View.GONE
                    title = clientNameList!![0].nameLangDict[getString(R.string.name_lang_dict_key)]
                } else {
                    regionButton.visibility = View.VISIBLE
                }
            } else {
                regionButton.visibility = View.VISIBLE
            }
        } else {
            regionButton.visibility = View.GONE
            title = regionLabel
        }

        // The click listener is attached in every case, even when the button is hidden.
        regionButton.setOnClickListener { view -> openCountrySwitch(view) }
    }

    /**
     * Request code 1 is the country switch started by openCountrySwitch; a non-OK result for it
     * falls through to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> if (resultCode == Activity.RESULT_OK) {
                val switchModel = data?.getParcelableExtra<CountryModel>("countryModel")
                if (switchModel != null) {
                    mCountryId = switchModel.countryId
                    mRegionID = switchModel.regionId

                    // Only the button text changes here; the title is restored below, and only
                    // when the user switches back to the single listed country.
                    regionButton.text = switchModel.nameLangDict[getString(R.string.name_lang_dict_key)]
                    //region and country Id changed, need to reload
                    pointFragment.refresh(mCountryId)
                    //Show back area name when switch country back to same country
                    if (clientNameList != null && clientNameList!!.size == 1){
                        if (clientNameList!![0].countryId == mCountryId) {
                            regionButton.visibility = View.GONE
                            title = clientNameList!![0].nameLangDict[getString(R.string.name_lang_dict_key)]
                        }
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
            // reopenId is -1 when the extra is absent, and null when no Intent came back.
            REQUEST_REOPEN_PRIMARY,
            REQUEST_REOPEN_SECONDARY -> {
                if (resultCode == Activity.RESULT_OK) {
                    val reopenId = data?.getIntExtra(EXTRA_REOPEN_ID, -1)
                    pointFragment.refresh(mCountryId, reopenId)
                }
            }
            REQUEST_THIRD_PARTY -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (null == data) {
                        return
                    }
                    // The name of the extra holding landingInfo is not a literal. decode builds it
                    // from these arrays, a mask from the app's targetSdkVersion and an offset from
                    // a code point of a string resource. Changing targetSdkVersion or that
                    // resource therefore changes which extra is read, and the resource must be at
                    // least 15 characters long or substring throws.
                    val keyChars = charArrayOf('\u4590', '\u96d9', '\u140e', '\u3d72')
                    val mask = ((Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null) as Context).applicationContext
                            .applicationInfo.targetSdkVersion + 7221).toChar()
                    val offset = (Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null) as Context).applicationContext
                            .resources
                            .getString(R.string.ck_editor_coordinate_position_format)
                            .substring(0, 15).codePointAt(2) - 88
                    val seedChars = charArrayOf('\u1125', '\u0dac', '\u578b', '\u0a1c')
                    val encodedChars = charArrayOf('\u3f73', '\u25bb', '\udcbd', '\u130e', '\u4819', '\udf80', '\u9bb8',
                            '\u59b2', '\u151b', '\uc737', '\u17de', '\u82c3', '\u8070', '\u0436')
                    val decoded = arrayOfNulls<Any>(1)
                    decode(keyChars, mask, offset, seedChars, encodedChars, decoded)
                    val landingInfo = data.getStringExtra((decoded[0] as String).intern())
                    val clientKey = data.getStringExtra("client_key")
                    val thirdParty_name = data.getStringExtra("thirdParty_name")

                    // clientKey and thirdParty_name are read under plain literal keys.
                    openThirdPartyLanding(landingInfo, clientKey, thirdParty_name)
                }
            }
            // This branch ignores resultCode and decides only from AuthStore. A user who is still
            // a guest leaves the screen through onBackPressed.
            REQUEST_LOGIN -> if (!AuthStore.getIsGuest()) {
                val coroutineScope = CoroutineScope(Dispatchers.Main)
                coroutineScope.launch {
                    showPointFragment()
                }
            } else {
                onBackPressed()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Does nothing unless both landingInfo and clientKey are non-empty. add is used rather than
     * replace, so the points fragment stays underneath. The class-name tag is how
     * onThirdPartyConnected finds the landing fragment again, and commitAllowingStateLoss lets the
     * commit go through even if state has already been saved.
     */
    private fun openThirdPartyLanding(landingInfo: String?, clientKey: String?, thirdParty_name: String?) {
        val userId = ProfileStore.getUsername() ?: ""
        val acVatarUrl = ProfileStore.getAvatarUrl()?: ""
        if (!landingInfo.isNullOrEmpty() && !clientKey.isNullOrEmpty()) {
            val fragment = ThirdPartyLandingFragment.newInstance(
                landingInfo, userId, thirdParty_name, acVatarUrl,
                clientKey, null, null, null, false
            )
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, fragment, ThirdPartyLandingFragment::class.java.getName())
                .commitAllowingStateLoss()
        }
    }

    /**
     * Makes the toolbar visible again and detaches the landing fragment by its tag. It shows a
     * snackbar only when resultOk is true, but always refreshes the points.
     */
    override fun onThirdPartyConnected(destContent: String, resultOk: Boolean) {
        toolbar.visibility = View.VISIBLE
        val fm = supportFragmentManager
        val selfFragment = fm.findFragmentByTag(ThirdPartyLandingFragment::class.java.getName())
        if (selfFragment != null) {
            fm.beginTransaction().detach(selfFragment)?.commitAllowingStateLoss()
        }
        if (resultOk) {
            SnackbarBuilder(applicationContext, window.decorView)
                    .show(Snackbar.LENGTH_SHORT, getString(R.string.sdk_third_party_connected_toast, destContent), R.drawable.success_toast_icon)
        }
        pointFragment.refresh(mCountryId)
        // The caller receives RESULT_OK with the connected name in thirdParty_name, and the
        // activity finishes only if it was launched with finishSelf set to true.
        intent.putExtra("thirdParty_name", destContent)
        setResult(Activity.RESULT_OK, intent)
        val bundle = intent.extras
        if (bundle != null && bundle.getBoolean("finishSelf")) {
            finish()
        }
    }

    override fun getToolbarContainer(): ViewGroup {
        return toolbar
    }

    /**
     * These overrides are intentionally empty for this screen.
     */
    override fun setBookmarkRefreshing(imageInfo: Boolean) {

    }

    override fun initCoachMark(supportFragmentManager: ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>>?) {

    }

    /**
     * The request codes 2010, 2019, 2020 and 2021 differ from each other and from code 1, which
     * onActivityResult uses for the country switch.
     */
    companion object {
        const val REQUEST_LOGIN = 2010
        const val EXTRA_MEMBERSHIP_POINT_TYPE = "membershipPointType"
        const val EXTRA_TOKEN = "token"
        const val EXTRA_SNS_REFRESH_TOKEN = "sns_refresh_token"
        const val EXTRA_REOPEN_ID = "reopen_id"
        const val EXTRA_PREOPEN_PARTNER = "preopen_partner"
        const val EXTRA_CLIENT_KEY = "client_key"
        const val EXTRA_CLIENT_TOKEN = "client_token"

        @JvmField
        val EXTRA_EMPTY_KEY: String? = null

        @JvmField
        val DEFAULT_VALUE = 8

        const val REQUEST_REOPEN_PRIMARY = 2021
        const val REQUEST_REOPEN_SECONDARY = 2019
        const val REQUEST_THIRD_PARTY = 2020

        /**
         * These three values feed only the constant terms of the final XOR in decode.
         */
        private val cipherChar = '\u0abc'
        private val cipherInt = -1146811716
        private val cipherLong = 6524298341226663724L

        // Decodes the encoded characters into out[0]
        private fun decode(key: CharArray, mask: Char, offset: Int, seed: CharArray, data: CharArray, out: Array<Any?>) {
            // Works on copies, so the caller's key and seed arrays are left unchanged. Only
            // seedCopy[0] is mixed with mask and only keyCopy[2] is shifted by offset.
            val state = CipherState()
            val seedLength = seed.size
            val seedCopy = CharArray(seedLength)
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + offset).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.index = 0
            // Produces one output character per input character. The helper calls derive keyIndex
            // and seedIndex from state and update state.value, which becomes the new seed entry.
            // The output character is that seed entry XORed with the input character and the fixed
            // terms. The % 4 expects a seed of at least four entries.
            while (state.index < dataLength) {
                val keyIndex = SingleValueAnimationKt.getJSHierarchy.a(state)
                val seedIndex = ByteOutput.b(state)
                Padding.getAuthRequestContext.c(state, seedCopy[state.index % 4].code * 32718, keyCopy[keyIndex])
                keyCopy[seedIndex] = RFC2109SpecProvider.e(seedCopy[seedIndex].code * 32718, keyCopy[keyIndex])
                seedCopy[seedIndex] = state.value.toChar()
                val position = state.index
                val current = data[state.index]
                result[position] = (seedCopy[seedIndex].code.toLong() xor current.code.toLong()
                        xor (cipherLong xor 0x67f8e2c8bba50abcL)
                        xor (cipherInt.toLong() xor 0x67f8e2c8bba50abcL).toInt().toLong()
                        xor (cipherChar.code.toLong() xor 0x67f8e2c8bba50abcL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                state.index++
            }
            // The result is returned through out[0] rather than as a return value, which is why
            // the caller casts it to String.
            out[0] = String(result)
        }
    }
}
