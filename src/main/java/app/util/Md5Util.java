/*
 * Produces the MD5 hash of a string as text: the string's bytes in the platform default charset
 * are digested with MessageDigest and passed to HexEncoder.encode.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	private static final byte[] digest(byte[] bytes,
			String algorithm) throws NoSuchAlgorithmException {
		MessageDigest messageDigest = MessageDigest.getInstance(
				algorithm);
		messageDigest.reset();
		messageDigest.update(bytes);
		return messageDigest.digest();
	}

	private static final String hexDigest(String text,
			String algorithm) throws NoSuchAlgorithmException {
		return HexEncoder.encode(digest(text.getBytes(), algorithm));
	}

	public static final String md5(String str) {
		// null hashes the same as the empty string.
		String s = str == null ? "" : str;
		try {
			return hexDigest(s, "MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);

		}
	}
}
