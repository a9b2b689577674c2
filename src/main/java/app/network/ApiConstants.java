/*
 * Holds static final String and int constants and no behaviour. Each one is a compile-time
 * constant, so the compiler copies its value into every class that reads it. Changing a value here
 * reaches those classes only when they are recompiled too.
 */
package app.network;

public class ApiConstants {
    public static final String CODE_1 = "YOUR_CODE_1";
    public static final String CODE_2 = "YOUR_CODE_2";
    public static final String CODE_3 = "YOUR_CODE_3";
    public static final String CODE_4 = "YOUR_CODE_4";
    public static final String CODE_5 = "YOUR_CODE_5";
    public static final String CODE_6 = "YOUR_CODE_6";
    /**
     * Twenty-eight '1' characters in a row. A prefix taken with substring works up to length 28; a
     * longer one throws StringIndexOutOfBoundsException.
     */
    public static final String PADDING_ONES = "1111111111111111111111111111";

    /**
     * Three distinct int values, 1, 2 and 3. Because they are constants, they can label switch
     * cases and are compared with ==.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public static final String CODE_7 = "YOUR_CODE_7";
    public static final String CODE_8 = "YOUR_CODE_8";
    public static final String CODE_9 = "YOUR_CODE_9";
    public static final String CODE_10 = "YOUR_CODE_10";
    public static final String CODE_11 = "YOUR_CODE_11";
    public static final String CODE_12 = "YOUR_CODE_12";
    public static final String CODE_13 = "YOUR_CODE_13";
    public static final String CODE_14 = "YOUR_CODE_14";
    public static final String CODE_15 = "YOUR_CODE_15";
    public static final String CODE_16 = "YOUR_CODE_16";
    public static final String CODE_17 = "YOUR_CODE_17";
    public static final String CODE_18 = "YOUR_CODE_16";
    public static final String CODE_19 = "YOUR_CODE_17";
    public static final String CODE_20 = "YOUR_CODE_20";
    public static final String CODE_21 = "YOUR_CODE_21";
    public static final String CODE_22 = "YOUR_CODE_22";
    public static final String CODE_23 = "YOUR_CODE_23";
    public static final String CODE_24 = "YOUR_CODE_22";
    public static final String CODE_25 = "YOUR_CODE_25";
    public static final String CODE_26 = "YOUR_CODE_26";
    public static final String CODE_27 = "YOUR_CODE_27";
    public static final String CODE_28 = "YOUR_CODE_28";
    public static final String CODE_29 = "YOUR_CODE_29";
    public static final String CODE_30 = "YOUR_CODE_30";
    public static final String CODE_31 = "YOUR_CODE_31";
    public static final String CODE_32 = "YOUR_CODE_32";
}
