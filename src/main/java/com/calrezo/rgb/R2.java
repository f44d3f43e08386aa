/*
 * Maps names to fixed int values, grouped by kind into nested classes (styleable, style, menu,
 * plurals, string, drawable, bool, attr, color and id), so other code can write a name such as
 * R2.color.white instead of the bare number 2521. There are no methods, no changing state and no
 * order of calls to keep. Every field is a static final int set from a literal, which makes it a
 * compile-time constant: javac copies the value into each class that reads it, and the name can
 * stand where Java demands a constant, such as a case label or an annotation element. The ranges
 * of the nested classes do not overlap, running from 168 in attr up to 12381 in styleable, so a
 * number here never names members of two different classes.
 */
package com.calrezo.rgb;

/**
 * R2 declares no constructor, so Java supplies an implicit public one, but nothing here needs an
 * instance: all members are static and are reached through the class name. Because the values are
 * inlined at compile time, changing a number in this file leaves already compiled readers holding
 * the old number until they are recompiled as well.
 */
public final class R2 {
    /**
     * The styleable group has the widest range in the file, 10201 through 12381 (hex 0x305d), and
     * most names join a prefix and an attribute name with an underscore. The source order is close
     * to a character-code sort of the names, but it is not the numeric order: several prefixes are
     * split or moved, so the value of a new entry has to come from the numbers already in use, not
     * from the line above it. From MenuItem_android_visible on, the literals are written in hex;
     * 0x00002d24 is 11556, one above the 11555 before it, so only the notation changes.
     */
    public static final class styleable {
        /**
         * Listed first, yet 10306 belongs between AppBarLayoutStates_state_lifted (10305) and
         * AppBarLayout_Layout_layout_scrollInterpolator (10307) about a hundred lines down.
         * Together with the AppBarLayout_ entries from 10294 to 10301 and the four
         * AppBarLayoutStates_ entries, the fourteen values 10294 to 10307 each appear exactly
         * once, split between this line and that later block.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 10306;
        /**
         * The value 10236 fills the one slot left between ActionBar_titleTextStyle (10235) and
         * ActionButton_animation_onHide (10237); it is the only ActionBarLayout_ entry in the
         * group.
         */
        public static final int ActionBarLayout_android_layout_gravity = 10236;
        /**
         * The six AVLoadingIndicatorView_ values, 10201 to 10206, are the lowest in styleable, so
         * the numeric run of this group starts here even though two entries are written above it.
         */
        public static final int AVLoadingIndicatorView_indicatorColor = 10201;
        public static final int AVLoadingIndicatorView_indicatorName = 10202;
        public static final int AVLoadingIndicatorView_maxHeight = 10203;
        public static final int AVLoadingIndicatorView_maxWidth = 10204;
        public static final int AVLoadingIndicatorView_minHeight = 10205;
        public static final int AVLoadingIndicatorView_minWidth = 10206;
        /**
         * ActionBar_ runs without a break from 10207 to 10235, twenty-nine values, one per line
         * and in the same order as the names, ending at ActionBar_titleTextStyle.
         */
        public static final int ActionBar_background = 10207;
        public static final int ActionBar_backgroundSplit = 10208;
        public static final int ActionBar_backgroundStacked = 10209;
        public static final int ActionBar_contentInsetEnd = 10210;
        public static final int ActionBar_contentInsetEndWithActions = 10211;
        public static final int ActionBar_contentInsetLeft = 10212;
        public static final int ActionBar_contentInsetRight = 10213;
        public static final int ActionBar_contentInsetStart = 10214;
        public static final int ActionBar_contentInsetStartWithNavigation = 10215;
        public static final int ActionBar_customNavigationLayout = 10216;
        public static final int ActionBar_displayOptions = 10217;
        public static final int ActionBar_divider = 10218;
        public static final int ActionBar_elevation = 10219;
        public static final int ActionBar_height = 10220;
        public static final int ActionBar_hideOnContentScroll = 10221;
        public static final int ActionBar_homeAsUpIndicator = 10222;
        public static final int ActionBar_homeLayout = 10223;
        public static final int ActionBar_icon = 10224;
        public static final int ActionBar_indeterminateProgressStyle = 10225;
        public static final int ActionBar_itemPadding = 10226;
        public static final int ActionBar_logo = 10227;
        public static final int ActionBar_navigationMode = 10228;
        public static final int ActionBar_popupTheme = 10229;
        public static final int ActionBar_progressBarPadding = 10230;
        public static final int ActionBar_progressBarStyle = 10231;
        public static final int ActionBar_subtitle = 10232;
        public static final int ActionBar_subtitleTextStyle = 10233;
        public static final int ActionBar_title = 10234;
        public static final int ActionBar_titleTextStyle = 10235;
        /**
         * ActionButton_ takes 10237 through 10255, nineteen values; the count resumes from
         * ActionBarLayout_android_layout_gravity (10236), which is written at the top of the group
         * rather than here.
         */
        public static final int ActionButton_animation_onHide = 10237;
        public static final int ActionButton_animation_onShow = 10238;
        public static final int ActionButton_button_color = 10239;
        public static final int ActionButton_button_colorPressed = 10240;
        public static final int ActionButton_button_colorRipple = 10241;
        public static final int ActionButton_hide_animation = 10242;
        public static final int ActionButton_image = 10243;
        public static final int ActionButton_image_size = 10244;
        public static final int ActionButton_rippleEffect_enabled = 10245;
        public static final int ActionButton_shadowResponsiveEffect_enabled = 10246;
        public static final int ActionButton_shadow_color = 10247;
        public static final int ActionButton_shadow_radius = 10248;
        public static final int ActionButton_shadow_xOffset = 10249;
        public static final int ActionButton_shadow_yOffset = 10250;
        public static final int ActionButton_show_animation = 10251;
        public static final int ActionButton_size = 10252;
        public static final int ActionButton_stroke_color = 10253;
        public static final int ActionButton_stroke_width = 10254;
        public static final int ActionButton_type = 10255;
        /**
         * A single ActionMenuItemView_ value, 10256, precedes the six ActionMode_ values 10257 to
         * 10262.
         */
        public static final int ActionMenuItemView_android_minWidth = 10256;
        public static final int ActionMode_background = 10257;
        public static final int ActionMode_backgroundSplit = 10258;
        public static final int ActionMode_closeItemLayout = 10259;
        public static final int ActionMode_height = 10260;
        public static final int ActionMode_subtitleTextStyle = 10261;
        public static final int ActionMode_titleTextStyle = 10262;
        /**
         * ActivityChooserView_ holds 10263 and 10264; AlertDialog_ follows with eight values,
         * 10265 to 10272.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 10263;
        public static final int ActivityChooserView_initialActivityCount = 10264;
        public static final int AlertDialog_android_layout = 10265;
        public static final int AlertDialog_buttonIconDimen = 10266;
        public static final int AlertDialog_buttonPanelSideLayout = 10267;
        public static final int AlertDialog_listItemLayout = 10268;
        public static final int AlertDialog_listLayout = 10269;
        public static final int AlertDialog_multiChoiceItemLayout = 10270;
        public static final int AlertDialog_showTitle = 10271;
        public static final int AlertDialog_singleChoiceItemLayout = 10272;
        /**
         * The seven AlphaTabView_ values run 10273 to 10279 and are followed directly by the two
         * AnimatedCircleLoadingView_ values, 10280 and 10281.
         */
        public static final int AlphaTabView_badgeBackgroundColor = 10273;
        public static final int AlphaTabView_tabIconNormal = 10274;
        public static final int AlphaTabView_tabIconSelected = 10275;
        public static final int AlphaTabView_tabText = 10276;
        public static final int AlphaTabView_tabTextSize = 10277;
        public static final int AlphaTabView_textColorNormal = 10278;
        public static final int AlphaTabView_textColorSelected = 10279;
        public static final int AnimatedCircleLoadingView_mainColor = 10280;
        public static final int AnimatedCircleLoadingView_secondaryColor = 10281;
        /**
         * The three AnimatedStateListDrawable prefixes share one unbroken run: Compat from 10282
         * to 10287 (six values), Item at 10288 and 10289, and Transition from 10290 to 10293 (four
         * values).
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 10282;
        public static final int AnimatedStateListDrawableCompat_android_dither = 10283;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 10284;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 10285;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 10286;
        public static final int AnimatedStateListDrawableCompat_android_visible = 10287;
        public static final int AnimatedStateListDrawableItem_android_drawable = 10288;
        public static final int AnimatedStateListDrawableItem_android_id = 10289;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 10290;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 10291;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 10292;
        public static final int AnimatedStateListDrawableTransition_android_toId = 10293;
        /**
         * These four values, 10302 to 10305, are numerically above the AppBarLayout_ entries
         * listed below them (10294 to 10301); name order and value order part ways here, which is
         * why the next line holds 10307 while 10306 sits at the top of the group.
         */
        public static final int AppBarLayoutStates_state_collapsed = 10302;
        public static final int AppBarLayoutStates_state_collapsible = 10303;
        public static final int AppBarLayoutStates_state_liftable = 10304;
        public static final int AppBarLayoutStates_state_lifted = 10305;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 10307;
        public static final int AppBarLayout_android_background = 10294;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 10295;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 10296;
        public static final int AppBarLayout_elevation = 10297;
        public static final int AppBarLayout_expanded = 10298;
        public static final int AppBarLayout_liftOnScroll = 10299;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 10300;
        public static final int AppBarLayout_statusBarForeground = 10301;
        /**
         * From here to the end of AppCompatTextView_ the values climb one by one with no gap:
         * AppCompatImageView_ 10308 to 10311, AppCompatSeekBar_ 10312 to 10315,
         * AppCompatTextHelper_ 10316 to 10322 and AppCompatTextView_ 10323 to 10343.
         */
        public static final int AppCompatImageView_android_src = 10308;
        public static final int AppCompatImageView_srcCompat = 10309;
        public static final int AppCompatImageView_tint = 10310;
        public static final int AppCompatImageView_tintMode = 10311;
        public static final int AppCompatSeekBar_android_thumb = 10312;
        public static final int AppCompatSeekBar_tickMark = 10313;
        public static final int AppCompatSeekBar_tickMarkTint = 10314;
        public static final int AppCompatSeekBar_tickMarkTintMode = 10315;
        public static final int AppCompatTextHelper_android_drawableBottom = 10316;
        public static final int AppCompatTextHelper_android_drawableEnd = 10317;
        public static final int AppCompatTextHelper_android_drawableLeft = 10318;
        public static final int AppCompatTextHelper_android_drawableRight = 10319;
        public static final int AppCompatTextHelper_android_drawableStart = 10320;
        public static final int AppCompatTextHelper_android_drawableTop = 10321;
        public static final int AppCompatTextHelper_android_textAppearance = 10322;
        /**
         * AppCompatTextView_ has twenty-one values, 10323 to 10343; its first entry uses the same
         * attribute name as AppCompatTextHelper_android_textAppearance (10322) under a different
         * prefix, and the two are separate numbers.
         */
        public static final int AppCompatTextView_android_textAppearance = 10323;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 10324;
        public static final int AppCompatTextView_autoSizeMinTextSize = 10325;
        public static final int AppCompatTextView_autoSizePresetSizes = 10326;
        public static final int AppCompatTextView_autoSizeStepGranularity = 10327;
        public static final int AppCompatTextView_autoSizeTextType = 10328;
        public static final int AppCompatTextView_drawableBottomCompat = 10329;
        public static final int AppCompatTextView_drawableEndCompat = 10330;
        public static final int AppCompatTextView_drawableLeftCompat = 10331;
        public static final int AppCompatTextView_drawableRightCompat = 10332;
        public static final int AppCompatTextView_drawableStartCompat = 10333;
        public static final int AppCompatTextView_drawableTint = 10334;
        public static final int AppCompatTextView_drawableTintMode = 10335;
        public static final int AppCompatTextView_drawableTopCompat = 10336;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 10337;
        public static final int AppCompatTextView_fontFamily = 10338;
        public static final int AppCompatTextView_fontVariationSettings = 10339;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 10340;
        public static final int AppCompatTextView_lineHeight = 10341;
        public static final int AppCompatTextView_textAllCaps = 10342;
        public static final int AppCompatTextView_textLocale = 10343;
        /**
         * AppCompatTheme_ is the largest unbroken prefix in the decimal part of the group: 125
         * values, 10344 to 10468, so AppCompatTheme_windowNoTitle ends on 10468.
         */
        public static final int AppCompatTheme_actionBarDivider = 10344;
        public static final int AppCompatTheme_actionBarItemBackground = 10345;
        public static final int AppCompatTheme_actionBarPopupTheme = 10346;
        public static final int AppCompatTheme_actionBarSize = 10347;
        public static final int AppCompatTheme_actionBarSplitStyle = 10348;
        public static final int AppCompatTheme_actionBarStyle = 10349;
        public static final int AppCompatTheme_actionBarTabBarStyle = 10350;
        public static final int AppCompatTheme_actionBarTabStyle = 10351;
        public static final int AppCompatTheme_actionBarTabTextStyle = 10352;
        public static final int AppCompatTheme_actionBarTheme = 10353;
        public static final int AppCompatTheme_actionBarWidgetTheme = 10354;
        public static final int AppCompatTheme_actionButtonStyle = 10355;
        public static final int AppCompatTheme_actionDropDownStyle = 10356;
        public static final int AppCompatTheme_actionMenuTextAppearance = 10357;
        public static final int AppCompatTheme_actionMenuTextColor = 10358;
        public static final int AppCompatTheme_actionModeBackground = 10359;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 10360;
        public static final int AppCompatTheme_actionModeCloseDrawable = 10361;
        public static final int AppCompatTheme_actionModeCopyDrawable = 10362;
        public static final int AppCompatTheme_actionModeCutDrawable = 10363;
        public static final int AppCompatTheme_actionModeFindDrawable = 10364;
        public static final int AppCompatTheme_actionModePasteDrawable = 10365;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 10366;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 10367;
        public static final int AppCompatTheme_actionModeShareDrawable = 10368;
        public static final int AppCompatTheme_actionModeSplitBackground = 10369;
        public static final int AppCompatTheme_actionModeStyle = 10370;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 10371;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 10372;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 10373;
        public static final int AppCompatTheme_activityChooserViewStyle = 10374;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 10375;
        public static final int AppCompatTheme_alertDialogCenterButtons = 10376;
        public static final int AppCompatTheme_alertDialogStyle = 10377;
        public static final int AppCompatTheme_alertDialogTheme = 10378;
        public static final int AppCompatTheme_android_windowAnimationStyle = 10379;
        public static final int AppCompatTheme_android_windowIsFloating = 10380;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 10381;
        public static final int AppCompatTheme_borderlessButtonStyle = 10382;
        public static final int AppCompatTheme_buttonBarButtonStyle = 10383;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 10384;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 10385;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 10386;
        public static final int AppCompatTheme_buttonBarStyle = 10387;
        public static final int AppCompatTheme_buttonStyle = 10388;
        public static final int AppCompatTheme_buttonStyleSmall = 10389;
        public static final int AppCompatTheme_checkboxStyle = 10390;
        public static final int AppCompatTheme_checkedTextViewStyle = 10391;
        public static final int AppCompatTheme_colorAccent = 10392;
        public static final int AppCompatTheme_colorBackgroundFloating = 10393;
        public static final int AppCompatTheme_colorButtonNormal = 10394;
        public static final int AppCompatTheme_colorControlActivated = 10395;
        public static final int AppCompatTheme_colorControlHighlight = 10396;
        public static final int AppCompatTheme_colorControlNormal = 10397;
        public static final int AppCompatTheme_colorError = 10398;
        public static final int AppCompatTheme_colorPrimary = 10399;
        public static final int AppCompatTheme_colorPrimaryDark = 10400;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 10401;
        public static final int AppCompatTheme_controlBackground = 10402;
        public static final int AppCompatTheme_dialogCornerRadius = 10403;
        public static final int AppCompatTheme_dialogPreferredPadding = 10404;
        public static final int AppCompatTheme_dialogTheme = 10405;
        public static final int AppCompatTheme_dividerHorizontal = 10406;
        public static final int AppCompatTheme_dividerVertical = 10407;
        public static final int AppCompatTheme_dropDownListViewStyle = 10408;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 10409;
        public static final int AppCompatTheme_editTextBackground = 10410;
        public static final int AppCompatTheme_editTextColor = 10411;
        public static final int AppCompatTheme_editTextStyle = 10412;
        public static final int AppCompatTheme_homeAsUpIndicator = 10413;
        public static final int AppCompatTheme_imageButtonStyle = 10414;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 10415;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 10416;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 10417;
        public static final int AppCompatTheme_listDividerAlertDialog = 10418;
        public static final int AppCompatTheme_listMenuViewStyle = 10419;
        public static final int AppCompatTheme_listPopupWindowStyle = 10420;
        public static final int AppCompatTheme_listPreferredItemHeight = 10421;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 10422;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 10423;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 10424;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 10425;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 10426;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 10427;
        public static final int AppCompatTheme_panelBackground = 10428;
        public static final int AppCompatTheme_panelMenuListTheme = 10429;
        public static final int AppCompatTheme_panelMenuListWidth = 10430;
        public static final int AppCompatTheme_popupMenuStyle = 10431;
        public static final int AppCompatTheme_popupWindowStyle = 10432;
        public static final int AppCompatTheme_radioButtonStyle = 10433;
        public static final int AppCompatTheme_ratingBarStyle = 10434;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 10435;
        public static final int AppCompatTheme_ratingBarStyleSmall = 10436;
        public static final int AppCompatTheme_searchViewStyle = 10437;
        public static final int AppCompatTheme_seekBarStyle = 10438;
        public static final int AppCompatTheme_selectableItemBackground = 10439;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 10440;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 10441;
        public static final int AppCompatTheme_spinnerStyle = 10442;
        public static final int AppCompatTheme_switchStyle = 10443;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 10444;
        public static final int AppCompatTheme_textAppearanceListItem = 10445;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 10446;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 10447;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 10448;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 10449;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 10450;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 10451;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 10452;
        public static final int AppCompatTheme_textColorSearchUrl = 10453;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 10454;
        public static final int AppCompatTheme_toolbarStyle = 10455;
        public static final int AppCompatTheme_tooltipForegroundColor = 10456;
        public static final int AppCompatTheme_tooltipFrameBackground = 10457;
        public static final int AppCompatTheme_viewInflaterClass = 10458;
        public static final int AppCompatTheme_windowActionBar = 10459;
        public static final int AppCompatTheme_windowActionBarOverlay = 10460;
        public static final int AppCompatTheme_windowActionModeOverlay = 10461;
        public static final int AppCompatTheme_windowFixedHeightMajor = 10462;
        public static final int AppCompatTheme_windowFixedHeightMinor = 10463;
        public static final int AppCompatTheme_windowFixedWidthMajor = 10464;
        public static final int AppCompatTheme_windowFixedWidthMinor = 10465;
        public static final int AppCompatTheme_windowMinWidthMajor = 10466;
        public static final int AppCompatTheme_windowMinWidthMinor = 10467;
        public static final int AppCompatTheme_windowNoTitle = 10468;
        /**
         * AutoTextView_ (10469 and 10470) and AwesomeRadioButton_awesome_text (10471) lead into
         * the seven Badge_ values, 10472 to 10478.
         */
        public static final int AutoTextView_autoTextColor = 10469;
        public static final int AutoTextView_autoTextSize = 10470;
        public static final int AwesomeRadioButton_awesome_text = 10471;
        public static final int Badge_backgroundColor = 10472;
        public static final int Badge_badgeGravity = 10473;
        public static final int Badge_badgeTextColor = 10474;
        public static final int Badge_horizontalOffset = 10475;
        public static final int Badge_maxCharacterCount = 10476;
        public static final int Badge_number = 10477;
        public static final int Badge_verticalOffset = 10478;
        /**
         * BottomAppBar_ holds eleven values, 10479 to 10489, and BottomNavigationView_ then takes
         * twelve, 10490 to 10501.
         */
        public static final int BottomAppBar_backgroundTint = 10479;
        public static final int BottomAppBar_elevation = 10480;
        public static final int BottomAppBar_fabAlignmentMode = 10481;
        public static final int BottomAppBar_fabAnimationMode = 10482;
        public static final int BottomAppBar_fabCradleMargin = 10483;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 10484;
        public static final int BottomAppBar_fabCradleVerticalOffset = 10485;
        public static final int BottomAppBar_hideOnScroll = 10486;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 10487;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 10488;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 10489;
        /**
         * An attribute name used under several prefixes gets a separate value under each:
         * BottomAppBar_elevation is 10480, BottomNavigationView_elevation is 10491 and
         * AppBarLayout_elevation is 10297.
         */
        public static final int BottomNavigationView_backgroundTint = 10490;
        public static final int BottomNavigationView_elevation = 10491;
        public static final int BottomNavigationView_itemBackground = 10492;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 10493;
        public static final int BottomNavigationView_itemIconSize = 10494;
        public static final int BottomNavigationView_itemIconTint = 10495;
        public static final int BottomNavigationView_itemRippleColor = 10496;
        public static final int BottomNavigationView_itemTextAppearanceActive = 10497;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 10498;
        public static final int BottomNavigationView_itemTextColor = 10499;
        public static final int BottomNavigationView_labelVisibilityMode = 10500;
        public static final int BottomNavigationView_menu = 10501;
        /**
         * BottomSheetBehavior_Layout_ covers thirteen values, 10502 to 10514, and
         * ButtonBarLayout_allowStacking takes the single value 10515 right after.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 10502;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 10503;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 10504;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 10505;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 10506;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 10507;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 10508;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 10509;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 10510;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 10511;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 10512;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 10513;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 10514;
        public static final int ButtonBarLayout_allowStacking = 10515;
        /**
         * CardView_ holds thirteen values, 10516 to 10528, just before the Chip_ run begins at
         * 10529.
         */
        public static final int CardView_android_minHeight = 10516;
        public static final int CardView_android_minWidth = 10517;
        public static final int CardView_cardBackgroundColor = 10518;
        public static final int CardView_cardCornerRadius = 10519;
        public static final int CardView_cardElevation = 10520;
        public static final int CardView_cardMaxElevation = 10521;
        public static final int CardView_cardPreventCornerOverlap = 10522;
        public static final int CardView_cardUseCompatPadding = 10523;
        public static final int CardView_contentPadding = 10524;
        public static final int CardView_contentPaddingBottom = 10525;
        public static final int CardView_contentPaddingLeft = 10526;
        public static final int CardView_contentPaddingRight = 10527;
        public static final int CardView_contentPaddingTop = 10528;
        /**
         * Chip_ spans 10529 to 10569, forty-one values, but only these two come before the
         * ChipGroup_ block; the seven ChipGroup_ values, 10570 to 10576, are written next even
         * though they are larger than every Chip_ value listed after them.
         */
        public static final int Chip_android_checkable = 10529;
        public static final int Chip_android_ellipsize = 10530;
        public static final int ChipGroup_checkedChip = 10570;
        public static final int ChipGroup_chipSpacing = 10571;
        public static final int ChipGroup_chipSpacingHorizontal = 10572;
        public static final int ChipGroup_chipSpacingVertical = 10573;
        public static final int ChipGroup_selectionRequired = 10574;
        public static final int ChipGroup_singleLine = 10575;
        public static final int ChipGroup_singleSelection = 10576;
        /**
         * The Chip_ run resumes at 10531, one above Chip_android_ellipsize (10530) before the
         * ChipGroup_ block, and goes on without a gap to Chip_textStartPadding at 10569.
         */
        public static final int Chip_android_maxWidth = 10531;
        public static final int Chip_android_text = 10532;
        public static final int Chip_android_textAppearance = 10533;
        public static final int Chip_android_textColor = 10534;
        public static final int Chip_checkedIcon = 10535;
        public static final int Chip_checkedIconEnabled = 10536;
        public static final int Chip_checkedIconTint = 10537;
        public static final int Chip_checkedIconVisible = 10538;
        public static final int Chip_chipBackgroundColor = 10539;
        public static final int Chip_chipCornerRadius = 10540;
        public static final int Chip_chipEndPadding = 10541;
        public static final int Chip_chipIcon = 10542;
        public static final int Chip_chipIconEnabled = 10543;
        public static final int Chip_chipIconSize = 10544;
        public static final int Chip_chipIconTint = 10545;
        public static final int Chip_chipIconVisible = 10546;
        public static final int Chip_chipMinHeight = 10547;
        public static final int Chip_chipMinTouchTargetSize = 10548;
        public static final int Chip_chipStartPadding = 10549;
        public static final int Chip_chipStrokeColor = 10550;
        public static final int Chip_chipStrokeWidth = 10551;
        public static final int Chip_chipSurfaceColor = 10552;
        public static final int Chip_closeIcon = 10553;
        public static final int Chip_closeIconEnabled = 10554;
        public static final int Chip_closeIconEndPadding = 10555;
        public static final int Chip_closeIconSize = 10556;
        public static final int Chip_closeIconStartPadding = 10557;
        public static final int Chip_closeIconTint = 10558;
        public static final int Chip_closeIconVisible = 10559;
        public static final int Chip_ensureMinTouchTargetSize = 10560;
        public static final int Chip_hideMotionSpec = 10561;
        public static final int Chip_iconEndPadding = 10562;
        public static final int Chip_iconStartPadding = 10563;
        public static final int Chip_rippleColor = 10564;
        public static final int Chip_shapeAppearance = 10565;
        public static final int Chip_shapeAppearanceOverlay = 10566;
        public static final int Chip_showMotionSpec = 10567;
        public static final int Chip_textEndPadding = 10568;
        public static final int Chip_textStartPadding = 10569;
        /**
         * CircleImageView_ holds seven values, 10577 to 10583; the cir_ and civ_ names for border
         * settings are distinct constants with distinct numbers.
         */
        public static final int CircleImageView_border_overlay = 10577;
        public static final int CircleImageView_cir_border_color = 10578;
        public static final int CircleImageView_cir_border_width = 10579;
        public static final int CircleImageView_civ_border_color = 10580;
        public static final int CircleImageView_civ_border_overlay = 10581;
        public static final int CircleImageView_civ_border_width = 10582;
        public static final int CircleImageView_civ_fill_color = 10583;
        /**
         * CircleIndicator_ follows with six values, 10584 to 10589.
         */
        public static final int CircleIndicator_ci_background = 10584;
        public static final int CircleIndicator_ci_gravity = 10585;
        public static final int CircleIndicator_ci_margin = 10586;
        public static final int CircleIndicator_ci_mode = 10587;
        public static final int CircleIndicator_ci_radius = 10588;
        public static final int CircleIndicator_ci_selected_background = 10589;
        /**
         * CircleProgress_ (thirteen values, 10590 to 10602) and CircleProgressBar_ (thirteen
         * values, 10603 to 10615) are separate prefixes despite the shared start;
         * CircleProgress_progressWidth (10599) and CircleProgress_sprogressWidth (10600) are
         * distinct entries too.
         */
        public static final int CircleProgress_bgColor = 10590;
        public static final int CircleProgress_currProgress = 10591;
        public static final int CircleProgress_foreEndColor = 10592;
        public static final int CircleProgress_foreMiddleColor = 10593;
        public static final int CircleProgress_foreStartColor = 10594;
        public static final int CircleProgress_isCircleCorner = 10595;
        public static final int CircleProgress_isSolid = 10596;
        public static final int CircleProgress_maxProgress = 10597;
        public static final int CircleProgress_progressInitialPosition = 10598;
        public static final int CircleProgress_progressWidth = 10599;
        public static final int CircleProgress_sprogressWidth = 10600;
        public static final int CircleProgress_useAnimation = 10601;
        public static final int CircleProgress_useGradient = 10602;
        public static final int CircleProgressBar_mlpb_arrow_height = 10603;
        public static final int CircleProgressBar_mlpb_arrow_width = 10604;
        public static final int CircleProgressBar_mlpb_background_color = 10605;
        public static final int CircleProgressBar_mlpb_enable_circle_background = 10606;
        public static final int CircleProgressBar_mlpb_inner_radius = 10607;
        public static final int CircleProgressBar_mlpb_max = 10608;
        public static final int CircleProgressBar_mlpb_progress = 10609;
        public static final int CircleProgressBar_mlpb_progress_color = 10610;
        public static final int CircleProgressBar_mlpb_progress_stoke_width = 10611;
        public static final int CircleProgressBar_mlpb_progress_text_color = 10612;
        public static final int CircleProgressBar_mlpb_progress_text_size = 10613;
        public static final int CircleProgressBar_mlpb_progress_text_visibility = 10614;
        public static final int CircleProgressBar_mlpb_show_arrow = 10615;
        /**
         * CircularProgressBar_ holds five values, 10616 to 10620.
         */
        public static final int CircularProgressBar_cpb_background_progressbar_color = 10616;
        public static final int CircularProgressBar_cpb_background_progressbar_width = 10617;
        public static final int CircularProgressBar_cpb_progress = 10618;
        public static final int CircularProgressBar_cpb_progressbar_color = 10619;
        public static final int CircularProgressBar_cpb_progressbar_width = 10620;
        /**
         * CollapsingToolbarLayout_ runs seventeen values, 10621 to 10637, and its _Layout_ entries
         * continue the count at 10638 and 10639.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 10621;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 10622;
        public static final int CollapsingToolbarLayout_contentScrim = 10623;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 10624;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 10625;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 10626;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 10627;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 10628;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 10629;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 10630;
        public static final int CollapsingToolbarLayout_maxLines = 10631;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 10632;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 10633;
        public static final int CollapsingToolbarLayout_statusBarScrim = 10634;
        public static final int CollapsingToolbarLayout_title = 10635;
        public static final int CollapsingToolbarLayout_titleEnabled = 10636;
        public static final int CollapsingToolbarLayout_toolbarId = 10637;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 10638;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 10639;
        /**
         * ColorBars_ takes five values, 10640 to 10644, and ColorPicker_ six, 10645 to 10650;
         * these are apart from the lower-case colorpicker_ entries near the end of the group,
         * which sit at 12331 to 12335.
         */
        public static final int ColorBars_bar_length = 10640;
        public static final int ColorBars_bar_orientation_horizontal = 10641;
        public static final int ColorBars_bar_pointer_halo_radius = 10642;
        public static final int ColorBars_bar_pointer_radius = 10643;
        public static final int ColorBars_bar_thickness = 10644;
        public static final int ColorPicker_color_center_halo_radius = 10645;
        public static final int ColorPicker_color_center_radius = 10646;
        public static final int ColorPicker_color_pointer_halo_radius = 10647;
        public static final int ColorPicker_color_pointer_radius = 10648;
        public static final int ColorPicker_color_wheel_radius = 10649;
        public static final int ColorPicker_color_wheel_thickness = 10650;
        /**
         * ColorStateListItem_ has three values, 10651 to 10653; ColorStateListItem_alpha (10651)
         * and ColorStateListItem_android_alpha (10652) differ only by the android_ part of the
         * name and still get separate numbers.
         */
        public static final int ColorStateListItem_alpha = 10651;
        public static final int ColorStateListItem_android_alpha = 10652;
        public static final int ColorStateListItem_android_color = 10653;
        /**
         * ColumnChart_ covers eight values, 10654 to 10661, and CompoundButton_ four, 10662 to
         * 10665; the next value, 10666, is not on the line after them but on
         * Constraint_android_alpha, almost two hundred lines below.
         */
        public static final int ColumnChart_column_color = 10654;
        public static final int ColumnChart_column_font_size = 10655;
        public static final int ColumnChart_column_line_color = 10656;
        public static final int ColumnChart_column_line_size = 10657;
        public static final int ColumnChart_column_padding = 10658;
        public static final int ColumnChart_column_size = 10659;
        public static final int ColumnChart_column_text_color = 10660;
        public static final int ColumnChart_column_text_padding = 10661;
        public static final int CompoundButton_android_button = 10662;
        public static final int CompoundButton_buttonCompat = 10663;
        public static final int CompoundButton_buttonTint = 10664;
        public static final int CompoundButton_buttonTintMode = 10665;
        /**
         * ConstraintLayout_Layout_ holds ninety values, 10775 to 10864. Those numbers are above
         * the Constraint_ block (10666 to 10774) that is written after ConstraintSet_, so along
         * this stretch the file order runs ConstraintLayout, ConstraintSet, Constraint while the
         * numbers run Constraint, ConstraintLayout, ConstraintSet.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 10775;
        public static final int ConstraintLayout_Layout_android_maxHeight = 10776;
        public static final int ConstraintLayout_Layout_android_maxWidth = 10777;
        public static final int ConstraintLayout_Layout_android_minHeight = 10778;
        public static final int ConstraintLayout_Layout_android_minWidth = 10779;
        public static final int ConstraintLayout_Layout_android_orientation = 10780;
        public static final int ConstraintLayout_Layout_android_padding = 10781;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 10782;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 10783;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 10784;
        public static final int ConstraintLayout_Layout_android_paddingRight = 10785;
        public static final int ConstraintLayout_Layout_android_paddingStart = 10786;
        public static final int ConstraintLayout_Layout_android_paddingTop = 10787;
        public static final int ConstraintLayout_Layout_android_visibility = 10788;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 10789;
        public static final int ConstraintLayout_Layout_barrierDirection = 10790;
        public static final int ConstraintLayout_Layout_barrierMargin = 10791;
        public static final int ConstraintLayout_Layout_chainUseRtl = 10792;
        public static final int ConstraintLayout_Layout_constraintSet = 10793;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 10794;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 10795;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 10796;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 10797;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 10798;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 10799;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 10800;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 10801;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 10802;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 10803;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 10804;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 10805;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 10806;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 10807;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 10808;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 10809;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 10810;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 10811;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 10812;
        public static final int ConstraintLayout_Layout_layoutDescription = 10813;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 10814;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 10815;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 10816;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 10817;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 10818;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 10819;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 10820;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 10821;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 10822;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 10823;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 10824;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 10825;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 10826;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 10827;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 10828;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 10829;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 10830;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 10831;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 10832;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 10833;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 10834;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 10835;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 10836;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 10837;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 10838;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 10839;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 10840;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 10841;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 10842;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 10843;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 10844;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 10845;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 10846;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 10847;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 10848;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 10849;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 10850;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 10851;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 10852;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 10853;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 10854;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 10855;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 10856;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 10857;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 10858;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 10859;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 10860;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 10861;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 10862;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 10863;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 10864;
        /**
         * The three ConstraintLayout_placeholder_ values, 10865 to 10867, close the
         * ConstraintLayout_ part; placeholder_emptyVisibility and
         * placeholder_placeholder_emptyVisibility are two separate names with two numbers.
         */
        public static final int ConstraintLayout_placeholder_content = 10865;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 10866;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 10867;
        /**
         * ConstraintSet_ begins at 10868 and runs to ConstraintSet_layout_editor_absoluteX at
         * 10965, ninety-eight values; its last thirteen values, 10966 to 10978, come after the
         * Constraint_ block, starting with ConstraintSet_layout_editor_absoluteY.
         */
        public static final int ConstraintSet_android_alpha = 10868;
        public static final int ConstraintSet_android_elevation = 10869;
        public static final int ConstraintSet_android_id = 10870;
        public static final int ConstraintSet_android_layout_height = 10871;
        public static final int ConstraintSet_android_layout_marginBottom = 10872;
        public static final int ConstraintSet_android_layout_marginEnd = 10873;
        public static final int ConstraintSet_android_layout_marginLeft = 10874;
        public static final int ConstraintSet_android_layout_marginRight = 10875;
        public static final int ConstraintSet_android_layout_marginStart = 10876;
        public static final int ConstraintSet_android_layout_marginTop = 10877;
        public static final int ConstraintSet_android_layout_width = 10878;
        public static final int ConstraintSet_android_maxHeight = 10879;
        public static final int ConstraintSet_android_maxWidth = 10880;
        public static final int ConstraintSet_android_minHeight = 10881;
        public static final int ConstraintSet_android_minWidth = 10882;
        public static final int ConstraintSet_android_orientation = 10883;
        public static final int ConstraintSet_android_pivotX = 10884;
        public static final int ConstraintSet_android_pivotY = 10885;
        public static final int ConstraintSet_android_rotation = 10886;
        public static final int ConstraintSet_android_rotationX = 10887;
        public static final int ConstraintSet_android_rotationY = 10888;
        public static final int ConstraintSet_android_scaleX = 10889;
        public static final int ConstraintSet_android_scaleY = 10890;
        public static final int ConstraintSet_android_transformPivotX = 10891;
        public static final int ConstraintSet_android_transformPivotY = 10892;
        public static final int ConstraintSet_android_translationX = 10893;
        public static final int ConstraintSet_android_translationY = 10894;
        public static final int ConstraintSet_android_translationZ = 10895;
        public static final int ConstraintSet_android_visibility = 10896;
        public static final int ConstraintSet_animate_relativeTo = 10897;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 10898;
        public static final int ConstraintSet_barrierDirection = 10899;
        public static final int ConstraintSet_barrierMargin = 10900;
        public static final int ConstraintSet_chainUseRtl = 10901;
        public static final int ConstraintSet_constraint_referenced_ids = 10902;
        public static final int ConstraintSet_deriveConstraintsFrom = 10903;
        public static final int ConstraintSet_drawPath = 10904;
        public static final int ConstraintSet_flow_firstHorizontalBias = 10905;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 10906;
        public static final int ConstraintSet_flow_firstVerticalBias = 10907;
        public static final int ConstraintSet_flow_firstVerticalStyle = 10908;
        public static final int ConstraintSet_flow_horizontalAlign = 10909;
        public static final int ConstraintSet_flow_horizontalBias = 10910;
        public static final int ConstraintSet_flow_horizontalGap = 10911;
        public static final int ConstraintSet_flow_horizontalStyle = 10912;
        public static final int ConstraintSet_flow_lastHorizontalBias = 10913;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 10914;
        public static final int ConstraintSet_flow_lastVerticalBias = 10915;
        public static final int ConstraintSet_flow_lastVerticalStyle = 10916;
        public static final int ConstraintSet_flow_maxElementsWrap = 10917;
        public static final int ConstraintSet_flow_verticalAlign = 10918;
        public static final int ConstraintSet_flow_verticalBias = 10919;
        public static final int ConstraintSet_flow_verticalGap = 10920;
        public static final int ConstraintSet_flow_verticalStyle = 10921;
        public static final int ConstraintSet_flow_wrapMode = 10922;
        public static final int ConstraintSet_layout_constrainedHeight = 10923;
        public static final int ConstraintSet_layout_constrainedWidth = 10924;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 10925;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 10926;
        public static final int ConstraintSet_layout_constraintBottom_creator = 10927;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 10928;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 10929;
        public static final int ConstraintSet_layout_constraintCircle = 10930;
        public static final int ConstraintSet_layout_constraintCircleAngle = 10931;
        public static final int ConstraintSet_layout_constraintCircleRadius = 10932;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 10933;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 10934;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 10935;
        public static final int ConstraintSet_layout_constraintGuide_begin = 10936;
        public static final int ConstraintSet_layout_constraintGuide_end = 10937;
        public static final int ConstraintSet_layout_constraintGuide_percent = 10938;
        public static final int ConstraintSet_layout_constraintHeight_default = 10939;
        public static final int ConstraintSet_layout_constraintHeight_max = 10940;
        public static final int ConstraintSet_layout_constraintHeight_min = 10941;
        public static final int ConstraintSet_layout_constraintHeight_percent = 10942;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 10943;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 10944;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 10945;
        public static final int ConstraintSet_layout_constraintLeft_creator = 10946;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 10947;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 10948;
        public static final int ConstraintSet_layout_constraintRight_creator = 10949;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 10950;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 10951;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 10952;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 10953;
        public static final int ConstraintSet_layout_constraintTag = 10954;
        public static final int ConstraintSet_layout_constraintTop_creator = 10955;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 10956;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 10957;
        public static final int ConstraintSet_layout_constraintVertical_bias = 10958;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 10959;
        public static final int ConstraintSet_layout_constraintVertical_weight = 10960;
        public static final int ConstraintSet_layout_constraintWidth_default = 10961;
        public static final int ConstraintSet_layout_constraintWidth_max = 10962;
        public static final int ConstraintSet_layout_constraintWidth_min = 10963;
        public static final int ConstraintSet_layout_constraintWidth_percent = 10964;
        public static final int ConstraintSet_layout_editor_absoluteX = 10965;
        /**
         * Constraint_ is numbered 10666 to 10774, 109 values, below both neighbouring blocks. In
         * character codes an underscore (95) sorts after the capitals L (76) and S (83), which
         * matches where this block is written, while the numbers follow another order.
         */
        public static final int Constraint_android_alpha = 10666;
        public static final int Constraint_android_elevation = 10667;
        public static final int Constraint_android_id = 10668;
        public static final int Constraint_android_layout_height = 10669;
        public static final int Constraint_android_layout_marginBottom = 10670;
        public static final int Constraint_android_layout_marginEnd = 10671;
        public static final int Constraint_android_layout_marginLeft = 10672;
        public static final int Constraint_android_layout_marginRight = 10673;
        public static final int Constraint_android_layout_marginStart = 10674;
        public static final int Constraint_android_layout_marginTop = 10675;
        public static final int Constraint_android_layout_width = 10676;
        public static final int Constraint_android_maxHeight = 10677;
        public static final int Constraint_android_maxWidth = 10678;
        public static final int Constraint_android_minHeight = 10679;
        public static final int Constraint_android_minWidth = 10680;
        public static final int Constraint_android_orientation = 10681;
        public static final int Constraint_android_rotation = 10682;
        public static final int Constraint_android_rotationX = 10683;
        public static final int Constraint_android_rotationY = 10684;
        public static final int Constraint_android_scaleX = 10685;
        public static final int Constraint_android_scaleY = 10686;
        public static final int Constraint_android_transformPivotX = 10687;
        public static final int Constraint_android_transformPivotY = 10688;
        public static final int Constraint_android_translationX = 10689;
        public static final int Constraint_android_translationY = 10690;
        public static final int Constraint_android_translationZ = 10691;
        public static final int Constraint_android_visibility = 10692;
        public static final int Constraint_animate_relativeTo = 10693;
        public static final int Constraint_barrierAllowsGoneWidgets = 10694;
        public static final int Constraint_barrierDirection = 10695;
        public static final int Constraint_barrierMargin = 10696;
        public static final int Constraint_chainUseRtl = 10697;
        public static final int Constraint_constraint_referenced_ids = 10698;
        public static final int Constraint_drawPath = 10699;
        public static final int Constraint_flow_firstHorizontalBias = 10700;
        public static final int Constraint_flow_firstHorizontalStyle = 10701;
        public static final int Constraint_flow_firstVerticalBias = 10702;
        public static final int Constraint_flow_firstVerticalStyle = 10703;
        public static final int Constraint_flow_horizontalAlign = 10704;
        public static final int Constraint_flow_horizontalBias = 10705;
        public static final int Constraint_flow_horizontalGap = 10706;
        public static final int Constraint_flow_horizontalStyle = 10707;
        public static final int Constraint_flow_lastHorizontalBias = 10708;
        public static final int Constraint_flow_lastHorizontalStyle = 10709;
        public static final int Constraint_flow_lastVerticalBias = 10710;
        public static final int Constraint_flow_lastVerticalStyle = 10711;
        public static final int Constraint_flow_maxElementsWrap = 10712;
        public static final int Constraint_flow_verticalAlign = 10713;
        public static final int Constraint_flow_verticalBias = 10714;
        public static final int Constraint_flow_verticalGap = 10715;
        public static final int Constraint_flow_verticalStyle = 10716;
        public static final int Constraint_flow_wrapMode = 10717;
        public static final int Constraint_layout_constrainedHeight = 10718;
        public static final int Constraint_layout_constrainedWidth = 10719;
        public static final int Constraint_layout_constraintBaseline_creator = 10720;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 10721;
        public static final int Constraint_layout_constraintBottom_creator = 10722;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 10723;
        public static final int Constraint_layout_constraintBottom_toTopOf = 10724;
        public static final int Constraint_layout_constraintCircle = 10725;
        public static final int Constraint_layout_constraintCircleAngle = 10726;
        public static final int Constraint_layout_constraintCircleRadius = 10727;
        public static final int Constraint_layout_constraintDimensionRatio = 10728;
        public static final int Constraint_layout_constraintEnd_toEndOf = 10729;
        public static final int Constraint_layout_constraintEnd_toStartOf = 10730;
        public static final int Constraint_layout_constraintGuide_begin = 10731;
        public static final int Constraint_layout_constraintGuide_end = 10732;
        public static final int Constraint_layout_constraintGuide_percent = 10733;
        public static final int Constraint_layout_constraintHeight_default = 10734;
        public static final int Constraint_layout_constraintHeight_max = 10735;
        public static final int Constraint_layout_constraintHeight_min = 10736;
        public static final int Constraint_layout_constraintHeight_percent = 10737;
        public static final int Constraint_layout_constraintHorizontal_bias = 10738;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 10739;
        public static final int Constraint_layout_constraintHorizontal_weight = 10740;
        public static final int Constraint_layout_constraintLeft_creator = 10741;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 10742;
        public static final int Constraint_layout_constraintLeft_toRightOf = 10743;
        public static final int Constraint_layout_constraintRight_creator = 10744;
        public static final int Constraint_layout_constraintRight_toLeftOf = 10745;
        public static final int Constraint_layout_constraintRight_toRightOf = 10746;
        public static final int Constraint_layout_constraintStart_toEndOf = 10747;
        public static final int Constraint_layout_constraintStart_toStartOf = 10748;
        public static final int Constraint_layout_constraintTag = 10749;
        public static final int Constraint_layout_constraintTop_creator = 10750;
        public static final int Constraint_layout_constraintTop_toBottomOf = 10751;
        public static final int Constraint_layout_constraintTop_toTopOf = 10752;
        public static final int Constraint_layout_constraintVertical_bias = 10753;
        public static final int Constraint_layout_constraintVertical_chainStyle = 10754;
        public static final int Constraint_layout_constraintVertical_weight = 10755;
        public static final int Constraint_layout_constraintWidth_default = 10756;
        public static final int Constraint_layout_constraintWidth_max = 10757;
        public static final int Constraint_layout_constraintWidth_min = 10758;
        public static final int Constraint_layout_constraintWidth_percent = 10759;
        public static final int Constraint_layout_editor_absoluteX = 10760;
        public static final int Constraint_layout_editor_absoluteY = 10761;
        public static final int Constraint_layout_goneMarginBottom = 10762;
        public static final int Constraint_layout_goneMarginEnd = 10763;
        public static final int Constraint_layout_goneMarginLeft = 10764;
        public static final int Constraint_layout_goneMarginRight = 10765;
        public static final int Constraint_layout_goneMarginStart = 10766;
        public static final int Constraint_layout_goneMarginTop = 10767;
        public static final int Constraint_motionProgress = 10768;
        public static final int Constraint_motionStagger = 10769;
        public static final int Constraint_pathMotionArc = 10770;
        public static final int Constraint_pivotAnchor = 10771;
        public static final int Constraint_transitionEasing = 10772;
        public static final int Constraint_transitionPathRotate = 10773;
        public static final int Constraint_visibilityMode = 10774;
        /**
         * ConstraintSet_ resumes here at 10966, one above ConstraintSet_layout_editor_absoluteX
         * (10965) before the Constraint_ block, and ends at ConstraintSet_transitionPathRotate,
         * 10978, which gives ConstraintSet_ 111 values in all.
         */
        public static final int ConstraintSet_layout_editor_absoluteY = 10966;
        public static final int ConstraintSet_layout_goneMarginBottom = 10967;
        public static final int ConstraintSet_layout_goneMarginEnd = 10968;
        public static final int ConstraintSet_layout_goneMarginLeft = 10969;
        public static final int ConstraintSet_layout_goneMarginRight = 10970;
        public static final int ConstraintSet_layout_goneMarginStart = 10971;
        public static final int ConstraintSet_layout_goneMarginTop = 10972;
        public static final int ConstraintSet_motionProgress = 10973;
        public static final int ConstraintSet_motionStagger = 10974;
        public static final int ConstraintSet_pathMotionArc = 10975;
        public static final int ConstraintSet_pivotAnchor = 10976;
        public static final int ConstraintSet_transitionEasing = 10977;
        public static final int ConstraintSet_transitionPathRotate = 10978;
        /**
         * The seven CoordinatorLayout_Layout_ values, 10981 to 10987, are written before
         * CoordinatorLayout_keylines (10979) and CoordinatorLayout_statusBarBackground (10980),
         * again opposite to their numeric order, since a capital L (76) sorts before a lower-case
         * k (107).
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 10981;
        public static final int CoordinatorLayout_Layout_layout_anchor = 10982;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 10983;
        public static final int CoordinatorLayout_Layout_layout_behavior = 10984;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 10985;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 10986;
        public static final int CoordinatorLayout_Layout_layout_keyline = 10987;
        public static final int CoordinatorLayout_keylines = 10979;
        public static final int CoordinatorLayout_statusBarBackground = 10980;
        /**
         * CustomAttribute_ holds nine values, 10988 to 10996.
         */
        public static final int CustomAttribute_attributeName = 10988;
        public static final int CustomAttribute_customBoolean = 10989;
        public static final int CustomAttribute_customColorDrawableValue = 10990;
        public static final int CustomAttribute_customColorValue = 10991;
        public static final int CustomAttribute_customDimension = 10992;
        public static final int CustomAttribute_customFloatValue = 10993;
        public static final int CustomAttribute_customIntegerValue = 10994;
        public static final int CustomAttribute_customPixelDimension = 10995;
        public static final int CustomAttribute_customStringValue = 10996;
        /**
         * DayPickerView_ runs nineteen values, 10997 to 11015, crossing 11000 with no change in
         * how the literals are written.
         */
        public static final int DayPickerView_calendarHeight = 10997;
        public static final int DayPickerView_colorBusyDaysBg = 10998;
        public static final int DayPickerView_colorBusyDaysText = 10999;
        public static final int DayPickerView_colorCurrentDay = 11000;
        public static final int DayPickerView_colorInValidDaysBg = 11001;
        public static final int DayPickerView_colorInValidDaysText = 11002;
        public static final int DayPickerView_colorNormalDayText = 11003;
        public static final int DayPickerView_colorPreviousDayText = 11004;
        public static final int DayPickerView_colorSelectedDayBackground = 11005;
        public static final int DayPickerView_colorSelectedDayText = 11006;
        public static final int DayPickerView_colorWeekText = 11007;
        public static final int DayPickerView_colorYearMonthText = 11008;
        public static final int DayPickerView_enablePreviousDay = 11009;
        public static final int DayPickerView_headerMonthHeight = 11010;
        public static final int DayPickerView_selectedDayRadius = 11011;
        public static final int DayPickerView_textSizeDay = 11012;
        public static final int DayPickerView_textSizeTag = 11013;
        public static final int DayPickerView_textSizeWeek = 11014;
        public static final int DayPickerView_textSizeYearMonth = 11015;
        /**
         * DesignTheme_ takes 10016's neighbours 11016 to 11018, and DialogsList_ then spans
         * thirty-one values, 11019 to 11049.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 11016;
        public static final int DesignTheme_bottomSheetStyle = 11017;
        public static final int DesignTheme_textColorError = 11018;
        public static final int DialogsList_dialogAvatarHeight = 11019;
        public static final int DialogsList_dialogAvatarWidth = 11020;
        public static final int DialogsList_dialogDateColor = 11021;
        public static final int DialogsList_dialogDateSize = 11022;
        public static final int DialogsList_dialogDateStyle = 11023;
        public static final int DialogsList_dialogDividerColor = 11024;
        public static final int DialogsList_dialogDividerEnabled = 11025;
        public static final int DialogsList_dialogDividerLeftPadding = 11026;
        public static final int DialogsList_dialogDividerRightPadding = 11027;
        public static final int DialogsList_dialogItemBackground = 11028;
        public static final int DialogsList_dialogMessageAvatarEnabled = 11029;
        public static final int DialogsList_dialogMessageAvatarHeight = 11030;
        public static final int DialogsList_dialogMessageAvatarWidth = 11031;
        public static final int DialogsList_dialogMessageTextColor = 11032;
        public static final int DialogsList_dialogMessageTextSize = 11033;
        public static final int DialogsList_dialogMessageTextStyle = 11034;
        public static final int DialogsList_dialogTitleTextColor = 11035;
        public static final int DialogsList_dialogTitleTextSize = 11036;
        public static final int DialogsList_dialogTitleTextStyle = 11037;
        public static final int DialogsList_dialogUnreadBubbleBackgroundColor = 11038;
        public static final int DialogsList_dialogUnreadBubbleEnabled = 11039;
        public static final int DialogsList_dialogUnreadBubbleTextColor = 11040;
        public static final int DialogsList_dialogUnreadBubbleTextSize = 11041;
        public static final int DialogsList_dialogUnreadBubbleTextStyle = 11042;
        public static final int DialogsList_dialogUnreadDateColor = 11043;
        public static final int DialogsList_dialogUnreadDateStyle = 11044;
        public static final int DialogsList_dialogUnreadItemBackground = 11045;
        public static final int DialogsList_dialogUnreadMessageTextColor = 11046;
        public static final int DialogsList_dialogUnreadMessageTextStyle = 11047;
        public static final int DialogsList_dialogUnreadTitleTextColor = 11048;
        public static final int DialogsList_dialogUnreadTitleTextStyle = 11049;
        /**
         * DivisionCircle_ holds eleven values, 11050 to 11060, and DrableButton_ six, 11061 to
         * 11066.
         */
        public static final int DivisionCircle_arc_degree_scale_space = 11050;
        public static final int DivisionCircle_arc_width = 11051;
        public static final int DivisionCircle_current_degree_scale = 11052;
        public static final int DivisionCircle_degree_scale_circle_radius = 11053;
        public static final int DivisionCircle_degree_scale_is_temp = 11054;
        public static final int DivisionCircle_degree_scale_space_scale = 11055;
        public static final int DivisionCircle_max_degree_scale = 11056;
        public static final int DivisionCircle_min_degree_scale = 11057;
        public static final int DivisionCircle_string_current_degree_scale = 11058;
        public static final int DivisionCircle_txt_current_degree_scale_size = 11059;
        public static final int DivisionCircle_txt_degree_scale_size = 11060;
        public static final int DrableButton_drawableid = 11061;
        public static final int DrableButton_drawableidp = 11062;
        public static final int DrableButton_orientation = 11063;
        public static final int DrableButton_textcolor = 11064;
        public static final int DrableButton_textcolorp = 11065;
        public static final int DrableButton_textid = 11066;
        /**
         * DrawerArrowToggle_ has eight values, 11067 to 11074, and DropDownMenu_ ten, 11075 to
         * 11084.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 11067;
        public static final int DrawerArrowToggle_arrowShaftLength = 11068;
        public static final int DrawerArrowToggle_barLength = 11069;
        public static final int DrawerArrowToggle_color = 11070;
        public static final int DrawerArrowToggle_drawableSize = 11071;
        public static final int DrawerArrowToggle_gapBetweenBars = 11072;
        public static final int DrawerArrowToggle_spinBars = 11073;
        public static final int DrawerArrowToggle_thickness = 11074;
        public static final int DropDownMenu_dddividerColor = 11075;
        public static final int DropDownMenu_ddmaskColor = 11076;
        public static final int DropDownMenu_ddmenuBackgroundColor = 11077;
        public static final int DropDownMenu_ddmenuMenuHeightPercent = 11078;
        public static final int DropDownMenu_ddmenuSelectedIcon = 11079;
        public static final int DropDownMenu_ddmenuTextSize = 11080;
        public static final int DropDownMenu_ddmenuUnselectedIcon = 11081;
        public static final int DropDownMenu_ddtextSelectedColor = 11082;
        public static final int DropDownMenu_ddtextUnselectedColor = 11083;
        public static final int DropDownMenu_ddunderlineColor = 11084;
        /**
         * The Elastic prefixes run back to back: ElasticButton_ 11085 to 11092,
         * ElasticCheckButton_ 11093 to 11102, ElasticFloatingActionButton_ 11103 and 11104,
         * ElasticImageView_ 11105 and 11106, and ElasticLayout_ 11107 to 11110.
         */
        public static final int ElasticButton_button_backgroundColor = 11085;
        public static final int ElasticButton_button_duration = 11086;
        public static final int ElasticButton_button_labelColor = 11087;
        public static final int ElasticButton_button_labelSize = 11088;
        public static final int ElasticButton_button_labelStyle = 11089;
        public static final int ElasticButton_button_labelText = 11090;
        public static final int ElasticButton_button_round = 11091;
        public static final int ElasticButton_button_scale = 11092;
        public static final int ElasticCheckButton_checkbutton_alpha = 11093;
        public static final int ElasticCheckButton_checkbutton_backgroundColor = 11094;
        public static final int ElasticCheckButton_checkbutton_duration = 11095;
        public static final int ElasticCheckButton_checkbutton_ischecked = 11096;
        public static final int ElasticCheckButton_checkbutton_labelColor = 11097;
        public static final int ElasticCheckButton_checkbutton_labelSize = 11098;
        public static final int ElasticCheckButton_checkbutton_labelStyle = 11099;
        public static final int ElasticCheckButton_checkbutton_labelText = 11100;
        public static final int ElasticCheckButton_checkbutton_round = 11101;
        public static final int ElasticCheckButton_checkbutton_scale = 11102;
        public static final int ElasticFloatingActionButton_fabutton_duration = 11103;
        public static final int ElasticFloatingActionButton_fabutton_scale = 11104;
        public static final int ElasticImageView_imageview_duration = 11105;
        public static final int ElasticImageView_imageview_scale = 11106;
        public static final int ElasticLayout_layout_backgroundColor = 11107;
        public static final int ElasticLayout_layout_duration = 11108;
        public static final int ElasticLayout_layout_round = 11109;
        public static final int ElasticLayout_layout_scale = 11110;
        /**
         * EmojiButton_, EmojiEditText_ and EmojiTextView_ each hold one emojiSize entry, at 11111,
         * 11112 and 11113, so these are three separate constants, not one shared value.
         */
        public static final int EmojiButton_emojiSize = 11111;
        public static final int EmojiEditText_emojiSize = 11112;
        public static final int EmojiTextView_emojiSize = 11113;
        /**
         * ExpandableLayout_ takes three values, 11114 to 11116.
         */
        public static final int ExpandableLayout_el_contentLayout = 11114;
        public static final int ExpandableLayout_el_duration = 11115;
        public static final int ExpandableLayout_el_headerLayout = 11116;
        /**
         * ExtendedFloatingActionButton_ holds five values, 11117 to 11121, followed by its two
         * _Behavior_Layout_ values, 11122 and 11123.
         */
        public static final int ExtendedFloatingActionButton_elevation = 11117;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 11118;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 11119;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 11120;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 11121;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 11122;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 11123;
        /**
         * FButton_ has five values, 11124 to 11128, and FamiliarRecyclerView_ twenty, 11129 to
         * 11148.
         */
        public static final int FButton_buttonColor = 11124;
        public static final int FButton_cornerRadiusl = 11125;
        public static final int FButton_shadowColor = 11126;
        public static final int FButton_shadowEnabled = 11127;
        public static final int FButton_shadowHeight = 11128;
        public static final int FamiliarRecyclerView_frv_divider = 11129;
        public static final int FamiliarRecyclerView_frv_dividerHeight = 11130;
        public static final int FamiliarRecyclerView_frv_dividerHorizontal = 11131;
        public static final int FamiliarRecyclerView_frv_dividerHorizontalHeight = 11132;
        public static final int FamiliarRecyclerView_frv_dividerHorizontalLeftMargin = 11133;
        public static final int FamiliarRecyclerView_frv_dividerHorizontalRightMargin = 11134;
        public static final int FamiliarRecyclerView_frv_dividerVertical = 11135;
        public static final int FamiliarRecyclerView_frv_dividerVerticalBottomMargin = 11136;
        public static final int FamiliarRecyclerView_frv_dividerVerticalHeight = 11137;
        public static final int FamiliarRecyclerView_frv_dividerVerticalTopMargin = 11138;
        public static final int FamiliarRecyclerView_frv_emptyView = 11139;
        public static final int FamiliarRecyclerView_frv_footerDividersEnabled = 11140;
        public static final int FamiliarRecyclerView_frv_headerDividersEnabled = 11141;
        public static final int FamiliarRecyclerView_frv_isEmptyViewKeepShowHeadOrFooter = 11142;
        public static final int FamiliarRecyclerView_frv_isNotShowGridEndDivider = 11143;
        public static final int FamiliarRecyclerView_frv_isReverseLayout = 11144;
        public static final int FamiliarRecyclerView_frv_itemViewBothSidesMargin = 11145;
        public static final int FamiliarRecyclerView_frv_layoutManager = 11146;
        public static final int FamiliarRecyclerView_frv_layoutManagerOrientation = 11147;
        public static final int FamiliarRecyclerView_frv_spanCount = 11148;
        /**
         * FlexboxLayout_ covers twelve values, 11149 to 11160, and its _Layout_ entries ten more,
         * 11161 to 11170.
         */
        public static final int FlexboxLayout_alignContent = 11149;
        public static final int FlexboxLayout_alignItems = 11150;
        public static final int FlexboxLayout_dividerDrawable = 11151;
        public static final int FlexboxLayout_dividerDrawableHorizontal = 11152;
        public static final int FlexboxLayout_dividerDrawableVertical = 11153;
        public static final int FlexboxLayout_flexDirection = 11154;
        public static final int FlexboxLayout_flexWrap = 11155;
        public static final int FlexboxLayout_justifyContent = 11156;
        public static final int FlexboxLayout_maxLine = 11157;
        public static final int FlexboxLayout_showDivider = 11158;
        public static final int FlexboxLayout_showDividerHorizontal = 11159;
        public static final int FlexboxLayout_showDividerVertical = 11160;
        public static final int FlexboxLayout_Layout_layout_alignSelf = 11161;
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 11162;
        public static final int FlexboxLayout_Layout_layout_flexGrow = 11163;
        public static final int FlexboxLayout_Layout_layout_flexShrink = 11164;
        public static final int FlexboxLayout_Layout_layout_maxHeight = 11165;
        public static final int FlexboxLayout_Layout_layout_maxWidth = 11166;
        public static final int FlexboxLayout_Layout_layout_minHeight = 11167;
        public static final int FlexboxLayout_Layout_layout_minWidth = 11168;
        public static final int FlexboxLayout_Layout_layout_order = 11169;
        public static final int FlexboxLayout_Layout_layout_wrapBefore = 11170;
        /**
         * FloatingActionButton_ holds seventeen values, 11171 to 11187, plus
         * FloatingActionButton_Behavior_Layout_behavior_autoHide at 11188; a name ending in
         * behavior_autoHide also appears under ExtendedFloatingActionButton_ at 11122 with its own
         * number.
         */
        public static final int FloatingActionButton_android_enabled = 11171;
        public static final int FloatingActionButton_backgroundTint = 11172;
        public static final int FloatingActionButton_backgroundTintMode = 11173;
        public static final int FloatingActionButton_borderWidth = 11174;
        public static final int FloatingActionButton_elevation = 11175;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 11176;
        public static final int FloatingActionButton_fabCustomSize = 11177;
        public static final int FloatingActionButton_fabSize = 11178;
        public static final int FloatingActionButton_hideMotionSpec = 11179;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 11180;
        public static final int FloatingActionButton_maxImageSize = 11181;
        public static final int FloatingActionButton_pressedTranslationZ = 11182;
        public static final int FloatingActionButton_rippleColor = 11183;
        public static final int FloatingActionButton_shapeAppearance = 11184;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 11185;
        public static final int FloatingActionButton_showMotionSpec = 11186;
        public static final int FloatingActionButton_useCompatPadding = 11187;
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 11188;
        /**
         * FlowLayout_ takes 11189 and 11190.
         */
        public static final int FlowLayout_itemSpacing = 11189;
        public static final int FlowLayout_lineSpacing = 11190;
        /**
         * FontFamilyFont_ runs ten values, 11197 to 11206, while the six FontFamily_ values that
         * fill the gap from 11191 to 11196 are listed after it: a capital F (70) sorts before an
         * underscore (95), but the numbers put FontFamily_ first.
         */
        public static final int FontFamilyFont_android_font = 11197;
        public static final int FontFamilyFont_android_fontStyle = 11198;
        public static final int FontFamilyFont_android_fontVariationSettings = 11199;
        public static final int FontFamilyFont_android_fontWeight = 11200;
        public static final int FontFamilyFont_android_ttcIndex = 11201;
        public static final int FontFamilyFont_font = 11202;
        /** 字体族内字体配置项索引，用于 fontStyle 属性的访问 */
        public static final int FontFamilyFont_fontStyle = 11203;
        /** 字体族内字体配置项索引，用于 fontVariationSettings 属性的访问 */
        public static final int FontFamilyFont_fontVariationSettings = 11204;
        /** 字体族内字体配置项索引，用于 fontWeight 属性的访问 */
        public static final int FontFamilyFont_fontWeight = 11205;
        /** 字体族内字体配置项索引，用于 ttcIndex 属性的访问 */
        public static final int FontFamilyFont_ttcIndex = 11206;
        /** 字体族配置项索引，用于 fontProviderAuthority 属性的访问 */
        public static final int FontFamily_fontProviderAuthority = 11191;
        /** 字体族配置项索引，用于 fontProviderCerts 属性的访问 */
        public static final int FontFamily_fontProviderCerts = 11192;
        /** 字体族配置项索引，用于 fontProviderFetchStrategy 属性的访问 */
        public static final int FontFamily_fontProviderFetchStrategy = 11193;
        /** 字体族配置项索引，用于 fontProviderFetchTimeout 属性的访问 */
        public static final int FontFamily_fontProviderFetchTimeout = 11194;
        /** 字体族配置项索引，用于 fontProviderPackage 属性的访问 */
        public static final int FontFamily_fontProviderPackage = 11195;
        /** 字体族配置项索引，用于 fontProviderQuery 属性的访问 */
        public static final int FontFamily_fontProviderQuery = 11196;
        /** 线性布局前景配置项索引，用于 android:foreground 属性的访问 */
        public static final int ForegroundLinearLayout_android_foreground = 11207;
        /** 线性布局前景配置项索引，用于 android:foregroundGravity 属性的访问 */
        public static final int ForegroundLinearLayout_android_foregroundGravity = 11208;
        /** 线性布局前景配置项索引，用于 foregroundInsidePadding 属性的访问 */
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 11209;
        /** Fragment 配置项索引，用于 android:id 属性的访问 */
        public static final int Fragment_android_id = 11210;
        /** Fragment 配置项索引，用于 android:name 属性的访问 */
        public static final int Fragment_android_name = 11211;
        /** Fragment 配置项索引，用于 android:tag 属性的访问 */
        public static final int Fragment_android_tag = 11212;
        /** Fragment 容器视图配置项索引，用于 android:name 属性的访问 */
        public static final int FragmentContainerView_android_name = 11213;
        /** Fragment 容器视图配置项索引，用于 android:tag 属性的访问 */
        public static final int FragmentContainerView_android_tag = 11214;
        /** GPU 图像视图配置项索引，用于 gpuimage_show_loading 属性的访问 */
        public static final int GPUImageView_gpuimage_show_loading = 11215;
        /** GPU 图像视图配置项索引，用于 gpuimage_surface_type 属性的访问 */
        public static final int GPUImageView_gpuimage_surface_type = 11216;
        /** GIF 纹理视图配置项索引，用于 gifSource 属性的访问 */
        public static final int GifTextureView_gifSource = 11217;
        /** GIF 纹理视图配置项索引，用于 isOpaque 属性的访问 */
        public static final int GifTextureView_isOpaque = 11218;
        /** GIF 视图配置项索引，用于 freezesAnimation 属性的访问 */
        public static final int GifView_freezesAnimation = 11219;
        /** GIF 视图配置项索引，用于 loopCount 属性的访问 */
        public static final int GifView_loopCount = 11220;
        /** 渐变色配置项索引，用于 android:centerColor 属性的访问 */
        public static final int GradientColor_android_centerColor = 11221;
        /** 渐变色配置项索引，用于 android:centerX 属性的访问 */
        public static final int GradientColor_android_centerX = 11222;
        /** 渐变色配置项索引，用于 android:centerY 属性的访问 */
        public static final int GradientColor_android_centerY = 11223;
        /** 渐变色配置项索引，用于 android:endColor 属性的访问 */
        public static final int GradientColor_android_endColor = 11224;
        /** 渐变色配置项索引，用于 android:endX 属性的访问 */
        public static final int GradientColor_android_endX = 11225;
        /** 渐变色配置项索引，用于 android:endY 属性的访问 */
        public static final int GradientColor_android_endY = 11226;
        /** 渐变色配置项索引，用于 android:gradientRadius 属性的访问 */
        public static final int GradientColor_android_gradientRadius = 11227;
        /** 渐变色配置项索引，用于 android:startColor 属性的访问 */
        public static final int GradientColor_android_startColor = 11228;
        /** 渐变色配置项索引，用于 android:startX 属性的访问 */
        public static final int GradientColor_android_startX = 11229;
        /** 渐变色配置项索引，用于 android:startY 属性的访问 */
        public static final int GradientColor_android_startY = 11230;
        /** 渐变色配置项索引，用于 android:tileMode 属性的访问 */
        public static final int GradientColor_android_tileMode = 11231;
        /** 渐变色配置项索引，用于 android:type 属性的访问 */
        public static final int GradientColor_android_type = 11232;
        /** 渐变色项配置项索引，用于 android:color 属性的访问 */
        public static final int GradientColorItem_android_color = 11233;
        /** 渐变色项配置项索引，用于 android:offset 属性的访问 */
        public static final int GradientColorItem_android_offset = 11234;
        /** 水平带数字的进度条配置项索引，用于 progress_reached_bar_height 属性的访问 */
        public static final int HorizontalProgressBarWithNumber_progress_reached_bar_height = 11235;
        /** 水平带数字的进度条配置项索引，用于 progress_reached_color 属性的访问 */
        public static final int HorizontalProgressBarWithNumber_progress_reached_color = 11236;
        /** 水平带数字的进度条配置项索引，用于 progress_text_color 属性的访问 */
        public static final int HorizontalProgressBarWithNumber_progress_text_color = 11237;
        /** 水平带数字的进度条配置项索引，用于 progress_text_offset 属性的访问 */
        public static final int HorizontalProgressBarWithNumber_progress_text_offset = 11238;
        /** 水平带数字的进度条配置项索引，用于 progress_text_size 属性的访问 */
        public static final int HorizontalProgressBarWithNumber_progress_text_size = 11239;
        /** 水平带数字的进度条配置项索引，用于 progress_text_visibility 属性的访问 */
        public static final int HorizontalProgressBarWithNumber_progress_text_visibility = 11240;
        /** 水平带数字的进度条配置项索引，用于 progress_unreached_bar_height 属性的访问 */
        public static final int HorizontalProgressBarWithNumber_progress_unreached_bar_height = 11241;
        /** 水平带数字的进度条配置项索引，用于 progress_unreached_color 属性的访问 */
        public static final int HorizontalProgressBarWithNumber_progress_unreached_color = 11242;
        /** 图片过滤视图配置项索引，用于 altSrc 属性的访问 */
        public static final int ImageFilterView_altSrc = 11243;
        /** 图片过滤视图配置项索引，用于 brightness 属性的访问 */
        public static final int ImageFilterView_brightness = 11244;
        /** 图片过滤视图配置项索引，用于 contrast 属性的访问 */
        public static final int ImageFilterView_contrast = 11245;
        /** 图片过滤视图配置项索引，用于 crossfade 属性的访问 */
        public static final int ImageFilterView_crossfade = 11246;
        /** 图片过滤视图配置项索引，用于 overlay 属性的访问 */
        public static final int ImageFilterView_overlay = 11247;
        /** 图片过滤视图配置项索引，用于 round 属性的访问 */
        public static final int ImageFilterView_round = 11248;
        /** 图片过滤视图配置项索引，用于 roundPercent 属性的访问 */
        public static final int ImageFilterView_roundPercent = 11249;
        /** 图片过滤视图配置项索引，用于 saturation 属性的访问 */
        public static final int ImageFilterView_saturation = 11250;
        /** 图片过滤视图配置项索引，用于 warmth 属性的访问 */
        public static final int ImageFilterView_warmth = 11251;
        /** Ins 加载视图配置项索引，用于 circle_duration 属性的访问 */
        public static final int InsLoadingViewAttr_circle_duration = 11252;
        /** Ins 加载视图配置项索引，用于 end_color 属性的访问 */
        public static final int InsLoadingViewAttr_end_color = 11253;
        /** Ins 加载视图配置项索引，用于 rotate_duration 属性的访问 */
        public static final int InsLoadingViewAttr_rotate_duration = 11254;
        /** Ins 加载视图配置项索引，用于 start_color 属性的访问 */
        public static final int InsLoadingViewAttr_start_color = 11255;
        /** Ins 加载视图配置项索引，用于 status 属性的访问 */
        public static final int InsLoadingViewAttr_status = 11256;
        /** 系统窗口内边距配置项索引，用于 paddingBottomSystemWindowInsets 属性的访问 */
        public static final int Insets_paddingBottomSystemWindowInsets = 11257;
        /** 系统窗口内边距配置项索引，用于 paddingLeftSystemWindowInsets 属性的访问 */
        public static final int Insets_paddingLeftSystemWindowInsets = 11258;
        /** 系统窗口内边距配置项索引，用于 paddingRightSystemWindowInsets 属性的访问 */
        public static final int Insets_paddingRightSystemWindowInsets = 11259;
        /** KP 切换面板布局配置项索引，用于 ignore_recommend_height 属性的访问 */
        public static final int KPSwitchPanelLayout_ignore_recommend_height = 11260;
        /** 关键属性配置项索引，用于 android:alpha 属性的访问 */
        public static final int KeyAttribute_android_alpha = 11261;
        /** 关键属性配置项索引，用于 android:elevation 属性的访问 */
        public static final int KeyAttribute_android_elevation = 11262;
        /** 关键属性配置项索引，用于 android:rotation 属性的访问 */
        public static final int KeyAttribute_android_rotation = 11263;
        /** 关键属性配置项索引，用于 android:rotationX 属性的访问 */
        public static final int KeyAttribute_android_rotationX = 11264;
        /** 关键属性配置项索引，用于 android:rotationY 属性的访问 */
        public static final int KeyAttribute_android_rotationY = 11265;
        /** 关键属性配置项索引，用于 android:scaleX 属性的访问 */
        public static final int KeyAttribute_android_scaleX = 11266;
        /** 关键属性配置项索引，用于 android:scaleY 属性的访问 */
        public static final int KeyAttribute_android_scaleY = 11267;
        /** 关键属性配置项索引，用于 android:transformPivotX 属性的访问 */
        public static final int KeyAttribute_android_transformPivotX = 11268;
        /** 关键属性配置项索引，用于 android:transformPivotY 属性的访问 */
        public static final int KeyAttribute_android_transformPivotY = 11269;
        /** 关键属性配置项索引，用于 android:translationX 属性的访问 */
        public static final int KeyAttribute_android_translationX = 11270;
        /** 关键属性配置项索引，用于 android:translationY 属性的访问 */
        public static final int KeyAttribute_android_translationY = 11271;
        /** 关键属性配置项索引，用于 android:translationZ 属性的访问 */
        public static final int KeyAttribute_android_translationZ = 11272;
        /** 关键属性配置项索引，用于 curveFit 属性的访问 */
        public static final int KeyAttribute_curveFit = 11273;
        /** 关键属性配置项索引，用于 framePosition 属性的访问 */
        public static final int KeyAttribute_framePosition = 11274;
        /** 关键属性配置项索引，用于 motionProgress 属性的访问 */
        public static final int KeyAttribute_motionProgress = 11275;
        /** 关键属性配置项索引，用于 motionTarget 属性的访问 */
        public static final int KeyAttribute_motionTarget = 11276;
        /** 关键属性配置项索引，用于 transitionEasing 属性的访问 */
        public static final int KeyAttribute_transitionEasing = 11277;
        /** 关键属性配置项索引，用于 transitionPathRotate 属性的访问 */
        public static final int KeyAttribute_transitionPathRotate = 11278;
        /** 关键周期配置项索引，用于 android:alpha 属性的访问 */
        public static final int KeyCycle_android_alpha = 11279;
        /** 关键周期配置项索引，用于 android:elevation 属性的访问 */
        public static final int KeyCycle_android_elevation = 11280;
        /** 关键周期配置项索引，用于 android:rotation 属性的访问 */
        public static final int KeyCycle_android_rotation = 11281;
        /** 关键周期配置项索引，用于 android:rotationX 属性的访问 */
        public static final int KeyCycle_android_rotationX = 11282;
        /** 关键周期配置项索引，用于 android:rotationY 属性的访问 */
        public static final int KeyCycle_android_rotationY = 11283;
        /** 关键周期配置项索引，用于 android:scaleX 属性的访问 */
        public static final int KeyCycle_android_scaleX = 11284;
        /** 关键周期配置项索引，用于 android:scaleY 属性的访问 */
        public static final int KeyCycle_android_scaleY = 11285;
        /** 关键周期配置项索引，用于 android:translationX 属性的访问 */
        public static final int KeyCycle_android_translationX = 11286;
        /** 关键周期配置项索引，用于 android:translationY 属性的访问 */
        public static final int KeyCycle_android_translationY = 11287;
        /** 关键周期配置项索引，用于 android:translationZ 属性的访问 */
        public static final int KeyCycle_android_translationZ = 11288;
        /** 关键周期配置项索引，用于 curveFit 属性的访问 */
        public static final int KeyCycle_curveFit = 11289;
        /** 关键周期配置项索引，用于 framePosition 属性的访问 */
        public static final int KeyCycle_framePosition = 11290;
        /** 关键周期配置项索引，用于 motionProgress 属性的访问 */
        public static final int KeyCycle_motionProgress = 11291;
        /** 关键周期配置项索引，用于 motionTarget 属性的访问 */
        public static final int KeyCycle_motionTarget = 11292;
        /** 关键周期配置项索引，用于 transitionEasing 属性的访问 */
        public static final int KeyCycle_transitionEasing = 11293;
        /** 关键周期配置项索引，用于 transitionPathRotate 属性的访问 */
        public static final int KeyCycle_transitionPathRotate = 11294;
        /** 关键周期配置项索引，用于 waveOffset 属性的访问 */
        public static final int KeyCycle_waveOffset = 11295;
        /** 关键周期配置项索引，用于 wavePeriod 属性的访问 */
        public static final int KeyCycle_wavePeriod = 11296;
        /** 关键周期配置项索引，用于 waveShape 属性的访问 */
        public static final int KeyCycle_waveShape = 11297;
        /** 关键周期配置项索引，用于 waveVariesBy 属性的访问 */
        public static final int KeyCycle_waveVariesBy = 11298;
        /** 关键位置配置项索引，用于 curveFit 属性的访问 */
        public static final int KeyPosition_curveFit = 11299;
        /** 关键位置配置项索引，用于 drawPath 属性的访问 */
        public static final int KeyPosition_drawPath = 11300;
        /** 关键位置配置项索引，用于 framePosition 属性的访问 */
        public static final int KeyPosition_framePosition = 11301;
        /** 关键位置配置项索引，用于 keyPositionType 属性的访问 */
        public static final int KeyPosition_keyPositionType = 11302;
        /** 关键位置配置项索引，用于 motionTarget 属性的访问 */
        public static final int KeyPosition_motionTarget = 11303;
        /** 关键位置配置项索引，用于 pathMotionArc 属性的访问 */
        public static final int KeyPosition_pathMotionArc = 11304;
        /** 关键位置配置项索引，用于 percentHeight 属性的访问 */
        public static final int KeyPosition_percentHeight = 11305;
        /** 关键位置配置项索引，用于 percentWidth 属性的访问 */
        public static final int KeyPosition_percentWidth = 11306;
        /** 关键位置配置项索引，用于 percentX 属性的访问 */
        public static final int KeyPosition_percentX = 11307;
        /** 关键位置配置项索引，用于 percentY 属性的访问 */
        public static final int KeyPosition_percentY = 11308;
        /** 关键位置配置项索引，用于 sizePercent 属性的访问 */
        public static final int KeyPosition_sizePercent = 11309;
        /** 关键位置配置项索引，用于 transitionEasing 属性的访问 */
        public static final int KeyPosition_transitionEasing = 11310;
        /** 关键时间周期配置项索引，用于 android:alpha 属性的访问 */
        public static final int KeyTimeCycle_android_alpha = 11311;
        /** 关键时间周期配置项索引，用于 android:elevation 属性的访问 */
        public static final int KeyTimeCycle_android_elevation = 11312;
        /** 关键时间周期配置项索引，用于 android:rotation 属性的访问 */
        public static final int KeyTimeCycle_android_rotation = 11313;
        /** 关键时间周期配置项索引，用于 android:rotationX 属性的访问 */
        public static final int KeyTimeCycle_android_rotationX = 11314;
        /** 关键时间周期配置项索引，用于 android:rotationY 属性的访问 */
        public static final int KeyTimeCycle_android_rotationY = 11315;
        /** 关键时间周期配置项索引，用于 android:scaleX 属性的访问 */
        public static final int KeyTimeCycle_android_scaleX = 11316;
        /** 关键时间周期配置项索引，用于 android:scaleY 属性的访问 */
        public static final int KeyTimeCycle_android_scaleY = 11317;
        /** 关键时间周期配置项索引，用于 android:translationX 属性的访问 */
        public static final int KeyTimeCycle_android_translationX = 11318;
        /** 关键时间周期配置项索引，用于 android:translationY 属性的访问 */
        public static final int KeyTimeCycle_android_translationY = 11319;
        /** 关键时间周期配置项索引，用于 android:translationZ 属性的访问 */
        public static final int KeyTimeCycle_android_translationZ = 11320;
        /** 关键时间周期配置项索引，用于 curveFit 属性的访问 */
        public static final int KeyTimeCycle_curveFit = 11321;
        /** 关键时间周期配置项索引，用于 framePosition 属性的访问 */
        public static final int KeyTimeCycle_framePosition = 11322;
        /** 关键时间周期配置项索引，用于 motionProgress 属性的访问 */
        public static final int KeyTimeCycle_motionProgress = 11323;
        /** 关键时间周期配置项索引，用于 motionTarget 属性的访问 */
        public static final int KeyTimeCycle_motionTarget = 11324;
        /** 关键时间周期配置项索引，用于 transitionEasing 属性的访问 */
        public static final int KeyTimeCycle_transitionEasing = 11325;
        /** 关键时间周期配置项索引，用于 transitionPathRotate 属性的访问 */
        public static final int KeyTimeCycle_transitionPathRotate = 11326;
        /** 关键时间周期配置项索引，用于 waveDecay 属性的访问 */
        public static final int KeyTimeCycle_waveDecay = 11327;
        /** 关键时间周期配置项索引，用于 waveOffset 属性的访问 */
        public static final int KeyTimeCycle_waveOffset = 11328;
        /** 关键时间周期配置项索引，用于 wavePeriod 属性的访问 */
        public static final int KeyTimeCycle_wavePeriod = 11329;
        /** 关键时间周期配置项索引，用于 waveShape 属性的访问 */
        public static final int KeyTimeCycle_waveShape = 11330;
        /** 关键触发器配置项索引，用于 framePosition 属性的访问 */
        public static final int KeyTrigger_framePosition = 11331;
        /** 关键触发器配置项索引，用于 motionTarget 属性的访问 */
        public static final int KeyTrigger_motionTarget = 11332;
        /** 关键触发器配置项索引，用于 motion_postLayoutCollision 属性的访问 */
        public static final int KeyTrigger_motion_postLayoutCollision = 11333;
        /** 关键触发器配置项索引，用于 motion_triggerOnCollision 属性的访问 */
        public static final int KeyTrigger_motion_triggerOnCollision = 11334;
        /** 关键触发器配置项索引，用于 onCross 属性的访问 */
        public static final int KeyTrigger_onCross = 11335;
        /** 关键触发器配置项索引，用于 onNegativeCross 属性的访问 */
        public static final int KeyTrigger_onNegativeCross = 11336;
        /** 关键触发器配置项索引，用于 onPositiveCross 属性的访问 */
        public static final int KeyTrigger_onPositiveCross = 11337;
        /** 关键触发器配置项索引，用于 triggerId 属性的访问 */
        public static final int KeyTrigger_triggerId = 11338;
        /** 关键触发器配置项索引，用于 triggerReceiver 属性的访问 */
        public static final int KeyTrigger_triggerReceiver = 11339;
        /** 关键触发器配置项索引，用于 triggerSlack 属性的访问 */
        public static final int KeyTrigger_triggerSlack = 11340;
        /** 布局配置项索引，用于 android:layout_height 属性的访问 */
        public static final int Layout_android_layout_height = 11341;
        /** 布局配置项索引，用于 android:layout_marginBottom 属性的访问 */
        public static final int Layout_android_layout_marginBottom = 11342;
        /** 布局配置项索引，用于 android:layout_marginEnd 属性的访问 */
        public static final int Layout_android_layout_marginEnd = 11343;
        /** 布局配置项索引，用于 android:layout_marginLeft 属性的访问 */
        public static final int Layout_android_layout_marginLeft = 11344;
        /** 布局配置项索引，用于 android:layout_marginRight 属性的访问 */
        public static final int Layout_android_layout_marginRight = 11345;
        /** 布局配置项索引，用于 android:layout_marginStart 属性的访问 */
        public static final int Layout_android_layout_marginStart = 11346;
        /** 布局配置项索引，用于 android:layout_marginTop 属性的访问 */
        public static final int Layout_android_layout_marginTop = 11347;
        /** 布局配置项索引，用于 android:layout_width 属性的访问 */
        public static final int Layout_android_layout_width = 11348;
        /** 布局配置项索引，用于 android:orientation 属性的访问 */
        public static final int Layout_android_orientation = 11349;
        /** 布局配置项索引，用于 barrierAllowsGoneWidgets 属性的访问 */
        public static final int Layout_barrierAllowsGoneWidgets = 11350;
        /** 布局配置项索引，用于 barrierDirection 属性的访问 */
        public static final int Layout_barrierDirection = 11351;
        /** 布局配置项索引，用于 barrierMargin 属性的访问 */
        public static final int Layout_barrierMargin = 11352;
        /** 布局配置项索引，用于 chainUseRtl 属性的访问 */
        public static final int Layout_chainUseRtl = 11353;
        /** 布局配置项索引，用于 constraint_referenced_ids 属性的访问 */
        public static final int Layout_constraint_referenced_ids = 11354;
        /** 布局配置项索引，用于 layout_constrainedHeight 属性的访问 */
        public static final int Layout_layout_constrainedHeight = 11355;
        /** 布局配置项索引，用于 layout_constrainedWidth 属性的访问 */
        public static final int Layout_layout_constrainedWidth = 11356;
        /** 布局配置项索引，用于 layout_constraintBaseline_creator 属性的访问 */
        public static final int Layout_layout_constraintBaseline_creator = 11357;
        /** 布局配置项索引，用于 layout_constraintBaseline_toBaselineOf 属性的访问 */
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 11358;
        /** 布局配置项索引，用于 layout_constraintBottom_creator 属性的访问 */
        public static final int Layout_layout_constraintBottom_creator = 11359;
        /** 布局配置项索引，用于 layout_constraintBottom_toBottomOf 属性的访问 */
        public static final int Layout_layout_constraintBottom_toBottomOf = 11360;
        /** 布局配置项索引，用于 layout_constraintBottom_toTopOf 属性的访问 */
        public static final int Layout_layout_constraintBottom_toTopOf = 11361;
        /** 布局配置项索引，用于 layout_constraintCircle 属性的访问 */
        public static final int Layout_layout_constraintCircle = 11362;
        /** 布局配置项索引，用于 layout_constraintCircleAngle 属性的访问 */
        public static final int Layout_layout_constraintCircleAngle = 11363;
        /** 布局配置项索引，用于 layout_constraintCircleRadius 属性的访问 */
        public static final int Layout_layout_constraintCircleRadius = 11364;
        /** 布局配置项索引，用于 layout_constraintDimensionRatio 属性的访问 */
        public static final int Layout_layout_constraintDimensionRatio = 11365;
        /** 布局配置项索引，用于 layout_constraintEnd_toEndOf 属性的访问 */
        public static final int Layout_layout_constraintEnd_toEndOf = 11366;
        /** 布局配置项索引，用于 layout_constraintEnd_toStartOf 属性的访问 */
        public static final int Layout_layout_constraintEnd_toStartOf = 11367;
        /** 布局配置项索引，用于 layout_constraintGuide_begin 属性的访问 */
        public static final int Layout_layout_constraintGuide_begin = 11368;
        /** 布局配置项索引，用于 layout_constraintGuide_end 属性的访问 */
        public static final int Layout_layout_constraintGuide_end = 11369;
        /** 布局配置项索引，用于 layout_constraintGuide_percent 属性的访问 */
        public static final int Layout_layout_constraintGuide_percent = 11370;
        /** 布局配置项索引，用于 layout_constraintHeight_default 属性的访问 */
        public static final int Layout_layout_constraintHeight_default = 11371;
        /** 布局配置项索引，用于 layout_constraintHeight_max 属性的访问 */
        public static final int Layout_layout_constraintHeight_max = 11372;
        /** 布局配置项索引，用于 layout_constraintHeight_min 属性的访问 */
        public static final int Layout_layout_constraintHeight_min = 11373;
        /** 布局配置项索引，用于 layout_constraintHeight_percent 属性的访问 */
        public static final int Layout_layout_constraintHeight_percent = 11374;
        /** 布局配置项索引，用于 layout_constraintHorizontal_bias 属性的访问 */
        public static final int Layout_layout_constraintHorizontal_bias = 11375;
        /** 布局配置项索引，用于 layout_constraintHorizontal_chainStyle 属性的访问 */
        public static final int Layout_layout_constraintHorizontal_chainStyle = 11376;
        /** 布局配置项索引，用于 layout_constraintHorizontal_weight 属性的访问 */
        public static final int Layout_layout_constraintHorizontal_weight = 11377;
        /** 布局配置项索引，用于 layout_constraintLeft_creator 属性的访问 */
        public static final int Layout_layout_constraintLeft_creator = 11378;
        /** 布局配置项索引，用于 layout_constraintLeft_toLeftOf 属性的访问 */
        public static final int Layout_layout_constraintLeft_toLeftOf = 11379;
        /** 布局配置项索引，用于 layout_constraintLeft_toRightOf 属性的访问 */
        public static final int Layout_layout_constraintLeft_toRightOf = 11380;
        /** 布局配置项索引，用于 layout_constraintRight_creator 属性的访问 */
        public static final int Layout_layout_constraintRight_creator = 11381;
        /** 布局配置项索引，用于 layout_constraintRight_toLeftOf 属性的访问 */
        public static final int Layout_layout_constraintRight_toLeftOf = 11382;
        /** 布局配置项索引，用于 layout_constraintRight_toRightOf 属性的访问 */
        public static final int Layout_layout_constraintRight_toRightOf = 11383;
        /** 布局配置项索引，用于 layout_constraintStart_toEndOf 属性的访问 */
        public static final int Layout_layout_constraintStart_toEndOf = 11384;
        /** 布局配置项索引，用于 layout_constraintStart_toStartOf 属性的访问 */
        public static final int Layout_layout_constraintStart_toStartOf = 11385;
        /** 布局配置项索引，用于 layout_constraintTop_creator 属性的访问 */
        public static final int Layout_layout_constraintTop_creator = 11386;
        /** 布局配置项索引，用于 layout_constraintTop_toBottomOf 属性的访问 */
        public static final int Layout_layout_constraintTop_toBottomOf = 11387;
        /** 布局配置项索引，用于 layout_constraintTop_toTopOf 属性的访问 */
        public static final int Layout_layout_constraintTop_toTopOf = 11388;
        /** 布局配置项索引，用于 layout_constraintVertical_bias 属性的访问 */
        public static final int Layout_layout_constraintVertical_bias = 11389;
        /** 布局配置项索引，用于 layout_constraintVertical_chainStyle 属性的访问 */
        public static final int Layout_layout_constraintVertical_chainStyle = 11390;
        /** 布局配置项索引，用于 layout_constraintVertical_weight 属性的访问 */
        public static final int Layout_layout_constraintVertical_weight = 11391;
        /** 布局配置项索引，用于 layout_constraintWidth_default 属性的访问 */
        public static final int Layout_layout_constraintWidth_default = 11392;
        /** 布局配置项索引，用于 layout_constraintWidth_max 属性的访问 */
        public static final int Layout_layout_constraintWidth_max = 11393;
        /** 布局配置项索引，用于 layout_constraintWidth_min 属性的访问 */
        public static final int Layout_layout_constraintWidth_min = 11394;
        /** 布局配置项索引，用于 layout_constraintWidth_percent 属性的访问 */
        public static final int Layout_layout_constraintWidth_percent = 11395;
        /** 布局配置项索引，用于 layout_editor_absoluteX 属性的访问 */
        public static final int Layout_layout_editor_absoluteX = 11396;
        /** 布局配置项索引，用于 layout_editor_absoluteY 属性的访问 */
        public static final int Layout_layout_editor_absoluteY = 11397;
        /** 布局配置项索引，用于 layout_goneMarginBottom 属性的访问 */
        public static final int Layout_layout_goneMarginBottom = 11398;
        /** 布局配置项索引，用于 layout_goneMarginEnd 属性的访问 */
        public static final int Layout_layout_goneMarginEnd = 11399;
        /** 布局配置项索引，用于 layout_goneMarginLeft 属性的访问 */
        public static final int Layout_layout_goneMarginLeft = 11400;
        /** 布局配置项索引，用于 layout_goneMarginRight 属性的访问 */
        public static final int Layout_layout_goneMarginRight = 11401;
        /** 布局配置项索引，用于 layout_goneMarginStart 属性的访问 */
        public static final int Layout_layout_goneMarginStart = 11402;
        /** 布局配置项索引，用于 layout_goneMarginTop 属性的访问 */
        public static final int Layout_layout_goneMarginTop = 11403;
        /** 布局配置项索引，用于 maxHeight 属性的访问 */
        public static final int Layout_maxHeight = 11404;
        /** 布局配置项索引，用于 maxWidth 属性的访问 */
        public static final int Layout_maxWidth = 11405;
        /** 布局配置项索引，用于 minHeight 属性的访问 */
        public static final int Layout_minHeight = 11406;
        /** 布局配置项索引，用于 minWidth 属性的访问 */
        public static final int Layout_minWidth = 11407;
        /** 折线图配置项索引，用于 font_size 属性的访问 */
        public static final int LineChart_font_size = 11408;
        /** 折线图配置项索引，用于 line_color 属性的访问 */
        public static final int LineChart_line_color = 11409;
        /** 折线图配置项索引，用于 line_size 属性的访问 */
        public static final int LineChart_line_size = 11410;
        /** 折线图配置项索引，用于 node_color 属性的访问 */
        public static final int LineChart_node_color = 11411;
        /** 折线图配置项索引，用于 node_size 属性的访问 */
        public static final int LineChart_node_size = 11412;
        /** 折线图配置项索引，用于 node_spacing 属性的访问 */
        public static final int LineChart_node_spacing = 11413;
        /** 折线图配置项索引，用于 text_color 属性的访问 */
        public static final int LineChart_text_color = 11414;
        /** 折线图配置项索引，用于 text_padding 属性的访问 */
        public static final int LineChart_text_padding = 11415;
        /** 线性约束布局配置项索引，用于 android:orientation 属性的访问 */
        public static final int LinearConstraintLayout_android_orientation = 11416;
        /** 线性布局兼容配置项索引，用于 android:baselineAligned 属性的访问 */
        public static final int LinearLayoutCompat_android_baselineAligned = 11417;
        /** 线性布局兼容配置项索引，用于 android:baselineAlignedChildIndex 属性的访问 */
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11418;
        /** 线性布局兼容配置项索引，用于 android:gravity 属性的访问 */
        public static final int LinearLayoutCompat_android_gravity = 11419;
        /** 线性布局兼容配置项索引，用于 android:orientation 属性的访问 */
        public static final int LinearLayoutCompat_android_orientation = 11420;
        /** 线性布局兼容配置项索引，用于 android:weightSum 属性的访问 */
        public static final int LinearLayoutCompat_android_weightSum = 11421;
        /** 线性布局兼容配置项索引，用于 divider 属性的访问 */
        public static final int LinearLayoutCompat_divider = 11422;
        /** 线性布局兼容配置项索引，用于 dividerPadding 属性的访问 */
        public static final int LinearLayoutCompat_dividerPadding = 11423;
        /** 线性布局兼容配置项索引，用于 measureWithLargestChild 属性的访问 */
        public static final int LinearLayoutCompat_measureWithLargestChild = 11424;
        /** 线性布局兼容配置项索引，用于 showDividers 属性的访问 */
        public static final int LinearLayoutCompat_showDividers = 11425;
        /** 线性布局兼容布局配置项索引，用于 android:layout_gravity 属性的访问 */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 11426;
        /** 线性布局兼容布局配置项索引，用于 android:layout_height 属性的访问 */
        public static final int LinearLayoutCompat_Layout_android_layout_height = 11427;
        /** 线性布局兼容布局配置项索引，用于 android:layout_weight 属性的访问 */
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 11428;
        /** 线性布局兼容布局配置项索引，用于 android:layout_width 属性的访问 */
        public static final int LinearLayoutCompat_Layout_android_layout_width = 11429;
        /** 列表弹出窗口配置项索引，用于 android:dropDownHorizontalOffset 属性的访问 */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 11430;
        /** 列表弹出窗口配置项索引，用于 android:dropDownVerticalOffset 属性的访问 */
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 11431;
        /** LovelyProgressBar 配置项索引，用于 lineColorb 属性的访问 */
        public static final int LovelyProgressBar_lineColorb = 11432;
        /** LovelyProgressBar 配置项索引，用于 lineWidthb 属性的访问 */
        public static final int LovelyProgressBar_lineWidthb = 11433;
        /** LovelyProgressBar 配置项索引，用于 textSizeb 属性的访问 */
        public static final int LovelyProgressBar_textSizeb = 11434;
        /** ML 图像视图配置项索引，用于 border_color 属性的访问 */
        public static final int MLImageView_border_color = 11435;
        /** ML 图像视图配置项索引，用于 border_width 属性的访问 */
        public static final int MLImageView_border_width = 11436;
        /** ML 图像视图配置项索引，用于 press_alpha 属性的访问 */
        public static final int MLImageView_press_alpha = 11437;
        /** ML 图像视图配置项索引，用于 press_color 属性的访问 */
        public static final int MLImageView_press_color = 11438;
        /** ML 图像视图配置项索引，用于 radius 属性的访问 */
        public static final int MLImageView_radius = 11439;
        /** ML 图像视图配置项索引，用于 shape_type 属性的访问 */
        public static final int MLImageView_shape_type = 11440;
        /** 材料对话框样式配置项索引，用于 backgroundInsetBottom 属性的访问 */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 11441;
        /** 材料对话框样式配置项索引，用于 backgroundInsetEnd 属性的访问 */
        public static final int MaterialAlertDialog_backgroundInsetEnd = 11442;
        /** 材料对话框样式配置项索引，用于 backgroundInsetStart 属性的访问 */
        public static final int MaterialAlertDialog_backgroundInsetStart = 11443;
        /** 材料对话框样式配置项索引，用于 backgroundInsetTop 属性的访问 */
        public static final int MaterialAlertDialog_backgroundInsetTop = 11444;
        /** 材料对话框主题配置项索引，用于 materialAlertDialogBodyTextStyle 属性的访问 */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 11445;
        /** 材料对话框主题配置项索引，用于 materialAlertDialogTheme 属性的访问 */
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 11446;
        /** 材料对话框主题配置项索引，用于 materialAlertDialogTitleIconStyle 属性的访问 */
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 11447;
        /** 材料对话框主题配置项索引，用于 materialAlertDialogTitlePanelStyle 属性的访问 */
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 11448;
        /** 材料对话框主题配置项索引，用于 materialAlertDialogTitleTextStyle 属性的访问 */
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 11449;
        /** 材料自动完成文本视图配置项索引，用于 android:inputType 属性的访问 */
        public static final int MaterialAutoCompleteTextView_android_inputType = 11450;
        /** 材料按钮配置项索引，用于 android:background 属性的访问 */
        public static final int MaterialButton_android_background = 11451;
        /** 材料按钮配置项索引，用于 android:checkable 属性的访问 */
        public static final int MaterialButton_android_checkable = 11452;
        /** 材料按钮配置项索引，用于 android:insetBottom 属性的访问 */
        public static final int MaterialButton_android_insetBottom = 11453;
        /** 材料按钮配置项索引，用于 android:insetLeft 属性的访问 */
        public static final int MaterialButton_android_insetLeft = 11454;
        /** 材料按钮配置项索引，用于 android:insetRight 属性的访问 */
        public static final int MaterialButton_android_insetRight = 11455;
        /** 材料按钮配置项索引，用于 android:insetTop 属性的访问 */
        public static final int MaterialButton_android_insetTop = 11456;
        /** 材料按钮配置项索引，用于 backgroundTint 属性的访问 */
        public static final int MaterialButton_backgroundTint = 11457;
        /** 材料按钮配置项索引，用于 backgroundTintMode 属性的访问 */
        public static final int MaterialButton_backgroundTintMode = 11458;
        /** 材料按钮配置项索引，用于 cornerRadius 属性的访问 */
        public static final int MaterialButton_cornerRadius = 11459;
        /** 材料按钮配置项索引，用于 elevation 属性的访问 */
        public static final int MaterialButton_elevation = 11460;
        /** 材料按钮配置项索引，用于 icon 属性的访问 */
        public static final int MaterialButton_icon = 11461;
        /** 材料按钮配置项索引，用于 iconGravity 属性的访问 */
        public static final int MaterialButton_iconGravity = 11462;
        /** 材料按钮配置项索引，用于 iconPadding 属性的访问 */
        public static final int MaterialButton_iconPadding = 11463;
        /** 材料按钮配置项索引，用于 iconSize 属性的访问 */
        public static final int MaterialButton_iconSize = 11464;
        /** 材料按钮配置项索引，用于 iconTint 属性的访问 */
        public static final int MaterialButton_iconTint = 11465;
        /** 材料按钮配置项索引，用于 iconTintMode 属性的访问 */
        public static final int MaterialButton_iconTintMode = 11466;
        /** 材料按钮配置项索引，用于 rippleColor 属性的访问 */
        public static final int MaterialButton_rippleColor = 11467;
        /** 材料按钮配置项索引，用于 shapeAppearance 属性的访问 */
        public static final int MaterialButton_shapeAppearance = 11468;
        /** 材料按钮配置项索引，用于 shapeAppearanceOverlay 属性的访问 */
        public static final int MaterialButton_shapeAppearanceOverlay = 11469;
        /** 材料按钮配置项索引，用于 strokeColor 属性的访问 */
        public static final int MaterialButton_strokeColor = 11470;
        /** 材料按钮配置项索引，用于 strokeWidth 属性的访问 */
        public static final int MaterialButton_strokeWidth = 11471;
        /** 材料按钮切换组配置项索引，用于 checkedButton 属性的访问 */
        public static final int MaterialButtonToggleGroup_checkedButton = 11472;
        /** 材料按钮切换组配置项索引，用于 selectionRequired 属性的访问 */
        public static final int MaterialButtonToggleGroup_selectionRequired = 11473;
        /** 材料按钮切换组配置项索引，用于 singleSelection 属性的访问 */
        public static final int MaterialButtonToggleGroup_singleSelection = 11474;
        /** 材料日历配置项索引，用于 android:windowFullscreen 属性的访问 */
        public static final int MaterialCalendar_android_windowFullscreen = 11475;
        /** 材料日历配置项索引，用于 dayInvalidStyle 属性的访问 */
        public static final int MaterialCalendar_dayInvalidStyle = 11476;
        /** 材料日历配置项索引，用于 daySelectedStyle 属性的访问 */
        public static final int MaterialCalendar_daySelectedStyle = 11477;
        /** 材料日历配置项索引，用于 dayStyle 属性的访问 */
        public static final int MaterialCalendar_dayStyle = 11478;
        /** 材料日历配置项索引，用于 dayTodayStyle 属性的访问 */
        public static final int MaterialCalendar_dayTodayStyle = 11479;
        /** 材料日历配置项索引，用于 rangeFillColor 属性的访问 */
        public static final int MaterialCalendar_rangeFillColor = 11480;
        /** 材料日历配置项索引，用于 yearSelectedStyle 属性的访问 */
        public static final int MaterialCalendar_yearSelectedStyle = 11481;
        /** 材料日历配置项索引，用于 yearStyle 属性的访问 */
        public static final int MaterialCalendar_yearStyle = 11482;
        /** 材料日历配置项索引，用于 yearTodayStyle 属性的访问 */
        public static final int MaterialCalendar_yearTodayStyle = 11483;
        /** 材料日历项配置项索引，用于 android:insetBottom 属性的访问 */
        public static final int MaterialCalendarItem_android_insetBottom = 11484;
        /** 材料日历项配置项索引，用于 android:insetLeft 属性的访问 */
        public static final int MaterialCalendarItem_android_insetLeft = 11485;
        /** 材料日历项配置项索引，用于 android:insetRight 属性的访问 */
        public static final int MaterialCalendarItem_android_insetRight = 11486;
        /** 材料日历项配置项索引，用于 android:insetTop 属性的访问 */
        public static final int MaterialCalendarItem_android_insetTop = 11487;
        /** 材料日历项配置项索引，用于 itemFillColor 属性的访问 */
        public static final int MaterialCalendarItem_itemFillColor = 11488;
        /** 材料日历项配置项索引，用于 itemShapeAppearance 属性的访问 */
        public static final int MaterialCalendarItem_itemShapeAppearance = 11489;
        /** 材料日历项配置项索引，用于 itemShapeAppearanceOverlay 属性的访问 */
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 11490;
        /** 材料日历项配置项索引，用于 itemStrokeColor 属性的访问 */
        public static final int MaterialCalendarItem_itemStrokeColor = 11491;
        /** 材料日历项配置项索引，用于 itemStrokeWidth 属性的访问 */
        public static final int MaterialCalendarItem_itemStrokeWidth = 11492;
        /** 材料日历项配置项索引，用于 itemTextColor 属性的访问 */
        public static final int MaterialCalendarItem_itemTextColor = 11493;
        /** 材料卡片配置项索引，用于 android:checkable 属性的访问 */
        public static final int MaterialCardView_android_checkable = 11494;
        /** 材料卡片配置项索引，用于 cardForegroundColor 属性的访问 */
        public static final int MaterialCardView_cardForegroundColor = 11495;
        /** 材料卡片配置项索引，用于 checkedIcon 属性的访问 */
        public static final int MaterialCardView_checkedIcon = 11496;
        /** 材料卡片配置项索引，用于 checkedIconTint 属性的访问 */
        public static final int MaterialCardView_checkedIconTint = 11497;
        /** 材料卡片配置项索引，用于 rippleColor 属性的访问 */
        public static final int MaterialCardView_rippleColor = 11498;
        /** 材料卡片配置项索引，用于 shapeAppearance 属性的访问 */
        public static final int MaterialCardView_shapeAppearance = 11499;
        /** 材料卡片配置项索引，用于 shapeAppearanceOverlay 属性的访问 */
        public static final int MaterialCardView_shapeAppearanceOverlay = 11500;
        /** 材料卡片配置项索引，用于 state_dragged 属性的访问 */
        public static final int MaterialCardView_state_dragged = 11501;
        /** 材料卡片配置项索引，用于 strokeColor 属性的访问 */
        public static final int MaterialCardView_strokeColor = 11502;
        /** 材料卡片配置项索引，用于 strokeWidth 属性的访问 */
        public static final int MaterialCardView_strokeWidth = 11503;
        /** 材料多选框配置项索引，用于 buttonTint 属性的访问 */
        public static final int MaterialCheckBox_buttonTint = 11504;
        /** 材料多选框配置项索引，用于 useMaterialThemeColors 属性的访问 */
        public static final int MaterialCheckBox_useMaterialThemeColors = 11505;
        /** 材料单选按钮配置项索引，用于 buttonTint 属性的访问 */
        public static final int MaterialRadioButton_buttonTint = 11506;
        /** 材料单选按钮配置项索引，用于 useMaterialThemeColors 属性的访问 */
        public static final int MaterialRadioButton_useMaterialThemeColors = 11507;
        /** 材料波纹布局配置项索引，用于 mrl_rippleAlpha 属性的访问 */
        public static final int MaterialRippleLayout_mrl_rippleAlpha = 11508;
        /** 材料波纹布局配置项索引，用于 mrl_rippleBackground 属性的访问 */
        public static final int MaterialRippleLayout_mrl_rippleBackground = 11509;
        /** 材料波纹布局配置项索引，用于 mrl_rippleColor 属性的访问 */
        public static final int MaterialRippleLayout_mrl_rippleColor = 11510;
        /** 材料波纹布局配置项索引，用于 mrl_rippleDelayClick 属性的访问 */
        public static final int MaterialRippleLayout_mrl_rippleDelayClick = 11511;
        /** 材料波纹布局配置项索引，用于 mrl_rippleDimension 属性的访问 */
        public static final int MaterialRippleLayout_mrl_rippleDimension = 11512;
        /** 材料波纹布局配置项索引，用于 mrl_rippleDuration 属性的访问 */
        public static final int MaterialRippleLayout_mrl_rippleDuration = 11513;
        /** 材料波纹布局配置项索引，用于 mrl_rippleFadeDuration 属性的访问 */
        public static final int MaterialRippleLayout_mrl_rippleFadeDuration = 11514;
        /** 材料波纹布局配置项索引，用于 mrl_rippleHover 属性的访问 */
        public static final int MaterialRippleLayout_mrl_rippleHover = 11515;
        /** 材料波纹布局配置项索引，用于 mrl_rippleInAdapter 属性的访问 */
        public static final int MaterialRippleLayout_mrl_rippleInAdapter = 11516;
        /** 材料波纹布局配置项索引，用于 mrl_rippleOverlay 属性的访问 */
        public static final int MaterialRippleLayout_mrl_rippleOverlay = 11517;
        /** 材料波纹布局配置项索引，用于 mrl_ripplePersistent 属性的访问 */
        public static final int MaterialRippleLayout_mrl_ripplePersistent = 11518;
        /** 材料波纹布局配置项索引，用于 mrl_rippleRoundedCorners 属性的访问 */
        public static final int MaterialRippleLayout_mrl_rippleRoundedCorners = 11519;
        /** 材料形状配置项索引，用于 shapeAppearance 属性的访问 */
        public static final int MaterialShape_shapeAppearance = 11520;
        /** 材料形状配置项索引，用于 shapeAppearanceOverlay 属性的访问 */
        public static final int MaterialShape_shapeAppearanceOverlay = 11521;
        /** 材料下拉选择器配置项索引，用于 ms_arrow_tint 属性的访问 */
        public static final int MaterialSpinner_ms_arrow_tint = 11522;
        /** 材料下拉选择器配置项索引，用于 ms_background_color 属性的访问 */
        public static final int MaterialSpinner_ms_background_color = 11523;
        /** 材料下拉选择器配置项索引，用于 ms_background_selector 属性的访问 */
        public static final int MaterialSpinner_ms_background_selector = 11524;
        /** 材料下拉选择器配置项索引，用于 ms_dropdown_height 属性的访问 */
        public static final int MaterialSpinner_ms_dropdown_height = 11525;
        /** 材料下拉选择器配置项索引，用于 ms_dropdown_max_height 属性的访问 */
        public static final int MaterialSpinner_ms_dropdown_max_height = 11526;
        /** 材料下拉选择器配置项索引，用于 ms_hide_arrow 属性的访问 */
        public static final int MaterialSpinner_ms_hide_arrow = 11527;
        /** 材料下拉选择器配置项索引，用于 ms_text_color 属性的访问 */
        public static final int MaterialSpinner_ms_text_color = 11528;
        /** 材料文本外观配置项索引，用于 android:lineHeight 属性的访问 */
        public static final int MaterialTextAppearance_android_lineHeight = 11529;
        /** 材料文本外观配置项索引，用于 lineHeight 属性的访问 */
        public static final int MaterialTextAppearance_lineHeight = 11530;
        /** 材料文本视图配置项索引，用于 android:lineHeight 属性的访问 */
        public static final int MaterialTextView_android_lineHeight = 11531;
        /** 材料文本视图配置项索引，用于 android:textAppearance 属性的访问 */
        public static final int MaterialTextView_android_textAppearance = 11532;
        /** 材料文本视图配置项索引，用于 lineHeight 属性的访问 */
        public static final int MaterialTextView_lineHeight = 11533;
        /** 菜单组配置项索引，用于 android:checkableBehavior 属性的访问 */
        public static final int MenuGroup_android_checkableBehavior = 11534;
        /** 菜单组配置项索引，用于 android:enabled 属性的访问 */
        public static final int MenuGroup_android_enabled = 11535;
        /** 菜单组配置项索引，用于 android:id 属性的访问 */
        public static final int MenuGroup_android_id = 11536;
        /** 菜单组配置项索引，用于 android:menuCategory 属性的访问 */
        public static final int MenuGroup_android_menuCategory = 11537;
        /** 菜单组配置项索引，用于 android:orderInCategory 属性的访问 */
        public static final int MenuGroup_android_orderInCategory = 11538;
        /** 菜单组配置项索引，用于 android:visible 属性的访问 */
        public static final int MenuGroup_android_visible = 11539;
        /** 菜单项配置项索引，用于 actionLayout 属性的访问 */
        public static final int MenuItem_actionLayout = 11540;
        /** 菜单项配置项索引，用于 actionProviderClass 属性的访问 */
        public static final int MenuItem_actionProviderClass = 11541;
        /** 菜单项配置项索引，用于 actionViewClass 属性的访问 */
        public static final int MenuItem_actionViewClass = 11542;
        /** 菜单项配置项索引，用于 alphabeticModifiers 属性的访问 */
        public static final int MenuItem_alphabeticModifiers = 11543;
        /** 菜单项配置项索引，用于 android:alphabeticShortcut 属性的访问 */
        public static final int MenuItem_android_alphabeticShortcut = 11544;
        /** 菜单项配置项索引，用于 android:checkable 属性的访问 */
        public static final int MenuItem_android_checkable = 11545;
        /** 菜单项配置项索引，用于 android:checked 属性的访问 */
        public static final int MenuItem_android_checked = 11546;
        /** 菜单项配置项索引，用于 android:enabled 属性的访问 */
        public static final int MenuItem_android_enabled = 11547;
        /** 菜单项配置项索引，用于 android:icon 属性的访问 */
        public static final int MenuItem_android_icon = 11548;
        /** 菜单项配置项索引，用于 android:id 属性的访问 */
        public static final int MenuItem_android_id = 11549;
        /** 菜单项配置项索引，用于 android:menuCategory 属性的访问 */
        public static final int MenuItem_android_menuCategory = 11550;
        /** 菜单项配置项索引，用于 android:numericShortcut 属性的访问 */
        public static final int MenuItem_android_numericShortcut = 11551;
        /** 菜单项配置项索引，用于 android:onClick 属性的访问 */
        public static final int MenuItem_android_onClick = 11552;
        /** 菜单项配置项索引，用于 android:orderInCategory 属性的访问 */
        public static final int MenuItem_android_orderInCategory = 11553;
        /** 菜单项配置项索引，用于 android:title 属性的访问 */
        public static final int MenuItem_android_title = 11554;
        /** 菜单项配置项索引，用于 android:titleCondensed 属性的访问 */
        public static final int MenuItem_android_titleCondensed = 11555;
        /**
         * MenuItem_ spans 11540 to 0x2d2a (11562), twenty-three values, and these seven are its
         * last; from here to the end of styleable every literal is hex, and each step of one in
         * the last hex digit is a step of one in value.
         */
        public static final int MenuItem_android_visible = 0x00002d24;
        public static final int MenuItem_contentDescription = 0x00002d25;
        public static final int MenuItem_iconTint = 0x00002d26;
        public static final int MenuItem_iconTintMode = 0x00002d27;
        public static final int MenuItem_numericModifiers = 0x00002d28;
        public static final int MenuItem_showAsAction = 0x00002d29;
        public static final int MenuItem_tooltipText = 0x00002d2a;
        /**
         * MenuView_ holds nine values, 0x2d2b to 0x2d33, that is 11563 to 11571.
         */
        public static final int MenuView_android_headerBackground = 0x00002d2b;
        public static final int MenuView_android_horizontalDivider = 0x00002d2c;
        public static final int MenuView_android_itemBackground = 0x00002d2d;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x00002d2e;
        public static final int MenuView_android_itemTextAppearance = 0x00002d2f;
        public static final int MenuView_android_verticalDivider = 0x00002d30;
        public static final int MenuView_android_windowAnimationStyle = 0x00002d31;
        public static final int MenuView_preserveIconSpacing = 0x00002d32;
        public static final int MenuView_subMenuArrow = 0x00002d33;
        /**
         * MessageInput_ spans 0x2d34 to 0x2d52, which is 11572 to 11602, thirty-one values; in hex
         * the run goes 0x2d39, 0x2d3a through 0x2d3f, then 0x2d40, all adjacent numbers.
         */
        public static final int MessageInput_attachmentButtonBackground = 0x00002d34;
        public static final int MessageInput_attachmentButtonDefaultBgColor = 0x00002d35;
        public static final int MessageInput_attachmentButtonDefaultBgDisabledColor = 0x00002d36;
        public static final int MessageInput_attachmentButtonDefaultBgPressedColor = 0x00002d37;
        public static final int MessageInput_attachmentButtonDefaultIconColor = 0x00002d38;
        public static final int MessageInput_attachmentButtonDefaultIconDisabledColor = 0x00002d39;
        public static final int MessageInput_attachmentButtonDefaultIconPressedColor = 0x00002d3a;
        public static final int MessageInput_attachmentButtonHeight = 0x00002d3b;
        public static final int MessageInput_attachmentButtonIcon = 0x00002d3c;
        public static final int MessageInput_attachmentButtonMargin = 0x00002d3d;
        public static final int MessageInput_attachmentButtonWidth = 0x00002d3e;
        public static final int MessageInput_inputBackground = 0x00002d3f;
        public static final int MessageInput_inputButtonBackground = 0x00002d40;
        public static final int MessageInput_inputButtonDefaultBgColor = 0x00002d41;
        public static final int MessageInput_inputButtonDefaultBgDisabledColor = 0x00002d42;
        public static final int MessageInput_inputButtonDefaultBgPressedColor = 0x00002d43;
        public static final int MessageInput_inputButtonDefaultIconColor = 0x00002d44;
        public static final int MessageInput_inputButtonDefaultIconDisabledColor = 0x00002d45;
        public static final int MessageInput_inputButtonDefaultIconPressedColor = 0x00002d46;
        public static final int MessageInput_inputButtonHeight = 0x00002d47;
        public static final int MessageInput_inputButtonIcon = 0x00002d48;
        public static final int MessageInput_inputButtonMargin = 0x00002d49;
        public static final int MessageInput_inputButtonWidth = 0x00002d4a;
        public static final int MessageInput_inputCursorDrawable = 0x00002d4b;
        public static final int MessageInput_inputHint = 0x00002d4c;
        public static final int MessageInput_inputHintColor = 0x00002d4d;
        public static final int MessageInput_inputMaxLines = 0x00002d4e;
        public static final int MessageInput_inputText = 0x00002d4f;
        public static final int MessageInput_inputTextColor = 0x00002d50;
        public static final int MessageInput_inputTextSize = 0x00002d51;
        public static final int MessageInput_showAttachmentButton = 0x00002d52;
        /**
         * MessagesList_ is the largest block in the hex part: fifty values, 0x2d53 to 0x2d84, that
         * is 11603 to 11652.
         */
        public static final int MessagesList_dateHeaderFormat = 0x00002d53;
        public static final int MessagesList_dateHeaderPadding = 0x00002d54;
        public static final int MessagesList_dateHeaderTextColor = 0x00002d55;
        public static final int MessagesList_dateHeaderTextSize = 0x00002d56;
        public static final int MessagesList_dateHeaderTextStyle = 0x00002d57;
        public static final int MessagesList_incomingAvatarHeight = 0x00002d58;
        public static final int MessagesList_incomingAvatarWidth = 0x00002d59;
        public static final int MessagesList_incomingBubbleDrawable = 0x00002d5a;
        public static final int MessagesList_incomingBubblePaddingBottom = 0x00002d5b;
        public static final int MessagesList_incomingBubblePaddingLeft = 0x00002d5c;
        public static final int MessagesList_incomingBubblePaddingRight = 0x00002d5d;
        public static final int MessagesList_incomingBubblePaddingTop = 0x00002d5e;
        public static final int MessagesList_incomingDefaultBubbleColor = 0x00002d5f;
        public static final int MessagesList_incomingDefaultBubblePressedColor = 0x00002d60;
        public static final int MessagesList_incomingDefaultBubbleSelectedColor = 0x00002d61;
        public static final int MessagesList_incomingDefaultImageOverlayPressedColor = 0x00002d62;
        public static final int MessagesList_incomingDefaultImageOverlaySelectedColor = 0x00002d63;
        public static final int MessagesList_incomingImageOverlayDrawable = 0x00002d64;
        public static final int MessagesList_incomingImageTimeTextColor = 0x00002d65;
        public static final int MessagesList_incomingImageTimeTextSize = 0x00002d66;
        public static final int MessagesList_incomingImageTimeTextStyle = 0x00002d67;
        public static final int MessagesList_incomingTextColor = 0x00002d68;
        public static final int MessagesList_incomingTextLinkColor = 0x00002d69;
        public static final int MessagesList_incomingTextSize = 0x00002d6a;
        public static final int MessagesList_incomingTextStyle = 0x00002d6b;
        public static final int MessagesList_incomingTimeTextColor = 0x00002d6c;
        public static final int MessagesList_incomingTimeTextSize = 0x00002d6d;
        public static final int MessagesList_incomingTimeTextStyle = 0x00002d6e;
        public static final int MessagesList_outcomingBubbleDrawable = 0x00002d6f;
        public static final int MessagesList_outcomingBubblePaddingBottom = 0x00002d70;
        public static final int MessagesList_outcomingBubblePaddingLeft = 0x00002d71;
        public static final int MessagesList_outcomingBubblePaddingRight = 0x00002d72;
        public static final int MessagesList_outcomingBubblePaddingTop = 0x00002d73;
        public static final int MessagesList_outcomingDefaultBubbleColor = 0x00002d74;
        public static final int MessagesList_outcomingDefaultBubblePressedColor = 0x00002d75;
        public static final int MessagesList_outcomingDefaultBubbleSelectedColor = 0x00002d76;
        public static final int MessagesList_outcomingDefaultImageOverlayPressedColor = 0x00002d77;
        public static final int MessagesList_outcomingDefaultImageOverlaySelectedColor = 0x00002d78;
        public static final int MessagesList_outcomingImageOverlayDrawable = 0x00002d79;
        public static final int MessagesList_outcomingImageTimeTextColor = 0x00002d7a;
        public static final int MessagesList_outcomingImageTimeTextSize = 0x00002d7b;
        public static final int MessagesList_outcomingImageTimeTextStyle = 0x00002d7c;
        public static final int MessagesList_outcomingTextColor = 0x00002d7d;
        public static final int MessagesList_outcomingTextLinkColor = 0x00002d7e;
        public static final int MessagesList_outcomingTextSize = 0x00002d7f;
        public static final int MessagesList_outcomingTextStyle = 0x00002d80;
        public static final int MessagesList_outcomingTimeTextColor = 0x00002d81;
        public static final int MessagesList_outcomingTimeTextSize = 0x00002d82;
        public static final int MessagesList_outcomingTimeTextStyle = 0x00002d83;
        public static final int MessagesList_textAutoLink = 0x00002d84;
        /**
         * MockView_ holds six values, 0x2d85 to 0x2d8a (11653 to 11658).
         */
        public static final int MockView_mock_diagonalsColor = 0x00002d85;
        public static final int MockView_mock_label = 0x00002d86;
        public static final int MockView_mock_labelBackgroundColor = 0x00002d87;
        public static final int MockView_mock_labelColor = 0x00002d88;
        public static final int MockView_mock_showDiagonals = 0x00002d89;
        public static final int MockView_mock_showLabel = 0x00002d8a;
        /**
         * MotionHelper_ at 0x2d91 and 0x2d92 (11665 and 11666) leads the Motion prefixes in the
         * file, but the lower Motion_ values 0x2d8b to 0x2d90 (11659 to 11664) are written after
         * MotionTelltales_, once more because a capital letter sorts before the underscore.
         */
        public static final int MotionHelper_onHide = 0x00002d91;
        public static final int MotionHelper_onShow = 0x00002d92;
        /**
         * MotionLayout_ takes six values, 0x2d93 to 0x2d98 (11667 to 11672), MotionScene_ two
         * (11673 and 11674) and MotionTelltales_ three, 0x2d9b to 0x2d9d (11675 to 11677).
         */
        public static final int MotionLayout_applyMotionScene = 0x00002d93;
        public static final int MotionLayout_currentState = 0x00002d94;
        public static final int MotionLayout_layoutDescription = 0x00002d95;
        public static final int MotionLayout_motionDebug = 0x00002d96;
        public static final int MotionLayout_motionProgress = 0x00002d97;
        public static final int MotionLayout_showPaths = 0x00002d98;
        public static final int MotionScene_defaultDuration = 0x00002d99;
        public static final int MotionScene_layoutDuringTransition = 0x00002d9a;
        public static final int MotionTelltales_telltales_tailColor = 0x00002d9b;
        public static final int MotionTelltales_telltales_tailScale = 0x00002d9c;
        public static final int MotionTelltales_telltales_velocityMode = 0x00002d9d;
        /**
         * These six Motion_ values, 11659 to 11664, fill the gap between MockView_mock_showLabel
         * (0x2d8a, 11658) and MotionHelper_onHide (0x2d91, 11665).
         */
        public static final int Motion_animate_relativeTo = 0x00002d8b;
        public static final int Motion_drawPath = 0x00002d8c;
        public static final int Motion_motionPathRotate = 0x00002d8d;
        public static final int Motion_motionStagger = 0x00002d8e;
        public static final int Motion_pathMotionArc = 0x00002d8f;
        public static final int Motion_transitionEasing = 0x00002d90;
        /**
         * NavigationView_ holds twenty-one values, 0x2d9e to 0x2db2, that is 11678 to 11698.
         */
        public static final int NavigationView_android_background = 0x00002d9e;
        public static final int NavigationView_android_fitsSystemWindows = 0x00002d9f;
        public static final int NavigationView_android_maxWidth = 0x00002da0;
        public static final int NavigationView_elevation = 0x00002da1;
        public static final int NavigationView_headerLayout = 0x00002da2;
        public static final int NavigationView_itemBackground = 0x00002da3;
        public static final int NavigationView_itemHorizontalPadding = 0x00002da4;
        public static final int NavigationView_itemIconPadding = 0x00002da5;
        public static final int NavigationView_itemIconSize = 0x00002da6;
        public static final int NavigationView_itemIconTint = 0x00002da7;
        public static final int NavigationView_itemMaxLines = 0x00002da8;
        public static final int NavigationView_itemShapeAppearance = 0x00002da9;
        public static final int NavigationView_itemShapeAppearanceOverlay = 0x00002daa;
        public static final int NavigationView_itemShapeFillColor = 0x00002dab;
        public static final int NavigationView_itemShapeInsetBottom = 0x00002dac;
        public static final int NavigationView_itemShapeInsetEnd = 0x00002dad;
        public static final int NavigationView_itemShapeInsetStart = 0x00002dae;
        public static final int NavigationView_itemShapeInsetTop = 0x00002daf;
        public static final int NavigationView_itemTextAppearance = 0x00002db0;
        public static final int NavigationView_itemTextColor = 0x00002db1;
        public static final int NavigationView_menu = 0x00002db2;
        /**
         * NiceSpinner_ takes four values, 11699 to 11702, and OnClick_ two, 11703 and 11704.
         */
        public static final int NiceSpinner_arrowTint = 0x00002db3;
        public static final int NiceSpinner_backgroundSelector = 0x00002db4;
        public static final int NiceSpinner_hideArrow = 0x00002db5;
        public static final int NiceSpinner_textTint = 0x00002db6;
        public static final int OnClick_clickAction = 0x00002db7;
        public static final int OnClick_targetId = 0x00002db8;
        /**
         * OnSwipe_ holds twelve values, 0x2db9 to 0x2dc4 (11705 to 11716).
         */
        public static final int OnSwipe_dragDirection = 0x00002db9;
        public static final int OnSwipe_dragScale = 0x00002dba;
        public static final int OnSwipe_dragThreshold = 0x00002dbb;
        public static final int OnSwipe_limitBoundsTo = 0x00002dbc;
        public static final int OnSwipe_maxAcceleration = 0x00002dbd;
        public static final int OnSwipe_maxVelocity = 0x00002dbe;
        public static final int OnSwipe_moveWhenScrollAtTop = 0x00002dbf;
        public static final int OnSwipe_nestedScrollFlags = 0x00002dc0;
        public static final int OnSwipe_onTouchUp = 0x00002dc1;
        public static final int OnSwipe_touchAnchorId = 0x00002dc2;
        public static final int OnSwipe_touchAnchorSide = 0x00002dc3;
        public static final int OnSwipe_touchRegionId = 0x00002dc4;
        /**
         * PageIndicatorView_ covers sixteen values, 0x2dc5 to 0x2dd4 (11717 to 11732).
         */
        public static final int PageIndicatorView_piv_animationDuration = 0x00002dc5;
        public static final int PageIndicatorView_piv_animationType = 0x00002dc6;
        public static final int PageIndicatorView_piv_autoVisibility = 0x00002dc7;
        public static final int PageIndicatorView_piv_count = 0x00002dc8;
        public static final int PageIndicatorView_piv_dynamicCount = 0x00002dc9;
        public static final int PageIndicatorView_piv_interactiveAnimation = 0x00002dca;
        public static final int PageIndicatorView_piv_orientation = 0x00002dcb;
        public static final int PageIndicatorView_piv_padding = 0x00002dcc;
        public static final int PageIndicatorView_piv_radius = 0x00002dcd;
        public static final int PageIndicatorView_piv_rtl_mode = 0x00002dce;
        public static final int PageIndicatorView_piv_scaleFactor = 0x00002dcf;
        public static final int PageIndicatorView_piv_select = 0x00002dd0;
        public static final int PageIndicatorView_piv_selectedColor = 0x00002dd1;
        public static final int PageIndicatorView_piv_strokeWidth = 0x00002dd2;
        public static final int PageIndicatorView_piv_unselectedColor = 0x00002dd3;
        public static final int PageIndicatorView_piv_viewPager = 0x00002dd4;
        /**
         * PopupWindowBackgroundState_state_above_anchor is 0x2dd8 (11736), yet it is written
         * before the three PopupWindow_ values 0x2dd5 to 0x2dd7 (11733 to 11735), the same split
         * seen with Motion_ and FontFamily_.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 0x00002dd8;
        public static final int PopupWindow_android_popupAnimationStyle = 0x00002dd5;
        public static final int PopupWindow_android_popupBackground = 0x00002dd6;
        public static final int PopupWindow_overlapAnchor = 0x00002dd7;
        /**
         * ProgressWheel_ holds eleven values, 0x2dd9 to 0x2de3 (11737 to 11747).
         */
        public static final int ProgressWheel_matProg_barColor = 0x00002dd9;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 0x00002dda;
        public static final int ProgressWheel_matProg_barWidth = 0x00002ddb;
        public static final int ProgressWheel_matProg_circleRadius = 0x00002ddc;
        public static final int ProgressWheel_matProg_fillRadius = 0x00002ddd;
        public static final int ProgressWheel_matProg_linearProgress = 0x00002dde;
        public static final int ProgressWheel_matProg_progressIndeterminate = 0x00002ddf;
        public static final int ProgressWheel_matProg_rimColor = 0x00002de0;
        public static final int ProgressWheel_matProg_rimWidth = 0x00002de1;
        public static final int ProgressWheel_matProg_spinSpeed = 0x00002de2;
        public static final int ProgressWheel_matProg_tickSize = 0x00002de3;
        /**
         * PropertySet_ takes five values, 0x2de4 to 0x2de8 (11748 to 11752).
         */
        public static final int PropertySet_android_alpha = 0x00002de4;
        public static final int PropertySet_android_visibility = 0x00002de5;
        public static final int PropertySet_layout_constraintTag = 0x00002de6;
        public static final int PropertySet_motionProgress = 0x00002de7;
        public static final int PropertySet_visibilityMode = 0x00002de8;
        /**
         * PtrClassicHeader_ has the single value 0x2de9 (11753), and PtrFrameLayout_ the eight
         * after it, 11754 to 11761.
         */
        public static final int PtrClassicHeader_ptr_rotate_ani_time = 0x00002de9;
        public static final int PtrFrameLayout_ptr_content = 0x00002dea;
        public static final int PtrFrameLayout_ptr_duration_to_close = 0x00002deb;
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 0x00002dec;
        public static final int PtrFrameLayout_ptr_header = 0x00002ded;
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 0x00002dee;
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 0x00002def;
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 0x00002df0;
        public static final int PtrFrameLayout_ptr_resistance = 0x00002df1;
        /**
         * PullToRefresh_ spans nineteen values, 0x2df2 to 0x2e04 (11762 to 11780), so within one
         * prefix it crosses from 0x2dff (11775) to 0x2e00 (11776).
         */
        public static final int PullToRefresh_ptrAdapterViewBackground = 0x00002df2;
        public static final int PullToRefresh_ptrAnimationStyle = 0x00002df3;
        public static final int PullToRefresh_ptrDrawable = 0x00002df4;
        public static final int PullToRefresh_ptrDrawableBottom = 0x00002df5;
        public static final int PullToRefresh_ptrDrawableEnd = 0x00002df6;
        public static final int PullToRefresh_ptrDrawableStart = 0x00002df7;
        public static final int PullToRefresh_ptrDrawableTop = 0x00002df8;
        public static final int PullToRefresh_ptrHeaderBackground = 0x00002df9;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 0x00002dfa;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 0x00002dfb;
        public static final int PullToRefresh_ptrHeaderTextColor = 0x00002dfc;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 0x00002dfd;
        public static final int PullToRefresh_ptrMode = 0x00002dfe;
        public static final int PullToRefresh_ptrOverScroll = 0x00002dff;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0x00002e00;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 0x00002e01;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 0x00002e02;
        public static final int PullToRefresh_ptrShowIndicator = 0x00002e03;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 0x00002e04;
        /**
         * RangeSeekBar_ holds twenty-seven values, 0x2e05 to 0x2e1f (11781 to 11807).
         */
        public static final int RangeSeekBar_absoluteMaxValue = 0x00002e05;
        public static final int RangeSeekBar_absoluteMinValue = 0x00002e06;
        public static final int RangeSeekBar_cellMode = 0x00002e07;
        public static final int RangeSeekBar_cells = 0x00002e08;
        public static final int RangeSeekBar_hideProgressHint = 0x00002e09;
        public static final int RangeSeekBar_hintBGHeight = 0x00002e0a;
        public static final int RangeSeekBar_hintBGPadding = 0x00002e0b;
        public static final int RangeSeekBar_hintBGWith = 0x00002e0c;
        public static final int RangeSeekBar_lineColorEdge = 0x00002e0d;
        public static final int RangeSeekBar_lineColorSelected = 0x00002e0e;
        public static final int RangeSeekBar_markTextArray = 0x00002e0f;
        public static final int RangeSeekBar_markTextArrayColor = 0x00002e10;
        public static final int RangeSeekBar_progressHintResId = 0x00002e11;
        public static final int RangeSeekBar_range_seek_bar_type = 0x00002e12;
        public static final int RangeSeekBar_reserve = 0x00002e13;
        public static final int RangeSeekBar_seekBarHeight = 0x00002e14;
        public static final int RangeSeekBar_seekBarLeftAndRightPadding = 0x00002e15;
        public static final int RangeSeekBar_seekBarMode = 0x00002e16;
        public static final int RangeSeekBar_seekBarResId = 0x00002e17;
        public static final int RangeSeekBar_seek_max = 0x00002e18;
        public static final int RangeSeekBar_seek_min = 0x00002e19;
        public static final int RangeSeekBar_seek_textSize = 0x00002e1a;
        public static final int RangeSeekBar_singleThumb = 0x00002e1b;
        public static final int RangeSeekBar_textPadding = 0x00002e1c;
        public static final int RangeSeekBar_thumbPrimaryColor = 0x00002e1d;
        public static final int RangeSeekBar_thumbSecondaryColor = 0x00002e1e;
        public static final int RangeSeekBar_thumbSize = 0x00002e1f;
        /**
         * RangeSlider_values is 0x2e20 (11808); RecycleListView_ follows with 11809 and 11810.
         */
        public static final int RangeSlider_values = 0x00002e20;
        public static final int RecycleListView_paddingBottomNoButtons = 0x00002e21;
        public static final int RecycleListView_paddingTopNoTitle = 0x00002e22;
        /**
         * RecyclerView_ holds twelve values, 0x2e23 to 0x2e2e (11811 to 11822).
         */
        public static final int RecyclerView_android_clipToPadding = 0x00002e23;
        public static final int RecyclerView_android_descendantFocusability = 0x00002e24;
        public static final int RecyclerView_android_orientation = 0x00002e25;
        public static final int RecyclerView_fastScrollEnabled = 0x00002e26;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00002e27;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00002e28;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x00002e29;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x00002e2a;
        public static final int RecyclerView_layoutManager = 0x00002e2b;
        public static final int RecyclerView_reverseLayout = 0x00002e2c;
        public static final int RecyclerView_spanCount = 0x00002e2d;
        public static final int RecyclerView_stackFromEnd = 0x00002e2e;
        /**
         * RotateLoading_ takes three values, 11823 to 11825, and RoundProgressBar_ nine, 0x2e32 to
         * 0x2e3a (11826 to 11834).
         */
        public static final int RotateLoading_loading_color = 0x00002e2f;
        public static final int RotateLoading_loading_width = 0x00002e30;
        public static final int RotateLoading_shadow_position = 0x00002e31;
        public static final int RoundProgressBar_max = 0x00002e32;
        public static final int RoundProgressBar_roundBackgroundColor = 0x00002e33;
        public static final int RoundProgressBar_roundColor = 0x00002e34;
        public static final int RoundProgressBar_roundProgressColor = 0x00002e35;
        public static final int RoundProgressBar_roundWidth = 0x00002e36;
        public static final int RoundProgressBar_style = 0x00002e37;
        public static final int RoundProgressBar_textColor = 0x00002e38;
        public static final int RoundProgressBar_textIsDisplayable = 0x00002e39;
        public static final int RoundProgressBar_textSize = 0x00002e3a;
        /**
         * ScrimInsetsFrameLayout_ and ScrollingViewBehavior_Layout_ hold one value each, 0x2e3b
         * (11835) and 0x2e3c (11836).
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 0x00002e3b;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x00002e3c;
        /**
         * SearchView_ covers seventeen values, 0x2e3d to 0x2e4d (11837 to 11853).
         */
        public static final int SearchView_android_focusable = 0x00002e3d;
        public static final int SearchView_android_imeOptions = 0x00002e3e;
        public static final int SearchView_android_inputType = 0x00002e3f;
        public static final int SearchView_android_maxWidth = 0x00002e40;
        public static final int SearchView_closeIcon = 0x00002e41;
        public static final int SearchView_commitIcon = 0x00002e42;
        public static final int SearchView_defaultQueryHint = 0x00002e43;
        public static final int SearchView_goIcon = 0x00002e44;
        public static final int SearchView_iconifiedByDefault = 0x00002e45;
        public static final int SearchView_layout = 0x00002e46;
        public static final int SearchView_queryBackground = 0x00002e47;
        public static final int SearchView_queryHint = 0x00002e48;
        public static final int SearchView_searchHintIcon = 0x00002e49;
        public static final int SearchView_searchIcon = 0x00002e4a;
        public static final int SearchView_submitBackground = 0x00002e4b;
        public static final int SearchView_suggestionRowLayout = 0x00002e4c;
        public static final int SearchView_voiceIcon = 0x00002e4d;
        /**
         * SeekArcs_ holds eighteen values, 0x2e4e to 0x2e5f (11854 to 11871).
         */
        public static final int SeekArcs_max_min_progress_font_size = 0x00002e4e;
        public static final int SeekArcs_max_progress = 0x00002e4f;
        public static final int SeekArcs_progress_background_color = 0x00002e50;
        public static final int SeekArcs_progress_color = 0x00002e51;
        public static final int SeekArcs_progress_company = 0x00002e52;
        public static final int SeekArcs_progress_company_font_size = 0x00002e53;
        public static final int SeekArcs_progress_control_font_size = 0x00002e54;
        public static final int SeekArcs_progress_control_visible = 0x00002e55;
        public static final int SeekArcs_progress_font_size = 0x00002e56;
        public static final int SeekArcs_progress_image = 0x00002e57;
        public static final int SeekArcs_progress_visible = 0x00002e58;
        public static final int SeekArcs_progress_width = 0x00002e59;
        public static final int SeekArcs_timer_font_size = 0x00002e5a;
        public static final int SeekArcs_wind_speed_step_background_color = 0x00002e5b;
        public static final int SeekArcs_wind_speed_step_color = 0x00002e5c;
        public static final int SeekArcs_wind_speed_step_height = 0x00002e5d;
        public static final int SeekArcs_wind_speed_step_max = 0x00002e5e;
        public static final int SeekArcs_wind_speed_step_width = 0x00002e5f;
        /**
         * SegmentControl_ takes eight values, 11872 to 11879, and SegmentedGroup_ five, 11880 to
         * 11884; SegmentControl_cornerRadius2 is a separate name from the cornerRadius entries
         * under other prefixes, such as MaterialButton_cornerRadius.
         */
        public static final int SegmentControl_android_textSize = 0x00002e60;
        public static final int SegmentControl_colors = 0x00002e61;
        public static final int SegmentControl_cornerRadius2 = 0x00002e62;
        public static final int SegmentControl_direction = 0x00002e63;
        public static final int SegmentControl_gaps = 0x00002e64;
        public static final int SegmentControl_horizonGap = 0x00002e65;
        public static final int SegmentControl_texts = 0x00002e66;
        public static final int SegmentControl_verticalGap = 0x00002e67;
        public static final int SegmentedGroup_sc_border_width = 0x00002e68;
        public static final int SegmentedGroup_sc_checked_text_color = 0x00002e69;
        public static final int SegmentedGroup_sc_corner_radius = 0x00002e6a;
        public static final int SegmentedGroup_sc_tint_color = 0x00002e6b;
        public static final int SegmentedGroup_sc_unchecked_tint_color = 0x00002e6c;
        /**
         * ShapeAppearance_ holds ten values, 0x2e6d to 0x2e76 (11885 to 11894), and
         * ShapeableImageView_ four, 11895 to 11898.
         */
        public static final int ShapeAppearance_cornerFamily = 0x00002e6d;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 0x00002e6e;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 0x00002e6f;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 0x00002e70;
        public static final int ShapeAppearance_cornerFamilyTopRight = 0x00002e71;
        public static final int ShapeAppearance_cornerSize = 0x00002e72;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 0x00002e73;
        public static final int ShapeAppearance_cornerSizeBottomRight = 0x00002e74;
        public static final int ShapeAppearance_cornerSizeTopLeft = 0x00002e75;
        public static final int ShapeAppearance_cornerSizeTopRight = 0x00002e76;
        public static final int ShapeableImageView_shapeAppearance = 0x00002e77;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 0x00002e78;
        public static final int ShapeableImageView_strokeColor = 0x00002e79;
        public static final int ShapeableImageView_strokeWidth = 0x00002e7a;
        /**
         * Slider_ holds thirteen values, 0x2e7b to 0x2e87, so Slider_tickColor ends this run at
         * 11911.
         */
        public static final int Slider_android_enabled = 0x00002e7b;
        public static final int Slider_android_stepSize = 0x00002e7c;
        public static final int Slider_android_value = 0x00002e7d;
        public static final int Slider_android_valueFrom = 0x00002e7e;
        public static final int Slider_android_valueTo = 0x00002e7f;
        public static final int Slider_haloColor = 0x00002e80;
        public static final int Slider_haloRadius = 0x00002e81;
        public static final int Slider_labelBehavior = 0x00002e82;
        public static final int Slider_labelStyle = 0x00002e83;
        public static final int Slider_thumbColor = 0x00002e84;
        public static final int Slider_thumbElevation = 0x00002e85;
        public static final int Slider_thumbRadius = 0x00002e86;
        public static final int Slider_tickColor = 0x00002e87;
		
