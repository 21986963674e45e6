/*
 * Encrypts a string with an RSA public key given as Base64 text and returns the ciphertext as
 * Base64: parsePublicKey turns the key text into a PublicKey, and encrypt splits the bytes into
 * chunks, encrypts each with PKCS#1 v1.5 padding and joins the results.
 */
package app.util2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import java.util.Base64;

public class RsaUtils {

    public static String encrypt(String data, String publicKey) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] d_data = data.getBytes();
        PublicKey pubKEY = parsePublicKey(publicKey);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKEY);
        int inputLen = d_data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // Encrypt in blocks of at most 245 bytes
        while (inputLen - offSet > 0) {
            // 245 equals 256 − 11, the PKCS#1 v1.5 plaintext limit for a 2048-bit key; with such a
            // key a 600-byte input becomes chunks of 245, 245 and 110, each giving one 256-byte
            // block, 768 bytes in total before Base64.
            if (inputLen - offSet > 245) {
                cache = cipher.doFinal(d_data, offSet, 245);
            } else {
                cache = cipher.doFinal(d_data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // offSet is recomputed from the chunk count, so it always lands on a multiple of 245,
            // and the loop ends once it reaches inputLen.
            offSet = i * 245;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return new String(Base64.getEncoder().encode(encryptedData), "UTF-8");
    }

    public static PublicKey parsePublicKey(String publicKey) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeySpecException {
        // Expects the key text, once Base64-decoded, to be a DER X.509 SubjectPublicKeyInfo.
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey.getBytes(("UTF-8"))));
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(publicKeySpec);
    }
}
