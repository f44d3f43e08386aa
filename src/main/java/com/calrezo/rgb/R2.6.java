package com.calrezo.rgb;

/**
 * Holds resource identifiers as int constants, grouped into nested classes. Every field is a
 * static final int with a literal value, so each is a compile-time constant. The Java compiler
 * copies the value into every class that reads it, rather than leaving a field reference. Changing
 * a value here therefore has no effect on already compiled callers until they are recompiled too.
 * Because the values are constants, they can also appear in switch case labels and annotation
 * arguments, which a plain static field could not.
 */
public final class R2 {

	/**
	 * Ninety entries, numbered consecutively from 0x3004 to 0x305d, one per line. Names are sorted
	 * by plain character code order, and values rise by exactly one in that same order. Uniqueness
	 * inside this class rests only on that sequence, because Java accepts two fields with the same
	 * value without complaint. Inserting a name in the middle while keeping the order shifts every
	 * later value by one. Every class that read any of those values must then be rebuilt.
	 */
	public static final class styleable {
		
		/**
		 * The first styleable value is 0x3004, which is 12292 in decimal. The range ends at
		 * 0x305d, so it never overlaps the style range below (0x2482 to 0x2554). A value therefore
		 * cannot be read as both kinds.
		 */
		public static final int WaterDropView_bottomcircle_x = 0x00003004;
		public static final int WaterDropView_bottomcircle_y = 0x00003005;
		public static final int WaterDropView_max_circle_radius = 0x00003006;
		public static final int WaterDropView_min_circle_radius = 0x00003007;
		public static final int WaterDropView_topcircle_x = 0x00003008;
		public static final int WaterDropView_topcircle_y = 0x00003009;
		public static final int WaterDropView_waterdrop_color = 0x0000300a;
		/**
		 * Uppercase letters sort before the underscore, and the underscore before lowercase
		 * letters. That is why every WaterDropView_ entry comes before the WaveLineView_ group.
		 */
		public static final int WaveLineView_wlvBackgroundColor = 0x0000300b;
		public static final int WaveLineView_wlvFineLineWidth = 0x0000300c;
		public static final int WaveLineView_wlvLineColor = 0x0000300d;
		public static final int WaveLineView_wlvMoveSpeed = 0x0000300e;
		public static final int WaveLineView_wlvSamplingSize = 0x0000300f;
		public static final int WaveLineView_wlvSensibility = 0x00003010;
		public static final int WaveLineView_wlvThickLineWidth = 0x00003011;
		public static final int WaveLoadingView_mlv_borderColor = 0x00003012;
		public static final int WaveLoadingView_mlv_borderWidth = 0x00003013;
		public static final int WaveLoadingView_mlv_progressValue = 0x00003014;
		public static final int WaveLoadingView_mlv_shapeType = 0x00003015;
		public static final int WaveLoadingView_mlv_titleBottom = 0x00003016;
		public static final int WaveLoadingView_mlv_titleBottomColor = 0x00003017;
		public static final int WaveLoadingView_mlv_titleBottomSize = 0x00003018;
		public static final int WaveLoadingView_mlv_titleCenter = 0x00003019;
		public static final int WaveLoadingView_mlv_titleCenterColor = 0x0000301a;
		public static final int WaveLoadingView_mlv_titleCenterSize = 0x0000301b;
		public static final int WaveLoadingView_mlv_titleTop = 0x0000301c;
		public static final int WaveLoadingView_mlv_titleTopColor = 0x0000301d;
		public static final int WaveLoadingView_mlv_titleTopSize = 0x0000301e;
		public static final int WaveLoadingView_mlv_waveAmplitude = 0x0000301f;
		public static final int WaveLoadingView_mlv_waveColor = 0x00003020;
		public static final int WaveSideBar_sidebar_lazy_respond = 0x00003021;
		public static final int WaveSideBar_sidebar_max_offset = 0x00003022;
		public static final int WaveSideBar_sidebar_position = 0x00003023;
		public static final int WaveSideBar_sidebar_text_color = 0x00003024;
		/**
		 * These WaveView_ names are kept exactly as spelled. Code that uses them refers to them by
		 * these exact identifiers, so a rename must be made at every use site as well.
		 */
		public static final int WaveView_above_wave_color = 0x00003025;
		public static final int WaveView_blow_wave_color = 0x00003026;
		public static final int WaveView_progressds = 0x00003027;
		public static final int WaveView_wave_height = 0x00003028;
		public static final int WaveView_wave_hz = 0x00003029;
		/**
		 * WaveView_wave_length is 0x302a (12330). The next line, colorpicker_line_height, is
		 * 0x302b (12331), continuing the sequence across the change from an uppercase to a
		 * lowercase first letter.
		 */
		public static final int WaveView_wave_length = 0x0000302a;
		/**
		 * Every name starting with a lowercase letter sorts after all names starting with an
		 * uppercase one, so this group begins only after the last WaveView_ entry.
		 */
		public static final int colorpicker_line_height = 0x0000302b;
		public static final int colorpicker_selector = 0x0000302c;
		public static final int colorpicker_selector_height = 0x0000302d;
		public static final int colorpicker_selector_padding = 0x0000302e;
		public static final int colorpicker_src = 0x0000302f;
		public static final int gridPasswordView_gpvGridColor = 0x00003030;
		public static final int gridPasswordView_gpvLineColor = 0x00003031;
		public static final int gridPasswordView_gpvLineWidth = 0x00003032;
		public static final int gridPasswordView_gpvPasswordLength = 0x00003033;
		public static final int gridPasswordView_gpvPasswordTransformation = 0x00003034;
		public static final int gridPasswordView_gpvPasswordType = 0x00003035;
		public static final int gridPasswordView_gpvTextColor = 0x00003036;
		public static final int gridPasswordView_gpvTextSize = 0x00003037;
		public static final int password_edit_text_hide_drawable = 0x00003038;
		public static final int password_edit_text_hide_text = 0x00003039;
		public static final int password_edit_text_password_visible = 0x0000303a;
		public static final int password_edit_text_show_as_text = 0x0000303b;
		public static final int password_edit_text_show_drawable = 0x0000303c;
		public static final int password_edit_text_show_text = 0x0000303d;
		public static final int pickerview_pickerview_dividerColor = 0x0000303e;
		public static final int pickerview_pickerview_gravity = 0x0000303f;
		public static final int pickerview_pickerview_lineSpacingMultiplier = 0x00003040;
		public static final int pickerview_pickerview_textColorCenter = 0x00003041;
		public static final int pickerview_pickerview_textColorOut = 0x00003042;
		public static final int pickerview_pickerview_textSize = 0x00003043;
		public static final int pile_displayCount = 0x00003044;
		public static final int pile_interval = 0x00003045;
		public static final int pile_scaleStep = 0x00003046;
		public static final int pile_sizeRatio = 0x00003047;
		/**
		 * The recycler_swipe_ names keep the sorted order at character level.
		 * SwipeMenuLayout_contentViewId comes before leftViewId and rightViewId because 'c'
		 * precedes 'l' and 'r'.
		 */
		public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 0x00003048;
		public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 0x00003049;
		public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 0x0000304a;
		public static final int scene_leftDistance = 0x0000304b;
		public static final int scene_leftMargin = 0x0000304c;
		public static final int scene_rightDistance = 0x0000304d;
		public static final int scene_textColorscene = 0x0000304e;
		public static final int scene_textSizescene = 0x0000304f;
		public static final int scene_verticalDistance = 0x00003050;
		/**
		 * The ucrop_UCropView_ group runs to 0x305d, the last value in this class. A name that
		 * sorts after it can be appended as 0x305e without renumbering anything above.
		 */
		public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0x00003051;
		public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 0x00003052;
		public static final int ucrop_UCropView_ucrop_dimmed_color = 0x00003053;
		public static final int ucrop_UCropView_ucrop_frame_color = 0x00003054;
		public static final int ucrop_UCropView_ucrop_frame_stroke_size = 0x00003055;
		public static final int ucrop_UCropView_ucrop_grid_color = 0x00003056;
		public static final int ucrop_UCropView_ucrop_grid_column_count = 0x00003057;
		public static final int ucrop_UCropView_ucrop_grid_row_count = 0x00003058;
		public static final int ucrop_UCropView_ucrop_grid_stroke_size = 0x00003059;
		public static final int ucrop_UCropView_ucrop_oval_dimmed_layer = 0x0000305a;
		public static final int ucrop_UCropView_ucrop_show_frame = 0x0000305b;
		public static final int ucrop_UCropView_ucrop_show_grid = 0x0000305c;
		public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 0x0000305d;
	}
	
