package com.calrezo.rgb;

/**
 * Generated resource-id holder class.
 */
public final class R2 {
  /**
   * Each field is a public static final int set from a literal, so it is a compile-time constant.
   * The compiler copies the number straight into every class that reads it, rather than looking it
   * up from this class at run time. If a value here changes, callers keep the old number until
   * they are recompiled. Being constants, these fields can also serve as case labels in a switch
   * and as annotation arguments, which a non-final field could not.
   */
  public static final class drawable {
    /**
     * The values rise by exactly one per field, in the same alphabetical order as the names. They
     * start at 0x12a3 (4771) and end at 0x148e (5262) on the last field, which makes 5262 - 4771 +
     * 1 = 492 fields with no gaps and no repeats. Distinct values matter: two fields with the same
     * number could not both be case labels in one switch, because the compiler rejects duplicate
     * labels.
     */
    public static final int mode_sleep_small=0x12a3;

    public static final int modify_wifi_pwd=0x12a4;

    public static final int moniter_auto=0x12a5;

    public static final int moniter_auto_p=0x12a6;

    public static final int moniter_pan_circle=0x12a7;

    public static final int moniter_pan_circle_s=0x12a8;

    public static final int moniter_pan_four=0x12a9;

    public static final int moniter_pan_four_s=0x12aa;

    public static final int moniter_pan_normal=0x12ab;

    public static final int moniter_pan_normal_s=0x12ac;

    public static final int moniter_pan_wan=0x12ad;

    public static final int moniter_pan_wan_s=0x12ae;

    public static final int monitor=0x12af;

    public static final int monitor_control=0x12b0;

    public static final int monitor_control_p=0x12b1;

    public static final int monitor_control_progress=0x12b2;

    public static final int monitor_l_pan_auto=0x12b3;

    public static final int monitor_l_pan_auto_p=0x12b4;

    public static final int monitor_l_pan_defenon=0x12b5;

    public static final int monitor_l_pan_defenon_p=0x12b6;

    public static final int monitor_l_pan_scree=0x12b7;

    public static final int monitor_l_pan_scree_p=0x12b8;

    public static final int monitor_l_pan_talk=0x12b9;

    public static final int monitor_l_pan_talk_p=0x12ba;

    public static final int monitor_l_pan_voice=0x12bb;

    public static final int monitor_l_pan_voice_p=0x12bc;

    public static final int monitor_l_pan_voiceoff=0x12bd;

    public static final int monitor_l_pan_voiceoff_p=0x12be;

    public static final int monitor_l_pantuo=0x12bf;

    public static final int monitor_l_pantuo_on=0x12c0;

    public static final int monitor_l_pantuo_on_p=0x12c1;

    public static final int monitor_l_pantuo_p=0x12c2;

    public static final int monitor_number=0x12c3;

    public static final int monitor_pan_position=0x12c4;

    public static final int monitor_pan_position_p=0x12c5;

    public static final int monitor_point_black=0x12c6;

    public static final int monitor_point_gary=0x12c7;

    public static final int movie1=0x12c8;

    public static final int movie2=0x12c9;

    public static final int movie3=0x12ca;

    public static final int movie_normal=0x12cb;

    public static final int movie_pressed=0x12cc;

    public static final int movie_selector=0x12cd;

    public static final int movie_switch=0x12ce;

    public static final int ms__arrow=0x12cf;

    public static final int ms__drawable=0x12d0;

    public static final int ms__drop_down_shadow=0x12d1;

    public static final int ms__menu_down=0x12d2;

    public static final int ms__selector=0x12d3;

    public static final int mtrl_dialog_background=0x12d4;

    public static final int mtrl_dropdown_arrow=0x12d5;

    public static final int mtrl_ic_arrow_drop_down=0x12d6;

    public static final int mtrl_ic_arrow_drop_up=0x12d7;

    public static final int mtrl_ic_cancel=0x12d8;

    public static final int mtrl_ic_error=0x12d9;

    public static final int mtrl_popupmenu_background=0x12da;

    public static final int mtrl_popupmenu_background_dark=0x12db;

    public static final int mtrl_tabs_default_indicator=0x12dc;

    public static final int navigation_empty_icon=0x12dd;

    public static final int net_warning=0x12de;

    public static final int net_warning_redirect=0x12df;

    public static final int new_message=0x12e0;

    public static final int nickname_del=0x12e1;

    public static final int no_date=0x12e2;

