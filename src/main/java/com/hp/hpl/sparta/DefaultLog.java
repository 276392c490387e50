package com.hp.hpl.sparta;

import com.ali.fixHelper;

class DefaultLog implements ParseLog {

  static {
    // Runs once at class initialization, before any native log method is called.
    fixHelper.fixfunc(new int[]{9149, 9150, 9151});
  }

  @Override
  public native void warning( String message, String source, int line );

  @Override
  public native void error( String message, String source, int line );

  @Override
  public native void note( String message, String source, int line );
}
