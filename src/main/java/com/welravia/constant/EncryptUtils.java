package com.welravia.constant;

import java.security.MessageDigest;

/**
 * 加密工具类
 */
public class EncryptUtils {

	/**
	 * MD5 of the text's UTF-8 bytes, as 32 lowercase hex digits.
	 */
	public static String encodeByMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
