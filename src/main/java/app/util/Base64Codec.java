/*
 * Encodes bytes to standard Base64 text, using the '+' and '/' alphabet and '=' padding, and
 * decodes such text back. A static block fills ENCODE_TABLE with the 64 alphabet characters and
 * DECODE_TABLE with each ASCII character's 6-bit value, or -1 for characters outside the alphabet.
 * encode and decode both index these tables. decode first compacts whitespace out of the input
 * with stripWhitespace, then checks each four-character group with isBase64Char and isPadChar.
 */
package app.util;

/**
 * Utility class for Base64 Encoding and Decoding.
 */
public class Base64Codec {
    public final static int ASCII_COUNT = 128;
    public final static int ALPHABET_SIZE = 64;
    public final static int TRIPLET_BITS = 24;
    public final static int BYTE_BITS = 8;
    public final static int TWO_BYTE_BITS = 16;
    public final static int QUAD_CHARS = 4;
    /**
     * Equals the sign bit of a byte, so octet & HIGH_BIT_MASK is nonzero exactly for negative
     * bytes.
     */
    public final static int HIGH_BIT_MASK = -128;

    public static char PAD_CHAR = '=';

    /**
     * Indexed by ASCII code, so only characters below ASCII_COUNT may be looked up; '=' and
     * whitespace stay -1.
     */
    public static byte[] DECODE_TABLE = new byte[ASCII_COUNT];
    public static char[] ENCODE_TABLE = new char[ALPHABET_SIZE];

