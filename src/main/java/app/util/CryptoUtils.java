/*
 * AES/CBC/PKCS5Padding encryption and decryption with a fixed IV, plus Base64 wrappers for strings
 * and keys. Every string method funnels into encryptBytes or decryptBytes, which validate input,
 * require a 16-byte key and return null on any cipher failure. mapToEncryptedJson serializes a map
 * with fastjson and encrypts it with DEFAULT_KEY. getOauthCode picks a key from request parameters
 * and falls back to that same default.
 */
package app.util;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    @NonNull
    private static String TRANSFORMATION = "AES/CBC/PKCS5Padding";// 默认的加密算法
    /**
     * Both directions use this same IV, so ciphertext from encryptBytes decrypts with decryptBytes
     * under the same key.
     */
    private static final String IV="DJ2DJK2K328T795M";//初始向量

    @NonNull
    private static String CHARSET = "UTF-8";

    public static final String DEFAULT_KEY="YOUR_AES_KEY_16B";

    /**
     * 解密
     *
     * @param src 需要解密的数据
     * @return 返回解密后的数据
     */
    public static byte[] decryptBytes(byte[] src, @NonNull byte[] key) {
        // These checks and the length check run outside the try, so empty input or a key that is
        // not 16 bytes throws instead of returning null.
        requireNotEmpty(src,"data");
        requireNotEmpty(key,"key");

        if (key.length != 16) {
            throw new RuntimeException("Invalid AES key length (must be 16 bytes)");
        }

        // Any cipher error, such as a wrong key or damaged padding, is logged and turned into a
        // null result.
        try {
            //使用CBC模式，需要一个向量iv，可增加加密算法的强度
            SecretKeySpec key2 = new SecretKeySpec(key, TRANSFORMATION);
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes(CHARSET));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key2,iv);
            return cipher.doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decryptString(@NonNull String data, @NonNull String key) {
        try {
            // The ciphertext is Base64-decoded, but the key string is used as its UTF-8 bytes, so
            // it must be exactly 16 bytes in UTF-8.
            byte[] base64DecodeBytes = Base64.decode(data.getBytes(),Base64.NO_WRAP);
            byte[] decodeBytes = CryptoUtils.decryptBytes(base64DecodeBytes,key.getBytes(CHARSET));
            if (decodeBytes != null) {
                return new String(decodeBytes,CHARSET);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String decryptStringWithBase64Key(@NonNull String data, @NonNull String base64Key){
        try {
            // Here both the ciphertext and the key are Base64-decoded, so base64Key must decode to
            // exactly 16 bytes.
            byte[] encryptedBytes = Base64.decode(data.getBytes(), Base64.DEFAULT);
            byte[] keyBytes = Base64.decode(base64Key.getBytes(), Base64.DEFAULT);
            byte[] decryptedBytes = decryptBytes(encryptedBytes,keyBytes);
            if (decryptedBytes != null) {
                return new String(decryptedBytes,CHARSET);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加密
     *
     * @param src 需要加密的数据
     * @return 返回加密后的数据
     */
    public static byte[] encryptBytes(byte[] src, @NonNull byte[] key) {
        requireNotEmpty(src,"data");
        requireNotEmpty(key,"key");

        if (key.length != 16) {
            throw new RuntimeException("Invalid AES key length (must be 16 bytes)");
        }

        try {
            SecretKeySpec key2 = new SecretKeySpec(key, TRANSFORMATION);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);

            //使用CBC模式，需要一个向量iv，可增加加密算法的强度
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes(CHARSET));
            cipher.init(Cipher.ENCRYPT_MODE, key2,iv);
            return cipher.doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The base64Key string is used as raw UTF-8 key bytes, without decoding. The ciphertext comes
     * back as single-line Base64 (NO_WRAP), the form decryptString reads back with the same key
     * string.
     */
    public static String encryptWithKey(@NonNull String data, @NonNull String base64Key) {
        try {
            if (TextUtils.isEmpty(base64Key))
                return null;

            byte[] encryptBytes = encryptBytes(data.getBytes(CHARSET), base64Key.getBytes(CHARSET));
            return Base64.encodeToString(encryptBytes,Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Unlike encryptWithKey, this decodes base64Key first and emits Base64 with DEFAULT flags,
     * which adds line breaks. decryptStringWithBase64Key is its counterpart.
     */
    public static String encryptAndEncodeBase64(@NonNull String data, @NonNull String base64Key) {
        try {
            byte[] base64BytesData = Base64.decode(base64Key.getBytes(), Base64.DEFAULT);
            byte[] encryptBytes = encryptBytes(data.getBytes(CHARSET),base64BytesData);
            return new String(Base64.encode(encryptBytes, Base64.DEFAULT));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 随机生成AES加解密密钥
     *
     * @return byte[]
     */
    public static byte[] generateRandomKey() {
        KeyGenerator kg;
        try {
            kg = KeyGenerator.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(" generateRandomKey fail!", e);
        }
        // The key length is the provider's default for AES, while encryptBytes and decryptBytes
        // accept only 16-byte keys.
        kg.init(new SecureRandom());
        return kg.generateKey().getEncoded();
    }

    /**
     * 随机生成base64格式加解密密钥
     *
     * @return String
     */
    @NonNull
    public static String generateRandomKeyBase64() {
        // DEFAULT encoding ends the string with a newline.
        return new String(Base64.encode(generateRandomKey(),Base64.DEFAULT));
    }

    /**
     * 逆转OauthCode
     * @param parameter 查询参数
     * @return 返回逆转后的字符串
     */
    public static String reverseOauthCode(@NonNull Map<String,String> parameter) {

        // For example, an OAUTHCODE of abc123 yields 321cba.
        return StringUtils.reverse(getOauthCode(parameter));
    }

    public static String getOauthCode(@NonNull Map<String,String> parameter) {
        // DEFAULT_KEY is returned when the map has no non-empty OAUTHCODE entry or when the lookup
        // throws.
        String code = DEFAULT_KEY;
        try {
            String oauthCode = parameter.get("OAUTHCODE");
            if (!TextUtils.isEmpty(oauthCode)){
                code = oauthCode;
            }
        }catch (Exception ignored){
            //如果没有key,就使用默认的key
        }

        return code;
    }

    /**
     * 将Map对象转化成加密的json数据
     * @param parameter 对象Map格式参数
     *
     * @return 加密后的json数据
     */
    @Nullable
    public static String mapToEncryptedJson(@Nullable Map<String,String> parameter) {
        // A null map yields an empty string rather than null. Otherwise the map's JSON is
        // encrypted with DEFAULT_KEY through encryptWithKey.
        if (parameter != null){
            String json_bef = JSON.toJSONString(parameter);

            return CryptoUtils.encryptWithKey(json_bef,CryptoUtils.DEFAULT_KEY);
        }

        return "";
    }

    /**
     * 校验加密和解密过程中所需要的数据
     */
    public static void requireNotEmpty(@Nullable Object obj, String modelName){
        // Rejects null, a blank string (whitespace only), a zero-length array of any element type,
        // and an empty collection or map, all with the same message naming modelName.
        String errMsg = modelName+" must be specified";
        if (obj == null) {
            throw new IllegalArgumentException(errMsg);
        }

        if (obj instanceof String && obj.toString().trim().length() == 0){
            throw new IllegalArgumentException(errMsg);
        }

        Class<?> clazz = obj.getClass();
        if (clazz.isArray() && Array.getLength(obj) == 0){
            throw new IllegalArgumentException(errMsg);
        }

        if (obj instanceof Collection){
            if (((Collection<?>) obj).isEmpty()){
                throw new IllegalArgumentException(errMsg);
            }
        }

        if (obj instanceof Map){
            if (((Map<?,?>) obj).isEmpty()){
                throw new IllegalArgumentException(errMsg);
            }
        }
    }
}
