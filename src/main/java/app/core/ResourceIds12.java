/*
 * Holds fixed int data for reading styled attributes. StyleableIndexes pairs 277 named int
 * positions, attrIndex001 to attrIndex277, with 67 int arrays of attribute ids, styleableSet001 to
 * styleableSet067. ResourceHelpers is an empty holder that code outside ResourceIds12 cannot
 * instantiate. No method runs here: an array lists ids in a fixed order, and an index constant
 * names one position within such an array. Nothing in the code ties an index to its array, so the
 * pairing rests on names and positions alone. Any change to an array's order or length moves what
 * each index points at.
 */
package app.core;

/**
 * Final, so no subclass can extend it. It declares no fields or methods of its own, so values are
 * reached through the nested static classes, as in ResourceIds12.StyleableIndexes.attrIndex001,
 * with no instance of ResourceIds12 needed.
 */
public final class ResourceIds12 {

    /**
     * Being a static nested class, it needs no enclosing ResourceIds12 instance, and it declares
     * nothing but its constructor.
     */
    public static final class ResourceHelpers {
        /**
         * This private constructor is the only one declared, so Java adds no default constructor,
         * and only code inside ResourceIds12 can create a ResourceHelpers instance.
         */
        private ResourceHelpers() {}
    }
    // Attribute indexes and attribute id sets used when reading styled attributes.
    public static final class StyleableIndexes {
        /**
         * attrIndex001 opens 277 int constants whose values run from 0 to 110. Each is a static
         * final int set from a literal, so Java treats it as a constant and copies the number into
         * any class that reads it; a changed value here reaches those classes only when they are
         * rebuilt too. A value works only as a position below the length of the array it is used
         * with, so 27 here needs an array of at least 28 entries.
         */
        public static final int attrIndex001 = 27;
        public static final int attrIndex002 = 33;
        /**
         * attrIndex003 is 0, and 0 recurs under other names such as attrIndex014, attrIndex029,
         * attrIndex114 and attrIndex131. Other values repeat the same way, for example 1 under
         * attrIndex009 and attrIndex012. A number alone therefore does not say which attribute it
         * picks, only the name does, and editing one of these fields leaves the others with the
         * same value untouched.
         */
        public static final int attrIndex003 = 0;
        /**
         * attrIndex004 is 65, so it is in range only for arrays with at least 66 entries. Here
         * that holds for styleableSet014 (125), styleableSet018 (111), styleableSet019 (86),
         * styleableSet021 (111) and styleableSet034 (67), whose last positions are 124, 110, 85,
         * 110 and 66.
         */
        public static final int attrIndex004 = 65;
        public static final int attrIndex005 = 34;
        public static final int attrIndex006 = 31;
        public static final int attrIndex007 = 32;
        public static final int attrIndex008 = 35;
        public static final int attrIndex009 = 1;
        /**
         * attrIndex010 is 69, past the last position 66 of the 67-entry styleableSet034. Of all
         * arrays here, only styleableSet014, styleableSet018, styleableSet019 and styleableSet021
         * have a position 69.
         */
        public static final int attrIndex010 = 69;
        public static final int attrIndex011 = 70;
        public static final int attrIndex012 = 1;
        public static final int attrIndex013 = 68;
        public static final int attrIndex014 = 0;
        public static final int attrIndex015 = 3;
        public static final int attrIndex016 = 6;
        public static final int attrIndex017 = 2;
        public static final int attrIndex018 = 5;
        public static final int attrIndex019 = 4;
        public static final int attrIndex020 = 8;
        public static final int attrIndex021 = 7;
        public static final int attrIndex022 = 9;
        public static final int attrIndex023 = 37;
        public static final int attrIndex024 = 38;
        public static final int attrIndex025 = 39;
        public static final int attrIndex026 = 10;
        public static final int attrIndex027 = 3;
        public static final int attrIndex028 = 2;
        public static final int attrIndex029 = 0;
        public static final int attrIndex030 = 66;
        public static final int attrIndex031 = 67;
        public static final int attrIndex032 = 1;
        public static final int attrIndex033 = 2;
        /**
         * attrIndex034 is 73, one of several values above 66 that lie beyond the end of
         * styleableSet034 and so fit only the arrays with 86 or more entries.
         */
        public static final int attrIndex034 = 73;
        public static final int attrIndex035 = 4;
        public static final int attrIndex036 = 36;
        public static final int attrIndex037 = 40;
        public static final int attrIndex038 = 42;
        public static final int attrIndex039 = 74;
        public static final int attrIndex040 = 75;
        public static final int attrIndex041 = 6;
        public static final int attrIndex042 = 71;
        public static final int attrIndex043 = 5;
        public static final int attrIndex044 = 44;
        public static final int attrIndex045 = 41;
        public static final int attrIndex046 = 72;
        public static final int attrIndex047 = 45;
        public static final int attrIndex048 = 3;
        public static final int attrIndex049 = 43;
        public static final int attrIndex050 = 46;
        public static final int attrIndex051 = 78;
        public static final int attrIndex052 = 49;
        public static final int attrIndex053 = 47;
        public static final int attrIndex054 = 48;
        public static final int attrIndex055 = 4;
        public static final int attrIndex056 = 50;
        public static final int attrIndex057 = 53;
        public static final int attrIndex058 = 79;
        public static final int attrIndex059 = 55;
        public static final int attrIndex060 = 16;
        public static final int attrIndex061 = 54;
        public static final int attrIndex062 = 51;
        public static final int attrIndex063 = 77;
        public static final int attrIndex064 = 52;
        public static final int attrIndex065 = 80;
        public static final int attrIndex066 = 76;
        public static final int attrIndex067 = 81;
        public static final int attrIndex068 = 56;
        public static final int attrIndex069 = 57;
        public static final int attrIndex070 = 58;
        public static final int attrIndex071 = 59;
        public static final int attrIndex072 = 15;
        public static final int attrIndex073 = 7;
        public static final int attrIndex074 = 60;
        public static final int attrIndex075 = 17;
        public static final int attrIndex076 = 63;
        public static final int attrIndex077 = 61;
        public static final int attrIndex078 = 65;
        public static final int attrIndex079 = 62;
        public static final int attrIndex080 = 64;
        public static final int attrIndex081 = 69;
        public static final int attrIndex082 = 66;
        public static final int attrIndex083 = 68;
        public static final int attrIndex084 = 82;
        /**
         * attrIndex085 is 85, exactly the last position of the 86-entry styleableSet019. The value
         * 86 held by attrIndex121 would already be one past that array's end.
         */
        public static final int attrIndex085 = 85;
        public static final int attrIndex086 = 83;
        public static final int attrIndex087 = 70;
        public static final int attrIndex088 = 67;
        public static final int attrIndex089 = 71;
        public static final int attrIndex090 = 73;
        public static final int attrIndex091 = 8;
        public static final int attrIndex092 = 22;
        public static final int attrIndex093 = 75;
        public static final int attrIndex094 = 18;
        public static final int attrIndex095 = 74;
        public static final int attrIndex096 = 72;
        public static final int attrIndex097 = 78;
        public static final int attrIndex098 = 80;
        public static final int attrIndex099 = 77;
        public static final int attrIndex100 = 79;
        public static final int attrIndex101 = 76;
        public static final int attrIndex102 = 21;
        public static final int attrIndex103 = 85;
        public static final int attrIndex104 = 82;
        public static final int attrIndex105 = 84;
        public static final int attrIndex106 = 81;
        public static final int attrIndex107 = 20;
        public static final int attrIndex108 = 84;
        public static final int attrIndex109 = 83;
        public static final int attrIndex110 = 1;
        public static final int attrIndex111 = 19;
        public static final int attrIndex112 = 23;
        /**
         * attrIndex113 is 89, above 85, so among the arrays here it is in range only for
         * styleableSet014, styleableSet018 and styleableSet021, the three with more than 86
         * entries.
         */
        public static final int attrIndex113 = 89;
        public static final int attrIndex114 = 0;
        public static final int attrIndex115 = 15;
        public static final int attrIndex116 = 20;
        public static final int attrIndex117 = 18;
        public static final int attrIndex118 = 19;
        public static final int attrIndex119 = 25;
        public static final int attrIndex120 = 26;
        public static final int attrIndex121 = 86;
        public static final int attrIndex122 = 16;
        public static final int attrIndex123 = 17;
        public static final int attrIndex124 = 22;
        public static final int attrIndex125 = 23;
        public static final int attrIndex126 = 27;
        public static final int attrIndex127 = 24;
        public static final int attrIndex128 = 21;
        public static final int attrIndex129 = 24;
        public static final int attrIndex130 = 88;
        public static final int attrIndex131 = 0;
        public static final int attrIndex132 = 28;
        public static final int attrIndex133 = 2;
        public static final int attrIndex134 = 90;
        public static final int attrIndex135 = 87;
        public static final int attrIndex136 = 1;
        public static final int attrIndex137 = 27;
        public static final int attrIndex138 = 91;
        public static final int attrIndex139 = 6;
        public static final int attrIndex140 = 92;
        public static final int attrIndex141 = 5;
        public static final int attrIndex142 = 30;
        public static final int attrIndex143 = 4;
        public static final int attrIndex144 = 3;
        public static final int attrIndex145 = 93;
        public static final int attrIndex146 = 7;
        public static final int attrIndex147 = 94;
        public static final int attrIndex148 = 8;
        public static final int attrIndex149 = 95;
        public static final int attrIndex150 = 97;
        public static final int attrIndex151 = 99;
        public static final int attrIndex152 = 32;
        public static final int attrIndex153 = 28;
        public static final int attrIndex154 = 31;
        public static final int attrIndex155 = 96;
        public static final int attrIndex156 = 98;
        public static final int attrIndex157 = 100;
        public static final int attrIndex158 = 104;
        public static final int attrIndex159 = 105;
        public static final int attrIndex160 = 103;
        public static final int attrIndex161 = 1;
        public static final int attrIndex162 = 101;
        public static final int attrIndex163 = 29;
        public static final int attrIndex164 = 102;
        /**
         * attrIndex165 and attrIndex166 both hold 0, the first position of whatever array each is
         * used with. Being separate constants, either can be given a new value without affecting
         * the other.
         */
        public static final int attrIndex165 = 0;
        public static final int attrIndex166 = 0;
        /**
         * attrIndex167 holds 110, the largest value among all attrIndex fields. It is the last
         * position of styleableSet018 and styleableSet021, which have 111 entries each, so a value
         * of 111 would fall outside both and fit only the 125-entry styleableSet014.
         */
        public static final int attrIndex167 = 110;
        public static final int attrIndex168 = 1;
        public static final int attrIndex169 = 6;
        public static final int attrIndex170 = 107;
        public static final int attrIndex171 = 4;
        public static final int attrIndex172 = 5;
        public static final int attrIndex173 = 108;
        public static final int attrIndex174 = 109;
        public static final int attrIndex175 = 2;
        public static final int attrIndex176 = 2;
        public static final int attrIndex177 = 4;
        public static final int attrIndex178 = 0;
        public static final int attrIndex179 = 1;
        public static final int attrIndex180 = 3;
        public static final int attrIndex181 = 9;
        public static final int attrIndex182 = 3;
        public static final int attrIndex183 = 9;
        public static final int attrIndex184 = 7;
        public static final int attrIndex185 = 8;
        public static final int attrIndex186 = 6;
        public static final int attrIndex187 = 10;
        public static final int attrIndex188 = 7;
        public static final int attrIndex189 = 8;
        public static final int attrIndex190 = 11;
        public static final int attrIndex191 = 34;
        /**
         * Field order says nothing about value order: attrIndex191 is 34, attrIndex192 is 54 and
         * attrIndex193 is 12. No value can be inferred from a neighbouring name, so each must be
         * read by its own field.
         */
        public static final int attrIndex192 = 54;
        public static final int attrIndex193 = 12;
        public static final int attrIndex194 = 17;
        public static final int attrIndex195 = 18;
        public static final int attrIndex196 = 55;
        public static final int attrIndex197 = 13;
        public static final int attrIndex198 = 16;
        public static final int attrIndex199 = 19;
        public static final int attrIndex200 = 20;
        public static final int attrIndex201 = 23;
        public static final int attrIndex202 = 22;
        public static final int attrIndex203 = 21;
        public static final int attrIndex204 = 27;
        public static final int attrIndex205 = 25;
        public static final int attrIndex206 = 28;
        public static final int attrIndex207 = 24;
        public static final int attrIndex208 = 26;
        public static final int attrIndex209 = 36;
        public static final int attrIndex210 = 33;
        public static final int attrIndex211 = 29;
        public static final int attrIndex212 = 33;
        public static final int attrIndex213 = 34;
        public static final int attrIndex214 = 5;
        public static final int attrIndex215 = 35;
        public static final int attrIndex216 = 35;
        public static final int attrIndex217 = 38;
        public static final int attrIndex218 = 41;
        public static final int attrIndex219 = 12;
        public static final int attrIndex220 = 39;
        public static final int attrIndex221 = 37;
        public static final int attrIndex222 = 40;
        public static final int attrIndex223 = 46;
        public static final int attrIndex224 = 10;
        public static final int attrIndex225 = 45;
        public static final int attrIndex226 = 11;
        public static final int attrIndex227 = 42;
        public static final int attrIndex228 = 15;
        public static final int attrIndex229 = 43;
        public static final int attrIndex230 = 44;
        public static final int attrIndex231 = 14;
        public static final int attrIndex232 = 47;
        public static final int attrIndex233 = 50;
        public static final int attrIndex234 = 48;
        public static final int attrIndex235 = 59;
        public static final int attrIndex236 = 54;
        public static final int attrIndex237 = 49;
        public static final int attrIndex238 = 19;
        public static final int attrIndex239 = 59;
        public static final int attrIndex240 = 58;
        public static final int attrIndex241 = 17;
        public static final int attrIndex242 = 57;
        public static final int attrIndex243 = 16;
        public static final int attrIndex244 = 56;
        public static final int attrIndex245 = 55;
        public static final int attrIndex246 = 60;
        public static final int attrIndex247 = 62;
        public static final int attrIndex248 = 57;
        public static final int attrIndex249 = 20;
        public static final int attrIndex250 = 61;
        public static final int attrIndex251 = 58;
        public static final int attrIndex252 = 18;
        public static final int attrIndex253 = 22;
        public static final int attrIndex254 = 56;
        public static final int attrIndex255 = 1;
        public static final int attrIndex256 = 25;
        public static final int attrIndex257 = 2;
        public static final int attrIndex258 = 60;
        public static final int attrIndex259 = 3;
        public static final int attrIndex260 = 23;
        public static final int attrIndex261 = 0;
        public static final int attrIndex262 = 61;
        public static final int attrIndex263 = 4;
        public static final int attrIndex264 = 5;
        public static final int attrIndex265 = 21;
        public static final int attrIndex266 = 63;
        public static final int attrIndex267 = 24;
        public static final int attrIndex268 = 26;
        public static final int attrIndex269 = 28;
        public static final int attrIndex270 = 62;
        public static final int attrIndex271 = 1;
        public static final int attrIndex272 = 3;
        public static final int attrIndex273 = 30;
        /**
         * From attrIndex238 to attrIndex277 the values stay between 0 and 64, and attrIndex274
         * holds the 64. That fits any array of 65 or more entries, which here means
         * styleableSet014, styleableSet018, styleableSet019, styleableSet021 and styleableSet034.
         */
        public static final int attrIndex274 = 64;
        public static final int attrIndex275 = 0;
        public static final int attrIndex276 = 4;
        /**
         * attrIndex277 is 29 and closes the index fields before the arrays start. 29 is one past
         * the end of the 29-entry styleableSet001, whose positions run 0 to 28, but it is the last
         * position of the 30-entry styleableSet061, so the same number can be valid for one array
         * and not another.
         */
        public static final int attrIndex277 = 29;
        /**
         * Each styleableSet field is a single array created while StyleableIndexes is initialized,
         * and every reader gets that same array object. final fixes only the reference, so its
         * elements can still be written, and any write would be seen by every reader.
         * styleableSet001 holds 29 ids in ascending order, from 2130968659 at position 0 to
         * 2130969654 at position 28. All of them lie below Integer.MAX_VALUE, 2147483647, so none
         * wraps to a negative int.
         */
        public static final int[] styleableSet001 = new int[] {
            2130968659,
            2130968666,
            2130968667,
            2130968858,
            2130968859,
            2130968860,
            2130968861,
            2130968862,
            2130968863,
            2130968903,
            2130968930,
            2130968931,
            2130968966,
            2130969063,
            2130969070,
            2130969077,
            2130969078,
            2130969084,
            2130969098,
            2130969112,
            2130969258,
            2130969345,
            2130969394,
            2130969403,
            2130969404,
            2130969547,
            2130969550,
            2130969641,
            2130969654
        };
        /**
         * styleableSet002 has one entry, so 0 is its only valid position, and any other index
         * makes an array access throw ArrayIndexOutOfBoundsException. Its id 16842931 also sits at
         * position 0 of styleableSet036.
         */
        public static final int[] styleableSet002 = new int[] {
            16842931
        };
        /**
         * styleableSet003 has the single id 16843071. That id appears again at position 11 of
         * styleableSet018 and styleableSet021 but at position 8 of styleableSet019, so an index
         * chosen for one of these arrays cannot be reused for another even when it means the same
         * id.
         */
        public static final int[] styleableSet003 = new int[] {
            16843071
        };
        /**
         * styleableSet004 shares its first two ids, 2130968659 and 2130968666, with
         * styleableSet001 at positions 0 and 1. At position 2 it has 2130968809 where
         * styleableSet001 has 2130968667, so the agreement between the two arrays stops after
         * position 1.
         */
        public static final int[] styleableSet004 = new int[] {
            2130968659,
            2130968666,
            2130968809,
            2130969063,
            2130969550,
            2130969654
        };
        public static final int[] styleableSet005 = new int[] {
            2130968991,
            2130969099
        };
        public static final int[] styleableSet006 = new int[] {
            16842994,
            2130968736,
            2130968741,
            2130969246,
            2130969247,
            2130969342,
            2130969503,
            2130969506
        };
        /**
         * styleableSet007 has the same six ids in the same order as styleableSet056, yet the two
         * are distinct array objects. == between them gives false while java.util.Arrays.equals
         * gives true, and a write to one leaves the other as it is.
         */
        public static final int[] styleableSet007 = new int[] {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
        };
        /**
         * The id 16843161 sits at position 1 here but at position 0 in styleableSet009 and
         * styleableSet057, another case where the same id takes different positions depending on
         * which array is read.
         */
        public static final int[] styleableSet008 = new int[] {
            16842960,
            16843161
        };
        public static final int[] styleableSet009 = new int[] {
            16843161,
            16843849,
            16843850,
            16843851
        };
        public static final int[] styleableSet010 = new int[] {
            16843033,
            2130969521,
            2130969639,
            2130969640
        };
        public static final int[] styleableSet011 = new int[] {
            16843074,
            2130969635,
            2130969637,
            2130969638
        };
        public static final int[] styleableSet012 = new int[] {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
        };
        /**
         * styleableSet013 and the 7-entry styleableSet012 both begin with 16842804, so position 0
         * picks the same id in either, while from position 1 on their contents differ.
         * styleableSet013 has 21 entries, positions 0 to 20.
         */
        public static final int[] styleableSet013 = new int[] {
            16842804,
            2130968653,
            2130968654,
            2130968655,
            2130968656,
            2130968657,
            2130968949,
            2130968950,
            2130968951,
            2130968952,
            2130968954,
            2130968955,
            2130968956,
            2130968957,
            2130969014,
            2130969039,
            2130969048,
            2130969136,
            2130969239,
            2130969589,
            2130969620
        };
        /**
         * styleableSet014 is the largest array here, with 125 entries at positions 0 to 124,
         * listed in ascending order. Its positions 111 to 124 lie above 110, the largest value of
         * any attrIndex field in this class.
         */
        public static final int[] styleableSet014 = new int[] {
            16842839,
            16842926,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968589,
            2130968590,
            2130968591,
            2130968592,
            2130968593,
            2130968594,
            2130968595,
            2130968596,
            2130968597,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968611,
            2130968612,
            2130968613,
            2130968614,
            2130968615,
            2130968619,
            2130968629,
            2130968630,
            2130968631,
            2130968632,
            2130968652,
            2130968705,
            2130968729,
            2130968730,
            2130968731,
            2130968732,
            2130968733,
            2130968743,
            2130968744,
            2130968768,
            2130968776,
            2130968815,
            2130968816,
            2130968817,
            2130968818,
            2130968819,
            2130968820,
            2130968821,
            2130968828,
            2130968829,
            2130968836,
            2130968871,
            2130968926,
            2130968927,
            2130968928,
            2130968935,
            2130968937,
            2130968959,
            2130968960,
            2130968962,
            2130968963,
            2130968964,
            2130969077,
            2130969096,
            2130969242,
            2130969243,
            2130969244,
            2130969245,
            2130969248,
            2130969249,
            2130969250,
            2130969251,
            2130969252,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969370,
            2130969371,
            2130969372,
            2130969393,
            2130969395,
            2130969409,
            2130969411,
            2130969412,
            2130969413,
            2130969462,
            2130969463,
            2130969464,
            2130969465,
            2130969518,
            2130969519,
            2130969557,
            2130969600,
            2130969602,
            2130969603,
            2130969604,
            2130969606,
            2130969607,
            2130969608,
            2130969609,
            2130969613,
            2130969614,
            2130969657,
            2130969658,
            2130969660,
            2130969661,
            2130969716,
            2130969728,
            2130969729,
            2130969730,
            2130969731,
            2130969732,
            2130969733,
            2130969734,
            2130969735,
            2130969736,
            2130969737
        };
        public static final int[] styleableSet015 = new int[] {
            2130968635
        };
        public static final int[] styleableSet016 = new int[] {
            16843173,
            16843551,
            2130968636
        };
        public static final int[] styleableSet017 = new int[] {
            16843015,
            2130968734,
            2130968745,
            2130968746
        };
        /**
         * styleableSet018 and styleableSet021 both have 111 entries and agree from position 0
         * through 34, which holds 2130968854. styleableSet021 then inserts 2130968922, so
         * 2130968948 is at position 35 here but at 36 there, and an index chosen for one array
         * points one entry off in the other from that point.
         */
        public static final int[] styleableSet018 = new int[] {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968642,
            2130968687,
            2130968688,
            2130968689,
            2130968767,
            2130968854,
            2130968948,
            2130969019,
            2130969020,
            2130969021,
            2130969022,
            2130969023,
            2130969024,
            2130969025,
            2130969026,
            2130969027,
            2130969028,
            2130969029,
            2130969030,
            2130969031,
            2130969033,
            2130969034,
            2130969035,
            2130969036,
            2130969037,
            2130969152,
            2130969153,
            2130969154,
            2130969155,
            2130969156,
            2130969157,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
            2130969163,
            2130969164,
            2130969165,
            2130969166,
            2130969167,
            2130969168,
            2130969169,
            2130969170,
            2130969171,
            2130969172,
            2130969173,
            2130969174,
            2130969175,
            2130969176,
            2130969177,
            2130969178,
            2130969179,
            2130969180,
            2130969181,
            2130969182,
            2130969183,
            2130969184,
            2130969185,
            2130969186,
            2130969187,
            2130969188,
            2130969189,
            2130969190,
            2130969191,
            2130969192,
            2130969193,
            2130969195,
            2130969196,
            2130969200,
            2130969201,
            2130969202,
            2130969203,
            2130969204,
            2130969205,
            2130969337,
            2130969378,
            2130969385,
            2130969402,
            2130969677,
            2130969678,
            2130969720
        };
        /**
         * styleableSet019 has 86 entries, positions 0 to 85. It shares many ids with
         * styleableSet018 at other positions, such as 16843039 at position 6 here against position
         * 9 there, so indexes for the two arrays are not interchangeable.
         */
        public static final int[] styleableSet019 = new int[] {
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16843039,
            16843040,
            16843071,
            16843072,
            2130968687,
            2130968688,
            2130968689,
            2130968767,
            2130968851,
            2130968854,
            2130969019,
            2130969020,
            2130969021,
            2130969022,
            2130969023,
            2130969024,
            2130969025,
            2130969026,
            2130969027,
            2130969028,
            2130969029,
            2130969030,
            2130969031,
            2130969033,
            2130969034,
            2130969035,
            2130969036,
            2130969037,
            2130969142,
            2130969152,
            2130969153,
            2130969154,
            2130969155,
            2130969156,
            2130969157,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
            2130969163,
            2130969164,
            2130969165,
            2130969166,
            2130969167,
            2130969168,
            2130969169,
            2130969170,
            2130969171,
            2130969172,
            2130969173,
            2130969174,
            2130969175,
            2130969176,
            2130969177,
            2130969178,
            2130969179,
            2130969180,
            2130969181,
            2130969182,
            2130969183,
            2130969184,
            2130969185,
            2130969186,
            2130969187,
            2130969188,
            2130969189,
            2130969190,
            2130969191,
            2130969192,
            2130969193,
            2130969195,
            2130969196,
            2130969200,
            2130969201,
            2130969202,
            2130969203,
            2130969204,
            2130969205,
            2130969220
        };
        public static final int[] styleableSet020 = new int[] {
            2130968856,
            2130969391
        };
        /**
         * styleableSet021 lists its 111 ids in ascending order and has the same length as
         * styleableSet018, so length alone cannot tell the two apart. Position 110, the value of
         * attrIndex167, holds 2130969678 here while styleableSet018 has 2130969720 there.
         */
        public static final int[] styleableSet021 = new int[] {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968642,
            2130968687,
            2130968688,
            2130968689,
            2130968767,
            2130968854,
            2130968922,
            2130968948,
            2130969019,
            2130969020,
            2130969021,
            2130969022,
            2130969023,
            2130969024,
            2130969025,
            2130969026,
            2130969027,
            2130969028,
            2130969029,
            2130969030,
            2130969031,
            2130969033,
            2130969034,
            2130969035,
            2130969036,
            2130969037,
            2130969152,
            2130969153,
            2130969154,
            2130969155,
            2130969156,
            2130969157,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
            2130969163,
            2130969164,
            2130969165,
            2130969166,
            2130969167,
            2130969168,
            2130969169,
            2130969170,
            2130969171,
            2130969172,
            2130969173,
            2130969174,
            2130969175,
            2130969176,
            2130969177,
            2130969178,
            2130969179,
            2130969180,
            2130969181,
            2130969182,
            2130969183,
            2130969184,
            2130969185,
            2130969186,
            2130969187,
            2130969188,
            2130969189,
            2130969190,
            2130969191,
            2130969192,
            2130969193,
            2130969195,
            2130969196,
            2130969200,
            2130969201,
            2130969202,
            2130969203,
            2130969204,
            2130969205,
            2130969336,
            2130969337,
            2130969378,
            2130969385,
            2130969677,
            2130969678
        };
        public static final int[] styleableSet022 = new int[] {
            2130968651,
            2130968896,
            2130968897,
            2130968898,
            2130968899,
            2130968900,
            2130968902,
            2130968904,
            2130968905
        };
        public static final int[] styleableSet023 = new int[] {
            2130968649,
            2130968650,
            2130968673,
            2130968814,
            2130968953,
            2130969057,
            2130969517,
            2130969625
        };
        public static final int[] styleableSet024 = new int[] {
            2130969041,
            2130969042,
            2130969043,
            2130969044,
            2130969045,
            2130969046
        };
        public static final int[] styleableSet025 = new int[] {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969038,
            2130969047,
            2130969048,
            2130969049,
            2130969683
        };
        public static final int[] styleableSet026 = new int[] {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
        };
        public static final int[] styleableSet027 = new int[] {
            16843173,
            16844052
        };
        public static final int[] styleableSet028 = new int[] {
            2130968638,
            2130968723,
            2130968870,
            2130968891,
            2130969360,
            2130969446,
            2130969447,
            2130969454,
            2130969722
        };
        /**
         * styleableSet029 has 17 entries and starts with 16842972 ahead of a run that
         * styleableSet030 begins with directly. So 16843551 is at position 1 here and position 0
         * there, and each following shared id through 2130969678 is likewise one position lower in
         * styleableSet030.
         */
        public static final int[] styleableSet029 = new int[] {
            16842972,
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968894,
            2130969054,
            2130969336,
            2130969338,
            2130969677,
            2130969678
        };
        public static final int[] styleableSet030 = new int[] {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968894,
            2130969054,
            2130969336,
            2130969338,
            2130969677,
            2130969678,
            2130969724,
            2130969725,
            2130969726,
            2130969727
        };
        public static final int[] styleableSet031 = new int[] {
            2130968894,
            2130968948,
            2130969054,
            2130969129,
            2130969338,
            2130969378,
            2130969380,
            2130969381,
            2130969382,
            2130969383,
            2130969510,
            2130969677
        };
        /**
         * styleableSet032 matches styleableSet030 in length, 20, and in positions 0 to 15.
         * Position 16 holds 2130969723 here and 2130969724 there, and positions 17 to 19 also
         * differ, so only indexes below 16 carry the same id in both.
         */
        public static final int[] styleableSet032 = new int[] {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968894,
            2130969054,
            2130969336,
            2130969338,
            2130969677,
            2130969678,
            2130969723,
            2130969724,
            2130969725,
            2130969726
        };
        public static final int[] styleableSet033 = new int[] {
            2130969054,
            2130969338,
            2130969339,
            2130969340,
            2130969352,
            2130969354,
            2130969355,
            2130969680,
            2130969681,
            2130969682
        };
        /**
         * styleableSet034 has 67 entries, positions 0 to 66, so attrIndex004 at 65 can fit it
         * while attrIndex010 at 69 cannot.
         */
        public static final int[] styleableSet034 = new int[] {
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130968687,
            2130968688,
            2130968689,
            2130968767,
            2130968854,
            2130969152,
            2130969153,
            2130969154,
            2130969155,
            2130969156,
            2130969157,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
            2130969163,
            2130969164,
            2130969165,
            2130969166,
            2130969167,
            2130969168,
            2130969169,
            2130969170,
            2130969171,
            2130969172,
            2130969173,
            2130969174,
            2130969175,
            2130969176,
            2130969177,
            2130969178,
            2130969179,
            2130969180,
            2130969181,
            2130969182,
            2130969184,
            2130969185,
            2130969186,
            2130969187,
            2130969188,
            2130969189,
            2130969190,
            2130969191,
            2130969192,
            2130969193,
            2130969195,
            2130969196,
            2130969200,
            2130969201,
            2130969202,
            2130969203,
            2130969204,
            2130969205,
            2130969308,
            2130969312,
            2130969320,
            2130969323
        };
        /**
         * styleableSet035 has 9 entries, positions 0 to 8. Its 2130968931 is at position 5 here
         * but at position 11 in styleableSet001, and its first id, 16842927, also opens
         * styleableSet061.
         */
        public static final int[] styleableSet035 = new int[] {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130968931,
            2130968936,
            2130969316,
            2130969499
        };
        public static final int[] styleableSet036 = new int[] {
            16842931,
            16842996,
            16842997,
            16843137
        };
        public static final int[] styleableSet037 = new int[] {
            16843436,
            16843437
        };
        public static final int[] styleableSet038 = new int[] {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
        };
        /**
         * styleableSet039 holds 23 ids in ascending order, positions 0 to 22, with 16842960 at
         * position 2. styleableSet008, styleableSet055, styleableSet063 and styleableSet067 each
         * have that id at position 0.
         */
        public static final int[] styleableSet039 = new int[] {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968598,
            2130968616,
            2130968618,
            2130968637,
            2130968857,
            2130969090,
            2130969091,
            2130969351,
            2130969495,
            2130969663
        };
        public static final int[] styleableSet040 = new int[] {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969400,
            2130969543
        };
        public static final int[] styleableSet041 = new int[] {
            2130969327,
            2130969328,
            2130969329,
            2130969330,
            2130969331,
            2130969332
        };
        public static final int[] styleableSet042 = new int[] {
            2130968642,
            2130968948,
            2130969335,
            2130969337,
            2130969378,
            2130969677
        };
        public static final int[] styleableSet043 = new int[] {
            2130969353,
            2130969356
        };
        public static final int[] styleableSet044 = new int[] {
            2130968647,
            2130968892,
            2130969142,
            2130969333,
            2130969336,
            2130969501
        };
        public static final int[] styleableSet045 = new int[] {
            2130968914,
            2130969143
        };
        public static final int[] styleableSet046 = new int[] {
            2130969586,
            2130969587,
            2130969588
        };
        public static final int[] styleableSet047 = new int[] {
            2130968800,
            2130969585
        };
        public static final int[] styleableSet048 = new int[] {
            2130968945,
            2130968946,
            2130969304,
            2130969311,
            2130969341,
            2130969357,
            2130969666,
            2130969667,
            2130969668
        };
        public static final int[] styleableSet049 = new int[] {
            16843126,
            16843465,
            2130969359
        };
        /**
         * styleableSet050 holds the single id 2130969530, so only index values of 0, such as
         * attrIndex003, stay in range for it.
         */
        public static final int[] styleableSet050 = new int[] {
            2130969530
        };
        public static final int[] styleableSet051 = new int[] {
            16842972,
            16843551,
            2130969183,
            2130969336,
            2130969720
        };
        public static final int[] styleableSet052 = new int[] {
            2130969361,
            2130969369
        };
        public static final int[] styleableSet053 = new int[] {
            16842970,
            16843039,
            16843296,
            16843364,
            2130968802,
            2130968849,
            2130968915,
            2130969059,
            2130969092,
            2130969141,
            2130969407,
            2130969408,
            2130969460,
            2130969461,
            2130969546,
            2130969554,
            2130969721
        };
        public static final int[] styleableSet054 = new int[] {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969394
        };
        public static final int[] styleableSet055 = new int[] {
            16842960,
            2130968855
        };
        /**
         * styleableSet056 repeats the six ids of styleableSet007 position for position, so an
         * index into either gives the same id as long as neither array's contents change.
         */
        public static final int[] styleableSet056 = new int[] {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
        };
        /**
         * styleableSet057 has the single id 16843161, so 0 is its only valid position.
         */
        public static final int[] styleableSet057 = new int[] {
            16843161
        };
        public static final int[] styleableSet058 = new int[] {
            2130968916
        };
        public static final int[] styleableSet059 = new int[] {
            16843044,
            16843045,
            16843074,
            2130969502,
            2130969520,
            2130969555,
            2130969556,
            2130969558,
            2130969629,
            2130969630,
            2130969631,
            2130969669,
            2130969674,
            2130969675
        };
        /**
         * styleableSet060 has 16 entries and ends with 2130969039, 2130969048, 2130969589 and
         * 2130969620 at positions 12 to 15. styleableSet013 holds the same four ids at positions
         * 15, 16, 19 and 20.
         */
        public static final int[] styleableSet060 = new int[] {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969039,
            2130969048,
            2130969589,
            2130969620
        };
        /**
         * styleableSet061 has 30 entries, positions 0 to 29. It carries 2130968858 through
         * 2130968863 at positions 5 to 10, while styleableSet001 has the same six ids at positions
         * 3 to 8.
         */
        public static final int[] styleableSet061 = new int[] {
            16842927,
            16843072,
            2130968735,
            2130968810,
            2130968811,
            2130968858,
            2130968859,
            2130968860,
            2130968861,
            2130968862,
            2130968863,
            2130969258,
            2130969259,
            2130969306,
            2130969317,
            2130969343,
            2130969344,
            2130969394,
            2130969547,
            2130969548,
            2130969549,
            2130969641,
            2130969643,
            2130969644,
            2130969645,
            2130969646,
            2130969647,
            2130969648,
            2130969651,
            2130969652
        };
        public static final int[] styleableSet062 = new int[] {
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130969385,
            2130969386,
            2130969387
        };
        /**
         * styleableSet063 has ten entries, positions 0 to 9, beginning with 16842960. An index
         * such as attrIndex190, which is 11, would be out of range for it.
         */
        public static final int[] styleableSet063 = new int[] {
            16842960,
            2130968658,
            2130968852,
            2130968853,
            2130968961,
            2130969143,
            2130969334,
            2130969378,
            2130969523,
            2130969676
        };
        public static final int[] styleableSet064 = new int[] {
            2130968855,
            2130969415,
            2130969416,
            2130969417,
            2130969418
        };
        public static final int[] styleableSet065 = new int[] {
            16842752,
            16842970,
            2130969363,
            2130969368,
            2130969623
        };
        public static final int[] styleableSet066 = new int[] {
            16842964,
            2130968668,
            2130968669
        };
        /**
         * styleableSet067, the last array, has three entries, positions 0 to 2, and like
         * styleableSet055 and styleableSet063 it starts with 16842960. Any index of 3 or more,
         * such as attrIndex015 at 3, is out of range for it.
         */
        public static final int[] styleableSet067 = new int[] {
            16842960,
            16842994,
            16842995
        };
    }
}
