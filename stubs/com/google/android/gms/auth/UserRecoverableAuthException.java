// Stand-in for com.google.android.gms.auth.UserRecoverableAuthException (play-services-auth): thrown by the
// GoogleAuthUtil stand-in when the user has to sign in or grant a scope first.
package com.google.android.gms.auth;

public class UserRecoverableAuthException extends Exception {

    public UserRecoverableAuthException(String message) {
        super(message);
    }
}
