/*
 * Holds 829 named int constants, grouped by kind into nine nested holder classes, so other code
 * can refer to each number through a symbolic field such as ResourceIds.Dimen.margin_m. Nothing
 * here runs: there are no methods, no mutable state and no required call order. Each nested class
 * owns its own numeric band, and the bands rise in declaration order from Attr up to Style. Within
 * a class, values rise with the character order of the field names, so no number occurs twice
 * anywhere in the file.
 */
package unnamed;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside, and it acts purely as a namespace. Every field is a constant
 * variable, so javac copies each number into the class files that read it. Changing a value here
 * therefore reaches a caller only after that caller is recompiled too.
 */
public final class ResourceIds {
    /**
     * Private, so no ResourceIds object can be created outside this class; an instance would carry
     * no state, since every member is static.
     */
    private ResourceIds() {
    }

    /**
     * Holds 31 constants in the lowest band of the file, 2130969062 through 2130969230. Values
     * rise with the names' character order, in which uppercase letters sort before lowercase ones.
     * The steps are uneven: 2130969063 jumps to 2130969068 between hwAutoSizeStepGranularity and
     * hwBarAutoWidth, so no constant can be derived from a neighbour by adding a fixed offset.
     */
    public static final class Attr {
        public static final int hwAutoSizeMinTextSize = 2130969062;
        public static final int hwAutoSizeStepGranularity = 2130969063;
        /**
         * hwBarAutoWidth precedes hwBarWidth at 2130969068 and 2130969069 because 'A' sorts before
         * 'W' after the shared hwBar prefix.
         */
        public static final int hwBarAutoWidth = 2130969068;
        public static final int hwBarWidth = 2130969069;
        /**
         * hwBgColor, hwBgEndColor and hwBgStartColor take 2130969071, 2130969072 and 2130969073
         * because 'C' sorts before 'E' and 'E' before 'S'. The order follows spelling, not any
         * start-to-end sequence the words might suggest.
         */
        public static final int hwBgColor = 2130969071;
        public static final int hwBgEndColor = 2130969072;
        public static final int hwBgStartColor = 2130969073;
        /**
         * The hwBlur fields run from 2130969074 to 2130969080 with one value skipped between
         * hwBlurAlpha and hwBlurEnable. The five fields from hwBlurEnable on are contiguous, but
         * the group as a whole is not.
         */
        public static final int hwBlurAlpha = 2130969074;
        public static final int hwBlurEnable = 2130969076;
        public static final int hwBlurOffsetX = 2130969077;
        public static final int hwBlurOffsetY = 2130969078;
        public static final int hwBlurRadius = 2130969079;
        public static final int hwBlurWidth = 2130969080;
        /**
         * hwClickAnimationEnabled (2130969091) and hwColumnEnabled (2130969101) are ten apart.
         * hwFlickerColor then jumps another twenty, to 2130969121.
         */
        public static final int hwClickAnimationEnabled = 2130969091;
        public static final int hwColumnEnabled = 2130969101;
        public static final int hwFlickerColor = 2130969121;
        public static final int hwFlickerEnable = 2130969122;
        /**
         * The hwFocused fields span 2130969131 to 2130969138 but hold only six constants, so
         * 2130969134 and 2130969137 belong to no field in this class.
         */
        public static final int hwFocusedDrawable = 2130969131;
        public static final int hwFocusedElevationEnabled = 2130969132;
        public static final int hwFocusedGradientAnimEnabled = 2130969133;
        public static final int hwFocusedPathColor = 2130969135;
        public static final int hwFocusedPathPadding = 2130969136;
        public static final int hwFocusedScaleAnimEnabled = 2130969138;
        /**
         * hwHoveredDrawable and hwHoveredZoomScale are consecutive at 2130969144 and 2130969145;
         * the next field, hwSensitivityMode, is 51 higher.
         */
        public static final int hwHoveredDrawable = 2130969144;
        public static final int hwHoveredZoomScale = 2130969145;
        /**
         * hwSensitivityMode, hwShadowEnabled, hwShadowSize and hwSizeMode are contiguous from
         * 2130969196. 'Se' sorts before 'Sh', and 'Sh' before 'Si', which fixes this order.
         */
        public static final int hwSensitivityMode = 2130969196;
        public static final int hwShadowEnabled = 2130969197;
        public static final int hwShadowSize = 2130969198;
        public static final int hwSizeMode = 2130969199;
        /**
         * hwTextCursorColor (2130969226) sits in Attr, while Color2 has editor_cursor_ and
         * hwedittext_color_cursor fields with similar words. They are separate ints in separate
         * bands, and the compiler accepts any of them wherever an int is expected, so a mix-up is
         * not caught at compile time.
         */
        public static final int hwTextCursorColor = 2130969226;
        /**
         * hwWidgetStyle, at 2130969230, is the highest Attr value and still lies below Bool's only
         * value, 2131034114, so the Attr band does not overlap the next class.
         */
        public static final int hwWidgetStyle = 2130969230;

        /**
         * Nested private members are reachable from the enclosing class under Java's access rules,
         * so only code inside ResourceIds could call this constructor, and none does.
         */
        private Attr() {
        }
    }

    /**
     * Holds a single constant. Its value, 2131034114, sits between Attr's band and Color2's,
     * keeping the class-by-class ascending order of the file.
     */
    public static final class Bool {
        /**
         * The emui_stroke prefix also appears in Color2.emui_stroke_color (2131100247). The two
         * are different fields with different values, and both are plain int, so using one where
         * the other belongs compiles without complaint.
         */
        public static final int emui_stroke_enable = 2131034114;

        private Bool() {
        }
    }

