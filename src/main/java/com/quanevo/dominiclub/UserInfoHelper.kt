/*
 * Tracks login in the "dominiclub" preferences under user_id, separately from the club
 * FirebaseAuth user. isLoggedIn checks the stored id, while getCrtUserId reads the live Firebase
 * uid and gives an empty string when nobody is signed in.
 */
package com.quanevo.dominiclub

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.auth.FirebaseAuth
import com.quanevo.bfg.placeholder.App

/**
 * The club user id, kept in SharedPreferences while the user is logged in.
 */
object UserInfoHelper {
    private const val USER_ID_KEY = "user_id"

    private fun preferences(): SharedPreferences =
        App.getApp().getSharedPreferences("dominiclub", Context.MODE_PRIVATE)

    fun getCrtUserId(): String =
        FirebaseAuth.getInstance(Helper.getDominiClubFBInstance()).currentUser?.uid ?: ""

    fun saveUserId(id: String) {
        preferences().edit().putString(USER_ID_KEY, id).apply()
    }

    fun deleteUserId(activity: Activity, finishedCallback: () -> Unit) {
        preferences().edit().remove(USER_ID_KEY).apply()
        finishedCallback()
    }

    /**
     * A missing id and an empty stored id both count as logged out.
     */
    fun isLoggedIn(): Boolean = !preferences().getString(USER_ID_KEY, null).isNullOrEmpty()
}