		/**
		 * The numbers jump here: WaterDropView_bottomcircle_x is 0x3004, which is 12292, while the
		 * line before held 11911, and no constant in this group takes a value from 11912 to 12291.
		 * WaterDropView_ holds seven values, 12292 to 12298.
		 */
		public static final int WaterDropView_bottomcircle_x = 0x00003004;
		public static final int WaterDropView_bottomcircle_y = 0x00003005;
		public static final int WaterDropView_max_circle_radius = 0x00003006;
		public static final int WaterDropView_min_circle_radius = 0x00003007;
		public static final int WaterDropView_topcircle_x = 0x00003008;
		public static final int WaterDropView_topcircle_y = 0x00003009;
		public static final int WaterDropView_waterdrop_color = 0x0000300a;
		/**
		 * WaveLineView_ takes seven values, 0x300b to 0x3011 (12299 to 12305).
		 */
		public static final int WaveLineView_wlvBackgroundColor = 0x0000300b;
		public static final int WaveLineView_wlvFineLineWidth = 0x0000300c;
		public static final int WaveLineView_wlvLineColor = 0x0000300d;
		public static final int WaveLineView_wlvMoveSpeed = 0x0000300e;
		public static final int WaveLineView_wlvSamplingSize = 0x0000300f;
		public static final int WaveLineView_wlvSensibility = 0x00003010;
		public static final int WaveLineView_wlvThickLineWidth = 0x00003011;
		/**
		 * WaveLoadingView_ holds fifteen values, 0x3012 to 0x3020 (12306 to 12320).
		 */
		public static final int WaveLoadingView_mlv_borderColor = 0x00003012;
		public static final int WaveLoadingView_mlv_borderWidth = 0x00003013;
		public static final int WaveLoadingView_mlv_progressValue = 0x00003014;
		public static final int WaveLoadingView_mlv_shapeType = 0x00003015;
		public static final int WaveLoadingView_mlv_titleBottom = 0x00003016;
		public static final int WaveLoadingView_mlv_titleBottomColor = 0x00003017;
		public static final int WaveLoadingView_mlv_titleBottomSize = 0x00003018;
		public static final int WaveLoadingView_mlv_titleCenter = 0x00003019;
		public static final int WaveLoadingView_mlv_titleCenterColor = 0x0000301a;
		public static final int WaveLoadingView_mlv_titleCenterSize = 0x0000301b;
		public static final int WaveLoadingView_mlv_titleTop = 0x0000301c;
		public static final int WaveLoadingView_mlv_titleTopColor = 0x0000301d;
		public static final int WaveLoadingView_mlv_titleTopSize = 0x0000301e;
		public static final int WaveLoadingView_mlv_waveAmplitude = 0x0000301f;
		public static final int WaveLoadingView_mlv_waveColor = 0x00003020;
		/**
		 * WaveSideBar_ has four values, 12321 to 12324, and WaveView_ six, 0x3025 to 0x302a (12325
		 * to 12330).
		 */
		public static final int WaveSideBar_sidebar_lazy_respond = 0x00003021;
		public static final int WaveSideBar_sidebar_max_offset = 0x00003022;
		public static final int WaveSideBar_sidebar_position = 0x00003023;
		public static final int WaveSideBar_sidebar_text_color = 0x00003024;
		public static final int WaveView_above_wave_color = 0x00003025;
		public static final int WaveView_blow_wave_color = 0x00003026;
		public static final int WaveView_progressds = 0x00003027;
		public static final int WaveView_wave_height = 0x00003028;
		public static final int WaveView_wave_hz = 0x00003029;
		public static final int WaveView_wave_length = 0x0000302a;
		/**
		 * From here on the names start with a lower-case letter and are listed after every
		 * capitalised prefix, matching character-code order, in which lower case follows upper
		 * case; colorpicker_ holds five values, 0x302b to 0x302f (12331 to 12335).
		 */
		public static final int colorpicker_line_height = 0x0000302b;
		public static final int colorpicker_selector = 0x0000302c;
		public static final int colorpicker_selector_height = 0x0000302d;
		public static final int colorpicker_selector_padding = 0x0000302e;
		public static final int colorpicker_src = 0x0000302f;
		/**
		 * gridPasswordView_ takes eight values, 0x3030 to 0x3037 (12336 to 12343).
		 */
		public static final int gridPasswordView_gpvGridColor = 0x00003030;
		public static final int gridPasswordView_gpvLineColor = 0x00003031;
		public static final int gridPasswordView_gpvLineWidth = 0x00003032;
		public static final int gridPasswordView_gpvPasswordLength = 0x00003033;
		public static final int gridPasswordView_gpvPasswordTransformation = 0x00003034;
		public static final int gridPasswordView_gpvPasswordType = 0x00003035;
		public static final int gridPasswordView_gpvTextColor = 0x00003036;
		public static final int gridPasswordView_gpvTextSize = 0x00003037;
		/**
		 * password_edit_text_ holds six values, 12344 to 12349, and pickerview_ six more, 0x303e
		 * to 0x3043 (12350 to 12355).
		 */
		public static final int password_edit_text_hide_drawable = 0x00003038;
		public static final int password_edit_text_hide_text = 0x00003039;
		public static final int password_edit_text_password_visible = 0x0000303a;
		public static final int password_edit_text_show_as_text = 0x0000303b;
		public static final int password_edit_text_show_drawable = 0x0000303c;
		public static final int password_edit_text_show_text = 0x0000303d;
		public static final int pickerview_pickerview_dividerColor = 0x0000303e;
		public static final int pickerview_pickerview_gravity = 0x0000303f;
		public static final int pickerview_pickerview_lineSpacingMultiplier = 0x00003040;
		public static final int pickerview_pickerview_textColorCenter = 0x00003041;
		public static final int pickerview_pickerview_textColorOut = 0x00003042;
		public static final int pickerview_pickerview_textSize = 0x00003043;
		/**
		 * pile_ has four values, 12356 to 12359, and recycler_swipe_SwipeMenuLayout_ three, 12360
		 * to 12362.
		 */
		public static final int pile_displayCount = 0x00003044;
		public static final int pile_interval = 0x00003045;
		public static final int pile_scaleStep = 0x00003046;
		public static final int pile_sizeRatio = 0x00003047;
		public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 0x00003048;
		public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 0x00003049;
		public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 0x0000304a;
		/**
		 * scene_ holds six values, 0x304b to 0x3050 (12363 to 12368).
		 */
		public static final int scene_leftDistance = 0x0000304b;
		public static final int scene_leftMargin = 0x0000304c;
		public static final int scene_rightDistance = 0x0000304d;
		public static final int scene_textColorscene = 0x0000304e;
		public static final int scene_textSizescene = 0x0000304f;
		public static final int scene_verticalDistance = 0x00003050;
		/**
		 * ucrop_UCropView_ closes the group with thirteen values, 0x3051 to 0x305d; the last,
		 * ucrop_show_oval_crop_frame at 12381, is the highest number anywhere in the file.
		 */
		public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0x00003051;
		public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 0x00003052;
		public static final int ucrop_UCropView_ucrop_dimmed_color = 0x00003053;
		public static final int ucrop_UCropView_ucrop_frame_color = 0x00003054;
		public static final int ucrop_UCropView_ucrop_frame_stroke_size = 0x00003055;
		public static final int ucrop_UCropView_ucrop_grid_color = 0x00003056;
		public static final int ucrop_UCropView_ucrop_grid_column_count = 0x00003057;
		public static final int ucrop_UCropView_ucrop_grid_row_count = 0x00003058;
		public static final int ucrop_UCropView_ucrop_grid_stroke_size = 0x00003059;
		public static final int ucrop_UCropView_ucrop_oval_dimmed_layer = 0x0000305a;
		public static final int ucrop_UCropView_ucrop_show_frame = 0x0000305b;
		public static final int ucrop_UCropView_ucrop_show_grid = 0x0000305c;
		public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 0x0000305d;
    }

	
	/**
	 * The style group starts at 0x2482, which is 9346, one above the highest value in the string
	 * class (9345), and ends at 0x2554, which is 9556, for 211 values with no gap. Its tab
	 * indentation differs from the neighbouring classes, which has no effect on the constants.
	 */
	public static final class style {
		/**
		 * AVLoadingIndicatorView here is a style value, 9346, and shares no number with the
		 * AVLoadingIndicatorView_ entries of styleable (10201 to 10206); the same word is reused
		 * across classes without sharing values.
		 */
		public static final int AVLoadingIndicatorView = 0x00002482;
		/**
		 * The Large and Small forms take the next two values, 9347 and 9348.
		 */
		public static final int AVLoadingIndicatorView_Large = 0x00002483;
		public static final int AVLoadingIndicatorView_Small = 0x00002484;
		public static final int AlertDialog_AppCompat = 0x00002485;
		public static final int AlertDialog_AppCompat_Light = 0x00002486;
		public static final int AndroidThemeColorAccentYellow = 0x00002487;
		/**
		 * AnimationFade (0x2488, 9352) comes before Animation_AppCompat_Dialog (0x2489, 9353)
		 * because a capital F (70) sorts before the underscore (95).
		 */
		public static final int AnimationFade = 0x00002488;
		public static final int Animation_AppCompat_Dialog = 0x00002489;
		public static final int Animation_AppCompat_DropDownUp = 0x0000248a;
		public static final int Animation_AppCompat_Tooltip = 0x0000248b;
		public static final int Animation_Design_BottomSheetDialog = 0x0000248c;
		public static final int Animation_MaterialComponents_BottomSheetDialog = 0x0000248d;
		/**
		 * AppTheme is 0x248e, that is 9358, the last value before the Base_ entries, which then
		 * occupy every value from 9359 to the end of the group.
		 */
		public static final int AppTheme = 0x0000248e;
		public static final int Base_AlertDialog_AppCompat = 0x0000248f;
		public static final int Base_AlertDialog_AppCompat_Light = 0x00002490;
		public static final int Base_Animation_AppCompat_Dialog = 0x00002491;
		public static final int Base_Animation_AppCompat_DropDownUp = 0x00002492;
		public static final int Base_Animation_AppCompat_Tooltip = 0x00002493;
		public static final int Base_CardView = 0x00002494;
		/**
		 * Base_DialogWindowTitleBackground_AppCompat (0x2495, 9365) precedes
		 * Base_DialogWindowTitle_AppCompat (0x2496, 9366), since after the shared part the capital
		 * B sorts before the underscore.
		 */
		public static final int Base_DialogWindowTitleBackground_AppCompat = 0x00002495;
		public static final int Base_DialogWindowTitle_AppCompat = 0x00002496;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x00002497;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x00002498;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x00002499;
		/**
		 * Base_TextAppearance_ holds fifty-two values, 0x249a to 0x24cd (9370 to 9421).
		 */
		public static final int Base_TextAppearance_AppCompat = 0x0000249a;
		public static final int Base_TextAppearance_AppCompat_Body1 = 0x0000249b;
		public static final int Base_TextAppearance_AppCompat_Body2 = 0x0000249c;
		public static final int Base_TextAppearance_AppCompat_Button = 0x0000249d;
		public static final int Base_TextAppearance_AppCompat_Caption = 0x0000249e;
		public static final int Base_TextAppearance_AppCompat_Display1 = 0x0000249f;
		public static final int Base_TextAppearance_AppCompat_Display2 = 0x000024a0;
		public static final int Base_TextAppearance_AppCompat_Display3 = 0x000024a1;
		public static final int Base_TextAppearance_AppCompat_Display4 = 0x000024a2;
		public static final int Base_TextAppearance_AppCompat_Headline = 0x000024a3;
		public static final int Base_TextAppearance_AppCompat_Inverse = 0x000024a4;
		public static final int Base_TextAppearance_AppCompat_Large = 0x000024a5;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x000024a6;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x000024a7;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x000024a8;
		public static final int Base_TextAppearance_AppCompat_Medium = 0x000024a9;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x000024aa;
		public static final int Base_TextAppearance_AppCompat_Menu = 0x000024ab;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 0x000024ac;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x000024ad;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x000024ae;
		public static final int Base_TextAppearance_AppCompat_Small = 0x000024af;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x000024b0;
		public static final int Base_TextAppearance_AppCompat_Subhead = 0x000024b1;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x000024b2;
		public static final int Base_TextAppearance_AppCompat_Title = 0x000024b3;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x000024b4;
		public static final int Base_TextAppearance_AppCompat_Tooltip = 0x000024b5;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x000024b6;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x000024b7;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x000024b8;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x000024b9;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x000024ba;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x000024bb;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x000024bc;
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x000024bd;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x000024be;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x000024bf;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x000024c0;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x000024c1;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x000024c2;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x000024c3;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x000024c4;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x000024c5;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x000024c6;
		public static final int Base_TextAppearance_MaterialComponents_Badge = 0x000024c7;
		public static final int Base_TextAppearance_MaterialComponents_Button = 0x000024c8;
		public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x000024c9;
		public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x000024ca;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x000024cb;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x000024cc;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x000024cd;
		/**
		 * Base_ThemeOverlay_ entries (9422 to 9433) come before the Base_Theme_ entries (9434 to
		 * 9466) in both file order and value, since a capital O (79) sorts before the underscore
		 * (95).
		 */
		public static final int Base_ThemeOverlay_AppCompat = 0x000024ce;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x000024cf;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 0x000024d0;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x000024d1;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x000024d2;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x000024d3;
		public static final int Base_ThemeOverlay_AppCompat_Light = 0x000024d4;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x000024d5;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x000024d6;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x000024d7;
		public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x000024d8;
		public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x000024d9;
		/**
		 * Base_Theme_ covers thirty-three values, 0x24da to 0x24fa (9434 to 9466).
		 */
		public static final int Base_Theme_AppCompat = 0x000024da;
		public static final int Base_Theme_AppCompat_CompactMenu = 0x000024db;
		public static final int Base_Theme_AppCompat_Dialog = 0x000024dc;
		public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x000024dd;
		public static final int Base_Theme_AppCompat_Dialog_Alert = 0x000024de;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x000024df;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x000024e0;
		public static final int Base_Theme_AppCompat_Light = 0x000024e1;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x000024e2;
		public static final int Base_Theme_AppCompat_Light_Dialog = 0x000024e3;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x000024e4;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x000024e5;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x000024e6;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x000024e7;
		public static final int Base_Theme_MaterialComponents = 0x000024e8;
		public static final int Base_Theme_MaterialComponents_Bridge = 0x000024e9;
		public static final int Base_Theme_MaterialComponents_CompactMenu = 0x000024ea;
		public static final int Base_Theme_MaterialComponents_Dialog = 0x000024eb;
		public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x000024ec;
		public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x000024ed;
		public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x000024ee;
		public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x000024ef;
		public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x000024f0;
		public static final int Base_Theme_MaterialComponents_Light = 0x000024f1;
		public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x000024f2;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x000024f3;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x000024f4;
		public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x000024f5;
		public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x000024f6;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x000024f7;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x000024f8;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x000024f9;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x000024fa;
		/**
		 * The Base_V entries, forty-six values from 0x24fb to 0x2528 (9467 to 9512), are ordered
		 * character by character, so V11, V12, V14, V21, V22, V23, V26 and V28 all come before V7:
		 * a leading 1 or 2 sorts before 7 whatever digits follow.
		 */
		public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 0x000024fb;
		public static final int Base_V11_Theme_AppCompat_Dialog = 0x000024fc;
		public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x000024fd;
		public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x000024fe;
		public static final int Base_V12_Widget_AppCompat_EditText = 0x000024ff;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x00002500;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x00002501;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x00002502;
		public static final int Base_V14_Theme_MaterialComponents = 0x00002503;
		public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x00002504;
		public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x00002505;
		public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x00002506;
		public static final int Base_V14_Theme_MaterialComponents_Light = 0x00002507;
		public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x00002508;
		public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x00002509;
		public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x0000250a;
		public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x0000250b;
		public static final int Base_V14_Widget_Design_AppBarLayout = 0x0000250c;
		public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x0000250d;
		public static final int Base_V21_Theme_AppCompat = 0x0000250e;
		public static final int Base_V21_Theme_AppCompat_Dialog = 0x0000250f;
		public static final int Base_V21_Theme_AppCompat_Light = 0x00002510;
		public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x00002511;
		public static final int Base_V21_Theme_MaterialComponents = 0x00002512;
		public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x00002513;
		public static final int Base_V21_Theme_MaterialComponents_Light = 0x00002514;
		public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x00002515;
		public static final int Base_V21_Widget_Design_AppBarLayout = 0x00002516;
		public static final int Base_V22_Theme_AppCompat = 0x00002517;
		public static final int Base_V22_Theme_AppCompat_Light = 0x00002518;
		public static final int Base_V23_Theme_AppCompat = 0x00002519;
		public static final int Base_V23_Theme_AppCompat_Light = 0x0000251a;
		public static final int Base_V26_Theme_AppCompat = 0x0000251b;
		public static final int Base_V26_Theme_AppCompat_Light = 0x0000251c;
		public static final int Base_V26_Widget_AppCompat_Toolbar = 0x0000251d;
		public static final int Base_V26_Widget_Design_AppBarLayout = 0x0000251e;
		public static final int Base_V28_Theme_AppCompat = 0x0000251f;
		public static final int Base_V28_Theme_AppCompat_Light = 0x00002520;
		/**
		 * The V7 entries are last among the Base_V names, 0x2521 to 0x2528 (9505 to 9512), since
		 * the character 7 sorts after both 1 and 2.
		 */
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x00002521;
		public static final int Base_V7_Theme_AppCompat = 0x00002522;
		public static final int Base_V7_Theme_AppCompat_Dialog = 0x00002523;
		public static final int Base_V7_Theme_AppCompat_Light = 0x00002524;
		public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x00002525;
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x00002526;
		public static final int Base_V7_Widget_AppCompat_EditText = 0x00002527;
		public static final int Base_V7_Widget_AppCompat_Toolbar = 0x00002528;
		/**
		 * Base_Widget_ holds the final forty-four values, 0x2529 to 0x2554 (9513 to 9556), which
		 * makes Base_Widget_AppCompat_ProgressBar the highest style value.
		 */
		public static final int Base_Widget_AppCompat_ActionBar = 0x00002529;
		public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x0000252a;
		public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x0000252b;
		public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x0000252c;
		public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x0000252d;
		public static final int Base_Widget_AppCompat_ActionButton = 0x0000252e;
		public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x0000252f;
		public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x00002530;
		public static final int Base_Widget_AppCompat_ActionMode = 0x00002531;
		public static final int Base_Widget_AppCompat_ActivityChooserView = 0x00002532;
		public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x00002533;
		public static final int Base_Widget_AppCompat_Button = 0x00002534;
		public static final int Base_Widget_AppCompat_ButtonBar = 0x00002535;
		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x00002536;
		public static final int Base_Widget_AppCompat_Button_Borderless = 0x00002537;
		public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x00002538;
		public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x00002539;
		public static final int Base_Widget_AppCompat_Button_Colored = 0x0000253a;
		public static final int Base_Widget_AppCompat_Button_Small = 0x0000253b;
		public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x0000253c;
		public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x0000253d;
		public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x0000253e;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x0000253f;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x00002540;
		public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x00002541;
		public static final int Base_Widget_AppCompat_EditText = 0x00002542;
		public static final int Base_Widget_AppCompat_ImageButton = 0x00002543;
		public static final int Base_Widget_AppCompat_Light_ActionBar = 0x00002544;
		public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x00002545;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x00002546;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x00002547;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x00002548;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x00002549;
		public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x0000254a;
		public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x0000254b;
		public static final int Base_Widget_AppCompat_ListMenuView = 0x0000254c;
		public static final int Base_Widget_AppCompat_ListPopupWindow = 0x0000254d;
		public static final int Base_Widget_AppCompat_ListView = 0x0000254e;
		public static final int Base_Widget_AppCompat_ListView_DropDown = 0x0000254f;
		public static final int Base_Widget_AppCompat_ListView_Menu = 0x00002550;
		public static final int Base_Widget_AppCompat_PopupMenu = 0x00002551;
		public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x00002552;
		public static final int Base_Widget_AppCompat_PopupWindow = 0x00002553;
		public static final int Base_Widget_AppCompat_ProgressBar = 0x00002554;
	}

