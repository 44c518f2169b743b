/*
 * Holds integer resource ids in nested final classes, one per kind, for the router consent screens
 * to read as static fields. Six fields copy named R entries: one dimension, four strings and one
 * layout. Every other field is a bare literal. No method reads or changes any of them, and for a
 * literal nothing but the number itself links it to its resource.
 */
package app.core;

/**
 * Holder for resource id numbers grouped by kind. Only the nested classes carry values, and every
 * value is a compile-time constant. Java copies such constants into each class that reads them.
 * After changing a value here, every user must be recompiled, or it keeps the old number.
 */
public final class HomeGatewayConsentResourceIds {
  // ties drawables, strings, colors, etc to java object for ui stuff

	/* drawables */
	public final static class DrawableIds {
	  /**
	   * Every value in this file is a plain int, so the compiler cannot check that it refers to an
	   * existing resource of the right kind. A number that matches no resource, or matches a
	   * different one, only shows up when the app runs. Values must stay within int range: all of
	   * these are below 2147483647, and a literal above that limit will not compile.
	   */
	  public final static int DRAWABLE_1 = 2131231511;
    /**
     * Names are referenced by users, so renaming or removing a constant breaks every caller.
     * Changing only the value silently redirects callers that have been recompiled.
     */
    public final static int DRAWABLE_2 = 2131231249;
    /**
     * The number in a name is only its position in this list. For example, DRAWABLE_3 = 2131231558
     * is higher than DRAWABLE_4 = 2131231542.
     */
    public final static int DRAWABLE_3 = 2131231558;
    public final static int DRAWABLE_4 = 2131231542;
    public final static int DRAWABLE_5 = 2131231264;
    public final static int DRAWABLE_6 = 2131231576;
    public final static int DRAWABLE_7 = 2131231253;
    public final static int DRAWABLE_8 = 2131231559;
    public final static int DRAWABLE_9 = 2131231598;
    public final static int DRAWABLE_10 = 2131231319;
    public final static int DRAWABLE_11 = 2131231609;
    /**
     * DRAWABLE_12 = 2131231040 is one of five drawable values below 2131231100, with DRAWABLE_25,
     * DRAWABLE_33, DRAWABLE_46 and DRAWABLE_54. Only DRAWABLE_43 is lower.
     */
    public final static int DRAWABLE_12 = 2131231040;
    public final static int DRAWABLE_13 = 2131231709;
    public final static int DRAWABLE_14 = 2131231699;
    public final static int DRAWABLE_15 = 2131231315;
    public final static int DRAWABLE_16 = 2131231610;
    public final static int DRAWABLE_17 = 2131231272;
    public final static int DRAWABLE_18 = 2131231612;
    public final static int DRAWABLE_19 = 2131231277;
    public final static int DRAWABLE_20 = 2131231753;
    public final static int DRAWABLE_21 = 2131231274;
    public final static int DRAWABLE_22 = 2131231716;
    public final static int DRAWABLE_23 = 2131231326;
    public final static int DRAWABLE_24 = 2131231719;
    public final static int DRAWABLE_25 = 2131231028;
    public final static int DRAWABLE_26 = 2131231737;
    public final static int DRAWABLE_27 = 2131231750;
    /**
     * DRAWABLE_41 = 2131231971, DRAWABLE_28 = 2131231972 and DRAWABLE_35 = 2131231973 are three
     * consecutive numbers under names far apart in the list. DRAWABLE_35 is the highest drawable
     * value here.
     */
    public final static int DRAWABLE_28 = 2131231972;
    public final static int DRAWABLE_29 = 2131231382;
    public final static int DRAWABLE_30 = 2131231380;
    /**
     * Between DRAWABLE_29 and DRAWABLE_73 most values lie from 2131231380 to 2131231408, but names
     * such as DRAWABLE_31 = 2131231256 and DRAWABLE_49 = 2131231262 fall back near 2131231250
     * within that stretch.
     */
    public final static int DRAWABLE_31 = 2131231256;
    public final static int DRAWABLE_32 = 2131231381;
    public final static int DRAWABLE_33 = 2131231031;
    public final static int DRAWABLE_34 = 2131231900;
    public final static int DRAWABLE_35 = 2131231973;
    public final static int DRAWABLE_36 = 2131231383;
    public final static int DRAWABLE_37 = 2131231388;
    public final static int DRAWABLE_38 = 2131231261;
    public final static int DRAWABLE_39 = 2131231387;
    public final static int DRAWABLE_40 = 2131231386;
    public final static int DRAWABLE_41 = 2131231971;
    public final static int DRAWABLE_42 = 2131231385;
    /**
     * DRAWABLE_43 = 2131230970 is below the other drawable values. A number outside the usual
     * spread of a group still has to match the generated id exactly, not a neighbouring one.
     */
    public final static int DRAWABLE_43 = 2131230970;
    public final static int DRAWABLE_44 = 2131231384;
    public final static int DRAWABLE_45 = 2131231391;
    public final static int DRAWABLE_46 = 2131231027;
    public final static int DRAWABLE_47 = 2131231389;
    public final static int DRAWABLE_48 = 2131231390;
    public final static int DRAWABLE_49 = 2131231262;
    public final static int DRAWABLE_50 = 2131231392;
    public final static int DRAWABLE_51 = 2131231254;
    public final static int DRAWABLE_52 = 2131231393;
    public final static int DRAWABLE_53 = 2131231396;
    public final static int DRAWABLE_54 = 2131231029;
    public final static int DRAWABLE_55 = 2131231398;
    public final static int DRAWABLE_56 = 2131231394;
    public final static int DRAWABLE_57 = 2131231399;
    public final static int DRAWABLE_58 = 2131231259;
    public final static int DRAWABLE_59 = 2131231270;
    public final static int DRAWABLE_60 = 2131231266;
    public final static int DRAWABLE_61 = 2131231397;
    public final static int DRAWABLE_62 = 2131231248;
    public final static int DRAWABLE_63 = 2131231268;
    public final static int DRAWABLE_64 = 2131231251;
    public final static int DRAWABLE_65 = 2131231405;
    public final static int DRAWABLE_66 = 2131231402;
    public final static int DRAWABLE_67 = 2131231269;
    public final static int DRAWABLE_68 = 2131231400;
    public final static int DRAWABLE_69 = 2131231403;
    public final static int DRAWABLE_70 = 2131231401;
    public final static int DRAWABLE_71 = 2131231408;
    public final static int DRAWABLE_72 = 2131231407;
    public final static int DRAWABLE_73 = 2131231406;
    public final static int DRAWABLE_74 = 2131231427;
    public final static int DRAWABLE_75 = 2131231428;
    public final static int DRAWABLE_76 = 2131231541;
    public final static int DRAWABLE_77 = 2131231436;
    public final static int DRAWABLE_78 = 2131231540;
    public final static int DRAWABLE_79 = 2131231462;
	}

