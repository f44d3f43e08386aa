package com.calrezo.protecthousekeeper;

/**
 * R2 holds nothing but nested classes of int constants, and no method reads or writes state. Each
 * field is static final with a literal initializer, so Java treats it as a constant variable. The
 * number is copied into every class that uses it at that class's compile time. If a value here
 * changes, classes compiled earlier keep the old number until they are compiled again. Being
 * constant expressions, these fields can also appear as switch case labels and annotation element
 * values.
 */
public final class R2 {

    /**
     * Color values are consecutive, one step per name, from 1660 to 1829. That is 1829 - 1660 + 1
     * = 170 entries, with no gaps or repeats. The ids follow the names in character-code order. To
     * keep that pattern, a name inserted mid-list would push every later value up by one. For
     * example, a name placed between black and black_00_transparent would move
     * black_00_transparent from 1750 to 1751.
     */
    public static final class color {

        /**
         * The color and dimen values share the same Java type, int. Nothing stops a dimen value,
         * such as size_12 (3401), from being passed where a color value, such as black (1749), is
         * expected. Mix-ups show up only at run time.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1660;
        public static final int abc_background_cache_hint_selector_material_light = 1661;
        public static final int abc_btn_colored_borderless_text_material = 1662;
        public static final int abc_btn_colored_text_material = 1663;
        public static final int abc_color_highlight_material = 1664;
        public static final int abc_decor_view_status_guard = 1665;
        public static final int abc_decor_view_status_guard_light = 1666;
        public static final int abc_hint_foreground_material_dark = 1667;
        public static final int abc_hint_foreground_material_light = 1668;
        public static final int abc_input_method_navigation_guard = 1669;
        public static final int abc_primary_text_disable_only_material_dark = 1670;
        public static final int abc_primary_text_disable_only_material_light = 1671;
        public static final int abc_primary_text_material_dark = 1672;
        public static final int abc_primary_text_material_light = 1673;
        public static final int abc_search_url_text = 1674;
        public static final int abc_search_url_text_normal = 1675;
        public static final int abc_search_url_text_pressed = 1676;
        public static final int abc_search_url_text_selected = 1677;
        public static final int abc_secondary_text_material_dark = 1678;
        public static final int abc_secondary_text_material_light = 1679;
        public static final int abc_tint_btn_checkable = 1680;
        public static final int abc_tint_default = 1681;
        public static final int abc_tint_edittext = 1682;
        public static final int abc_tint_seek_thumb = 1683;
        public static final int abc_tint_spinner = 1684;
        public static final int abc_tint_switch_thumb = 1685;
        public static final int abc_tint_switch_track = 1686;
        public static final int accent_material_dark = 1687;
        public static final int accent_material_light = 1688;
        public static final int activity_color = 1689;
        public static final int add_more_background = 1690;
        public static final int air_one_auto = 1691;
        public static final int air_one_cool = 1692;
        public static final int air_one_dry = 1693;
        public static final int air_one_heating = 1694;
        public static final int air_one_wind = 1695;
        public static final int airbg1 = 1696;
        public static final int airbg2 = 1697;
        public static final int airbg3 = 1698;
        public static final int airchart = 1699;
        public static final int aircharttext = 1700;
        public static final int aircircle = 1701;
        public static final int aircircle1 = 1702;
        public static final int aircircle2 = 1703;
        public static final int aircircle3 = 1704;
        public static final int airhengxian = 1705;
        public static final int airlayout = 1706;
        public static final int airlayout0 = 1707;
        /**
         * airpm251 through airpm256 are consecutive, so airpm251 + 5 equals airpm256 (1708 + 5 =
         * 1713). Any code that steps through them by offset depends on no new name sorting between
         * them.
         */
        public static final int airpm251 = 1708;
        public static final int airpm252 = 1709;
        public static final int airpm253 = 1710;
        public static final int airpm254 = 1711;
        public static final int airpm255 = 1712;
        public static final int airpm256 = 1713;
        public static final int airr = 1714;
        public static final int airutext = 1715;
        public static final int airy = 1716;
        public static final int alarm_ss = 1717;
        public static final int alpha = 1718;
        public static final int alpha_blue = 1719;
        public static final int androidx_core_ripple_material_light = 1720;
        public static final int androidx_core_secondary_text_default_material_light = 1721;
        public static final int app_green = 1722;
        public static final int auxiliary_text_color = 1723;
        public static final int background = 1724;
        public static final int background_floating_material_dark = 1725;
        public static final int background_floating_material_light = 1726;
        public static final int background_material_dark = 1727;
        public static final int background_material_light = 1728;
        public static final int bg = 1729;
        /**
         * In character codes, capital letters such as 'G' (71) and 'S' (83) come before '_' (95).
         * That is why bgGradientEnd (1730), bgGradientStart (1731) and bgSolidDark (1732) take
         * lower ids than bg_activity (1733) although they look out of place. Moving one of these
         * names to sort after the underscore entries would shift the ids of everything between.
         */
        public static final int bgGradientEnd = 1730;
        public static final int bgGradientStart = 1731;
        public static final int bgSolidDark = 1732;
        public static final int bg_activity = 1733;
        public static final int bg_btn_blue = 1734;
        public static final int bg_btn_blue_p = 1735;
        public static final int bg_btn_enable = 1736;
        public static final int bg_color = 1737;
        public static final int bg_gray = 1738;
        public static final int bg_infrared = 1739;
        public static final int bg_infrared_p = 1740;
        public static final int bg_line = 1741;
        public static final int bg_order_item = 1742;
        public static final int bg_title_black = 1743;
        public static final int bg_title_white = 1744;
        public static final int bg_tv_input = 1745;
        public static final int bg_tv_input_p = 1746;
        public static final int bg_voice_control_notice = 1747;
        public static final int bg_voice_control_rc_device_normal = 1748;
        /**
         * A name that is a prefix of another sorts first, so black (1749) comes just before
         * black_00_transparent (1750). The digits in these names bear no arithmetic relation to
         * the values. For example, black_30 is 1755 and black_30_transparent is 1756, so neither a
         * percentage nor an opacity can be computed from an id.
         */
        public static final int black = 1749;
        public static final int black_00_transparent = 1750;
        public static final int black_03_transparent = 1751;
        public static final int black_10 = 1752;
        public static final int black_10_transparent = 1753;
        public static final int black_20_transparent = 1754;
        public static final int black_30 = 1755;
        public static final int black_30_transparent = 1756;
        public static final int black_40 = 1757;
        public static final int black_40_transparent = 1758;
        public static final int black_50 = 1759;
        public static final int black_50_transparent = 1760;
        public static final int black_60 = 1761;
        public static final int black_60_transparent = 1762;
        public static final int black_75_transparent = 1763;
        public static final int black_80 = 1764;
        public static final int black_80_transparent = 1765;
        public static final int black_90_transparent = 1766;
        public static final int black_night = 1767;
        public static final int blue = 1768;
        public static final int blue2 = 1769;
        public static final int blue_grey = 1770;
        public static final int book_loading_background = 1771;
        public static final int book_loading_book = 1772;
        public static final int book_loading_page = 1773;
        public static final int bright_foreground_disabled_material_dark = 1774;
        public static final int bright_foreground_disabled_material_light = 1775;
        public static final int bright_foreground_inverse_material_dark = 1776;
        public static final int bright_foreground_inverse_material_light = 1777;
        public static final int bright_foreground_material_dark = 1778;
        public static final int bright_foreground_material_light = 1779;
        public static final int brown = 1780;
        public static final int btn_blue_not_p = 1781;
        public static final int btn_blue_p = 1782;
        public static final int btn_bottom = 1783;
        public static final int btn_cancel_font_color = 1784;
        public static final int btn_cen = 1785;
        public static final int btn_confirm_font_color = 1786;
        public static final int btn_dialog_device_update = 1787;
        public static final int btn_dialog_device_update_normal = 1788;
        public static final int btn_dialog_device_update_pressed = 1789;
        public static final int btn_highlight = 1790;
        public static final int btn_red = 1791;
        public static final int btn_red_press = 1792;
        public static final int btn_regist_color = 1793;
        public static final int btn_regist_pressed_color = 1794;
        public static final int btn_top = 1795;
        public static final int button_material_dark = 1796;
        public static final int button_material_light = 1797;
        public static final int cardview_dark_background = 1798;
        public static final int cardview_light_background = 1799;
        public static final int cardview_shadow_end_color = 1800;
        public static final int cardview_shadow_start_color = 1801;
        public static final int cbx_watch_weekflag_color = 1802;
        public static final int check_bg = 1803;
        public static final int checkbox_themeable_attribute_color = 1804;
        public static final int chuck_colorAccent = 1805;
        public static final int chuck_colorPrimary = 1806;
        public static final int chuck_colorPrimaryDark = 1807;
        /**
         * The trailing numbers are part of the names only. chuck_status_300, chuck_status_400 and
         * chuck_status_500 are 1808, 1809 and 1810, so the value cannot be found from the number
         * in the name.
         */
        public static final int chuck_status_300 = 1808;
        public static final int chuck_status_400 = 1809;
        public static final int chuck_status_500 = 1810;
        public static final int chuck_status_default = 1811;
        public static final int chuck_status_error = 1812;
        public static final int chuck_status_requested = 1813;
        public static final int circle_blue = 1814;
        public static final int circle_light_blue = 1815;
        /**
         * '6' (54) sorts before 'A' (65), so class_6 is 1816 and class_A is 1817. The seven
         * class_A_*_trans entries that follow take 1818 to 1824 in the order of their digits as
         * text, before class_B at 1825.
         */
        public static final int class_6 = 1816;
        public static final int class_A = 1817;
        public static final int class_A_10_trans = 1818;
        public static final int class_A_20_trans = 1819;
        public static final int class_A_30_trans = 1820;
        public static final int class_A_50_trans = 1821;
        public static final int class_A_60_trans = 1822;
        public static final int class_A_75_trans = 1823;
        public static final int class_A_80_trans = 1824;
        public static final int class_B = 1825;
        public static final int class_B_15_trans = 1826;
        public static final int class_B_75_trans = 1827;
        public static final int class_C = 1828;
        public static final int class_D = 1829;
    }