    /**
     * The two menu values, 6720 and 6721, lie apart from every other class's range, and the
     * plurals class continues from them.
     */
    public static final class menu {
        public static final int chuck_main = 6720;
        public static final int chuck_transaction = 6721;
    }


    /**
     * plurals holds a single value, 6722, one above the last menu value.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 6722;
    }


    /**
     * The string class runs 9016 to 9345, 330 values in order with no gaps, and the style class
     * picks up at 9346.
     */
    public static final class string {
        public static final int txt_dvd_action_pause_play = 9016;
        public static final int txt_dvd_action_stop_play = 9017;
        public static final int txt_edit_smart_fence = 9018;
        public static final int txt_email = 9019;
        public static final int txt_email_remind_buy = 9020;
        public static final int txt_email_remind_buy2 = 9021;
        public static final int txt_email_remind_times = 9022;
        public static final int txt_enable_timer = 9023;
        public static final int txt_end = 9024;
        public static final int txt_exec_scene = 9025;
        public static final int txt_exit_account = 9026;
        public static final int txt_explain_setting_show_detail_message = 9027;
        public static final int txt_explain_setting_voice_vibration = 9028;
        public static final int txt_feed_back = 9029;
        public static final int txt_feed_back_content = 9030;
        public static final int txt_feedback_history = 9031;
        public static final int txt_feedback_history_reply = 9032;
        public static final int txt_feedback_photo = 9033;
        public static final int txt_feedback_send = 9034;
        public static final int txt_gender = 9035;
        public static final int txt_gender_female = 9036;
        public static final int txt_gender_male = 9037;
        public static final int txt_gender_select = 9038;
        public static final int txt_get_verification_code = 9039;
        /**
         * The Korean entry (9040) precedes the french one (9041) because a capital K (75) sorts
         * before a lower-case f (102).
         */
        public static final int txt_gw_language_Korean = 9040;
        public static final int txt_gw_language_french = 9041;
        public static final int txt_head_pic = 9042;
        /**
         * These two entries, 9043 and 9044, are out of alphabetical place between txt_head_pic
         * (9042) and txt_hint_search (9045), yet carry the consecutive numbers of that position,
         * so here the value follows the line, not the spelling.
         */
        public static final int txt_calrezo_privacy_policy = 9043;
        public static final int txt_calrezo_service_agreement = 9044;
        public static final int txt_hint_search = 9045;
        public static final int txt_input_nick_name = 9046;
        public static final int txt_installation_guidance = 9047;
        public static final int txt_installation_guidances = 9048;
        public static final int txt_last_time_bell_ring = 9049;
        public static final int txt_light_level = 9050;
        public static final int txt_link_condition_add_common_used = 9051;
        public static final int txt_link_ring = 9052;
        public static final int txt_mail_remind_recharge = 9053;
        public static final int txt_metrting_plug_company = 9054;
        public static final int txt_metrting_plugin_countdown_time = 9055;
        public static final int txt_metrting_plugin_elect = 9056;
        public static final int txt_metrting_plugin_state1 = 9057;
        public static final int txt_metrting_plugin_state3 = 9058;
        public static final int txt_metrting_plugin_timing = 9059;
        public static final int txt_modify = 9060;
        public static final int txt_month = 9061;
        public static final int txt_month_power_elect_statistics = 9062;
        public static final int txt_nick_name = 9063;
        public static final int txt_nick_name2 = 9064;
        public static final int txt_nick_name_info2 = 9065;
        public static final int txt_occupancy_light_level = 9066;
        public static final int txt_occupancy_state0 = 9067;
        public static final int txt_occupancy_state1 = 9068;
        public static final int txt_on_off_switch_light_state = 9069;
        public static final int txt_open = 9070;
        /**
         * The six txt_order_ entries take 9071 to 9076.
         */
        public static final int txt_order_cancel = 9071;
        public static final int txt_order_check = 9072;
        public static final int txt_order_payed = 9073;
        public static final int txt_order_refund = 9074;
        public static final int txt_order_time_out = 9075;
        public static final int txt_order_wait_pay = 9076;
        public static final int txt_pay_succeed = 9077;
        public static final int txt_phone_number = 9078;
        public static final int txt_phone_remind_buy = 9079;
        public static final int txt_phone_remind_buy2 = 9080;
        public static final int txt_phone_remind_recharge = 9081;
        public static final int txt_phone_remind_times = 9082;
        public static final int txt_play_link_ring = 9083;
        public static final int txt_power = 9084;
        public static final int txt_prompt = 9085;
        public static final int txt_push_number = 9086;
        public static final int txt_range_smart_fence = 9087;
        /**
         * The txt_rc_device_ entries take fourteen values, 9088 to 9101.
         */
        public static final int txt_rc_device_air_cleaner = 9088;
        public static final int txt_rc_device_air_heater = 9089;
        public static final int txt_rc_device_cd = 9090;
        public static final int txt_rc_device_dehumidifier = 9091;
        public static final int txt_rc_device_dvd = 9092;
        public static final int txt_rc_device_electric_fan = 9093;
        public static final int txt_rc_device_home_theater = 9094;
        public static final int txt_rc_device_humidifier = 9095;
        public static final int txt_rc_device_light = 9096;
        public static final int txt_rc_device_projector = 9097;
        public static final int txt_rc_device_set_top_box = 9098;
        public static final int txt_rc_device_sound_box = 9099;
        public static final int txt_rc_device_tv = 9100;
        public static final int txt_rc_device_video_recorder = 9101;
        public static final int txt_recharge_continue = 9102;
        public static final int txt_recharge_return = 9103;
        public static final int txt_recommend_icon = 9104;
        public static final int txt_repeat = 9105;
        public static final int txt_report_time = 9106;
        public static final int txt_select_ring = 9107;
        public static final int txt_service_description = 9108;
        public static final int txt_service_prepare = 9109;
        public static final int txt_service_prepare_disable = 9110;
        public static final int txt_service_recharge = 9111;
        public static final int txt_set = 9112;
        public static final int txt_setting_not_disturb = 9113;
        public static final int txt_share_device = 9114;
        /**
         * The four txt_sms_remind_ entries take 9115 to 9118, apart from the txt_phone_remind_
         * (9079 to 9082) and txt_email_remind_ (9020 to 9022) entries.
         */
        public static final int txt_sms_remind_buy = 9115;
        public static final int txt_sms_remind_buy2 = 9116;
        public static final int txt_sms_remind_recharge = 9117;
        public static final int txt_sms_remind_times = 9118;
        /**
         * The txt_speech_error_ entries hold thirty values, 9119 to 9148; the local_ ones (9119 to
         * 9133) come before the online_ ones (9134 to 9148).
         */
        public static final int txt_speech_error_local_init_fail = 9119;
        public static final int txt_speech_error_local_not_init = 9120;
        public static final int txt_speech_error_local_permission_denied = 9121;
        public static final int txt_speech_error_local_permission_download_license_fail = 9122;
        public static final int txt_speech_error_local_permission_exceed_the_time_limit = 9123;
        public static final int txt_speech_error_local_permission_exec = 9124;
        public static final int txt_speech_error_local_permission_exec_timeout = 9125;
        public static final int txt_speech_error_local_permission_info_empty = 9126;
        public static final int txt_speech_error_local_permission_key_sign_not_match = 9127;
        public static final int txt_speech_error_local_permission_package_name_not_match = 9128;
        public static final int txt_speech_error_local_permission_pause = 9129;
        public static final int txt_speech_error_local_synthesize = 9130;
        public static final int txt_speech_error_local_synthesize_return_not_0 = 9131;
        public static final int txt_speech_error_local_synthesize_stop_denied = 9132;
        public static final int txt_speech_error_local_type_unkown = 9133;
        public static final int txt_speech_error_online_get_synthesize_result_pause = 9134;
        public static final int txt_speech_error_online_get_synthesize_result_timeout = 9135;
        public static final int txt_speech_error_online_not_init = 9136;
        public static final int txt_speech_error_online_not_support = 9137;
        public static final int txt_speech_error_online_permission_denied = 9138;
        public static final int txt_speech_error_online_permission_exec_fail = 9139;
        public static final int txt_speech_error_online_permission_pause_denied = 9140;
        public static final int txt_speech_error_online_permission_timeout = 9141;
        public static final int txt_speech_error_online_permission_token_empty = 9142;
        public static final int txt_speech_error_online_synthesize_analysis = 9143;
        public static final int txt_speech_error_online_synthesize_denied = 9144;
        public static final int txt_speech_error_online_synthesize_error_message = 9145;
        public static final int txt_speech_error_online_synthesize_exec_fail = 9146;
        public static final int txt_speech_error_online_synthesize_fail = 9147;
        public static final int txt_speech_error_online_synthesize_stop_denied = 9148;
        public static final int txt_start = 9149;
        public static final int txt_status_air_HCHO_exceed = 9150;
        public static final int txt_status_air_PM10_exceed = 9151;
        public static final int txt_status_air_PM25_exceed = 9152;
        public static final int txt_status_doorbell_pressed = 9153;
        public static final int txt_step_company_title = 9154;
        public static final int txt_study = 9155;
        /**
         * The ten txt_temp_hum_ entries take 9156 to 9165.
         */
        public static final int txt_temp_hum_current_hum = 9156;
        public static final int txt_temp_hum_current_temp = 9157;
        public static final int txt_temp_hum_everyday_hum_temp_records = 9158;
        public static final int txt_temp_hum_hum_txt = 9159;
        public static final int txt_temp_hum_state_hum_state1 = 9160;
        public static final int txt_temp_hum_state_hum_state2 = 9161;
        public static final int txt_temp_hum_state_hum_state3 = 9162;
        public static final int txt_temp_hum_state_temp_state1 = 9163;
        public static final int txt_temp_hum_state_temp_state3 = 9164;
        public static final int txt_temp_hum_temp_txt = 9165;
        public static final int txt_timer = 9166;
        public static final int txt_timing = 9167;
        public static final int txt_timing2 = 9168;
        public static final int txt_title_device_update = 9169;
        public static final int txt_title_link_name = 9170;
        public static final int txt_title_update_function = 9171;
        public static final int txt_title_virtual_device_experience_hall = 9172;
        public static final int txt_tittle_select_device_share = 9173;
        public static final int txt_toast_err_no_device_share = 9174;
        public static final int txt_today_power_elect_statistics = 9175;
        /**
         * The six txt_tv_set_ entries take 9176 to 9181.
         */
        public static final int txt_tv_set_last_tv_station = 9176;
        public static final int txt_tv_set_next_tv_station = 9177;
        public static final int txt_tv_set_voice_volume_low = 9178;
        public static final int txt_tv_set_voice_volume_low2 = 9179;
        public static final int txt_tv_set_voice_volume_up = 9180;
        public static final int txt_tv_set_voice_volume_up2 = 9181;
        public static final int txt_unbound = 9182;
        public static final int txt_union_pay = 9183;
        public static final int txt_update_next_time = 9184;
        public static final int txt_use_email_init = 9185;
        public static final int txt_use_email_regist = 9186;
        public static final int txt_use_phone_init = 9187;
        public static final int txt_use_policy = 9188;
        public static final int txt_user_info = 9189;
        public static final int txt_video_recorder_action_pause_play_record = 9190;
        public static final int txt_video_recorder_action_start_play_record = 9191;
        public static final int txt_video_recorder_action_stop_play_record = 9192;
        public static final int txt_virtual_device = 9193;
        public static final int txt_voice_tittle = 9194;
        /**
         * txt_watch_ is the largest run in the string class, forty-nine values from 9195 to 9243;
         * the blood pressure entries among them take 9199 to 9204.
         */
        public static final int txt_watch_alarm_sos = 9195;
        public static final int txt_watch_alarm_tumble = 9196;
        public static final int txt_watch_blood_oxygen = 9197;
        public static final int txt_watch_blood_oxygen_company = 9198;
        public static final int txt_watch_blood_pressure = 9199;
        public static final int txt_watch_blood_pressure_abnormal = 9200;
        public static final int txt_watch_blood_pressure_high = 9201;
        public static final int txt_watch_blood_pressure_history = 9202;
        public static final int txt_watch_blood_pressure_low = 9203;
        public static final int txt_watch_blood_pressure_normal = 9204;
        public static final int txt_watch_blood_sugar = 9205;
        public static final int txt_watch_blood_sugar_company = 9206;
        public static final int txt_watch_current_location = 9207;
        public static final int txt_watch_date_format = 9208;
        public static final int txt_watch_diastolic = 9209;
        public static final int txt_watch_distance = 9210;
        public static final int txt_watch_distance_company = 9211;
        public static final int txt_watch_energy = 9212;
        public static final int txt_watch_energy_company = 9213;
        public static final int txt_watch_health_check = 9214;
        public static final int txt_watch_heart_rate = 9215;
        public static final int txt_watch_heart_rate_company = 9216;
        public static final int txt_watch_heart_rate_history = 9217;
        public static final int txt_watch_history_distance_title = 9218;
        public static final int txt_watch_history_energy_title = 9219;
        public static final int txt_watch_history_footprints = 9220;
        public static final int txt_watch_history_steps = 9221;
        public static final int txt_watch_history_target_title = 9222;
        public static final int txt_watch_history_time_format = 9223;
        public static final int txt_watch_label_diastolic = 9224;
        public static final int txt_watch_label_heart_rate = 9225;
        public static final int txt_watch_label_systolic = 9226;
        public static final int txt_watch_safe_location = 9227;
        public static final int txt_watch_safe_regin = 9228;
        public static final int txt_watch_set_listener_phone = 9229;
        public static final int txt_watch_set_sos_alarm = 9230;
        public static final int txt_watch_set_white_names = 9231;
        public static final int txt_watch_smart_fence = 9232;
        public static final int txt_watch_step_company = 9233;
        public static final int txt_watch_steps = 9234;
        public static final int txt_watch_steps_target_reach = 9235;
        public static final int txt_watch_steps_target_unreach = 9236;
        public static final int txt_watch_systolic = 9237;
        public static final int txt_watch_target_reset = 9238;
        public static final int txt_watch_target_steps = 9239;
        public static final int txt_watch_time_format = 9240;
        public static final int txt_watch_weekflag_month = 9241;
        public static final int txt_watch_weekflag_month3 = 9242;
        public static final int txt_watch_weekflag_week = 9243;
        public static final int txt_wechat_pay = 9244;
        public static final int txt_week = 9245;
        public static final int txt_week_power_elect_statistics = 9246;
        public static final int txt_year = 9247;
        public static final int txt_year_power_elect_statistics = 9248;
        public static final int tyhulian_default_name = 9249;
        public static final int tyhulian_main_name = 9250;
        public static final int tyhulian_notices = 9251;
        public static final int tyhulian_splash_copyright = 9252;
        /**
         * uBootVersion (9253) and uCompany (9254) come before ultra_clear (9255) because the
         * capitals B and C sort before the lower-case l.
         */
        public static final int uBootVersion = 9253;
        public static final int uCompany = 9254;
        public static final int ultra_clear = 9255;
        public static final int unable_connect_wifi = 9256;
        /**
         * The five unbind entries take 9257 to 9261, and the six unset_ entries a few lines below
         * take 9265 to 9270.
         */
        public static final int unbind = 9257;
        public static final int unbind_fail = 9258;
        public static final int unbind_qq_login = 9259;
        public static final int unbind_wb_login = 9260;
        public static final int unbind_wechat_login = 9261;
        public static final int unbound = 9262;
        public static final int unknow = 9263;
        public static final int unlock = 9264;
        public static final int unset_account = 9265;
        public static final int unset_account_fail = 9266;
        public static final int unset_account_success = 9267;
        public static final int unset_alias = 9268;
        public static final int unset_alias_fail = 9269;
        public static final int unset_alias_success = 9270;
        public static final int unsubscribe_topic = 9271;
        public static final int unsubscribe_topic_fail = 9272;
        public static final int unsubscribe_topic_success = 9273;
        /**
         * The eight update entries take 9274 to 9281.
         */
        public static final int update = 9274;
        public static final int update_content = 9275;
        public static final int update_failed = 9276;
        public static final int update_firmware_fail = 9277;
        public static final int update_firmware_succeed = 9278;
        public static final int update_loading = 9279;
        public static final int update_name_same = 9280;
        public static final int update_now = 9281;
        public static final int upgrade_do_not_disconnect_the_power = 9282;
        public static final int upgrade_remind = 9283;
        public static final int usb_capacity = 9284;
        public static final int usb_remainning_capacity = 9285;
        public static final int usb_switch = 9286;
        public static final int use_email_get_back_password = 9287;
        public static final int use_phone_get_back_password = 9288;
        public static final int usertofrom = 9289;
        public static final int usertofroms = 9290;
        public static final int usrname_not_empty = 9291;
        public static final int video_format = 9292;
        public static final int video_mode_hd = 9293;
        public static final int video_mode_ld = 9294;
        public static final int video_mode_sd = 9295;
        public static final int video_quality = 9296;
        public static final int visitor_pwd_error = 9297;
        public static final int voice_control_no_device = 9298;
        public static final int voice_control_no_match_device = 9299;
        public static final int voice_control_no_match_exec = 9300;
        public static final int voice_control_sending_rc_code = 9301;
        /**
         * The voice_recognize_error_ entries take nine values, 9302 to 9310.
         */
        public static final int voice_recognize_error_audio_error = 9302;
        public static final int voice_recognize_error_client_error = 9303;
        public static final int voice_recognize_error_network = 9304;
        public static final int voice_recognize_error_network_timeout = 9305;
        public static final int voice_recognize_error_no_match = 9306;
        public static final int voice_recognize_error_permission_denied = 9307;
        public static final int voice_recognize_error_recognizer_busy = 9308;
        public static final int voice_recognize_error_server = 9309;
        public static final int voice_recognize_error_speech_timeout = 9310;
        public static final int volume = 9311;
        public static final int wait_connect = 9312;
        public static final int wait_connect_network = 9313;
        public static final int warning = 9314;
        public static final int water_off = 9315;
        public static final int water_on = 9316;
        public static final int water_tamper_no_water = 9317;
        public static final int water_tamper_water = 9318;
        public static final int weak = 9319;
        public static final int wechat_fri = 9320;
        public static final int wechat_login = 9321;
        public static final int wechat_not_install = 9322;
        public static final int wechat_pyq = 9323;
        /**
         * The wifi entries take seventeen values, 9324 to 9340.
         */
        public static final int wifi = 9324;
        public static final int wifi_2_4ghz_wifi = 9325;
        public static final int wifi_dbm = 9326;
        public static final int wifi_fail_reason1 = 9327;
        public static final int wifi_fail_reason2 = 9328;
        public static final int wifi_fail_reason3 = 9329;
        public static final int wifi_fail_reason4 = 9330;
        public static final int wifi_gas_perheating = 9331;
        public static final int wifi_metrting_plug_timer_delete_timer = 9332;
        public static final int wifi_metrting_plug_timer_make_sure_delete_timer = 9333;
        public static final int wifi_metrting_plug_timer_max_6 = 9334;
        public static final int wifi_metrting_plug_timer_title = 9335;
        public static final int wifi_name = 9336;
        public static final int wifi_no_pwd = 9337;
        public static final int wifi_pass = 9338;
        public static final int wifi_pwd_error = 9339;
        public static final int wifi_pwd_format_error = 9340;
        public static final int window = 9341;
        public static final int wire_connect = 9342;
        public static final int wire_prepare_camera = 9343;
        public static final int year = 9344;
        /**
         * zoom, 9345, is the highest string value, and the style group's first value, 9346, is one
         * above it.
         */
        public static final int zoom = 9345;
    }

