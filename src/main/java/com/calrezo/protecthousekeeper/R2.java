/*
 * Groups named int constants into nested classes: styleable, style, string, color, dimen, attr,
 * bool, array, anim and id. Every field is public static final, so code reads it as R2.color.black
 * or R2.anim.fade_in and can never reassign it. Every class except id sets its fields from integer
 * literals: plain decimal (10687), decimal with underscore separators (11_317, the same int as
 * 11317) or hexadecimal (0x0000305a, which is 12378). A final field set from a literal is a
 * compile-time constant, so Java copies the value into each class that uses it, and those classes
 * must be recompiled to see a changed number. The id class copies fields of R.id instead. There
 * are no methods and no mutable state, the literal ranges of the classes do not overlap, and no
 * two fields within one literal-valued class share a value.
 */
package com.calrezo.protecthousekeeper;

/**
 * Resource ID constants.
 */
public final class R2 {
  /**
   * Fields here run from 10687 up to 0x000030fe (12542) in blocks that share a prefix before the
   * first underscore, such as Chip_ or ConstraintSet_. Within a block the numbers mostly rise by
   * one per line, but source order is not numeric order everywhere:
   * CollapsingToolbarLayout_Layout_* (10799, 10800) sits above
   * CollapsingToolbarLayout_collapsedTitleGravity (10782). The numbering also jumps from 10826 to
   * 10936, from 11108 to 11_317, from 11_321 to 11_332 and from 12015 to 0x305a (12378). Every
   * value in styleable is distinct, so a new field needs a number not yet taken anywhere in the
   * class.
   */
  public static final class styleable {
    /**
     * CardView_ fields take 10687 to 10689, the lowest values in styleable. The next block, Chip_,
     * carries on at 10690 without a break.
     */
    public static final int CardView_contentPaddingLeft = 10687;
    public static final int CardView_contentPaddingRight = 10688;
    public static final int CardView_contentPaddingTop = 10689;
    /**
     * Chip_ fields run unbroken from 10690 to 10730, 41 values. The six android_ entries come
     * first (10690 to 10695) and the rest follow in alphabetical order of their suffixes, so a
     * name inserted alphabetically into the middle would shift every later number if the run is to
     * stay unbroken.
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
    /**
     * ChipGroup_ starts at 10731, one past Chip_textStartPadding, and ends at 10737.
     * ChipGroup_singleLine (10736) and ChipGroup_singleSelection (10737) are separate from
     * attr.singleLine (1381) and attr.singleSelection (1382): the nested class, not the suffix,
     * decides which number a name means.
     */
    public static final int ChipGroup_checkedChip = 10731;
    public static final int ChipGroup_chipSpacing = 10732;
    public static final int ChipGroup_chipSpacingHorizontal = 10733;
    public static final int ChipGroup_chipSpacingVertical = 10734;
    public static final int ChipGroup_selectionRequired = 10735;
    public static final int ChipGroup_singleLine = 10736;
    public static final int ChipGroup_singleSelection = 10737;
    /**
     * CircleImageView_ holds 10738 to 10744. The cir_border_* and civ_border_* names are distinct
     * fields, so cir_border_color is 10739 while civ_border_color is 10741. The unprefixed
     * border_overlay (10738) is a third field beside civ_border_overlay (10742).
     */
    public static final int CircleImageView_border_overlay = 10738;
    public static final int CircleImageView_cir_border_color = 10739;
    public static final int CircleImageView_cir_border_width = 10740;
    public static final int CircleImageView_civ_border_color = 10741;
    public static final int CircleImageView_civ_border_overlay = 10742;
    public static final int CircleImageView_civ_border_width = 10743;
    public static final int CircleImageView_civ_fill_color = 10744;
    /**
     * CircleIndicator_ spans 10745 to 10750, six fields that all carry the ci_ stem.
     */
    public static final int CircleIndicator_ci_background = 10745;
    public static final int CircleIndicator_ci_gravity = 10746;
    public static final int CircleIndicator_ci_margin = 10747;
    public static final int CircleIndicator_ci_mode = 10748;
    public static final int CircleIndicator_ci_radius = 10749;
    public static final int CircleIndicator_ci_selected_background = 10750;
    /**
     * CircleProgress_ covers 10751 to 10763. progressWidth (10760) and sprogressWidth (10761) are
     * two different fields, one value apart.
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
    /**
     * CircleProgressBar_ fields, all with the mlpb_ stem, take 10764 through 10776 in alphabetical
     * order of their suffixes.
     */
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
     * CircularProgressBar_ ends the first unbroken run at 10777 to 10781. The
     * CollapsingToolbarLayout_ block below starts in the source at 10799, while 10782 appears two
     * lines later.
     */
    public static final int CircularProgressBar_cpb_background_progressbar_color = 10777;
    public static final int CircularProgressBar_cpb_background_progressbar_width = 10778;
    public static final int CircularProgressBar_cpb_progress = 10779;
    public static final int CircularProgressBar_cpb_progressbar_color = 10780;
    public static final int CircularProgressBar_cpb_progressbar_width = 10781;
    /**
     * These two _Layout_ fields are listed first but numbered last in the CollapsingToolbarLayout_
     * family: 10799 and 10800 come after the 10782 to 10798 range below, so sorting the source by
     * value would move them down.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 10799;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 10800;
    /**
     * The plain CollapsingToolbarLayout_ fields fill 10782 to 10798 in order. Together with the
     * two _Layout_ fields above, the family covers 10782 to 10800 with no value skipped.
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
    /**
     * ColorBars_ continues at 10801, which follows
     * CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier (10800), not
     * CollapsingToolbarLayout_toolbarId (10798) on the line above.
     */
    public static final int ColorBars_bar_length = 10801;
    public static final int ColorBars_bar_orientation_horizontal = 10802;
    public static final int ColorBars_bar_pointer_halo_radius = 10803;
    public static final int ColorBars_bar_pointer_radius = 10804;
    public static final int ColorBars_bar_thickness = 10805;
    /**
     * ColorPicker_ holds 10806 through 10811, and every name has the color_ stem.
     */
    public static final int ColorPicker_color_center_halo_radius = 10806;
    public static final int ColorPicker_color_center_radius = 10807;
    public static final int ColorPicker_color_pointer_halo_radius = 10808;
    public static final int ColorPicker_color_pointer_radius = 10809;
    public static final int ColorPicker_color_wheel_radius = 10810;
    public static final int ColorPicker_color_wheel_thickness = 10811;
    /**
     * ColorStateListItem_alpha (10812) and ColorStateListItem_android_alpha (10813) are distinct
     * fields, and only the android_ part of the name tells them apart.
     */
    public static final int ColorStateListItem_alpha = 10812;
    public static final int ColorStateListItem_android_alpha = 10813;
    public static final int ColorStateListItem_android_color = 10814;
    /**
     * ColumnChart_ fields, each with a column_ stem, run from 10815 to 10822.
     */
    public static final int ColumnChart_column_color = 10815;
    public static final int ColumnChart_column_font_size = 10816;
    public static final int ColumnChart_column_line_color = 10817;
    public static final int ColumnChart_column_line_size = 10818;
    public static final int ColumnChart_column_padding = 10819;
    public static final int ColumnChart_column_size = 10820;
    public static final int ColumnChart_column_text_color = 10821;
    public static final int ColumnChart_column_text_padding = 10822;
    /**
     * CompoundButton_ (10823 to 10826) ends this stretch. The next field,
     * ConstraintLayout_Layout_android_elevation, is 10936, so no styleable field takes a value
     * from 10827 to 10935.
     */
    public static final int CompoundButton_android_button = 10823;
    public static final int CompoundButton_buttonCompat = 10824;
    public static final int CompoundButton_buttonTint = 10825;
    public static final int CompoundButton_buttonTintMode = 10826;
    /**
     * ConstraintLayout_Layout_ runs unbroken from 10936 to 11025. The android_ fields come first
     * (10936 to 10949), then the barrier, chain, constraintSet and flow_ entries, then the layout_
     * entries, ending with layout_optimizationLevel.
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
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 10975;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 10976;
    /**
     * Each creator field sits just before the target fields of the same side, as here
     * layout_constraintBaseline_creator (10977) precedes layout_constraintBaseline_toBaselineOf
     * (10978), because the names are sorted alphabetically.
     */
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
     * ConstraintLayout_placeholder_ fields take 11026 to 11028, directly after
     * ConstraintLayout_Layout_. placeholder_emptyVisibility (11027) and
     * placeholder_placeholder_emptyVisibility (11028) are separate fields whose names differ only
     * by the repeated placeholder_.
     */
    public static final int ConstraintLayout_placeholder_content = 11026;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 11027;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 11028;
    /**
     * ConstraintSet_ begins at 11029 and reuses many suffixes of ConstraintLayout_Layout_ and of
     * Layout_ further down, each time with a different number. For example,
     * layout_constraintGuide_begin is 10988 under ConstraintLayout_Layout_, 11097 under
     * ConstraintSet_ and 11_529 under Layout_, so a number read for one family cannot stand in for
     * another.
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
    /**
     * animate_relativeTo (11058), deriveConstraintsFrom (11064) and drawPath (11065) appear under
     * ConstraintSet_ but not under ConstraintLayout_Layout_. Each still takes its alphabetical
     * slot, which pushes every later ConstraintSet_ number up by one.
     */
    public static final int ConstraintSet_animate_relativeTo = 11058;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 11059;
    public static final int ConstraintSet_barrierDirection = 11060;
    public static final int ConstraintSet_barrierMargin = 11061;
    public static final int ConstraintSet_chainUseRtl = 11062;
    public static final int ConstraintSet_constraint_referenced_ids = 11063;
    public static final int ConstraintSet_deriveConstraintsFrom = 11064;
    public static final int ConstraintSet_drawPath = 11065;
    /**
     * The distance between the two families is not constant: barrierDirection is 10951 and 11060
     * (109 apart), but flow_firstHorizontalBias is 10956 and 11066 (110 apart). One family's
     * number therefore cannot be computed from the other's by adding an offset.
     */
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
    /**
     * ConstraintSet_layout_constraintLeft_toLeftOf (11108) is the last ConstraintSet_ field in the
     * class. The next styleable field, FlexboxLayout_justifyContent, is 11_317.
     */
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 11108;

    /**
     * From here the literals use an underscore digit separator, which Java ignores, so 11_317 is
     * exactly 11317. FlexboxLayout_ takes 11317 to 11321.
     */
    public static final int FlexboxLayout_justifyContent = 11_317;
    public static final int FlexboxLayout_maxLine = 11_318;
    public static final int FlexboxLayout_showDivider = 11_319;
    public static final int FlexboxLayout_showDividerHorizontal = 11_320;
    public static final int FlexboxLayout_showDividerVertical = 11_321;

    /**
     * FloatingActionButton_Behavior_Layout_behavior_autoHide is listed first but holds the
     * family's highest value, 11_349. The other FloatingActionButton_ fields fill 11_332 to 11_348
     * below it, and nothing in styleable takes 11322 to 11331.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 11_349;
    public static final int FloatingActionButton_android_enabled = 11_332;
    public static final int FloatingActionButton_backgroundTint = 11_333;
    public static final int FloatingActionButton_backgroundTintMode = 11_334;
    public static final int FloatingActionButton_borderWidth = 11_335;
    public static final int FloatingActionButton_elevation = 11_336;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 11_337;
    public static final int FloatingActionButton_fabCustomSize = 11_338;
    public static final int FloatingActionButton_fabSize = 11_339;
    public static final int FloatingActionButton_hideMotionSpec = 11_340;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 11_341;
    public static final int FloatingActionButton_maxImageSize = 11_342;
    public static final int FloatingActionButton_pressedTranslationZ = 11_343;
    public static final int FloatingActionButton_rippleColor = 11_344;
    public static final int FloatingActionButton_shapeAppearance = 11_345;
    public static final int FloatingActionButton_shapeAppearanceOverlay = 11_346;
    public static final int FloatingActionButton_showMotionSpec = 11_347;
    public static final int FloatingActionButton_useCompatPadding = 11_348;

    /**
     * FlowLayout_ continues at 11_350, one past the Behavior_Layout field at 11_349 rather than
     * past FloatingActionButton_useCompatPadding (11_348) on the line above.
     */
    public static final int FlowLayout_itemSpacing = 11_350;
    public static final int FlowLayout_lineSpacing = 11_351;

    /**
     * FontFamily_ fields, all named fontProvider-something, take 11_352 to 11_357.
     */
    public static final int FontFamily_fontProviderAuthority = 11_352;
    public static final int FontFamily_fontProviderCerts = 11_353;
    public static final int FontFamily_fontProviderFetchStrategy = 11_354;
    public static final int FontFamily_fontProviderFetchTimeout = 11_355;
    public static final int FontFamily_fontProviderPackage = 11_356;
    public static final int FontFamily_fontProviderQuery = 11_357;

    /**
     * FontFamilyFont_ holds each of five suffixes twice, with and without android_, at values five
     * apart. For example, android_font is 11_358 and font is 11_363, and android_ttcIndex is
     * 11_362 and ttcIndex is 11_367.
     */
    public static final int FontFamilyFont_android_font = 11_358;
    public static final int FontFamilyFont_android_fontStyle = 11_359;
    public static final int FontFamilyFont_android_fontVariationSettings = 11_360;
    public static final int FontFamilyFont_android_fontWeight = 11_361;
    public static final int FontFamilyFont_android_ttcIndex = 11_362;
    public static final int FontFamilyFont_font = 11_363;
    public static final int FontFamilyFont_fontStyle = 11_364;
    public static final int FontFamilyFont_fontVariationSettings = 11_365;
    public static final int FontFamilyFont_fontWeight = 11_366;
    public static final int FontFamilyFont_ttcIndex = 11_367;

    /**
     * ForegroundLinearLayout_ takes 11_368 to 11_370, two android_ fields then
     * foregroundInsidePadding.
     */
    public static final int ForegroundLinearLayout_android_foreground = 11_368;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 11_369;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 11_370;

    /**
     * Fragment_ (11_371 to 11_373) and FragmentContainerView_ (11_374, 11_375) both have
     * android_name and android_tag with different numbers: Fragment_android_name is 11_372 and
     * FragmentContainerView_android_name is 11_374.
     */
    public static final int Fragment_android_id = 11_371;
    public static final int Fragment_android_name = 11_372;
    public static final int Fragment_android_tag = 11_373;

    public static final int FragmentContainerView_android_name = 11_374;
    public static final int FragmentContainerView_android_tag = 11_375;

