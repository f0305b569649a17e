/*
 * Holds fixed int identifiers sorted into nested holder classes, one holder per kind named by the
 * class (Attr, Bool, Color2, Dimen, Drawable2, Id, Integer, Strings, Style), with no methods, no
 * mutable state and no setup step. Callers read a field directly, for example
 * ResourceIds3.Color2.emui_white, so nothing needs to be called first or in any order. Every value
 * in the file is positive and distinct: each holder keeps its own upper 16 bits, from 0x7f04 in
 * Attr to 0x7f12 in Style, and within a holder the values rise down the list. Neither the outer
 * class nor any holder can be constructed from outside this file.
 */
package unnamed;

/**
 * Serves only as a namespace for the static nested holders, which are reached as ResourceIds3.Attr
 * and so on without any instance; being final, it also cannot be subclassed.
 */
public final class ResourceIds3 {
    /**
     * Declaring a constructor stops the compiler from adding a public no-argument one, and making
     * it private means new ResourceIds3() compiles nowhere outside this top-level class.
     */
    private ResourceIds3() {
    }

    /**
     * Thirty-one int constants, all with the upper half 0x7f04, running from 0x7f0401e6 to
     * 0x7f04028e. The list follows the text sort of the names, and the values rise with it but are
     * not contiguous: after 0x1e6 and 0x1e7 the next value is 0x1ec, so 0x1e8 to 0x1eb belong to
     * no field here. Adding a field therefore means choosing a value that no field in this file
     * uses.
     */
    public static final class Attr {
        /**
         * Because the field is static, final and set from a constant expression, Java copies
         * 0x7f0401e6 straight into every class that reads it. A caller compiled earlier keeps the
         * old number until it is recompiled, so changing any value in this file also means
         * rebuilding every user of it.
         */
        public static final int hwAutoSizeMinTextSize = 0x7f0401e6;
        public static final int hwAutoSizeStepGranularity = 0x7f0401e7;
        /**
         * hwBarAutoWidth sorts before hwBarWidth because 'A' comes before 'W', so it takes the
         * lower value: 0x1ec against 0x1ed.
         */
        public static final int hwBarAutoWidth = 0x7f0401ec;
        public static final int hwBarWidth = 0x7f0401ed;
        public static final int hwBgColor = 0x7f0401ef;
        public static final int hwBgEndColor = 0x7f0401f0;
        public static final int hwBgStartColor = 0x7f0401f1;
        public static final int hwBlurAlpha = 0x7f0401f2;
        /**
         * hwBlurAlpha is 0x1f2 and hwBlurEnable is 0x1f4, so 0x1f3 is skipped even inside one run
         * of hwBlur names. The gaps do not follow the name prefixes.
         */
        public static final int hwBlurEnable = 0x7f0401f4;
        public static final int hwBlurOffsetX = 0x7f0401f5;
        public static final int hwBlurOffsetY = 0x7f0401f6;
        public static final int hwBlurRadius = 0x7f0401f7;
        public static final int hwBlurWidth = 0x7f0401f8;
        /**
         * Here the values jump from 0x1f8 to 0x203, which skips ten values, and the next field
         * jumps again to 0x20d. The distance between two neighbouring fields says nothing about
         * how their names relate.
         */
        public static final int hwClickAnimationEnabled = 0x7f040203;
        public static final int hwColumnEnabled = 0x7f04020d;
        public static final int hwFlickerColor = 0x7f040221;
        public static final int hwFlickerEnable = 0x7f040222;
        public static final int hwFocusedDrawable = 0x7f04022b;
        public static final int hwFocusedElevationEnabled = 0x7f04022c;
        public static final int hwFocusedGradientAnimEnabled = 0x7f04022d;
        public static final int hwFocusedPathColor = 0x7f04022f;
        public static final int hwFocusedPathPadding = 0x7f040230;
        public static final int hwFocusedScaleAnimEnabled = 0x7f040232;
        public static final int hwHoveredDrawable = 0x7f040238;
        public static final int hwHoveredZoomScale = 0x7f040239;
        /**
         * The largest jump in this holder: hwHoveredZoomScale is 0x239 and hwSensitivityMode is
         * 0x26c, 51 apart.
         */
        public static final int hwSensitivityMode = 0x7f04026c;
        public static final int hwShadowEnabled = 0x7f04026d;
        public static final int hwShadowSize = 0x7f04026e;
        public static final int hwSizeMode = 0x7f04026f;
        public static final int hwTextCursorColor = 0x7f04028a;
        /**
         * Last and highest Attr value, 0x7f04028e. Any new name that sorts after hwWidgetStyle
         * would need a value above this one to keep the list rising.
         */
        public static final int hwWidgetStyle = 0x7f04028e;

        /**
         * Java lets code anywhere in ResourceIds3 call a private constructor of its nested
         * classes, so this blocks construction only from other top-level classes. The same holds
         * for every holder below.
         */
        private Attr() {
        }
    }

    /**
     * Holds one identifier even though the class is named Bool. The field's type is int, so
     * reading it gives the number 0x7f050002, never a true or false value.
     */
    public static final class Bool {
        /**
         * The only value with the upper half 0x7f05, so it cannot equal a value in any other
         * holder.
         */
        public static final int emui_stroke_enable = 0x7f050002;

        private Bool() {
        }
    }

