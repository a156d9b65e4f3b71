/*
 * Decrypts a hex-encoded AES ciphertext into a string. decryptHex first reads the app's signing
 * certificates, hashes each with SHA and logs the Base64 result. It then sets the static keySeed
 * and key fields, parses the hex input into bytes and decrypts them with key. The static fields
 * are shared by all callers and are overwritten on every call.
 */
package app.ads;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class KeyHashCrypto {

    /**
     * Holds the seed string last set by decryptHex; every call replaces it.
     */
    public static String keySeed = "";
    /**
     * Raw AES key bytes set inside decryptHex before the cipher is built; the 16-character ASCII
     * literal gives 16 bytes, which is a 128-bit key.
     */
    public static byte[] key;

    public static String decryptHex(Activity activity, String encrypted) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        String keyHash = null;

        try {
            String packageName = activity.getApplicationContext().getPackageName();
            PackageInfo info = activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Log.e("Package Name=", activity.getApplicationContext().getPackageName());

            // Only the hash of the last signature in the array stays in keyHash; the earlier
            // hashes are only logged.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                keyHash = new String(Base64.encode(md.digest(), 0));

                Log.e("Key Hash=", keyHash);
            }

        } catch (PackageManager.NameNotFoundException e) {

            Log.e("NNName not found", e.toString());
        } catch (NoSuchAlgorithmException e) {

            Log.e("NNNo such an algorithm", e.toString());
        } catch (Exception e) {

            Log.e("Excception", e.toString());
        }

        // the signature hash is replaced by a fixed key
        keySeed = keyHash.substring(0, 16);
        keySeed = "AES_KEY_16_BYTES";
        key = "AES_KEY_16_BYTES".getBytes();
        // Two hex digits make one byte, so "0aff" gives 2 bytes; with an odd length the final
        // digit is dropped because the division rounds down.
        byte[] bytes = new byte[encrypted.length() / 2];

        int i;

        // parse the hex string into bytes
        for (i = 0; i < bytes.length; i++) {

            // Each pair is parsed in base 16 and then narrowed: "0a" becomes 10 and "ff" becomes
            // 255, which byteValue turns into -1. A pair that is not hex throws
            // NumberFormatException.
            bytes[i] = Integer.valueOf(encrypted.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        // doFinal decrypts in one step and throws BadPaddingException or IllegalBlockSizeException
        // when the bytes do not fit the key or the block size; these exceptions reach the caller.
        byte[] original = cipher.doFinal(bytes);

        // The plaintext bytes are decoded with the platform default charset.
        return new String(original);
    }

}
