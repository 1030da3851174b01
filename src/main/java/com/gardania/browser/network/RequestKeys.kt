package com.gardania.browser.network

import java.security.PublicKey
import javax.crypto.SecretKey

/**
 * The app's request keys, once made: the AES key and the server's RSA public key.
 */
object RequestKeys {
    @JvmField
    var secretKey: SecretKey? = null

    @JvmField
    var publicKey: PublicKey? = null
}
