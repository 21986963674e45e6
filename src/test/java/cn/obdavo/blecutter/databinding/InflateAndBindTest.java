package cn.obdavo.blecutter.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.DataBinderMapperImpl;
import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.AppThemeBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Every layout the app's mapper knows is inflated through DataBindingUtil, as the screens do, and
 * bound with a theme: each view field of its binding class is filled.
 */
@RunWith(RobolectricTestRunner.class)
public class InflateAndBindTest {

    @Test
    public void everyMappedLayoutInflatesWithEveryBindingSlotFilled() throws Exception {
        MApp.appTheme = new AppThemeBean();
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> faults = new ArrayList<>();
        int layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size();
        for (int i = 0; i < layouts; i++) {
            int layoutId = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            String name = context.getResources().getResourceEntryName(layoutId);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                if (binding == null) {
                    faults.add(name + ": no binding");
                    continue;
                }
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (View.class.isAssignableFrom(f.getType())
                                || ViewDataBinding.class.isAssignableFrom(f.getType())) {
                            f.setAccessible(true);
                            if (f.get(binding) == null) {
                                faults.add(name + ": " + c.getSimpleName() + "." + f.getName() + " is null");
                            }
                        }
                    }
                }
                binding.invalidateAll();
                binding.executePendingBindings();
            } catch (RuntimeException e) {
                faults.add(name + ": " + e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue(layouts + " layouts, faults: " + faults, faults.isEmpty());
    }
}
