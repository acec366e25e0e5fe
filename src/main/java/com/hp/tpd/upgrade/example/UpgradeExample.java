/*
 * Runs every UpgradeCommunicator call against a local UpgradeServiceStandIn, which answers each
 * request with JSON of what it received, and prints the status and that JSON. It then builds
 * upgrade models and feeds them to the wrappers and helpers, printing the results. main fills one
 * StoreServUpgradeParms that both phases share. callService starts the service, sends every call
 * and hands each Response to print, which reads and closes it. It stops the service in a finally
 * block. showModels needs no service and writes its JSON with a plain Jackson ObjectMapper.
 */
package com.hp.tpd.upgrade.example;

import com.hp.tpd.upgrade.intercomm.UpgradeCommunicator;
import com.hp.tpd.upgrade.standin.UpgradeServiceStandIn;
import com.hp.tpd.upgrade.util.UpgradeUtils;
import com.hp.tpd.upgrade.web.v1.model.upgrade.PackageV1.PackageType;
import com.hp.tpd.upgrade.web.v1.wrappers.upgrade.StoreServUpgradeWrapperV1;
import com.hp.tpd.upgrade.web.v1.wrappers.upgrade.UpgradeStatusWrapperV1;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.node.TPDCacheType;
import com.tpd.inform.data.upgrade.adaptor.StoreServUpgradeParms;
import com.tpd.inform.data.upgrade.io.TPDArrayUpgradeRetryBuffer;
import com.tpd.inform.data.upgrade.tpd.TPDCmdUpgradesysState;
import com.tpd.inform.data.upgrade.tpd.TPDCmdUpgradesysStateNode;
import com.tpd.inform.data.user.TPDDomain;
import com.tpd.inform.data.user.TPDUserRole;

import java.net.URI;
import java.util.Arrays;

import javax.ws.rs.core.Response;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Calls each upgrade-service call of UpgradeCommunicator against the stand-in service and prints
 * what it answers, then shows the models and helpers on values it builds.
 */
public class UpgradeExample {

    private static final String TOKEN = "session-token-1";
    /**
     * Becomes the path segment after /upgradeservice/storeservs/, so every call addresses this one
     * system.
     */
    private static final String WWN = "2FF70002AC0012AB";

    public static void main(String[] args) throws Exception {
        // The same object is the body of upgradeStoreServ and postStoreServPreCheck, and
        // showModels also writes and reads it back, so a change here shows in all three outputs.
        StoreServUpgradeParms parms = new StoreServUpgradeParms();
        parms.setAction("start");
        parms.setType("online");
        parms.setUpgradetype("MU");
        parms.setPkgName("OS-3.3.1-MU3.tar");
        parms.setRunAdmithw(true);
        parms.setUpgradeWorkarounds(Arrays.asList("WA1"));
        parms.setPrecheckList(Arrays.asList("check_health", "check_disks"));
        parms.setAdvancedOperation(false);

        callService(parms);
        showModels(parms);
    }

    private static void callService(StoreServUpgradeParms parms) throws Exception {
        // With no argument it listens on the port in the upgrade.service.port system property,
        // 8090 when that is unset; if that port is taken, HttpServer.create throws and nothing is
        // started.
        UpgradeServiceStandIn service = new UpgradeServiceStandIn();
        URI uri = service.start();
        System.out.println("Upgrade service stand-in at " + uri);
        // The finally block stops the server even when a call or a print throws, so the port is
        // not left bound.
        try {
            // "task-7" travels as the taskUID query parameter, and parms as the JSON body with its
            // wire keys such as pkg_name and run_admithw.
            print("upgradeStoreServ", UpgradeCommunicator.upgradeStoreServ(uri, TOKEN, WWN, "task-7", parms));
            // 12L is placed in the path as /checks/precheck/12, so the echo shows checkId as the
            // text "12".
            print("getCheckLog", UpgradeCommunicator.getCheckLog(uri, TOKEN, WWN, "precheck", 12L));
            print("getCheckList", UpgradeCommunicator.getCheckList(uri, TOKEN, WWN, "MU", "OS-3.3.1-MU3.tar",
                    "postcheck"));
            // The boolean is sent as a {"isAsync":true} body on a GET, which the client engine
            // allows.
            print("getOSPackages", UpgradeCommunicator.getOSPackages(uri, TOKEN, WWN, "UPGRADE", true));
            print("getOSPackageInfo", UpgradeCommunicator.getOSPackageInfo(uri, TOKEN, WWN, "OS-3.3.1-MU3.tar",
                    false));
            print("postStoreServPreCheck", UpgradeCommunicator.postStoreServPreCheck(uri, TOKEN, WWN, parms));
            // The boolean isAdvanced goes out as the query text "true".
            print("getStoreServePreCheckList", UpgradeCommunicator.getStoreServePreCheckList(uri, TOKEN, WWN, "MU",
                    true, "OS-3.3.1-MU3.tar"));
            print("getStoreServePreCheckStatus", UpgradeCommunicator.getStoreServePreCheckStatus(uri, TOKEN, WWN,
                    "task-8"));
            print("getUpgradeStatus", UpgradeCommunicator.getUpgradeStatus(uri, TOKEN, WWN));
            print("getDataDialogForAdmitHardware", UpgradeCommunicator.getDataDialogForAdmitHardware(uri, TOKEN,
                    WWN));
            print("getDataDialogForPostChecks", UpgradeCommunicator.getDataDialogForPostChecks(uri, TOKEN, WWN));
            print("getWorkarounds", UpgradeCommunicator.getWorkarounds(uri, TOKEN, WWN, "MU", "OS-3.3.1-MU3.tar"));
        } finally {
            service.stop();
        }
    }