  /**
   * The drawable class spans 0x12a3 to 0x148e, that is 4771 to 5262, 492 values with no gap; its
   * fields are written with two-space indents and a blank line between each, which changes nothing
   * about the values.
   */
  public static final class drawable {
    /**
     * 0x12a3 works out as 4608 for 0x1200 plus 163 for 0xa3, giving 4771, the lowest drawable
     * value.
     */
    public static final int mode_sleep_small=0x12a3;

    public static final int modify_wifi_pwd=0x12a4;

    /**
     * The ten moniter_ entries, 0x12a5 to 0x12ae (4773 to 4782), sort before the monitor entries
     * because e comes before o; they are separate names with separate values.
     */
    public static final int moniter_auto=0x12a5;

    public static final int moniter_auto_p=0x12a6;

    public static final int moniter_pan_circle=0x12a7;

    public static final int moniter_pan_circle_s=0x12a8;

    public static final int moniter_pan_four=0x12a9;

    public static final int moniter_pan_four_s=0x12aa;

    public static final int moniter_pan_normal=0x12ab;

    public static final int moniter_pan_normal_s=0x12ac;

    public static final int moniter_pan_wan=0x12ad;

    public static final int moniter_pan_wan_s=0x12ae;

    /**
     * monitor and the monitor_ entries take twenty-five values, 0x12af to 0x12c7 (4783 to 4807).
     */
    public static final int monitor=0x12af;

