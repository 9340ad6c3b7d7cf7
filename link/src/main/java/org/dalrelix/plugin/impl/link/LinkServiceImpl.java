package org.dalrelix.plugin.impl.link;

import java.net.URI;
import java.util.Properties;

import jakarta.inject.Inject;

/**
 * Types a link by its extension and resolves it against the declared link.base URL.
 *
 */
public class LinkServiceImpl implements LinkService {

    private final URI base;

    @Inject
    public LinkServiceImpl(Properties declarations) {
        base = URI.create(declarations.getProperty("link.base"));
    }

    @Override
    public Mime getType(String link) {
        // Matching is case-sensitive and on the whole string, so "app.JS" or "app.js?v=1" gives
        // UNKNOWN.
        if (link.endsWith(".js")) {
            return Mime.JS;
        }
        return link.endsWith(".css") ? Mime.CSS : Mime.UNKNOWN;
    }

    @Override
    public String getLinkUrl(String link) {
        // A relative link resolves against base: with "/static/", "js/app.js" gives
        // "/static/js/app.js". Absolute links stay unchanged.
        return base.resolve(link).toString();
    }

}
