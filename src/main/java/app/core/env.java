/*
 * Gives fixed integer identifiers to code elsewhere in the program, grouped by kind into nested
 * static holder classes for strings, styles, layouts, views, drawables, dimensions and colors.
 * Nothing here runs logic or holds mutable state: every field is a public static final int with a
 * literal initializer, so callers read the values directly, as in env.ViewIds.VIEW_1, without
 * creating any object. Because each field is a compile-time constant, the Java compiler copies its
 * value into every class that reads it. A changed value therefore reaches those classes only after
 * they are recompiled too.
 */
package app.core;

/**
 * Outer holder whose only members are the seven nested classes. It is final, so it cannot be
 * subclassed, and its members are static, so an env instance is never needed to reach them.
 */
public final class env {

  /**
   * Holds the two string identifiers. The names carry only a kind and an ordinal, so the value is
   * what links each constant to its target: STRING_1 is 2131952009 and STRING_2 is 2131952014,
   * five apart.
   */
  public static final class StringIds {
    /**
     * As constant expressions these values can serve as case labels in a switch, which an ordinary
     * field or a method result could not.
     */
    public static final int STRING_1 = 2131952009;
    public static final int STRING_2 = 2131952014;
  }

  /**
   * Holds the 110 style identifiers. The numeric suffix does not follow value order, so
   * neighboring names need not have neighboring or increasing values. For example, STYLE_1 is
   * 2131887081 while STYLE_2 is 2131886974, which is 107 lower. Code that walks these by suffix
   * therefore cannot step through a contiguous range.
   */
  public static final class StyleIds {
    /**
     * Every value in this group lies between 2131886946 (STYLE_25) and 2131888724 (STYLE_92). No
     * value from another group in this class falls inside that span, so a value alone shows which
     * group it came from.
     */
    public static final int STYLE_1 = 2131887081;
    public static final int STYLE_2 = 2131886974;
    public static final int STYLE_3 = 2131887091;
    public static final int STYLE_4 = 2131887093;
    public static final int STYLE_5 = 2131887014;
    public static final int STYLE_6 = 2131887092;
    public static final int STYLE_7 = 2131886986;
    public static final int STYLE_8 = 2131887095;
    public static final int STYLE_9 = 2131887088;
    public static final int STYLE_10 = 2131887027;
    public static final int STYLE_11 = 2131887099;
    public static final int STYLE_12 = 2131886985;
    public static final int STYLE_13 = 2131887097;
    public static final int STYLE_14 = 2131887096;
    public static final int STYLE_15 = 2131887020;
    public static final int STYLE_16 = 2131887100;
    public static final int STYLE_17 = 2131887021;
    public static final int STYLE_18 = 2131887098;
    public static final int STYLE_19 = 2131887026;
    public static final int STYLE_20 = 2131887101;
    public static final int STYLE_21 = 2131887025;
    public static final int STYLE_22 = 2131887107;
    public static final int STYLE_23 = 2131887030;
    public static final int STYLE_24 = 2131887106;
    /**
     * STYLE_25 (2131886946) is the lowest style value and STYLE_33 (2131886947) is one above it,
     * even though their suffixes are eight apart. This shows again that the suffix tells nothing
     * about position.
     */
    public static final int STYLE_25 = 2131886946;
    public static final int STYLE_26 = 2131887104;
    public static final int STYLE_27 = 2131887103;
    public static final int STYLE_28 = 2131887115;
    public static final int STYLE_29 = 2131887031;
    public static final int STYLE_30 = 2131887029;
    public static final int STYLE_31 = 2131887005;
    public static final int STYLE_32 = 2131887028;
    public static final int STYLE_33 = 2131886947;
    public static final int STYLE_34 = 2131887111;
    public static final int STYLE_35 = 2131887113;
    public static final int STYLE_36 = 2131887109;
    public static final int STYLE_37 = 2131887032;
    public static final int STYLE_38 = 2131887035;
    public static final int STYLE_39 = 2131886999;
    public static final int STYLE_40 = 2131887041;
    public static final int STYLE_41 = 2131887044;
    public static final int STYLE_42 = 2131887110;
    public static final int STYLE_43 = 2131887047;
    public static final int STYLE_44 = 2131886969;
    public static final int STYLE_45 = 2131887040;
    public static final int STYLE_46 = 2131887053;
    public static final int STYLE_47 = 2131887124;
    public static final int STYLE_48 = 2131886949;
    public static final int STYLE_49 = 2131887049;
    public static final int STYLE_50 = 2131887052;
    public static final int STYLE_51 = 2131887118;
    public static final int STYLE_52 = 2131886993;
    public static final int STYLE_53 = 2131887050;
    public static final int STYLE_54 = 2131887126;
    public static final int STYLE_55 = 2131887003;
    public static final int STYLE_56 = 2131887119;
    public static final int STYLE_57 = 2131887125;
    public static final int STYLE_58 = 2131887051;
    public static final int STYLE_59 = 2131887142;
    public static final int STYLE_60 = 2131887130;
    public static final int STYLE_61 = 2131887060;
    public static final int STYLE_62 = 2131887127;
    public static final int STYLE_63 = 2131887133;
    public static final int STYLE_64 = 2131887132;
    public static final int STYLE_65 = 2131887151;
    public static final int STYLE_66 = 2131887146;
    public static final int STYLE_67 = 2131886952;
    public static final int STYLE_68 = 2131887061;
    public static final int STYLE_69 = 2131887057;
    public static final int STYLE_70 = 2131887058;
    public static final int STYLE_71 = 2131887143;
    public static final int STYLE_72 = 2131887152;
    public static final int STYLE_73 = 2131887150;
    public static final int STYLE_74 = 2131887154;
    public static final int STYLE_75 = 2131887001;
    public static final int STYLE_76 = 2131887013;
    public static final int STYLE_77 = 2131887160;
    public static final int STYLE_78 = 2131887153;
    public static final int STYLE_79 = 2131887007;
    public static final int STYLE_80 = 2131887156;
    public static final int STYLE_81 = 2131887059;
    public static final int STYLE_82 = 2131887155;
    public static final int STYLE_83 = 2131886980;
    public static final int STYLE_84 = 2131887016;
    public static final int STYLE_85 = 2131887162;
    public static final int STYLE_86 = 2131887178;
    public static final int STYLE_87 = 2131887163;
    public static final int STYLE_88 = 2131887161;
    public static final int STYLE_89 = 2131887170;
    public static final int STYLE_90 = 2131887275;
    /**
     * STYLE_91 and STYLE_92 (2131888723 and 2131888724) sit apart from the rest of the group,
     * whose other values stay at or below 2131887413 (STYLE_93). Any range check built from the
     * bulk of the styles would therefore exclude these two.
     */
    public static final int STYLE_91 = 2131888723;
    public static final int STYLE_92 = 2131888724;
    public static final int STYLE_93 = 2131887413;
    public static final int STYLE_94 = 2131887410;
    public static final int STYLE_95 = 2131886975;
    public static final int STYLE_96 = 2131887062;
    public static final int STYLE_97 = 2131887066;
    public static final int STYLE_98 = 2131887008;
    public static final int STYLE_99 = 2131887069;
    public static final int STYLE_100 = 2131887068;
    public static final int STYLE_101 = 2131887067;
    public static final int STYLE_102 = 2131887074;
    public static final int STYLE_103 = 2131887078;
    public static final int STYLE_104 = 2131887077;
    public static final int STYLE_105 = 2131887075;
    public static final int STYLE_106 = 2131887073;
    public static final int STYLE_107 = 2131887082;
    public static final int STYLE_108 = 2131887085;
    public static final int STYLE_109 = 2131887083;
    public static final int STYLE_110 = 2131887084;
  }

