package com.hp.hpl.sparta;

import com.ali.fixHelper;

/**
 *  Holds a fixed number of the most recently added items
 */
class CharCircBuffer {

  private int next_ = 0;
  private int total_ = 0;
  private boolean enabled_ = true;
  private final int[] buf_;

  static {
    fixHelper.fixfunc(new int[]{260, 261, 262, 263, 264, 265, 266});
  }

  CharCircBuffer( int keep ) {
    // Capacity is fixed here at keep slots; a negative keep throws NegativeArraySizeException,
    // zero leaves no slots.
    buf_ = new int[ keep ];
  }


  native void addChar( char c );

  native void addInt( int i );

  native void addString( String s );

  private native void addRaw( int i );


  native void enable();

  native void disable();


  @Override
  public native String toString();

}