	/**
	 * Two hundred eleven entries, numbered consecutively from 0x2482 to 0x2554. Like the styleable
	 * class, names are in character code order and each value is one more than the one before. The
	 * same rule applies here: inserting a name in the middle renumbers everything after it, and
	 * every reader of a shifted value must be recompiled.
	 */
	public static final class style {
		/**
		 * The first style value is 0x2482, which is 9346 in decimal.
		 */
		public static final int AVLoadingIndicatorView = 0x00002482;
		public static final int AVLoadingIndicatorView_Large = 0x00002483;
		public static final int AVLoadingIndicatorView_Small = 0x00002484;
		public static final int AlertDialog_AppCompat = 0x00002485;
		public static final int AlertDialog_AppCompat_Light = 0x00002486;
		/**
		 * Capital 'n' in AndroidThemeColorAccentYellow sorts after 'l' in AlertDialog, and 'd'
		 * sorts before 'i' in AnimationFade. That puts this name between those two, at 0x2487.
		 */
		public static final int AndroidThemeColorAccentYellow = 0x00002487;
		/**
		 * AnimationFade (0x2488) comes before Animation_AppCompat_Dialog (0x2489) because 'F' has
		 * a lower character code than the underscore.
		 */
		public static final int AnimationFade = 0x00002488;
		public static final int Animation_AppCompat_Dialog = 0x00002489;
		public static final int Animation_AppCompat_DropDownUp = 0x0000248a;
		public static final int Animation_AppCompat_Tooltip = 0x0000248b;
		public static final int Animation_Design_BottomSheetDialog = 0x0000248c;
		public static final int Animation_MaterialComponents_BottomSheetDialog = 0x0000248d;
		public static final int AppTheme = 0x0000248e;
		public static final int Base_AlertDialog_AppCompat = 0x0000248f;
		public static final int Base_AlertDialog_AppCompat_Light = 0x00002490;
		public static final int Base_Animation_AppCompat_Dialog = 0x00002491;
		public static final int Base_Animation_AppCompat_DropDownUp = 0x00002492;
		public static final int Base_Animation_AppCompat_Tooltip = 0x00002493;
		public static final int Base_CardView = 0x00002494;
		/**
		 * The same rule places DialogWindowTitleBackground before DialogWindowTitle_. At the first
		 * point where the names differ, 'B' sorts below '_'.
		 */
		public static final int Base_DialogWindowTitleBackground_AppCompat = 0x00002495;
		public static final int Base_DialogWindowTitle_AppCompat = 0x00002496;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x00002497;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x00002498;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x00002499;
		public static final int Base_TextAppearance_AppCompat = 0x0000249a;
		public static final int Base_TextAppearance_AppCompat_Body1 = 0x0000249b;
		public static final int Base_TextAppearance_AppCompat_Body2 = 0x0000249c;
		public static final int Base_TextAppearance_AppCompat_Button = 0x0000249d;
		public static final int Base_TextAppearance_AppCompat_Caption = 0x0000249e;
		public static final int Base_TextAppearance_AppCompat_Display1 = 0x0000249f;
		public static final int Base_TextAppearance_AppCompat_Display2 = 0x000024a0;
		public static final int Base_TextAppearance_AppCompat_Display3 = 0x000024a1;
		public static final int Base_TextAppearance_AppCompat_Display4 = 0x000024a2;
		public static final int Base_TextAppearance_AppCompat_Headline = 0x000024a3;
		public static final int Base_TextAppearance_AppCompat_Inverse = 0x000024a4;
		public static final int Base_TextAppearance_AppCompat_Large = 0x000024a5;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x000024a6;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x000024a7;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x000024a8;
		public static final int Base_TextAppearance_AppCompat_Medium = 0x000024a9;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x000024aa;
		public static final int Base_TextAppearance_AppCompat_Menu = 0x000024ab;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 0x000024ac;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x000024ad;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x000024ae;
		public static final int Base_TextAppearance_AppCompat_Small = 0x000024af;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x000024b0;
		public static final int Base_TextAppearance_AppCompat_Subhead = 0x000024b1;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x000024b2;
		public static final int Base_TextAppearance_AppCompat_Title = 0x000024b3;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x000024b4;
		public static final int Base_TextAppearance_AppCompat_Tooltip = 0x000024b5;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x000024b6;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x000024b7;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x000024b8;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x000024b9;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x000024ba;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x000024bb;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x000024bc;
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x000024bd;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x000024be;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x000024bf;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x000024c0;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x000024c1;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x000024c2;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x000024c3;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x000024c4;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x000024c5;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x000024c6;
		public static final int Base_TextAppearance_MaterialComponents_Badge = 0x000024c7;
		public static final int Base_TextAppearance_MaterialComponents_Button = 0x000024c8;
		public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x000024c9;
		public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x000024ca;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x000024cb;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x000024cc;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x000024cd;
		public static final int Base_ThemeOverlay_AppCompat = 0x000024ce;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x000024cf;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 0x000024d0;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x000024d1;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x000024d2;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x000024d3;
		public static final int Base_ThemeOverlay_AppCompat_Light = 0x000024d4;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x000024d5;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x000024d6;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x000024d7;
		public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x000024d8;
		public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x000024d9;
		public static final int Base_Theme_AppCompat = 0x000024da;
		public static final int Base_Theme_AppCompat_CompactMenu = 0x000024db;
		public static final int Base_Theme_AppCompat_Dialog = 0x000024dc;
		public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x000024dd;
		public static final int Base_Theme_AppCompat_Dialog_Alert = 0x000024de;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x000024df;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x000024e0;
		public static final int Base_Theme_AppCompat_Light = 0x000024e1;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x000024e2;
		public static final int Base_Theme_AppCompat_Light_Dialog = 0x000024e3;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x000024e4;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x000024e5;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x000024e6;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x000024e7;
		public static final int Base_Theme_MaterialComponents = 0x000024e8;
		public static final int Base_Theme_MaterialComponents_Bridge = 0x000024e9;
		public static final int Base_Theme_MaterialComponents_CompactMenu = 0x000024ea;
		public static final int Base_Theme_MaterialComponents_Dialog = 0x000024eb;
		public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x000024ec;
		public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x000024ed;
		public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x000024ee;
		public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x000024ef;
		public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x000024f0;
		public static final int Base_Theme_MaterialComponents_Light = 0x000024f1;
		public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x000024f2;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x000024f3;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x000024f4;
		public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x000024f5;
		public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x000024f6;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x000024f7;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x000024f8;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x000024f9;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x000024fa;
		/**
		 * The Base_V groups sort by text, not by number. V11, V12, V14, V21, V22, V23, V26 and V28
		 * all come before V7, because the character '7' is greater than '1' and '2'. A new group
		 * such as V9 would therefore land after V7, and one such as V30 between V28 and V7.
		 */
		public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 0x000024fb;
		public static final int Base_V11_Theme_AppCompat_Dialog = 0x000024fc;
		public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x000024fd;
		public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x000024fe;
		public static final int Base_V12_Widget_AppCompat_EditText = 0x000024ff;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x00002500;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x00002501;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x00002502;
		public static final int Base_V14_Theme_MaterialComponents = 0x00002503;
		public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x00002504;
		public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x00002505;
		public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x00002506;
		public static final int Base_V14_Theme_MaterialComponents_Light = 0x00002507;
		public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x00002508;
		public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x00002509;
		public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x0000250a;
		public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x0000250b;
		public static final int Base_V14_Widget_Design_AppBarLayout = 0x0000250c;
		public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x0000250d;
		public static final int Base_V21_Theme_AppCompat = 0x0000250e;
		public static final int Base_V21_Theme_AppCompat_Dialog = 0x0000250f;
		public static final int Base_V21_Theme_AppCompat_Light = 0x00002510;
		public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x00002511;
		public static final int Base_V21_Theme_MaterialComponents = 0x00002512;
		public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x00002513;
		public static final int Base_V21_Theme_MaterialComponents_Light = 0x00002514;
		public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x00002515;
		public static final int Base_V21_Widget_Design_AppBarLayout = 0x00002516;
		public static final int Base_V22_Theme_AppCompat = 0x00002517;
		public static final int Base_V22_Theme_AppCompat_Light = 0x00002518;
		public static final int Base_V23_Theme_AppCompat = 0x00002519;
		public static final int Base_V23_Theme_AppCompat_Light = 0x0000251a;
		public static final int Base_V26_Theme_AppCompat = 0x0000251b;
		public static final int Base_V26_Theme_AppCompat_Light = 0x0000251c;
		public static final int Base_V26_Widget_AppCompat_Toolbar = 0x0000251d;
		public static final int Base_V26_Widget_Design_AppBarLayout = 0x0000251e;
		public static final int Base_V28_Theme_AppCompat = 0x0000251f;
		public static final int Base_V28_Theme_AppCompat_Light = 0x00002520;
		/**
		 * Base_V7_ThemeOverlay_AppCompat_Dialog is 0x2521, directly after
		 * Base_V28_Theme_AppCompat_Light at 0x2520. This follows from the text ordering of the
		 * version prefixes.
		 */
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x00002521;
		public static final int Base_V7_Theme_AppCompat = 0x00002522;
		public static final int Base_V7_Theme_AppCompat_Dialog = 0x00002523;
		public static final int Base_V7_Theme_AppCompat_Light = 0x00002524;
		public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x00002525;
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x00002526;
		public static final int Base_V7_Widget_AppCompat_EditText = 0x00002527;
		public static final int Base_V7_Widget_AppCompat_Toolbar = 0x00002528;
		/**
		 * Base_Widget_ names follow every Base_V prefix because 'W' sorts after 'V'. Inside this
		 * group, ActionBar comes before ActionBar_Solid, since a name that is a prefix of another
		 * sorts first.
		 */
		public static final int Base_Widget_AppCompat_ActionBar = 0x00002529;
		public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x0000252a;
		public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x0000252b;
		public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x0000252c;
		public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x0000252d;
		public static final int Base_Widget_AppCompat_ActionButton = 0x0000252e;
		public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x0000252f;
		public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x00002530;
		public static final int Base_Widget_AppCompat_ActionMode = 0x00002531;
		public static final int Base_Widget_AppCompat_ActivityChooserView = 0x00002532;
		public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x00002533;
		public static final int Base_Widget_AppCompat_Button = 0x00002534;
		public static final int Base_Widget_AppCompat_ButtonBar = 0x00002535;
		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x00002536;
		/**
		 * Base_Widget_AppCompat_ButtonBar (0x2535) and ButtonBar_AlertDialog (0x2536) come before
		 * Button_Borderless (0x2537). The 'B' after "Button" sorts below the underscore.
		 */
		public static final int Base_Widget_AppCompat_Button_Borderless = 0x00002537;
		public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x00002538;
		public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x00002539;
		public static final int Base_Widget_AppCompat_Button_Colored = 0x0000253a;
		public static final int Base_Widget_AppCompat_Button_Small = 0x0000253b;
		public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x0000253c;
		public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x0000253d;
		public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x0000253e;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x0000253f;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x00002540;
		public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x00002541;
		public static final int Base_Widget_AppCompat_EditText = 0x00002542;
		public static final int Base_Widget_AppCompat_ImageButton = 0x00002543;
		public static final int Base_Widget_AppCompat_Light_ActionBar = 0x00002544;
		public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x00002545;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x00002546;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x00002547;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x00002548;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x00002549;
		public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x0000254a;
		public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x0000254b;
		public static final int Base_Widget_AppCompat_ListMenuView = 0x0000254c;
		public static final int Base_Widget_AppCompat_ListPopupWindow = 0x0000254d;
		public static final int Base_Widget_AppCompat_ListView = 0x0000254e;
		public static final int Base_Widget_AppCompat_ListView_DropDown = 0x0000254f;
		public static final int Base_Widget_AppCompat_ListView_Menu = 0x00002550;
		public static final int Base_Widget_AppCompat_PopupMenu = 0x00002551;
		public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x00002552;
		public static final int Base_Widget_AppCompat_PopupWindow = 0x00002553;
		/**
		 * This is the last style value, 0x2554 (9556). A name that sorts after it can take 0x2555.
		 * The gap up to 0x3004 leaves room for appended entries without reaching the styleable
		 * range.
		 */
		public static final int Base_Widget_AppCompat_ProgressBar = 0x00002554;
	}
}
