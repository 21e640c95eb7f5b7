/*
 * Robolectric tests for the generated data binding classes. EveryLayout reads the layout names
 * from the mapper's private key table. For each name it checks that DataBindingUtil inflates the
 * matching BindingImpl, that the mapper maps the tag back to the same layout id, and that every
 * view field is set. FirstCommitBinding checks one binding and its included title by hand.
 */
package com.sysato.remote;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import com.sysato.remote.databinding.ActivityChooseFeedbackBinding;
import com.sysato.remote.databinding.ActivityChooseFeedbackBindingImpl;
import com.sysato.remote.databinding.CommonTitleBindingImpl;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Enclosed runs each nested class under its own runner, so one class can hold both parameterized
 * and plain tests.
 */
@RunWith(Enclosed.class)
public class DataBinderMapperImplTest {

    private static LayoutInflater inflater() {
        // The app theme is applied so that layouts using theme attributes inflate.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    /**
     * Every layout DataBinderMapperImpl maps inflates through DataBindingUtil into its BindingImpl,
     * with every view of its Binding found.
     */
    @RunWith(ParameterizedRobolectricTestRunner.class)
    public static class EveryLayout {

        /**
         * The name template makes each layout appear under its own name in the report.
         */
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        public static Collection<Object[]> layouts() throws Exception {
            // The mapper's own table of root tags, "layout/<name>_0".
            Field keys = Class.forName("com.sysato.remote.DataBinderMapperImpl$InnerLayoutIdLookup")
                    .getDeclaredField("sKeys");
            // sKeys is a private static field, so it is read with a null receiver after making it
            // accessible.
            keys.setAccessible(true);
            List<Object[]> out = new ArrayList<>();
            // The TreeSet sorts the names, so the runs come in a stable order. The tag
            // "layout/activity_main_0" becomes "activity_main".
            for (String tag : new TreeSet<>(((Map<String, ?>) keys.get(null)).keySet())) {
                out.add(new Object[]{tag.substring("layout/".length(), tag.length() - "_0".length())});
            }
            return out;
        }

        private final String layout;

        public EveryLayout(String layout) {
            this.layout = layout;
        }

        @Test
        public void inflatesIntoItsBindingImplWithEveryViewFound() throws Exception {
            // Looks up the id by the layout's field name in R.layout.
            int layoutId = R.layout.class.getField(layout).getInt(null);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater(), layoutId, null, false);

            StringBuilder cls = new StringBuilder("com.sysato.remote.databinding.");
            // Builds the class name from the layout name, so "activity_choose_feedback" gives
            // ActivityChooseFeedback plus BindingImpl.
            for (String part : layout.split("_")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(cls + "BindingImpl", binding.getClass().getName());
            assertEquals(layoutId, new DataBinderMapperImpl().getLayoutId("layout/" + layout + "_0"));
            int views = 0;
            // The superclass is the generated Binding. Its public final instance fields hold the
            // views, and each must be non-null after inflation.
            for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isPublic(m) && Modifier.isFinal(m) && !Modifier.isStatic(m)) {
                    assertNotNull(layout + "." + f.getName(), f.get(binding));
                    views++;
                }
            }
            // A layout with no such field fails, so the loop cannot pass vacuously.
            assertTrue(layout + " has views", views > 0);
            // bind on a root that is already bound returns the existing binding rather than a new
            // one.
            assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
            // After executePendingBindings, nothing may be left pending.
            binding.executePendingBindings();
            assertFalse(binding.hasPendingBindings());
        }
    }

    /** A first-commit binding of plain views: its fields are found and its included title is bound. */
    @RunWith(RobolectricTestRunner.class)
    public static class FirstCommitBinding {

        @Test
        public void findsItsViewsAndBindsItsTitle() {
            ActivityChooseFeedbackBinding binding = ActivityChooseFeedbackBinding.inflate(inflater());
            assertTrue(binding instanceof ActivityChooseFeedbackBindingImpl);
            assertTrue(binding.lvFeed instanceof ListView);
            // The included title layout gets a binding object of its own.
            assertTrue(binding.title instanceof CommonTitleBindingImpl);

            binding.title.setTitle("Feedback");
            // setTitle only marks the binding dirty. The text reaches the view once
            // executePendingBindings runs.
            binding.executePendingBindings();
            TextView tvTitle = binding.getRoot().findViewById(R.id.tv_title);
            // The title binding's field and the view found by id in the tree must be the same view
            // object.
            assertSame(binding.title.tvTitle, tvTitle);
            assertEquals("Feedback", tvTitle.getText().toString());
        }
    }
}
