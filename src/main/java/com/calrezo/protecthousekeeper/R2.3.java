package com.calrezo.protecthousekeeper;

/**
 * Holds int constants under a nested class, and nothing is ever created from it. It is final with
 * no members of its own, so it serves only as a namespace.
 */
public final class R2 {
  /**
   * Every field here is a static final int set from a literal, so each is a compile-time constant.
   * The compiler copies the value into any class that reads it. If a value changes, every class
   * that reads it must be recompiled, or it keeps the old number.
   */
  public static final class styleable {
    /**
     * Values rise by exactly one per field in declaration order, starting here at 11674. No two
     * fields share a value, which matters wherever these are used as switch case labels, because
     * duplicate labels do not compile. Each name has the form Group_attribute, and the part before
     * the first underscore groups the entries.
     */
    public static final int MaterialRippleLayout_mrl_rippleDuration = 11674;
    public static final int MaterialRippleLayout_mrl_rippleFadeDuration = 11675;
    public static final int MaterialRippleLayout_mrl_rippleHover = 11676;
    public static final int MaterialRippleLayout_mrl_rippleInAdapter = 11677;
    public static final int MaterialRippleLayout_mrl_rippleOverlay = 11678;
    public static final int MaterialRippleLayout_mrl_ripplePersistent = 11679;
    public static final int MaterialRippleLayout_mrl_rippleRoundedCorners = 11680;
    /**
     * The MaterialShape group fills the two values between MaterialRippleLayout and
     * MaterialSpinner, 11681 and 11682. Adding an entry anywhere in the run would shift every
     * later value by one.
     */
    public static final int MaterialShape_shapeAppearance = 11681;
    public static final int MaterialShape_shapeAppearanceOverlay = 11682;
    public static final int MaterialSpinner_ms_arrow_tint = 11683;
    public static final int MaterialSpinner_ms_background_color = 11684;
    public static final int MaterialSpinner_ms_background_selector = 11685;
    public static final int MaterialSpinner_ms_dropdown_height = 11686;
    public static final int MaterialSpinner_ms_dropdown_max_height = 11687;
    public static final int MaterialSpinner_ms_hide_arrow = 11688;
    public static final int MaterialSpinner_ms_text_color = 11689;
    /**
     * The android_ prefixed field and the unprefixed field with the same attribute name are
     * separate constants with separate values, 11690 against 11691. One cannot stand in for the
     * other.
     */
    public static final int MaterialTextAppearance_android_lineHeight = 11690;
    public static final int MaterialTextAppearance_lineHeight = 11691;
    /**
     * The same pairing repeats within one group here. MaterialTextView_android_lineHeight and
     * MaterialTextView_lineHeight are 11692 and 11694, with textAppearance between them because
     * entries sort by attribute name.
     */
    public static final int MaterialTextView_android_lineHeight = 11692;
    public static final int MaterialTextView_android_textAppearance = 11693;
    public static final int MaterialTextView_lineHeight = 11694;
    /**
     * Attributes within a group are sorted by name, so android_ prefixed ones come first in this
     * group. That is not a rule of the format: MenuItem below lists actionLayout and three others
     * ahead of its android_ entries.
     */
    public static final int MenuGroup_android_checkableBehavior = 11695;
    public static final int MenuGroup_android_enabled = 11696;
    public static final int MenuGroup_android_id = 11697;
    public static final int MenuGroup_android_menuCategory = 11698;
    public static final int MenuGroup_android_orderInCategory = 11699;
    public static final int MenuGroup_android_visible = 11700;
    public static final int MenuItem_actionLayout = 11701;
    public static final int MenuItem_actionProviderClass = 11702;
    public static final int MenuItem_actionViewClass = 11703;
    public static final int MenuItem_alphabeticModifiers = 11704;
    public static final int MenuItem_android_alphabeticShortcut = 11705;
    public static final int MenuItem_android_checkable = 11706;
    public static final int MenuItem_android_checked = 11707;
    public static final int MenuItem_android_enabled = 11708;
    public static final int MenuItem_android_icon = 11709;
    public static final int MenuItem_android_id = 11710;
    public static final int MenuItem_android_menuCategory = 11711;
    public static final int MenuItem_android_numericShortcut = 11712;
    public static final int MenuItem_android_onClick = 11713;
    public static final int MenuItem_android_orderInCategory = 11714;
    public static final int MenuItem_android_title = 11715;
    public static final int MenuItem_android_titleCondensed = 11716;
    public static final int MenuItem_android_visible = 11717;
    public static final int MenuItem_contentDescription = 11718;
    public static final int MenuItem_iconTint = 11719;
    public static final int MenuItem_iconTintMode = 11720;
    public static final int MenuItem_numericModifiers = 11721;
    public static final int MenuItem_showAsAction = 11722;
    public static final int MenuItem_tooltipText = 11723;
    public static final int MenuView_android_headerBackground = 11724;
    public static final int MenuView_android_horizontalDivider = 11725;
    public static final int MenuView_android_itemBackground = 11726;
    public static final int MenuView_android_itemIconDisabledAlpha = 11727;
    public static final int MenuView_android_itemTextAppearance = 11728;
    public static final int MenuView_android_verticalDivider = 11729;
    public static final int MenuView_android_windowAnimationStyle = 11730;
    public static final int MenuView_preserveIconSpacing = 11731;
    public static final int MenuView_subMenuArrow = 11732;
    public static final int MessageInput_attachmentButtonBackground = 11733;
    public static final int MessageInput_attachmentButtonDefaultBgColor = 11734;
    public static final int MessageInput_attachmentButtonDefaultBgDisabledColor = 11735;
    public static final int MessageInput_attachmentButtonDefaultBgPressedColor = 11736;
    public static final int MessageInput_attachmentButtonDefaultIconColor = 11737;
    public static final int MessageInput_attachmentButtonDefaultIconDisabledColor = 11738;
    public static final int MessageInput_attachmentButtonDefaultIconPressedColor = 11739;
    public static final int MessageInput_attachmentButtonHeight = 11740;
    public static final int MessageInput_attachmentButtonIcon = 11741;
    public static final int MessageInput_attachmentButtonMargin = 11742;
    public static final int MessageInput_attachmentButtonWidth = 11743;
    public static final int MessageInput_inputBackground = 11744;
    public static final int MessageInput_inputButtonBackground = 11745;
    public static final int MessageInput_inputButtonDefaultBgColor = 11746;
    public static final int MessageInput_inputButtonDefaultBgDisabledColor = 11747;
    public static final int MessageInput_inputButtonDefaultBgPressedColor = 11748;
    public static final int MessageInput_inputButtonDefaultIconColor = 11749;
    public static final int MessageInput_inputButtonDefaultIconDisabledColor = 11750;
    public static final int MessageInput_inputButtonDefaultIconPressedColor = 11751;
    public static final int MessageInput_inputButtonHeight = 11752;
    public static final int MessageInput_inputButtonIcon = 11753;
    public static final int MessageInput_inputButtonMargin = 11754;
    public static final int MessageInput_inputButtonWidth = 11755;
    public static final int MessageInput_inputCursorDrawable = 11756;
    public static final int MessageInput_inputHint = 11757;
    public static final int MessageInput_inputHintColor = 11758;
    public static final int MessageInput_inputMaxLines = 11759;
    public static final int MessageInput_inputText = 11760;
    public static final int MessageInput_inputTextColor = 11761;
    public static final int MessageInput_inputTextSize = 11762;
    public static final int MessageInput_showAttachmentButton = 11763;
    public static final int MessagesList_dateHeaderFormat = 11764;
    public static final int MessagesList_dateHeaderPadding = 11765;
    public static final int MessagesList_dateHeaderTextColor = 11766;
    public static final int MessagesList_dateHeaderTextSize = 11767;
    public static final int MessagesList_dateHeaderTextStyle = 11768;
    public static final int MessagesList_incomingAvatarHeight = 11769;
    public static final int MessagesList_incomingAvatarWidth = 11770;
    public static final int MessagesList_incomingBubbleDrawable = 11771;
    public static final int MessagesList_incomingBubblePaddingBottom = 11772;
    public static final int MessagesList_incomingBubblePaddingLeft = 11773;
    public static final int MessagesList_incomingBubblePaddingRight = 11774;
    public static final int MessagesList_incomingBubblePaddingTop = 11775;
    public static final int MessagesList_incomingDefaultBubbleColor = 11776;
    public static final int MessagesList_incomingDefaultBubblePressedColor = 11777;
    public static final int MessagesList_incomingDefaultBubbleSelectedColor = 11778;
    public static final int MessagesList_incomingDefaultImageOverlayPressedColor = 11779;
    public static final int MessagesList_incomingDefaultImageOverlaySelectedColor = 11780;
    public static final int MessagesList_incomingImageOverlayDrawable = 11781;
    public static final int MessagesList_incomingImageTimeTextColor = 11782;
    public static final int MessagesList_incomingImageTimeTextSize = 11783;
    public static final int MessagesList_incomingImageTimeTextStyle = 11784;
    public static final int MessagesList_incomingTextColor = 11785;
    public static final int MessagesList_incomingTextLinkColor = 11786;
    public static final int MessagesList_incomingTextSize = 11787;
    public static final int MessagesList_incomingTextStyle = 11788;
    public static final int MessagesList_incomingTimeTextColor = 11789;
    public static final int MessagesList_incomingTimeTextSize = 11790;
    public static final int MessagesList_incomingTimeTextStyle = 11791;
    public static final int MessagesList_outcomingBubbleDrawable = 11792;
    /**
     * Sorting inside a group is plain string order of the attribute name, not a logical order.
     * Here PaddingBottom comes before PaddingLeft, PaddingRight and PaddingTop, and the incoming
     * and outcoming blocks mirror each other at an offset of 21 (11772 to 11793).
     */
    public static final int MessagesList_outcomingBubblePaddingBottom = 11793;
    public static final int MessagesList_outcomingBubblePaddingLeft = 11794;
    public static final int MessagesList_outcomingBubblePaddingRight = 11795;
    public static final int MessagesList_outcomingBubblePaddingTop = 11796;
    public static final int MessagesList_outcomingDefaultBubbleColor = 11797;
    public static final int MessagesList_outcomingDefaultBubblePressedColor = 11798;
    public static final int MessagesList_outcomingDefaultBubbleSelectedColor = 11799;
    public static final int MessagesList_outcomingDefaultImageOverlayPressedColor = 11800;
    public static final int MessagesList_outcomingDefaultImageOverlaySelectedColor = 11801;
    public static final int MessagesList_outcomingImageOverlayDrawable = 11802;
    public static final int MessagesList_outcomingImageTimeTextColor = 11803;
    public static final int MessagesList_outcomingImageTimeTextSize = 11804;
    public static final int MessagesList_outcomingImageTimeTextStyle = 11805;
    public static final int MessagesList_outcomingTextColor = 11806;
    public static final int MessagesList_outcomingTextLinkColor = 11807;
    public static final int MessagesList_outcomingTextSize = 11808;
    public static final int MessagesList_outcomingTextStyle = 11809;
    public static final int MessagesList_outcomingTimeTextColor = 11810;
    public static final int MessagesList_outcomingTimeTextSize = 11811;
    public static final int MessagesList_outcomingTimeTextStyle = 11812;
    public static final int MessagesList_textAutoLink = 11813;
    public static final int MockView_mock_diagonalsColor = 11814;
    public static final int MockView_mock_label = 11815;
    public static final int MockView_mock_labelBackgroundColor = 11816;
    public static final int MockView_mock_labelColor = 11817;
    public static final int MockView_mock_showDiagonals = 11818;
    public static final int MockView_mock_showLabel = 11819;
    /**
     * Groups are ordered by full group name. Motion comes before MotionHelper, MotionLayout,
     * MotionScene and MotionTelltales because the shorter name is a prefix of the longer ones.
     * That places Motion_transitionEasing at 11825, directly before MotionHelper_onHide at 11826.
     */
    public static final int Motion_animate_relativeTo = 11820;
    public static final int Motion_drawPath = 11821;
    public static final int Motion_motionPathRotate = 11822;
    public static final int Motion_motionStagger = 11823;
    public static final int Motion_pathMotionArc = 11824;
    public static final int Motion_transitionEasing = 11825;
    public static final int MotionHelper_onHide = 11826;
    public static final int MotionHelper_onShow = 11827;
    public static final int MotionLayout_applyMotionScene = 11828;
    public static final int MotionLayout_currentState = 11829;
    public static final int MotionLayout_layoutDescription = 11830;
    public static final int MotionLayout_motionDebug = 11831;
    public static final int MotionLayout_motionProgress = 11832;
    public static final int MotionLayout_showPaths = 11833;
    public static final int MotionScene_defaultDuration = 11834;
    public static final int MotionScene_layoutDuringTransition = 11835;
    public static final int MotionTelltales_telltales_tailColor = 11836;
    public static final int MotionTelltales_telltales_tailScale = 11837;
    public static final int MotionTelltales_telltales_velocityMode = 11838;
    public static final int NavigationView_android_background = 11839;
    public static final int NavigationView_android_fitsSystemWindows = 11840;
    public static final int NavigationView_android_maxWidth = 11841;
    public static final int NavigationView_elevation = 11842;
    public static final int NavigationView_headerLayout = 11843;
    public static final int NavigationView_itemBackground = 11844;
    public static final int NavigationView_itemHorizontalPadding = 11845;
    public static final int NavigationView_itemIconPadding = 11846;
    public static final int NavigationView_itemIconSize = 11847;
    public static final int NavigationView_itemIconTint = 11848;
    public static final int NavigationView_itemMaxLines = 11849;
    public static final int NavigationView_itemShapeAppearance = 11850;
    public static final int NavigationView_itemShapeAppearanceOverlay = 11851;
    public static final int NavigationView_itemShapeFillColor = 11852;
    public static final int NavigationView_itemShapeInsetBottom = 11853;
    public static final int NavigationView_itemShapeInsetEnd = 11854;
    public static final int NavigationView_itemShapeInsetStart = 11855;
    public static final int NavigationView_itemShapeInsetTop = 11856;
    public static final int NavigationView_itemTextAppearance = 11857;
    public static final int NavigationView_itemTextColor = 11858;
    public static final int NavigationView_menu = 11859;
    public static final int NiceSpinner_arrowTint = 11860;
    public static final int NiceSpinner_backgroundSelector = 11861;
    public static final int NiceSpinner_hideArrow = 11862;
    public static final int NiceSpinner_textTint = 11863;
    public static final int OnClick_clickAction = 11864;
    public static final int OnClick_targetId = 11865;
    public static final int OnSwipe_dragDirection = 11866;
    public static final int OnSwipe_dragScale = 11867;
    public static final int OnSwipe_dragThreshold = 11868;
    public static final int OnSwipe_limitBoundsTo = 11869;
    public static final int OnSwipe_maxAcceleration = 11870;
    public static final int OnSwipe_maxVelocity = 11871;
    public static final int OnSwipe_moveWhenScrollAtTop = 11872;
    public static final int OnSwipe_nestedScrollFlags = 11873;
    public static final int OnSwipe_onTouchUp = 11874;
    public static final int OnSwipe_touchAnchorId = 11875;
    public static final int OnSwipe_touchAnchorSide = 11876;
    public static final int OnSwipe_touchRegionId = 11877;
    public static final int PageIndicatorView_piv_animationDuration = 11878;
    public static final int PageIndicatorView_piv_animationType = 11879;
    public static final int PageIndicatorView_piv_autoVisibility = 11880;
    public static final int PageIndicatorView_piv_count = 11881;
    public static final int PageIndicatorView_piv_dynamicCount = 11882;
    public static final int PageIndicatorView_piv_interactiveAnimation = 11883;
    public static final int PageIndicatorView_piv_orientation = 11884;
    public static final int PageIndicatorView_piv_padding = 11885;
    public static final int PageIndicatorView_piv_radius = 11886;
    public static final int PageIndicatorView_piv_rtl_mode = 11887;
    public static final int PageIndicatorView_piv_scaleFactor = 11888;
    public static final int PageIndicatorView_piv_select = 11889;
    public static final int PageIndicatorView_piv_selectedColor = 11890;
    public static final int PageIndicatorView_piv_strokeWidth = 11891;
    public static final int PageIndicatorView_piv_unselectedColor = 11892;
    public static final int PageIndicatorView_piv_viewPager = 11893;
    public static final int PopupWindow_android_popupAnimationStyle = 11894;
    public static final int PopupWindow_android_popupBackground = 11895;
    public static final int PopupWindow_overlapAnchor = 11896;
    /**
     * PopupWindowBackgroundState sorts after PopupWindow for the same prefix reason. It holds a
     * single attribute at 11897.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 11897;
    public static final int ProgressWheel_matProg_barColor = 11898;
    public static final int ProgressWheel_matProg_barSpinCycleTime = 11899;
    public static final int ProgressWheel_matProg_barWidth = 11900;
    public static final int ProgressWheel_matProg_circleRadius = 11901;
    public static final int ProgressWheel_matProg_fillRadius = 11902;
    public static final int ProgressWheel_matProg_linearProgress = 11903;
    public static final int ProgressWheel_matProg_progressIndeterminate = 11904;
    public static final int ProgressWheel_matProg_rimColor = 11905;
    public static final int ProgressWheel_matProg_rimWidth = 11906;
    public static final int ProgressWheel_matProg_spinSpeed = 11907;
    public static final int ProgressWheel_matProg_tickSize = 11908;
    public static final int PropertySet_android_alpha = 11909;
    public static final int PropertySet_android_visibility = 11910;
    public static final int PropertySet_layout_constraintTag = 11911;
    public static final int PropertySet_motionProgress = 11912;
    public static final int PropertySet_visibilityMode = 11913;
    /**
     * PtrClassicHeader and PtrFrameLayout are distinct groups, even though they share a prefix.
     * Their entries are contiguous, 11914 and 11915 onward, with no gap between groups.
     */
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 11914;
    public static final int PtrFrameLayout_ptr_content = 11915;
    public static final int PtrFrameLayout_ptr_duration_to_close = 11916;
    public static final int PtrFrameLayout_ptr_duration_to_close_header = 11917;
    public static final int PtrFrameLayout_ptr_header = 11918;
    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 11919;
    public static final int PtrFrameLayout_ptr_pull_to_fresh = 11920;
    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 11921;
    public static final int PtrFrameLayout_ptr_resistance = 11922;
    public static final int PullToRefresh_ptrAdapterViewBackground = 11923;
    public static final int PullToRefresh_ptrAnimationStyle = 11924;
    public static final int PullToRefresh_ptrDrawable = 11925;
    public static final int PullToRefresh_ptrDrawableBottom = 11926;
    public static final int PullToRefresh_ptrDrawableEnd = 11927;
    public static final int PullToRefresh_ptrDrawableStart = 11928;
    public static final int PullToRefresh_ptrDrawableTop = 11929;
    public static final int PullToRefresh_ptrHeaderBackground = 11930;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 11931;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 11932;
    public static final int PullToRefresh_ptrHeaderTextColor = 11933;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 11934;
    public static final int PullToRefresh_ptrMode = 11935;
    public static final int PullToRefresh_ptrOverScroll = 11936;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 11937;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 11938;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 11939;
    public static final int PullToRefresh_ptrShowIndicator = 11940;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11941;
    public static final int RangeSeekBar_absoluteMaxValue = 11942;
    public static final int RangeSeekBar_absoluteMinValue = 11943;
    public static final int RangeSeekBar_cellMode = 11944;
    public static final int RangeSeekBar_cells = 11945;
    public static final int RangeSeekBar_hideProgressHint = 11946;
    public static final int RangeSeekBar_hintBGHeight = 11947;
    public static final int RangeSeekBar_hintBGPadding = 11948;
    public static final int RangeSeekBar_hintBGWith = 11949;
    public static final int RangeSeekBar_lineColorEdge = 11950;
    public static final int RangeSeekBar_lineColorSelected = 11951;
    public static final int RangeSeekBar_markTextArray = 11952;
    public static final int RangeSeekBar_markTextArrayColor = 11953;
    public static final int RangeSeekBar_progressHintResId = 11954;
    public static final int RangeSeekBar_range_seek_bar_type = 11955;
    public static final int RangeSeekBar_reserve = 11956;
    public static final int RangeSeekBar_seekBarHeight = 11957;
    public static final int RangeSeekBar_seekBarLeftAndRightPadding = 11958;
    public static final int RangeSeekBar_seekBarMode = 11959;
    public static final int RangeSeekBar_seekBarResId = 11960;
    public static final int RangeSeekBar_seek_max = 11961;
    public static final int RangeSeekBar_seek_min = 11962;
    public static final int RangeSeekBar_seek_textSize = 11963;
    public static final int RangeSeekBar_singleThumb = 11964;
    public static final int RangeSeekBar_textPadding = 11965;
    public static final int RangeSeekBar_thumbPrimaryColor = 11966;
    public static final int RangeSeekBar_thumbSecondaryColor = 11967;
    public static final int RangeSeekBar_thumbSize = 11968;
    /**
     * A group may have only one entry. RangeSlider_values at 11969 sits between the last
     * RangeSeekBar field (11968) and the first RecycleListView field (11970).
     */
    public static final int RangeSlider_values = 11969;
    public static final int RecycleListView_paddingBottomNoButtons = 11970;
    public static final int RecycleListView_paddingTopNoTitle = 11971;
    public static final int RecyclerView_android_clipToPadding = 11972;
    public static final int RecyclerView_android_descendantFocusability = 11973;
    public static final int RecyclerView_android_orientation = 11974;
    public static final int RecyclerView_fastScrollEnabled = 11975;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 11976;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 11977;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 11978;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 11979;
    public static final int RecyclerView_layoutManager = 11980;
    public static final int RecyclerView_reverseLayout = 11981;
    public static final int RecyclerView_spanCount = 11982;
    public static final int RecyclerView_stackFromEnd = 11983;
    public static final int RotateLoading_loading_color = 11984;
    public static final int RotateLoading_loading_width = 11985;
    public static final int RotateLoading_shadow_position = 11986;
    public static final int RoundProgressBar_max = 11987;
    public static final int RoundProgressBar_roundBackgroundColor = 11988;
    public static final int RoundProgressBar_roundColor = 11989;
    public static final int RoundProgressBar_roundProgressColor = 11990;
    public static final int RoundProgressBar_roundWidth = 11991;
    public static final int RoundProgressBar_style = 11992;
    public static final int RoundProgressBar_textColor = 11993;
    public static final int RoundProgressBar_textIsDisplayable = 11994;
    public static final int RoundProgressBar_textSize = 11995;
    public static final int ScrimInsetsFrameLayout_insetForeground = 11996;
    /**
     * The group name here contains an underscore of its own, ScrollingViewBehavior_Layout.
     * Splitting the name at the first underscore would give the wrong group, so the attribute is
     * behavior_overlapTop.
     */
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 11997;
    public static final int SearchView_android_focusable = 11998;
    public static final int SearchView_android_imeOptions = 11999;
    /**
     * The run continues unbroken past 12000. Values are plain ints with no digit grouping or range
     * boundaries, so nothing special happens at round numbers.
     */
    public static final int SearchView_android_inputType = 12000;
    public static final int SearchView_android_maxWidth = 12001;
    public static final int SearchView_closeIcon = 12002;
    public static final int SearchView_commitIcon = 12003;
    public static final int SearchView_defaultQueryHint = 12004;
    public static final int SearchView_goIcon = 12005;
    public static final int SearchView_iconifiedByDefault = 12006;
    public static final int SearchView_layout = 12007;
    public static final int SearchView_queryBackground = 12008;
    public static final int SearchView_queryHint = 12009;
    public static final int SearchView_searchHintIcon = 12010;
    public static final int SearchView_searchIcon = 12011;
    public static final int SearchView_submitBackground = 12012;
    public static final int SearchView_suggestionRowLayout = 12013;
    public static final int SearchView_voiceIcon = 12014;
    /**
     * This is the last and largest value in the class, 12015. There are 342 constants from 11674
     * through 12015 inclusive. A value added after this one would be 12016 under the one-step
     * rule.
     */
    public static final int SeekArcs_max_min_progress_font_size = 12015;
  }
}