    /**
     * Holds 590 constants, the largest group, spanning 2131099827 to 2131100597. The first 504
     * fields, editor_cursor_dark through emui_white, are fully contiguous: 2131100330 − 2131099827
     * = 503, one less than their count. The two hw fields then jump to 2131100360 and 2131100425.
     * The 84 id_fa fields are contiguous again, from 2131100514 to 2131100597.
     */
    public static final class Color2 {
        /**
         * A name that is a prefix of another sorts first, so editor_cursor_dark precedes
         * editor_cursor_dark_emphasize, with editor_cursor_light after both. No plain
         * editor_cursor field is declared, so these three share no root constant.
         */
        public static final int editor_cursor_dark = 2131099827;
        public static final int editor_cursor_dark_emphasize = 2131099828;
        public static final int editor_cursor_light = 2131099829;
        /**
         * The emui_accent family shows why a variant cannot be found by offset. emui_accent is
         * 2131099830 and its _dark form is +1, but emui_accent_translucent is +8 (2131099838),
         * because the inverse and pressed sub-variants sort in between.
         */
        public static final int emui_accent = 2131099830;
        public static final int emui_accent_dark = 2131099831;
        public static final int emui_accent_inverse = 2131099832;
        public static final int emui_accent_inverse_dark = 2131099833;
        public static final int emui_accent_inverse_translucent = 2131099834;
        public static final int emui_accent_pressed = 2131099835;
        public static final int emui_accent_pressed_dark = 2131099836;
        public static final int emui_accent_pressed_translucent = 2131099837;
        public static final int emui_accent_translucent = 2131099838;
        /**
         * emui_activated, with its _end and _start sub-families, fills 2131099839 to 2131099847.
         * Each of the three roots has a plain, a _dark and a _translucent form, giving nine fields
         * in nine consecutive values.
         */
        public static final int emui_activated = 2131099839;
        public static final int emui_activated_dark = 2131099840;
        public static final int emui_activated_end = 2131099841;
        public static final int emui_activated_end_dark = 2131099842;
        public static final int emui_activated_end_translucent = 2131099843;
        public static final int emui_activated_start = 2131099844;
        public static final int emui_activated_start_dark = 2131099845;
        public static final int emui_activated_start_translucent = 2131099846;
        public static final int emui_activated_translucent = 2131099847;
        /**
         * The emui_appbar fields run from 2131099848 to 2131099871 with no gap. The roots bg,
         * bg_blur, icon, icon_pressed, subbg, subtitle, title and title_off each come as a plain,
         * _dark and _translucent triple, so 8 × 3 = 24 fields take 24 values.
         */
        public static final int emui_appbar_bg = 2131099848;
        public static final int emui_appbar_bg_blur = 2131099849;
        public static final int emui_appbar_bg_blur_dark = 2131099850;
        public static final int emui_appbar_bg_blur_translucent = 2131099851;
        public static final int emui_appbar_bg_dark = 2131099852;
        public static final int emui_appbar_bg_translucent = 2131099853;
        public static final int emui_appbar_icon = 2131099854;
        public static final int emui_appbar_icon_dark = 2131099855;
        public static final int emui_appbar_icon_pressed = 2131099856;
        public static final int emui_appbar_icon_pressed_dark = 2131099857;
        public static final int emui_appbar_icon_pressed_translucent = 2131099858;
        public static final int emui_appbar_icon_translucent = 2131099859;
        public static final int emui_appbar_subbg = 2131099860;
        public static final int emui_appbar_subbg_dark = 2131099861;
        public static final int emui_appbar_subbg_translucent = 2131099862;
        public static final int emui_appbar_subtitle = 2131099863;
        public static final int emui_appbar_subtitle_dark = 2131099864;
        public static final int emui_appbar_subtitle_translucent = 2131099865;
        public static final int emui_appbar_title = 2131099866;
        public static final int emui_appbar_title_dark = 2131099867;
        public static final int emui_appbar_title_off = 2131099868;
        public static final int emui_appbar_title_off_dark = 2131099869;
        public static final int emui_appbar_title_off_translucent = 2131099870;
        public static final int emui_appbar_title_translucent = 2131099871;
        /**
         * emui_badge_red is a compact case where the triple is consecutive, 2131099872, 2131099873
         * and 2131099874, because no other suffix sorts between the base name and _dark or
         * _translucent.
         */
        public static final int emui_badge_red = 2131099872;
        public static final int emui_badge_red_dark = 2131099873;
        public static final int emui_badge_red_translucent = 2131099874;
        /**
         * emui_black has no _dark or _translucent sibling, unlike most emui_ colors. emui_white,
         * emui_functional_green, emui_stroke_color and the ten emui_color_gray_ fields are
         * likewise declared alone.
         */
        public static final int emui_black = 2131099875;
        /**
         * The emui_bottombar fields span 2131099876 to 2131099911, 36 fields in 36 values.
         * icon_off and icon_on each carry auxcolor_01 and auxcolor_02 sub-variants that sort
         * before _dark. As a result, emui_bottombar_icon_off_dark lands at 2131099889, seven past
         * emui_bottombar_icon_off.
         */
        public static final int emui_bottombar_bg = 2131099876;
        public static final int emui_bottombar_bg_blur = 2131099877;
        public static final int emui_bottombar_bg_blur_dark = 2131099878;
        public static final int emui_bottombar_bg_blur_translucent = 2131099879;
        public static final int emui_bottombar_bg_dark = 2131099880;
        public static final int emui_bottombar_bg_translucent = 2131099881;
        public static final int emui_bottombar_icon_off = 2131099882;
        public static final int emui_bottombar_icon_off_auxcolor_01 = 2131099883;
        public static final int emui_bottombar_icon_off_auxcolor_01_dark = 2131099884;
        public static final int emui_bottombar_icon_off_auxcolor_01_translucent = 2131099885;
        public static final int emui_bottombar_icon_off_auxcolor_02 = 2131099886;
        public static final int emui_bottombar_icon_off_auxcolor_02_dark = 2131099887;
        public static final int emui_bottombar_icon_off_auxcolor_02_translucent = 2131099888;
        public static final int emui_bottombar_icon_off_dark = 2131099889;
        public static final int emui_bottombar_icon_off_translucent = 2131099890;
        public static final int emui_bottombar_icon_on = 2131099891;
        public static final int emui_bottombar_icon_on_auxcolor_01 = 2131099892;
        public static final int emui_bottombar_icon_on_auxcolor_01_dark = 2131099893;
        public static final int emui_bottombar_icon_on_auxcolor_01_translucent = 2131099894;
        public static final int emui_bottombar_icon_on_auxcolor_02 = 2131099895;
        public static final int emui_bottombar_icon_on_auxcolor_02_dark = 2131099896;
        public static final int emui_bottombar_icon_on_auxcolor_02_translucent = 2131099897;
        public static final int emui_bottombar_icon_on_dark = 2131099898;
        public static final int emui_bottombar_icon_on_translucent = 2131099899;
        public static final int emui_bottombar_subbg = 2131099900;
        public static final int emui_bottombar_subbg_blur = 2131099901;
        public static final int emui_bottombar_subbg_blur_dark = 2131099902;
        public static final int emui_bottombar_subbg_blur_translucent = 2131099903;
        public static final int emui_bottombar_subbg_dark = 2131099904;
        public static final int emui_bottombar_subbg_translucent = 2131099905;
        public static final int emui_bottombar_text_off = 2131099906;
        public static final int emui_bottombar_text_off_dark = 2131099907;
        public static final int emui_bottombar_text_off_translucent = 2131099908;
        public static final int emui_bottombar_text_on = 2131099909;
        public static final int emui_bottombar_text_on_dark = 2131099910;
        public static final int emui_bottombar_text_on_translucent = 2131099911;
        public static final int emui_bottomsheet_bg = 2131099912;
        public static final int emui_bottomsheet_bg_dark = 2131099913;
        public static final int emui_bottomsheet_bg_translucent = 2131099914;
        /**
         * The emui_button_default_disabled triple sorts between emui_button_default_dark and
         * emui_button_default_translucent. The plain, dark and translucent button colors are
         * therefore 2131099915, 2131099916 and 2131099920.
         */
        public static final int emui_button_default = 2131099915;
        public static final int emui_button_default_dark = 2131099916;
        public static final int emui_button_default_disabled = 2131099917;
        public static final int emui_button_default_disabled_dark = 2131099918;
        public static final int emui_button_default_disabled_translucent = 2131099919;
        public static final int emui_button_default_translucent = 2131099920;
        public static final int emui_card_bg = 2131099921;
        public static final int emui_card_bg_dark = 2131099922;
        public static final int emui_card_bg_translucent = 2131099923;
        public static final int emui_card_panel_bg = 2131099924;
        public static final int emui_card_panel_bg_dark = 2131099925;
        public static final int emui_card_panel_bg_translucent = 2131099926;
        public static final int emui_center_color = 2131099927;
        public static final int emui_center_color_dark = 2131099928;
        public static final int emui_center_color_translucent = 2131099929;
        public static final int emui_clickeffic_default_color = 2131099930;
        public static final int emui_clickeffic_default_color_dark = 2131099931;
        public static final int emui_clickeffic_default_color_translucent = 2131099932;
        /**
         * Digits sort before '_', so emui_color_1 (2131099933) is followed by emui_color_10,
         * emui_color_11 and their variants. emui_color_1_dark comes only at 2131099940, seven
         * values later, and emui_color_2 resumes at 2131099942.
         */
        public static final int emui_color_1 = 2131099933;
        public static final int emui_color_10 = 2131099934;
        public static final int emui_color_10_dark = 2131099935;
        public static final int emui_color_10_translucent = 2131099936;
        public static final int emui_color_11 = 2131099937;
        public static final int emui_color_11_dark = 2131099938;
        public static final int emui_color_11_translucent = 2131099939;
        public static final int emui_color_1_dark = 2131099940;
        public static final int emui_color_1_translucent = 2131099941;
        public static final int emui_color_2 = 2131099942;
        public static final int emui_color_2_dark = 2131099943;
        public static final int emui_color_2_translucent = 2131099944;
        public static final int emui_color_3 = 2131099945;
        public static final int emui_color_3_dark = 2131099946;
        public static final int emui_color_3_translucent = 2131099947;
        public static final int emui_color_4 = 2131099948;
        public static final int emui_color_4_dark = 2131099949;
        public static final int emui_color_4_translucent = 2131099950;
        public static final int emui_color_5 = 2131099951;
        public static final int emui_color_5_dark = 2131099952;
        public static final int emui_color_5_translucent = 2131099953;
        public static final int emui_color_6 = 2131099954;
        public static final int emui_color_6_dark = 2131099955;
        public static final int emui_color_6_translucent = 2131099956;
        public static final int emui_color_7 = 2131099957;
        public static final int emui_color_7_dark = 2131099958;
        public static final int emui_color_7_translucent = 2131099959;
        public static final int emui_color_8 = 2131099960;
        public static final int emui_color_8_dark = 2131099961;
        public static final int emui_color_8_translucent = 2131099962;
        public static final int emui_color_9 = 2131099963;
        public static final int emui_color_9_dark = 2131099964;
        public static final int emui_color_9_translucent = 2131099965;
        public static final int emui_color_badge = 2131099966;
        public static final int emui_color_badge_dark = 2131099967;
        public static final int emui_color_badge_translucent = 2131099968;
        public static final int emui_color_bg = 2131099969;
        public static final int emui_color_bg_dark = 2131099970;
        /**
         * The emui_color_bg_floating triple sits inside the emui_color_bg triple, because 'f'
         * sorts between 'd' and 't'. It falls between emui_color_bg_dark (2131099970) and
         * emui_color_bg_translucent (2131099974).
         */
        public static final int emui_color_bg_floating = 2131099971;
        public static final int emui_color_bg_floating_dark = 2131099972;
        public static final int emui_color_bg_floating_translucent = 2131099973;
        public static final int emui_color_bg_translucent = 2131099974;
        public static final int emui_color_connected = 2131099975;
        public static final int emui_color_connected_dark = 2131099976;
        public static final int emui_color_connected_translucent = 2131099977;
        public static final int emui_color_divider_horizontal = 2131099978;
        public static final int emui_color_divider_horizontal_dark = 2131099979;
        public static final int emui_color_divider_horizontal_translucent = 2131099980;
        /**
         * The emui_color_fg block repeats the digit ordering: fg_1 is 2131099982, fg_10 is
         * 2131099983, then fg_11, and fg_1_dark only at 2131099989. emui_color_fg_dark waits until
         * 2131100015, because every numbered variant up to fg_9_translucent sorts before 'd'.
         */
        public static final int emui_color_fg = 2131099981;
        public static final int emui_color_fg_1 = 2131099982;
        public static final int emui_color_fg_10 = 2131099983;
        public static final int emui_color_fg_10_dark = 2131099984;
        public static final int emui_color_fg_10_translucent = 2131099985;
        public static final int emui_color_fg_11 = 2131099986;
        public static final int emui_color_fg_11_dark = 2131099987;
        public static final int emui_color_fg_11_translucent = 2131099988;
        public static final int emui_color_fg_1_dark = 2131099989;
        public static final int emui_color_fg_1_translucent = 2131099990;
        public static final int emui_color_fg_2 = 2131099991;
        public static final int emui_color_fg_2_dark = 2131099992;
        public static final int emui_color_fg_2_translucent = 2131099993;
        public static final int emui_color_fg_3 = 2131099994;
        public static final int emui_color_fg_3_dark = 2131099995;
        public static final int emui_color_fg_3_translucent = 2131099996;
        public static final int emui_color_fg_4 = 2131099997;
        public static final int emui_color_fg_4_dark = 2131099998;
        public static final int emui_color_fg_4_translucent = 2131099999;
        public static final int emui_color_fg_5 = 2131100000;
        public static final int emui_color_fg_5_dark = 2131100001;
        public static final int emui_color_fg_5_translucent = 2131100002;
        public static final int emui_color_fg_6 = 2131100003;
        public static final int emui_color_fg_6_dark = 2131100004;
        public static final int emui_color_fg_6_translucent = 2131100005;
        public static final int emui_color_fg_7 = 2131100006;
        public static final int emui_color_fg_7_dark = 2131100007;
        public static final int emui_color_fg_7_translucent = 2131100008;
        public static final int emui_color_fg_8 = 2131100009;
        public static final int emui_color_fg_8_dark = 2131100010;
        public static final int emui_color_fg_8_translucent = 2131100011;
        public static final int emui_color_fg_9 = 2131100012;
        public static final int emui_color_fg_9_dark = 2131100013;
        public static final int emui_color_fg_9_translucent = 2131100014;
        public static final int emui_color_fg_dark = 2131100015;
        public static final int emui_color_fg_inverse = 2131100016;
        public static final int emui_color_fg_inverse_dark = 2131100017;
        public static final int emui_color_fg_inverse_disable = 2131100018;
        public static final int emui_color_fg_inverse_disable_dark = 2131100019;
        public static final int emui_color_fg_inverse_disable_translucent = 2131100020;
        public static final int emui_color_fg_inverse_translucent = 2131100021;
        public static final int emui_color_fg_translucent = 2131100022;
        public static final int emui_color_fourth = 2131100023;
        public static final int emui_color_fourth_dark = 2131100024;
        public static final int emui_color_fourth_translucent = 2131100025;
        /**
         * The ten gray fields occupy 2131100026 to 2131100035 in the order 1, 10, 2, 3, …, 9.
         * gray_10 is 2131100027, not the last value, so suffix order and id order differ here.
         */
        public static final int emui_color_gray_1 = 2131100026;
        public static final int emui_color_gray_10 = 2131100027;
        public static final int emui_color_gray_2 = 2131100028;
        public static final int emui_color_gray_3 = 2131100029;
        public static final int emui_color_gray_4 = 2131100030;
        public static final int emui_color_gray_5 = 2131100031;
        public static final int emui_color_gray_6 = 2131100032;
        public static final int emui_color_gray_7 = 2131100033;
        public static final int emui_color_gray_8 = 2131100034;
        public static final int emui_color_gray_9 = 2131100035;
        public static final int emui_color_handup = 2131100036;
        public static final int emui_color_handup_dark = 2131100037;
        public static final int emui_color_handup_translucent = 2131100038;
        public static final int emui_color_list_divider = 2131100039;
        public static final int emui_color_list_divider_dark = 2131100040;
        public static final int emui_color_list_divider_translucent = 2131100041;
        public static final int emui_color_primary = 2131100042;
        public static final int emui_color_primary_dark = 2131100043;
        public static final int emui_color_primary_translucent = 2131100044;
        public static final int emui_color_progress = 2131100045;
        public static final int emui_color_progress_dark = 2131100046;
        public static final int emui_color_progress_translucent = 2131100047;
        public static final int emui_color_secondary = 2131100048;
        public static final int emui_color_secondary_dark = 2131100049;
        public static final int emui_color_secondary_translucent = 2131100050;
        public static final int emui_color_shadow = 2131100051;
        public static final int emui_color_shadow_dark = 2131100052;
        public static final int emui_color_shadow_translucent = 2131100053;
        public static final int emui_color_spinner_icon = 2131100054;
        public static final int emui_color_spinner_icon_dark = 2131100055;
        public static final int emui_color_spinner_icon_translucent = 2131100056;
        public static final int emui_color_subbg = 2131100057;
        public static final int emui_color_subbg_dark = 2131100058;
        public static final int emui_color_subbg_translucent = 2131100059;
        public static final int emui_color_subheader_divider = 2131100060;
        public static final int emui_color_subheader_divider_dark = 2131100061;
        public static final int emui_color_subheader_divider_translucent = 2131100062;
        public static final int emui_color_tertiary = 2131100063;
        public static final int emui_color_tertiary_dark = 2131100064;
        public static final int emui_color_tertiary_translucent = 2131100065;
        public static final int emui_color_text_highlight = 2131100066;
        public static final int emui_color_text_highlight_dark = 2131100067;
        public static final int emui_color_text_highlight_translucent = 2131100068;
        public static final int emui_color_text_primary = 2131100069;
        public static final int emui_color_text_primary_dark = 2131100070;
        public static final int emui_color_text_primary_translucent = 2131100071;
        public static final int emui_color_text_secondary = 2131100072;
        public static final int emui_color_text_secondary_dark = 2131100073;
        public static final int emui_color_text_secondary_translucent = 2131100074;
        public static final int emui_color_text_tertiary = 2131100075;
        public static final int emui_color_text_tertiary_dark = 2131100076;
        public static final int emui_color_text_tertiary_translucent = 2131100077;
        public static final int emui_color_tips_bg = 2131100078;
        public static final int emui_color_tips_bg_dark = 2131100079;
        public static final int emui_color_tips_bg_translucent = 2131100080;
        public static final int emui_color_tooltips_bg = 2131100081;
        public static final int emui_color_tooltips_bg_dark = 2131100082;
        public static final int emui_color_tooltips_bg_translucent = 2131100083;
        public static final int emui_color_warning = 2131100084;
        public static final int emui_color_warning_dark = 2131100085;
        public static final int emui_color_warning_translucent = 2131100086;
        /**
         * emui_control_focused_outline and emui_control_normal_disabled each nest a triple inside
         * their parent's triple. For example, emui_control_focused_translucent is 2131100092, five
         * past emui_control_focused.
         */
        public static final int emui_control_focused = 2131100087;
        public static final int emui_control_focused_dark = 2131100088;
        public static final int emui_control_focused_outline = 2131100089;
        public static final int emui_control_focused_outline_dark = 2131100090;
        public static final int emui_control_focused_outline_translucent = 2131100091;
        public static final int emui_control_focused_translucent = 2131100092;
        public static final int emui_control_highlight = 2131100093;
        public static final int emui_control_highlight_dark = 2131100094;
        public static final int emui_control_highlight_translucent = 2131100095;
        public static final int emui_control_hover = 2131100096;
        public static final int emui_control_hover_dark = 2131100097;
        public static final int emui_control_hover_translucent = 2131100098;
        public static final int emui_control_normal = 2131100099;
        public static final int emui_control_normal_dark = 2131100100;
        public static final int emui_control_normal_disabled = 2131100101;
        public static final int emui_control_normal_disabled_dark = 2131100102;
        public static final int emui_control_normal_disabled_translucent = 2131100103;
        public static final int emui_control_normal_translucent = 2131100104;
        public static final int emui_dialog_bg = 2131100105;
        public static final int emui_dialog_bg_dark = 2131100106;
        public static final int emui_dialog_bg_translucent = 2131100107;
        public static final int emui_end_color = 2131100108;
        public static final int emui_end_color_dark = 2131100109;
        public static final int emui_end_color_translucent = 2131100110;
        /**
         * The emui_fab fields run from 2131100111 to 2131100131. The icon_end and icon_start
         * triples sit between emui_fab_icon_dark (2131100118) and emui_fab_icon_translucent
         * (2131100125).
         */
        public static final int emui_fab_bg_normal = 2131100111;
        public static final int emui_fab_bg_normal_dark = 2131100112;
        public static final int emui_fab_bg_normal_translucent = 2131100113;
        public static final int emui_fab_bg_pressed = 2131100114;
        public static final int emui_fab_bg_pressed_dark = 2131100115;
        public static final int emui_fab_bg_pressed_translucent = 2131100116;
        public static final int emui_fab_icon = 2131100117;
        public static final int emui_fab_icon_dark = 2131100118;
        public static final int emui_fab_icon_end = 2131100119;
        public static final int emui_fab_icon_end_dark = 2131100120;
        public static final int emui_fab_icon_end_translucent = 2131100121;
        public static final int emui_fab_icon_start = 2131100122;
        public static final int emui_fab_icon_start_dark = 2131100123;
        public static final int emui_fab_icon_start_translucent = 2131100124;
        public static final int emui_fab_icon_translucent = 2131100125;
        public static final int emui_fab_shadow_end = 2131100126;
        public static final int emui_fab_shadow_end_dark = 2131100127;
        public static final int emui_fab_shadow_end_translucent = 2131100128;
        public static final int emui_fab_shadow_start = 2131100129;
        public static final int emui_fab_shadow_start_dark = 2131100130;
        public static final int emui_fab_shadow_start_translucent = 2131100131;
        public static final int emui_focused_color_1 = 2131100132;
        public static final int emui_focused_color_1_dark = 2131100133;
        public static final int emui_focused_color_1_translucent = 2131100134;
        public static final int emui_focused_color_2 = 2131100135;
        public static final int emui_focused_color_2_dark = 2131100136;
        public static final int emui_focused_color_2_translucent = 2131100137;
        public static final int emui_focused_color_3 = 2131100138;
        public static final int emui_focused_color_3_dark = 2131100139;
        public static final int emui_focused_color_3_translucent = 2131100140;
        /**
         * emui_functional_blue carries an _inverse triple between its _dark and _translucent
         * forms. emui_functional_green, at 2131100147, has no variants. emui_functional_red
         * resumes the full triple pattern at 2131100148.
         */
        public static final int emui_functional_blue = 2131100141;
        public static final int emui_functional_blue_dark = 2131100142;
        public static final int emui_functional_blue_inverse = 2131100143;
        public static final int emui_functional_blue_inverse_dark = 2131100144;
        public static final int emui_functional_blue_inverse_translucent = 2131100145;
        public static final int emui_functional_blue_translucent = 2131100146;
        public static final int emui_functional_green = 2131100147;
        public static final int emui_functional_red = 2131100148;
        public static final int emui_functional_red_dark = 2131100149;
        public static final int emui_functional_red_translucent = 2131100150;
        public static final int emui_inputbox_bg = 2131100151;
        public static final int emui_inputbox_bg_dark = 2131100152;
        public static final int emui_inputbox_bg_translucent = 2131100153;
        public static final int emui_inputbox_subbg = 2131100154;
        public static final int emui_inputbox_subbg_dark = 2131100155;
        public static final int emui_inputbox_subbg_translucent = 2131100156;
        public static final int emui_list_separator_text = 2131100157;
        public static final int emui_list_separator_text_dark = 2131100158;
        public static final int emui_list_separator_text_translucent = 2131100159;
        /**
         * The four emui_mask weights sort as light, regular, thick, thin, giving 2131100160,
         * 2131100163, 2131100166 and 2131100169 for the base names. The order is alphabetical and
         * says nothing about which mask is heavier.
         */
        public static final int emui_mask_light = 2131100160;
        public static final int emui_mask_light_dark = 2131100161;
        public static final int emui_mask_light_translucent = 2131100162;
        public static final int emui_mask_regular = 2131100163;
        public static final int emui_mask_regular_dark = 2131100164;
        public static final int emui_mask_regular_translucent = 2131100165;
        public static final int emui_mask_thick = 2131100166;
        public static final int emui_mask_thick_dark = 2131100167;
        public static final int emui_mask_thick_translucent = 2131100168;
        public static final int emui_mask_thin = 2131100169;
        public static final int emui_mask_thin_dark = 2131100170;
        public static final int emui_mask_thin_translucent = 2131100171;
        public static final int emui_navigationbar_bg = 2131100172;
        public static final int emui_navigationbar_bg_blur = 2131100173;
        public static final int emui_navigationbar_bg_blur_dark = 2131100174;
        public static final int emui_navigationbar_bg_blur_translucent = 2131100175;
        public static final int emui_navigationbar_bg_dark = 2131100176;
        public static final int emui_navigationbar_bg_translucent = 2131100177;
        public static final int emui_primary = 2131100178;
        public static final int emui_primary_dark = 2131100179;
        public static final int emui_primary_inverse = 2131100180;
        public static final int emui_primary_inverse_dark = 2131100181;
        public static final int emui_primary_inverse_translucent = 2131100182;
        public static final int emui_primary_translucent = 2131100183;
        /**
         * The emui_selector fields, 2131100184 to 2131100225, repeat several plain color names
         * behind a selector_ prefix. Each keeps the plain, _dark, _translucent pattern, with
         * disable_only and nodisable sub-triples nested where their spelling places them.
         */
        public static final int emui_selector_button_default = 2131100184;
        public static final int emui_selector_button_default_dark = 2131100185;
        public static final int emui_selector_button_default_translucent = 2131100186;
        public static final int emui_selector_color_fourth = 2131100187;
        public static final int emui_selector_color_fourth_dark = 2131100188;
        public static final int emui_selector_color_fourth_translucent = 2131100189;
        public static final int emui_selector_color_primary = 2131100190;
        public static final int emui_selector_color_primary_dark = 2131100191;
        public static final int emui_selector_color_primary_translucent = 2131100192;
        public static final int emui_selector_color_secondary = 2131100193;
        public static final int emui_selector_color_secondary_dark = 2131100194;
        public static final int emui_selector_color_secondary_translucent = 2131100195;
        public static final int emui_selector_color_tertiary = 2131100196;
        public static final int emui_selector_color_tertiary_dark = 2131100197;
        public static final int emui_selector_color_tertiary_translucent = 2131100198;
        public static final int emui_selector_control_normal = 2131100199;
        public static final int emui_selector_control_normal_dark = 2131100200;
        public static final int emui_selector_control_normal_translucent = 2131100201;
        public static final int emui_selector_text_color_highlight = 2131100202;
        public static final int emui_selector_text_color_highlight_dark = 2131100203;
        public static final int emui_selector_text_color_highlight_translucent = 2131100204;
        public static final int emui_selector_text_primary = 2131100205;
        public static final int emui_selector_text_primary_dark = 2131100206;
        public static final int emui_selector_text_primary_disable_only = 2131100207;
        public static final int emui_selector_text_primary_disable_only_dark = 2131100208;
        public static final int emui_selector_text_primary_disable_only_translucent = 2131100209;
        public static final int emui_selector_text_primary_inverse_disable_only = 2131100210;
        public static final int emui_selector_text_primary_inverse_disable_only_dark = 2131100211;
        public static final int emui_selector_text_primary_inverse_disable_only_translucent = 2131100212;
        public static final int emui_selector_text_primary_nodisable = 2131100213;
        public static final int emui_selector_text_primary_nodisable_dark = 2131100214;
        public static final int emui_selector_text_primary_nodisable_translucent = 2131100215;
        public static final int emui_selector_text_primary_translucent = 2131100216;
        public static final int emui_selector_text_secondary = 2131100217;
        public static final int emui_selector_text_secondary_dark = 2131100218;
        public static final int emui_selector_text_secondary_nodisable = 2131100219;
        public static final int emui_selector_text_secondary_nodisable_dark = 2131100220;
        public static final int emui_selector_text_secondary_nodisable_translucent = 2131100221;
        public static final int emui_selector_text_secondary_translucent = 2131100222;
        public static final int emui_selector_text_tertiary = 2131100223;
        public static final int emui_selector_text_tertiary_dark = 2131100224;
        public static final int emui_selector_text_tertiary_translucent = 2131100225;
        /**
         * emui_special_color has only the suffixes 1, 11, 2, 4, 7 and 9. With '1' before '11'
         * before '1_dark', emui_special_color_1_dark (2131100230) falls four past
         * emui_special_color_1 (2131100226).
         */
        public static final int emui_special_color_1 = 2131100226;
        public static final int emui_special_color_11 = 2131100227;
        public static final int emui_special_color_11_dark = 2131100228;
        public static final int emui_special_color_11_translucent = 2131100229;
        public static final int emui_special_color_1_dark = 2131100230;
        public static final int emui_special_color_1_translucent = 2131100231;
        public static final int emui_special_color_2 = 2131100232;
        public static final int emui_special_color_2_dark = 2131100233;
        public static final int emui_special_color_2_translucent = 2131100234;
        public static final int emui_special_color_4 = 2131100235;
        public static final int emui_special_color_4_dark = 2131100236;
        public static final int emui_special_color_4_translucent = 2131100237;
        public static final int emui_special_color_7 = 2131100238;
        public static final int emui_special_color_7_dark = 2131100239;
        public static final int emui_special_color_7_translucent = 2131100240;
        public static final int emui_special_color_9 = 2131100241;
        public static final int emui_special_color_9_dark = 2131100242;
        public static final int emui_special_color_9_translucent = 2131100243;
        public static final int emui_start_color = 2131100244;
        public static final int emui_start_color_dark = 2131100245;
        public static final int emui_start_color_translucent = 2131100246;
        public static final int emui_stroke_color = 2131100247;
        public static final int emui_subtab_bg = 2131100248;
        public static final int emui_subtab_bg_blur = 2131100249;
        public static final int emui_subtab_bg_blur_dark = 2131100250;
        public static final int emui_subtab_bg_blur_translucent = 2131100251;
        public static final int emui_subtab_bg_dark = 2131100252;
        public static final int emui_subtab_bg_translucent = 2131100253;
        public static final int emui_subtab_line_on = 2131100254;
        public static final int emui_subtab_line_on_dark = 2131100255;
        public static final int emui_subtab_line_on_translucent = 2131100256;
        public static final int emui_subtab_text_off = 2131100257;
        public static final int emui_subtab_text_off_dark = 2131100258;
        public static final int emui_subtab_text_off_translucent = 2131100259;
        public static final int emui_subtab_text_on = 2131100260;
        public static final int emui_subtab_text_on_dark = 2131100261;
        public static final int emui_subtab_text_on_translucent = 2131100262;
        public static final int emui_switch_bg_off = 2131100263;
        public static final int emui_switch_bg_off_dark = 2131100264;
        public static final int emui_switch_bg_off_translucent = 2131100265;
        public static final int emui_switch_outline_off = 2131100266;
        public static final int emui_switch_outline_off_dark = 2131100267;
        public static final int emui_switch_outline_off_translucent = 2131100268;
        /**
         * emui_text_alert_dialog_list_item_dark has no plain emui_text_alert_dialog_list_item
         * field and no _translucent sibling. It sorts first among the emui_text_ names because 'a'
         * precedes 'd'.
         */
        public static final int emui_text_alert_dialog_list_item_dark = 2131100269;
        public static final int emui_text_disabled = 2131100270;
        public static final int emui_text_disabled_dark = 2131100271;
        public static final int emui_text_disabled_translucent = 2131100272;
        public static final int emui_text_highlight_inverse = 2131100273;
        public static final int emui_text_highlight_inverse_dark = 2131100274;
        public static final int emui_text_highlight_inverse_translucent = 2131100275;
        public static final int emui_text_hint = 2131100276;
        public static final int emui_text_hint_dark = 2131100277;
        public static final int emui_text_hint_inverse = 2131100278;
        public static final int emui_text_hint_inverse_dark = 2131100279;
        public static final int emui_text_hint_inverse_translucent = 2131100280;
        public static final int emui_text_hint_translucent = 2131100281;
        public static final int emui_text_inverse_disable = 2131100282;
        public static final int emui_text_inverse_disable_dark = 2131100283;
        public static final int emui_text_inverse_disable_translucent = 2131100284;
        public static final int emui_text_primary = 2131100285;
        public static final int emui_text_primary_dark = 2131100286;
        public static final int emui_text_primary_inverse = 2131100287;
        public static final int emui_text_primary_inverse_dark = 2131100288;
        public static final int emui_text_primary_inverse_translucent = 2131100289;
        public static final int emui_text_primary_translucent = 2131100290;
        /**
         * No plain emui_text_secondary or emui_text_tertiary field is declared; only their
         * _inverse forms exist, starting at 2131100291 and 2131100294.
         */
        public static final int emui_text_secondary_inverse = 2131100291;
        public static final int emui_text_secondary_inverse_dark = 2131100292;
        public static final int emui_text_secondary_inverse_translucent = 2131100293;
        public static final int emui_text_tertiary_inverse = 2131100294;
        public static final int emui_text_tertiary_inverse_dark = 2131100295;
        public static final int emui_text_tertiary_inverse_translucent = 2131100296;
        public static final int emui_toast_bg = 2131100297;
        public static final int emui_toast_bg_dark = 2131100298;
        public static final int emui_toast_bg_translucent = 2131100299;
        public static final int emui_toggle_bg = 2131100300;
        public static final int emui_toggle_bg_dark = 2131100301;
        public static final int emui_toggle_bg_translucent = 2131100302;
        /**
         * The emui_toolbar fields cover 2131100303 to 2131100329, 27 values. icon and text each
         * nest _actived and _pressed triples before their own _dark, so emui_toolbar_icon_dark is
         * 2131100313, four past emui_toolbar_icon.
         */
        public static final int emui_toolbar_bg = 2131100303;
        public static final int emui_toolbar_bg_blur = 2131100304;
        public static final int emui_toolbar_bg_blur_dark = 2131100305;
        public static final int emui_toolbar_bg_blur_translucent = 2131100306;
        public static final int emui_toolbar_bg_dark = 2131100307;
        public static final int emui_toolbar_bg_translucent = 2131100308;
        public static final int emui_toolbar_icon = 2131100309;
        public static final int emui_toolbar_icon_actived = 2131100310;
        public static final int emui_toolbar_icon_actived_dark = 2131100311;
        public static final int emui_toolbar_icon_actived_translucent = 2131100312;
        public static final int emui_toolbar_icon_dark = 2131100313;
        public static final int emui_toolbar_icon_pressed = 2131100314;
        public static final int emui_toolbar_icon_pressed_dark = 2131100315;
        public static final int emui_toolbar_icon_pressed_translucent = 2131100316;
        public static final int emui_toolbar_icon_translucent = 2131100317;
        public static final int emui_toolbar_subbg = 2131100318;
        public static final int emui_toolbar_subbg_dark = 2131100319;
        public static final int emui_toolbar_subbg_translucent = 2131100320;
        public static final int emui_toolbar_text = 2131100321;
        public static final int emui_toolbar_text_actived = 2131100322;
        public static final int emui_toolbar_text_actived_dark = 2131100323;
        public static final int emui_toolbar_text_actived_translucent = 2131100324;
        public static final int emui_toolbar_text_dark = 2131100325;
        public static final int emui_toolbar_text_pressed = 2131100326;
        public static final int emui_toolbar_text_pressed_dark = 2131100327;
        public static final int emui_toolbar_text_pressed_translucent = 2131100328;
        public static final int emui_toolbar_text_translucent = 2131100329;
        /**
         * emui_white, at 2131100330, closes the contiguous run that began with editor_cursor_dark;
         * the next value, 2131100360, is 30 higher.
         */
        public static final int emui_white = 2131100330;
        /**
         * hwadvancedcardview_background_color and hwedittext_color_cursor stand alone between the
         * emui_ and id_fa_ runs, at 2131100360 and 2131100425, with no _dark or _translucent
         * siblings.
         */
        public static final int hwadvancedcardview_background_color = 2131100360;
        public static final int hwedittext_color_cursor = 2131100425;
        /**
         * The id_fa_ colors come in plain and _dark pairs only, with no _translucent forms, unlike
         * the emui_ triples. There are 84 fields in 84 consecutive values, and each of the 42
         * names has both forms.
         */
        public static final int id_fa_color_activated = 2131100514;
        public static final int id_fa_color_activated_dark = 2131100515;
        public static final int id_fa_color_alert = 2131100516;
        public static final int id_fa_color_alert_dark = 2131100517;
        /**
         * id_fa_color_background_blur and its _dark form sort before id_fa_color_background_dark.
         * The plain background is therefore 2131100518 and its dark form 2131100521, three apart.
         */
        public static final int id_fa_color_background = 2131100518;
        public static final int id_fa_color_background_blur = 2131100519;
        public static final int id_fa_color_background_blur_dark = 2131100520;
        public static final int id_fa_color_background_dark = 2131100521;
        public static final int id_fa_color_click_effect = 2131100522;
        public static final int id_fa_color_click_effect_dark = 2131100523;
        public static final int id_fa_color_component_normal = 2131100524;
        public static final int id_fa_color_component_normal_dark = 2131100525;
        public static final int id_fa_color_connected = 2131100526;
        public static final int id_fa_color_connected_dark = 2131100527;
        public static final int id_fa_color_emphasize = 2131100528;
        public static final int id_fa_color_emphasize_dark = 2131100529;
        public static final int id_fa_color_emphasize_outline = 2131100530;
        public static final int id_fa_color_emphasize_outline_dark = 2131100531;
        public static final int id_fa_color_foreground = 2131100532;
        public static final int id_fa_color_foreground_contrary = 2131100533;
        public static final int id_fa_color_foreground_contrary_dark = 2131100534;
        public static final int id_fa_color_foreground_dark = 2131100535;
        public static final int id_fa_color_handup = 2131100536;
        public static final int id_fa_color_handup_dark = 2131100537;
        public static final int id_fa_color_icon = 2131100538;
        public static final int id_fa_color_icon_dark = 2131100539;
        public static final int id_fa_color_icon_fourth = 2131100540;
        public static final int id_fa_color_icon_fourth_dark = 2131100541;
        public static final int id_fa_color_icon_primary = 2131100542;
        public static final int id_fa_color_icon_primary_contrary = 2131100543;
        public static final int id_fa_color_icon_primary_contrary_dark = 2131100544;
        public static final int id_fa_color_icon_primary_dark = 2131100545;
        public static final int id_fa_color_icon_secondary = 2131100546;
        public static final int id_fa_color_icon_secondary_dark = 2131100547;
        public static final int id_fa_color_icon_tertiary = 2131100548;
        public static final int id_fa_color_icon_tertiary_dark = 2131100549;
        public static final int id_fa_color_list_card_bg = 2131100550;
        public static final int id_fa_color_list_card_bg_blur = 2131100551;
        public static final int id_fa_color_list_card_bg_blur_dark = 2131100552;
        public static final int id_fa_color_list_card_bg_dark = 2131100553;
        public static final int id_fa_color_list_separator = 2131100554;
        public static final int id_fa_color_list_separator_dark = 2131100555;
        /**
         * Palette numbers follow the digit-before-underscore rule. palette1 (2131100556) is
         * followed by palette10, palette10_dark, palette11, palette11_dark, palette12 and
         * palette12_dark, and palette1_dark comes at 2131100563, seven past palette1.
         */
        public static final int id_fa_color_palette1 = 2131100556;
        public static final int id_fa_color_palette10 = 2131100557;
        public static final int id_fa_color_palette10_dark = 2131100558;
        public static final int id_fa_color_palette11 = 2131100559;
        public static final int id_fa_color_palette11_dark = 2131100560;
        public static final int id_fa_color_palette12 = 2131100561;
        public static final int id_fa_color_palette12_dark = 2131100562;
        public static final int id_fa_color_palette1_dark = 2131100563;
        public static final int id_fa_color_palette2 = 2131100564;
        public static final int id_fa_color_palette2_dark = 2131100565;
        public static final int id_fa_color_palette3 = 2131100566;
        public static final int id_fa_color_palette3_dark = 2131100567;
        public static final int id_fa_color_palette4 = 2131100568;
        public static final int id_fa_color_palette4_dark = 2131100569;
        public static final int id_fa_color_palette5 = 2131100570;
        public static final int id_fa_color_palette5_dark = 2131100571;
        public static final int id_fa_color_palette6 = 2131100572;
        public static final int id_fa_color_palette6_dark = 2131100573;
        public static final int id_fa_color_palette7 = 2131100574;
        public static final int id_fa_color_palette7_dark = 2131100575;
        public static final int id_fa_color_palette8 = 2131100576;
        public static final int id_fa_color_palette8_dark = 2131100577;
        public static final int id_fa_color_palette9 = 2131100578;
        public static final int id_fa_color_palette9_dark = 2131100579;
        public static final int id_fa_color_sub_background = 2131100580;
        public static final int id_fa_color_sub_background_dark = 2131100581;
        public static final int id_fa_color_text = 2131100582;
        public static final int id_fa_color_text_activated = 2131100583;
        public static final int id_fa_color_text_activated_dark = 2131100584;
        public static final int id_fa_color_text_dark = 2131100585;
        public static final int id_fa_color_text_fourth = 2131100586;
        public static final int id_fa_color_text_fourth_dark = 2131100587;
        public static final int id_fa_color_text_primary = 2131100588;
        public static final int id_fa_color_text_primary_contrary = 2131100589;
        public static final int id_fa_color_text_primary_contrary_dark = 2131100590;
        public static final int id_fa_color_text_primary_dark = 2131100591;
        public static final int id_fa_color_text_secondary = 2131100592;
        public static final int id_fa_color_text_secondary_dark = 2131100593;
        public static final int id_fa_color_text_tertiary = 2131100594;
        public static final int id_fa_color_text_tertiary_dark = 2131100595;
        /**
         * id_fa_color_warning_dark, at 2131100597, is the highest Color2 value and lies below
         * Dimen's lowest, 2131165488.
         */
        public static final int id_fa_color_warning = 2131100596;
        public static final int id_fa_color_warning_dark = 2131100597;

