package com.zenvonor.niuji.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.DataBinderMapperImpl;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.databinding.AcBindPhoneBinding;
import com.zenvonor.niuji.ui.login.BindPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;


/**
 * The layouts and their binding classes: each layout that the app's mapper maps inflates into its
 * binding with every view field set, and the binding wires the presenter's clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyMappedLayoutInflatesWithAllItsViews() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        Activity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        SparseIntArray mapped = (SparseIntArray) lookup.get(null);

        int checked = 0;
        List<String> failures = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            if (mapped.get(id) <= 0) {
                continue;
            }
            checked++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                if (binding == null) {
                    failures.add(layout.getName() + ": no binding");
                    continue;
                }
                List<String> missing = new ArrayList<>();
                for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                    for (Field field : type.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers)
                                && View.class.isAssignableFrom(field.getType()) && field.get(binding) == null) {
                            missing.add(field.getName());
                        }
                    }
                }
                if (!missing.isEmpty()) {
                    failures.add(layout.getName() + " (" + binding.getClass().getSimpleName() + "): null " + missing);
                }
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(layout.getName() + ": " + e + (cause != e ? " <- " + cause : ""));
            }
        }

        assertEquals("mapped layouts found", mapped.size(), checked);
        assertTrue(failures.size() + " of " + checked + " layouts fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /**
     * ac_bind_phone's binding routes the bind button's click to BindPhonePresenter.bind, which
     * posts the typed number and code.
     */
    @Test
    public void presenterClickReachesThePresenter() throws Exception {
        BackendServer server = BackendServer.shared();
        server.reset();
        server.put("POST api/general/bind-phone", "{\"message\":\"\"}");
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        AcBindPhoneBinding binding = activity.getBinding();
        binding.edtPhone.setText("13800000000");
        binding.edtCode.setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.bindButton.isEnabled());
        Thread.sleep(600); // the app drops a click within 500 ms of the last one (a double tap)

        assertTrue("no click listener bound", binding.bindButton.performClick());

        // the stand-in records what is posted under the path
        for (int i = 0; server.get("api/general/bind-phone") == null; i++) {
            assertTrue("the bind request did not reach the stand-in", i < 250);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JsonObject posted = server.get("api/general/bind-phone").getAsJsonObject();
        assertEquals("13800000000", posted.get("phone_number").getAsString());
        assertEquals("1234", posted.get("verification_code").getAsString());
    }
}
