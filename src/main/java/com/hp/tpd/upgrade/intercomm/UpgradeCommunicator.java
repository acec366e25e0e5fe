package com.hp.tpd.upgrade.intercomm;

import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.ApiVersion;
import com.hp.tpd.share.web.ResteasyClientHelper;
import com.hp.tpd.upgrade.web.v1.wrappers.upgrade.StoreServUpgradeWrapperV1;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.upgrade.adaptor.StoreServUpgradeParms;

import java.net.URI;

import javax.ws.rs.core.Response;

import org.jboss.resteasy.plugins.providers.RegisterBuiltin;
import org.jboss.resteasy.spi.ResteasyProviderFactory;

/**
 * Implements client-side code to invoke methods on the UpgradeClient.
 *
 */
public abstract class UpgradeCommunicator {
    /**
     * Every method here builds its proxy with this base path, so changing it moves all upgrade
     * calls at once. The static block below registers the built-in providers once, when this class
     * loads. That happens before any of these static methods can build a proxy, so JSON bodies
     * such as StoreServUpgradeWrapperV1 can be written.
     */
    private static final String BASE_REST_PATH = "/upgrade/REST";

    static {
        // Enable JSON and other default built-in media type providers for the client side
        RegisterBuiltin.register(ResteasyProviderFactory.getInstance());
    }

    /**
     * Wraps the parameters in StoreServUpgradeWrapperV1 for the V1 JSON body and always sends API
     * version V1. taskUIDToWait goes out as the taskUID query parameter.
     */
    public static Response upgradeStoreServ(URI requestURI, String sessionToken, String systemWWN,
            String taskUIDToWait, StoreServUpgradeParms parameters) throws BaseException {
        // A proxy is requested on every call, and this class keeps no client between calls, so
        // each method repeats the same pattern.
        UpgradeClient client = ResteasyClientHelper.getProxyClient(UpgradeClient.class,
                requestURI, BASE_REST_PATH);
        // Nothing here checks the status, so the caller must inspect it and is responsible for
        // reading and closing the Response.
        return client.upgradeStoreServ(ApiVersion.V1.toString(), sessionToken, systemWWN,
                        taskUIDToWait, new StoreServUpgradeWrapperV1(parameters));
    }

    /**
    * sends request to InForm to get the log of a PreCheck, PostCheck or Workaround check.
    *
    * @param requestURI    The REST root URI.
    * @param sessionToken  The sessionToken.
    * @param systemWWN     The WWNID of the target system.
    * @param checktype  The check type.
    * @param checkId    The check id.
    * @return JAX-RS response for this REST call.
    * @throws BaseException For non-TPD-specific error conditions.
    */
    public static Response getCheckLog(URI requestURI, String sessionToken, String systemWWN, String checktype,
       Long checkId) throws BaseException, TPDException {
        UpgradeClient client = ResteasyClientHelper.getProxyClient(UpgradeClient.class,
                                                                   requestURI, BASE_REST_PATH);
        return client.getCheckLog(ApiVersion.V1.toString(), sessionToken, systemWWN, checktype,
                                                       checkId);
    }

    /**
     * sends request to InForm to get a list of PreCheck, PostCheck or Workaround checks for a storeserv.
     *
     * @param requestURI    The REST root URI.
     * @param sessionToken  The sessionToken.
     * @param systemWWN     The WWNID of the target system.
     * @param upgradetype   The upgrade type.
     * @param pkgname       The package name. This parameter is used to filter checks relevant to the package
     * @param checktype  The check type.
     *
     * @return JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */
    public static Response getCheckList(URI requestURI, String sessionToken, String systemWWN, String upgradetype,
                                        String pkgname, String checktype) throws BaseException, TPDException {
        UpgradeClient client = ResteasyClientHelper.getProxyClient(UpgradeClient.class,
                requestURI, BASE_REST_PATH);
        return client.getCheckList(ApiVersion.V1.toString(), sessionToken, systemWWN, upgradetype,
                pkgname, checktype);
    }