        /**
         * This empty private constructor is the class's only constructor, so Java supplies no
         * public default constructor for Color2.
         */
        private Color2() {
        }
    }

    /**
     * Holds 177 constants, from 2131165488 to 2131166436. Field names cover alphas, scales, text
     * sizes, margins, paddings and radii, all held as plain int identifiers like the rest. The
     * class is split into several contiguous runs separated by jumps.
     */
    public static final class Dimen {
        /**
         * The four download_bar fields are contiguous at 2131165488 to 2131165491. The next field,
         * emui_background_type_stroke_width, jumps to 2131165588, 97 higher.
         */
        public static final int download_bar_height = 2131165488;
        public static final int download_bar_item_icon_size = 2131165489;
        public static final int download_bar_item_min_text = 2131165490;
        public static final int download_bar_item_text = 2131165491;
        /**
         * From emui_background_type_stroke_width (2131165588) to emui_divider_alpha_translucent
         * (2131165647), 60 fields take 60 consecutive values.
         */
        public static final int emui_background_type_stroke_width = 2131165588;
        /**
         * The emui_corner_radius names sort alphabetically, not by size. emui_corner_radius_large
         * (2131165602) precedes emui_corner_radius_small (2131165608), and
         * emui_corner_radius_xsmal (2131165615) comes last, so id order carries no size
         * information.
         */
        public static final int emui_corner_radius_badge = 2131165589;
        public static final int emui_corner_radius_banner = 2131165590;
        public static final int emui_corner_radius_bottomsheet = 2131165591;
        public static final int emui_corner_radius_button = 2131165592;
        public static final int emui_corner_radius_button_small = 2131165593;
        public static final int emui_corner_radius_card = 2131165594;
        public static final int emui_corner_radius_checkbox = 2131165595;
        public static final int emui_corner_radius_chips = 2131165596;
        public static final int emui_corner_radius_clicked = 2131165597;
        public static final int emui_corner_radius_dialog = 2131165598;
        public static final int emui_corner_radius_grid = 2131165599;
        public static final int emui_corner_radius_icon = 2131165600;
        public static final int emui_corner_radius_inputbox = 2131165601;
        public static final int emui_corner_radius_large = 2131165602;
        public static final int emui_corner_radius_mark = 2131165603;
        public static final int emui_corner_radius_mediums = 2131165604;
        public static final int emui_corner_radius_notification = 2131165605;
        public static final int emui_corner_radius_popwindow = 2131165606;
        public static final int emui_corner_radius_progressbar = 2131165607;
        public static final int emui_corner_radius_small = 2131165608;
        public static final int emui_corner_radius_subtab = 2131165609;
        public static final int emui_corner_radius_switchbar = 2131165610;
        public static final int emui_corner_radius_toast = 2131165611;
        public static final int emui_corner_radius_toggle = 2131165612;
        public static final int emui_corner_radius_tooltips = 2131165613;
        public static final int emui_corner_radius_xlarge = 2131165614;
        public static final int emui_corner_radius_xsmal = 2131165615;
        public static final int emui_dimens_card_end = 2131165616;
        public static final int emui_dimens_card_middle = 2131165617;
        public static final int emui_dimens_card_start = 2131165618;
        public static final int emui_dimens_default_bottom_fixed = 2131165619;
        public static final int emui_dimens_default_bottom_flexible = 2131165620;
        public static final int emui_dimens_default_end = 2131165621;
        public static final int emui_dimens_default_start = 2131165622;
        public static final int emui_dimens_default_top = 2131165623;
        public static final int emui_dimens_dialog_bottom = 2131165624;
        public static final int emui_dimens_dialog_end = 2131165625;
        public static final int emui_dimens_dialog_start = 2131165626;
        public static final int emui_dimens_element_horizontal_large = 2131165627;
        public static final int emui_dimens_element_horizontal_middle = 2131165628;
        public static final int emui_dimens_element_vertical_large = 2131165629;
        public static final int emui_dimens_element_vertical_middle = 2131165630;
        public static final int emui_dimens_max_end = 2131165631;
        public static final int emui_dimens_max_start = 2131165632;
        public static final int emui_dimens_notification_end = 2131165633;
        public static final int emui_dimens_notification_start = 2131165634;
        public static final int emui_dimens_text_horizontal = 2131165635;
        public static final int emui_dimens_text_margin_fifth = 2131165636;
        public static final int emui_dimens_text_margin_fourth = 2131165637;
        public static final int emui_dimens_text_margin_primary = 2131165638;
        public static final int emui_dimens_text_margin_secondary = 2131165639;
        public static final int emui_dimens_text_margin_tertiary = 2131165640;
        public static final int emui_dimens_text_vertical = 2131165641;
        /**
         * Alpha entries such as emui_disabled_alpha come as plain, _dark and _translucent triples
         * at consecutive values, here 2131165642 to 2131165644, matching the triple pattern in
         * Color2.
         */
        public static final int emui_disabled_alpha = 2131165642;
        public static final int emui_disabled_alpha_dark = 2131165643;
        public static final int emui_disabled_alpha_translucent = 2131165644;
        public static final int emui_divider_alpha = 2131165645;
        public static final int emui_divider_alpha_dark = 2131165646;
        public static final int emui_divider_alpha_translucent = 2131165647;
        /**
         * Three values are skipped between emui_divider_alpha_translucent (2131165647) and
         * emui_fourth_content_alpha (2131165651). From here through emui_tips_bg_alpha_translucent
         * (2131165730), 80 fields are contiguous again.
         */
        public static final int emui_fourth_content_alpha = 2131165651;
        public static final int emui_fourth_content_alpha_dark = 2131165652;
        public static final int emui_fourth_content_alpha_translucent = 2131165653;
        public static final int emui_highlight_bg_alpha = 2131165654;
        public static final int emui_highlight_bg_alpha_dark = 2131165655;
        public static final int emui_highlight_bg_alpha_translucent = 2131165656;
        public static final int emui_horizontal_bolded_divider_height = 2131165657;
        public static final int emui_horizontal_divider_height = 2131165658;
        /**
         * emui_master_ and emui_primary_ share the same twelve suffixes, body_1 through title_2.
         * In the primary set, the content_alpha triple sorts between caption_2 and display_1, so
         * the two sets are not a constant distance apart. body_1 is 16 apart (2131165659 versus
         * 2131165675), but display_1 is 19 apart (2131165663 versus 2131165682).
         */
        public static final int emui_master_body_1 = 2131165659;
        public static final int emui_master_body_2 = 2131165660;
        public static final int emui_master_caption_1 = 2131165661;
        public static final int emui_master_caption_2 = 2131165662;
        public static final int emui_master_display_1 = 2131165663;
        public static final int emui_master_display_2 = 2131165664;
        public static final int emui_master_display_3 = 2131165665;
        public static final int emui_master_display_4 = 2131165666;
        public static final int emui_master_display_5 = 2131165667;
        public static final int emui_master_subtitle = 2131165668;
        public static final int emui_master_title_1 = 2131165669;
        public static final int emui_master_title_2 = 2131165670;
        public static final int emui_normal_bg_alpha = 2131165671;
        public static final int emui_normal_bg_alpha_dark = 2131165672;
        public static final int emui_normal_bg_alpha_translucent = 2131165673;
        public static final int emui_popup_type_stroke_width = 2131165674;
        public static final int emui_primary_body_1 = 2131165675;
        public static final int emui_primary_body_2 = 2131165676;
        public static final int emui_primary_caption_1 = 2131165677;
        public static final int emui_primary_caption_2 = 2131165678;
        public static final int emui_primary_content_alpha = 2131165679;
        public static final int emui_primary_content_alpha_dark = 2131165680;
        public static final int emui_primary_content_alpha_translucent = 2131165681;
        public static final int emui_primary_display_1 = 2131165682;
        public static final int emui_primary_display_2 = 2131165683;
        public static final int emui_primary_display_3 = 2131165684;
        public static final int emui_primary_display_4 = 2131165685;
        public static final int emui_primary_display_5 = 2131165686;
        public static final int emui_primary_subtitle = 2131165687;
        public static final int emui_primary_title_1 = 2131165688;
        public static final int emui_primary_title_2 = 2131165689;
        /**
         * emui_scale_enlarge_large, _medium and _small sort alphabetically as 2131165690,
         * 2131165691 and 2131165692, so the ids do not rise with the size the words name.
         */
        public static final int emui_scale_enlarge_large = 2131165690;
        public static final int emui_scale_enlarge_medium = 2131165691;
        public static final int emui_scale_enlarge_small = 2131165692;
        public static final int emui_secondary_content_alpha = 2131165693;
        public static final int emui_secondary_content_alpha_dark = 2131165694;
        public static final int emui_secondary_content_alpha_translucent = 2131165695;
        public static final int emui_tertiary_content_alpha = 2131165696;
        public static final int emui_tertiary_content_alpha_dark = 2131165697;
        public static final int emui_tertiary_content_alpha_translucent = 2131165698;
        /**
         * The emui_text_size fields run from 2131165699 to 2131165727. caption1 falls after
         * caption and before caption_large_model because '1' sorts before '_', and
         * headline6_medium follows headline6 directly.
         */
        public static final int emui_text_size_body1 = 2131165699;
        public static final int emui_text_size_body2 = 2131165700;
        public static final int emui_text_size_body3 = 2131165701;
        public static final int emui_text_size_button1 = 2131165702;
        public static final int emui_text_size_button2 = 2131165703;
        public static final int emui_text_size_button3 = 2131165704;
        public static final int emui_text_size_caption = 2131165705;
        public static final int emui_text_size_caption1 = 2131165706;
        public static final int emui_text_size_caption_large_model = 2131165707;
        public static final int emui_text_size_chart1 = 2131165708;
        public static final int emui_text_size_dialog_title = 2131165709;
        public static final int emui_text_size_headline1 = 2131165710;
        public static final int emui_text_size_headline2 = 2131165711;
        public static final int emui_text_size_headline3 = 2131165712;
        public static final int emui_text_size_headline4 = 2131165713;
        public static final int emui_text_size_headline5 = 2131165714;
        public static final int emui_text_size_headline6 = 2131165715;
        public static final int emui_text_size_headline6_medium = 2131165716;
        public static final int emui_text_size_headline7 = 2131165717;
        public static final int emui_text_size_headline7_medium = 2131165718;
        public static final int emui_text_size_headline8 = 2131165719;
        public static final int emui_text_size_headline9 = 2131165720;
        public static final int emui_text_size_overline = 2131165721;
        public static final int emui_text_size_space_large = 2131165722;
        public static final int emui_text_size_space_short = 2131165723;
        public static final int emui_text_size_subtitle1 = 2131165724;
        public static final int emui_text_size_subtitle2 = 2131165725;
        public static final int emui_text_size_subtitle3 = 2131165726;
        public static final int emui_text_size_toggle = 2131165727;
        public static final int emui_tips_bg_alpha = 2131165728;
        public static final int emui_tips_bg_alpha_dark = 2131165729;
        public static final int emui_tips_bg_alpha_translucent = 2131165730;
        /**
         * hweventbadge_height_large_model stands alone at 2131165831, 101 past
         * emui_tips_bg_alpha_translucent.
         */
        public static final int hweventbadge_height_large_model = 2131165831;
        /**
         * The id_fa_ dimensions, 2131165949 to 2131165964, are contiguous. The alpha entries come
         * in plain and _dark pairs with no _translucent form, while the four corner-radius entries
         * have no dark form.
         */
        public static final int id_fa_alpha_content_fourth = 2131165949;
        public static final int id_fa_alpha_content_fourth_dark = 2131165950;
        public static final int id_fa_alpha_content_primary = 2131165951;
        public static final int id_fa_alpha_content_primary_dark = 2131165952;
        public static final int id_fa_alpha_content_secondary = 2131165953;
        public static final int id_fa_alpha_content_secondary_dark = 2131165954;
        public static final int id_fa_alpha_content_tertiary = 2131165955;
        public static final int id_fa_alpha_content_tertiary_dark = 2131165956;
        public static final int id_fa_alpha_disabled = 2131165957;
        public static final int id_fa_alpha_disabled_dark = 2131165958;
        public static final int id_fa_alpha_highlight_bg = 2131165959;
        public static final int id_fa_alpha_highlight_bg_dark = 2131165960;
        public static final int id_fa_corner_radius_card = 2131165961;
        public static final int id_fa_corner_radius_default_s = 2131165962;
        public static final int id_fa_corner_radius_default_xs = 2131165963;
        public static final int id_fa_corner_radius_list_card_bg = 2131165964;
        /**
         * The size-letter families sort as l, m, s, then xl and xs for margin and padding. Within
         * a family the ids therefore follow spelling, not size, and linespacing has only l, m and
         * s, at 2131165975 to 2131165977.
         */
        public static final int linespacing_l = 2131165975;
        public static final int linespacing_m = 2131165976;
        public static final int linespacing_s = 2131165977;
        /**
         * margin_ and padding_ share the suffixes l, m, s, xl and xs, and each family is
         * contiguous, at 2131166163 to 2131166167 and 2131166425 to 2131166429. The same suffix is
         * 262 apart across the two families: margin_m is 2131166164 and padding_m is 2131166426.
         */
        public static final int margin_l = 2131166163;
        public static final int margin_m = 2131166164;
        public static final int margin_s = 2131166165;
        public static final int margin_xl = 2131166166;
        public static final int margin_xs = 2131166167;
        public static final int padding_l = 2131166425;
        public static final int padding_m = 2131166426;
        public static final int padding_s = 2131166427;
        public static final int padding_xl = 2131166428;
        public static final int padding_xs = 2131166429;
        /**
         * radius_l, radius_m and radius_s, 2131166434 to 2131166436, are the highest Dimen values
         * and, unlike margin_ and padding_, have no xl or xs entries.
         */
        public static final int radius_l = 2131166434;
        public static final int radius_m = 2131166435;
        public static final int radius_s = 2131166436;

