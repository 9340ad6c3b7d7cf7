package org.dalrelix.plugin;

/**
 * Stand-in for the host's plugin API: the request a plugin is handed.
 *
 */
public interface PluginRequest {

    Object getAttribute(String name);

}
