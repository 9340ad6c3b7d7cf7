/*
 * Calls LinkPlugin with a request that answers every attribute name with the given id, and checks
 * both the links it answers and how absolute links resolve.
 */
package org.dalrelix.plugin.impl.link;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;

/**
 * Calls LinkPlugin as the host does.
 *
 */
public class LinkPluginTest {

    private String links(String id) {
        Object[] answer = new Object[1];
        // The response lambda stores the answer in a one-slot array, which is then cast to
        // Object[] so that Arrays.toString prints each Link's toString.
        new LinkPlugin().service(name -> id, response -> answer[0] = response);
        return Arrays.toString((Object[]) answer[0]);
    }

    @Test
    public void answersTheDeclaredLinksInOrder() {
        assertEquals("[JS /static/js/app.js, CSS /static/css/site.css, UNKNOWN /static/img/logo.png]",
                links("header"));
        assertEquals("[]", links("footer"));
    }

    @Test
    public void leavesAnAbsoluteLinkAsItIs() {
        Properties declarations = new Properties();
        declarations.setProperty("link.base", "/static/");
        // URI.resolve returns an absolute URI unchanged, so the base is not applied.
        String link = "https://cdn.test/lib.js";
        assertEquals(link, new LinkServiceImpl(declarations).getLinkUrl(link));
    }

}
