package com.calrezo.rgb;

/**
 * Resource index constants.
 */
public final class R2 {
    public static final class styleable {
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
    }
}
