/*
 * Tests the sparta parser pieces through ParserExample's Recorder: the tree built from a good
 * document, the recorded history, and the error log and line for a bad one. Other tests cover the
 * restart with a declared encoding, the ring behaviour of CharCircBuffer and EmptyEnumeration.
 * caught swaps System.out and System.err for one buffer so a test can check what the parser
 * prints.
 */
package com.hp.hpl.sparta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ParserPiecesTest {

  /** Runs r with System.out and System.err caught; gives what was written. */
  private static String caught( ThrowingRunnable r ) throws Exception {
    // Saved first so the finally block restores them even when r throws.
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    // Both streams go into one auto-flushing buffer, so the log keeps the order in which lines
    // were printed.
    System.setOut( new PrintStream( b, true ) );
    System.setErr( new PrintStream( b, true ) );
    try {
      r.run();
    } finally {
      System.setOut( out );
      System.setErr( err );
    }
    return b.toString();
  }

  interface ThrowingRunnable { void run() throws Exception; }

  @Test
  public void parsesGoodDocumentAndKeepsRecentItems() throws Exception {
    ParserExample.Recorder r = new ParserExample.Recorder();
    Document d = ParserExample.parse( ParserExample.GOOD, r );
    assertEquals( "en", d.getDocumentElement().getAttribute( "lang" ) );
    assertEquals( "Hello", d.xpathSelectString( "/greet/b/text()" ) );
    assertFalse( d.xpathSelectElement( "/greet/b" ).getAttributeNames().hasMoreElements() );
    // The whole history fits in the buffer: line numbers come from startElement, and the newline
    // and " world\n" text come from characters.
    assertEquals( "1:<greet>\n2:<b>Hello</b> world\n</greet>", r.recent.toString() );
  }

  @Test
  public void badDocumentLogsErrorWithSourceAndLine() throws Exception {
    ParserExample.Recorder r = new ParserExample.Recorder();
    String log = caught( () -> {
      try {
        ParserExample.parse( ParserExample.BAD, r );
        fail();
      } catch ( ParseException e ) {
        assertEquals( 3, e.getLineNumber() );
      }
    } );
    assertTrue( log, log.startsWith( "example.xml(3): got 'e' instead of " ) );
    assertTrue( log, log.contains( "(ERROR)" ) );
    assertEquals( "1:<greet>\n2:<b>Hello</b>\n", r.recent.toString() );
  }

  @Test
  public void restartsWithDeclaredEncoding() throws Exception {
    byte[] xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><a>caf\u00e9</a>".getBytes( "ISO-8859-1" );
    Document[] d = new Document[ 1 ];
    // The byte form reads the declaration, restarts with ISO-8859-1 and logs a NOTE, so é
    // survives.
    String log = caught( () -> d[ 0 ] = Parser.parse( xml ) );
    assertEquals( "caf\u00e9", d[ 0 ].xpathSelectString( "/a/text()" ) );
    assertTrue( log, log.contains( "ISO-8859-1" ) && log.contains( "(NOTE)" ) );
  }

  @Test
  public void bufferKeepsLastItemsOldestFirst() {
    CharCircBuffer b = new CharCircBuffer( 4 );
    b.addString( "ab" );
    assertEquals( "ab", b.toString() );
    b.addString( "cdef" );
    assertEquals( "cdef", b.toString() );
    b.addInt( 1234 );
    b.addInt( -1 );
    // Each string character is one item but each int is one item however long: with capacity 4,
    // the items are e, f, 1234 and -1.
    assertEquals( "ef1234-1", b.toString() );
  }

  @Test
  public void disabledBufferIgnoresAdds() {
    CharCircBuffer b = new CharCircBuffer( 3 );
    b.addChar( 'a' );
    b.disable();
    b.addString( "xy" );
    b.addInt( 7 );
    b.enable();
    b.addChar( 'b' );
    // Adds made while disabled are dropped, not queued: only a and b are kept.
    assertEquals( "ab", b.toString() );
  }

  @Test(expected = NoSuchElementException.class)
  public void emptyEnumerationHasNoElements() {
    EmptyEnumeration e = new EmptyEnumeration();
    assertFalse( e.hasMoreElements() );
    // An empty enumeration still throws NoSuchElementException on nextElement, which the test
    // expects.
    e.nextElement();
  }
}
