/*
 * Declares the mine screen's binding: a version text view fixed at construction, plus page and
 * view model variables. Their abstract setters must store into the protected fields that the
 * getters read back.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.oblanor.daohang.module.mine.MineFragment;
import com.oblanor.daohang.module.mine.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
    public final TextView tvVersion;
    protected MineFragment mPage;
    protected MineViewModel mViewModel;

    /**
     * tvVersion comes from the subclass's lookup by id; this base class only keeps the reference.
     */
    protected FragmentMineBinding(Object bindingComponent, View root, int localFieldCount, TextView tvVersion) {
        super(bindingComponent, root, localFieldCount);
        this.tvVersion = tvVersion;
    }

    public abstract void setPage(MineFragment page);

    public MineFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(MineViewModel viewModel);

    public MineViewModel getViewModel() {
        return mViewModel;
    }
}
