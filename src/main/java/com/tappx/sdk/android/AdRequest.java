package com.tappx.sdk.android;

/**
 * Options of one ad load; a default request is used when none is given.
 */
public class AdRequest {
}
