package com.calrezo.protecthousekeeper;

/**
 * Every field in this class is a static final int set from a literal, so each one is a
 * compile-time constant under the Java language rules. Such constants can appear in switch case
 * labels and in annotation element values. The compiler also copies their values into every class
 * that reads them, so a changed value reaches only classes that are compiled again after the
 * change. Classes built earlier keep the old number.
 */
public final class R2 {
  /**
   * Style identifiers. The values climb by exactly one per line from 0x2523 to 0x25b8, so this
   * block holds 0x25b8 - 0x2523 + 1 = 149 + 1 = 150 entries, with no gaps and no repeats. A value
   * added anywhere in the file has to avoid this range and the styleable range below, or two names
   * would share one number.
   */
  public static final class style {
    /**
     * Underscores in these names stand for the dots in Android resource names, so
     * Base_Theme_AppCompat is the resource written Base.Theme.AppCompat. Renaming a field breaks
     * every source file that refers to it by name. Code that is already compiled uses only the
     * number.
     */
    public static final int AVLoadingIndicatorView=0x00002523;
    public static final int AVLoadingIndicatorView_Large=0x00002524;
    public static final int AVLoadingIndicatorView_Small=0x00002525;
    public static final int AlertDialog_AppCompat=0x00002526;
    public static final int AlertDialog_AppCompat_Light=0x00002527;
    public static final int AndroidThemeColorAccentYellow=0x00002528;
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
     * A Base name with a V and a number is a separate constant with its own value. It is not an
     * alias for the unnumbered name nearby, as the distinct values show, so changing one leaves
     * the other untouched.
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
  }
  /**
   * Styleable entries. The values run one apart from 0x305a to 0x30fe, which gives 0x30fe - 0x305a
   * + 1 = 164 + 1 = 165 entries. The stretch between 0x25b8 and 0x305a is unused here, so the two
   * blocks never overlap. Each name joins a group name and an attribute name with an underscore,
   * as in Toolbar_title.
   */
  public static final class styleable {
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
     * An android_ segment after the group name marks an attribute from the platform's android
     * namespace, so Tooltip_android_minHeight refers to android:minHeight within the Tooltip
     * group. Entries such as Tooltip_backgroundTint carry no namespace segment. Within each group,
     * the android_ entries sort ahead of the others because a comes before b.
     */
    public static final int Tooltip_android_layout_margin=0x00003071;
    public static final int Tooltip_android_minHeight=0x00003072;
    public static final int Tooltip_android_minWidth=0x00003073;
    public static final int Tooltip_android_padding=0x00003074;
    public static final int Tooltip_android_text=0x00003075;
    public static final int Tooltip_android_textAppearance=0x00003076;
    public static final int Tooltip_backgroundTint=0x00003077;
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
    public static final int Variant_constraints=0x0000308e;
    public static final int Variant_region_heightLessThan=0x0000308f;
    public static final int Variant_region_heightMoreThan=0x00003090;
    public static final int Variant_region_widthLessThan=0x00003091;
    public static final int Variant_region_widthMoreThan=0x00003092;
    public static final int VerticalSeekBar_circle_color=0x00003093;
    public static final int VerticalSeekBar_circle_radius=0x00003094;
    public static final int VerticalSeekBar_dragable=0x00003095;
    public static final int VerticalSeekBar_image_background=0x00003096;
    public static final int VerticalSeekBar_lines_bar_color=0x00003097;
    public static final int VerticalSeekBar_vertical_color=0x00003098;
    /**
     * View_ and ViewBackgroundHelper_ are separate groups even though one name begins with the
     * other. View_ entries come first because the list orders by group name, with a shorter prefix
     * ahead of a longer one, and only then by attribute name. A plain sort of whole field names
     * would put ViewBackgroundHelper_ first, because B sorts before the underscore.
     */
    public static final int View_android_focusable=0x00003099;
    public static final int View_android_theme=0x0000309a;
    public static final int View_paddingEnd=0x0000309b;
    public static final int View_paddingStart=0x0000309c;
    public static final int View_theme=0x0000309d;
    public static final int ViewBackgroundHelper_android_background=0x0000309e;
    public static final int ViewBackgroundHelper_backgroundTint=0x0000309f;
    public static final int ViewBackgroundHelper_backgroundTintMode=0x000030a0;
    public static final int ViewPager2_android_orientation=0x000030a1;
    public static final int ViewStubCompat_android_id=0x000030a2;
    public static final int ViewStubCompat_android_inflatedId=0x000030a3;
    public static final int ViewStubCompat_android_layout=0x000030a4;
    public static final int WaterDropView_bottomcircle_x=0x000030a5;
    public static final int WaterDropView_bottomcircle_y=0x000030a6;
    public static final int WaterDropView_max_circle_radius=0x000030a7;
    public static final int WaterDropView_min_circle_radius=0x000030a8;
    public static final int WaterDropView_topcircle_x=0x000030a9;
    public static final int WaterDropView_topcircle_y=0x000030aa;
    public static final int WaterDropView_waterdrop_color=0x000030ab;
    public static final int WaveLineView_wlvBackgroundColor=0x000030ac;
    public static final int WaveLineView_wlvFineLineWidth=0x000030ad;
    public static final int WaveLineView_wlvLineColor=0x000030ae;
    public static final int WaveLineView_wlvMoveSpeed=0x000030af;
    public static final int WaveLineView_wlvSamplingSize=0x000030b0;
    public static final int WaveLineView_wlvSensibility=0x000030b1;
    public static final int WaveLineView_wlvThickLineWidth=0x000030b2;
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
     * Groups whose names start with a lowercase letter follow every capitalized group, as in a
     * character-code ordering where all capitals come before lowercase letters. A new lowercase
     * group keeps the list in order only if it is placed somewhere in this tail.
     */
    public static final int colorpicker_line_height=0x000030cc;
    public static final int colorpicker_selector=0x000030cd;
    public static final int colorpicker_selector_height=0x000030ce;
    public static final int colorpicker_selector_padding=0x000030cf;
    public static final int colorpicker_src=0x000030d0;
    public static final int gridPasswordView_gpvGridColor=0x000030d1;
    public static final int gridPasswordView_gpvLineColor=0x000030d2;
    public static final int gridPasswordView_gpvLineWidth=0x000030d3;
    public static final int gridPasswordView_gpvPasswordLength=0x000030d4;
    public static final int gridPasswordView_gpvPasswordTransformation=0x000030d5;
    public static final int gridPasswordView_gpvPasswordType=0x000030d6;
    public static final int gridPasswordView_gpvTextColor=0x000030d7;
    public static final int gridPasswordView_gpvTextSize=0x000030d8;
    public static final int password_edit_text_hide_drawable=0x000030d9;
    public static final int password_edit_text_hide_text=0x000030da;
    public static final int password_edit_text_password_visible=0x000030db;
    public static final int password_edit_text_show_as_text=0x000030dc;
    public static final int password_edit_text_show_drawable=0x000030dd;
    public static final int password_edit_text_show_text=0x000030de;
    public static final int pickerview_pickerview_dividerColor=0x000030df;
    public static final int pickerview_pickerview_gravity=0x000030e0;
    public static final int pickerview_pickerview_lineSpacingMultiplier=0x000030e1;
    public static final int pickerview_pickerview_textColorCenter=0x000030e2;
    public static final int pickerview_pickerview_textColorOut=0x000030e3;
    public static final int pickerview_pickerview_textSize=0x000030e4;
    public static final int pile_displayCount=0x000030e5;
    public static final int pile_interval=0x000030e6;
    public static final int pile_scaleStep=0x000030e7;
    public static final int pile_sizeRatio=0x000030e8;
    /**
     * Neither the first nor the last underscore reliably splits a field name into group and
     * attribute. This group name contains underscores of its own, and in
     * Tooltip_android_layout_margin the attribute part does, so any tool that parses these names
     * needs the full list of group names.
     */
    public static final int recycler_swipe_SwipeMenuLayout_contentViewId=0x000030e9;
    public static final int recycler_swipe_SwipeMenuLayout_leftViewId=0x000030ea;
    public static final int recycler_swipe_SwipeMenuLayout_rightViewId=0x000030eb;
    public static final int scene_leftDistance=0x000030ec;
    public static final int scene_leftMargin=0x000030ed;
    public static final int scene_rightDistance=0x000030ee;
    public static final int scene_textColorscene=0x000030ef;
    public static final int scene_textSizescene=0x000030f0;
    public static final int scene_verticalDistance=0x000030f1;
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
    /**
     * 0x30fe is the highest value in the file. Both blocks sit below it, so 0x30ff is the first
     * number past everything declared here.
     */
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame=0x000030fe;
  }
}
