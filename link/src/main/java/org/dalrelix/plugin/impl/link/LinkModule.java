package org.dalrelix.plugin.impl.link;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.google.inject.AbstractModule;

/**
 * Binds the link declarations, read from links.properties each time the module is configured,
 * and the LinkService implementation.
 *
 */
public class LinkModule extends AbstractModule {

    @Override
    protected void configure() {
        Properties declarations = new Properties();
        try (InputStream in = LinkModule.class.getResourceAsStream("links.properties")) {
            declarations.load(in);
        } catch (IOException e) {
            // Guice's addError records the failure, so creating the injector fails later instead
            // of this call throwing. A fresh Properties is read on each configure().
            addError(e);
        }
        bind(Properties.class).toInstance(declarations);
        bind(LinkService.class).to(LinkServiceImpl.class);
    }

}
