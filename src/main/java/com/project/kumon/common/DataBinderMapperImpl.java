/*
 * Turns an inflated root view into the matching typed binding object for one of 26 layouts, chosen
 * by the layout's resource id. A static table converts each resource id into a small local id from
 * 1 to 26. getDataBinder switches on that local id, checks the root view's tag against the one
 * string that layout expects, and constructs the binding class. Resource ids missing from the
 * table fall through to a null result, and collectDependencies offers one further mapper that can
 * be asked as well. The array overload, getLayoutId and convertBrIdToString return fixed null or
 * zero results after at most a tag check. The only state is the static lookup table, filled once
 * at class load and only read by the methods shown.
 */
package com.project.kumon.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.project.kumon.common.databinding.CenterSelectionDialogBinding;
import com.project.kumon.common.databinding.ItemCenterRequestAddAccountBinding;
import com.project.kumon.common.databinding.CommonDialogBinding;
import com.project.kumon.common.databinding.ItemChangeCenterBinding;
import com.project.kumon.common.databinding.DialogAudioLevelNoteBinding;
import com.project.kumon.common.databinding.ItemConsentDetailsBinding;
import com.project.kumon.common.databinding.DialogBetaAccessCodeBinding;
import com.project.kumon.common.databinding.ItemEnrollmentStudentBinding;
import com.project.kumon.common.databinding.DialogCenterListBinding;
import com.project.kumon.common.databinding.ItemFilterBinding;
import com.project.kumon.common.databinding.DialogEkcTermsAndConditionBinding;
import com.project.kumon.common.databinding.ItemPlacesAddAccountBinding;
import com.project.kumon.common.databinding.DialogFilterBinding;
import com.project.kumon.common.databinding.ItemRegisteredGuardianDetailBinding;
import com.project.kumon.common.databinding.DialogFullScreenImageBinding;
import com.project.kumon.common.databinding.ItemStudentSurveyDetailBinding;
import com.project.kumon.common.databinding.DialogLogoutBinding;
import com.project.kumon.common.databinding.LayoutPopupOnBaordBinding;
import com.project.kumon.common.databinding.DialogNetworkRetryBinding;
import com.project.kumon.common.databinding.LayoutPopupOnBaordStudentListBinding;
import com.project.kumon.common.databinding.DialogQrCodeBinding;
import com.project.kumon.common.databinding.LayoutSubjectDisableBinding;
import com.project.kumon.common.databinding.FragmentWebViewCommonBinding;
import com.project.kumon.common.databinding.LocationPermissionDialogBinding;
import com.project.kumon.common.databinding.WaitLocationDialogBinding;
import com.project.kumon.common.databinding.ItemCenterListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the data binding library's mapper base class so that lookups for these layouts resolve
 * to the concrete binding types imported above.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of these layouts". A new layout must take the next unused
   * positive value, here 27.
   */
  private static final int LAYOUT_CENTERSELECTIONDIALOG = 1;

  private static final int LAYOUT_COMMONDIALOG = 2;

  private static final int LAYOUT_DIALOGAUDIOLEVELNOTE = 3;

  private static final int LAYOUT_DIALOGBETAACCESSCODE = 4;

  private static final int LAYOUT_DIALOGCENTERLIST = 5;

  private static final int LAYOUT_DIALOGEKCTERMSANDCONDITION = 6;

  private static final int LAYOUT_DIALOGFILTER = 7;

  private static final int LAYOUT_DIALOGFULLSCREENIMAGE = 8;

  private static final int LAYOUT_DIALOGLOGOUT = 9;

  private static final int LAYOUT_DIALOGNETWORKRETRY = 10;

  private static final int LAYOUT_DIALOGQRCODE = 11;

  private static final int LAYOUT_FRAGMENTWEBVIEWCOMMON = 12;

  private static final int LAYOUT_ITEMCENTERLIST = 13;

  private static final int LAYOUT_ITEMCENTERREQUESTADDACCOUNT = 14;

  private static final int LAYOUT_ITEMCHANGECENTER = 15;

  private static final int LAYOUT_ITEMCONSENTDETAILS = 16;

  private static final int LAYOUT_ITEMENROLLMENTSTUDENT = 17;

  private static final int LAYOUT_ITEMFILTER = 18;

  private static final int LAYOUT_ITEMPLACESADDACCOUNT = 19;

  private static final int LAYOUT_ITEMREGISTEREDGUARDIANDETAIL = 20;

  private static final int LAYOUT_ITEMSTUDENTSURVEYDETAIL = 21;

  private static final int LAYOUT_LAYOUTPOPUPONBAORD = 22;

  private static final int LAYOUT_LAYOUTPOPUPONBAORDSTUDENTLIST = 23;

  private static final int LAYOUT_LAYOUTSUBJECTDISABLE = 24;

  private static final int LAYOUT_LOCATIONPERMISSIONDIALOG = 25;

  /**
   * This is the highest local id, and the initial capacity 26 given to the lookup table matches
   * this count. The table grows if more entries are put, but each new layout still needs a
   * constant, a put below and a case in getDataBinder, or it resolves to null.
   */
  private static final int LAYOUT_WAITLOCATIONDIALOG = 26;

  // Maps resource layout ids to the local ids used in getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put pairs one R.layout resource id with its own local constant. No two entries share a
    // local id, so the switch below can tell every layout apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.center_selection_dialog, LAYOUT_CENTERSELECTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.common_dialog, LAYOUT_COMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.dialog_audio_level_note, LAYOUT_DIALOGAUDIOLEVELNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.dialog_beta_access_code, LAYOUT_DIALOGBETAACCESSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.dialog_center_list, LAYOUT_DIALOGCENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.dialog_ekc_terms_and_condition, LAYOUT_DIALOGEKCTERMSANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.dialog_full_screen_image, LAYOUT_DIALOGFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.dialog_network_retry, LAYOUT_DIALOGNETWORKRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.dialog_qr_code, LAYOUT_DIALOGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.fragment_web_view_common, LAYOUT_FRAGMENTWEBVIEWCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.item_center_list, LAYOUT_ITEMCENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.item_center_request_add_account, LAYOUT_ITEMCENTERREQUESTADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.item_change_center, LAYOUT_ITEMCHANGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.item_consent_details, LAYOUT_ITEMCONSENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.item_enrollment_student, LAYOUT_ITEMENROLLMENTSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.item_places_add_account, LAYOUT_ITEMPLACESADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.item_registered_guardian_detail, LAYOUT_ITEMREGISTEREDGUARDIANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.item_student_survey_detail, LAYOUT_ITEMSTUDENTSURVEYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.layout_popup_on_baord, LAYOUT_LAYOUTPOPUPONBAORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.layout_popup_on_baord_student_list, LAYOUT_LAYOUTPOPUPONBAORDSTUDENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.layout_subject_disable, LAYOUT_LAYOUTSUBJECTDISABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.location_permission_dialog, LAYOUT_LOCATIONPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kumon.mykumon.R.layout.wait_location_dialog, LAYOUT_WAITLOCATIONDIALOG);
  }

  /**
   * Resolves a single root view in two steps: the resource id is mapped to a local id, then the
   * view tag is matched against the string that layout's case expects. Returns the new binding on
   * a match and null for a resource id outside the table. Throws if the tag is missing or does not
   * match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id not registered above, get yields its default of 0. For example, any layout
    // id absent from the static block gives 0, skips the whole if block and ends at the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids, 1 through 26, go on to the tag check and the switch.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts are
      // never required to carry a tag.
      final Object tag = view.getTag();
      // For any known layout, a null tag stops the lookup with a RuntimeException instead of
      // returning null. A caller therefore cannot mistake a missing tag for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the literal "layout/<layout name>_0" with the
      // tag using equals, then construct that binding from the given component and view. Because
      // the tag is an Object, a non-String tag simply fails the comparison.
      switch(localizedLayoutId) {
        case  LAYOUT_CENTERSELECTIONDIALOG: {
          // Example: with local id 1 and tag "layout/center_selection_dialog_0", a
          // CenterSelectionDialogBinding is returned. A tag such as
          // "layout/center_selection_dialog_1", or the tag of another layout, reaches the throw
          // below.
          if ("layout/center_selection_dialog_0".equals(tag)) {
            return new CenterSelectionDialogBinding(component, view);
          }
          // The message names the layout and echoes the received tag, which shows which tag
          // actually arrived for that resource id.
          throw new IllegalArgumentException("The tag for center_selection_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOG: {
          if ("layout/common_dialog_0".equals(tag)) {
            return new CommonDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIOLEVELNOTE: {
          if ("layout/dialog_audio_level_note_0".equals(tag)) {
            return new DialogAudioLevelNoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_level_note is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBETAACCESSCODE: {
          if ("layout/dialog_beta_access_code_0".equals(tag)) {
            return new DialogBetaAccessCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_beta_access_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCENTERLIST: {
          if ("layout/dialog_center_list_0".equals(tag)) {
            return new DialogCenterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_center_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEKCTERMSANDCONDITION: {
          if ("layout/dialog_ekc_terms_and_condition_0".equals(tag)) {
            return new DialogEkcTermsAndConditionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ekc_terms_and_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTER: {
          if ("layout/dialog_filter_0".equals(tag)) {
            return new DialogFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFULLSCREENIMAGE: {
          if ("layout/dialog_full_screen_image_0".equals(tag)) {
            return new DialogFullScreenImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_full_screen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUT: {
          if ("layout/dialog_logout_0".equals(tag)) {
            return new DialogLogoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETWORKRETRY: {
          if ("layout/dialog_network_retry_0".equals(tag)) {
            return new DialogNetworkRetryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_network_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRCODE: {
          if ("layout/dialog_qr_code_0".equals(tag)) {
            return new DialogQrCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWCOMMON: {
          if ("layout/fragment_web_view_common_0".equals(tag)) {
            return new FragmentWebViewCommonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCENTERLIST: {
          if ("layout/item_center_list_0".equals(tag)) {
            return new ItemCenterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_center_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCENTERREQUESTADDACCOUNT: {
          if ("layout/item_center_request_add_account_0".equals(tag)) {
            return new ItemCenterRequestAddAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_center_request_add_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGECENTER: {
          if ("layout/item_change_center_0".equals(tag)) {
            return new ItemChangeCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSENTDETAILS: {
          if ("layout/item_consent_details_0".equals(tag)) {
            return new ItemConsentDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consent_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENROLLMENTSTUDENT: {
          if ("layout/item_enrollment_student_0".equals(tag)) {
            return new ItemEnrollmentStudentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_enrollment_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACESADDACCOUNT: {
          if ("layout/item_places_add_account_0".equals(tag)) {
            return new ItemPlacesAddAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_places_add_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTEREDGUARDIANDETAIL: {
          if ("layout/item_registered_guardian_detail_0".equals(tag)) {
            return new ItemRegisteredGuardianDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_registered_guardian_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENTSURVEYDETAIL: {
          if ("layout/item_student_survey_detail_0".equals(tag)) {
            return new ItemStudentSurveyDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_survey_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOPUPONBAORD: {
          if ("layout/layout_popup_on_baord_0".equals(tag)) {
            return new LayoutPopupOnBaordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_popup_on_baord is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOPUPONBAORDSTUDENTLIST: {
          if ("layout/layout_popup_on_baord_student_list_0".equals(tag)) {
            return new LayoutPopupOnBaordStudentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_popup_on_baord_student_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBJECTDISABLE: {
          if ("layout/layout_subject_disable_0".equals(tag)) {
            return new LayoutSubjectDisableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subject_disable is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONPERMISSIONDIALOG: {
          if ("layout/location_permission_dialog_0".equals(tag)) {
            return new LocationPermissionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for location_permission_dialog is invalid. Received: " + tag);
        }
        // This is the last case. A local id with no case, such as one put in the table without a
        // matching case here, leaves the switch and returns null.
        case  LAYOUT_WAITLOCATIONDIALOG: {
          if ("layout/wait_location_dialog_0".equals(tag)) {
            return new WaitLocationDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wait_location_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned both for unknown resource ids and for a known local id that no case
    // handles. Tag failures never reach this line because they throw first.
    return null;
  }

  /**
   * Overload for a binding built from several root views. It returns null for a null or empty
   * array and otherwise checks only the first view's tag for registered ids. No branch constructs
   * a binding, so the result is null whenever no exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first keeps views[0] below from raising an index error on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same rule that 0 means unknown as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the element at index 0 is inspected, and later views in the array are never read. A
      // null element at index 0 raises NullPointerException at getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached alike for unknown ids and for known ids whose first view has a non-null tag.
    return null;
  }

  /**
   * Lists other mappers the framework may consult alongside this one. A new list is built on each
   * call, and it holds exactly one mapper, from the library's base adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns 0 for every tag, including null, so this mapper turns no tag string into a layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every local id passed in, so this mapper supplies no name for any of them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