    /**
     * GPUImageView_ (11_376, 11_377), GifTextureView_ (11_378, 11_379) and GifView_ (11_380,
     * 11_381) are two-field blocks in one unbroken sequence.
     */
    public static final int GPUImageView_gpuimage_show_loading = 11_376;
    public static final int GPUImageView_gpuimage_surface_type = 11_377;

    public static final int GifTextureView_gifSource = 11_378;
    public static final int GifTextureView_isOpaque = 11_379;

    public static final int GifView_freezesAnimation = 11_380;
    public static final int GifView_loopCount = 11_381;

    /**
     * GradientColor_ fields all carry android_ and take 11_382 to 11_393 in alphabetical order of
     * their suffixes, from centerColor to type.
     */
    public static final int GradientColor_android_centerColor = 11_382;
    public static final int GradientColor_android_centerX = 11_383;
    public static final int GradientColor_android_centerY = 11_384;
    public static final int GradientColor_android_endColor = 11_385;
    public static final int GradientColor_android_endX = 11_386;
    public static final int GradientColor_android_endY = 11_387;
    public static final int GradientColor_android_gradientRadius = 11_388;
    public static final int GradientColor_android_startColor = 11_389;
    public static final int GradientColor_android_startX = 11_390;
    public static final int GradientColor_android_startY = 11_391;
    public static final int GradientColor_android_tileMode = 11_392;
    public static final int GradientColor_android_type = 11_393;

    /**
     * GradientColorItem_ has two fields, 11_394 and 11_395. Its android_color is a separate number
     * from ColorStateListItem_android_color (10814).
     */
    public static final int GradientColorItem_android_color = 11_394;
    public static final int GradientColorItem_android_offset = 11_395;

    /**
     * HorizontalProgressBarWithNumber_ covers 11_396 to 11_403, and every name carries a progress_
     * stem.
     */
    public static final int HorizontalProgressBarWithNumber_progress_reached_bar_height = 11_396;
    public static final int HorizontalProgressBarWithNumber_progress_reached_color = 11_397;
    public static final int HorizontalProgressBarWithNumber_progress_text_color = 11_398;
    public static final int HorizontalProgressBarWithNumber_progress_text_offset = 11_399;
    public static final int HorizontalProgressBarWithNumber_progress_text_size = 11_400;
    public static final int HorizontalProgressBarWithNumber_progress_text_visibility = 11_401;
    public static final int HorizontalProgressBarWithNumber_progress_unreached_bar_height = 11_402;
    public static final int HorizontalProgressBarWithNumber_progress_unreached_color = 11_403;

    /**
     * ImageFilterView_ takes 11_404 to 11_412, nine fields in alphabetical order from altSrc to
     * warmth.
     */
    public static final int ImageFilterView_altSrc = 11_404;
    public static final int ImageFilterView_brightness = 11_405;
    public static final int ImageFilterView_contrast = 11_406;
    public static final int ImageFilterView_crossfade = 11_407;
    public static final int ImageFilterView_overlay = 11_408;
    public static final int ImageFilterView_round = 11_409;
    public static final int ImageFilterView_roundPercent = 11_410;
    public static final int ImageFilterView_saturation = 11_411;
    public static final int ImageFilterView_warmth = 11_412;

    /**
     * InsLoadingViewAttr_ takes 11_413 to 11_417.
     */
    public static final int InsLoadingViewAttr_circle_duration = 11_413;
    public static final int InsLoadingViewAttr_end_color = 11_414;
    public static final int InsLoadingViewAttr_rotate_duration = 11_415;
    public static final int InsLoadingViewAttr_start_color = 11_416;
    public static final int InsLoadingViewAttr_status = 11_417;

    /**
     * Insets_ takes 11_418 to 11_420, and KPSwitchPanelLayout_ follows as a one-field block at
     * 11_421.
     */
    public static final int Insets_paddingBottomSystemWindowInsets = 11_418;
    public static final int Insets_paddingLeftSystemWindowInsets = 11_419;
    public static final int Insets_paddingRightSystemWindowInsets = 11_420;

    public static final int KPSwitchPanelLayout_ignore_recommend_height = 11_421;

    /**
     * KeyAttribute_ spans 11_422 to 11_439: twelve android_ fields (11_422 to 11_433), then
     * curveFit through transitionPathRotate.
     */
    public static final int KeyAttribute_android_alpha = 11_422;
    public static final int KeyAttribute_android_elevation = 11_423;
    public static final int KeyAttribute_android_rotation = 11_424;
    public static final int KeyAttribute_android_rotationX = 11_425;
    public static final int KeyAttribute_android_rotationY = 11_426;
    public static final int KeyAttribute_android_scaleX = 11_427;
    public static final int KeyAttribute_android_scaleY = 11_428;
    public static final int KeyAttribute_android_transformPivotX = 11_429;
    public static final int KeyAttribute_android_transformPivotY = 11_430;
    public static final int KeyAttribute_android_translationX = 11_431;
    public static final int KeyAttribute_android_translationY = 11_432;
    public static final int KeyAttribute_android_translationZ = 11_433;
    public static final int KeyAttribute_curveFit = 11_434;
    public static final int KeyAttribute_framePosition = 11_435;
    public static final int KeyAttribute_motionProgress = 11_436;
    public static final int KeyAttribute_motionTarget = 11_437;
    public static final int KeyAttribute_transitionEasing = 11_438;
    public static final int KeyAttribute_transitionPathRotate = 11_439;

    /**
     * KeyCycle_ spans 11_440 to 11_459. It shares suffixes such as curveFit with KeyAttribute_,
     * KeyPosition_ and KeyTimeCycle_, each with its own number: curveFit is 11_434, 11_450, 11_460
     * and 11_482 across those four.
     */
    public static final int KeyCycle_android_alpha = 11_440;
    public static final int KeyCycle_android_elevation = 11_441;
    public static final int KeyCycle_android_rotation = 11_442;
    public static final int KeyCycle_android_rotationX = 11_443;
    public static final int KeyCycle_android_rotationY = 11_444;
    public static final int KeyCycle_android_scaleX = 11_445;
    public static final int KeyCycle_android_scaleY = 11_446;
    public static final int KeyCycle_android_translationX = 11_447;
    public static final int KeyCycle_android_translationY = 11_448;
    public static final int KeyCycle_android_translationZ = 11_449;
    public static final int KeyCycle_curveFit = 11_450;
    public static final int KeyCycle_framePosition = 11_451;
    public static final int KeyCycle_motionProgress = 11_452;
    public static final int KeyCycle_motionTarget = 11_453;
    public static final int KeyCycle_transitionEasing = 11_454;
    public static final int KeyCycle_transitionPathRotate = 11_455;
    public static final int KeyCycle_waveOffset = 11_456;
    public static final int KeyCycle_wavePeriod = 11_457;
    public static final int KeyCycle_waveShape = 11_458;
    public static final int KeyCycle_waveVariesBy = 11_459;

    /**
     * KeyPosition_ runs from 11_460 to 11_471 and, having no android_ fields, starts directly with
     * curveFit.
     */
    public static final int KeyPosition_curveFit = 11_460;
    public static final int KeyPosition_drawPath = 11_461;
    public static final int KeyPosition_framePosition = 11_462;
    public static final int KeyPosition_keyPositionType = 11_463;
    public static final int KeyPosition_motionTarget = 11_464;
    public static final int KeyPosition_pathMotionArc = 11_465;
    public static final int KeyPosition_percentHeight = 11_466;
    public static final int KeyPosition_percentWidth = 11_467;
    public static final int KeyPosition_percentX = 11_468;
    public static final int KeyPosition_percentY = 11_469;
    public static final int KeyPosition_sizePercent = 11_470;
    public static final int KeyPosition_transitionEasing = 11_471;

    /**
     * KeyTimeCycle_ runs from 11_472 to 11_491. It has waveDecay (11_488) where KeyCycle_ has
     * waveVariesBy, and both blocks have waveOffset, wavePeriod and waveShape at different values.
     */
    public static final int KeyTimeCycle_android_alpha = 11_472;
    public static final int KeyTimeCycle_android_elevation = 11_473;
    public static final int KeyTimeCycle_android_rotation = 11_474;
    public static final int KeyTimeCycle_android_rotationX = 11_475;
    public static final int KeyTimeCycle_android_rotationY = 11_476;
    public static final int KeyTimeCycle_android_scaleX = 11_477;
    public static final int KeyTimeCycle_android_scaleY = 11_478;
    public static final int KeyTimeCycle_android_translationX = 11_479;
    public static final int KeyTimeCycle_android_translationY = 11_480;
    public static final int KeyTimeCycle_android_translationZ = 11_481;
    public static final int KeyTimeCycle_curveFit = 11_482;
    public static final int KeyTimeCycle_framePosition = 11_483;
    public static final int KeyTimeCycle_motionProgress = 11_484;
    public static final int KeyTimeCycle_motionTarget = 11_485;
    public static final int KeyTimeCycle_transitionEasing = 11_486;
    public static final int KeyTimeCycle_transitionPathRotate = 11_487;
    public static final int KeyTimeCycle_waveDecay = 11_488;
    public static final int KeyTimeCycle_waveOffset = 11_489;
    public static final int KeyTimeCycle_wavePeriod = 11_490;
    public static final int KeyTimeCycle_waveShape = 11_491;

    /**
     * KeyTrigger_ takes 11_492 to 11_501.
     */
    public static final int KeyTrigger_framePosition = 11_492;
    public static final int KeyTrigger_motionTarget = 11_493;
    public static final int KeyTrigger_motion_postLayoutCollision = 11_494;
    public static final int KeyTrigger_motion_triggerOnCollision = 11_495;
    public static final int KeyTrigger_onCross = 11_496;
    public static final int KeyTrigger_onNegativeCross = 11_497;
    public static final int KeyTrigger_onPositiveCross = 11_498;
    public static final int KeyTrigger_triggerId = 11_499;
    public static final int KeyTrigger_triggerReceiver = 11_500;
    public static final int KeyTrigger_triggerSlack = 11_501;

    /**
     * Layout_ runs unbroken from 11_502 to 11_568 and reuses ConstraintLayout_Layout_ suffixes,
     * but it has no flow_ fields. Because of that, matching names sit at unrelated numbers:
     * Layout_layout_editor_absoluteX is 11_557, while
     * ConstraintLayout_Layout_layout_editor_absoluteX is 11017.
     */
    public static final int Layout_android_layout_height = 11_502;
    public static final int Layout_android_layout_marginBottom = 11_503;
    public static final int Layout_android_layout_marginEnd = 11_504;
    public static final int Layout_android_layout_marginLeft = 11_505;
    public static final int Layout_android_layout_marginRight = 11_506;
    public static final int Layout_android_layout_marginStart = 11_507;
    public static final int Layout_android_layout_marginTop = 11_508;
    public static final int Layout_android_layout_width = 11_509;
    public static final int Layout_android_orientation = 11_510;
    public static final int Layout_barrierAllowsGoneWidgets = 11_511;
    public static final int Layout_barrierDirection = 11_512;
    public static final int Layout_barrierMargin = 11_513;
    public static final int Layout_chainUseRtl = 11_514;
    public static final int Layout_constraint_referenced_ids = 11_515;
    public static final int Layout_layout_constrainedHeight = 11_516;
    public static final int Layout_layout_constrainedWidth = 11_517;
    public static final int Layout_layout_constraintBaseline_creator = 11_518;
    public static final int Layout_layout_constraintBaseline_toBaselineOf = 11_519;
    public static final int Layout_layout_constraintBottom_creator = 11_520;
    public static final int Layout_layout_constraintBottom_toBottomOf = 11_521;
    public static final int Layout_layout_constraintBottom_toTopOf = 11_522;
    public static final int Layout_layout_constraintCircle = 11_523;
    public static final int Layout_layout_constraintCircleAngle = 11_524;
    public static final int Layout_layout_constraintCircleRadius = 11_525;
    public static final int Layout_layout_constraintDimensionRatio = 11_526;
    public static final int Layout_layout_constraintEnd_toEndOf = 11_527;
    public static final int Layout_layout_constraintEnd_toStartOf = 11_528;
    public static final int Layout_layout_constraintGuide_begin = 11_529;
    public static final int Layout_layout_constraintGuide_end = 11_530;
    public static final int Layout_layout_constraintGuide_percent = 11_531;
    public static final int Layout_layout_constraintHeight_default = 11_532;
    public static final int Layout_layout_constraintHeight_max = 11_533;
    public static final int Layout_layout_constraintHeight_min = 11_534;
    public static final int Layout_layout_constraintHeight_percent = 11_535;
    public static final int Layout_layout_constraintHorizontal_bias = 11_536;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 11_537;
    public static final int Layout_layout_constraintHorizontal_weight = 11_538;
    public static final int Layout_layout_constraintLeft_creator = 11_539;
    public static final int Layout_layout_constraintLeft_toLeftOf = 11_540;
    public static final int Layout_layout_constraintLeft_toRightOf = 11_541;
    public static final int Layout_layout_constraintRight_creator = 11_542;
    public static final int Layout_layout_constraintRight_toLeftOf = 11_543;
    public static final int Layout_layout_constraintRight_toRightOf = 11_544;
    public static final int Layout_layout_constraintStart_toEndOf = 11_545;
    public static final int Layout_layout_constraintStart_toStartOf = 11_546;
    public static final int Layout_layout_constraintTop_creator = 11_547;
    public static final int Layout_layout_constraintTop_toBottomOf = 11_548;
    public static final int Layout_layout_constraintTop_toTopOf = 11_549;
    public static final int Layout_layout_constraintVertical_bias = 11_550;
    public static final int Layout_layout_constraintVertical_chainStyle = 11_551;
    public static final int Layout_layout_constraintVertical_weight = 11_552;
    public static final int Layout_layout_constraintWidth_default = 11_553;
    public static final int Layout_layout_constraintWidth_max = 11_554;
    public static final int Layout_layout_constraintWidth_min = 11_555;
    public static final int Layout_layout_constraintWidth_percent = 11_556;
    public static final int Layout_layout_editor_absoluteX = 11_557;
    public static final int Layout_layout_editor_absoluteY = 11_558;
    public static final int Layout_layout_goneMarginBottom = 11_559;
    public static final int Layout_layout_goneMarginEnd = 11_560;
    public static final int Layout_layout_goneMarginLeft = 11_561;
    public static final int Layout_layout_goneMarginRight = 11_562;
    public static final int Layout_layout_goneMarginStart = 11_563;
    public static final int Layout_layout_goneMarginTop = 11_564;
    /**
     * Layout_maxHeight, maxWidth, minHeight and minWidth (11_565 to 11_568) carry no android_
     * part. They are separate fields from ConstraintLayout_Layout_android_maxHeight (10937) and
     * its neighbours.
     */
    public static final int Layout_maxHeight = 11_565;
    public static final int Layout_maxWidth = 11_566;
    public static final int Layout_minHeight = 11_567;
    public static final int Layout_minWidth = 11_568;
    /**
     * LineChart_ takes 11_569 to 11_576. LinearConstraintLayout_android_orientation, at 11_577, is
     * a one-field block right after it.
     */
    public static final int LineChart_font_size = 11_569;
    public static final int LineChart_line_color = 11_570;
    public static final int LineChart_line_size = 11_571;
    public static final int LineChart_node_color = 11_572;
    public static final int LineChart_node_size = 11_573;
    public static final int LineChart_node_spacing = 11_574;
    public static final int LineChart_text_color = 11_575;
    public static final int LineChart_text_padding = 11_576;
    public static final int LinearConstraintLayout_android_orientation = 11_577;

