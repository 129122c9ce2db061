/*
 * Wraps JSON request bodies for transport using RSA, AES, hex and signing helpers, with
 * buildSignedParams as the entry point. It strips escapes from the JSON, encrypts it with a fresh
 * 16-character AES key, and encrypts that key with an RSA public key read through
 * ContextInitializer. It then signs an MD5 string of the plaintext params and timestamp with an
 * RSA private key read the same way. Ciphertexts travel as uppercase hex (bytesToHex, reversed by
 * hexToBytes), while signatures and encoded keys travel as Base64. encryptAes/decryptAes and
 * encryptRsa/decryptRsa are matching pairs and must keep the same transformation strings.
 */
package lorlelin;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密相关
 */
public class CryptoUtils {

    public static final String ALGORITHM_RSA = "RSA";

    /**
     * PKCS#1 v1.5 padding limits one encryption to the modulus size minus 11 bytes, e.g. 256 - 11
     * = 245 bytes for a 2048-bit key, so the 16-byte AES key from buildSignedParams fits.
     */
    public static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static boolean verifySignature(String encodedSign, String content, PublicKey publicKey)
            throws Exception {
        // Malformed Base64 makes decode throw IllegalArgumentException before verification starts.
        byte[] bytes = Base64.getDecoder().decode(encodedSign);
        Signature signer = Signature.getInstance("SHA1WithRSA");
        signer.initVerify(publicKey);
        // Content is hashed as UTF-8, the same encoding sign uses, so text signed by sign verifies
        // here with the matching public key.
        signer.update(content.getBytes(StandardCharsets.UTF_8));
        return signer.verify(bytes);
    }

