/*
 * Holds integer drawable resource ids as static final fields of a final, non-instantiable class,
 * so code can refer to each drawable by a named constant instead of a raw number. Most fields are
 * initialized inline with constant expressions, which makes them compile-time constants that javac
 * copies into any class that reads them. Twelve fields are declared blank and get their values in
 * the static initializer, so readers fetch them from this class at run time, and the first such
 * read initializes the class. No field depends on another, so no call order is needed.
 */
package com.google.android.material;

import androidx.annotation.DrawableRes;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated; it
 * serves only as a namespace for the int fields below, which is why each field is static.
 */
public final class R$drawable {

  @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 2131230834;

  @DrawableRes public static final int abc_action_bar_item_background_material = 2131230835;

  @DrawableRes public static final int abc_btn_borderless_material = 2131230836;

  @DrawableRes public static final int abc_btn_check_material = 2131230837;

  @DrawableRes public static final int abc_btn_check_material_anim = 2131230838;

  @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 2131230839;

  @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 2131230840;

  @DrawableRes public static final int abc_btn_colored_material = 2131230841;

  @DrawableRes public static final int abc_btn_default_mtrl_shape = 2131230842;

  @DrawableRes public static final int abc_btn_radio_material = 2131230843;

  @DrawableRes public static final int abc_btn_radio_material_anim = 2131230844;

  @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 2131230845;

  @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 2131230846;

  @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230847;

  @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230848;

  @DrawableRes public static final int abc_cab_background_internal_bg = 2131230849;

  @DrawableRes public static final int abc_cab_background_top_material = 2131230850;

  @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 2131230851;

  @DrawableRes public static final int abc_control_background_material = 2131230852;

  @DrawableRes public static final int abc_dialog_material_background = 2131230853;

  @DrawableRes public static final int abc_edit_text_material = 2131230854;

  @DrawableRes public static final int abc_ic_ab_back_material = 2131230855;

  @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 2131230856;

  @DrawableRes public static final int abc_ic_clear_material = 2131230857;

  @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230858;

  @DrawableRes public static final int abc_ic_go_search_api_material = 2131230859;

  @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230860;

  @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 2131230861;

  @DrawableRes public static final int abc_ic_menu_overflow_material = 2131230862;

  @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230863;

  @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230864;

  @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 2131230865;

  @DrawableRes public static final int abc_ic_search_api_material = 2131230866;

  @DrawableRes public static final int abc_ic_voice_search_api_material = 2131230867;

  @DrawableRes public static final int abc_item_background_holo_dark = 2131230868;

  @DrawableRes public static final int abc_item_background_holo_light = 2131230869;

  @DrawableRes public static final int abc_list_divider_material = 2131230870;

  @DrawableRes public static final int abc_list_divider_mtrl_alpha = 2131230871;

  @DrawableRes public static final int abc_list_focused_holo = 2131230872;

  @DrawableRes public static final int abc_list_longpressed_holo = 2131230873;

  @DrawableRes public static final int abc_list_pressed_holo_dark = 2131230874;

  @DrawableRes public static final int abc_list_pressed_holo_light = 2131230875;

  @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 2131230876;

  @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 2131230877;

  @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 2131230878;

  @DrawableRes public static final int abc_list_selector_disabled_holo_light = 2131230879;

  @DrawableRes public static final int abc_list_selector_holo_dark = 2131230880;

  @DrawableRes public static final int abc_list_selector_holo_light = 2131230881;

  @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230882;

  @DrawableRes public static final int abc_popup_background_mtrl_mult = 2131230883;

  @DrawableRes public static final int abc_ratingbar_indicator_material = 2131230884;

  @DrawableRes public static final int abc_ratingbar_material = 2131230885;

  @DrawableRes public static final int abc_ratingbar_small_material = 2131230886;

  @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 2131230887;

  @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230888;

  @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230889;

  @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 2131230890;

  @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 2131230891;

  @DrawableRes public static final int abc_seekbar_thumb_material = 2131230892;

  @DrawableRes public static final int abc_seekbar_tick_mark_material = 2131230893;

