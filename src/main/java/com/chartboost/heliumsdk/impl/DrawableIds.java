/*
 * Maps 186 names to int constants numbered from 2131231471 to 2131231656. Each value is one above
 * the last, and the values climb in the sort order of the names. The class holds no instance state
 * and no methods.
 */
package com.chartboost.heliumsdk.impl;

/**
 * Every field is a static final int with a constant initializer, so javac copies the values into
 * code that reads them; changing a value here does not change callers that are already compiled.
 */
public final class DrawableIds {
    /**
     * First value. A constant's position in the run is its value minus 2131231471; for example,
     * tt_mute at 2131231541 is 70 places in.
     */
    public static final int tt_ad_arrow_backward = 2131231471;

    /**
     * A name sorts right before any longer name that begins with it, so tt_ad_arrow_backward takes
     * 2131231471 and tt_ad_arrow_backward_wrapper takes 2131231472.
     */
    public static final int tt_ad_arrow_backward_wrapper = 2131231472;

    public static final int tt_ad_arrow_forward = 2131231473;

    public static final int tt_ad_arrow_forward_wrapper = 2131231474;

    public static final int tt_ad_closed_background_300_250 = 2131231475;

    public static final int tt_ad_closed_background_320_50 = 2131231476;

    public static final int tt_ad_closed_logo_red = 2131231477;

    public static final int tt_ad_cover_btn_begin_bg = 2131231478;

    public static final int tt_ad_download_progress_bar_horizontal = 2131231479;

    public static final int tt_ad_feedback = 2131231480;

    public static final int tt_ad_landing_loading_three_left = 2131231481;

    public static final int tt_ad_landing_loading_three_mid = 2131231482;

    public static final int tt_ad_landing_loading_three_right = 2131231483;

    public static final int tt_ad_link = 2131231484;

    public static final int tt_ad_loading_rect = 2131231485;

    public static final int tt_ad_loading_three_left = 2131231486;

    public static final int tt_ad_loading_three_mid = 2131231487;

    public static final int tt_ad_loading_three_right = 2131231488;

    public static final int tt_ad_logo = 2131231489;

    public static final int tt_ad_logo_new = 2131231490;

    public static final int tt_ad_logo_reward_full = 2131231491;

    public static final int tt_ad_refresh = 2131231492;

    public static final int tt_ad_report_info_bg = 2131231493;

    public static final int tt_ad_report_info_button_bg = 2131231494;

    public static final int tt_ad_skip_btn_bg = 2131231495;

    /**
     * The digit suffix sorts after the bare name, so this is one above tt_ad_skip_btn_bg.
     */
    public static final int tt_ad_skip_btn_bg2 = 2131231496;

    public static final int tt_ad_threedots = 2131231497;

    public static final int tt_ad_xmark = 2131231498;

    /**
     * Follows the last tt_ad_ name because ad sorts before app; 2131231499 is 28 above the start,
     * matching the 28 tt_ad_ names before it.
     */
    public static final int tt_app_open_top_bg = 2131231499;

    /**
     * tt_back_video precedes tt_backup_btn_1 because an underscore sorts before the letter u.
     */
    public static final int tt_back_video = 2131231500;

    public static final int tt_backup_btn_1 = 2131231501;

    public static final int tt_backup_btn_2 = 2131231502;

    public static final int tt_browser_download_selector = 2131231503;

    public static final int tt_browser_progress_style = 2131231504;

    public static final int tt_button_back = 2131231505;

    public static final int tt_circle_solid_mian = 2131231506;

    public static final int tt_close_btn = 2131231507;

    public static final int tt_close_move_detail = 2131231508;

    public static final int tt_close_move_details_normal = 2131231509;

    public static final int tt_close_move_details_pressed = 2131231510;

    public static final int tt_custom_dialog_bg = 2131231511;

    public static final int tt_detail_video_btn_bg = 2131231512;

    /**
     * The eight tt_dislike_ names take 2131231513 through 2131231520, ordered by the text after
     * that prefix.
     */
    public static final int tt_dislike_bottom_seletor = 2131231513;

    public static final int tt_dislike_cancle_bg_selector = 2131231514;

    public static final int tt_dislike_dialog_bg = 2131231515;

    public static final int tt_dislike_icon = 2131231516;

    public static final int tt_dislike_icon2 = 2131231517;

    public static final int tt_dislike_middle_seletor = 2131231518;

    public static final int tt_dislike_top_bg = 2131231519;

    public static final int tt_dislike_top_seletor = 2131231520;

    public static final int tt_download_corner_bg = 2131231521;

    public static final int tt_enlarge_video = 2131231522;

    public static final int tt_forward_video = 2131231523;

    public static final int tt_full_reward_loading_progress_style = 2131231524;

    public static final int tt_interact_circle = 2131231525;

