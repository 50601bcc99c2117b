package com.ruking.library.common.crypto;

// Stands in for com.ruking.library's CipherUtil (imported from two packages of that library, and
// called as DecryptUtil; one class here): decrypts Base64 text that was DES/CBC encrypted with the
// 8-byte key, the key serving as IV too. Null when the text does not decrypt.

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CipherUtil {

	public String decrypt(String data, byte[] key) {
		try {
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
					new IvParameterSpec(key, 0, 8));
			return new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(data)), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
}
