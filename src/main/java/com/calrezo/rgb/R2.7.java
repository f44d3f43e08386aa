package com.calrezo.rgb;

/**
 * This class holds only compile-time int constants. Java copies each value into every class that
 * reads it, so a changed number reaches a caller only after that caller is recompiled against this
 * file.
 */
public final class R2 {
    /**
     * Each nested class groups one kind of resource, and the lowercase class names keep references
     * in the form R2.menu.chuck_main. The menu ids 6720 and 6721 are followed directly by the
     * plurals id 6722.
     */
    public static final class menu {
        public static final int chuck_main = 6720;
        /**
         * This value is one more than chuck_main. The two menu entries are kept in name order like
         * the string block.
         */
        public static final int chuck_transaction = 6721;
    }

    /**
     * This block has a single entry, and its value continues the menu run (6721 + 1 = 6722).
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 6722;
    }

    /**
     * The ids in this block run from 9016 to 9345 in steps of one, which gives 330 values for 330
     * names, in the same order as the names. Inserting a name in the middle renumbers every entry
     * after it, and callers compiled against the old numbers keep the old numbers.
     */
    public static final class string {
        /**
         * This is the first value of the block. Each later line adds one, so the entry n lines
         * down has the value 9016 + n.
         */
        public static final int txt_dvd_action_pause_play = 9016;
        public static final int txt_dvd_action_stop_play = 9017;
        public static final int txt_edit_smart_fence = 9018;
        public static final int txt_email = 9019;
        public static final int txt_email_remind_buy = 9020;
        public static final int txt_email_remind_buy2 = 9021;
        public static final int txt_email_remind_times = 9022;
        public static final int txt_enable_timer = 9023;
        public static final int txt_end = 9024;
        public static final int txt_exec_scene = 9025;
        public static final int txt_exit_account = 9026;
        public static final int txt_explain_setting_show_detail_message = 9027;
        public static final int txt_explain_setting_voice_vibration = 9028;
        public static final int txt_feed_back = 9029;
        public static final int txt_feed_back_content = 9030;
        public static final int txt_feedback_history = 9031;
        public static final int txt_feedback_history_reply = 9032;
        public static final int txt_feedback_photo = 9033;
        public static final int txt_feedback_send = 9034;
        public static final int txt_gender = 9035;
        public static final int txt_gender_female = 9036;
        public static final int txt_gender_male = 9037;
        public static final int txt_gender_select = 9038;
        public static final int txt_get_verification_code = 9039;
        /**
         * Names are ordered by character code, not case-insensitively. "Korean" starts with
         * uppercase K (0x4B) and so comes before "french" with lowercase f (0x66), which is why
         * this line gets 9040 and french gets 9041.
         */
        public static final int txt_gw_language_Korean = 9040;
        public static final int txt_gw_language_french = 9041;
        public static final int txt_head_pic = 9042;
        public static final int txt_calrezo_privacy_policy = 9043;
        public static final int txt_calrezo_service_agreement = 9044;
        public static final int txt_hint_search = 9045;
        public static final int txt_input_nick_name = 9046;
        public static final int txt_installation_guidance = 9047;
        public static final int txt_installation_guidances = 9048;
        public static final int txt_last_time_bell_ring = 9049;
        public static final int txt_light_level = 9050;
        public static final int txt_link_condition_add_common_used = 9051;
        public static final int txt_link_ring = 9052;
        public static final int txt_mail_remind_recharge = 9053;
        public static final int txt_metrting_plug_company = 9054;
        public static final int txt_metrting_plugin_countdown_time = 9055;
        public static final int txt_metrting_plugin_elect = 9056;
        public static final int txt_metrting_plugin_state1 = 9057;
        public static final int txt_metrting_plugin_state3 = 9058;
        public static final int txt_metrting_plugin_timing = 9059;
        public static final int txt_modify = 9060;
        public static final int txt_month = 9061;
        public static final int txt_month_power_elect_statistics = 9062;
        public static final int txt_nick_name = 9063;
        /**
         * txt_nick_name (9063) and txt_nick_name2 (9064) are distinct ids, as are the other names
         * that differ only by a trailing digit.
         */
        public static final int txt_nick_name2 = 9064;
        public static final int txt_nick_name_info2 = 9065;
        public static final int txt_occupancy_light_level = 9066;
        public static final int txt_occupancy_state0 = 9067;
        public static final int txt_occupancy_state1 = 9068;
        public static final int txt_on_off_switch_light_state = 9069;
        public static final int txt_open = 9070;
        public static final int txt_order_cancel = 9071;
        public static final int txt_order_check = 9072;
        public static final int txt_order_payed = 9073;
        public static final int txt_order_refund = 9074;
        public static final int txt_order_time_out = 9075;
        public static final int txt_order_wait_pay = 9076;
        public static final int txt_pay_succeed = 9077;
        public static final int txt_phone_number = 9078;
        public static final int txt_phone_remind_buy = 9079;
        public static final int txt_phone_remind_buy2 = 9080;
        public static final int txt_phone_remind_recharge = 9081;
        public static final int txt_phone_remind_times = 9082;
        public static final int txt_play_link_ring = 9083;
        public static final int txt_power = 9084;
        public static final int txt_prompt = 9085;
        public static final int txt_push_number = 9086;
        public static final int txt_range_smart_fence = 9087;
        public static final int txt_rc_device_air_cleaner = 9088;
        public static final int txt_rc_device_air_heater = 9089;
        public static final int txt_rc_device_cd = 9090;
        public static final int txt_rc_device_dehumidifier = 9091;
        public static final int txt_rc_device_dvd = 9092;
        public static final int txt_rc_device_electric_fan = 9093;
        public static final int txt_rc_device_home_theater = 9094;
        public static final int txt_rc_device_humidifier = 9095;
        public static final int txt_rc_device_light = 9096;
        public static final int txt_rc_device_projector = 9097;
        public static final int txt_rc_device_set_top_box = 9098;
        public static final int txt_rc_device_sound_box = 9099;
        public static final int txt_rc_device_tv = 9100;
        public static final int txt_rc_device_video_recorder = 9101;
        public static final int txt_recharge_continue = 9102;
        public static final int txt_recharge_return = 9103;
        public static final int txt_recommend_icon = 9104;
        public static final int txt_repeat = 9105;
        public static final int txt_report_time = 9106;
        public static final int txt_select_ring = 9107;
        public static final int txt_service_description = 9108;
        public static final int txt_service_prepare = 9109;
        public static final int txt_service_prepare_disable = 9110;
        public static final int txt_service_recharge = 9111;
        public static final int txt_set = 9112;
        public static final int txt_setting_not_disturb = 9113;
        public static final int txt_share_device = 9114;
        public static final int txt_sms_remind_buy = 9115;
        public static final int txt_sms_remind_buy2 = 9116;
        public static final int txt_sms_remind_recharge = 9117;
        public static final int txt_sms_remind_times = 9118;
        public static final int txt_speech_error_local_init_fail = 9119;
        public static final int txt_speech_error_local_not_init = 9120;
        public static final int txt_speech_error_local_permission_denied = 9121;
        public static final int txt_speech_error_local_permission_download_license_fail = 9122;
        public static final int txt_speech_error_local_permission_exceed_the_time_limit = 9123;
        public static final int txt_speech_error_local_permission_exec = 9124;
        public static final int txt_speech_error_local_permission_exec_timeout = 9125;
        public static final int txt_speech_error_local_permission_info_empty = 9126;
        public static final int txt_speech_error_local_permission_key_sign_not_match = 9127;
        public static final int txt_speech_error_local_permission_package_name_not_match = 9128;
        public static final int txt_speech_error_local_permission_pause = 9129;
        public static final int txt_speech_error_local_synthesize = 9130;
        public static final int txt_speech_error_local_synthesize_return_not_0 = 9131;
        public static final int txt_speech_error_local_synthesize_stop_denied = 9132;
        public static final int txt_speech_error_local_type_unkown = 9133;
        public static final int txt_speech_error_online_get_synthesize_result_pause = 9134;
        public static final int txt_speech_error_online_get_synthesize_result_timeout = 9135;
        public static final int txt_speech_error_online_not_init = 9136;
        public static final int txt_speech_error_online_not_support = 9137;
        public static final int txt_speech_error_online_permission_denied = 9138;
        public static final int txt_speech_error_online_permission_exec_fail = 9139;
        public static final int txt_speech_error_online_permission_pause_denied = 9140;
        public static final int txt_speech_error_online_permission_timeout = 9141;
        public static final int txt_speech_error_online_permission_token_empty = 9142;
        public static final int txt_speech_error_online_synthesize_analysis = 9143;
        public static final int txt_speech_error_online_synthesize_denied = 9144;
        public static final int txt_speech_error_online_synthesize_error_message = 9145;
        public static final int txt_speech_error_online_synthesize_exec_fail = 9146;
        public static final int txt_speech_error_online_synthesize_fail = 9147;
        public static final int txt_speech_error_online_synthesize_stop_denied = 9148;
        public static final int txt_start = 9149;
        /**
         * HCHO, PM10 and PM25 are ordered by character code after the shared prefix: H comes
         * before P, and "10" comes before "25".
         */
        public static final int txt_status_air_HCHO_exceed = 9150;
        public static final int txt_status_air_PM10_exceed = 9151;
        public static final int txt_status_air_PM25_exceed = 9152;
        public static final int txt_status_doorbell_pressed = 9153;
        public static final int txt_step_company_title = 9154;
        public static final int txt_study = 9155;
        public static final int txt_temp_hum_current_hum = 9156;
        public static final int txt_temp_hum_current_temp = 9157;
        public static final int txt_temp_hum_everyday_hum_temp_records = 9158;
        public static final int txt_temp_hum_hum_txt = 9159;
        public static final int txt_temp_hum_state_hum_state1 = 9160;
        public static final int txt_temp_hum_state_hum_state2 = 9161;
        public static final int txt_temp_hum_state_hum_state3 = 9162;
        public static final int txt_temp_hum_state_temp_state1 = 9163;
        public static final int txt_temp_hum_state_temp_state3 = 9164;
        public static final int txt_temp_hum_temp_txt = 9165;
        public static final int txt_timer = 9166;
        public static final int txt_timing = 9167;
        public static final int txt_timing2 = 9168;
        public static final int txt_title_device_update = 9169;
        public static final int txt_title_link_name = 9170;
        public static final int txt_title_update_function = 9171;
        public static final int txt_title_virtual_device_experience_hall = 9172;
        public static final int txt_tittle_select_device_share = 9173;
        public static final int txt_toast_err_no_device_share = 9174;
        public static final int txt_today_power_elect_statistics = 9175;
        public static final int txt_tv_set_last_tv_station = 9176;
        public static final int txt_tv_set_next_tv_station = 9177;
        public static final int txt_tv_set_voice_volume_low = 9178;
        public static final int txt_tv_set_voice_volume_low2 = 9179;
        public static final int txt_tv_set_voice_volume_up = 9180;
        public static final int txt_tv_set_voice_volume_up2 = 9181;
        /**
         * txt_unbound (9182) and unbound (9262) are separate constants with separate ids. A
         * near-identical name does not mean a shared value, so pick the field by its exact name.
         */
        public static final int txt_unbound = 9182;
        public static final int txt_union_pay = 9183;
        public static final int txt_update_next_time = 9184;
        public static final int txt_use_email_init = 9185;
        public static final int txt_use_email_regist = 9186;
        public static final int txt_use_phone_init = 9187;
        public static final int txt_use_policy = 9188;
        public static final int txt_user_info = 9189;
        public static final int txt_video_recorder_action_pause_play_record = 9190;
        public static final int txt_video_recorder_action_start_play_record = 9191;
        public static final int txt_video_recorder_action_stop_play_record = 9192;
        public static final int txt_virtual_device = 9193;
        public static final int txt_voice_tittle = 9194;
        public static final int txt_watch_alarm_sos = 9195;
        public static final int txt_watch_alarm_tumble = 9196;
        public static final int txt_watch_blood_oxygen = 9197;
        public static final int txt_watch_blood_oxygen_company = 9198;
        public static final int txt_watch_blood_pressure = 9199;
        public static final int txt_watch_blood_pressure_abnormal = 9200;
        public static final int txt_watch_blood_pressure_high = 9201;
        public static final int txt_watch_blood_pressure_history = 9202;
        public static final int txt_watch_blood_pressure_low = 9203;
        public static final int txt_watch_blood_pressure_normal = 9204;
        public static final int txt_watch_blood_sugar = 9205;
        public static final int txt_watch_blood_sugar_company = 9206;
        public static final int txt_watch_current_location = 9207;
        public static final int txt_watch_date_format = 9208;
        public static final int txt_watch_diastolic = 9209;
        public static final int txt_watch_distance = 9210;
        public static final int txt_watch_distance_company = 9211;
        public static final int txt_watch_energy = 9212;
        public static final int txt_watch_energy_company = 9213;
        public static final int txt_watch_health_check = 9214;
        public static final int txt_watch_heart_rate = 9215;
        public static final int txt_watch_heart_rate_company = 9216;
        public static final int txt_watch_heart_rate_history = 9217;
        public static final int txt_watch_history_distance_title = 9218;
        public static final int txt_watch_history_energy_title = 9219;
        public static final int txt_watch_history_footprints = 9220;
        public static final int txt_watch_history_steps = 9221;
        public static final int txt_watch_history_target_title = 9222;
        public static final int txt_watch_history_time_format = 9223;
        public static final int txt_watch_label_diastolic = 9224;
        public static final int txt_watch_label_heart_rate = 9225;
        public static final int txt_watch_label_systolic = 9226;
        public static final int txt_watch_safe_location = 9227;
        public static final int txt_watch_safe_regin = 9228;
        public static final int txt_watch_set_listener_phone = 9229;
        public static final int txt_watch_set_sos_alarm = 9230;
        public static final int txt_watch_set_white_names = 9231;
        public static final int txt_watch_smart_fence = 9232;
        public static final int txt_watch_step_company = 9233;
        public static final int txt_watch_steps = 9234;
        public static final int txt_watch_steps_target_reach = 9235;
        public static final int txt_watch_steps_target_unreach = 9236;
        public static final int txt_watch_systolic = 9237;
        public static final int txt_watch_target_reset = 9238;
        public static final int txt_watch_target_steps = 9239;
        public static final int txt_watch_time_format = 9240;
        public static final int txt_watch_weekflag_month = 9241;
        public static final int txt_watch_weekflag_month3 = 9242;
        public static final int txt_watch_weekflag_week = 9243;
        public static final int txt_wechat_pay = 9244;
        public static final int txt_week = 9245;
        public static final int txt_week_power_elect_statistics = 9246;
        public static final int txt_year = 9247;
        public static final int txt_year_power_elect_statistics = 9248;
        public static final int tyhulian_default_name = 9249;
        public static final int tyhulian_main_name = 9250;
        public static final int tyhulian_notices = 9251;
        public static final int tyhulian_splash_copyright = 9252;
        /**
         * The same ordering rule applies here. "uB" and "uC" come before "ul" because uppercase
         * letters have lower codes than lowercase ones, so uBootVersion (9253) and uCompany (9254)
         * precede ultra_clear (9255).
         */
        public static final int uBootVersion = 9253;
        public static final int uCompany = 9254;
        public static final int ultra_clear = 9255;
        public static final int unable_connect_wifi = 9256;
        public static final int unbind = 9257;
        public static final int unbind_fail = 9258;
        public static final int unbind_qq_login = 9259;
        public static final int unbind_wb_login = 9260;
        public static final int unbind_wechat_login = 9261;
        public static final int unbound = 9262;
        public static final int unknow = 9263;
        public static final int unlock = 9264;
        public static final int unset_account = 9265;
        public static final int unset_account_fail = 9266;
        public static final int unset_account_success = 9267;
        public static final int unset_alias = 9268;
        public static final int unset_alias_fail = 9269;
        public static final int unset_alias_success = 9270;
        public static final int unsubscribe_topic = 9271;
        public static final int unsubscribe_topic_fail = 9272;
        public static final int unsubscribe_topic_success = 9273;
        public static final int update = 9274;
        public static final int update_content = 9275;
        public static final int update_failed = 9276;
        public static final int update_firmware_fail = 9277;
        public static final int update_firmware_succeed = 9278;
        public static final int update_loading = 9279;
        public static final int update_name_same = 9280;
        public static final int update_now = 9281;
        public static final int upgrade_do_not_disconnect_the_power = 9282;
        public static final int upgrade_remind = 9283;
        public static final int usb_capacity = 9284;
        public static final int usb_remainning_capacity = 9285;
        public static final int usb_switch = 9286;
        public static final int use_email_get_back_password = 9287;
        public static final int use_phone_get_back_password = 9288;
        public static final int usertofrom = 9289;
        public static final int usertofroms = 9290;
        public static final int usrname_not_empty = 9291;
        public static final int video_format = 9292;
        public static final int video_mode_hd = 9293;
        public static final int video_mode_ld = 9294;
        public static final int video_mode_sd = 9295;
        public static final int video_quality = 9296;
        public static final int visitor_pwd_error = 9297;
        public static final int voice_control_no_device = 9298;
        public static final int voice_control_no_match_device = 9299;
        public static final int voice_control_no_match_exec = 9300;
        public static final int voice_control_sending_rc_code = 9301;
        public static final int voice_recognize_error_audio_error = 9302;
        public static final int voice_recognize_error_client_error = 9303;
        public static final int voice_recognize_error_network = 9304;
        public static final int voice_recognize_error_network_timeout = 9305;
        public static final int voice_recognize_error_no_match = 9306;
        public static final int voice_recognize_error_permission_denied = 9307;
        public static final int voice_recognize_error_recognizer_busy = 9308;
        public static final int voice_recognize_error_server = 9309;
        public static final int voice_recognize_error_speech_timeout = 9310;
        public static final int volume = 9311;
        public static final int wait_connect = 9312;
        public static final int wait_connect_network = 9313;
        public static final int warning = 9314;
        public static final int water_off = 9315;
        public static final int water_on = 9316;
        public static final int water_tamper_no_water = 9317;
        public static final int water_tamper_water = 9318;
        public static final int weak = 9319;
        public static final int wechat_fri = 9320;
        public static final int wechat_login = 9321;
        public static final int wechat_not_install = 9322;
        public static final int wechat_pyq = 9323;
        public static final int wifi = 9324;
        public static final int wifi_2_4ghz_wifi = 9325;
        public static final int wifi_dbm = 9326;
        public static final int wifi_fail_reason1 = 9327;
        public static final int wifi_fail_reason2 = 9328;
        public static final int wifi_fail_reason3 = 9329;
        public static final int wifi_fail_reason4 = 9330;
        public static final int wifi_gas_perheating = 9331;
        public static final int wifi_metrting_plug_timer_delete_timer = 9332;
        public static final int wifi_metrting_plug_timer_make_sure_delete_timer = 9333;
        public static final int wifi_metrting_plug_timer_max_6 = 9334;
        public static final int wifi_metrting_plug_timer_title = 9335;
        public static final int wifi_name = 9336;
        public static final int wifi_no_pwd = 9337;
        public static final int wifi_pass = 9338;
        public static final int wifi_pwd_error = 9339;
        public static final int wifi_pwd_format_error = 9340;
        public static final int window = 9341;
        public static final int wire_connect = 9342;
        public static final int wire_prepare_camera = 9343;
        public static final int year = 9344;
        /**
         * This is the last value of the block: 9345 = 9016 + 329, so the block has no gap and no
         * repeat. Adding a name after this one leaves all earlier values unchanged.
         */
        public static final int zoom = 9345;
    }
}
