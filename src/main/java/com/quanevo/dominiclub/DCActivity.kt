/*
 * Runs a landscape screen where the player signs in to or out of a club account through
 * FirebaseUI, and reports login, registration and closing to native code through the external
 * callbacks. Every async path follows the same pattern: startLoading(true) blocks input and shows
 * the spinner, Helper or UserInfoHelper work runs, then setupGui redraws and startLoading(false)
 * unblocks. Logging in refreshes club info, builds the provider list from config flags, launches
 * the sign-in screen, and finishes in onActivityResult. Logging out signs out of AuthUI, deletes
 * the stored user id, and redraws.
 */
package com.quanevo.dominiclub

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.AuthUI.IdpConfig
import com.firebase.ui.auth.IdpResponse

import java.util.ArrayList

import kotlin.jvm.JvmStatic

class DCActivity : FragmentActivity() {

    /**
     * Native hooks: login fires after the whole onLogin chain completes, registration fires for a
     * new user, and closed fires from the close button just before finish.
     */
    external fun onLoginCallback()
    external fun onRegistrationCallback()
    external fun onDominiClubClosedCallback()

    /**
     * Request code that onActivityResult matches to recognise the sign-in screen's result.
     */
    private val RC_SIGN_IN = 12345

    /**
     * Rebuilt on each login attempt; createAuthProvidersList clears it first, so repeated attempts
     * don't add duplicate providers.
     */
    private val m_authProviders = ArrayList<IdpConfig>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        setContentView(R.layout.dominiclub_activity_main)

        // Input stays blocked until the club info refresh in continueLoading calls back.
        startLoading(true)

