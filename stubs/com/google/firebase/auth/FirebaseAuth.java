// Stand-in for the sign-in service: one instance per app with its tenant, current user and backend.
package com.google.firebase.auth;

import apps.AppContext;
import auth.AuthHolder;
import auth.AuthRequestBuilder;
import auth.AuthResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<AppContext, FirebaseAuth> INSTANCES = new HashMap<>();
    public final AppContext a;
    public final Backend e = new Backend();
    public AuthHolder f;
    public String i;

    private FirebaseAuth(AppContext a) {
        this.a = a;
    }

    public static synchronized FirebaseAuth getInstance(AppContext app) {
        return INSTANCES.computeIfAbsent(app, FirebaseAuth::new);
    }

    // Sets the tenant that later requests are scoped to.
    public void f(String tenant) {
        i = tenant;
    }

    // Answers requests in-process (no network): an id-token request yields a result with that token,
    // issued in the request's tenant when the request names one.
    public static class Backend {
        public Task zza(AppContext app, AuthRequestBuilder request, String idToken) {
            TaskCompletionSource source = new TaskCompletionSource();
            AuthResult result = new AuthResult(idToken);
            result.tenantId = request == null ? null : request.tenantId;
            source.setResult(result);
            return source.getTask();
        }
    }
}