	/* dimen */
	public final static class DimenIds {
	  /** The router consents' sheet: the list's top margin, below its toolbar. */
	  public final static int hgwc_consent_footer_top_margin = R.dimen.hgwc_consent_footer_top_margin;
	  /**
	   * Only two dimension ids are kept here. Like every group, a value belongs to this group only
	   * by where it is declared. Nothing stops a number from another group being passed where a
	   * dimension is expected.
	   */
	  public final static int DIMEN_1 = 2131165737;
    /**
     * DIMEN_2 = 2131165269 is smaller than DIMEN_1 = 2131165737, which again shows that order
     * within a group carries no meaning.
     */
    public final static int DIMEN_2 = 2131165269;
	}

	/* colors */
	public final static class ColorIds {
	  /**
	   * Colour ids must be resolved through the platform before use. The int here is an id, not a
	   * packed colour value, so it must never be drawn as a colour directly.
	   */
	  public final static int COLOR_1 = 2131100174;
    /**
     * COLOR_3 to COLOR_7 lie between 2131099909 and 2131099962, below COLOR_1, COLOR_2, COLOR_8
     * and COLOR_9. A colour lookup with a number the app's resources do not hold throws
     * Resources.NotFoundException.
     */
    public final static int COLOR_2 = 2131100258;
    public final static int COLOR_3 = 2131099962;
    public final static int COLOR_4 = 2131099955;
    public final static int COLOR_5 = 2131099947;
    public final static int COLOR_6 = 2131099909;
    public final static int COLOR_7 = 2131099956;
    public final static int COLOR_8 = 2131100033;
    public final static int COLOR_9 = 2131100147;
	}

	/**
	 * A single integer resource id. Its value is what gets looked up, not the number that lookup
	 * returns.
	 */
	public final static class IntegerIds {
	  /**
	   * INTEGER_1 = 2131623938 is an id. Arithmetic on it, such as adding an offset, gives a
	   * number that does not refer to a related resource.
	   */
	  public final static int INTEGER_1 = 2131623938;
	}

