/*
 * On each Firebase instance ID token refresh, fetches the current token and discards the returned
 * value, neither sending nor storing it.
 */
package com.daltabex.rewardscash;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class OffitoFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        FirebaseInstanceId.getInstance().getToken();
    }
}
