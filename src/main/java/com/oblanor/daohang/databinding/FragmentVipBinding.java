/*
 * Declares the VIP screen's binding: a price RecyclerView and two text views fixed at
 * construction, plus page and view model variables. Their abstract setters must store into the
 * protected fields that the getters read back.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.oblanor.daohang.module.mine.vip.VipFragment;
import com.oblanor.daohang.module.mine.vip.VipViewModel;

public abstract class FragmentVipBinding extends ViewDataBinding {
  public final RecyclerView priceRecyclerView;
  public final TextView protocol;
  public final TextView reCheckVip;
  /**
   * Both fields stay null until the matching setter is called.
   */
  protected VipFragment mPage;
  protected VipViewModel mViewModel;

  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView priceRecyclerView, TextView protocol, TextView reCheckVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceRecyclerView = priceRecyclerView;
    this.protocol = protocol;
    this.reCheckVip = reCheckVip;
  }

  public abstract void setPage(VipFragment page);

  public VipFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(VipViewModel viewModel);

  public VipViewModel getViewModel() {
    return mViewModel;
  }
}
