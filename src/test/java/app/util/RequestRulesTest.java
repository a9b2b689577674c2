package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Rules that requests and reward amounts rest on: the MD5 signature, the AES sign of the video
 * feed, exact decimal reward multipliers, half-width text and the cache size label.
 */
public class RequestRulesTest {

    @Test
    public void signatureIsLowerCaseMd5HexOfTheUtf8Text() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtils.sign("abc"));
        assertEquals("be2525ebade48dee835e25c04f130725", SignUtils.sign("签名"));
    }

    @Test
    public void aesSignIsEcbPkcs5InLowerCaseHex() {
        // One block: 15 bytes of text padded to 16.
        assertEquals("cd04a30d9e888cea9b6c8828b575605f", AesUtils.encryptToHex("0123456789abcdef", "device=1&time=2"));
    }

    @Test
    public void rewardMultipliersAreExactDecimals() {
        // In binary floating point 10 * (1.2 - 1) is 1.9999999999999996, which (int) makes 1.
        assertEquals(2, (int) DecimalMath.multiplyToTwoPlaces(10, DecimalMath.subtractToTwoPlaces("1.2", 1f)));
        assertEquals(7.5, DecimalMath.multiplyToTwoPlaces(15, DecimalMath.subtractToTwoPlaces("1.5", 1f)), 0);
        assertEquals(0.01, DecimalMath.multiplyToTwoPlaces(1, 0.005), 0);
    }

    @Test
    public void halfWidthTextDropsSpacesAndFullWidthForms() {
        assertEquals("AB12,", HalfWidthUtil.removeSpaces("Ａ Ｂ\u3000１２\u00A0，"));
        assertEquals("", HalfWidthUtil.removeSpaces(null));
    }

    @Test
    public void cacheSizeLabelSwitchesUnitsAt1024() {
        assertEquals("0.0Byte", MemoryHelper.formatSize(0));
        assertEquals("1023.0Byte", MemoryHelper.formatSize(1023));
        assertEquals("1.50KB", MemoryHelper.formatSize(1536));
        assertEquals("5.00MB", MemoryHelper.formatSize(5 * 1024 * 1024));
    }
}
