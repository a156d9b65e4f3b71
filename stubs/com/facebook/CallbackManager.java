// Stand-in for the Facebook login SDK (com.facebook): a sign-in service is not rebuilt. The login
// result goes straight from LoginManager to the registered callback, so nothing arrives here.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
