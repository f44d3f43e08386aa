package com.calrezo.protecthousekeeper;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the number into each class that reads it. A class compiled against an older
 * value keeps that older value until it is recompiled. The same property lets these names serve as
 * switch case labels and annotation arguments, where a non-constant field would not compile.
 */
public final class R2 {

	/**
	 * Style constants run from 10232 to 10361, which is 10361 - 10232 + 1 = 130 entries. The
	 * numbers climb by exactly one per entry in ASCII order of the field name. Adding or removing
	 * a name in the middle would shift every later number if that pattern is to hold.
	 */
	public final static class style {
		/**
		 * This is the lowest style number, 10232. Any new name that sorts before this one would
		 * need a number below 10232 to keep the one-step sequence.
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
		public static final int Widget_Support_CoordinatorLayout = 10283;
		public static final int Widget_TabPageIndicator = 10284;
		public static final int XQProgressDialogSimple = 10285;
		/**
		 * The names switch from a capital to a lower-case first letter here, and the numbering
		 * simply continues from 10285. The lower-case block keeps the same one-step sequence
		 * through to the end of the class.
		 */
		public static final int add_dialog = 10286;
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
		/**
		 * spanstyletitlehome, spanstyletitleoffice and spanstyletitlesleep sort by the letter
		 * after title. That gives h, o and then s, which explains the order 10331, 10332, 10333.
		 */
		public static final int spanstyletitlehome = 10331;
		public static final int spanstyletitleoffice = 10332;
		public static final int spanstyletitlesleep = 10333;
		/**
		 * The std_word entries are ordered by their three-digit suffix as text. Zero-padding keeps
		 * text order the same as numeric order, so 001 through 010 map to a continuous run. The
		 * one exception is std_word_001_white, which sorts straight after std_word_001 and takes
		 * 10335.
		 */
		public static final int std_word_001 = 10334;
		/**
		 * Because std_word_001_white takes 10335, std_word_002 lands on 10336 rather than 10335.
		 */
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
		 * This is the highest style number, 10361. The names run in ASCII order, so a field whose
		 * name starts with a lower-case letter later than x would come after this one and take
		 * 10362.
		 */
		public static final int xmRouterBaseTheme = 10361;
	}

	/**
	 * String constants run from 6884 to 7156, 273 entries, one per line with no gaps. This range
	 * sits wholly below the style range of 10232 to 10361, so no number appears in both nested
	 * classes.
	 */
	public final static class string {
		/**
		 * This is the lowest string number, 6884. It is also the smallest value anywhere in this
		 * file.
		 */
		public static final int ACCESS_TOKEN_INVALID = 6884;
		public static final int ACCOUNT_PASSWORD_ERROR = 6885;
		public static final int ACCOUNT_VAILD_ERROR = 6886;
		/**
		 * AC_powered_771 sorts after ACCOUNT_VAILD_ERROR because underscore is 0x5F and C is 0x43.
		 * That is why 6887 follows ACCOUNT_VAILD_ERROR at 6886 rather than coming earlier in the
		 * list.
		 */
		public static final int AC_powered_771 = 6887;
		public static final int ALARM_RULE_NAME_EXISTS = 6888;
		public static final int ALARM_RULE_NOT_EXISTS = 6889;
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
		/**
		 * ALRM_RESUME_771 (6908) comes after ALRM_RESUME_67 because the digit 7 sorts after 6 when
		 * the suffixes are compared character by character.
		 */
		public static final int ALRM_RESUME_771 = 6908;
		public static final int APP_APN_IS_NOT_ENABLE = 6909;
		public static final int APP_APN_LICENSE_FILE_SIZE_LIMIT = 6910;
		public static final int APP_NOT_EXISTS = 6911;
		public static final int ARM_0 = 6912;
		public static final int ARM_50 = 6913;
		/**
		 * Accept follows ARM_50 because in ASCII every upper-case letter sorts before every
		 * lower-case one. As a result, the all-capitals block ends at 6913 and the mixed-case
		 * names start at 6914.
		 */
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
		/**
		 * Gas_Normal (7031) and Gas_Normals (7032) are two distinct entries one step apart.
		 * Picking the wrong one still compiles, because both are plain ints.
		 */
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
		/**
		 * H4 (7046) and H8 (7047) sort by their digit. Both come before HOMEARM_50, because 4 and
		 * 8 sort before the letter O.
		 */
		public static final int H4 = 7046;
		public static final int H8 = 7047;
		/**
		 * HOMEARM_50 (7048) sorts before HOME_ARM_0 (7049) because A sorts before the underscore.
		 * These are two separate fields.
		 */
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
		/**
		 * LOW_POWER_5 (7080) comes after LOW_POWER_49 and before LOW_POWER_50 because the suffixes
		 * are compared as text, not as numbers. LOW_POWER_9 (7084) falls after LOW_POWER_771 for
		 * the same reason.
		 */
		public static final int LOW_POWER_5 = 7080;
		public static final int LOW_POWER_50 = 7081;
		public static final int LOW_POWER_70 = 7082;
		public static final int LOW_POWER_771 = 7083;
		public static final int LOW_POWER_9 = 7084;
		/**
		 * LllegalOperation_70 holds 7085, while IllegalOperation_70 holds 7056. They are two
		 * separate constants, so code that reads one never gets the number of the other.
		 */
		public static final int LllegalOperation_70 = 7085;
		public static final int Loading = 7086;
		public static final int Logins = 7087;
		public static final int Long_press_self_chek = 7088;
		/**
		 * LowPower_1043 (7089) and LOW_POWER_1043 (7062) differ only in letter case and
		 * underscores. Java names are case-sensitive, so each refers to its own number.
		 */
		public static final int LowPower_1043 = 7089;
		/**
		 * LowPower_26 (7090) is likewise a separate field from LOW_POWER_26 (7075).
		 */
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
		/**
		 * Moderatelypolluted (7101) and Moderatelypolluteds (7102) are likewise two distinct
		 * entries that sit next to each other.
		 */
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
		 * This is the highest string number, 7156. The next style value, 10232, is well above it,
		 * so the two sequences cannot run into each other when entries are added at this end.
		 */
		public static final int Permission_is_granted = 7156;
	}
}
