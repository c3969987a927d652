/*
 * Converts byte arrays to and from standard Base64 text, using the '+' and '/' alphabet and '='
 * padding. A static initializer fills a 64-character encoding table and a 128-entry decoding
 * table, and both public methods read these shared tables. encode packs each 3 input bytes into 4
 * characters and pads a 1- or 2-byte tail. decode first removes whitespace, then requires whole
 * groups of 4 characters and returns null on malformed input.
 */
package app.codec;

/**
 * 
 * Base 64字符编解码算法
 * 
 */
public final class Base642 {

	private static char PAD = '=';

	/**
	 * Indexed by ASCII code; -1 marks characters outside the alphabet, which isValidBase64Char
	 * relies on.
	 */
	private static byte[] DECODE_TABLE = new byte[128];

	private static char[] ENCODE_TABLE = new char[64];

	static {
		int index;
		int i;

		// Every slot starts as -1, so only the letters, digits, '+' and '/' set below map to
		// values 0 to 63.
		for (index = 0; index < 128; index++) {
			DECODE_TABLE[index] = (byte) -1;
		}

		for (i = 'Z'; i >= 'A'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'A');
		}

		for (i = 'z'; i >= 'a'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}

		for (i = '9'; i >= '0'; i--) {
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}

		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;

		for (index = 0; index <= 25; index++) {
			ENCODE_TABLE[index] = (char) ('A' + index);
		}
		for (i = 0, index = 26; i <= 25; i++, index++) {
			ENCODE_TABLE[index] = (char) ('a' + i);
		}
		for (i = 0, index = 52; i <= 9; i++, index++) {
			ENCODE_TABLE[index] = (char) ('0' + i);
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	private static boolean isWhitespace(char c) {
		return c == ' ' || c == '\r' || c == '\n' || c == '\t';
	}

	private static boolean isPad(char c) {
		return c == PAD;
	}

	/**
	 * The c < 128 test keeps non-ASCII characters from indexing past the end of the table.
	 */
	private static boolean isValidBase64Char(char c) {
		return c < 128 && DECODE_TABLE[c] != -1;
	}

	/**
	 * 编码
	 */
	public static String encode(byte[] data) {
		if (data == null) {
			return null;
		}

		// The output length rounds up to whole 24-bit groups: 4 bytes give 32 bits, and (32+23)/24
		// = 2 groups, which is 8 characters.
		int totalBits = data.length * 8;
		int nbrChars = (totalBits + 23) / 24;
		char[] encodedData = null;

		encodedData = new char[nbrChars * 4];

		int remainderBits = totalBits % 24;

		int encodedIndex = 0;
		int dataIndex = 0;
		{
			for (int i = 0; i < totalBits / 24; i++) {
				byte byte0 = data[dataIndex++];
				byte byte1 = data[dataIndex++];
				byte byte2 = data[dataIndex++];

				byte l0 = (byte) (byte1 & 0x0f);
				byte l1 = (byte) (byte0 & 0x03);

				// Java's >> sign-extends negative bytes, so the XOR clears the copied sign bits;
				// for 0xFF, -1 >> 2 stays -1, and ^0xc0 then leaves 0x3F, which is index 63.
				byte b0 = (byte0 & 0x80) == 0 ? (byte) (byte0 >> 2)
						: (byte) ((byte0) >> 2 ^ 0xc0);
				byte b1 = (byte1 & 0x80) == 0 ? (byte) (byte1 >> 4)
						: (byte) ((byte1) >> 4 ^ 0xf0);
				byte b2 = (byte2 & 0x80) == 0 ? (byte) (byte2 >> 6)
						: (byte) ((byte2) >> 6 ^ 0xfc);

				encodedData[encodedIndex++] = ENCODE_TABLE[b0];
				// The second character joins the low 2 bits of byte0 with the high 4 bits of
				// byte1; the third joins the low 4 bits of byte1 with the top 2 bits of byte2.
				encodedData[encodedIndex++] = ENCODE_TABLE[l1 << 4 | b1];
				encodedData[encodedIndex++] = ENCODE_TABLE[l0 << 2 | b2];
				encodedData[encodedIndex++] = ENCODE_TABLE[byte2 & 0x3f];
			}
		}

		// One leftover byte yields two characters plus two pads, and two leftover bytes yield
		// three characters plus one pad, so the output length is always a multiple of 4.
		if (remainderBits == 8) {
			// 1 byte
			byte byte0 = data[dataIndex];
			byte l1 = (byte) (byte0 & 0x03);
			byte b0 = (byte0 & 0x80) == 0 ? (byte) (byte0 >> 2)
					: (byte) ((byte0) >> 2 ^ 0xc0);

			encodedData[encodedIndex++] = ENCODE_TABLE[b0];
			encodedData[encodedIndex++] = ENCODE_TABLE[l1 << 4];
			encodedData[encodedIndex++] = PAD;
			encodedData[encodedIndex++] = PAD;
		} else if (remainderBits == 16) {
			// 2 bytes
			byte byte0 = data[dataIndex];
			byte byte1 = data[dataIndex + 1];
			byte l0 = (byte) (byte1 & 0x0f);
			byte l1 = (byte) (byte0 & 0x03);

			byte b0 = (byte0 & 0x80) == 0 ? (byte) (byte0 >> 2)
					: (byte) ((byte0) >> 2 ^ 0xc0);
			byte b1 = (byte1 & 0x80) == 0 ? (byte) (byte1 >> 4)
					: (byte) ((byte1) >> 4 ^ 0xf0);

			encodedData[encodedIndex++] = ENCODE_TABLE[b0];
			encodedData[encodedIndex++] = ENCODE_TABLE[l1 << 4 | b1];
			encodedData[encodedIndex++] = ENCODE_TABLE[l0 << 2];
			encodedData[encodedIndex++] = PAD;
		}

		return new String(encodedData);
	}

	/**
	 * 解码
	 */
	public static byte[] decode(String encodedData) {
		if (encodedData == null) {
			return null;
		}

		// stripWhitespace works on this char array copy, so the caller's string is untouched; idx
		// is the count of characters kept.
		char[] encodedDataCharArray = encodedData.toCharArray();
		int idx = stripWhitespace(encodedDataCharArray);

		// A length not divisible by 4 after whitespace removal is rejected with null; input that
		// is empty or only whitespace returns an empty array.
		if (idx % 4 != 0) {
			return null;
		}

		int numberQuadruple = (idx / 4);
		if (numberQuadruple == 0) {
			return new byte[0];
		}
		char d1, d2, d3, d4;
		int i = 0;
		int encodedIndex = 0;
		int dataIndex = 0;
		byte[] decodedData = new byte[numberQuadruple * 3];

		// Every group except the last decodes to three full bytes; the last group is handled below
		// because only it may carry padding.
		for (; i < numberQuadruple - 1; i++) {

			if (!isValidBase64Char((d1 = encodedDataCharArray[dataIndex++]))
					|| !isValidBase64Char((d2 = encodedDataCharArray[dataIndex++]))
					|| !isValidBase64Char((d3 = encodedDataCharArray[dataIndex++]))
					|| !isValidBase64Char((d4 = encodedDataCharArray[dataIndex++]))) {
				return null;
			}

			byte b0 = DECODE_TABLE[d1], b1 = DECODE_TABLE[d2], b2 = DECODE_TABLE[d3], b3 = DECODE_TABLE[d4];

			decodedData[encodedIndex++] = (byte) (b0 << 2 | b1 >> 4);
			// Because >> binds before &, the & 0xf keeps the upper 4 bits of the 6-bit value b2.
			decodedData[encodedIndex++] = (byte) ((b1 & 0xf) << 4 | b2 >> 2 & 0xf);
			decodedData[encodedIndex++] = (byte) (b2 << 6 | b3);
		}

		// 处理最后的4个字符的解码
		if (!isValidBase64Char(d1 = encodedDataCharArray[dataIndex++])
				|| !isValidBase64Char(d2 = encodedDataCharArray[dataIndex++])) {
			return null;// 如果前二个字节有无效字符，拒绝解码
		}

		byte b0 = DECODE_TABLE[d1], b1 = DECODE_TABLE[d2];
		d3 = encodedDataCharArray[dataIndex++];
		d4 = encodedDataCharArray[dataIndex++];
		// When either of the last two characters is outside the alphabet, only the two pad
		// arrangements below are decoded; any other combination returns null.
		if (!isValidBase64Char(d3) || !isValidBase64Char(d4)) {
			// 如果后二个字符有填补字符，但是无效时
			if (isPad(d3) && isPad(d4)) {
				// 是2个填充符，做如下处理
				if ((b1 & 0xf) != 0) {
					// 如果填充符前面无法解析出有效的字节
					return null;
				}
				// With '==' the group holds one byte, so the 4 leftover bits of b1 must be zero;
				// the result is trimmed to i*3+1 bytes after the earlier full groups are copied
				// in.
				byte[] tmp = new byte[i * 3 + 1];
				System.arraycopy(decodedData, 0, tmp, 0, i * 3);
				tmp[encodedIndex] = (byte) (b0 << 2 | b1 >> 4);
				return tmp;
			} else if (!isPad(d3) && isPad(d4)) {
				// 如果第3个字符有效但是第4个字节无效
				byte b2 = DECODE_TABLE[d3];
				if ((b2 & 3) != 0) {// 如果填充符前面无法解析出有效的字节
					return null;
				}
				// This group contributes two bytes, giving i*3+2 in total; encodedIndex equals i*3
				// here, just after the copied full groups.
				byte[] tmp = new byte[i * 3 + 2];
				System.arraycopy(decodedData, 0, tmp, 0, i * 3);
				tmp[encodedIndex++] = (byte) (b0 << 2 | b1 >> 4);
				tmp[encodedIndex] = (byte) ((b1 & 0xf) << 4 | b2 >> 2 & 0xf);
				return tmp;
			} else {
				return null;
			}
		} else { // No PAD e.g 3cQl
			byte b2 = DECODE_TABLE[d3], b3 = DECODE_TABLE[d4];
			decodedData[encodedIndex++] = (byte) (b0 << 2 | b1 >> 4);
			decodedData[encodedIndex++] = (byte) ((b1 & 0xf) << 4 | b2 >> 2 & 0xf);
			decodedData[encodedIndex++] = (byte) (b2 << 6 | b3);
		}

		return decodedData;
	}

	/**
	 * Moves the non-whitespace characters to the front of the same array and returns how many were
	 * kept; entries past that count are stale, and decode ignores them.
	 */
	private static int stripWhitespace(char[] data) {
		if (data == null)
			return 0;

		int pos = 0;
		for (int i = 0, length = data.length; i < length; i++) {
			if (!isWhitespace(data[i])) {
				data[pos++] = data[i];
			}
		}
		return pos;
	}
}
