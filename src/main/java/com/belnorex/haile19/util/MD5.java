/*
 * Hashes bytes with MD5 into a lowercase hex string, and builds a sign string by joining fields
 * with fixed separators.
 */
package com.belnorex.haile19.util;

import java.security.MessageDigest;

/**
 * MD5加密算法
 */
public class MD5 {

	private MD5() {

	}

	public final static String getMessageDigest(byte[] buffer) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		String md5 = "";
		try {
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(buffer);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The sign-extended byte is masked to its high nibble, then to its low one. For
				// example, 0xA3 gives 'a' then '3', so 16 digest bytes become 32 characters.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			md5 = new String(str);
		} catch (Exception e) {
		}

		// Stays empty if any step of the digest throws.
		return md5;

	}

	/**
	 * 获取sign
	 */
	public static String getSign(String friendCode,String phones,long randomStr,int time) {
		// Returns the joined text as it is, with no hashing.
		String str = "ccode="+friendCode+"*phone="+phones+"&randStr="+randomStr+"%time="+time;//拼接
		return str;
	}

}