    public static final int tt_interact_four_transparent_round_rect = 2131231526;

    public static final int tt_interact_oval = 2131231527;

    public static final int tt_interact_round_rect = 2131231528;

    public static final int tt_interact_round_rect_stroke = 2131231529;

    public static final int tt_item_background_material = 2131231530;

    public static final int tt_landingpage_loading_1_progress_style = 2131231531;

    public static final int tt_landingpage_loading_text_rect = 2131231532;

    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131231533;

    public static final int tt_leftbackicon_selector = 2131231534;

    public static final int tt_leftbackicon_selector_for_dark = 2131231535;

    /**
     * The tt_lefterback names come after the tt_leftback ones because e sorts after b at the first
     * character where they differ.
     */
    public static final int tt_lefterbackicon_titlebar = 2131231536;

    public static final int tt_lefterbackicon_titlebar_for_dark = 2131231537;

    public static final int tt_lefterbackicon_titlebar_press = 2131231538;

    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231539;

    public static final int tt_lefterbackicon_titlebar_press_wrapper = 2131231540;

    public static final int tt_mute = 2131231541;

    /**
     * tt_mute_btn_bg sits between tt_mute and tt_mute_wrapper because b sorts before w.
     */
    public static final int tt_mute_btn_bg = 2131231542;

    public static final int tt_mute_wrapper = 2131231543;

    public static final int tt_new_pause_video = 2131231544;

    public static final int tt_new_pause_video_press = 2131231545;

    public static final int tt_new_play_video = 2131231546;

    public static final int tt_normalscreen_loading = 2131231547;

    public static final int tt_pangle_ad_close_btn_bg = 2131231548;

    public static final int tt_pangle_ad_close_drawable = 2131231549;

    public static final int tt_pangle_ad_mute_btn_bg = 2131231550;

    public static final int tt_pangle_banner_btn_bg = 2131231551;

    public static final int tt_pangle_btn_bg = 2131231552;

    public static final int tt_pangle_close_icon = 2131231553;

    public static final int tt_pangle_logo_white = 2131231554;

    public static final int tt_pangle_star_empty_bg = 2131231555;

    public static final int tt_pangle_star_full_bg = 2131231556;

    public static final int tt_play_movebar_textpage = 2131231557;

    public static final int tt_playable_btn_bk = 2131231558;

    public static final int tt_playable_progress_style = 2131231559;

    /**
     * The five tt_privacy_ names take 2131231560 through 2131231564.
     */
    public static final int tt_privacy_back_icon = 2131231560;

    public static final int tt_privacy_bg = 2131231561;

    public static final int tt_privacy_btn_bg = 2131231562;

    public static final int tt_privacy_progress_style = 2131231563;

    public static final int tt_privacy_webview_bg = 2131231564;

    /**
     * The base name takes 2131231565, and its _normal and _pressed forms follow at 2131231566 and
     * 2131231567.
     */
    public static final int tt_refreshing_video_textpage = 2131231565;

    public static final int tt_refreshing_video_textpage_normal = 2131231566;

    public static final int tt_refreshing_video_textpage_pressed = 2131231567;

    public static final int tt_reward_countdown_bg = 2131231568;

    public static final int tt_reward_dislike_icon = 2131231569;

    public static final int tt_reward_full_feedback = 2131231570;

    public static final int tt_reward_full_mute = 2131231571;

    public static final int tt_reward_full_new_bar_bg = 2131231572;

    public static final int tt_reward_full_new_bar_btn_bg = 2131231573;

    public static final int tt_reward_full_unmute = 2131231574;

    public static final int tt_reward_full_video_backup_btn_bg = 2131231575;

    public static final int tt_reward_video_download_btn_bg = 2131231576;

    public static final int tt_seek_progress = 2131231577;

    public static final int tt_seek_thumb = 2131231578;

    public static final int tt_seek_thumb_fullscreen = 2131231579;

    public static final int tt_seek_thumb_fullscreen_press = 2131231580;

    public static final int tt_seek_thumb_fullscreen_selector = 2131231581;

    public static final int tt_seek_thumb_normal = 2131231582;

    public static final int tt_seek_thumb_press = 2131231583;

    public static final int tt_shadow_btn_back = 2131231584;

    public static final int tt_shadow_btn_back_withoutnight = 2131231585;

    public static final int tt_shadow_fullscreen_top = 2131231586;

    public static final int tt_shadow_lefterback_titlebar = 2131231587;

    public static final int tt_shadow_lefterback_titlebar_press = 2131231588;

    /**
     * _press comes before _press_withoutnight, which comes before _withoutnight: the shorter name
     * leads, and p sorts before w.
     */
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231589;

    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231590;

    public static final int tt_shrink_fullscreen = 2131231591;

    public static final int tt_shrink_video = 2131231592;