    /**
     * 590 int constants with the upper half 0x7f06. They fall into one contiguous run from
     * 0x7f0600b3 to 0x7f0602aa (504 fields), two single fields at 0x2c8 and 0x309, and a second
     * contiguous run from 0x362 to 0x3b5 (84 fields). The value of each field is the literal
     * shown; nothing here turns it into anything else.
     */
    public static final class Color2 {
        /**
         * A name that is a prefix of another sorts first, so editor_cursor_dark (0xb3) comes
         * before editor_cursor_dark_emphasize (0xb4), and both come before editor_cursor_light
         * (0xb5).
         */
        public static final int editor_cursor_dark = 0x7f0600b3;
        public static final int editor_cursor_dark_emphasize = 0x7f0600b4;
        public static final int editor_cursor_light = 0x7f0600b5;
        /**
         * Many base names here come with _dark and _translucent forms, but these are not at fixed
         * offsets from the base. emui_accent is 0xb6 and emui_accent_translucent is 0xbe, eight
         * apart, because _dark, the three _inverse forms and the three _pressed forms sort between
         * them.
         */
        public static final int emui_accent = 0x7f0600b6;
        public static final int emui_accent_dark = 0x7f0600b7;
        public static final int emui_accent_inverse = 0x7f0600b8;
        public static final int emui_accent_inverse_dark = 0x7f0600b9;
        public static final int emui_accent_inverse_translucent = 0x7f0600ba;
        public static final int emui_accent_pressed = 0x7f0600bb;
        public static final int emui_accent_pressed_dark = 0x7f0600bc;
        public static final int emui_accent_pressed_translucent = 0x7f0600bd;
        public static final int emui_accent_translucent = 0x7f0600be;
        /**
         * emui_activated is 0xbf and emui_activated_translucent is 0xc7, also eight apart, but for
         * a different reason: the _end and _start groups of three each lie between them, along
         * with _dark.
         */
        public static final int emui_activated = 0x7f0600bf;
        public static final int emui_activated_dark = 0x7f0600c0;
        public static final int emui_activated_end = 0x7f0600c1;
        public static final int emui_activated_end_dark = 0x7f0600c2;
        public static final int emui_activated_end_translucent = 0x7f0600c3;
        public static final int emui_activated_start = 0x7f0600c4;
        public static final int emui_activated_start_dark = 0x7f0600c5;
        public static final int emui_activated_start_translucent = 0x7f0600c6;
        public static final int emui_activated_translucent = 0x7f0600c7;
        public static final int emui_appbar_bg = 0x7f0600c8;
        public static final int emui_appbar_bg_blur = 0x7f0600c9;
        public static final int emui_appbar_bg_blur_dark = 0x7f0600ca;
        public static final int emui_appbar_bg_blur_translucent = 0x7f0600cb;
        public static final int emui_appbar_bg_dark = 0x7f0600cc;
        public static final int emui_appbar_bg_translucent = 0x7f0600cd;
        public static final int emui_appbar_icon = 0x7f0600ce;
        public static final int emui_appbar_icon_dark = 0x7f0600cf;
        public static final int emui_appbar_icon_pressed = 0x7f0600d0;
        public static final int emui_appbar_icon_pressed_dark = 0x7f0600d1;
        public static final int emui_appbar_icon_pressed_translucent = 0x7f0600d2;
        public static final int emui_appbar_icon_translucent = 0x7f0600d3;
        public static final int emui_appbar_subbg = 0x7f0600d4;
        public static final int emui_appbar_subbg_dark = 0x7f0600d5;
        public static final int emui_appbar_subbg_translucent = 0x7f0600d6;
        public static final int emui_appbar_subtitle = 0x7f0600d7;
        public static final int emui_appbar_subtitle_dark = 0x7f0600d8;
        public static final int emui_appbar_subtitle_translucent = 0x7f0600d9;
        public static final int emui_appbar_title = 0x7f0600da;
        public static final int emui_appbar_title_dark = 0x7f0600db;
        public static final int emui_appbar_title_off = 0x7f0600dc;
        public static final int emui_appbar_title_off_dark = 0x7f0600dd;
        public static final int emui_appbar_title_off_translucent = 0x7f0600de;
        public static final int emui_appbar_title_translucent = 0x7f0600df;
        /**
         * emui_badge_red (0xe0), _dark (0xe1) and _translucent (0xe2) sit next to each other
         * because no longer name shares their prefix. A fixed +1 and +2 only happens in cases like
         * this one.
         */
        public static final int emui_badge_red = 0x7f0600e0;
        public static final int emui_badge_red_dark = 0x7f0600e1;
        public static final int emui_badge_red_translucent = 0x7f0600e2;
        /**
         * emui_black has no _dark or _translucent form in this holder. Code that builds a variant
         * name from a base would find no such field for it.
         */
        public static final int emui_black = 0x7f0600e3;
        public static final int emui_bottombar_bg = 0x7f0600e4;
        public static final int emui_bottombar_bg_blur = 0x7f0600e5;
        public static final int emui_bottombar_bg_blur_dark = 0x7f0600e6;
        public static final int emui_bottombar_bg_blur_translucent = 0x7f0600e7;
        public static final int emui_bottombar_bg_dark = 0x7f0600e8;
        public static final int emui_bottombar_bg_translucent = 0x7f0600e9;
        public static final int emui_bottombar_icon_off = 0x7f0600ea;
        /**
         * The _auxcolor_01 and _auxcolor_02 groups sort before _dark because 'a' comes before 'd'.
         * That pushes emui_bottombar_icon_off_dark to 0xf1, seven above emui_bottombar_icon_off at
         * 0xea.
         */
        public static final int emui_bottombar_icon_off_auxcolor_01 = 0x7f0600eb;
        public static final int emui_bottombar_icon_off_auxcolor_01_dark = 0x7f0600ec;
        public static final int emui_bottombar_icon_off_auxcolor_01_translucent = 0x7f0600ed;
        public static final int emui_bottombar_icon_off_auxcolor_02 = 0x7f0600ee;
        public static final int emui_bottombar_icon_off_auxcolor_02_dark = 0x7f0600ef;
        public static final int emui_bottombar_icon_off_auxcolor_02_translucent = 0x7f0600f0;
        public static final int emui_bottombar_icon_off_dark = 0x7f0600f1;
        public static final int emui_bottombar_icon_off_translucent = 0x7f0600f2;
        public static final int emui_bottombar_icon_on = 0x7f0600f3;
        public static final int emui_bottombar_icon_on_auxcolor_01 = 0x7f0600f4;
        public static final int emui_bottombar_icon_on_auxcolor_01_dark = 0x7f0600f5;
        public static final int emui_bottombar_icon_on_auxcolor_01_translucent = 0x7f0600f6;
        public static final int emui_bottombar_icon_on_auxcolor_02 = 0x7f0600f7;
        public static final int emui_bottombar_icon_on_auxcolor_02_dark = 0x7f0600f8;
        public static final int emui_bottombar_icon_on_auxcolor_02_translucent = 0x7f0600f9;
        public static final int emui_bottombar_icon_on_dark = 0x7f0600fa;
        public static final int emui_bottombar_icon_on_translucent = 0x7f0600fb;
        public static final int emui_bottombar_subbg = 0x7f0600fc;
        public static final int emui_bottombar_subbg_blur = 0x7f0600fd;
        public static final int emui_bottombar_subbg_blur_dark = 0x7f0600fe;
        public static final int emui_bottombar_subbg_blur_translucent = 0x7f0600ff;
        public static final int emui_bottombar_subbg_dark = 0x7f060100;
        public static final int emui_bottombar_subbg_translucent = 0x7f060101;
        public static final int emui_bottombar_text_off = 0x7f060102;
        public static final int emui_bottombar_text_off_dark = 0x7f060103;
        public static final int emui_bottombar_text_off_translucent = 0x7f060104;
        public static final int emui_bottombar_text_on = 0x7f060105;
        public static final int emui_bottombar_text_on_dark = 0x7f060106;
        public static final int emui_bottombar_text_on_translucent = 0x7f060107;
        public static final int emui_bottomsheet_bg = 0x7f060108;
        public static final int emui_bottomsheet_bg_dark = 0x7f060109;
        public static final int emui_bottomsheet_bg_translucent = 0x7f06010a;
        public static final int emui_button_default = 0x7f06010b;
        public static final int emui_button_default_dark = 0x7f06010c;
        public static final int emui_button_default_disabled = 0x7f06010d;
        public static final int emui_button_default_disabled_dark = 0x7f06010e;
        public static final int emui_button_default_disabled_translucent = 0x7f06010f;
        public static final int emui_button_default_translucent = 0x7f060110;
        public static final int emui_card_bg = 0x7f060111;
        public static final int emui_card_bg_dark = 0x7f060112;
        public static final int emui_card_bg_translucent = 0x7f060113;
        public static final int emui_card_panel_bg = 0x7f060114;
        public static final int emui_card_panel_bg_dark = 0x7f060115;
        public static final int emui_card_panel_bg_translucent = 0x7f060116;
        public static final int emui_center_color = 0x7f060117;
        public static final int emui_center_color_dark = 0x7f060118;
        public static final int emui_center_color_translucent = 0x7f060119;
        public static final int emui_clickeffic_default_color = 0x7f06011a;
        public static final int emui_clickeffic_default_color_dark = 0x7f06011b;
        public static final int emui_clickeffic_default_color_translucent = 0x7f06011c;
        /**
         * Text sorting puts emui_color_10 and emui_color_11, each with two forms, between
         * emui_color_1 and emui_color_1_dark, because '0' and '1' sort before '_'. The result is
         * emui_color_1 at 0x11d and emui_color_1_dark at 0x124, a gap of 7, while emui_color_2 at
         * 0x126 has its _dark at 0x127, a gap of 1.
         */
        public static final int emui_color_1 = 0x7f06011d;
        public static final int emui_color_10 = 0x7f06011e;
        public static final int emui_color_10_dark = 0x7f06011f;
        public static final int emui_color_10_translucent = 0x7f060120;
        public static final int emui_color_11 = 0x7f060121;
        public static final int emui_color_11_dark = 0x7f060122;
        public static final int emui_color_11_translucent = 0x7f060123;
        public static final int emui_color_1_dark = 0x7f060124;
        public static final int emui_color_1_translucent = 0x7f060125;
        public static final int emui_color_2 = 0x7f060126;
        public static final int emui_color_2_dark = 0x7f060127;
        public static final int emui_color_2_translucent = 0x7f060128;
        public static final int emui_color_3 = 0x7f060129;
        public static final int emui_color_3_dark = 0x7f06012a;
        public static final int emui_color_3_translucent = 0x7f06012b;
        public static final int emui_color_4 = 0x7f06012c;
        public static final int emui_color_4_dark = 0x7f06012d;
        public static final int emui_color_4_translucent = 0x7f06012e;
        public static final int emui_color_5 = 0x7f06012f;
        public static final int emui_color_5_dark = 0x7f060130;
        public static final int emui_color_5_translucent = 0x7f060131;
        public static final int emui_color_6 = 0x7f060132;
        public static final int emui_color_6_dark = 0x7f060133;
        public static final int emui_color_6_translucent = 0x7f060134;
        public static final int emui_color_7 = 0x7f060135;
        public static final int emui_color_7_dark = 0x7f060136;
        public static final int emui_color_7_translucent = 0x7f060137;
        public static final int emui_color_8 = 0x7f060138;
        public static final int emui_color_8_dark = 0x7f060139;
        public static final int emui_color_8_translucent = 0x7f06013a;
        public static final int emui_color_9 = 0x7f06013b;
        public static final int emui_color_9_dark = 0x7f06013c;
        public static final int emui_color_9_translucent = 0x7f06013d;
        public static final int emui_color_badge = 0x7f06013e;
        public static final int emui_color_badge_dark = 0x7f06013f;
        public static final int emui_color_badge_translucent = 0x7f060140;
        public static final int emui_color_bg = 0x7f060141;
        public static final int emui_color_bg_dark = 0x7f060142;
        /**
         * emui_color_bg_floating sorts after emui_color_bg_dark ('d' before 'f'), so the three
         * forms of emui_color_bg do not sit together: the base is 0x141, _dark 0x142 and
         * _translucent 0x146.
         */
        public static final int emui_color_bg_floating = 0x7f060143;
        public static final int emui_color_bg_floating_dark = 0x7f060144;
        public static final int emui_color_bg_floating_translucent = 0x7f060145;
        public static final int emui_color_bg_translucent = 0x7f060146;
        public static final int emui_color_connected = 0x7f060147;
        public static final int emui_color_connected_dark = 0x7f060148;
        public static final int emui_color_connected_translucent = 0x7f060149;
        public static final int emui_color_divider_horizontal = 0x7f06014a;
        public static final int emui_color_divider_horizontal_dark = 0x7f06014b;
        public static final int emui_color_divider_horizontal_translucent = 0x7f06014c;
        public static final int emui_color_fg = 0x7f06014d;
        /**
         * The same numeric sort as emui_color_1 applies: emui_color_fg_1 is 0x14e, and
         * emui_color_fg_1_dark is 0x155 because the six fg_10 and fg_11 fields come between them.
         */
        public static final int emui_color_fg_1 = 0x7f06014e;
        public static final int emui_color_fg_10 = 0x7f06014f;
        public static final int emui_color_fg_10_dark = 0x7f060150;
        public static final int emui_color_fg_10_translucent = 0x7f060151;
        public static final int emui_color_fg_11 = 0x7f060152;
        public static final int emui_color_fg_11_dark = 0x7f060153;
        public static final int emui_color_fg_11_translucent = 0x7f060154;
        public static final int emui_color_fg_1_dark = 0x7f060155;
        public static final int emui_color_fg_1_translucent = 0x7f060156;
        public static final int emui_color_fg_2 = 0x7f060157;
        public static final int emui_color_fg_2_dark = 0x7f060158;
        public static final int emui_color_fg_2_translucent = 0x7f060159;
        public static final int emui_color_fg_3 = 0x7f06015a;
        public static final int emui_color_fg_3_dark = 0x7f06015b;
        public static final int emui_color_fg_3_translucent = 0x7f06015c;
        public static final int emui_color_fg_4 = 0x7f06015d;
        public static final int emui_color_fg_4_dark = 0x7f06015e;
        public static final int emui_color_fg_4_translucent = 0x7f06015f;
        public static final int emui_color_fg_5 = 0x7f060160;
        public static final int emui_color_fg_5_dark = 0x7f060161;
        public static final int emui_color_fg_5_translucent = 0x7f060162;
        public static final int emui_color_fg_6 = 0x7f060163;
        public static final int emui_color_fg_6_dark = 0x7f060164;
        public static final int emui_color_fg_6_translucent = 0x7f060165;
        public static final int emui_color_fg_7 = 0x7f060166;
        public static final int emui_color_fg_7_dark = 0x7f060167;
        public static final int emui_color_fg_7_translucent = 0x7f060168;
        public static final int emui_color_fg_8 = 0x7f060169;
        public static final int emui_color_fg_8_dark = 0x7f06016a;
        public static final int emui_color_fg_8_translucent = 0x7f06016b;
        public static final int emui_color_fg_9 = 0x7f06016c;
        public static final int emui_color_fg_9_dark = 0x7f06016d;
        public static final int emui_color_fg_9_translucent = 0x7f06016e;
        /**
         * emui_color_fg_dark (0x16f) comes after every numbered fg field, so it lies 34 values
         * above emui_color_fg (0x14d), with fg_1 through fg_11 and their forms in between.
         */
        public static final int emui_color_fg_dark = 0x7f06016f;
        public static final int emui_color_fg_inverse = 0x7f060170;
        public static final int emui_color_fg_inverse_dark = 0x7f060171;
        public static final int emui_color_fg_inverse_disable = 0x7f060172;
        public static final int emui_color_fg_inverse_disable_dark = 0x7f060173;
        public static final int emui_color_fg_inverse_disable_translucent = 0x7f060174;
        public static final int emui_color_fg_inverse_translucent = 0x7f060175;
        public static final int emui_color_fg_translucent = 0x7f060176;
        public static final int emui_color_fourth = 0x7f060177;
        public static final int emui_color_fourth_dark = 0x7f060178;
        public static final int emui_color_fourth_translucent = 0x7f060179;
        /**
         * The ten gray fields have no _dark or _translucent forms, and gray_10 (0x17b) sits
         * between gray_1 (0x17a) and gray_2 (0x17c) because of the text sort. emui_color_gray_n is
         * therefore not 0x17a plus n minus 1 for n of 10, and gray_9 ends the group at 0x183.
         */
        public static final int emui_color_gray_1 = 0x7f06017a;
        public static final int emui_color_gray_10 = 0x7f06017b;
        public static final int emui_color_gray_2 = 0x7f06017c;
        public static final int emui_color_gray_3 = 0x7f06017d;
        public static final int emui_color_gray_4 = 0x7f06017e;
        public static final int emui_color_gray_5 = 0x7f06017f;
        public static final int emui_color_gray_6 = 0x7f060180;
        public static final int emui_color_gray_7 = 0x7f060181;
        public static final int emui_color_gray_8 = 0x7f060182;
        public static final int emui_color_gray_9 = 0x7f060183;
        public static final int emui_color_handup = 0x7f060184;
        public static final int emui_color_handup_dark = 0x7f060185;
        public static final int emui_color_handup_translucent = 0x7f060186;
        public static final int emui_color_list_divider = 0x7f060187;
        public static final int emui_color_list_divider_dark = 0x7f060188;
        public static final int emui_color_list_divider_translucent = 0x7f060189;
        public static final int emui_color_primary = 0x7f06018a;
        public static final int emui_color_primary_dark = 0x7f06018b;
        public static final int emui_color_primary_translucent = 0x7f06018c;
        public static final int emui_color_progress = 0x7f06018d;
        public static final int emui_color_progress_dark = 0x7f06018e;
        public static final int emui_color_progress_translucent = 0x7f06018f;
        public static final int emui_color_secondary = 0x7f060190;
        public static final int emui_color_secondary_dark = 0x7f060191;
        public static final int emui_color_secondary_translucent = 0x7f060192;
        public static final int emui_color_shadow = 0x7f060193;
        public static final int emui_color_shadow_dark = 0x7f060194;
        public static final int emui_color_shadow_translucent = 0x7f060195;
        public static final int emui_color_spinner_icon = 0x7f060196;
        public static final int emui_color_spinner_icon_dark = 0x7f060197;
        public static final int emui_color_spinner_icon_translucent = 0x7f060198;
        public static final int emui_color_subbg = 0x7f060199;
        public static final int emui_color_subbg_dark = 0x7f06019a;
        public static final int emui_color_subbg_translucent = 0x7f06019b;
        public static final int emui_color_subheader_divider = 0x7f06019c;
        public static final int emui_color_subheader_divider_dark = 0x7f06019d;
        public static final int emui_color_subheader_divider_translucent = 0x7f06019e;
        public static final int emui_color_tertiary = 0x7f06019f;
        public static final int emui_color_tertiary_dark = 0x7f0601a0;
        public static final int emui_color_tertiary_translucent = 0x7f0601a1;
        public static final int emui_color_text_highlight = 0x7f0601a2;
        public static final int emui_color_text_highlight_dark = 0x7f0601a3;
        public static final int emui_color_text_highlight_translucent = 0x7f0601a4;
        public static final int emui_color_text_primary = 0x7f0601a5;
        public static final int emui_color_text_primary_dark = 0x7f0601a6;
        public static final int emui_color_text_primary_translucent = 0x7f0601a7;
        public static final int emui_color_text_secondary = 0x7f0601a8;
        public static final int emui_color_text_secondary_dark = 0x7f0601a9;
        public static final int emui_color_text_secondary_translucent = 0x7f0601aa;
        public static final int emui_color_text_tertiary = 0x7f0601ab;
        public static final int emui_color_text_tertiary_dark = 0x7f0601ac;
        public static final int emui_color_text_tertiary_translucent = 0x7f0601ad;
        public static final int emui_color_tips_bg = 0x7f0601ae;
        public static final int emui_color_tips_bg_dark = 0x7f0601af;
        public static final int emui_color_tips_bg_translucent = 0x7f0601b0;
        public static final int emui_color_tooltips_bg = 0x7f0601b1;
        public static final int emui_color_tooltips_bg_dark = 0x7f0601b2;
        public static final int emui_color_tooltips_bg_translucent = 0x7f0601b3;
        public static final int emui_color_warning = 0x7f0601b4;
        public static final int emui_color_warning_dark = 0x7f0601b5;
        public static final int emui_color_warning_translucent = 0x7f0601b6;
        /**
         * emui_color sorts before emui_control because 'l' comes before 'n', which is why the
         * control fields start at 0x1b7, right after the last emui_color field at 0x1b6.
         */
        public static final int emui_control_focused = 0x7f0601b7;
        public static final int emui_control_focused_dark = 0x7f0601b8;
        public static final int emui_control_focused_outline = 0x7f0601b9;
        public static final int emui_control_focused_outline_dark = 0x7f0601ba;
        public static final int emui_control_focused_outline_translucent = 0x7f0601bb;
        public static final int emui_control_focused_translucent = 0x7f0601bc;
        public static final int emui_control_highlight = 0x7f0601bd;
        public static final int emui_control_highlight_dark = 0x7f0601be;
        public static final int emui_control_highlight_translucent = 0x7f0601bf;
        public static final int emui_control_hover = 0x7f0601c0;
        public static final int emui_control_hover_dark = 0x7f0601c1;
        public static final int emui_control_hover_translucent = 0x7f0601c2;
        public static final int emui_control_normal = 0x7f0601c3;
        public static final int emui_control_normal_dark = 0x7f0601c4;
        public static final int emui_control_normal_disabled = 0x7f0601c5;
        public static final int emui_control_normal_disabled_dark = 0x7f0601c6;
        public static final int emui_control_normal_disabled_translucent = 0x7f0601c7;
        public static final int emui_control_normal_translucent = 0x7f0601c8;
        public static final int emui_dialog_bg = 0x7f0601c9;
        public static final int emui_dialog_bg_dark = 0x7f0601ca;
        public static final int emui_dialog_bg_translucent = 0x7f0601cb;
        public static final int emui_end_color = 0x7f0601cc;
        public static final int emui_end_color_dark = 0x7f0601cd;
        public static final int emui_end_color_translucent = 0x7f0601ce;
        public static final int emui_fab_bg_normal = 0x7f0601cf;
        public static final int emui_fab_bg_normal_dark = 0x7f0601d0;
        public static final int emui_fab_bg_normal_translucent = 0x7f0601d1;
        public static final int emui_fab_bg_pressed = 0x7f0601d2;
        public static final int emui_fab_bg_pressed_dark = 0x7f0601d3;
        public static final int emui_fab_bg_pressed_translucent = 0x7f0601d4;
        public static final int emui_fab_icon = 0x7f0601d5;
        public static final int emui_fab_icon_dark = 0x7f0601d6;
        public static final int emui_fab_icon_end = 0x7f0601d7;
        public static final int emui_fab_icon_end_dark = 0x7f0601d8;
        public static final int emui_fab_icon_end_translucent = 0x7f0601d9;
        public static final int emui_fab_icon_start = 0x7f0601da;
        public static final int emui_fab_icon_start_dark = 0x7f0601db;
        public static final int emui_fab_icon_start_translucent = 0x7f0601dc;
        public static final int emui_fab_icon_translucent = 0x7f0601dd;
        public static final int emui_fab_shadow_end = 0x7f0601de;
        public static final int emui_fab_shadow_end_dark = 0x7f0601df;
        public static final int emui_fab_shadow_end_translucent = 0x7f0601e0;
        public static final int emui_fab_shadow_start = 0x7f0601e1;
        public static final int emui_fab_shadow_start_dark = 0x7f0601e2;
        public static final int emui_fab_shadow_start_translucent = 0x7f0601e3;
        public static final int emui_focused_color_1 = 0x7f0601e4;
        public static final int emui_focused_color_1_dark = 0x7f0601e5;
        public static final int emui_focused_color_1_translucent = 0x7f0601e6;
        public static final int emui_focused_color_2 = 0x7f0601e7;
        public static final int emui_focused_color_2_dark = 0x7f0601e8;
        public static final int emui_focused_color_2_translucent = 0x7f0601e9;
        public static final int emui_focused_color_3 = 0x7f0601ea;
        public static final int emui_focused_color_3_dark = 0x7f0601eb;
        public static final int emui_focused_color_3_translucent = 0x7f0601ec;
        public static final int emui_functional_blue = 0x7f0601ed;
        public static final int emui_functional_blue_dark = 0x7f0601ee;
        public static final int emui_functional_blue_inverse = 0x7f0601ef;
        public static final int emui_functional_blue_inverse_dark = 0x7f0601f0;
        public static final int emui_functional_blue_inverse_translucent = 0x7f0601f1;
        public static final int emui_functional_blue_translucent = 0x7f0601f2;
        /**
         * emui_functional_green (0x1f3) stands alone, while emui_functional_red just after it has
         * _dark and _translucent forms. A name's neighbours here give no hint of which forms it
         * has.
         */
        public static final int emui_functional_green = 0x7f0601f3;
        public static final int emui_functional_red = 0x7f0601f4;
        public static final int emui_functional_red_dark = 0x7f0601f5;
        public static final int emui_functional_red_translucent = 0x7f0601f6;
        public static final int emui_inputbox_bg = 0x7f0601f7;
        public static final int emui_inputbox_bg_dark = 0x7f0601f8;
        public static final int emui_inputbox_bg_translucent = 0x7f0601f9;
        public static final int emui_inputbox_subbg = 0x7f0601fa;
        public static final int emui_inputbox_subbg_dark = 0x7f0601fb;
        public static final int emui_inputbox_subbg_translucent = 0x7f0601fc;
        public static final int emui_list_separator_text = 0x7f0601fd;
        public static final int emui_list_separator_text_dark = 0x7f0601fe;
        public static final int emui_list_separator_text_translucent = 0x7f0601ff;
        public static final int emui_mask_light = 0x7f060200;
        public static final int emui_mask_light_dark = 0x7f060201;
        public static final int emui_mask_light_translucent = 0x7f060202;
        public static final int emui_mask_regular = 0x7f060203;
        public static final int emui_mask_regular_dark = 0x7f060204;
        public static final int emui_mask_regular_translucent = 0x7f060205;
        public static final int emui_mask_thick = 0x7f060206;
        public static final int emui_mask_thick_dark = 0x7f060207;
        public static final int emui_mask_thick_translucent = 0x7f060208;
        public static final int emui_mask_thin = 0x7f060209;
        public static final int emui_mask_thin_dark = 0x7f06020a;
        public static final int emui_mask_thin_translucent = 0x7f06020b;
        public static final int emui_navigationbar_bg = 0x7f06020c;
        public static final int emui_navigationbar_bg_blur = 0x7f06020d;
        public static final int emui_navigationbar_bg_blur_dark = 0x7f06020e;
        public static final int emui_navigationbar_bg_blur_translucent = 0x7f06020f;
        public static final int emui_navigationbar_bg_dark = 0x7f060210;
        public static final int emui_navigationbar_bg_translucent = 0x7f060211;
        public static final int emui_primary = 0x7f060212;
        public static final int emui_primary_dark = 0x7f060213;
        public static final int emui_primary_inverse = 0x7f060214;
        public static final int emui_primary_inverse_dark = 0x7f060215;
        public static final int emui_primary_inverse_translucent = 0x7f060216;
        public static final int emui_primary_translucent = 0x7f060217;
        public static final int emui_selector_button_default = 0x7f060218;
        public static final int emui_selector_button_default_dark = 0x7f060219;
        public static final int emui_selector_button_default_translucent = 0x7f06021a;
        public static final int emui_selector_color_fourth = 0x7f06021b;
        public static final int emui_selector_color_fourth_dark = 0x7f06021c;
        public static final int emui_selector_color_fourth_translucent = 0x7f06021d;
        public static final int emui_selector_color_primary = 0x7f06021e;
        public static final int emui_selector_color_primary_dark = 0x7f06021f;
        public static final int emui_selector_color_primary_translucent = 0x7f060220;
        public static final int emui_selector_color_secondary = 0x7f060221;
        public static final int emui_selector_color_secondary_dark = 0x7f060222;
        public static final int emui_selector_color_secondary_translucent = 0x7f060223;
        public static final int emui_selector_color_tertiary = 0x7f060224;
        public static final int emui_selector_color_tertiary_dark = 0x7f060225;
        public static final int emui_selector_color_tertiary_translucent = 0x7f060226;
        public static final int emui_selector_control_normal = 0x7f060227;
        public static final int emui_selector_control_normal_dark = 0x7f060228;
        public static final int emui_selector_control_normal_translucent = 0x7f060229;
        public static final int emui_selector_text_color_highlight = 0x7f06022a;
        public static final int emui_selector_text_color_highlight_dark = 0x7f06022b;
        public static final int emui_selector_text_color_highlight_translucent = 0x7f06022c;
        public static final int emui_selector_text_primary = 0x7f06022d;
        public static final int emui_selector_text_primary_dark = 0x7f06022e;
        /**
         * The _disable_only forms sort before _nodisable and _translucent, so
         * emui_selector_text_primary (0x22d) and emui_selector_text_primary_translucent (0x238)
         * are eleven apart.
         */
        public static final int emui_selector_text_primary_disable_only = 0x7f06022f;
        public static final int emui_selector_text_primary_disable_only_dark = 0x7f060230;
        public static final int emui_selector_text_primary_disable_only_translucent = 0x7f060231;
        public static final int emui_selector_text_primary_inverse_disable_only = 0x7f060232;
        public static final int emui_selector_text_primary_inverse_disable_only_dark = 0x7f060233;
        public static final int emui_selector_text_primary_inverse_disable_only_translucent = 0x7f060234;
        public static final int emui_selector_text_primary_nodisable = 0x7f060235;
        public static final int emui_selector_text_primary_nodisable_dark = 0x7f060236;
        public static final int emui_selector_text_primary_nodisable_translucent = 0x7f060237;
        public static final int emui_selector_text_primary_translucent = 0x7f060238;
        public static final int emui_selector_text_secondary = 0x7f060239;
        public static final int emui_selector_text_secondary_dark = 0x7f06023a;
        public static final int emui_selector_text_secondary_nodisable = 0x7f06023b;
        public static final int emui_selector_text_secondary_nodisable_dark = 0x7f06023c;
        public static final int emui_selector_text_secondary_nodisable_translucent = 0x7f06023d;
        public static final int emui_selector_text_secondary_translucent = 0x7f06023e;
        public static final int emui_selector_text_tertiary = 0x7f06023f;
        public static final int emui_selector_text_tertiary_dark = 0x7f060240;
        public static final int emui_selector_text_tertiary_translucent = 0x7f060241;
        /**
         * The suffixes present for emui_special_color are 1, 11, 2, 4, 7 and 9, in that order; no
         * field exists for 3, 5, 6, 8 or 10. emui_special_color_1 is 0x242 and its _dark form is
         * 0x246, with the three _11 fields between.
         */
        public static final int emui_special_color_1 = 0x7f060242;
        public static final int emui_special_color_11 = 0x7f060243;
        public static final int emui_special_color_11_dark = 0x7f060244;
        public static final int emui_special_color_11_translucent = 0x7f060245;
        public static final int emui_special_color_1_dark = 0x7f060246;
        public static final int emui_special_color_1_translucent = 0x7f060247;
        public static final int emui_special_color_2 = 0x7f060248;
        public static final int emui_special_color_2_dark = 0x7f060249;
        public static final int emui_special_color_2_translucent = 0x7f06024a;
        public static final int emui_special_color_4 = 0x7f06024b;
        public static final int emui_special_color_4_dark = 0x7f06024c;
        public static final int emui_special_color_4_translucent = 0x7f06024d;
        public static final int emui_special_color_7 = 0x7f06024e;
        public static final int emui_special_color_7_dark = 0x7f06024f;
        public static final int emui_special_color_7_translucent = 0x7f060250;
        public static final int emui_special_color_9 = 0x7f060251;
        public static final int emui_special_color_9_dark = 0x7f060252;
        public static final int emui_special_color_9_translucent = 0x7f060253;
        public static final int emui_start_color = 0x7f060254;
        public static final int emui_start_color_dark = 0x7f060255;
        public static final int emui_start_color_translucent = 0x7f060256;
        /**
         * emui_stroke_color has no _dark or _translucent form, unlike the start and subtab groups
         * around it.
         */
        public static final int emui_stroke_color = 0x7f060257;
        public static final int emui_subtab_bg = 0x7f060258;
        public static final int emui_subtab_bg_blur = 0x7f060259;
        public static final int emui_subtab_bg_blur_dark = 0x7f06025a;
        public static final int emui_subtab_bg_blur_translucent = 0x7f06025b;
        public static final int emui_subtab_bg_dark = 0x7f06025c;
        public static final int emui_subtab_bg_translucent = 0x7f06025d;
        public static final int emui_subtab_line_on = 0x7f06025e;
        public static final int emui_subtab_line_on_dark = 0x7f06025f;
        public static final int emui_subtab_line_on_translucent = 0x7f060260;
        public static final int emui_subtab_text_off = 0x7f060261;
        public static final int emui_subtab_text_off_dark = 0x7f060262;
        public static final int emui_subtab_text_off_translucent = 0x7f060263;
        public static final int emui_subtab_text_on = 0x7f060264;
        public static final int emui_subtab_text_on_dark = 0x7f060265;
        public static final int emui_subtab_text_on_translucent = 0x7f060266;
        public static final int emui_switch_bg_off = 0x7f060267;
        public static final int emui_switch_bg_off_dark = 0x7f060268;
        public static final int emui_switch_bg_off_translucent = 0x7f060269;
        public static final int emui_switch_outline_off = 0x7f06026a;
        public static final int emui_switch_outline_off_dark = 0x7f06026b;
        public static final int emui_switch_outline_off_translucent = 0x7f06026c;
        /**
         * Only a _dark name exists for emui_text_alert_dialog_list_item, with no base or
         * _translucent field. A caller must use this exact name.
         */
        public static final int emui_text_alert_dialog_list_item_dark = 0x7f06026d;
        public static final int emui_text_disabled = 0x7f06026e;
        public static final int emui_text_disabled_dark = 0x7f06026f;
        public static final int emui_text_disabled_translucent = 0x7f060270;
        public static final int emui_text_highlight_inverse = 0x7f060271;
        public static final int emui_text_highlight_inverse_dark = 0x7f060272;
        public static final int emui_text_highlight_inverse_translucent = 0x7f060273;
        public static final int emui_text_hint = 0x7f060274;
        public static final int emui_text_hint_dark = 0x7f060275;
        public static final int emui_text_hint_inverse = 0x7f060276;
        public static final int emui_text_hint_inverse_dark = 0x7f060277;
        public static final int emui_text_hint_inverse_translucent = 0x7f060278;
        public static final int emui_text_hint_translucent = 0x7f060279;
        public static final int emui_text_inverse_disable = 0x7f06027a;
        public static final int emui_text_inverse_disable_dark = 0x7f06027b;
        public static final int emui_text_inverse_disable_translucent = 0x7f06027c;
        public static final int emui_text_primary = 0x7f06027d;
        public static final int emui_text_primary_dark = 0x7f06027e;
        public static final int emui_text_primary_inverse = 0x7f06027f;
        public static final int emui_text_primary_inverse_dark = 0x7f060280;
        public static final int emui_text_primary_inverse_translucent = 0x7f060281;
        public static final int emui_text_primary_translucent = 0x7f060282;
        public static final int emui_text_secondary_inverse = 0x7f060283;
        public static final int emui_text_secondary_inverse_dark = 0x7f060284;
        public static final int emui_text_secondary_inverse_translucent = 0x7f060285;
        public static final int emui_text_tertiary_inverse = 0x7f060286;
        public static final int emui_text_tertiary_inverse_dark = 0x7f060287;
        public static final int emui_text_tertiary_inverse_translucent = 0x7f060288;
        public static final int emui_toast_bg = 0x7f060289;
        public static final int emui_toast_bg_dark = 0x7f06028a;
        public static final int emui_toast_bg_translucent = 0x7f06028b;
        public static final int emui_toggle_bg = 0x7f06028c;
        public static final int emui_toggle_bg_dark = 0x7f06028d;
        public static final int emui_toggle_bg_translucent = 0x7f06028e;
        public static final int emui_toolbar_bg = 0x7f06028f;
        public static final int emui_toolbar_bg_blur = 0x7f060290;
        public static final int emui_toolbar_bg_blur_dark = 0x7f060291;
        public static final int emui_toolbar_bg_blur_translucent = 0x7f060292;
        public static final int emui_toolbar_bg_dark = 0x7f060293;
        public static final int emui_toolbar_bg_translucent = 0x7f060294;
        public static final int emui_toolbar_icon = 0x7f060295;
        public static final int emui_toolbar_icon_actived = 0x7f060296;
        public static final int emui_toolbar_icon_actived_dark = 0x7f060297;
        public static final int emui_toolbar_icon_actived_translucent = 0x7f060298;
        public static final int emui_toolbar_icon_dark = 0x7f060299;
        public static final int emui_toolbar_icon_pressed = 0x7f06029a;
        public static final int emui_toolbar_icon_pressed_dark = 0x7f06029b;
        public static final int emui_toolbar_icon_pressed_translucent = 0x7f06029c;
        public static final int emui_toolbar_icon_translucent = 0x7f06029d;
        public static final int emui_toolbar_subbg = 0x7f06029e;
        public static final int emui_toolbar_subbg_dark = 0x7f06029f;
        public static final int emui_toolbar_subbg_translucent = 0x7f0602a0;
        public static final int emui_toolbar_text = 0x7f0602a1;
        public static final int emui_toolbar_text_actived = 0x7f0602a2;
        public static final int emui_toolbar_text_actived_dark = 0x7f0602a3;
        public static final int emui_toolbar_text_actived_translucent = 0x7f0602a4;
        public static final int emui_toolbar_text_dark = 0x7f0602a5;
        public static final int emui_toolbar_text_pressed = 0x7f0602a6;
        public static final int emui_toolbar_text_pressed_dark = 0x7f0602a7;
        public static final int emui_toolbar_text_pressed_translucent = 0x7f0602a8;
        public static final int emui_toolbar_text_translucent = 0x7f0602a9;
        /**
         * emui_white at 0x2aa closes the first contiguous run. The next field is 30 values later
         * at 0x2c8, so no value from 0x2ab to 0x2c7 belongs to a field in this holder.
         */
        public static final int emui_white = 0x7f0602aa;
        public static final int hwadvancedcardview_background_color = 0x7f0602c8;
        /**
         * A single field at 0x309, 65 above the one before it, and followed by another jump of 89
         * to 0x362.
         */
        public static final int hwedittext_color_cursor = 0x7f060309;
        /**
         * The id_fa_color group comes in base and _dark pairs only, with no _translucent forms. It
         * forms the second contiguous run, 0x362 to 0x3b5: the gap of 0x3b5 minus 0x362 is 83, one
         * less than the 84 fields from here down.
         */
        public static final int id_fa_color_activated = 0x7f060362;
        public static final int id_fa_color_activated_dark = 0x7f060363;
        public static final int id_fa_color_alert = 0x7f060364;
        public static final int id_fa_color_alert_dark = 0x7f060365;
        /**
         * Longer names again break up the pairs: id_fa_color_background is 0x366 but its _dark
         * form is 0x369, because background_blur and background_blur_dark (0x367, 0x368) sort
         * between them.
         */
        public static final int id_fa_color_background = 0x7f060366;
        public static final int id_fa_color_background_blur = 0x7f060367;
        public static final int id_fa_color_background_blur_dark = 0x7f060368;
        public static final int id_fa_color_background_dark = 0x7f060369;
        public static final int id_fa_color_click_effect = 0x7f06036a;
        public static final int id_fa_color_click_effect_dark = 0x7f06036b;
        public static final int id_fa_color_component_normal = 0x7f06036c;
        public static final int id_fa_color_component_normal_dark = 0x7f06036d;
        public static final int id_fa_color_connected = 0x7f06036e;
        public static final int id_fa_color_connected_dark = 0x7f06036f;
        public static final int id_fa_color_emphasize = 0x7f060370;
        public static final int id_fa_color_emphasize_dark = 0x7f060371;
        public static final int id_fa_color_emphasize_outline = 0x7f060372;
        public static final int id_fa_color_emphasize_outline_dark = 0x7f060373;
        public static final int id_fa_color_foreground = 0x7f060374;
        public static final int id_fa_color_foreground_contrary = 0x7f060375;
        public static final int id_fa_color_foreground_contrary_dark = 0x7f060376;
        public static final int id_fa_color_foreground_dark = 0x7f060377;
        public static final int id_fa_color_handup = 0x7f060378;
        public static final int id_fa_color_handup_dark = 0x7f060379;
        public static final int id_fa_color_icon = 0x7f06037a;
        public static final int id_fa_color_icon_dark = 0x7f06037b;
        public static final int id_fa_color_icon_fourth = 0x7f06037c;
        public static final int id_fa_color_icon_fourth_dark = 0x7f06037d;
        /**
         * id_fa_color_icon_primary (0x37e) and its _dark form (0x381) are three apart, since the
         * two _contrary fields sort between 'primary' and 'primary_dark'.
         */
        public static final int id_fa_color_icon_primary = 0x7f06037e;
        public static final int id_fa_color_icon_primary_contrary = 0x7f06037f;
        public static final int id_fa_color_icon_primary_contrary_dark = 0x7f060380;
        public static final int id_fa_color_icon_primary_dark = 0x7f060381;
        public static final int id_fa_color_icon_secondary = 0x7f060382;
        public static final int id_fa_color_icon_secondary_dark = 0x7f060383;
        public static final int id_fa_color_icon_tertiary = 0x7f060384;
        public static final int id_fa_color_icon_tertiary_dark = 0x7f060385;
        public static final int id_fa_color_list_card_bg = 0x7f060386;
        public static final int id_fa_color_list_card_bg_blur = 0x7f060387;
        public static final int id_fa_color_list_card_bg_blur_dark = 0x7f060388;
        public static final int id_fa_color_list_card_bg_dark = 0x7f060389;
        public static final int id_fa_color_list_separator = 0x7f06038a;
        public static final int id_fa_color_list_separator_dark = 0x7f06038b;
        /**
         * The palette fields repeat the numeric sort: palette1 is 0x38c, palette10 to palette12
         * with their _dark forms take 0x38d to 0x392, and palette1_dark follows at 0x393. From
         * palette2 on, each _dark form is exactly one above its base, as with palette2 at 0x394
         * and 0x395.
         */
        public static final int id_fa_color_palette1 = 0x7f06038c;
        public static final int id_fa_color_palette10 = 0x7f06038d;
        public static final int id_fa_color_palette10_dark = 0x7f06038e;
        public static final int id_fa_color_palette11 = 0x7f06038f;
        public static final int id_fa_color_palette11_dark = 0x7f060390;
        public static final int id_fa_color_palette12 = 0x7f060391;
        public static final int id_fa_color_palette12_dark = 0x7f060392;
        public static final int id_fa_color_palette1_dark = 0x7f060393;
        public static final int id_fa_color_palette2 = 0x7f060394;
        public static final int id_fa_color_palette2_dark = 0x7f060395;
        public static final int id_fa_color_palette3 = 0x7f060396;
        public static final int id_fa_color_palette3_dark = 0x7f060397;
        public static final int id_fa_color_palette4 = 0x7f060398;
        public static final int id_fa_color_palette4_dark = 0x7f060399;
        public static final int id_fa_color_palette5 = 0x7f06039a;
        public static final int id_fa_color_palette5_dark = 0x7f06039b;
        public static final int id_fa_color_palette6 = 0x7f06039c;
        public static final int id_fa_color_palette6_dark = 0x7f06039d;
        public static final int id_fa_color_palette7 = 0x7f06039e;
        public static final int id_fa_color_palette7_dark = 0x7f06039f;
        public static final int id_fa_color_palette8 = 0x7f0603a0;
        public static final int id_fa_color_palette8_dark = 0x7f0603a1;
        public static final int id_fa_color_palette9 = 0x7f0603a2;
        public static final int id_fa_color_palette9_dark = 0x7f0603a3;
        public static final int id_fa_color_sub_background = 0x7f0603a4;
        public static final int id_fa_color_sub_background_dark = 0x7f0603a5;
        /**
         * id_fa_color_text is 0x3a6 and id_fa_color_text_dark is 0x3a9, with the _activated pair
         * between. id_fa_color_text_primary then sits at 0x3ac after the _fourth pair.
         */
        public static final int id_fa_color_text = 0x7f0603a6;
        public static final int id_fa_color_text_activated = 0x7f0603a7;
        public static final int id_fa_color_text_activated_dark = 0x7f0603a8;
        public static final int id_fa_color_text_dark = 0x7f0603a9;
        public static final int id_fa_color_text_fourth = 0x7f0603aa;
        public static final int id_fa_color_text_fourth_dark = 0x7f0603ab;
        public static final int id_fa_color_text_primary = 0x7f0603ac;
        public static final int id_fa_color_text_primary_contrary = 0x7f0603ad;
        public static final int id_fa_color_text_primary_contrary_dark = 0x7f0603ae;
        public static final int id_fa_color_text_primary_dark = 0x7f0603af;
        public static final int id_fa_color_text_secondary = 0x7f0603b0;
        public static final int id_fa_color_text_secondary_dark = 0x7f0603b1;
        public static final int id_fa_color_text_tertiary = 0x7f0603b2;
        public static final int id_fa_color_text_tertiary_dark = 0x7f0603b3;
        public static final int id_fa_color_warning = 0x7f0603b4;
        /**
         * Highest Color2 value, 0x7f0603b5. It still differs from every Dimen value, because those
         * all have 0x7f07 as their upper half.
         */
        public static final int id_fa_color_warning_dark = 0x7f0603b5;

