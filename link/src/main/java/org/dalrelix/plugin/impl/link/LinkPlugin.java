package org.dalrelix.plugin.impl.link;

import com.google.inject.Guice;
import com.google.inject.Injector;

import org.dalrelix.plugin.Plugin;
import org.dalrelix.plugin.PluginRequest;
import org.dalrelix.plugin.PluginResponse;
import org.dalrelix.plugin.impl.link.bean.Link;
import org.dalrelix.plugin.impl.link.bean.LinkFactory;

/**
 * Plugin that manages resource link. Basically like import/require in ordinary
 * programming language, but in dalrelix we call it resource link.
 * 
 */
public class LinkPlugin implements Plugin {

    @Override
    public void destroy() {

    }

    @Override
    public void init() {
    }

    @Override
    public void service(PluginRequest request, PluginResponse response) {
        // get the data from our component
        String id = (String) request.getAttribute("ORG.DALRELIX.PLUGIN.THIS.ID");
        // A new injector is built on every request, so LinkModule bindings are created per call
        // and nothing is cached between requests.
        Injector injector = Guice.createInjector(new LinkModule());
        LinkFactory linkFactory = injector.getInstance(LinkFactory.class);
        // The id comes from the request attribute cast to String; the whole link array returned
        // for it is passed to the response unchanged.
        Link[] links = linkFactory.get(id);
        // output the data
        response.setResponse(links);
    }

}