	/* strings */
	public final static class StringIds {
	  /** The router consents' sheet: the alert of a failed save, and its two buttons. */
	  public final static int alertTitle = R.string.hgwc_consent_alert_title;
	  /**
	   * These four strings, like hgwc_consent_footer_top_margin and hgwc_fragment_consent, take
	   * their numbers from R fields, so they follow R's entries by name. The STRING_n fields below
	   * carry bare numbers with no such link.
	   */
	  public final static int alertMessage = R.string.hgwc_consent_alert_message;
	  public final static int acceptSelectedText = R.string.hgwc_consent_accept_selected;
	  public final static int acceptAllText = R.string.hgwc_consent_accept_all;
	  /**
	   * The largest group, with 258 string ids. As in the other groups, a duplicated number would
	   * make two names point at the same text. A wrong number compiles fine and only shows up on
	   * screen.
	   */
	  public final static int STRING_1 = 2131890198;
    /**
     * String values fall into separate bands, for example STRING_5 = 2131887707, STRING_11 =
     * 2131888269 and STRING_2 = 2131890212. Knowing the band does not place a value at any point
     * in this list.
     */
    public final static int STRING_2 = 2131890212;
    public final static int STRING_3 = 2131890032;
    public final static int STRING_4 = 2131890209;
    public final static int STRING_5 = 2131887707;
    public final static int STRING_6 = 2131890208;
    public final static int STRING_7 = 2131890207;
    public final static int STRING_8 = 2131890211;
    public final static int STRING_9 = 2131890040;
    public final static int STRING_10 = 2131890041;
    public final static int STRING_11 = 2131888269;
    public final static int STRING_12 = 2131890043;
    public final static int STRING_13 = 2131887778;
    public final static int STRING_14 = 2131890226;
    public final static int STRING_15 = 2131890225;
    public final static int STRING_16 = 2131890213;
    public final static int STRING_17 = 2131890044;
    public final static int STRING_18 = 2131890045;
    public final static int STRING_19 = 2131888276;
    public final static int STRING_20 = 2131890050;
    public final static int STRING_21 = 2131888257;
    public final static int STRING_22 = 2131890216;
    public final static int STRING_23 = 2131890218;
    public final static int STRING_24 = 2131890302;
    public final static int STRING_25 = 2131890047;
    public final static int STRING_26 = 2131890046;
    public final static int STRING_27 = 2131888287;
    public final static int STRING_28 = 2131890051;
    public final static int STRING_29 = 2131888284;
    public final static int STRING_30 = 2131890230;
    public final static int STRING_31 = 2131890227;
    public final static int STRING_32 = 2131890048;
    public final static int STRING_33 = 2131890229;
    public final static int STRING_34 = 2131888277;
    public final static int STRING_35 = 2131890228;
    public final static int STRING_36 = 2131890303;
    public final static int STRING_37 = 2131890054;
    public final static int STRING_38 = 2131890311;
    public final static int STRING_39 = 2131890310;
    public final static int STRING_40 = 2131890304;
    public final static int STRING_41 = 2131888285;
    public final static int STRING_42 = 2131890309;
    public final static int STRING_43 = 2131890334;
    public final static int STRING_44 = 2131890067;
    public final static int STRING_45 = 2131890312;
    public final static int STRING_46 = 2131888334;
    public final static int STRING_47 = 2131890343;
    public final static int STRING_48 = 2131890333;
    public final static int STRING_49 = 2131890059;
    public final static int STRING_50 = 2131890318;
    /**
     * STRING_51 = 2131887702, STRING_110 = 2131887703 and STRING_153 = 2131887704 are consecutive
     * numbers under names spread across the list.
     */
    public final static int STRING_51 = 2131887702;
    public final static int STRING_52 = 2131890069;
    public final static int STRING_53 = 2131890068;
    public final static int STRING_54 = 2131890070;
    public final static int STRING_55 = 2131890346;
    public final static int STRING_56 = 2131890345;
    public final static int STRING_57 = 2131890347;
    public final static int STRING_58 = 2131890344;
    public final static int STRING_59 = 2131888329;
    public final static int STRING_60 = 2131888319;
    public final static int STRING_61 = 2131890348;
    public final static int STRING_62 = 2131888262;
    public final static int STRING_63 = 2131888292;
    public final static int STRING_64 = 2131890353;
    public final static int STRING_65 = 2131890349;
    public final static int STRING_66 = 2131890351;
    public final static int STRING_67 = 2131890350;
    public final static int STRING_68 = 2131890352;
    public final static int STRING_69 = 2131890360;
    public final static int STRING_70 = 2131890362;
    public final static int STRING_71 = 2131890356;
    /**
     * STRING_72 = 2131887278 is far below most values in this group. Numeric distance between ids
     * says nothing about how the strings relate.
     */
    public final static int STRING_72 = 2131887278;
    public final static int STRING_73 = 2131890073;
    public final static int STRING_74 = 2131890078;
    public final static int STRING_75 = 2131890072;
    public final static int STRING_76 = 2131890359;
    public final static int STRING_77 = 2131890354;
    public final static int STRING_78 = 2131890372;
    public final static int STRING_79 = 2131890366;
    public final static int STRING_80 = 2131888301;
    public final static int STRING_81 = 2131888335;
    public final static int STRING_82 = 2131890371;
    public final static int STRING_83 = 2131888263;
    public final static int STRING_84 = 2131888453;
    public final static int STRING_85 = 2131890369;
    public final static int STRING_86 = 2131890365;
    public final static int STRING_87 = 2131890375;
    public final static int STRING_88 = 2131890374;
    public final static int STRING_89 = 2131890378;
    public final static int STRING_90 = 2131890376;
    public final static int STRING_91 = 2131890377;
    /**
     * STRING_103 = 2131889992, STRING_92 = 2131889993, STRING_122 = 2131889994 and STRING_104 =
     * 2131889995 show that sorting by name does not sort by value.
     */
    public final static int STRING_92 = 2131889993;
    public final static int STRING_93 = 2131890384;
    public final static int STRING_94 = 2131890383;
    public final static int STRING_95 = 2131890071;
    public final static int STRING_96 = 2131890380;
    public final static int STRING_97 = 2131888541;
    public final static int STRING_98 = 2131890385;
    public final static int STRING_99 = 2131890379;
    public final static int STRING_100 = 2131887409;
    public final static int STRING_101 = 2131890388;
    public final static int STRING_102 = 2131890387;
    public final static int STRING_103 = 2131889992;
    public final static int STRING_104 = 2131889995;
    public final static int STRING_105 = 2131890083;
    public final static int STRING_106 = 2131890386;
    public final static int STRING_107 = 2131890389;
    public final static int STRING_108 = 2131890390;
    /**
     * From STRING_109 the values jump into a higher run starting around 2131891565. Entries are
     * not grouped by value, so search by value rather than by position when matching a number to a
     * name.
     */
    public final static int STRING_109 = 2131891570;
    public final static int STRING_110 = 2131887703;
    public final static int STRING_111 = 2131891569;
    public final static int STRING_112 = 2131891565;
    public final static int STRING_113 = 2131889999;
    public final static int STRING_114 = 2131889996;
    public final static int STRING_115 = 2131890084;
    public final static int STRING_116 = 2131891568;
    public final static int STRING_117 = 2131888265;
    public final static int STRING_118 = 2131891571;
    public final static int STRING_119 = 2131891573;
    public final static int STRING_120 = 2131891574;
    public final static int STRING_121 = 2131891575;
    public final static int STRING_122 = 2131889994;
    public final static int STRING_123 = 2131891572;
    public final static int STRING_124 = 2131891576;
    public final static int STRING_125 = 2131890085;
    public final static int STRING_126 = 2131891577;
    public final static int STRING_127 = 2131891580;
    public final static int STRING_128 = 2131891578;
    public final static int STRING_129 = 2131891579;
    public final static int STRING_130 = 2131888260;
    public final static int STRING_131 = 2131890081;
    public final static int STRING_132 = 2131890080;
    public final static int STRING_133 = 2131891581;
    public final static int STRING_134 = 2131889998;
    public final static int STRING_135 = 2131890087;
    public final static int STRING_136 = 2131891582;
    public final static int STRING_137 = 2131890094;
    public final static int STRING_138 = 2131891583;
    public final static int STRING_139 = 2131890004;
    public final static int STRING_140 = 2131891584;
    public final static int STRING_141 = 2131891585;
    public final static int STRING_142 = 2131890093;
    public final static int STRING_143 = 2131891586;
    public final static int STRING_144 = 2131890089;
    public final static int STRING_145 = 2131891589;
    public final static int STRING_146 = 2131891588;
    public final static int STRING_147 = 2131890086;
    public final static int STRING_148 = 2131891591;
    public final static int STRING_149 = 2131890098;
    public final static int STRING_150 = 2131891587;
    public final static int STRING_151 = 2131890104;
    public final static int STRING_152 = 2131891590;
    public final static int STRING_153 = 2131887704;
    public final static int STRING_154 = 2131891599;
    public final static int STRING_155 = 2131890001;
    public final static int STRING_156 = 2131890003;
    public final static int STRING_157 = 2131890006;
    public final static int STRING_158 = 2131890103;
    public final static int STRING_159 = 2131890095;
    public final static int STRING_160 = 2131890110;
    public final static int STRING_161 = 2131890120;
    public final static int STRING_162 = 2131888261;
    public final static int STRING_163 = 2131888270;
    public final static int STRING_164 = 2131890121;
    public final static int STRING_165 = 2131890111;
    public final static int STRING_166 = 2131888268;
    public final static int STRING_167 = 2131890119;
    public final static int STRING_168 = 2131890005;
    public final static int STRING_169 = 2131891594;
    public final static int STRING_170 = 2131891593;
    public final static int STRING_171 = 2131890112;
    public final static int STRING_172 = 2131891595;
    public final static int STRING_173 = 2131891592;
    public final static int STRING_174 = 2131891601;
    public final static int STRING_175 = 2131891609;
    public final static int STRING_176 = 2131888254;
    public final static int STRING_177 = 2131888266;
    public final static int STRING_178 = 2131890128;
    public final static int STRING_179 = 2131890133;
    public final static int STRING_180 = 2131891600;
    public final static int STRING_181 = 2131891610;
    public final static int STRING_182 = 2131891608;
    public final static int STRING_183 = 2131891613;
    public final static int STRING_184 = 2131890132;
    public final static int STRING_185 = 2131891614;
    public final static int STRING_186 = 2131891615;
    public final static int STRING_187 = 2131890131;
    public final static int STRING_188 = 2131890122;
    public final static int STRING_189 = 2131891612;
    public final static int STRING_190 = 2131890138;
    public final static int STRING_191 = 2131890135;
    public final static int STRING_192 = 2131890136;
    public final static int STRING_193 = 2131890134;
    public final static int STRING_194 = 2131891611;
    public final static int STRING_195 = 2131891618;
    public final static int STRING_196 = 2131890137;
    public final static int STRING_197 = 2131890139;
    public final static int STRING_198 = 2131888255;
    public final static int STRING_199 = 2131890145;
    public final static int STRING_200 = 2131890143;
    public final static int STRING_201 = 2131890146;
    public final static int STRING_202 = 2131891619;
    public final static int STRING_203 = 2131891616;
    public final static int STRING_204 = 2131891617;
    public final static int STRING_205 = 2131891620;
    public final static int STRING_206 = 2131890009;
    public final static int STRING_207 = 2131890018;
    public final static int STRING_208 = 2131891624;
    public final static int STRING_209 = 2131891621;
    public final static int STRING_210 = 2131891625;
    public final static int STRING_211 = 2131888275;
    public final static int STRING_212 = 2131890015;
    public final static int STRING_213 = 2131891622;
    public final static int STRING_214 = 2131891623;
    public final static int STRING_215 = 2131891626;
    public final static int STRING_216 = 2131891629;
    public final static int STRING_217 = 2131891627;
    public final static int STRING_218 = 2131891628;
    public final static int STRING_219 = 2131891630;
    public final static int STRING_220 = 2131891631;
    public final static int STRING_221 = 2131891635;
    public final static int STRING_222 = 2131891638;
    public final static int STRING_223 = 2131891639;
    public final static int STRING_224 = 2131891640;
    /**
     * The string values run from STRING_72 = 2131887278 up to this one, STRING_225 = 2131891649,
     * the highest in the group.
     */
    public final static int STRING_225 = 2131891649;
    public final static int STRING_226 = 2131890007;
    public final static int STRING_227 = 2131891642;
    public final static int STRING_228 = 2131891641;
    public final static int STRING_229 = 2131890144;
    public final static int STRING_230 = 2131890017;
    public final static int STRING_231 = 2131890154;
    public final static int STRING_232 = 2131890151;
    public final static int STRING_233 = 2131890152;
    public final static int STRING_234 = 2131890153;
    public final static int STRING_235 = 2131890155;
    public final static int STRING_236 = 2131890028;
    public final static int STRING_237 = 2131890159;
    public final static int STRING_238 = 2131890158;
    public final static int STRING_239 = 2131890165;
    public final static int STRING_240 = 2131890026;
    public final static int STRING_241 = 2131890162;
    public final static int STRING_242 = 2131890027;
    public final static int STRING_243 = 2131890157;
    public final static int STRING_244 = 2131890195;
    public final static int STRING_245 = 2131890025;
    public final static int STRING_246 = 2131890196;
    public final static int STRING_247 = 2131890029;
    public final static int STRING_248 = 2131890194;
    public final static int STRING_249 = 2131890030;
    public final static int STRING_250 = 2131890167;
    public final static int STRING_251 = 2131890038;
    public final static int STRING_252 = 2131890197;
    public final static int STRING_253 = 2131890199;
    public final static int STRING_254 = 2131890201;
    public final static int STRING_255 = 2131890039;
    public final static int STRING_256 = 2131890204;
    public final static int STRING_257 = 2131890037;
    public final static int STRING_258 = 2131890203;
	}

