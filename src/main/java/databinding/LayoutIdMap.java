/*
 * Holds a static map from layout key strings, all of the form layout/<name>_0, to layout resource
 * ids. It is built in the static initializer. Each call passes the map plus two layout ids, each
 * followed by its key string. Only the final entry is stored directly by put, keyed by the string
 * with the boxed id as its value.
 */
package databinding;

import ps.mtit.hokomati.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
    /**
     * Raw HashMap, so a get returns Object and callers must cast the value.
     */
    public static final HashMap layoutIds;

    static {
        // The capacity of 89 matches the 89 key strings below, 44 calls with two each plus the
        // final put. HashMap rounds this up to a 128-slot table, whose resize threshold at the
        // default 0.75 load factor is 96, so 89 entries never force a resize.
        HashMap hashMap = new HashMap(89);
        // Assigned before the calls because they read layoutIds, which would otherwise still be
        // null.
        layoutIds = hashMap;
        // Argument order per call is id, map, key, id, key; a new pair must keep each id directly
        // before its own key string, or a key ends up beside another layout's id.
        d2_2.y(R.layout.activity_add_address, layoutIds, "layout/activity_add_address_0", R.layout.activity_add_order, "layout/activity_add_order_0");
        d2_2.y(R.layout.activity_change_email, layoutIds, "layout/activity_change_email_0", R.layout.activity_change_mobile, "layout/activity_change_mobile_0");
        d2_2.y(R.layout.activity_change_secret_question, layoutIds, "layout/activity_change_secret_question_0", R.layout.activity_create_incident, "layout/activity_create_incident_0");
        d2_2.y(R.layout.activity_enquiry_pdf, layoutIds, "layout/activity_enquiry_pdf_0", R.layout.activity_enquiry_result, "layout/activity_enquiry_result_0");
        d2_2.y(R.layout.activity_filter_incidents, layoutIds, "layout/activity_filter_incidents_0", R.layout.activity_filter_orders, "layout/activity_filter_orders_0");
        d2_2.y(R.layout.activity_find_services, layoutIds, "layout/activity_find_services_0", R.layout.activity_forget_password, "layout/activity_forget_password_0");
        d2_2.y(R.layout.activity_image_viewer, layoutIds, "layout/activity_image_viewer_0", R.layout.activity_incidents, "layout/activity_incidents_0");
        d2_2.y(R.layout.activity_login, layoutIds, "layout/activity_login_0", R.layout.activity_main, "layout/activity_main_0");
        d2_2.y(R.layout.activity_my_addresses, layoutIds, "layout/activity_my_addresses_0", R.layout.activity_new_gateway3_dsecure, "layout/activity_new_gateway3_dsecure_0");
        d2_2.y(R.layout.activity_on_boarding, layoutIds, "layout/activity_on_boarding_0", R.layout.activity_order_details, "layout/activity_order_details_0");
        d2_2.y(R.layout.activity_payment, layoutIds, "layout/activity_payment_0", R.layout.activity_payment_bop, "layout/activity_payment_bop_0");
        d2_2.y(R.layout.activity_payment_options, layoutIds, "layout/activity_payment_options_0", R.layout.activity_pdf_viewer, "layout/activity_pdf_viewer_0");
        d2_2.y(R.layout.activity_pin_code, layoutIds, "layout/activity_pin_code_0", R.layout.activity_register, "layout/activity_register_0");
        d2_2.y(R.layout.activity_reset_password, layoutIds, "layout/activity_reset_password_0", R.layout.activity_s_s_o, "layout/activity_s_s_o_0");
        d2_2.y(R.layout.activity_s_s_o_web, layoutIds, "layout/activity_s_s_o_web_0", R.layout.activity_select_country, "layout/activity_select_country_0");
        d2_2.y(R.layout.activity_select_ministry, layoutIds, "layout/activity_select_ministry_0", R.layout.activity_select_ministry_service, "layout/activity_select_ministry_service_0");
        d2_2.y(R.layout.activity_shortcuts, layoutIds, "layout/activity_shortcuts_0", R.layout.activity_splash, "layout/activity_splash_0");
        d2_2.y(R.layout.activity_success_register, layoutIds, "layout/activity_success_register_0", R.layout.activity_verify, "layout/activity_verify_0");
        d2_2.y(R.layout.activity_verify_using_bank_account, layoutIds, "layout/activity_verify_using_bank_account_0", R.layout.activity_verify_using_eschool, "layout/activity_verify_using_eschool_0");
        d2_2.y(R.layout.activity_web_view, layoutIds, "layout/activity_web_view_0", R.layout.fragment_home, "layout/fragment_home_0");
        d2_2.y(R.layout.fragment_my_orders, layoutIds, "layout/fragment_my_orders_0", R.layout.fragment_notifications, "layout/fragment_notifications_0");
        d2_2.y(R.layout.fragment_on_boarding, layoutIds, "layout/fragment_on_boarding_0", R.layout.fragment_settings, "layout/fragment_settings_0");
        d2_2.y(R.layout.fragment_step_1, layoutIds, "layout/fragment_step_1_0", R.layout.fragment_step_2, "layout/fragment_step_2_0");
        d2_2.y(R.layout.fragment_step_3, layoutIds, "layout/fragment_step_3_0", R.layout.item_available_service, "layout/item_available_service_0");
        d2_2.y(R.layout.item_country, layoutIds, "layout/item_country_0", R.layout.item_incident, "layout/item_incident_0");
        d2_2.y(R.layout.item_ministry, layoutIds, "layout/item_ministry_0", R.layout.item_ministry_service, "layout/item_ministry_service_0");
        d2_2.y(R.layout.item_notification, layoutIds, "layout/item_notification_0", R.layout.item_option, "layout/item_option_0");
        d2_2.y(R.layout.item_order, layoutIds, "layout/item_order_0", R.layout.item_order_status, "layout/item_order_status_0");
        d2_2.y(R.layout.item_order_step, layoutIds, "layout/item_order_step_0", R.layout.item_recommendation, "layout/item_recommendation_0");
        d2_2.y(R.layout.item_short_cut, layoutIds, "layout/item_short_cut_0", R.layout.item_slide, "layout/item_slide_0");
        d2_2.y(R.layout.list_item_my_address, layoutIds, "layout/list_item_my_address_0", R.layout.toolbar_back, "layout/toolbar_back_0");
        d2_2.y(R.layout.toolbar_back_gray, layoutIds, "layout/toolbar_back_gray_0", R.layout.view_clickable_enquiry_item, "layout/view_clickable_enquiry_item_0");
        d2_2.y(R.layout.view_date_picker, layoutIds, "layout/view_date_picker_0", R.layout.view_device_rooted, "layout/view_device_rooted_0");
        d2_2.y(R.layout.view_enquiry_data_table_item, layoutIds, "layout/view_enquiry_data_table_item_0", R.layout.view_enquiry_item, "layout/view_enquiry_item_0");
        d2_2.y(R.layout.view_enquiry_result_item, layoutIds, "layout/view_enquiry_result_item_0", R.layout.view_incidents_empty, "layout/view_incidents_empty_0");
        d2_2.y(R.layout.view_loading, layoutIds, "layout/view_loading_0", R.layout.view_logo, "layout/view_logo_0");
        d2_2.y(R.layout.view_logo_new, layoutIds, "layout/view_logo_new_0", R.layout.view_no_internet, "layout/view_no_internet_0");
        d2_2.y(R.layout.view_orders_empty, layoutIds, "layout/view_orders_empty_0", R.layout.view_payment_waiting, "layout/view_payment_waiting_0");
        d2_2.y(R.layout.view_question_attachment, layoutIds, "layout/view_question_attachment_0", R.layout.view_question_check_box, "layout/view_question_check_box_0");
        d2_2.y(R.layout.view_question_data_table, layoutIds, "layout/view_question_data_table_0", R.layout.view_question_data_table_item, "layout/view_question_data_table_item_0");
        d2_2.y(R.layout.view_question_date, layoutIds, "layout/view_question_date_0", R.layout.view_question_drop_down, "layout/view_question_drop_down_0");
        d2_2.y(R.layout.view_question_multi_line_edit_text, layoutIds, "layout/view_question_multi_line_edit_text_0", R.layout.view_question_pop_up, "layout/view_question_pop_up_0");
        d2_2.y(R.layout.view_question_radio_button, layoutIds, "layout/view_question_radio_button_0", R.layout.view_question_single_edit_text, "layout/view_question_single_edit_text_0");
        d2_2.y(R.layout.view_shortcuts_empty, layoutIds, "layout/view_shortcuts_empty_0", R.layout.view_show_attachment, "layout/view_show_attachment_0");
        // The single remaining entry goes in with put; get on this key returns the boxed id, and
        // get on any key not listed returns null.
        layoutIds.put("layout/view_sso_waiting_0", Integer.valueOf(R.layout.view_sso_waiting));
    }

    private static final class d2_2 {
        static void y(int idA, HashMap map, String keyA, int idB, String keyB) {
            map.put(keyA, idA);
            map.put(keyB, idB);
        }
    }
}
