package org.dalrelix.plugin;

/**
 * Stand-in for the host's plugin API: the response that takes a plugin's answer.
 *
 */
public interface PluginResponse {

    void setResponse(Object response);

}