	/* layouts */
	public final static class LayoutIds {
	  /** The router consents' sheet. */
	  public final static int hgwc_fragment_consent = R.layout.hgwc_fragment_consent;
	  /**
	   * The values in this group share their own range and are kept separate from the other kinds.
	   * Passing one of them where another group's id is expected still compiles.
	   */
	  public final static int AUX_1 = 2131558594;
    /**
     * Inflating a number that the app's resources do not hold as a layout throws
     * Resources.NotFoundException at run time, not at compile time.
     */
    public final static int AUX_2 = 2131558798;
    public final static int AUX_3 = 2131558573;
    public final static int AUX_4 = 2131558927;
    public final static int AUX_5 = 2131558711;
    public final static int AUX_6 = 2131558827;
    public final static int AUX_7 = 2131558953;
    public final static int AUX_8 = 2131558820;
    public final static int AUX_9 = 2131558838;
    public final static int AUX_10 = 2131559020;
    public final static int AUX_11 = 2131558502;
    public final static int AUX_12 = 2131559032;
    public final static int AUX_13 = 2131559015;
    public final static int AUX_14 = 2131558765;
    public final static int AUX_15 = 2131559033;
    public final static int AUX_16 = 2131558516;
    public final static int AUX_17 = 2131559011;
    public final static int AUX_18 = 2131559035;
    public final static int AUX_19 = 2131558770;
    public final static int AUX_20 = 2131559037;
    public final static int AUX_21 = 2131559034;
    public final static int AUX_22 = 2131559036;
    public final static int AUX_23 = 2131558501;
    public final static int AUX_24 = 2131559039;
    /**
     * AUX_25 = 2131559329 and AUX_30 = 2131559328 differ by one. Adjacent numbers are still
     * unrelated entries, so mixing them up compiles and runs without complaint.
     */
    public final static int AUX_25 = 2131559329;
    public final static int AUX_26 = 2131558520;
    public final static int AUX_27 = 2131559069;
    public final static int AUX_28 = 2131559091;
    public final static int AUX_29 = 2131558742;
    public final static int AUX_30 = 2131559328;
    public final static int AUX_31 = 2131558757;
    public final static int AUX_32 = 2131559087;
    /**
     * AUX_33 = 2131559483 is the highest value in this group and AUX_23 = 2131558501 the lowest.
     * AUX_11 = 2131558502 is one above AUX_23.
     */
    public final static int AUX_33 = 2131559483;
    public final static int AUX_34 = 2131558554;
    public final static int AUX_35 = 2131558756;
    public final static int AUX_36 = 2131558808;
    public final static int AUX_37 = 2131558809;
    public final static int AUX_38 = 2131558710;
    public final static int AUX_39 = 2131558802;
    public final static int AUX_40 = 2131558692;
    public final static int AUX_41 = 2131558805;
 }