    /**
     * LinearLayoutCompat_ fills 11_578 to 11_586, and its _Layout_ fields follow at 11_587 to
     * 11_590. Unlike the CollapsingToolbarLayout_ family, the _Layout_ fields here come after the
     * main ones in both source order and value.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 11_578;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11_579;
    public static final int LinearLayoutCompat_android_gravity = 11_580;
    public static final int LinearLayoutCompat_android_orientation = 11_581;
    public static final int LinearLayoutCompat_android_weightSum = 11_582;
    public static final int LinearLayoutCompat_divider = 11_583;
    public static final int LinearLayoutCompat_dividerPadding = 11_584;
    public static final int LinearLayoutCompat_measureWithLargestChild = 11_585;
    public static final int LinearLayoutCompat_showDividers = 11_586;
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 11_587;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 11_588;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 11_589;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 11_590;

    /**
     * ListPopupWindow_ (11_591, 11_592) and LovelyProgressBar_ (11_593 to 11_595) are short blocks
     * in sequence.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 11_591;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 11_592;

    public static final int LovelyProgressBar_lineColorb = 11_593;
    public static final int LovelyProgressBar_lineWidthb = 11_594;
    public static final int LovelyProgressBar_textSizeb = 11_595;

    /**
     * MLImageView_ takes 11_596 to 11_601.
     */
    public static final int MLImageView_border_color = 11_596;
    public static final int MLImageView_border_width = 11_597;
    public static final int MLImageView_press_alpha = 11_598;
    public static final int MLImageView_press_color = 11_599;
    public static final int MLImageView_radius = 11_600;
    public static final int MLImageView_shape_type = 11_601;

    /**
     * MaterialAlertDialog_ (11_602 to 11_605) and MaterialAlertDialogTheme_ (11_606 to 11_610) are
     * separate blocks, and every suffix in the second begins with materialAlertDialog.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 11_602;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 11_603;
    public static final int MaterialAlertDialog_backgroundInsetStart = 11_604;
    public static final int MaterialAlertDialog_backgroundInsetTop = 11_605;

    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 11_606;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 11_607;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 11_608;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 11_609;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 11_610;

    /**
     * MaterialAutoCompleteTextView_ is a single field at 11_611.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 11_611;

    /**
     * MaterialButton_ spans 11_612 to 11_632, with its android_ fields first.
     * MaterialButton_rippleColor (11_628) is a different field from Chip_rippleColor (10725) and
     * FloatingActionButton_rippleColor (11_344).
     */
    public static final int MaterialButton_android_background = 11_612;
    public static final int MaterialButton_android_checkable = 11_613;
    public static final int MaterialButton_android_insetBottom = 11_614;
    public static final int MaterialButton_android_insetLeft = 11_615;
    public static final int MaterialButton_android_insetRight = 11_616;
    public static final int MaterialButton_android_insetTop = 11_617;
    public static final int MaterialButton_backgroundTint = 11_618;
    public static final int MaterialButton_backgroundTintMode = 11_619;
    public static final int MaterialButton_cornerRadius = 11_620;
    public static final int MaterialButton_elevation = 11_621;
    public static final int MaterialButton_icon = 11_622;
    public static final int MaterialButton_iconGravity = 11_623;
    public static final int MaterialButton_iconPadding = 11_624;
    public static final int MaterialButton_iconSize = 11_625;
    public static final int MaterialButton_iconTint = 11_626;
    public static final int MaterialButton_iconTintMode = 11_627;
    public static final int MaterialButton_rippleColor = 11_628;
    public static final int MaterialButton_shapeAppearance = 11_629;
    public static final int MaterialButton_shapeAppearanceOverlay = 11_630;
    public static final int MaterialButton_strokeColor = 11_631;
    public static final int MaterialButton_strokeWidth = 11_632;

    /**
     * MaterialButtonToggleGroup_ takes 11_633 to 11_635. Its selectionRequired and singleSelection
     * are different numbers from ChipGroup_'s (10735 and 10737).
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 11_633;
    public static final int MaterialButtonToggleGroup_selectionRequired = 11_634;
    public static final int MaterialButtonToggleGroup_singleSelection = 11_635;

    /**
     * MaterialCalendar_ takes 11_636 to 11_644, and MaterialCalendarItem_ follows at 11_645 to
     * 11_654.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 11_636;
    public static final int MaterialCalendar_dayInvalidStyle = 11_637;
    public static final int MaterialCalendar_daySelectedStyle = 11_638;
    public static final int MaterialCalendar_dayStyle = 11_639;
    public static final int MaterialCalendar_dayTodayStyle = 11_640;
    public static final int MaterialCalendar_rangeFillColor = 11_641;
    public static final int MaterialCalendar_yearSelectedStyle = 11_642;
    public static final int MaterialCalendar_yearStyle = 11_643;
    public static final int MaterialCalendar_yearTodayStyle = 11_644;

    public static final int MaterialCalendarItem_android_insetBottom = 11_645;
    public static final int MaterialCalendarItem_android_insetLeft = 11_646;
    public static final int MaterialCalendarItem_android_insetRight = 11_647;
    public static final int MaterialCalendarItem_android_insetTop = 11_648;
    public static final int MaterialCalendarItem_itemFillColor = 11_649;
    public static final int MaterialCalendarItem_itemShapeAppearance = 11_650;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 11_651;
    public static final int MaterialCalendarItem_itemStrokeColor = 11_652;
    public static final int MaterialCalendarItem_itemStrokeWidth = 11_653;
    public static final int MaterialCalendarItem_itemTextColor = 11_654;

    /**
     * MaterialCardView_ takes 11_655 to 11_664.
     */
    public static final int MaterialCardView_android_checkable = 11_655;
    public static final int MaterialCardView_cardForegroundColor = 11_656;
    public static final int MaterialCardView_checkedIcon = 11_657;
    public static final int MaterialCardView_checkedIconTint = 11_658;
    public static final int MaterialCardView_rippleColor = 11_659;
    public static final int MaterialCardView_shapeAppearance = 11_660;
    public static final int MaterialCardView_shapeAppearanceOverlay = 11_661;
    public static final int MaterialCardView_state_dragged = 11_662;
    public static final int MaterialCardView_strokeColor = 11_663;
    public static final int MaterialCardView_strokeWidth = 11_664;

    /**
     * MaterialCheckBox_ (11_665, 11_666) and MaterialRadioButton_ (11_667, 11_668) use the same
     * two suffixes in the same order, two values apart.
     */
    public static final int MaterialCheckBox_buttonTint = 11_665;
    public static final int MaterialCheckBox_useMaterialThemeColors = 11_666;

    public static final int MaterialRadioButton_buttonTint = 11_667;
    public static final int MaterialRadioButton_useMaterialThemeColors = 11_668;

    /**
     * MaterialRippleLayout_ starts at 11_669 and continues across the blank line below without a
     * break.
     */
    public static final int MaterialRippleLayout_mrl_rippleAlpha = 11_669;
    public static final int MaterialRippleLayout_mrl_rippleBackground = 11_670;
    public static final int MaterialRippleLayout_mrl_rippleColor = 11_671;
    public static final int MaterialRippleLayout_mrl_rippleDelayClick = 11_672;
    public static final int MaterialRippleLayout_mrl_rippleDimension = 11_673;

    /**
     * The literal style changes here from 11_673 to a plain 11674, but the sequence does not
     * break, because both forms give the same int. MaterialRippleLayout_ ends at 11680, and every
     * decimal from here through SeekArcs_ is written without separators.
     */
    public static final int MaterialRippleLayout_mrl_rippleDuration = 11674;
    public static final int MaterialRippleLayout_mrl_rippleFadeDuration = 11675;
    public static final int MaterialRippleLayout_mrl_rippleHover = 11676;
    public static final int MaterialRippleLayout_mrl_rippleInAdapter = 11677;
    public static final int MaterialRippleLayout_mrl_rippleOverlay = 11678;
    public static final int MaterialRippleLayout_mrl_ripplePersistent = 11679;
    public static final int MaterialRippleLayout_mrl_rippleRoundedCorners = 11680;
    /**
     * MaterialShape_ has two fields, 11681 and 11682. They repeat the shapeAppearance and
     * shapeAppearanceOverlay pair found under Chip_, FloatingActionButton_, MaterialButton_ and
     * MaterialCardView_, each with its own numbers.
     */
    public static final int MaterialShape_shapeAppearance = 11681;
    public static final int MaterialShape_shapeAppearanceOverlay = 11682;
    /**
     * MaterialSpinner_ takes 11683 to 11689, and every name has an ms_ stem.
     */
    public static final int MaterialSpinner_ms_arrow_tint = 11683;
    public static final int MaterialSpinner_ms_background_color = 11684;
    public static final int MaterialSpinner_ms_background_selector = 11685;
    public static final int MaterialSpinner_ms_dropdown_height = 11686;
    public static final int MaterialSpinner_ms_dropdown_max_height = 11687;
    public static final int MaterialSpinner_ms_hide_arrow = 11688;
    public static final int MaterialSpinner_ms_text_color = 11689;
    /**
     * MaterialTextAppearance_ (11690, 11691) and MaterialTextView_ (11692 to 11694) both keep
     * android_lineHeight and lineHeight as separate fields.
     */
    public static final int MaterialTextAppearance_android_lineHeight = 11690;
    public static final int MaterialTextAppearance_lineHeight = 11691;
    public static final int MaterialTextView_android_lineHeight = 11692;
    public static final int MaterialTextView_android_textAppearance = 11693;
    public static final int MaterialTextView_lineHeight = 11694;
    /**
     * MenuGroup_ holds six android_ fields, 11695 to 11700.
     */
    public static final int MenuGroup_android_checkableBehavior = 11695;
    public static final int MenuGroup_android_enabled = 11696;
    public static final int MenuGroup_android_id = 11697;
    public static final int MenuGroup_android_menuCategory = 11698;
    public static final int MenuGroup_android_orderInCategory = 11699;
    public static final int MenuGroup_android_visible = 11700;
    /**
     * MenuItem_ spans 11701 to 11723. Here the unprefixed actionLayout, actionProviderClass,
     * actionViewClass and alphabeticModifiers come before the android_ fields, because those names
     * sort ahead of android alphabetically.
     */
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
    /**
     * MenuView_ takes 11724 to 11732.
     */
    public static final int MenuView_android_headerBackground = 11724;
    public static final int MenuView_android_horizontalDivider = 11725;
    public static final int MenuView_android_itemBackground = 11726;
    public static final int MenuView_android_itemIconDisabledAlpha = 11727;
    public static final int MenuView_android_itemTextAppearance = 11728;
    public static final int MenuView_android_verticalDivider = 11729;
    public static final int MenuView_android_windowAnimationStyle = 11730;
    public static final int MenuView_preserveIconSpacing = 11731;
    public static final int MenuView_subMenuArrow = 11732;
    /**
     * MessageInput_ spans 11733 to 11763: the attachmentButton fields (11733 to 11743), then the
     * input fields (11744 to 11762), then showAttachmentButton.
     */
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
    /**
     * MessagesList_ runs from 11764 to 11813: the dateHeader fields, then incoming fields (11769
     * to 11791), outcoming fields (11792 to 11812) and textAutoLink. Incoming has two avatar
     * fields the other half lacks, so matching suffixes sit 21 apart; for example,
     * incomingTextColor is 11785 and outcomingTextColor is 11806.
     */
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
    /**
     * MockView_ takes 11814 to 11819, all with a mock_ stem.
     */
    public static final int MockView_mock_diagonalsColor = 11814;
    public static final int MockView_mock_label = 11815;
    public static final int MockView_mock_labelBackgroundColor = 11816;
    public static final int MockView_mock_labelColor = 11817;
    public static final int MockView_mock_showDiagonals = 11818;
    public static final int MockView_mock_showLabel = 11819;
    /**
     * Motion_ (11820 to 11825), MotionHelper_ (11826, 11827), MotionLayout_ (11828 to 11833),
     * MotionScene_ (11834, 11835) and MotionTelltales_ (11836 to 11838) follow each other with no
     * gaps.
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
    /**
     * MotionLayout_layoutDescription (11830) is a different number from
     * ConstraintLayout_Layout_layoutDescription (10974).
     */
    public static final int MotionLayout_layoutDescription = 11830;
    public static final int MotionLayout_motionDebug = 11831;
    public static final int MotionLayout_motionProgress = 11832;
    public static final int MotionLayout_showPaths = 11833;
    public static final int MotionScene_defaultDuration = 11834;
    /**
     * MotionScene_layoutDuringTransition (11835) is separate from
     * Transition_layoutDuringTransition (0x00003088, which is 12424).
     */
    public static final int MotionScene_layoutDuringTransition = 11835;
    public static final int MotionTelltales_telltales_tailColor = 11836;
    public static final int MotionTelltales_telltales_tailScale = 11837;
    public static final int MotionTelltales_telltales_velocityMode = 11838;
    /**
     * NavigationView_ spans 11839 to 11859. Its menu field (11859) is a different number from
     * Toolbar_menu (0x00003061, which is 12385).
     */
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
    /**
     * NiceSpinner_ takes 11860 to 11863.
     */
    public static final int NiceSpinner_arrowTint = 11860;
    public static final int NiceSpinner_backgroundSelector = 11861;
    public static final int NiceSpinner_hideArrow = 11862;
    public static final int NiceSpinner_textTint = 11863;
    /**
     * OnClick_ (11864, 11865) and OnSwipe_ (11866 to 11877) are consecutive blocks.
     */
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
    /**
     * PageIndicatorView_ spans 11878 to 11893, all with a piv_ stem.
     */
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
    /**
     * PopupWindow_ takes 11894 to 11896, and PopupWindowBackgroundState_ has its single field at
     * 11897.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 11894;
    public static final int PopupWindow_android_popupBackground = 11895;
    public static final int PopupWindow_overlapAnchor = 11896;
    public static final int PopupWindowBackgroundState_state_above_anchor = 11897;
    /**
     * ProgressWheel_ takes 11898 to 11908, each with the matProg_ stem.
     */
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
    /**
     * PropertySet_ takes 11909 to 11913.
     */
    public static final int PropertySet_android_alpha = 11909;
    public static final int PropertySet_android_visibility = 11910;
    public static final int PropertySet_layout_constraintTag = 11911;
    public static final int PropertySet_motionProgress = 11912;
    public static final int PropertySet_visibilityMode = 11913;
    /**
     * PtrClassicHeader_ (11914) and PtrFrameLayout_ (11915 to 11922) are adjacent, and
     * PullToRefresh_ follows at 11923 to 11941.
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
    /**
     * RangeSeekBar_ spans 11942 to 11968, 27 fields. RangeSlider_values (11969) is a separate
     * one-field block right after it.
     */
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
    public static final int RangeSlider_values = 11969;
    /**
     * RecycleListView_ (11970, 11971) comes just before RecyclerView_ (11972 to 11983), and the
     * two prefixes are separate blocks.
     */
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
    /**
     * RotateLoading_ takes 11984 to 11986.
     */
    public static final int RotateLoading_loading_color = 11984;
    public static final int RotateLoading_loading_width = 11985;
    public static final int RotateLoading_shadow_position = 11986;
    /**
     * RoundProgressBar_ takes 11987 to 11995. Its max (11987) is distinct from
     * CircleProgressBar_mlpb_max (10769).
     */
    public static final int RoundProgressBar_max = 11987;
    public static final int RoundProgressBar_roundBackgroundColor = 11988;
    public static final int RoundProgressBar_roundColor = 11989;
    public static final int RoundProgressBar_roundProgressColor = 11990;
    public static final int RoundProgressBar_roundWidth = 11991;
    public static final int RoundProgressBar_style = 11992;
    public static final int RoundProgressBar_textColor = 11993;
    public static final int RoundProgressBar_textIsDisplayable = 11994;
    public static final int RoundProgressBar_textSize = 11995;
    /**
     * ScrimInsetsFrameLayout_ (11996) and ScrollingViewBehavior_Layout_ (11997) each hold one
     * field.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 11996;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 11997;
    /**
     * SearchView_ spans 11998 to 12014. Its closeIcon (12002) is a different number from
     * Chip_closeIcon (10714).
     */
    public static final int SearchView_android_focusable = 11998;
    public static final int SearchView_android_imeOptions = 11999;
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
     * SeekArcs_max_min_progress_font_size, at 12015, is the last decimal literal in styleable. The
     * next field, Toolbar_contentInsetLeft, is 0x0000305a, which is 12378, so styleable uses
     * nothing from 12016 to 12377.
     */
    public static final int SeekArcs_max_min_progress_font_size = 12015;

