/*
 * Signals a parse failure in which a document declares an encoding other than the one the reader
 * expected. The declared name is kept for getDeclaredEncoding.
 */
package com.hp.hpl.sparta;

import com.ali.fixHelper;

public class EncodingMismatchException extends ParseException {

  private String declaredEncoding_;

  static {
    fixHelper.fixfunc(new int[]{13711, 1});
  }

  EncodingMismatchException(
    String systemId,
    String declaredEncoding,
    String expectedEncoding
  ) {
    super(systemId,
      0,
      declaredEncoding.charAt(declaredEncoding.length() - 1), declaredEncoding,
      "encoding '" + declaredEncoding + "' declared instead of of " + expectedEncoding + " as expected");
    declaredEncoding_ = declaredEncoding;
  }


  String getDeclaredEncoding() {
    return declaredEncoding_;
  }

}
