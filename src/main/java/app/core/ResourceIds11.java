/*
 * Holds fixed integer identifiers, grouped by kind into static nested classes, plus integer arrays
 * of identifiers and small int values from 0 to 124 that fit as positions within those arrays.
 * Nothing here computes anything. Every int field is a compile-time constant, so javac copies its
 * value into each class that reads it, and a changed value reaches callers only after they are
 * recompiled. The arrays are the only objects; they are built once, when AttrStyleableIds is first
 * initialized. No field in one nested class refers to a field in another.
 */
package app.core;

/**
 * Acts only as a namespace with no fields or methods of its own. Loading it does not initialize
 * any nested class; each nested class is initialized separately on its first non-constant use.
 */
public final class ResourceIds11 {

    /**
     * Pairs int[] tables with int positions. Each INDEX name has the form INDEX_v_n: v is the
     * constant's value and n counts the earlier constants with that value, so INDEX_0_1 through
     * INDEX_0_26 all hold 0. Each ATTRS name has the form ATTRS_len_n, where len is the array
     * length: ATTRS_29_1 has 29 entries and ATTRS_0_1 has none. Equal-valued constants stay
     * separate names, so changing one leaves its twins untouched.
     */
    public static final class AttrStyleableIds {
        /**
         * A field like this is a constant variable. Reading it does not trigger this class's
         * static initializer, so using INDEX values alone never allocates the arrays declared
         * further down.
         */
        public static final int INDEX_2_1 = 2;
        public static final int INDEX_6_1 = 6;
        public static final int INDEX_4_1 = 4;
        public static final int INDEX_8_1 = 8;
        public static final int INDEX_9_1 = 9;
        public static final int INDEX_4_2 = 4;
        public static final int INDEX_5_1 = 5;
        public static final int INDEX_7_1 = 7;
        public static final int INDEX_1_1 = 1;
        public static final int INDEX_6_2 = 6;
        /**
         * Values of 25 and above are in range for only three arrays: ATTRS_29_1 (slots 0 to 28),
         * ATTRS_30_1 (0 to 29) and ATTRS_125_1 (0 to 124). Used on any shorter array, such as
         * ATTRS_23_1, the read throws ArrayIndexOutOfBoundsException.
         */
        public static final int INDEX_25_1 = 25;
        public static final int INDEX_5_2 = 5;
        public static final int INDEX_12_1 = 12;
        public static final int INDEX_10_1 = 10;
        public static final int INDEX_9_2 = 9;
        public static final int INDEX_13_1 = 13;
        public static final int INDEX_2_2 = 2;
        public static final int INDEX_0_1 = 0;
        public static final int INDEX_7_2 = 7;
        public static final int INDEX_7_3 = 7;
        public static final int INDEX_11_1 = 11;
        public static final int INDEX_12_2 = 12;
        public static final int INDEX_17_1 = 17;
        public static final int INDEX_5_3 = 5;
        public static final int INDEX_3_1 = 3;
        public static final int INDEX_6_3 = 6;
        public static final int INDEX_14_1 = 14;
        public static final int INDEX_15_1 = 15;
        public static final int INDEX_4_3 = 4;
        public static final int INDEX_18_1 = 18;
        public static final int INDEX_0_2 = 0;
        public static final int INDEX_16_1 = 16;
        public static final int INDEX_9_3 = 9;
        public static final int INDEX_22_1 = 22;
        public static final int INDEX_21_1 = 21;
        public static final int INDEX_19_1 = 19;
        public static final int INDEX_20_1 = 20;
        public static final int INDEX_1_2 = 1;
        public static final int INDEX_11_2 = 11;
        public static final int INDEX_7_4 = 7;
        public static final int INDEX_0_3 = 0;
        public static final int INDEX_5_4 = 5;
        public static final int INDEX_12_3 = 12;
        public static final int INDEX_8_2 = 8;
        public static final int INDEX_1_3 = 1;
        public static final int INDEX_8_3 = 8;
        public static final int INDEX_10_2 = 10;
        public static final int INDEX_18_2 = 18;
        public static final int INDEX_0_4 = 0;
        public static final int INDEX_2_3 = 2;
        public static final int INDEX_2_4 = 2;
        public static final int INDEX_5_5 = 5;
        public static final int INDEX_0_5 = 0;
        public static final int INDEX_20_2 = 20;
        public static final int INDEX_4_4 = 4;
        public static final int INDEX_0_6 = 0;
        public static final int INDEX_1_4 = 1;
        public static final int INDEX_2_5 = 2;
        public static final int INDEX_1_5 = 1;
        public static final int INDEX_7_5 = 7;
        public static final int INDEX_6_4 = 6;
        public static final int INDEX_4_5 = 4;
        public static final int INDEX_14_2 = 14;
        public static final int INDEX_17_2 = 17;
        public static final int INDEX_5_6 = 5;
        public static final int INDEX_3_2 = 3;
        public static final int INDEX_8_4 = 8;
        public static final int INDEX_9_4 = 9;
        public static final int INDEX_3_3 = 3;
        public static final int INDEX_1_6 = 1;
        public static final int INDEX_11_3 = 11;
        public static final int INDEX_22_2 = 22;
        public static final int INDEX_0_7 = 0;
        public static final int INDEX_12_4 = 12;
        public static final int INDEX_10_3 = 10;
        public static final int INDEX_13_2 = 13;
        public static final int INDEX_14_3 = 14;
        public static final int INDEX_15_2 = 15;
        public static final int INDEX_16_2 = 16;
        public static final int INDEX_1_7 = 1;
        public static final int INDEX_4_6 = 4;
        public static final int INDEX_13_3 = 13;
        public static final int INDEX_0_8 = 0;
        public static final int INDEX_3_4 = 3;
        public static final int INDEX_2_6 = 2;
        public static final int INDEX_3_5 = 3;
        public static final int INDEX_1_8 = 1;
        public static final int INDEX_0_9 = 0;
        public static final int INDEX_5_7 = 5;
        /**
         * Positions of 30 and above, here 115 and also 84 and 114 to 124 below, are in range only
         * for ATTRS_125_1, the one array longer than 30 entries. Applied to it, 115 reads
         * 2130969728.
         */
        public static final int INDEX_115_1 = 115;
        public static final int INDEX_0_10 = 0;
        public static final int INDEX_3_6 = 3;
        public static final int INDEX_0_11 = 0;
        public static final int INDEX_5_8 = 5;
        public static final int INDEX_6_5 = 6;
        public static final int INDEX_4_7 = 4;
        public static final int INDEX_1_9 = 1;
        public static final int INDEX_0_12 = 0;
        public static final int INDEX_2_7 = 2;
        public static final int INDEX_14_4 = 14;
        public static final int INDEX_4_8 = 4;
        public static final int INDEX_9_5 = 9;
        public static final int INDEX_10_4 = 10;
        public static final int INDEX_7_6 = 7;
        public static final int INDEX_3_7 = 3;
        public static final int INDEX_8_5 = 8;
        public static final int INDEX_11_4 = 11;
        public static final int INDEX_1_10 = 1;
        public static final int INDEX_13_4 = 13;
        public static final int INDEX_12_5 = 12;
        public static final int INDEX_0_13 = 0;
        public static final int INDEX_15_3 = 15;
        /**
         * Applied to ATTRS_125_1, position 114 reads 2130969716. Together with 115 to 124, it
         * covers that array's last eleven slots without a gap.
         */
        public static final int INDEX_114_1 = 114;
        /**
         * The only value between 30 and 113. In ATTRS_125_1, slot 84 holds 2130969370; every other
         * array is too short for it.
         */
        public static final int INDEX_84_1 = 84;
        public static final int INDEX_1_11 = 1;
        public static final int INDEX_2_8 = 2;
        public static final int INDEX_118_1 = 118;
        public static final int INDEX_5_9 = 5;
        public static final int INDEX_120_1 = 120;
        public static final int INDEX_3_8 = 3;
        public static final int INDEX_4_9 = 4;
        public static final int INDEX_2_9 = 2;
        public static final int INDEX_116_1 = 116;
        public static final int INDEX_10_5 = 10;
        public static final int INDEX_117_1 = 117;
        public static final int INDEX_12_6 = 12;
        public static final int INDEX_14_5 = 14;
        public static final int INDEX_119_1 = 119;
        public static final int INDEX_11_5 = 11;
        public static final int INDEX_122_1 = 122;
        public static final int INDEX_15_4 = 15;
        /**
         * 124 is 125 minus 1, the final slot of ATTRS_125_1, where 2130969737 sits. It is the
         * largest INDEX value, so no INDEX constant can overrun that array.
         */
        public static final int INDEX_124_1 = 124;
        public static final int INDEX_13_5 = 13;
        public static final int INDEX_2_10 = 2;
        public static final int INDEX_2_11 = 2;
        public static final int INDEX_7_7 = 7;
        public static final int INDEX_6_6 = 6;
        public static final int INDEX_121_1 = 121;
        public static final int INDEX_123_1 = 123;
        public static final int INDEX_0_14 = 0;
        public static final int INDEX_17_3 = 17;
        /**
         * 28 is the last slot of ATTRS_29_1 (2130969654 there), but an interior slot of ATTRS_30_1
         * and ATTRS_125_1.
         */
        public static final int INDEX_28_1 = 28;
        public static final int INDEX_1_12 = 1;
        public static final int INDEX_26_1 = 26;
        public static final int INDEX_3_9 = 3;
        public static final int INDEX_0_15 = 0;
        public static final int INDEX_0_16 = 0;
        public static final int INDEX_4_10 = 4;
        public static final int INDEX_9_6 = 9;
        public static final int INDEX_5_10 = 5;
        public static final int INDEX_10_6 = 10;
        public static final int INDEX_27_1 = 27;
        public static final int INDEX_3_10 = 3;
        public static final int INDEX_7_8 = 7;
        public static final int INDEX_6_7 = 6;
        public static final int INDEX_8_6 = 8;
        public static final int INDEX_14_6 = 14;
        public static final int INDEX_12_7 = 12;
        public static final int INDEX_10_7 = 10;
        public static final int INDEX_2_12 = 2;
        public static final int INDEX_13_6 = 13;
        public static final int INDEX_1_13 = 1;
        public static final int INDEX_11_6 = 11;
        public static final int INDEX_15_5 = 15;
        public static final int INDEX_0_17 = 0;
        public static final int INDEX_5_11 = 5;
        public static final int INDEX_13_7 = 13;
        public static final int INDEX_2_13 = 2;
        public static final int INDEX_4_11 = 4;
        public static final int INDEX_3_11 = 3;
        public static final int INDEX_17_4 = 17;
        public static final int INDEX_19_2 = 19;
        public static final int INDEX_18_3 = 18;
        public static final int INDEX_16_3 = 16;
        public static final int INDEX_2_14 = 2;
        public static final int INDEX_22_3 = 22;
        public static final int INDEX_21_2 = 21;
        public static final int INDEX_24_1 = 24;
        public static final int INDEX_23_1 = 23;
        public static final int INDEX_20_3 = 20;
        public static final int INDEX_27_2 = 27;
        public static final int INDEX_25_2 = 25;
        public static final int INDEX_28_2 = 28;
        public static final int INDEX_26_2 = 26;
        /**
         * 29 is one past the end of ATTRS_29_1, whose slots stop at 28. It fits only ATTRS_30_1,
         * as that array's final slot (2130969652), or ATTRS_125_1.
         */
        public static final int INDEX_29_1 = 29;
        public static final int INDEX_4_12 = 4;
        public static final int INDEX_0_18 = 0;
        public static final int INDEX_0_19 = 0;
        public static final int INDEX_3_12 = 3;
        public static final int INDEX_2_15 = 2;
        public static final int INDEX_1_14 = 1;
        public static final int INDEX_1_15 = 1;
        public static final int INDEX_6_8 = 6;
        public static final int INDEX_0_20 = 0;
        public static final int INDEX_1_16 = 1;
        public static final int INDEX_2_16 = 2;
        public static final int INDEX_3_13 = 3;
        public static final int INDEX_7_9 = 7;
        public static final int INDEX_8_7 = 8;
        public static final int INDEX_0_21 = 0;
        public static final int INDEX_3_14 = 3;
        public static final int INDEX_1_17 = 1;
        public static final int INDEX_0_22 = 0;
        public static final int INDEX_2_17 = 2;
        public static final int INDEX_0_23 = 0;
        public static final int INDEX_4_13 = 4;
        public static final int INDEX_0_24 = 0;
        public static final int INDEX_1_18 = 1;
        public static final int INDEX_1_19 = 1;
        public static final int INDEX_3_15 = 3;
        public static final int INDEX_0_25 = 0;
        public static final int INDEX_2_18 = 2;
        public static final int INDEX_1_20 = 1;
        public static final int INDEX_5_12 = 5;
        public static final int INDEX_3_16 = 3;
        public static final int INDEX_1_21 = 1;
        public static final int INDEX_3_17 = 3;
        public static final int INDEX_2_19 = 2;
        /**
         * Zero is the most repeated INDEX value, with 26 names. It is valid for every array here
         * except ATTRS_0_1, which has no slots at all.
         */
        public static final int INDEX_0_26 = 0;

