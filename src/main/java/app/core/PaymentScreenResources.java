/*
 * Gives the payment screens named int values for view ids, layouts and strings, plus one attr
 * value, one theme value and small groups of bool, dimen and drawable values. A few fields in Ids,
 * Layouts and Strings copy entries of the generated R class, and the rest are numbers written out.
 * Callers only read fields, so there is no state, no setup and no order of calls. Nothing in the
 * class relates one field to another or checks that values differ.
 */
package app.core;

/**
 * Holds only int constants, grouped by kind in nested classes, with no methods or state. Every
 * field is a public static final int set from a literal, so it is a compile-time constant. The
 * compiler copies the number into each class that reads it. If a value changes here, callers that
 * were already compiled keep the old number until they are recompiled too. Renaming a field, by
 * contrast, breaks those callers at compile time. The class is final but declares no constructor,
 * so Java still gives it an implicit public one. An instance would carry nothing, since every
 * member is static.
 */
public final class PaymentScreenResources {

    /**
     * The group ranges rise in the order the classes are declared: Attrs, then Bools, Dimens,
     * Drawables, Ids, Layouts, Strings and Theme. None of the ranges overlap, so the number alone
     * shows which group a value belongs to. Adding a value outside its group's current span would
     * end that property.
     */
    public static final class Attrs {
        /**
         * This is the lowest value in the file. Every constant in the later groups lies above it,
         * and none of them is zero or negative.
         */
        public static final int ATTR_1 = 2130903040;
    }

    /**
     * The Bools values span 2131099945 (BOOL_4) to 2131100158 (BOOL_2). The numeric suffix is a
     * sequence, not an ordering by value, so the largest value sits under suffix 2.
     */
    public static final class Bools {
        /**
         * Sorted by value, the four Bools run BOOL_4, BOOL_1, BOOL_3, BOOL_2, with gaps of 51, 37
         * and 125 between neighbours (2131099945, 2131099996, 2131100033, 2131100158). The lowest
         * of them lies 196905 above ATTR_1. The space between Attrs and Bools is therefore far
         * wider than the Bools group itself, whose whole span is 213.
         */
        public static final int BOOL_1 = 2131099996;
        public static final int BOOL_2 = 2131100158;
        public static final int BOOL_3 = 2131100033;
        public static final int BOOL_4 = 2131099945;
    }

    /**
     * The Dimens values span 2131165496 (DIMEN_4) to 2131165836 (DIMEN_1). Here they happen to
     * fall as the suffix rises: 836, 737, 513, 496 in the last three digits. Nothing depends on
     * that, and a new constant need not follow it.
     */
    public static final class Dimens {
        /**
         * The lowest Dimens value, DIMEN_4 at 2131165496, is 65338 above BOOL_2, the highest Bools
         * value. Within the group the gaps between neighbours are 17, 224 and 99 going upward (496
         * to 513 to 737 to 836 in the last digits), so no two dimens hold adjacent numbers.
         */
        public static final int DIMEN_1 = 2131165836;
        public static final int DIMEN_2 = 2131165737;
        public static final int DIMEN_3 = 2131165513;
        public static final int DIMEN_4 = 2131165496;
    }

    /**
     * The Drawables values span 2131231034 (DRAWABLE_2) to 2131231691 (DRAWABLE_4). As in the
     * other groups, the suffix says nothing about the size of the value.
     */
    public static final class Drawables {
        /**
         * Sorted by value, the five drawables run DRAWABLE_2 (2131231034), DRAWABLE_5
         * (2131231424), DRAWABLE_1 (2131231543), DRAWABLE_3 (2131231600) and DRAWABLE_4
         * (2131231691). DRAWABLE_2 sits 65198 above DIMEN_1, and DRAWABLE_4 sits 130162 below
         * ID_51, the lowest literal in Ids, so a new drawable value has wide room on both sides
         * before it meets a neighbouring group.
         */
        public static final int DRAWABLE_1 = 2131231543;
        public static final int DRAWABLE_2 = 2131231034;
        public static final int DRAWABLE_3 = 2131231600;
        public static final int DRAWABLE_4 = 2131231691;
        public static final int DRAWABLE_5 = 2131231424;
    }