    public static final int monitor_control=0x12b0;

    public static final int monitor_control_p=0x12b1;

    public static final int monitor_control_progress=0x12b2;

    public static final int monitor_l_pan_auto=0x12b3;

    public static final int monitor_l_pan_auto_p=0x12b4;

    public static final int monitor_l_pan_defenon=0x12b5;

    public static final int monitor_l_pan_defenon_p=0x12b6;

    public static final int monitor_l_pan_scree=0x12b7;

    public static final int monitor_l_pan_scree_p=0x12b8;

    public static final int monitor_l_pan_talk=0x12b9;

    public static final int monitor_l_pan_talk_p=0x12ba;

    public static final int monitor_l_pan_voice=0x12bb;

    public static final int monitor_l_pan_voice_p=0x12bc;

    public static final int monitor_l_pan_voiceoff=0x12bd;

    public static final int monitor_l_pan_voiceoff_p=0x12be;

    public static final int monitor_l_pantuo=0x12bf;

    public static final int monitor_l_pantuo_on=0x12c0;

    public static final int monitor_l_pantuo_on_p=0x12c1;

    public static final int monitor_l_pantuo_p=0x12c2;

    public static final int monitor_number=0x12c3;

    public static final int monitor_pan_position=0x12c4;

    public static final int monitor_pan_position_p=0x12c5;

