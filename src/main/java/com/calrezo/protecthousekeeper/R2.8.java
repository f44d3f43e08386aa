package com.calrezo.protecthousekeeper;

/**
 * Every field in this class and its nested classes is a static final int set to a literal, which
 * makes it a compile-time constant. The Java compiler copies such values into each class that
 * reads them instead of looking them up at run time. A changed number therefore reaches a caller
 * only when that caller is recompiled; an old build keeps the old number with no error. Because
 * they are constants, these fields may also appear as switch case labels and as annotation
 * attributes.
 */
public final class R2 {

    /**
     * Within this class the values run from 108 to 167 with no gaps, giving 60 names, one step
     * apart. The order is by character code, not by the number embedded in a name. Reordering or
     * inserting a name while keeping the one-step pattern renumbers every later entry. The next
     * group already starts where this one ends, at 167 followed by 1332, and anim ends at 107 just
     * below this class's 108.
     */
    public static final class array {
  
        /**
         * The f_temp, temp and hum mark entries are scattered through the list rather than
         * grouped, because placement follows spelling alone. air_f_temp_mark_array gets 108 and
         * air_temp_mark_array gets 109 since "f" sorts before "t". The plain f_temp_mark_array
         * lands at 141, hum_mark_array at 143 and temp_mark_array at 165.
         */
        public static final int air_f_temp_mark_array = 108;
        public static final int air_temp_mark_array = 109;
        public static final int curtain_controller_voice_control_notice = 110;
        /**
         * device_10_alarm (111) comes before device_1_alarm (116). The character after "1" is "0"
         * in the first name and "_" in the second, and "0" has the lower code. Sorting numerically
         * would instead put device_1_alarm first.
         */
        public static final int device_10_alarm = 111;
        public static final int device_11_alarm = 112;
        public static final int device_17_alarm = 113;
        public static final int device_18_alarm = 114;
        public static final int device_19_alarm = 115;
        /**
         * device_1_alarm sits at 116, after 10, 11 and 17 through 19, for the same reason.
         * Likewise device_2_alarm (126) follows device_20_alarm through device_28_alarm (117 to
         * 125). A name with a digit after its number always comes before the one with an
         * underscore after the same digit.
         */
        public static final int device_1_alarm = 116;
        public static final int device_20_alarm = 117;
        public static final int device_21_alarm = 118;
        public static final int device_22_alarm = 119;
        public static final int device_23_alarm = 120;
        public static final int device_24_alarm = 121;
        public static final int device_25_alarm = 122;
        public static final int device_26_alarm = 123;
        public static final int device_27_alarm = 124;
        public static final int device_28_alarm = 125;
        public static final int device_2_alarm = 126;
        public static final int device_3_alarm = 127;
        /**
         * device_49_alarm (128) sits between device_3_alarm (127) and device_4_alarm (129). The
         * same pattern holds for device_50 before device_5_ and for device_67 through device_69
         * before device_6_. Then device_70 precedes device_7_. No device number between 29 and 48
         * appears, so adjacent numbers here do not mean adjacent device numbers.
         */
        public static final int device_49_alarm = 128;
        public static final int device_4_alarm = 129;
        public static final int device_50_alarm = 130;
        public static final int device_5_alarm = 131;
        public static final int device_67_alarm = 132;
        public static final int device_68_alarm = 133;
        public static final int device_69_alarm = 134;
        public static final int device_6_alarm = 135;
        public static final int device_70_alarm = 136;
        public static final int device_7_alarm = 137;
        public static final int device_8_alarm = 138;
        public static final int device_9_alarm = 139;
        /**
         * The notices_ entries (147 to 161) sit between min_gw_voice_control_notice and
         * one_onoff_voice_control_notice. The *_voice_control_notice names spread across the whole
         * range by prefix, from curtain_controller at 110 to two_onoff at 167. A caller looking
         * for every voice-control entry has to match by name, not by a number range.
         */
        public static final int e_plug_voice_control_notice = 140;
        public static final int f_temp_mark_array = 141;
        public static final int four_light_voice_control_notice = 142;
        public static final int hum_mark_array = 143;
        public static final int max_gw_voice_control_notice = 144;
        public static final int metope_plug_voice_control_notice = 145;
        public static final int min_gw_voice_control_notice = 146;
        public static final int notices_air_cleaner = 147;
        public static final int notices_air_conditioner = 148;
        public static final int notices_air_heater = 149;
        public static final int notices_cd = 150;
        public static final int notices_dehumidifier = 151;
        public static final int notices_dvd = 152;
        public static final int notices_electric_fan = 153;
        public static final int notices_home_theater = 154;
        public static final int notices_humidifier = 155;
        public static final int notices_light = 156;
        public static final int notices_projector = 157;
        public static final int notices_set_top_box = 158;
        public static final int notices_sound_box = 159;
        public static final int notices_tv = 160;
        public static final int notices_voice_recorder = 161;
        public static final int one_onoff_voice_control_notice = 162;
        public static final int plug_voice_control_notice = 163;
        public static final int rgb_voice_control_notice = 164;
        public static final int temp_mark_array = 165;
        public static final int three_onoff_voice_control_notice = 166;
        public static final int two_onoff_voice_control_notice = 167;
    }

