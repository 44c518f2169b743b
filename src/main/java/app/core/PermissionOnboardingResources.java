/*
 * Groups int resource ids by kind into nested static holder classes, read as, for example,
 * PermissionOnboardingResources.StringIds.gpsPermissionTitle; it holds no state and no methods.
 * Fields set from R.drawable, R.style and R.string take whatever value the build's generated R
 * class gives them. Every other field is a literal number that stays as written whatever the
 * resource files hold. The GPS fields form two sets: a permission prompt and a three-step manual
 * route. The numbered fields carry nothing beyond their value.
 */
package app.core;

/**
 * Static final ints are compile-time constants, so Java inlines them into callers. After changing
 * a value, every user must be recompiled.
 */
public final class PermissionOnboardingResources {

   /**
    * Three color ids, used as given.
    */
   public static final class ColorIds {
      /**
       * The three color literals differ and all begin with 2131099. None is tied to R, so a change
       * to the color resources does not reach them.
       */
      public static final int color1 = 2131099996;
      public static final int color2 = 2131099907;
      public static final int color3 = 2131099945;
   }

   /**
    * Only the four named icons come from R.drawable. drawable1 to drawable10 are literals, so
    * adding or removing a drawable resource changes nothing here.
    */
   public static final class DrawableIds {
      public static final int gpsPermissionIcon = R.drawable.onboarding_gps;
      public static final int manualStepIcon1 = R.drawable.step_one;
      public static final int manualStepIcon2 = R.drawable.step_two;
      /**
       * The third step icon uses step_last, not a step_three resource. There are three step icons,
       * as there are three gpsManualPermissionStep strings in StringIds.
       */
      public static final int manualStepIcon3 = R.drawable.step_last;
      /**
       * drawable1 (2131231983) is the highest drawable literal and drawable6 (2131231034) the
       * lowest.
       */
      public static final int drawable1 = 2131231983;
      /**
       * drawable10 sits between drawable1 and drawable2 only because the names sort as text.
       * Declaration order has no effect.
       */
      public static final int drawable10 = 2131231750;
      /**
       * Value order does not follow name order: drawable3 (2131231774) is one below drawable2
       * (2131231775), and drawable9 (2131231773) is one below drawable3.
       */
      public static final int drawable2 = 2131231775;
      public static final int drawable3 = 2131231774;
      public static final int drawable4 = 2131231294;
      public static final int drawable5 = 2131231695;
      public static final int drawable6 = 2131231034;
      public static final int drawable7 = 2131231452;
      public static final int drawable8 = 2131231625;
      public static final int drawable9 = 2131231773;
   }

   /**
    * Seven layout ids, used as given.
    */
   public static final class LayoutIds {
      /**
       * Names give no hint of value: layout7 (2131558523) is the lowest and layout1 (2131558743)
       * the highest, and layout5 is one above layout7.
       */
      public static final int layout1 = 2131558743;
      public static final int layout2 = 2131558697;
      public static final int layout3 = 2131558555;
      public static final int layout4 = 2131558541;
      public static final int layout5 = 2131558524;
      public static final int layout6 = 2131558675;
      public static final int layout7 = 2131558523;
   }

   /**
    * Two theme ids, used as given.
    */
   public static final class ThemeIds {
      /**
       * stepTextAppearance is the only theme entry tied to R, through R.style. themeFirst and
       * themeSecond are literals 23 apart.
       */
      public static final int stepTextAppearance = R.style.InFlightOnboardingStepText;
      public static final int themeFirst = 2131952009;
      public static final int themeSecond = 2131952032;
   }