    /**
     * This group holds 279 constants, spanning 2131361853 (ID_51) to 2131365425 (ID_259).
     * Neighbouring suffixes can hold distant numbers: ID_1 is 2131363256 and ID_2 is 2131363501, a
     * gap of 245. A value therefore cannot be computed from its suffix, and a lookup has to go
     * through the named field. Because these are compile-time constants, they can serve as case
     * labels in a switch. Two labels with the same value in one switch will not compile, so giving
     * a new or edited constant a number already used by another can break such a switch.
     */
    public static final class Ids {
        // payment
        public static final int itemContainer = R.id.payment__item_container;
        /**
         * This field and the named ones after it copy their values from the generated R class
         * instead of from literals. They are compile-time constants only if the R field they read
         * is itself one. If it is not, the value is fixed when this class is initialized, and the
         * field cannot serve as a switch case label. The value ranges given for the literal ID_
         * fields say nothing about these, and nothing here checks that an R value differs from
         * every literal below.
         */
        public static final int totalAmountTv = R.id.payment__total_amount;
        public static final int baseCardTitle = R.id.payment__base_card_title;
        public static final int billCardContainer = R.id.payment__bill_card_container;
        public static final int payButton = R.id.payment__pay_button;
        public static final int titleTextView = R.id.payment__bill_item_title;
        public static final int subTitleTextView = R.id.payment__bill_item_subtitle;
        public static final int amountTextView = R.id.payment__bill_item_amount;
        /**
         * Unlike their neighbours, divider, changeAction, description, message1 and message2 read
         * R.id names that lack the payment__ prefix, and so does retryButton. Every layout that
         * declares an id with one of these names gets the same number, so a lookup by one of these
         * values finds whichever matching view comes first in the tree it searches.
         */
        public static final int divider = R.id.divider;
        public static final int billingPeriod = R.id.payment__bill_item_period;
        public static final int changeAction = R.id.changeAction;
        public static final int emailFieldCnt = R.id.payment__email_field_cnt;
        public static final int emailField = R.id.payment__email_field;
        public static final int selectedEmailField = R.id.payment__selected_email_field;
        public static final int description = R.id.description;
        public static final int message1 = R.id.message1;
        public static final int message2 = R.id.message2;
        public static final int retryButton = R.id.retry_button;
        public static final int backButton = R.id.payment__back_button;
        /**
         * ID_1 through ID_279 are plain literals, so unlike the R-based fields above they change
         * only when this source is edited. Every suffix from 1 to 279 appears exactly once, so a
         * missing or doubled suffix shows up by counting.
         */
        public static final int ID_1 = 2131363256;
        /**
         * ID_2 and ID_4 differ by exactly 1 (2131363501 and 2131363502) even though their suffixes
         * are two apart. Numeric closeness here does not follow suffix order.
         */
        public static final int ID_2 = 2131363501;
        /**
         * ID_3 belongs to a run of twelve adjacent numbers, 2131362462 through 2131362473. In
         * value order they are held by ID_261, ID_268, ID_270, ID_276, ID_278, ID_272, ID_3,
         * ID_18, ID_9, ID_17, ID_10 and ID_12. The run is scattered across the listing, so editing
         * one of them can open a gap in a block whose other members sit far away.
         */
        public static final int ID_3 = 2131362468;
        public static final int ID_4 = 2131363502;
        public static final int ID_5 = 2131362023;
        /**
         * ID_6, ID_7 and ID_8 are the consecutive numbers 2131363571, 2131363572 and 2131363573.
         * Code that steps from one to the next by adding 1 would stop working if any of them
         * changes on its own.
         */
        public static final int ID_6 = 2131363571;
        public static final int ID_7 = 2131363572;
        public static final int ID_8 = 2131363573;
        public static final int ID_9 = 2131362470;
        public static final int ID_10 = 2131362472;
        public static final int ID_11 = 2131362036;
        public static final int ID_12 = 2131362473;
        public static final int ID_13 = 2131361956;
        /**
         * ID_14 (2131363577) and ID_22 (2131363578) follow the ID_6 to ID_8 run after a short
         * break. ID_23 holds 2131363574, and no constant holds 2131363575 or 2131363576. Counting
         * from ID_6, six numbers in a span of eight are taken.
         */
        public static final int ID_14 = 2131363577;
        /**
         * ID_15 sits at 2131363627, between ID_16 (2131363626) and ID_30 (2131363628). The three
         * form an adjacent block whose value order, 16 then 15 then 30, matches neither rising nor
         * falling suffixes.
         */
        public static final int ID_15 = 2131363627;
        public static final int ID_16 = 2131363626;
        public static final int ID_17 = 2131362471;
        public static final int ID_18 = 2131362469;
        public static final int ID_19 = 2131362088;
        public static final int ID_20 = 2131362566;
        public static final int ID_21 = 2131361946;
        public static final int ID_22 = 2131363578;
        public static final int ID_23 = 2131363574;
        public static final int ID_24 = 2131363654;
        public static final int ID_25 = 2131362476;
        public static final int ID_26 = 2131362551;
        public static final int ID_27 = 2131362062;
        public static final int ID_28 = 2131362475;
        public static final int ID_29 = 2131362048;
        public static final int ID_30 = 2131363628;
        public static final int ID_31 = 2131363692;
        public static final int ID_32 = 2131362559;
        public static final int ID_33 = 2131363669;
        public static final int ID_34 = 2131362072;
        /**
         * ID_35, ID_38 and ID_39 take 2131363694 to 2131363696, ID_40 takes 2131363698 and ID_36
         * takes 2131363699. No constant uses 2131363697, so this block of five has a single hole,
         * between ID_39 and ID_40.
         */
        public static final int ID_35 = 2131363694;
        public static final int ID_36 = 2131363699;
        public static final int ID_37 = 2131362567;
        public static final int ID_38 = 2131363695;
        public static final int ID_39 = 2131363696;
        public static final int ID_40 = 2131363698;
        public static final int ID_41 = 2131362047;
        public static final int ID_42 = 2131363713;
        public static final int ID_43 = 2131363721;
        public static final int ID_44 = 2131362622;
        public static final int ID_45 = 2131363720;
        public static final int ID_46 = 2131362159;
        public static final int ID_47 = 2131363747;
        public static final int ID_48 = 2131363746;
        public static final int ID_49 = 2131362576;
        public static final int ID_50 = 2131363741;
        /**
         * ID_51 (2131361853) and ID_100 (2131361854) are the two lowest values in Ids and differ
         * by 1. Their suffixes are 49 apart, which again shows that closeness in value gives no
         * hint of where a constant is listed.
         */
        public static final int ID_51 = 2131361853;
        public static final int ID_52 = 2131362573;
        public static final int ID_53 = 2131362594;
        public static final int ID_54 = 2131362637;
        public static final int ID_55 = 2131363765;
        public static final int ID_56 = 2131363886;
        public static final int ID_57 = 2131363890;
        public static final int ID_58 = 2131363766;
        public static final int ID_59 = 2131362139;
        public static final int ID_60 = 2131362229;
        public static final int ID_61 = 2131363763;
        public static final int ID_62 = 2131362035;
        public static final int ID_63 = 2131362160;
        public static final int ID_64 = 2131363935;
        public static final int ID_65 = 2131364009;
        public static final int ID_66 = 2131364036;
        public static final int ID_67 = 2131363896;
        public static final int ID_68 = 2131364144;
        /**
         * ID_69, ID_70, ID_76, ID_71, ID_86 and ID_79 hold the six adjacent numbers 2131364163 to
         * 2131364168, in that order. Nearby, ID_68 (2131364144) and ID_77 (2131364145) form an
         * adjacent pair of their own.
         */
        public static final int ID_69 = 2131364163;
        public static final int ID_70 = 2131364164;
        public static final int ID_71 = 2131364166;
        public static final int ID_72 = 2131361942;
        public static final int ID_73 = 2131362655;
        public static final int ID_74 = 2131362658;
        public static final int ID_75 = 2131362630;
        public static final int ID_76 = 2131364165;
        public static final int ID_77 = 2131364145;
        public static final int ID_78 = 2131364196;
        public static final int ID_79 = 2131364168;
        public static final int ID_80 = 2131362200;
        public static final int ID_81 = 2131362278;
        public static final int ID_82 = 2131364176;
        public static final int ID_83 = 2131362033;
        public static final int ID_84 = 2131362235;
        public static final int ID_85 = 2131364180;
        public static final int ID_86 = 2131364167;
        public static final int ID_87 = 2131364215;
        public static final int ID_88 = 2131364205;
        public static final int ID_89 = 2131364206;
        public static final int ID_90 = 2131364214;
        /**
         * ID_88 (2131364205), ID_89 (2131364206) and ID_91 (2131364208) sit close together but not
         * in an unbroken block, since no constant holds 2131364207. A few numbers higher, ID_90,
         * ID_87 and ID_94 hold 2131364214, 2131364215 and 2131364216.
         */
        public static final int ID_91 = 2131364208;
        public static final int ID_92 = 2131362242;
        public static final int ID_93 = 2131364260;
        public static final int ID_94 = 2131364216;
        public static final int ID_95 = 2131362647;
        /**
         * ID_96 (2131364259), ID_93 (2131364260) and ID_99 (2131364261) are adjacent, and the
         * middle value sits under the smallest of the three suffixes.
         */
        public static final int ID_96 = 2131364259;
        public static final int ID_97 = 2131362240;
        public static final int ID_98 = 2131364239;
        public static final int ID_99 = 2131364261;
        public static final int ID_100 = 2131361854;
        public static final int ID_101 = 2131364267;
        public static final int ID_102 = 2131364279;
        public static final int ID_103 = 2131362243;
        public static final int ID_104 = 2131362294;
        public static final int ID_105 = 2131362691;
        public static final int ID_106 = 2131364318;
        public static final int ID_107 = 2131364283;
        public static final int ID_108 = 2131364305;
        /**
         * ID_109, ID_111, ID_116, ID_119 and ID_121 hold 2131364335, 2131364336, 2131364338,
         * 2131364339 and 2131364340. Here value order does follow suffix order, but 2131364337 is
         * skipped, so the five values do not form one unbroken block.
         */
        public static final int ID_109 = 2131364335;
        public static final int ID_110 = 2131361932;
        public static final int ID_111 = 2131364336;
        public static final int ID_112 = 2131364322;
        public static final int ID_113 = 2131362305;
        public static final int ID_114 = 2131362302;
        public static final int ID_115 = 2131362661;
        public static final int ID_116 = 2131364338;
        public static final int ID_117 = 2131362027;
        public static final int ID_118 = 2131364321;
        public static final int ID_119 = 2131364339;
        public static final int ID_120 = 2131364354;
        public static final int ID_121 = 2131364340;
        public static final int ID_122 = 2131362285;
        public static final int ID_123 = 2131364355;
        public static final int ID_124 = 2131364356;
        public static final int ID_125 = 2131362698;
        public static final int ID_126 = 2131364398;
        public static final int ID_127 = 2131364367;
        public static final int ID_128 = 2131364399;
        public static final int ID_129 = 2131364386;
        public static final int ID_130 = 2131362032;
        public static final int ID_131 = 2131362677;
        public static final int ID_132 = 2131362700;
        public static final int ID_133 = 2131364369;
        public static final int ID_134 = 2131362295;
        public static final int ID_135 = 2131362739;
        public static final int ID_136 = 2131364400;
        public static final int ID_137 = 2131362734;
        public static final int ID_138 = 2131364404;
        public static final int ID_139 = 2131362313;
        public static final int ID_140 = 2131364401;
        public static final int ID_141 = 2131364405;
        public static final int ID_142 = 2131362727;
        public static final int ID_143 = 2131364409;
        public static final int ID_144 = 2131362779;
        public static final int ID_145 = 2131364535;
        public static final int ID_146 = 2131364489;
        public static final int ID_147 = 2131362749;
        public static final int ID_148 = 2131364521;
        public static final int ID_149 = 2131362940;
        public static final int ID_150 = 2131364490;
        public static final int ID_151 = 2131362856;
        public static final int ID_152 = 2131364529;
        public static final int ID_153 = 2131361901;
        public static final int ID_154 = 2131364587;
        public static final int ID_155 = 2131362325;
        public static final int ID_156 = 2131362308;
        public static final int ID_157 = 2131362324;
        public static final int ID_158 = 2131362797;
        public static final int ID_159 = 2131362936;
        public static final int ID_160 = 2131362808;
        public static final int ID_161 = 2131362942;
        public static final int ID_162 = 2131362034;
        public static final int ID_163 = 2131362045;
        public static final int ID_164 = 2131362941;
        public static final int ID_165 = 2131362995;
        public static final int ID_166 = 2131362040;
        public static final int ID_167 = 2131362988;
        public static final int ID_168 = 2131362311;
        public static final int ID_169 = 2131364536;
        public static final int ID_170 = 2131364580;
        public static final int ID_171 = 2131362961;
        public static final int ID_172 = 2131364586;
        public static final int ID_173 = 2131364581;
        public static final int ID_174 = 2131364589;
        public static final int ID_175 = 2131364609;
        public static final int ID_176 = 2131362026;
        public static final int ID_177 = 2131362044;
        /**
         * ID_188, ID_187, ID_178 and ID_179 hold 2131363007 through 2131363010, in that value
         * order, so the two higher suffixes carry the two lower numbers. These values fall well
         * below those of nearby suffixes such as ID_181 at 2131364767.
         */
        public static final int ID_178 = 2131363009;
        public static final int ID_179 = 2131363010;
        public static final int ID_180 = 2131364588;
        public static final int ID_181 = 2131364767;
        public static final int ID_182 = 2131364591;
        public static final int ID_183 = 2131364793;
        public static final int ID_184 = 2131363041;
        public static final int ID_185 = 2131364813;
        public static final int ID_186 = 2131364790;
        public static final int ID_187 = 2131363008;
        public static final int ID_188 = 2131363007;
        public static final int ID_189 = 2131364783;
        /**
         * ID_184 (2131363041), ID_190 (2131363042), ID_193 (2131363044), ID_192 (2131363045) and
         * ID_191 (2131363046) lie within six numbers of each other, and 2131363043 is unused. The
         * last three run backwards: the value rises as the suffix falls.
         */
        public static final int ID_190 = 2131363042;
        public static final int ID_191 = 2131363046;
        public static final int ID_192 = 2131363045;
        public static final int ID_193 = 2131363044;
        public static final int ID_194 = 2131364810;
        public static final int ID_195 = 2131364819;
        public static final int ID_196 = 2131363049;
        public static final int ID_197 = 2131363069;
        public static final int ID_198 = 2131361944;
        public static final int ID_199 = 2131363051;
        public static final int ID_200 = 2131363068;
        public static final int ID_201 = 2131363050;
        public static final int ID_202 = 2131364872;
        public static final int ID_203 = 2131364831;
        public static final int ID_204 = 2131364904;
        public static final int ID_205 = 2131364826;
        public static final int ID_206 = 2131362347;
        public static final int ID_207 = 2131362327;
        public static final int ID_208 = 2131364973;
        public static final int ID_209 = 2131364941;
        public static final int ID_210 = 2131364932;
        public static final int ID_211 = 2131362046;
        public static final int ID_212 = 2131362328;
        public static final int ID_213 = 2131364934;
        public static final int ID_214 = 2131364935;
        public static final int ID_215 = 2131365017;
        public static final int ID_216 = 2131365000;
        public static final int ID_217 = 2131365018;
        public static final int ID_218 = 2131364975;
        public static final int ID_219 = 2131364974;
        public static final int ID_220 = 2131365068;
        public static final int ID_221 = 2131365089;
        public static final int ID_222 = 2131365025;
        public static final int ID_223 = 2131365077;
        public static final int ID_224 = 2131365022;
        public static final int ID_225 = 2131365123;
        public static final int ID_226 = 2131362370;
        public static final int ID_227 = 2131365094;
        public static final int ID_228 = 2131365096;
        public static final int ID_229 = 2131365127;
        public static final int ID_230 = 2131363067;
        public static final int ID_231 = 2131365102;
        public static final int ID_232 = 2131362369;
        public static final int ID_233 = 2131365131;
        public static final int ID_234 = 2131365233;
        public static final int ID_235 = 2131363083;
        public static final int ID_236 = 2131365158;
        public static final int ID_237 = 2131365194;
        public static final int ID_238 = 2131365153;
        public static final int ID_239 = 2131365370;
        public static final int ID_240 = 2131363084;
        public static final int ID_241 = 2131365251;
        public static final int ID_242 = 2131363071;
        public static final int ID_243 = 2131365250;
        public static final int ID_244 = 2131363086;
        public static final int ID_245 = 2131365238;
        public static final int ID_246 = 2131365249;
        public static final int ID_247 = 2131363087;
        /**
         * ID_239, ID_252, ID_249, ID_250 and ID_248 hold the five adjacent numbers 2131365370 to
         * 2131365374, spread over suffixes 239 to 252. ID_255, ID_260 and ID_259 hold 2131365423
         * to 2131365425, so the highest Ids values sit near the end of the listing, though not in
         * suffix order.
         */
        public static final int ID_248 = 2131365374;
        public static final int ID_249 = 2131365372;
        public static final int ID_250 = 2131365373;
        public static final int ID_251 = 2131362378;
        public static final int ID_252 = 2131365371;
        public static final int ID_253 = 2131365382;
        public static final int ID_254 = 2131363172;
        public static final int ID_255 = 2131365423;
        public static final int ID_256 = 2131365408;
        public static final int ID_257 = 2131363119;
        public static final int ID_258 = 2131363189;
        public static final int ID_259 = 2131365425;
        public static final int ID_260 = 2131365424;
        public static final int ID_261 = 2131362462;
        public static final int ID_262 = 2131363138;
        public static final int ID_263 = 2131362373;
        public static final int ID_264 = 2131363088;
        public static final int ID_265 = 2131363244;
        public static final int ID_266 = 2131362399;
        public static final int ID_267 = 2131363245;
        public static final int ID_268 = 2131362463;
        public static final int ID_269 = 2131363193;
        public static final int ID_270 = 2131362464;
        public static final int ID_271 = 2131363253;
        public static final int ID_272 = 2131362467;
        public static final int ID_273 = 2131363246;
        public static final int ID_274 = 2131363254;
        public static final int ID_275 = 2131363407;
        public static final int ID_276 = 2131362465;
        public static final int ID_277 = 2131363472;
        public static final int ID_278 = 2131362466;
        /**
         * ID_279 (2131363380) is the last literal. From ID_261 to ID_279 the values move back and
         * forth between 2131362373 to 2131362467 and 2131363088 to 2131363472. The end of the
         * listing is therefore not a numeric block that a new constant could extend by adding 1 to
         * the last value.
         */
        public static final int ID_279 = 2131363380;
    }