    /**
     * sends request to Inform to get List of OS Packages
     *
     * @param requestURI    The REST root URI.
     * @param sessionToken  The sessionToken.
     * @param systemWWN     The WWNID of the target system.
     * @param pkgType   The package type.
     * @param isAsync   A boolean flag indicating whether the request should run asynchronously
     *
     * @return JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */
    public static Response getOSPackages(URI requestURI, String sessionToken, String systemWWN, String pkgType,
                                         boolean isAsync) throws BaseException, TPDException {
        UpgradeClient client = ResteasyClientHelper.getProxyClient(UpgradeClient.class,
                requestURI, BASE_REST_PATH);
        // A fresh parameter object per call, so one request's flag never carries into another.
        UpgradeClient.GetOSPackagesAdditionalParam parameters =
            new UpgradeClient.GetOSPackagesAdditionalParam();
        // The flag reaches the server only inside the request body under the isAsync key, not as a
        // query or header value.
        parameters.setIsAsync(isAsync);
        return client.getOSPackages(ApiVersion.V1.toString(), sessionToken, systemWWN,
                                                        pkgType, parameters);
    }

    /**
     * Get a property of a package which is staged in the system.
     *
     * @param requestURI    The REST root URI.
     * @param sessionToken  The sessionToken.
     * @param systemWWN     The WWNID of the target system.
     * @param pkgName The name of the target package.
     * @param isAsync   A boolean flag indicating whether the request should run asynchronously
     *
     * @return JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */
    public static Response getOSPackageInfo(URI requestURI, String sessionToken, String systemWWN, String pkgName,
                                                 boolean isAsync) throws BaseException, TPDException {
        UpgradeClient client = ResteasyClientHelper.getProxyClient(UpgradeClient.class,
                requestURI, BASE_REST_PATH);
        UpgradeClient.GetOSPackagesAdditionalParam parameters =
            new UpgradeClient.GetOSPackagesAdditionalParam();
        // Same body type and flag as getOSPackages, but this call targets a single staged package
        // by name.
        parameters.setIsAsync(isAsync);
        return client.getOSPackageInfo(ApiVersion.V1.toString(), sessionToken, systemWWN,
                                                   pkgName, parameters);
    }

    /**
     * Sends the same V1 wrapper as upgradeStoreServ but with no task UID, as a POST to the
     * precheck path.
     */
    public static Response postStoreServPreCheck(URI requestURI, String sessionToken, String systemWWN,
            StoreServUpgradeParms parameters) throws BaseException {
        UpgradeClient client = ResteasyClientHelper.getProxyClient(UpgradeClient.class,
                    requestURI, BASE_REST_PATH);
        return client.postStoreServPreCheck(ApiVersion.V1.toString(), sessionToken, systemWWN,
            new StoreServUpgradeWrapperV1(parameters));
    }
    /**
     * Get a list of precheck names.
     *
     * @param requestURI    The REST root URI.
     * @param sessionToken  The sessionToken.
     * @param systemWWN     The WWNID of the target system.
     * @param upgradetype   The upgrade type.
     * @param isAdvanced    The 'isAdvanced' flag
     * @param pkgName       The name of the target package.
     *
     * @return JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */
    public static Response getStoreServePreCheckList(URI requestURI, String sessionToken, String systemWWN,
                                               String upgradetype, boolean isAdvanced, String pkgName) throws
                                                                                            BaseException, TPDException {
        // Calls getStoreServePreCheck, the GET on the precheck path, so the method names differ
        // between the two classes. isAdvanced is a primitive, so it is always sent as true or
        // false.
        UpgradeClient client = ResteasyClientHelper.getProxyClient(UpgradeClient.class,
                                                                       requestURI, BASE_REST_PATH);
        return client.getStoreServePreCheck(ApiVersion.V1.toString(), sessionToken, systemWWN,
                                                          upgradetype, isAdvanced, pkgName);
    }