    public static final int no_device=0x12e3;

    public static final int no_message=0x12e4;

    public static final int no_newe=0x12e5;

    public static final int no_result=0x12e6;

    public static final int no_scene=0x12e7;

    public static final int no_tf=0x12e8;

    public static final int no_video_header=0x12e9;

    public static final int no_vrcdevice=0x12ea;

    public static final int nomarl_back=0x12eb;

    public static final int nomarl_back_qr=0x12ec;

    public static final int normarl_back_press=0x12ed;

    public static final int not_select=0x12ee;

    public static final int notfcard=0x12ef;

    public static final int notification_action_background=0x12f0;

    public static final int notification_bg=0x12f1;

    public static final int notification_bg_low=0x12f2;

    public static final int notification_bg_low_normal=0x12f3;

    public static final int notification_bg_low_pressed=0x12f4;

    public static final int notification_bg_normal=0x12f5;

    public static final int notification_bg_normal_pressed=0x12f6;

    public static final int notification_icon_background=0x12f7;

    public static final int notification_template_icon_bg=0x12f8;

    public static final int notification_template_icon_low_bg=0x12f9;

    public static final int notification_tile_bg=0x12fa;

    public static final int notify_panel_notification_icon_bg=0x12fb;

    public static final int number_pas=0x12fc;

    public static final int number_pas_n=0x12fd;

    public static final int number_pas_p=0x12fe;

    public static final int number_picker_bg_first=0x12ff;

    /**
     * The hex digits roll over here, from 0x12ff (4863) to 0x1300 (4864). This is still a single
     * step of one, so the run stays unbroken.
     */
    public static final int number_picker_bg_last=0x1300;

    public static final int number_picker_bg_middle=0x1301;

    public static final int off=0x1302;

    public static final int on=0x1303;

    public static final int on_off_exec_selector=0x1304;

    public static final int onboarding_pager_circle_icon=0x1305;

    public static final int onboarding_pager_round_icon=0x1306;

    public static final int open_door=0x1307;

    public static final int open_door_p=0x1308;

    public static final int order_status_checked=0x1309;

    public static final int order_status_normal=0x130a;

    public static final int order_status_selector=0x130b;

    public static final int galnoria_splash_bg=0x130c;

    public static final int outdoor_recommend_wire=0x130d;

    public static final int page_circle_loading_progress=0x130e;

    public static final int palette=0x130f;

    public static final int password_wifi=0x1310;

    public static final int personal_back=0x1311;

    public static final int personal_center_about=0x1312;

    public static final int personal_center_faq=0x1313;

    public static final int personal_center_logout=0x1314;

    public static final int personal_center_opinion=0x1315;

    public static final int personal_center_password=0x1316;

    public static final int personal_center_setting=0x1317;

    public static final int personal_logo=0x1318;

    public static final int personal_next=0x1319;

    public static final int phone_registration_note=0x131a;

    public static final int phone_registration_password=0x131b;

    public static final int phone_registration_phone=0x131c;

    public static final int pir_control=0x131d;

    public static final int pir_thum_max=0x131e;

    public static final int pir_thum_min=0x131f;

    public static final int play_large=0x1320;

    public static final int play_large_press=0x1321;

    public static final int play_small=0x1322;

    public static final int playback_fast=0x1323;

    public static final int playback_fast_p=0x1324;

    public static final int playback_recod=0x1325;

    public static final int playback_recod_p=0x1326;

    public static final int playback_recoding=0x1327;

    public static final int playback_recoding_p=0x1328;

    public static final int playback_screenshot=0x1329;

    public static final int playback_screenshot_p=0x132a;

    public static final int playing_next=0x132b;

    public static final int playing_next_p=0x132c;

    public static final int playing_pause=0x132d;

    public static final int playing_pause_p=0x132e;

    public static final int playing_previous=0x132f;

    public static final int playing_previous_p=0x1330;

    public static final int playing_start=0x1331;

    public static final int playing_start_p=0x1332;

    public static final int plug_off_bg=0x1333;

    public static final int plug_on_bg=0x1334;

    public static final int plug_relay_off=0x1335;

    public static final int plug_relay_on=0x1336;

    public static final int plug_usb_off=0x1337;

    public static final int plug_usb_on=0x1338;

    public static final int portrait_arm=0x1339;

    public static final int portrait_arm_p=0x133a;

    public static final int portrait_disarm=0x133b;

    public static final int portrait_disarm_p=0x133c;

