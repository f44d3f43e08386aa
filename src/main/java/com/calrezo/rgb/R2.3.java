package com.calrezo.rgb;

/**
 * R2 holds only int constants, grouped in a nested class. Each field is static, final and set from
 * a literal, so it is a compile-time constant. Java copies such a value into every class that
 * reads it when that class is compiled. If a number here changes and the classes using it are not
 * recompiled, they keep the old number.
 */
public final class R2 {

    /**
     * The lower-case class name is part of every reference, written as R2.styleable.Name. Renaming
     * the class breaks all of those references. Because the fields are constants, they can be used
     * as switch case labels and as annotation values. Two fields with the same number used as
     * labels in one switch would not compile.
     */
    public final static class styleable {
        /**
         * Each name is a group prefix followed by an attribute name. A group name can itself
         * contain underscores, as with CoordinatorLayout_Layout, FlexboxLayout_Layout and
         * ExtendedFloatingActionButton_Behavior_Layout. Splitting a name at its first underscore
         * therefore gives the wrong group.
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
         * Values do not continue from one group to the next. Constraint ends at 10774, but this
         * group starts at 10966. A new field's value has to be checked against every field in the
         * class; adding one to a neighbouring field's value is not enough.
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
         * This group is listed by name, so its listing order is not its numeric order. The Layout_
         * fields hold 10981 to 10987, while keylines and statusBarBackground, listed after them,
         * hold 10979 and 10980. Sorting these lines by name or by value gives different results.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 10981;
        public static final int CoordinatorLayout_Layout_layout_anchor = 10982;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 10983;
        public static final int CoordinatorLayout_Layout_layout_behavior = 10984;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 10985;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 10986;
        public static final int CoordinatorLayout_Layout_layout_keyline = 10987;
        /**
         * These two fields hold the lowest numbers of the CoordinatorLayout group even though they
         * appear last in it.
         */
        public static final int CoordinatorLayout_keylines = 10979;
        public static final int CoordinatorLayout_statusBarBackground = 10980;
        public static final int CustomAttribute_attributeName = 10988;
        public static final int CustomAttribute_customBoolean = 10989;
        public static final int CustomAttribute_customColorDrawableValue = 10990;
        public static final int CustomAttribute_customColorValue = 10991;
        public static final int CustomAttribute_customDimension = 10992;
        public static final int CustomAttribute_customFloatValue = 10993;
        public static final int CustomAttribute_customIntegerValue = 10994;
        public static final int CustomAttribute_customPixelDimension = 10995;
        public static final int CustomAttribute_customStringValue = 10996;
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
        public static final int EmojiButton_emojiSize = 11111;
        public static final int EmojiEditText_emojiSize = 11112;
        public static final int EmojiTextView_emojiSize = 11113;
        public static final int ExpandableLayout_el_contentLayout = 11114;
        public static final int ExpandableLayout_el_duration = 11115;
        public static final int ExpandableLayout_el_headerLayout = 11116;
        /**
         * ExtendedFloatingActionButton_elevation (11117), FloatingActionButton_elevation (11175)
         * and Constraint_android_elevation (10667) are three separate constants. A value read for
         * one of them must not be used in place of another.
         */
        public static final int ExtendedFloatingActionButton_elevation = 11117;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 11118;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 11119;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 11120;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 11121;
        /**
         * The Behavior_Layout fields continue straight on from their parent group, 11121 then
         * 11122. They are still a separate group, though, because their names carry a longer
         * prefix.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 11122;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 11123;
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
         * FlexboxLayout runs from 11149 to 11160, and FlexboxLayout_Layout follows at once with
         * 11161 to 11170. The two groups touch with no gap.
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
         * The fields marked android_ sit in the same number run as the other fields of their
         * group. Here android_enabled is 11171, the first value of FloatingActionButton, and the
         * rest follow up to 11187.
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
        /**
         * This single Behavior_Layout field takes 11188, the next number after
         * FloatingActionButton_useCompatPadding at 11187.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 11188;
        public static final int FlowLayout_itemSpacing = 11189;
        public static final int FlowLayout_lineSpacing = 11190;
        /**
         * Numbering jumps here from 11190 to 11197, so the values between them are not held by any
         * field in this class. Within FontFamilyFont, values again run one by one in listing
         * order, 11197 to 11202.
         */
        public static final int FontFamilyFont_android_font = 11197;
        public static final int FontFamilyFont_android_fontStyle = 11198;
        public static final int FontFamilyFont_android_fontVariationSettings = 11199;
        public static final int FontFamilyFont_android_fontWeight = 11200;
        public static final int FontFamilyFont_android_ttcIndex = 11201;
        public static final int FontFamilyFont_font = 11202;
    }
}
