// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth, whose sign-in needs
// Google Play services): hands out the sign-in intent that GoogleSignIn.getSignedInAccountFromIntent reads, and
// signs out by forgetting the account kept by GoogleSignIn.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        List<Scope> scopes = options.getScopes();
        String[] scopeUris = new String[scopes.size()];
        for (int i = 0; i < scopeUris.length; i++) {
            scopeUris[i] = scopes.get(i).getScopeUri();
        }
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
            .setPackage(context.getPackageName())
            .putExtra(GoogleSignIn.EXTRA_SCOPES, scopeUris);
    }

    public Task<Void> signOut() {
        GoogleSignIn.clear(context);
        return Tasks.forResult(null);
    }

    // Takes the granted scopes back and signs out.
    public Task<Void> revokeAccess() {
        GoogleSignIn.clear(context);
        return Tasks.forResult(null);
    }
}
