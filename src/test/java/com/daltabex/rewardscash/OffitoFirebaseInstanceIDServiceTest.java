/*
 * Checks that the manifest routes the Firebase instance-ID event to exactly one service in the
 * app's package, OffitoFirebaseInstanceIDService. It also checks that onTokenRefresh runs on a
 * created service without throwing.
 */
package com.daltabex.rewardscash;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OffitoFirebaseInstanceIDServiceTest {
    @Test
    public void manifestRegistersTokenRefreshService() {
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, services.size());
        assertEquals(OffitoFirebaseInstanceIDService.class.getName(), services.get(0).serviceInfo.name);

        Robolectric.setupService(OffitoFirebaseInstanceIDService.class).onTokenRefresh();
    }
}
