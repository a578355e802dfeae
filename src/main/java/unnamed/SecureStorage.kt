package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Where ProfileStore keeps the encrypted profiles: its own [preferences] file, and an AES-256 key
 * for AES/GCM in the AndroidKeyStore. The byte is the R8 merge selector.
 */
class SecureStorage(context: Context, @Suppress("UNUSED_PARAMETER") which: Byte) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("jp_secure", Context.MODE_PRIVATE)

    companion object {
        private const val KEY_ALIAS = "jp_profiles"

        /** The key made on first use and found again in the AndroidKeyStore on every later start. */
        @JvmStatic
        @Synchronized
        fun secretKey(): SecretKey {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            (keyStore.getKey(KEY_ALIAS, null) as SecretKey?)?.let { return it }
            val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            generator.init(
                KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build()
            )
            return generator.generateKey()
        }
    }
}
