/*
 * Builds an HTTP Authorization header value with the TC3-HMAC-SHA256 scheme for a POST to the root
 * path: buildAuthorization hashes a canonical request, wraps it into a string to sign scoped by
 * UTC date and service, derives a signing key through a chain of HMACs, and formats the result.
 * hmacSha256, sha256Hex and toHexString are the primitives it uses.
 */
package app.util2;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Tc3Signer {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String buildAuthorization(String secretId, String secretKey,
                                            String host,
                                            String contentType,
                                            String xTimestamp,
                                            String payload) throws InvalidKeyException, NoSuchAlgorithmException {
        // 第一阶段：拼接规范请求串
        String httpRequestMethod = "POST";
        String canonicalUri = "/";
        String canonicalQueryString = "";
        String canonicalHeaders = "content-type:" + contentType + "\n"
                + "host:" + host + "\n";
        String signedHeaders = "content-type;host";
        // Lowercase hex SHA-256 of the exact UTF-8 body; the signature covers the body only
        // through this digest, so any byte change in payload changes it.
        String hashedRequestPayload = sha256Hex(payload.getBytes(StandardCharsets.UTF_8));
        String canonicalRequest = httpRequestMethod + "\n" +
                canonicalUri + "\n" +
                canonicalQueryString + "\n" +
                canonicalHeaders + "\n" +
                signedHeaders + "\n" +
                hashedRequestPayload;
        //必须大写SHA256大写
        // 第二阶段：拼接待签名字符串
        String algorithm = "TC3-HMAC-SHA256";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // xTimestamp is Unix seconds as text; appending "000" turns it into milliseconds, and the
        // UTC date derived from it is used both in the credential scope and in the key chain.
        String date = sdf.format(new Date(Long.valueOf(xTimestamp + "000")));
        // The service name is the host text before its first dot.
        String service = host.split("\\.")[0];
        String credentialScope = date + "/" + service + "/" + "tc3_request";
        String hashCanonicalRequest = sha256Hex(canonicalRequest.getBytes(StandardCharsets.UTF_8));
        String stringToSign = algorithm + "\n" +
                xTimestamp + "\n" +
                credentialScope + "\n" +
                hashCanonicalRequest;

        // 第三阶段：计算签名
        byte[] secretDate = hmacSha256(("TC3" + secretKey).getBytes(StandardCharsets.UTF_8), date);
        // The derivation order is fixed: the secret prefixed with "TC3" keys an HMAC of the date,
        // that result keys the service, that keys "tc3_request", and the final key signs
        // stringToSign.
        byte[] secretService = hmacSha256(secretDate, service);
        byte[] secretSigning = hmacSha256(secretService, "tc3_request");
        String signature = toHexString(hmacSha256(secretSigning, stringToSign)).toLowerCase();

        // 第四阶段：拼接 Authorization
        return algorithm + " " + "Credential=" + secretId + "/" + credentialScope + ", " + "SignedHeaders=" + signedHeaders
                + ", " + "Signature=" + signature;
    }

    public static byte[] hmacSha256(byte[] key, String msg) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, mac.getAlgorithm());
        mac.init(secretKeySpec);
        return mac.doFinal(msg.getBytes(StandardCharsets.UTF_8));
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift drops sign extension, so byte -1 (0xFF) yields "FF" rather
            // than a negative array index.
            hex.append(HEX_DIGITS[(b >> 4) & 0x0F]);
            hex.append(HEX_DIGITS[b & 0x0F]);
        }
        return hex.toString();
    }

    public static String sha256Hex(byte[] bytes) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] digest = md.digest(bytes);
        return toHexString(digest).toLowerCase(); // 必须转为小写
    }
}