    /**
     * Get precheck status.
     *
     * @param requestURI    The REST root URI.
     * @param sessionToken  The sessionToken.
     * @param systemWWN     The WWNID of the target system.
     * @param taskUID   The unique id of the precheck task.
     *
     * @return JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */
    public static Response getStoreServePreCheckStatus(URI requestURI, String sessionToken, String systemWWN,
                                                 String taskUID) throws BaseException, TPDException {
        // The task UID fills the {TaskUID} path segment and selects which precheck's status is
        // returned.
        UpgradeClient client = ResteasyClientHelper.getProxyClient(UpgradeClient.class, requestURI, BASE_REST_PATH);
        return client.getStoreServePreCheckStatus(ApiVersion.V1.toString(), sessionToken, systemWWN,
                                                               taskUID);
    }

    /**
     * Get upgrade status.
     *
     * @param baseUri           The base URI.
     * @param sessionToken      The session token.
     * @param systemWWN         The system WWN.
     *
     * @return                  The JAX-RS response.
     * @throws BaseException    For non-TPD-specific error conditions.
     */
    public static Response getUpgradeStatus(URI baseUri, String sessionToken, String systemWWN)
        throws BaseException, TPDException {
        UpgradeClient client = ResteasyClientHelper.getProxyClient(UpgradeClient.class,
                                                                   baseUri, BASE_REST_PATH);

        return client.getUpgradeStatus(ApiVersion.V1.toString(), sessionToken, systemWWN);
    }

    /**
     * Retrieves data dialog data for admit hardware.
     *
     * @param baseUri               The base URI.
     * @param sessionToken          The session token.
     * @param systemWWN             The system WWN.
     *
     * @return                      The JAX-RS response.
     * @throws BaseException        For non-TPD-specific error conditions.
     */
    public static Response getDataDialogForAdmitHardware(URI baseUri, String sessionToken, String systemWWN)
        throws BaseException {
        // This endpoint and the post-checks one declare JSON with an explicit UTF-8 charset,
        // unlike the other calls here.
        UpgradeClient client = ResteasyClientHelper.getProxyClient(UpgradeClient.class,
                                                                   baseUri, BASE_REST_PATH);

        return client.getDataDialogForAdmitHardware(ApiVersion.V1.toString(), sessionToken, systemWWN);
    }

    /**
     * Retrieves data dialog data for post checks.
     *
     * @param baseUri               The base URI.
     * @param sessionToken          The session token.
     * @param systemWWN             The system WWN.
     *
     * @return                      The JAX-RS response.
     * @throws BaseException        For non-TPD-specific error conditions.
     */
    public static Response getDataDialogForPostChecks(URI baseUri, String sessionToken, String systemWWN)
        throws BaseException {
        UpgradeClient client = ResteasyClientHelper.getProxyClient(UpgradeClient.class,
                                                                   baseUri, BASE_REST_PATH);

        return client.getDataDialogForPostChecks(ApiVersion.V1.toString(), sessionToken, systemWWN);
    }

    /**
     * Get workarounds.
     *
     * @param baseUri           The base URI.
     * @param sessionToken      The session token.
     * @param systemWWN         The system WWN.
     * @param upgradetype       The upgrade type.
     * @param pkgname           The package name. This parameter is used to filter checks relevant to the package.
     *
     * @return                  The JAX-RS response.
     *
     * @throws BaseException    For non-TPD-specific error conditions.
     */
    public static Response getWorkarounds(URI baseUri, String sessionToken, String systemWWN,
                                          String upgradetype, String pkgname)
        throws BaseException{
        // Declares only BaseException, matching UpgradeClient.getWorkarounds. The check-list and
        // package calls also throw TPDException.
        UpgradeClient client = ResteasyClientHelper.getProxyClient(UpgradeClient.class, baseUri, BASE_REST_PATH);

        return client.getWorkarounds(ApiVersion.V1.toString(), sessionToken, systemWWN, upgradetype,
                pkgname);
    }
}
