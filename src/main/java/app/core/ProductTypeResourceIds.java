/*
 * Holds nothing but int constants, grouped by kind into three nested classes for strings, colors
 * and drawables, with no methods and no changing state. Code elsewhere reads a value by naming it
 * in full, such as ProductTypeResourceIds.StringRes.stringRes2131889888, so renaming a constant
 * breaks each such reference at compile time. A new entry needs a name not yet taken in its nested
 * class, since two fields of one name do not compile, while the same value under two names would
 * compile.
 */
package app.core;

/**
 * Resource id constants. Each name repeats its own value, so changing a value without renaming the
 * constant leaves a misleading name.
 */
public final class ProductTypeResourceIds {
	/**
	 * These are compile-time constants, so classes that use them inline the number and must be
	 * recompiled to pick up a change.
	 */
	public static final class StringRes {
		/**
		 * Each value is an int literal and so must stay at or below 2147483647; 2131889888 fits,
		 * but a larger literal would not compile.
		 */
		public static final int stringRes2131889888 = 2131889888;
		public static final int stringRes2131889889 = 2131889889;
		public static final int stringRes2131889890 = 2131889890;
		/**
		 * The values jump from 2131889890 to 2131890158 here; no constants exist for the numbers
		 * between, so naming one of them fails to compile.
		 */
		public static final int stringRes2131890158 = 2131890158;
		public static final int stringRes2131890238 = 2131890238;
		public static final int stringRes2131890239 = 2131890239;
		public static final int stringRes2131890240 = 2131890240;
		public static final int stringRes2131890241 = 2131890241;
		public static final int stringRes2131890242 = 2131890242;
		public static final int stringRes2131890243 = 2131890243;
		public static final int stringRes2131890244 = 2131890244;
		public static final int stringRes2131890245 = 2131890245;
		public static final int stringRes2131890246 = 2131890246;
		public static final int stringRes2131890247 = 2131890247;
		public static final int stringRes2131890248 = 2131890248;
		public static final int stringRes2131890249 = 2131890249;
		public static final int stringRes2131890250 = 2131890250;
		public static final int stringRes2131890251 = 2131890251;
		public static final int stringRes2131890252 = 2131890252;
		public static final int stringRes2131890253 = 2131890253;
		public static final int stringRes2131890254 = 2131890254;
		public static final int stringRes2131890255 = 2131890255;
		public static final int stringRes2131890256 = 2131890256;
		public static final int stringRes2131890257 = 2131890257;
		public static final int stringRes2131890258 = 2131890258;
		public static final int stringRes2131890259 = 2131890259;
		public static final int stringRes2131890260 = 2131890260;
		public static final int stringRes2131890261 = 2131890261;
		public static final int stringRes2131890262 = 2131890262;
		public static final int stringRes2131890263 = 2131890263;
		public static final int stringRes2131890264 = 2131890264;
		public static final int stringRes2131890265 = 2131890265;
		public static final int stringRes2131890266 = 2131890266;
		public static final int stringRes2131890267 = 2131890267;
		public static final int stringRes2131890268 = 2131890268;
		public static final int stringRes2131890269 = 2131890269;
		public static final int stringRes2131890270 = 2131890270;
		public static final int stringRes2131890271 = 2131890271;
		public static final int stringRes2131890272 = 2131890272;
		public static final int stringRes2131890273 = 2131890273;
		/**
		 * There is no stringRes2131890274, because this run steps from 2131890273 straight to
		 * 2131890275.
		 */
		public static final int stringRes2131890275 = 2131890275;
		public static final int stringRes2131890276 = 2131890276;
		public static final int stringRes2131890277 = 2131890277;
		public static final int stringRes2131890278 = 2131890278;
		public static final int stringRes2131890279 = 2131890279;
		public static final int stringRes2131890280 = 2131890280;
		public static final int stringRes2131890281 = 2131890281;
		public static final int stringRes2131890282 = 2131890282;
		public static final int stringRes2131890283 = 2131890283;
		public static final int stringRes2131890284 = 2131890284;
		public static final int stringRes2131890285 = 2131890285;
		public static final int stringRes2131890286 = 2131890286;
		public static final int stringRes2131890287 = 2131890287;
		public static final int stringRes2131890288 = 2131890288;
		public static final int stringRes2131890289 = 2131890289;
		public static final int stringRes2131890290 = 2131890290;
		public static final int stringRes2131890291 = 2131890291;
		public static final int stringRes2131890292 = 2131890292;
		public static final int stringRes2131890293 = 2131890293;
		public static final int stringRes2131890294 = 2131890294;
		public static final int stringRes2131890295 = 2131890295;
		public static final int stringRes2131890296 = 2131890296;
		public static final int stringRes2131890297 = 2131890297;
		/**
		 * Another jump, from 2131890297 to 2131890391; the long unbroken run above ends here.
		 */
		public static final int stringRes2131890391 = 2131890391;
		public static final int stringRes2131890414 = 2131890414;
		public static final int stringRes2131890415 = 2131890415;
		public static final int stringRes2131890416 = 2131890416;
		public static final int stringRes2131890553 = 2131890553;
		public static final int stringRes2131890738 = 2131890738;
		public static final int stringRes2131890739 = 2131890739;
		public static final int stringRes2131890740 = 2131890740;
		public static final int stringRes2131890749 = 2131890749;
		public static final int stringRes2131890750 = 2131890750;
		public static final int stringRes2131890751 = 2131890751;
		public static final int stringRes2131890753 = 2131890753;
		public static final int stringRes2131890754 = 2131890754;
		public static final int stringRes2131890755 = 2131890755;
		public static final int stringRes2131890756 = 2131890756;
		public static final int stringRes2131890757 = 2131890757;
		public static final int stringRes2131890758 = 2131890758;
		public static final int stringRes2131890759 = 2131890759;
		public static final int stringRes2131890841 = 2131890841;
		public static final int stringRes2131890860 = 2131890860;
		public static final int stringRes2131890862 = 2131890862;
		public static final int stringRes2131890863 = 2131890863;
		public static final int stringRes2131890918 = 2131890918;
		public static final int stringRes2131890919 = 2131890919;
		public static final int stringRes2131890920 = 2131890920;
		public static final int stringRes2131890921 = 2131890921;
		public static final int stringRes2131890999 = 2131890999;
		public static final int stringRes2131891210 = 2131891210;
		public static final int stringRes2131891232 = 2131891232;
		public static final int stringRes2131891235 = 2131891235;
		public static final int stringRes2131891236 = 2131891236;
		public static final int stringRes2131891241 = 2131891241;
		public static final int stringRes2131891261 = 2131891261;
		public static final int stringRes2131891404 = 2131891404;
		public static final int stringRes2131891405 = 2131891405;
		public static final int stringRes2131891406 = 2131891406;
		public static final int stringRes2131891407 = 2131891407;
		public static final int stringRes2131891408 = 2131891408;
		public static final int stringRes2131891409 = 2131891409;
		public static final int stringRes2131891411 = 2131891411;
		public static final int stringRes2131891412 = 2131891412;
		public static final int stringRes2131891444 = 2131891444;
		public static final int stringRes2131891445 = 2131891445;
		public static final int stringRes2131891446 = 2131891446;
		public static final int stringRes2131891447 = 2131891447;
		public static final int stringRes2131891448 = 2131891448;
		public static final int stringRes2131891449 = 2131891449;
		public static final int stringRes2131891451 = 2131891451;
		public static final int stringRes2131891452 = 2131891452;
		public static final int stringRes2131891534 = 2131891534;
		public static final int stringRes2131891535 = 2131891535;
		public static final int stringRes2131891536 = 2131891536;
		public static final int stringRes2131891538 = 2131891538;
		public static final int stringRes2131891541 = 2131891541;
		public static final int stringRes2131891683 = 2131891683;
		public static final int stringRes2131891684 = 2131891684;
		public static final int stringRes2131891685 = 2131891685;
		public static final int stringRes2131891686 = 2131891686;
		public static final int stringRes2131891687 = 2131891687;
		public static final int stringRes2131891688 = 2131891688;
		/**
		 * This run steps from 2131891688 to 2131891690, so no constant holds 2131891689.
		 */
		public static final int stringRes2131891690 = 2131891690;
		public static final int stringRes2131891691 = 2131891691;
		public static final int stringRes2131891692 = 2131891692;
		public static final int stringRes2131891693 = 2131891693;
		public static final int stringRes2131891694 = 2131891694;
		public static final int stringRes2131891695 = 2131891695;
		public static final int stringRes2131891696 = 2131891696;
		public static final int stringRes2131891697 = 2131891697;
		/**
		 * This run steps from 2131891697 to 2131891699, so no constant holds 2131891698.
		 */
		public static final int stringRes2131891699 = 2131891699;
		public static final int stringRes2131891700 = 2131891700;
		public static final int stringRes2131891897 = 2131891897;
		public static final int stringRes2131891898 = 2131891898;
		/**
		 * Last of the ascending run; the block that follows holds values below every entry above.
		 */
		public static final int stringRes2131891900 = 2131891900;
		/**
		 * These entries are not in numeric order. Lookup is by name, so the order has no effect.
		 */
		public static final int stringRes2131887438= 2131887438;
		/**
		 * Together with the entry just above, this block covers every value from 2131887433 to
		 * 2131887443, eleven in all, without a gap, and 2131887433 is the smallest value in
		 * StringRes.
		 */
		public static final int stringRes2131887440 = 2131887440;
		public static final int stringRes2131887442 = 2131887442;
		public static final int stringRes2131887434 = 2131887434;
		public static final int stringRes2131887435 = 2131887435;
		public static final int stringRes2131887443 = 2131887443;
		public static final int stringRes2131887437 = 2131887437;
		public static final int stringRes2131887436 = 2131887436;
		public static final int stringRes2131887433 = 2131887433;
		public static final int stringRes2131887439 = 2131887439;
		public static final int stringRes2131887441 = 2131887441;
	}

