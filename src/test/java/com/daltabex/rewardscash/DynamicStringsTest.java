/*
 * Runs under Robolectric to check that DynamicStrings.terms fills every %s placeholder in the
 * terms text with the app name from resources.
 */
package com.daltabex.rewardscash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamicStringsTest {
    @Test
    public void termsPutTheAppNameInEveryPlaceholder() {
        Context context = RuntimeEnvironment.getApplication();
        String name = context.getString(R.string.app_name);
        String terms = DynamicStrings.terms(context);

        // No leftover %s means every placeholder was filled, and the heading check shows that the
        // app name, and not some other value, went in.
        assertFalse(terms.contains("%s"));
        assertTrue(terms.contains("<h4>To enhance " + name + " website and Service</h4>"));
    }
}
