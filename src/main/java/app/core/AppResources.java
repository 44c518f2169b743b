/*
 * Holds Android resource id constants, split into nested holder classes by resource kind so
 * callers write for example AppResources.LayoutIds.CONNECT_SERVICE_LOGIN. Two kinds of entry sit
 * side by side. Descriptively named fields point at generated R fields. Fields named idN hold
 * plain integer literals. Every field is a public static final int that callers read directly, and
 * there are no methods and no mutable state, so nothing depends on call order.
 */
package app.core;

// Raw resource ids, grouped by resource type.
public final class AppResources {

  /**
   * Holds one literal id. Each holder repeats the idN names with different values (ThemeIds.id1,
   * StringIds.id1, LayoutIds.id1 and so on), so callers must qualify by holder class. Using a bare
   * id1 after static-importing two holders is an ambiguity compile error.
   */
  public static final class ThemeIds {
    /**
     * Because it is initialised from a literal, this is a compile-time constant that javac copies
     * into every class that reads it. A changed value only reaches callers that are recompiled.
     */
    public static final int id1 = 2131951654;
  }

  /**
   * Named R.string references come first, grouped by the screen each block comment names, followed
   * by 96 literal fields, id1 to id96.
   */
  public static final class StringIds {
    /** The service feedback error screen's texts. */
    public static final int SERVICE_FEEDBACK_TITLE = R.string.core__error_defaults__title;
    /**
     * MESSAGE, RETRY and BACK carry no screen comment of their own but share the
     * core__error_defaults__ resource prefix with the title above. Their short names also appear
     * in other holders, for example ViewIds.MESSAGE_1, so always qualify them as StringIds.MESSAGE
     * and so on.
     */
    public static final int MESSAGE = R.string.core__error_defaults__message;
    public static final int RETRY = R.string.core__error_defaults__button;
    public static final int BACK = R.string.core__error_defaults__back_button;
    /** The connect-service login's title. */
    public static final int ACTION_BAR_TITLE_DISCOVER_SERVICES = R.string.auth__common__title_login_discover_service;
    /** The onboarding page. */
    public static final int onboardingHeader = R.string.auth__onboarding__header;
    /** The registration method selector step's title. */
    public static final int REGISTRATION_METHOD_TITLE = R.string.auth__registration__method_selector__title;
    /**
     * The literal ids are not in numeric order. id1 = 2131886409 is larger than id2 = 2131886201,
     * so code must not assume that idN values rise with N or that neighbouring names hold
     * neighbouring values.
     */
    public static final int id1 = 2131886409;
    public static final int id2 = 2131886201;
    public static final int id3 = 2131886435;
    public static final int id4 = 2131886431;
    public static final int id5 = 2131886292;
    public static final int id6 = 2131886442;
    public static final int id7 = 2131886208;
    public static final int id8 = 2131886433;
    public static final int id9 = 2131886434;
    public static final int id10 = 2131886300;
    public static final int id11 = 2131886450;
    public static final int id12 = 2131886188;
    public static final int id13 = 2131886451;
    public static final int id14 = 2131886443;
    public static final int id15 = 2131886314;
    public static final int id16 = 2131886459;
    public static final int id17 = 2131886301;
    public static final int id18 = 2131886449;
    public static final int id19 = 2131886302;
    public static final int id20 = 2131886491;
    public static final int id21 = 2131886306;
    public static final int id22 = 2131886474;
    public static final int id23 = 2131886319;
    public static final int id24 = 2131886485;
    public static final int id25 = 2131886159;
    public static final int id26 = 2131886475;
    public static final int id27 = 2131886476;
    /**
     * id28 = 2131887278 and id34 = 2131887277 differ by only one. Literals are not checked against
     * R, so swapping the two, or mistyping a digit, still compiles and just yields a different
     * int.
     */
    public static final int id28 = 2131887278;
    public static final int id29 = 2131886318;
    public static final int id30 = 2131886317;
    public static final int id31 = 2131886290;
    public static final int id32 = 2131886316;
    public static final int id33 = 2131886152;
    public static final int id34 = 2131887277;
    public static final int id35 = 2131887410;
    public static final int id36 = 2131887414;
    public static final int id37 = 2131886315;
    public static final int id38 = 2131886327;
    public static final int id39 = 2131886226;
    public static final int id40 = 2131886325;
    public static final int id41 = 2131886323;
    public static final int id42 = 2131886492;
    public static final int id43 = 2131886324;
    public static final int id44 = 2131886153;
    public static final int id45 = 2131886322;
    public static final int id46 = 2131886335;
    public static final int id47 = 2131889749;
    public static final int id48 = 2131886154;
    public static final int id49 = 2131886336;
    public static final int id50 = 2131886334;
    public static final int id51 = 2131889750;
    public static final int id52 = 2131886231;
    public static final int id53 = 2131886329;
    public static final int id54 = 2131887416;
    public static final int id55 = 2131886210;
    public static final int id56 = 2131889751;
    public static final int id57 = 2131889746;
    public static final int id58 = 2131886333;
    public static final int id59 = 2131889765;
    public static final int id60 = 2131889761;
    public static final int id61 = 2131886365;
    public static final int id62 = 2131889760;
    public static final int id63 = 2131889762;
    public static final int id64 = 2131889763;
    public static final int id65 = 2131889898;
    public static final int id66 = 2131889784;
    public static final int id67 = 2131886155;
    public static final int id68 = 2131886343;
    public static final int id69 = 2131886375;
    public static final int id70 = 2131886370;
    public static final int id71 = 2131889897;
    public static final int id72 = 2131889896;
    public static final int id73 = 2131889781;
    public static final int id74 = 2131889899;
    public static final int id75 = 2131886218;
    public static final int id76 = 2131886295;
    public static final int id77 = 2131886294;
    public static final int id78 = 2131886350;
    public static final int id79 = 2131886160;
    public static final int id80 = 2131886293;
    public static final int id81 = 2131886193;
    public static final int id82 = 2131886387;
    public static final int id83 = 2131886379;
    public static final int id84 = 2131886291;
    public static final int id85 = 2131886377;
    public static final int id86 = 2131886378;
    public static final int id87 = 2131886390;
    public static final int id88 = 2131886392;
    public static final int id89 = 2131886393;
    public static final int id90 = 2131886391;
    public static final int id91 = 2131886405;
    public static final int id92 = 2131886394;
    public static final int id93 = 2131886430;
    public static final int id94 = 2131886406;
    public static final int id95 = 2131886407;
    /**
     * This is the last string literal. Every literal in this file stays below Integer.MAX_VALUE
     * (2147483647); the largest is ThemeIds.id1 = 2131951654, so all of them are positive ints
     * with no overflow.
     */
    public static final int id96 = 2131886420;
  }

