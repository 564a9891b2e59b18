/*
 * Declares the search screen's binding: an edit text, a QMUIFloatLayout, a back icon and a search
 * text view, each fixed by the subclass constructor, with no binding variables.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final QMUIFloatLayout floatlayout;
    public final ImageView ivBack;
    public final TextView tvSearch;

    /**
     * The parameter order must match the subclass's indices 1 to 4.
     */
    protected FragmentSearchBinding(Object bindingComponent, View root, int localFieldCount, EditText etSearch, QMUIFloatLayout floatlayout, ImageView ivBack, TextView tvSearch) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.floatlayout = floatlayout;
        this.ivBack = ivBack;
        this.tvSearch = tvSearch;
    }
}
