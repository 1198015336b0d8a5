// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth, whose sign-in needs Google
// Play services): signs in with the device's "com.google" account from AccountManager and keeps the account and
// its granted scopes in a SharedPreferences file of its own. GoogleSignInAccount and GoogleSignInOptions are the
// real ones of play-services-base.
// No activity answers the sign-in intent (action ACTION_SIGN_IN, extra EXTRA_SCOPES): the result of the caller's
// startActivityForResult is given back from outside (a test: Robolectric's ShadowActivity.receiveResult(intent,
// RESULT_OK, intent)); getSignedInAccountFromIntent(data) then signs in with the account named in data's
// AccountManager.KEY_ACCOUNT_NAME extra, or else the device's first "com.google" account.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignIn {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.stub.SIGN_IN";
    public static final String EXTRA_SCOPES = "scopes";

    private static final String PREFERENCES = "google_sign_in_stub";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_SCOPES = "scopes";

    // The application of the last getClient: getSignedInAccountFromIntent has no context of its own.
    private static Context context;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        GoogleSignIn.context = context.getApplicationContext();
        return new GoogleSignInClient(GoogleSignIn.context, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences preferences = preferences(context);
        String email = preferences.getString(KEY_EMAIL, null);
        if (email == null) {
            return null;
        }
        Set<Scope> scopes = new HashSet<>();
        for (String scope : preferences.getStringSet(KEY_SCOPES, Collections.emptySet())) {
            scopes.add(new Scope(scope));
        }
        // play-services-base's factory: id, idToken, email, displayName, givenName, familyName, photoUrl,
        // expirationTimeSecs, obfuscatedIdentifier, grantedScopes.
        return GoogleSignInAccount.zaa(email, null, email, null, null, null, null, Long.MAX_VALUE / 1000, email, scopes);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || context == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        String name = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (name == null || name.equals(account.name)) {
                Set<String> scopes = new HashSet<>();
                String[] requested = data.getStringArrayExtra(EXTRA_SCOPES);
                if (requested != null) {
                    Collections.addAll(scopes, requested);
                }
                save(context, account.name, scopes);
                return Tasks.forResult(getLastSignedInAccount(context));
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    // Grants the scopes to the account at once (no consent screen) and posts
    // onActivityResult(requestCode, RESULT_OK, null) to the activity; RESULT_CANCELED without an account.
    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account, Scope... scopes) {
        int resultCode = Activity.RESULT_CANCELED;
        if (account != null && account.getEmail() != null) {
            Set<String> granted = new HashSet<>();
            for (Scope scope : account.getGrantedScopes()) {
                granted.add(scope.getScopeUri());
            }
            for (Scope scope : scopes) {
                granted.add(scope.getScopeUri());
            }
            save(activity, account.getEmail(), granted);
            resultCode = Activity.RESULT_OK;
        }
        int result = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, result, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static void clear(Context context) {
        preferences(context).edit().clear().apply();
    }

    private static void save(Context context, String email, Set<String> scopes) {
        preferences(context).edit().putString(KEY_EMAIL, email).putStringSet(KEY_SCOPES, scopes).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
