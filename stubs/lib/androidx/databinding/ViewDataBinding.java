// Stand-in for the AndroidX data-binding runtime, written for this project from what the app calls.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

/**
 * Base of the app's binding classes. It finds the views of an inflated layout (mapBindings),
 * watches the observables and LiveData that executeBindings registers in its local-field slots,
 * and runs executeBindings again on the UI thread after anything changed.
 */
public abstract class ViewDataBinding extends BaseObservable {

    /**
     * Key of the view tag that links a root view to its binding. The project has no
     * R.id.dataBinding, so the key is a fixed id in package 0x7e, which aapt never gives to this
     * app's resources (0x7f), and View only requires a key whose package byte is at least 2.
     */
    private static final int BINDING_TAG_KEY = 0x7e0d0b01;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    /** One listener per local-field slot; created on first registration. */
    private final FieldListener[] fieldListeners;
    /** Set when this binding is an include: its rebinds go through the container. */
    private ViewDataBinding container;
    private LifecycleOwner lifecycleOwner;
    private StartListener startListener;
    private boolean rebindPosted;
    private boolean executing;
    /** True while a LiveData is being observed, to ignore the value it delivers at once. */
    private boolean registeringLiveData;

    private final Runnable rebindTask = () -> {
        synchronized (this) {
            rebindPosted = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    /** The include table of a layout: for a parent slot, the included layouts among its children. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * Under the view in slot {@code index}, a child whose tag is "layout/{layouts[i]}_0" is
         * bound as layout {@code layoutIds[i]} and stored in slot {@code indexes[i]}.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /** Called when the object in slot {@code localFieldId} changed; true asks for a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Applies the dirty values to the views; runs on the UI thread. */
    protected abstract void executeBindings();

    @NonNull
    public View getRoot() {
        return root;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /**
     * Walks the whole view tree under {@code root} and returns its views by slot: the root's
     * "layout/..." tag gives slot 0, a "binding_N" tag slot N, and otherwise the view id is
     * looked up in {@code viewsWithIds}. Included layouts are bound as bindings of their own.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int count,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        mapView(component, root, true, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapView(DataBindingComponent component, View view, boolean isRoot,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (!isRoot && getBinding(view) != null) {
            return; // the root of another binding: its views are not ours
        }
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        int slot = -1;
        if (text != null && text.startsWith("layout/")) {
            if (!isRoot) {
                return; // an included layout that no include entry claimed
            }
            slot = 0;
        } else if (text != null && text.startsWith("binding_")) {
            slot = Integer.parseInt(text.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] included = slot >= 0 && includes != null ? includes.layouts[slot] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (included == null || !bindInclude(component, child, bindings, included,
                    includes.indexes[slot], includes.layoutIds[slot])) {
                mapView(component, child, false, bindings, includes, viewsWithIds);
            }
        }
    }

    /** Binds {@code child} if it is the root of one of the included layouts not bound yet. */
    private static boolean bindInclude(DataBindingComponent component, View child, Object[] bindings,
            String[] layouts, int[] indexes, int[] layoutIds) {
        Object tag = child.getTag();
        for (int k = 0; k < layouts.length; k++) {
            // The same layout may be included twice; each include takes the next free entry.
            if (bindings[indexes[k]] == null && ("layout/" + layouts[k] + "_0").equals(tag)) {
                bindings[indexes[k]] = DataBindingUtil.bind(component, child, layoutIds[k]);
                return true;
            }
        }
        return false;
    }

    /** Marks {@code view} as the root of this binding, for DataBindingUtil.getBinding. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /** Makes an included binding rebind through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.container = this;
        }
    }

    /**
     * Schedules executePendingBindings on the UI thread. An include asks its container; with a
     * lifecycle owner that is not started, the rebind waits for ON_START.
     */
    protected void requestRebind() {
        if (container != null) {
            container.requestRebind();
            return;
        }
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        MAIN.post(rebindTask);
    }

    /** Runs the pending bindings now; must be called on the UI thread. */
    public void executePendingBindings() {
        if (container != null) {
            container.executePendingBindings();
        } else {
            runPendingBindings();
        }
    }

    /** Runs an include's pending bindings at the end of its container's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.runPendingBindings();
    }

    private void runPendingBindings() {
        if (executing) {
            requestRebind(); // changed while binding: go round once more
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Observes {@code observable} in slot {@code localFieldId} instead of the previous object
     * (null only drops the previous one). Returns true when the slot changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateTarget(localFieldId, observable);
    }

    /** Like updateRegistration, for a LiveData observed through the lifecycle owner. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        return updateTarget(localFieldId, liveData);
    }

    private boolean updateTarget(int slot, Object target) {
        FieldListener listener = fieldListeners[slot];
        Object current = listener == null ? null : listener.target;
        if (current == target) {
            return false;
        }
        if (listener == null) {
            listener = fieldListeners[slot] = new FieldListener(this, slot);
        }
        listener.detach();
        listener.attach(target, lifecycleOwner);
        return true;
    }

    private void handleFieldChange(int slot, Object object, int fieldId) {
        if (!registeringLiveData && onFieldChange(slot, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Sets the owner that LiveData is observed through and whose ON_START runs pending rebinds.
     * LiveData already registered moves over to the new owner.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startListener);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startListener == null) {
                startListener = new StartListener(this);
            }
            owner.getLifecycle().addObserver(startListener);
        }
        for (FieldListener listener : fieldListeners) {
            if (listener != null && listener.target instanceof LiveData) {
                listener.observeWith(owner);
            }
        }
    }

    /** Runs the rebinds deferred while the owner was stopped. Holds the binding weakly. */
    private static final class StartListener implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> binding;

        StartListener(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            ViewDataBinding b = binding.get();
            if (b == null) {
                source.getLifecycle().removeObserver(this);
            } else if (event == Lifecycle.Event.ON_START) {
                b.executePendingBindings();
            }
        }
    }

    /**
     * Watches the Observable or LiveData of one slot. It holds the binding weakly, so a long-lived
     * bean (such as the app-wide theme) does not keep old screens alive; once the binding is
     * gone it unhooks itself.
     */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback
            implements Observer<Object> {
        private final WeakReference<ViewDataBinding> binding;
        private final int slot;
        Object target;
        /** The owner the LiveData target is observed through, or null when not observed. */
        private LifecycleOwner observedWith;

        FieldListener(ViewDataBinding binding, int slot) {
            this.binding = new WeakReference<>(binding);
            this.slot = slot;
        }

        void attach(Object newTarget, LifecycleOwner owner) {
            target = newTarget;
            if (newTarget instanceof Observable) {
                ((Observable) newTarget).addOnPropertyChangedCallback(this);
            } else if (newTarget instanceof LiveData) {
                observeWith(owner);
            }
        }

        void observeWith(LifecycleOwner owner) {
            LiveData<?> liveData = (LiveData<?>) target;
            if (observedWith != null) {
                liveData.removeObserver(this);
            }
            observedWith = owner;
            ViewDataBinding b = binding.get();
            if (owner != null && b != null) {
                b.registeringLiveData = true;
                try {
                    liveData.observe(owner, this);
                } finally {
                    b.registeringLiveData = false;
                }
            }
        }

        void detach() {
            if (target instanceof Observable) {
                ((Observable) target).removeOnPropertyChangedCallback(this);
            } else if (target instanceof LiveData && observedWith != null) {
                ((LiveData<?>) target).removeObserver(this);
            }
            target = null;
            observedWith = null;
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            ViewDataBinding b = binding.get();
            if (b == null) {
                sender.removeOnPropertyChangedCallback(this);
            } else if (sender == target) {
                b.handleFieldChange(slot, sender, fieldId);
            }
        }

        @Override
        public void onChanged(Object value) {
            ViewDataBinding b = binding.get();
            if (b == null) {
                detach();
            } else if (target != null) {
                b.handleFieldChange(slot, target, 0);
            }
        }
    }
}