        /**
         * Removing this constructor would let Java add an implicit public no-argument constructor,
         * making Dimen instantiable from any package.
         */
        private Dimen() {
        }
    }

    /**
     * Holds 12 constants, 2131231422 to 2131231776. The eight emui_horizontal divider fields are
     * contiguous, but the hwedittext pair and the hwsearchview pair are separated from them by
     * jumps.
     */
    public static final class Drawable2 {
        /**
         * Each divider name has a _dark counterpart at the next value. Two spellings occur:
         * bolded_divider_no_padding with an underscore and divider_nopadding without. A reference
         * must match the exact field name.
         */
        public static final int emui_horizontal_bolded_divider = 2131231422;
        public static final int emui_horizontal_bolded_divider_dark = 2131231423;
        public static final int emui_horizontal_bolded_divider_no_padding = 2131231424;
        public static final int emui_horizontal_bolded_divider_no_padding_dark = 2131231425;
        public static final int emui_horizontal_divider = 2131231426;
        public static final int emui_horizontal_divider_dark = 2131231427;
        public static final int emui_horizontal_divider_nopadding = 2131231428;
        public static final int emui_horizontal_divider_nopadding_dark = 2131231429;
        /**
         * hwedittext_default_bubble_emui and its sibling are consecutive at 2131231576 and
         * 2131231577; here the variant suffix is _white, not _dark.
         */
        public static final int hwedittext_default_bubble_emui = 2131231576;
        public static final int hwedittext_default_bubble_emui_white = 2131231577;
        /**
         * hwsearchview_shape_normal (2131231773) and hwsearchview_shape_normal_white (2131231776)
         * are three apart, so this pair is not adjacent the way the hwedittext pair is.
         */
        public static final int hwsearchview_shape_normal = 2131231773;
        public static final int hwsearchview_shape_normal_white = 2131231776;

