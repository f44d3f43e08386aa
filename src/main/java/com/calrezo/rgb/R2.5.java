package com.calrezo.rgb;

/**
 * Holds only constant int fields in the nested class below. Being final, it cannot be subclassed.
 * It keeps the default constructor, but every member is static, so nothing here needs an instance.
 */
public final class R2 {
    /**
     * Every field below is static final and set from a literal, which makes it a compile-time
     * constant. That lets it appear in switch case labels and annotation element values. The cost
     * is that each value is inlined into any class that uses it. If a number here is edited, the
     * callers keep the old number until they are recompiled too.
     */
    public static final class styleable {
        /**
         * The 356 values in this class fill 0x00002d24 through 0x00002e87 with one value each
         * (0x2e87 - 0x2d24 + 1 = 0x164 = 356). No value is used twice. Keep them distinct. A
         * switch with two case labels of equal value fails to compile, and two names sharing a
         * value could not be told apart at run time. This group runs 0x2d24 to 0x2d2a.
         */
        public static final int MenuItem_android_visible = 0x00002d24;
        public static final int MenuItem_contentDescription = 0x00002d25;
        public static final int MenuItem_iconTint = 0x00002d26;
        public static final int MenuItem_iconTintMode = 0x00002d27;
        public static final int MenuItem_numericModifiers = 0x00002d28;
        public static final int MenuItem_showAsAction = 0x00002d29;
        public static final int MenuItem_tooltipText = 0x00002d2a;
        /**
         * Continues one past the last MenuItem value: 0x2d2b to 0x2d33, nine entries.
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
         * Thirty-one entries, 0x2d34 to 0x2d52. The attachment button and input button fields come
         * in matching sets. A new field in one set shifts every later number by one, which is why
         * each value is written out rather than computed.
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
         * Fifty entries, 0x2d53 to 0x2d84. The incoming and outcoming fields mirror each other
         * name for name, fourteen apart in value. For example, incomingTextColor is 0x2d68 and
         * outcomingTextColor is 0x2d7d. Code that pairs them by value must not assume that gap
         * survives an added field.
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
         * Six entries, 0x2d85 to 0x2d8a. The next value in number order, 0x2d8b, is not on the
         * next line but on Motion_animate_relativeTo further down.
         */
        public static final int MockView_mock_diagonalsColor = 0x00002d85;
        public static final int MockView_mock_label = 0x00002d86;
        public static final int MockView_mock_labelBackgroundColor = 0x00002d87;
        public static final int MockView_mock_labelColor = 0x00002d88;
        public static final int MockView_mock_showDiagonals = 0x00002d89;
        public static final int MockView_mock_showLabel = 0x00002d8a;
        /**
         * Starts at 0x2d91, not 0x2d8b. The six Motion_ fields below take 0x2d8b to 0x2d90. The
         * lines are sorted by name in character order, where '_' comes after capital letters. The
         * values follow a different order, in which Motion_ comes before MotionHelper. Text
         * position therefore does not track numeric order here.
         */
        public static final int MotionHelper_onHide = 0x00002d91;
        public static final int MotionHelper_onShow = 0x00002d92;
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
         * These six fields (0x2d8b to 0x2d90) sit after MotionTelltales in the text but before
         * MotionHelper in value. Moving the lines changes nothing, because each value is written
         * out. Renumbering them to match their position would collide with MotionHelper_onHide and
         * the fields after it.
         */
        public static final int Motion_animate_relativeTo = 0x00002d8b;
        public static final int Motion_drawPath = 0x00002d8c;
        public static final int Motion_motionPathRotate = 0x00002d8d;
        public static final int Motion_motionStagger = 0x00002d8e;
        public static final int Motion_pathMotionArc = 0x00002d8f;
        public static final int Motion_transitionEasing = 0x00002d90;
        /**
         * Resumes the numeric run after MotionTelltales_telltales_velocityMode (0x2d9d). The group
         * covers 0x2d9e to 0x2db2, twenty-one entries.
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
         * Four entries, 0x2db3 to 0x2db6. OnClick follows at 0x2db7 and OnSwipe at 0x2db9. Each
         * group begins one past the end of the group before it.
         */
        public static final int NiceSpinner_arrowTint = 0x00002db3;
        public static final int NiceSpinner_backgroundSelector = 0x00002db4;
        public static final int NiceSpinner_hideArrow = 0x00002db5;
        public static final int NiceSpinner_textTint = 0x00002db6;
        public static final int OnClick_clickAction = 0x00002db7;
        public static final int OnClick_targetId = 0x00002db8;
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
         * Sixteen entries, 0x2dc5 to 0x2dd4.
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
         * The same split as the Motion fields. This name sorts before PopupWindow_ in the text
         * because 'B' comes before '_', yet its value 0x2dd8 is the highest of the four. The three
         * PopupWindow_ fields below hold 0x2dd5 to 0x2dd7.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 0x00002dd8;
        /**
         * Lower in value than the line above. The numeric run goes 0x2dd4 (piv_viewPager), then
         * these three, then 0x2dd8.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 0x00002dd5;
        public static final int PopupWindow_android_popupBackground = 0x00002dd6;
        public static final int PopupWindow_overlapAnchor = 0x00002dd7;
        /**
         * Eleven entries, 0x2dd9 to 0x2de3, continuing straight after PopupWindowBackgroundState.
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
        public static final int PropertySet_android_alpha = 0x00002de4;
        public static final int PropertySet_android_visibility = 0x00002de5;
        public static final int PropertySet_layout_constraintTag = 0x00002de6;
        public static final int PropertySet_motionProgress = 0x00002de7;
        public static final int PropertySet_visibilityMode = 0x00002de8;
        /**
         * A single entry, 0x2de9. PtrFrameLayout follows with eight entries, 0x2dea to 0x2df1.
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
         * Nineteen entries, 0x2df2 to 0x2e04. This group crosses from 0x2dff to 0x2e00. Nothing
         * changes in the numbering at that point, it is one more step of one.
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
         * Twenty-seven entries, 0x2e05 to 0x2e1f. The set mixes camelCase and underscore names.
         * The names are kept as they stand because callers refer to them by these exact
         * identifiers.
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
         * A group with one entry, 0x2e20. It still takes its own value, so RecycleListView starts
         * at 0x2e21.
         */
        public static final int RangeSlider_values = 0x00002e20;
        public static final int RecycleListView_paddingBottomNoButtons = 0x00002e21;
        public static final int RecycleListView_paddingTopNoTitle = 0x00002e22;
        /**
         * Twelve entries, 0x2e23 to 0x2e2e.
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
        public static final int RotateLoading_loading_color = 0x00002e2f;
        public static final int RotateLoading_loading_width = 0x00002e30;
        public static final int RotateLoading_shadow_position = 0x00002e31;
        /**
         * Nine entries, 0x2e32 to 0x2e3a. The short names max, style, textColor and textSize are
         * only unique through the RoundProgressBar_ prefix. The same suffix appears under other
         * prefixes with other values, such as SeekArcs_max_progress and Slider_thumbRadius.
         */
        public static final int RoundProgressBar_max = 0x00002e32;
        public static final int RoundProgressBar_roundBackgroundColor = 0x00002e33;
        public static final int RoundProgressBar_roundColor = 0x00002e34;
        public static final int RoundProgressBar_roundProgressColor = 0x00002e35;
        public static final int RoundProgressBar_roundWidth = 0x00002e36;
        public static final int RoundProgressBar_style = 0x00002e37;
        public static final int RoundProgressBar_textColor = 0x00002e38;
        public static final int RoundProgressBar_textIsDisplayable = 0x00002e39;
        public static final int RoundProgressBar_textSize = 0x00002e3a;
        public static final int ScrimInsetsFrameLayout_insetForeground = 0x00002e3b;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x00002e3c;
        /**
         * Seventeen entries, 0x2e3d to 0x2e4d.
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
         * Eighteen entries, 0x2e4e to 0x2e5f.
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
         * Eight entries, 0x2e60 to 0x2e67. SegmentedGroup follows with five, 0x2e68 to 0x2e6c.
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
         * Ten entries, 0x2e6d to 0x2e76. The four corner family fields and the four corner size
         * fields come in the same corner order: bottom left, bottom right, top left, top right.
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
        /**
         * Four entries, 0x2e77 to 0x2e7a.
         */
        public static final int ShapeableImageView_shapeAppearance = 0x00002e77;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 0x00002e78;
        public static final int ShapeableImageView_strokeColor = 0x00002e79;
        public static final int ShapeableImageView_strokeWidth = 0x00002e7a;
        /**
         * Thirteen entries, 0x2e7b to 0x2e87. The last line holds the highest value in this class.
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
    }
}
