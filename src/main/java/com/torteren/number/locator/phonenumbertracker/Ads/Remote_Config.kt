/*
 * Lists the string keys the app uses to read Firebase Remote Config values, one enum constant per
 * setting. Each constant carries its lookup string in key, and the grouping comments sort them by
 * screen or feature.
 */
package com.torteren.number.locator.phonenumbertracker.Ads

/**
 * Reads must use key rather than the constant's name: Welcome maps to welcome_screen and
 * request_counter to request_limit, so name and key often differ.
 */
enum class Remote_Config(val key: String){

    /**
     * Test_Json and Real_Json both carry a version suffix in the key, so moving to new remote
     * values means editing these strings.
     */
    Test_Json("debug_json_v88"),
    Real_Json("release_json_v88"),
    Intro_Ad("intro_slides_screen_ad"),
    // Home Screen Sections -------------------------------------------------------------

    Welcome("welcome_screen"),
    show_inapp("show_inapp_review"),
    Show_sim_features("show_sim_info_btn_to_user"),
    /**
     * Home_Ad and Explore_Ad share a prefix and differ only in their fragment suffix, so each home
     * fragment reads its own value.
     */
    Home_Ad("home_screen_ad_fragment_home"),
    Explore_Ad("home_screen_ad_fragment_explore"),

    // Ad Phone Info Sections -------------------------------------------------------------

    inter_welcome("inter_search_btn_welcome_sc_pakistan"),
    banner_phone_info("number_info_search_screen"),
    ad_result_info("number_info_result_sc"),
    // Ad_Locator Sections -------------------------------------------------------------

    banner_result_locator("number_locator_search_screen"),
    Inter_Locator_btn("number_locator_search_btn_ad_f1"),
    ad_cnic_screen("cnic_info_result_sc"),

    // Ad_Sim_info Sections -------------------------------------------------------------

    Inter_sim_info("sim_info_search_btn_ad_f1"),
    ad_result_sim("sim_info_result_sc"),
    // Links Sections -------------------------------------------------------------

    Link_lookup("links_lookUp"),
    Cnic_Info("links_Id_Card_info"),
    Sim_Links("links_sim_info"),
    // Remaining Sections -------------------------------------------------------------

    Cni_Feature("show_cni_info_btn_to_user"),
    device_btn("show_device_info_btn_to_user"),
    /**
     * The constant is named for a counter but reads the key request_limit.
     */
    request_counter("request_limit"),
    premium_screen("premium_screen_after_splash"),
    Inter_inter_onboarding("inter_onboarding"),
    language_screen("language_screen"),
    /**
     * Despite its name, this constant reads the locator result-screen key, not the search-screen
     * key used by banner_result_locator.
     */
    banner_result_locator_top("number_locator_result_sc"),
    banner_phone_os_upadate("banner_phone_os_upadate"),
    inter_number_locator_result_back("inter_number_locator_result_back"),
    inter_back_history("inter_back_history"),

    /**
     * This key is the same string as inter_welcome's, so both constants read one remote value.
     */
    inter_search_btn_welcome_sc_pakistan("inter_search_btn_welcome_sc_pakistan"),
    inter_explore_more_btn_welcome_sc_pakistan("inter_explore_more_btn_welcome_sc_pakistan"),
    inter_home_premium_close("inter_home_premium_close"),
    inter_home_number_info_btn("inter_home_number_info_btn"),
    inter_home_number_Locator_btn("inter_home_number_Locator_btn"),
    inter_home_Sim_info_btn("inter_home_Sim_info_btn"),
    inter_home_cnic_info_btn("inter_home_cnic_info_btn"),
    inter_home_gps_tracker_btn("inter_home_gps_tracker_btn"),
    inter_back_gps_camera_sc("inter_back_gps_camera_sc"),
    inter_back_gps_location_sc("inter_back_gps_location_sc"),
    inter_back_route_finder_sc("inter_back_route_finder_sc"),
    inter_back_traffic_map_sc("inter_back_traffic_map_sc"),
    inter_back_nearby_places_sc("inter_back_nearby_places_sc"),
    inter_home_device_info_btn("inter_home_device_info_btn"),
    inter_home_country_info_btn("inter_home_country_info_btn"),
    inter_home_address_finder_btn("inter_home_address_finder_btn"),
    inter_home_famous_places_btn("inter_home_famous_places_btn"),
    inter_add_places_btn_f2("inter_add_places_btn_f2"),
    inter_isd_code_f2("inter_isd_code_f2"),
    inter_std_code_f2("inter_std_code_f2"),
    inter_battery_info_f2("inter_battery_info_f2"),
    inter_compass_f2("inter_compass_f2"),
    inter_wifi_info_btn_f2("inter_wifi_info_btn_f2"),

    number_locate_next_features_sc("number_locate_next_features_sc"),
    gps_tracker_next_features_sc("gps_tracker_next_features_sc"),

    recent_searches_result_sc_ad("recent_searches_result_sc_ad"),
    inter_back_recent_searches_result_sc("inter_back_recent_searches_result_sc"),
    inter_back_world_time_zone_sc("inter_back_world_time_zone_sc"),
    inter_back_seven_wonders_sc("inter_back_seven_wonders_sc"),
    inter_back_street_view_sc("inter_back_street_view_sc"),
    show_more_details_btn_result_sc("show_more_details_btn_result_sc"),
    inter_premium_resume_close("inter_premium_resume_close"),
    premium_screen_after_splash_flow("premium_screen_after_splash_flow"),
    m_rec_ccp_sc("m_rec_ccp_sc"),
    /**
     * With no members after the constants, the list needs no closing semicolon.
     */
    enable_Premium("enable_Premium")
}