    public static final int monitor_point_black=0x12c6;

    public static final int monitor_point_gary=0x12c7;

    public static final int movie1=0x12c8;

    public static final int movie2=0x12c9;

    public static final int movie3=0x12ca;

    public static final int movie_normal=0x12cb;

    public static final int movie_pressed=0x12cc;

    public static final int movie_selector=0x12cd;

    public static final int movie_switch=0x12ce;

    /**
     * The ms__ names, with a double underscore, are separate constants from 0x12cf to 0x12d3 (4815
     * to 4819).
     */
    public static final int ms__arrow=0x12cf;

    public static final int ms__drawable=0x12d0;

    public static final int ms__drop_down_shadow=0x12d1;

    public static final int ms__menu_down=0x12d2;

    public static final int ms__selector=0x12d3;

    /**
     * The mtrl_ drawables run 0x12d4 to 0x12dc (4820 to 4828); the mtrl_ names in the color class
     * are in a different range, 2266 to 2316.
     */
    public static final int mtrl_dialog_background=0x12d4;

    public static final int mtrl_dropdown_arrow=0x12d5;

    public static final int mtrl_ic_arrow_drop_down=0x12d6;

    public static final int mtrl_ic_arrow_drop_up=0x12d7;

    public static final int mtrl_ic_cancel=0x12d8;