    static {
        // Every entry starts as -1, so any character not set below is rejected by isBase64Char.
        for (int i = 0; i < ASCII_COUNT; i++) {
            DECODE_TABLE[i] = -1;
        }

        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 0, j = 26; i <= 25; i++, j++) {
            ENCODE_TABLE[j] = (char) ('a' + i);
        }
        for (int i = 0, j = 52; i <= 9; i++, j++) {
            ENCODE_TABLE[j] = (char) ('0' + i);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Returns whether or not the <code>octet</code> is in the Base64 alphabet.
     *
     * @param octet The value to test
     * @return <code>true</code> if the value is defined in the Base64 alphabet,</br>
     * <code>false</code> otherwise.
     */
    public static boolean isBase64Char(char octet) {
        // The range test must come first, because DECODE_TABLE has only 128 entries.
        return (octet < ASCII_COUNT && DECODE_TABLE[octet] != -1);
    }

    public static boolean isPadChar(char octet) {
        return octet == PAD_CHAR;
    }

    public static String encode(byte[] srcString) {


        if (srcString == null) {
            return null;
        }
        // Works in bits: 5 bytes give 40 bits, which is one full 24-bit group plus a 16-bit tail,
        // so 2 groups and 8 output characters.
        int bit = srcString.length * 8;
        if (bit == 0) {
            return "";
        }

        int tailLen = bit % TRIPLET_BITS;
        int tripleNum = bit / TRIPLET_BITS;
        int quadNum = tailLen != 0 ? tripleNum + 1 : tripleNum;
        char[] encoded = new char[quadNum * QUAD_CHARS];

        int idx = 0;
        int j = 0;
        for (int i = 0; i < tripleNum; i++) {
            final byte octet1 = srcString[idx++];
            final byte octet2 = srcString[idx++];
            final byte octet3 = srcString[idx++];

            final byte sixBit3 = (byte) (octet2 & 0xf);
            final byte sixBit2 = (byte) (octet1 & 3);
            // Java shifts a negative byte as a sign-extended int, so the XOR clears the copied
            // sign bits; for 0xFF, -1 >> 2 is -1, and XOR 0xc0 leaves 63 in the low byte after the
            // cast.
            byte sixBit1 = (byte) ((octet1 & HIGH_BIT_MASK) == 0 ? octet1 >> 2 : octet1 >> 2 ^ 0xc0);
            byte sixBit0 = (byte) ((octet2 & HIGH_BIT_MASK) == 0 ? octet2 >> 4 : octet2 >> 4 ^ 0xf0);
            byte sixBit4 = (byte) ((octet3 & HIGH_BIT_MASK) == 0 ? octet3 >> 6 : octet3 >> 6 ^ 0xfc);

            // For "Man" (77, 97, 110) the four indexes are 19, then 1<<4|6 = 22, then 1<<2|1 = 5,
            // then 46, giving "TWFu".
            encoded[j++] = ENCODE_TABLE[sixBit1];
            encoded[j++] = ENCODE_TABLE[sixBit2 << 4 | sixBit0];
            encoded[j++] = ENCODE_TABLE[sixBit3 << 2 | sixBit4];
            encoded[j++] = ENCODE_TABLE[octet3 & 0x3f];
        }

        // One leftover byte yields two characters and two pads, and two leftover bytes yield three
        // characters and one pad; the output array was already sized for this final group.
        if (tailLen == 8) {
            final byte octet1 = srcString[idx];

            final byte sixBit2 = (byte) (octet1 & 3);
            byte sixBit1 = (byte) ((octet1 & HIGH_BIT_MASK) == 0 ? octet1 >> 2 : octet1 >> 2 ^ 0xc0);

            encoded[j++] = ENCODE_TABLE[sixBit1];
            encoded[j++] = ENCODE_TABLE[sixBit2 << 4];
            encoded[j] = encoded[j + 1] = PAD_CHAR;
        } else if (tailLen == 16) {
            final byte octet1 = srcString[idx++];
            final byte octet2 = srcString[idx];

            final byte sixBit3 = (byte) (octet2 & 0xf);

            final byte sixBit2 = (byte) (octet1 & 3);
            byte sixBit1 = (byte) ((octet1 & HIGH_BIT_MASK) == 0 ? octet1 >> 2 : octet1 >> 2 ^ 0xc0);
            byte sixBit0 = (byte) ((octet2 & HIGH_BIT_MASK) == 0 ? octet2 >> 4 : octet2 >> 4 ^ 0xf0);

            encoded[j++] = ENCODE_TABLE[sixBit1];
            encoded[j++] = ENCODE_TABLE[sixBit2 << 4 | sixBit0];

            encoded[j++] = ENCODE_TABLE[sixBit3 << 2];
            encoded[j] = PAD_CHAR;
        }

        return new String(encoded);
    }

    /**
     * Decodes the given well-formed input.
     *
     * @param encoded The Base64 encoded string to be decoded.
     * @return The byte array of the decoded string.</p>
     * <code>null</code> if the <code>encoded</code> is not in correct
     * Base64 encoding.
     */
    public static byte[] decode(String encoded) {

        if (encoded == null) {
            return null;
        }

        char[] chars = encoded.toCharArray();
        int len = stripWhitespace(chars);

        // If the length left after whitespace removal is not divisible by four, null is returned.
        if (len % QUAD_CHARS != 0) {
            return null;    // should be divisible by four
        }

        int quadNum = len / QUAD_CHARS;
        if (quadNum == 0) {
            return new byte[0];
        }

        // Sized for full groups; when the last group is padded, the result is copied into a
        // shorter array below.
        byte decoded[] = new byte[(quadNum) * 3];
        int quadIdx = 0;
        int idx = 0;
        int j = 0;

        // Every group but the last must be four alphabet characters, so padding is accepted only
        // in the last group.
        for (; quadIdx < quadNum - 1; quadIdx++) {
            char char1, char2, char3, char4;
            if (!isBase64Char(char1 = chars[idx++]) || !isBase64Char(char2 = chars[idx++])
                    || !isBase64Char(char3 = chars[idx++]) || !isBase64Char(char4 = chars[idx++])) {
                return null;

            }

            byte sixBit1 = DECODE_TABLE[char1];
            byte sixBit2 = DECODE_TABLE[char2];
            byte sixBit3 = DECODE_TABLE[char3];
            byte sixBit4 = DECODE_TABLE[char4];

            // Each group of four 6-bit values packs into three bytes, split as 6+2 bits, 4+4 bits
            // and 2+6 bits.
            decoded[j++] = (byte) (sixBit1 << 2 | sixBit2 >> 4);
            decoded[j++] = (byte) ((sixBit2 & 0xf) << 4 | sixBit3 >> 2 & 0xf);
            decoded[j++] = (byte) (sixBit3 << 6 | sixBit4);
        }

        char char1, char2, char3, char4;
        if (!isBase64Char(char1 = chars[idx++]) || !isBase64Char(char2 = chars[idx++])) {
            return null;
        }

        byte sixBit1 = DECODE_TABLE[char1];
        byte sixBit2 = DECODE_TABLE[char2];

        char3 = chars[idx++];
        char4 = chars[idx];

        if (!isBase64Char(char3) || !isBase64Char(char4)) {
            // Two pads mean the group encodes one byte, so the second character's low four bits
            // are unused and must be zero; for "TQ==", Q is 16, its low bits are 0, and the byte
            // is 19<<2 | 16>>4 = 77.
            if (isPadChar(char3) && isPadChar(char4)) {
                if ((sixBit2 & 0xf) != 0) {
                    return null; // last 4 bits should be zero
                }

                byte[] tmp = new byte[quadIdx * 3 + 1];
                System.arraycopy(decoded, 0, tmp, 0, quadIdx * 3);
                tmp[j] = (byte) (sixBit1 << 2 | sixBit2 >> 4);
                decoded = tmp;
            } else if (!isPadChar(char3) && isPadChar(char4)) {
                byte sixBit3 = DECODE_TABLE[char3];
                if ((sixBit3 & 3) != 0) {
                    return null; // last 2 bits should be zero
                }

                byte[] tmp = new byte[quadIdx * 3 + 2];
                System.arraycopy(decoded, 0, tmp, 0, quadIdx * 3);
                tmp[j++] = (byte) (sixBit1 << 2 | sixBit2 >> 4);
                tmp[j] = (byte) ((sixBit2 & 0xf) << 4 | sixBit3 >> 2 & 0xf);
                decoded = tmp;
            } else {
                // A pad followed by a non-pad character, or any character outside the alphabet, is
                // rejected.
                return null;
            }
        } else {
            // no padding

            byte sixBit3 = DECODE_TABLE[char3];
            byte sixBit4 = DECODE_TABLE[char4];

            decoded[j++] = (byte) (sixBit1 << 2 | sixBit2 >> 4);
            decoded[j++] = (byte) ((sixBit2 & 0xf) << 4 | sixBit3 >> 2 & 0xf);
            decoded[j++] = (byte) (sixBit3 << 6 | sixBit4);
        }

        return decoded;
    }

    /**
     * Strips whitespaces from <code>chars</code>.
     *
     * @param chars The character array.
     * @return The number of resulting non-whitespace characters each
     * placed from head of <code>chars</code> array.
     */
    public static int stripWhitespace(char[] chars) {
        // A null array counts as zero characters.
        if (chars == null) {
            return 0;
        }

        final int len = chars.length;
        int j = 0;
        // Keeps the non-whitespace characters in order at the front of the array; slots from the
        // returned count onward hold leftover characters and must be ignored.
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(chars[i])) {
                chars[j++] = chars[i];
            }
        }
        return j;
    }

    /**
     * Tests whether the character is a whitespace or not.
     *
     * @param c The character to test.
     * @return <code>true</code> if the character <code>c</code> is
     * classified as a whitespace character.</br>
     * <code>false</code> otherwise.
     */
    public static boolean isWhitespace(char c) {
        // Only these four characters count as whitespace; others, such as form feed, are left for
        // decode to reject.
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

}