    /**
     * From here the values are eight-digit hexadecimal and step by one per line to the end of the
     * class. To compare them with the decimals above: 0x0000305a is 12288 + 90 = 12378, and
     * Toolbar_titleTextColor at 0x00003070 is 12400.
     */
    public static final int Toolbar_contentInsetLeft=0x0000305a;
    public static final int Toolbar_contentInsetRight=0x0000305b;
    public static final int Toolbar_contentInsetStart=0x0000305c;
    public static final int Toolbar_contentInsetStartWithNavigation=0x0000305d;
    public static final int Toolbar_logo=0x0000305e;
    public static final int Toolbar_logoDescription=0x0000305f;
    public static final int Toolbar_maxButtonHeight=0x00003060;
    public static final int Toolbar_menu=0x00003061;
    public static final int Toolbar_navigationContentDescription=0x00003062;
    public static final int Toolbar_navigationIcon=0x00003063;
    public static final int Toolbar_popupTheme=0x00003064;
    public static final int Toolbar_subtitle=0x00003065;
    public static final int Toolbar_subtitleTextAppearance=0x00003066;
    public static final int Toolbar_subtitleTextColor=0x00003067;
    public static final int Toolbar_title=0x00003068;
    public static final int Toolbar_titleMargin=0x00003069;
    public static final int Toolbar_titleMarginBottom=0x0000306a;
    public static final int Toolbar_titleMarginEnd=0x0000306b;
    public static final int Toolbar_titleMarginStart=0x0000306c;
    public static final int Toolbar_titleMarginTop=0x0000306d;
    public static final int Toolbar_titleMargins=0x0000306e;
    public static final int Toolbar_titleTextAppearance=0x0000306f;
    public static final int Toolbar_titleTextColor=0x00003070;
    /**
     * Tooltip_ takes 0x3071 to 0x3077 (12401 to 12407). Tooltip_backgroundTint is not the same
     * number as FloatingActionButton_backgroundTint (11_333) or MaterialButton_backgroundTint
     * (11_618).
     */
    public static final int Tooltip_android_layout_margin=0x00003071;
    public static final int Tooltip_android_minHeight=0x00003072;
    public static final int Tooltip_android_minWidth=0x00003073;
    public static final int Tooltip_android_padding=0x00003074;
    public static final int Tooltip_android_text=0x00003075;
    public static final int Tooltip_android_textAppearance=0x00003076;
    public static final int Tooltip_backgroundTint=0x00003077;
    /**
     * Transform_ holds eleven android_ fields, 0x3078 to 0x3082 (12408 to 12418).
     */
    public static final int Transform_android_elevation=0x00003078;
    public static final int Transform_android_rotation=0x00003079;
    public static final int Transform_android_rotationX=0x0000307a;
    public static final int Transform_android_rotationY=0x0000307b;
    public static final int Transform_android_scaleX=0x0000307c;
    public static final int Transform_android_scaleY=0x0000307d;
    public static final int Transform_android_transformPivotX=0x0000307e;
    public static final int Transform_android_transformPivotY=0x0000307f;
    public static final int Transform_android_translationX=0x00003080;
    public static final int Transform_android_translationY=0x00003081;
    public static final int Transform_android_translationZ=0x00003082;
    /**
     * Transition_ takes 0x3083 to 0x308d (12419 to 12429). Its pathMotionArc (0x308a, which is
     * 12426) is distinct from Motion_pathMotionArc (11824) and KeyPosition_pathMotionArc (11_465).
     */
    public static final int Transition_android_id=0x00003083;
    public static final int Transition_autoTransition=0x00003084;
    public static final int Transition_constraintSetEnd=0x00003085;
    public static final int Transition_constraintSetStart=0x00003086;
    public static final int Transition_duration=0x00003087;
    public static final int Transition_layoutDuringTransition=0x00003088;
    public static final int Transition_motionInterpolator=0x00003089;
    public static final int Transition_pathMotionArc=0x0000308a;
    public static final int Transition_staggered=0x0000308b;
    public static final int Transition_transitionDisable=0x0000308c;
    public static final int Transition_transitionFlags=0x0000308d;
    /**
     * Variant_ takes 0x308e to 0x3092 (12430 to 12434).
     */
    public static final int Variant_constraints=0x0000308e;
    public static final int Variant_region_heightLessThan=0x0000308f;
    public static final int Variant_region_heightMoreThan=0x00003090;
    public static final int Variant_region_widthLessThan=0x00003091;
    public static final int Variant_region_widthMoreThan=0x00003092;
    /**
     * VerticalSeekBar_ takes 0x3093 to 0x3098 (12435 to 12440).
     */
    public static final int VerticalSeekBar_circle_color=0x00003093;
    public static final int VerticalSeekBar_circle_radius=0x00003094;
    public static final int VerticalSeekBar_dragable=0x00003095;
    public static final int VerticalSeekBar_image_background=0x00003096;
    public static final int VerticalSeekBar_lines_bar_color=0x00003097;
    public static final int VerticalSeekBar_vertical_color=0x00003098;
    /**
     * View_ takes 0x3099 to 0x309d (12441 to 12445). View_android_theme (0x309a) and View_theme
     * (0x309d) are separate fields, three apart.
     */
    public static final int View_android_focusable=0x00003099;
    public static final int View_android_theme=0x0000309a;
    public static final int View_paddingEnd=0x0000309b;
    public static final int View_paddingStart=0x0000309c;
    public static final int View_theme=0x0000309d;
    /**
     * ViewBackgroundHelper_ (0x309e to 0x30a0), ViewPager2_ (0x30a1) and ViewStubCompat_ (0x30a2
     * to 0x30a4) follow one another, covering 12446 to 12452.
     */
    public static final int ViewBackgroundHelper_android_background=0x0000309e;
    public static final int ViewBackgroundHelper_backgroundTint=0x0000309f;
    public static final int ViewBackgroundHelper_backgroundTintMode=0x000030a0;
    public static final int ViewPager2_android_orientation=0x000030a1;
    public static final int ViewStubCompat_android_id=0x000030a2;
    public static final int ViewStubCompat_android_inflatedId=0x000030a3;
    public static final int ViewStubCompat_android_layout=0x000030a4;
    /**
     * WaterDropView_ takes 0x30a5 to 0x30ab (12453 to 12459).
     */
    public static final int WaterDropView_bottomcircle_x=0x000030a5;
    public static final int WaterDropView_bottomcircle_y=0x000030a6;
    public static final int WaterDropView_max_circle_radius=0x000030a7;
    public static final int WaterDropView_min_circle_radius=0x000030a8;
    public static final int WaterDropView_topcircle_x=0x000030a9;
    public static final int WaterDropView_topcircle_y=0x000030aa;
    public static final int WaterDropView_waterdrop_color=0x000030ab;
    /**
     * WaveLineView_ takes 0x30ac to 0x30b2 (12460 to 12466), seven wlv fields.
     */
    public static final int WaveLineView_wlvBackgroundColor=0x000030ac;
    public static final int WaveLineView_wlvFineLineWidth=0x000030ad;
    public static final int WaveLineView_wlvLineColor=0x000030ae;
    public static final int WaveLineView_wlvMoveSpeed=0x000030af;
    public static final int WaveLineView_wlvSamplingSize=0x000030b0;
    public static final int WaveLineView_wlvSensibility=0x000030b1;
    public static final int WaveLineView_wlvThickLineWidth=0x000030b2;
    /**
     * WaveLoadingView_ spans 0x30b3 to 0x30c1 (12467 to 12481), fifteen mlv_ fields.
     */
    public static final int WaveLoadingView_mlv_borderColor=0x000030b3;
    public static final int WaveLoadingView_mlv_borderWidth=0x000030b4;
    public static final int WaveLoadingView_mlv_progressValue=0x000030b5;
    public static final int WaveLoadingView_mlv_shapeType=0x000030b6;
    public static final int WaveLoadingView_mlv_titleBottom=0x000030b7;
    public static final int WaveLoadingView_mlv_titleBottomColor=0x000030b8;
    public static final int WaveLoadingView_mlv_titleBottomSize=0x000030b9;
    public static final int WaveLoadingView_mlv_titleCenter=0x000030ba;
    public static final int WaveLoadingView_mlv_titleCenterColor=0x000030bb;
    public static final int WaveLoadingView_mlv_titleCenterSize=0x000030bc;
    public static final int WaveLoadingView_mlv_titleTop=0x000030bd;
    public static final int WaveLoadingView_mlv_titleTopColor=0x000030be;
    public static final int WaveLoadingView_mlv_titleTopSize=0x000030bf;
    public static final int WaveLoadingView_mlv_waveAmplitude=0x000030c0;
    public static final int WaveLoadingView_mlv_waveColor=0x000030c1;
    /**
     * WaveSideBar_ takes 0x30c2 to 0x30c5, and WaveView_ takes 0x30c6 to 0x30cb, covering 12482 to
     * 12491 between them.
     */
    public static final int WaveSideBar_sidebar_lazy_respond=0x000030c2;
    public static final int WaveSideBar_sidebar_max_offset=0x000030c3;
    public static final int WaveSideBar_sidebar_position=0x000030c4;
    public static final int WaveSideBar_sidebar_text_color=0x000030c5;
    public static final int WaveView_above_wave_color=0x000030c6;
    public static final int WaveView_blow_wave_color=0x000030c7;
    public static final int WaveView_progressds=0x000030c8;
    public static final int WaveView_wave_height=0x000030c9;
    public static final int WaveView_wave_hz=0x000030ca;
    public static final int WaveView_wave_length=0x000030cb;
    /**
     * The blocks from here have lower-case prefixes and are numbered after every capitalised
     * block. colorpicker_ covers 0x30cc to 0x30d0 (12492 to 12496), starting one past
     * WaveView_wave_length.
     */
    public static final int colorpicker_line_height=0x000030cc;
    public static final int colorpicker_selector=0x000030cd;
    public static final int colorpicker_selector_height=0x000030ce;
    public static final int colorpicker_selector_padding=0x000030cf;
    public static final int colorpicker_src=0x000030d0;
    /**
     * gridPasswordView_ takes 0x30d1 to 0x30d8 (12497 to 12504).
     */
    public static final int gridPasswordView_gpvGridColor=0x000030d1;
    public static final int gridPasswordView_gpvLineColor=0x000030d2;
    public static final int gridPasswordView_gpvLineWidth=0x000030d3;
    public static final int gridPasswordView_gpvPasswordLength=0x000030d4;
    public static final int gridPasswordView_gpvPasswordTransformation=0x000030d5;
    public static final int gridPasswordView_gpvPasswordType=0x000030d6;
    public static final int gridPasswordView_gpvTextColor=0x000030d7;
    public static final int gridPasswordView_gpvTextSize=0x000030d8;
    /**
     * password_edit_text_ takes 0x30d9 to 0x30de (12505 to 12510).
     */
    public static final int password_edit_text_hide_drawable=0x000030d9;
    public static final int password_edit_text_hide_text=0x000030da;
    public static final int password_edit_text_password_visible=0x000030db;
    public static final int password_edit_text_show_as_text=0x000030dc;
    public static final int password_edit_text_show_drawable=0x000030dd;
    public static final int password_edit_text_show_text=0x000030de;
    /**
     * pickerview_ takes 0x30df to 0x30e4 (12511 to 12516), and each name repeats pickerview_ after
     * the block prefix.
     */
    public static final int pickerview_pickerview_dividerColor=0x000030df;
    public static final int pickerview_pickerview_gravity=0x000030e0;
    public static final int pickerview_pickerview_lineSpacingMultiplier=0x000030e1;
    public static final int pickerview_pickerview_textColorCenter=0x000030e2;
    public static final int pickerview_pickerview_textColorOut=0x000030e3;
    public static final int pickerview_pickerview_textSize=0x000030e4;
    /**
     * pile_ takes 0x30e5 to 0x30e8 (12517 to 12520), and recycler_swipe_SwipeMenuLayout_ follows
     * at 0x30e9 to 0x30eb (12521 to 12523).
     */
    public static final int pile_displayCount=0x000030e5;
    public static final int pile_interval=0x000030e6;
    public static final int pile_scaleStep=0x000030e7;
    public static final int pile_sizeRatio=0x000030e8;
    public static final int recycler_swipe_SwipeMenuLayout_contentViewId=0x000030e9;
    public static final int recycler_swipe_SwipeMenuLayout_leftViewId=0x000030ea;
    public static final int recycler_swipe_SwipeMenuLayout_rightViewId=0x000030eb;
    /**
     * scene_ takes 0x30ec to 0x30f1 (12524 to 12529).
     */
    public static final int scene_leftDistance=0x000030ec;
    public static final int scene_leftMargin=0x000030ed;
    public static final int scene_rightDistance=0x000030ee;
    public static final int scene_textColorscene=0x000030ef;
    public static final int scene_textSizescene=0x000030f0;
    public static final int scene_verticalDistance=0x000030f1;
    /**
     * ucrop_UCropView_ ends styleable at 0x30f2 to 0x30fe (12530 to 12542), and 0x30fe is the
     * highest literal in the file. attr has fields with the same thirteen ucrop_ suffixes in the
     * same order at 1591 to 1603, so each of those sits exactly 10939 below its counterpart here.
     */
    public static final int ucrop_UCropView_ucrop_aspect_ratio_x=0x000030f2;
    public static final int ucrop_UCropView_ucrop_aspect_ratio_y=0x000030f3;
    public static final int ucrop_UCropView_ucrop_dimmed_color=0x000030f4;
    public static final int ucrop_UCropView_ucrop_frame_color=0x000030f5;
    public static final int ucrop_UCropView_ucrop_frame_stroke_size=0x000030f6;
    public static final int ucrop_UCropView_ucrop_grid_color=0x000030f7;
    public static final int ucrop_UCropView_ucrop_grid_column_count=0x000030f8;
    public static final int ucrop_UCropView_ucrop_grid_row_count=0x000030f9;
    public static final int ucrop_UCropView_ucrop_grid_stroke_size=0x000030fa;
    public static final int ucrop_UCropView_ucrop_oval_dimmed_layer=0x000030fb;
    public static final int ucrop_UCropView_ucrop_show_frame=0x000030fc;
    public static final int ucrop_UCropView_ucrop_show_grid=0x000030fd;
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame=0x000030fe;
  }