    /**
     * Dimen values are consecutive from 3245 to 3530, which is 3530 - 3245 + 1 = 286 entries. This
     * range does not overlap the color range, whose highest value is 1829. Values must stay unique
     * across both classes. A switch whose cases mix entries from color and dimen would fail to
     * compile if two of them shared a number, because Java rejects duplicate case labels.
     */
    public static final class dimen {

        public static final int mtrl_slider_track_side_padding = 3245;
        public static final int mtrl_slider_track_top = 3246;
        public static final int mtrl_slider_widget_height = 3247;
        public static final int mtrl_snackbar_action_text_color_alpha = 3248;
        public static final int mtrl_snackbar_background_corner_radius = 3249;
        public static final int mtrl_snackbar_background_overlay_color_alpha = 3250;
        public static final int mtrl_snackbar_margin = 3251;
        public static final int mtrl_switch_thumb_elevation = 3252;
        public static final int mtrl_textinput_box_corner_radius_medium = 3253;
        public static final int mtrl_textinput_box_corner_radius_small = 3254;
        public static final int mtrl_textinput_box_label_cutout_padding = 3255;
        public static final int mtrl_textinput_box_stroke_width_default = 3256;
        public static final int mtrl_textinput_box_stroke_width_focused = 3257;
        public static final int mtrl_textinput_counter_margin_start = 3258;
        public static final int mtrl_textinput_end_icon_margin_start = 3259;
        public static final int mtrl_textinput_outline_box_expanded_padding = 3260;
        public static final int mtrl_textinput_start_icon_margin_end = 3261;
        public static final int mtrl_toolbar_default_height = 3262;
        /**
         * Names mixing camelCase with underscores still sort by plain character codes. Here each
         * tail starts lowercase (arrowSize, cornerSize, minHeight, minWidth, padding), so the ids
         * 3263 to 3267 run in ordinary alphabetical order.
         */
        public static final int mtrl_tooltip_arrowSize = 3263;
        public static final int mtrl_tooltip_cornerSize = 3264;
        public static final int mtrl_tooltip_minHeight = 3265;
        public static final int mtrl_tooltip_minWidth = 3266;
        public static final int mtrl_tooltip_padding = 3267;
        public static final int mtrl_transition_shared_axis_slide_distance = 3268;
        public static final int nav_header_height = 3269;
        public static final int nav_header_vertical_spacing = 3270;
        public static final int net_ctl_wifi_item_height = 3271;
        public static final int next_button_height = 3272;
        public static final int next_width = 3273;
        public static final int no_cue_tone_title_text_size = 3274;
        public static final int normal_button_height = 3275;
        public static final int normal_button_width = 3276;
        public static final int normal_dialog_width = 3277;
        public static final int notification_action_icon_size = 3278;
        public static final int notification_action_text_size = 3279;
        public static final int notification_bar_icon_text_size = 3280;
        public static final int notification_big_circle_margin = 3281;
        public static final int notification_content_margin_start = 3282;
        public static final int notification_large_icon_height = 3283;
        public static final int notification_large_icon_width = 3284;
        public static final int notification_main_column_padding_top = 3285;
        public static final int notification_media_narrow_margin = 3286;
        public static final int notification_right_icon_size = 3287;
        public static final int notification_right_side_padding_top = 3288;
        public static final int notification_small_icon_background_padding = 3289;
        public static final int notification_small_icon_size_as_large = 3290;
        public static final int notification_subtext_size = 3291;
        public static final int notification_top_pad = 3292;
        public static final int notification_top_pad_large_text = 3293;
        public static final int notify_down_right_text_width = 3294;
        public static final int notify_height = 3295;
        public static final int one_and_a_half_grid_unit = 3296;
        public static final int p2p_call_anim_height = 3297;
        public static final int p2p_call_bottom_bar_height = 3298;
        public static final int p2p_call_btn_left_right_margin = 3299;
        public static final int p2p_call_btn_top_bottom_margin = 3300;
        public static final int p2p_call_header_width_height = 3301;
        public static final int p2p_call_top_bar_height = 3302;
        public static final int p2p_control_bar_margin_bottom = 3303;
        public static final int p2p_control_bar_margin_top = 3304;
        public static final int p2p_control_bar_width = 3305;
        public static final int p2p_control_top_item_height = 3306;
        public static final int p2p_control_top_item_width = 3307;
        public static final int p2p_monitor_bar_height = 3308;
        public static final int p2p_monitor_bar_width = 3309;
        public static final int p2p_monitor_voice_state_width_and_height = 3310;
        public static final int p2p_video_bar_height = 3311;
        public static final int p2p_video_bar_width = 3312;
        public static final int p2p_video_local_surface_height = 3313;
        public static final int p2p_video_local_surface_width = 3314;
        public static final int page_border = 3315;
        public static final int page_horizontal_side_blank = 3316;
        public static final int page_margin_left = 3317;
        public static final int page_margin_right = 3318;
        public static final int page_vertical_side_blank = 3319;
        public static final int pb_list_date_pick_btn_width = 3320;
        public static final int pb_list_date_pick_title_height = 3321;
        public static final int pb_list_datepick_item_height = 3322;
        public static final int pb_list_datepick_year_width = 3323;
        public static final int pb_list_item_height = 3324;
        public static final int pb_list_search_bar_height = 3325;
        public static final int pb_top_info_bar_height = 3326;
        public static final int phone_send_wifi_width = 3327;
        public static final int pickerview_textsize = 3328;
        public static final int pickerview_topbar_btn_textsize = 3329;
        public static final int pickerview_topbar_height = 3330;
        public static final int pickerview_topbar_padding = 3331;
        public static final int pickerview_topbar_title_textsize = 3332;
        public static final int progress_circle_interval = 3333;
        public static final int progress_circle_radius = 3334;
        public static final int progress_width_height = 3335;
        public static final int pss_liner_heigh = 3336;
        public static final int pull_down_header_height = 3337;
        public static final int pull_down_refresh_threshold = 3338;
        public static final int qr_code_edit_height = 3339;
        public static final int quick_item_bottom_margin = 3340;
        public static final int quick_item_height = 3341;
        public static final int quick_item_icon_padding = 3342;
        public static final int quick_item_text_size = 3343;
        public static final int quick_item_width = 3344;
        public static final int radio_button_conner_radius = 3345;
        public static final int radio_button_stroke_border = 3346;
        public static final int rec_margin_bottom = 3347;
        public static final int recent_call_state_img_height = 3348;
        public static final int recent_call_state_img_width = 3349;
        public static final int recent_item_height = 3350;
        public static final int recent_item_user_icon_width_height = 3351;
        public static final int recycle_item_h = 3352;
        public static final int register_result_textsize = 3353;
        public static final int remote_control_margin_home = 3354;
        public static final int remote_control_paddin_horizontal = 3355;
        public static final int rl_55dip = 3356;
        public static final int router_guide_desc_size = 3357;
        public static final int router_guide_title_size = 3358;
        public static final int router_info_height = 3359;
        public static final int router_text_size = 3360;
        public static final int router_text_size_1 = 3361;
        public static final int scene_add_text_main = 3362;
        public static final int scene_add_text_sub = 3363;
        public static final int scene_line = 3364;
        public static final int scene_operation_title_height = 3365;
        public static final int scene_small_margin = 3366;
        public static final int search_list_bar_width = 3367;
        public static final int select_dialog_title_h = 3368;
        public static final int select_message_height = 3369;
        public static final int selected_day_radius = 3370;
        public static final int selector_dialog_content_height = 3371;
        public static final int selector_dialog_item_height = 3372;
        public static final int selector_dialog_margin = 3373;
        public static final int selector_dialog_separator_height = 3374;
        public static final int selector_dialog_title_height = 3375;
        public static final int selector_dialog_width = 3376;
        public static final int sensor_switch_item = 3377;
        public static final int separator_height = 3378;
        public static final int set = 3379;
        public static final int set_alarm_header_height = 3380;
        public static final int set_alarm_header_width = 3381;
        public static final int set_alarm_item_height = 3382;
        public static final int setting_item_detail_icon_margin_right = 3383;
        public static final int setting_item_detail_margin_left = 3384;
        public static final int setting_item_detail_margin_right = 3385;
        public static final int setting_item_detail_text_size = 3386;
        public static final int setting_item_single_line_with_icon_height = 3387;
        public static final int setting_item_single_line_without_icon_height = 3388;
        public static final int setting_item_title_height = 3389;
        public static final int setting_item_title_margin_left = 3390;
        public static final int setting_item_title_text_margin_bottom = 3391;
        public static final int setting_item_title_text_margin_top = 3392;
        public static final int setting_item_title_text_size = 3393;
        public static final int setting_item_two_line_with_icon_height = 3394;
        public static final int setting_title_height = 3395;
        public static final int setting_title_text_margin_left = 3396;
        public static final int setting_title_text_size = 3397;
        public static final int shadow_width = 3398;
        public static final int shake_handle_height = 3399;
        public static final int shake_handle_width = 3400;
        /**
         * size_12 (3401) sorts before slidingmenu_offset (3402) because 'i' comes before 'l'. In
         * the same way, sp_14 (3405) lands after smart_key_layout_height (3404). Related sizes
         * therefore do not sit together by meaning, only by spelling.
         */
        public static final int size_12 = 3401;
        public static final int slidingmenu_offset = 3402;
        public static final int slidingmenu_offset_right = 3403;
        public static final int smart_key_layout_height = 3404;
        public static final int sp_14 = 3405;
        public static final int space = 3406;
        public static final int std_titlebar_icon_size = 3407;
        public static final int std_titlebar_margin_left_right = 3408;
        public static final int std_titlebar_new_msg_margin_top = 3409;
        public static final int std_titlebar_redpoint_margin_right = 3410;
        public static final int std_titlebar_redpoint_margin_top = 3411;
        public static final int std_titlebar_sub_title_margin_bottom = 3412;
        public static final int std_titlebar_title_size = 3413;
        /**
         * std_word_001 through std_word_010 hold 3414 to 3423 without gaps. So std_word_001 + i
         * gives std_word_010 for i = 9 (3414 + 9 = 3423). That holds only while the ten names stay
         * adjacent in sort order.
         */
        public static final int std_word_001 = 3414;
        public static final int std_word_002 = 3415;
        public static final int std_word_003 = 3416;
        public static final int std_word_004 = 3417;
        public static final int std_word_005 = 3418;
        public static final int std_word_006 = 3419;
        public static final int std_word_007 = 3420;
        public static final int std_word_008 = 3421;
        public static final int std_word_009 = 3422;
        public static final int std_word_010 = 3423;
        public static final int sub_title_bar_text_size = 3424;
        public static final int sys_msg_content_min_height = 3425;
        public static final int sys_msg_item_height = 3426;
        public static final int system_layout_center_height = 3427;
        public static final int system_message_img_height = 3428;
        public static final int system_message_img_width = 3429;
        public static final int system_message_mark_height = 3430;
        public static final int system_message_mark_text_size = 3431;
        public static final int system_message_mark_width = 3432;
        public static final int tab_btn_margin = 3433;
        public static final int tab_btn_padding = 3434;
        public static final int tab_btn_width = 3435;
        public static final int tab_button_height = 3436;
        public static final int tab_height = 3437;
        public static final int tab_icon_height = 3438;
        public static final int tab_icon_width = 3439;
        public static final int tab_text_size = 3440;
        public static final int tell_detail_item_height = 3441;
        public static final int tell_detail_user_icon_width_height = 3442;
        public static final int test_mtrl_calendar_day_cornerSize = 3443;
        /**
         * '1' (49) sorts before any lowercase letter, so text_16sp (3444) precedes
         * text_alarm_record_size (3445). The "16sp" in the name is not encoded in the value.
         */
        public static final int text_16sp = 3444;
        public static final int text_alarm_record_size = 3445;
        public static final int text_big = 3446;
        public static final int text_huge = 3447;
        public static final int text_linespace = 3448;
        public static final int text_mode_drawable_pad = 3449;
        public static final int text_mode_pad = 3450;
        public static final int text_normal = 3451;
        public static final int text_padding_left = 3452;
        public static final int text_qr_code_margin_left = 3453;
        public static final int text_qr_code_remind = 3454;
        public static final int text_save_size = 3455;
        public static final int text_set_margin_left = 3456;
        /**
         * text_size (3457) and text_size_10 (3458) are separate entries with their own values. The
         * prefix rule puts the shorter name first, and the 10 says nothing about the number
         * stored.
         */
        public static final int text_size = 3457;
        public static final int text_size_10 = 3458;
        public static final int text_size_account_info = 3459;
        public static final int text_size_comfirm = 3460;
        public static final int text_size_day = 3461;
        public static final int text_size_day_name = 3462;
        public static final int text_size_edit = 3463;
        public static final int text_size_large = 3464;
        public static final int text_size_listen = 3465;
        public static final int text_size_month = 3466;
        public static final int text_size_normal = 3467;
        public static final int text_size_set = 3468;
        public static final int text_size_small = 3469;
        public static final int text_size_small_edit = 3470;
        public static final int text_size_tag = 3471;
        public static final int text_title_size = 3472;
        public static final int tf_margin_bottom = 3473;
        public static final int three_add_icon_height = 3474;
        public static final int three_grid_unit = 3475;
        public static final int three_layout_height = 3476;
        public static final int time_zone_button_text_size = 3477;
        public static final int time_zone_text_size = 3478;
        public static final int title_bar_text_size = 3479;
        public static final int title_bar_top_padding = 3480;
        public static final int title_height = 3481;
        public static final int title_item_height = 3482;
        public static final int title_text_size = 3483;
        public static final int title_text_size_normal = 3484;
        public static final int title_text_size_small = 3485;
        public static final int title_text_size_to_long = 3486;
        public static final int titlebar_button_margin_left = 3487;
        public static final int titlebar_button_margin_right = 3488;
        public static final int titlebar_button_padding_horizontal = 3489;
        public static final int titlebar_height = 3490;
        public static final int titlebar_return_area_size = 3491;
        public static final int toast_height = 3492;
        public static final int toggle_password_margin_horizontal = 3493;
        public static final int tool_size = 3494;
        public static final int toolbar_height = 3495;
        public static final int toolbar_item_2_left_margin = 3496;
        public static final int toolbar_item_4_left_margin = 3497;
        public static final int toolbar_text_margin_top = 3498;
        public static final int tooltip_corner_radius = 3499;
        public static final int tooltip_horizontal_padding = 3500;
        public static final int tooltip_margin = 3501;
        public static final int tooltip_precise_anchor_extra_offset = 3502;
        public static final int tooltip_precise_anchor_threshold = 3503;
        public static final int tooltip_vertical_padding = 3504;
        public static final int tooltip_y_offset_non_touch = 3505;
        public static final int tooltip_y_offset_touch = 3506;
        public static final int top_btn_size = 3507;
        public static final int top_info_bar_height = 3508;
        public static final int tv_info_height = 3509;
        public static final int tv_magin_top = 3510;
        public static final int tx_preset_location_height = 3511;
        public static final int tx_preset_location_maginright = 3512;
        public static final int tx_preset_location_width = 3513;
        public static final int ucrop_default_crop_frame_stoke_width = 3514;
        public static final int ucrop_default_crop_grid_stoke_width = 3515;
        public static final int ucrop_padding_crop_frame = 3516;
        public static final int unbind_phone_btn_width = 3517;
        public static final int update_dialog_content_height = 3518;
        public static final int update_dialog_title_height = 3519;
        public static final int update_dialog_width = 3520;
        public static final int verify_code_edit_width = 3521;
        public static final int verify_resend_btn_height = 3522;
        public static final int verify_resend_btn_width = 3523;
        public static final int video_format_height = 3524;
        public static final int view_margin_right = 3525;
        public static final int waiting_connect_padding = 3526;
        public static final int wall_one_image_size_short_of_writereview = 3527;
        public static final int wheel_item_height = 3528;
        public static final int widget_date_time_picker_text_size = 3529;
        public static final int windows_title = 3530;
    }
}
