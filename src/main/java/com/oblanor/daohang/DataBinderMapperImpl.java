/*
 * Maps the app's layout resources to their binding classes, so that a data-binding lookup can turn
 * an inflated root view into a typed binding object. A layout resource id is first turned into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP. The getDataBinder methods then switch on that
 * local id, check the root view's tag against the expected "layout/<name>_0" string, and construct
 * the matching binding class. getLayoutId goes the other way, from tag string to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a binding-variable id into its name
 * through InnerBrLookup. collectDependencies returns the mappers of other modules so that layouts
 * not listed here can be resolved there. All tables are filled in static initializers when the
 * class loads, and the methods here only read them.
 */
package com.oblanor.daohang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblanor.daohang.databinding.ActivityCitySelectBindingImpl;
import com.oblanor.daohang.databinding.ActivityNoCityBindingImpl;
import com.oblanor.daohang.databinding.ActivityPlanningBindingImpl;
import com.oblanor.daohang.databinding.ActivityStationInputBindingImpl;
import com.oblanor.daohang.databinding.BaseFragmentListBindingImpl;
import com.oblanor.daohang.databinding.BaseItemRecyclerBindingImpl;
import com.oblanor.daohang.databinding.DialogBaseLayoutBindingImpl;
import com.oblanor.daohang.databinding.DialogEditAddressBindingImpl;
import com.oblanor.daohang.databinding.DialogEtLayoutBindingImpl;
import com.oblanor.daohang.databinding.DialogHintLayoutBindingImpl;
import com.oblanor.daohang.databinding.DialogListLayoutBindingImpl;
import com.oblanor.daohang.databinding.DialogPermissonCommentBindingImpl;
import com.oblanor.daohang.databinding.EmptyListLayoutBindingImpl;
import com.oblanor.daohang.databinding.FragmentAddressBindingImpl;
import com.oblanor.daohang.databinding.FragmentBusBindingImpl;
import com.oblanor.daohang.databinding.FragmentBusLineBindingImpl;
import com.oblanor.daohang.databinding.FragmentBusPageBindingImpl;
import com.oblanor.daohang.databinding.FragmentGuideBindingImpl;
import com.oblanor.daohang.databinding.FragmentHomeBindingImpl;
import com.oblanor.daohang.databinding.FragmentHomePageBindingImpl;
import com.oblanor.daohang.databinding.FragmentInputBindingImpl;
import com.oblanor.daohang.databinding.FragmentMineBindingImpl;
import com.oblanor.daohang.databinding.FragmentNaviBindingImpl;
import com.oblanor.daohang.databinding.FragmentPlanningBindingImpl;
import com.oblanor.daohang.databinding.FragmentSearchBindingImpl;
import com.oblanor.daohang.databinding.FragmentSearchResultBindingImpl;
import com.oblanor.daohang.databinding.FragmentSubwayBindingImpl;
import com.oblanor.daohang.databinding.FragmentTabHomeBindingImpl;
import com.oblanor.daohang.databinding.FragmentToolsPageBindingImpl;
import com.oblanor.daohang.databinding.FragmentVipBindingImpl;
import com.oblanor.daohang.databinding.ItemAddressBindingImpl;
import com.oblanor.daohang.databinding.ItemBusLineBindingImpl;
import com.oblanor.daohang.databinding.ItemBusStationBindingImpl;
import com.oblanor.daohang.databinding.ItemCityBindingImpl;
import com.oblanor.daohang.databinding.ItemCommonAddressBindingImpl;
import com.oblanor.daohang.databinding.ItemDialogBindingImpl;
import com.oblanor.daohang.databinding.ItemGoodBindingImpl;
import com.oblanor.daohang.databinding.ItemHistoryBindingImpl;
import com.oblanor.daohang.databinding.ItemHotCityBindingImpl;
import com.oblanor.daohang.databinding.ItemInputBindingImpl;
import com.oblanor.daohang.databinding.ItemNearbyBusBindingImpl;
import com.oblanor.daohang.databinding.ItemNearbyBusDetailBindingImpl;
import com.oblanor.daohang.databinding.ItemNearbyBusStationNameBindingImpl;
import com.oblanor.daohang.databinding.ItemPlanningBindingImpl;
import com.oblanor.daohang.databinding.ItemStaListBindingImpl;
import com.oblanor.daohang.databinding.ItemStation2BindingImpl;
import com.oblanor.daohang.databinding.ItemStationBindingImpl;
import com.oblanor.daohang.databinding.ItemToolsBindingImpl;
import com.oblanor.daohang.databinding.ItemViaStaBindingImpl;
import com.oblanor.daohang.databinding.ItemWayBindingImpl;
import com.oblanor.daohang.databinding.MineItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps four parallel lists for the same 51 layouts: the local id constants, the resource-to-local
 * table, the switch cases with their tag strings, and the tag-to-resource table. Adding or
 * renaming a layout means updating all four, or one of the lookups will miss it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 upward without gaps. Zero is never used, because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYCITYSELECT = 1;

  private static final int LAYOUT_ACTIVITYNOCITY = 2;

  private static final int LAYOUT_ACTIVITYPLANNING = 3;

  private static final int LAYOUT_ACTIVITYSTATIONINPUT = 4;

  private static final int LAYOUT_BASEFRAGMENTLIST = 5;

  private static final int LAYOUT_BASEITEMRECYCLER = 6;

  private static final int LAYOUT_DIALOGBASELAYOUT = 7;

  private static final int LAYOUT_DIALOGEDITADDRESS = 8;

  private static final int LAYOUT_DIALOGETLAYOUT = 9;

  private static final int LAYOUT_DIALOGHINTLAYOUT = 10;

  private static final int LAYOUT_DIALOGLISTLAYOUT = 11;

  private static final int LAYOUT_DIALOGPERMISSONCOMMENT = 12;

  private static final int LAYOUT_EMPTYLISTLAYOUT = 13;

  private static final int LAYOUT_FRAGMENTADDRESS = 14;

  private static final int LAYOUT_FRAGMENTBUS = 15;

  private static final int LAYOUT_FRAGMENTBUSLINE = 16;

  private static final int LAYOUT_FRAGMENTBUSPAGE = 17;

  private static final int LAYOUT_FRAGMENTGUIDE = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 20;

  private static final int LAYOUT_FRAGMENTINPUT = 21;

  private static final int LAYOUT_FRAGMENTMINE = 22;

  private static final int LAYOUT_FRAGMENTNAVI = 23;

  private static final int LAYOUT_FRAGMENTPLANNING = 24;

  private static final int LAYOUT_FRAGMENTSEARCH = 25;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 26;

  private static final int LAYOUT_FRAGMENTSUBWAY = 27;

  private static final int LAYOUT_FRAGMENTTABHOME = 28;

  private static final int LAYOUT_FRAGMENTTOOLSPAGE = 29;

  private static final int LAYOUT_FRAGMENTVIP = 30;

  private static final int LAYOUT_ITEMADDRESS = 31;

  private static final int LAYOUT_ITEMBUSLINE = 32;

  private static final int LAYOUT_ITEMBUSSTATION = 33;

  private static final int LAYOUT_ITEMCITY = 34;

  private static final int LAYOUT_ITEMCOMMONADDRESS = 35;

  private static final int LAYOUT_ITEMDIALOG = 36;

  private static final int LAYOUT_ITEMGOOD = 37;

  private static final int LAYOUT_ITEMHISTORY = 38;

  private static final int LAYOUT_ITEMHOTCITY = 39;

  private static final int LAYOUT_ITEMINPUT = 40;

  private static final int LAYOUT_ITEMNEARBYBUS = 41;

  private static final int LAYOUT_ITEMNEARBYBUSDETAIL = 42;

  private static final int LAYOUT_ITEMNEARBYBUSSTATIONNAME = 43;

  private static final int LAYOUT_ITEMPLANNING = 44;

  private static final int LAYOUT_ITEMSTALIST = 45;

  private static final int LAYOUT_ITEMSTATION = 46;

  private static final int LAYOUT_ITEMSTATION2 = 47;

  private static final int LAYOUT_ITEMTOOLS = 48;

  private static final int LAYOUT_ITEMVIASTA = 49;

  private static final int LAYOUT_ITEMWAY = 50;

  /**
   * This is the highest local id, and 51 is also the initial capacity given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A layout added after this one needs
   * the next number, 52.
   */
  private static final int LAYOUT_MINEITEM = 51;

  /**
   * Translates an R.layout resource id, which is a large number set by the resource system, into
   * the compact local id the switch statements use. It is public and mutable, so any code that can
   * reach the class could change its entries after the static block runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Every layout that has a case in getDataBinder must also be put here. If a layout were left
    // out, its lookup would return 0 and getDataBinder would return null even though a case exists
    // for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_select, LAYOUT_ACTIVITYCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_city, LAYOUT_ACTIVITYNOCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_planning, LAYOUT_ACTIVITYPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_input, LAYOUT_ACTIVITYSTATIONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_list, LAYOUT_BASEFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_recycler, LAYOUT_BASEITEMRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_layout, LAYOUT_DIALOGBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_address, LAYOUT_DIALOGEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_et_layout, LAYOUT_DIALOGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint_layout, LAYOUT_DIALOGHINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list_layout, LAYOUT_DIALOGLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permisson_comment, LAYOUT_DIALOGPERMISSONCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_list_layout, LAYOUT_EMPTYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus, LAYOUT_FRAGMENTBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus_line, LAYOUT_FRAGMENTBUSLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus_page, LAYOUT_FRAGMENTBUSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input, LAYOUT_FRAGMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navi, LAYOUT_FRAGMENTNAVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_planning, LAYOUT_FRAGMENTPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subway, LAYOUT_FRAGMENTSUBWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools_page, LAYOUT_FRAGMENTTOOLSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_line, LAYOUT_ITEMBUSLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bus_station, LAYOUT_ITEMBUSSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_address, LAYOUT_ITEMCOMMONADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog, LAYOUT_ITEMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_city, LAYOUT_ITEMHOTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input, LAYOUT_ITEMINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_bus, LAYOUT_ITEMNEARBYBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_bus_detail, LAYOUT_ITEMNEARBYBUSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_bus_station_name, LAYOUT_ITEMNEARBYBUSSTATIONNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_planning, LAYOUT_ITEMPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sta_list, LAYOUT_ITEMSTALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station, LAYOUT_ITEMSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station2, LAYOUT_ITEMSTATION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools, LAYOUT_ITEMTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_via_sta, LAYOUT_ITEMVIASTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_way, LAYOUT_ITEMWAY);
    // The last entry is mine_item, the only layout that the View[] overload of getDataBinder also
    // handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item, LAYOUT_MINEITEM);
  }

  /**
   * Builds the binding for a single inflated root view. Resolution goes from layoutId to local id
   * to tag check to constructor, and it ends in one of three ways: a new binding, null for a
   * layout this mapper does not know, or an exception when the view's tag is missing or does not
   * match. For example, R.layout.item_city maps to 34, which selects the LAYOUT_ITEMCITY case; a
   * tag of "layout/item_city_0" then produces a new ItemCityBindingImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, so the test below is false and the method skips straight
    // to returning null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this mapper. As a result, views
      // of other modules' layouts are never checked for a tag here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than as "not handled",
      // so it raises a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against one fixed string. The tag may be any
      // Object, so a non-String tag simply fails the comparison and leads to the
      // IllegalArgumentException, whose message names the layout and shows the tag that was
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCITYSELECT: {
          // The "_0" suffix is part of the expected tag, and getLayoutId's table uses the same
          // strings, so the two must be changed together.
          if ("layout/activity_city_select_0".equals(tag)) {
            return new ActivityCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOCITY: {
          if ("layout/activity_no_city_0".equals(tag)) {
            return new ActivityNoCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_no_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLANNING: {
          if ("layout/activity_planning_0".equals(tag)) {
            return new ActivityPlanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_planning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONINPUT: {
          if ("layout/activity_station_input_0".equals(tag)) {
            return new ActivityStationInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_input is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFRAGMENTLIST: {
          if ("layout/base_fragment_list_0".equals(tag)) {
            return new BaseFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMRECYCLER: {
          if ("layout/base_item_recycler_0".equals(tag)) {
            return new BaseItemRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASELAYOUT: {
          if ("layout/dialog_base_layout_0".equals(tag)) {
            return new DialogBaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITADDRESS: {
          if ("layout/dialog_edit_address_0".equals(tag)) {
            return new DialogEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGETLAYOUT: {
          if ("layout/dialog_et_layout_0".equals(tag)) {
            return new DialogEtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_et_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINTLAYOUT: {
          if ("layout/dialog_hint_layout_0".equals(tag)) {
            return new DialogHintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTLAYOUT: {
          if ("layout/dialog_list_layout_0".equals(tag)) {
            return new DialogListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSONCOMMENT: {
          if ("layout/dialog_permisson_comment_0".equals(tag)) {
            return new DialogPermissonCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permisson_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLISTLAYOUT: {
          if ("layout/empty_list_layout_0".equals(tag)) {
            return new EmptyListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUS: {
          if ("layout/fragment_bus_0".equals(tag)) {
            return new FragmentBusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSLINE: {
          if ("layout/fragment_bus_line_0".equals(tag)) {
            return new FragmentBusLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSPAGE: {
          if ("layout/fragment_bus_page_0".equals(tag)) {
            return new FragmentBusPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUT: {
          if ("layout/fragment_input_0".equals(tag)) {
            return new FragmentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVI: {
          if ("layout/fragment_navi_0".equals(tag)) {
            return new FragmentNaviBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANNING: {
          if ("layout/fragment_planning_0".equals(tag)) {
            return new FragmentPlanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_planning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBWAY: {
          if ("layout/fragment_subway_0".equals(tag)) {
            return new FragmentSubwayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subway is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSPAGE: {
          if ("layout/fragment_tools_page_0".equals(tag)) {
            return new FragmentToolsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSLINE: {
          if ("layout/item_bus_line_0".equals(tag)) {
            return new ItemBusLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSSTATION: {
          if ("layout/item_bus_station_0".equals(tag)) {
            return new ItemBusStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITY: {
          if ("layout/item_city_0".equals(tag)) {
            return new ItemCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONADDRESS: {
          if ("layout/item_common_address_0".equals(tag)) {
            return new ItemCommonAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOG: {
          if ("layout/item_dialog_0".equals(tag)) {
            return new ItemDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTCITY: {
          if ("layout/item_hot_city_0".equals(tag)) {
            return new ItemHotCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUT: {
          if ("layout/item_input_0".equals(tag)) {
            return new ItemInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEARBYBUS: {
          if ("layout/item_nearby_bus_0".equals(tag)) {
            return new ItemNearbyBusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_bus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEARBYBUSDETAIL: {
          if ("layout/item_nearby_bus_detail_0".equals(tag)) {
            return new ItemNearbyBusDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_bus_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEARBYBUSSTATIONNAME: {
          if ("layout/item_nearby_bus_station_name_0".equals(tag)) {
            return new ItemNearbyBusStationNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_bus_station_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANNING: {
          if ("layout/item_planning_0".equals(tag)) {
            return new ItemPlanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_planning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTALIST: {
          if ("layout/item_sta_list_0".equals(tag)) {
            return new ItemStaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sta_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATION: {
          if ("layout/item_station_0".equals(tag)) {
            return new ItemStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATION2: {
          if ("layout/item_station2_0".equals(tag)) {
            return new ItemStation2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLS: {
          if ("layout/item_tools_0".equals(tag)) {
            return new ItemToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIASTA: {
          if ("layout/item_via_sta_0".equals(tag)) {
            return new ItemViaStaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_via_sta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWAY: {
          if ("layout/item_way_0".equals(tag)) {
            return new ItemWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_way is invalid. Received: " + tag);
        }
        // Unlike every other case, mine_item's binding constructor takes a View array, so the
        // single view is wrapped in a one-element array. This keeps it consistent with the array
        // overload below, which passes the caller's array straight through.
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            return new MineItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
      }
    }
    // Returning null means "not mine", so a caller that combines this mapper with the ones from
    // collectDependencies can try another mapper for the same layoutId.
    return null;
  }

  /**
   * Builds a binding from several root views, the form used when a layout's top level yields more
   * than one view. Only mine_item has a case here. Any other layout in the table passes the tag
   * check and then falls out of the switch, so the method returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees that views[0]
    // below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of the remaining views in the array are
      // not looked at.
      final Object tag = views[0].getTag();
      // The null-tag check runs before the switch. So a known layout other than mine_item whose
      // first view has no tag throws here, rather than reaching the null return at the end.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The single case compares against the same "layout/mine_item_0" string as the single-view
      // overload, so both paths accept exactly the same tag.
      switch(localizedLayoutId) {
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            return new MineItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
      }
    }
    // This is reached for layouts unknown to this mapper and for known layouts that have no case
    // in this overload.
    return null;
  }

  /**
   * Goes from a root view's tag string back to its R.layout id, the reverse of the tag check in
   * getDataBinder. For example, "layout/item_way_0" returns R.layout.item_way. A null tag and an
   * unknown tag both return 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Null is handled here explicitly, so the result for a null tag does not depend on how HashMap
    // treats a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because an absent key gives a null Integer that would
    // throw NullPointerException if it were returned directly as an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable from its numeric id, using the 27 entries of
   * InnerBrLookup. For example, 10 gives "item" and 0 gives "_all". Any id outside 0 to 26 gets
   * null from SparseArray.get, and the value is returned without a check.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding nine mapper instances from library modules, including
   * the base-adapters mapper from androidx. Layouts belonging to those modules are resolved
   * through these instances rather than through this class. The initial capacity of 9 matches the
   * number of entries added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ahzy.base.DataBinderMapperImpl());
    result.add(new com.ahzy.common.DataBinderMapperImpl());
    result.add(new com.ahzy.statistics.DataBinderMapperImpl());
    result.add(new com.ahzy.topon.DataBinderMapperImpl());
    result.add(new com.rainy.base.ahzy.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    result.add(new com.rainy.mvvm.databinding.DataBinderMapperImpl());
    result.add(new com.rainy.ui_view.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table that convertBrIdToString reads. It lives in its own nested class, so the table
   * is built only when that class is first used.
   */
  public static final class InnerBrLookup {
    /**
     * Ids are dense from 0 to 26, which matches the capacity of 27. SparseArray keeps its keys
     * sorted, so lookups search in logarithmic time rather than indexing directly.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 is "_all", the name shown for an id that stands for every variable rather than one
      // property.
      sKeys.put(0, "_all");
      // The remaining names are in alphabetical order, and their ids count up with that order.
      // Inserting a name in the middle would move every id after it.
      sKeys.put(1, "appViewModel");
      sKeys.put(2, "checked");
      sKeys.put(3, "descColor");
      sKeys.put(4, "detail");
      sKeys.put(5, "goneImage");
      sKeys.put(6, "goneRight");
      sKeys.put(7, "icon");
      sKeys.put(8, "imgRs");
      sKeys.put(9, "isGone");
      sKeys.put(10, "item");
      sKeys.put(11, "lineColor");
      sKeys.put(12, "loadMoreState");
      sKeys.put(13, "onClickBack");
      sKeys.put(14, "onClickCancel");
      sKeys.put(15, "onClickClose");
      sKeys.put(16, "onClickConfirm");
      sKeys.put(17, "onClickGotoComment");
      sKeys.put(18, "onClickJump");
      sKeys.put(19, "onClickListener");
      sKeys.put(20, "onItemClickListener");
      sKeys.put(21, "page");
      sKeys.put(22, "position");
      sKeys.put(23, "title");
      sKeys.put(24, "titleColor");
      sKeys.put(25, "url");
      sKeys.put(26, "viewModel");
    }
  }

  /**
   * Holds the table for getLayoutId, mapping each tag string to its resource id. It must stay the
   * exact inverse of the switch in getDataBinder: a tag accepted there but missing here would bind
   * correctly but give 0 from getLayoutId.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The initial capacity of 51 matches the entry count. HashMap resizes once its load factor is
     * passed, so this number does not limit how many entries can be added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Keys are full tag strings that include the "layout/" prefix and the "_0" suffix, not bare
      // layout names. A lookup with "item_city" alone would therefore miss and return 0.
      sKeys.put("layout/activity_city_select_0", R.layout.activity_city_select);
      sKeys.put("layout/activity_no_city_0", R.layout.activity_no_city);
      sKeys.put("layout/activity_planning_0", R.layout.activity_planning);
      sKeys.put("layout/activity_station_input_0", R.layout.activity_station_input);
      sKeys.put("layout/base_fragment_list_0", R.layout.base_fragment_list);
      sKeys.put("layout/base_item_recycler_0", R.layout.base_item_recycler);
      sKeys.put("layout/dialog_base_layout_0", R.layout.dialog_base_layout);
      sKeys.put("layout/dialog_edit_address_0", R.layout.dialog_edit_address);
      sKeys.put("layout/dialog_et_layout_0", R.layout.dialog_et_layout);
      sKeys.put("layout/dialog_hint_layout_0", R.layout.dialog_hint_layout);
      sKeys.put("layout/dialog_list_layout_0", R.layout.dialog_list_layout);
      sKeys.put("layout/dialog_permisson_comment_0", R.layout.dialog_permisson_comment);
      sKeys.put("layout/empty_list_layout_0", R.layout.empty_list_layout);
      sKeys.put("layout/fragment_address_0", R.layout.fragment_address);
      sKeys.put("layout/fragment_bus_0", R.layout.fragment_bus);
      sKeys.put("layout/fragment_bus_line_0", R.layout.fragment_bus_line);
      sKeys.put("layout/fragment_bus_page_0", R.layout.fragment_bus_page);
      sKeys.put("layout/fragment_guide_0", R.layout.fragment_guide);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_input_0", R.layout.fragment_input);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_navi_0", R.layout.fragment_navi);
      sKeys.put("layout/fragment_planning_0", R.layout.fragment_planning);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_subway_0", R.layout.fragment_subway);
      sKeys.put("layout/fragment_tab_home_0", R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_tools_page_0", R.layout.fragment_tools_page);
      sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_bus_line_0", R.layout.item_bus_line);
      sKeys.put("layout/item_bus_station_0", R.layout.item_bus_station);
      sKeys.put("layout/item_city_0", R.layout.item_city);
      sKeys.put("layout/item_common_address_0", R.layout.item_common_address);
      sKeys.put("layout/item_dialog_0", R.layout.item_dialog);
      sKeys.put("layout/item_good_0", R.layout.item_good);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_hot_city_0", R.layout.item_hot_city);
      sKeys.put("layout/item_input_0", R.layout.item_input);
      sKeys.put("layout/item_nearby_bus_0", R.layout.item_nearby_bus);
      sKeys.put("layout/item_nearby_bus_detail_0", R.layout.item_nearby_bus_detail);
      sKeys.put("layout/item_nearby_bus_station_name_0", R.layout.item_nearby_bus_station_name);
      sKeys.put("layout/item_planning_0", R.layout.item_planning);
      sKeys.put("layout/item_sta_list_0", R.layout.item_sta_list);
      sKeys.put("layout/item_station_0", R.layout.item_station);
      sKeys.put("layout/item_station2_0", R.layout.item_station2);
      sKeys.put("layout/item_tools_0", R.layout.item_tools);
      sKeys.put("layout/item_via_sta_0", R.layout.item_via_sta);
      sKeys.put("layout/item_way_0", R.layout.item_way);
      // The last entry again covers mine_item, the layout that both getDataBinder overloads
      // accept. Both overloads expect the same tag string that is mapped here.
      sKeys.put("layout/mine_item_0", R.layout.mine_item);
    }
  }
}