        private Color2() {
        }
    }

    /**
     * 177 int constants with the upper half 0x7f07, spread over several contiguous runs. They are
     * 0x130 to 0x133; 0x194 to 0x1cf; 0x1d3 to 0x222; 0x287 alone; 0x2fd to 0x30c; 0x317 to 0x319;
     * 0x3d3 to 0x3d7; 0x4d9 to 0x4dd; and 0x4e2 to 0x4e4. Names ending in alpha or scale sit
     * beside the others, and each is just an int, the same as every other field here.
     */
    public static final class Dimen {
        /**
         * The four download_bar fields fill 0x130 to 0x133. The next field then jumps 97 values to
         * 0x194.
         */
        public static final int download_bar_height = 0x7f070130;
        public static final int download_bar_item_icon_size = 0x7f070131;
        public static final int download_bar_item_min_text = 0x7f070132;
        public static final int download_bar_item_text = 0x7f070133;
        public static final int emui_background_type_stroke_width = 0x7f070194;
        public static final int emui_corner_radius_badge = 0x7f070195;
        public static final int emui_corner_radius_banner = 0x7f070196;
        public static final int emui_corner_radius_bottomsheet = 0x7f070197;
        public static final int emui_corner_radius_button = 0x7f070198;
        public static final int emui_corner_radius_button_small = 0x7f070199;
        public static final int emui_corner_radius_card = 0x7f07019a;
        public static final int emui_corner_radius_checkbox = 0x7f07019b;
        public static final int emui_corner_radius_chips = 0x7f07019c;
        public static final int emui_corner_radius_clicked = 0x7f07019d;
        public static final int emui_corner_radius_dialog = 0x7f07019e;
        public static final int emui_corner_radius_grid = 0x7f07019f;
        public static final int emui_corner_radius_icon = 0x7f0701a0;
        public static final int emui_corner_radius_inputbox = 0x7f0701a1;
        public static final int emui_corner_radius_large = 0x7f0701a2;
        public static final int emui_corner_radius_mark = 0x7f0701a3;
        public static final int emui_corner_radius_mediums = 0x7f0701a4;
        public static final int emui_corner_radius_notification = 0x7f0701a5;
        public static final int emui_corner_radius_popwindow = 0x7f0701a6;
        public static final int emui_corner_radius_progressbar = 0x7f0701a7;
        public static final int emui_corner_radius_small = 0x7f0701a8;
        public static final int emui_corner_radius_subtab = 0x7f0701a9;
        public static final int emui_corner_radius_switchbar = 0x7f0701aa;
        public static final int emui_corner_radius_toast = 0x7f0701ab;
        public static final int emui_corner_radius_toggle = 0x7f0701ac;
        public static final int emui_corner_radius_tooltips = 0x7f0701ad;
        public static final int emui_corner_radius_xlarge = 0x7f0701ae;
        /**
         * The name is used as it stands. It sorts after emui_corner_radius_xlarge ('l' before 's')
         * and ends the corner-radius run at 0x1af.
         */
        public static final int emui_corner_radius_xsmal = 0x7f0701af;
        public static final int emui_dimens_card_end = 0x7f0701b0;
        public static final int emui_dimens_card_middle = 0x7f0701b1;
        public static final int emui_dimens_card_start = 0x7f0701b2;
        public static final int emui_dimens_default_bottom_fixed = 0x7f0701b3;
        public static final int emui_dimens_default_bottom_flexible = 0x7f0701b4;
        public static final int emui_dimens_default_end = 0x7f0701b5;
        public static final int emui_dimens_default_start = 0x7f0701b6;
        public static final int emui_dimens_default_top = 0x7f0701b7;
        public static final int emui_dimens_dialog_bottom = 0x7f0701b8;
        public static final int emui_dimens_dialog_end = 0x7f0701b9;
        public static final int emui_dimens_dialog_start = 0x7f0701ba;
        public static final int emui_dimens_element_horizontal_large = 0x7f0701bb;
        public static final int emui_dimens_element_horizontal_middle = 0x7f0701bc;
        public static final int emui_dimens_element_vertical_large = 0x7f0701bd;
        public static final int emui_dimens_element_vertical_middle = 0x7f0701be;
        public static final int emui_dimens_max_end = 0x7f0701bf;
        public static final int emui_dimens_max_start = 0x7f0701c0;
        public static final int emui_dimens_notification_end = 0x7f0701c1;
        public static final int emui_dimens_notification_start = 0x7f0701c2;
        public static final int emui_dimens_text_horizontal = 0x7f0701c3;
        public static final int emui_dimens_text_margin_fifth = 0x7f0701c4;
        public static final int emui_dimens_text_margin_fourth = 0x7f0701c5;
        public static final int emui_dimens_text_margin_primary = 0x7f0701c6;
        public static final int emui_dimens_text_margin_secondary = 0x7f0701c7;
        public static final int emui_dimens_text_margin_tertiary = 0x7f0701c8;
        public static final int emui_dimens_text_vertical = 0x7f0701c9;
        /**
         * Each alpha name has _dark and _translucent forms right after it, for example
         * emui_disabled_alpha at 0x1ca with its forms at 0x1cb and 0x1cc. No longer name shares
         * those prefixes, so the gaps here are 1 and 2.
         */
        public static final int emui_disabled_alpha = 0x7f0701ca;
        public static final int emui_disabled_alpha_dark = 0x7f0701cb;
        public static final int emui_disabled_alpha_translucent = 0x7f0701cc;
        public static final int emui_divider_alpha = 0x7f0701cd;
        public static final int emui_divider_alpha_dark = 0x7f0701ce;
        public static final int emui_divider_alpha_translucent = 0x7f0701cf;
        /**
         * Values 0x1d0 to 0x1d2 are skipped between emui_divider_alpha_translucent (0x1cf) and
         * this field (0x1d3). The run from here to emui_tips_bg_alpha_translucent at 0x222 is
         * contiguous again.
         */
        public static final int emui_fourth_content_alpha = 0x7f0701d3;
        public static final int emui_fourth_content_alpha_dark = 0x7f0701d4;
        public static final int emui_fourth_content_alpha_translucent = 0x7f0701d5;
        public static final int emui_highlight_bg_alpha = 0x7f0701d6;
        public static final int emui_highlight_bg_alpha_dark = 0x7f0701d7;
        public static final int emui_highlight_bg_alpha_translucent = 0x7f0701d8;
        public static final int emui_horizontal_bolded_divider_height = 0x7f0701d9;
        public static final int emui_horizontal_divider_height = 0x7f0701da;
        /**
         * The emui_master fields and the emui_primary fields use the same eleven suffixes from
         * body_1 to title_2. They are still not a fixed distance apart, because
         * emui_normal_bg_alpha with its forms, emui_popup_type_stroke_width and
         * emui_primary_content_alpha with its forms sort between. For example, emui_master_body_1
         * is 0x1db and emui_primary_body_1 is 0x1eb, while emui_master_display_1 is 0x1df and
         * emui_primary_display_1 is 0x1f2.
         */
        public static final int emui_master_body_1 = 0x7f0701db;
        public static final int emui_master_body_2 = 0x7f0701dc;
        public static final int emui_master_caption_1 = 0x7f0701dd;
        public static final int emui_master_caption_2 = 0x7f0701de;
        public static final int emui_master_display_1 = 0x7f0701df;
        public static final int emui_master_display_2 = 0x7f0701e0;
        public static final int emui_master_display_3 = 0x7f0701e1;
        public static final int emui_master_display_4 = 0x7f0701e2;
        public static final int emui_master_display_5 = 0x7f0701e3;
        public static final int emui_master_subtitle = 0x7f0701e4;
        public static final int emui_master_title_1 = 0x7f0701e5;
        public static final int emui_master_title_2 = 0x7f0701e6;
        public static final int emui_normal_bg_alpha = 0x7f0701e7;
        public static final int emui_normal_bg_alpha_dark = 0x7f0701e8;
        public static final int emui_normal_bg_alpha_translucent = 0x7f0701e9;
        public static final int emui_popup_type_stroke_width = 0x7f0701ea;
        public static final int emui_primary_body_1 = 0x7f0701eb;
        public static final int emui_primary_body_2 = 0x7f0701ec;
        public static final int emui_primary_caption_1 = 0x7f0701ed;
        public static final int emui_primary_caption_2 = 0x7f0701ee;
        public static final int emui_primary_content_alpha = 0x7f0701ef;
        public static final int emui_primary_content_alpha_dark = 0x7f0701f0;
        public static final int emui_primary_content_alpha_translucent = 0x7f0701f1;
        public static final int emui_primary_display_1 = 0x7f0701f2;
        public static final int emui_primary_display_2 = 0x7f0701f3;
        public static final int emui_primary_display_3 = 0x7f0701f4;
        public static final int emui_primary_display_4 = 0x7f0701f5;
        public static final int emui_primary_display_5 = 0x7f0701f6;
        public static final int emui_primary_subtitle = 0x7f0701f7;
        public static final int emui_primary_title_1 = 0x7f0701f8;
        public static final int emui_primary_title_2 = 0x7f0701f9;
        public static final int emui_scale_enlarge_large = 0x7f0701fa;
        public static final int emui_scale_enlarge_medium = 0x7f0701fb;
        public static final int emui_scale_enlarge_small = 0x7f0701fc;
        public static final int emui_secondary_content_alpha = 0x7f0701fd;
        public static final int emui_secondary_content_alpha_dark = 0x7f0701fe;
        public static final int emui_secondary_content_alpha_translucent = 0x7f0701ff;
        public static final int emui_tertiary_content_alpha = 0x7f070200;
        public static final int emui_tertiary_content_alpha_dark = 0x7f070201;
        public static final int emui_tertiary_content_alpha_translucent = 0x7f070202;
        public static final int emui_text_size_body1 = 0x7f070203;
        public static final int emui_text_size_body2 = 0x7f070204;
        public static final int emui_text_size_body3 = 0x7f070205;
        public static final int emui_text_size_button1 = 0x7f070206;
        public static final int emui_text_size_button2 = 0x7f070207;
        public static final int emui_text_size_button3 = 0x7f070208;
        /**
         * '1' sorts before '_', so emui_text_size_caption (0x209), caption1 (0x20a) and
         * caption_large_model (0x20b) follow one another.
         */
        public static final int emui_text_size_caption = 0x7f070209;
        public static final int emui_text_size_caption1 = 0x7f07020a;
        public static final int emui_text_size_caption_large_model = 0x7f07020b;
        public static final int emui_text_size_chart1 = 0x7f07020c;
        public static final int emui_text_size_dialog_title = 0x7f07020d;
        public static final int emui_text_size_headline1 = 0x7f07020e;
        public static final int emui_text_size_headline2 = 0x7f07020f;
        public static final int emui_text_size_headline3 = 0x7f070210;
        public static final int emui_text_size_headline4 = 0x7f070211;
        public static final int emui_text_size_headline5 = 0x7f070212;
        public static final int emui_text_size_headline6 = 0x7f070213;
        /**
         * Suffixed sizes such as headline6_medium sort just after their base name, so headline7
         * lands at 0x215 rather than 0x214.
         */
        public static final int emui_text_size_headline6_medium = 0x7f070214;
        public static final int emui_text_size_headline7 = 0x7f070215;
        public static final int emui_text_size_headline7_medium = 0x7f070216;
        public static final int emui_text_size_headline8 = 0x7f070217;
        public static final int emui_text_size_headline9 = 0x7f070218;
        public static final int emui_text_size_overline = 0x7f070219;
        public static final int emui_text_size_space_large = 0x7f07021a;
        public static final int emui_text_size_space_short = 0x7f07021b;
        public static final int emui_text_size_subtitle1 = 0x7f07021c;
        public static final int emui_text_size_subtitle2 = 0x7f07021d;
        public static final int emui_text_size_subtitle3 = 0x7f07021e;
        public static final int emui_text_size_toggle = 0x7f07021f;
        public static final int emui_tips_bg_alpha = 0x7f070220;
        public static final int emui_tips_bg_alpha_dark = 0x7f070221;
        public static final int emui_tips_bg_alpha_translucent = 0x7f070222;
        /**
         * A lone field at 0x287, 101 above the field before it.
         */
        public static final int hweventbadge_height_large_model = 0x7f070287;
        /**
         * The id_fa alpha fields form base and _dark pairs, contiguous from 0x2fd to 0x308,
         * followed by four corner-radius fields up to 0x30c.
         */
        public static final int id_fa_alpha_content_fourth = 0x7f0702fd;
        public static final int id_fa_alpha_content_fourth_dark = 0x7f0702fe;
        public static final int id_fa_alpha_content_primary = 0x7f0702ff;
        public static final int id_fa_alpha_content_primary_dark = 0x7f070300;
        public static final int id_fa_alpha_content_secondary = 0x7f070301;
        public static final int id_fa_alpha_content_secondary_dark = 0x7f070302;
        public static final int id_fa_alpha_content_tertiary = 0x7f070303;
        public static final int id_fa_alpha_content_tertiary_dark = 0x7f070304;
        public static final int id_fa_alpha_disabled = 0x7f070305;
        public static final int id_fa_alpha_disabled_dark = 0x7f070306;
        public static final int id_fa_alpha_highlight_bg = 0x7f070307;
        public static final int id_fa_alpha_highlight_bg_dark = 0x7f070308;
        public static final int id_fa_corner_radius_card = 0x7f070309;
        public static final int id_fa_corner_radius_default_s = 0x7f07030a;
        public static final int id_fa_corner_radius_default_xs = 0x7f07030b;
        public static final int id_fa_corner_radius_list_card_bg = 0x7f07030c;
        /**
         * The suffixes sort as letters, l then m then s, and the values rise the same way: 0x317,
         * 0x318, 0x319.
         */
        public static final int linespacing_l = 0x7f070317;
        public static final int linespacing_m = 0x7f070318;
        public static final int linespacing_s = 0x7f070319;
        /**
         * The suffix order is l, m, s, xl, xs, the text sort, filling 0x3d3 to 0x3d7. A value's
         * place in this run follows from the spelling of its suffix, not from any order the
         * suffixes might suggest.
         */
        public static final int margin_l = 0x7f0703d3;
        public static final int margin_m = 0x7f0703d4;
        public static final int margin_s = 0x7f0703d5;
        public static final int margin_xl = 0x7f0703d6;
        public static final int margin_xs = 0x7f0703d7;
        /**
         * padding uses the same five suffixes in the same order, and both runs are contiguous.
         * Each padding field is therefore 0x106 above its margin match, for example padding_l at
         * 0x4d9 against margin_l at 0x3d3. That holds only while both lists keep the same
         * suffixes.
         */
        public static final int padding_l = 0x7f0704d9;
        public static final int padding_m = 0x7f0704da;
        public static final int padding_s = 0x7f0704db;
        public static final int padding_xl = 0x7f0704dc;
        public static final int padding_xs = 0x7f0704dd;
        /**
         * radius has only three suffixes, l, m and s, at 0x4e2 to 0x4e4. Treating it like margin
         * or padding would reach for fields that are not declared.
         */
        public static final int radius_l = 0x7f0704e2;
        public static final int radius_m = 0x7f0704e3;
        public static final int radius_s = 0x7f0704e4;

