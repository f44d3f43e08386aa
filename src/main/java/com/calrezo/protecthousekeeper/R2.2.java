package com.calrezo.protecthousekeeper;

/**
 * Holds only int constants declared static final with constant initializers, so they are
 * compile-time constants. The compiler copies each value into every class that reads it, and code
 * already compiled keeps the old number until it is rebuilt. Because they are constants, they can
 * serve as annotation arguments and as switch case labels. Every value shown here is distinct, so
 * any two of them can sit in the same switch without a duplicate-label error.
 */
public final class R2 {
    /**
     * Static nested class, reached as R2.styleable.NAME with no instance of R2. The enclosing
     * class is final, so neither level can be extended to add or shadow entries.
     */
    public static final class styleable {
        /**
         * Underscores in these literals are Java digit separators and carry no meaning, so 11_317
         * is the int 11317. This group runs one apart per field, from 11_317 to 11_321.
         */
        public static final int FlexboxLayout_justifyContent = 11_317;
        public static final int FlexboxLayout_maxLine = 11_318;
        public static final int FlexboxLayout_showDivider = 11_319;
        public static final int FlexboxLayout_showDividerHorizontal = 11_320;
        public static final int FlexboxLayout_showDividerVertical = 11_321;

        /**
         * Declared first in its group, but its value 11_349 is the highest of the group. The other
         * FloatingActionButton fields run 11_332 to 11_348 in listing order, so walking these
         * fields by declaration order gives a different sequence than sorting them by value.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 11_349;
        /**
         * From here, each following field is one more than the line above, up to 11_348 at
         * useCompatPadding.
         */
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
         * Numbering continues across group boundaries: 11_349 above is followed by 11_350 here,
         * not by a fresh start per group.
         */
        public static final int FlowLayout_itemSpacing = 11_350;
        public static final int FlowLayout_lineSpacing = 11_351;

        public static final int FontFamily_fontProviderAuthority = 11_352;
        public static final int FontFamily_fontProviderCerts = 11_353;
        public static final int FontFamily_fontProviderFetchStrategy = 11_354;
        public static final int FontFamily_fontProviderFetchTimeout = 11_355;
        public static final int FontFamily_fontProviderPackage = 11_356;
        public static final int FontFamily_fontProviderQuery = 11_357;

        /**
         * FontFamilyFont is a separate group from FontFamily above, even though the name begins
         * the same way. Its run starts at 11_358, right after FontFamily_fontProviderQuery at
         * 11_357.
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

        public static final int ForegroundLinearLayout_android_foreground = 11_368;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 11_369;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 11_370;

        /**
         * Fragment and FragmentContainerView share a name prefix but keep separate runs, 11_371 to
         * 11_373 and 11_374 to 11_375.
         */
        public static final int Fragment_android_id = 11_371;
        public static final int Fragment_android_name = 11_372;
        public static final int Fragment_android_tag = 11_373;

        public static final int FragmentContainerView_android_name = 11_374;
        public static final int FragmentContainerView_android_tag = 11_375;

        public static final int GPUImageView_gpuimage_show_loading = 11_376;
        public static final int GPUImageView_gpuimage_surface_type = 11_377;

        public static final int GifTextureView_gifSource = 11_378;
        public static final int GifTextureView_isOpaque = 11_379;

        public static final int GifView_freezesAnimation = 11_380;
        public static final int GifView_loopCount = 11_381;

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

        public static final int GradientColorItem_android_color = 11_394;
        public static final int GradientColorItem_android_offset = 11_395;

        public static final int HorizontalProgressBarWithNumber_progress_reached_bar_height = 11_396;
        public static final int HorizontalProgressBarWithNumber_progress_reached_color = 11_397;
        public static final int HorizontalProgressBarWithNumber_progress_text_color = 11_398;
        public static final int HorizontalProgressBarWithNumber_progress_text_offset = 11_399;
        public static final int HorizontalProgressBarWithNumber_progress_text_size = 11_400;
        public static final int HorizontalProgressBarWithNumber_progress_text_visibility = 11_401;
        public static final int HorizontalProgressBarWithNumber_progress_unreached_bar_height = 11_402;
        public static final int HorizontalProgressBarWithNumber_progress_unreached_color = 11_403;

        public static final int ImageFilterView_altSrc = 11_404;
        public static final int ImageFilterView_brightness = 11_405;
        public static final int ImageFilterView_contrast = 11_406;
        public static final int ImageFilterView_crossfade = 11_407;
        public static final int ImageFilterView_overlay = 11_408;
        public static final int ImageFilterView_round = 11_409;
        public static final int ImageFilterView_roundPercent = 11_410;
        public static final int ImageFilterView_saturation = 11_411;
        public static final int ImageFilterView_warmth = 11_412;

        public static final int InsLoadingViewAttr_circle_duration = 11_413;
        public static final int InsLoadingViewAttr_end_color = 11_414;
        public static final int InsLoadingViewAttr_rotate_duration = 11_415;
        public static final int InsLoadingViewAttr_start_color = 11_416;
        public static final int InsLoadingViewAttr_status = 11_417;