  /**
   * Holds the 30 layout identifiers. Their values run from 2131558458 (LAYOUT_20) up to 2131559519
   * (LAYOUT_17), again in no order tied to the suffix.
   */
  public static final class LayoutIds {
    /**
     * LAYOUT_1 is 2131558846 and LAYOUT_2 is 2131558883, 37 apart. LAYOUT_3 then drops back to
     * 2131558840, below both.
     */
    public static final int LAYOUT_1 = 2131558846;
    public static final int LAYOUT_2 = 2131558883;
    public static final int LAYOUT_3 = 2131558840;
    public static final int LAYOUT_4 = 2131559335;
    public static final int LAYOUT_5 = 2131558844;
    public static final int LAYOUT_6 = 2131559336;
    public static final int LAYOUT_7 = 2131559319;
    public static final int LAYOUT_8 = 2131559333;
    public static final int LAYOUT_9 = 2131559334;
    public static final int LAYOUT_10 = 2131559441;
    public static final int LAYOUT_11 = 2131558703;
    public static final int LAYOUT_12 = 2131559380;
    public static final int LAYOUT_13 = 2131559350;
    public static final int LAYOUT_14 = 2131558870;
    public static final int LAYOUT_15 = 2131559468;
    public static final int LAYOUT_16 = 2131558779;
    /**
     * LAYOUT_17 holds the largest layout value, 2131559519. It is 1061 above the smallest,
     * LAYOUT_20.
     */
    public static final int LAYOUT_17 = 2131559519;
    public static final int LAYOUT_18 = 2131558847;
    public static final int LAYOUT_19 = 2131558693;
    /**
     * LAYOUT_20, at 2131558458, is the smallest layout value and the one furthest below the
     * others. The next lowest is LAYOUT_19 at 2131558693.
     */
    public static final int LAYOUT_20 = 2131558458;
    public static final int LAYOUT_21 = 2131558848;
    public static final int LAYOUT_22 = 2131558880;
    public static final int LAYOUT_23 = 2131558715;
    public static final int LAYOUT_24 = 2131558875;
    public static final int LAYOUT_25 = 2131558948;
    public static final int LAYOUT_26 = 2131558890;
    public static final int LAYOUT_27 = 2131558845;
    public static final int LAYOUT_28 = 2131558886;
    public static final int LAYOUT_29 = 2131558841;
    public static final int LAYOUT_30 = 2131558998;
  }

