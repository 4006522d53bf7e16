/*
 * Produces lowercase hex digests of UTF-8 text through MessageDigest, with MD5 as a shortcut.
 */
package com.evrarel.hash;

import java.security.MessageDigest;

public class HashUtils {

	private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4",
		"5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	private static String byteToHex(byte b) {
		// Bytes are signed, so negatives are shifted into 0..255; for example -1 becomes 255,
		// giving d1 15 and d2 15, so "ff".
		int n = b;
		if (n < 0)
			n = b + 256;
		int d1 = n / 16;
		int d2 = n % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}

	public final static String md5(String plainText){
		return digest2(plainText, "MD5");
	}

	public final static String digest2(String plainText, String hashAlgorithm){
		String hashValue = null;
		String charset = "UTF-8";
		// Null text or a null algorithm, or any exception such as an unknown algorithm name,
		// leaves the result null.
		if((plainText != null) && (hashAlgorithm != null)){
			try {
				MessageDigest messageDigest = MessageDigest.getInstance(hashAlgorithm);
				byte[] digestBytes = messageDigest.digest(plainText.getBytes(charset));
				hashValue = bytesToHex(digestBytes);
			} catch (Exception e) {
			}
		}
		return hashValue;
	}

	public static String bytesToHex(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++)
			sb.append(byteToHex(bytes[i]));
		return sb.toString();
	}
	
	
}
