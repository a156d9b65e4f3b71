// Stand-in for the Facebook login SDK (com.facebook): the error a login callback receives.
package com.facebook;

public class FacebookException extends RuntimeException {
}