    public static final int portrait_screenshot=0x133d;

    public static final int portrait_screenshot_p=0x133e;

    public static final int portrait_speak=0x133f;

    public static final int portrait_speak_p=0x1340;

    public static final int prepoint_add=0x1341;

    public static final int prepoint_add_p=0x1342;

    public static final int prepoint_monitor=0x1343;

    public static final int prepoint_monitor_p=0x1344;

    public static final int privacy_protocol_bg=0x1345;

    public static final int progress_black=0x1346;

    public static final int progress_blue_small=0x1347;

    public static final int progress_green=0x1348;

    public static final int progress_hint_bg=0x1349;

    public static final int progress_white_small=0x134a;

    public static final int progress_wifi_refresh=0x134b;

    public static final int ptr_rotate_arrow=0x134c;

    public static final int pwd_eye_blue=0x134d;

    public static final int pwd_eye_gray=0x134e;

    public static final int qr_code_bg=0x134f;

    public static final int qr_mullt=0x1350;

    public static final int qr_mullt_p=0x1351;

    public static final int r_item_bg=0x1352;

    public static final int radio_checked=0x1353;

    public static final int radio_unchecked=0x1354;

    public static final int rbtn_information_selector=0x1355;

    public static final int rbtn_watch_health_selector=0x1356;

    public static final int rc_4h=0x1357;

    public static final int rc_4h_normal=0x1358;

    public static final int rc_4h_press=0x1359;

    public static final int rc_8h=0x135a;

    public static final int rc_8h_normal=0x135b;

    public static final int rc_8h_press=0x135c;

    public static final int rc_air_add=0x135d;

    public static final int rc_air_blowing_in=0x135e;

    public static final int rc_air_box=0x135f;

    public static final int rc_air_box_arefaction=0x1360;

    public static final int rc_air_box_auto=0x1361;

    public static final int rc_air_box_line=0x1362;

    public static final int rc_air_box_power=0x1363;

    public static final int rc_air_box_snow=0x1364;

    public static final int rc_air_box_sun=0x1365;

    public static final int rc_air_box_timer=0x1366;

    public static final int rc_air_box_volume=0x1367;

    public static final int rc_air_box_wind_swept=0x1368;

    public static final int rc_air_dir=0x1369;

    public static final int rc_air_dir_normal=0x136a;

    public static final int rc_air_dir_press=0x136b;

    public static final int rc_air_heating=0x136c;

    public static final int rc_air_heating_normal=0x136d;

    public static final int rc_air_heating_press=0x136e;

    public static final int rc_air_left=0x136f;

    public static final int rc_air_mode=0x1370;

    public static final int rc_air_mode_normal=0x1371;

    public static final int rc_air_mode_press=0x1372;

    public static final int rc_air_purifier=0x1373;

    public static final int rc_air_r_l=0x1374;

    public static final int rc_air_reduce=0x1375;

    public static final int rc_air_ref=0x1376;

    public static final int rc_air_ref_normal=0x1377;

    public static final int rc_air_ref_press=0x1378;

    public static final int rc_air_right=0x1379;

    public static final int rc_air_swept=0x137a;

    public static final int rc_air_swept_normal=0x137b;

    public static final int rc_air_swept_press=0x137c;

    public static final int rc_air_up_down=0x137d;

    public static final int rc_air_vol=0x137e;

    public static final int rc_air_vol_normal=0x137f;

    public static final int rc_air_vol_press=0x1380;

    public static final int rc_air_volume_1=0x1381;

    public static final int rc_allone_voice_down=0x1382;

    public static final int rc_allone_voice_up=0x1383;

    public static final int rc_boot=0x1384;

    public static final int rc_boot_normal=0x1385;

    public static final int rc_boot_press=0x1386;

    public static final int rc_brightness_normal=0x1387;

    public static final int rc_brightness_normals=0x1388;

    public static final int rc_choice_device_bg=0x1389;

    public static final int rc_color=0x138a;

    public static final int rc_control_down=0x138b;

    public static final int rc_control_down_normal=0x138c;

    public static final int rc_control_down_press=0x138d;

    public static final int rc_currency_1=0x138e;

    public static final int rc_currency_add=0x138f;

    public static final int rc_currency_back=0x1390;

    public static final int rc_currency_down=0x1391;

    public static final int rc_currency_exit=0x1392;

    public static final int rc_currency_home=0x1393;

    public static final int rc_currency_input=0x1394;

