/*
 * Turns a layout resource id and an inflated root view into the matching data-binding object for
 * 83 layouts. A static SparseIntArray, filled once when the class is initialized, maps each
 * R.layout id to a local number from 1 to 83. getDataBinder looks up that number, picks one of two
 * switch blocks by (number - 1) / 50, and constructs the binding only if the root view's tag
 * equals the expected string; a missing or different tag throws. Layout ids absent from the table
 * give null, and collectDependencies supplies two further mappers. The view-array overload,
 * getLayoutId and convertBrIdToString build or resolve nothing.
 */
package com.project.kumon;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.kumon.mykumon.databinding.ActivityStudentBinding;
import com.kumon.mykumon.databinding.FragmentAusRegistrationBinding;
import com.kumon.mykumon.databinding.FragmentKcBinding;
import com.kumon.mykumon.databinding.FragmentStudentSummaryBinding;
import com.kumon.mykumon.databinding.ItemCenterRequestBinding;
import com.kumon.mykumon.databinding.ItemStudentAccountsBinding;
import com.kumon.mykumon.databinding.ListItemDashboardItemsBinding;
import com.kumon.mykumon.databinding.AppDropdownSpinnerItemBinding;
import com.kumon.mykumon.databinding.FragmentCenterListBinding;
import com.kumon.mykumon.databinding.FragmentLevelRequestBinding;
import com.kumon.mykumon.databinding.FragmentSubjectCopyBinding;
import com.kumon.mykumon.databinding.ItemCentersBinding;
import com.kumon.mykumon.databinding.ItemStudentWorksheetSubjectBinding;
import com.kumon.mykumon.databinding.ListItemSubjectCardBinding;
import com.kumon.mykumon.databinding.ContentCentreDetailsBinding;
import com.kumon.mykumon.databinding.FragmentCenterRequestBinding;
import com.kumon.mykumon.databinding.FragmentLoginBinding;
import com.kumon.mykumon.databinding.FragmentSurveyFormBinding;
import com.kumon.mykumon.databinding.ItemConsentBinding;
import com.kumon.mykumon.databinding.ItemSubjectBinding;
import com.kumon.mykumon.databinding.StudentContentAddressDetailsBinding;
import com.kumon.mykumon.databinding.DialogAddWorksheetBinding;
import com.kumon.mykumon.databinding.FragmentConsentFormBinding;
import com.kumon.mykumon.databinding.FragmentMyProfileBinding;
import com.kumon.mykumon.databinding.FragmentTermsConditionBinding;
import com.kumon.mykumon.databinding.ItemConsentPdfBinding;
import com.kumon.mykumon.databinding.ItemSurveyOptionsBinding;
import com.kumon.mykumon.databinding.StudentContentPersonalDetailsBinding;
import com.kumon.mykumon.databinding.DialogCropBinding;
import com.kumon.mykumon.databinding.FragmentCropBinding;
import com.kumon.mykumon.databinding.FragmentNewStudentRegistrationBinding;
import com.kumon.mykumon.databinding.FragmentUserStateBinding;
import com.kumon.mykumon.databinding.ItemDashboardWorksheetBinding;
import com.kumon.mykumon.databinding.ItemSurveyQuestionBinding;
import com.kumon.mykumon.databinding.ToolbarInstructorBinding;
import com.kumon.mykumon.databinding.DialogWorksheetWebviewBinding;
import com.kumon.mykumon.databinding.FragmentDashboardBinding;
import com.kumon.mykumon.databinding.FragmentNotificationBinding;
import com.kumon.mykumon.databinding.FragmentWorksheetBinding;
import com.kumon.mykumon.databinding.ItemGalleryDynamicTabsBinding;
import com.kumon.mykumon.databinding.ItemSurveyTitleBinding;
import com.kumon.mykumon.databinding.EmptyViewAudiosBinding;
import com.kumon.mykumon.databinding.FragmentDynamicBinding;
import com.kumon.mykumon.databinding.FragmentOtpBinding;
import com.kumon.mykumon.databinding.FragmentWorksheetGalleryBinding;
import com.kumon.mykumon.databinding.ItemGuardianDetailBinding;
import com.kumon.mykumon.databinding.ItemUserCentersBinding;
import com.kumon.mykumon.databinding.FragmentAccountListingBinding;
import com.kumon.mykumon.databinding.FragmentEditContactDetailBinding;
import com.kumon.mykumon.databinding.FragmentPdfOpenerBinding;
import com.kumon.mykumon.databinding.FragmentWorksheetPdfOpenerBinding;
import com.kumon.mykumon.databinding.ItemKcApplicationformBinding;
import com.kumon.mykumon.databinding.ItemViewBinding;
import com.kumon.mykumon.databinding.FragmentAddAccountBinding;
import com.kumon.mykumon.databinding.FragmentEkcApplicationformBinding;
import com.kumon.mykumon.databinding.FragmentPersonalDetailBinding;
import com.kumon.mykumon.databinding.FragmentWorksheetScanListBinding;
import com.kumon.mykumon.databinding.ItemKcBinding;
import com.kumon.mykumon.databinding.ItemWorksheetBinding;
import com.kumon.mykumon.databinding.FragmentAddressDetailBinding;
import com.kumon.mykumon.databinding.FragmentFormWebviewBinding;
import com.kumon.mykumon.databinding.FragmentQuickHelpBinding;
import com.kumon.mykumon.databinding.FragmentWorksheetSubjectBinding;
import com.kumon.mykumon.databinding.ItemLevelBinding;
import com.kumon.mykumon.databinding.ItemWorksheetScanListBinding;
import com.kumon.mykumon.databinding.FragmentAnswerBookBinding;
import com.kumon.mykumon.databinding.FragmentFreeTrialCodeBinding;
import com.kumon.mykumon.databinding.FragmentRegistrationSummaryBinding;
import com.kumon.mykumon.databinding.FragmentWorksheetWebviewBinding;
import com.kumon.mykumon.databinding.ItemNotificationBinding;
import com.kumon.mykumon.databinding.LayoutAudioErrorBinding;
import com.kumon.mykumon.databinding.FragmentAttemptDynamicTabBinding;
import com.kumon.mykumon.databinding.FragmentGuardianDetailBinding;
import com.kumon.mykumon.databinding.FragmentSelectCentreBinding;
import com.kumon.mykumon.databinding.ItemAccountsBinding;
import com.kumon.mykumon.databinding.ItemPlacesBinding;
import com.kumon.mykumon.databinding.LayoutErrorScreenBinding;
import com.kumon.mykumon.databinding.FragmentHomeBinding;
import com.kumon.mykumon.databinding.FragmentSettingsBinding;
import com.kumon.mykumon.databinding.ItemAudioFilesBinding;
import com.kumon.mykumon.databinding.ItemProfileSubjectBinding;
import com.kumon.mykumon.databinding.ListItemAnswerBookBinding;
import com.kumon.mykumon.databinding.FragmentAudioDashboardBinding;

