/*
 * Holds the app's fallback remote configuration as one JSON text, exposed to the rest of the app
 * through a single read-only property. The JSON is an object whose top-level keys are mostly ad
 * placement blocks, each with one or more ad unit ids, a "show" boolean and often an integer
 * "ad_type". Its "_comment" text says what each "ad_type" number means. A few keys are plain
 * values instead, such as "request_limit", "full_screen_ad_time", "enable_validation" and the
 * "show_*_btn_to_user" flags. Nothing here parses or checks the text, so whoever reads it must
 * handle its shape, including keys that are missing.
 */
package com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig

/**
 * The singleton keeps no mutable state. Both JSON texts are compile-time constants, so reading
 * them needs no setup and has no call order. It can be used from any thread.
 */
object RemoteConfigDefaults {

    /**
     * Has a custom getter and no backing field, so each read returns the constant named in the
     * getter, RELEASE_JSON. Callers outside this object reach the private JSON texts only through
     * this property. Changing which constant the getter returns changes the defaults for every
     * caller without touching their code.
     */
    val DEFAULT_JSON: String
        get() = RELEASE_JSON

    private const val DEBUG_JSON = """{
  "splash_ad": {
    "appopen_id": "ca-app-pub-3940256099942544/9257395921",
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": true,
    "ad_type": 2,
    "_comment": "ad_type= 1 means app open , ad_type=2 means interstitial"
  },
  "languge_screen_ad": {
    "banner_id": "ca-app-pub-3940256099942544/2014213617",
    "native_id": "ca-app-pub-3940256099942544/2247696110",
    "show": true,
    "ad_type": 2,
    "_comment": "ad_type= 1 means mrec_banner, ad_type=2 means native, Note: both ADs is placed on top side of screen"
  },
  "request_limit": 30,
  "show_intro_slides_to_user": false,
  "show_sim_info_btn_to_user": true,
  "show_cni_info_btn_to_user": true,
  "show_device_info_btn_to_user": true,
  "premium_screen_after_splash": {
    "show": true,
    "ad_type": 3,
    "_comment": "ad_type= 1 means simple premium , ad_type=2 means Yearly offer,ad_type=3 means weekly screen with offer,ad_type=4 means weekly screen with offer"
  },
  "sim_info_btn_text": {
    "title": "Check Number Details",
    "subtitle": "Find the Detail of the Caller through the Number "
  },
  "cnic_info_btn_text": {
    "title": "Nic info",
    "subtitle": "کارڈ کی تفصیلات تلاش کریں۔"
  },
  "device_info_btn_text": {
    "title": "Device info",
    "subtitle": "See Info of your device"
  },
  "welcome_urdu_text": "فون نمبر کی معلومات حاصل کریں۔",
  "welcome_screen": {
    "show": true,
    "screen_type": 2,
    "_comment": "screen_type= 1 means for pakistan  ,screen_type= 2 means for other countriese "
  },
  "home_screen_ad_fragment_home": {
    "banner_id": "ca-app-pub-3940256099942544/2014213617",
    "native_id": "ca-app-pub-3940256099942544/2247696110",
    "show": false,
    "ad_type": 2,
    "_comment": "ad_type= 1 means m_rec_banner, ad_type=2 means native,ad_type=3 means premium banner"
  },
  "home_screen_ad_fragment_explore": {
    "banner_id": "ca-app-pub-3940256099942544/2014213617",
    "native_id": "ca-app-pub-3940256099942544/2247696110",
    "show": false,
    "ad_type": 2,
    "_comment": "ad_type= 1 means m_rec_banner, ad_type=2 means native,ad_type=3 means premium banner"
  },
    "number_info_search_btn_ad_welcome_scrn": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": true
  },
  "inter_phone_number_info_f1": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": false
  },
  "inter_phone_number_Locator_f1": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": false
  },
  "inter_Sim_info_info_f1": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": false
  },
  "inter_cnic_info_f1": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": false
  },
  "inter_gps_camera_btn_f1": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": false
  },
  "inter_device_info_btn_f1": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": false
  },
  "inter_country_info_btn_f1": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": false
  },
  "inter_gps_location_btn_f1": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": false
  },
  "sim_info_search_btn_ad_f1": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "reward_id": "ca-app-pub-0000000000000000/0000000025",
    "show": false,
    "ad_type": 1,
    "_comment": "ad_type= 1 means simple interstitial ,ad_type=2 means reward interstitial"
  },
  "cnic_info_search_btn_ad_f1": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "reward_id": "ca-app-pub-0000000000000000/0000000025",
    "show": false,
    "ad_type": 1,
    "_comment": "ad_type= 1 means simple interstitial , ad_type=2 means reward interstitial"
  },
  "number_locator_search_btn_ad_f1": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "reward_id": "ca-app-pub-0000000000000000/0000000025",
    "show": false,
    "ad_type": 1,
    "_comment": "ad_type= 1 means simple interstitial ,ad_type=2 means reward interstitial"
  },
  "number_info_search_btn_ad_f1": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "reward_id": "ca-app-pub-0000000000000000/0000000025",
    "show": false,
    "ad_type": 1,
    "_comment": "ad_type= 1 means simple interstitial  , ad_type=2 means reward interstitial"
  },
  "number_info_search_btn_ad_welcome_scrn": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": false
  },
  "inter_wifi_info_btn_f2": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": false
  },
  "inter_explore_more_btn": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": true
  },
  "inter_nearby_places_btn_f2": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": false
  },
  "inter_famous_places_btn_f2": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": false
  },
  "inter_add_places_btn_f2": {
    "inter_id": "ca-app-pub-3940256099942544/1033173712",
    "show": false
  },
  "sim_info_result_sc": {
    "banner_id": "ca-app-pub-3940256099942544/2014213617",
    "native_id": "ca-app-pub-3940256099942544/2247696110",
    "show": false,
    "ad_type": 1,
    "_comment": "ad_type= 1 means mrec_banner, ad_type=2 means native "
  },
  "cnic_info_result_sc": {
    "banner_id": "ca-app-pub-3940256099942544/2014213617",
    "native_id": "ca-app-pub-3940256099942544/2247696110",
    "show": false,
    "ad_type": 1,
    "_comment": "ad_type= 1 means mrec_banner, ad_type=2 means native "
  },
  "number_info_result_sc": {
    "banner_id": "ca-app-pub-3940256099942544/2014213617",
    "native_id": "ca-app-pub-3940256099942544/2247696110",
    "show": true,
    "ad_type": 1,
    "_comment": "ad_type= 1 means mrec_banner, ad_type=2 means native "
  },
  "number_info_search_screen": {
    "banner_id": "ca-app-pub-3940256099942544/2014213617",
    "show": false,
    "_comment": "banner AD is placed top side on screen"
  },
  "number_locator_search_screen": {
    "banner_id": "ca-app-pub-3940256099942544/2014213617",
    "show": false,
    "_comment": "banner AD is placed top side on screen"
  },
  "full_screen_ad_time": "10000",
  "App_Open_Ad_Resume": {
    "appopen_id": "ca-app-pub-3940256099942544/9257395921",
    "show": true
  }
}"""