  @DrawableRes public static final int abc_seekbar_track_material = 2131230894;

  @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 2131230895;

  @DrawableRes public static final int abc_spinner_textfield_background_material = 2131230896;

  @DrawableRes public static final int abc_star_black_48dp = 2131230897;

  @DrawableRes public static final int abc_star_half_black_48dp = 2131230898;

  @DrawableRes public static final int abc_switch_thumb_material = 2131230899;

  @DrawableRes public static final int abc_switch_track_mtrl_alpha = 2131230900;

  @DrawableRes public static final int abc_tab_indicator_material = 2131230901;

  @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 2131230902;

  @DrawableRes public static final int abc_text_cursor_material = 2131230903;

  @DrawableRes public static final int abc_text_select_handle_left_mtrl = 2131230904;

  @DrawableRes public static final int abc_text_select_handle_middle_mtrl = 2131230905;

  @DrawableRes public static final int abc_text_select_handle_right_mtrl = 2131230906;

  @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 2131230907;

  @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 2131230908;

  @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 2131230909;

  @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 2131230910;

  @DrawableRes public static final int abc_textfield_search_material = 2131230911;

  /**
   * Values are not contiguous across the whole class: after 2131230912 here, the next field,
   * avd_hide_password, takes 2131230922, so a new id cannot be derived by adding one to the
   * previous field.
   */
  @DrawableRes public static final int abc_vector_test = 2131230912;

  @DrawableRes public static final int avd_hide_password = 2131230922;

  @DrawableRes public static final int avd_show_password = 2131230923;

  @DrawableRes public static final int btn_checkbox_checked_mtrl = 2131230929;

  @DrawableRes public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230930;

  @DrawableRes public static final int btn_checkbox_unchecked_mtrl = 2131230931;

  @DrawableRes public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230932;

  @DrawableRes public static final int btn_radio_off_mtrl = 2131230933;

  @DrawableRes public static final int btn_radio_off_to_on_mtrl_animation = 2131230934;

  @DrawableRes public static final int btn_radio_on_mtrl = 2131230935;

  @DrawableRes public static final int btn_radio_on_to_off_mtrl_animation = 2131230936;

  /**
   * Another jump: btn_radio_on_to_off_mtrl_animation ends at 2131230936, and this field starts the
   * next run at 2131231212.
   */
  @DrawableRes public static final int design_fab_background = 2131231212;

  @DrawableRes public static final int design_ic_visibility = 2131231213;

  @DrawableRes public static final int design_ic_visibility_off = 2131231214;

  /**
   * Declared without an initializer, so it is a blank final: the compiler requires exactly one
   * assignment in the static block below, and since it is not a constant expression it cannot
   * serve as a switch case label or an annotation argument.
   */
  @DrawableRes public static final int design_password_eye;

  @DrawableRes public static final int design_snackbar_background = 2131231216;

  /**
   * Blank final like design_password_eye; its value 2131231223, set below, still sits between
   * design_snackbar_background at 2131231216 and ic_clear_black_24 at 2131231261, so ids keep
   * ascending in the same order as the names.
   */
  @DrawableRes public static final int ic_arrow_back_black_24;

  @DrawableRes public static final int ic_clear_black_24 = 2131231261;

  @DrawableRes public static final int ic_clock_black_24dp = 2131231262;

  @DrawableRes public static final int ic_keyboard_black_24dp = 2131231266;

  @DrawableRes public static final int ic_m3_chip_check = 2131231269;

  @DrawableRes public static final int ic_m3_chip_checked_circle = 2131231270;

  @DrawableRes public static final int ic_m3_chip_close = 2131231271;

  @DrawableRes public static final int ic_mtrl_checked_circle = 2131231272;

  @DrawableRes public static final int ic_mtrl_chip_checked_black = 2131231273;

  @DrawableRes public static final int ic_mtrl_chip_checked_circle = 2131231274;

  @DrawableRes public static final int ic_mtrl_chip_close_circle = 2131231275;

  /**
   * Blank final set to 2131231287 below, which lies between ic_mtrl_chip_close_circle at
   * 2131231275 and m3_appbar_background at 2131231304.
   */
  @DrawableRes public static final int ic_search_black_24;

