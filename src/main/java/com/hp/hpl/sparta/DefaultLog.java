/*
 * Writes parse messages to the console as "source(line): message" followed by a severity tag.
 * Warnings and notes go to standard output and errors go to standard error.
 */
package com.hp.hpl.sparta;

import com.ali.fixHelper;

class DefaultLog implements ParseLog {

  static {
    // Runs once at class initialization, before any log method is called.
    fixHelper.fixfunc(new int[]{9149, 9150, 9151});
  }

  @Override
  public void warning( String message, String source, int line ) {
    System.out.println( source + "(" + line + "): " + message + " (WARNING)" );
  }

  @Override
  public void error( String message, String source, int line ) {
    System.err.println( source + "(" + line + "): " + message + " (ERROR)" );
  }

  @Override
  public void note( String message, String source, int line ) {
    System.out.println( source + "(" + line + "): " + message + " (NOTE)" );
  }
}
