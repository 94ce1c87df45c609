package com.tappx.sdk.internal.core.model.errors;

/**
 * A server response that could not be read as ads.
 */
public class ParseException extends Exception {
}
