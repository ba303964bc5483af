// Stand-in for the ad SDK's error type; the stand-in loader never fails.
package com.qq.e.comm.util;

/**
 * Empty here, without the SDK's getErrorCode and getErrorMsg.
 */
public class AdError {
}