   /**
    * Most string ids share the 2131888 prefix.
    */
   public static final class StringIds {
      /**
       * The prompt strings are a title, a description, an action and the action's enabled text.
       * The manual route adds a title, a message, three steps, a positive label and a cancel
       * label. All of them come from R.string.
       */
      public static final int gpsPermissionTitle = R.string.onboarding__gps_permission_title;
      public static final int gpsPermissionDescription = R.string.onboarding__gps_permission_description;
      public static final int gpsPermissionAction = R.string.onboarding__gps_permission_action;
      public static final int gpsPermissionActionEnabledText = R.string.onboarding__gps_permission_action_enabled_text;
      public static final int gpsManualPermissionTitle = R.string.onboarding__gps_manual_permission_title;
      public static final int gpsManualPermissionMessage = R.string.onboarding__gps_manual_permission_message;
      /**
       * There are three step strings, matching the three manualStepIcon fields in DrawableIds.
       */
      public static final int gpsManualPermissionStep1 = R.string.onboarding__gps_manual_permission_step_1;
      public static final int gpsManualPermissionStep2 = R.string.onboarding__gps_manual_permission_step_2;
      public static final int gpsManualPermissionStep3 = R.string.onboarding__gps_manual_permission_step_3;
      public static final int gpsManualPermissionPositive = R.string.onboarding__gps_manual_permission_positive;
      public static final int gpsManualPermissionCancel = R.string.onboarding__gps_manual_permission_cancel;
      /**
       * style01 to style53 are 53 literals, and no value repeats. The names count positions, not
       * values: style16 (2131888553) is the lowest of the 2131888 group and style52 (2131888679)
       * the highest.
       */
      public static final int style01 = 2131888557;
      public static final int style02 = 2131888611;
      public static final int style03 = 2131888564;
      public static final int style04 = 2131888617;
      public static final int style05 = 2131888565;
      public static final int style06 = 2131888620;
      public static final int style07 = 2131888619;
      public static final int style08 = 2131888616;
      public static final int style09 = 2131888618;
      public static final int style10 = 2131888621;
      /**
       * style11 and style26 start with 2131887 instead, unlike the rest; keep them as given.
       */
      public static final int style11 = 2131887276;
      public static final int style12 = 2131888622;
      public static final int style13 = 2131888644;
      public static final int style14 = 2131888576;
      public static final int style15 = 2131888624;
      public static final int style16 = 2131888553;
      public static final int style17 = 2131888643;
      public static final int style18 = 2131888648;
      public static final int style19 = 2131888577;
      public static final int style20 = 2131888645;
      public static final int style21 = 2131888647;
      public static final int style22 = 2131888649;
      public static final int style23 = 2131888554;
      public static final int style24 = 2131888646;
      public static final int style25 = 2131888651;
      /**
       * style26 is exactly one below style11 (2131887275 against 2131887276).
       */
      public static final int style26 = 2131887275;
      public static final int style27 = 2131888652;
      public static final int style28 = 2131888665;
      public static final int style29 = 2131888585;
      public static final int style30 = 2131888650;
      public static final int style31 = 2131888582;
      public static final int style32 = 2131888653;
      public static final int style33 = 2131888670;
      public static final int style34 = 2131888555;
      public static final int style35 = 2131888668;
      public static final int style36 = 2131888669;
      public static final int style37 = 2131888666;
      public static final int style38 = 2131888567;
      public static final int style39 = 2131888615;
      public static final int style40 = 2131888614;
      public static final int style41 = 2131888667;
      public static final int style42 = 2131888556;
      public static final int style43 = 2131888613;
      public static final int style44 = 2131888563;
      public static final int style45 = 2131888672;
      public static final int style46 = 2131888671;
      public static final int style47 = 2131888612;
      public static final int style48 = 2131888674;
      public static final int style49 = 2131888675;
      public static final int style50 = 2131888673;
      public static final int style51 = 2131888677;
      public static final int style52 = 2131888679;
      /**
       * style53 (2131888678) is one above style51 (2131888677) and one below style52.
       */
      public static final int style53 = 2131888678;
   }

   /**
    * View ids referenced by number. Each name is only a position in this list.
    */
   public static final class ViewIds {
      /**
       * The 53 view literals run from view11 (2131361867), the lowest, to view51 (2131365448), the
       * highest. None comes from R, so a change to a view id must be made here by hand.
       */
      public static final int view01 = 2131362022;
      public static final int view02 = 2131363255;
      public static final int view03 = 2131362011;
      public static final int view04 = 2131363455;
      public static final int view05 = 2131362215;
      public static final int view06 = 2131363451;
      public static final int view07 = 2131363940;
      public static final int view08 = 2131363404;
      public static final int view09 = 2131363450;
      public static final int view10 = 2131364024;
      public static final int view11 = 2131361867;
      public static final int view12 = 2131363943;
      public static final int view13 = 2131364026;
      public static final int view14 = 2131362491;
      public static final int view15 = 2131364025;
      public static final int view16 = 2131362000;
      public static final int view17 = 2131364019;
      public static final int view18 = 2131364113;
      public static final int view19 = 2131362497;
      public static final int view20 = 2131364344;
      public static final int view21 = 2131364114;
      public static final int view22 = 2131364263;
      public static final int view23 = 2131362003;
      public static final int view24 = 2131364381;
      public static final int view25 = 2131364382;
      public static final int view26 = 2131362002;
      public static final int view27 = 2131364385;
      public static final int view28 = 2131364433;
      public static final int view29 = 2131362499;
      public static final int view30 = 2131364384;
      public static final int view31 = 2131362498;
      public static final int view32 = 2131364383;
      public static final int view33 = 2131364682;
      public static final int view34 = 2131362007;
      public static final int view35 = 2131364687;
      public static final int view36 = 2131364683;
      public static final int view37 = 2131364684;
      public static final int view38 = 2131362582;
      public static final int view39 = 2131362796;
      public static final int view40 = 2131362705;
      public static final int view41 = 2131364688;
      public static final int view42 = 2131362490;
      public static final int view43 = 2131362651;
      public static final int view44 = 2131362008;
      public static final int view45 = 2131364781;
      public static final int view46 = 2131364691;
      public static final int view47 = 2131362977;
      public static final int view48 = 2131365089;
      public static final int view49 = 2131364836;
      public static final int view50 = 2131365102;
      public static final int view51 = 2131365448;
      public static final int view52 = 2131365141;
      /**
       * view53 equals HomeResources.HomeViews.homeViewB: both are 2131365412. If one changes, the
       * other must change with it.
       */
      public static final int view53 = 2131365412;
   }
}
