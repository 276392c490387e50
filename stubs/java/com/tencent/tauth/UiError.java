/* Stand-in for the QQ SDK's error result (com.tencent.tauth.UiError). */
package com.tencent.tauth;

public class UiError {
}
