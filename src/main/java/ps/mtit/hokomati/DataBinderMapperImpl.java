/*
 * Turns an inflated Android layout root into its typed data-binding object. A static
 * SparseIntArray translates each R.layout id into a small positive code. The single-view
 * getDataBinder switches on that code, checks that the root view's tag is the exact
 * "layout/<name>_0" string expected for that layout, and constructs the matching binding class
 * from the view and the DataBindingComponent. Layout ids missing from the table yield null, while
 * a known layout whose tag is missing or different throws. Tag-to-id and id-to-name lookups go to
 * the LayoutIdMap and BrIdMap tables, and collectDependencies returns one further mapper from the
 * androidx base adapters library.
 */
package ps.mtit.hokomati;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.BrIdMap;
import databinding.LayoutIdMap;

import app.databinding.ActivityPaymentBopBinding;
import app.databinding.ActivityResetPasswordBinding;
import app.databinding.AddAddressBinding;
import app.databinding.AddOrderBinding2;
import app.databinding.AddressCardBindingImpl;
import app.databinding.AvailableServiceItemBinding;
import app.databinding.ButtonBarBindingImpl;
import app.databinding.ButtonBarBindingImpl2;
import app.databinding.CardBindingImpl;
import app.databinding.CardViewBindingImpl;
import app.databinding.ChangeEmailBinding2;
import app.databinding.ChangeMobileBinding2;
import app.databinding.ChangeSecretQuestionBindingImpl;
import app.databinding.CreateIncidentBinding;
import app.databinding.DatePickerBindingImpl;
import app.databinding.DeviceRootedBindingImpl;
import app.databinding.DropdownFieldBindingImpl;
import app.databinding.DualButtonsBindingImpl;
import app.databinding.EnquiryResultBindingImpl;
import app.databinding.FilterIncidentsBindingImpl;
import app.databinding.FilterOrdersBinding;
import app.databinding.FindServicesBindingImpl;
import app.databinding.ForgetPasswordBindingImpl;
import app.databinding.FragmentSettingsBinding;
import app.databinding.FragmentStep3Binding;
import app.databinding.HomeBindingImpl;
import app.databinding.ImageTextItemBinding;
import app.databinding.IncidentItemBinding;
import app.databinding.IncidentsBindingImpl;
import app.databinding.ItemCountryBinding;
import app.databinding.LinearBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.MinistryItemBinding;
import app.databinding.MinistryServiceItemBinding2;
import app.databinding.MyAddressesBinding2;
import app.databinding.MyOrdersBinding2;
import app.databinding.NotificationItemBinding;
import app.databinding.NotificationsBinding;
import app.databinding.OnBoardingFragmentBindingImpl;
import app.databinding.OnBoardingItemBindingImpl;
import app.databinding.OptionItemBindingImpl;
import app.databinding.OrderCardBinding;
import app.databinding.OrderDetailsBinding;
import app.databinding.OrderItemBindingImpl;
import app.databinding.OrderRecommendationItemBinding2;
import app.databinding.OrderStatusItemBinding;
import app.databinding.OrderStepItemBindingImpl;
import app.databinding.PaymentButtonsBinding;
import app.databinding.PaymentFormBinding2;
import app.databinding.PaymentBopWaitBinding;
import app.databinding.PaymentOptionsBindingImpl;
import app.databinding.PdfViewerBindingImpl;
import app.databinding.PdfViewerBindingImpl2;
import app.databinding.PinCodeBinding2;
import app.databinding.RadioGroupBindingImpl;
import app.databinding.RegisterBinding;
import app.databinding.SearchInputBindingImpl;
import app.databinding.SelectCountryBinding2;
import app.databinding.SelectMinistryBindingImpl;
import app.databinding.SelectMinistryServiceBindingImpl;
import app.databinding.ShortcutItemBindingImpl;
import app.databinding.ShortcutsBindingImpl;
import app.databinding.ShortcutsButtonBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.SsoBinding;
import app.databinding.SsoWebBindingImpl;
import app.databinding.SsoWebFragmentBinding2;
import app.databinding.Step1FragmentBindingImpl;
import app.databinding.Step2Binding;
import app.databinding.SuccessRegisterBindingImpl;
import app.databinding.TextInputBinding;
import app.databinding.TextInputBindingImpl;
import app.databinding.TextInputItemBinding;
import app.databinding.TextQuadBinding;
import app.databinding.TextValueBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ToolbarBindingImpl2;
import app.databinding.TryAgainBinding;
import app.databinding.VerifyAccountUsingESchoolBinding;
import app.databinding.VerifyBankAccountBinding2;
import app.databinding.VerifyCodeBinding;
import app.databinding.ViewIncidentsEmptyBinding;
import app.databinding.ViewLoadingBinding2;
import app.databinding.ViewLogoNewBinding;
import app.databinding.ViewOrdersEmptyBinding;
import app.databinding.WebContentBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.ZoomLayoutBinding;