  /**
   * Fields here form two runs: hexadecimal 0x00002523 to 0x000025b8 (9507 to 9656), then plain
   * decimals 10232 to 10361, and nothing in style takes 9657 to 10231. Every value is distinct,
   * and all of them lie between string's highest value (7156) and styleable's lowest (10687).
   */
  public static final class style {
    /**
     * The hex run counts up by one per line, starting at 0x2523 = 9472 + 35 = 9507 with
     * AVLoadingIndicatorView. AVLoadingIndicatorView_Large and _Small follow at 9508 and 9509.
     */
    public static final int AVLoadingIndicatorView=0x00002523;
    public static final int AVLoadingIndicatorView_Large=0x00002524;
    public static final int AVLoadingIndicatorView_Small=0x00002525;
    public static final int AlertDialog_AppCompat=0x00002526;
    public static final int AlertDialog_AppCompat_Light=0x00002527;
    public static final int AndroidThemeColorAccentYellow=0x00002528;
    /**
     * AnimationFade (0x2529) takes the number just before Animation_AppCompat_Dialog (0x252a). In
     * this run a name that continues a stem directly sorts ahead of one that continues it with an
     * underscore, just as Base_ThemeOverlay_ (from 0x256f) precedes Base_Theme_ (from 0x257b).
     */
    public static final int AnimationFade=0x00002529;
    public static final int Animation_AppCompat_Dialog=0x0000252a;
    public static final int Animation_AppCompat_DropDownUp=0x0000252b;
    public static final int Animation_AppCompat_Tooltip=0x0000252c;
    public static final int Animation_Design_BottomSheetDialog=0x0000252d;
    public static final int Animation_MaterialComponents_BottomSheetDialog=0x0000252e;
    public static final int AppTheme=0x0000252f;
    public static final int Base_AlertDialog_AppCompat=0x00002530;
    public static final int Base_AlertDialog_AppCompat_Light=0x00002531;
    public static final int Base_Animation_AppCompat_Dialog=0x00002532;
    public static final int Base_Animation_AppCompat_DropDownUp=0x00002533;
    public static final int Base_Animation_AppCompat_Tooltip=0x00002534;
    public static final int Base_CardView=0x00002535;
    public static final int Base_DialogWindowTitleBackground_AppCompat=0x00002536;
    public static final int Base_DialogWindowTitle_AppCompat=0x00002537;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=0x00002538;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=0x00002539;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=0x0000253a;
    /**
     * Base_TextAppearance_AppCompat starts a block of text-appearance styles at 0x253b (9531). The
     * block runs through Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 0x256e (9582).
     */
    public static final int Base_TextAppearance_AppCompat=0x0000253b;
    public static final int Base_TextAppearance_AppCompat_Body1=0x0000253c;
    public static final int Base_TextAppearance_AppCompat_Body2=0x0000253d;
    public static final int Base_TextAppearance_AppCompat_Button=0x0000253e;
    public static final int Base_TextAppearance_AppCompat_Caption=0x0000253f;
    public static final int Base_TextAppearance_AppCompat_Display1=0x00002540;
    public static final int Base_TextAppearance_AppCompat_Display2=0x00002541;
    public static final int Base_TextAppearance_AppCompat_Display3=0x00002542;
    public static final int Base_TextAppearance_AppCompat_Display4=0x00002543;
    public static final int Base_TextAppearance_AppCompat_Headline=0x00002544;
    public static final int Base_TextAppearance_AppCompat_Inverse=0x00002545;
    public static final int Base_TextAppearance_AppCompat_Large=0x00002546;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=0x00002547;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x00002548;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x00002549;
    public static final int Base_TextAppearance_AppCompat_Medium=0x0000254a;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=0x0000254b;
    public static final int Base_TextAppearance_AppCompat_Menu=0x0000254c;
    public static final int Base_TextAppearance_AppCompat_SearchResult=0x0000254d;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=0x0000254e;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=0x0000254f;
    public static final int Base_TextAppearance_AppCompat_Small=0x00002550;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=0x00002551;
    public static final int Base_TextAppearance_AppCompat_Subhead=0x00002552;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=0x00002553;
    public static final int Base_TextAppearance_AppCompat_Title=0x00002554;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=0x00002555;
    public static final int Base_TextAppearance_AppCompat_Tooltip=0x00002556;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=0x00002557;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x00002558;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x00002559;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=0x0000255a;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x0000255b;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x0000255c;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=0x0000255d;
    public static final int Base_TextAppearance_AppCompat_Widget_Button=0x0000255e;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x0000255f;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=0x00002560;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=0x00002561;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=0x00002562;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=0x00002563;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=0x00002564;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=0x00002565;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=0x00002566;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x00002567;
    public static final int Base_TextAppearance_MaterialComponents_Badge=0x00002568;
    public static final int Base_TextAppearance_MaterialComponents_Button=0x00002569;
    public static final int Base_TextAppearance_MaterialComponents_Headline6=0x0000256a;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=0x0000256b;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x0000256c;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x0000256d;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=0x0000256e;
    /**
     * Base_ThemeOverlay_ fields take 0x256f to 0x257a (9583 to 9594) and come before the
     * Base_Theme_ fields in both source order and value.
     */
    public static final int Base_ThemeOverlay_AppCompat=0x0000256f;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=0x00002570;
    public static final int Base_ThemeOverlay_AppCompat_Dark=0x00002571;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=0x00002572;
    public static final int Base_ThemeOverlay_AppCompat_Dialog=0x00002573;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=0x00002574;
    public static final int Base_ThemeOverlay_AppCompat_Light=0x00002575;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog=0x00002576;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=0x00002577;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x00002578;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x00002579;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x0000257a;
    /**
     * Base_Theme_ fields take 0x257b to 0x259b (9595 to 9627), AppCompat variants first, then
     * MaterialComponents.
     */
    public static final int Base_Theme_AppCompat=0x0000257b;
    public static final int Base_Theme_AppCompat_CompactMenu=0x0000257c;
    public static final int Base_Theme_AppCompat_Dialog=0x0000257d;
    public static final int Base_Theme_AppCompat_DialogWhenLarge=0x0000257e;
    public static final int Base_Theme_AppCompat_Dialog_Alert=0x0000257f;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x00002580;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x00002581;
    public static final int Base_Theme_AppCompat_Light=0x00002582;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x00002583;
    public static final int Base_Theme_AppCompat_Light_Dialog=0x00002584;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x00002585;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0x00002586;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x00002587;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0x00002588;
    public static final int Base_Theme_MaterialComponents=0x00002589;
    public static final int Base_Theme_MaterialComponents_Bridge=0x0000258a;
    public static final int Base_Theme_MaterialComponents_CompactMenu=0x0000258b;
    public static final int Base_Theme_MaterialComponents_Dialog=0x0000258c;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge=0x0000258d;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert=0x0000258e;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge=0x0000258f;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=0x00002590;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=0x00002591;
    public static final int Base_Theme_MaterialComponents_Light=0x00002592;
    public static final int Base_Theme_MaterialComponents_Light_Bridge=0x00002593;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=0x00002594;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x00002595;
    public static final int Base_Theme_MaterialComponents_Light_Dialog=0x00002596;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=0x00002597;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=0x00002598;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=0x00002599;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=0x0000259a;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=0x0000259b;
    /**
     * Base_V11_ through Base_V22_ fields fill 0x259c to 0x25b8 (9628 to 9656), ordered by the
     * number after V: 11, 12, 14, 21, 22. Base_V22_Theme_AppCompat, at 0x25b8, ends the hex run.
     */
    public static final int Base_V11_ThemeOverlay_AppCompat_Dialog=0x0000259c;
    public static final int Base_V11_Theme_AppCompat_Dialog=0x0000259d;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog=0x0000259e;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView=0x0000259f;
    public static final int Base_V12_Widget_AppCompat_EditText=0x000025a0;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=0x000025a1;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=0x000025a2;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x000025a3;
    public static final int Base_V14_Theme_MaterialComponents=0x000025a4;
    public static final int Base_V14_Theme_MaterialComponents_Bridge=0x000025a5;
    public static final int Base_V14_Theme_MaterialComponents_Dialog=0x000025a6;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=0x000025a7;
    public static final int Base_V14_Theme_MaterialComponents_Light=0x000025a8;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=0x000025a9;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x000025aa;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=0x000025ab;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=0x000025ac;
    public static final int Base_V14_Widget_Design_AppBarLayout=0x000025ad;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=0x000025ae;
    public static final int Base_V21_Theme_AppCompat=0x000025af;
    public static final int Base_V21_Theme_AppCompat_Dialog=0x000025b0;
    public static final int Base_V21_Theme_AppCompat_Light=0x000025b1;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=0x000025b2;
    public static final int Base_V21_Theme_MaterialComponents=0x000025b3;
    public static final int Base_V21_Theme_MaterialComponents_Dialog=0x000025b4;
    public static final int Base_V21_Theme_MaterialComponents_Light=0x000025b5;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog=0x000025b6;
    public static final int Base_V21_Widget_Design_AppBarLayout=0x000025b7;
    public static final int Base_V22_Theme_AppCompat=0x000025b8;

    /**
     * The second run of style fields is plain decimal and counts up by one from 10232 here to
     * 10361 at xmRouterBaseTheme. It resumes well above the hex run's last value, 0x25b8 (9656).
     */
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 10232;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 10233;
    public static final int Widget_MaterialComponents_MaterialCalendar = 10234;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 10235;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 10236;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 10237;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 10238;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 10239;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 10240;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 10241;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 10242;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 10243;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 10244;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 10245;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 10246;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 10247;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 10248;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 10249;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 10250;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 10251;
    public static final int Widget_MaterialComponents_NavigationView = 10252;
    public static final int Widget_MaterialComponents_PopupMenu = 10253;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 10254;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 10255;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 10256;
    public static final int Widget_MaterialComponents_ShapeableImageView = 10257;
    public static final int Widget_MaterialComponents_Slider = 10258;
    public static final int Widget_MaterialComponents_Snackbar = 10259;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 10260;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 10261;
    public static final int Widget_MaterialComponents_TabLayout = 10262;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 10263;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 10264;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 10265;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 10266;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 10267;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 10268;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 10269;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 10270;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 10271;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 10272;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 10273;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 10274;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 10275;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 10276;
    public static final int Widget_MaterialComponents_TextView = 10277;
    public static final int Widget_MaterialComponents_Toolbar = 10278;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 10279;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 10280;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 10281;
    public static final int Widget_MaterialComponents_Tooltip = 10282;
    /**
     * Widget_Support_CoordinatorLayout (10283), Widget_TabPageIndicator (10284) and
     * XQProgressDialogSimple (10285) are the last capitalised names. From add_dialog at 10286 the
     * names are lower case, and the numbering keeps its one-step pattern.
     */
    public static final int Widget_Support_CoordinatorLayout = 10283;
    public static final int Widget_TabPageIndicator = 10284;
    public static final int XQProgressDialogSimple = 10285;
    public static final int add_dialog = 10286;
    /**
     * bg_title_black (10287) and bg_title_white (10288) share their names with
     * color.bg_title_black (1743) and color.bg_title_white (1744). R2.style.bg_title_black and
     * R2.color.bg_title_black are therefore different ints.
     */
    public static final int bg_title_black = 10287;
    public static final int bg_title_white = 10288;
    public static final int bg_white_itme = 10289;
    public static final int bg_white_itme_radio = 10290;
    public static final int bg_white_itme_seekbar = 10291;
    public static final int black_text_style = 10292;
    public static final int btn_ap_mode = 10293;
    public static final int btn_back_title_white = 10294;
    public static final int button_back_title_white = 10295;
    public static final int button_blue_style = 10296;
    public static final int button_bottom_small_style = 10297;
    public static final int button_bottom_style = 10298;
    public static final int button_style = 10299;
    public static final int choose_add_style = 10300;
    public static final int circle_progressbar_large = 10301;
    public static final int custom_dialog2 = 10302;
    public static final int dialog = 10303;
    public static final int dialog_animation = 10304;
    public static final int dialog_blue_txt_button_style = 10305;
    public static final int dialog_exit_account = 10306;
    public static final int dialog_gary_txt_button_style = 10307;
    public static final int dialog_normal = 10308;
    public static final int dialog_set_head_pic = 10309;
    public static final int dialog_set_repeat = 10310;
    public static final int et_horizontal_fill_white = 10311;
    public static final int full_screen = 10312;
    public static final int image_back_blackbg = 10313;
    public static final int imagview_right_raw = 10314;
    public static final int left_icon = 10315;
    public static final int ll_my_pas = 10316;
    public static final int ll_withdivider = 10317;
    public static final int loadingDialog = 10318;
    public static final int loadingDialog_Loading = 10319;
    public static final int new_reminder = 10320;
    public static final int page_circle_loading_progress = 10321;
    public static final int pickerview_dialogAnim = 10322;
    public static final int popdown_up = 10323;
    public static final int positionIndicator = 10324;
    public static final int positionIndicatorCurrent = 10325;
    public static final int ptv_right_style = 10326;
    public static final int relativelayout_modify_nostoke = 10327;
    public static final int right_arrow = 10328;
    public static final int rl_screenshot_delete = 10329;
    public static final int spanstyletext = 10330;
    public static final int spanstyletitlehome = 10331;
    public static final int spanstyletitleoffice = 10332;
    public static final int spanstyletitlesleep = 10333;
    /**
     * std_word_001 to std_word_010 here (10334 to 10344, with std_word_001_white at 10335) reuse
     * names found in color and dimen. Only the nested class tells which number is meant:
     * std_word_005 is 10339 here, 2418 in color and 3418 in dimen.
     */
    public static final int std_word_001 = 10334;
    public static final int std_word_001_white = 10335;
    public static final int std_word_002 = 10336;
    public static final int std_word_003 = 10337;
    public static final int std_word_004 = 10338;
    public static final int std_word_005 = 10339;
    public static final int std_word_006 = 10340;
    public static final int std_word_007 = 10341;
    public static final int std_word_008 = 10342;
    public static final int std_word_009 = 10343;
    public static final int std_word_010 = 10344;
    public static final int style_ipc_more_item = 10345;
    public static final int text_device_mode = 10346;
    public static final int text_ipc_more_item = 10347;
    public static final int text_normal_title = 10348;
    public static final int text_set = 10349;
    public static final int text_style_allone = 10350;
    public static final int title_pop_style = 10351;
    public static final int translucent = 10352;
    public static final int tx_title_black = 10353;
    public static final int tx_title_white = 10354;
    public static final int view_bottom_placeholder = 10355;
    public static final int view_line = 10356;
    public static final int view_line_pas = 10357;
    public static final int view_line_shu = 10358;
    public static final int view_line_shu_black = 10359;
    public static final int view_right_style = 10360;
    /**
     * xmRouterBaseTheme, at 10361, holds the highest style value.
     */
    public static final int xmRouterBaseTheme = 10361;
  }