        private Drawable2() {
        }
    }

    /**
     * Holds 14 constants between 2131362128 and 2131363631, in plain alphabetical order, which is
     * why floating_small precedes large. Being constant variables, these fields can serve as case
     * labels in a switch over an int; that compiles only while no two labels share a value, which
     * the distinct values here ensure.
     */
    public static final class Id {
        /**
         * dark (2131362128), light (2131362674) and translucent (2131363631) spell the same words
         * as the Color2 suffixes _dark and _translucent, yet they are independent values, and
         * nothing in this file maps one to the other.
         */
        public static final int dark = 2131362128;
        public static final int fast = 2131362289;
        public static final int floating_large = 2131362334;
        public static final int floating_medium = 2131362335;
        public static final int floating_small = 2131362336;
        /**
         * The size words are not contiguous: large is 2131362661, medium 2131362995, middle
         * 2131363002 and normal 2131363073. medium and middle are separate ids, 7 apart.
         */
        public static final int large = 2131362661;
        public static final int light = 2131362674;
        public static final int medium = 2131362995;
        public static final int middle = 2131363002;
        public static final int normal = 2131363073;
        /**
         * slow, small and smallest take the consecutive values 2131363468 to 2131363470, as do the
         * three floating_ sizes at 2131362334 to 2131362336. fast, at 2131362289, is far from slow
         * because 'f' and 's' are far apart alphabetically.
         */
        public static final int slow = 2131363468;
        public static final int small = 2131363469;
        public static final int smallest = 2131363470;
        public static final int translucent = 2131363631;

        private Id() {
        }
    }

    /**
     * Holds a single constant, 2131427336, above every Id value and below the Font band, so the
     * class-by-class ascending order holds here too.
     */
    public static final class Integers {
        /**
         * The number held here is an identifier; nothing in this file maps it to any other value.
         */
        public static final int emui_device_type = 2131427336;

        private Integers() {
        }
    }

    /**
     * Holds two consecutive constants, 2131821402 and 2131821403; medium precedes regular by
     * alphabetical order.
     */
    public static final class Font {
        public static final int emui_text_font_family_medium = 2131821402;
        public static final int emui_text_font_family_regular = 2131821403;

        private Font() {
        }
    }

    /**
     * Holds a single constant, 2131886908, the largest value in the file. It sits 15596739 below
     * Integer.MAX_VALUE (2147483647), and an int literal above that limit would not compile.
     */
    public static final class Style {
        public static final int Widget_Emui = 2131886908;

        private Style() {
        }
    }
}
