/*
 * Builds share links. createShareLink asks the Branch SDK for a short URL asynchronously, then on
 * success logs a share event and opens the system share sheet through shareLink.
 * createPushNotificationLink assembles a long query-string link itself and returns it through the
 * callback, with no SDK call. containsAtLeastTwoSlashes checks a string for two or more slash
 * characters.
 */
package com.dorrilio.com.util

import android.content.Context
import android.content.Intent
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.LinkProperties
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * name serves as identifier, title and campaign; canonicalPath is appended to a fixed host to form
 * the canonical URL parameter.
 */
fun createShareLink(context: Context, name: String, summary: String, canonicalPath: String) {
    val buo: BranchUniversalObject = BranchUniversalObject()
        .setCanonicalIdentifier(name)
        .setTitle(name)
        .setContentDescription(summary)

    val lp: LinkProperties = LinkProperties()
        .setFeature("Share")
        .setChannel("App")
        .setCampaign(name)
        .addControlParameter("\$canonical_url", "https://app.example" + canonicalPath)

    // The lambda runs later; on error nothing happens: no event is logged, no share sheet is shown
    // and the caller is not told.
    buo.generateShortUrl(context, lp) { url, error ->
        if (error == null) {
            BranchEvent(BRANCH_STANDARD_EVENT.SHARE)
                .addContentItems(buo)
                .logEvent(context)
            shareLink(context, url)
        }
    }
}

private fun shareLink(context: Context, shareUrl: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, shareUrl)
    val chooser = Intent.createChooser(intent,"Share via")
    // Assigning flags replaces any earlier ones; NEW_TASK lets the chooser start from a Context
    // that is not an Activity.
    chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        context.startActivity(chooser)
        // This just makes the code not crash
    } catch (ex: Exception) {

    }
}

fun createPushNotificationLink(name: String, summary: String, canonicalPath: String, callback: (String) -> Unit) {
    // UTF-8 URL encoding keeps spaces or ampersands in name from breaking the query; e.g. "A B"
    // becomes "A+B".
    val campaign = URLEncoder.encode(name, StandardCharsets.UTF_8.toString())
    val canonical = URLEncoder.encode("https://app.example${canonicalPath}", StandardCharsets.UTF_8.toString())
    // Create the full URL with the encoded parameters
    val resultURL =
        "https://share.example/?~campaign=$campaign&~channel=App&~feature=PushNotification&\$canonical_url=$canonical"
    // The callback runs synchronously, before this function returns.
    callback(resultURL)
}

/**
 * null counts as zero slashes and gives false; e.g. "/a/b" has 2 and gives true, while "/a" gives
 * false.
 */
fun containsAtLeastTwoSlashes(str: String?): Boolean {
    val slashCount =
        str?.count { it == '/' } ?: 0
    return slashCount >= 2
}