    public static final int mtrl_ic_error=0x12d9;

    public static final int mtrl_popupmenu_background=0x12da;

    public static final int mtrl_popupmenu_background_dark=0x12db;

    public static final int mtrl_tabs_default_indicator=0x12dc;

    public static final int navigation_empty_icon=0x12dd;

    public static final int net_warning=0x12de;

    public static final int net_warning_redirect=0x12df;

    public static final int new_message=0x12e0;

    public static final int nickname_del=0x12e1;

    public static final int no_date=0x12e2;

    public static final int no_device=0x12e3;

    public static final int no_message=0x12e4;

    public static final int no_newe=0x12e5;

    public static final int no_result=0x12e6;

    public static final int no_scene=0x12e7;

    public static final int no_tf=0x12e8;

    public static final int no_video_header=0x12e9;

    public static final int no_vrcdevice=0x12ea;

    public static final int nomarl_back=0x12eb;

    public static final int nomarl_back_qr=0x12ec;

    public static final int normarl_back_press=0x12ed;

    public static final int not_select=0x12ee;

    public static final int notfcard=0x12ef;

    /**
     * The notification_ drawables take eleven values, 0x12f0 to 0x12fa (4848 to 4858).
     */
    public static final int notification_action_background=0x12f0;

    public static final int notification_bg=0x12f1;

    public static final int notification_bg_low=0x12f2;

    public static final int notification_bg_low_normal=0x12f3;

    public static final int notification_bg_low_pressed=0x12f4;

    public static final int notification_bg_normal=0x12f5;

    public static final int notification_bg_normal_pressed=0x12f6;

    public static final int notification_icon_background=0x12f7;

    public static final int notification_template_icon_bg=0x12f8;

    public static final int notification_template_icon_low_bg=0x12f9;

    public static final int notification_tile_bg=0x12fa;

    public static final int notify_panel_notification_icon_bg=0x12fb;

    public static final int number_pas=0x12fc;

    public static final int number_pas_n=0x12fd;

    public static final int number_pas_p=0x12fe;

    /**
     * number_picker_bg_first is 0x12ff (4863) and number_picker_bg_last is 0x1300 (4864): in hex
     * the low digits roll over from ff to 00 while the value rises by one.
     */
    public static final int number_picker_bg_first=0x12ff;

    public static final int number_picker_bg_last=0x1300;

    public static final int number_picker_bg_middle=0x1301;

    /**
     * off (0x1302, 4866) and on (0x1303, 4867) are adjacent values.
     */
    public static final int off=0x1302;

    public static final int on=0x1303;

    public static final int on_off_exec_selector=0x1304;

    public static final int onboarding_pager_circle_icon=0x1305;

    public static final int onboarding_pager_round_icon=0x1306;

    public static final int open_door=0x1307;

    public static final int open_door_p=0x1308;

