package com.quanevo.dominiclub

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.WindowManager

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.quanevo.bfg.placeholder.App

import kotlin.jvm.JvmStatic

import org.json.JSONObject

/**
 * The club's own FirebaseApp, its config from the club database and the game's local balance.
 */
object Helper {
    private const val DOMINICLUB_APP_NAME = "dominiclub"

    // Built once from R.raw.google_services, beside the game's own Firebase project.
    private val m_dominiClubFBInstance: FirebaseApp by lazy {
        val context = App.getApp()
        val json = context.resources.openRawResource(R.raw.google_services).bufferedReader().use { JSONObject(it.readText()) }
        val projectInfo = json.getJSONObject("project_info")
        val client = json.getJSONArray("client").getJSONObject(0)
        val options = FirebaseOptions.Builder()
            .setApplicationId(client.getJSONObject("client_info").getString("mobilesdk_app_id"))
            .setApiKey(client.getJSONArray("api_key").getJSONObject(0).getString("current_key"))
            .setProjectId(projectInfo.getString("project_id"))
            .setDatabaseUrl(projectInfo.getString("firebase_url"))
            .build()
        FirebaseApp.initializeApp(context, options, DOMINICLUB_APP_NAME)
    }

    // The club config as last read from the club database: key -> value.
    private var m_config: Map<*, *> = emptyMap<String, Any>()

    // The game's local balance. Native code adds to it.
    private var m_gameInfo = GameRes()

    @JvmStatic
    fun getDominiClubFBInstance(): FirebaseApp = m_dominiClubFBInstance

    @JvmStatic
    fun getM_gameInfo(): GameRes = m_gameInfo

    fun updateDominiClubInfo(activity: Activity, callback: () -> Unit) {
        FirebaseDatabase.getInstance(getDominiClubFBInstance()).getReference("config").get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    m_config = it.result.getValue() as? Map<*, *> ?: emptyMap<String, Any>()
                }
                callback()
            }
    }

    /**
     * A key that the club database does not set falls back to the bool resource of that name.
     */
    fun getConfigBooleanValue(key: String): Boolean {
        val value = m_config[key]
        if (value is Boolean) {
            return value
        }
        val resources = App.getApp().resources
        return resources.getBoolean(resources.getIdentifier(key, "bool", App.getApp().packageName))
    }

    fun isServiceDown(activity: Activity): Boolean =
        getConfigBooleanValue(activity.resources.getResourceEntryName(R.bool.the_service_is_down_for_maintance))

    /**
     * Writes the local balance to the signed-in user's record in the club database.
     */
    fun sendLocalBallance(activity: Activity, gameInfo: GameRes, callback: () -> Unit) {
        FirebaseDatabase.getInstance(getDominiClubFBInstance()).getReference("users")
            .child(UserInfoHelper.getCrtUserId()).child("balance")
            .setValue(gameInfo.toJSON())
            .addOnCompleteListener { callback() }
    }

    fun enableUserInput(activity: Activity, enabled: Boolean) {
        if (enabled) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    fun getUserEmail(): String =
        FirebaseAuth.getInstance(getDominiClubFBInstance()).currentUser?.email ?: ""

    /**
     * The balance was sent to the user's club account at login, so the next session starts afresh.
     */
    fun onLogout() {
        m_gameInfo = GameRes()
    }

    fun openUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openEmailClient(activity: Activity, email: String) {
        activity.startActivity(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.token_support_subject))
        )
    }
}