        public static final int Insets_paddingBottomSystemWindowInsets = 11_418;
        public static final int Insets_paddingLeftSystemWindowInsets = 11_419;
        public static final int Insets_paddingRightSystemWindowInsets = 11_420;

        public static final int KPSwitchPanelLayout_ignore_recommend_height = 11_421;

        /**
         * Each Key group lists its own full set of fields, even where the attribute names repeat.
         * KeyAttribute_android_alpha is 11_422, while KeyCycle_android_alpha is 11_440 and
         * KeyTimeCycle_android_alpha is 11_472, so a field name without its group prefix does not
         * identify a value.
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
         * Largest group in this class: 67 fields, from 11_502 at layout_height to 11_568 at
         * minWidth, one apart with no repeats.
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
        public static final int Layout_maxHeight = 11_565;
        public static final int Layout_maxWidth = 11_566;
        public static final int Layout_minHeight = 11_567;
        public static final int Layout_minWidth = 11_568;
        /**
         * LineChart follows Layout with no blank line between them, but it is its own run, 11_569
         * to 11_576. LinearConstraintLayout_android_orientation then takes 11_577.
         */
        public static final int LineChart_font_size = 11_569;
        public static final int LineChart_line_color = 11_570;
        public static final int LineChart_line_size = 11_571;
        public static final int LineChart_node_color = 11_572;
        public static final int LineChart_node_size = 11_573;
        public static final int LineChart_node_spacing = 11_574;
        public static final int LineChart_text_color = 11_575;
        public static final int LineChart_text_padding = 11_576;
        /**
         * Same trailing name as Layout_android_orientation at 11_510 and
         * LinearLayoutCompat_android_orientation at 11_581, but a different value. Always use the
         * full name with its group prefix.
         */
        public static final int LinearConstraintLayout_android_orientation = 11_577;

        public static final int LinearLayoutCompat_android_baselineAligned = 11_578;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11_579;
        public static final int LinearLayoutCompat_android_gravity = 11_580;
        public static final int LinearLayoutCompat_android_orientation = 11_581;
        public static final int LinearLayoutCompat_android_weightSum = 11_582;
        public static final int LinearLayoutCompat_divider = 11_583;
        public static final int LinearLayoutCompat_dividerPadding = 11_584;
        public static final int LinearLayoutCompat_measureWithLargestChild = 11_585;
        public static final int LinearLayoutCompat_showDividers = 11_586;
        /**
         * These four share the LinearLayoutCompat_ prefix but continue after showDividers at
         * 11_586, forming the run 11_587 to 11_590. A prefix match on LinearLayoutCompat_ alone
         * picks up both sets.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 11_587;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 11_588;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 11_589;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 11_590;

        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 11_591;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 11_592;

        /**
         * Field names are kept exactly as declared, including the trailing b. Renaming one changes
         * every reference in source but not the value already copied into compiled readers.
         */
        public static final int LovelyProgressBar_lineColorb = 11_593;
        public static final int LovelyProgressBar_lineWidthb = 11_594;
        public static final int LovelyProgressBar_textSizeb = 11_595;

        public static final int MLImageView_border_color = 11_596;
        public static final int MLImageView_border_width = 11_597;
        public static final int MLImageView_press_alpha = 11_598;
        public static final int MLImageView_press_color = 11_599;
        public static final int MLImageView_radius = 11_600;
        public static final int MLImageView_shape_type = 11_601;

        public static final int MaterialAlertDialog_backgroundInsetBottom = 11_602;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 11_603;
        public static final int MaterialAlertDialog_backgroundInsetStart = 11_604;
        public static final int MaterialAlertDialog_backgroundInsetTop = 11_605;

        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 11_606;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 11_607;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 11_608;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 11_609;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 11_610;

        public static final int MaterialAutoCompleteTextView_android_inputType = 11_611;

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

        public static final int MaterialButtonToggleGroup_checkedButton = 11_633;
        public static final int MaterialButtonToggleGroup_selectionRequired = 11_634;
        public static final int MaterialButtonToggleGroup_singleSelection = 11_635;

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
         * MaterialCheckBox and MaterialRadioButton each declare buttonTint and
         * useMaterialThemeColors with different values, 11_665 and 11_666 against 11_667 and
         * 11_668.
         */
        public static final int MaterialCheckBox_buttonTint = 11_665;
        public static final int MaterialCheckBox_useMaterialThemeColors = 11_666;

        public static final int MaterialRadioButton_buttonTint = 11_667;
        public static final int MaterialRadioButton_useMaterialThemeColors = 11_668;

        /**
         * Last group in the class: 11_669 to 11_673, the highest value declared here.
         */
        public static final int MaterialRippleLayout_mrl_rippleAlpha = 11_669;
        public static final int MaterialRippleLayout_mrl_rippleBackground = 11_670;
        public static final int MaterialRippleLayout_mrl_rippleColor = 11_671;
        public static final int MaterialRippleLayout_mrl_rippleDelayClick = 11_672;
        public static final int MaterialRippleLayout_mrl_rippleDimension = 11_673;
    }
}
