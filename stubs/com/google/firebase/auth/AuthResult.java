// Stand-in for Firebase Authentication (com.google.firebase.auth.AuthResult): the result of a sign-in.
package com.google.firebase.auth;

public class AuthResult {
    AuthResult() {
    }
}