    /**
     * This group holds 45 constants, spanning 2131558430 (LAYOUT_34) to 2131559523 (LAYOUT_35).
     * The lowest and highest values sit on adjacent suffixes, another sign that the suffix order
     * is unrelated to the values.
     */
    public static final class Layouts {
        // payment
        public static final int payBill = R.layout.payment_pay_bill;
        /**
         * billItem and the other named layouts beside it read R.layout fields, so the Layouts span
         * given above covers only the LAYOUT_ literals. The lowest of those literals is 193005
         * above 2131365425, the highest Ids value, and that gap keeps the two groups apart.
         */
        public static final int billItem = R.layout.payment_bill_item;
        public static final int payByLinkEmailCard = R.layout.payment_pay_by_link_email_card;
        public static final int paymentFeedbackError = R.layout.payment_feedback_error;
        public static final int LAYOUT_1 = 2131558559;
        public static final int LAYOUT_2 = 2131558970;
        public static final int LAYOUT_3 = 2131558567;
        public static final int LAYOUT_4 = 2131559073;
        public static final int LAYOUT_5 = 2131558571;
        public static final int LAYOUT_6 = 2131559275;
        public static final int LAYOUT_7 = 2131559204;
        public static final int LAYOUT_8 = 2131559092;
        public static final int LAYOUT_9 = 2131559095;
        public static final int LAYOUT_10 = 2131559307;
        public static final int LAYOUT_11 = 2131558438;
        public static final int LAYOUT_12 = 2131559337;
        public static final int LAYOUT_13 = 2131559325;
        public static final int LAYOUT_14 = 2131558695;
        public static final int LAYOUT_15 = 2131559276;
        public static final int LAYOUT_16 = 2131558445;
        public static final int LAYOUT_17 = 2131559299;
        public static final int LAYOUT_18 = 2131559389;
        public static final int LAYOUT_19 = 2131558899;
        /**
         * LAYOUT_20, LAYOUT_22 and LAYOUT_21 hold 2131559351, 2131559352 and 2131559353, so in
         * value order the last two suffixes swap. Other adjacent pairs in this group are LAYOUT_6
         * and LAYOUT_15 (2131559275, 2131559276) and LAYOUT_40 and LAYOUT_39 (2131559060,
         * 2131559061).
         */
        public static final int LAYOUT_20 = 2131559351;
        public static final int LAYOUT_21 = 2131559353;
        public static final int LAYOUT_22 = 2131559352;
        public static final int LAYOUT_23 = 2131558431;
        public static final int LAYOUT_24 = 2131559390;
        public static final int LAYOUT_25 = 2131559439;
        public static final int LAYOUT_26 = 2131558441;
        public static final int LAYOUT_27 = 2131559458;
        public static final int LAYOUT_28 = 2131559440;
        public static final int LAYOUT_29 = 2131558900;
        public static final int LAYOUT_30 = 2131559437;
        public static final int LAYOUT_31 = 2131558694;
        public static final int LAYOUT_32 = 2131559392;
        public static final int LAYOUT_33 = 2131559514;
        /**
         * LAYOUT_34 (2131558430) and LAYOUT_23 (2131558431) are adjacent and are the two lowest
         * layouts. Just above them, LAYOUT_11, LAYOUT_26 and LAYOUT_16 hold 2131558438, 2131558441
         * and 2131558445, the only other values below LAYOUT_44 at 2131558490.
         */
        public static final int LAYOUT_34 = 2131558430;
        public static final int LAYOUT_35 = 2131559523;
        public static final int LAYOUT_36 = 2131559466;
        public static final int LAYOUT_37 = 2131559470;
        /**
         * LAYOUT_38 (2131558897), LAYOUT_19 (2131558899) and LAYOUT_29 (2131558900) sit within
         * four numbers of each other, and 2131558898 is unused. LAYOUT_42, LAYOUT_31 and LAYOUT_14
         * form a similar cluster at 2131558688, 2131558694 and 2131558695.
         */
        public static final int LAYOUT_38 = 2131558897;
        public static final int LAYOUT_39 = 2131559061;
        public static final int LAYOUT_40 = 2131559060;
        public static final int LAYOUT_41 = 2131559469;
        public static final int LAYOUT_42 = 2131558688;
        public static final int LAYOUT_43 = 2131558962;
        public static final int LAYOUT_44 = 2131558490;
        /**
         * LAYOUT_45 closes suffixes 1 to 45, which have no gaps, yet its value 2131558995 lies
         * near the middle of the group's span. The listing ends without any numeric pattern that a
         * new layout could continue.
         */
        public static final int LAYOUT_45 = 2131558995;
    }

