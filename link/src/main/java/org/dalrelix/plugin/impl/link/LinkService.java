package org.dalrelix.plugin.impl.link;

/**
 * Services that interact with links.
 * 
 */
public interface LinkService {

    /**
     * UNKNOWN covers links that are neither JS nor CSS.
     */
    enum Mime {
        JS, CSS, UNKNOWN
    }

    Mime getType(String link);

    String getLinkUrl(String link);

}
