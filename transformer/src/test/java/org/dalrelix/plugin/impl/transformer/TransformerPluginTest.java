/*
 * Calls TransformerPlugin with a request that answers every attribute with one operand list of
 * document text and stylesheet bytes. It checks the transformed text, characters outside ASCII,
 * and an empty answer when the stylesheet fails to compile.
 */
package org.dalrelix.plugin.impl.transformer;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/**
 * Calls TransformerPlugin as the host does.
 *
 */
public class TransformerPluginTest {

    /**
     * Text-output stylesheet that prints "Hello " followed by the text of the root a element.
     */
    private static final String HELLO = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
            + "<xsl:output method='text'/><xsl:template match='/'>Hello <xsl:value-of select='a'/></xsl:template></xsl:stylesheet>";

    private Object transform(String xml, String xsl) {
        Object[] answer = new Object[1];
        // The document goes in as a String and the stylesheet as bytes in the platform default
        // charset.
        List<Object> operands = List.of(xml, xsl.getBytes());
        new TransformerPlugin().service(name -> operands, response -> answer[0] = response);
        return answer[0];
    }

    @Test
    public void appliesTheStylesheet() {
        assertEquals("Hello World", transform("<a>World</a>", HELLO));
    }

    @Test
    public void theDocumentTextIsNotDecodedAgainByItsDeclaredEncoding() {
        // The String already holds ö, so the ISO-8859-1 declaration must not change it.
        assertEquals("Hello W\u00f6rld", transform("<?xml version='1.0' encoding='ISO-8859-1'?><a>W\u00f6rld</a>", HELLO));
    }

    @Test
    public void aStylesheetThatDoesNotCompileAnswersEmpty() {
        assertEquals("", transform("<a>World</a>", "<xsl:stylesheet"));
    }

}