    /**
     * This group holds 248 constants, spanning 2131886569 (STRING_51) to 2131892330 (STRING_217).
     * It is the widest span in the file: the difference is 5761, against 3572 for Ids and 1093 for
     * Layouts. Most values fall between 2131889263 and 2131889751, with a few far outside that
     * band. Examples are STRING_5 at 2131887275 and the run from STRING_183 up at 2131892299 and
     * above.
     */
    public static final class Strings {
        // payment
        public static final int billingPeriodFormat = R.string.payment__bill_item__period_format;
        public static final int paymentMethodTitle = R.string.payment__pay_bill__method_title;
        public static final int confirmMessage = R.string.payment__bank_transfer__copied;
        public static final int paymentSuccessTitle = R.string.payment__feedback_success__title;
        public static final int paymentSuccessSubtitle = R.string.payment__feedback_success__subtitle;
        public static final int paymentSuccessButton = R.string.payment__feedback_success__button;
        public static final int billPaymentDescription = R.string.payment__pay_by_link__bill_description;
        public static final int upfrontPaymentDescription = R.string.payment__pay_by_link__upfront_description;
        public static final int remainingInstallmentsDescription = R.string.payment__pay_by_link__installments_description;
        public static final int subscriptionDescription = R.string.payment__pay_by_link__subscription_description;
        public static final int defaultDescription = R.string.payment__pay_by_link__default_description;
        public static final int selectedEmailFormat = R.string.payment__pay_by_link__selected_email;
        /**
         * Each of the eight payment_method_ fields reads its own R.string entry, in contrast with
         * the discount fields below, which all share one.
         */
        public static final int payment_method_google_pay = R.string.payment__method__google_pay;
        public static final int payment_method_bank_card = R.string.payment__method__bank_card;
        public static final int payment_method_eps = R.string.payment__method__eps;
        public static final int payment_method_mobile_account = R.string.payment__method__mobile_account;
        public static final int payment_method_fixed_account = R.string.payment__method__fixed_account;
        public static final int payment_method_pay_by_link = R.string.payment__method__pay_by_link;
        public static final int payment_method_bank_transfer = R.string.payment__method__bank_transfer;
        public static final int payment_method_scan_code = R.string.payment__method__scan_code;
        /**
         * All seventeen discount fields, from topup_google_pay_discount to
         * cmd_upfront_bank_card_discount, read the same R.string.payment__method__discount and so
         * hold equal values. Code cannot tell them apart by value: a map keyed by these ints keeps
         * a single entry, and no two of them can be case labels in one switch. Giving one flow its
         * own discount text means pointing its field at a different string.
         */
        public static final int topup_google_pay_discount = R.string.payment__method__discount;
        public static final int topup_bank_card_discount = R.string.payment__method__discount;
        public static final int topup_eps_discount = R.string.payment__method__discount;
        public static final int topup_mobile_account_discount = R.string.payment__method__discount;
        public static final int topup_fixed_account_discount = R.string.payment__method__discount;
        public static final int topup_pay_by_link_discount = R.string.payment__method__discount;
        public static final int bill_google_pay_discount = R.string.payment__method__discount;
        public static final int bill_bank_card_discount = R.string.payment__method__discount;
        public static final int bill_eps_discount = R.string.payment__method__discount;
        public static final int bill_bank_transfer_discount = R.string.payment__method__discount;
        public static final int bill_scan_code_discount = R.string.payment__method__discount;
        public static final int bill_pay_by_link_discount = R.string.payment__method__discount;
        public static final int addon_google_pay_discount = R.string.payment__method__discount;
        public static final int addon_bank_card_discount = R.string.payment__method__discount;
        public static final int addon_pay_by_link_discount = R.string.payment__method__discount;
        public static final int cmd_upfront_google_pay_discount = R.string.payment__method__discount;
        public static final int cmd_upfront_bank_card_discount = R.string.payment__method__discount;
        /**
         * title through backButtonThreeDs read the payment__feedback_error__ strings. Three of
         * them are back-button texts, backToOverview, backButtonDefault and backButtonThreeDs,
         * each a separate entry. Which one a screen shows is decided by the code that reads these
         * fields, not in this class.
         */
        public static final int title = R.string.payment__feedback_error__title;
        public static final int subtitle = R.string.payment__feedback_error__subtitle;
        public static final int retryErrorMessage = R.string.payment__feedback_error__retry_message;
        public static final int threeDsMessage = R.string.payment__feedback_error__three_ds_message;
        public static final int googleMessage = R.string.payment__feedback_error__google_message;
        public static final int epsMessage = R.string.payment__feedback_error__eps_message;
        public static final int backToOverview = R.string.payment__feedback_error__back_to_overview;
        public static final int backButtonDefault = R.string.payment__feedback_error__back_default;
        public static final int backButtonThreeDs = R.string.payment__feedback_error__back_three_ds;
        /**
         * STRING_1 and STRING_243 differ by 2 (2131889530 and 2131889532). Values from distant
         * suffixes can sit side by side, so a range check over a slice of this group may match
         * entries that are far apart in the listing.
         */
        public static final int STRING_1 = 2131889530;
        public static final int STRING_2 = 2131889539;
        public static final int STRING_3 = 2131889386;
        public static final int STRING_4 = 2131889546;
        /**
         * STRING_5 (2131887275) is one of the low values below the main band of 2131889263 to
         * 2131889751. The others are STRING_51 at 2131886569, STRING_72, STRING_153 and STRING_110
         * at 2131887049 to 2131887051, STRING_100 at 2131887115, STRING_13 at 2131887415, and
         * STRING_21 and STRING_198 at 2131887794 and 2131887795.
         */
        public static final int STRING_5 = 2131887275;
        public static final int STRING_6 = 2131889538;
        public static final int STRING_7 = 2131889547;
        public static final int STRING_8 = 2131889544;
        public static final int STRING_9 = 2131889389;
        public static final int STRING_10 = 2131889394;
        public static final int STRING_11 = 2131889270;
        public static final int STRING_12 = 2131889392;
        public static final int STRING_13 = 2131887415;
        /**
         * Near here the values cluster tightly. STRING_4, STRING_7, STRING_16, STRING_22,
         * STRING_15 and STRING_23 hold 2131889546 to 2131889551, and STRING_14, STRING_24,
         * STRING_35, STRING_30, STRING_33 and STRING_31 hold 2131889553 to 2131889558. Between the
         * two blocks only 2131889552 is unused.
         */
        public static final int STRING_14 = 2131889553;
        public static final int STRING_15 = 2131889550;
        public static final int STRING_16 = 2131889548;
        public static final int STRING_17 = 2131889387;
        public static final int STRING_18 = 2131889414;
        public static final int STRING_19 = 2131889281;
        public static final int STRING_20 = 2131889415;
        public static final int STRING_21 = 2131887794;
        public static final int STRING_22 = 2131889549;
        public static final int STRING_23 = 2131889551;
        public static final int STRING_24 = 2131889554;
        public static final int STRING_25 = 2131889419;
        public static final int STRING_26 = 2131889416;
        public static final int STRING_27 = 2131889277;
        public static final int STRING_28 = 2131889418;
        public static final int STRING_29 = 2131889280;
        public static final int STRING_30 = 2131889556;
        public static final int STRING_31 = 2131889558;
        public static final int STRING_32 = 2131889417;
        public static final int STRING_33 = 2131889557;
        public static final int STRING_34 = 2131889278;
        public static final int STRING_35 = 2131889555;
        public static final int STRING_36 = 2131889563;
        public static final int STRING_37 = 2131889425;
        public static final int STRING_38 = 2131889561;
        public static final int STRING_39 = 2131889560;
        public static final int STRING_40 = 2131889559;
        public static final int STRING_41 = 2131889279;
        public static final int STRING_42 = 2131889564;
        public static final int STRING_43 = 2131889565;
        public static final int STRING_44 = 2131889423;
        public static final int STRING_45 = 2131889570;
        public static final int STRING_46 = 2131889291;
        public static final int STRING_47 = 2131889566;
        public static final int STRING_48 = 2131889569;
        public static final int STRING_49 = 2131889424;
        public static final int STRING_50 = 2131889568;
        /**
         * STRING_51 at 2131886569 is the lowest string. It lies 327046 above LAYOUT_35, the widest
         * gap between any two neighbouring groups in the class; the next widest is 196905, between
         * Attrs and Bools.
         */
        public static final int STRING_51 = 2131886569;
        public static final int STRING_52 = 2131889421;
        public static final int STRING_53 = 2131889432;
        public static final int STRING_54 = 2131889441;
        public static final int STRING_55 = 2131889574;
        public static final int STRING_56 = 2131889571;
        public static final int STRING_57 = 2131889572;
        public static final int STRING_58 = 2131889575;
        public static final int STRING_59 = 2131889287;
        public static final int STRING_60 = 2131889286;
        public static final int STRING_61 = 2131889573;
        /**
         * STRING_176, STRING_117, STRING_162, STRING_62, STRING_130, STRING_83 and STRING_11 hold
         * every number from 2131889263 to 2131889270 except 2131889267. These values form the
         * bottom edge of the main band.
         */
        public static final int STRING_62 = 2131889266;
        public static final int STRING_63 = 2131889297;
        public static final int STRING_64 = 2131889578;
        public static final int STRING_65 = 2131889579;
        public static final int STRING_66 = 2131889577;
        public static final int STRING_67 = 2131889580;
        public static final int STRING_68 = 2131889576;
        public static final int STRING_69 = 2131889584;
        public static final int STRING_70 = 2131889589;
        public static final int STRING_71 = 2131889588;
        public static final int STRING_72 = 2131887049;
        public static final int STRING_73 = 2131889439;
        public static final int STRING_74 = 2131889438;
        public static final int STRING_75 = 2131889433;
        public static final int STRING_76 = 2131889582;
        public static final int STRING_77 = 2131889581;
        public static final int STRING_78 = 2131889592;
        public static final int STRING_79 = 2131889593;
        public static final int STRING_80 = 2131889282;
        public static final int STRING_81 = 2131889336;
        public static final int STRING_82 = 2131889590;
        public static final int STRING_83 = 2131889269;
        public static final int STRING_84 = 2131889335;
        public static final int STRING_85 = 2131889594;
        public static final int STRING_86 = 2131889591;
        public static final int STRING_87 = 2131889600;
        public static final int STRING_88 = 2131889596;
        public static final int STRING_89 = 2131889595;
        public static final int STRING_90 = 2131889597;
        public static final int STRING_91 = 2131889599;
        public static final int STRING_92 = 2131889306;
        public static final int STRING_93 = 2131889603;
        public static final int STRING_94 = 2131889605;
        public static final int STRING_95 = 2131889436;
        public static final int STRING_96 = 2131889604;
        public static final int STRING_97 = 2131889305;
        public static final int STRING_98 = 2131889602;
        public static final int STRING_99 = 2131889601;
        public static final int STRING_100 = 2131887115;
        public static final int STRING_101 = 2131889607;
        public static final int STRING_102 = 2131889613;
        public static final int STRING_103 = 2131889334;
        public static final int STRING_104 = 2131889350;
        public static final int STRING_105 = 2131889449;
        public static final int STRING_106 = 2131889611;
        public static final int STRING_107 = 2131889606;
        public static final int STRING_108 = 2131889612;
        public static final int STRING_109 = 2131889616;
        public static final int STRING_110 = 2131887051;
        public static final int STRING_111 = 2131889614;
        public static final int STRING_112 = 2131889619;
        public static final int STRING_113 = 2131889339;
        public static final int STRING_114 = 2131889342;
        public static final int STRING_115 = 2131889442;
        public static final int STRING_116 = 2131889615;
        public static final int STRING_117 = 2131889264;
        public static final int STRING_118 = 2131889624;
        public static final int STRING_119 = 2131889625;
        public static final int STRING_120 = 2131889627;
        public static final int STRING_121 = 2131889629;
        public static final int STRING_122 = 2131889341;
        public static final int STRING_123 = 2131889631;
        public static final int STRING_124 = 2131889626;
        public static final int STRING_125 = 2131889448;
        public static final int STRING_126 = 2131889634;
        public static final int STRING_127 = 2131889636;
        public static final int STRING_128 = 2131889637;
        public static final int STRING_129 = 2131889632;
        public static final int STRING_130 = 2131889268;
        public static final int STRING_131 = 2131889445;
        public static final int STRING_132 = 2131889444;
        public static final int STRING_133 = 2131889635;
        public static final int STRING_134 = 2131889337;
        public static final int STRING_135 = 2131889451;
        public static final int STRING_136 = 2131889655;
        public static final int STRING_137 = 2131889455;
        public static final int STRING_138 = 2131889656;
        public static final int STRING_139 = 2131889356;
        public static final int STRING_140 = 2131889638;
        public static final int STRING_141 = 2131889654;
        public static final int STRING_142 = 2131889452;
        public static final int STRING_143 = 2131889639;
        public static final int STRING_144 = 2131889454;
        public static final int STRING_145 = 2131889661;
        public static final int STRING_146 = 2131889659;
        public static final int STRING_147 = 2131889450;
        public static final int STRING_148 = 2131889658;
        public static final int STRING_149 = 2131889459;
        public static final int STRING_150 = 2131889657;
        public static final int STRING_151 = 2131889461;
        public static final int STRING_152 = 2131889660;
        public static final int STRING_153 = 2131887050;
        public static final int STRING_154 = 2131889662;
        public static final int STRING_155 = 2131889354;
        public static final int STRING_156 = 2131889357;
        public static final int STRING_157 = 2131889352;
        public static final int STRING_158 = 2131889456;
        public static final int STRING_159 = 2131889460;
        public static final int STRING_160 = 2131889458;
        public static final int STRING_161 = 2131889462;
        public static final int STRING_162 = 2131889265;
        public static final int STRING_163 = 2131889275;
        public static final int STRING_164 = 2131889463;
        public static final int STRING_165 = 2131889466;
        public static final int STRING_166 = 2131889276;
        public static final int STRING_167 = 2131889475;
        public static final int STRING_168 = 2131889353;
        public static final int STRING_169 = 2131889669;
        public static final int STRING_170 = 2131889663;
        public static final int STRING_171 = 2131889465;
        public static final int STRING_172 = 2131889664;
        public static final int STRING_173 = 2131889665;
        public static final int STRING_174 = 2131889748;
        public static final int STRING_175 = 2131889673;
        public static final int STRING_176 = 2131889263;
        public static final int STRING_177 = 2131889272;
        public static final int STRING_178 = 2131889479;
        public static final int STRING_179 = 2131889480;
        public static final int STRING_180 = 2131889672;
        /**
         * STRING_182, STRING_174, STRING_181 and STRING_189 hold 2131889747, 2131889748,
         * 2131889750 and 2131889751, the top edge of the main band, and 2131889749 is unused. The
         * band's highest values therefore all carry high suffixes.
         */
        public static final int STRING_181 = 2131889750;
        public static final int STRING_182 = 2131889747;
        /**
         * From here on, several values lie near 2131892300, about 2550 above the main band. Any
         * code that treats the strings as one contiguous block has to allow for this gap.
         */
        public static final int STRING_183 = 2131892299;
        public static final int STRING_184 = 2131889477;
        public static final int STRING_185 = 2131892309;
        /**
         * STRING_186 at 2131891443 is the only value between the main band and the high run near
         * 2131892300. It lies 1692 above STRING_189 and 856 below STRING_183.
         */
        public static final int STRING_186 = 2131891443;
        public static final int STRING_187 = 2131889476;
        public static final int STRING_188 = 2131889478;
        public static final int STRING_189 = 2131889751;
        public static final int STRING_190 = 2131889493;
        public static final int STRING_191 = 2131889494;
        public static final int STRING_192 = 2131889496;
        public static final int STRING_193 = 2131889495;
        public static final int STRING_194 = 2131892314;
        /**
         * STRING_195, STRING_202, STRING_203, STRING_208, STRING_210, STRING_214, STRING_209,
         * STRING_213, STRING_216, STRING_215 and STRING_217 fill every number from 2131892320 to
         * 2131892330. Below them, STRING_183, STRING_185, STRING_194, STRING_205 and STRING_204
         * hold 2131892299, 2131892309, 2131892314, 2131892316 and 2131892318. The high run thus
         * has sixteen members but is unbroken only at its top.
         */
        public static final int STRING_195 = 2131892320;
        public static final int STRING_196 = 2131889497;
        public static final int STRING_197 = 2131889505;
        public static final int STRING_198 = 2131887795;
        public static final int STRING_199 = 2131889503;
        public static final int STRING_200 = 2131889500;
        public static final int STRING_201 = 2131889498;
        public static final int STRING_202 = 2131892321;
        public static final int STRING_203 = 2131892322;
        public static final int STRING_204 = 2131892318;
        public static final int STRING_205 = 2131892316;
        public static final int STRING_206 = 2131889368;
        public static final int STRING_207 = 2131889364;
        public static final int STRING_208 = 2131892323;
        public static final int STRING_209 = 2131892326;
        public static final int STRING_210 = 2131892324;
        public static final int STRING_211 = 2131889273;
        public static final int STRING_212 = 2131889360;
        public static final int STRING_213 = 2131892327;
        public static final int STRING_214 = 2131892325;
        public static final int STRING_215 = 2131892329;
        public static final int STRING_216 = 2131892328;
        public static final int STRING_217 = 2131892330;
        public static final int STRING_218 = 2131889363;
        public static final int STRING_219 = 2131889499;
        public static final int STRING_220 = 2131889369;
        /**
         * STRING_221, STRING_223, STRING_224, STRING_225 and STRING_222 hold 2131889506 to
         * 2131889510, in that value order. STRING_227, STRING_231 and STRING_229 follow at
         * 2131889511 to 2131889513, so eight strings fill an unbroken block of eight numbers.
         */
        public static final int STRING_221 = 2131889506;
        public static final int STRING_222 = 2131889510;
        public static final int STRING_223 = 2131889507;
        public static final int STRING_224 = 2131889508;
        public static final int STRING_225 = 2131889509;
        public static final int STRING_226 = 2131889374;
        public static final int STRING_227 = 2131889511;
        public static final int STRING_228 = 2131889518;
        public static final int STRING_229 = 2131889513;
        public static final int STRING_230 = 2131889373;
        public static final int STRING_231 = 2131889512;
        public static final int STRING_232 = 2131889372;
        public static final int STRING_233 = 2131889520;
        public static final int STRING_234 = 2131889525;
        public static final int STRING_235 = 2131889370;
        public static final int STRING_236 = 2131889527;
        public static final int STRING_237 = 2131889379;
        public static final int STRING_238 = 2131889521;
        public static final int STRING_239 = 2131889385;
        public static final int STRING_240 = 2131889526;
        public static final int STRING_241 = 2131889383;
        public static final int STRING_242 = 2131889528;
        public static final int STRING_243 = 2131889532;
        public static final int STRING_244 = 2131889537;
        public static final int STRING_245 = 2131889380;
        public static final int STRING_246 = 2131889534;
        public static final int STRING_247 = 2131889381;
        /**
         * STRING_248 (2131889533) lies between STRING_243 (2131889532) and STRING_246
         * (2131889534), so three of the last listed strings hold adjacent values. STRING_244 at
         * 2131889537 sits just above them.
         */
        public static final int STRING_248 = 2131889533;
    }

    /**
     * This is the highest value in the file, and the only constant in its group. It is 15531633
     * below Integer.MAX_VALUE (2147483647 - 2131952014). Every constant here therefore fits in an
     * int without overflow, and adding a small offset to any of them stays positive.
     */
    public static final class Theme {
        /**
         * THEME_1 lies 59684 above STRING_217, the highest string. That gap is more than ten times
         * the whole Strings span of 5761.
         */
        public static final int THEME_1 = 2131952014;
    }
}