	/* ids */
	public final static class IdIds {
	  /**
	   * View ids, the largest numeric span in the file: from ID_72 = 2131361816 up to ID_175 =
	   * 2131365405. Each value must equal the id assigned to the view it is meant to find. Once a
	   * value stops matching any view, a lookup by it finds nothing.
	   */
	  public final static int ID_1 = 2131364411;
    /**
     * findViewById with a number that no view in the searched tree carries returns null rather
     * than throwing, so callers of these ids have to handle a null result.
     */
    public final static int ID_2 = 2131364479;
    public final static int ID_3 = 2131362797;
    public final static int ID_4 = 2131364480;
    /**
     * ID_5 = 2131362067 sits between entries whose values are above 2131364400. As in every group,
     * each constant stands alone and must be checked on its own.
     */
    public final static int ID_5 = 2131362067;
    /**
     * ID_7 = 2131364477, ID_6 = 2131364478, ID_2 = 2131364479, ID_4 = 2131364480 and ID_8 =
     * 2131364481 are five consecutive values, while their names are not in that order.
     */
    public final static int ID_6 = 2131364478;
    public final static int ID_7 = 2131364477;
    public final static int ID_8 = 2131364481;
    public final static int ID_9 = 2131362913;
    public final static int ID_10 = 2131362924;
    public final static int ID_11 = 2131362197;
    public final static int ID_12 = 2131362914;
    public final static int ID_13 = 2131361904;
    public final static int ID_14 = 2131364499;
    public final static int ID_15 = 2131364483;
    public final static int ID_16 = 2131364497;
    public final static int ID_17 = 2131362953;
    public final static int ID_18 = 2131362856;
    public final static int ID_19 = 2131362202;
    public final static int ID_20 = 2131362965;
    public final static int ID_21 = 2131361903;
    public final static int ID_22 = 2131364498;
    public final static int ID_23 = 2131364524;
    public final static int ID_24 = 2131364578;
    public final static int ID_25 = 2131362954;
    public final static int ID_26 = 2131363057;
    public final static int ID_27 = 2131362207;
    public final static int ID_28 = 2131363129;
    public final static int ID_29 = 2131362206;
    public final static int ID_30 = 2131364536;
    public final static int ID_31 = 2131364574;
    public final static int ID_32 = 2131362966;
    public final static int ID_33 = 2131364571;
    public final static int ID_34 = 2131362204;
    public final static int ID_35 = 2131364634;
    public final static int ID_36 = 2131364635;
    public final static int ID_37 = 2131363140;
    public final static int ID_38 = 2131364639;
    public final static int ID_39 = 2131364646;
    public final static int ID_40 = 2131364651;
    public final static int ID_41 = 2131362203;
    public final static int ID_42 = 2131364636;
    public final static int ID_43 = 2131364671;
    public final static int ID_44 = 2131363138;
    public final static int ID_45 = 2131364664;
    public final static int ID_46 = 2131362368;
    public final static int ID_47 = 2131364656;
    public final static int ID_48 = 2131364653;
    public final static int ID_49 = 2131363166;
    public final static int ID_50 = 2131364665;
    public final static int ID_51 = 2131361891;
    public final static int ID_52 = 2131363143;
    public final static int ID_53 = 2131363279;
    public final static int ID_54 = 2131363289;
    public final static int ID_55 = 2131364675;
    public final static int ID_56 = 2131364828;
    public final static int ID_57 = 2131364780;
    public final static int ID_58 = 2131364676;
    public final static int ID_59 = 2131362376;
    public final static int ID_60 = 2131362375;
    public final static int ID_61 = 2131364674;
    public final static int ID_62 = 2131362093;
    public final static int ID_63 = 2131362238;
    public final static int ID_64 = 2131364909;
    public final static int ID_65 = 2131364905;
    public final static int ID_66 = 2131364908;
    public final static int ID_67 = 2131364899;
    public final static int ID_68 = 2131364872;
    public final static int ID_69 = 2131364912;
    public final static int ID_70 = 2131364911;
    public final static int ID_71 = 2131364913;
    public final static int ID_72 = 2131361816;
    public final static int ID_73 = 2131363281;
    public final static int ID_74 = 2131363290;
    public final static int ID_75 = 2131363284;
    public final static int ID_76 = 2131364910;
    public final static int ID_77 = 2131364917;
    public final static int ID_78 = 2131364922;
    public final static int ID_79 = 2131364928;
    public final static int ID_80 = 2131362208;
    public final static int ID_81 = 2131362493;
    public final static int ID_82 = 2131364931;
    public final static int ID_83 = 2131362171;
    public final static int ID_84 = 2131362485;
    public final static int ID_85 = 2131364940;
    public final static int ID_86 = 2131364927;
    public final static int ID_87 = 2131364961;
    public final static int ID_88 = 2131364960;
    public final static int ID_89 = 2131364959;
    public final static int ID_90 = 2131364957;
    public final static int ID_91 = 2131364958;
    public final static int ID_92 = 2131362494;
    public final static int ID_93 = 2131364971;
    public final static int ID_94 = 2131364964;
    public final static int ID_95 = 2131363283;
    public final static int ID_96 = 2131364965;
    public final static int ID_97 = 2131362495;
    public final static int ID_98 = 2131364962;
    public final static int ID_99 = 2131364969;
    /**
     * ID_100 = 2131361818 and ID_72 = 2131361816 differ by two. Close values do not imply
     * neighbouring views.
     */
    public final static int ID_100 = 2131361818;
    public final static int ID_101 = 2131364987;
    public final static int ID_102 = 2131364993;
    public final static int ID_103 = 2131362501;
    public final static int ID_104 = 2131362571;
    public final static int ID_105 = 2131363291;
    public final static int ID_106 = 2131364992;
    public final static int ID_107 = 2131364972;
    public final static int ID_108 = 2131364994;
    public final static int ID_109 = 2131365005;
    public final static int ID_110 = 2131361888;
    public final static int ID_111 = 2131365006;
    public final static int ID_112 = 2131364996;
    public final static int ID_113 = 2131362579;
    public final static int ID_114 = 2131362543;
    public final static int ID_115 = 2131363324;
    public final static int ID_116 = 2131364997;
    public final static int ID_117 = 2131362187;
    public final static int ID_118 = 2131365007;
    public final static int ID_119 = 2131365009;
    public final static int ID_120 = 2131365014;
    public final static int ID_121 = 2131365062;
    public final static int ID_122 = 2131362595;
    public final static int ID_123 = 2131365010;
    public final static int ID_124 = 2131365008;
    public final static int ID_125 = 2131363326;
    public final static int ID_126 = 2131365065;
    public final static int ID_127 = 2131365066;
    public final static int ID_128 = 2131365068;
    public final static int ID_129 = 2131365087;
    public final static int ID_130 = 2131362166;
    public final static int ID_131 = 2131363325;
    public final static int ID_132 = 2131363327;
    public final static int ID_133 = 2131365064;
    public final static int ID_134 = 2131362590;
    public final static int ID_135 = 2131363328;
    public final static int ID_136 = 2131365234;
    public final static int ID_137 = 2131363334;
    public final static int ID_138 = 2131365102;
    public final static int ID_139 = 2131362603;
    public final static int ID_140 = 2131365117;
    public final static int ID_141 = 2131365118;
    public final static int ID_142 = 2131363333;
    public final static int ID_143 = 2131365262;
    public final static int ID_144 = 2131363335;
    public final static int ID_145 = 2131365276;
    public final static int ID_146 = 2131365275;
    public final static int ID_147 = 2131363330;
    public final static int ID_148 = 2131365272;
    public final static int ID_149 = 2131363352;
    public final static int ID_150 = 2131365273;
    public final static int ID_151 = 2131363336;
    public final static int ID_152 = 2131365263;
    public final static int ID_153 = 2131361889;
    public final static int ID_154 = 2131365287;
    public final static int ID_155 = 2131362615;
    public final static int ID_156 = 2131362604;
    public final static int ID_157 = 2131362602;
    public final static int ID_158 = 2131363367;
    public final static int ID_159 = 2131363363;
    public final static int ID_160 = 2131363340;
    public final static int ID_161 = 2131363385;
    public final static int ID_162 = 2131362106;
    public final static int ID_163 = 2131362198;
    public final static int ID_164 = 2131363396;
    public final static int ID_165 = 2131363377;
    public final static int ID_166 = 2131362199;
    public final static int ID_167 = 2131363380;
    public final static int ID_168 = 2131362614;
    public final static int ID_169 = 2131365277;
    public final static int ID_170 = 2131365280;
    public final static int ID_171 = 2131363382;
    public final static int ID_172 = 2131365286;
    public final static int ID_173 = 2131365403;
    public final static int ID_174 = 2131365404;
    public final static int ID_175 = 2131365405;
    public final static int ID_176 = 2131361932;
    public final static int ID_177 = 2131362194;
    public final static int ID_178 = 2131363424;
    public final static int ID_179 = 2131363401;
    public final static int ID_180 = 2131365408;
    public final static int ID_181 = 2131365435;
    public final static int ID_182 = 2131365439;
    public final static int ID_183 = 2131363398;
    /**
     * ID_184 = 2131365442 is the highest value in this group, above ID_182 = 2131365439 and ID_175
     * = 2131365405.
     */
    public final static int ID_184 = 2131365442;
    public final static int ID_185 = 2131363399;
    public final static int ID_186 = 2131363397;
    public final static int ID_187 = 2131363497;
    public final static int ID_188 = 2131363488;
    public final static int ID_189 = 2131363495;
    public final static int ID_190 = 2131363448;
    public final static int ID_191 = 2131363493;
    public final static int ID_192 = 2131363715;
    public final static int ID_193 = 2131361902;
    public final static int ID_194 = 2131363561;
    public final static int ID_195 = 2131363691;
    public final static int ID_196 = 2131363559;
    public final static int ID_197 = 2131362616;
    public final static int ID_198 = 2131362682;
    public final static int ID_199 = 2131362189;
    public final static int ID_200 = 2131362669;
    public final static int ID_201 = 2131362636;
    public final static int ID_202 = 2131363716;
    public final static int ID_203 = 2131362626;
    public final static int ID_204 = 2131363724;
    public final static int ID_205 = 2131363890;
    public final static int ID_206 = 2131363920;
    public final static int ID_207 = 2131363736;
    public final static int ID_208 = 2131363921;
    public final static int ID_209 = 2131362697;
    public final static int ID_210 = 2131363926;
    public final static int ID_211 = 2131363946;
    public final static int ID_212 = 2131364171;
    public final static int ID_213 = 2131362730;
    public final static int ID_214 = 2131364191;
    public final static int ID_215 = 2131362693;
    public final static int ID_216 = 2131363947;
    public final static int ID_217 = 2131364250;
    public final static int ID_218 = 2131362729;
    public final static int ID_219 = 2131364340;
    public final static int ID_220 = 2131362692;
    public final static int ID_221 = 2131364249;
    public final static int ID_222 = 2131362835;
    public final static int ID_223 = 2131364258;
    public final static int ID_224 = 2131362834;
    public final static int ID_225 = 2131364251;
    public final static int ID_226 = 2131364380;
    public final static int ID_227 = 2131364421;
    public final static int ID_228 = 2131362785;
    public final static int ID_229 = 2131364413;
    public final static int ID_230 = 2131362808;
    public final static int ID_231 = 2131364409;
  }

	/* style */
	public final static class StyleIds {
	  /**
	   * Style ids are applied as a whole. A wrong value here changes the look of whatever uses it,
	   * not a single attribute, and no compile error points to the cause.
	   */
	  public final static int STYLE_1 = 2131952016;
    /**
     * STYLE_2 = 2131952030 and STYLE_4 = 2131952032 are two apart, and STYLE_3 = 2131952014 lies
     * below both. Only the exact value identifies a style.
     */
    public final static int STYLE_2 = 2131952030;
    /**
     * STYLE_3 = 2131952014 is the lowest style value, and STYLE_1 = 2131952016 is two above it.
     */
    public final static int STYLE_3 = 2131952014;
    public final static int STYLE_4 = 2131952032;
	}
}
