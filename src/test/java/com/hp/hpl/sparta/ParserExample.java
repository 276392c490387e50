package com.hp.hpl.sparta;

import java.io.IOException;
import java.io.StringReader;

/** Parses a good and a bad XML document; for the bad one prints the error and the recent characters kept. */
public class ParserExample {

  static final String GOOD = "<greet lang=\"en\">\n<b>Hello</b> world\n</greet>";
  static final String BAD = "<greet>\n<b>Hello</b>\n<i lang=en>bye</i>\n</greet>";

  /** Builds the document, keeping what the parser gave last (line numbers, tags, text). */
  static class Recorder extends BuildDocument {
    final CharCircBuffer recent = new CharCircBuffer( ParseCharStream.HISTORY_LENGTH );

    @Override
    public void startElement( Element e ) {
      recent.addInt( getParseSource().getLineNumber() );
      recent.addString( ":<" + e.getTagName() + ">" );
      super.startElement( e );
    }

    @Override
    public void endElement( Element e ) {
      recent.addString( "</" + e.getTagName() + ">" );
      super.endElement( e );
    }

    @Override
    public void characters( char[] buf, int off, int len ) {
      recent.addString( new String( buf, off, len ) );
      super.characters( buf, off, len );
    }
  }

  static Document parse( String xml, Recorder r ) throws ParseException, IOException {
    Parser.parse( "example.xml", new StringReader( xml ), r );
    return r.getDocument();
  }

  public static void main( String[] args ) throws IOException {
    try {
      System.out.println( "good: " + parse( GOOD, new Recorder() ).toXml() );
    } catch ( ParseException e ) {
      throw new IllegalStateException( e );
    }
    Recorder r = new Recorder();
    try {
      parse( BAD, r );
    } catch ( ParseException e ) {
      System.out.println( "bad: " + e.getMessage() );
      System.out.println( "recent: " + r.recent );
    }
  }
}
