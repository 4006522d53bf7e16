/*
 * Turns text into a lowercase hex MD5 digest of its UTF-8 bytes, using the same byte-to-hex rule
 * as HashUtils.
 */
package com.evrarel.push;

import java.security.MessageDigest;

public class PushHasher {
	
	private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4",
		"5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * Private, so newInstance is the only way to get an instance; each call makes a new one.
	 */
	private PushHasher() {

	}

	public static PushHasher newInstance() {
		return new PushHasher();
	}

	/**
	 * 转换字节为16进制字串
	 * @param b 字节
	 * @return 16进制字串
	 */
	private static String byteToHex(final byte b) {
		int n = b;
		if (n < 0)
			n = b + 256;
		
		final int d1 = n / 16;
		final int d2 = n % 16;
		
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}
	
	/**
	 * 转换字节数组为16进制字串
	 * @param bytes 字节数组
	 * @return 16进制字串
	 */
	private static String bytesToHex(final byte[] bytes) {
		final StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			sb.append(byteToHex(bytes[i]));
		}
		return sb.toString();
	}

	/**
	 * MD5 散列
	 * @param plainText 明文
	 * @return 密文
	 */
	public String md5(final String plainText) {
		String encryptedText = null;
		// A null plainText throws NullPointerException inside the try, which is swallowed like any
		// other failure, so null input returns null.
		try {
			final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			final byte[] digestBytes = messageDigest.digest(plainText.getBytes("utf-8"));
			encryptedText = bytesToHex(digestBytes);
		} catch (final Exception e) {
		}
		return encryptedText;
	}

}