        /**
         * Every array in this class is in strictly ascending order. The INDEX constants are bare
         * positions, so inserting or removing an entry shifts each later slot and changes what a
         * position such as 5 reads, with no compile error. In this array, 2130968858 through
         * 2130968863 sit at slots 3 to 8.
         */
        public static final int[] ATTRS_29_1 = new int[]{2130968659, 2130968666, 2130968667, 2130968858, 2130968859, 2130968860, 2130968861,
                2130968862, 2130968863, 2130968903, 2130968930, 2130968931, 2130968966, 2130969063, 2130969070,
                2130969077, 2130969078, 2130969084, 2130969098, 2130969112, 2130969258, 2130969345, 2130969394,
                2130969403, 2130969404, 2130969547, 2130969550, 2130969641, 2130969654};
        /**
         * Single-entry arrays allow only position 0, so only the INDEX_0_n constants fit them. Any
         * other INDEX value throws ArrayIndexOutOfBoundsException here.
         */
        public static final int[] ATTRS_1_1 = new int[]{16842931};
        public static final int[] ATTRS_1_2 = new int[]{16843071};
        /**
         * A zero-length array: its length is 0, a loop over it runs no iterations, and reading any
         * position, even 0, throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] ATTRS_0_1 = new int[0];
        /**
         * Five of its six values (all but 2130968809) also occur in ATTRS_29_1, at slots 0, 1, 13,
         * 26 and 28 there versus 0, 1, 3, 4 and 5 here. The arrays are separate objects, so
         * editing one leaves the other unchanged.
         */
        public static final int[] ATTRS_6_1 = new int[]{2130968659, 2130968666, 2130968809, 2130969063, 2130969550, 2130969654};
        public static final int[] ATTRS_2_1 = new int[]{2130968991, 2130969099};
        public static final int[] ATTRS_8_1 = new int[]{16842994, 2130968736, 2130968741, 2130969246, 2130969247, 2130969342, 2130969503, 2130969506};
        /**
         * Holds the same six values in the same order as ATTRS_6_5, yet the two are distinct
         * arrays. A write to an element of one is not seen through the other, and comparing them
         * with == gives false; java.util.Arrays.equals gives true.
         */
        public static final int[] ATTRS_6_2 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] ATTRS_2_2 = new int[]{16842960, 16843161};
        public static final int[] ATTRS_4_1 = new int[]{16843161, 16843849, 16843850, 16843851};
        public static final int[] ATTRS_4_2 = new int[]{16843033, 2130969521, 2130969639, 2130969640};
        public static final int[] ATTRS_4_3 = new int[]{16843074, 2130969635, 2130969637, 2130969638};
        public static final int[] ATTRS_7_1 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * The four values that end ATTRS_16_1 (2130969039, 2130969048, 2130969589, 2130969620)
         * also appear here in the same relative order, at slots 15, 16, 19 and 20. The copies are
         * independent.
         */
        public static final int[] ATTRS_21_1 = new int[]{16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968949,
                2130968950, 2130968951, 2130968952, 2130968954, 2130968955, 2130968956, 2130968957, 2130969014,
                2130969039, 2130969048, 2130969136, 2130969239, 2130969589, 2130969620};
        /**
         * The longest table, with 125 entries at slots 0 to 124. It is the only array that
         * positions of 30 and above can address, and every value declared in AttrAliasIds also
         * occurs in it. For example, 2130968593 is at slot 10.
         */
        public static final int[] ATTRS_125_1 = new int[]{16842839, 16842926, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
                2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968599,
                2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
                2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615,
                2130968619, 2130968629, 2130968630, 2130968631, 2130968632, 2130968652, 2130968705, 2130968729,
                2130968730, 2130968731, 2130968732, 2130968733, 2130968743, 2130968744, 2130968768, 2130968776,
                2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968828,
                2130968829, 2130968836, 2130968871, 2130968926, 2130968927, 2130968928, 2130968935, 2130968937,
                2130968959, 2130968960, 2130968962, 2130968963, 2130968964, 2130969077, 2130969096, 2130969242,
                2130969243, 2130969244, 2130969245, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
                2130969253, 2130969254, 2130969255, 2130969256, 2130969370, 2130969371, 2130969372, 2130969393,
                2130969395, 2130969409, 2130969411, 2130969412, 2130969413, 2130969462, 2130969463, 2130969464,
                2130969465, 2130969518, 2130969519, 2130969557, 2130969600, 2130969602, 2130969603, 2130969604,
                2130969606, 2130969607, 2130969608, 2130969609, 2130969613, 2130969614, 2130969657, 2130969658,
                2130969660, 2130969661, 2130969716, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732,
                2130969733, 2130969734, 2130969735, 2130969736, 2130969737};
        public static final int[] ATTRS_1_3 = new int[]{2130968635};
        public static final int[] ATTRS_3_1 = new int[]{16843173, 16843551, 2130968636};
        public static final int[] ATTRS_4_4 = new int[]{16843015, 2130968734, 2130968745, 2130968746};
        public static final int[] ATTRS_8_2 = new int[]{2130968649, 2130968650, 2130968673, 2130968814, 2130968953, 2130969057, 2130969517,
                2130969625};
        public static final int[] ATTRS_6_3 = new int[]{2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046};
        public static final int[] ATTRS_10_1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969038, 2130969047, 2130969048,
                2130969049, 2130969683};
        public static final int[] ATTRS_12_1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        public static final int[] ATTRS_2_3 = new int[]{16843173, 16844052};
        public static final int[] ATTRS_9_1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968931, 2130968936, 2130969316,
                2130969499};
        public static final int[] ATTRS_4_5 = new int[]{16842931, 16842996, 16842997, 16843137};
        public static final int[] ATTRS_2_4 = new int[]{16843436, 16843437};
        public static final int[] ATTRS_6_4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * Slots run from 0 to 22, so INDEX_22_1 through INDEX_22_3 reach its last entry,
         * 2130969663. INDEX_23_1 and anything higher overflow it.
         */
        public static final int[] ATTRS_23_1 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968598, 2130968616, 2130968618, 2130968637, 2130968857,
                2130969090, 2130969091, 2130969351, 2130969495, 2130969663};
        public static final int[] ATTRS_9_2 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969400,
                2130969543};
        public static final int[] ATTRS_3_2 = new int[]{16843126, 16843465, 2130969359};
        public static final int[] ATTRS_1_4 = new int[]{2130969530};
        public static final int[] ATTRS_2_5 = new int[]{2130969361, 2130969369};
        public static final int[] ATTRS_17_1 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968802, 2130968849, 2130968915, 2130969059,
                2130969092, 2130969141, 2130969407, 2130969408, 2130969460, 2130969461, 2130969546, 2130969554,
                2130969721};
        public static final int[] ATTRS_5_1 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969394};
        /**
         * Identical in content to ATTRS_6_2 but allocated separately. Changing only one of the two
         * lets them drift apart.
         */
        public static final int[] ATTRS_6_5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] ATTRS_1_5 = new int[]{16843161};
        public static final int[] ATTRS_14_1 = new int[]{16843044, 16843045, 16843074, 2130969502, 2130969520, 2130969555, 2130969556, 2130969558,
                2130969629, 2130969630, 2130969631, 2130969669, 2130969674, 2130969675};
        public static final int[] ATTRS_16_1 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969039, 2130969048, 2130969589, 2130969620};
        /**
         * It shares the run 2130968858 to 2130968863 with ATTRS_29_1, where that run sits at slots
         * 3 to 8 rather than at 5 to 10 as here. The same INDEX value therefore reads different
         * entries in the two arrays: position 5 gives 2130968858 here but 2130968860 there.
         */
        public static final int[] ATTRS_30_1 = new int[]{16842927, 16843072, 2130968735, 2130968810, 2130968811, 2130968858, 2130968859,
                2130968860, 2130968861, 2130968862, 2130968863, 2130969258, 2130969259, 2130969306, 2130969317,
                2130969343, 2130969344, 2130969394, 2130969547, 2130969548, 2130969549, 2130969641, 2130969643,
                2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969651, 2130969652};
        public static final int[] ATTRS_5_2 = new int[]{16842752, 16842970, 2130969363, 2130969368, 2130969623};
        public static final int[] ATTRS_3_3 = new int[]{16842964, 2130968668, 2130968669};
        /**
         * The arrays are public and final only as references, so their elements can still be
         * overwritten. Such a write is seen by every reader of that array for as long as this
         * class stays loaded.
         */
        public static final int[] ATTRS_3_4 = new int[]{16842960, 16842994, 16842995};
    }

    /**
     * Each name repeats its own value, so a name stays accurate only while its value is left as it
     * is. None of these four values occurs in any array of AttrStyleableIds.
     */
    public static final class StringIds {
        public static final int STRING_2131952250 = 2131952250;
        public static final int STRING_2131951622 = 2131951622;
        public static final int STRING_2131952237 = 2131952237;
        public static final int STRING_2131952249 = 2131952249;
    }

    /**
     * Fourteen distinct values between 2131886082 and 2131886102, with gaps such as 2131886083 and
     * 2131886099. Declaration order does not follow numeric order, so nothing can rely on field
     * order to find neighbouring values.
     */
    public static final class StyleIds {
        public static final int STYLE_2131886095 = 2131886095;
        public static final int STYLE_2131886093 = 2131886093;
        public static final int STYLE_2131886091 = 2131886091;
        public static final int STYLE_2131886085 = 2131886085;
        public static final int STYLE_2131886098 = 2131886098;
        public static final int STYLE_2131886082 = 2131886082;
        public static final int STYLE_2131886097 = 2131886097;
        public static final int STYLE_2131886086 = 2131886086;
        public static final int STYLE_2131886089 = 2131886089;
        public static final int STYLE_2131886102 = 2131886102;
        public static final int STYLE_2131886096 = 2131886096;
        public static final int STYLE_2131886090 = 2131886090;
        public static final int STYLE_2131886092 = 2131886092;
        public static final int STYLE_2131886094 = 2131886094;
    }

    /**
     * Twenty-two distinct values. All but LAYOUT_2131559251 fall between 2131558400 and
     * 2131558427; that one lies 824 above 2131558427.
     */
    public static final class LayoutIds {
        public static final int LAYOUT_2131558412 = 2131558412;
        public static final int LAYOUT_2131558421 = 2131558421;
        public static final int LAYOUT_2131558413 = 2131558413;
        public static final int LAYOUT_2131558427 = 2131558427;
        public static final int LAYOUT_2131558414 = 2131558414;
        public static final int LAYOUT_2131559251 = 2131559251;
        public static final int LAYOUT_2131558405 = 2131558405;
        public static final int LAYOUT_2131558415 = 2131558415;
        public static final int LAYOUT_2131558406 = 2131558406;
        public static final int LAYOUT_2131558417 = 2131558417;
        public static final int LAYOUT_2131558400 = 2131558400;
        public static final int LAYOUT_2131558402 = 2131558402;
        public static final int LAYOUT_2131558419 = 2131558419;
        public static final int LAYOUT_2131558418 = 2131558418;
        public static final int LAYOUT_2131558403 = 2131558403;
        public static final int LAYOUT_2131558416 = 2131558416;
        public static final int LAYOUT_2131558422 = 2131558422;
        public static final int LAYOUT_2131558423 = 2131558423;
        public static final int LAYOUT_2131558407 = 2131558407;
        public static final int LAYOUT_2131558424 = 2131558424;
        public static final int LAYOUT_2131558411 = 2131558411;
        public static final int LAYOUT_2131558425 = 2131558425;
    }

    /**
     * Forty-eight distinct values. Declaration order is neither numeric nor grouped:
     * ID_2131364533, ID_2131364534 and ID_2131364535 are consecutive values declared apart, so a
     * value is best found by searching rather than by its place in the list.
     */
    public static final class ViewIds {
        public static final int ID_2131361877 = 2131361877;
        public static final int ID_2131362768 = 2131362768;
        public static final int ID_2131361869 = 2131361869;
        public static final int ID_2131363338 = 2131363338;
        public static final int ID_2131361895 = 2131361895;
        public static final int ID_2131363927 = 2131363927;
        public static final int ID_2131363694 = 2131363694;
        public static final int ID_2131363353 = 2131363353;
        public static final int ID_2131363222 = 2131363222;
        public static final int ID_2131364533 = 2131364533;
        public static final int ID_2131361860 = 2131361860;
        public static final int ID_2131364174 = 2131364174;
        public static final int ID_2131364535 = 2131364535;
        public static final int ID_2131362743 = 2131362743;
        public static final int ID_2131364551 = 2131364551;
        public static final int ID_2131361864 = 2131361864;
        public static final int ID_2131364534 = 2131364534;
        public static final int ID_2131364558 = 2131364558;
        public static final int ID_2131362216 = 2131362216;
        public static final int ID_2131364552 = 2131364552;
        public static final int ID_2131364555 = 2131364555;
        public static final int ID_2131364557 = 2131364557;
        public static final int ID_2131361859 = 2131361859;
        public static final int ID_2131364556 = 2131364556;
        public static final int ID_2131364728 = 2131364728;
        public static final int ID_2131361861 = 2131361861;
        public static final int ID_2131364559 = 2131364559;
        public static final int ID_2131364744 = 2131364744;
        public static final int ID_2131361930 = 2131361930;
        public static final int ID_2131364678 = 2131364678;
        public static final int ID_2131362699 = 2131362699;
        public static final int ID_2131364562 = 2131364562;
        public static final int ID_2131364885 = 2131364885;
        public static final int ID_2131361865 = 2131361865;
        public static final int ID_2131364807 = 2131364807;
        public static final int ID_2131364811 = 2131364811;
        public static final int ID_2131365068 = 2131365068;
        public static final int ID_2131362697 = 2131362697;
        public static final int ID_2131362921 = 2131362921;
        public static final int ID_2131362744 = 2131362744;
        public static final int ID_2131364884 = 2131364884;
        public static final int ID_2131361879 = 2131361879;
        public static final int ID_2131362772 = 2131362772;
        public static final int ID_2131361880 = 2131361880;
        public static final int ID_2131365114 = 2131365114;
        public static final int ID_2131363054 = 2131363054;
        public static final int ID_2131365069 = 2131365069;
        public static final int ID_2131365085 = 2131365085;
    }

    /**
     * Forty-five distinct values from 2131230806 to 2131230890. From 2131230870 upward, every
     * value through 2131230890 is present except 2131230878.
     */
    public static final class DrawableIds {
        public static final int DRAWABLE_2131230814 = 2131230814;
        public static final int DRAWABLE_2131230836 = 2131230836;
        public static final int DRAWABLE_2131230822 = 2131230822;
        public static final int DRAWABLE_2131230864 = 2131230864;
        public static final int DRAWABLE_2131230815 = 2131230815;
        public static final int DRAWABLE_2131230861 = 2131230861;
        public static final int DRAWABLE_2131230862 = 2131230862;
        public static final int DRAWABLE_2131230860 = 2131230860;
        public static final int DRAWABLE_2131230863 = 2131230863;
        public static final int DRAWABLE_2131230873 = 2131230873;
        public static final int DRAWABLE_2131230809 = 2131230809;
        public static final int DRAWABLE_2131230870 = 2131230870;
        public static final int DRAWABLE_2131230871 = 2131230871;
        public static final int DRAWABLE_2131230832 = 2131230832;
        public static final int DRAWABLE_2131230874 = 2131230874;
        public static final int DRAWABLE_2131230808 = 2131230808;
        public static final int DRAWABLE_2131230872 = 2131230872;
        public static final int DRAWABLE_2131230880 = 2131230880;
        public static final int DRAWABLE_2131230823 = 2131230823;
        public static final int DRAWABLE_2131230876 = 2131230876;
        public static final int DRAWABLE_2131230879 = 2131230879;
        public static final int DRAWABLE_2131230875 = 2131230875;
        public static final int DRAWABLE_2131230813 = 2131230813;
        public static final int DRAWABLE_2131230877 = 2131230877;
        public static final int DRAWABLE_2131230885 = 2131230885;
        public static final int DRAWABLE_2131230810 = 2131230810;
        public static final int DRAWABLE_2131230882 = 2131230882;
        public static final int DRAWABLE_2131230881 = 2131230881;
        public static final int DRAWABLE_2131230830 = 2131230830;
        public static final int DRAWABLE_2131230884 = 2131230884;
        public static final int DRAWABLE_2131230825 = 2131230825;
        public static final int DRAWABLE_2131230883 = 2131230883;
        public static final int DRAWABLE_2131230889 = 2131230889;
        public static final int DRAWABLE_2131230806 = 2131230806;
        public static final int DRAWABLE_2131230890 = 2131230890;
        public static final int DRAWABLE_2131230886 = 2131230886;
        public static final int DRAWABLE_2131230887 = 2131230887;
        public static final int DRAWABLE_2131230826 = 2131230826;
        public static final int DRAWABLE_2131230833 = 2131230833;
        public static final int DRAWABLE_2131230837 = 2131230837;
        public static final int DRAWABLE_2131230888 = 2131230888;
        public static final int DRAWABLE_2131230816 = 2131230816;
        public static final int DRAWABLE_2131230849 = 2131230849;
        public static final int DRAWABLE_2131230821 = 2131230821;
        public static final int DRAWABLE_2131230835 = 2131230835;
    }

    /**
     * Twelve distinct values in two clusters: eight from 2131165196 to 2131165242, and four from
     * 2131165810 to 2131165814 (2131165812 is absent).
     */
    public static final class DimenIds {
        public static final int DIMEN_2131165811 = 2131165811;
        public static final int DIMEN_2131165229 = 2131165229;
        public static final int DIMEN_2131165241 = 2131165241;
        public static final int DIMEN_2131165210 = 2131165210;
        public static final int DIMEN_2131165197 = 2131165197;
        public static final int DIMEN_2131165813 = 2131165813;
        public static final int DIMEN_2131165228 = 2131165228;
        public static final int DIMEN_2131165209 = 2131165209;
        public static final int DIMEN_2131165814 = 2131165814;
        public static final int DIMEN_2131165196 = 2131165196;
        public static final int DIMEN_2131165810 = 2131165810;
        public static final int DIMEN_2131165242 = 2131165242;
    }

    /**
     * Eight distinct values: 2131099653 and 2131099654, plus the unbroken run 2131099667 to
     * 2131099672, declared out of order.
     */
    public static final class ColorIds {
        public static final int COLOR_2131099672 = 2131099672;
        public static final int COLOR_2131099671 = 2131099671;
        public static final int COLOR_2131099669 = 2131099669;
        public static final int COLOR_2131099654 = 2131099654;
        public static final int COLOR_2131099668 = 2131099668;
        public static final int COLOR_2131099667 = 2131099667;
        public static final int COLOR_2131099653 = 2131099653;
        public static final int COLOR_2131099670 = 2131099670;
    }

    /**
     * The lone member of its class. Like every int constant here, it is copied into its callers at
     * compile time, so a caller's copy of 2131034113 changes only after that caller is rebuilt.
     */
    public static final class IntegerIds {
        public static final int INTEGER_2131034113 = 2131034113;
    }

    /**
     * Forty-two constants, each equal to an entry of ATTRS_125_1 rather than to a position in it.
     * Because that array is sorted ascending with no repeats,
     * java.util.Arrays.binarySearch(ATTRS_125_1, ATTR_2130968593) returns its slot, 10. A value
     * absent from the array would instead return a negative number, minus the insertion point
     * minus one.
     */
    public static final class AttrAliasIds {
        public static final int ATTR_2130968593 = 2130968593;
        public static final int ATTR_2130968768 = 2130968768;
        public static final int ATTR_2130968594 = 2130968594;
        public static final int ATTR_2130968828 = 2130968828;
        public static final int ATTR_2130968608 = 2130968608;
        public static final int ATTR_2130968817 = 2130968817;
        public static final int ATTR_2130968819 = 2130968819;
        public static final int ATTR_2130968818 = 2130968818;
        public static final int ATTR_2130968820 = 2130968820;
        public static final int ATTR_2130968959 = 2130968959;
        public static final int ATTR_2130968591 = 2130968591;
        public static final int ATTR_2130968836 = 2130968836;
        public static final int ATTR_2130968928 = 2130968928;
        public static final int ATTR_2130968615 = 2130968615;
        public static final int ATTR_2130969096 = 2130969096;
        public static final int ATTR_2130968588 = 2130968588;
        public static final int ATTR_2130968964 = 2130968964;
        public static final int ATTR_2130969411 = 2130969411;
        public static final int ATTR_2130968612 = 2130968612;
        public static final int ATTR_2130969249 = 2130969249;
        public static final int ATTR_2130969409 = 2130969409;
        public static final int ATTR_2130969248 = 2130969248;
        public static final int ATTR_2130968590 = 2130968590;
        public static final int ATTR_2130969371 = 2130969371;
        public static final int ATTR_2130969557 = 2130969557;
        public static final int ATTR_2130968587 = 2130968587;
        public static final int ATTR_2130969519 = 2130969519;
        public static final int ATTR_2130969462 = 2130969462;
        public static final int ATTR_2130968614 = 2130968614;
        public static final int ATTR_2130969463 = 2130969463;
        public static final int ATTR_2130968631 = 2130968631;
        public static final int ATTR_2130969614 = 2130969614;
        public static final int ATTR_2130969657 = 2130969657;
        public static final int ATTR_2130968592 = 2130968592;
        public static final int ATTR_2130969658 = 2130969658;
        public static final int ATTR_2130968630 = 2130968630;
        public static final int ATTR_2130968652 = 2130968652;
        public static final int ATTR_2130968815 = 2130968815;
        public static final int ATTR_2130968595 = 2130968595;
        public static final int ATTR_2130968743 = 2130968743;
        public static final int ATTR_2130968597 = 2130968597;
        /**
         * Traced through ATTRS_125_1, this value sits at slot 36, so a binary search for it
         * returns 36. No INDEX constant in the 30 to 83 range exists, so no INDEX constant
         * addresses slot 36 directly.
         */
        public static final int ATTR_2130968632 = 2130968632;
    }
}