    public static final int rc_currency_ion=0x1395;

    public static final int rc_currency_menu=0x1396;

    public static final int rc_currency_minus=0x1397;

    public static final int rc_currency_mode=0x1398;

    public static final int rc_currency_more=0x1399;

    public static final int rc_currency_mute=0x139a;

    public static final int rc_currency_no=0x139b;

    public static final int rc_currency_paly=0x139c;

    public static final int rc_currency_pause=0x139d;

    public static final int rc_currency_power=0x139e;

    public static final int rc_currency_put_the_wind=0x139f;

    public static final int rc_currency_spd=0x13a0;

    public static final int rc_currency_stop=0x13a1;

    public static final int rc_currency_timer=0x13a2;

    public static final int rc_currency_video=0x13a3;

    public static final int rc_down=0x13a4;

    public static final int rc_down_normal=0x13a5;

    public static final int rc_down_press=0x13a6;

    public static final int rc_dvd_play=0x13a7;

    public static final int rc_dvd_play_normal=0x13a8;

    public static final int rc_dvd_play_press=0x13a9;

    public static final int rc_dvd_stop=0x13aa;

    public static final int rc_dvd_stop_normal=0x13ab;

    public static final int rc_dvd_stop_press=0x13ac;

    public static final int rc_fan=0x13ad;

    public static final int rc_fan_class=0x13ae;

    public static final int rc_fan_class_normal=0x13af;

    public static final int rc_fan_class_press=0x13b0;

    public static final int rc_fan_pt=0x13b1;

    public static final int rc_fan_pt_normal=0x13b2;

    public static final int rc_fan_pt_press=0x13b3;

    public static final int rc_left=0x13b4;

    public static final int rc_left_normal=0x13b5;

    public static final int rc_left_press=0x13b6;

    public static final int rc_menu=0x13b7;

    public static final int rc_menu_normal=0x13b8;

    public static final int rc_menu_press=0x13b9;

    public static final int rc_middle=0x13ba;

    public static final int rc_middle_normal=0x13bb;

    public static final int rc_middle_press=0x13bc;

    public static final int rc_multi_color=0x13bd;

    public static final int rc_multi_color_normal=0x13be;

    public static final int rc_multi_color_press=0x13bf;

    public static final int rc_mute=0x13c0;

    public static final int rc_mute_normal=0x13c1;

    public static final int rc_mute_press=0x13c2;

    public static final int rc_normal=0x13c3;

    public static final int rc_normal_bg=0x13c4;

    public static final int rc_number=0x13c5;

    public static final int rc_number_normal=0x13c6;

    public static final int rc_number_normals=0x13c7;

    public static final int rc_number_press=0x13c8;

    public static final int rc_omit=0x13c9;

    public static final int rc_omit_normal=0x13ca;

    public static final int rc_omit_normals=0x13cb;

    public static final int rc_omit_press=0x13cc;

    public static final int rc_ott_home=0x13cd;

    public static final int rc_ott_home_normal=0x13ce;

    public static final int rc_ott_home_press=0x13cf;

    public static final int rc_pipei_left=0x13d0;

    public static final int rc_pipei_left_normal=0x13d1;

    public static final int rc_pipei_left_press=0x13d2;

    public static final int rc_pipei_right=0x13d3;

    public static final int rc_pipei_right_normal=0x13d4;

    public static final int rc_pipei_right_press=0x13d5;

    public static final int rc_power=0x13d6;

    public static final int rc_power_normal=0x13d7;

    public static final int rc_power_o=0x13d8;

    public static final int rc_power_o_normal=0x13d9;

    public static final int rc_power_o_press=0x13da;

    public static final int rc_power_press=0x13db;

    public static final int rc_press_bg=0x13dc;

    public static final int rc_purifier_bacteria=0x13dd;

    public static final int rc_purifier_bacteria_normal=0x13de;

    public static final int rc_purifier_bacteria_press=0x13df;

    public static final int rc_purifier_ion=0x13e0;

    public static final int rc_purifier_ion_normal=0x13e1;

    public static final int rc_purifier_ion_press=0x13e2;

    public static final int rc_purifier_lock=0x13e3;

    public static final int rc_purifier_lock_normal=0x13e4;

    public static final int rc_purifier_lock_press=0x13e5;

    public static final int rc_purifier_sleep=0x13e6;

    public static final int rc_purifier_sleep_normal=0x13e7;

    public static final int rc_purifier_sleep_press=0x13e8;