  @DrawableRes public static final int m3_appbar_background = 2131231304;

  @DrawableRes public static final int m3_avd_hide_password = 2131231305;

  @DrawableRes public static final int m3_avd_show_password = 2131231306;

  @DrawableRes public static final int m3_password_eye = 2131231307;

  @DrawableRes public static final int m3_popupmenu_background_overlay = 2131231308;

  @DrawableRes public static final int m3_radiobutton_ripple = 2131231309;

  @DrawableRes public static final int m3_selection_control_ripple = 2131231310;

  @DrawableRes public static final int m3_tabs_background = 2131231311;

  @DrawableRes public static final int m3_tabs_line_indicator = 2131231312;

  @DrawableRes public static final int m3_tabs_rounded_line_indicator = 2131231313;

  @DrawableRes public static final int m3_tabs_transparent_background = 2131231314;

  @DrawableRes public static final int material_cursor_drawable = 2131231317;

  /**
   * Blank final; its value 2131231318 fills the single slot between material_cursor_drawable at
   * 2131231317 and material_ic_clear_black_24dp at 2131231319, just as 2131231320 for
   * material_ic_edit_black_24dp fills the slot after it.
   */
  @DrawableRes public static final int material_ic_calendar_black_24dp;

  @DrawableRes public static final int material_ic_clear_black_24dp = 2131231319;

  @DrawableRes public static final int material_ic_edit_black_24dp;

  @DrawableRes public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231321;

  @DrawableRes public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231322;

  @DrawableRes public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231323;

  @DrawableRes public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231324;

  @DrawableRes public static final int material_ic_menu_arrow_down_black_24dp = 2131231325;

  @DrawableRes public static final int material_ic_menu_arrow_up_black_24dp = 2131231326;

  @DrawableRes public static final int mtrl_bottomsheet_drag_handle = 2131231327;

  /**
   * This field and the next two are blank finals with the consecutive values 2131231328 to
   * 2131231330 assigned below, directly followed by the inline 2131231331 of
   * mtrl_checkbox_button_icon_checked_indeterminate.
   */
  @DrawableRes public static final int mtrl_checkbox_button;

  @DrawableRes public static final int mtrl_checkbox_button_checked_unchecked;

  @DrawableRes public static final int mtrl_checkbox_button_icon;

  @DrawableRes public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231331;

  @DrawableRes public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231332;

  @DrawableRes public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231333;

  @DrawableRes public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231334;

  @DrawableRes public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231335;

  @DrawableRes public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231336;

  @DrawableRes public static final int mtrl_checkbox_button_unchecked_checked = 2131231337;

  @DrawableRes public static final int mtrl_dialog_background = 2131231338;

  /**
   * Blank final; its value 2131231339 sits between mtrl_dialog_background at 2131231338 and
   * mtrl_ic_arrow_drop_down at 2131231340. Because it is read at run time, the first read of it
   * runs the static block if the class is not yet initialized.
   */
  @DrawableRes public static final int mtrl_dropdown_arrow;

  @DrawableRes public static final int mtrl_ic_arrow_drop_down = 2131231340;

  @DrawableRes public static final int mtrl_ic_arrow_drop_up = 2131231341;

  @DrawableRes public static final int mtrl_ic_cancel;

  @DrawableRes public static final int mtrl_ic_check_mark = 2131231343;

  @DrawableRes public static final int mtrl_ic_checkbox_checked = 2131231344;

  @DrawableRes public static final int mtrl_ic_checkbox_unchecked = 2131231345;

  @DrawableRes public static final int mtrl_ic_error = 2131231346;

  @DrawableRes public static final int mtrl_ic_indeterminate = 2131231347;

  /**
   * Blank final set to 2131231348 below, one above mtrl_ic_indeterminate at 2131231347 and one
   * below mtrl_popupmenu_background at 2131231349.
   */
  @DrawableRes public static final int mtrl_navigation_bar_item_background;

  @DrawableRes public static final int mtrl_popupmenu_background = 2131231349;

  @DrawableRes public static final int mtrl_popupmenu_background_overlay = 2131231350;

