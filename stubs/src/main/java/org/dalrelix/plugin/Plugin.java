package org.dalrelix.plugin;

/**
 * Stand-in for the host's plugin API: a plugin the host loads and hands requests to.
 *
 */
public interface Plugin {

    void init();

    void service(PluginRequest request, PluginResponse response);

    void destroy();

}
