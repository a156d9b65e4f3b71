/*
 * Holds named int identifiers for layouts as compile-time constants that other classes read by
 * name, so a changed literal reaches those readers only when they are rebuilt. Values rise in
 * declaration order from 2131558400 to 2131558597. That range lies above every value in
 * DrawableIds and below every value in StringIds, so no int is shared among these three classes.
 */
package app.resources;

/**
 * Final, with constants only and no methods.
 */
public final class LayoutIds {
  /**
   * Start of a consecutive run of 28 fields, from 2131558400 through abc_tooltip at 2131558427
   * (2131558400 + 27).
   */
  public static final int abc_action_bar_title_item = 2131558400;

  public static final int abc_action_bar_up_container = 2131558401;

  public static final int abc_action_menu_item_layout = 2131558402;

  public static final int abc_action_menu_layout = 2131558403;

  public static final int abc_action_mode_bar = 2131558404;

  public static final int abc_action_mode_close_item_material = 2131558405;

  public static final int abc_activity_chooser_view = 2131558406;

  public static final int abc_activity_chooser_view_list_item = 2131558407;

  public static final int abc_alert_dialog_button_bar_material = 2131558408;

  public static final int abc_alert_dialog_material = 2131558409;

  public static final int abc_alert_dialog_title_material = 2131558410;

  public static final int abc_cascading_menu_item_layout = 2131558411;

  public static final int abc_dialog_title_material = 2131558412;

  public static final int abc_expanded_menu_layout = 2131558413;

  public static final int abc_list_menu_item_checkbox = 2131558414;

  public static final int abc_list_menu_item_icon = 2131558415;

  public static final int abc_list_menu_item_layout = 2131558416;

  public static final int abc_list_menu_item_radio = 2131558417;

  public static final int abc_popup_menu_header_item_layout = 2131558418;

  public static final int abc_popup_menu_item_layout = 2131558419;

  public static final int abc_screen_content_include = 2131558420;

  public static final int abc_screen_simple = 2131558421;

  public static final int abc_screen_simple_overlay_action_mode = 2131558422;

  public static final int abc_screen_toolbar = 2131558423;

  public static final int abc_search_dropdown_item_icons_2line = 2131558424;

  public static final int abc_search_view = 2131558425;

  public static final int abc_select_dialog_material = 2131558426;

  public static final int abc_tooltip = 2131558427;

  /**
   * After the run the values are sparse: custom_dialog is 73 above abc_tooltip, and the later
   * fields come singly or in short runs such as 2131558550 and 2131558551.
   */
  public static final int custom_dialog = 2131558500;

  public static final int notification_action = 2131558550;

  public static final int notification_action_tombstone = 2131558551;

  public static final int notification_template_custom_big = 2131558558;

  public static final int notification_template_icon_group = 2131558559;

  public static final int notification_template_part_chronometer = 2131558563;

  public static final int notification_template_part_time = 2131558564;

  public static final int select_dialog_item_material = 2131558592;

  public static final int select_dialog_multichoice_material = 2131558593;

  public static final int select_dialog_singlechoice_material = 2131558594;

  /**
   * Highest value in the class, three above select_dialog_singlechoice_material.
   */
  public static final int support_simple_spinner_dropdown_item = 2131558597;
}
