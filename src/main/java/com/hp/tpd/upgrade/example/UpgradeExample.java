package com.hp.tpd.upgrade.example;

import com.hp.tpd.upgrade.intercomm.UpgradeCommunicator;
import com.hp.tpd.upgrade.standin.UpgradeServiceStandIn;
import com.tpd.inform.data.upgrade.adaptor.StoreServUpgradeParms;

import java.net.URI;
import java.util.Arrays;

import javax.ws.rs.core.Response;

/**
 * Calls each upgrade-service call of UpgradeCommunicator against the stand-in service and prints
 * what it answers.
 */
public class UpgradeExample {

    private static final String TOKEN = "session-token-1";
    private static final String WWN = "2FF70002AC0012AB";

    public static void main(String[] args) throws Exception {
        UpgradeServiceStandIn service = new UpgradeServiceStandIn();
        URI uri = service.start();
        System.out.println("Upgrade service stand-in at " + uri);
        try {
            StoreServUpgradeParms parms = new StoreServUpgradeParms();
            parms.setAction("start");
            parms.setType("online");
            parms.setUpgradetype("MU");
            parms.setPkgName("OS-3.3.1-MU3.tar");
            parms.setRunAdmithw(true);
            parms.setUpgradeWorkarounds(Arrays.asList("WA1"));
            parms.setPrecheckList(Arrays.asList("check_health", "check_disks"));
            parms.setAdvancedOperation(false);

            print("upgradeStoreServ", UpgradeCommunicator.upgradeStoreServ(uri, TOKEN, WWN, "task-7", parms));
            print("getCheckLog", UpgradeCommunicator.getCheckLog(uri, TOKEN, WWN, "precheck", 12L));
            print("getCheckList", UpgradeCommunicator.getCheckList(uri, TOKEN, WWN, "MU", "OS-3.3.1-MU3.tar",
                    "postcheck"));
            print("getOSPackages", UpgradeCommunicator.getOSPackages(uri, TOKEN, WWN, "UPGRADE", true));
            print("getOSPackageInfo", UpgradeCommunicator.getOSPackageInfo(uri, TOKEN, WWN, "OS-3.3.1-MU3.tar",
                    false));
            print("postStoreServPreCheck", UpgradeCommunicator.postStoreServPreCheck(uri, TOKEN, WWN, parms));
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

    private static void print(String call, Response response) {
        try {
            System.out.println(call + ": " + response.getStatus() + " " + response.readEntity(String.class));
        } finally {
            response.close();
        }
    }
}