    public static String sign(String content, PrivateKey privateKey)
            throws Exception {
        Signature signature = Signature.getInstance("SHA1WithRSA");
        signature.initSign(privateKey);
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        // The result is Base64, the form verifySignature decodes.
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    public static PublicKey parsePublicKey(String encodedKey)
            throws Exception {
        // The string must be Base64 of a DER X.509 SubjectPublicKeyInfo; PEM header lines contain
        // '-' and make the basic decoder throw.
        byte[] bytes = Base64.getDecoder().decode(encodedKey);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(bytes);
        return KeyFactory.getInstance(ALGORITHM_RSA).generatePublic(spec);
    }

    public static byte[] hexToBytes(String hexValue) {
        if (hexValue == null) {
            return new byte[0];
        }
        hexValue = hexValue.trim();
        int length = hexValue.length();
        // Null, blank or odd-length input yields an empty array instead of an exception.
        if (length <= 0 || length % 2 != 0) {
            return new byte[0];
        }
        byte[] result = new byte[length / 2];
        try {
            for (int i = 0; i < hexValue.length(); i = i + 2) {
                // Each pair is decoded as a hex literal and narrowed to a byte, so "0aFF" becomes
                // {0x0A, (byte) 255 = -1}; a non-hex pair makes Integer.decode throw, and the
                // catch returns an empty array rather than a partial one.
                result[(i / 2)] = ((byte) Integer
                        .decode("0x" + hexValue.substring(i, i + 2)).intValue());
            }
            return result;
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] parseHex(String hexString) {
        String hexDigits = "0123456789ABCDEF";
        hexString = hexString.toUpperCase();
        // There is no validation here: an odd length drops the last character, and toUpperCase
        // lets lowercase digits match hexDigits, so "0a" gives 0x0A.
        int len = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            bytes[i] = ((byte) (((byte) hexDigits.indexOf(hexChars[pos]) << 4) + (byte) hexDigits.indexOf(hexChars[(pos + 1)])));
        }
        return bytes;
    }

    /**
     * Returns a map holding params (AES ciphertext hex), timestamp, sign (Base64) and key (RSA
     * ciphertext hex); any key-parsing or cipher failure propagates as Exception.
     */
    public static HashMap buildSignedParams(String json)throws Exception {
        // 第一个：去掉参数中的转义字符
        String params = CryptoUtils.removeEscapes(json);

        // 第二个：随机生成的aes秘钥
        String aesKey = generateRandomKey();

        // 第三个：获取时间戳字符串
        String timestamp = DateUtils.formatNow(DateUtils.TIMESTAMP_PATTERN);

        System.out.println("-----时间戳----"+timestamp);

        // 加密参数
        String encryptParams = encryptAes(params,aesKey);

        // 获取公钥
        String encodedPublicKey = ContextInitializer.getInstance().getContext().getString(R.string.server_rsa_public_key);
        PublicKey publicKey = CryptoUtils.parsePublicKey(encodedPublicKey);
        // 加密(随机生成AES的秘钥)
        String encryptKey = CryptoUtils.encryptRsa(aesKey, publicKey);

        // The map first holds the plaintext params and timestamp so that the digest below covers
        // them.
        HashMap<String,String>map = new HashMap();
        // toQueryString walks HashMap iteration order, not insertion order, so the signed text is
        // "params=...&timestamp=..." or the reverse, whichever order the map yields.
        map.put("params", params);
        map.put("timestamp", timestamp);
        System.out.println("---timestamp----"+timestamp);

        // 第二步:sign
        // sign用的私钥
        String encodedPrivateKey = ContextInitializer.getInstance().getContext().getString(R.string.app_rsa_private_key);

        // 对请求参数的md5加密
        String md5Sign = Md5Utils.md5(toQueryString(map),StandardCharsets.UTF_8);
        System.out.println("---md5----"+md5Sign);

        // The signature covers the MD5 string, which sign encodes as UTF-8 before SHA-1 hashing.
        PrivateKey privateKey = parsePrivateKey(encodedPrivateKey);
        String sign = sign(md5Sign, privateKey);
        // Params is overwritten with ciphertext only after signing, so the signature covers the
        // plaintext rather than the value that is sent.
        map.put("params", encryptParams);
        System.out.println("---params----"+encryptParams);
        map.put("sign", sign);
        System.out.println("---sign----"+sign);
        // The RSA-encrypted AES key is needed to recover params from the hex ciphertext.
        map.put("key", encryptKey);
        System.out.println("---key----"+encryptKey);

        return map;
    }

    /**
     * 使用AES加密。
     *
     * @param plainText 明文
     * @param key   密钥
     * @return 密文
     */
    public static String encryptAes(String plainText, String key)throws Exception{
        // getBytes uses the platform charset, and cipher.init accepts only 16, 24 or 32 bytes; the
        // 16 ASCII characters from generateRandomKey give 16 bytes, i.e. AES-128.
        Key secretKey = new SecretKeySpec(key.getBytes(), "AES");
        // Only the algorithm name is given, so mode and padding are the provider's defaults;
        // decryptAes passes the same string, which keeps the two compatible.
        Cipher cipher = Cipher.getInstance("AES"); //"算法/模式/补码方式"
        byte[] plainByte = plainText.getBytes(StandardCharsets.UTF_8);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return bytesToHex(cipher.doFinal(plainByte));    //把字节转为大写十六进制字符串
    }

    public static String toQueryString(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        for (;;) {
            // An empty map makes this first next() throw NoSuchElementException. hasNext is
            // checked after appending, so no trailing '&' is written: {a=1, b=2} gives "a=1&b=2"
            // in iteration order. Values are not URL-encoded.
            Map.Entry<String, String> e = iterator.next();
            sb.append(e.getKey()).append('=').append(e.getValue());
            if (!iterator.hasNext()) {
                return sb.toString();
            }
            sb.append('&');
        }
    }

    public static String bytesToHexUpper(byte[] src) {
        String hex = "";
        StringBuilder sb = new StringBuilder("");
        for (int n = 0; n < src.length; n++) {
            // Masking with 0xFF maps the signed byte to 0..255 so that negatives don't print as
            // ffffffxx, and single digits get a leading zero: 10 gives "0A" and -1 gives "FF", the
            // same output as bytesToHex.
            hex = (Integer.toHexString(src[n] & 0xFF));
            sb.append((hex.length() == 1) ? "0" + hex : hex);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 随机生成aes秘钥
     */
    public static String generateRandomKey() {
        // 要生成的AES密钥长度
        int keyLength = 16;

        // 生成随机密钥
        StringBuilder key = new StringBuilder();
        SecureRandom random = new SecureRandom();

        for (int i = 0; i < keyLength; i++) {
            // Each of the 16 positions gets one digit or one ASCII letter (nextInt(10) appends a
            // single digit 0-9), so the key is always 16 single-byte characters.
            switch (random.nextInt(3)) { // 随机选择数字、大写字母或小写字母的概率
                case 0:
                    // 添加数字
                    key.append(random.nextInt(10));
                    break;
                case 1:
                    // 添加大写字母
                    char uppercase = (char) (random.nextInt(25) + 'A');
                    key.append(uppercase);
                    break;
                case 2:
                    // 添加小写字母
                    char lowercase = (char) (random.nextInt(25) + 'a');
                    key.append(lowercase);
                    break;
            }
        }

        return key.toString();
    }

    public static PrivateKey parsePrivateKey(String encodedKey)throws Exception {
        // The string must be Base64 of a DER PKCS#8 private key.
        byte[] bytes = Base64.getDecoder().decode(encodedKey);
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(bytes);
        return KeyFactory.getInstance(ALGORITHM_RSA).generatePrivate(spec);
    }

    /**
     * 使用AES解密。
     *
     * @param encryptCipher 密文
     * @param key       密钥
     * @return 明文
     */
    public static String decryptAes(String encryptCipher, String key)throws Exception{
        Key secretKey = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        // hexToBytes accepts either letter case, so the uppercase output of encryptAes decodes
        // directly.
        return new String(cipher.doFinal(CryptoUtils.hexToBytes(encryptCipher)));
    }
    /**
     * RSA加密
     *
     * @param plainText 明文。
     * @return 密文，十六进制编码的
     */
    public static String encryptRsa(String plainText, PublicKey publicKey) throws Exception{
        Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // Returns hex, the form decryptRsa takes back.
        return CryptoUtils.bytesToHex(cipher.doFinal(plainText.getBytes()));
    }

    public static String decryptRsa(String encryptedHex, PrivateKey privateKey)throws Exception {
        // Needs the private key that matches the public key used by encryptRsa.
        byte[] bytes =hexToBytes(encryptedHex);
        Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(bytes));
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String s = Integer.toHexString(b & 0xff);
            if (s.length() == 1) {
                sb.append("0");
            }
            sb.append(s);
        }
        return sb.toString().toUpperCase();
    }

    public static String removeEscapes(String input) {
        // The Java literal "\\\\" is the regex \\, which matches one backslash, so every backslash
        // is removed, including those inside string values.
        String result = input.replaceAll("\\\\", "");
        result = result.replace("\"{", "{");
        // The quotes around a nested object are then dropped, so {"a":"{\"b\":1}"} becomes
        // {"a":{"b":1}}.
        result = result.replace("}\"", "}");
        return result;
    }
}
