package com.android.sns.sdk.plugs.ad;

/**
 * Stand-in for the ad service's load error, which is not here: a plain type.
 */
public class ErrorCode {
}