    /**
     * This class holds the lowest values, 1 to 107, with 107 names and no gaps. 1 is the smallest
     * value anywhere in this file. No name here is assigned 0, so 0 never matches an entry.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * arrow_rotate (13) and arrow_rotate_reverse (14) are adjacent because one name is a
         * prefix of the other. A prefix sorts immediately before its extensions when nothing else
         * shares that prefix. The same rule places fade_in (52) and fade_out (53) far from
         * fab_fade_in (40) and abc_fade_in (1).
         */
        public static final int arrow_rotate = 13;
        public static final int arrow_rotate_reverse = 14;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;
        public static final int btn_checkbox_to_checked_icon_null_animation = 17;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;
        public static final int dd_mask_in = 27;
        public static final int dd_mask_out = 28;
        public static final int dd_menu_in = 29;
        public static final int dd_menu_out = 30;
        public static final int design_appbar_state_list_animator = 31;
        public static final int design_bottom_sheet_slide_in = 32;
        public static final int design_bottom_sheet_slide_out = 33;
        public static final int design_fab_in = 34;
        public static final int design_fab_out = 35;
        public static final int design_snackbar_in = 36;
        public static final int design_snackbar_out = 37;
        /**
         * enter (38) and exit (39) are single words and sort among the names starting with "e".
         * They fall between the design_ names and the fab_ names, not at the start or end of the
         * class.
         */
        public static final int enter = 38;
        public static final int exit = 39;
        public static final int fab_fade_in = 40;
        public static final int fab_fade_out = 41;
        public static final int fab_jump_from_down = 42;
        public static final int fab_jump_from_right = 43;
        public static final int fab_jump_to_down = 44;
        public static final int fab_jump_to_right = 45;
        public static final int fab_roll_from_down = 46;
        public static final int fab_roll_from_right = 47;
        public static final int fab_roll_to_down = 48;
        public static final int fab_roll_to_right = 49;
        public static final int fab_scale_down = 50;
        public static final int fab_scale_up = 51;
        public static final int fade_in = 52;
        public static final int fade_out = 53;
        public static final int fragment_close_enter = 54;
        public static final int fragment_close_exit = 55;
        public static final int fragment_fade_enter = 56;
        public static final int fragment_fade_exit = 57;
        public static final int fragment_fast_out_extra_slow_in = 58;
        public static final int fragment_open_enter = 59;
        public static final int fragment_open_exit = 60;
        public static final int hold_on = 61;
        public static final int mtrl_bottom_sheet_slide_in = 62;
        public static final int mtrl_bottom_sheet_slide_out = 63;
        public static final int mtrl_card_lowers_interpolator = 64;
        public static final int pickerview_dialog_scale_in = 65;
        public static final int pickerview_dialog_scale_out = 66;
        public static final int pickerview_slide_in_bottom = 67;
        public static final int pickerview_slide_out_bottom = 68;
        public static final int popwindow_anim_in = 69;
        public static final int popwindow_anim_out = 70;
        public static final int popwindow_down_anim = 71;
        public static final int popwindow_in_half = 72;
        public static final int popwindow_out_half = 73;
        public static final int popwindow_up_anim = 74;
        public static final int progress_arrow = 75;
        public static final int progress_black = 76;
        public static final int progress_blue = 77;
        public static final int progress_green = 78;
        public static final int progress_monitor_control = 79;
        public static final int progress_monitor_waite = 80;
        public static final int progress_refresh = 81;
        public static final int progress_white = 82;
        public static final int scale_in = 83;
        public static final int scale_out = 84;
        public static final int slide_in_bottom = 85;
        public static final int slide_in_from_bottom = 86;
        public static final int slide_in_from_top = 87;
        public static final int slide_in_left = 88;
        public static final int slide_in_right = 89;
        public static final int slide_in_top = 90;
        public static final int slide_out_bottom = 91;
        public static final int slide_out_left = 92;
        public static final int slide_out_right = 93;
        public static final int slide_out_to_bottom = 94;
        public static final int slide_out_to_top = 95;
        public static final int slide_out_top = 96;
        public static final int sound_wave_out_translate = 97;
        public static final int sound_wave_translate = 98;
        public static final int tooltip_enter = 99;
        public static final int tooltip_exit = 100;
        public static final int ucrop_fade_in = 101;
        public static final int v5_dialog_enter = 102;
        public static final int v5_dialog_exit = 103;
        public static final int v5_dialog_item_in = 104;
        public static final int v5_dialog_layout_anim = 105;
        public static final int v5_rotate_180 = 106;
        public static final int v5_rotate_back_180 = 107;
    }

    /**
     * The values run from 1332 to 1650 with no gaps, giving 319 names. Lower-case names beginning
     * before "se" have no entries in this class. Comparison is by character code, so upper-case
     * letters (codes 65 to 90) sort before "_" (95), which sorts before lower-case letters (97 to
     * 122).
     */
    public static final class attr {
        /**
         * seekBarStyle (1332) precedes seek_max (1333) because "B" has a lower code than "_". This
         * is the same upper-before-underscore rule that governs the rest of this class.
         */
        public static final int seekBarStyle = 1332;
        public static final int seek_max = 1333;
        public static final int seek_min = 1334;
        public static final int seek_textSize = 1335;
        /**
         * selectDrawable (1336) and selectTextColor (1337) precede selectableItemBackground
         * (1338). Both "D" and "T" are upper case and sort before the lower-case "a".
         */
        public static final int selectDrawable = 1336;
        public static final int selectTextColor = 1337;
        public static final int selectableItemBackground = 1338;
        public static final int selectableItemBackgroundBorderless = 1339;
        public static final int selectedDayRadius = 1340;
        public static final int selectionRequired = 1341;
        public static final int selector = 1342;
        public static final int selector_height = 1343;
        public static final int selector_padding = 1344;
        public static final int shadowColor = 1345;
        public static final int shadowEnabled = 1346;
        public static final int shadowHeight = 1347;
        /**
         * shadowResponsiveEffect_enabled (1348) comes before shadow_color (1349), and all the
         * shadow_ names follow every shadowX name. An upper-case letter after "shadow" always
         * sorts ahead of the underscore.
         */
        public static final int shadowResponsiveEffect_enabled = 1348;
        public static final int shadow_color = 1349;
        public static final int shadow_position = 1350;
        public static final int shadow_radius = 1351;
        public static final int shadow_xOffset = 1352;
        public static final int shadow_yOffset = 1353;
        public static final int shapeAppearance = 1354;
        public static final int shapeAppearanceLargeComponent = 1355;
        public static final int shapeAppearanceMediumComponent = 1356;
        public static final int shapeAppearanceOverlay = 1357;
        public static final int shapeAppearanceSmallComponent = 1358;
        public static final int shape_type = 1359;
        public static final int showAsAction = 1360;
        public static final int showAttachmentButton = 1361;
        public static final int showDivider = 1362;
        public static final int showDividerHorizontal = 1363;
        public static final int showDividerVertical = 1364;
        public static final int showDividers = 1365;
        public static final int showHighlight = 1366;
        public static final int showMotionSpec = 1367;
        public static final int showPaths = 1368;
        public static final int showText = 1369;
        public static final int showTitle = 1370;
        /**
         * show_animation through show_text (1371 to 1374) follow showTitle (1370), not showText.
         * The underscore outranks every upper-case letter, so the whole show_ group trails the
         * showX group.
         */
        public static final int show_animation = 1371;
        public static final int show_as_text = 1372;
        public static final int show_drawable = 1373;
        public static final int show_text = 1374;
        public static final int shrinkMotionSpec = 1375;
        public static final int sidebar_lazy_respond = 1376;
        public static final int sidebar_max_offset = 1377;
        public static final int sidebar_position = 1378;
        public static final int sidebar_text_color = 1379;
        public static final int singleChoiceItemLayout = 1380;
        public static final int singleLine = 1381;
        public static final int singleSelection = 1382;
        public static final int singleThumb = 1383;
        public static final int size = 1384;
        public static final int sizePercent = 1385;
        public static final int sizeRatio = 1386;
        public static final int sliderStyle = 1387;
        public static final int snackbarButtonStyle = 1388;
        public static final int snackbarStyle = 1389;
        public static final int snackbarTextViewStyle = 1390;
        public static final int spanCount = 1391;
        public static final int spinBars = 1392;
        public static final int spinnerDropDownItemStyle = 1393;
        public static final int spinnerStyle = 1394;
        public static final int splitTrack = 1395;
        public static final int spotColor = 1396;
        public static final int sprogressWidth = 1397;
        public static final int src = 1398;
        public static final int srcCompat = 1399;
        public static final int stackFromEnd = 1400;
        public static final int staggered = 1401;
        public static final int startIconCheckable = 1402;
        public static final int startIconContentDescription = 1403;
        public static final int startIconDrawable = 1404;
        public static final int startIconTint = 1405;
        public static final int startIconTintMode = 1406;
        public static final int start_color = 1407;
        public static final int state_above_anchor = 1408;
        public static final int state_collapsed = 1409;
        public static final int state_collapsible = 1410;
        public static final int state_dragged = 1411;
        public static final int state_liftable = 1412;
        public static final int state_lifted = 1413;
        public static final int status = 1414;
        public static final int statusBarBackground = 1415;
        public static final int statusBarForeground = 1416;
        public static final int statusBarScrim = 1417;
        public static final int string_current_degree_scale = 1418;
        public static final int strokeColor = 1419;
        public static final int strokeWidth = 1420;
        public static final int stroke_color = 1421;
        public static final int stroke_width = 1422;
        public static final int style = 1423;
        public static final int subHeadColor = 1424;
        public static final int subHeadSize = 1425;
        public static final int subMenuArrow = 1426;
        public static final int submitBackground = 1427;
        public static final int subtitle = 1428;
        public static final int subtitleTextAppearance = 1429;
        public static final int subtitleTextColor = 1430;
        public static final int subtitleTextStyle = 1431;
        public static final int suffixText = 1432;
        public static final int suffixTextAppearance = 1433;
        public static final int suffixTextColor = 1434;
        public static final int suggestionRowLayout = 1435;
        public static final int switchMinWidth = 1436;
        public static final int switchPadding = 1437;
        public static final int switchStyle = 1438;
        public static final int switchTextAppearance = 1439;
        public static final int tabBackground = 1440;
        public static final int tabContentStart = 1441;
        public static final int tabGravity = 1442;
        public static final int tabIconNormal = 1443;
        public static final int tabIconSelected = 1444;
        public static final int tabIconTint = 1445;
        public static final int tabIconTintMode = 1446;
        public static final int tabIndicator = 1447;
        public static final int tabIndicatorAnimationDuration = 1448;
        public static final int tabIndicatorColor = 1449;
        public static final int tabIndicatorFullWidth = 1450;
        public static final int tabIndicatorGravity = 1451;
        public static final int tabIndicatorHeight = 1452;
        public static final int tabInlineLabel = 1453;
        public static final int tabMaxWidth = 1454;
        public static final int tabMinWidth = 1455;
        public static final int tabMode = 1456;
        public static final int tabPadding = 1457;
        public static final int tabPaddingBottom = 1458;
        public static final int tabPaddingEnd = 1459;
        public static final int tabPaddingStart = 1460;
        public static final int tabPaddingTop = 1461;
        public static final int tabRippleColor = 1462;
        public static final int tabSelectedTextColor = 1463;
        public static final int tabStyle = 1464;
        public static final int tabText = 1465;
        public static final int tabTextAppearance = 1466;
        public static final int tabTextColor = 1467;
        public static final int tabTextSize = 1468;
        public static final int tabUnboundedRipple = 1469;
        public static final int targetId = 1470;
        public static final int telltales_tailColor = 1471;
        public static final int telltales_tailScale = 1472;
        public static final int telltales_velocityMode = 1473;
        public static final int textAllCaps = 1474;
        public static final int textAppearanceBody1 = 1475;
        public static final int textAppearanceBody2 = 1476;
        public static final int textAppearanceButton = 1477;
        public static final int textAppearanceCaption = 1478;
        public static final int textAppearanceHeadline1 = 1479;
        public static final int textAppearanceHeadline2 = 1480;
        public static final int textAppearanceHeadline3 = 1481;
        public static final int textAppearanceHeadline4 = 1482;
        public static final int textAppearanceHeadline5 = 1483;
        public static final int textAppearanceHeadline6 = 1484;
        public static final int textAppearanceLargePopupMenu = 1485;
        public static final int textAppearanceLineHeightEnabled = 1486;
        public static final int textAppearanceListItem = 1487;
        public static final int textAppearanceListItemSecondary = 1488;
        public static final int textAppearanceListItemSmall = 1489;
        public static final int textAppearanceOverline = 1490;
        public static final int textAppearancePopupMenuHeader = 1491;
        public static final int textAppearanceSearchResultSubtitle = 1492;
        public static final int textAppearanceSearchResultTitle = 1493;
        public static final int textAppearanceSmallPopupMenu = 1494;
        public static final int textAppearanceSubtitle1 = 1495;
        public static final int textAppearanceSubtitle2 = 1496;
        public static final int textAutoLink = 1497;
        public static final int textColor = 1498;
        public static final int textColorAlertDialogListItem = 1499;
        public static final int textColorError = 1500;
        public static final int textColorNormal = 1501;
        public static final int textColorSearchUrl = 1502;
        public static final int textColorSelected = 1503;
        /**
         * textColorscene (1504) follows textColorSelected (1503) because the lower-case "s" sorts
         * after the upper-case "S". The lower-case "s" here is compared by its own code, not
         * folded into "S".
         */
        public static final int textColorscene = 1504;
        public static final int textEndPadding = 1505;
        public static final int textInputLayoutFocusedRectEnabled = 1506;
        public static final int textInputStyle = 1507;
        public static final int textIsDisplayable = 1508;
        public static final int textLocale = 1509;
        public static final int textPadding = 1510;
        public static final int textSize = 1511;
        public static final int textSizeDay = 1512;
        public static final int textSizeTag = 1513;
        public static final int textSizeWeek = 1514;
        public static final int textSizeYearMonth = 1515;
        /**
         * textSizeb (1516) lands after textSizeYearMonth (1515) because "b" sorts after "Y".
         * textSizescene (1517) follows for the same reason.
         */
        public static final int textSizeb = 1516;
        public static final int textSizescene = 1517;
        public static final int textStartPadding = 1518;
        public static final int textTint = 1519;
        /**
         * text_color through texts (1520 to 1525) come after every textX name up to textTint
         * (1519). The underscore outranks the upper-case letters and sorts before the lower-case
         * ones. So text_color at 1520 precedes textcolor at 1522.
         */
        public static final int text_color = 1520;
        public static final int text_padding = 1521;
        public static final int textcolor = 1522;
        public static final int textcolorp = 1523;
        public static final int textid = 1524;
        public static final int texts = 1525;
        public static final int theme = 1526;
        public static final int themeLineHeight = 1527;
        public static final int thickness = 1528;
        public static final int thumbColor = 1529;
        public static final int thumbElevation = 1530;
        public static final int thumbPrimaryColor = 1531;
        public static final int thumbRadius = 1532;
        public static final int thumbSecondaryColor = 1533;
        public static final int thumbSize = 1534;
        public static final int thumbTextPadding = 1535;
        public static final int thumbTint = 1536;
        public static final int thumbTintMode = 1537;
        public static final int tickColor = 1538;
        public static final int tickColorActive = 1539;
        public static final int tickColorInactive = 1540;
        public static final int tickMark = 1541;
        public static final int tickMarkHeight = 1542;
        public static final int tickMarkTint = 1543;
        public static final int tickMarkTintMode = 1544;
        public static final int tickWidth = 1545;
        public static final int timer_font_size = 1546;
        public static final int tint = 1547;
        public static final int tintMode = 1548;
        public static final int title = 1549;
        public static final int titleEnabled = 1550;
        public static final int titleMargin = 1551;
        public static final int titleMarginBottom = 1552;
        public static final int titleMarginEnd = 1553;
        public static final int titleMarginStart = 1554;
        public static final int titleMarginTop = 1555;
        public static final int titleMargins = 1556;
        public static final int titleTextAppearance = 1557;
        public static final int titleTextColor = 1558;
        public static final int titleTextStyle = 1559;
        public static final int toolbarId = 1560;
        public static final int toolbarNavigationButtonStyle = 1561;
        public static final int toolbarStyle = 1562;
        public static final int tooltipForegroundColor = 1563;
        public static final int tooltipFrameBackground = 1564;
        public static final int tooltipStyle = 1565;
        public static final int tooltipText = 1566;
        /**
         * topcircle_x (1567) and topcircle_y (1568) follow tooltipText (1566) because "p" sorts
         * after "o" at the third character.
         */
        public static final int topcircle_x = 1567;
        public static final int topcircle_y = 1568;
        public static final int touchAnchorId = 1569;
        public static final int touchAnchorSide = 1570;
        public static final int touchRegionId = 1571;
        public static final int track = 1572;
        public static final int trackColor = 1573;
        public static final int trackColorActive = 1574;
        public static final int trackColorInactive = 1575;
        public static final int trackHeight = 1576;
        public static final int trackTint = 1577;
        public static final int trackTintMode = 1578;
        public static final int transitionDisable = 1579;
        public static final int transitionEasing = 1580;
        public static final int transitionFlags = 1581;
        public static final int transitionPathRotate = 1582;
        public static final int transitionShapeAppearance = 1583;
        public static final int triggerId = 1584;
        public static final int triggerReceiver = 1585;
        public static final int triggerSlack = 1586;
        public static final int ttcIndex = 1587;
        /**
         * txt_current_degree_scale_size (1588) and txt_degree_scale_size (1589) sort apart from
         * string_current_degree_scale (1418) at the start of the "st" names. The two spellings
         * share no prefix, so related entries can sit far apart in number.
         */
        public static final int txt_current_degree_scale_size = 1588;
        public static final int txt_degree_scale_size = 1589;
        public static final int type = 1590;
        public static final int ucrop_aspect_ratio_x = 1591;
        public static final int ucrop_aspect_ratio_y = 1592;
        public static final int ucrop_dimmed_color = 1593;
        public static final int ucrop_frame_color = 1594;
        public static final int ucrop_frame_stroke_size = 1595;
        public static final int ucrop_grid_color = 1596;
        public static final int ucrop_grid_column_count = 1597;
        public static final int ucrop_grid_row_count = 1598;
        public static final int ucrop_grid_stroke_size = 1599;
        public static final int ucrop_oval_dimmed_layer = 1600;
        public static final int ucrop_show_frame = 1601;
        public static final int ucrop_show_grid = 1602;
        public static final int ucrop_show_oval_crop_frame = 1603;
        public static final int useAnimation = 1604;
        public static final int useCompatPadding = 1605;
        public static final int useGradient = 1606;
        public static final int useMaterialThemeColors = 1607;
        public static final int values = 1608;
        public static final int verticalDistance = 1609;
        public static final int verticalGap = 1610;
        public static final int verticalOffset = 1611;
        public static final int vertical_color = 1612;
        public static final int viewInflaterClass = 1613;
        public static final int visibilityMode = 1614;
        public static final int voiceIcon = 1615;
        public static final int warmth = 1616;
        public static final int waterdrop_color = 1617;
        public static final int waveDecay = 1618;
        public static final int waveOffset = 1619;
        public static final int wavePeriod = 1620;
        public static final int waveShape = 1621;
        public static final int waveVariesBy = 1622;
        public static final int wave_height = 1623;
        public static final int wave_hz = 1624;
        public static final int wave_length = 1625;
        public static final int wind_speed_step_background_color = 1626;
        public static final int wind_speed_step_color = 1627;
        public static final int wind_speed_step_height = 1628;
        public static final int wind_speed_step_max = 1629;
        public static final int wind_speed_step_width = 1630;
        public static final int windowActionBar = 1631;
        public static final int windowActionBarOverlay = 1632;
        public static final int windowActionModeOverlay = 1633;
        public static final int windowFixedHeightMajor = 1634;
        public static final int windowFixedHeightMinor = 1635;
        public static final int windowFixedWidthMajor = 1636;
        public static final int windowFixedWidthMinor = 1637;
        public static final int windowMinWidthMajor = 1638;
        public static final int windowMinWidthMinor = 1639;
        public static final int windowNoTitle = 1640;
        /**
         * The wlv names (1641 to 1647) sort after windowNoTitle (1640) because "l" follows "i".
         * The last three entries, yearSelectedStyle through yearTodayStyle, end the class at 1650.
         */
        public static final int wlvBackgroundColor = 1641;
        public static final int wlvFineLineWidth = 1642;
        public static final int wlvLineColor = 1643;
        public static final int wlvMoveSpeed = 1644;
        public static final int wlvSamplingSize = 1645;
        public static final int wlvSensibility = 1646;
        public static final int wlvThickLineWidth = 1647;
        public static final int yearSelectedStyle = 1648;
        public static final int yearStyle = 1649;
        public static final int yearTodayStyle = 1650;
    }
    
}
