/*
 * Abstract binding exposing fifteen views as public final fields: a LinearLayout, seven TextViews,
 * two ImageViews, three plain Views and two RecyclerViews. The constructor only stores each
 * argument in the field of the same name; no variables are declared, so outside code fills all
 * fifteen.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStation2Binding extends ViewDataBinding {
  public final LinearLayout llAll;
  public final TextView planningAllText;
  public final TextView planningEndStaText;
  public final TextView planningStartStaText;
  public final ImageView planningStepIcon1;
  public final ImageView planningStepIcon2;
  public final TextView planningStepText1;
  public final TextView planningStepText2;
  /**
   * Typed as plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  public final View planningStepView11;
  public final View planningStepView12;
  public final View planningStepView2;
  public final RecyclerView recyclerViewStaList;
  public final RecyclerView recyclerViewViaSta;
  public final TextView tvDirection;
  public final TextView tvRouteName;

  /**
   * Argument order follows the field order and the subclass's bindings indices 1 to 15; swapping
   * two arguments of the same type still compiles but puts views in the wrong fields.
   */
  protected ItemStation2Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAll, TextView planningAllText, TextView planningEndStaText, TextView planningStartStaText, ImageView planningStepIcon1, ImageView planningStepIcon2, TextView planningStepText1, TextView planningStepText2, View planningStepView11, View planningStepView12, View planningStepView2, RecyclerView recyclerViewStaList, RecyclerView recyclerViewViaSta, TextView tvDirection, TextView tvRouteName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAll = llAll;
    this.planningAllText = planningAllText;
    this.planningEndStaText = planningEndStaText;
    this.planningStartStaText = planningStartStaText;
    this.planningStepIcon1 = planningStepIcon1;
    this.planningStepIcon2 = planningStepIcon2;
    this.planningStepText1 = planningStepText1;
    this.planningStepText2 = planningStepText2;
    this.planningStepView11 = planningStepView11;
    this.planningStepView12 = planningStepView12;
    this.planningStepView2 = planningStepView2;
    this.recyclerViewStaList = recyclerViewStaList;
    this.recyclerViewViaSta = recyclerViewViaSta;
    this.tvDirection = tvDirection;
    this.tvRouteName = tvRouteName;
  }
}
