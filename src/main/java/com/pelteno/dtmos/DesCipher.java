/*
 * Turns strings into Triple-DES ciphertext carried as Base64Coder text, and back. Both methods
 * build the same key from the same constant string, and both use CBC with PKCS5 padding and the
 * same 8-byte IV. As a result, decrypt only accepts output that encrypt produced with these
 * settings.
 */
package com.pelteno.dtmos;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {
	
	/**
	 * 3DES加密后Base64编码
	 */
	public static String encrypt(String str) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
		
		String data = str;
		String key = "PLACEHOLDER_DESEDE_KEY_24B";

		// DESedeKeySpec reads the first 24 bytes of the key bytes and throws InvalidKeyException
		// if fewer are given.
		DESedeKeySpec desKeySpec = new DESedeKeySpec(key.getBytes());
		SecretKeyFactory fac = SecretKeyFactory.getInstance("desede");
		SecretKey deskey = fac.generateSecret(desKeySpec);

		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, deskey, new IvParameterSpec("01234567".getBytes()));

		// Plaintext is UTF-8 encoded, and PKCS5 padding rounds the ciphertext up to a multiple of
		// 8 bytes: 5 bytes become 8, and 8 bytes become 16.
		byte[] destBytes = cipher.doFinal(data.getBytes("utf-8"));

		byte[] encodedBytes = Base64Coder.encode(destBytes).getBytes();

		return new String(encodedBytes);
		
		
	}
	
	
	public static String decrypt(String enc) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{

		// 需要解密的文字
		String data = enc;
		String key = "PLACEHOLDER_DESEDE_KEY_24B";
		DESedeKeySpec desKeySpec = new DESedeKeySpec(key.getBytes());
		SecretKeyFactory fac = SecretKeyFactory.getInstance("desede");
		SecretKey deskey = fac.generateSecret(desKeySpec);

		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, deskey, new IvParameterSpec(
				"01234567".getBytes()));

		// Base64Coder skips the spaces that encode inserts, so encrypt output can be passed back
		// unchanged.
		byte[] decodedBytes = Base64Coder.decode(data);
		byte[] destBytes = cipher.doFinal(decodedBytes);
		String decodedPwd = new String(destBytes, "utf-8");
		
		return decodedPwd;		
	}


}
