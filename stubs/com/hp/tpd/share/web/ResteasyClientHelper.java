// Stand-in for the maker's shared library, which no registry serves: only what this library uses.
package com.hp.tpd.share.web;

import java.net.URI;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriBuilder;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;
import org.jboss.resteasy.client.jaxrs.engines.ApacheHttpClient43Engine;
import org.jboss.resteasy.spi.ResteasyProviderFactory;

/**
 * Builds RESTEasy client proxies of JAX-RS interfaces.
 */
public final class ResteasyClientHelper {

    private ResteasyClientHelper() {
    }

    /**
     * Returns a proxy of proxyInterface that calls the scheme, host and port of uri under basePath,
     * with the providers of the global provider factory. A method that declares no @Consumes sends JSON.
     */
    public static <T> T getProxyClient(Class<T> proxyInterface, URI uri, String basePath) {
        URI base = UriBuilder.fromPath(basePath).scheme(uri.getScheme()).host(uri.getHost()).port(uri.getPort())
                .build();
        return new ResteasyClientBuilder()
                .providerFactory(ResteasyProviderFactory.getInstance())
                .httpEngine(new GetWithBodyEngine())
                .build()
                .target(base)
                .proxyBuilder(proxyInterface)
                .defaultConsumes(MediaType.APPLICATION_JSON_TYPE)
                .build();
    }

    /**
     * The Apache engine refuses a GET with a body; this one sends every GET as a request that may
     * enclose one, as the engine already does for the verbs it does not know.
     */
    private static class GetWithBodyEngine extends ApacheHttpClient43Engine {

        @Override
        protected HttpRequestBase createHttpMethod(String url, String restVerb) {
            if (!HttpGet.METHOD_NAME.equals(restVerb)) {
                return super.createHttpMethod(url, restVerb);
            }
            return new HttpPost(url) {
                @Override
                public String getMethod() {
                    return HttpGet.METHOD_NAME;
                }
            };
        }
    }
}
