/*
 * Holds named int constants, one value per name, sorted by name in character order with values
 * strictly increasing down the list.
 */
package dialog;

/**
 * Every field is a static final int set from a literal, so it is a compile-time constant: the Java
 * compiler copies the value into any class that reads it, and a changed value here does not reach
 * classes compiled against the old one until they are rebuilt.
 */
public final class StringRes2 {
   /**
    * The 27 abc_ constants run without gaps from 2131886081 to 2131886107, one more per line.
    */
   public static final int abc_action_bar_home_description = 2131886081;
   public static final int abc_action_bar_up_description = 2131886082;
   public static final int abc_action_menu_overflow_description = 2131886083;
   public static final int abc_action_mode_done = 2131886084;
   public static final int abc_activity_chooser_view_see_all = 2131886085;
   public static final int abc_activitychooserview_choose_application = 2131886086;
   public static final int abc_capital_off = 2131886087;
   public static final int abc_capital_on = 2131886088;
   public static final int abc_menu_alt_shortcut_label = 2131886089;
   public static final int abc_menu_ctrl_shortcut_label = 2131886090;
   public static final int abc_menu_delete_shortcut_label = 2131886091;
   public static final int abc_menu_enter_shortcut_label = 2131886092;
   public static final int abc_menu_function_shortcut_label = 2131886093;
   public static final int abc_menu_meta_shortcut_label = 2131886094;
   public static final int abc_menu_shift_shortcut_label = 2131886095;
   public static final int abc_menu_space_shortcut_label = 2131886096;
   public static final int abc_menu_sym_shortcut_label = 2131886097;
   public static final int abc_prepend_shortcut_label = 2131886098;
   public static final int abc_search_hint = 2131886099;
   public static final int abc_searchview_description_clear = 2131886100;
   public static final int abc_searchview_description_query = 2131886101;
   public static final int abc_searchview_description_search = 2131886102;
   public static final int abc_searchview_description_submit = 2131886103;
   public static final int abc_searchview_description_voice = 2131886104;
   public static final int abc_shareactionprovider_share_with = 2131886105;
   public static final int abc_shareactionprovider_share_with_application = 2131886106;
   public static final int abc_toolbar_collapse_description = 2131886107;
   /**
    * After the abc_ run the values jump, so a value minus 2131886081 is not a position in this
    * list: app_name is the 28th constant but holds 2131886184, which is 103 above the first value.
    */
   public static final int app_name = 2131886184;
   public static final int appbar_scrolling_view_behavior = 2131886185;
   /**
    * From here to new_folder, values rise by one inside runs of related names, such as 2131886215
    * to 2131886217 for the character_counter_ names, and skip between runs.
    */
   public static final int bottom_sheet_behavior = 2131886200;
   public static final int character_counter_content_description = 2131886215;
   public static final int character_counter_overflowed_content_description = 2131886216;
   public static final int character_counter_pattern = 2131886217;
   public static final int chip_text = 2131886219;
   public static final int clear_text_end_icon_content_description = 2131886221;
   /**
    * The four cm_ constants are consecutive, 2131886226 to 2131886229.
    */
   public static final int cm_close = 2131886226;
   public static final int cm_no = 2131886227;
   public static final int cm_no_email = 2131886228;
   public static final int cm_yes = 2131886229;
   public static final int common_google_play_services_unknown_issue = 2131886240;
   public static final int error_icon_content_description = 2131886327;
   public static final int exposed_dropdown_menu_content_description = 2131886332;
   public static final int fab_transformation_scrim_behavior = 2131886333;
   public static final int fab_transformation_sheet_behavior = 2131886334;
   public static final int hide_bottom_view_on_scroll_behavior = 2131886354;
   public static final int icon_content_description = 2131886356;
   public static final int install_google_play = 2131886358;
   /**
    * The eight md_ constants are consecutive, 2131886434 to 2131886441.
    */
   public static final int md_back_label = 2131886434;
   public static final int md_cancel_label = 2131886435;
   public static final int md_choose_label = 2131886436;
   public static final int md_custom_label = 2131886437;
   public static final int md_done_label = 2131886438;
   public static final int md_error_label = 2131886439;
   public static final int md_presets_label = 2131886440;
   public static final int md_storage_perm_error = 2131886441;
   public static final int mtrl_badge_numberless_content_description = 2131886443;
   public static final int mtrl_chip_close_icon_content_description = 2131886444;
   public static final int mtrl_exceed_max_badge_number_suffix = 2131886446;
   /**
    * The 31 mtrl_picker_ constants fill 2131886447 to 2131886477 with no gap, right after
    * mtrl_exceed_max_badge_number_suffix at 2131886446.
    */
   public static final int mtrl_picker_a11y_next_month = 2131886447;
   public static final int mtrl_picker_a11y_prev_month = 2131886448;
   public static final int mtrl_picker_announce_current_selection = 2131886449;
   public static final int mtrl_picker_cancel = 2131886450;
   public static final int mtrl_picker_confirm = 2131886451;
   public static final int mtrl_picker_date_header_selected = 2131886452;
   public static final int mtrl_picker_date_header_title = 2131886453;
   public static final int mtrl_picker_date_header_unselected = 2131886454;
   public static final int mtrl_picker_day_of_week_column_header = 2131886455;
   public static final int mtrl_picker_invalid_format = 2131886456;
   public static final int mtrl_picker_invalid_format_example = 2131886457;
   public static final int mtrl_picker_invalid_format_use = 2131886458;
   public static final int mtrl_picker_invalid_range = 2131886459;
   public static final int mtrl_picker_navigate_to_year_description = 2131886460;
   public static final int mtrl_picker_out_of_range = 2131886461;
   public static final int mtrl_picker_range_header_only_end_selected = 2131886462;
   public static final int mtrl_picker_range_header_only_start_selected = 2131886463;
   public static final int mtrl_picker_range_header_selected = 2131886464;
   public static final int mtrl_picker_range_header_title = 2131886465;
   public static final int mtrl_picker_range_header_unselected = 2131886466;
   public static final int mtrl_picker_save = 2131886467;
   public static final int mtrl_picker_text_input_date_hint = 2131886468;
   public static final int mtrl_picker_text_input_date_range_end_hint = 2131886469;
   public static final int mtrl_picker_text_input_date_range_start_hint = 2131886470;
   public static final int mtrl_picker_text_input_day_abbr = 2131886471;
   public static final int mtrl_picker_text_input_month_abbr = 2131886472;
   public static final int mtrl_picker_text_input_year_abbr = 2131886473;
   public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886474;
   public static final int mtrl_picker_toggle_to_day_selection = 2131886475;
   public static final int mtrl_picker_toggle_to_text_input_mode = 2131886476;
   public static final int mtrl_picker_toggle_to_year_selection = 2131886477;
   public static final int new_folder = 2131886485;
   public static final int password_toggle_content_description = 2131886511;
   /**
    * The four path_password_ constants are consecutive, 2131886513 to 2131886516, with 2131886512
    * skipped after password_toggle_content_description.
    */
   public static final int path_password_eye = 2131886513;
   public static final int path_password_eye_mask_strike_through = 2131886514;
   public static final int path_password_eye_mask_visible = 2131886515;
   public static final int path_password_strike_through = 2131886516;
   /**
    * The five policy_ constants are consecutive, 2131886530 to 2131886534.
    */
   public static final int policy_read = 2131886530;
   public static final int policy_terms = 2131886531;
   public static final int policy_title = 2131886532;
   public static final int policy_welcome = 2131886533;
   public static final int policy_yes = 2131886534;
   public static final int search_menu_title = 2131886564;
   /**
    * The largest value, 2131886609, sits on the name that sorts last, in keeping with the
    * ascending order used throughout.
    */
   public static final int status_bar_notification_info_overflow = 2131886609;
}
