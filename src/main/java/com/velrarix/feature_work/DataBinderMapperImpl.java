/*
 * Maps this module's layout resources to their data-binding classes. getDataBinder turns an
 * R.layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root
 * view carries the matching layout tag, and constructs the binding. getLayoutId goes the other
 * way, from tag string to R.layout id, through InnerLayoutIdLookup. The two tables and the switch
 * must list the same 23 layouts; a layout missing from the first table makes getDataBinder return
 * null. collectDependencies returns the mappers of the base adapters library and the core_common
 * module.
 */
package com.velrarix.feature_work;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrarix.feature_work.databinding.ActivityEffectGrayHairCombBindingImpl;
import com.velrarix.feature_work.databinding.ActivityFirstQuestionSelectBindingImpl;
import com.velrarix.feature_work.databinding.ActivityHistoryReportBindingImpl;
import com.velrarix.feature_work.databinding.ActivityMyDeviceBindingImpl;
import com.velrarix.feature_work.databinding.ActivityPhotoViewBindingImpl;
import com.velrarix.feature_work.databinding.ActivityProposesAlopecicBindingImpl;
import com.velrarix.feature_work.databinding.ActivityProposesGrayHairBindingImpl;
import com.velrarix.feature_work.databinding.ActivityQuestionBindingImpl;
import com.velrarix.feature_work.databinding.ActivityQuestionImgUploadBindingImpl;
import com.velrarix.feature_work.databinding.ActivityRemindCommonBindingImpl;
import com.velrarix.feature_work.databinding.ActivityRemindHelmetBindingImpl;
import com.velrarix.feature_work.databinding.ActivityTreatApplicatorBindingImpl;
import com.velrarix.feature_work.databinding.ActivityRemindApplicatorBindingImpl;
import com.velrarix.feature_work.databinding.ActivityTreatRecordApplicatorBindingImpl;
import com.velrarix.feature_work.databinding.ActivitySupplementBindingImpl;
import com.velrarix.feature_work.databinding.ActivityTakePhotoBindingImpl;
import com.velrarix.feature_work.databinding.ActivityTreatCombBindingImpl;
import com.velrarix.feature_work.databinding.ActivityTreatHelmetBindingImpl;
import com.velrarix.feature_work.databinding.ActivityTreatRecordCombBindingImpl;
import com.velrarix.feature_work.databinding.ActivityValuationDetailsBindingImpl;
import com.velrarix.feature_work.databinding.FragmentEvaluationAdapterBindingImpl;
import com.velrarix.feature_work.databinding.FragmentPicunpassExpertAdviceDarkBindingImpl;
import com.velrarix.feature_work.databinding.ItemSuggestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYEFFECTGRAYHAIRCOMB = 1;

  private static final int LAYOUT_ACTIVITYFIRSTQUESTIONSELECT = 2;

  private static final int LAYOUT_ACTIVITYHISTORYREPORT = 3;

  private static final int LAYOUT_ACTIVITYMYDEVICE = 4;

  private static final int LAYOUT_ACTIVITYPHOTOVIEW = 5;

  private static final int LAYOUT_ACTIVITYPROPOSESALOPECIC = 6;

  private static final int LAYOUT_ACTIVITYPROPOSESGRAYHAIR = 7;

  private static final int LAYOUT_ACTIVITYQUESTION = 8;

  private static final int LAYOUT_ACTIVITYQUESTIONIMGUPLOAD = 9;

  private static final int LAYOUT_ACTIVITYREMINDCOMMON = 10;

  private static final int LAYOUT_ACTIVITYREMINDHELMET = 11;

  private static final int LAYOUT_ACTIVITYSUPPLEMENT = 12;

  private static final int LAYOUT_ACTIVITYTAKEPHOTO = 13;

  private static final int LAYOUT_ACTIVITYTREATCOMB = 14;

  private static final int LAYOUT_ACTIVITYTREATHELMET = 15;

  private static final int LAYOUT_ACTIVITYTREATRECORDCOMB = 16;

  private static final int LAYOUT_ACTIVITYVALUATIONDETAILS = 17;

  private static final int LAYOUT_FRAGMENTEVALUATIONADAPTER = 18;

  private static final int LAYOUT_FRAGMENTPICUNPASSEXPERTADVICEDARK = 19;

  private static final int LAYOUT_ITEMSUGGEST = 20;

  /**
   * Numbers 21 to 23 follow item_suggest rather than name order; only uniqueness matters, because
   * the switch dispatches by value, not position.
   */
  private static final int LAYOUT_ACTIVITYTREATAPPLICATOR = 21;

  private static final int LAYOUT_ACTIVITYREMINDAPPLICATOR = 22;

  /**
   * Highest local number; the next layout added would take 24.
   */
  private static final int LAYOUT_ACTIVITYTREATRECORDAPPLICATOR = 23;

  /**
   * Capacity 23 matches the layout count. A new layout needs a constant, an entry here, a case in
   * the switch and a tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Keyed by R.layout id, the value callers pass as layoutId; a duplicate key would overwrite
    // the earlier entry and leave one constant unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_effect_gray_hair_comb, LAYOUT_ACTIVITYEFFECTGRAYHAIRCOMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_question_select, LAYOUT_ACTIVITYFIRSTQUESTIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_report, LAYOUT_ACTIVITYHISTORYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_device, LAYOUT_ACTIVITYMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_view, LAYOUT_ACTIVITYPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proposes_alopecic, LAYOUT_ACTIVITYPROPOSESALOPECIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proposes_gray_hair, LAYOUT_ACTIVITYPROPOSESGRAYHAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_img_upload, LAYOUT_ACTIVITYQUESTIONIMGUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remind_common, LAYOUT_ACTIVITYREMINDCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remind_helmet, LAYOUT_ACTIVITYREMINDHELMET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplement, LAYOUT_ACTIVITYSUPPLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_photo, LAYOUT_ACTIVITYTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_treat_comb, LAYOUT_ACTIVITYTREATCOMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_treat_helmet, LAYOUT_ACTIVITYTREATHELMET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_treat_record_comb, LAYOUT_ACTIVITYTREATRECORDCOMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_valuation_details, LAYOUT_ACTIVITYVALUATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_evaluation_adapter, LAYOUT_FRAGMENTEVALUATIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picunpass_expert_advice_dark, LAYOUT_FRAGMENTPICUNPASSEXPERTADVICEDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggest, LAYOUT_ITEMSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_treat_applicator, LAYOUT_ACTIVITYTREATAPPLICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remind_applicator, LAYOUT_ACTIVITYREMINDAPPLICATOR);
    // Last entry; with the 22 above it, this fills the 23 slots set as the capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_treat_record_applicator, LAYOUT_ACTIVITYTREATRECORDAPPLICATOR);
  }

  /**
   * Single-root path. It returns a new binding for a layout known to this module, throws when the
   * root view's tag is missing or does not match that layout, and returns null for any other
   * layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_question maps to 8, while an id from another module maps to the
    // default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so every known layout fails with RuntimeException
      // when the root view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; a non-null tag that differs, such as another
      // layout's tag, raises IllegalArgumentException naming the expected layout and the received
      // value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEFFECTGRAYHAIRCOMB: {
          // Calling equals on the literal keeps the comparison valid for any tag object; a tag
          // that is not a String simply fails to match.
          if ("layout/activity_effect_gray_hair_comb_0".equals(tag)) {
            // A new binding object is built on every call; nothing is cached here.
            return new ActivityEffectGrayHairCombBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_effect_gray_hair_comb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTQUESTIONSELECT: {
          if ("layout/activity_first_question_select_0".equals(tag)) {
            return new ActivityFirstQuestionSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_question_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYREPORT: {
          if ("layout/activity_history_report_0".equals(tag)) {
            return new ActivityHistoryReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDEVICE: {
          if ("layout/activity_my_device_0".equals(tag)) {
            return new ActivityMyDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOVIEW: {
          if ("layout/activity_photo_view_0".equals(tag)) {
            return new ActivityPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPOSESALOPECIC: {
          if ("layout/activity_proposes_alopecic_0".equals(tag)) {
            return new ActivityProposesAlopecicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proposes_alopecic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPOSESGRAYHAIR: {
          if ("layout/activity_proposes_gray_hair_0".equals(tag)) {
            return new ActivityProposesGrayHairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proposes_gray_hair is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONIMGUPLOAD: {
          if ("layout/activity_question_img_upload_0".equals(tag)) {
            return new ActivityQuestionImgUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_img_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDCOMMON: {
          if ("layout/activity_remind_common_0".equals(tag)) {
            return new ActivityRemindCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remind_common is invalid. Received: " + tag);
        }
        // Cases 21 to 23 sit between 10 and 11; case order changes nothing, but each constant may
        // appear only once.
        case  LAYOUT_ACTIVITYTREATAPPLICATOR: {
          if ("layout/activity_treat_applicator_0".equals(tag)) {
            return new ActivityTreatApplicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_treat_applicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDAPPLICATOR: {
          if ("layout/activity_remind_applicator_0".equals(tag)) {
            return new ActivityRemindApplicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remind_applicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTREATRECORDAPPLICATOR: {
          if ("layout/activity_treat_record_applicator_0".equals(tag)) {
            return new ActivityTreatRecordApplicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_treat_record_applicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDHELMET: {
          if ("layout/activity_remind_helmet_0".equals(tag)) {
            return new ActivityRemindHelmetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remind_helmet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLEMENT: {
          if ("layout/activity_supplement_0".equals(tag)) {
            return new ActivitySupplementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supplement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPHOTO: {
          if ("layout/activity_take_photo_0".equals(tag)) {
            return new ActivityTakePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTREATCOMB: {
          if ("layout/activity_treat_comb_0".equals(tag)) {
            return new ActivityTreatCombBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_treat_comb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTREATHELMET: {
          if ("layout/activity_treat_helmet_0".equals(tag)) {
            return new ActivityTreatHelmetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_treat_helmet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTREATRECORDCOMB: {
          if ("layout/activity_treat_record_comb_0".equals(tag)) {
            return new ActivityTreatRecordCombBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_treat_record_comb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVALUATIONDETAILS: {
          if ("layout/activity_valuation_details_0".equals(tag)) {
            return new ActivityValuationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_valuation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVALUATIONADAPTER: {
          if ("layout/fragment_evaluation_adapter_0".equals(tag)) {
            return new FragmentEvaluationAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evaluation_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICUNPASSEXPERTADVICEDARK: {
          if ("layout/fragment_picunpass_expert_advice_dark_0".equals(tag)) {
            return new FragmentPicunpassExpertAdviceDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picunpass_expert_advice_dark is invalid. Received: " + tag);
        }
        // Last case; a local number without a case leaves the switch and reaches the final return
        // null.
        case  LAYOUT_ITEMSUGGEST: {
          if ("layout/item_suggest_0".equals(tag)) {
            return new ItemSuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggest is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids outside this module, where the lookup gave 0.
    return null;
  }

  /**
   * Multi-root variant for layouts inflated into several root views; it reads the tag from the
   * first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: unknown layout ids give 0 and go straight to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every known layout with a non-null tag reaches return null;
      // the null-tag check is the only effect.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * A null tag maps to 0, the same value as an unknown tag, so callers cannot tell the two apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: layout/item_suggest_0 returns R.layout.item_suggest; the first call also runs
    // InnerLayoutIdLookup's static initializer, which fills the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, since HashMap.get yields null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, giving _all; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The returned mappers handle layouts this mapper does not know; for those ids getDataBinder
   * here returns null.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list with new mapper instances is built on each call; capacity 2 matches the two
    // entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrarix.core_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names by id; its one entry mirrors BR._all = 0.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single variable id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0, _all, is the data binding id used to signal that every bound property changed.
      sKeys.put(0, "_all");
    }
  }

  /**
   * As a nested class, its map is created only when getLayoutId first touches sKeys, not when the
   * outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings with the layout/ prefix and _0 suffix; the 23 entries must match
     * the 23 tags checked in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Entry order differs from INTERNAL_LAYOUT_ID_LOOKUP, with the applicator layouts near the
      // top; map order has no effect on lookup.
      sKeys.put("layout/activity_effect_gray_hair_comb_0", R.layout.activity_effect_gray_hair_comb);
      sKeys.put("layout/activity_treat_applicator_0", R.layout.activity_treat_applicator);
      sKeys.put("layout/activity_remind_applicator_0", R.layout.activity_remind_applicator);
      sKeys.put("layout/activity_treat_record_applicator_0", R.layout.activity_treat_record_applicator);
      sKeys.put("layout/activity_first_question_select_0", R.layout.activity_first_question_select);
      sKeys.put("layout/activity_history_report_0", R.layout.activity_history_report);
      sKeys.put("layout/activity_my_device_0", R.layout.activity_my_device);
      sKeys.put("layout/activity_photo_view_0", R.layout.activity_photo_view);
      sKeys.put("layout/activity_proposes_alopecic_0", R.layout.activity_proposes_alopecic);
      sKeys.put("layout/activity_proposes_gray_hair_0", R.layout.activity_proposes_gray_hair);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      sKeys.put("layout/activity_question_img_upload_0", R.layout.activity_question_img_upload);
      sKeys.put("layout/activity_remind_common_0", R.layout.activity_remind_common);
      sKeys.put("layout/activity_remind_helmet_0", R.layout.activity_remind_helmet);
      sKeys.put("layout/activity_supplement_0", R.layout.activity_supplement);
      sKeys.put("layout/activity_take_photo_0", R.layout.activity_take_photo);
      sKeys.put("layout/activity_treat_comb_0", R.layout.activity_treat_comb);
      sKeys.put("layout/activity_treat_helmet_0", R.layout.activity_treat_helmet);
      sKeys.put("layout/activity_treat_record_comb_0", R.layout.activity_treat_record_comb);
      sKeys.put("layout/activity_valuation_details_0", R.layout.activity_valuation_details);
      sKeys.put("layout/fragment_evaluation_adapter_0", R.layout.fragment_evaluation_adapter);
      sKeys.put("layout/fragment_picunpass_expert_advice_dark_0", R.layout.fragment_picunpass_expert_advice_dark);
      // Each tag here must equal the literal in the matching switch case, or getLayoutId and
      // getDataBinder disagree about that layout.
      sKeys.put("layout/item_suggest_0", R.layout.item_suggest);
    }
  }
}