/**
 * Holds no instance state, so every instance behaves identically through the static layoutCodes
 * table. Supporting another layout takes three matching edits: a new code constant, a put in the
 * static block, and a case in the single-view getDataBinder. Missing the put leaves the layout
 * unknown and yields null. Missing the case leaves a known code with no branch, which also falls
 * through to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Codes run from 1 to 89 with no gaps and follow the alphabetical order of the layout resource
     * names. Their values only need to be distinct and above zero. Zero is reserved because
     * SparseIntArray.get answers 0 for a key it does not hold, and getDataBinder reads 0 as an
     * unknown layout.
     */
    private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

    private static final int LAYOUT_ACTIVITYADDORDER = 2;

    private static final int LAYOUT_ACTIVITYCHANGEEMAIL = 3;

    private static final int LAYOUT_ACTIVITYCHANGEMOBILE = 4;

    private static final int LAYOUT_ACTIVITYCHANGESECRETQUESTION = 5;

    private static final int LAYOUT_ACTIVITYCREATEINCIDENT = 6;

    private static final int LAYOUT_ACTIVITYENQUIRYPDF = 7;

    private static final int LAYOUT_ACTIVITYENQUIRYRESULT = 8;

    private static final int LAYOUT_ACTIVITYFILTERINCIDENTS = 9;

    private static final int LAYOUT_ACTIVITYFILTERORDERS = 10;

    private static final int LAYOUT_ACTIVITYFINDSERVICES = 11;

    private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 12;

    private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 13;

    private static final int LAYOUT_ACTIVITYINCIDENTS = 14;

    private static final int LAYOUT_ACTIVITYLOGIN = 15;

    private static final int LAYOUT_ACTIVITYMAIN = 16;

    private static final int LAYOUT_ACTIVITYMYADDRESSES = 17;

    private static final int LAYOUT_ACTIVITYNEWGATEWAY3DSECURE = 18;

    private static final int LAYOUT_ACTIVITYONBOARDING = 19;

    private static final int LAYOUT_ACTIVITYORDERDETAILS = 20;

    private static final int LAYOUT_ACTIVITYPAYMENT = 21;

    private static final int LAYOUT_ACTIVITYPAYMENTBOP = 22;

    private static final int LAYOUT_ACTIVITYPAYMENTOPTIONS = 23;

    private static final int LAYOUT_ACTIVITYPDFVIEWER = 24;

    private static final int LAYOUT_ACTIVITYPINCODE = 25;

    private static final int LAYOUT_ACTIVITYREGISTER = 26;

    private static final int LAYOUT_ACTIVITYRESETPASSWORD = 27;

    private static final int LAYOUT_ACTIVITYSSO = 28;

    private static final int LAYOUT_ACTIVITYSSOWEB = 29;

    private static final int LAYOUT_ACTIVITYSELECTCOUNTRY = 30;

    private static final int LAYOUT_ACTIVITYSELECTMINISTRY = 31;

    private static final int LAYOUT_ACTIVITYSELECTMINISTRYSERVICE = 32;

    private static final int LAYOUT_ACTIVITYSHORTCUTS = 33;

    private static final int LAYOUT_ACTIVITYSPLASH = 34;

    private static final int LAYOUT_ACTIVITYSUCCESSREGISTER = 35;

    private static final int LAYOUT_ACTIVITYVERIFY = 36;

    private static final int LAYOUT_ACTIVITYVERIFYUSINGBANKACCOUNT = 37;

    private static final int LAYOUT_ACTIVITYVERIFYUSINGESCHOOL = 38;

    private static final int LAYOUT_ACTIVITYWEBVIEW = 39;

    /**
     * Codes 40 to 47 cover the fragment_ layouts and continue straight on from the last activity
     * code, 39.
     */
    private static final int LAYOUT_FRAGMENTHOME = 40;

    private static final int LAYOUT_FRAGMENTMYORDERS = 41;

    private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 42;

    private static final int LAYOUT_FRAGMENTONBOARDING = 43;

    private static final int LAYOUT_FRAGMENTSETTINGS = 44;

    private static final int LAYOUT_FRAGMENTSTEP1 = 45;

    private static final int LAYOUT_FRAGMENTSTEP2 = 46;

    private static final int LAYOUT_FRAGMENTSTEP3 = 47;

    /**
     * Codes 48 to 61 cover the row layouts: the item_ group and the single list_item_ entry at 61.
     */
    private static final int LAYOUT_ITEMAVAILABLESERVICE = 48;

    private static final int LAYOUT_ITEMCOUNTRY = 49;

    private static final int LAYOUT_ITEMINCIDENT = 50;

    private static final int LAYOUT_ITEMMINISTRY = 51;

    private static final int LAYOUT_ITEMMINISTRYSERVICE = 52;

    private static final int LAYOUT_ITEMNOTIFICATION = 53;

    private static final int LAYOUT_ITEMOPTION = 54;

    private static final int LAYOUT_ITEMORDER = 55;

    private static final int LAYOUT_ITEMORDERSTATUS = 56;

    private static final int LAYOUT_ITEMORDERSTEP = 57;

    private static final int LAYOUT_ITEMRECOMMENDATION = 58;

    private static final int LAYOUT_ITEMSHORTCUT = 59;

    private static final int LAYOUT_ITEMSLIDE = 60;

    private static final int LAYOUT_LISTITEMMYADDRESS = 61;

    /**
     * Codes 62 and 63 are the two toolbar layouts, and each maps to its own binding class.
     */
    private static final int LAYOUT_TOOLBARBACK = 62;

    private static final int LAYOUT_TOOLBARBACKGRAY = 63;

    /**
     * Codes 64 to 89 cover the view_ layouts, with the view_question_ block running from 77 to 86
     * in name order.
     */
    private static final int LAYOUT_VIEWCLICKABLEENQUIRYITEM = 64;

    private static final int LAYOUT_VIEWDATEPICKER = 65;

    private static final int LAYOUT_VIEWDEVICEROOTED = 66;

    private static final int LAYOUT_VIEWENQUIRYDATATABLEITEM = 67;

    private static final int LAYOUT_VIEWENQUIRYITEM = 68;

    private static final int LAYOUT_VIEWENQUIRYRESULTITEM = 69;

    private static final int LAYOUT_VIEWINCIDENTSEMPTY = 70;

    private static final int LAYOUT_VIEWLOADING = 71;

    private static final int LAYOUT_VIEWLOGO = 72;

    private static final int LAYOUT_VIEWLOGONEW = 73;

    private static final int LAYOUT_VIEWNOINTERNET = 74;

    private static final int LAYOUT_VIEWORDERSEMPTY = 75;

    private static final int LAYOUT_VIEWPAYMENTWAITING = 76;

    private static final int LAYOUT_VIEWQUESTIONATTACHMENT = 77;

    private static final int LAYOUT_VIEWQUESTIONCHECKBOX = 78;

    private static final int LAYOUT_VIEWQUESTIONDATATABLE = 79;

    private static final int LAYOUT_VIEWQUESTIONDATATABLEITEM = 80;

    private static final int LAYOUT_VIEWQUESTIONDATE = 81;

    private static final int LAYOUT_VIEWQUESTIONDROPDOWN = 82;

    private static final int LAYOUT_VIEWQUESTIONMULTILINEEDITTEXT = 83;

    private static final int LAYOUT_VIEWQUESTIONPOPUP = 84;

    private static final int LAYOUT_VIEWQUESTIONRADIOBUTTON = 85;

    private static final int LAYOUT_VIEWQUESTIONSINGLEEDITTEXT = 86;

    private static final int LAYOUT_VIEWSHORTCUTSEMPTY = 87;

    private static final int LAYOUT_VIEWSHOWATTACHMENT = 88;

    /**
     * 89 is the highest code and equals the number of constants and the initial capacity passed to
     * layoutCodes, so all puts fit that capacity.
     */
    private static final int LAYOUT_VIEWSSOWAITING = 89;

    // Maps layout resource ids to the internal layout codes used below
    public static final SparseIntArray layoutCodes = new SparseIntArray(89);

    static {
        // Runs once during class initialisation, before any method can read layoutCodes. Each
        // R.layout id is put exactly once here; a second put for the same key would silently
        // replace the earlier code, because SparseIntArray.put overwrites. layoutCodes is public
        // and mutable, so a put made elsewhere would change which branch getDataBinder takes.
        layoutCodes.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
        layoutCodes.put(R.layout.activity_add_order, LAYOUT_ACTIVITYADDORDER);
        layoutCodes.put(R.layout.activity_change_email, LAYOUT_ACTIVITYCHANGEEMAIL);
        layoutCodes.put(R.layout.activity_change_mobile, LAYOUT_ACTIVITYCHANGEMOBILE);
        layoutCodes.put(R.layout.activity_change_secret_question, LAYOUT_ACTIVITYCHANGESECRETQUESTION);
        layoutCodes.put(R.layout.activity_create_incident, LAYOUT_ACTIVITYCREATEINCIDENT);
        layoutCodes.put(R.layout.activity_enquiry_pdf, LAYOUT_ACTIVITYENQUIRYPDF);
        layoutCodes.put(R.layout.activity_enquiry_result, LAYOUT_ACTIVITYENQUIRYRESULT);
        layoutCodes.put(R.layout.activity_filter_incidents, LAYOUT_ACTIVITYFILTERINCIDENTS);
        layoutCodes.put(R.layout.activity_filter_orders, LAYOUT_ACTIVITYFILTERORDERS);
        layoutCodes.put(R.layout.activity_find_services, LAYOUT_ACTIVITYFINDSERVICES);
        layoutCodes.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
        layoutCodes.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
        layoutCodes.put(R.layout.activity_incidents, LAYOUT_ACTIVITYINCIDENTS);
        layoutCodes.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutCodes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutCodes.put(R.layout.activity_my_addresses, LAYOUT_ACTIVITYMYADDRESSES);
        layoutCodes.put(R.layout.activity_new_gateway3_dsecure, LAYOUT_ACTIVITYNEWGATEWAY3DSECURE);
        layoutCodes.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
        layoutCodes.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
        layoutCodes.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
        layoutCodes.put(R.layout.activity_payment_bop, LAYOUT_ACTIVITYPAYMENTBOP);
        layoutCodes.put(R.layout.activity_payment_options, LAYOUT_ACTIVITYPAYMENTOPTIONS);
        layoutCodes.put(R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
        layoutCodes.put(R.layout.activity_pin_code, LAYOUT_ACTIVITYPINCODE);
        layoutCodes.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        layoutCodes.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
        layoutCodes.put(R.layout.activity_s_s_o, LAYOUT_ACTIVITYSSO);
        layoutCodes.put(R.layout.activity_s_s_o_web, LAYOUT_ACTIVITYSSOWEB);
        layoutCodes.put(R.layout.activity_select_country, LAYOUT_ACTIVITYSELECTCOUNTRY);
        layoutCodes.put(R.layout.activity_select_ministry, LAYOUT_ACTIVITYSELECTMINISTRY);
        layoutCodes.put(R.layout.activity_select_ministry_service, LAYOUT_ACTIVITYSELECTMINISTRYSERVICE);
        layoutCodes.put(R.layout.activity_shortcuts, LAYOUT_ACTIVITYSHORTCUTS);
        layoutCodes.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutCodes.put(R.layout.activity_success_register, LAYOUT_ACTIVITYSUCCESSREGISTER);
        layoutCodes.put(R.layout.activity_verify, LAYOUT_ACTIVITYVERIFY);
        layoutCodes.put(R.layout.activity_verify_using_bank_account, LAYOUT_ACTIVITYVERIFYUSINGBANKACCOUNT);
        layoutCodes.put(R.layout.activity_verify_using_eschool, LAYOUT_ACTIVITYVERIFYUSINGESCHOOL);
        layoutCodes.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        layoutCodes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutCodes.put(R.layout.fragment_my_orders, LAYOUT_FRAGMENTMYORDERS);
        layoutCodes.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
        layoutCodes.put(R.layout.fragment_on_boarding, LAYOUT_FRAGMENTONBOARDING);
        layoutCodes.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutCodes.put(R.layout.fragment_step_1, LAYOUT_FRAGMENTSTEP1);
        layoutCodes.put(R.layout.fragment_step_2, LAYOUT_FRAGMENTSTEP2);
        layoutCodes.put(R.layout.fragment_step_3, LAYOUT_FRAGMENTSTEP3);
        layoutCodes.put(R.layout.item_available_service, LAYOUT_ITEMAVAILABLESERVICE);
        layoutCodes.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
        layoutCodes.put(R.layout.item_incident, LAYOUT_ITEMINCIDENT);
        layoutCodes.put(R.layout.item_ministry, LAYOUT_ITEMMINISTRY);
        layoutCodes.put(R.layout.item_ministry_service, LAYOUT_ITEMMINISTRYSERVICE);
        layoutCodes.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
        layoutCodes.put(R.layout.item_option, LAYOUT_ITEMOPTION);
        layoutCodes.put(R.layout.item_order, LAYOUT_ITEMORDER);
        layoutCodes.put(R.layout.item_order_status, LAYOUT_ITEMORDERSTATUS);
        layoutCodes.put(R.layout.item_order_step, LAYOUT_ITEMORDERSTEP);
        layoutCodes.put(R.layout.item_recommendation, LAYOUT_ITEMRECOMMENDATION);
        layoutCodes.put(R.layout.item_short_cut, LAYOUT_ITEMSHORTCUT);
        layoutCodes.put(R.layout.item_slide, LAYOUT_ITEMSLIDE);
        layoutCodes.put(R.layout.list_item_my_address, LAYOUT_LISTITEMMYADDRESS);
        layoutCodes.put(R.layout.toolbar_back, LAYOUT_TOOLBARBACK);
        layoutCodes.put(R.layout.toolbar_back_gray, LAYOUT_TOOLBARBACKGRAY);
        layoutCodes.put(R.layout.view_clickable_enquiry_item, LAYOUT_VIEWCLICKABLEENQUIRYITEM);
        layoutCodes.put(R.layout.view_date_picker, LAYOUT_VIEWDATEPICKER);
        layoutCodes.put(R.layout.view_device_rooted, LAYOUT_VIEWDEVICEROOTED);
        layoutCodes.put(R.layout.view_enquiry_data_table_item, LAYOUT_VIEWENQUIRYDATATABLEITEM);
        layoutCodes.put(R.layout.view_enquiry_item, LAYOUT_VIEWENQUIRYITEM);
        layoutCodes.put(R.layout.view_enquiry_result_item, LAYOUT_VIEWENQUIRYRESULTITEM);
        layoutCodes.put(R.layout.view_incidents_empty, LAYOUT_VIEWINCIDENTSEMPTY);
        layoutCodes.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
        layoutCodes.put(R.layout.view_logo, LAYOUT_VIEWLOGO);
        layoutCodes.put(R.layout.view_logo_new, LAYOUT_VIEWLOGONEW);
        layoutCodes.put(R.layout.view_no_internet, LAYOUT_VIEWNOINTERNET);
        layoutCodes.put(R.layout.view_orders_empty, LAYOUT_VIEWORDERSEMPTY);
        layoutCodes.put(R.layout.view_payment_waiting, LAYOUT_VIEWPAYMENTWAITING);
        layoutCodes.put(R.layout.view_question_attachment, LAYOUT_VIEWQUESTIONATTACHMENT);
        layoutCodes.put(R.layout.view_question_check_box, LAYOUT_VIEWQUESTIONCHECKBOX);
        layoutCodes.put(R.layout.view_question_data_table, LAYOUT_VIEWQUESTIONDATATABLE);
        layoutCodes.put(R.layout.view_question_data_table_item, LAYOUT_VIEWQUESTIONDATATABLEITEM);
        layoutCodes.put(R.layout.view_question_date, LAYOUT_VIEWQUESTIONDATE);
        layoutCodes.put(R.layout.view_question_drop_down, LAYOUT_VIEWQUESTIONDROPDOWN);
        layoutCodes.put(R.layout.view_question_multi_line_edit_text, LAYOUT_VIEWQUESTIONMULTILINEEDITTEXT);
        layoutCodes.put(R.layout.view_question_pop_up, LAYOUT_VIEWQUESTIONPOPUP);
        layoutCodes.put(R.layout.view_question_radio_button, LAYOUT_VIEWQUESTIONRADIOBUTTON);
        layoutCodes.put(R.layout.view_question_single_edit_text, LAYOUT_VIEWQUESTIONSINGLEEDITTEXT);
        layoutCodes.put(R.layout.view_shortcuts_empty, LAYOUT_VIEWSHORTCUTSEMPTY);
        layoutCodes.put(R.layout.view_show_attachment, LAYOUT_VIEWSHOWATTACHMENT);
        layoutCodes.put(R.layout.view_sso_waiting, LAYOUT_VIEWSSOWAITING);
    }

    /**
     * Builds the binding for a single root view. The layout id is translated to a code, the view's
     * tag is required and compared against one literal, and the matching binding is constructed
     * with the view and the caller's component. Example: R.layout.item_country gives code 49, and
     * a tag of "layout/item_country_0" yields an ItemCountryBinding. A tag of
     * "layout/item_country_1" throws IllegalArgumentException naming item_country, and an id
     * missing from the table returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // SparseIntArray.get returns 0 when layoutId has no entry, so any id not put by the static
        // block becomes 0 here.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Only positive codes are handled. A 0 skips the tag check and the switch entirely and
        // reaches the final return null.
        if(localizedLayoutId > 0) {
            // The view must be non-null; calling getTag on null throws NullPointerException before
            // any layout check.
            final Object tag = view.getTag();
            // A missing tag is rejected before the switch, so this message does not name the
            // layout, unlike the per-case errors below.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every code put by the static block has a case. Each case either returns a new
            // binding or throws, so control never falls from one case into the next.
            switch(localizedLayoutId) {
                // Code 1, from R.layout.activity_add_address. The literal is the receiver of
                // equals, so a tag that is not a String simply fails the comparison instead of
                // throwing.
                case  LAYOUT_ACTIVITYADDADDRESS: {
                    if ("layout/activity_add_address_0".equals(tag)) {
                        return new AddAddressBinding(view, component);
                    }
                    // A String tag with any other text, or a tag of another type, ends here. The
                    // message appends the received tag through string concatenation, which uses
                    // its toString.
                    throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
                }
                // Code 2, from R.layout.activity_add_order; the binding built is AddOrderBinding2.
                case  LAYOUT_ACTIVITYADDORDER: {
                    if ("layout/activity_add_order_0".equals(tag)) {
                        return new AddOrderBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_order is invalid. Received: " + tag);
                }
                // Code 3, from R.layout.activity_change_email; builds ChangeEmailBinding2 from the
                // tagged root.
                case  LAYOUT_ACTIVITYCHANGEEMAIL: {
                    if ("layout/activity_change_email_0".equals(tag)) {
                        return new ChangeEmailBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_email is invalid. Received: " + tag);
                }
                // Code 4, from R.layout.activity_change_mobile, the same shape as code 3 with
                // ChangeMobileBinding2 as the result.
                case  LAYOUT_ACTIVITYCHANGEMOBILE: {
                    if ("layout/activity_change_mobile_0".equals(tag)) {
                        return new ChangeMobileBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_mobile is invalid. Received: " + tag);
                }
                // Code 5, from R.layout.activity_change_secret_question; the view and component
                // pass to the constructor unchanged.
                case  LAYOUT_ACTIVITYCHANGESECRETQUESTION: {
                    if ("layout/activity_change_secret_question_0".equals(tag)) {
                        return new ChangeSecretQuestionBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_secret_question is invalid. Received: " + tag);
                }
                // Code 6, from R.layout.activity_create_incident; only the tag
                // layout/activity_create_incident_0 is accepted.
                case  LAYOUT_ACTIVITYCREATEINCIDENT: {
                    if ("layout/activity_create_incident_0".equals(tag)) {
                        return new CreateIncidentBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_incident is invalid. Received: " + tag);
                }
                // Code 7, from R.layout.activity_enquiry_pdf. It builds PdfViewerBindingImpl2, a
                // separate class from the PdfViewerBindingImpl that code 24 returns.
                case  LAYOUT_ACTIVITYENQUIRYPDF: {
                    if ("layout/activity_enquiry_pdf_0".equals(tag)) {
                        return new PdfViewerBindingImpl2(view, component);
                    }
                    // Thrown only when a view inflated for activity_enquiry_pdf carries a tag
                    // other than the expected literal.
                    throw new IllegalArgumentException("The tag for activity_enquiry_pdf is invalid. Received: " + tag);
                }
                // Code 8, from R.layout.activity_enquiry_result. The enquiry result row layout is
                // a different entry, code 69.
                case  LAYOUT_ACTIVITYENQUIRYRESULT: {
                    if ("layout/activity_enquiry_result_0".equals(tag)) {
                        return new EnquiryResultBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_enquiry_result is invalid. Received: " + tag);
                }
                // Code 9, from R.layout.activity_filter_incidents; the orders filter layout
                // follows as code 10.
                case  LAYOUT_ACTIVITYFILTERINCIDENTS: {
                    if ("layout/activity_filter_incidents_0".equals(tag)) {
                        return new FilterIncidentsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_filter_incidents is invalid. Received: " + tag);
                }
                // Code 10, from R.layout.activity_filter_orders. Its result type has no Impl
                // suffix, unlike the FilterIncidentsBindingImpl of code 9.
                case  LAYOUT_ACTIVITYFILTERORDERS: {
                    if ("layout/activity_filter_orders_0".equals(tag)) {
                        return new FilterOrdersBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_filter_orders is invalid. Received: " + tag);
                }
                // Code 11, from R.layout.activity_find_services.
                case  LAYOUT_ACTIVITYFINDSERVICES: {
                    if ("layout/activity_find_services_0".equals(tag)) {
                        return new FindServicesBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_find_services is invalid. Received: " + tag);
                }
                // Code 12, from R.layout.activity_forget_password; activity_reset_password is a
                // separate layout at code 27.
                case  LAYOUT_ACTIVITYFORGETPASSWORD: {
                    if ("layout/activity_forget_password_0".equals(tag)) {
                        return new ForgetPasswordBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
                }
                // Code 13, from R.layout.activity_image_viewer. The result is a ZoomLayoutBinding,
                // so a caller casting it must use that class.
                case  LAYOUT_ACTIVITYIMAGEVIEWER: {
                    if ("layout/activity_image_viewer_0".equals(tag)) {
                        return new ZoomLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
                }
                // Code 14, from R.layout.activity_incidents. The other incident layouts are
                // item_incident at code 50 and view_incidents_empty at code 70.
                case  LAYOUT_ACTIVITYINCIDENTS: {
                    if ("layout/activity_incidents_0".equals(tag)) {
                        return new IncidentsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_incidents is invalid. Received: " + tag);
                }
                // Code 15, from R.layout.activity_login.
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // Code 16, from R.layout.activity_main; builds MainActivityBindingImpl.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                // Code 17, from R.layout.activity_my_addresses; list_item_my_address has its own
                // code, 61.
                case  LAYOUT_ACTIVITYMYADDRESSES: {
                    if ("layout/activity_my_addresses_0".equals(tag)) {
                        return new MyAddressesBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_addresses is invalid. Received: " + tag);
                }
                // Code 18, from R.layout.activity_new_gateway3_dsecure. The result is a
                // WebViewBinding, while activity_web_view at code 39 gets WebContentBindingImpl.
                case  LAYOUT_ACTIVITYNEWGATEWAY3DSECURE: {
                    if ("layout/activity_new_gateway3_dsecure_0".equals(tag)) {
                        return new WebViewBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_new_gateway3_dsecure is invalid. Received: " + tag);
                }
                // Code 19, from R.layout.activity_on_boarding. It builds
                // OnBoardingFragmentBindingImpl, whereas fragment_on_boarding at code 43 gets
                // OnBoardingItemBindingImpl.
                case  LAYOUT_ACTIVITYONBOARDING: {
                    if ("layout/activity_on_boarding_0".equals(tag)) {
                        return new OnBoardingFragmentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
                }
                // Code 20, from R.layout.activity_order_details.
                case  LAYOUT_ACTIVITYORDERDETAILS: {
                    if ("layout/activity_order_details_0".equals(tag)) {
                        return new OrderDetailsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
                }
                // Code 21, from R.layout.activity_payment; builds PaymentFormBinding2, distinct
                // from the bindings at codes 22 and 23.
                case  LAYOUT_ACTIVITYPAYMENT: {
                    if ("layout/activity_payment_0".equals(tag)) {
                        return new PaymentFormBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
                }
                // Code 22, from R.layout.activity_payment_bop; here the class name follows the
                // layout name directly.
                case  LAYOUT_ACTIVITYPAYMENTBOP: {
                    if ("layout/activity_payment_bop_0".equals(tag)) {
                        return new ActivityPaymentBopBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_bop is invalid. Received: " + tag);
                }
                // Code 23, from R.layout.activity_payment_options.
                case  LAYOUT_ACTIVITYPAYMENTOPTIONS: {
                    if ("layout/activity_payment_options_0".equals(tag)) {
                        return new PaymentOptionsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_options is invalid. Received: " + tag);
                }
                // Code 24, from R.layout.activity_pdf_viewer; compare code 7, which builds the
                // similarly named PdfViewerBindingImpl2.
                case  LAYOUT_ACTIVITYPDFVIEWER: {
                    if ("layout/activity_pdf_viewer_0".equals(tag)) {
                        return new PdfViewerBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
                }
                // Code 25, from R.layout.activity_pin_code; builds PinCodeBinding2.
                case  LAYOUT_ACTIVITYPINCODE: {
                    if ("layout/activity_pin_code_0".equals(tag)) {
                        return new PinCodeBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_pin_code is invalid. Received: " + tag);
                }
                // Code 26, from R.layout.activity_register; activity_success_register is code 35.
                case  LAYOUT_ACTIVITYREGISTER: {
                    if ("layout/activity_register_0".equals(tag)) {
                        return new RegisterBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                }
                // Code 27, from R.layout.activity_reset_password.
                case  LAYOUT_ACTIVITYRESETPASSWORD: {
                    if ("layout/activity_reset_password_0".equals(tag)) {
                        return new ActivityResetPasswordBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
                }
                // Code 28, from R.layout.activity_s_s_o. The tag keeps the underscored spelling
                // s_s_o and must match it character for character.
                case  LAYOUT_ACTIVITYSSO: {
                    if ("layout/activity_s_s_o_0".equals(tag)) {
                        return new SsoBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_s_s_o is invalid. Received: " + tag);
                }
                // Code 29, from R.layout.activity_s_s_o_web. It builds SsoWebFragmentBinding2,
                // while view_sso_waiting at code 89 builds SsoWebBindingImpl.
                case  LAYOUT_ACTIVITYSSOWEB: {
                    if ("layout/activity_s_s_o_web_0".equals(tag)) {
                        return new SsoWebFragmentBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_s_s_o_web is invalid. Received: " + tag);
                }
                // Code 30, from R.layout.activity_select_country; item_country has its own code,
                // 49.
                case  LAYOUT_ACTIVITYSELECTCOUNTRY: {
                    if ("layout/activity_select_country_0".equals(tag)) {
                        return new SelectCountryBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
                }
                // Code 31, from R.layout.activity_select_ministry.
                case  LAYOUT_ACTIVITYSELECTMINISTRY: {
                    if ("layout/activity_select_ministry_0".equals(tag)) {
                        return new SelectMinistryBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_ministry is invalid. Received: " + tag);
                }
                // Code 32, from R.layout.activity_select_ministry_service.
                case  LAYOUT_ACTIVITYSELECTMINISTRYSERVICE: {
                    if ("layout/activity_select_ministry_service_0".equals(tag)) {
                        return new SelectMinistryServiceBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_ministry_service is invalid. Received: " + tag);
                }
                // Code 33, from R.layout.activity_shortcuts; view_shortcuts_empty at code 87
                // builds ShortcutsButtonBindingImpl instead.
                case  LAYOUT_ACTIVITYSHORTCUTS: {
                    if ("layout/activity_shortcuts_0".equals(tag)) {
                        return new ShortcutsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_shortcuts is invalid. Received: " + tag);
                }
                // Code 34, from R.layout.activity_splash.
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                // Code 35, from R.layout.activity_success_register.
                case  LAYOUT_ACTIVITYSUCCESSREGISTER: {
                    if ("layout/activity_success_register_0".equals(tag)) {
                        return new SuccessRegisterBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_success_register is invalid. Received: " + tag);
                }
                // Code 36, from R.layout.activity_verify. It builds VerifyCodeBinding and is the
                // first of the three verify layouts at codes 36 to 38.
                case  LAYOUT_ACTIVITYVERIFY: {
                    if ("layout/activity_verify_0".equals(tag)) {
                        return new VerifyCodeBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_verify is invalid. Received: " + tag);
                }
                // Code 37, from R.layout.activity_verify_using_bank_account; builds
                // VerifyBankAccountBinding2.
                case  LAYOUT_ACTIVITYVERIFYUSINGBANKACCOUNT: {
                    if ("layout/activity_verify_using_bank_account_0".equals(tag)) {
                        return new VerifyBankAccountBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_verify_using_bank_account is invalid. Received: " + tag);
                }
                // Code 38, from R.layout.activity_verify_using_eschool.
                case  LAYOUT_ACTIVITYVERIFYUSINGESCHOOL: {
                    if ("layout/activity_verify_using_eschool_0".equals(tag)) {
                        return new VerifyAccountUsingESchoolBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_verify_using_eschool is invalid. Received: " + tag);
                }
                // Code 39, from R.layout.activity_web_view, the last activity code.
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new WebContentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                }
                // Code 40, from R.layout.fragment_home, the first fragment code.
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                // Code 41, from R.layout.fragment_my_orders; builds MyOrdersBinding2.
                case  LAYOUT_FRAGMENTMYORDERS: {
                    if ("layout/fragment_my_orders_0".equals(tag)) {
                        return new MyOrdersBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_orders is invalid. Received: " + tag);
                }
                // Code 42, from R.layout.fragment_notifications; item_notification is code 53.
                case  LAYOUT_FRAGMENTNOTIFICATIONS: {
                    if ("layout/fragment_notifications_0".equals(tag)) {
                        return new NotificationsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
                }
                // Code 43, from R.layout.fragment_on_boarding; the result is
                // OnBoardingItemBindingImpl. See code 19 for the activity layout of the same name.
                case  LAYOUT_FRAGMENTONBOARDING: {
                    if ("layout/fragment_on_boarding_0".equals(tag)) {
                        return new OnBoardingItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
                }
                // Code 44, from R.layout.fragment_settings.
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                // Code 45, from R.layout.fragment_step_1. The three step layouts at 45 to 47 each
                // build a differently named class, with no shared naming pattern.
                case  LAYOUT_FRAGMENTSTEP1: {
                    if ("layout/fragment_step_1_0".equals(tag)) {
                        return new Step1FragmentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_step_1 is invalid. Received: " + tag);
                }
                // Code 46, from R.layout.fragment_step_2; builds Step2Binding.
                case  LAYOUT_FRAGMENTSTEP2: {
                    if ("layout/fragment_step_2_0".equals(tag)) {
                        return new Step2Binding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_step_2 is invalid. Received: " + tag);
                }
                // Code 47, from R.layout.fragment_step_3, the last fragment code.
                case  LAYOUT_FRAGMENTSTEP3: {
                    if ("layout/fragment_step_3_0".equals(tag)) {
                        return new FragmentStep3Binding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_step_3 is invalid. Received: " + tag);
                }
                // Code 48, from R.layout.item_available_service, the first row layout code.
                case  LAYOUT_ITEMAVAILABLESERVICE: {
                    if ("layout/item_available_service_0".equals(tag)) {
                        return new AvailableServiceItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_available_service is invalid. Received: " + tag);
                }
                // Code 49, from R.layout.item_country.
                case  LAYOUT_ITEMCOUNTRY: {
                    if ("layout/item_country_0".equals(tag)) {
                        return new ItemCountryBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
                }
                // Code 50, from R.layout.item_incident.
                case  LAYOUT_ITEMINCIDENT: {
                    if ("layout/item_incident_0".equals(tag)) {
                        return new IncidentItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_incident is invalid. Received: " + tag);
                }
                // Code 51, from R.layout.item_ministry.
                case  LAYOUT_ITEMMINISTRY: {
                    if ("layout/item_ministry_0".equals(tag)) {
                        return new MinistryItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_ministry is invalid. Received: " + tag);
                }
                // Code 52, from R.layout.item_ministry_service; builds
                // MinistryServiceItemBinding2.
                case  LAYOUT_ITEMMINISTRYSERVICE: {
                    if ("layout/item_ministry_service_0".equals(tag)) {
                        return new MinistryServiceItemBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_ministry_service is invalid. Received: " + tag);
                }
                // Code 53, from R.layout.item_notification.
                case  LAYOUT_ITEMNOTIFICATION: {
                    if ("layout/item_notification_0".equals(tag)) {
                        return new NotificationItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
                }
                // Code 54, from R.layout.item_option.
                case  LAYOUT_ITEMOPTION: {
                    if ("layout/item_option_0".equals(tag)) {
                        return new OptionItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
                }
                // Code 55, from R.layout.item_order; the order status and order step layouts
                // follow as codes 56 and 57.
                case  LAYOUT_ITEMORDER: {
                    if ("layout/item_order_0".equals(tag)) {
                        return new OrderItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
                }
                // Code 56, from R.layout.item_order_status.
                case  LAYOUT_ITEMORDERSTATUS: {
                    if ("layout/item_order_status_0".equals(tag)) {
                        return new OrderStatusItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_order_status is invalid. Received: " + tag);
                }
                // Code 57, from R.layout.item_order_step.
                case  LAYOUT_ITEMORDERSTEP: {
                    if ("layout/item_order_step_0".equals(tag)) {
                        return new OrderStepItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_order_step is invalid. Received: " + tag);
                }
                // Code 58, from R.layout.item_recommendation; builds
                // OrderRecommendationItemBinding2.
                case  LAYOUT_ITEMRECOMMENDATION: {
                    if ("layout/item_recommendation_0".equals(tag)) {
                        return new OrderRecommendationItemBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_recommendation is invalid. Received: " + tag);
                }
                // Code 59, from R.layout.item_short_cut; the tag spells short_cut with the
                // underscore.
                case  LAYOUT_ITEMSHORTCUT: {
                    if ("layout/item_short_cut_0".equals(tag)) {
                        return new ShortcutItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_short_cut is invalid. Received: " + tag);
                }
                // Code 60, from R.layout.item_slide; the result type is ImageTextItemBinding.
                case  LAYOUT_ITEMSLIDE: {
                    if ("layout/item_slide_0".equals(tag)) {
                        return new ImageTextItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_slide is invalid. Received: " + tag);
                }
                // Code 61, from R.layout.list_item_my_address, the only list_item_ layout; it
                // builds AddressCardBindingImpl.
                case  LAYOUT_LISTITEMMYADDRESS: {
                    if ("layout/list_item_my_address_0".equals(tag)) {
                        return new AddressCardBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for list_item_my_address is invalid. Received: " + tag);
                }
                // Code 62, from R.layout.toolbar_back; builds ToolbarBindingImpl.
                case  LAYOUT_TOOLBARBACK: {
                    if ("layout/toolbar_back_0".equals(tag)) {
                        return new ToolbarBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_back is invalid. Received: " + tag);
                }
                // Code 63, from R.layout.toolbar_back_gray; builds ToolbarBindingImpl2 rather than
                // the ToolbarBindingImpl of code 62.
                case  LAYOUT_TOOLBARBACKGRAY: {
                    if ("layout/toolbar_back_gray_0".equals(tag)) {
                        return new ToolbarBindingImpl2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_back_gray is invalid. Received: " + tag);
                }
                // Code 64, from R.layout.view_clickable_enquiry_item; the result is an
                // OrderCardBinding.
                case  LAYOUT_VIEWCLICKABLEENQUIRYITEM: {
                    if ("layout/view_clickable_enquiry_item_0".equals(tag)) {
                        return new OrderCardBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_clickable_enquiry_item is invalid. Received: " + tag);
                }
                // Code 65, from R.layout.view_date_picker; view_question_date at code 81 uses a
                // different binding.
                case  LAYOUT_VIEWDATEPICKER: {
                    if ("layout/view_date_picker_0".equals(tag)) {
                        return new DatePickerBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_date_picker is invalid. Received: " + tag);
                }
                // Code 66, from R.layout.view_device_rooted.
                case  LAYOUT_VIEWDEVICEROOTED: {
                    if ("layout/view_device_rooted_0".equals(tag)) {
                        return new DeviceRootedBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_device_rooted is invalid. Received: " + tag);
                }
                // Code 67, from R.layout.view_enquiry_data_table_item. It builds CardBindingImpl,
                // while view_enquiry_item at code 68 builds CardViewBindingImpl.
                case  LAYOUT_VIEWENQUIRYDATATABLEITEM: {
                    if ("layout/view_enquiry_data_table_item_0".equals(tag)) {
                        return new CardBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_enquiry_data_table_item is invalid. Received: " + tag);
                }
                // Code 68, from R.layout.view_enquiry_item.
                case  LAYOUT_VIEWENQUIRYITEM: {
                    if ("layout/view_enquiry_item_0".equals(tag)) {
                        return new CardViewBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_enquiry_item is invalid. Received: " + tag);
                }
                // Code 69, from R.layout.view_enquiry_result_item; the result type is
                // PaymentButtonsBinding.
                case  LAYOUT_VIEWENQUIRYRESULTITEM: {
                    if ("layout/view_enquiry_result_item_0".equals(tag)) {
                        return new PaymentButtonsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_enquiry_result_item is invalid. Received: " + tag);
                }
                // Code 70, from R.layout.view_incidents_empty.
                case  LAYOUT_VIEWINCIDENTSEMPTY: {
                    if ("layout/view_incidents_empty_0".equals(tag)) {
                        return new ViewIncidentsEmptyBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_incidents_empty is invalid. Received: " + tag);
                }
                // Code 71, from R.layout.view_loading; builds ViewLoadingBinding2.
                case  LAYOUT_VIEWLOADING: {
                    if ("layout/view_loading_0".equals(tag)) {
                        return new ViewLoadingBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
                }
                // Code 72, from R.layout.view_logo. It builds TextValueBindingImpl, while
                // view_logo_new at code 73 has its own ViewLogoNewBinding.
                case  LAYOUT_VIEWLOGO: {
                    if ("layout/view_logo_0".equals(tag)) {
                        return new TextValueBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_logo is invalid. Received: " + tag);
                }
                // Code 73, from R.layout.view_logo_new.
                case  LAYOUT_VIEWLOGONEW: {
                    if ("layout/view_logo_new_0".equals(tag)) {
                        return new ViewLogoNewBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_logo_new is invalid. Received: " + tag);
                }
                // Code 74, from R.layout.view_no_internet; the binding type is TryAgainBinding.
                case  LAYOUT_VIEWNOINTERNET: {
                    if ("layout/view_no_internet_0".equals(tag)) {
                        return new TryAgainBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_no_internet is invalid. Received: " + tag);
                }
                // Code 75, from R.layout.view_orders_empty.
                case  LAYOUT_VIEWORDERSEMPTY: {
                    if ("layout/view_orders_empty_0".equals(tag)) {
                        return new ViewOrdersEmptyBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_orders_empty is invalid. Received: " + tag);
                }
                // Code 76, from R.layout.view_payment_waiting; builds PaymentBopWaitBinding.
                case  LAYOUT_VIEWPAYMENTWAITING: {
                    if ("layout/view_payment_waiting_0".equals(tag)) {
                        return new PaymentBopWaitBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_payment_waiting is invalid. Received: " + tag);
                }
                // Code 77, from R.layout.view_question_attachment, the first of the ten
                // view_question_ layouts; it builds TextQuadBinding.
                case  LAYOUT_VIEWQUESTIONATTACHMENT: {
                    if ("layout/view_question_attachment_0".equals(tag)) {
                        return new TextQuadBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_question_attachment is invalid. Received: " + tag);
                }
                // Code 78, from R.layout.view_question_check_box; the result type is
                // LinearBinding.
                case  LAYOUT_VIEWQUESTIONCHECKBOX: {
                    if ("layout/view_question_check_box_0".equals(tag)) {
                        return new LinearBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_question_check_box is invalid. Received: " + tag);
                }
                // Code 79, from R.layout.view_question_data_table; builds DualButtonsBindingImpl.
                case  LAYOUT_VIEWQUESTIONDATATABLE: {
                    if ("layout/view_question_data_table_0".equals(tag)) {
                        return new DualButtonsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_question_data_table is invalid. Received: " + tag);
                }
                // Code 80, from R.layout.view_question_data_table_item. It builds
                // ButtonBarBindingImpl2, while view_show_attachment at code 88 builds
                // ButtonBarBindingImpl.
                case  LAYOUT_VIEWQUESTIONDATATABLEITEM: {
                    if ("layout/view_question_data_table_item_0".equals(tag)) {
                        return new ButtonBarBindingImpl2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_question_data_table_item is invalid. Received: " + tag);
                }
                // Code 81, from R.layout.view_question_date; builds SearchInputBindingImpl.
                case  LAYOUT_VIEWQUESTIONDATE: {
                    if ("layout/view_question_date_0".equals(tag)) {
                        return new SearchInputBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_question_date is invalid. Received: " + tag);
                }
                // Code 82, from R.layout.view_question_drop_down.
                case  LAYOUT_VIEWQUESTIONDROPDOWN: {
                    if ("layout/view_question_drop_down_0".equals(tag)) {
                        return new DropdownFieldBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_question_drop_down is invalid. Received: " + tag);
                }
                // Code 83, from R.layout.view_question_multi_line_edit_text. It builds
                // TextInputBindingImpl, which is a different class from the TextInputBinding of
                // code 84.
                case  LAYOUT_VIEWQUESTIONMULTILINEEDITTEXT: {
                    if ("layout/view_question_multi_line_edit_text_0".equals(tag)) {
                        return new TextInputBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_question_multi_line_edit_text is invalid. Received: " + tag);
                }
                // Code 84, from R.layout.view_question_pop_up.
                case  LAYOUT_VIEWQUESTIONPOPUP: {
                    if ("layout/view_question_pop_up_0".equals(tag)) {
                        return new TextInputBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_question_pop_up is invalid. Received: " + tag);
                }
                // Code 85, from R.layout.view_question_radio_button; builds RadioGroupBindingImpl.
                case  LAYOUT_VIEWQUESTIONRADIOBUTTON: {
                    if ("layout/view_question_radio_button_0".equals(tag)) {
                        return new RadioGroupBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_question_radio_button is invalid. Received: " + tag);
                }
                // Code 86, from R.layout.view_question_single_edit_text, the last view_question_
                // layout; builds TextInputItemBinding.
                case  LAYOUT_VIEWQUESTIONSINGLEEDITTEXT: {
                    if ("layout/view_question_single_edit_text_0".equals(tag)) {
                        return new TextInputItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_question_single_edit_text is invalid. Received: " + tag);
                }
                // Code 87, from R.layout.view_shortcuts_empty.
                case  LAYOUT_VIEWSHORTCUTSEMPTY: {
                    if ("layout/view_shortcuts_empty_0".equals(tag)) {
                        return new ShortcutsButtonBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_shortcuts_empty is invalid. Received: " + tag);
                }
                // Code 88, from R.layout.view_show_attachment.
                case  LAYOUT_VIEWSHOWATTACHMENT: {
                    if ("layout/view_show_attachment_0".equals(tag)) {
                        return new ButtonBarBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_show_attachment is invalid. Received: " + tag);
                }
                // Code 89, from R.layout.view_sso_waiting, the highest code in the table.
                case  LAYOUT_VIEWSSOWAITING: {
                    if ("layout/view_sso_waiting_0".equals(tag)) {
                        return new SsoWebBindingImpl(view, component);
                    }
                    // Like every other case, this branch never returns null; only an unknown
                    // layout id can produce null from this method.
                    throw new IllegalArgumentException("The tag for view_sso_waiting is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutCodes held no entry for layoutId, because every case above
        // either returns or throws.
        return null;
    }

    /**
     * Handles the several-root-views form. A null or empty array returns null at once. For a
     * layout found in layoutCodes, only views[0] is inspected, and a null tag there throws. In
     * every case that does not throw, this method returns null, so no layout in this table is
     * built through this path.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // The null and zero-length checks come first, so views[0] below is never read from an
        // empty or null array.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same table and the same 0-for-missing rule as the single-view method; an unknown id
        // skips the tag check.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other elements of the array are never
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for unknown layouts and also for known layouts whose first view has a tag.
        return null;
    }

    /**
     * Maps a tag string to a layout id through LayoutIdMap.layoutIds. A null tag and a tag with no
     * entry both give 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        // The null check avoids looking up a null key and gives the same 0 that an unmatched tag
        // would give.
        if (tag == null) {
            return 0;
        }
        // The stored value is cast to Integer, so a value of any other type would throw
        // ClassCastException here.
        Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
        // Auto-unboxing a null Integer would throw NullPointerException, so the null case maps to
        // 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks up a binding id in BrIdMap.keys and returns the stored name. Unlike getLayoutId, there
     * is no default, so a lookup that yields null returns null to the caller.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // The value is cast to String, so a non-String entry would throw ClassCastException.
        String tmpVal = (String) BrIdMap.keys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a fresh one-element list on every call. The only extra mapper is a new instance of
     * the androidx base adapters DataBinderMapperImpl, which the caller receives alongside this
     * one.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single element added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Fully qualified because its simple name is the same as this class's own name.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // A new list and a new mapper are created per call, so callers may modify the result
        // without affecting later calls.
        return result;
    }
}