    /**
     * The defaults are a raw triple-quoted string, so the JSON quotes and the non-ASCII text need
     * no escaping. Kotlin still expands string templates in raw strings, and a const val must not
     * contain one, so adding a dollar sign followed by a name or a brace here would stop it
     * compiling. Values differ in JSON type: "request_limit" is the number 30, while
     * "full_screen_ad_time" is the quoted string "9000", so a reader must convert that one from
     * text. Some blocks carry both "banner_id" and "native_id" with one "ad_type". Some ad unit
     * ids are repeated across several placements.
     */
    private const val RELEASE_JSON = """{
  "splash_ad": {
    "appopen_id": "ca-app-pub-0000000000000000/0000000001",
    "inter_id": "ca-app-pub-0000000000000000/0000000002",
    "show": true,
    "ad_type": 2,
    "_comment": "ad_type= 1 means app open , ad_type=2 means interstitial"
  },
  "language_screen": {
    "show": true,
    "screen_type": 2,
    "_comment": "screen_type= 1 means language with grid card ad on Top  ,screen_type= 2 means language with singfle vertial card ad on bottom"
  },
  "languge_screen_ad": {
    "banner_id": "ca-app-pub-0000000000000000/0000000003",
    "native_id": "ca-app-pub-0000000000000000/0000000004",
    "show": true,
    "ad_type": 1,
    "_comment": "ad_type= 1 means mrec_banner, ad_type=2 means native, Note: both ADs is placed on top side of screen"
  },
  "show_sim_info_btn_to_user": false,
  "show_cni_info_btn_to_user": false,
  "show_device_info_btn_to_user": true,
  "premium_screen_after_splash": {
    "show": true,
    "ad_type": 4,
    "_comment": "ad_type= 1 means simple weekly trail premium with new ui, ad_type=2 means Yearly offer,ad_type=3 means weekly screen with free trail same ui as resume,ad_type=4 means weekly simple screen new design"
  },
  "premium_screen_after_splash_flow": {
    "flow_type": 1,
    "_comment": "flow_type=  1 premium show after intro in flow, flow_type=2  premium show after Splash in flow"
  },
  "intro_slides_screen_ad": {
    "banner_id": "ca-app-pub-0000000000000000/0000000003",
    "native_id": "ca-app-pub-0000000000000000/0000000005",
    "show": true,
    "ad_type": 1,
    "_comment": "ad_type=1 means native, 2 means M REC  Note: native AD is placed on bottom side of screen"
  },
  "inter_onboarding": {
    "inter_id": "ca-app-pub-0000000000000000/0000000006",
    "show": true
  },
  "welcome_screen": {
    "show": true,
    "screen_type": 2,
    "_comment": "screen_type= 1 means for pakistan  ,screen_type= 2 means intro Screen for other"
  },
  "inter_search_btn_welcome_sc_pakistan": {
    "inter_id": "ca-app-pub-0000000000000000/0000000007",
    "show": true
  },
  "inter_explore_more_btn_welcome_sc_pakistan": {
    "inter_id": "ca-app-pub-0000000000000000/0000000008",
    "show": true
  },
  "home_screen_ad_fragment_home": {
    "banner_id": "ca-app-pub-0000000000000000/0000000009",
    "native_id": "ca-app-pub-0000000000000000/0000000010",
    "show": true,
    "ad_type": 1,
    "_comment": "ad_type= 1 means m_rec_banner, ad_type=2 means native,ad_type=3 means premium banner"
  },
  "home_screen_ad_fragment_explore": {
    "banner_id": "ca-app-pub-0000000000000000/0000000009",
    "native_id": "ca-app-pub-0000000000000000/0000000010",
    "show": true,
    "ad_type": 1,
    "_comment": "ad_type= 1 means m_rec_banner, ad_type=2 means native,ad_type=3 means premium banner"
  },
  "inter_home_premium_close": {
    "inter_id": "ca-app-pub-0000000000000000/0000000011",
    "show": true
  },
  "inter_home_number_info_btn": {
    "inter_id": "ca-app-pub-0000000000000000/0000000012",
    "show": true
  },
  "inter_home_number_Locator_btn": {
    "inter_id": "ca-app-pub-0000000000000000/0000000013",
    "show": true
  },
  "inter_back_world_time_zone_sc": {
    "inter_id": "ca-app-pub-0000000000000000/0000000014",
    "show": true
  },
  "inter_back_seven_wonders_sc": {
    "inter_id": "ca-app-pub-0000000000000000/0000000015",
    "show": true
  },
  "inter_back_street_view_sc": {
    "inter_id": "ca-app-pub-0000000000000000/0000000016",
    "show": true
  },
  "inter_home_Sim_info_btn": {
    "inter_id": "ca-app-pub-0000000000000000/0000000016",
    "show": true
  },
  "inter_home_cnic_info_btn": {
    "inter_id": "ca-app-pub-0000000000000000/0000000016",
    "show": true
  },
  "inter_home_gps_tracker_btn": {
    "inter_id": "ca-app-pub-0000000000000000/0000000017",
    "show": true
  },
  "inter_back_gps_camera_sc": {
    "inter_id": "ca-app-pub-0000000000000000/0000000018",
    "show": true
  },
  "inter_back_gps_location_sc": {
    "inter_id": "ca-app-pub-0000000000000000/0000000019",
    "show": true
  },
  "inter_back_route_finder_sc": {
    "inter_id": "ca-app-pub-0000000000000000/0000000020",
    "show": true
  },
  "inter_back_traffic_map_sc": {
    "inter_id": "ca-app-pub-0000000000000000/0000000021",
    "show": false
  },
  "inter_back_nearby_places_sc": {
    "inter_id": "ca-app-pub-0000000000000000/0000000021",
    "show": true
  },
  "inter_home_device_info_btn": {
    "inter_id": "ca-app-pub-0000000000000000/0000000022",
    "show": true
  },
  "banner_phone_os_upadate": {
    "banner_id": "ca-app-pub-0000000000000000/0000000023",
    "show": false
  },
  "inter_home_country_info_btn": {
    "inter_id": "ca-app-pub-0000000000000000/0000000024",
    "show": true
  },
  "inter_home_address_finder_btn": {
    "inter_id": "ca-app-pub-0000000000000000/0000000016",
    "show": true
  },
  "inter_add_places_btn_f2": {
    "inter_id": "ca-app-pub-0000000000000000/0000000016",
    "show": false
  },
  "inter_home_famous_places_btn": {
    "inter_id": "ca-app-pub-0000000000000000/0000000016",
    "show": true
  },
  "sim_info_search_btn_ad_f1": {
    "inter_id": "ca-app-pub-0000000000000000/0000000007",
    "reward_id": "ca-app-pub-0000000000000000/0000000025",
    "show": true,
    "ad_type": 1,
    "_comment": "ad_type= 1 means simple interstitial , ad_type=2 means reward interstitial"
  },
  "cnic_info_search_btn_ad_f1": {
    "inter_id": "ca-app-pub-0000000000000000/0000000007",
    "reward_id": "ca-app-pub-0000000000000000/0000000025",
    "show": true,
    "ad_type": 1,
    "_comment": "ad_type= 1 means simple interstitial , ad_type=2 means reward interstitial"
  },
  "number_locator_search_btn_ad_f1": {
    "inter_id": "ca-app-pub-0000000000000000/0000000007",
    "reward_id": "ca-app-pub-0000000000000000/0000000026",
    "show": true,
    "ad_type": 1,
    "_comment": "ad_type= 1 means simple interstitial , ad_type=2 means reward interstitial"
  },
  "inter_number_locator_result_back": {
    "inter_id": "ca-app-pub-0000000000000000/0000000027",
    "show": true
  },
  "number_info_search_btn_ad_f1": {
    "inter_id": "ca-app-pub-0000000000000000/0000000007",
    "reward_id": "ca-app-pub-0000000000000000/0000000028",
    "show": true,
    "ad_type": 1,
    "_comment": "ad_type= 1 means simple interstitial , ad_type=2 means reward interstitial"
  },
  "inter_back_history": {
    "inter_id": "ca-app-pub-0000000000000000/0000000029",
    "show": true
  },
  "inter_isd_code_f2": {
    "inter_id": "ca-app-pub-0000000000000000/0000000021",
    "show": true
  },
  "inter_std_code_f2": {
    "inter_id": "ca-app-pub-0000000000000000/0000000021",
    "show": true
  },
  "inter_battery_info_f2": {
    "inter_id": "ca-app-pub-0000000000000000/0000000021",
    "show": false
  },
  "inter_compass_f2": {
    "inter_id": "ca-app-pub-0000000000000000/0000000021",
    "show": true
  },
  "inter_wifi_info_btn_f2": {
    "inter_id": "ca-app-pub-0000000000000000/0000000021",
    "show": false
  },
  "sim_info_result_sc": {
    "banner_id": "ca-app-pub-0000000000000000/0000000030",
    "native_id": "ca-app-pub-3940256099942544/2247696110",
    "show": true,
    "ad_type": 1,
    "_comment": "ad_type= 1 means mrec_banner, ad_type=2 means native with mediaview "
  },
  "cnic_info_result_sc": {
    "banner_id": "ca-app-pub-0000000000000000/0000000030",
    "native_id": "ca-app-pub-3940256099942544/2247696110",
    "show": true,
    "ad_type": 1,
    "_comment": "ad_type= 1 means mrec_banner, ad_type=2 means native with mediaview"
  },
  "number_info_result_sc": {
    "banner_id": "ca-app-pub-0000000000000000/0000000030",
    "native_id": "ca-app-pub-3940256099942544/2247696110",
    "show": true,
    "ad_type": 1,
    "_comment": "ad_type= 1 means mrec_banner, ad_type=2 means  native with mediaview "
  },
  "number_locator_result_sc": {
    "banner_id": "ca-app-pub-0000000000000000/0000000031",
    "native_id": "ca-app-pub-3940256099942544/2247696110",
    "show": true,
    "ad_type": 1,
    "_comment": "ad_type= 1 means mrec_banner, ad_type=2 means native with mediaview"
  },
  "number_locate_next_features_sc": {
    "banner_id": "ca-app-pub-3940256099942544/2014213617",
    "native_id": "ca-app-pub-0000000000000000/0000000032",
    "show": true,
    "ad_type": 3,
    "_comment": "ad_type =1 mean adaptive , ad_type =2 mean small native like banner , ad_type =3 mean premium banner   "
  },
  "gps_tracker_next_features_sc": {
    "banner_id": "ca-app-pub-3940256099942544/2014213617",
    "native_id": "ca-app-pub-0000000000000000/0000000032",
    "show": true,
    "ad_type": 3,
    "_comment": "ad_type =1 mean adaptive , ad_type =2 mean small  native like banner , ad_type =3 mean premium banner  "
  },
  "number_locator_search_screen": {
    "banner_id": "ca-app-pub-0000000000000000/0000000033",
    "native_id": "ca-app-pub-3940256099942544/2247696110",
    "show": false,
    "ad_type": 3,
    "_comment": "ad_type =1 mean  large banner , ad_type =2 mean adaptive banner , ad_type =3 mean small native"
  },
  "number_info_search_screen": {
    "banner_id": "ca-app-pub-0000000000000000/0000000034",
    "native_id": "ca-app-pub-3940256099942544/2247696110",
    "show": true,
    "ad_type": 4,
    "_comment": "ad_type =1 mean  large banner , ad_type =2 mean adaptive banner , ad_type =3 mean small native , ad_type =4 mean premium banner  "
  },
  "recent_searches_result_sc_ad": {
    "banner_id": "ca-app-pub-0000000000000000/0000000035",
    "native_id": "ca-app-pub-0000000000000000/0000000036",
    "show": true,
    "ad_type": 1,
    "_comment": "ad_type =1 mean m_rec_banner , ad_type =2 mean native with media view"
  },
  "inter_back_recent_searches_result_sc": {
    "inter_id": "ca-app-pub-0000000000000000/0000000006",
    "show": true
  },
  "enable_validation": false,
  "links_lookUp": {
    "link1": "https://lookup-one.example",
    "link2": "https://lookup-two.example",
    "link3": "https://api-gateway.example/UserHandler",
    "aws_api_enable": true,
    "econ_purchased": true,
    "key": "YOUR_API_KEY"
  },
  "links_sim_info": {
    "link1": "https://sim-details.example/K/lookup.php",
    "link2": "https://lookup-one.example",
    "link3": "https://api-gateway.example/UserHandler",
    "aws_api_enable": true,
    "key": "YOUR_API_KEY"
  },
  "links_Id_Card_info": {
    "link": "https://sim-details.example/K/lookup.php",
    "key": "YOUR_API_KEY"
  },
  "show_inapp_review": true,
  "request_limit": 30,
  "full_screen_ad_time": "9000",
  "App_Open_Ad_Resume": {
    "appopen_id": "ca-app-pub-0000000000000000/0000000037",
    "show": true
  },
  "show_more_details_btn_result_sc": true,
  "inter_premium_resume_close": {
    "inter_id": "ca-app-pub-0000000000000000/0000000011",
    "show": true
  }
}"""
}
