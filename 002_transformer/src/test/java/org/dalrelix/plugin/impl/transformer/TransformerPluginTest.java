package org.dalrelix.plugin.impl.transformer;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/**
 * Calls TransformerPlugin as the host does.
 *
 */
public class TransformerPluginTest {

    private Object transform(String xsl) {
        Object[] answer = new Object[1];
        List<Object> operands = List.of("<a>World</a>", xsl.getBytes());
        new TransformerPlugin().service(name -> operands, response -> answer[0] = response);
        return answer[0];
    }

    @Test
    public void appliesTheStylesheet() {
        assertEquals("Hello World", transform("<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
                + "<xsl:output method='text'/><xsl:template match='/'>Hello <xsl:value-of select='a'/></xsl:template></xsl:stylesheet>"));
    }

    @Test
    public void aStylesheetThatDoesNotCompileAnswersEmpty() {
        assertEquals("", transform("<xsl:stylesheet"));
    }

}
