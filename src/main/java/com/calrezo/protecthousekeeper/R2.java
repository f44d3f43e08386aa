package com.calrezo.protecthousekeeper;

/**
 * Resource ID constants.
 */
public final class R2 {
  /**
   * Every constant here is a static final int with a literal initializer, so Java treats it as a
   * compile-time constant. Referencing classes copy the number into their own bytecode instead of
   * reading this field at run time. Changing a value therefore has no effect on those classes
   * until they are recompiled. Because the values are constants, they can also be used as case
   * labels in a switch statement.
   */
  public static final class styleable {
    /**
     * All values shown lie between 10687 and 11108, and no two fields share a value. Inserting a
     * field with a number already in use would make two names indistinguishable in a switch. It
     * would also cause a compile error if both appeared as case labels in the same switch.
     */
    public static final int CardView_contentPaddingLeft = 10687;
    public static final int CardView_contentPaddingRight = 10688;
    public static final int CardView_contentPaddingTop = 10689;
    /**
     * The Chip group runs from 10690 to 10730, forty-one values in a row. The ChipGroup group
     * starts right after it, at 10731.
     */
    public static final int Chip_android_checkable = 10690;
    public static final int Chip_android_ellipsize = 10691;
    public static final int Chip_android_maxWidth = 10692;
    public static final int Chip_android_text = 10693;
    public static final int Chip_android_textAppearance = 10694;
    public static final int Chip_android_textColor = 10695;
    public static final int Chip_checkedIcon = 10696;
    public static final int Chip_checkedIconEnabled = 10697;
    public static final int Chip_checkedIconTint = 10698;
    public static final int Chip_checkedIconVisible = 10699;
    public static final int Chip_chipBackgroundColor = 10700;
    public static final int Chip_chipCornerRadius = 10701;
    public static final int Chip_chipEndPadding = 10702;
    public static final int Chip_chipIcon = 10703;
    public static final int Chip_chipIconEnabled = 10704;
    public static final int Chip_chipIconSize = 10705;
    public static final int Chip_chipIconTint = 10706;
    public static final int Chip_chipIconVisible = 10707;
    public static final int Chip_chipMinHeight = 10708;
    public static final int Chip_chipMinTouchTargetSize = 10709;
    public static final int Chip_chipStartPadding = 10710;
    public static final int Chip_chipStrokeColor = 10711;
    public static final int Chip_chipStrokeWidth = 10712;
    public static final int Chip_chipSurfaceColor = 10713;
    public static final int Chip_closeIcon = 10714;
    public static final int Chip_closeIconEnabled = 10715;
    public static final int Chip_closeIconEndPadding = 10716;
    public static final int Chip_closeIconSize = 10717;
    public static final int Chip_closeIconStartPadding = 10718;
    public static final int Chip_closeIconTint = 10719;
    public static final int Chip_closeIconVisible = 10720;
    public static final int Chip_ensureMinTouchTargetSize = 10721;
    public static final int Chip_hideMotionSpec = 10722;
    public static final int Chip_iconEndPadding = 10723;
    public static final int Chip_iconStartPadding = 10724;
    public static final int Chip_rippleColor = 10725;
    public static final int Chip_shapeAppearance = 10726;
    public static final int Chip_shapeAppearanceOverlay = 10727;
    public static final int Chip_showMotionSpec = 10728;
    public static final int Chip_textEndPadding = 10729;
    public static final int Chip_textStartPadding = 10730;
    public static final int ChipGroup_checkedChip = 10731;
    public static final int ChipGroup_chipSpacing = 10732;
    public static final int ChipGroup_chipSpacingHorizontal = 10733;
    public static final int ChipGroup_chipSpacingVertical = 10734;
    public static final int ChipGroup_selectionRequired = 10735;
    public static final int ChipGroup_singleLine = 10736;
    public static final int ChipGroup_singleSelection = 10737;
    /**
     * This group has two pairs of near-identical names, and each name carries its own value. The
     * cir_border_color entry is 10739 and the civ_border_color entry is 10741. Code that reads one
     * of them does not see a setting stored under the other.
     */
    public static final int CircleImageView_border_overlay = 10738;
    public static final int CircleImageView_cir_border_color = 10739;
    public static final int CircleImageView_cir_border_width = 10740;
    public static final int CircleImageView_civ_border_color = 10741;
    public static final int CircleImageView_civ_border_overlay = 10742;
    public static final int CircleImageView_civ_border_width = 10743;
    public static final int CircleImageView_civ_fill_color = 10744;
    public static final int CircleIndicator_ci_background = 10745;
    public static final int CircleIndicator_ci_gravity = 10746;
    public static final int CircleIndicator_ci_margin = 10747;
    public static final int CircleIndicator_ci_mode = 10748;
    public static final int CircleIndicator_ci_radius = 10749;
    public static final int CircleIndicator_ci_selected_background = 10750;
    /**
     * In the CircleProgress group, progressWidth (10760) and sprogressWidth (10761) are distinct
     * constants that differ by one.
     */
    public static final int CircleProgress_bgColor = 10751;
    public static final int CircleProgress_currProgress = 10752;
    public static final int CircleProgress_foreEndColor = 10753;
    public static final int CircleProgress_foreMiddleColor = 10754;
    public static final int CircleProgress_foreStartColor = 10755;
    public static final int CircleProgress_isCircleCorner = 10756;
    public static final int CircleProgress_isSolid = 10757;
    public static final int CircleProgress_maxProgress = 10758;
    public static final int CircleProgress_progressInitialPosition = 10759;
    public static final int CircleProgress_progressWidth = 10760;
    public static final int CircleProgress_sprogressWidth = 10761;
    public static final int CircleProgress_useAnimation = 10762;
    public static final int CircleProgress_useGradient = 10763;
    public static final int CircleProgressBar_mlpb_arrow_height = 10764;
    public static final int CircleProgressBar_mlpb_arrow_width = 10765;
    public static final int CircleProgressBar_mlpb_background_color = 10766;
    public static final int CircleProgressBar_mlpb_enable_circle_background = 10767;
    public static final int CircleProgressBar_mlpb_inner_radius = 10768;
    public static final int CircleProgressBar_mlpb_max = 10769;
    public static final int CircleProgressBar_mlpb_progress = 10770;
    public static final int CircleProgressBar_mlpb_progress_color = 10771;
    public static final int CircleProgressBar_mlpb_progress_stoke_width = 10772;
    public static final int CircleProgressBar_mlpb_progress_text_color = 10773;
    public static final int CircleProgressBar_mlpb_progress_text_size = 10774;
    public static final int CircleProgressBar_mlpb_progress_text_visibility = 10775;
    public static final int CircleProgressBar_mlpb_show_arrow = 10776;
    /**
     * The CircularProgressBar entries, 10777 to 10781, follow the CircleProgressBar entries, 10764
     * to 10776, with no gap. The two groups differ only in their prefix and share no value.
     */
    public static final int CircularProgressBar_cpb_background_progressbar_color = 10777;
    public static final int CircularProgressBar_cpb_background_progressbar_width = 10778;
    public static final int CircularProgressBar_cpb_progress = 10779;
    public static final int CircularProgressBar_cpb_progressbar_color = 10780;
    public static final int CircularProgressBar_cpb_progressbar_width = 10781;
    /**
     * Declarations are sorted by name, not by value, so the numbers do not always rise down the
     * file. The two Layout entries here hold 10799 and 10800, yet they sit before the
     * CollapsingToolbarLayout entries that run from 10782 to 10798. Anything that pairs these
     * constants by position or assumes value order must sort by value first.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 10799;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 10800;
    /**
     * This group of nineteen names covers 10782 through 10800 with no gaps. The two Layout entries
     * above take the top of that range. Counting from 10782, the toolbarId entry at 10798 is the
     * seventeenth, and the next two values belong to the Layout entries.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 10782;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 10783;
    public static final int CollapsingToolbarLayout_contentScrim = 10784;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 10785;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 10786;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 10787;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 10788;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 10789;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 10790;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 10791;
    public static final int CollapsingToolbarLayout_maxLines = 10792;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 10793;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 10794;
    public static final int CollapsingToolbarLayout_statusBarScrim = 10795;
    public static final int CollapsingToolbarLayout_title = 10796;
    public static final int CollapsingToolbarLayout_titleEnabled = 10797;
    public static final int CollapsingToolbarLayout_toolbarId = 10798;
    public static final int ColorBars_bar_length = 10801;
    public static final int ColorBars_bar_orientation_horizontal = 10802;
    public static final int ColorBars_bar_pointer_halo_radius = 10803;
    public static final int ColorBars_bar_pointer_radius = 10804;
    public static final int ColorBars_bar_thickness = 10805;
    public static final int ColorPicker_color_center_halo_radius = 10806;
    public static final int ColorPicker_color_center_radius = 10807;
    public static final int ColorPicker_color_pointer_halo_radius = 10808;
    public static final int ColorPicker_color_pointer_radius = 10809;
    public static final int ColorPicker_color_wheel_radius = 10810;
    public static final int ColorPicker_color_wheel_thickness = 10811;
    /**
     * The alpha entry at 10812 and the android_alpha entry at 10813 are separate keys. A lookup by
     * one does not match the other.
     */
    public static final int ColorStateListItem_alpha = 10812;
    public static final int ColorStateListItem_android_alpha = 10813;
    public static final int ColorStateListItem_android_color = 10814;
    public static final int ColumnChart_column_color = 10815;
    public static final int ColumnChart_column_font_size = 10816;
    public static final int ColumnChart_column_line_color = 10817;
    public static final int ColumnChart_column_line_size = 10818;
    public static final int ColumnChart_column_padding = 10819;
    public static final int ColumnChart_column_size = 10820;
    public static final int ColumnChart_column_text_color = 10821;
    public static final int ColumnChart_column_text_padding = 10822;
    public static final int CompoundButton_android_button = 10823;
    public static final int CompoundButton_buttonCompat = 10824;
    public static final int CompoundButton_buttonTint = 10825;
    public static final int CompoundButton_buttonTintMode = 10826;
    /**
     * Numbering jumps here from 10826 to 10936. A range check such as value >= 10687 && value <=
     * 11108 does not mean a value is declared in this class. Only exact matches against these
     * fields are defined.
     */
    public static final int ConstraintLayout_Layout_android_elevation = 10936;
    public static final int ConstraintLayout_Layout_android_maxHeight = 10937;
    public static final int ConstraintLayout_Layout_android_maxWidth = 10938;
    public static final int ConstraintLayout_Layout_android_minHeight = 10939;
    public static final int ConstraintLayout_Layout_android_minWidth = 10940;
    public static final int ConstraintLayout_Layout_android_orientation = 10941;
    public static final int ConstraintLayout_Layout_android_padding = 10942;
    public static final int ConstraintLayout_Layout_android_paddingBottom = 10943;
    public static final int ConstraintLayout_Layout_android_paddingEnd = 10944;
    public static final int ConstraintLayout_Layout_android_paddingLeft = 10945;
    public static final int ConstraintLayout_Layout_android_paddingRight = 10946;
    public static final int ConstraintLayout_Layout_android_paddingStart = 10947;
    public static final int ConstraintLayout_Layout_android_paddingTop = 10948;
    public static final int ConstraintLayout_Layout_android_visibility = 10949;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 10950;
    public static final int ConstraintLayout_Layout_barrierDirection = 10951;
    public static final int ConstraintLayout_Layout_barrierMargin = 10952;
    public static final int ConstraintLayout_Layout_chainUseRtl = 10953;
    public static final int ConstraintLayout_Layout_constraintSet = 10954;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 10955;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 10956;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 10957;
    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 10958;
    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 10959;
    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 10960;
    public static final int ConstraintLayout_Layout_flow_horizontalBias = 10961;
    public static final int ConstraintLayout_Layout_flow_horizontalGap = 10962;
    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 10963;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 10964;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 10965;
    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 10966;
    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 10967;
    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 10968;
    public static final int ConstraintLayout_Layout_flow_verticalAlign = 10969;
    public static final int ConstraintLayout_Layout_flow_verticalBias = 10970;
    public static final int ConstraintLayout_Layout_flow_verticalGap = 10971;
    public static final int ConstraintLayout_Layout_flow_verticalStyle = 10972;
    public static final int ConstraintLayout_Layout_flow_wrapMode = 10973;
    public static final int ConstraintLayout_Layout_layoutDescription = 10974;
    /**
     * Each ConstraintLayout_Layout field whose name begins with layout_ has a counterpart in the
     * ConstraintSet group below without the Layout segment. For example, layout_constrainedHeight
     * is 10975 here and 11084 there, so the offset between the two groups is 109 for this pair.
     */
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 10975;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 10976;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 10977;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 10978;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 10979;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 10980;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 10981;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 10982;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 10983;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 10984;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 10985;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 10986;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 10987;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 10988;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 10989;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 10990;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 10991;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 10992;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 10993;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 10994;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 10995;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 10996;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 10997;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 10998;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 10999;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 11000;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 11001;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 11002;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 11003;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 11004;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 11005;
    public static final int ConstraintLayout_Layout_layout_constraintTag = 11006;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 11007;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 11008;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 11009;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 11010;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 11011;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 11012;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 11013;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 11014;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 11015;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 11016;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 11017;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 11018;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 11019;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 11020;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 11021;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 11022;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 11023;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 11024;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 11025;
    /**
     * The placeholder_emptyVisibility entry at 11027 and the
     * placeholder_placeholder_emptyVisibility entry at 11028 are different values despite the
     * shared suffix.
     */
    public static final int ConstraintLayout_placeholder_content = 11026;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 11027;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 11028;
    /**
     * This group of eighty names spans 11029 through 11108 in unbroken order. It starts right
     * after the last ConstraintLayout value, 11028. Many of its names match
     * ConstraintLayout_Layout entries with only the prefix changed, but the values differ. For
     * example, chainUseRtl is 10953 in the first group and 11062 here, so the two groups cannot be
     * swapped for each other.
     */
    public static final int ConstraintSet_android_alpha = 11029;
    public static final int ConstraintSet_android_elevation = 11030;
    public static final int ConstraintSet_android_id = 11031;
    public static final int ConstraintSet_android_layout_height = 11032;
    public static final int ConstraintSet_android_layout_marginBottom = 11033;
    public static final int ConstraintSet_android_layout_marginEnd = 11034;
    public static final int ConstraintSet_android_layout_marginLeft = 11035;
    public static final int ConstraintSet_android_layout_marginRight = 11036;
    public static final int ConstraintSet_android_layout_marginStart = 11037;
    public static final int ConstraintSet_android_layout_marginTop = 11038;
    public static final int ConstraintSet_android_layout_width = 11039;
    public static final int ConstraintSet_android_maxHeight = 11040;
    public static final int ConstraintSet_android_maxWidth = 11041;
    public static final int ConstraintSet_android_minHeight = 11042;
    public static final int ConstraintSet_android_minWidth = 11043;
    public static final int ConstraintSet_android_orientation = 11044;
    public static final int ConstraintSet_android_pivotX = 11045;
    public static final int ConstraintSet_android_pivotY = 11046;
    public static final int ConstraintSet_android_rotation = 11047;
    public static final int ConstraintSet_android_rotationX = 11048;
    public static final int ConstraintSet_android_rotationY = 11049;
    public static final int ConstraintSet_android_scaleX = 11050;
    public static final int ConstraintSet_android_scaleY = 11051;
    public static final int ConstraintSet_android_transformPivotX = 11052;
    public static final int ConstraintSet_android_transformPivotY = 11053;
    public static final int ConstraintSet_android_translationX = 11054;
    public static final int ConstraintSet_android_translationY = 11055;
    public static final int ConstraintSet_android_translationZ = 11056;
    public static final int ConstraintSet_android_visibility = 11057;
    public static final int ConstraintSet_animate_relativeTo = 11058;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 11059;
    public static final int ConstraintSet_barrierDirection = 11060;
    public static final int ConstraintSet_barrierMargin = 11061;
    public static final int ConstraintSet_chainUseRtl = 11062;
    public static final int ConstraintSet_constraint_referenced_ids = 11063;
    public static final int ConstraintSet_deriveConstraintsFrom = 11064;
    public static final int ConstraintSet_drawPath = 11065;
    public static final int ConstraintSet_flow_firstHorizontalBias = 11066;
    public static final int ConstraintSet_flow_firstHorizontalStyle = 11067;
    public static final int ConstraintSet_flow_firstVerticalBias = 11068;
    public static final int ConstraintSet_flow_firstVerticalStyle = 11069;
    public static final int ConstraintSet_flow_horizontalAlign = 11070;
    public static final int ConstraintSet_flow_horizontalBias = 11071;
    public static final int ConstraintSet_flow_horizontalGap = 11072;
    public static final int ConstraintSet_flow_horizontalStyle = 11073;
    public static final int ConstraintSet_flow_lastHorizontalBias = 11074;
    public static final int ConstraintSet_flow_lastHorizontalStyle = 11075;
    public static final int ConstraintSet_flow_lastVerticalBias = 11076;
    public static final int ConstraintSet_flow_lastVerticalStyle = 11077;
    public static final int ConstraintSet_flow_maxElementsWrap = 11078;
    public static final int ConstraintSet_flow_verticalAlign = 11079;
    public static final int ConstraintSet_flow_verticalBias = 11080;
    public static final int ConstraintSet_flow_verticalGap = 11081;
    public static final int ConstraintSet_flow_verticalStyle = 11082;
    public static final int ConstraintSet_flow_wrapMode = 11083;
    public static final int ConstraintSet_layout_constrainedHeight = 11084;
    public static final int ConstraintSet_layout_constrainedWidth = 11085;
    public static final int ConstraintSet_layout_constraintBaseline_creator = 11086;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 11087;
    public static final int ConstraintSet_layout_constraintBottom_creator = 11088;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 11089;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 11090;
    public static final int ConstraintSet_layout_constraintCircle = 11091;
    public static final int ConstraintSet_layout_constraintCircleAngle = 11092;
    public static final int ConstraintSet_layout_constraintCircleRadius = 11093;
    public static final int ConstraintSet_layout_constraintDimensionRatio = 11094;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 11095;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 11096;
    public static final int ConstraintSet_layout_constraintGuide_begin = 11097;
    public static final int ConstraintSet_layout_constraintGuide_end = 11098;
    public static final int ConstraintSet_layout_constraintGuide_percent = 11099;
    public static final int ConstraintSet_layout_constraintHeight_default = 11100;
    public static final int ConstraintSet_layout_constraintHeight_max = 11101;
    public static final int ConstraintSet_layout_constraintHeight_min = 11102;
    public static final int ConstraintSet_layout_constraintHeight_percent = 11103;
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 11104;
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 11105;
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 11106;
    public static final int ConstraintSet_layout_constraintLeft_creator = 11107;
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 11108;
  }
}