  /**
   * Holds the 174 view identifiers, the largest group here. Values span 2131361910 (VIEW_107) to
   * 2131365431 (VIEW_75). Like the other groups, the suffix order does not match the value order.
   */
  public static final class ViewIds {
    /**
     * VIEW_1 is 2131364860 and VIEW_174 is 2131364859, one lower. So the first and last names sit
     * next to each other by value, not at the ends of the range.
     */
    public static final int VIEW_1 = 2131364860;
    public static final int VIEW_2 = 2131365146;
    public static final int VIEW_3 = 2131363163;
    public static final int VIEW_4 = 2131365102;
    public static final int VIEW_5 = 2131362154;
    public static final int VIEW_6 = 2131364880;
    public static final int VIEW_7 = 2131365068;
    public static final int VIEW_8 = 2131364889;
    public static final int VIEW_9 = 2131363216;
    public static final int VIEW_10 = 2131363211;
    public static final int VIEW_11 = 2131362545;
    public static final int VIEW_12 = 2131363212;
    public static final int VIEW_13 = 2131362158;
    public static final int VIEW_14 = 2131365153;
    public static final int VIEW_15 = 2131365155;
    public static final int VIEW_16 = 2131365159;
    public static final int VIEW_17 = 2131363206;
    public static final int VIEW_18 = 2131363208;
    public static final int VIEW_19 = 2131362554;
    public static final int VIEW_20 = 2131363218;
    public static final int VIEW_21 = 2131362155;
    public static final int VIEW_22 = 2131365147;
    public static final int VIEW_23 = 2131365156;
    public static final int VIEW_24 = 2131365181;
    public static final int VIEW_25 = 2131363246;
    public static final int VIEW_26 = 2131363217;
    public static final int VIEW_27 = 2131362552;
    public static final int VIEW_28 = 2131363225;
    public static final int VIEW_29 = 2131362553;
    public static final int VIEW_30 = 2131365191;
    public static final int VIEW_31 = 2131365178;
    public static final int VIEW_32 = 2131363221;
    public static final int VIEW_33 = 2131365183;
    public static final int VIEW_34 = 2131362549;
    public static final int VIEW_35 = 2131365177;
    public static final int VIEW_36 = 2131365193;
    public static final int VIEW_37 = 2131363247;
    public static final int VIEW_38 = 2131365199;
    public static final int VIEW_39 = 2131365194;
    public static final int VIEW_40 = 2131365198;
    public static final int VIEW_41 = 2131362555;
    public static final int VIEW_42 = 2131365192;
    public static final int VIEW_43 = 2131365201;
    public static final int VIEW_44 = 2131363523;
    public static final int VIEW_45 = 2131365200;
    public static final int VIEW_46 = 2131362756;
    public static final int VIEW_47 = 2131365216;
    public static final int VIEW_48 = 2131365211;
    public static final int VIEW_49 = 2131363404;
    public static final int VIEW_50 = 2131365205;
    public static final int VIEW_51 = 2131362136;
    public static final int VIEW_52 = 2131363524;
    public static final int VIEW_53 = 2131363516;
    public static final int VIEW_54 = 2131363537;
    public static final int VIEW_55 = 2131365219;
    public static final int VIEW_56 = 2131365374;
    public static final int VIEW_57 = 2131365346;
    public static final int VIEW_58 = 2131365378;
    public static final int VIEW_59 = 2131362556;
    public static final int VIEW_60 = 2131362557;
    public static final int VIEW_61 = 2131365218;
    public static final int VIEW_62 = 2131362285;
    public static final int VIEW_63 = 2131362790;
    public static final int VIEW_64 = 2131365383;
    public static final int VIEW_65 = 2131365381;
    public static final int VIEW_66 = 2131365380;
    public static final int VIEW_67 = 2131365384;
    public static final int VIEW_68 = 2131365379;
    public static final int VIEW_69 = 2131365388;
    public static final int VIEW_70 = 2131365387;
    public static final int VIEW_71 = 2131361924;
    public static final int VIEW_72 = 2131363525;
    public static final int VIEW_73 = 2131363580;
    public static final int VIEW_74 = 2131363540;
    /**
     * VIEW_75, at 2131365431, is the highest view value. That is 3521 above the lowest, VIEW_107.
     */
    public static final int VIEW_75 = 2131365431;
    public static final int VIEW_76 = 2131365386;
    public static final int VIEW_77 = 2131362574;
    public static final int VIEW_78 = 2131362803;
    public static final int VIEW_79 = 2131362433;
    public static final int VIEW_80 = 2131362824;
    public static final int VIEW_81 = 2131362798;
    public static final int VIEW_82 = 2131363539;
    public static final int VIEW_83 = 2131362822;
    public static final int VIEW_84 = 2131362146;
    public static final int VIEW_85 = 2131362797;
    public static final int VIEW_86 = 2131362829;
    public static final int VIEW_87 = 2131363598;
    public static final int VIEW_88 = 2131362139;
    public static final int VIEW_89 = 2131362832;
    public static final int VIEW_90 = 2131362830;
    public static final int VIEW_91 = 2131363603;
    public static final int VIEW_92 = 2131362368;
    public static final int VIEW_93 = 2131362833;
    public static final int VIEW_94 = 2131363610;
    public static final int VIEW_95 = 2131362347;
    public static final int VIEW_96 = 2131363609;
    public static final int VIEW_97 = 2131363608;
    public static final int VIEW_98 = 2131362825;
    public static final int VIEW_99 = 2131363678;
    public static final int VIEW_100 = 2131363611;
    public static final int VIEW_101 = 2131363000;
    public static final int VIEW_102 = 2131363677;
    public static final int VIEW_103 = 2131363681;
    public static final int VIEW_104 = 2131363612;
    public static final int VIEW_105 = 2131363682;
    public static final int VIEW_106 = 2131363685;
    /**
     * VIEW_107, at 2131361910, is the lowest view value. The next is VIEW_71 at 2131361924.
     */
    public static final int VIEW_107 = 2131361910;
    public static final int VIEW_108 = 2131362836;
    public static final int VIEW_109 = 2131362864;
    public static final int VIEW_110 = 2131362858;
    public static final int VIEW_111 = 2131363684;
    public static final int VIEW_112 = 2131363683;
    public static final int VIEW_113 = 2131363686;
    public static final int VIEW_114 = 2131363687;
    public static final int VIEW_115 = 2131362434;
    public static final int VIEW_116 = 2131362436;
    public static final int VIEW_117 = 2131363738;
    public static final int VIEW_118 = 2131363689;
    public static final int VIEW_119 = 2131362546;
    public static final int VIEW_120 = 2131363688;
    public static final int VIEW_121 = 2131362856;
    public static final int VIEW_122 = 2131363690;
    public static final int VIEW_123 = 2131362150;
    public static final int VIEW_124 = 2131362543;
    public static final int VIEW_125 = 2131363886;
    public static final int VIEW_126 = 2131363890;
    public static final int VIEW_127 = 2131363892;
    public static final int VIEW_128 = 2131363966;
    public static final int VIEW_129 = 2131363888;
    public static final int VIEW_130 = 2131364126;
    public static final int VIEW_131 = 2131364118;
    public static final int VIEW_132 = 2131363967;
    public static final int VIEW_133 = 2131363968;
    public static final int VIEW_134 = 2131364070;
    public static final int VIEW_135 = 2131364335;
    public static final int VIEW_136 = 2131362148;
    public static final int VIEW_137 = 2131364318;
    public static final int VIEW_138 = 2131364321;
    public static final int VIEW_139 = 2131364273;
    public static final int VIEW_140 = 2131363022;
    public static final int VIEW_141 = 2131363018;
    public static final int VIEW_142 = 2131362544;
    public static final int VIEW_143 = 2131363015;
    public static final int VIEW_144 = 2131363017;
    public static final int VIEW_145 = 2131364128;
    public static final int VIEW_146 = 2131363023;
    public static final int VIEW_147 = 2131364340;
    public static final int VIEW_148 = 2131364339;
    public static final int VIEW_149 = 2131364367;
    public static final int VIEW_150 = 2131364344;
    public static final int VIEW_151 = 2131364395;
    public static final int VIEW_152 = 2131363027;
    public static final int VIEW_153 = 2131364515;
    public static final int VIEW_154 = 2131364510;
    public static final int VIEW_155 = 2131364488;
    public static final int VIEW_156 = 2131363036;
    public static final int VIEW_157 = 2131364502;
    public static final int VIEW_158 = 2131363038;
    public static final int VIEW_159 = 2131364444;
    public static final int VIEW_160 = 2131364535;
    public static final int VIEW_161 = 2131363034;
    public static final int VIEW_162 = 2131364529;
    public static final int VIEW_163 = 2131363024;
    public static final int VIEW_164 = 2131364698;
    public static final int VIEW_165 = 2131363159;
    public static final int VIEW_166 = 2131364829;
    public static final int VIEW_167 = 2131363160;
    public static final int VIEW_168 = 2131364858;
    public static final int VIEW_169 = 2131364877;
    public static final int VIEW_170 = 2131364861;
    public static final int VIEW_171 = 2131363202;
    public static final int VIEW_172 = 2131364872;
    public static final int VIEW_173 = 2131363201;
    public static final int VIEW_174 = 2131364859;
  }