    private static void showModels(StoreServUpgradeParms parms) throws Exception {
        ObjectMapper mapper = new ObjectMapper();

        TPDCmdUpgradesysState state = new TPDCmdUpgradesysState();
        // In the tests the wrapper maps in-progress values of 1 to true, 0 to false and anything
        // else to null.
        state.setUpgdinprog(1);
        state.setXferinprog(0);
        state.setUnpkinprog(0);
        state.setExpectdisc(2);
        state.setMasterdisc(0);
        state.setRebootnode(1);
        state.setSpcheckval("ok");
        state.setNodeBootOrder(Arrays.asList(1, 0));
        // Both nodes report "new" while the retry buffer below says UPGRADING. In
        // UpgradeWrappersV1Test that pairing makes isPostUpgradeFlag true, and a single "old" node
        // makes it false.
        state.setNodeStateList(Arrays.<TPDBaseObject>asList(new TPDCmdUpgradesysStateNode(0, "3.3.1.123", "new"),
                new TPDCmdUpgradesysStateNode(1, "3.3.1.123", "new")));
        TPDArrayUpgradeRetryBuffer retryBuffer = new TPDArrayUpgradeRetryBuffer();
        retryBuffer.setCompositeState(TPDArrayUpgradeRetryBuffer.CompositeState.UPGRADING);
        retryBuffer.setUserCmd("upgradesys");
        retryBuffer.setDegradeFlag(false);
        retryBuffer.setTargetVersion("3.3.1.123");
        System.out.println("Upgrade status: "
                + mapper.writeValueAsString(new UpgradeStatusWrapperV1(state, retryBuffer)));

        // Round trip: the wrapper is written with its wire keys, and the same text is read back
        // into a new wrapper. If the mapping is symmetric, the two printed JSON strings should
        // match.
        String request = mapper.writeValueAsString(new StoreServUpgradeWrapperV1(parms));
        StoreServUpgradeWrapperV1 readBack = mapper.readValue(request, StoreServUpgradeWrapperV1.class);
        System.out.println("Upgrade request: " + request);
        System.out.println("Read back and written again: " + mapper.writeValueAsString(readBack));

        // Every name has three '-'-separated parts, which getTypeFromName needs: PackageV1Test
        // shows a two-part name throwing ArrayIndexOutOfBoundsException.
        for (String name : Arrays.asList("OS-3.3.1-MU3.tar", "OS-3.3.1-P05.tar", "OS-3.3.1-U2.tar",
                "OS-3.3.1-GA.tar", "OS-3.3.1-X.tar")) {
            System.out.println("Package " + name + ": " + PackageType.getTypeFromName(name)
                    + (PackageType.isUTypePatch(name) ? " (U-type patch)" : ""));
        }
        // The string is split on the given separator. PackageV1Test shows the result in enum
        // declaration order rather than input order.
        System.out.println("Types matching \"patch,firmware\": " + PackageType.getMatchingTypes("patch,firmware", ","));

        // Going by UpgradeUtilsTest, the domain with id 0 is left out, the null entry prints as
        // Invalid and the role prints as name:right. That gives "host1, sales, all:edit, Invalid".
        System.out.println("Names: " + UpgradeUtils.getBaseObjectNames(Arrays.asList(new TPDBaseObject("host1"),
                new TPDDomain(0, "nodomain"), new TPDDomain(3, "sales"), new TPDUserRole("all", "edit"), null)));

        TPDStorageArray array = new TPDStorageArray();
        // 6L << 30 is 6 GiB. The two control nodes add up to the 12 GiB in the message, and the
        // data node's memory is not counted by getMaxConnections.
        array.addNode(TPDCacheType.CONTROL, 6L << 30);
        array.addNode(TPDCacheType.CONTROL, 6L << 30);
        array.addNode(TPDCacheType.DATA, 32L << 30);
        System.out.println("Connection limit for 12 GiB of control memory: " + UpgradeUtils.getMaxConnections(array));

        // The parser returns null when a part is not a number, as "3.3.x" does in the tests. This
        // string is numeric, so staged is usable.
        TPDVersion staged = UpgradeUtils.tpdVersionFromString("3.3.1.123");
        TPDVersion current = new TPDVersion("P05,P07", 3, 3, 1, 123);
        TPDVersion stagedPatch = new TPDVersion("P08", 3, 3, 1, 123);
        // The four version numbers are equal, so patches decide. In the tests, no patch against a
        // current patch gives -1. A single patch against a list gives its number minus the list's
        // highest, so P08 against P05,P07 gives 8 - 7 = 1.
        for (TPDVersion version : Arrays.asList(staged, stagedPatch)) {
            System.out.println("Staged " + version + " against current " + current + ": "
                    + UpgradeUtils.compareStagedToCurrentWithPatch(version, current));
        }
    }

    /**
     * readEntity consumes the body stream, so each Response is read once here. The finally block
     * closes it so its connection is released even if reading fails.
     */
    private static void print(String call, Response response) {
        try {
            System.out.println(call + ": " + response.getStatus() + " " + response.readEntity(String.class));
        } finally {
            response.close();
        }
    }
}
