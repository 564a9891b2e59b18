/*
 * Declares a binding with seven views, among them a WebView, and three variables: an AppViewModel,
 * a SubwayFragment held as the click listener, and a SubwayViewModel. The abstract setters must
 * store each value in its protected field, which the matching getter returns unchanged. Until a
 * setter runs, the getters return null.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.oblanor.daohang.module.subway.AppViewModel;
import com.oblanor.daohang.module.subway.SubwayFragment;
import com.oblanor.daohang.module.subway.SubwayViewModel;

public abstract class FragmentSubwayBinding extends ViewDataBinding {
  public final LinearLayout ivClearDe;
  /** The pulsing location mark of the permission hint (id iv_back_de). */
  public final ImageView head;
  public final ImageView ivClearDs;
  public final LinearLayout vlCityClear;
  public final TextView sbtGetCity;
  public final ImageView weatherIconQmui;
  public final WebView webView;
  protected AppViewModel mAppViewModel;
  /**
   * The click listener variable is typed as the fragment itself, so setOnClickListener takes a
   * SubwayFragment.
   */
  protected SubwayFragment mOnClickListener;
  protected SubwayViewModel mViewModel;

  /**
   * Each view reference is final and assigned only here, so a different set of views means a new
   * binding instance.
   */
  protected FragmentSubwayBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ivClearDe, ImageView head, ImageView ivClearDs, LinearLayout vlCityClear, TextView sbtGetCity, ImageView weatherIconQmui, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClearDe = ivClearDe;
    this.head = head;
    this.ivClearDs = ivClearDs;
    this.vlCityClear = vlCityClear;
    this.sbtGetCity = sbtGetCity;
    this.weatherIconQmui = weatherIconQmui;
    this.webView = webView;
  }

  public abstract void setAppViewModel(AppViewModel appViewModel);

  public AppViewModel getAppViewModel() {
    return mAppViewModel;
  }

  public abstract void setOnClickListener(SubwayFragment onClickListener);

  public SubwayFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(SubwayViewModel viewModel);

  public SubwayViewModel getViewModel() {
    return mViewModel;
  }
}
