/*
 * Checks that each UpgradeCommunicator call reaches the service with the right verb, path, API
 * version and token, and also checks the query, path parameters or body where the call sends them.
 * It starts one UpgradeServiceStandIn on a free loopback port before all tests and stops it after
 * them. received sends every echoed Response through the shared checks, closes it and returns the
 * parsed JSON. Each test then compares the call-specific parts against text built by json.
 */
package com.hp.tpd.upgrade.intercomm;

import static org.junit.Assert.assertEquals;

import com.hp.tpd.upgrade.standin.UpgradeServiceStandIn;
import com.tpd.inform.data.upgrade.adaptor.StoreServUpgradeParms;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;

import javax.ws.rs.core.Response;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class UpgradeCommunicatorTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final String TOKEN = "token-1";
    private static final String WWN = "2FF70002AC0012AB";
    /**
     * The expected upgrade body with single quotes that json turns into double ones. It fixes the
     * wire keys, which differ from the setters: setUpgradeWorkarounds writes workarounds and
     * setAdvancedOperation writes isAdvancedOperation.
     */
    private static final String REQUEST = "{'action':'start','type':'online','upgradetype':'MU','pkg_name':'p-3.3-MU3',"
            + "'run_admithw':true,'workarounds':['WA1'],'prechecklist':['c1','c2'],'isAdvancedOperation':true}";

    private static UpgradeServiceStandIn service;
    private static URI uri;

    @BeforeClass
    public static void startService() throws IOException {
        // Port 0 lets the system choose a free port, so the tests do not collide with the 8090
        // default or a running example.
        service = new UpgradeServiceStandIn(0);
        // The returned URI carries the chosen port, and every call below uses it.
        uri = service.start();
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    private static JsonNode json(String text) throws IOException {
        // Every single quote becomes a double quote, so expected values must not contain an
        // apostrophe.
        return MAPPER.readTree(text.replace('\'', '"'));
    }

    /**
     * Matches REQUEST field for field; changing one without the other breaks the body assertions.
     */
    private static StoreServUpgradeParms parms() {
        StoreServUpgradeParms parms = new StoreServUpgradeParms();
        parms.setAction("start");
        parms.setType("online");
        parms.setUpgradetype("MU");
        parms.setPkgName("p-3.3-MU3");
        parms.setRunAdmithw(true);
        parms.setUpgradeWorkarounds(Arrays.asList("WA1"));
        parms.setPrecheckList(Arrays.asList("c1", "c2"));
        parms.setAdvancedOperation(true);
        return parms;
    }

    /**
     * Checks the verb, the path under the system and both headers, and gives the query and body.
     */
    private static JsonNode received(Response response, String method, String path) throws IOException {
        // The finally block closes the Response even when an assertion fails, so a failing test
        // does not hold a connection open.
        try {
            assertEquals(200, response.getStatus());
            JsonNode received = MAPPER.readTree(response.readEntity(String.class));
            assertEquals(method, received.get("method").getTextValue());
            // The full path from the server root, including the /upgrade/REST context, so a change
            // to the context or the interface paths fails every test.
            assertEquals("/upgrade/REST/upgradeservice/storeservs/" + WWN + path, received.get("path").getTextValue());
            // JSON object equality ignores key order, so only the two header values matter. V1 is
            // the X-API-Version the communicator sends.
            assertEquals(json("{'X-API-Version':'V1','Authorization':'" + TOKEN + "'}"), received.get("headers"));
            return received;
        } finally {
            response.close();
        }
    }

    @Test
    public void upgradeStoreServ() throws Exception {
        // The empty path suffix means the POST targets the system resource itself.
        JsonNode received = received(UpgradeCommunicator.upgradeStoreServ(uri, TOKEN, WWN, "task-7", parms()), "POST", "");
        assertEquals(json("{'taskUID':'task-7'}"), received.get("queryParameters"));
        assertEquals(json(REQUEST), received.get("body"));
    }

    @Test
    public void getCheckLog() throws Exception {
        JsonNode received = received(UpgradeCommunicator.getCheckLog(uri, TOKEN, WWN, "precheck", 12L), "GET",
                "/checks/precheck/12");
        // Path parameters arrive as text, so checkId 12L is expected as "12", next to the
        // systemWWN template value.
        assertEquals(json("{'systemWWN':'" + WWN + "','checktype':'precheck','checkId':'12'}"),
                received.get("pathParameters"));
    }

    @Test
    public void getCheckList() throws Exception {
        JsonNode received = received(UpgradeCommunicator.getCheckList(uri, TOKEN, WWN, "MU", "p-3.3-MU3", "postcheck"),
                "GET", "/checklist");
        assertEquals(json("{'upgradetype':'MU','pkgname':'p-3.3-MU3','checktype':'postcheck'}"),
                received.get("queryParameters"));
    }

    @Test
    public void getOSPackages() throws Exception {
        JsonNode received = received(UpgradeCommunicator.getOSPackages(uri, TOKEN, WWN, "UPGRADE", true), "GET",
                "/packages/type/UPGRADE");
        // A GET body only arrives because the client engine sends GET as a request that can carry
        // an entity.
        assertEquals(json("{'isAsync':true}"), received.get("body"));
    }

    @Test
    public void getOSPackageInfo() throws Exception {
        JsonNode received = received(UpgradeCommunicator.getOSPackageInfo(uri, TOKEN, WWN, "p-3.3-MU3", false), "GET",
                "/packages/p-3.3-MU3");
        assertEquals(json("{'isAsync':false}"), received.get("body"));
    }

    @Test
    public void postStoreServPreCheck() throws Exception {
        JsonNode received = received(UpgradeCommunicator.postStoreServPreCheck(uri, TOKEN, WWN, parms()), "POST",
                "/precheck");
        // An empty object shows that the precheck POST sends no query parameters, only the body.
        assertEquals(json("{}"), received.get("queryParameters"));
        assertEquals(json(REQUEST), received.get("body"));
    }

    @Test
    public void getStoreServePreCheckList() throws Exception {
        JsonNode received = received(UpgradeCommunicator.getStoreServePreCheckList(uri, TOKEN, WWN, "MU", false,
                "p-3.3-MU3"), "GET", "/precheck");
        // The boolean parameter appears as the text 'false' in the query.
        assertEquals(json("{'upgradetype':'MU','isAdvanced':'false','pkgname':'p-3.3-MU3'}"),
                received.get("queryParameters"));
        // The echo stores a Java null, which is written as JSON null. get then returns a null node
        // whose text is "null", not a Java null.
        assertEquals("null", received.get("body").toString());
    }

    @Test
    public void getStoreServePreCheckStatus() throws Exception {
        JsonNode received = received(UpgradeCommunicator.getStoreServePreCheckStatus(uri, TOKEN, WWN, "task-8"), "GET",
                "/precheck/task-8");
        // path() yields a missing node instead of null, so an absent TaskUID parameter fails the
        // assertion instead of throwing NullPointerException.
        assertEquals("task-8", received.path("pathParameters").path("TaskUID").getTextValue());
    }

    @Test
    public void getUpgradeStatus() throws Exception {
        // These three calls send nothing beyond the system, so the shared checks in received are
        // the whole test.
        received(UpgradeCommunicator.getUpgradeStatus(uri, TOKEN, WWN), "GET", "/upgradestatus");
    }

    @Test
    public void getDataDialogForAdmitHardware() throws Exception {
        received(UpgradeCommunicator.getDataDialogForAdmitHardware(uri, TOKEN, WWN), "GET", "/admithw");
    }

    @Test
    public void getDataDialogForPostChecks() throws Exception {
        received(UpgradeCommunicator.getDataDialogForPostChecks(uri, TOKEN, WWN), "GET", "/postchecks");
    }

    @Test
    public void getWorkarounds() throws Exception {
        JsonNode received = received(UpgradeCommunicator.getWorkarounds(uri, TOKEN, WWN, "MU", "p-3.3-MU3"), "GET",
                "/workarounds");
        assertEquals(json("{'upgradetype':'MU','pkgname':'p-3.3-MU3'}"), received.get("queryParameters"));
    }
}
