package com.calrezo.rgb;

/**
 * Every entry is a public static final int set to a literal, so each one is a compile-time
 * constant. Java copies such values into every class that reads them. After a value here changes,
 * each class that uses it must be recompiled, or it keeps the old number. Being constants also
 * lets these names serve as annotation arguments and switch case labels, which a non-final field
 * could not.
 */
public final class R2 {
    /**
     * The bool entries run 1651 to 1659 without gaps, nine in all, in ascending name order. The
     * name bool is a legal Java identifier because it is not a reserved word. Callers write
     * R2.bool followed by the entry name, so renaming this nested class breaks every reference to
     * its entries.
     */
    public static final class bool {
        /**
         * No value in bool is reused in attr or color, so within this file a bare int matches only
         * one entry. This matters wherever these constants serve as case labels: two names sharing
         * a value could not label separate cases of one switch, and that switch would not compile.
         */
        public static final int abc_action_bar_embed_tabs=1651;
        public static final int abc_action_bar_embed_tabs_pre_jb=1652;
        public static final int abc_action_bar_expanded_action_views_exclusive=1653;
        public static final int abc_allow_stacked_button_bar=1654;
        public static final int abc_config_actionMenuItemAllCaps=1655;
        public static final int abc_config_allowActionMenuItemTextWithIcon=1656;
        public static final int abc_config_closeDialogWhenTouchOutside=1657;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1658;
        public static final int mtrl_btn_textappearance_all_caps=1659;
    }
    /**
     * The attr values (168 to 321) lie below the bool values (1651 to 1659), and both lie below
     * the color values (2247 to 2549). The three ranges do not overlap. A new entry in any group
     * has to stay clear of the other two ranges to keep every int distinct.
     */
    public static final class attr {
        /**
         * The attr entries run without gaps from 168 to 321, 154 in all. They are ordered by
         * character code rather than by case-blind spelling. That is why the names starting with a
         * capital letter come first: every upper-case letter sorts before every lower-case one, so
         * DialogsListView (168) precedes above_wave_color (173).
         */
        public static final int DialogsListView=168;
        public static final int MessageInput=169;
        public static final int MessagesList=170;
        public static final int SwipeBackLayoutStyle=171;
        public static final int WaveView=172;
        public static final int above_wave_color=173;
        /**
         * absoluteMaxValue (174) precedes absoluteMinValue (175) because 'a' sorts before 'i' at
         * the first differing character. This is the same rule that orders every other pair in the
         * group.
         */
        public static final int absoluteMaxValue=174;
        public static final int absoluteMinValue=175;
        public static final int actionBarDivider=176;
        public static final int actionBarItemBackground=177;
        public static final int actionBarPopupTheme=178;
        public static final int actionBarSize=179;
        public static final int actionBarSplitStyle=180;
        public static final int actionBarStyle=181;
        public static final int actionBarTabBarStyle=182;
        public static final int actionBarTabStyle=183;
        public static final int actionBarTabTextStyle=184;
        public static final int actionBarTheme=185;
        public static final int actionBarWidgetTheme=186;
        public static final int actionButtonStyle=187;
        public static final int actionDropDownStyle=188;
        public static final int actionLayout=189;
        public static final int actionMenuTextAppearance=190;
        public static final int actionMenuTextColor=191;
        public static final int actionModeBackground=192;
        public static final int actionModeCloseButtonStyle=193;
        public static final int actionModeCloseDrawable=194;
        public static final int actionModeCopyDrawable=195;
        public static final int actionModeCutDrawable=196;
        public static final int actionModeFindDrawable=197;
        public static final int actionModePasteDrawable=198;
        public static final int actionModePopupWindowStyle=199;
        public static final int actionModeSelectAllDrawable=200;
        public static final int actionModeShareDrawable=201;
        public static final int actionModeSplitBackground=202;
        public static final int actionModeStyle=203;
        public static final int actionModeWebSearchDrawable=204;
        public static final int actionOverflowButtonStyle=205;
        public static final int actionOverflowMenuStyle=206;
        public static final int actionProviderClass=207;
        public static final int actionTextColorAlpha=208;
        public static final int actionViewClass=209;
        public static final int activityChooserViewStyle=210;
        public static final int alertDialogButtonGroupStyle=211;
        public static final int alertDialogCenterButtons=212;
        public static final int alertDialogStyle=213;
        public static final int alertDialogTheme=214;
        public static final int alignContent=215;
        public static final int alignItems=216;
        public static final int allowStacking=217;
        public static final int alpha=218;
        public static final int alphabeticModifiers=219;
        public static final int altSrc=220;
        public static final int animate=221;
        public static final int animate_relativeTo=222;
        public static final int animationMode=223;
        public static final int animation_onHide=224;
        public static final int animation_onShow=225;
        public static final int appBarLayoutStyle=226;
        public static final int applyMotionScene=227;
        public static final int arcMode=228;
        public static final int arc_degree_scale_space=229;
        public static final int arc_width=230;
        public static final int arrowHeadLength=231;
        public static final int arrowShaftLength=232;
        public static final int arrowTint=233;
        public static final int attachmentButtonBackground=234;
        public static final int attachmentButtonDefaultBgColor=235;
        public static final int attachmentButtonDefaultBgDisabledColor=236;
        public static final int attachmentButtonDefaultBgPressedColor=237;
        public static final int attachmentButtonDefaultIconColor=238;
        public static final int attachmentButtonDefaultIconDisabledColor=239;
        public static final int attachmentButtonDefaultIconPressedColor=240;
        public static final int attachmentButtonHeight=241;
        public static final int attachmentButtonIcon=242;
        public static final int attachmentButtonMargin=243;
        public static final int attachmentButtonWidth=244;
        public static final int attributeName=245;
        public static final int autoCompleteTextViewStyle=246;
        public static final int autoSizeMaxTextSize=247;
        public static final int autoSizeMinTextSize=248;
        public static final int autoSizePresetSizes=249;
        public static final int autoSizeStepGranularity=250;
        public static final int autoSizeTextType=251;
        public static final int autoTextColor=252;
        public static final int autoTextSize=253;
        public static final int autoTransition=254;
        public static final int awesome_text=255;
        public static final int background=256;
        public static final int backgroundColor=257;
        public static final int backgroundInsetBottom=258;
        public static final int backgroundInsetEnd=259;
        public static final int backgroundInsetStart=260;
        public static final int backgroundInsetTop=261;
        public static final int backgroundOverlayColorAlpha=262;
        public static final int backgroundSelector=263;
        public static final int backgroundSplit=264;
        public static final int backgroundStacked=265;
        public static final int backgroundTint=266;
        public static final int backgroundTintMode=267;
        public static final int badgeBackgroundColor=268;
        public static final int badgeGravity=269;
        public static final int badgeStyle=270;
        public static final int badgeTextColor=271;
        /**
         * barLength (272) and bar_length (273) are separate entries with distinct values. Since
         * 'L' sorts before '_', barLength comes first. Renaming either one, or folding one into
         * the other, changes which value its callers receive.
         */
        public static final int barLength=272;
        /**
         * bar_length directly follows barLength in value. Callers that pick between the two by
         * their spelling get different ints, even though the names differ only by case and an
         * underscore.
         */
        public static final int bar_length=273;
        public static final int bar_orientation_horizontal=274;
        public static final int bar_pointer_halo_radius=275;
        public static final int bar_pointer_radius=276;
        public static final int bar_thickness=277;
        public static final int barrierAllowsGoneWidgets=278;
        public static final int barrierDirection=279;
        public static final int barrierMargin=280;
        public static final int behavior_autoHide=281;
        public static final int behavior_autoShrink=282;
        public static final int behavior_draggable=283;
        public static final int behavior_expandedOffset=284;
        public static final int behavior_fitToContents=285;
        public static final int behavior_halfExpandedRatio=286;
        public static final int behavior_hideable=287;
        public static final int behavior_overlapTop=288;
        public static final int behavior_peekHeight=289;
        public static final int behavior_saveFlags=290;
        public static final int behavior_skipCollapsed=291;
        public static final int bgColor=292;
        public static final int blow_wave_color=293;
        public static final int borderWidth=294;
        public static final int border_color=295;
        public static final int border_overlay=296;
        public static final int border_width=297;
        public static final int borderlessButtonStyle=298;
        public static final int bottomAppBarStyle=299;
        public static final int bottomHeadColor=300;
        public static final int bottomHeadSize=301;
        public static final int bottomNavigationStyle=302;
        public static final int bottomSheetDialogTheme=303;
        public static final int bottomSheetStyle=304;
        public static final int bottomcircle_x=305;
        public static final int bottomcircle_y=306;
        public static final int boxBackgroundColor=307;
        public static final int boxBackgroundMode=308;
        public static final int boxCollapsedPaddingTop=309;
        public static final int boxCornerRadiusBottomEnd=310;
        public static final int boxCornerRadiusBottomStart=311;
        public static final int boxCornerRadiusTopEnd=312;
        public static final int boxCornerRadiusTopStart=313;
        public static final int boxStrokeColor=314;
        public static final int boxStrokeErrorColor=315;
        public static final int boxStrokeWidth=316;
        public static final int boxStrokeWidthFocused=317;
        public static final int brightness=318;
        public static final int buttonBarButtonStyle=319;
        public static final int buttonBarNegativeButtonStyle=320;
        public static final int buttonBarNeutralButtonStyle=321;
    }
    /**
     * The color group is referenced as R2.color followed by the entry name, the same as the other
     * groups. Renaming this nested class breaks every caller. Moving an entry into another group
     * changes both its qualified name and its expected value range.
     */
    public static final class color {
        /**
         * The color entries run without gaps from 2247 to 2549, 303 in all, in the same
         * character-code name order as attr. With values kept consecutive in name order, a new
         * name placed by that order would push every later value up by one. Classes compiled
         * against the old numbers would then point at a neighbouring entry until they are
         * recompiled.
         */
        public static final int metrting_chart_bg_color1=2247;
        public static final int metrting_chart_bg_color2=2248;
        public static final int metrting_chart_bg_color3=2249;
        public static final int metrting_chart_bg_color4=2250;
        public static final int metrting_chart_bg_color5=2251;
        public static final int metrting_plugin_bg_color=2252;
        public static final int metrting_plugin_bg_color2=2253;
        public static final int metrting_plugin_line_color=2254;
        public static final int metrting_plugin_power_elect_statistics_bg=2255;
        public static final int metrting_plugin_power_info_color=2256;
        public static final int ml_blue=2257;
        public static final int ml_gray=2258;
        public static final int ml_red=2259;
        public static final int ml_white=2260;
        public static final int mode_home=2261;
        public static final int mode_office=2262;
        public static final int mode_sleep=2263;
        public static final int mode_text_normal=2264;
        public static final int monitor_number_bac=2265;
        public static final int mtrl_bottom_nav_colored_item_tint=2266;
        public static final int mtrl_bottom_nav_colored_ripple_color=2267;
        public static final int mtrl_bottom_nav_item_tint=2268;
        public static final int mtrl_bottom_nav_ripple_color=2269;
        public static final int mtrl_btn_bg_color_selector=2270;
        public static final int mtrl_btn_ripple_color=2271;
        public static final int mtrl_btn_stroke_color_selector=2272;
        public static final int mtrl_btn_text_btn_bg_color_selector=2273;
        public static final int mtrl_btn_text_btn_ripple_color=2274;
        public static final int mtrl_btn_text_color_disabled=2275;
        public static final int mtrl_btn_text_color_selector=2276;
        public static final int mtrl_btn_transparent_bg_color=2277;
        public static final int mtrl_calendar_item_stroke_color=2278;
        public static final int mtrl_calendar_selected_range=2279;
        public static final int mtrl_card_view_foreground=2280;
        public static final int mtrl_card_view_ripple=2281;
        public static final int mtrl_chip_background_color=2282;
        public static final int mtrl_chip_close_icon_tint=2283;
        public static final int mtrl_chip_ripple_color=2284;
        public static final int mtrl_chip_surface_color=2285;
        public static final int mtrl_chip_text_color=2286;
        public static final int mtrl_choice_chip_background_color=2287;
        public static final int mtrl_choice_chip_ripple_color=2288;
        public static final int mtrl_choice_chip_text_color=2289;
        public static final int mtrl_error=2290;
        public static final int mtrl_fab_bg_color_selector=2291;
        public static final int mtrl_fab_icon_text_color_selector=2292;
        public static final int mtrl_fab_ripple_color=2293;
        public static final int mtrl_filled_background_color=2294;
        public static final int mtrl_filled_icon_tint=2295;
        public static final int mtrl_filled_stroke_color=2296;
        public static final int mtrl_indicator_text_color=2297;
        public static final int mtrl_navigation_item_background_color=2298;
        public static final int mtrl_navigation_item_icon_tint=2299;
        public static final int mtrl_navigation_item_text_color=2300;
        public static final int mtrl_on_primary_text_btn_text_color_selector=2301;
        public static final int mtrl_outlined_icon_tint=2302;
        public static final int mtrl_outlined_stroke_color=2303;
        public static final int mtrl_popupmenu_overlay_color=2304;
        public static final int mtrl_scrim_color=2305;
        public static final int mtrl_tabs_colored_ripple_color=2306;
        public static final int mtrl_tabs_icon_color_selector=2307;
        public static final int mtrl_tabs_icon_color_selector_colored=2308;
        public static final int mtrl_tabs_legacy_text_color_selector=2309;
        public static final int mtrl_tabs_ripple_color=2310;
        public static final int mtrl_text_btn_text_color_selector=2311;
        public static final int mtrl_textinput_default_box_stroke_color=2312;
        public static final int mtrl_textinput_disabled_color=2313;
        public static final int mtrl_textinput_filled_box_default_background_color=2314;
        public static final int mtrl_textinput_focused_box_stroke_color=2315;
        public static final int mtrl_textinput_hovered_box_stroke_color=2316;
        /**
         * Spacing around the equals sign changes from here on, but the consecutive run carries
         * straight through from 2316 to 2317. The spacing has no effect on any value.
         */
        public static final int navigation_bar_parting_line_color = 2317;
        public static final int normal_day = 2318;
        public static final int notification_action_color_filter=2319;
        public static final int notification_icon_bg_color=2320;
        public static final int notification_material_background_media_default_color=2321;
        public static final int page_background_color = 2322;
        public static final int pass_gray = 2323;
        public static final int pass_green = 2324;
        public static final int pass_red = 2325;
        public static final int pass_yellow = 2326;
        public static final int pickerview_bgColor_default = 2327;
        public static final int pickerview_bgColor_overlay = 2328;
        public static final int pickerview_bg_topbar = 2329;
        public static final int pickerview_timebtn_nor = 2330;
        public static final int pickerview_timebtn_pre = 2331;
        public static final int pickerview_topbar_title = 2332;
        public static final int pickerview_wheelview_textcolor_center = 2333;
        public static final int pickerview_wheelview_textcolor_divider = 2334;
        public static final int pickerview_wheelview_textcolor_out = 2335;
        public static final int pink = 2336;
        public static final int playback_btn = 2337;
        public static final int playback_btn_p = 2338;
        public static final int playback_gray_text = 2339;
        public static final int pm25 = 2340;
        public static final int possible_result_points = 2341;
        public static final int primary_dark_material_dark=2342;
        public static final int primary_dark_material_light=2343;
        public static final int primary_material_dark=2344;
        public static final int primary_material_light=2345;
        public static final int primary_text=2346;
        public static final int primary_text_default_material_dark=2347;
        public static final int primary_text_default_material_light=2348;
        public static final int primary_text_disabled_material_dark=2349;
        public static final int primary_text_disabled_material_light=2350;
        public static final int primary_text_inverse=2351;
        public static final int profile_bg = 2352;
        public static final int profile_button_color = 2353;
        public static final int prompt_text_color = 2354;
        public static final int radar_blue = 2355;
        public static final int radio_button_selected_color = 2356;
        public static final int radio_button_unselected_color = 2357;
        public static final int radiobutton_themeable_attribute_color=2358;
        public static final int rbtn_watch_health = 2359;
        /**
         * Names are ordered as strings, not as numbers. So rc_color_10 through rc_color_16 (2361
         * to 2367) sit before rc_color_2 (2368), and rc_color_9 (2375) ends the numbered run.
         * Adding one to rc_color_1 (2360) gives the value of rc_color_10, not rc_color_2.
         */
        public static final int rc_color_1 = 2360;
        public static final int rc_color_10 = 2361;
        public static final int rc_color_11 = 2362;
        public static final int rc_color_12 = 2363;
        public static final int rc_color_13 = 2364;
        public static final int rc_color_14 = 2365;
        public static final int rc_color_15 = 2366;
        public static final int rc_color_16 = 2367;
        public static final int rc_color_2 = 2368;
        public static final int rc_color_3 = 2369;
        public static final int rc_color_4 = 2370;
        public static final int rc_color_5 = 2371;
        public static final int rc_color_6 = 2372;
        public static final int rc_color_7 = 2373;
        public static final int rc_color_8 = 2374;
        public static final int rc_color_9 = 2375;
        public static final int rc_color_b = 2376;
        public static final int rc_color_h = 2377;
        public static final int rc_color_y = 2378;
        public static final int rdo_power_elect_statistics_selector = 2379;
        public static final int rdo_rc_device_selector = 2380;
        public static final int rdo_temp_hum_selector = 2381;
        public static final int recycler_swipe_color_loading_color1 = 2382;
        public static final int recycler_swipe_color_loading_color2 = 2383;
        public static final int recycler_swipe_color_loading_color3 = 2384;
        public static final int recycler_swipe_color_text_gray = 2385;
        public static final int red = 2386;
        public static final int red_circle = 2387;
        public static final int red_text_color = 2388;
        public static final int red_text_color_tran50 = 2389;
        public static final int reseda = 2390;
        public static final int result_view = 2391;
        public static final int ripple_material_dark=2392;
        public static final int ripple_material_light=2393;
        public static final int secondary_text_default_material_dark=2394;
        public static final int secondary_text_default_material_light=2395;
        public static final int secondary_text_disabled_material_dark=2396;
        public static final int secondary_text_disabled_material_light=2397;
        public static final int seek_bar_default = 2398;
        public static final int selected_day_background = 2399;
        public static final int selected_day_text = 2400;
        public static final int selector_blue_text_button = 2401;
        public static final int selector_gray_text_button = 2402;
        public static final int selector_video_image = 2403;
        public static final int setting_item_detail_text_color = 2404;
        public static final int setting_item_title_text_color = 2405;
        public static final int sh_main = 2406;
        public static final int situation_switch_delete_color = 2407;
        public static final int situation_switch_number_color = 2408;
        public static final int splash_copyright_color = 2409;
        public static final int splash_main_name_color = 2410;
        public static final int splash_notices_color = 2411;
        public static final int std_word_001 = 2412;
        public static final int std_word_001_white = 2413;
        public static final int std_word_002 = 2414;
        public static final int std_word_002_brad = 2415;
        public static final int std_word_003 = 2416;
        public static final int std_word_004 = 2417;
        public static final int std_word_005 = 2418;
        public static final int std_word_006 = 2419;
        public static final int std_word_007 = 2420;
        public static final int std_word_008 = 2421;
        public static final int std_word_009 = 2422;
        public static final int std_word_010 = 2423;
        public static final int sub_title_bar_text_color = 2424;
        public static final int sub_title_bar_text_color_white = 2425;
        public static final int switch_thumb_disabled_material_dark=2426;
        public static final int switch_thumb_disabled_material_light=2427;
        public static final int switch_thumb_material_dark=2428;
        /**
         * Names that share a prefix are ordered by the first character where they differ. So
         * radar_blue (2355) comes before radio_button_selected_color (2356), because 'a' sorts
         * before 'i' at the fourth character.
         */
        public static final int switch_thumb_material_light=2429;
        public static final int switch_thumb_normal_material_dark=2430;
        public static final int switch_thumb_normal_material_light=2431;
        public static final int tab_text_gray = 2432;
        public static final int tar_bar = 2433;
        public static final int tatten_bg = 2434;
        public static final int temp_hum_chart_hum_line_color = 2435;
        public static final int temp_hum_chart_hum_y_line_color = 2436;
        public static final int temp_hum_chart_point_color = 2437;
        public static final int temp_hum_chart_temp_line_color = 2438;
        public static final int temp_hum_chart_temp_y_line_color = 2439;
        public static final int temp_hum_font_color = 2440;
        public static final int temp_hum_records_hum_txt_color = 2441;
        public static final int temp_hum_records_temp_txt_color = 2442;
        public static final int temp_hum_records_txt_color = 2443;
        public static final int test_mtrl_calendar_day=2444;
        public static final int test_mtrl_calendar_day_selected=2445;
        public static final int text_17ad4 = 2446;
        public static final int text_18807a = 2447;
        public static final int text_black = 2448;
        public static final int text_color = 2449;
        public static final int text_color_black = 2450;
        public static final int text_color_blue = 2451;
        public static final int text_color_gray = 2452;
        public static final int text_color_green = 2453;
        public static final int text_color_half_tran_white = 2454;
        public static final int text_color_light = 2455;
        public static final int text_color_red = 2456;
        public static final int text_color_white = 2457;
        public static final int text_gray = 2458;
        public static final int text_gray_color = 2459;
        public static final int text_gray_p = 2460;
        public static final int text_item_gray = 2461;
        public static final int text_light_black = 2462;
        public static final int text_light_gray = 2463;
        public static final int text_newgray = 2464;
        public static final int text_normal = 2465;
        public static final int text_press = 2466;
        public static final int textcolor = 2467;
        public static final int theme1 = 2468;
        public static final int theme2 = 2469;
        public static final int theme3 = 2470;
        public static final int theme4 = 2471;
        public static final int three_switch_control_rdo_selector = 2472;
        public static final int timer_btn_pressed_bg = 2473;
        public static final int title_bar_text_color = 2474;
        public static final int title_bar_text_color_black = 2475;
        public static final int title_bar_text_color_white = 2476;
        public static final int title_txt_header_color = 2477;
        public static final int titlebar = 2478;
        public static final int tooltip_background_dark=2479;
        public static final int tooltip_background_light=2480;
        public static final int top_warning_yellow = 2481;
        public static final int trans = 2482;
        public static final int transparency = 2483;
        public static final int transparent = 2484;
        public static final int transparent_text_18807a = 2485;
        public static final int tx_gray = 2486;
        public static final int txt_about_copyright = 2487;
        public static final int txt_about_logo_font_color = 2488;
        public static final int txt_color = 2489;
        public static final int txt_color_ipc_more = 2490;
        public static final int txt_color_ipc_time = 2491;
        public static final int txt_color_ipc_time_cancel = 2492;
        public static final int txt_color_ipc_time_search = 2493;
        public static final int txt_hint_color = 2494;
        public static final int txt_hint_color2 = 2495;
        public static final int txt_metrting_plugin_switch_color = 2496;
        public static final int txt_on_off_switch_off_state_color = 2497;
        public static final int txt_price_discount = 2498;
        public static final int txt_recharge_succeed = 2499;
        public static final int txt_recommend_icon_color = 2500;
        public static final int txt_voice_control_rc_device_normal = 2501;
        public static final int txt_voice_control_tittle_color = 2502;
        public static final int txt_wifi_metrting_plugin_timer = 2503;
        public static final int txt_wifi_metrting_plugin_timer_pressed = 2504;
        public static final int txt_wifi_metrting_plugin_timer_selector = 2505;
        public static final int txt_wireless_switch = 2506;
        public static final int txt_wireless_switch_all_off = 2507;
        public static final int ucrop_color_default_crop_frame=2508;
        public static final int ucrop_color_default_crop_grid=2509;
        public static final int ucrop_color_default_dimmed=2510;
        public static final int ucrop_color_default_logo=2511;
        public static final int un_press_color = 2512;
        public static final int unpress_gray = 2513;
        public static final int ure_textcolor = 2514;
        public static final int videocoverblack = 2515;
        public static final int viewfinder_mask = 2516;
        public static final int warm_grey = 2517;
        public static final int warm_grey_four = 2518;
        public static final int warm_grey_three = 2519;
        public static final int warm_grey_two = 2520;
        /**
         * white (2521) comes before white11 (2522) because a shorter name that is a prefix of a
         * longer one sorts first. The suffixed whites that follow keep the same character-code
         * order, with digits before letters and underscores. That is why white88 (2528) precedes
         * white_20_transparent (2529), which in turn precedes whiteaa (2543).
         */
        public static final int white = 2521;
        public static final int white11 = 2522;
        public static final int white22 = 2523;
        public static final int white40 = 2524;
        public static final int white44 = 2525;
        public static final int white60 = 2526;
        public static final int white66 = 2527;
        public static final int white88 = 2528;
        public static final int white_20_transparent = 2529;
        public static final int white_30_transparent = 2530;
        public static final int white_40_transparent = 2531;
        public static final int white_50 = 2532;
        public static final int white_50_transparent = 2533;
        public static final int white_60_transparent = 2534;
        public static final int white_75_transparent = 2535;
        public static final int white_80_transparent = 2536;
        public static final int white_90_transparent = 2537;
        public static final int white_alpha_85 = 2538;
        public static final int white_five = 2539;
        public static final int white_four = 2540;
        public static final int white_three = 2541;
        public static final int white_two = 2542;
        public static final int whiteaa = 2543;
        public static final int whitebb = 2544;
        public static final int whitec0 = 2545;
        public static final int whitecc = 2546;
        public static final int whiteee = 2547;
        public static final int wxbind_gray_text = 2548;
        public static final int zigbeete_on = 2549;
    }

}
