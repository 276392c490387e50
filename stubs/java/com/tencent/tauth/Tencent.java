/* Stand-in for the QQ SDK's entry class (com.tencent.tauth.Tencent). */
package com.tencent.tauth;

public class Tencent {
}
