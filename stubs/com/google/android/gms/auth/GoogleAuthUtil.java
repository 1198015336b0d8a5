// Stand-in for com.google.android.gms.auth.GoogleAuthUtil (play-services-auth, whose token calls need Google Play
// services): hands out an OAuth token for the account signed in through the GoogleSignIn stand-in when it holds
// every requested scope. The token, "stub-token:<email>", is what the Google Drive stand-in (drive.GoogleDriveServer)
// accepts as "Authorization: Bearer <token>".
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    // scope: "oauth2:<scope> <scope>..."
    public static String getToken(Context context, String accountName, String scope) throws UserRecoverableAuthException {
        Set<Scope> requested = new HashSet<>();
        for (String uri : scope.replaceFirst("^oauth2:", "").trim().split("\\s+")) {
            requested.add(new Scope(uri));
        }
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null || !account.getEmail().equals(accountName)) {
            throw new UserRecoverableAuthException("NeedSignIn");
        }
        if (!account.getGrantedScopes().containsAll(requested)) {
            throw new UserRecoverableAuthException("NeedPermission");
        }
        return "stub-token:" + accountName;
    }
}
