// Stand-in of the upgrade service, which commands storage systems and is not rebuilt here. It lets
// UpgradeCommunicator's calls run: it answers each request with JSON of what it received.
package com.hp.tpd.upgrade.standin;

import com.hp.tpd.upgrade.intercomm.UpgradeClient;
import com.hp.tpd.upgrade.uiview.logic.tpd.StoreServUpgradeV1;
import com.hp.tpd.upgrade.web.v1.wrappers.upgrade.StoreServUpgradeWrapperV1;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.ContextResolver;

import org.codehaus.jackson.Version;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.module.SimpleModule;
import org.jboss.resteasy.plugins.server.sun.http.HttpContextBuilder;
import org.jboss.resteasy.spi.ResteasyProviderFactory;

/**
 * Serves every path and verb of UpgradeClient under /upgrade/REST on the loopback address.
 */
public class UpgradeServiceStandIn {

    /**
     * System property with the port to listen on; 0 takes a free one.
     */
    public static final String PORT_SETTING = "upgrade.service.port";

    private final HttpServer server;
    private final HttpContextBuilder context = new HttpContextBuilder();

    /**
     * Listens at the port that the setting gives, 8090 when it is not set.
     */
    public UpgradeServiceStandIn() throws IOException {
        this(Integer.getInteger(PORT_SETTING, 8090));
    }

    public UpgradeServiceStandIn(int port) throws IOException {
        // The service listens only on the loopback address, so callers on other hosts cannot reach
        // it, whatever the port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        context.setPath("/upgrade/REST");
        context.getDeployment().getActualResourceClasses().add(Echo.class);
        context.getDeployment().getActualProviderClasses().add(BodyMapper.class);
    }

    /**
     * Starts the service and gives the root URI that callers pass to UpgradeCommunicator.
     */
    public URI start() {
        // Starting a deployment makes its provider factory the global one; the callers keep theirs.
        ResteasyProviderFactory callers = ResteasyProviderFactory.peekInstance();
        context.bind(server);
        ResteasyProviderFactory.setInstance(callers);
        server.start();
        InetSocketAddress address = server.getAddress();
        return URI.create("http://" + address.getHostString() + ":" + address.getPort() + "/");
    }

    public void stop() {
        server.stop(0);
        context.cleanup();
    }

    /**
     * Reads a request body that UpgradeClient declares as StoreServUpgradeV1 into its wrapper.
     */
    public static class BodyMapper implements ContextResolver<ObjectMapper> {

        private final ObjectMapper mapper = new ObjectMapper();

        public BodyMapper() {
            SimpleModule module = new SimpleModule("UpgradeServiceStandIn", Version.unknownVersion());
            module.addAbstractTypeMapping(StoreServUpgradeV1.class, StoreServUpgradeWrapperV1.class);
            mapper.registerModule(module);
        }

        @Override
        public ObjectMapper getContext(Class<?> type) {
            return mapper;
        }
    }

    /**
     * Answers each call with its HTTP method, path, path and query parameters, the X-API-Version and
     * Authorization headers and the body, or null where there is none.
     */
    public static class Echo implements UpgradeClient {

        @Context
        private Request request;
        @Context
        private UriInfo uriInfo;
        @Context
        private HttpHeaders headers;

        private Response echo(Object body) {
            Map<String, Object> received = new LinkedHashMap<>();
            received.put("method", request.getMethod());
            received.put("path", uriInfo.getRequestUri().getPath());
            received.put("pathParameters", firstValues(uriInfo.getPathParameters()));
            received.put("queryParameters", firstValues(uriInfo.getQueryParameters()));
            Map<String, String> sent = new LinkedHashMap<>();
            sent.put("X-API-Version", headers.getHeaderString("X-API-Version"));
            sent.put("Authorization", headers.getHeaderString("Authorization"));
            received.put("headers", sent);
            received.put("body", body);
            return Response.ok(received).build();
        }

        private static Map<String, String> firstValues(MultivaluedMap<String, String> values) {
            Map<String, String> first = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> entry : values.entrySet()) {
                // Only the first value of a repeated parameter is kept, so a query parameter sent
                // twice shows up once in the echo.
                first.put(entry.getKey(), entry.getValue().get(0));
            }
            return first;
        }

        @Override
        public Response upgradeStoreServ(String apiVersion, String sessionToken, String systemWWN, String taskUID,
                StoreServUpgradeV1 upgrade) {
            // The API version, session token, system and task arguments are not read here; echo
            // takes the headers, path and parameters from the injected request context instead, so
            // the reply shows what actually went over the wire.
            return echo(upgrade);
        }

        @Override
        public Response getCheckLog(String apiVersion, String sessionToken, String systemWWN, String checktype,
                Long checkId) {
            return echo(null);
        }

        @Override
        public Response getCheckList(String apiVersion, String sessionToken, String systemWWN, String upgradetype,
                String pkgname, String checktype) {
            return echo(null);
        }

        @Override
        public Response getOSPackages(String apiVersion, String sessionToken, String systemWWN, String pkgType,
                GetOSPackagesAdditionalParam additionalParam) {
            return echo(additionalParam);
        }

        @Override
        public Response getOSPackageInfo(String apiVersion, String sessionToken, String systemWWN, String pkgName,
                GetOSPackagesAdditionalParam additionalParam) {
            return echo(additionalParam);
        }

        @Override
        public Response postStoreServPreCheck(String apiVersion, String sessionToken, String systemWWN,
                StoreServUpgradeWrapperV1 storeServUpgradeWrapper) {
            return echo(storeServUpgradeWrapper);
        }

        @Override
        public Response getStoreServePreCheck(String apiVersion, String sessionToken, String systemWWN,
                String upgradetype, boolean isAdvanced, String pkgName) {
            return echo(null);
        }

        @Override
        public Response getStoreServePreCheckStatus(String apiVersion, String sessionToken, String systemWWN,
                String taskUID) {
            return echo(null);
        }

        @Override
        public Response getUpgradeStatus(String apiVersion, String sessionToken, String systemWWN) {
            return echo(null);
        }

        @Override
        public Response getDataDialogForAdmitHardware(String apiVersion, String sessionToken, String systemWWN) {
            return echo(null);
        }

        @Override
        public Response getDataDialogForPostChecks(String apiVersion, String sessionToken, String systemWWN) {
            return echo(null);
        }

        @Override
        public Response getWorkarounds(String apiVersion, String sessionToken, String systemWWN, String upgradetype,
                String pkgname) {
            return echo(null);
        }
    }
}