        continueLoading()
    }

    fun continueLoading() {
        Helper.updateDominiClubInfo(this) {
            setupGui()
            startLoading(false)
        }
    }

    /**
     * Calls must come in pairs: true disables input and shows the spinner, and false undoes both,
     * so a path that never passes false leaves the screen locked.
     */
    fun startLoading(needToStart: Boolean) {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        if (needToStart) {
            Helper.enableUserInput(this, false)
            progressBar.visibility = View.VISIBLE
        } else {
            Helper.enableUserInput(this, true)
            progressBar.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws on every resume so the button label and status follow the current login state;
        // on first launch this runs before the refresh in continueLoading finishes, which redraws
        // again.
        setupGui()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            val response = IdpResponse.fromResultIntent(data)

            // A cancelled or failed sign-in does nothing. onRegistration runs right after onLogin
            // starts its async chain, so the native registration callback can fire before the
            // login callback.
            if (resultCode == RESULT_OK) {
                onLogin()
                if (response != null && response.isNewUser()) {
                    onRegistration()
                }
            }
        }
    }

    /**
     * The config key is the resource's entry name, so R.bool.sign_in_email_enabled is looked up as
     * "sign_in_email_enabled" through Helper, not read from the bool resource itself.
     */
    fun addSignInMethodIfEnabled(keyId: Int, authMethod: IdpConfig) {
        val key = resources.getResourceEntryName(keyId)
        val enabled = Helper.getConfigBooleanValue(key)
        if (enabled) {
            m_authProviders.add(authMethod)
        }
    }


    /**
     * The order of the adds sets the order of the providers given to AuthUI; if no flag is
     * enabled, the empty list is still passed on.
     */
    fun createAuthProvidersList() {
        m_authProviders.clear()

        // Choose authentication providers
        addSignInMethodIfEnabled(
            R.bool.sign_in_email_enabled,
            IdpConfig.EmailBuilder().build()
        )

        addSignInMethodIfEnabled(
            R.bool.sign_in_facebook_enabled,
            IdpConfig.FacebookBuilder().build()
        )

        addSignInMethodIfEnabled(
            R.bool.sign_in_google_enabled,
            IdpConfig.GoogleBuilder().build()
        )

        onAuthProvidersListCreated()
    }

    fun onAuthProvidersListCreated() {
        // Create and launch sign-in intent
        startActivityForResult(
            AuthUI.getInstance(Helper.getDominiClubFBInstance())
                .createSignInIntentBuilder()
                .setAvailableProviders(m_authProviders)
                .setIsSmartLockEnabled(false)
                .build(),
            RC_SIGN_IN
        )
    }

    /**
     * Club info is refreshed first, so a service that is down at that moment only redraws the
     * status message instead of opening sign-in.
     */
    fun login() {
        startLoading(true)
        Helper.updateDominiClubInfo(this) {
            startLoading(false)
            if (Helper.isServiceDown(this)) {
                setupGui()
            } else {
                createAuthProvidersList()
            }
        }
    }

    /**
     * The spinner stays on through the user id save, the balance upload and the info refresh, and
     * goes off only after the native login callback.
     */
    fun onLogin() {
        startLoading(true)
        UserInfoHelper.saveUserId(UserInfoHelper.getCrtUserId())
        Helper.sendLocalBallance(this, Helper.getM_gameInfo()) {
            Helper.updateDominiClubInfo(this) {
                setupGui()
                onLoginCallback()
                startLoading(false)
            }
        }
    }

    fun onRegistration() {
        onRegistrationCallback()
    }

    fun logout() {
        startLoading(true)
        AuthUI.getInstance(Helper.getDominiClubFBInstance()).signOut(this)
            .addOnCompleteListener {
                // addOnCompleteListener runs whether sign-out succeeds or fails, so the local
                // logout follows either way; onLogout turns the spinner straight back on until the
                // user id is deleted.
                startLoading(false)
                onLogout()
            }
    }

    fun onLogout() {
        startLoading(true)
        UserInfoHelper.deleteUserId(this, finishedCallback = {
            Helper.onLogout()
            setupGui()
            startLoading(false)
        })
    }

    /**
     * The login button and the status message are shown one at a time, depending on whether the
     * service is down.
     */
    private fun checkServiceAvailable() {
        val loginBtn = findViewById<Button>(R.id.loginBtn)
        val statusMessage = findViewById<TextView>(R.id.statusMessage)

        if (Helper.isServiceDown(this)) {
            loginBtn.visibility = View.GONE
            statusMessage.visibility = View.VISIBLE
        } else {
            loginBtn.visibility = View.VISIBLE
            statusMessage.visibility = View.GONE
        }
    }

    /**
     * Each call sets the listeners again and replaces the earlier ones, so calling it from
     * onResume and after each async step doesn't stack handlers.
     */
    private fun setupGui() {
        checkServiceAvailable()

        findViewById<Button>(R.id.closeBtn).setOnClickListener {
            onDominiClubClosedCallback()
            finish()
        }

        findViewById<TextView>(R.id.pos1TV).setText(R.string.token_get_coins_for_registration)
        findViewById<TextView>(R.id.pos2TV).setText(R.string.token_use_coins_and_crystals)
        findViewById<TextView>(R.id.pos3TV).setText(R.string.token_available_on_any_device)

        findViewById<TextView>(R.id.connectNowTV).setText(R.string.token_connect_and_enjoy)

        val loginBtn = findViewById<Button>(R.id.loginBtn)
        if (UserInfoHelper.isLoggedIn()) {
            loginBtn.setText(R.string.token_logout)
            loginBtn.setOnClickListener { logout() }
        } else {
            loginBtn.setText(R.string.token_login)
            loginBtn.setOnClickListener { login() }
        }

        findViewById<TextView>(R.id.yourIdTV).setText(
            getString(R.string.token_your_id)
                    + " "
                    + Helper.getUserEmail()
        )

        findViewById<TextView>(R.id.privacyPoliciyTV).apply {
            setText(R.string.token_privacy_policy)
            setOnClickListener {
                Helper.openUrl(
                    this@DCActivity,
                    getString(R.string.token_privacy_url)
                )
            }
        }

        findViewById<TextView>(R.id.contactSupportTV).apply {
            setText(R.string.token_support)
            setOnClickListener {
                Helper.openEmailClient(
                    this@DCActivity,
                    getString(R.string.token_support_email)
                )
            }
        }

        findViewById<Button>(R.id.inviteFriendBtn).apply {
            // Starts INVISIBLE, which keeps its layout space, and is shown by the check below only
            // for a logged-in user.
            visibility = View.INVISIBLE

            setOnClickListener {
                DynamicLinkHelper.showShareDialog(this@DCActivity)
            }

        }

        if (UserInfoHelper.isLoggedIn()) {
            findViewById<Button>(R.id.inviteFriendBtn).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.inviteFriendBtn).visibility = View.INVISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun showClubActivity(activity: FragmentActivity) {
            activity.startActivity(
                Intent(
                    activity,
                    DCActivity::class.java
                )
            )
        }
    }
}