  /**
   * Named R.layout references come first, each tied by its comment to the screen it belongs to,
   * followed by 57 literal fields, id1 to id57.
   */
  public static final class LayoutIds {
    /** The service feedback error screen: the base error layout. */
    public static final int SERVICE_FEEDBACK_ERROR = R.layout.activity_base_error;
    /** The onboarding page. */
    public static final int onboarding = R.layout.fragment_onboarding;
    /** The sign-in steps shown as fragments. */
    public static final int SOCIAL_LOGIN_CONFIRMATION = R.layout.fragment_social_login_confirmation;
    /**
     * This sits under the sign-in steps comment together with SOCIAL_LOGIN_CONFIRMATION. Its views
     * are listed in ViewIds under the registration method selector block, and its title is
     * StringIds.REGISTRATION_METHOD_TITLE, so a change to this screen touches all three holders.
     */
    public static final int REGISTRATION_METHOD_SELECTOR = R.layout.fragment_registration_method_selector;
    /** The connect-service login: the login's layout. */
    public static final int CONNECT_SERVICE_LOGIN = R.layout.activity_login;
    /**
     * id1 = 2131559484 is the largest layout literal, while id2 = 2131558471 is far smaller. As in
     * StringIds, the N in idN says nothing about the value.
     */
    public static final int id1 = 2131559484;
    public static final int id2 = 2131558471;
    public static final int id3 = 2131558480;
    public static final int id4 = 2131558469;
    public static final int id5 = 2131558483;
    public static final int id6 = 2131558468;
    public static final int id7 = 2131558486;
    public static final int id8 = 2131558484;
    public static final int id9 = 2131558485;
    public static final int id10 = 2131558482;
    public static final int id11 = 2131558511;
    public static final int id12 = 2131558464;
    public static final int id13 = 2131558676;
    public static final int id14 = 2131558487;
    public static final int id15 = 2131558475;
    public static final int id16 = 2131558529;
    public static final int id17 = 2131558466;
    public static final int id18 = 2131558531;
    public static final int id19 = 2131558726;
    public static final int id20 = 2131558476;
    public static final int id21 = 2131558725;
    public static final int id22 = 2131558677;
    public static final int id23 = 2131558727;
    public static final int id24 = 2131558432;
    public static final int id25 = 2131558728;
    public static final int id26 = 2131558747;
    public static final int id27 = 2131558465;
    public static final int id28 = 2131558748;
    public static final int id29 = 2131558738;
    public static final int id30 = 2131558472;
    public static final int id31 = 2131558729;
    public static final int id32 = 2131558474;
    public static final int id33 = 2131558736;
    public static final int id34 = 2131558789;
    public static final int id35 = 2131558442;
    public static final int id36 = 2131558786;
    public static final int id37 = 2131558772;
    public static final int id38 = 2131558784;
    public static final int id39 = 2131558473;
    public static final int id40 = 2131558478;
    public static final int id41 = 2131558477;
    public static final int id42 = 2131558764;
    public static final int id43 = 2131558470;
    public static final int id44 = 2131558481;
    public static final int id45 = 2131558467;
    public static final int id46 = 2131558790;
    public static final int id47 = 2131558793;
    public static final int id48 = 2131558479;
    public static final int id49 = 2131558791;
    public static final int id50 = 2131558803;
    public static final int id51 = 2131558792;
    public static final int id52 = 2131558816;
    public static final int id53 = 2131559401;
    public static final int id54 = 2131559106;
    public static final int id55 = 2131559077;
    public static final int id56 = 2131559400;
    public static final int id57 = 2131559460;
  }