        private Dimen() {
        }
    }

    /**
     * Twelve int constants with the upper half 0x7f08. The eight divider fields are contiguous
     * from 0x2be to 0x2c5, followed by two pairs at 0x358 and 0x359 and at 0x41d and 0x420.
     */
    public static final class Drawable2 {
        public static final int emui_horizontal_bolded_divider = 0x7f0802be;
        public static final int emui_horizontal_bolded_divider_dark = 0x7f0802bf;
        /**
         * The bolded divider uses no_padding with an underscore, while the plain divider below
         * uses nopadding without one. A reference must match each spelling exactly or it will not
         * compile.
         */
        public static final int emui_horizontal_bolded_divider_no_padding = 0x7f0802c0;
        public static final int emui_horizontal_bolded_divider_no_padding_dark = 0x7f0802c1;
        public static final int emui_horizontal_divider = 0x7f0802c2;
        public static final int emui_horizontal_divider_dark = 0x7f0802c3;
        public static final int emui_horizontal_divider_nopadding = 0x7f0802c4;
        public static final int emui_horizontal_divider_nopadding_dark = 0x7f0802c5;
        public static final int hwedittext_default_bubble_emui = 0x7f080358;
        public static final int hwedittext_default_bubble_emui_white = 0x7f080359;
        public static final int hwsearchview_shape_normal = 0x7f08041d;
        /**
         * Three values lie between hwsearchview_shape_normal (0x41d) and this field (0x420), and
         * none of them is used by a field here.
         */
        public static final int hwsearchview_shape_normal_white = 0x7f080420;