    public static final int rc_purifier_time=0x13e9;

    public static final int rc_purifier_time_normal=0x13ea;

    public static final int rc_purifier_time_press=0x13eb;

    public static final int rc_purifier_unlock=0x13ec;

    public static final int rc_purifier_unlock_normal=0x13ed;

    public static final int rc_purifier_unlock_press=0x13ee;

    public static final int rc_purifier_wind=0x13ef;

    public static final int rc_purifier_wind_normal=0x13f0;

    public static final int rc_purifier_wind_press=0x13f1;

    public static final int rc_return=0x13f2;

    public static final int rc_return_normal=0x13f3;

    public static final int rc_return_press=0x13f4;

    public static final int rc_right=0x13f5;

    public static final int rc_right_normal=0x13f6;

    public static final int rc_right_press=0x13f7;

    public static final int rc_signal=0x13f8;

    public static final int rc_signal_normal=0x13f9;

    public static final int rc_signal_press=0x13fa;

    public static final int rc_stop=0x13fb;

    public static final int rc_stop_normal=0x13fc;

    public static final int rc_stop_normals=0x13fd;

    public static final int rc_stop_press=0x13fe;

    public static final int rc_study_hand=0x13ff;

    public static final int rc_study_rc=0x1400;

    public static final int rc_study_remote_control=0x1401;

    public static final int rc_up=0x1402;

    public static final int rc_up_normal=0x1403;

    public static final int rc_up_press=0x1404;

    public static final int rcdevice_air_cleaner_selector=0x1405;

    public static final int rcdevice_air_conditioner_selector=0x1406;

    public static final int rcdevice_air_heater_selector=0x1407;

    public static final int rcdevice_cd_selector=0x1408;

    public static final int rcdevice_dehumidifier_selector=0x1409;

    public static final int rcdevice_dvd_selector=0x140a;

    public static final int rcdevice_electric_fan_selector=0x140b;

    public static final int rcdevice_home_theater_selector=0x140c;

    public static final int rcdevice_humidifier_selector=0x140d;

    public static final int rcdevice_light_selector=0x140e;

    public static final int rcdevice_projector_selector=0x140f;

    public static final int rcdevice_recorder_selector=0x1410;

    public static final int rcdevice_sound_box_selector=0x1411;

    public static final int rcdevice_top_box_selector=0x1412;

    public static final int rcdevice_tv_selector=0x1413;

    public static final int rdo_month_selector=0x1414;

    public static final int rdo_week_checked=0x1415;

    public static final int rdo_week_normal=0x1416;

    public static final int rdo_week_selector=0x1417;

    public static final int rec_anim=0x1418;

    public static final int recoder_monitor=0x1419;

    public static final int recoder_monitor_on=0x141a;

    public static final int recoder_monitor_on_p=0x141b;

    public static final int recoder_monitor_p=0x141c;

    public static final int rectangle_button=0x141d;

    public static final int rectangle_checkbutton=0x141e;

    public static final int rectangle_layout=0x141f;

    public static final int rectangular_blue_frame=0x1420;

    public static final int rectangular_blue_input_frame=0x1421;

    public static final int red_circle=0x1422;

    public static final int red_round=0x1423;

    public static final int reduce=0x1424;

    public static final int refrash=0x1425;

    public static final int refresh=0x1426;

    public static final int refresh_p=0x1427;

    public static final int reject=0x1428;

    public static final int reject_p=0x1429;

    public static final int remember_defalt=0x142a;

    public static final int remember_point_close=0x142b;

    public static final int remember_point_close_p=0x142c;

    public static final int rememberpoint_selecte=0x142d;

    public static final int remind=0x142e;

    public static final int remind_dialog=0x142f;

    public static final int remind_line=0x1430;

    public static final int reset=0x1431;

    public static final int reset_nickname_confirm_bg=0x1432;

    public static final int reset_nickname_confirm_pressed_bg=0x1433;

    public static final int reset_nickname_confirm_selector=0x1434;

    public static final int rgb_icon_countdown=0x1435;

    public static final int rgb_icon_rgb=0x1436;

    public static final int rgb_icon_rgb_top=0x1437;

    public static final int rgb_icon_switch=0x1438;

    public static final int rgb_icon_timing=0x1439;

    public static final int rgb_n_night_light_bl_bottom=0x143a;

    public static final int rgb_n_night_light_timer_bottom=0x143b;

    public static final int rgb_night_light_bar=0x143c;

