/*
 * Declares the input screen's binding: four views fixed at construction and one page variable. The
 * subclass setter must store the page in mPage, which getPage then returns.
 */
package com.oblanor.daohang.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.MapView;
import com.oblanor.daohang.module.planning.InputFragment;

public abstract class FragmentInputBinding extends ViewDataBinding {
    public final EditText inputContentEt;
    public final MapView map;
    public final RecyclerView recyclerViewSearch;
    public final TextView searchResultBtn;
    /**
     * Written only through the subclass's setPage; null until that runs.
     */
    protected InputFragment mPage;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 0, so none are watched.
     */
    protected FragmentInputBinding(Object bindingComponent, View root, int localFieldCount, EditText inputContentEt, MapView map, RecyclerView recyclerViewSearch, TextView searchResultBtn) {
        super(bindingComponent, root, localFieldCount);
        this.inputContentEt = inputContentEt;
        this.map = map;
        this.recyclerViewSearch = recyclerViewSearch;
        this.searchResultBtn = searchResultBtn;
    }

    public abstract void setPage(InputFragment page);

    public InputFragment getPage() {
        return mPage;
    }
}