        private Drawable2() {
        }
    }

    /**
     * Fourteen int constants with the upper half 0x7f0a and wide gaps between them, for example
     * dark at 0x150 and fast at 0x1f1. Since all of them are constant expressions, they can serve
     * together as case labels in one switch. Every value in the file is distinct, so mixing them
     * with fields from other holders causes no duplicate-label error either.
     */
    public static final class Id {
        public static final int dark = 0x7f0a0150;
        public static final int fast = 0x7f0a01f1;
        /**
         * floating_large, floating_medium and floating_small are contiguous, 0x21e to 0x220. The
         * plain large, medium and small fields further down are separate fields with unrelated
         * values.
         */
        public static final int floating_large = 0x7f0a021e;
        public static final int floating_medium = 0x7f0a021f;
        public static final int floating_small = 0x7f0a0220;
        public static final int large = 0x7f0a0365;
        public static final int light = 0x7f0a0372;
        public static final int medium = 0x7f0a04b3;
        public static final int middle = 0x7f0a04ba;
        public static final int normal = 0x7f0a0501;
        /**
         * slow (0x68c) sorts before small because 'l' comes before 'm', and small (0x68d) sorts
         * before smallest (0x68e) because a prefix sorts first.
         */
        public static final int slow = 0x7f0a068c;
        public static final int small = 0x7f0a068d;
        public static final int smallest = 0x7f0a068e;
        public static final int translucent = 0x7f0a072f;

        private Id() {
        }
    }

    /**
     * Inside ResourceIds3, the simple name Integer refers to this holder rather than
     * java.lang.Integer. Code added to this file that needs the boxed type must therefore write
     * java.lang.Integer. A caller that imports ResourceIds3.Integer by name shadows it the same
     * way.
     */
    public static final class Integer {
        /**
         * The only field with the upper half 0x7f0b. Its type is the primitive int, not the holder
         * it sits in.
         */
        public static final int emui_device_type = 0x7f0b0008;

        private Integer() {
        }
    }

    /**
     * Two int identifiers with the upper half 0x7f11, at 0x35a and 0x35b. Reading a field gives
     * that number, never text, despite the holder's name.
     */
    public static final class Strings {
        public static final int emui_text_font_family_medium = 0x7f11035a;
        public static final int emui_text_font_family_regular = 0x7f11035b;

        private Strings() {
        }
    }

    public static final class Style {
        /**
         * The single field with the upper half 0x7f12, and the highest value in the file. The
         * underscore in the name is part of the identifier as written.
         */
        public static final int Widget_Emui = 0x7f12033c;

        private Style() {
        }
    }
}
