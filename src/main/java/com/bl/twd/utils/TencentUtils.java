/*
 * Builds the Authorization header value for a TC3-HMAC-SHA256 signed POST to the tms endpoint.
 * signStr turns the timestamp into a UTC date, hashes a canonical request that signs only
 * content-type and host, and puts that hash into the string to sign together with the credential
 * scope. It derives the signing key by chaining HMAC-SHA256 over the date, the service and
 * tc3_request. hmac, sha256Hex and hex are the primitives it repeats.
 */
package com.bl.twd.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Tencent Cloud's TC3-HMAC-SHA256 request signature for the text moderation service (tms).
 */
public class TencentUtils {
    private static final String SECRET_ID = "YOUR_TENCENT_SECRET_ID";
    private static final String SECRET_KEY = "YOUR_TENCENT_SECRET_KEY";
    private static final String SERVICE = "tms";
    private static final String HOST = "tms.tencentcloudapi.com";
    private static final String ALGORITHM = "TC3-HMAC-SHA256";

    /**
     * The Authorization header of a JSON POST to "/" sent at the given time (seconds).
     */
    public static String signStr(String timestamp, String payload) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The timestamp is in seconds, so it is multiplied by 1000 for Date and formatted in UTC;
        // for example, "86400" gives 1970-01-02. The request has to carry this same timestamp.
        String date = format.format(new Date(Long.parseLong(timestamp) * 1000));

        String signedHeaders = "content-type;host";
        // The lines are: method, path "/", empty query, the two canonical headers each ending in a
        // newline, a blank line, the signed-header list and the hex SHA-256 of the body. The body
        // actually sent must be byte-identical to payload, with exactly these header values.
        String canonicalRequest = "POST\n/\n\ncontent-type:application/json\nhost:" + HOST + "\n\n"
                + signedHeaders + "\n" + sha256Hex(payload);
        String scope = date + "/" + SERVICE + "/tc3_request";
        String stringToSign = ALGORITHM + "\n" + timestamp + "\n" + scope + "\n" + sha256Hex(canonicalRequest);

        // Each HMAC's output keys the next one, so the signature depends on the date, the service
        // and the scope terminator in that order.
        byte[] secretDate = hmac(("TC3" + SECRET_KEY).getBytes(StandardCharsets.UTF_8), date);
        byte[] secretService = hmac(secretDate, SERVICE);
        byte[] secretSigning = hmac(secretService, "tc3_request");
        String signature = hex(hmac(secretSigning, stringToSign));
        return ALGORITHM + " Credential=" + SECRET_ID + "/" + scope + ", SignedHeaders=" + signedHeaders
                + ", Signature=" + signature;
    }

    private static byte[] hmac(byte[] key, String msg) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(msg.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256Hex(String s) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // For a Byte argument, %x adds 256 to negative values, so -1 becomes "ff". Every byte
            // yields exactly two lowercase digits, and a 32-byte digest yields 64 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
