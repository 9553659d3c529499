/*
 * Checks the API server's certificate pins. WebPinning builds the strategy from the base URL and
 * the pinned keys in resources. verifyPinning connects to that URL and returns true if the SHA-256
 * hash of any presented certificate's public key, Base64-encoded, is in the set. Non-HTTPS URLs
 * are accepted without checking, and any connection or hashing error returns false.
 */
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

class PublicKeyStrategy(val url: String, val pins: Set<String>)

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
 * Runs on the IO dispatcher, so it can be called from the main thread.
 */
suspend fun verifyPinning(activity: Activity, strategy: PublicKeyStrategy): Boolean = withContext(Dispatchers.IO) {
    val url = URL(strategy.url)
    if (url.protocol != "https") {
        return@withContext true
    }
    try {
        val connection = url.openConnection() as HttpsURLConnection
        try {
            // A 10000 ms timeout bounds the connection attempt.
            connection.connectTimeout = 10000
            connection.connect()
            // One digest instance is reused because digest() resets it after each hash, so every
            // certificate is hashed independently.
            val digest = MessageDigest.getInstance("SHA-256")
            connection.serverCertificates.filterIsInstance<X509Certificate>().any { certificate ->
                val pin = Base64.encodeToString(digest.digest(certificate.publicKey.encoded), Base64.NO_WRAP)
                pin in strategy.pins
            }
        } finally {
            // Disconnects whether the check passed, failed or threw.
            connection.disconnect()
        }
    } catch (e: Exception) {
        false
    }
}
