package com.calrezo.rgb;

/**
 * Holds only compile-time int constants in one nested class. Because every field is static final
 * and set from a literal, javac copies each value into the classes that use it. Changing a number
 * here therefore changes nothing for those classes until they are recompiled too.
 */
public final class R2 {
    /**
     * A static nested class, so callers reach its fields as R2.styleable.NAME with no R2 instance.
     * Keep the lowercase name as it stands: every reference spells it this way, and renaming it
     * breaks all of them at compile time.
     */
    public static final class styleable {
        /**
         * Declaration order is not numeric order. This field holds 10306, while its companion
         * AppBarLayout_Layout_layout_scrollInterpolator holds 10307 and sits 98 lines further
         * down. Find a constant by its name, never by its position in this list.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 10306;
        /**
         * This value, 10236, falls between ActionBar_titleTextStyle (10235) and
         * ActionButton_animation_onHide (10237). A new constant must take a number that no field
         * here already uses. A repeated value would make two names compare equal and collide as
         * case labels in the same switch.
         */
        public static final int ActionBarLayout_android_layout_gravity = 10236;
        /**
         * Because these are constant expressions, they can serve as annotation element values and
         * switch case labels. A field that loses either static or final, or gets a value that is
         * not a constant, can no longer be used in those places.
         */
        public static final int AVLoadingIndicatorView_indicatorColor = 10201;
        public static final int AVLoadingIndicatorView_indicatorName = 10202;
        public static final int AVLoadingIndicatorView_maxHeight = 10203;
        public static final int AVLoadingIndicatorView_maxWidth = 10204;
        public static final int AVLoadingIndicatorView_minHeight = 10205;
        public static final int AVLoadingIndicatorView_minWidth = 10206;
        /**
         * The ActionBar_ names run without a break from 10207 to 10235, which makes 29 constants.
         * Even within such a run, code should name each constant it needs rather than add an
         * offset to the first one. Values elsewhere are not contiguous, as the jump before
         * ChipGroup_checkedChip shows.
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
        /**
         * Several names share the suffix elevation but hold different values: ActionBar_elevation
         * is 10219, AppBarLayout_elevation 10297, BottomAppBar_elevation 10480 and
         * BottomNavigationView_elevation 10491. The prefix is what tells them apart, so picking
         * the right prefix matters as much as the suffix.
         */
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
         * The ActionButton_ names use underscores inside the part after the prefix, as in
         * animation_onHide. Splitting a name at its first underscore still gives the prefix, but
         * splitting at the last one would cut this name in the wrong place.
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
        public static final int ActionMenuItemView_android_minWidth = 10256;
        public static final int ActionMode_background = 10257;
        public static final int ActionMode_backgroundSplit = 10258;
        public static final int ActionMode_closeItemLayout = 10259;
        public static final int ActionMode_height = 10260;
        public static final int ActionMode_subtitleTextStyle = 10261;
        public static final int ActionMode_titleTextStyle = 10262;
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
        public static final int AlphaTabView_badgeBackgroundColor = 10273;
        public static final int AlphaTabView_tabIconNormal = 10274;
        public static final int AlphaTabView_tabIconSelected = 10275;
        public static final int AlphaTabView_tabText = 10276;
        public static final int AlphaTabView_tabTextSize = 10277;
        public static final int AlphaTabView_textColorNormal = 10278;
        public static final int AlphaTabView_textColorSelected = 10279;
        public static final int AnimatedCircleLoadingView_mainColor = 10280;
        public static final int AnimatedCircleLoadingView_secondaryColor = 10281;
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
         * AppBarLayoutStates_ (10302–10305) and AppBarLayout_Layout_ (10306, 10307) come after
         * AppBarLayout_ (10294–10301) in number. Here in the text they are listed before most of
         * it. Any code that relies on these groups being ordered must sort by value itself.
         */
        public static final int AppBarLayoutStates_state_collapsed = 10302;
        public static final int AppBarLayoutStates_state_collapsible = 10303;
        public static final int AppBarLayoutStates_state_liftable = 10304;
        public static final int AppBarLayoutStates_state_lifted = 10305;
        /**
         * This one and AppBarLayout_Layout_layout_scrollFlags are the only two
         * AppBarLayout_Layout_ names, and they hold consecutive values, 10306 and 10307.
         */
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 10307;
        public static final int AppBarLayout_android_background = 10294;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 10295;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 10296;
        public static final int AppBarLayout_elevation = 10297;
        public static final int AppBarLayout_expanded = 10298;
        public static final int AppBarLayout_liftOnScroll = 10299;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 10300;
        public static final int AppBarLayout_statusBarForeground = 10301;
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
         * This has the same suffix as AppCompatTextHelper_android_textAppearance two lines up, but
         * the value is 10323 rather than 10322. Swapping the two prefixes compiles without error
         * and silently yields the other number.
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
         * AppCompatTheme_ is the largest group: 10344 to 10468 without a gap, so 125 constants.
         * Names containing android_, such as windowAnimationStyle at 10379, are numbered in
         * sequence with the rest and are not set apart.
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
        /**
         * ActionBar_homeAsUpIndicator (10222) and this constant (10413) share a suffix but are
         * separate values. Comparing one against the other is always false.
         */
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
         * Names in BottomSheetBehavior_Layout_ have several underscores, for example
         * BottomSheetBehavior_Layout_behavior_peekHeight. The group prefix therefore cannot be
         * recovered by splitting at an underscore; it has to be matched as a known string.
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
         * Chip_ stops at 10530 in this list, and the next value, ChipGroup_checkedChip, is 10570.
         * That leaves 39 numbers between them that no field here holds. Any range check over these
         * values should allow for such a gap.
         */
        public static final int Chip_android_checkable = 10529;
        public static final int Chip_android_ellipsize = 10530;
        /**
         * ChipGroup_ runs from 10570 to 10576, which makes seven constants. Like every other field
         * here, each is public, so code outside this package can read it and can have its value
         * compiled in.
         */
        public static final int ChipGroup_checkedChip = 10570;
        public static final int ChipGroup_chipSpacing = 10571;
        public static final int ChipGroup_chipSpacingHorizontal = 10572;
        public static final int ChipGroup_chipSpacingVertical = 10573;
        public static final int ChipGroup_selectionRequired = 10574;
        public static final int ChipGroup_singleLine = 10575;
        public static final int ChipGroup_singleSelection = 10576;
    }
}
