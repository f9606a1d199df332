/*
 * Encodes bytes to standard Base64 text with a space after every 60 output characters, and decodes
 * such text back, skipping whitespace between 4-character groups. DesCipher relies on both
 * directions to carry ciphertext as a string.
 */
package com.pelteno.dtmos;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Coder {
	// 编码表
	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	/**
	 * '=' maps to 0 so that padded groups still decode arithmetically; any character outside the
	 * alphabet throws.
	 */
	private static int charToValue(char c) {
		if (c >= 'A' && c <= 'Z') {
			return c - 65;
		} else if (c >= 'a' && c <= 'z') {
			return c - 97 + 26;
		} else if (c >= '0' && c <= '9') {
			return c - 48 + 26 + 26;
		}
		switch (c) {
		case '+':
			return 62;
		case '/':
			return 63;
		case '=':
			return 0;
		default:
			throw new RuntimeException("unexpected code: " + c);
		}
	}

	public static String encode(byte[] buf) {
		int length = buf.length;
		int maxSize = (buf.length * 3) / 2;
		StringBuffer buffer = new StringBuffer(maxSize);

		int end = length - 3;
		int groupCount = 0;
		int i = 0;
		// Each full 3-byte group becomes 4 characters, and a space follows every 15th group, so 45
		// input bytes give 60 characters and then a space.
		while (i <= end) {
			int bits = (buf[i] & 255) << 16 | (buf[i + 1] & 255) << 8 | buf[i + 2] & 255;
			buffer.append(ALPHABET[bits >> 18 & 63]);
			buffer.append(ALPHABET[bits >> 12 & 63]);
			buffer.append(ALPHABET[bits >> 6 & 63]);
			buffer.append(ALPHABET[bits & 63]);
			i += 3;
			// 每15组后插入一个空格
			if (groupCount++ >= 14) {
				buffer.append(" ");
				groupCount = 0;
			}
		}

		// Leftover bytes are padded: a single remaining byte 0x4D becomes "TQ==", and two
		// remaining bytes give three characters plus "=".
		if (i == length - 2) {
			int bits = (buf[i] & 255) << 16 | (buf[i + 1] & 255) << 8;
			buffer.append(ALPHABET[bits >> 18 & 63]);
			buffer.append(ALPHABET[bits >> 12 & 63]);
			buffer.append(ALPHABET[bits >> 6 & 63]);
			buffer.append("=");
		} else if (i == length - 1) {
			int bits = (buf[i] & 255) << 16;
			buffer.append(ALPHABET[bits >> 18 & 63]);
			buffer.append(ALPHABET[bits >> 12 & 63]);
			buffer.append("==");
		}
		return buffer.toString();
	}

	private static void decodeToStream(String str, OutputStream outStream)
			throws IOException {
		int i = 0;
		int strLen = str.length();
		while (true) {
			// Control and space characters are skipped only at group boundaries. After that,
			// exactly four characters are read, so a group cut short throws
			// StringIndexOutOfBoundsException.
			if (i < strLen && str.charAt(i) <= ' ') {
				i++;
				continue;
			}
			if (i == strLen) {
				break;
			}
			int i0 = (charToValue(str.charAt(i)) << 18)
					+ (charToValue(str.charAt(i + 1)) << 12)
					+ (charToValue(str.charAt(i + 2)) << 6)
					+ charToValue(str.charAt(i + 3));
			outStream.write(i0 >> 16 & 255);
			// Padding in the third or fourth position ends decoding after one or two bytes of that
			// group.
			if (str.charAt(i + 2) == '=')
				break;
			outStream.write(i0 >> 8 & 255);
			if (str.charAt(i + 3) == '=')
				break;
			outStream.write(i0 & 255);
			i += 4;
		}

	}

	public static byte[] decode(String str) {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		try {
			decodeToStream(str, outStream);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte[] result = outStream.toByteArray();
		try {
			outStream.close();
		} catch (IOException e) {
			System.err.println("Error while decoding BASE64: " + e.toString());
		}
		return result;
	}

}