  /**
   * Named R.id references are grouped by the layout whose views they are, matching the blocks in
   * LayoutIds, and are followed by 108 literal fields, id1 to id108.
   */
  public static final class ViewIds {
    /** The base error layout's views, as the service feedback error screen reads them. */
    public static final int MESSAGE_1 = R.id.message1;
    /**
     * MESSAGE_1 and MESSAGE_2 are two views of the base error layout. This table does not pair
     * them with StringIds.SERVICE_FEEDBACK_TITLE or StringIds.MESSAGE, so that pairing lives
     * wherever the views are filled.
     */
    public static final int MESSAGE_2 = R.id.message2;
    public static final int RETRY_BUTTON = R.id.retry_button;
    public static final int BACK_BUTTON = R.id.back_button;
    /** The onboarding page's views. */
    public static final int imageOnboarding = R.id.imageOnboarding;
    /**
     * toolbar and submitButton use camelCase like imageOnboarding and fall under the onboarding
     * block, but their names carry no onboarding prefix. Any other layout declaring R.id.toolbar
     * shares the same generated id value.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int submitButton = R.id.submitButton;
    /** The social login confirmation step's views. */
    public static final int PROFILE_IMAGE = R.id.profile_image;
    public static final int FIRST_NAME = R.id.first_name;
    public static final int LAST_NAME = R.id.last_name;
    /**
     * The constant name CONFIRM_BUTTON and the resource name confirm differ, so searching the
     * layout XML for the constant's wording will not find the view.
     */
    public static final int CONFIRM_BUTTON = R.id.confirm;
    public static final int SOCIAL_ILLUSTRATION_VIEW = R.id.social_illustration_view;
    /** The registration method selector step's views. */
    public static final int PURCHASE_CONTAINER = R.id.purchase_container;
    /**
     * TEXT_PURCHASE and PURCHASE_CONTAINER share the purchase wording. Together with the phone,
     * email and illustration views below, they form the registration method selector's views
     * paired with LayoutIds.REGISTRATION_METHOD_SELECTOR.
     */
    public static final int TEXT_PURCHASE = R.id.text_purchase;
    public static final int HIT_BUTTON = R.id.hit_button;
    public static final int PHONE_NUMBER_VIEW = R.id.phone_number_view;
    public static final int EMAIL_VIEW = R.id.email_view;
    public static final int ILLUSTRATION_VIEW = R.id.illustration_view;
    /** The connect-service login's views. */
    public static final int USER_NAME = R.id.et_username;
    /**
     * USER_NAME and PASSWORD map to et_username and et_password. With the login,
     * forgot-credentials and discover-service-failure views below, they belong to
     * LayoutIds.CONNECT_SERVICE_LOGIN, whose title text is
     * StringIds.ACTION_BAR_TITLE_DISCOVER_SERVICES.
     */
    public static final int PASSWORD = R.id.et_password;
    public static final int LOGIN_BUTTON = R.id.btn_log_in;
    public static final int FORGOT_CREDENTIALS_BUTTON = R.id.btn_forgot_credentials;
    public static final int DISCOVER_SERVICE_FAIL_MESSAGE = R.id.tv_discover_service_fail;
    /**
     * Unlike the named view ids above, these literals are not tied to R. If the generated ids
     * change, these values stay as written, and nothing at compile time compares them with the R
     * ids.
     */
    public static final int id1 = 2131363383;
    public static final int id2 = 2131362186;
    public static final int id3 = 2131363394;
    public static final int id4 = 2131363390;
    public static final int id5 = 2131362458;
    public static final int id6 = 2131363395;
    public static final int id7 = 2131362184;
    public static final int id8 = 2131363392;
    public static final int id9 = 2131363393;
    public static final int id10 = 2131362628;
    public static final int id11 = 2131363489;
    public static final int id12 = 2131362172;
    public static final int id13 = 2131363700;
    public static final int id14 = 2131363625;
    public static final int id15 = 2131362654;
    public static final int id16 = 2131363753;
    public static final int id17 = 2131362601;
    public static final int id18 = 2131363400;
    public static final int id19 = 2131362653;
    public static final int id20 = 2131363894;
    public static final int id21 = 2131362543;
    public static final int id22 = 2131364045;
    public static final int id23 = 2131362856;
    public static final int id24 = 2131364044;
    public static final int id25 = 2131361907;
    public static final int id26 = 2131363758;
    public static final int id27 = 2131364177;
    public static final int id28 = 2131364182;
    public static final int id29 = 2131362853;
    public static final int id30 = 2131362944;
    public static final int id31 = 2131362231;
    public static final int id32 = 2131362713;
    public static final int id33 = 2131362022;
    public static final int id34 = 2131364187;
    public static final int id35 = 2131364241;
    public static final int id36 = 2131364185;
    public static final int id37 = 2131362854;
    public static final int id38 = 2131363008;
    public static final int id39 = 2131362273;
    public static final int id40 = 2131362954;
    public static final int id41 = 2131363009;
    public static final int id42 = 2131364186;
    public static final int id43 = 2131363090;
    public static final int id44 = 2131362023;
    public static final int id45 = 2131363007;
    public static final int id46 = 2131363117;
    public static final int id47 = 2131364362;
    public static final int id48 = 2131361813;
    public static final int id49 = 2131363091;
    public static final int id50 = 2131363092;
    public static final int id51 = 2131364335;
    public static final int id52 = 2131362199;
    public static final int id53 = 2131363093;
    public static final int id54 = 2131364417;
    public static final int id55 = 2131362274;
    public static final int id56 = 2131364329;
    public static final int id57 = 2131364340;
    public static final int id58 = 2131363118;
    public static final int id59 = 2131364535;
    public static final int id60 = 2131364542;
    public static final int id61 = 2131363147;
    public static final int id62 = 2131364435;
    public static final int id63 = 2131364563;
    public static final int id64 = 2131364436;
    public static final int id65 = 2131364872;
    public static final int id66 = 2131364711;
    public static final int id67 = 2131361906;
    public static final int id68 = 2131363148;
    public static final int id69 = 2131363274;
    public static final int id70 = 2131363150;
    public static final int id71 = 2131364583;
    public static final int id72 = 2131364904;
    public static final int id73 = 2131364812;
    public static final int id74 = 2131364916;
    public static final int id75 = 2131362188;
    public static final int id76 = 2131362310;
    public static final int id77 = 2131364930;
    public static final int id78 = 2131364984;
    public static final int id79 = 2131362309;
    public static final int id80 = 2131364967;
    public static final int id81 = 2131363149;
    public static final int id82 = 2131364924;
    public static final int id83 = 2131362151;
    public static final int id84 = 2131362542;
    public static final int id85 = 2131364990;
    public static final int id86 = 2131365153;
    public static final int id87 = 2131365102;
    public static final int id88 = 2131364991;
    public static final int id89 = 2131365068;
    public static final int id90 = 2131365211;
    public static final int id91 = 2131365408;
    public static final int id92 = 2131365369;
    public static final int id93 = 2131362173;
    public static final int id94 = 2131363278;
    public static final int id95 = 2131363299;
    public static final int id96 = 2131362482;
    public static final int id97 = 2131363298;
    public static final int id98 = 2131363338;
    public static final int id99 = 2131363342;
    public static final int id100 = 2131363371;
    public static final int id101 = 2131363357;
    public static final int id102 = 2131363370;
    public static final int id103 = 2131363373;
    public static final int id104 = 2131363372;
    public static final int id105 = 2131363389;
    public static final int id106 = 2131363384;
    public static final int id107 = 2131363376;
    public static final int id108 = 2131363386;
  }

