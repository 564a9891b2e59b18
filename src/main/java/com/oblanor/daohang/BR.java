/*
 * Integer ids for the layouts' binding variables and observable properties, in name order. A
 * binding's setVariable switches on them and notifyPropertyChanged reports them, so one id must
 * keep meaning one variable across every layout.
 */
package com.oblanor.daohang;

public class BR {
  /**
   * Zero stands for all properties at once; the bindings' onFieldChange refuses any other field
   * id.
   */
  public static final int _all = 0;
  public static final int appViewModel = 1;
  public static final int checked = 2;
  public static final int descColor = 3;
  public static final int detail = 4;
  public static final int goneImage = 5;
  public static final int goneRight = 6;
  public static final int icon = 7;
  public static final int imgRs = 8;
  public static final int isGone = 9;
  public static final int item = 10;
  public static final int lineColor = 11;
  public static final int loadMoreState = 12;
  public static final int onClickBack = 13;
  public static final int onClickCancel = 14;
  public static final int onClickClose = 15;
  public static final int onClickConfirm = 16;
  public static final int onClickGotoComment = 17;
  public static final int onClickJump = 18;
  public static final int onClickListener = 19;
  public static final int onItemClickListener = 20;
  public static final int page = 21;
  public static final int position = 22;
  public static final int title = 23;
  public static final int titleColor = 24;
  public static final int url = 25;
  public static final int viewModel = 26;
}