import com.kumon.mykumon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no fields of their own, so every instance reads the same static table and
 * resolves layouts the same way. The static block runs once, when the JVM initializes the class,
 * which happens before any instance method can run, so lookups never see a half-filled table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 83 with no gaps and follow the layout names in alphabetical order.
   * 0 is left out because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads that 0 as "not in this table"; a layout numbered 0 could never be bound.
   */
  private static final int LAYOUT_ACTIVITYSTUDENT = 1;

  private static final int LAYOUT_APPDROPDOWNSPINNERITEM = 2;

  private static final int LAYOUT_CONTENTCENTREDETAILS = 3;

  private static final int LAYOUT_DIALOGADDWORKSHEET = 4;

  private static final int LAYOUT_DIALOGCROP = 5;

  private static final int LAYOUT_DIALOGWORKSHEETWEBVIEW = 6;

  private static final int LAYOUT_EMPTYVIEWAUDIOS = 7;

  private static final int LAYOUT_FRAGMENTACCOUNTLISTING = 8;

  private static final int LAYOUT_FRAGMENTADDACCOUNT = 9;

  private static final int LAYOUT_FRAGMENTADDRESSDETAIL = 10;

  private static final int LAYOUT_FRAGMENTANSWERBOOK = 11;

  private static final int LAYOUT_FRAGMENTATTEMPTDYNAMICTAB = 12;

  private static final int LAYOUT_FRAGMENTAUDIODASHBOARD = 13;

  private static final int LAYOUT_FRAGMENTAUSREGISTRATION = 14;

  private static final int LAYOUT_FRAGMENTCENTERLIST = 15;

  private static final int LAYOUT_FRAGMENTCENTERREQUEST = 16;

  private static final int LAYOUT_FRAGMENTCONSENTFORM = 17;

  private static final int LAYOUT_FRAGMENTCROP = 18;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 19;

  private static final int LAYOUT_FRAGMENTDYNAMIC = 20;

  private static final int LAYOUT_FRAGMENTEDITCONTACTDETAIL = 21;

  private static final int LAYOUT_FRAGMENTEKCAPPLICATIONFORM = 22;

  private static final int LAYOUT_FRAGMENTFORMWEBVIEW = 23;

  private static final int LAYOUT_FRAGMENTFREETRIALCODE = 24;

  private static final int LAYOUT_FRAGMENTGUARDIANDETAIL = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTKC = 27;

  private static final int LAYOUT_FRAGMENTLEVELREQUEST = 28;

  private static final int LAYOUT_FRAGMENTLOGIN = 29;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 30;

  private static final int LAYOUT_FRAGMENTNEWSTUDENTREGISTRATION = 31;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 32;

  private static final int LAYOUT_FRAGMENTOTP = 33;

  private static final int LAYOUT_FRAGMENTPDFOPENER = 34;

  private static final int LAYOUT_FRAGMENTPERSONALDETAIL = 35;

  private static final int LAYOUT_FRAGMENTQUICKHELP = 36;

  private static final int LAYOUT_FRAGMENTREGISTRATIONSUMMARY = 37;

  private static final int LAYOUT_FRAGMENTSELECTCENTRE = 38;

  private static final int LAYOUT_FRAGMENTSETTINGS = 39;

  private static final int LAYOUT_FRAGMENTSTUDENTSUMMARY = 40;

  private static final int LAYOUT_FRAGMENTSUBJECTCOPY = 41;

  private static final int LAYOUT_FRAGMENTSURVEYFORM = 42;

  private static final int LAYOUT_FRAGMENTTERMSCONDITION = 43;

  private static final int LAYOUT_FRAGMENTUSERSTATE = 44;

  private static final int LAYOUT_FRAGMENTWORKSHEET = 45;

  private static final int LAYOUT_FRAGMENTWORKSHEETGALLERY = 46;

  private static final int LAYOUT_FRAGMENTWORKSHEETPDFOPENER = 47;

  private static final int LAYOUT_FRAGMENTWORKSHEETSCANLIST = 48;

  private static final int LAYOUT_FRAGMENTWORKSHEETSUBJECT = 49;

  /**
   * Last number of the first group: (50 - 1) / 50 = 0, so fragment_worksheet_webview is found in
   * the groupIndex 0 switch. A number above 50 would send it to the other switch, which has no
   * case for it.
   */
  private static final int LAYOUT_FRAGMENTWORKSHEETWEBVIEW = 50;

  /**
   * First number of the second group: (51 - 1) / 50 = 1, so item_accounts and every later number
   * up to 100 are looked up in the groupIndex 1 switch.
   */
  private static final int LAYOUT_ITEMACCOUNTS = 51;

  private static final int LAYOUT_ITEMAUDIOFILES = 52;

  private static final int LAYOUT_ITEMCENTERREQUEST = 53;

  private static final int LAYOUT_ITEMCENTERS = 54;

  private static final int LAYOUT_ITEMCONSENT = 55;

  private static final int LAYOUT_ITEMCONSENTPDF = 56;

  private static final int LAYOUT_ITEMDASHBOARDWORKSHEET = 57;

  private static final int LAYOUT_ITEMGALLERYDYNAMICTABS = 58;

  private static final int LAYOUT_ITEMGUARDIANDETAIL = 59;

  private static final int LAYOUT_ITEMKC = 60;

  private static final int LAYOUT_ITEMKCAPPLICATIONFORM = 61;

  private static final int LAYOUT_ITEMLEVEL = 62;

  private static final int LAYOUT_ITEMNOTIFICATION = 63;

  private static final int LAYOUT_ITEMPLACES = 64;

  private static final int LAYOUT_ITEMPROFLIESUBJECT = 65;

  private static final int LAYOUT_ITEMSTUDENTACCOUNTS = 66;

  private static final int LAYOUT_ITEMSTUDENTWORKSHEETSUBJECT = 67;

  private static final int LAYOUT_ITEMSUBJECT = 68;

  private static final int LAYOUT_ITEMSURVEYOPTIONS = 69;

  private static final int LAYOUT_ITEMSURVEYQUESTION = 70;

  private static final int LAYOUT_ITEMSURVEYTITLE = 71;

  private static final int LAYOUT_ITEMUSERCENTERS = 72;

  private static final int LAYOUT_ITEMVIEW = 73;

  private static final int LAYOUT_ITEMWORKSHEET = 74;

  private static final int LAYOUT_ITEMWORKSHEETSCANLIST = 75;

  private static final int LAYOUT_LAYOUTAUDIOERROR = 76;

  private static final int LAYOUT_LAYOUTERRORSCREEN = 77;

  private static final int LAYOUT_LISTITEMANSWERBOOK = 78;

  private static final int LAYOUT_LISTITEMDASHBOARDITEMS = 79;

  private static final int LAYOUT_LISTITEMSUBJECTCARD = 80;

  private static final int LAYOUT_STUDENTCONTENTADDRESSDETAILS = 81;

  private static final int LAYOUT_STUDENTCONTENTPERSONALDETAILS = 82;

  /**
   * This is the highest number. It equals the table's initial capacity and the number of put
   * calls. A new layout needs a new unique number, a put call and a case in the matching group of
   * getDataBinder.
   */
  private static final int LAYOUT_TOOLBARINSTRUCTOR = 83;

  /**
   * Keys are R.layout resource ids; values are the numbers above. Capacity 83 fits every entry, so
   * the static block fills the table without it growing. The table is public and mutable. Any
   * later put changes how both getDataBinder methods resolve layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Each put maps one layout's R.layout id to its local number. put replaces any earlier value
    // for the same key, so if two lines used one resource id, the later number would win. The
    // order of these lines does not matter to lookups, because SparseIntArray keeps its keys
    // sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student, LAYOUT_ACTIVITYSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dropdown_spinner_item, LAYOUT_APPDROPDOWNSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_centre_details, LAYOUT_CONTENTCENTREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_worksheet, LAYOUT_DIALOGADDWORKSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_crop, LAYOUT_DIALOGCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_worksheet_webview, LAYOUT_DIALOGWORKSHEETWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view_audios, LAYOUT_EMPTYVIEWAUDIOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_listing, LAYOUT_FRAGMENTACCOUNTLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_account, LAYOUT_FRAGMENTADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_detail, LAYOUT_FRAGMENTADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_book, LAYOUT_FRAGMENTANSWERBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attempt_dynamic_tab, LAYOUT_FRAGMENTATTEMPTDYNAMICTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_dashboard, LAYOUT_FRAGMENTAUDIODASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aus_registration, LAYOUT_FRAGMENTAUSREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_center_list, LAYOUT_FRAGMENTCENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_center_request, LAYOUT_FRAGMENTCENTERREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent_form, LAYOUT_FRAGMENTCONSENTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop, LAYOUT_FRAGMENTCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_contact_detail, LAYOUT_FRAGMENTEDITCONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ekc_applicationform, LAYOUT_FRAGMENTEKCAPPLICATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_webview, LAYOUT_FRAGMENTFORMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_trial_code, LAYOUT_FRAGMENTFREETRIALCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guardian_detail, LAYOUT_FRAGMENTGUARDIANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kc, LAYOUT_FRAGMENTKC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_level_request, LAYOUT_FRAGMENTLEVELREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_student_registration, LAYOUT_FRAGMENTNEWSTUDENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_opener, LAYOUT_FRAGMENTPDFOPENER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_detail, LAYOUT_FRAGMENTPERSONALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_help, LAYOUT_FRAGMENTQUICKHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_summary, LAYOUT_FRAGMENTREGISTRATIONSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_centre, LAYOUT_FRAGMENTSELECTCENTRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_summary, LAYOUT_FRAGMENTSTUDENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subject_copy, LAYOUT_FRAGMENTSUBJECTCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey_form, LAYOUT_FRAGMENTSURVEYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_condition, LAYOUT_FRAGMENTTERMSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_state, LAYOUT_FRAGMENTUSERSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_worksheet, LAYOUT_FRAGMENTWORKSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_worksheet_gallery, LAYOUT_FRAGMENTWORKSHEETGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_worksheet_pdf_opener, LAYOUT_FRAGMENTWORKSHEETPDFOPENER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_worksheet_scan_list, LAYOUT_FRAGMENTWORKSHEETSCANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_worksheet_subject, LAYOUT_FRAGMENTWORKSHEETSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_worksheet_webview, LAYOUT_FRAGMENTWORKSHEETWEBVIEW);
    // First of the item_ layouts. The lines follow number order, which makes a skipped or repeated
    // number easy to spot, though SparseIntArray does not need that order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accounts, LAYOUT_ITEMACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_files, LAYOUT_ITEMAUDIOFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_center_request, LAYOUT_ITEMCENTERREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_centers, LAYOUT_ITEMCENTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consent, LAYOUT_ITEMCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consent_pdf, LAYOUT_ITEMCONSENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_worksheet, LAYOUT_ITEMDASHBOARDWORKSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_dynamic_tabs, LAYOUT_ITEMGALLERYDYNAMICTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guardian_detail, LAYOUT_ITEMGUARDIANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kc, LAYOUT_ITEMKC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kc_applicationform, LAYOUT_ITEMKCAPPLICATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level, LAYOUT_ITEMLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_places, LAYOUT_ITEMPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_proflie_subject, LAYOUT_ITEMPROFLIESUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_accounts, LAYOUT_ITEMSTUDENTACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_worksheet_subject, LAYOUT_ITEMSTUDENTWORKSHEETSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subject, LAYOUT_ITEMSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_options, LAYOUT_ITEMSURVEYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_question, LAYOUT_ITEMSURVEYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_survey_title, LAYOUT_ITEMSURVEYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_centers, LAYOUT_ITEMUSERCENTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view, LAYOUT_ITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_worksheet, LAYOUT_ITEMWORKSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_worksheet_scan_list, LAYOUT_ITEMWORKSHEETSCANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_error, LAYOUT_LAYOUTAUDIOERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_screen, LAYOUT_LAYOUTERRORSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_answer_book, LAYOUT_LISTITEMANSWERBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dashboard_items, LAYOUT_LISTITEMDASHBOARDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_subject_card, LAYOUT_LISTITEMSUBJECTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_content_address_details, LAYOUT_STUDENTCONTENTADDRESSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.student_content_personal_details, LAYOUT_STUDENTCONTENTPERSONALDETAILS);
    // The 83rd and last put, matching the initial capacity. The numbers need only be unique and
    // positive, and no lookup depends on their alphabetical order, so a new layout can take 84
    // without renumbering. It would then fall in group 1, where it needs its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_instructor, LAYOUT_TOOLBARINSTRUCTOR);
  }

  /**
   * Builds a fresh list holding new instances of two more mappers on every call; nothing is
   * cached. The first comes from the androidx data-binding base adapters library, and the second
   * is the mapper in the common subpackage of this class's package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two add calls below, so the list never has to resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both mappers are written fully qualified because they share this class's simple name,
    // DataBinderMapperImpl. Importing either one would clash with the class being declared here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.project.kumon.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view in this order: layoutId, then local number from the table, then group
   * by (n - 1) / 50, then a switch on n, then the tag check, then a new binding. It returns null
   * when the layout is not in the table or its number has no case. It throws when the layout is
   * known but the view's tag is null or differs from the expected string. Each successful call
   * constructs a new binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get gives 0 for an absent key, so any layoutId that was never put in the
    // static block, 0 included, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers go on. A 0 (absent) or a negative value from a later put falls through
    // to the final return null without touching view, so a null view paired with an unknown layout
    // id returns null instead of failing.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be in this table. A null view at this
      // point throws NullPointerException from getTag.
      final Object tag = view.getTag();
      // For a known layout, an untagged root view is an error rather than a null result. This
      // RuntimeException is thrown before the group and case are chosen, so its message does not
      // name the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50; ids start at 1.
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Numbers 1 to 50 land here. For example, fragment_login is 29, so (29 - 1) / 50 = 0 and
      // this switch is used. toolbar_instructor is 83, so (83 - 1) / 50 = 1 and this block is
      // skipped.
      if(groupIndex == 0) {
        // Every number from 1 to 50 has a case below. Each case either returns a new binding or
        // throws, so no case falls through into the next.
        switch(localizedLayoutId) {
          // Trace: R.layout.activity_student gives 1 from the table, which is group 0, which is
          // this case. A root view tagged exactly "layout/activity_student_0" gets an
          // ActivityStudentBinding. Any other tag throws, even one that names a different layout
          // from the table, such as "layout/fragment_home_0".
          case  LAYOUT_ACTIVITYSTUDENT: {
            // equals is called on the literal, not on tag, so a tag of any type is compared
            // without a cast. A non-String tag, such as an Integer, never matches and reaches the
            // throw.
            if ("layout/activity_student_0".equals(tag)) {
              // bindingComponent is not read here; it goes unchanged into the binding's
              // constructor together with the root view.
              return new ActivityStudentBinding(bindingComponent, view);
            }
            // String concatenation appends the tag through its toString, so the message shows the
            // received value as text. This exception type differs from the RuntimeException thrown
            // for a null tag, which lets callers tell a wrong tag from a missing one.
            throw new IllegalArgumentException("The tag for activity_student is invalid. Received: " + tag);
          }
          // The tag check is a full, case-sensitive String.equals.
          // "layout/App_dropdown_spinner_item_0", or the right name with added whitespace, fails
          // and throws.
          case  LAYOUT_APPDROPDOWNSPINNERITEM: {
            if ("layout/app_dropdown_spinner_item_0".equals(tag)) {
              return new AppDropdownSpinnerItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for app_dropdown_spinner_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CONTENTCENTREDETAILS: {
            if ("layout/content_centre_details_0".equals(tag)) {
              return new ContentCentreDetailsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for content_centre_details is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGADDWORKSHEET: {
            if ("layout/dialog_add_worksheet_0".equals(tag)) {
              return new DialogAddWorksheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_add_worksheet is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCROP: {
            if ("layout/dialog_crop_0".equals(tag)) {
              return new DialogCropBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_crop is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGWORKSHEETWEBVIEW: {
            if ("layout/dialog_worksheet_webview_0".equals(tag)) {
              return new DialogWorksheetWebviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_worksheet_webview is invalid. Received: " + tag);
          }
          case  LAYOUT_EMPTYVIEWAUDIOS: {
            if ("layout/empty_view_audios_0".equals(tag)) {
              return new EmptyViewAudiosBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for empty_view_audios is invalid. Received: " + tag);
          }
          // From here to 50 come the fragment_ layouts, numbered in name order. Each has the same
          // compare, then construct or throw, shape as the first case; only the expected tag, the
          // binding class and the message name change.
          case  LAYOUT_FRAGMENTACCOUNTLISTING: {
            if ("layout/fragment_account_listing_0".equals(tag)) {
              return new FragmentAccountListingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_account_listing is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADDACCOUNT: {
            if ("layout/fragment_add_account_0".equals(tag)) {
              return new FragmentAddAccountBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_account is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADDRESSDETAIL: {
            if ("layout/fragment_address_detail_0".equals(tag)) {
              return new FragmentAddressDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_address_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTANSWERBOOK: {
            if ("layout/fragment_answer_book_0".equals(tag)) {
              return new FragmentAnswerBookBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_answer_book is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTATTEMPTDYNAMICTAB: {
            if ("layout/fragment_attempt_dynamic_tab_0".equals(tag)) {
              return new FragmentAttemptDynamicTabBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_attempt_dynamic_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAUDIODASHBOARD: {
            if ("layout/fragment_audio_dashboard_0".equals(tag)) {
              return new FragmentAudioDashboardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_audio_dashboard is invalid. Received: " + tag);
          }
          // 14 follows fragment_audio_dashboard's 13 only because "aud" sorts before "aus".
          // Swapping the two numbers would change nothing as long as the constants, the puts and
          // these case labels stay consistent with each other.
          case  LAYOUT_FRAGMENTAUSREGISTRATION: {
            if ("layout/fragment_aus_registration_0".equals(tag)) {
              return new FragmentAusRegistrationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_aus_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCENTERLIST: {
            if ("layout/fragment_center_list_0".equals(tag)) {
              return new FragmentCenterListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_center_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCENTERREQUEST: {
            if ("layout/fragment_center_request_0".equals(tag)) {
              return new FragmentCenterRequestBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_center_request is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCONSENTFORM: {
            if ("layout/fragment_consent_form_0".equals(tag)) {
              return new FragmentConsentFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_consent_form is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCROP: {
            if ("layout/fragment_crop_0".equals(tag)) {
              return new FragmentCropBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_crop is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDASHBOARD: {
            if ("layout/fragment_dashboard_0".equals(tag)) {
              return new FragmentDashboardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
          }
          // fragment_dynamic (20) and fragment_attempt_dynamic_tab (12) have different expected
          // tags. Because equals compares the whole string, sharing the word "dynamic" never lets
          // one layout's view pass the other's check.
          case  LAYOUT_FRAGMENTDYNAMIC: {
            if ("layout/fragment_dynamic_0".equals(tag)) {
              return new FragmentDynamicBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITCONTACTDETAIL: {
            if ("layout/fragment_edit_contact_detail_0".equals(tag)) {
              return new FragmentEditContactDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_contact_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEKCAPPLICATIONFORM: {
            if ("layout/fragment_ekc_applicationform_0".equals(tag)) {
              return new FragmentEkcApplicationformBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ekc_applicationform is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFORMWEBVIEW: {
            if ("layout/fragment_form_webview_0".equals(tag)) {
              return new FragmentFormWebviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_form_webview is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFREETRIALCODE: {
            if ("layout/fragment_free_trial_code_0".equals(tag)) {
              return new FragmentFreeTrialCodeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_free_trial_code is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGUARDIANDETAIL: {
            if ("layout/fragment_guardian_detail_0".equals(tag)) {
              return new FragmentGuardianDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_guardian_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new FragmentHomeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTKC: {
            if ("layout/fragment_kc_0".equals(tag)) {
              return new FragmentKcBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_kc is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLEVELREQUEST: {
            if ("layout/fragment_level_request_0".equals(tag)) {
              return new FragmentLevelRequestBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_level_request is invalid. Received: " + tag);
          }
          // Example: R.layout.fragment_login gives 29, (29 - 1) / 50 = 0, and this case is chosen.
          // The tag "layout/fragment_login_0" yields a FragmentLoginBinding. A view tagged
          // "layout/fragment_otp_0" passed with this layoutId throws and names fragment_login in
          // the message.
          case  LAYOUT_FRAGMENTLOGIN: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new FragmentLoginBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYPROFILE: {
            if ("layout/fragment_my_profile_0".equals(tag)) {
              return new FragmentMyProfileBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWSTUDENTREGISTRATION: {
            if ("layout/fragment_new_student_registration_0".equals(tag)) {
              return new FragmentNewStudentRegistrationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_student_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNOTIFICATION: {
            if ("layout/fragment_notification_0".equals(tag)) {
              return new FragmentNotificationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTOTP: {
            if ("layout/fragment_otp_0".equals(tag)) {
              return new FragmentOtpBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPDFOPENER: {
            if ("layout/fragment_pdf_opener_0".equals(tag)) {
              return new FragmentPdfOpenerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pdf_opener is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPERSONALDETAIL: {
            if ("layout/fragment_personal_detail_0".equals(tag)) {
              return new FragmentPersonalDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_personal_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTQUICKHELP: {
            if ("layout/fragment_quick_help_0".equals(tag)) {
              return new FragmentQuickHelpBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_quick_help is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREGISTRATIONSUMMARY: {
            if ("layout/fragment_registration_summary_0".equals(tag)) {
              return new FragmentRegistrationSummaryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_registration_summary is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSELECTCENTRE: {
            if ("layout/fragment_select_centre_0".equals(tag)) {
              return new FragmentSelectCentreBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_centre is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSETTINGS: {
            if ("layout/fragment_settings_0".equals(tag)) {
              return new FragmentSettingsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTUDENTSUMMARY: {
            if ("layout/fragment_student_summary_0".equals(tag)) {
              return new FragmentStudentSummaryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_student_summary is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSUBJECTCOPY: {
            if ("layout/fragment_subject_copy_0".equals(tag)) {
              return new FragmentSubjectCopyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_subject_copy is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSURVEYFORM: {
            if ("layout/fragment_survey_form_0".equals(tag)) {
              return new FragmentSurveyFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_survey_form is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTERMSCONDITION: {
            if ("layout/fragment_terms_condition_0".equals(tag)) {
              return new FragmentTermsConditionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_terms_condition is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUSERSTATE: {
            if ("layout/fragment_user_state_0".equals(tag)) {
              return new FragmentUserStateBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_state is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWORKSHEET: {
            if ("layout/fragment_worksheet_0".equals(tag)) {
              return new FragmentWorksheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_worksheet is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWORKSHEETGALLERY: {
            if ("layout/fragment_worksheet_gallery_0".equals(tag)) {
              return new FragmentWorksheetGalleryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_worksheet_gallery is invalid. Received: " + tag);
          }
          // "layout/fragment_worksheet_pdf_opener_0" and fragment_pdf_opener's
          // "layout/fragment_pdf_opener_0" share an ending. Since only exact equality counts, a
          // matching suffix is not enough, and each layout id accepts only its own tag.
          case  LAYOUT_FRAGMENTWORKSHEETPDFOPENER: {
            if ("layout/fragment_worksheet_pdf_opener_0".equals(tag)) {
              return new FragmentWorksheetPdfOpenerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_worksheet_pdf_opener is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWORKSHEETSCANLIST: {
            if ("layout/fragment_worksheet_scan_list_0".equals(tag)) {
              return new FragmentWorksheetScanListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_worksheet_scan_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWORKSHEETSUBJECT: {
            if ("layout/fragment_worksheet_subject_0".equals(tag)) {
              return new FragmentWorksheetSubjectBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_worksheet_subject is invalid. Received: " + tag);
          }
          // Last case of group 0: fragment_worksheet_webview is 50, and (50 - 1) / 50 = 0.
          // dialog_worksheet_webview (6) checks a different prefix, so a view inflated from one of
          // these layouts cannot be bound through the other's id.
          case  LAYOUT_FRAGMENTWORKSHEETWEBVIEW: {
            if ("layout/fragment_worksheet_webview_0".equals(tag)) {
              return new FragmentWorksheetWebviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_worksheet_webview is invalid. Received: " + tag);
          }
        }
        return null;
      }
      // Numbers 51 to 100 land here, but the cases below cover only 51 to 83.
      if(groupIndex == 1) {
        switch(localizedLayoutId) {
          // Example: item_accounts is 51, and (51 - 1) / 50 = 1. A view tagged
          // "layout/item_accounts_0" gets an ItemAccountsBinding; a null tag was already rejected
          // before this switch.
          case  LAYOUT_ITEMACCOUNTS: {
            if ("layout/item_accounts_0".equals(tag)) {
              return new ItemAccountsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_accounts is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMAUDIOFILES: {
            if ("layout/item_audio_files_0".equals(tag)) {
              return new ItemAudioFilesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_audio_files is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCENTERREQUEST: {
            if ("layout/item_center_request_0".equals(tag)) {
              return new ItemCenterRequestBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_center_request is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCENTERS: {
            if ("layout/item_centers_0".equals(tag)) {
              return new ItemCentersBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_centers is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONSENT: {
            if ("layout/item_consent_0".equals(tag)) {
              return new ItemConsentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_consent is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONSENTPDF: {
            if ("layout/item_consent_pdf_0".equals(tag)) {
              return new ItemConsentPdfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_consent_pdf is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDASHBOARDWORKSHEET: {
            if ("layout/item_dashboard_worksheet_0".equals(tag)) {
              return new ItemDashboardWorksheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_dashboard_worksheet is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGALLERYDYNAMICTABS: {
            if ("layout/item_gallery_dynamic_tabs_0".equals(tag)) {
              return new ItemGalleryDynamicTabsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_gallery_dynamic_tabs is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGUARDIANDETAIL: {
            if ("layout/item_guardian_detail_0".equals(tag)) {
              return new ItemGuardianDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_guardian_detail is invalid. Received: " + tag);
          }
          // item_kc (60) and item_kc_applicationform (61) are separate keys with separate tags.
          // "layout/item_kc_0" does not match the longer tag, and the reverse does not match
          // either, because equals needs the whole string to agree.
          case  LAYOUT_ITEMKC: {
            if ("layout/item_kc_0".equals(tag)) {
              return new ItemKcBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_kc is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMKCAPPLICATIONFORM: {
            if ("layout/item_kc_applicationform_0".equals(tag)) {
              return new ItemKcApplicationformBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_kc_applicationform is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLEVEL: {
            if ("layout/item_level_0".equals(tag)) {
              return new ItemLevelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_level is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNOTIFICATION: {
            if ("layout/item_notification_0".equals(tag)) {
              return new ItemNotificationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPLACES: {
            if ("layout/item_places_0".equals(tag)) {
              return new ItemPlacesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_places is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPROFLIESUBJECT: {
            if ("layout/item_proflie_subject_0".equals(tag)) {
              return new ItemProfileSubjectBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_proflie_subject is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTUDENTACCOUNTS: {
            if ("layout/item_student_accounts_0".equals(tag)) {
              return new ItemStudentAccountsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_student_accounts is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTUDENTWORKSHEETSUBJECT: {
            if ("layout/item_student_worksheet_subject_0".equals(tag)) {
              return new ItemStudentWorksheetSubjectBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_student_worksheet_subject is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSUBJECT: {
            if ("layout/item_subject_0".equals(tag)) {
              return new ItemSubjectBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_subject is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSURVEYOPTIONS: {
            if ("layout/item_survey_options_0".equals(tag)) {
              return new ItemSurveyOptionsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_survey_options is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSURVEYQUESTION: {
            if ("layout/item_survey_question_0".equals(tag)) {
              return new ItemSurveyQuestionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_survey_question is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSURVEYTITLE: {
            if ("layout/item_survey_title_0".equals(tag)) {
              return new ItemSurveyTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_survey_title is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMUSERCENTERS: {
            if ("layout/item_user_centers_0".equals(tag)) {
              return new ItemUserCentersBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_user_centers is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVIEW: {
            if ("layout/item_view_0".equals(tag)) {
              return new ItemViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWORKSHEET: {
            if ("layout/item_worksheet_0".equals(tag)) {
              return new ItemWorksheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_worksheet is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWORKSHEETSCANLIST: {
            if ("layout/item_worksheet_scan_list_0".equals(tag)) {
              return new ItemWorksheetScanListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_worksheet_scan_list is invalid. Received: " + tag);
          }
          // The layout_ prefix is part of the resource name here, so the expected tag holds
          // "layout/" followed by "layout_audio_error_0". Both parts must be present for the check
          // to pass.
          case  LAYOUT_LAYOUTAUDIOERROR: {
            if ("layout/layout_audio_error_0".equals(tag)) {
              return new LayoutAudioErrorBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_audio_error is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTERRORSCREEN: {
            if ("layout/layout_error_screen_0".equals(tag)) {
              return new LayoutErrorScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_error_screen is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMANSWERBOOK: {
            if ("layout/list_item_answer_book_0".equals(tag)) {
              return new ListItemAnswerBookBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_answer_book is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMDASHBOARDITEMS: {
            if ("layout/list_item_dashboard_items_0".equals(tag)) {
              return new ListItemDashboardItemsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_dashboard_items is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMSUBJECTCARD: {
            if ("layout/list_item_subject_card_0".equals(tag)) {
              return new ListItemSubjectCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for list_item_subject_card is invalid. Received: " + tag);
          }
          // student_content_address_details (81) and student_content_personal_details (82) sit
          // next to each other in number order. Each still needs its own exact tag, so a view from
          // one passed with the other's layout id throws.
          case  LAYOUT_STUDENTCONTENTADDRESSDETAILS: {
            if ("layout/student_content_address_details_0".equals(tag)) {
              return new StudentContentAddressDetailsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for student_content_address_details is invalid. Received: " + tag);
          }
          case  LAYOUT_STUDENTCONTENTPERSONALDETAILS: {
            if ("layout/student_content_personal_details_0".equals(tag)) {
              return new StudentContentPersonalDetailsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for student_content_personal_details is invalid. Received: " + tag);
          }
          // Last case: 83 is the table's highest number, and (83 - 1) / 50 = 1. A layout numbered
          // 84 would also reach this switch, and without its own case it would get the null below
          // instead of a binding.
          case  LAYOUT_TOOLBARINSTRUCTOR: {
            if ("layout/toolbar_instructor_0".equals(tag)) {
              return new ToolbarInstructorBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_instructor is invalid. Received: " + tag);
          }
        }
        // Reached for 84 to 100, which the static block never produces. A number in that range,
        // put into the public table later, gives null rather than an exception, after the null-tag
        // check has already passed.
        return null;
      }
    }
    // Reached when the table gives 0 or a negative number, or when the number is 101 or more,
    // since (101 - 1) / 50 = 2 matches neither group. For 0 or negative numbers the view is never
    // read; for 101 and up the null-tag check has already run.
    return null;
  }

  /**
   * Takes several root views for one layout but reads only the first. No binding is built here, so
   * every path ends in null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, whatever layoutId is.
    if(views == null || views.length == 0) {
      return null;
    }
    // As above, 0 means the layout is not in this table, and the tag is not inspected.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. A null element at index 0 throws NullPointerException from getTag,
      // and later elements are never inspected.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws, just like the single-view method, even
      // though a tagged first view would still get null below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Unknown layouts and known layouts with a tagged first view both end here with null.
    return null;
  }

  /**
   * Returns 0 for any tag, null included, and never reads INTERNAL_LAYOUT_ID_LOOKUP. A tag that
   * getDataBinder accepts, such as "layout/fragment_home_0", is not turned back into a layout id
   * here.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every localId; this class holds no table of names to look the id up in.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
