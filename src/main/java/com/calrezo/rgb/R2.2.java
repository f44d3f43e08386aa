package com.calrezo.rgb;

/**
 * This class only holds constants. Every field is a public static final int with a literal value,
 * so Java copies the number straight into each class that reads it. If you change a value here,
 * recompile every user, or they keep the old number. Because they are compile-time constants,
 * these fields can also be used as switch case labels and as annotation arguments, where ordinary
 * fields are not allowed.
 */
public final class R2 {
    /**
     * All values shown are distinct. Two entries that shared a number would fail to compile if
     * both appeared as case labels in the same switch, and they could not be told apart anywhere
     * else. Keep each value unique when you add an entry.
     */
    public static final class styleable {
        /**
         * The Chip group takes 39 consecutive values, from 10531 to 10569, ordered by attribute
         * name. Arithmetic such as Chip_android_maxWidth + 38 does give Chip_textStartPadding now.
         * That only holds while no Chip entry is added or removed, so use the names instead.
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
         * The numbering jumps here from 10569 (Chip_textStartPadding) to 10577, a step of 8.
         * Inside a group the values rise by exactly 1, but between groups they need not.
         */
        public static final int CircleImageView_border_overlay = 10577;
        /**
         * The cir_ and civ_ border entries are separate constants with their own values (10578 to
         * 10582). Each name is matched only by its own number, so renaming one to the other
         * changes which value a caller reads.
         */
        public static final int CircleImageView_cir_border_color = 10578;
        public static final int CircleImageView_cir_border_width = 10579;
        public static final int CircleImageView_civ_border_color = 10580;
        public static final int CircleImageView_civ_border_overlay = 10581;
        public static final int CircleImageView_civ_border_width = 10582;
        public static final int CircleImageView_civ_fill_color = 10583;
        public static final int CircleIndicator_ci_background = 10584;
        public static final int CircleIndicator_ci_gravity = 10585;
        public static final int CircleIndicator_ci_margin = 10586;
        public static final int CircleIndicator_ci_mode = 10587;
        public static final int CircleIndicator_ci_radius = 10588;
        public static final int CircleIndicator_ci_selected_background = 10589;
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
        /**
         * sprogressWidth (10600) and progressWidth (10599) are distinct entries and are not
         * aliases of each other.
         */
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
        public static final int CircularProgressBar_cpb_background_progressbar_color = 10616;
        public static final int CircularProgressBar_cpb_background_progressbar_width = 10617;
        public static final int CircularProgressBar_cpb_progress = 10618;
        public static final int CircularProgressBar_cpb_progressbar_color = 10619;
        public static final int CircularProgressBar_cpb_progressbar_width = 10620;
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
        /**
         * The CollapsingToolbarLayout_Layout entries continue the same run of numbers directly
         * after CollapsingToolbarLayout_toolbarId (10637). In this table a shared name prefix does
         * not mean a shared numbering block.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 10638;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 10639;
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
         * ColorStateListItem_alpha and ColorStateListItem_android_alpha are two different
         * constants (10651 and 10652). Code that reads one is not affected by the other.
         */
        public static final int ColorStateListItem_alpha = 10651;
        public static final int ColorStateListItem_android_alpha = 10652;
        public static final int ColorStateListItem_android_color = 10653;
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
         * The numbering jumps here from 10665 (CompoundButton_buttonTintMode) to 10775, a step of
         * 110. Do not assume the next group starts right after the last one ends. Always refer to
         * each constant by name.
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
         * The placeholder entries keep counting from the end of the ConstraintLayout_Layout run,
         * without a jump (10864 to 10865).
         */
        public static final int ConstraintLayout_placeholder_content = 10865;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 10866;
        /**
         * This name repeats "placeholder" and is kept as it stands. It has its own value, separate
         * from ConstraintLayout_placeholder_emptyVisibility.
         */
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 10867;
        /**
         * ConstraintSet reuses many attribute names from ConstraintLayout_Layout, but its values
         * form a separate run that follows straight on from 10867. The same attribute name under
         * the two prefixes never shares a number. For example, flow_wrapMode is 10812 under
         * ConstraintLayout_Layout and 10922 under ConstraintSet.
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
        /**
         * This is the highest value in the table, 10965. ConstraintSet covers 10868 to 10965 with
         * no jumps.
         */
        public static final int ConstraintSet_layout_editor_absoluteX = 10965;
    }
}