  /**
   * Fields here count up by one from 6884 to 7156 in source order, with no value skipped. The
   * block sits above dimen's highest value (3530) and below style's lowest (9507).
   */
  public static final class string {
    /**
     * Names are in character-code order, with capitals before lower case, so all-capital names
     * such as ARM_50 (6913) come before Accept (6914) among names that start with A.
     */
    public static final int ACCESS_TOKEN_INVALID = 6884;
    public static final int ACCOUNT_PASSWORD_ERROR = 6885;
    public static final int ACCOUNT_VAILD_ERROR = 6886;
    public static final int AC_powered_771 = 6887;
    public static final int ALARM_RULE_NAME_EXISTS = 6888;
    public static final int ALARM_RULE_NOT_EXISTS = 6889;
    /**
     * ALRMING_ and ALRM_RESUME_ fields end in numbers that are sorted as text. ALRM_RESUME_771
     * (6908) follows ALRM_RESUME_67 (6907), and the digits in a name give no way to compute its
     * value.
     */
    public static final int ALRMING_17 = 6890;
    public static final int ALRMING_18 = 6891;
    public static final int ALRMING_19 = 6892;
    public static final int ALRMING_20 = 6893;
    public static final int ALRMING_22 = 6894;
    public static final int ALRMING_24 = 6895;
    public static final int ALRMING_28 = 6896;
    public static final int ALRMING_49 = 6897;
    public static final int ALRMING_50 = 6898;
    public static final int ALRMING_67 = 6899;
    public static final int ALRM_RESUME_17 = 6900;
    public static final int ALRM_RESUME_18 = 6901;
    public static final int ALRM_RESUME_19 = 6902;
    public static final int ALRM_RESUME_20 = 6903;
    public static final int ALRM_RESUME_22 = 6904;
    public static final int ALRM_RESUME_24 = 6905;
    public static final int ALRM_RESUME_28 = 6906;
    public static final int ALRM_RESUME_67 = 6907;
    public static final int ALRM_RESUME_771 = 6908;
    public static final int APP_APN_IS_NOT_ENABLE = 6909;
    public static final int APP_APN_LICENSE_FILE_SIZE_LIMIT = 6910;
    public static final int APP_NOT_EXISTS = 6911;
    public static final int ARM_0 = 6912;
    public static final int ARM_50 = 6913;
    public static final int Accept = 6914;
    public static final int Air_Purifier_Anion = 6915;
    public static final int Air_Purifier_LOCK = 6916;
    public static final int Air_Purifier_UNLOCK = 6917;
    public static final int Air_Purifier_sterilization = 6918;
    public static final int Alarm = 6919;
    public static final int Alarm_Room = 6920;
    public static final int Alarm_Timer = 6921;
    public static final int Alarm_deviceName = 6922;
    public static final int Alerts = 6923;
    public static final int Automated_diary = 6924;
    public static final int Automation = 6925;
    public static final int Battery_powered_771 = 6926;
    public static final int CANT_NOT_DELETE_RELEASED_DATAPOINT = 6927;
    public static final int CAN_NOT_DELETE_ACTIVATED_DEVICE = 6928;
    public static final int CAN_NOT_DELETE_RELEASE_PRODUCT = 6929;
    public static final int CAN_NOT_DELETE_YOURSELF = 6930;
    public static final int CAN_NOT_MODIFY_OTHER_MEMBER_INFO = 6931;
    public static final int CHCO_1043 = 6932;
    public static final int CHCO_26 = 6933;
    public static final int CN = 6934;
    public static final int CORP_EMAIL_NOT_EXISTS = 6935;
    public static final int CORP_NOT_EXISTS = 6936;
    public static final int Cancel_self_check = 6937;
    public static final int Charge_in = 6938;
    public static final int Check = 6939;
    public static final int Check_firmware_upgrade = 6940;
    public static final int Choice = 6941;
    public static final int Clear = 6942;
    public static final int Click_Cancel = 6943;
    public static final int Click_here_to_add_equipment = 6944;
    public static final int Close = 6945;
    public static final int Common = 6946;
    public static final int Common_problem = 6947;
    public static final int Completestudy = 6948;
    public static final int CopyTheRemoteControl = 6949;
    public static final int CreateSuccess = 6950;
    public static final int Create_family = 6951;
    public static final int Create_room = 6952;
    public static final int Current_1042 = 6953;
    public static final int Current_68 = 6954;
    public static final int Current_71 = 6955;
    public static final int Current_Voltage_1042 = 6956;
    public static final int Currentnetworkunavailable = 6957;
    public static final int Custom_button = 6958;
    public static final int DATAPOINT_INDEX_EXISTS = 6959;
    public static final int DATAPOINT_NOT_EXISTS = 6960;
    public static final int DATAPOINT_TYPE_UNKOWN = 6961;
    public static final int DATA_NOT_EXISTS = 6962;
    public static final int DATA_TABLE_NAME_EXISTS = 6963;
    public static final int DATA_TABLE_NOT_EXISTS = 6964;
    public static final int DEVICE_ACTIVE_FAIL = 6965;
    public static final int DEVICE_AUTH_FAIL = 6966;
    public static final int DEVICE_MAC_ADDRESS_EXISTS = 6967;
    public static final int DEVICE_NOT_EXISTS = 6968;
    public static final int DEVICE_PROPERTY_NOT_EXISTS = 6969;
    public static final int DEV_tempOVER_2 = 6970;
    public static final int DEV_tempOVER_3 = 6971;
    public static final int DEV_tempOVER_4 = 6972;
    public static final int DEV_tempOVER_68 = 6973;
    public static final int DEV_tempOVER_71 = 6974;
    /**
     * DISARM_0 (6975) and DISARM_50 (6976) are separate fields from Disarm (6985) further down.
     * Java field names are case-sensitive, so names that differ only in case get their own
     * numbers.
     */
    public static final int DISARM_0 = 6975;
    public static final int DISARM_50 = 6976;
    public static final int DOWN = 6977;
    public static final int Daily = 6978;
    public static final int Default_room = 6979;
    public static final int Delete_device = 6980;
    public static final int Description_concentration = 6981;
    public static final int Determine_closing_manipulator = 6982;
    public static final int Device_sharing = 6983;
    public static final int Devicenotfound = 6984;
    public static final int Disarm = 6985;
    public static final int DoorLockOpen_70 = 6986;
    public static final int Drop_down = 6987;
    public static final int EMAIL_VERIFYCODE_ERROR = 6988;
    public static final int EMAIL_VERIFYCODE_NOT_EXISTS = 6989;
    public static final int EMPOWER_NAME_EXISTS = 6990;
    public static final int EMPOWER_NOT_EXISTS = 6991;
    public static final int ENTER = 6992;
    public static final int Edat = 6993;
    public static final int Edit_room = 6994;
    public static final int Endstudy = 6995;
    public static final int Enter_Family_Name = 6996;
    public static final int Err_Large_customer_orders_do_not_exist = 6997;
    public static final int Err_Payment_information_does_not_exist = 6998;
    public static final int Err_Shortage_of_Mailbox_delivery = 6999;
    public static final int Err_Shortage_of_Phone_Push = 7000;
    public static final int Err_Shortage_of_Sms_Push = 7001;
    public static final int Err_User_order_information_already_exists = 7002;
    public static final int Err_User_order_information_does_not_exist = 7003;
    public static final int FAN_AUO = 7004;
    public static final int FAN_HI = 7005;
    public static final int FAN_LOW = 7006;
    public static final int FAN_MID = 7007;
    public static final int FIRMWARE_NOT_EXISTS = 7008;
    public static final int FIRMWARE_VERSION_EXISTS = 7009;
    public static final int FalseLock_70 = 7010;
    public static final int Family_management = 7011;
    public static final int Family_share = 7012;
    public static final int Fault_H_1044 = 7013;
    public static final int Fault_N_1044 = 7014;
    public static final int Fault_O_1044 = 7015;
    public static final int Fault_S_1044 = 7016;
    public static final int Fault_X_1044 = 7017;
    public static final int FlashLightApp = 7018;
    public static final int Friday = 7019;
    public static final int GAS_H_1044 = 7020;
    public static final int GAS_N_1044 = 7021;
    public static final int GAS_S_1044 = 7022;
    public static final int GUIDE = 7023;
    public static final int Gas_Fault = 7024;
    public static final int Gas_Instructions = 7025;
    public static final int Gas_Manipulator_closing = 7026;
    public static final int Gas_Manipulator_connecting = 7027;
    public static final int Gas_Manipulator_not_connected = 7028;
    public static final int Gas_Manipulator_off = 7029;
    public static final int Gas_Manipulator_on = 7030;
    public static final int Gas_Normal = 7031;
    public static final int Gas_Normals = 7032;
    public static final int Gas_Self_check = 7033;
    public static final int Gas_Serious = 7034;
    public static final int Gas_Slight = 7035;
    public static final int Gas_Tip = 7036;
    public static final int Gas_Tips = 7037;
    public static final int Gas_leak = 7038;
    public static final int Gas_tips1 = 7039;
    public static final int Gas_tips2 = 7040;
    public static final int Gas_tips3 = 7041;
    public static final int Gas_tips4 = 7042;
    public static final int Gas_tips5 = 7043;
    public static final int Gas_tips6 = 7044;
    public static final int GoHome = 7045;
    public static final int H4 = 7046;
    public static final int H8 = 7047;
    public static final int HOMEARM_50 = 7048;
    public static final int HOME_ARM_0 = 7049;
    public static final int HUM_ALARM_21 = 7050;
    public static final int Home = 7051;
    public static final int Hostage_70 = 7052;
    public static final int INFO = 7053;
    public static final int INVAILD_ACCESS_PRIVATE_DATA = 7054;
    public static final int INVALID_ACCESS = 7055;
    public static final int IllegalOperation_70 = 7056;
    public static final int Itswarmingup = 7057;
    public static final int LEFT = 7058;
    public static final int LIGHT_OFF_1 = 7059;
    public static final int LIGHT_ON_1 = 7060;
    public static final int LOGIN_CONTINUOUS = 7061;
    /**
     * LOW_POWER_ fields show the text ordering plainly: LOW_POWER_1043 is 7062 but LOW_POWER_13 is
     * 7063, and LOW_POWER_5 (7080) comes after LOW_POWER_49 (7079). A field therefore cannot be
     * found from its suffix by counting.
     */
    public static final int LOW_POWER_1043 = 7062;
    public static final int LOW_POWER_13 = 7063;
    public static final int LOW_POWER_14 = 7064;
    public static final int LOW_POWER_15 = 7065;
    public static final int LOW_POWER_16 = 7066;
    public static final int LOW_POWER_17 = 7067;
    public static final int LOW_POWER_18 = 7068;
    public static final int LOW_POWER_19 = 7069;
    public static final int LOW_POWER_20 = 7070;
    public static final int LOW_POWER_21 = 7071;
    public static final int LOW_POWER_22 = 7072;
    public static final int LOW_POWER_23 = 7073;
    public static final int LOW_POWER_24 = 7074;
    public static final int LOW_POWER_26 = 7075;
    public static final int LOW_POWER_28 = 7076;
    public static final int LOW_POWER_29 = 7077;
    public static final int LOW_POWER_31 = 7078;
    public static final int LOW_POWER_49 = 7079;
    public static final int LOW_POWER_5 = 7080;
    public static final int LOW_POWER_50 = 7081;
    public static final int LOW_POWER_70 = 7082;
    public static final int LOW_POWER_771 = 7083;
    public static final int LOW_POWER_9 = 7084;
    public static final int LllegalOperation_70 = 7085;
    public static final int Loading = 7086;
    public static final int Logins = 7087;
    public static final int Long_press_self_chek = 7088;
    /**
     * LowPower_1043 (7089) and LowPower_26 (7090) are separate fields from LOW_POWER_1043 (7062)
     * and LOW_POWER_26 (7075), because the spelling of the name, case included, decides the field.
     */
    public static final int LowPower_1043 = 7089;
    public static final int LowPower_26 = 7090;
    public static final int MEMBER_ACCOUNT_NO_EXISTS = 7091;
    public static final int MEMBER_INVITE_EMAIL_NOT_EXISTS = 7092;
    public static final int MEMBER_INVITE_NOT_ADMIN = 7093;
    public static final int MEMBER_NOT_EXISTS = 7094;
    public static final int MEMBER_ROLE_TYPE_UNKOWN = 7095;
    public static final int MEMBER_STATUS_ERROR = 7096;
    public static final int Manipulator_linkage = 7097;
    public static final int Manipulator_will_closed = 7098;
    public static final int Manually_add = 7099;
    public static final int Model_matching = 7100;
    public static final int Moderatelypolluted = 7101;
    public static final int Moderatelypolluteds = 7102;
    public static final int Modify_name = 7103;
    public static final int Monday = 7104;
    public static final int Monitordata = 7105;
    public static final int Multi_Color = 7106;
    public static final int Mute = 7107;
    public static final int MyDevice = 7108;
    public static final int MyScene = 7109;
    public static final int My_room = 7110;
    public static final int NEED_ACCESS_TOKEN = 7111;
    public static final int NEED_CORP_ADMIN_MEMBER = 7112;
    public static final int NEED_CORP_API = 7113;
    public static final int NEED_DATA_PERMISSION = 7114;
    public static final int NOT_A_DEVICE_ADMIN = 7115;
    public static final int NO_QQ = 7116;
    public static final int NO_WEIBO = 7117;
    public static final int NO_WEIXIN = 7118;
    public static final int Natural_Gas_Safety_Tips = 7119;
    public static final int Network_instability = 7120;
    public static final int No_gateway = 7121;
    public static final int OK = 7122;
    public static final int OTHER_ER = 7123;
    public static final int One_ONOFF = 7124;
    public static final int One_button_lights_off = 7125;
    public static final int Open = 7126;
    public static final int Opening = 7127;
    public static final int OutAway = 7128;
    public static final int Owned_room = 7129;
    public static final int PARAM_MUST_NOT_NULL = 7130;
    public static final int PARAM_NETIO_ERROR = 7131;
    public static final int PARAM_VALID_ERROR = 7132;
    public static final int PF = 7133;
    public static final int PFUF = 7134;
    public static final int PFUN = 7135;
    public static final int PHONE_VERIFYCODE_ERROR = 7136;
    public static final int PHONE_VERIFYCODE_NOT_EXISTS = 7137;
    public static final int PM10_1043 = 7138;
    public static final int PM10_26 = 7139;
    public static final int PM25_1043 = 7140;
    public static final int PM25_26 = 7141;
    public static final int PN = 7142;
    public static final int PNUF = 7143;
    public static final int PNUN = 7144;
    public static final int PRODUCT_CAN_NOT_REGISTER_DEVICE = 7145;
    public static final int PRODUCT_FIRMWARE_FILE_SIZE_LIMIT = 7146;
    public static final int PRODUCT_LINK_TYPE_UNKOWN = 7147;
    public static final int PRODUCT_NOT_EXISTS = 7148;
    public static final int PROPERTY_ADD_EXISTS = 7149;
    public static final int PROPERTY_KEY_ERROR = 7150;
    public static final int PROPERTY_KEY_PROTECT = 7151;
    public static final int PROPERTY_LIMIT = 7152;
    public static final int PROPERTY_UPDATE_NOT_EXISTS = 7153;
    public static final int PeiZhi = 7154;
    public static final int Permission_denied = 7155;
    /**
     * Permission_is_granted, at 7156, holds the highest string value.
     */
    public static final int Permission_is_granted = 7156;
  }

