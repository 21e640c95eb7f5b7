/*
 * Picks and builds the view-binding object for an inflated layout. getDataBinder first turns a
 * layout resource id into a local number from 1 to 97 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag string and builds the matching *BindingImpl, handing numbers 51 and
 * up to internalGetViewDataBinding1. getLayoutId goes the other way, from a tag string back to a
 * layout resource id, and convertBrIdToString turns a bindable field number into its name. The
 * layout constants, the id table, the switch cases and the tag table must all list the same
 * layouts for these paths to agree.
 */
package com.sysato.remote;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.sysato.remote.databinding.ActivityAddDeviceBindingImpl;
import com.sysato.remote.databinding.ActivityAddEditFlowerBindingImpl;
import com.sysato.remote.databinding.ActivityAddGroupBindingImpl;
import com.sysato.remote.databinding.ActivityAddQuickBindingImpl;
import com.sysato.remote.databinding.ActivityAddSingleBindingImpl;
import com.sysato.remote.databinding.ActivityAlarmDetailBindingImpl;
import com.sysato.remote.databinding.ActivityAlarmDialogBindingImpl;
import com.sysato.remote.databinding.ActivityAlarmListBindingImpl;
import com.sysato.remote.databinding.ActivityBeingConnBindingImpl;
import com.sysato.remote.databinding.ActivityBindSuccessBindingImpl;
import com.sysato.remote.databinding.ActivityCalciumBindingImpl;
import com.sysato.remote.databinding.ActivityCalciumFlowCalibrationBindingImpl;
import com.sysato.remote.databinding.ActivityChangeWaterCheckBindingImpl;
import com.sysato.remote.databinding.ActivityChooseFeedbackBindingImpl;
import com.sysato.remote.databinding.ActivityConfirmWifiBindingImpl;
import com.sysato.remote.databinding.ActivityConnDirectiveBindingImpl;
import com.sysato.remote.databinding.ActivityCwtimeSetBindingImpl;
import com.sysato.remote.databinding.ActivityCycleWeeklyBindingImpl;
import com.sysato.remote.databinding.ActivityDeviceHomeBindingImpl;
import com.sysato.remote.databinding.ActivityDeviceSerialNumberBindingImpl;
import com.sysato.remote.databinding.ActivityDripBindingImpl;
import com.sysato.remote.databinding.ActivityF4proPlanBindingImpl;
import com.sysato.remote.databinding.ActivityFeedbackBindingImpl;
import com.sysato.remote.databinding.ActivityFeedbackContentBindingImpl;
import com.sysato.remote.databinding.ActivityFirmwareUpdateBindingImpl;
import com.sysato.remote.databinding.ActivityFirmwareUpdateContentBindingImpl;
import com.sysato.remote.databinding.ActivityFiveEditPlanBindingImpl;
import com.sysato.remote.databinding.ActivityFiveFlowCalibrationBindingImpl;
import com.sysato.remote.databinding.ActivityFiveMainBindingImpl;
import com.sysato.remote.databinding.ActivityFivePlanListBindingImpl;
import com.sysato.remote.databinding.ActivityFlowCalibrationBindingImpl;
import com.sysato.remote.databinding.ActivityFlowerCalibrationDiagramBindingImpl;
import com.sysato.remote.databinding.ActivityGuideImageBindingImpl;
import com.sysato.remote.databinding.ActivityGuidePagesBindingImpl;
import com.sysato.remote.databinding.ActivityHydrationFuncBindingImpl;
import com.sysato.remote.databinding.ActivityLiquidElfBindingImpl;
import com.sysato.remote.databinding.ActivityMainBindingImpl;
import com.sysato.remote.databinding.ActivityPilotLampBindingImpl;
import com.sysato.remote.databinding.ActivityPlanAlarmProblemBindingImpl;
import com.sysato.remote.databinding.ActivityQrcodeBindingImpl;
import com.sysato.remote.databinding.ActivitySelectLoginBindingImpl;
import com.sysato.remote.databinding.ActivitySelectTimeBindingImpl;
import com.sysato.remote.databinding.ActivitySensorsSetBindingImpl;
import com.sysato.remote.databinding.ActivitySetContainerBindingImpl;
import com.sysato.remote.databinding.ActivitySetF4proNameBindingImpl;
import com.sysato.remote.databinding.ActivitySetNameBindingImpl;
import com.sysato.remote.databinding.ActivitySetTimesBindingImpl;
import com.sysato.remote.databinding.ActivityStartBindingImpl;
import com.sysato.remote.databinding.ActivityTubeSettingBindingImpl;
import com.sysato.remote.databinding.ActivityTutorialBindingImpl;
import com.sysato.remote.databinding.ActivityTutorialInfoBindingImpl;
import com.sysato.remote.databinding.ActivityUserBindingImpl;
import com.sysato.remote.databinding.ActivityUserProtocolBindingImpl;
import com.sysato.remote.databinding.ActivityWeeklyPlanBindingImpl;
import com.sysato.remote.databinding.ActivityX1ProTBindingImpl;
import com.sysato.remote.databinding.ActivityX2sEvaporationDetailBindingImpl;
import com.sysato.remote.databinding.ActivityX2sFlowCalibrationBindingImpl;
import com.sysato.remote.databinding.ActivityX2sMainBindingImpl;
import com.sysato.remote.databinding.CommonDialogBindingImpl;
import com.sysato.remote.databinding.CommonListDialogBindingImpl;
import com.sysato.remote.databinding.CommonTitleBindingImpl;
import com.sysato.remote.databinding.CommonTitleTextBindingImpl;
import com.sysato.remote.databinding.CycleListDialogBindingImpl;
import com.sysato.remote.databinding.Dialog5gAlarmBindingImpl;
import com.sysato.remote.databinding.DialogAlarmBindingImpl;
import com.sysato.remote.databinding.DialogCheckPickerBindingImpl;
import com.sysato.remote.databinding.DialogPickerTimeBindingImpl;
import com.sysato.remote.databinding.DialogSureBindingImpl;
import com.sysato.remote.databinding.FiveBottleFragmentBindingImpl;
import com.sysato.remote.databinding.FiveManualFragmentBindingImpl;
import com.sysato.remote.databinding.FivePlanFragmentBindingImpl;
import com.sysato.remote.databinding.FlowerpotFragmentBindingImpl;
import com.sysato.remote.databinding.FlowerpotManualFragmentBindingImpl;
import com.sysato.remote.databinding.FlowerpotPlanFragmentBindingImpl;
import com.sysato.remote.databinding.FragmentF4proManualBindingImpl;
import com.sysato.remote.databinding.FragmentF4proPlanBindingImpl;
import com.sysato.remote.databinding.FragmentManualBindingImpl;
import com.sysato.remote.databinding.FragmentPlanBindingImpl;
import com.sysato.remote.databinding.FragmentSetBindingImpl;
import com.sysato.remote.databinding.FragmentTempSensorBindingImpl;
import com.sysato.remote.databinding.FragmentX1proTBindingImpl;
import com.sysato.remote.databinding.ItemAlarmListBindingImpl;
import com.sysato.remote.databinding.ItemDayTimePrickerBindingImpl;
import com.sysato.remote.databinding.ItemFivePlanListBindingImpl;
import com.sysato.remote.databinding.ItemPlanBindingImpl;
import com.sysato.remote.databinding.ItemTimePrickerBindingImpl;
import com.sysato.remote.databinding.ItemWeeklyPlanBindingImpl;
import com.sysato.remote.databinding.LoadMoreFootviewLayoutBindingImpl;
import com.sysato.remote.databinding.PrivacyPolicyDialogBindingImpl;
import com.sysato.remote.databinding.QrCameraBindingImpl;
import com.sysato.remote.databinding.X1proTCalciumBindingImpl;
import com.sysato.remote.databinding.X1proTManualBindingImpl;
import com.sysato.remote.databinding.X1proTPlanBindingImpl;
import com.sysato.remote.databinding.X2sChangeManualFragmentBindingImpl;
import com.sysato.remote.databinding.X2sChangePlanFragmentBindingImpl;
import com.sysato.remote.databinding.X2sChangeSetFragmentBindingImpl;
import com.sysato.remote.databinding.X2sChangeTankFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so the library calls these overrides when
 * it needs a binding for a layout. An instance keeps no fields of its own. Every table it reads is
 * static and is filled once during class initialization. After that the methods only read the
 * shared maps and never write to them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. Both getDataBinder overloads treat 0 as a layout this mapper does not know, so no
   * real layout may use that number.
   */
  private static final int LAYOUT_ACTIVITYADDDEVICE = 1;

  private static final int LAYOUT_ACTIVITYADDEDITFLOWER = 2;

  private static final int LAYOUT_ACTIVITYADDGROUP = 3;

  private static final int LAYOUT_ACTIVITYADDQUICK = 4;

  private static final int LAYOUT_ACTIVITYADDSINGLE = 5;

  private static final int LAYOUT_ACTIVITYALARMDETAIL = 6;

  private static final int LAYOUT_ACTIVITYALARMDIALOG = 7;

  private static final int LAYOUT_ACTIVITYALARMLIST = 8;

  private static final int LAYOUT_ACTIVITYBEINGCONN = 9;

  private static final int LAYOUT_ACTIVITYBINDSUCCESS = 10;

  private static final int LAYOUT_ACTIVITYCALCIUM = 11;

  private static final int LAYOUT_ACTIVITYCALCIUMFLOWCALIBRATION = 12;

  private static final int LAYOUT_ACTIVITYCHANGEWATERCHECK = 13;

  private static final int LAYOUT_ACTIVITYCHOOSEFEEDBACK = 14;

  private static final int LAYOUT_ACTIVITYCONFIRMWIFI = 15;

  private static final int LAYOUT_ACTIVITYCONNDIRECTIVE = 16;

  private static final int LAYOUT_ACTIVITYCWTIMESET = 17;

  private static final int LAYOUT_ACTIVITYCYCLEWEEKLY = 18;

  private static final int LAYOUT_ACTIVITYDEVICEHOME = 19;

  private static final int LAYOUT_ACTIVITYDEVICESERIALNUMBER = 20;

  private static final int LAYOUT_ACTIVITYDRIP = 21;

  private static final int LAYOUT_ACTIVITYF4PROPLAN = 22;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 23;

  private static final int LAYOUT_ACTIVITYFEEDBACKCONTENT = 24;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATE = 25;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATECONTENT = 26;

  private static final int LAYOUT_ACTIVITYFIVEEDITPLAN = 27;

  private static final int LAYOUT_ACTIVITYFIVEFLOWCALIBRATION = 28;

  private static final int LAYOUT_ACTIVITYFIVEMAIN = 29;

  private static final int LAYOUT_ACTIVITYFIVEPLANLIST = 30;

  private static final int LAYOUT_ACTIVITYFLOWCALIBRATION = 31;

  private static final int LAYOUT_ACTIVITYFLOWERCALIBRATIONDIAGRAM = 32;

  private static final int LAYOUT_ACTIVITYGUIDEIMAGE = 33;

  private static final int LAYOUT_ACTIVITYGUIDEPAGES = 34;

  private static final int LAYOUT_ACTIVITYHYDRATIONFUNC = 35;

  private static final int LAYOUT_ACTIVITYLIQUIDELF = 36;

  private static final int LAYOUT_ACTIVITYMAIN = 37;

  private static final int LAYOUT_ACTIVITYPILOTLAMP = 38;

  private static final int LAYOUT_ACTIVITYPLANALARMPROBLEM = 39;

  private static final int LAYOUT_ACTIVITYQRCODE = 40;

  private static final int LAYOUT_ACTIVITYSELECTLOGIN = 41;

  private static final int LAYOUT_ACTIVITYSELECTTIME = 42;

  private static final int LAYOUT_ACTIVITYSENSORSSET = 43;

  private static final int LAYOUT_ACTIVITYSETCONTAINER = 44;

  private static final int LAYOUT_ACTIVITYSETF4PRONAME = 45;

  private static final int LAYOUT_ACTIVITYSETNAME = 46;

  private static final int LAYOUT_ACTIVITYSETTIMES = 47;

  private static final int LAYOUT_ACTIVITYSTART = 48;

  private static final int LAYOUT_ACTIVITYTUBESETTING = 49;

  /**
   * 50 is the last number handled by the first switch in getDataBinder(View, int). The routing
   * test there sends a number n to internalGetViewDataBinding1 only when (n - 1) / 50 equals 1.
   * For 50 that gives 49 / 50 = 0, so if this case were moved to the second method,
   * activity_tutorial would get null instead of a binding.
   */
  private static final int LAYOUT_ACTIVITYTUTORIAL = 50;

  /**
   * 51 is the first number routed to the second method, since (51 - 1) / 50 = 1. From here to 97
   * every layout has its case in internalGetViewDataBinding1 and is reached only through that
   * routing test.
   */
  private static final int LAYOUT_ACTIVITYTUTORIALINFO = 51;

  private static final int LAYOUT_ACTIVITYUSER = 52;

  private static final int LAYOUT_ACTIVITYUSERPROTOCOL = 53;

  private static final int LAYOUT_ACTIVITYWEEKLYPLAN = 54;

  private static final int LAYOUT_ACTIVITYX1PROT = 55;

  private static final int LAYOUT_ACTIVITYX2SEVAPORATIONDETAIL = 56;

  private static final int LAYOUT_ACTIVITYX2SFLOWCALIBRATION = 57;

  private static final int LAYOUT_ACTIVITYX2SMAIN = 58;

  /**
   * From here on the numbers cover layouts named common_, dialog_, five_, flowerpot_, fragment_,
   * item_ and others, still in alphabetical order of the layout names. INTERNAL_LAYOUT_ID_LOOKUP
   * refers to these constants by name, so changing a value needs no edit there. The matching case,
   * however, must sit in the method its new range selects.
   */
  private static final int LAYOUT_COMMONDIALOG = 59;

  private static final int LAYOUT_COMMONLISTDIALOG = 60;

  private static final int LAYOUT_COMMONTITLE = 61;

  private static final int LAYOUT_COMMONTITLETEXT = 62;

  private static final int LAYOUT_CYCLELISTDIALOG = 63;

  private static final int LAYOUT_DIALOG5GALARM = 64;

  private static final int LAYOUT_DIALOGALARM = 65;

  private static final int LAYOUT_DIALOGCHECKPICKER = 66;

  private static final int LAYOUT_DIALOGPICKERTIME = 67;

  private static final int LAYOUT_DIALOGSURE = 68;

  private static final int LAYOUT_FIVEBOTTLEFRAGMENT = 69;

  private static final int LAYOUT_FIVEMANUALFRAGMENT = 70;

  private static final int LAYOUT_FIVEPLANFRAGMENT = 71;

  private static final int LAYOUT_FLOWERPOTFRAGMENT = 72;

  private static final int LAYOUT_FLOWERPOTMANUALFRAGMENT = 73;

  private static final int LAYOUT_FLOWERPOTPLANFRAGMENT = 74;

  private static final int LAYOUT_FRAGMENTF4PROMANUAL = 75;

  private static final int LAYOUT_FRAGMENTF4PROPLAN = 76;

  private static final int LAYOUT_FRAGMENTMANUAL = 77;

  private static final int LAYOUT_FRAGMENTPLAN = 78;

  private static final int LAYOUT_FRAGMENTSET = 79;

  private static final int LAYOUT_FRAGMENTTEMPSENSOR = 80;

  private static final int LAYOUT_FRAGMENTX1PROT = 81;

  private static final int LAYOUT_ITEMALARMLIST = 82;

  private static final int LAYOUT_ITEMDAYTIMEPRICKER = 83;

  private static final int LAYOUT_ITEMFIVEPLANLIST = 84;

  private static final int LAYOUT_ITEMPLAN = 85;

  private static final int LAYOUT_ITEMTIMEPRICKER = 86;

  private static final int LAYOUT_ITEMWEEKLYPLAN = 87;

  private static final int LAYOUT_LOADMOREFOOTVIEWLAYOUT = 88;

  private static final int LAYOUT_PRIVACYPOLICYDIALOG = 89;

  private static final int LAYOUT_QRCAMERA = 90;

  private static final int LAYOUT_X1PROTCALCIUM = 91;

  private static final int LAYOUT_X1PROTMANUAL = 92;

  private static final int LAYOUT_X1PROTPLAN = 93;

  private static final int LAYOUT_X2SCHANGEMANUALFRAGMENT = 94;

  private static final int LAYOUT_X2SCHANGEPLANFRAGMENT = 95;

  private static final int LAYOUT_X2SCHANGESETFRAGMENT = 96;

  /**
   * 97 is the highest local number and equals the layout count, matching the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. It still routes to the second method
   * because (97 - 1) / 50 = 1. The routing test accepts only quotient 1, so a layout numbered 101
   * would give 100 / 50 = 2, reach neither switch, and getDataBinder would return null for it.
   */
  private static final int LAYOUT_X2SCHANGETANKFRAGMENT = 97;

  /**
   * Maps each R.layout resource id of this module to its dense local number. Resource ids are
   * large, sparse ints, so a SparseIntArray (sorted int keys, binary search, no boxing) keeps the
   * lookup compact. A get for any id not put here returns 0, which both getDataBinder overloads
   * read as no binding from this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(97);

  static {
    // Filled in the static initializer, so the table is complete before any method of the class
    // can run. There is one put per layout constant, and each value is the constant whose case
    // builds that layout's binding. Put order does not matter, because SparseIntArray keeps its
    // keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_add_edit_flower, LAYOUT_ACTIVITYADDEDITFLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_add_group, LAYOUT_ACTIVITYADDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_add_quick, LAYOUT_ACTIVITYADDQUICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_add_single, LAYOUT_ACTIVITYADDSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_alarm_detail, LAYOUT_ACTIVITYALARMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_alarm_dialog, LAYOUT_ACTIVITYALARMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_alarm_list, LAYOUT_ACTIVITYALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_being_conn, LAYOUT_ACTIVITYBEINGCONN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_bind_success, LAYOUT_ACTIVITYBINDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_calcium, LAYOUT_ACTIVITYCALCIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_calcium_flow_calibration, LAYOUT_ACTIVITYCALCIUMFLOWCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_change_water_check, LAYOUT_ACTIVITYCHANGEWATERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_choose_feedback, LAYOUT_ACTIVITYCHOOSEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_confirm_wifi, LAYOUT_ACTIVITYCONFIRMWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_conn_directive, LAYOUT_ACTIVITYCONNDIRECTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_cwtime_set, LAYOUT_ACTIVITYCWTIMESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_cycle_weekly, LAYOUT_ACTIVITYCYCLEWEEKLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_device_home, LAYOUT_ACTIVITYDEVICEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_device_serial_number, LAYOUT_ACTIVITYDEVICESERIALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_drip, LAYOUT_ACTIVITYDRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_f4pro_plan, LAYOUT_ACTIVITYF4PROPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_feedback_content, LAYOUT_ACTIVITYFEEDBACKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_firmware_update, LAYOUT_ACTIVITYFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_firmware_update_content, LAYOUT_ACTIVITYFIRMWAREUPDATECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_five_edit_plan, LAYOUT_ACTIVITYFIVEEDITPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_five_flow_calibration, LAYOUT_ACTIVITYFIVEFLOWCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_five_main, LAYOUT_ACTIVITYFIVEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_five_plan_list, LAYOUT_ACTIVITYFIVEPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_flow_calibration, LAYOUT_ACTIVITYFLOWCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_flower_calibration_diagram, LAYOUT_ACTIVITYFLOWERCALIBRATIONDIAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_guide_image, LAYOUT_ACTIVITYGUIDEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_guide_pages, LAYOUT_ACTIVITYGUIDEPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_hydration_func, LAYOUT_ACTIVITYHYDRATIONFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_liquid_elf, LAYOUT_ACTIVITYLIQUIDELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_pilot_lamp, LAYOUT_ACTIVITYPILOTLAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_plan_alarm_problem, LAYOUT_ACTIVITYPLANALARMPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_select_login, LAYOUT_ACTIVITYSELECTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_select_time, LAYOUT_ACTIVITYSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_sensors_set, LAYOUT_ACTIVITYSENSORSSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_set_container, LAYOUT_ACTIVITYSETCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_set_f4pro_name, LAYOUT_ACTIVITYSETF4PRONAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_set_name, LAYOUT_ACTIVITYSETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_set_times, LAYOUT_ACTIVITYSETTIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_tube_setting, LAYOUT_ACTIVITYTUBESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_tutorial_info, LAYOUT_ACTIVITYTUTORIALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_user_protocol, LAYOUT_ACTIVITYUSERPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_weekly_plan, LAYOUT_ACTIVITYWEEKLYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_x1_pro_t, LAYOUT_ACTIVITYX1PROT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_x2s_evaporation_detail, LAYOUT_ACTIVITYX2SEVAPORATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_x2s_flow_calibration, LAYOUT_ACTIVITYX2SFLOWCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.activity_x2s_main, LAYOUT_ACTIVITYX2SMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.common_dialog, LAYOUT_COMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.common_list_dialog, LAYOUT_COMMONLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.common_title, LAYOUT_COMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.common_title_text, LAYOUT_COMMONTITLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.cycle_list_dialog, LAYOUT_CYCLELISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.dialog_5g_alarm, LAYOUT_DIALOG5GALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.dialog_alarm, LAYOUT_DIALOGALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.dialog_check_picker, LAYOUT_DIALOGCHECKPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.dialog_picker_time, LAYOUT_DIALOGPICKERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.dialog_sure, LAYOUT_DIALOGSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.five_bottle_fragment, LAYOUT_FIVEBOTTLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.five_manual_fragment, LAYOUT_FIVEMANUALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.five_plan_fragment, LAYOUT_FIVEPLANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.flowerpot_fragment, LAYOUT_FLOWERPOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.flowerpot_manual_fragment, LAYOUT_FLOWERPOTMANUALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.flowerpot_plan_fragment, LAYOUT_FLOWERPOTPLANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.fragment_f4pro_manual, LAYOUT_FRAGMENTF4PROMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.fragment_f4pro_plan, LAYOUT_FRAGMENTF4PROPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.fragment_manual, LAYOUT_FRAGMENTMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.fragment_plan, LAYOUT_FRAGMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.fragment_set, LAYOUT_FRAGMENTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.fragment_temp_sensor, LAYOUT_FRAGMENTTEMPSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.fragment_x1pro_t, LAYOUT_FRAGMENTX1PROT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.item_alarm_list, LAYOUT_ITEMALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.item_day_time_pricker, LAYOUT_ITEMDAYTIMEPRICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.item_five_plan_list, LAYOUT_ITEMFIVEPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.item_plan, LAYOUT_ITEMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.item_time_pricker, LAYOUT_ITEMTIMEPRICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.item_weekly_plan, LAYOUT_ITEMWEEKLYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.load_more_footview_layout, LAYOUT_LOADMOREFOOTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.privacy_policy_dialog, LAYOUT_PRIVACYPOLICYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.qr_camera, LAYOUT_QRCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.x1pro_t_calcium, LAYOUT_X1PROTCALCIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.x1pro_t_manual, LAYOUT_X1PROTMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.x1pro_t_plan, LAYOUT_X1PROTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.x2s_change_manual_fragment, LAYOUT_X2SCHANGEMANUALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.x2s_change_plan_fragment, LAYOUT_X2SCHANGEPLANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.x2s_change_set_fragment, LAYOUT_X2SCHANGESETFRAGMENT);
    // Last entry. After this block the table holds one key per layout constant and is only read,
    // never written, by the methods below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysato.remote.R.layout.x2s_change_tank_fragment, LAYOUT_X2SCHANGETANKFRAGMENT);
  }

  /**
   * Builds the binding for a layout with a single root view, with three outcomes. It returns null
   * when layoutId is not one of this mapper's layouts. It returns a new *BindingImpl when the
   * root's tag equals the string expected for that layout. It throws when a known layout's root
   * has no tag or has the tag of a different layout. view must be non-null, since its tag is read
   * without a check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module, or any id never put in the table, gives 0 here, so the whole
    // block below is skipped and the method ends at return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every layout constant is at least 1, so this positivity test alone separates known layouts
    // from unknown ones.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. The second method receives it as a
      // parameter instead of reading the view again.
      final Object tag = view.getTag();
      // This check runs before either switch, so an untagged root fails with a RuntimeException
      // for any known layout, whichever method would have handled it. Without it, every case would
      // instead throw its own IllegalArgumentException reporting "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with "constant".equals(tag), which is simply false when the tag is not
      // a String. A non-String tag therefore ends in that case's IllegalArgumentException rather
      // than a ClassCastException.
      switch(localizedLayoutId) {
        // Cases 1 to 50 live in this switch. Every case either returns a new binding or throws, so
        // control leaves the switch without returning only when no case matched, meaning the
        // number is 51 or higher.
        case  LAYOUT_ACTIVITYADDDEVICE: {
          if ("layout/activity_add_device_0".equals(tag)) {
            // The component argument is passed to each binding constructor unchanged; this mapper
            // never inspects it.
            return new ActivityAddDeviceBindingImpl(component, view);
          }
          // The message names the layout and echoes the received tag. For example, a root tagged
          // "layout/activity_user_0" passed with R.layout.activity_add_device fails here rather
          // than getting a binding built for the wrong layout.
          throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDEDITFLOWER: {
          if ("layout/activity_add_edit_flower_0".equals(tag)) {
            return new ActivityAddEditFlowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_flower is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDGROUP: {
          if ("layout/activity_add_group_0".equals(tag)) {
            return new ActivityAddGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDQUICK: {
          if ("layout/activity_add_quick_0".equals(tag)) {
            return new ActivityAddQuickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_quick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSINGLE: {
          if ("layout/activity_add_single_0".equals(tag)) {
            return new ActivityAddSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMDETAIL: {
          if ("layout/activity_alarm_detail_0".equals(tag)) {
            return new ActivityAlarmDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMDIALOG: {
          if ("layout/activity_alarm_dialog_0".equals(tag)) {
            return new ActivityAlarmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMLIST: {
          if ("layout/activity_alarm_list_0".equals(tag)) {
            return new ActivityAlarmListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEINGCONN: {
          if ("layout/activity_being_conn_0".equals(tag)) {
            return new ActivityBeingConnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_being_conn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDSUCCESS: {
          if ("layout/activity_bind_success_0".equals(tag)) {
            return new ActivityBindSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALCIUM: {
          if ("layout/activity_calcium_0".equals(tag)) {
            return new ActivityCalciumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calcium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALCIUMFLOWCALIBRATION: {
          if ("layout/activity_calcium_flow_calibration_0".equals(tag)) {
            return new ActivityCalciumFlowCalibrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calcium_flow_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEWATERCHECK: {
          if ("layout/activity_change_water_check_0".equals(tag)) {
            return new ActivityChangeWaterCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_water_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEFEEDBACK: {
          if ("layout/activity_choose_feedback_0".equals(tag)) {
            return new ActivityChooseFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMWIFI: {
          if ("layout/activity_confirm_wifi_0".equals(tag)) {
            return new ActivityConfirmWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNDIRECTIVE: {
          if ("layout/activity_conn_directive_0".equals(tag)) {
            return new ActivityConnDirectiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conn_directive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCWTIMESET: {
          if ("layout/activity_cwtime_set_0".equals(tag)) {
            return new ActivityCwtimeSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cwtime_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCYCLEWEEKLY: {
          if ("layout/activity_cycle_weekly_0".equals(tag)) {
            return new ActivityCycleWeeklyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cycle_weekly is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEHOME: {
          if ("layout/activity_device_home_0".equals(tag)) {
            return new ActivityDeviceHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESERIALNUMBER: {
          if ("layout/activity_device_serial_number_0".equals(tag)) {
            return new ActivityDeviceSerialNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_serial_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIP: {
          if ("layout/activity_drip_0".equals(tag)) {
            return new ActivityDripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drip is invalid. Received: " + tag);
        }
        // activity_f4pro_plan here and fragment_f4pro_plan (number 76, in the second method) are
        // separate layouts with separate tags and binding classes. Passing one's id with the
        // other's root throws; there is no fallback between them.
        case  LAYOUT_ACTIVITYF4PROPLAN: {
          if ("layout/activity_f4pro_plan_0".equals(tag)) {
            return new ActivityF4proPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_f4pro_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKCONTENT: {
          if ("layout/activity_feedback_content_0".equals(tag)) {
            return new ActivityFeedbackContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREUPDATE: {
          if ("layout/activity_firmware_update_0".equals(tag)) {
            return new ActivityFirmwareUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREUPDATECONTENT: {
          if ("layout/activity_firmware_update_content_0".equals(tag)) {
            return new ActivityFirmwareUpdateContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_update_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIVEEDITPLAN: {
          if ("layout/activity_five_edit_plan_0".equals(tag)) {
            return new ActivityFiveEditPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_five_edit_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIVEFLOWCALIBRATION: {
          if ("layout/activity_five_flow_calibration_0".equals(tag)) {
            return new ActivityFiveFlowCalibrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_five_flow_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIVEMAIN: {
          if ("layout/activity_five_main_0".equals(tag)) {
            return new ActivityFiveMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_five_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIVEPLANLIST: {
          if ("layout/activity_five_plan_list_0".equals(tag)) {
            return new ActivityFivePlanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_five_plan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOWCALIBRATION: {
          if ("layout/activity_flow_calibration_0".equals(tag)) {
            return new ActivityFlowCalibrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flow_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOWERCALIBRATIONDIAGRAM: {
          if ("layout/activity_flower_calibration_diagram_0".equals(tag)) {
            return new ActivityFlowerCalibrationDiagramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flower_calibration_diagram is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEIMAGE: {
          if ("layout/activity_guide_image_0".equals(tag)) {
            return new ActivityGuideImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEPAGES: {
          if ("layout/activity_guide_pages_0".equals(tag)) {
            return new ActivityGuidePagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_pages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHYDRATIONFUNC: {
          if ("layout/activity_hydration_func_0".equals(tag)) {
            return new ActivityHydrationFuncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hydration_func is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIQUIDELF: {
          if ("layout/activity_liquid_elf_0".equals(tag)) {
            return new ActivityLiquidElfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liquid_elf is invalid. Received: " + tag);
        }
        // The usual path: R.layout.activity_main gives 37 from INTERNAL_LAYOUT_ID_LOOKUP, the
        // switch lands on this case, and a root tagged "layout/activity_main_0" gets a new
        // ActivityMainBindingImpl. Any other non-null tag throws on the line below.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPILOTLAMP: {
          if ("layout/activity_pilot_lamp_0".equals(tag)) {
            return new ActivityPilotLampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pilot_lamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLANALARMPROBLEM: {
          if ("layout/activity_plan_alarm_problem_0".equals(tag)) {
            return new ActivityPlanAlarmProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan_alarm_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qrcode_0".equals(tag)) {
            return new ActivityQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTLOGIN: {
          if ("layout/activity_select_login_0".equals(tag)) {
            return new ActivitySelectLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTIME: {
          if ("layout/activity_select_time_0".equals(tag)) {
            return new ActivitySelectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENSORSSET: {
          if ("layout/activity_sensors_set_0".equals(tag)) {
            return new ActivitySensorsSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sensors_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETCONTAINER: {
          if ("layout/activity_set_container_0".equals(tag)) {
            return new ActivitySetContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETF4PRONAME: {
          if ("layout/activity_set_f4pro_name_0".equals(tag)) {
            return new ActivitySetF4proNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_f4pro_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNAME: {
          if ("layout/activity_set_name_0".equals(tag)) {
            return new ActivitySetNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTIMES: {
          if ("layout/activity_set_times_0".equals(tag)) {
            return new ActivitySetTimesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_times is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUBESETTING: {
          if ("layout/activity_tube_setting_0".equals(tag)) {
            return new ActivityTubeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tube_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
      }
      // layouts 51 and up are resolved by the second lookup
      if((localizedLayoutId - 1) / 50 == 1) {
        // Reached only for numbers 51 to 100 after no case above matched. Whatever the second
        // method does — return a binding, return null, or throw — passes straight to the caller.
        // Example: for LAYOUT_COMMONDIALOG = 59 there is no case above, (59 - 1) / 50 = 1, and the
        // call builds CommonDialogBindingImpl when the tag is "layout/common_dialog_0".
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when layoutId is unknown and its number is 0. The view's tag is never read on that
    // path, so even an untagged view gets null here rather than an exception.
    return null;
  }

  /**
   * Second half of the single-view lookup, covering numbers 51 to 97. It relies on the caller
   * having already rejected a null tag; with a null tag, every case here would throw
   * IllegalArgumentException reporting "Received: null" instead of the caller's "view must have a
   * tag". The split point between the two methods is fixed by the (n - 1) / 50 test in the caller,
   * not by anything in this method.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // As in the first switch, every case returns or throws, so the switch falls through only for a
    // number that has no case here, such as one from 1 to 50.
    switch(localizedLayoutId) {
      // Number 51 (activity_tutorial_info) is the smallest value routed to this method, since (51
      // - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYTUTORIALINFO: {
        if ("layout/activity_tutorial_info_0".equals(tag)) {
          return new ActivityTutorialInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSER: {
        if ("layout/activity_user_0".equals(tag)) {
          return new ActivityUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPROTOCOL: {
        if ("layout/activity_user_protocol_0".equals(tag)) {
          return new ActivityUserProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEEKLYPLAN: {
        if ("layout/activity_weekly_plan_0".equals(tag)) {
          return new ActivityWeeklyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weekly_plan is invalid. Received: " + tag);
      }
      // The expected tag spells this layout activity_x1_pro_t, while the class is
      // ActivityX1ProTBindingImpl and a later case uses fragment_x1pro_t. The string must match
      // the layout name exactly, because equals is sensitive to case and to every underscore.
      case  LAYOUT_ACTIVITYX1PROT: {
        if ("layout/activity_x1_pro_t_0".equals(tag)) {
          return new ActivityX1ProTBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x1_pro_t is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYX2SEVAPORATIONDETAIL: {
        if ("layout/activity_x2s_evaporation_detail_0".equals(tag)) {
          return new ActivityX2sEvaporationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x2s_evaporation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYX2SFLOWCALIBRATION: {
        if ("layout/activity_x2s_flow_calibration_0".equals(tag)) {
          return new ActivityX2sFlowCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x2s_flow_calibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYX2SMAIN: {
        if ("layout/activity_x2s_main_0".equals(tag)) {
          return new ActivityX2sMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_x2s_main is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONDIALOG: {
        if ("layout/common_dialog_0".equals(tag)) {
          return new CommonDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONLISTDIALOG: {
        if ("layout/common_list_dialog_0".equals(tag)) {
          return new CommonListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONTITLE: {
        if ("layout/common_title_0".equals(tag)) {
          return new CommonTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_title is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONTITLETEXT: {
        if ("layout/common_title_text_0".equals(tag)) {
          return new CommonTitleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_title_text is invalid. Received: " + tag);
      }
      case  LAYOUT_CYCLELISTDIALOG: {
        if ("layout/cycle_list_dialog_0".equals(tag)) {
          return new CycleListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cycle_list_dialog is invalid. Received: " + tag);
      }
      // The tag keeps the digit from the layout name, "layout/dialog_5g_alarm_0", just like its
      // key in InnerLayoutIdLookup. So getLayoutId on this tag returns R.layout.dialog_5g_alarm,
      // and getDataBinder given that id accepts the same tag.
      case  LAYOUT_DIALOG5GALARM: {
        if ("layout/dialog_5g_alarm_0".equals(tag)) {
          return new Dialog5gAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_5g_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALARM: {
        if ("layout/dialog_alarm_0".equals(tag)) {
          return new DialogAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKPICKER: {
        if ("layout/dialog_check_picker_0".equals(tag)) {
          return new DialogCheckPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPICKERTIME: {
        if ("layout/dialog_picker_time_0".equals(tag)) {
          return new DialogPickerTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_picker_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSURE: {
        if ("layout/dialog_sure_0".equals(tag)) {
          return new DialogSureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sure is invalid. Received: " + tag);
      }
      case  LAYOUT_FIVEBOTTLEFRAGMENT: {
        if ("layout/five_bottle_fragment_0".equals(tag)) {
          return new FiveBottleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for five_bottle_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FIVEMANUALFRAGMENT: {
        if ("layout/five_manual_fragment_0".equals(tag)) {
          return new FiveManualFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for five_manual_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FIVEPLANFRAGMENT: {
        if ("layout/five_plan_fragment_0".equals(tag)) {
          return new FivePlanFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for five_plan_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOWERPOTFRAGMENT: {
        if ("layout/flowerpot_fragment_0".equals(tag)) {
          return new FlowerpotFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flowerpot_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOWERPOTMANUALFRAGMENT: {
        if ("layout/flowerpot_manual_fragment_0".equals(tag)) {
          return new FlowerpotManualFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flowerpot_manual_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOWERPOTPLANFRAGMENT: {
        if ("layout/flowerpot_plan_fragment_0".equals(tag)) {
          return new FlowerpotPlanFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flowerpot_plan_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTF4PROMANUAL: {
        if ("layout/fragment_f4pro_manual_0".equals(tag)) {
          return new FragmentF4proManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_f4pro_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTF4PROPLAN: {
        if ("layout/fragment_f4pro_plan_0".equals(tag)) {
          return new FragmentF4proPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_f4pro_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANUAL: {
        if ("layout/fragment_manual_0".equals(tag)) {
          return new FragmentManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAN: {
        if ("layout/fragment_plan_0".equals(tag)) {
          return new FragmentPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSET: {
        if ("layout/fragment_set_0".equals(tag)) {
          return new FragmentSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPSENSOR: {
        if ("layout/fragment_temp_sensor_0".equals(tag)) {
          return new FragmentTempSensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temp_sensor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTX1PROT: {
        if ("layout/fragment_x1pro_t_0".equals(tag)) {
          return new FragmentX1proTBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_x1pro_t is invalid. Received: " + tag);
      }
      // Item layouts are checked the same way as screens: each item root must carry its own tag,
      // such as "layout/item_alarm_list_0", or building its binding throws below.
      case  LAYOUT_ITEMALARMLIST: {
        if ("layout/item_alarm_list_0".equals(tag)) {
          return new ItemAlarmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAYTIMEPRICKER: {
        if ("layout/item_day_time_pricker_0".equals(tag)) {
          return new ItemDayTimePrickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_day_time_pricker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIVEPLANLIST: {
        if ("layout/item_five_plan_list_0".equals(tag)) {
          return new ItemFivePlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_five_plan_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAN: {
        if ("layout/item_plan_0".equals(tag)) {
          return new ItemPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMEPRICKER: {
        if ("layout/item_time_pricker_0".equals(tag)) {
          return new ItemTimePrickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_pricker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEEKLYPLAN: {
        if ("layout/item_weekly_plan_0".equals(tag)) {
          return new ItemWeeklyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weekly_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADMOREFOOTVIEWLAYOUT: {
        if ("layout/load_more_footview_layout_0".equals(tag)) {
          return new LoadMoreFootviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for load_more_footview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYPOLICYDIALOG: {
        if ("layout/privacy_policy_dialog_0".equals(tag)) {
          return new PrivacyPolicyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_policy_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_QRCAMERA: {
        if ("layout/qr_camera_0".equals(tag)) {
          return new QrCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_X1PROTCALCIUM: {
        if ("layout/x1pro_t_calcium_0".equals(tag)) {
          return new X1proTCalciumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x1pro_t_calcium is invalid. Received: " + tag);
      }
      case  LAYOUT_X1PROTMANUAL: {
        if ("layout/x1pro_t_manual_0".equals(tag)) {
          return new X1proTManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x1pro_t_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_X1PROTPLAN: {
        if ("layout/x1pro_t_plan_0".equals(tag)) {
          return new X1proTPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x1pro_t_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_X2SCHANGEMANUALFRAGMENT: {
        if ("layout/x2s_change_manual_fragment_0".equals(tag)) {
          return new X2sChangeManualFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x2s_change_manual_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_X2SCHANGEPLANFRAGMENT: {
        if ("layout/x2s_change_plan_fragment_0".equals(tag)) {
          return new X2sChangePlanFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x2s_change_plan_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_X2SCHANGESETFRAGMENT: {
        if ("layout/x2s_change_set_fragment_0".equals(tag)) {
          return new X2sChangeSetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x2s_change_set_fragment is invalid. Received: " + tag);
      }
      // Number 97, the last layout, is routed here because (97 - 1) / 50 = 1, and it is the
      // highest value this switch handles.
      case  LAYOUT_X2SCHANGETANKFRAGMENT: {
        if ("layout/x2s_change_tank_fragment_0".equals(tag)) {
          return new X2sChangeTankFragmentBindingImpl(component, view);
        }
        // A tag from another layout throws rather than falling through, so the return null after
        // this switch is never reached for a number that has a case.
        throw new IllegalArgumentException("The tag for x2s_change_tank_fragment is invalid. Received: " + tag);
      }
    }
    // With the caller's routing, every number sent here from 51 to 97 has a case above. This null
    // is therefore reached only if the method is called with a number outside that range.
    return null;
  }

  /**
   * Overload that takes an array of root views instead of a single view. Only the first element is
   * examined, and the layoutId translation is the same as in the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. In that case even a known layoutId
    // gives neither a binding nor an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: an unknown id gives 0 and skips straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the other elements of the array are never inspected.
      // views[0] itself must be non-null, since getTag is called on it directly.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first root has no tag raises a
        // RuntimeException with the same message.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a known layout whose first root is tagged, control falls
      // out and the method returns null. Example: R.layout.activity_main with a tagged views[0]
      // maps to 37, matches nothing here, and ends at return null, so none of this mapper's
      // layouts gets a binding through this overload.
      switch(localizedLayoutId) {
      }
    }
    // The single exit for every path of this overload that does not throw.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, mirroring the tag check in
   * getDataBinder. For example, "layout/activity_main_0" gives R.layout.activity_main, which
   * getDataBinder then maps to 37. A null tag or an unknown string gives 0, and passing 0 back
   * into getDataBinder ends in null, because 0 is not a key of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would merely miss, but returning early makes the null case explicit and
    // avoids touching InnerLayoutIdLookup at all.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // tag map is built on the first non-null call rather than when this class loads. Matching is
    // exact string equality, so a tag without the layout/ prefix, or with a different suffix,
    // misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing a missing value directly would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable field number into its name through InnerBrLookup: for example, 11 gives
   * "name" and 0 gives "_all". A number not in the table, such as 18 or any negative value, gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, the first call here triggers InnerBrLookup's static initializer and
    // fills the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // No default is substituted: a missing number comes back as null, whereas getLayoutId turns a
    // miss into 0.
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on; here that is only the base adapters mapper from
   * the data binding library. A new list and a new mapper instance are created on every call, so a
   * caller may keep or change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name as this one; importing
    // it would clash with the DataBinderMapperImpl declared in this file.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from bindable field numbers to names. Because it is a static nested class, its
   * static block runs only when sKeys is first read, which in this file happens only in
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray maps int keys to objects without boxing the keys. The constructor argument is
     * only an initial capacity, so the number of puts below need not equal it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Keys run from 0 to 17 with no gaps, one name each, and "_all" holds key 0, separate from
      // every named field below.
      sKeys.put(0, "_all");
      // The names for 1 to 17 are not in alphabetical order, so a name cannot be worked out from
      // its position; a lookup goes by key alone.
      sKeys.put(1, "add");
      sKeys.put(2, "date");
      sKeys.put(3, "code");
      sKeys.put(4, "endDate");
      sKeys.put(5, "title");
      sKeys.put(6, "content");
      sKeys.put(7, "anti");
      sKeys.put(8, "total");
      sKeys.put(9, "phoneModel");
      sKeys.put(10, "serial");
      sKeys.put(11, "name");
      sKeys.put(12, "deviceSize");
      sKeys.put(13, "startTime");
      sKeys.put(14, "time");
      sKeys.put(15, "startDate");
      sKeys.put(16, "ml");
      // 17 is the highest key, so convertBrIdToString returns null for any number above it.
      sKeys.put(17, "info");
    }
  }

  /**
   * Holds the tag-to-layout table that getLayoutId reads. Its keys are the same strings the switch
   * cases compare with the root's tag. A layout added to the switches therefore also needs its tag
   * here, or getLayoutId returns 0 for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings. Capacity 97 rounds up to 128 buckets, and
     * with the default 0.75 load factor the threshold is 96. The 97th put below therefore triggers
     * one resize, to 256 buckets, while the map is being filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(97);

    static {
      // Each value is the R.layout field of the layout named in its key, so every pair mirrors a
      // tag check. getDataBinder accepts "layout/activity_add_device_0" only for
      // R.layout.activity_add_device, and getLayoutId maps that string back to the same id.
      sKeys.put("layout/activity_add_device_0", com.sysato.remote.R.layout.activity_add_device);
      sKeys.put("layout/activity_add_edit_flower_0", com.sysato.remote.R.layout.activity_add_edit_flower);
      sKeys.put("layout/activity_add_group_0", com.sysato.remote.R.layout.activity_add_group);
      sKeys.put("layout/activity_add_quick_0", com.sysato.remote.R.layout.activity_add_quick);
      sKeys.put("layout/activity_add_single_0", com.sysato.remote.R.layout.activity_add_single);
      sKeys.put("layout/activity_alarm_detail_0", com.sysato.remote.R.layout.activity_alarm_detail);
      sKeys.put("layout/activity_alarm_dialog_0", com.sysato.remote.R.layout.activity_alarm_dialog);
      sKeys.put("layout/activity_alarm_list_0", com.sysato.remote.R.layout.activity_alarm_list);
      sKeys.put("layout/activity_being_conn_0", com.sysato.remote.R.layout.activity_being_conn);
      sKeys.put("layout/activity_bind_success_0", com.sysato.remote.R.layout.activity_bind_success);
      sKeys.put("layout/activity_calcium_0", com.sysato.remote.R.layout.activity_calcium);
      sKeys.put("layout/activity_calcium_flow_calibration_0", com.sysato.remote.R.layout.activity_calcium_flow_calibration);
      sKeys.put("layout/activity_change_water_check_0", com.sysato.remote.R.layout.activity_change_water_check);
      sKeys.put("layout/activity_choose_feedback_0", com.sysato.remote.R.layout.activity_choose_feedback);
      sKeys.put("layout/activity_confirm_wifi_0", com.sysato.remote.R.layout.activity_confirm_wifi);
      sKeys.put("layout/activity_conn_directive_0", com.sysato.remote.R.layout.activity_conn_directive);
      sKeys.put("layout/activity_cwtime_set_0", com.sysato.remote.R.layout.activity_cwtime_set);
      sKeys.put("layout/activity_cycle_weekly_0", com.sysato.remote.R.layout.activity_cycle_weekly);
      sKeys.put("layout/activity_device_home_0", com.sysato.remote.R.layout.activity_device_home);
      sKeys.put("layout/activity_device_serial_number_0", com.sysato.remote.R.layout.activity_device_serial_number);
      sKeys.put("layout/activity_drip_0", com.sysato.remote.R.layout.activity_drip);
      sKeys.put("layout/activity_f4pro_plan_0", com.sysato.remote.R.layout.activity_f4pro_plan);
      sKeys.put("layout/activity_feedback_0", com.sysato.remote.R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_content_0", com.sysato.remote.R.layout.activity_feedback_content);
      sKeys.put("layout/activity_firmware_update_0", com.sysato.remote.R.layout.activity_firmware_update);
      sKeys.put("layout/activity_firmware_update_content_0", com.sysato.remote.R.layout.activity_firmware_update_content);
      sKeys.put("layout/activity_five_edit_plan_0", com.sysato.remote.R.layout.activity_five_edit_plan);
      sKeys.put("layout/activity_five_flow_calibration_0", com.sysato.remote.R.layout.activity_five_flow_calibration);
      sKeys.put("layout/activity_five_main_0", com.sysato.remote.R.layout.activity_five_main);
      sKeys.put("layout/activity_five_plan_list_0", com.sysato.remote.R.layout.activity_five_plan_list);
      sKeys.put("layout/activity_flow_calibration_0", com.sysato.remote.R.layout.activity_flow_calibration);
      sKeys.put("layout/activity_flower_calibration_diagram_0", com.sysato.remote.R.layout.activity_flower_calibration_diagram);
      sKeys.put("layout/activity_guide_image_0", com.sysato.remote.R.layout.activity_guide_image);
      sKeys.put("layout/activity_guide_pages_0", com.sysato.remote.R.layout.activity_guide_pages);
      sKeys.put("layout/activity_hydration_func_0", com.sysato.remote.R.layout.activity_hydration_func);
      sKeys.put("layout/activity_liquid_elf_0", com.sysato.remote.R.layout.activity_liquid_elf);
      sKeys.put("layout/activity_main_0", com.sysato.remote.R.layout.activity_main);
      sKeys.put("layout/activity_pilot_lamp_0", com.sysato.remote.R.layout.activity_pilot_lamp);
      sKeys.put("layout/activity_plan_alarm_problem_0", com.sysato.remote.R.layout.activity_plan_alarm_problem);
      sKeys.put("layout/activity_qrcode_0", com.sysato.remote.R.layout.activity_qrcode);
      sKeys.put("layout/activity_select_login_0", com.sysato.remote.R.layout.activity_select_login);
      sKeys.put("layout/activity_select_time_0", com.sysato.remote.R.layout.activity_select_time);
      sKeys.put("layout/activity_sensors_set_0", com.sysato.remote.R.layout.activity_sensors_set);
      sKeys.put("layout/activity_set_container_0", com.sysato.remote.R.layout.activity_set_container);
      sKeys.put("layout/activity_set_f4pro_name_0", com.sysato.remote.R.layout.activity_set_f4pro_name);
      sKeys.put("layout/activity_set_name_0", com.sysato.remote.R.layout.activity_set_name);
      sKeys.put("layout/activity_set_times_0", com.sysato.remote.R.layout.activity_set_times);
      sKeys.put("layout/activity_start_0", com.sysato.remote.R.layout.activity_start);
      sKeys.put("layout/activity_tube_setting_0", com.sysato.remote.R.layout.activity_tube_setting);
      sKeys.put("layout/activity_tutorial_0", com.sysato.remote.R.layout.activity_tutorial);
      // From activity_tutorial_info onward the entries belong to layouts numbered 51 and up, but
      // this table has no split; a single map serves every layout.
      sKeys.put("layout/activity_tutorial_info_0", com.sysato.remote.R.layout.activity_tutorial_info);
      sKeys.put("layout/activity_user_0", com.sysato.remote.R.layout.activity_user);
      sKeys.put("layout/activity_user_protocol_0", com.sysato.remote.R.layout.activity_user_protocol);
      sKeys.put("layout/activity_weekly_plan_0", com.sysato.remote.R.layout.activity_weekly_plan);
      sKeys.put("layout/activity_x1_pro_t_0", com.sysato.remote.R.layout.activity_x1_pro_t);
      sKeys.put("layout/activity_x2s_evaporation_detail_0", com.sysato.remote.R.layout.activity_x2s_evaporation_detail);
      sKeys.put("layout/activity_x2s_flow_calibration_0", com.sysato.remote.R.layout.activity_x2s_flow_calibration);
      sKeys.put("layout/activity_x2s_main_0", com.sysato.remote.R.layout.activity_x2s_main);
      sKeys.put("layout/common_dialog_0", com.sysato.remote.R.layout.common_dialog);
      sKeys.put("layout/common_list_dialog_0", com.sysato.remote.R.layout.common_list_dialog);
      sKeys.put("layout/common_title_0", com.sysato.remote.R.layout.common_title);
      sKeys.put("layout/common_title_text_0", com.sysato.remote.R.layout.common_title_text);
      sKeys.put("layout/cycle_list_dialog_0", com.sysato.remote.R.layout.cycle_list_dialog);
      sKeys.put("layout/dialog_5g_alarm_0", com.sysato.remote.R.layout.dialog_5g_alarm);
      sKeys.put("layout/dialog_alarm_0", com.sysato.remote.R.layout.dialog_alarm);
      sKeys.put("layout/dialog_check_picker_0", com.sysato.remote.R.layout.dialog_check_picker);
      sKeys.put("layout/dialog_picker_time_0", com.sysato.remote.R.layout.dialog_picker_time);
      sKeys.put("layout/dialog_sure_0", com.sysato.remote.R.layout.dialog_sure);
      sKeys.put("layout/five_bottle_fragment_0", com.sysato.remote.R.layout.five_bottle_fragment);
      sKeys.put("layout/five_manual_fragment_0", com.sysato.remote.R.layout.five_manual_fragment);
      sKeys.put("layout/five_plan_fragment_0", com.sysato.remote.R.layout.five_plan_fragment);
      sKeys.put("layout/flowerpot_fragment_0", com.sysato.remote.R.layout.flowerpot_fragment);
      sKeys.put("layout/flowerpot_manual_fragment_0", com.sysato.remote.R.layout.flowerpot_manual_fragment);
      sKeys.put("layout/flowerpot_plan_fragment_0", com.sysato.remote.R.layout.flowerpot_plan_fragment);
      sKeys.put("layout/fragment_f4pro_manual_0", com.sysato.remote.R.layout.fragment_f4pro_manual);
      sKeys.put("layout/fragment_f4pro_plan_0", com.sysato.remote.R.layout.fragment_f4pro_plan);
      sKeys.put("layout/fragment_manual_0", com.sysato.remote.R.layout.fragment_manual);
      sKeys.put("layout/fragment_plan_0", com.sysato.remote.R.layout.fragment_plan);
      sKeys.put("layout/fragment_set_0", com.sysato.remote.R.layout.fragment_set);
      sKeys.put("layout/fragment_temp_sensor_0", com.sysato.remote.R.layout.fragment_temp_sensor);
      sKeys.put("layout/fragment_x1pro_t_0", com.sysato.remote.R.layout.fragment_x1pro_t);
      sKeys.put("layout/item_alarm_list_0", com.sysato.remote.R.layout.item_alarm_list);
      sKeys.put("layout/item_day_time_pricker_0", com.sysato.remote.R.layout.item_day_time_pricker);
      sKeys.put("layout/item_five_plan_list_0", com.sysato.remote.R.layout.item_five_plan_list);
      sKeys.put("layout/item_plan_0", com.sysato.remote.R.layout.item_plan);
      sKeys.put("layout/item_time_pricker_0", com.sysato.remote.R.layout.item_time_pricker);
      sKeys.put("layout/item_weekly_plan_0", com.sysato.remote.R.layout.item_weekly_plan);
      sKeys.put("layout/load_more_footview_layout_0", com.sysato.remote.R.layout.load_more_footview_layout);
      sKeys.put("layout/privacy_policy_dialog_0", com.sysato.remote.R.layout.privacy_policy_dialog);
      sKeys.put("layout/qr_camera_0", com.sysato.remote.R.layout.qr_camera);
      sKeys.put("layout/x1pro_t_calcium_0", com.sysato.remote.R.layout.x1pro_t_calcium);
      sKeys.put("layout/x1pro_t_manual_0", com.sysato.remote.R.layout.x1pro_t_manual);
      sKeys.put("layout/x1pro_t_plan_0", com.sysato.remote.R.layout.x1pro_t_plan);
      sKeys.put("layout/x2s_change_manual_fragment_0", com.sysato.remote.R.layout.x2s_change_manual_fragment);
      sKeys.put("layout/x2s_change_plan_fragment_0", com.sysato.remote.R.layout.x2s_change_plan_fragment);
      sKeys.put("layout/x2s_change_set_fragment_0", com.sysato.remote.R.layout.x2s_change_set_fragment);
      // Last entry; as with the other tables, the map is only read once this block has finished.
      sKeys.put("layout/x2s_change_tank_fragment_0", com.sysato.remote.R.layout.x2s_change_tank_fragment);
    }
  }
}