  /**
   * Holds 15 literal ids followed by one named reference. Unlike the other holders, the named
   * entry here comes last.
   */
  public static final class DrawableIds {
    public static final int id1 = 2131231396;
    public static final int id2 = 2131231421;
    public static final int id3 = 2131231466;
    public static final int id4 = 2131231275;
    public static final int id5 = 2131231736;
    public static final int id6 = 2131231276;
    public static final int id7 = 2131231609;
    public static final int id8 = 2131231263;
    public static final int id9 = 2131231035;
    public static final int id10 = 2131231600;
    public static final int id11 = 2131231612;
    public static final int id12 = 2131231303;
    public static final int id13 = 2131231601;
    public static final int id14 = 2131231430;
    public static final int id15 = 2131231598;
    /**
     * Resolves through R.drawable at build time. Its resource name shares the chat_push prefix
     * with Strings.pushTitle.
     */
    public static final int smallIcon = R.drawable.chat_push_small_icon;
  }

  /** The chat push's texts. */
  public static final class Strings {
    /**
     * Strings is a separate holder from StringIds even though both hold string resource
     * references, so a search for string constants must cover both classes.
     */
    public static final int pushTitle = R.string.chat_push_title;
  }

  /**
   * Holds a single literal entry, reached only as ColorIds.id1 and unrelated to the other holders'
   * id1 values.
   */
  public static final class ColorIds {
    public static final int id1 = 2131165463;
  }

  /**
   * Holds two literals, id1 = 2131100033 and id2 = 2131099728. As elsewhere, the higher N does not
   * mean the higher value.
   */
  public static final class IntegerIds {
    public static final int id1 = 2131100033;
    public static final int id2 = 2131099728;
  }
}