  /**
   * Fields here form two one-step runs: 1660 to 1829
   * (abc_background_cache_hint_selector_material_dark to class_D) and 2295 to 2549
   * (mtrl_filled_icon_tint to zigbeete_on). Nothing in color takes 1830 to 2294, and the first
   * value, 1660, is one past bool's last value, 1659.
   */
  public static final class color {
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
    /**
     * alpha (1718) here shares its name with attr.alpha (218), as background (1724) does with
     * attr.background (256). In each pair the two fields are different ints.
     */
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
    /**
     * bg_title_black and bg_title_white (1743, 1744) match style's 10287 and 10288 in name only.
     */
    public static final int bg_title_black = 1743;
    public static final int bg_title_white = 1744;
    public static final int bg_tv_input = 1745;
    public static final int bg_tv_input_p = 1746;
    public static final int bg_voice_control_notice = 1747;
    public static final int bg_voice_control_rc_device_normal = 1748;
    /**
     * black_ fields mix plain and _transparent names in one sorted sequence. black_30 is 1755 and
     * black_30_transparent is 1756, and each is its own field.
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
    public static final int chuck_status_300 = 1808;
    public static final int chuck_status_400 = 1809;
    public static final int chuck_status_500 = 1810;
    public static final int chuck_status_default = 1811;
    public static final int chuck_status_error = 1812;
    public static final int chuck_status_requested = 1813;
    public static final int circle_blue = 1814;
    public static final int circle_light_blue = 1815;
    /**
     * class_ fields keep each letter's variants together: class_A (1817) is followed by its _trans
     * variants (1818 to 1824) before class_B at 1825.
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

    /**
     * mtrl_filled_icon_tint, at 2295, begins the second color run. The entries above end at
     * class_D (1829), so the two runs are 466 apart.
     */
    public static final int mtrl_filled_icon_tint = 2295;
    public static final int mtrl_filled_stroke_color = 2296;
    public static final int mtrl_indicator_text_color = 2297;
    public static final int mtrl_navigation_item_background_color = 2298;
    public static final int mtrl_navigation_item_icon_tint = 2299;
    public static final int mtrl_navigation_item_text_color = 2300;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2301;
    public static final int mtrl_outlined_icon_tint = 2302;
    public static final int mtrl_outlined_stroke_color = 2303;
    public static final int mtrl_popupmenu_overlay_color = 2304;
    public static final int mtrl_scrim_color = 2305;
    public static final int mtrl_tabs_colored_ripple_color = 2306;
    public static final int mtrl_tabs_icon_color_selector = 2307;
    public static final int mtrl_tabs_icon_color_selector_colored = 2308;
    public static final int mtrl_tabs_legacy_text_color_selector = 2309;
    public static final int mtrl_tabs_ripple_color = 2310;
    public static final int mtrl_text_btn_text_color_selector = 2311;
    public static final int mtrl_textinput_default_box_stroke_color = 2312;
    public static final int mtrl_textinput_disabled_color = 2313;
    public static final int mtrl_textinput_filled_box_default_background_color = 2314;
    public static final int mtrl_textinput_focused_box_stroke_color = 2315;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2316;
    public static final int navigation_bar_parting_line_color = 2317;
    public static final int normal_day = 2318;
    public static final int notification_action_color_filter = 2319;
    public static final int notification_icon_bg_color = 2320;
    public static final int notification_material_background_media_default_color = 2321;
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
    public static final int primary_dark_material_dark = 2342;
    public static final int primary_dark_material_light = 2343;
    public static final int primary_material_dark = 2344;
    public static final int primary_material_light = 2345;
    public static final int primary_text = 2346;
    public static final int primary_text_default_material_dark = 2347;
    public static final int primary_text_default_material_light = 2348;
    public static final int primary_text_disabled_material_dark = 2349;
    public static final int primary_text_disabled_material_light = 2350;
    public static final int primary_text_inverse = 2351;
    public static final int profile_bg = 2352;
    public static final int profile_button_color = 2353;
    public static final int prompt_text_color = 2354;
    public static final int radar_blue = 2355;
    public static final int radio_button_selected_color = 2356;
    public static final int radio_button_unselected_color = 2357;
    public static final int radiobutton_themeable_attribute_color = 2358;
    public static final int rbtn_watch_health = 2359;
    /**
     * rc_color_ fields are sorted as text: rc_color_1 is 2360, rc_color_10 to rc_color_16 take
     * 2361 to 2367, and rc_color_2 comes only at 2368. rc_color_b, _h and _y follow at 2376 to
     * 2378.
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
    public static final int ripple_material_dark = 2392;
    public static final int ripple_material_light = 2393;
    public static final int secondary_text_default_material_dark = 2394;
    public static final int secondary_text_default_material_light = 2395;
    public static final int secondary_text_disabled_material_dark = 2396;
    public static final int secondary_text_disabled_material_light = 2397;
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
     * std_word_ fields here run from 2412 to 2423, twelve in all, because of std_word_001_white
     * (2413) and std_word_002_brad (2415). style has eleven and dimen ten, so the same name sits
     * at a different position in each of the three classes.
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
    public static final int switch_thumb_disabled_material_dark = 2426;
    public static final int switch_thumb_disabled_material_light = 2427;
    public static final int switch_thumb_material_dark = 2428;
    public static final int switch_thumb_material_light = 2429;
    public static final int switch_thumb_normal_material_dark = 2430;
    public static final int switch_thumb_normal_material_light = 2431;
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
    public static final int test_mtrl_calendar_day = 2444;
    public static final int test_mtrl_calendar_day_selected = 2445;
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
    public static final int tooltip_background_dark = 2479;
    public static final int tooltip_background_light = 2480;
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
    public static final int ucrop_color_default_crop_frame = 2508;
    public static final int ucrop_color_default_crop_grid = 2509;
    public static final int ucrop_color_default_dimmed = 2510;
    public static final int ucrop_color_default_logo = 2511;
    public static final int un_press_color = 2512;
    public static final int unpress_gray = 2513;
    public static final int ure_textcolor = 2514;
    public static final int videocoverblack = 2515;
    public static final int viewfinder_mask = 2516;
    public static final int warm_grey = 2517;
    public static final int warm_grey_four = 2518;
    public static final int warm_grey_three = 2519;
    public static final int warm_grey_two = 2520;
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
     * zigbeete_on, at 2549, holds the highest color value.
     */
    public static final int zigbeete_on = 2549;
  }

  /**
   * Fields here count up by one from 3245 at mtrl_slider_track_side_padding to 3530 at
   * windows_title, in alphabetical order of name. The block sits between color's highest value
   * (2549) and string's lowest (6884).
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
     * std_word_001 to std_word_010 take ten consecutive values here, 3414 to 3423, with no _white
     * or _brad variant. So std_word_010 is 3423 here, 2423 in color and 10344 in style.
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
    public static final int text_size = 3457;
    /**
     * text_size_10 (3458) sits between text_size (3457) and text_size_account_info (3459), because
     * digits sort ahead of letters in this ordering.
     */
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