    public static final int order_status_checked=0x1309;

    public static final int order_status_normal=0x130a;

    public static final int order_status_selector=0x130b;

    /**
     * This entry, 0x130c (4876), is out of alphabetical place between order_status_selector
     * (0x130b) and outdoor_recommend_wire (0x130d) but takes the value of its position, so in this
     * class the number follows the line, not the spelling.
     */
    public static final int galnoria_splash_bg=0x130c;

    public static final int outdoor_recommend_wire=0x130d;

    public static final int page_circle_loading_progress=0x130e;

    public static final int palette=0x130f;

    public static final int password_wifi=0x1310;

    /**
     * The personal_ entries take nine values, 0x1311 to 0x1319 (4881 to 4889), six of them
     * personal_center_ (4882 to 4887).
     */
    public static final int personal_back=0x1311;

    public static final int personal_center_about=0x1312;

    public static final int personal_center_faq=0x1313;

    public static final int personal_center_logout=0x1314;

    public static final int personal_center_opinion=0x1315;

    public static final int personal_center_password=0x1316;

    public static final int personal_center_setting=0x1317;

    public static final int personal_logo=0x1318;

    public static final int personal_next=0x1319;

    public static final int phone_registration_note=0x131a;

    public static final int phone_registration_password=0x131b;

    public static final int phone_registration_phone=0x131c;

    public static final int pir_control=0x131d;

    public static final int pir_thum_max=0x131e;

    public static final int pir_thum_min=0x131f;

    /**
     * The play and playback entries run 0x1320 to 0x1332 (4896 to 4914); where a name is followed
     * by its _p form, that form is one value higher, for example playback_fast at 0x1323 and
     * playback_fast_p at 0x1324.
     */
    public static final int play_large=0x1320;

    public static final int play_large_press=0x1321;

    public static final int play_small=0x1322;

    public static final int playback_fast=0x1323;

    public static final int playback_fast_p=0x1324;

    public static final int playback_recod=0x1325;

    public static final int playback_recod_p=0x1326;

    public static final int playback_recoding=0x1327;

    public static final int playback_recoding_p=0x1328;

    public static final int playback_screenshot=0x1329;

    public static final int playback_screenshot_p=0x132a;

    public static final int playing_next=0x132b;

    public static final int playing_next_p=0x132c;

    public static final int playing_pause=0x132d;

    public static final int playing_pause_p=0x132e;

    public static final int playing_previous=0x132f;

    public static final int playing_previous_p=0x1330;

    public static final int playing_start=0x1331;

    public static final int playing_start_p=0x1332;

    public static final int plug_off_bg=0x1333;

    public static final int plug_on_bg=0x1334;

    public static final int plug_relay_off=0x1335;

    public static final int plug_relay_on=0x1336;

    public static final int plug_usb_off=0x1337;

    public static final int plug_usb_on=0x1338;

    /**
     * The portrait_ entries take eight values, 0x1339 to 0x1340 (4921 to 4928), and the four
     * prepoint_ entries follow at 4929 to 4932.
     */
    public static final int portrait_arm=0x1339;

    public static final int portrait_arm_p=0x133a;

    public static final int portrait_disarm=0x133b;

    public static final int portrait_disarm_p=0x133c;

    public static final int portrait_screenshot=0x133d;

    public static final int portrait_screenshot_p=0x133e;

    public static final int portrait_speak=0x133f;

    public static final int portrait_speak_p=0x1340;

    public static final int prepoint_add=0x1341;

    public static final int prepoint_add_p=0x1342;

    public static final int prepoint_monitor=0x1343;

    public static final int prepoint_monitor_p=0x1344;

    public static final int privacy_protocol_bg=0x1345;

    public static final int progress_black=0x1346;

    public static final int progress_blue_small=0x1347;

    public static final int progress_green=0x1348;

    public static final int progress_hint_bg=0x1349;

    public static final int progress_white_small=0x134a;

    public static final int progress_wifi_refresh=0x134b;

    public static final int ptr_rotate_arrow=0x134c;

    public static final int pwd_eye_blue=0x134d;

    public static final int pwd_eye_gray=0x134e;

    public static final int qr_code_bg=0x134f;

    public static final int qr_mullt=0x1350;

    public static final int qr_mullt_p=0x1351;

    public static final int r_item_bg=0x1352;

    public static final int radio_checked=0x1353;

    public static final int radio_unchecked=0x1354;

    public static final int rbtn_information_selector=0x1355;

    public static final int rbtn_watch_health_selector=0x1356;

    /**
     * The rc_ drawables hold 174 values, 0x1357 to 0x1404 (4951 to 5124); rc_4h and rc_8h come
     * first because digits sort before letters. Triples such as rc_boot, rc_boot_normal and
     * rc_boot_press take three consecutive values, here 0x1384 to 0x1386 (4996 to 4998).
     */
    public static final int rc_4h=0x1357;

    public static final int rc_4h_normal=0x1358;

    public static final int rc_4h_press=0x1359;

    public static final int rc_8h=0x135a;

    public static final int rc_8h_normal=0x135b;

    public static final int rc_8h_press=0x135c;

    /**
     * The rc_air_ entries take thirty-seven values, 0x135d to 0x1381 (4957 to 4993).
     */
    public static final int rc_air_add=0x135d;

    public static final int rc_air_blowing_in=0x135e;

    public static final int rc_air_box=0x135f;

    public static final int rc_air_box_arefaction=0x1360;

    public static final int rc_air_box_auto=0x1361;

    public static final int rc_air_box_line=0x1362;

    public static final int rc_air_box_power=0x1363;

    public static final int rc_air_box_snow=0x1364;

    public static final int rc_air_box_sun=0x1365;

    public static final int rc_air_box_timer=0x1366;

    public static final int rc_air_box_volume=0x1367;

    public static final int rc_air_box_wind_swept=0x1368;

    public static final int rc_air_dir=0x1369;

    public static final int rc_air_dir_normal=0x136a;

    public static final int rc_air_dir_press=0x136b;

    public static final int rc_air_heating=0x136c;

    public static final int rc_air_heating_normal=0x136d;

    public static final int rc_air_heating_press=0x136e;

    public static final int rc_air_left=0x136f;

    public static final int rc_air_mode=0x1370;

    public static final int rc_air_mode_normal=0x1371;

    public static final int rc_air_mode_press=0x1372;

    public static final int rc_air_purifier=0x1373;

    public static final int rc_air_r_l=0x1374;

    public static final int rc_air_reduce=0x1375;

    public static final int rc_air_ref=0x1376;

    public static final int rc_air_ref_normal=0x1377;

    public static final int rc_air_ref_press=0x1378;

    public static final int rc_air_right=0x1379;

    public static final int rc_air_swept=0x137a;

    public static final int rc_air_swept_normal=0x137b;

    public static final int rc_air_swept_press=0x137c;

    public static final int rc_air_up_down=0x137d;

    public static final int rc_air_vol=0x137e;

    public static final int rc_air_vol_normal=0x137f;

    public static final int rc_air_vol_press=0x1380;

    public static final int rc_air_volume_1=0x1381;

    public static final int rc_allone_voice_down=0x1382;

    public static final int rc_allone_voice_up=0x1383;

    public static final int rc_boot=0x1384;

    public static final int rc_boot_normal=0x1385;

    public static final int rc_boot_press=0x1386;

    public static final int rc_brightness_normal=0x1387;

    public static final int rc_brightness_normals=0x1388;

    public static final int rc_choice_device_bg=0x1389;

    public static final int rc_color=0x138a;

    public static final int rc_control_down=0x138b;

    public static final int rc_control_down_normal=0x138c;

    public static final int rc_control_down_press=0x138d;

    /**
     * The rc_currency_ entries take twenty-two values, 0x138e to 0x13a3 (5006 to 5027).
     */
    public static final int rc_currency_1=0x138e;

    public static final int rc_currency_add=0x138f;

    public static final int rc_currency_back=0x1390;

    public static final int rc_currency_down=0x1391;

    public static final int rc_currency_exit=0x1392;

    public static final int rc_currency_home=0x1393;

    public static final int rc_currency_input=0x1394;

    public static final int rc_currency_ion=0x1395;

    public static final int rc_currency_menu=0x1396;

    public static final int rc_currency_minus=0x1397;

    public static final int rc_currency_mode=0x1398;

    public static final int rc_currency_more=0x1399;

    public static final int rc_currency_mute=0x139a;

    public static final int rc_currency_no=0x139b;

    public static final int rc_currency_paly=0x139c;

    public static final int rc_currency_pause=0x139d;

    public static final int rc_currency_power=0x139e;

    public static final int rc_currency_put_the_wind=0x139f;

    public static final int rc_currency_spd=0x13a0;

    public static final int rc_currency_stop=0x13a1;

    public static final int rc_currency_timer=0x13a2;

    public static final int rc_currency_video=0x13a3;

    public static final int rc_down=0x13a4;

    public static final int rc_down_normal=0x13a5;

    public static final int rc_down_press=0x13a6;

    public static final int rc_dvd_play=0x13a7;

    public static final int rc_dvd_play_normal=0x13a8;

    public static final int rc_dvd_play_press=0x13a9;

    public static final int rc_dvd_stop=0x13aa;

    public static final int rc_dvd_stop_normal=0x13ab;

    public static final int rc_dvd_stop_press=0x13ac;

    public static final int rc_fan=0x13ad;

    public static final int rc_fan_class=0x13ae;

    public static final int rc_fan_class_normal=0x13af;

    public static final int rc_fan_class_press=0x13b0;

    public static final int rc_fan_pt=0x13b1;

    public static final int rc_fan_pt_normal=0x13b2;

    public static final int rc_fan_pt_press=0x13b3;

    public static final int rc_left=0x13b4;

    public static final int rc_left_normal=0x13b5;

    public static final int rc_left_press=0x13b6;

    public static final int rc_menu=0x13b7;

    public static final int rc_menu_normal=0x13b8;

    public static final int rc_menu_press=0x13b9;

    public static final int rc_middle=0x13ba;

    public static final int rc_middle_normal=0x13bb;

    public static final int rc_middle_press=0x13bc;

    public static final int rc_multi_color=0x13bd;

    public static final int rc_multi_color_normal=0x13be;

    public static final int rc_multi_color_press=0x13bf;

    public static final int rc_mute=0x13c0;

    public static final int rc_mute_normal=0x13c1;

    public static final int rc_mute_press=0x13c2;

    public static final int rc_normal=0x13c3;

    public static final int rc_normal_bg=0x13c4;

    public static final int rc_number=0x13c5;

    public static final int rc_number_normal=0x13c6;

    public static final int rc_number_normals=0x13c7;

    public static final int rc_number_press=0x13c8;

    public static final int rc_omit=0x13c9;

    public static final int rc_omit_normal=0x13ca;

    public static final int rc_omit_normals=0x13cb;

    public static final int rc_omit_press=0x13cc;

    public static final int rc_ott_home=0x13cd;

    public static final int rc_ott_home_normal=0x13ce;

    public static final int rc_ott_home_press=0x13cf;

    public static final int rc_pipei_left=0x13d0;

    public static final int rc_pipei_left_normal=0x13d1;

    public static final int rc_pipei_left_press=0x13d2;

    public static final int rc_pipei_right=0x13d3;

    public static final int rc_pipei_right_normal=0x13d4;

    public static final int rc_pipei_right_press=0x13d5;

    public static final int rc_power=0x13d6;

    public static final int rc_power_normal=0x13d7;

    public static final int rc_power_o=0x13d8;

    public static final int rc_power_o_normal=0x13d9;

    public static final int rc_power_o_press=0x13da;

    public static final int rc_power_press=0x13db;

    public static final int rc_press_bg=0x13dc;

    /**
     * The rc_purifier_ entries take twenty-one values, 0x13dd to 0x13f1 (5085 to 5105), in base,
     * _normal and _press groups of three.
     */
    public static final int rc_purifier_bacteria=0x13dd;

    public static final int rc_purifier_bacteria_normal=0x13de;

    public static final int rc_purifier_bacteria_press=0x13df;

    public static final int rc_purifier_ion=0x13e0;

    public static final int rc_purifier_ion_normal=0x13e1;

    public static final int rc_purifier_ion_press=0x13e2;

    public static final int rc_purifier_lock=0x13e3;

    public static final int rc_purifier_lock_normal=0x13e4;

    public static final int rc_purifier_lock_press=0x13e5;

    public static final int rc_purifier_sleep=0x13e6;

    public static final int rc_purifier_sleep_normal=0x13e7;

    public static final int rc_purifier_sleep_press=0x13e8;

    public static final int rc_purifier_time=0x13e9;

    public static final int rc_purifier_time_normal=0x13ea;

    public static final int rc_purifier_time_press=0x13eb;

    public static final int rc_purifier_unlock=0x13ec;

    public static final int rc_purifier_unlock_normal=0x13ed;

    public static final int rc_purifier_unlock_press=0x13ee;

    public static final int rc_purifier_wind=0x13ef;

    public static final int rc_purifier_wind_normal=0x13f0;

    public static final int rc_purifier_wind_press=0x13f1;

    public static final int rc_return=0x13f2;

    public static final int rc_return_normal=0x13f3;

    public static final int rc_return_press=0x13f4;

    public static final int rc_right=0x13f5;

    public static final int rc_right_normal=0x13f6;

    public static final int rc_right_press=0x13f7;

    public static final int rc_signal=0x13f8;

    public static final int rc_signal_normal=0x13f9;

    public static final int rc_signal_press=0x13fa;

    public static final int rc_stop=0x13fb;

    public static final int rc_stop_normal=0x13fc;

    public static final int rc_stop_normals=0x13fd;

    public static final int rc_stop_press=0x13fe;

    public static final int rc_study_hand=0x13ff;

    public static final int rc_study_rc=0x1400;

    public static final int rc_study_remote_control=0x1401;

    public static final int rc_up=0x1402;

    public static final int rc_up_normal=0x1403;

    public static final int rc_up_press=0x1404;

    /**
     * The fifteen rcdevice_ selectors follow rc_up_press at 0x1405 to 0x1413 (5125 to 5139); rc_
     * sorts before rcdevice_ since the underscore (95) comes before d (100).
     */
    public static final int rcdevice_air_cleaner_selector=0x1405;

    public static final int rcdevice_air_conditioner_selector=0x1406;

    public static final int rcdevice_air_heater_selector=0x1407;

    public static final int rcdevice_cd_selector=0x1408;

    public static final int rcdevice_dehumidifier_selector=0x1409;

    public static final int rcdevice_dvd_selector=0x140a;

    public static final int rcdevice_electric_fan_selector=0x140b;

    public static final int rcdevice_home_theater_selector=0x140c;

    public static final int rcdevice_humidifier_selector=0x140d;

    public static final int rcdevice_light_selector=0x140e;

    public static final int rcdevice_projector_selector=0x140f;

    public static final int rcdevice_recorder_selector=0x1410;

    public static final int rcdevice_sound_box_selector=0x1411;

    public static final int rcdevice_top_box_selector=0x1412;

    public static final int rcdevice_tv_selector=0x1413;

    public static final int rdo_month_selector=0x1414;

    public static final int rdo_week_checked=0x1415;

    public static final int rdo_week_normal=0x1416;

    public static final int rdo_week_selector=0x1417;

    public static final int rec_anim=0x1418;

    public static final int recoder_monitor=0x1419;

    public static final int recoder_monitor_on=0x141a;

    public static final int recoder_monitor_on_p=0x141b;

    public static final int recoder_monitor_p=0x141c;

    public static final int rectangle_button=0x141d;

    public static final int rectangle_checkbutton=0x141e;

    public static final int rectangle_layout=0x141f;

    public static final int rectangular_blue_frame=0x1420;

    public static final int rectangular_blue_input_frame=0x1421;

    public static final int red_circle=0x1422;

    public static final int red_round=0x1423;

    public static final int reduce=0x1424;

    public static final int refrash=0x1425;

    public static final int refresh=0x1426;

    public static final int refresh_p=0x1427;

    public static final int reject=0x1428;

    public static final int reject_p=0x1429;

    public static final int remember_defalt=0x142a;

    public static final int remember_point_close=0x142b;

    public static final int remember_point_close_p=0x142c;

    public static final int rememberpoint_selecte=0x142d;

    public static final int remind=0x142e;

    public static final int remind_dialog=0x142f;

    public static final int remind_line=0x1430;

    public static final int reset=0x1431;

    public static final int reset_nickname_confirm_bg=0x1432;

    public static final int reset_nickname_confirm_pressed_bg=0x1433;

    public static final int reset_nickname_confirm_selector=0x1434;

    /**
     * The rgb_ drawables take fifteen values, 0x1435 to 0x1443 (5173 to 5187), and the value
     * 0x1444 comes right after rgb_pic.
     */
    public static final int rgb_icon_countdown=0x1435;

    public static final int rgb_icon_rgb=0x1436;

    public static final int rgb_icon_rgb_top=0x1437;

    public static final int rgb_icon_switch=0x1438;

    public static final int rgb_icon_timing=0x1439;

    public static final int rgb_n_night_light_bl_bottom=0x143a;

    public static final int rgb_n_night_light_timer_bottom=0x143b;

    public static final int rgb_night_light_bar=0x143c;

    public static final int rgb_night_light_off=0x143d;

    public static final int rgb_night_light_off_bottom=0x143e;

    public static final int rgb_night_light_on=0x143f;

    public static final int rgb_night_light_on_bottom=0x1440;

    public static final int rgb_p_night_light_bl_bottom=0x1441;

    public static final int rgb_p_night_light_timer_bottom=0x1442;

    public static final int rgb_pic=0x1443;

    public static final int rgp_power_elect_statistics_bg=0x1444;

    public static final int right=0x1445;

    public static final int right_arrow=0x1446;

    public static final int right_arrow_white=0x1447;

    public static final int right_braw=0x1448;

    public static final int room_add=0x1449;

    public static final int round_rectangle_frame=0x144a;

    public static final int scan=0x144b;

    /**
     * The scene_ drawables take eleven values, 0x144c to 0x1456 (5196 to 5206).
     */
    public static final int scene_cheng=0x144c;

    public static final int scene_diary=0x144d;

    public static final int scene_divider_recycler=0x144e;

    public static final int scene_eat=0x144f;

    public static final int scene_getup=0x1450;

    public static final int scene_hong=0x1451;

    public static final int scene_icon_divider=0x1452;

    public static final int scene_lan=0x1453;

    public static final int scene_lv=0x1454;

    public static final int scene_setting_icon=0x1455;

    public static final int scene_zi=0x1456;

    public static final int screenshot_delete=0x1457;

    public static final int screenshot_delete_white=0x1458;

    public static final int screenshot_delete_white_press=0x1459;

    public static final int sd_backgroud=0x145a;

    public static final int sd_backgroud_p=0x145b;

    public static final int sd_card=0x145c;

    public static final int search_clear_normal=0x145d;

    public static final int search_clear_pressed=0x145e;

    /**
     * The seek entries from seebar_circle_state (0x145f, 5215) to seekbar_thumb (0x1467, 5223)
     * keep their names as written, each with its own value.
     */
    public static final int seebar_circle_state=0x145f;

    public static final int seek_bar_range_smart_fence=0x1460;

    public static final int seek_thumb=0x1461;

    public static final int seek_thumb_monitor=0x1462;

    public static final int seek_thumb_monitor_p=0x1463;

    public static final int seek_thumb_p=0x1464;

    public static final int seekbar_circle=0x1465;

    public static final int seekbar_progress=0x1466;

    public static final int seekbar_thumb=0x1467;

    /**
     * select (0x1468) and selector (0x1469) precede the thirty-seven selector_ entries, 0x146a to
     * 0x148e (5226 to 5262), which end the class.
     */
    public static final int select=0x1468;

    public static final int selector=0x1469;

    public static final int selector_alarm_check=0x146a;

    public static final int selector_alarm_close=0x146b;

    public static final int selector_alarm_close_voice=0x146c;

    public static final int selector_ap_connect=0x146d;

    public static final int selector_auto=0x146e;

    public static final int selector_bg_white_item=0x146f;

    public static final int selector_focus_add=0x1470;

    public static final int selector_focus_reduce=0x1471;

    public static final int selector_gpio=0x1472;

    public static final int selector_half_full_screen=0x1473;

    public static final int selector_half_screen_voice_close=0x1474;

    public static final int selector_half_screen_voice_open=0x1475;

    public static final int selector_icon_delete=0x1476;

    public static final int selector_img_alarm_close_voice=0x1477;

    public static final int selector_img_close=0x1478;

    public static final int selector_key=0x1479;

    public static final int selector_l_key=0x147a;

    public static final int selector_list_dialog_item=0x147b;

    public static final int selector_list_item=0x147c;

    public static final int selector_list_white_gray=0x147d;

    public static final int selector_offline=0x147e;

    public static final int selector_pickerview_btn=0x147f;

    public static final int selector_play_back=0x1480;

    public static final int selector_playback_fast=0x1481;

    public static final int selector_playback_next=0x1482;

    public static final int selector_playback_pause=0x1483;

    public static final int selector_playback_play=0x1484;

    public static final int selector_playback_previous=0x1485;

    public static final int selector_playback_recoder=0x1486;

    public static final int selector_playback_recoding=0x1487;

    public static final int selector_playback_screenshot=0x1488;

    public static final int selector_playback_voice=0x1489;

    public static final int selector_playback_voiceno=0x148a;

    public static final int selector_portrait_arm=0x148b;

    public static final int selector_portrait_disarm=0x148c;

    public static final int selector_portrait_screenshot=0x148d;

    /**
     * selector_portrait_speak, 0x148e or 5262, is the highest drawable value.
     */
    public static final int selector_portrait_speak=0x148e;

  }

    /**
     * bool holds nine values, 1651 to 1659; the abc_ entries take the first eight and
     * mtrl_btn_textappearance_all_caps the last.
     */
    public static final class bool {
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
     * attr spans 168 to 321, 154 values, the lowest range in the file, and its five capitalised
     * names, 168 to 172, come before all the lower-case ones. Many names here also appear as
     * suffixes in styleable with unrelated numbers: above_wave_color is 173 here, while
     * WaveView_above_wave_color is 0x3025 (12325).
     */
    public static final class attr {
        public static final int DialogsListView=168;
        public static final int MessageInput=169;
        public static final int MessagesList=170;
        public static final int SwipeBackLayoutStyle=171;
        public static final int WaveView=172;
        public static final int above_wave_color=173;
        public static final int absoluteMaxValue=174;
        public static final int absoluteMinValue=175;
        /**
         * The actionBar entries take eleven values, 176 to 186.
         */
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
        /**
         * The actionMode entries take thirteen values, 192 to 204.
         */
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
        /**
         * alpha here is 218, and neither ColorStateListItem_alpha (10651) nor
         * ColorStateListItem_android_alpha (10652) in styleable shares that number.
         */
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
        /**
         * The attachmentButton entries take eleven values, 234 to 244.
         */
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
        /**
         * The five autoSize entries take 247 to 251; AppCompatTextView_ in styleable holds its
         * autoSize entries at 10324 to 10328.
         */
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
        /**
         * The four backgroundInset entries take 258 to 261.
         */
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
         * barLength (272) comes before bar_length (273) because a capital L (76) sorts before the
         * underscore (95); the two are distinct constants.
         */
        public static final int barLength=272;
        public static final int bar_length=273;
        public static final int bar_orientation_horizontal=274;
        public static final int bar_pointer_halo_radius=275;
        public static final int bar_pointer_radius=276;
        public static final int bar_thickness=277;
        public static final int barrierAllowsGoneWidgets=278;
        public static final int barrierDirection=279;
        public static final int barrierMargin=280;
        /**
         * The behavior_ entries take eleven values, 281 to 291.
         */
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
        /**
         * The box entries take eleven values, 307 to 317.
         */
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
        /**
         * buttonBarNeutralButtonStyle, 321, is the highest attr value.
         */
        public static final int buttonBarNeutralButtonStyle=321;
    }

    /**
     * color spans 2247 to 2549, 303 values with no gap; some fields have spaces around the equals
     * sign and some do not, which does not affect the values.
     */
    public static final class color {
        /**
         * The ten metrting_ colors take 2247 to 2256.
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
        /**
         * The mtrl_ colors take fifty-one values, 2266 to 2316.
         */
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
        /**
         * The nine pickerview_ colors take 2327 to 2335.
         */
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
        /**
         * The ten primary_ colors take 2342 to 2351.
         */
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
         * The rc_color_ entries are sorted by characters, not by number: rc_color_10 to
         * rc_color_16 (2361 to 2367) come right after rc_color_1 (2360), so rc_color_2 is 2368,
         * not 2361, and rc_color_9 is 2375; the letter suffixes b, h and y follow at 2376 to 2378.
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
        /**
         * The four secondary_text_ colors take 2394 to 2397.
         */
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
        /**
         * std_word_ holds twelve values, 2412 to 2423, with the _white and _brad forms placed
         * right after std_word_001 and std_word_002.
         */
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
        /**
         * The six switch_thumb_ colors take 2426 to 2431.
         */
        public static final int switch_thumb_disabled_material_dark=2426;
        public static final int switch_thumb_disabled_material_light=2427;
        public static final int switch_thumb_material_dark=2428;
        public static final int switch_thumb_material_light=2429;
        public static final int switch_thumb_normal_material_dark=2430;
        public static final int switch_thumb_normal_material_light=2431;
        public static final int tab_text_gray = 2432;
        public static final int tar_bar = 2433;
        public static final int tatten_bg = 2434;
        /**
         * The nine temp_hum_ colors take 2435 to 2443.
         */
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
        /**
         * The twenty-one txt_ colors take 2487 to 2507.
         */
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
        /**
         * The four ucrop_color_ entries take 2508 to 2511.
         */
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
         * The white entries run 2521 to 2547 in character order: the digit forms first (white11 at
         * 2522 to white88 at 2528), then the underscore forms (2529 to 2542), then the letter
         * forms whiteaa to whiteee (2543 to 2547).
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
        /**
         * zigbeete_on, 2549, is the highest color value.
         */
        public static final int zigbeete_on = 2549;
    }

    /**
     * The view ids the screens bind (R2.id.x in @BindView), numbered after the drawable block.
     */
    public static final class id {
        /**
         * id holds twenty-four values, 5263 to 5286, in name order with no gap.
         */
        public static final int container_electric_quantity = 5263;
        public static final int icon_electric_quantity = 5264;
        public static final int img_rgb_night_light_off = 5265;
        public static final int img_rgb_night_light_on = 5266;
        public static final int indicator_new = 5267;
        public static final int pure_vertical_seek_bar = 5268;
        public static final int rl_background = 5269;
        public static final int sub_title_bar_title = 5270;
        public static final int title_bar = 5271;
        public static final int title_bar_more = 5272;
        public static final int title_bar_new = 5273;
        public static final int title_bar_redpoint = 5274;
        public static final int title_bar_return = 5275;
        public static final int title_bar_share = 5276;
        public static final int title_bar_title = 5277;
        public static final int title_bar_title_spinner = 5278;
        public static final int title_tv_right = 5279;
        public static final int tv_level = 5280;
        public static final int txt_electric_quantity = 5281;
        public static final int txt_rgb_choice = 5282;
        public static final int txt_rgb_countdown_time = 5283;
        public static final int txt_rgb_power_onoff = 5284;
        public static final int txt_rgb_timing = 5285;
        /**
         * view_gradient_back, 5286, is the highest id value.
         */
        public static final int view_gradient_back = 5286;
    }
}
