// Stand-in for the androidx.databinding runtime's ViewDataBinding: maps a tagged view tree to slots,
// observes LiveData fields with the lifecycle owner and runs executeBindings on the main looper.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;
import java.util.WeakHashMap;

public abstract class ViewDataBinding implements ViewBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final WeakHashMap<View, ViewDataBinding> BOUND = new WeakHashMap<>();
    private static final String BINDING_TAG = "binding_";

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final LiveDataListener[] mLocalFieldObservers;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind, mIsExecutingPendingBindings, mRegistering;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) { mPendingRebind = false; }
        // Runs the pass at once even when the root view is not attached to a window, unlike the
        // androidx runtime, which on API 19 and up first waits for attachment.
        executePendingBindings();
    };
    private final LifecycleEventObserver mOnStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @Override
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) return;
        if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
        mLifecycleOwner = owner;
        if (owner != null) owner.getLifecycle().addObserver(mOnStart);
        for (LiveDataListener l : mLocalFieldObservers) if (l != null) l.setOwner(owner);
    }

    /** No one registers property callbacks on a binding in this app, so there is no one to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected void setRootTag(View view) {
        // Records the binding in a static weak map, unlike the androidx runtime, which stores it
        // as a view tag under its dataBinding id; that tag is never set here.
        BOUND.put(view, this);
    }

    protected void setRootTag(View[] views) {
        for (View v : views) BOUND.put(v, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : BOUND.get(view);
    }

    protected void requestRebind() {
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // mOnStart runs it once the owner starts
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // Posts through a main-looper Handler, unlike the androidx runtime, which on API 16 and up
        // schedules a Choreographer frame callback instead.
        MAIN.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Observes {@code data} as local field {@code localFieldId}; true when the registration changed. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        LiveDataListener l = mLocalFieldObservers[localFieldId];
        if (l == null) {
            if (data == null) return false;
            l = mLocalFieldObservers[localFieldId] = new LiveDataListener(localFieldId);
            l.setOwner(mLifecycleOwner);
        } else if (l.target == data) {
            return false;
        }
        mRegistering = true; // the value is read by the running pass; skip observe()'s first dispatch
        try {
            l.setTarget(data);
        } finally {
            mRegistering = false;
        }
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object) {
        if (mRegistering) return;
        if (onFieldChange(localFieldId, object, 0)) requestRebind();
    }

    private final class LiveDataListener implements Observer<Object> {
        final int id;
        LiveData<?> target;
        LifecycleOwner owner;

        LiveDataListener(int id) {
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        void setTarget(LiveData<?> data) {
            if (target != null) target.removeObserver(this);
            target = data;
            if (data != null && owner != null) ((LiveData<Object>) data).observe(owner, this);
        }

        void setOwner(LifecycleOwner o) {
            owner = o;
            setTarget(target);
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(id, target);
        }
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // includes is ignored here, unlike the androidx runtime, which binds included layouts into
        // their slots.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    public static Object[] mapBindings(DataBindingComponent component, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static int tagIndex(String tag, int from) {
        try {
            return Integer.parseInt(tag.substring(from));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return; // already bound by another binding
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            index = tagIndex((String) tag, ((String) tag).lastIndexOf('_') + 1);
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG)) {
            index = tagIndex((String) tag, BINDING_TAG.length());
        }
        if (index >= 0) {
            if (bindings[index] == null) bindings[index] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
        }
    }

    /** The layouts included by a binding's views; every binding here passes none (null). */
    public static class IncludedLayouts {
    }
}
