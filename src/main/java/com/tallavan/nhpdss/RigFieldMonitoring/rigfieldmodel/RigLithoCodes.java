/*
 * Defines a fixed set of string code constants that other code can compare against instead of
 * repeating the literals. Every member is public static final and initialised from a literal, so
 * each is a compile-time constant. The compiler copies such values into the classes that use them,
 * so after changing a value here those classes must be recompiled too. Nothing holds state and
 * nothing needs to be called in any order.
 */
package com.tallavan.nhpdss.RigFieldMonitoring.rigfieldmodel;

public class RigLithoCodes {

    /**
     * This is the only constant whose value is not its own name: it holds "Water" in mixed case. A
     * case-sensitive equals against "WATER" or "water" would therefore not match.
     */
    public static final String WATER = "Water";

    /**
     * From here to the end, each constant's value is exactly its own name: a two-letter prefix
     * plus a two-digit number, so ST01 holds "ST01". Blank lines separate the groups by prefix,
     * and numbering restarts at 01 for each prefix.
     */
    public static final String ST01 = "ST01";
    public static final String ST02 = "ST02";
    public static final String ST03 = "ST03";
    public static final String ST04 = "ST04";
    public static final String ST05 = "ST05";
    public static final String ST06 = "ST06";

    public static final String SC01 = "SC01";
    public static final String SC02 = "SC02";
    public static final String SC03 = "SC03";

    public static final String SH01 = "SH01";
    public static final String SH02 = "SH02";
    public static final String SH03 = "SH03";
    public static final String SH04 = "SH04";
    public static final String SH05 = "SH05";
    public static final String SH06 = "SH06";


    /**
     * GN, BG and IN codes share one block. BG has a single code, so the block has no uniform count
     * per prefix.
     */
    public static final String GN01 = "GN01";
    public static final String GN02 = "GN02";
    public static final String GN03 = "GN03";
    public static final String BG01 = "BG01";
    public static final String IN01 = "IN01";
    public static final String IN02 = "IN02";


    public static final String AL01 = "AL01";
    public static final String AL02 = "AL02";
    public static final String AL03 = "AL03";
    public static final String AL04 = "AL04";
    public static final String AL05 = "AL05";
    public static final String AL06 = "AL06";
    public static final String AL07 = "AL07";
    public static final String AL08 = "AL08";


    public static final String BS01 = "BS01";
    public static final String BS02 = "BS02";
    public static final String BS03 = "BS03";
    public static final String BS04 = "BS04";
    public static final String BS05 = "BS05";
    public static final String BS06 = "BS06";

    /**
     * This block mixes seven prefixes, and CK, KH and LT have one code each. A new code should
     * follow the same name-equals-value pattern so lookups by literal keep working.
     */
    public static final String CK01 = "CK01";
    public static final String KH01 = "KH01";
    public static final String GR01 = "GR01";
    public static final String GR02 = "GR02";
    public static final String LT01 = "LT01";
    public static final String QZ01 = "QZ01";
    public static final String QZ02 = "QZ02";
    public static final String LS01 = "LS01";
    public static final String LS02 = "LS02";
    public static final String LS03 = "LS03";
    public static final String LS04 = "LS04";
    public static final String LS05 = "LS05";

}
