package com.hp.hpl.sparta;

import com.ali.fixHelper;

import java.util.Enumeration;

/**
 * An empty enumeration.
 */
class EmptyEnumeration implements Enumeration {

  static {
    // Runs once at class initialization, before either method is called.
    fixHelper.fixfunc(new int[]{873, 874});
  }

  @Override
  public boolean hasMoreElements() {
    return false;
  }


  @Override
  public Object nextElement() {
    throw new java.util.NoSuchElementException();
  }

}