	/**
	 * Same naming rule as StringRes: the name's suffix is the value.
	 */
	public static final class ColorRes {
		/**
		 * Seven constants: the first four rise from 2131099790 to 2131099796, then come 2131100033
		 * and 2131100174, and the last drops back among the first values.
		 */
		public static final int colorRes2131099790 = 2131099790;
		public static final int colorRes2131099791 = 2131099791;
		public static final int colorRes2131099793 = 2131099793;
		public static final int colorRes2131099796 = 2131099796;
		public static final int colorRes2131100033 = 2131100033;
		public static final int colorRes2131100174 = 2131100174;
		/**
		 * Its value lies between those of the third and fourth entries, though it is declared
		 * last; moving it leaves callers unchanged, because they name the field.
		 */
		public static final int colorRes2131099794 = 2131099794;
	}

	/**
	 * Same naming rule as StringRes: the name's suffix is the value.
	 */
	public static final class DrawableRes {
		/**
		 * The first four entries cover 2131231047 to 2131231050 without a gap, declared as 049,
		 * 050, 047, 048; from 2131231490 on, the values only rise.
		 */
		public static final int drawableRes2131231049 = 2131231049;
		public static final int drawableRes2131231050 = 2131231050;
		public static final int drawableRes2131231047 = 2131231047;
		public static final int drawableRes2131231048 = 2131231048;
		public static final int drawableRes2131231490 = 2131231490;
		public static final int drawableRes2131231598 = 2131231598;
		public static final int drawableRes2131231600 = 2131231600;
		public static final int drawableRes2131231601 = 2131231601;
		public static final int drawableRes2131231609 = 2131231609;
		public static final int drawableRes2131231611 = 2131231611;
		public static final int drawableRes2131231612 = 2131231612;
	}
}
