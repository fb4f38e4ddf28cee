/*
 * Builds a link from the dynamic_links_url_prefix string with an invitedby query set to the
 * signed-in club user's uid, which is empty when nobody is signed in. It then opens a chooser to
 * send the invite message and that link as plain text.
 */
package com.quanevo.dominiclub

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Invites a friend with a link that carries the inviting user's id.
 */
object DynamicLinkHelper {
    fun showShareDialog(activity: Activity) {
        val link = Uri.parse(activity.getString(R.string.dynamic_links_url_prefix)).buildUpon()
            .appendQueryParameter("invitedby", UserInfoHelper.getCrtUserId())
            .build()
        val share = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.token_invite_friend_msg) + " " + link)
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.token_invite_friend)))
    }
}