    public static final int rgb_night_light_off=0x143d;

    public static final int rgb_night_light_off_bottom=0x143e;

    public static final int rgb_night_light_on=0x143f;

    public static final int rgb_night_light_on_bottom=0x1440;

    public static final int rgb_p_night_light_bl_bottom=0x1441;

    public static final int rgb_p_night_light_timer_bottom=0x1442;

    public static final int rgb_pic=0x1443;

    public static final int rgp_power_elect_statistics_bg=0x1444;

    public static final int right=0x1445;

    public static final int right_arrow=0x1446;

    public static final int right_arrow_white=0x1447;

    public static final int right_braw=0x1448;

    public static final int room_add=0x1449;

    public static final int round_rectangle_frame=0x144a;

    public static final int scan=0x144b;

    public static final int scene_cheng=0x144c;

    public static final int scene_diary=0x144d;

    public static final int scene_divider_recycler=0x144e;

    public static final int scene_eat=0x144f;

    public static final int scene_getup=0x1450;

    public static final int scene_hong=0x1451;

    public static final int scene_icon_divider=0x1452;

    public static final int scene_lan=0x1453;

    public static final int scene_lv=0x1454;

    public static final int scene_setting_icon=0x1455;

    public static final int scene_zi=0x1456;

    public static final int screenshot_delete=0x1457;

    public static final int screenshot_delete_white=0x1458;

    public static final int screenshot_delete_white_press=0x1459;

    public static final int sd_backgroud=0x145a;

    public static final int sd_backgroud_p=0x145b;

    public static final int sd_card=0x145c;

    public static final int search_clear_normal=0x145d;

    public static final int search_clear_pressed=0x145e;

    public static final int seebar_circle_state=0x145f;

    public static final int seek_bar_range_smart_fence=0x1460;

    public static final int seek_thumb=0x1461;

    public static final int seek_thumb_monitor=0x1462;

    public static final int seek_thumb_monitor_p=0x1463;

    public static final int seek_thumb_p=0x1464;

    public static final int seekbar_circle=0x1465;

    public static final int seekbar_progress=0x1466;

    public static final int seekbar_thumb=0x1467;

    public static final int select=0x1468;

    public static final int selector=0x1469;

    public static final int selector_alarm_check=0x146a;

    public static final int selector_alarm_close=0x146b;

    public static final int selector_alarm_close_voice=0x146c;

    public static final int selector_ap_connect=0x146d;

    public static final int selector_auto=0x146e;

    public static final int selector_bg_white_item=0x146f;

    public static final int selector_focus_add=0x1470;

    public static final int selector_focus_reduce=0x1471;

    public static final int selector_gpio=0x1472;

    public static final int selector_half_full_screen=0x1473;

    public static final int selector_half_screen_voice_close=0x1474;

    public static final int selector_half_screen_voice_open=0x1475;

    public static final int selector_icon_delete=0x1476;

    public static final int selector_img_alarm_close_voice=0x1477;

    public static final int selector_img_close=0x1478;

    public static final int selector_key=0x1479;

    public static final int selector_l_key=0x147a;

    public static final int selector_list_dialog_item=0x147b;

    public static final int selector_list_item=0x147c;

    public static final int selector_list_white_gray=0x147d;

    public static final int selector_offline=0x147e;

    public static final int selector_pickerview_btn=0x147f;

    public static final int selector_play_back=0x1480;

    public static final int selector_playback_fast=0x1481;

    public static final int selector_playback_next=0x1482;

    public static final int selector_playback_pause=0x1483;

    public static final int selector_playback_play=0x1484;

    public static final int selector_playback_previous=0x1485;

    public static final int selector_playback_recoder=0x1486;

    public static final int selector_playback_recoding=0x1487;

    public static final int selector_playback_screenshot=0x1488;

    public static final int selector_playback_voice=0x1489;

    public static final int selector_playback_voiceno=0x148a;

    public static final int selector_portrait_arm=0x148b;

    public static final int selector_portrait_disarm=0x148c;

    public static final int selector_portrait_screenshot=0x148d;

    /**
     * This is the highest value in the class, 0x148e (5262). Because the numbering is dense, a new
     * field can take 0x148f and leave every existing value untouched. Putting a new name in
     * alphabetical order and renumbering instead would shift every later field by one, and each
     * caller would hold its old inlined number until rebuilt.
     */
    public static final int selector_portrait_speak=0x148e;

  }
}