    public static final int tt_skip_btn = 2131231593;

    public static final int tt_skip_btn_wrapper = 2131231594;

    /**
     * Numeric suffixes sort as text, not as numbers. tt_slide_up_1 is 2131231595, tt_slide_up_10
     * through 15 take 2131231596 to 2131231601, and tt_slide_up_2 only comes at 2131231602, so a
     * suffix's number does not give its offset.
     */
    public static final int tt_slide_up_1 = 2131231595;

    public static final int tt_slide_up_10 = 2131231596;

    public static final int tt_slide_up_11 = 2131231597;

    public static final int tt_slide_up_12 = 2131231598;

    public static final int tt_slide_up_13 = 2131231599;

    public static final int tt_slide_up_14 = 2131231600;

    public static final int tt_slide_up_15 = 2131231601;

    public static final int tt_slide_up_2 = 2131231602;

    public static final int tt_slide_up_3 = 2131231603;

    public static final int tt_slide_up_4 = 2131231604;

    public static final int tt_slide_up_5 = 2131231605;

    public static final int tt_slide_up_6 = 2131231606;

    public static final int tt_slide_up_7 = 2131231607;

    public static final int tt_slide_up_8 = 2131231608;

    /**
     * Last of the fifteen tt_slide_up_ values, 14 above tt_slide_up_1.
     */
    public static final int tt_slide_up_9 = 2131231609;

    /**
     * The 21 tt_splash_ names run from 2131231610 to 2131231630.
     */
    public static final int tt_splash_brush_bg = 2131231610;

    public static final int tt_splash_hand = 2131231611;

    public static final int tt_splash_hand2 = 2131231612;

    public static final int tt_splash_hand3 = 2131231613;

    public static final int tt_splash_mute = 2131231614;

    public static final int tt_splash_rock = 2131231615;

    public static final int tt_splash_shake_hand = 2131231616;

    public static final int tt_splash_slide_right_bg = 2131231617;

    public static final int tt_splash_slide_right_circle = 2131231618;

    /**
     * This name belongs to the tt_splash_ run, not the tt_slide_up_ run, and takes its place by
     * sort order among the splash names.
     */
    public static final int tt_splash_slide_up_10 = 2131231619;

    public static final int tt_splash_slide_up_arrow = 2131231620;

    public static final int tt_splash_slide_up_bg = 2131231621;

    public static final int tt_splash_slide_up_circle = 2131231622;

    public static final int tt_splash_slide_up_finger = 2131231623;

    public static final int tt_splash_twist = 2131231624;

    public static final int tt_splash_unlock_btn_bg = 2131231625;

    public static final int tt_splash_unlock_icon_empty = 2131231626;

    public static final int tt_splash_unlock_image_arrow = 2131231627;

    public static final int tt_splash_unlock_image_arrow_wrapper = 2131231628;

    public static final int tt_splash_unlock_image_go = 2131231629;

    public static final int tt_splash_unmute = 2131231630;

    public static final int tt_star = 2131231631;

    public static final int tt_star_thick = 2131231632;

    public static final int tt_stop_movebar_textpage = 2131231633;

    public static final int tt_suggestion_logo = 2131231634;

    /**
     * Seven tt_titlebar_close names take 2131231635 to 2131231641; the _for_dark forms of
     * close_press and close_seletor directly follow their base names.
     */
    public static final int tt_titlebar_close = 2131231635;

    public static final int tt_titlebar_close_drawable = 2131231636;

    public static final int tt_titlebar_close_for_dark = 2131231637;

    public static final int tt_titlebar_close_press = 2131231638;

    public static final int tt_titlebar_close_press_for_dark = 2131231639;

    public static final int tt_titlebar_close_seletor = 2131231640;

    public static final int tt_titlebar_close_seletor_for_dark = 2131231641;

    public static final int tt_unmute = 2131231642;

    public static final int tt_unmute_wrapper = 2131231643;

    public static final int tt_up_slide = 2131231644;

    public static final int tt_user = 2131231645;

    public static final int tt_user_info = 2131231646;

    public static final int tt_video_black_desc_gradient = 2131231647;

    public static final int tt_video_close = 2131231648;

    public static final int tt_video_close_drawable = 2131231649;

    public static final int tt_video_loading_progress_bar = 2131231650;

    public static final int tt_video_progress = 2131231651;

    public static final int tt_video_progress_drawable = 2131231652;

    public static final int tt_white_lefterbackicon_titlebar = 2131231653;

    public static final int tt_white_lefterbackicon_titlebar_press = 2131231654;

    public static final int tt_white_righterbackicon_titlebar = 2131231655;

    /**
     * The last value is 185 above the first, so the run has no gaps across its 186 names.
     */
    public static final int tt_white_slide_up = 2131231656;
}