  /**
   * Holds the two drawable identifiers, 2131231640 and 2131231426. Both sit below every layout and
   * view value and above every dimension and color value. The first name has the larger value.
   */
  public static final class DrawableIds {
    public static final int DRAWABLE_1 = 2131231640;
    public static final int DRAWABLE_2 = 2131231426;
  }

  /**
   * Holds the three dimension identifiers, between 2131165513 (DIMEN_2) and 2131165737 (DIMEN_1).
   * The ordinal again does not follow value order.
   */
  public static final class DimenIds {
    /**
     * All values here are positive and fit in an int, since the largest in the whole class,
     * 2131952014 (STRING_2), is 15531633 below Integer.MAX_VALUE (2147483647). Code that adds
     * offsets to these values must stay within that margin or the int wraps negative.
     */
    public static final int DIMEN_1 = 2131165737;
    public static final int DIMEN_2 = 2131165513;
    public static final int DIMEN_3 = 2131165726;
  }

  /**
   * Holds the single color identifier. Its value, 2131099722, is the lowest in the whole class, so
   * it sorts below every other group.
   */
  public static final class ColorIds {
    /**
     * Like every constant here, this value is copied into each class that reads it when that class
     * is compiled, so editing it here changes nothing until those readers are recompiled.
     */
    public static final int COLOR_1 = 2131099722;
  }
}
