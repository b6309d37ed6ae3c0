/*
 * Inflates each generated view binding by reflection to show that every layout builds, and drives
 * the popup-setting dialog to show that its callback fires only on confirm. Both tests run under
 * Robolectric; the dialog test builds a real activity so the dialog has a window to attach to.
 */
package com.alnora.visionGuardianStar.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Every binding uses this one inflater, themed with NormalTheme.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(TestHost.context(), R.style.NormalTheme));
        // Each name is a binding class name without its Binding suffix, looked up in the
        // databinding package.
        String[] bindings = {"ActivityEndEarly", "ActivitySetingDistant", "ActivitySettingPosture", "ActivitySummary2",
                "ActivitySummary", "DialogAppTip", "DialogSetPopwindow", "DialogSetTime", "FloatCamera",
                "FloatingBlackBg", "ItemCard", "SuspensionBlackBg", "ViewPermissionPrompt"};
        for (String name : bindings) {
            Class<?> type = Class.forName("com.alnora.visionGuardianStar.databinding." + name + "Binding");
            // Calls the static inflate(LayoutInflater) of the generated class; a missing class or
            // method throws and fails the test with that exception.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
        }
    }

    @Test
    public void setPopWindowDialogReportsThePickOnConfirmOnly() {
        List<Integer> picks = new ArrayList<>();
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SetPopWindowDialog dialog = new SetPopWindowDialog(activity, picks::add);
        dialog.show();
        // Picking the window option and then confirming sends 1 to the callback and dismisses the
        // dialog.
        dialog.findViewById(R.id.window_pop_up).performClick();
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(List.of(1), picks);
        assertFalse(dialog.isShowing());

        // This second dialog adds to the same list: choosing full screen and then closing adds
        // nothing, so the list still holds only the first pick, while the dialog still closes.
        SetPopWindowDialog closed = new SetPopWindowDialog(activity, picks::add);
        closed.show();
        closed.findViewById(R.id.full_screen_pop).performClick();
        closed.findViewById(R.id.close_view).performClick();
        assertEquals(List.of(1), picks);
        assertFalse(closed.isShowing());
    }
}
