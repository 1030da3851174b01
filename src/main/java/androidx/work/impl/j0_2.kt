package androidx.work.impl

import java.security.PublicKey
import javax.crypto.SecretKey

/**
 * The app's request keys, once made: the AES key and the server's RSA public key.
 */
object j0_2 {
    @JvmField
    var o: SecretKey? = null

    @JvmField
    var p: PublicKey? = null
}
