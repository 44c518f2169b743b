package com.meldalio.oneapp.authinterface.api.request;

/**
 * The body of a single sign-on request (POST sso). None of the tree's callers fills it yet.
 */
public class SSOTokenRequest {
}
