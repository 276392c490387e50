/*
 * Keeps the most recent `keep` values in a ring of ints and prints them oldest first. Chars are
 * stored as their own code, and non-negative ints are stored shifted up by 0x10000 so that
 * toString can print them as decimal numbers rather than characters. While disabled, every add is
 * silently dropped.
 */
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
    buf_ = new int[ keep ];
  }


  void addChar( char c ) {
    addRaw( c );
  }

  void addInt( int i ) {
    // The shift keeps ints apart from chars: addInt(5) stores 0x10005, which toString prints as
    // "5". Negative ints are stored unchanged and printed as numbers.
    addRaw( i < 0 ? i : i + 0x10000 );
  }

  void addString( String s ) {
    for ( int i = 0; i < s.length(); ++i )
      addChar( s.charAt( i ) );
  }

  private void addRaw( int i ) {
    if ( !enabled_ )
      return;
    buf_[ next_ ] = i;
    next_ = ( next_ + 1 ) % buf_.length;
    ++total_;
  }


  void enable() {
    enabled_ = true;
  }

  void disable() {
    enabled_ = false;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    int n = Math.min( total_, buf_.length );
    // Before wrapping, the oldest entry is slot 0; after wrapping, it is the slot about to be
    // overwritten. With keep=3 and 5 adds, next_=2, so slots are read in the order 2, 0, 1.
    int start = total_ < buf_.length ? 0 : next_;
    for ( int j = 0; j < n; ++j ) {
      int v = buf_[ ( start + j ) % buf_.length ];
      if ( v >= 0 && v < 0x10000 )
        sb.append( (char) v );
      else
        sb.append( v < 0 ? v : v - 0x10000 );
    }
    return sb.toString();
  }

}