  /**
   * Fields here form two one-step runs: 168 to 370 (DialogsListView to checkedIconEnabled) and
   * 1332 to 1650 (seekBarStyle to yearTodayStyle). The first value, 168, is one past array's last
   * (167), and the highest, 1650, is one below bool's first (1651).
   */
  public static final class attr {
    /**
     * Five capitalised names, DialogsListView, MessageInput, MessagesList, SwipeBackLayoutStyle
     * and WaveView, take 168 to 172 ahead of every lower-case name, since capitals sort first.
     */
    public static final int DialogsListView = 168;
    public static final int MessageInput = 169;
    public static final int MessagesList = 170;
    public static final int SwipeBackLayoutStyle = 171;
    public static final int WaveView = 172;
    public static final int above_wave_color = 173;
    public static final int absoluteMaxValue = 174;
    public static final int absoluteMinValue = 175;
    public static final int actionBarDivider = 176;
    public static final int actionBarItemBackground = 177;
    public static final int actionBarPopupTheme = 178;
    public static final int actionBarSize = 179;
    public static final int actionBarSplitStyle = 180;
    public static final int actionBarStyle = 181;
    public static final int actionBarTabBarStyle = 182;
    public static final int actionBarTabStyle = 183;
    public static final int actionBarTabTextStyle = 184;
    public static final int actionBarTheme = 185;
    public static final int actionBarWidgetTheme = 186;
    public static final int actionButtonStyle = 187;
    public static final int actionDropDownStyle = 188;
    public static final int actionLayout = 189;
    public static final int actionMenuTextAppearance = 190;
    public static final int actionMenuTextColor = 191;
    public static final int actionModeBackground = 192;
    public static final int actionModeCloseButtonStyle = 193;
    public static final int actionModeCloseDrawable = 194;
    public static final int actionModeCopyDrawable = 195;
    public static final int actionModeCutDrawable = 196;
    public static final int actionModeFindDrawable = 197;
    public static final int actionModePasteDrawable = 198;
    public static final int actionModePopupWindowStyle = 199;
    public static final int actionModeSelectAllDrawable = 200;
    public static final int actionModeShareDrawable = 201;
    public static final int actionModeSplitBackground = 202;
    public static final int actionModeStyle = 203;
    public static final int actionModeWebSearchDrawable = 204;
    public static final int actionOverflowButtonStyle = 205;
    public static final int actionOverflowMenuStyle = 206;
    public static final int actionProviderClass = 207;
    public static final int actionTextColorAlpha = 208;
    public static final int actionViewClass = 209;
    public static final int activityChooserViewStyle = 210;
    public static final int alertDialogButtonGroupStyle = 211;
    public static final int alertDialogCenterButtons = 212;
    public static final int alertDialogStyle = 213;
    public static final int alertDialogTheme = 214;
    public static final int alignContent = 215;
    public static final int alignItems = 216;
    public static final int allowStacking = 217;
    public static final int alpha = 218;
    public static final int alphabeticModifiers = 219;
    public static final int altSrc = 220;
    public static final int animate = 221;
    public static final int animate_relativeTo = 222;
    public static final int animationMode = 223;
    public static final int animation_onHide = 224;
    public static final int animation_onShow = 225;
    public static final int appBarLayoutStyle = 226;
    public static final int applyMotionScene = 227;
    public static final int arcMode = 228;
    public static final int arc_degree_scale_space = 229;
    public static final int arc_width = 230;
    public static final int arrowHeadLength = 231;
    public static final int arrowShaftLength = 232;
    public static final int arrowTint = 233;
    /**
     * attachmentButton fields here (234 to 244) share eleven suffixes, in the same order, with
     * styleable's MessageInput_attachmentButton fields (11733 to 11743). Each value here is
     * exactly 11499 below its counterpart there.
     */
    public static final int attachmentButtonBackground = 234;
    public static final int attachmentButtonDefaultBgColor = 235;
    public static final int attachmentButtonDefaultBgDisabledColor = 236;
    public static final int attachmentButtonDefaultBgPressedColor = 237;
    public static final int attachmentButtonDefaultIconColor = 238;
    public static final int attachmentButtonDefaultIconDisabledColor = 239;
    public static final int attachmentButtonDefaultIconPressedColor = 240;
    public static final int attachmentButtonHeight = 241;
    public static final int attachmentButtonIcon = 242;
    public static final int attachmentButtonMargin = 243;
    public static final int attachmentButtonWidth = 244;
    public static final int attributeName = 245;
    public static final int autoCompleteTextViewStyle = 246;
    public static final int autoSizeMaxTextSize = 247;
    public static final int autoSizeMinTextSize = 248;
    public static final int autoSizePresetSizes = 249;
    public static final int autoSizeStepGranularity = 250;
    public static final int autoSizeTextType = 251;
    public static final int autoTextColor = 252;
    public static final int autoTextSize = 253;
    public static final int autoTransition = 254;
    public static final int awesome_text = 255;
    public static final int background = 256;
    public static final int backgroundColor = 257;
    public static final int backgroundInsetBottom = 258;
    public static final int backgroundInsetEnd = 259;
    public static final int backgroundInsetStart = 260;
    public static final int backgroundInsetTop = 261;
    public static final int backgroundOverlayColorAlpha = 262;
    public static final int backgroundSelector = 263;
    public static final int backgroundSplit = 264;
    public static final int backgroundStacked = 265;
    public static final int backgroundTint = 266;
    public static final int backgroundTintMode = 267;
    public static final int badgeBackgroundColor = 268;
    public static final int badgeGravity = 269;
    public static final int badgeStyle = 270;
    public static final int badgeTextColor = 271;
    /**
     * barLength (272) and bar_length (273) are two fields whose names differ only in camel case
     * versus underscore. ColorBars_bar_length in styleable (10801) is a third, separate number.
     */
    public static final int barLength = 272;
    public static final int bar_length = 273;
    public static final int bar_orientation_horizontal = 274;
    public static final int bar_pointer_halo_radius = 275;
    public static final int bar_pointer_radius = 276;
    public static final int bar_thickness = 277;
    public static final int barrierAllowsGoneWidgets = 278;
    public static final int barrierDirection = 279;
    public static final int barrierMargin = 280;
    public static final int behavior_autoHide = 281;
    public static final int behavior_autoShrink = 282;
    public static final int behavior_draggable = 283;
    public static final int behavior_expandedOffset = 284;
    public static final int behavior_fitToContents = 285;
    public static final int behavior_halfExpandedRatio = 286;
    public static final int behavior_hideable = 287;
    public static final int behavior_overlapTop = 288;
    public static final int behavior_peekHeight = 289;
    public static final int behavior_saveFlags = 290;
    public static final int behavior_skipCollapsed = 291;
    public static final int bgColor = 292;
    public static final int blow_wave_color = 293;
    public static final int borderWidth = 294;
    public static final int border_color = 295;
    public static final int border_overlay = 296;
    public static final int border_width = 297;
    public static final int borderlessButtonStyle = 298;
    public static final int bottomAppBarStyle = 299;
    public static final int bottomHeadColor = 300;
    public static final int bottomHeadSize = 301;
    public static final int bottomNavigationStyle = 302;
    public static final int bottomSheetDialogTheme = 303;
    public static final int bottomSheetStyle = 304;
    public static final int bottomcircle_x = 305;
    public static final int bottomcircle_y = 306;
    public static final int boxBackgroundColor = 307;
    public static final int boxBackgroundMode = 308;
    public static final int boxCollapsedPaddingTop = 309;
    public static final int boxCornerRadiusBottomEnd = 310;
    public static final int boxCornerRadiusBottomStart = 311;
    public static final int boxCornerRadiusTopEnd = 312;
    public static final int boxCornerRadiusTopStart = 313;
    public static final int boxStrokeColor = 314;
    public static final int boxStrokeErrorColor = 315;
    public static final int boxStrokeWidth = 316;
    public static final int boxStrokeWidthFocused = 317;
    public static final int brightness = 318;
    public static final int buttonBarButtonStyle = 319;
    public static final int buttonBarNegativeButtonStyle = 320;
    public static final int buttonBarNeutralButtonStyle = 321;
    public static final int buttonBarPositiveButtonStyle = 322;
    public static final int buttonBarStyle = 323;
    public static final int buttonColor = 324;
    public static final int buttonCompat = 325;
    public static final int buttonGravity = 326;
    public static final int buttonIconDimen = 327;
    public static final int buttonPanelSideLayout = 328;
    public static final int buttonStyle = 329;
    public static final int buttonStyleSmall = 330;
    public static final int buttonTint = 331;
    public static final int buttonTintMode = 332;
    public static final int button_backgroundColor = 333;
    public static final int button_color = 334;
    public static final int button_colorPressed = 335;
    public static final int button_colorRipple = 336;
    public static final int button_duration = 337;
    public static final int button_labelColor = 338;
    public static final int button_labelSize = 339;
    public static final int button_labelStyle = 340;
    public static final int button_labelText = 341;
    public static final int button_round = 342;
    public static final int button_scale = 343;
    public static final int calendarHeight = 344;
    public static final int cardBackgroundColor = 345;
    public static final int cardCornerRadius = 346;
    public static final int cardElevation = 347;
    public static final int cardForegroundColor = 348;
    public static final int cardMaxElevation = 349;
    public static final int cardPreventCornerOverlap = 350;
    public static final int cardUseCompatPadding = 351;
    public static final int cardViewStyle = 352;
    public static final int cellMode = 353;
    public static final int cells = 354;
    public static final int chainUseRtl = 355;
    public static final int checkboxStyle = 356;
    public static final int checkbutton_alpha = 357;
    public static final int checkbutton_backgroundColor = 358;
    public static final int checkbutton_duration = 359;
    public static final int checkbutton_ischecked = 360;
    public static final int checkbutton_labelColor = 361;
    public static final int checkbutton_labelSize = 362;
    public static final int checkbutton_labelStyle = 363;
    public static final int checkbutton_labelText = 364;
    public static final int checkbutton_round = 365;
    public static final int checkbutton_scale = 366;
    public static final int checkedButton = 367;
    public static final int checkedChip = 368;
    public static final int checkedIcon = 369;
    public static final int checkedIconEnabled = 370;

    /**
     * The second attr run starts at seekBarStyle, 1332. The first run ended at checkedIconEnabled,
     * 370, so attr uses nothing from 371 to 1331.
     */
    public static final int seekBarStyle = 1332;
    public static final int seek_max = 1333;
    public static final int seek_min = 1334;
    public static final int seek_textSize = 1335;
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
    public static final int show_animation = 1371;
    public static final int show_as_text = 1372;
    public static final int show_drawable = 1373;
    public static final int show_text = 1374;
    public static final int shrinkMotionSpec = 1375;
    /**
     * sidebar_ fields (1376 to 1379) share their four suffixes, in the same order, with
     * styleable's WaveSideBar_ fields at 0x30c2 to 0x30c5 (12482 to 12485). Each value here is
     * 11106 below its counterpart.
     */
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
    /**
     * attr.style is one int inside attr, 1423, and is not the nested class R2.style, whose fields
     * start at 0x2523 (9507).
     */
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
    /**
     * textColor (1498), text_color (1520) and textcolor (1522) are three distinct fields. Java
     * names are case-sensitive and underscores count, so each resolves to its own number.
     */
    public static final int textColor = 1498;
    public static final int textColorAlertDialogListItem = 1499;
    public static final int textColorError = 1500;
    public static final int textColorNormal = 1501;
    public static final int textColorSearchUrl = 1502;
    public static final int textColorSelected = 1503;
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
    public static final int textSizeb = 1516;
    public static final int textSizescene = 1517;
    public static final int textStartPadding = 1518;
    public static final int textTint = 1519;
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
     * topcircle_x and topcircle_y (1567, 1568) sit far from bottomcircle_x and bottomcircle_y
     * (305, 306) because attr sorts over the whole class. styleable keeps all four inside the
     * WaterDropView_ block at 0x30a5 to 0x30aa.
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
    public static final int txt_current_degree_scale_size = 1588;
    public static final int txt_degree_scale_size = 1589;
    public static final int type = 1590;
    /**
     * These thirteen ucrop_ fields (1591 to 1603) match styleable's ucrop_UCropView_ block in
     * suffix and order. Adding 10939 to any value here gives its styleable counterpart; for
     * example, 1591 + 10939 = 12530 = 0x30f2.
     */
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
     * wlv fields (1641 to 1647) share seven suffixes, in the same order, with styleable's
     * WaveLineView_ fields at 0x30ac to 0x30b2 (12460 to 12466).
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
    /**
     * yearTodayStyle, at 1650, is the last attr value, and bool takes over at 1651.
     */
    public static final int yearTodayStyle = 1650;
  }

  /**
   * The nine fields take 1651 to 1659, directly after attr's 1650 and directly before color's
   * 1660. The literal numbering therefore runs unbroken from attr's second run through bool into
   * color's first run.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1651;
    public static final int abc_action_bar_embed_tabs_pre_jb = 1652;
    public static final int abc_action_bar_expanded_action_views_exclusive = 1653;
    public static final int abc_allow_stacked_button_bar = 1654;
    public static final int abc_config_actionMenuItemAllCaps = 1655;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 1656;
    public static final int abc_config_closeDialogWhenTouchOutside = 1657;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1658;
    public static final int mtrl_btn_textappearance_all_caps = 1659;
  }

  /**
   * Fields take 108 to 167 in one-step order, one past anim's last value (107) and one below
   * attr's first (168).
   */
  public static final class array {
    public static final int air_f_temp_mark_array = 108;
    public static final int air_temp_mark_array = 109;
    /**
     * The voice_control_notice names are spread through the class at 110, 140, 142, 144 to 146,
     * 162 to 164, 166 and 167 rather than grouped. The ordering goes by the start of each name,
     * not by the shared ending.
     */
    public static final int curtain_controller_voice_control_notice = 110;
    /**
     * device_N_alarm fields are sorted by name as text, so the number in a name does not predict
     * its value. device_10_alarm is 111, device_1_alarm is 116, coming after device_19_alarm
     * (115), and device_2_alarm is 126, coming after device_28_alarm (125).
     */
    public static final int device_10_alarm = 111;
    public static final int device_11_alarm = 112;
    public static final int device_17_alarm = 113;
    public static final int device_18_alarm = 114;
    public static final int device_19_alarm = 115;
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
    public static final int e_plug_voice_control_notice = 140;
    public static final int f_temp_mark_array = 141;
    public static final int four_light_voice_control_notice = 142;
    public static final int hum_mark_array = 143;
    public static final int max_gw_voice_control_notice = 144;
    public static final int metope_plug_voice_control_notice = 145;
    public static final int min_gw_voice_control_notice = 146;
    /**
     * notices_ fields run from 147 to 161 in alphabetical order of the word after notices_.
     */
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
   * Fields count up by one from 1 to 107, the lowest literal values in the file, and array
   * continues at 108. No field in the file is given the literal 0.
   */
  public static final class anim {
    /**
     * abc_ fields occupy 1 to 12, ordered alphabetically from abc_fade_in to abc_tooltip_exit.
     */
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
    public static final int arrow_rotate = 13;
    public static final int arrow_rotate_reverse = 14;
    /**
     * The btn_checkbox_ and btn_radio_ fields take 15 to 26, with six of each.
     */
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
    /**
     * fade_in (52) and fade_out (53) are separate fields from abc_fade_in (1), abc_fade_out (2)
     * and ucrop_fade_in (101).
     */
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
    /**
     * slide_in_bottom (85) and slide_in_from_bottom (86) are different fields, one apart, as are
     * slide_out_bottom (91) and slide_out_to_bottom (94). The abc_ versions at 7 and 9 are
     * distinct again.
     */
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
    /**
     * The v5_ fields end the class at 102 to 107.
     */
    public static final int v5_dialog_enter = 102;
    public static final int v5_dialog_exit = 103;
    public static final int v5_dialog_item_in = 104;
    public static final int v5_dialog_layout_anim = 105;
    public static final int v5_rotate_180 = 106;
    public static final int v5_rotate_back_180 = 107;
  }

  /**
   * The views ProtectHousekeeperActivity binds, each the id of R its _ViewBinding finds the field by.
   */
  public static final class id {
    /**
     * Each field here copies a field of R.id instead of holding a literal, so its number is
     * whatever R.id holds and the two names stay equal. The name here often differs in form from
     * the R.id name, as zigbee_back becomes zigbeeBack.
     */
    public static final int zigbeeBack = R.id.zigbee_back;
    /**
     * hdTitle takes R.id.hd_title. Snake case in R.id becomes camel case here, as with zigbeeOk
     * below.
     */
    public static final int hdTitle = R.id.hd_title;
    public static final int zigbeeOk = R.id.zigbee_ok;
    /**
     * tdisplay and tdata have the same name on both sides.
     */
    public static final int tdisplay = R.id.tdisplay;
    public static final int tdata = R.id.tdata;
    public static final int Lair2bg = R.id.Lair2bg;
    public static final int temp = R.id.temp;
    /**
     * t_Tempc takes R.id.t_tempc. The names differ only in the case of one letter, and Java treats
     * them as different identifiers.
     */
    public static final int t_Tempc = R.id.t_tempc;
    /**
     * tempLayout, humLayout, chcoLayout, tvocLayout, pm25Layout and pm10Layout each take the
     * matching *_layout field of R.id. Each is listed right after the field with the same stem.
     */
    public static final int tempLayout = R.id.temp_layout;
    public static final int hum = R.id.hum;
    public static final int humLayout = R.id.hum_layout;
    public static final int chco = R.id.chco;
    public static final int chcoLayout = R.id.chco_layout;
    public static final int tvoc = R.id.tvoc;
    public static final int tvocLayout = R.id.tvoc_layout;
    public static final int pm25 = R.id.pm25;
    public static final int pm25Layout = R.id.pm25_layout;
    public static final int pm10 = R.id.pm10;
    public static final int pm10Layout = R.id.pm10_layout;
    public static final int myCircleProgress = R.id.myCircleProgress;
    /**
     * bateery keeps the R.id name as it stands.
     */
    public static final int bateery = R.id.bateery;
    public static final int tctable = R.id.tctable;
    /**
     * imgNew takes R.id.img_new.
     */
    public static final int imgNew = R.id.img_new;
    public static final int imagetable = R.id.imagetable;
    /**
     * tdisplay3 takes R.id.airtips, so the name here does not follow the R.id name. Searching R.id
     * for tdisplay3 finds nothing; the source field is airtips.
     */
    public static final int tdisplay3 = R.id.airtips;
    /**
     * c_cardview takes R.id.cCardview, the reverse of the usual conversion, since here the
     * underscore is on the R2 side.
     */
    public static final int c_cardview = R.id.cCardview;
    /**
     * fragment_conainer takes R.id.fragment_container. The two names are spelled differently, so a
     * search for either finds only its own side.
     */
    public static final int fragment_conainer = R.id.fragment_container;
    /**
     * indicator maps directly to R.id.indicator under the same name.
     */
    public static final int indicator = R.id.indicator;
  }
}