  @DrawableRes public static final int mtrl_switch_thumb = 2131231351;

  @DrawableRes public static final int mtrl_switch_thumb_checked = 2131231352;

  @DrawableRes public static final int mtrl_switch_thumb_checked_pressed = 2131231353;

  @DrawableRes public static final int mtrl_switch_thumb_checked_unchecked = 2131231354;

  @DrawableRes public static final int mtrl_switch_thumb_pressed = 2131231355;

  @DrawableRes public static final int mtrl_switch_thumb_pressed_checked = 2131231356;

  @DrawableRes public static final int mtrl_switch_thumb_pressed_unchecked = 2131231357;

  @DrawableRes public static final int mtrl_switch_thumb_unchecked = 2131231358;

  @DrawableRes public static final int mtrl_switch_thumb_unchecked_checked = 2131231359;

  @DrawableRes public static final int mtrl_switch_thumb_unchecked_pressed = 2131231360;

  @DrawableRes public static final int mtrl_switch_track = 2131231361;

  @DrawableRes public static final int mtrl_switch_track_decoration = 2131231362;

  @DrawableRes public static final int mtrl_tabs_default_indicator = 2131231363;

  /**
   * Last blank final in declaration order; its value 2131231364 lies between
   * mtrl_tabs_default_indicator at 2131231363 and notification_action_background at 2131231366.
   */
  @DrawableRes public static final int navigation_empty_icon;

  @DrawableRes public static final int notification_action_background = 2131231366;

  @DrawableRes public static final int notification_bg = 2131231367;

  @DrawableRes public static final int notification_bg_low = 2131231368;

  @DrawableRes public static final int notification_bg_low_normal = 2131231369;

  @DrawableRes public static final int notification_bg_low_pressed = 2131231370;

  @DrawableRes public static final int notification_bg_normal = 2131231371;

  @DrawableRes public static final int notification_bg_normal_pressed = 2131231372;

  @DrawableRes public static final int notification_icon_background = 2131231373;

  @DrawableRes public static final int notification_template_icon_bg = 2131231374;

  @DrawableRes public static final int notification_template_icon_low_bg = 2131231375;

  @DrawableRes public static final int notification_tile_bg = 2131231376;

  @DrawableRes public static final int notify_panel_notification_icon_bg = 2131231377;

  /**
   * Gaps reappear near the end: notify_panel_notification_icon_bg stops at 2131231377, this field
   * takes 2131231399, and tooltip_frame_dark follows at 2131231401.
   */
  @DrawableRes public static final int test_level_drawable = 2131231399;

  @DrawableRes public static final int tooltip_frame_dark = 2131231401;

  @DrawableRes public static final int tooltip_frame_light = 2131231402;

  // Assigned at class initialization so these ids are not inlined as compile-time constants.
  static {
    // These assignments run once, when the JVM initializes the class on first access to a
    // non-constant member; reading an inline constant field from another class does not trigger
    // that, because its value was copied in at compile time.
    design_password_eye = 2131231215;
    ic_arrow_back_black_24 = 2131231223;
    ic_search_black_24 = 2131231287;
    material_ic_calendar_black_24dp = 2131231318;
    material_ic_edit_black_24dp = 2131231320;
    // No assignment reads another field, so the order of these lines has no effect on the
    // resulting values; removing one would fail compilation, since its blank final would be left
    // unassigned.
    mtrl_checkbox_button = 2131231328;
    mtrl_checkbox_button_checked_unchecked = 2131231329;
    mtrl_checkbox_button_icon = 2131231330;
    mtrl_dropdown_arrow = 2131231339;
    mtrl_ic_cancel = 2131231342;
    mtrl_navigation_bar_item_background = 2131231348;
    // Because these values live only in the class file of R$drawable, changing one takes effect
    // for callers without recompiling them, unlike the inline constants, whose old values stay in
    // callers that were already compiled.
    navigation_empty_icon = 2131231364;
  }

  /**
   * Private and empty so that no instance can be created from outside; the fields are reached only
   * through the class name.
   */
  private R$drawable() {}
}
