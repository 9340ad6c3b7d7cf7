/*
 * Holds one link's type and URL, both fixed at construction; toString writes the type, a space,
 * then the URL, as in "JS /static/js/app.js".
 */
package org.dalrelix.plugin.impl.link.bean;

import org.dalrelix.plugin.impl.link.LinkService.Mime;

/**
 * One resource link: its type and its URL.
 *
 */
public class Link {

    private final Mime type;

    private final String url;

    public Link(Mime type, String url) {
        this.type = type;
        this.url = url;
    }

    public Mime getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return type + " " + url;
    }

}
