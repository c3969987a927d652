/*
 * Signs a UTF-8 string with SHA1withRSA, using a Base64-encoded PKCS#8 private key, and returns
 * the signature as Base64 through Base642.
 */
package app.codec;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
	/**
	 * RSA签名
	 * 
	 * @param content
	 *            待签名数据
	 * @param privateKey
	 *            私钥
	 * @return 签名值
	 */
	public static String sign(String content, String privateKey) {
		try {
			// A key that cannot be decoded, or decodes to nothing, returns an empty string, while
			// exceptions from key parsing or signing are printed and yield null, so callers see
			// two different failure values.
			byte[] keyBytes = Base642.decode(privateKey);
			if (keyBytes == null || keyBytes.length == 0) {
				return "";
			}
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
			KeyFactory keyf = KeyFactory.getInstance("RSA");
			PrivateKey priKey = keyf.generatePrivate(keySpec);

			java.security.Signature signature = java.security.Signature
					.getInstance("SHA1WithRSA");

			signature.initSign(priKey);
			signature.update(content.getBytes("UTF-8"));

			byte[] signed = signature.sign();

			return Base642.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
