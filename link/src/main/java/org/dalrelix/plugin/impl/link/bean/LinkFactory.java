/*
 * Turns the comma-separated list declared under a component id into Link objects, typing and
 * resolving each entry through LinkService.
 */
package org.dalrelix.plugin.impl.link.bean;

import java.util.Arrays;
import java.util.Properties;

import jakarta.inject.Inject;

import org.dalrelix.plugin.impl.link.LinkService;

/**
 * Makes the links a component declares, in the declared order.
 *
 */
public class LinkFactory {

    private final Properties declarations;

    private final LinkService linkService;

    @Inject
    public LinkFactory(Properties declarations, LinkService linkService) {
        this.declarations = declarations;
        this.linkService = linkService;
    }

    public Link[] get(String id) {
        // An undeclared id defaults to "", which splits into one empty entry that the filter
        // drops, giving an empty array; " a.js, ,b.css" gives two links.
        return Arrays.stream(declarations.getProperty(id, "").split(","))
                .map(String::trim)
                .filter(link -> !link.isEmpty())
                .map(link -> new Link(linkService.getType(link), linkService.getLinkUrl(link)))
                .toArray(Link[]::new);
    }

}
