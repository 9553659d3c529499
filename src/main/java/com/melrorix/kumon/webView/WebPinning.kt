package com.melrorix.kumon.webView

import android.app.Activity
import android.util.Base64
import com.kumon.mykumon.R
import com.melrorix.kumon.student.KumonStudentApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import java.security.MessageDigest
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection

/** The host to check and the SHA-256 hashes (base64) of the public keys it may present. */
class PublicKeyStrategy(val url: String, val pins: Set<String>)

/** The expected keys: the app's server (string api_base_url) and the pins of the resource web_pinned_keys. */
class WebPinning {
    fun getExpectedPublicKeyStrategy(): PublicKeyStrategy {
        val context = KumonStudentApplication.getInstance()
        return PublicKeyStrategy(
            context.getString(R.string.api_base_url),
            context.resources.getStringArray(R.array.web_pinned_keys).toSet()
        )
    }
}

/**
 * Connects to the strategy's host and checks that one certificate of its chain carries a pinned key.
 * A plain-http host has no certificate to pin, so it passes; a failed connection or no match fails.
 */
suspend fun verifyPinning(activity: Activity, strategy: PublicKeyStrategy): Boolean = withContext(Dispatchers.IO) {
    val url = URL(strategy.url)
    if (url.protocol != "https") {
        return@withContext true
    }
    try {
        val connection = url.openConnection() as HttpsURLConnection
        try {
            connection.connectTimeout = 10000
            connection.connect()
            val digest = MessageDigest.getInstance("SHA-256")
            connection.serverCertificates.filterIsInstance<X509Certificate>().any { certificate ->
                val pin = Base64.encodeToString(digest.digest(certificate.publicKey.encoded), Base64.NO_WRAP)
                pin in strategy.pins
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        false
    }
}
