package com.hp.tpd.upgrade.intercomm;

import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.upgrade.uiview.logic.tpd.StoreServUpgradeV1;
import com.hp.tpd.upgrade.web.v1.wrappers.upgrade.StoreServUpgradeWrapperV1;
import com.tpd.inform.data.exception.TPDException;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Implements client-side interface for upgrade.
 *
 */
@Path("/upgradeservice")
public interface UpgradeClient {

    /**
     * Starts an upgrade on the system named in the path. The task UID travels as a query
     * parameter, not in the body. The body must be a StoreServUpgradeV1, and UpgradeCommunicator
     * passes a StoreServUpgradeWrapperV1 here, so that wrapper has to stay assignable to this type
     * or the call no longer compiles.
     */
    @POST
    @Path("/storeservs/{systemWWN}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    Response upgradeStoreServ(@HeaderParam("X-API-Version") String apiVersion,
                              @HeaderParam("Authorization") String sessionToken,
                              @PathParam("systemWWN") String systemWWN,
                              @QueryParam("taskUID") String taskUID,
                              StoreServUpgradeV1 upgrade)
        throws BaseException;

    /**
     * Retrieves the log of a check.
     *
     * @param apiVersion    The API version used.
     * @param sessionToken  The current user's session token.
     * @param systemWWN     The WWID of the system we are requesting log from.
     * @param checktype  The check type.
     * @param checkId    The check id.
     *
     * @return  JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */


    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/storeservs/{systemWWN}/checks/{checktype}/{checkId}")
    @RegisterLinkRelation(value = "upgradecheckslog")
    Response getCheckLog(
        @HeaderParam("X-API-Version") String apiVersion,
        @HeaderParam("Authorization") String sessionToken,
        @PathParam("systemWWN") String systemWWN,
        @PathParam("checktype") String checktype,
        @PathParam("checkId") Long checkId) throws BaseException, TPDException;

    /**
     * Retrieves a list of checks.
     *
     * @param apiVersion    The API version used.
     * @param sessionToken  The current user's session token.
     * @param systemWWN     The WWID of the system we are requesting the list from.
     * @param upgradetype   The upgrade type.
     * @param pkgname       The package name. This parameter is used to filter checks relevant to the package
     * @param checktype  The check type.
     *
     * @return  JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/storeservs/{systemWWN}/checklist")
    @RegisterLinkRelation(value = "upgradecheckslist")
    Response getCheckList(
        @HeaderParam("X-API-Version") String apiVersion,
        @HeaderParam("Authorization") String sessionToken,
        @PathParam("systemWWN") String systemWWN,
        @QueryParam("upgradetype") String upgradetype,
        @QueryParam("pkgname") String pkgname,
        @QueryParam("checktype") String checktype) throws BaseException, TPDException;

    /**
     * Retrieves List of OS Packages of a given pkg type
     *
     * @param apiVersion    The API version used.
     * @param sessionToken  The current user's session token.
     * @param systemWWN     The WWID of the system we are requesting pkg from.
     * @param pkgType   The package type.
     * @param additionalParam  Additional parameters, holding the flag indicating whether the request should run asynchronously
     *
     * @return  JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/storeservs/{systemWWN}/packages/type/{pkgType}")
    @RegisterLinkRelation(value = "upgradestagelist")
    Response getOSPackages(@HeaderParam("X-API-Version") String apiVersion,
                           @HeaderParam("Authorization") String sessionToken,
                           @PathParam("systemWWN") String systemWWN,
                           @PathParam("pkgType") String pkgType,
                           GetOSPackagesAdditionalParam additionalParam)
        throws BaseException, TPDException;

    /**
     * Retrieves a property of a package which is staged in the system
     *
     * @param apiVersion    The API version used.
     * @param sessionToken  The current user's session token.
     * @param systemWWN     The WWID of the system we are requesting pkg from.
     * @param pkgName   The package name.
     * @param additionalParam  Additional parameters, holding the flag indicating whether the request should run asynchronously
     *
     * @return  JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/storeservs/{systemWWN}/packages/{pkgName}")
    @RegisterLinkRelation(value = "upgradestageproperty")
    Response getOSPackageInfo(@HeaderParam("X-API-Version") String apiVersion,
                              @HeaderParam("Authorization") String sessionToken,
                              @PathParam("systemWWN") String systemWWN, @PathParam("pkgName") String pkgName,
                              GetOSPackagesAdditionalParam additionalParam)
        throws BaseException, TPDException;

    /**
     * Same path as the GET below, so only the HTTP method tells a precheck request apart from a
     * precheck list request. Changing either the path or the verb splits or merges them. The GET
     * takes isAdvanced as a primitive boolean, so the query always carries true or false and
     * cannot be left out.
     */
    @POST
    @Path("/storeservs/{systemWWN}/precheck")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    Response postStoreServPreCheck(@HeaderParam("X-API-Version") String apiVersion,
                                   @HeaderParam("Authorization") String sessionToken,
                                   @PathParam("systemWWN") String systemWWN,
                                   StoreServUpgradeWrapperV1 storeServUpgradeWrapper)
        throws BaseException;

    /**
     * Retrieves the list of prechecks.
     *
     * @param apiVersion    The API version used.
     * @param sessionToken  The current user's session token.
     * @param systemWWN     The WWID of the system we are requesting precheck from.
     * @param upgradetype   The upgrade type.
     * @param isAdvanced    The 'isAdvanced' flag
     * @param pkgName       The package name
     * @return  JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/storeservs/{systemWWN}/precheck")
    @RegisterLinkRelation(value = "upgradecheckslist")
    Response getStoreServePreCheck(
        @HeaderParam("X-API-Version") String apiVersion,
        @HeaderParam("Authorization") String sessionToken,
        @PathParam("systemWWN") String systemWWN,
        @QueryParam("upgradetype") String upgradetype,
        @QueryParam("isAdvanced") boolean isAdvanced,
        @QueryParam("pkgname") String pkgName) throws BaseException;

    /**
     * Get precheck status.
     *
     * @param apiVersion    The API version used.
     * @param sessionToken  The current user's session token.
     * @param systemWWN     The WWID of the system we are requesting precheck from.
     * @param taskUID       The unique id of precheck.

     * @return  JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/storeservs/{systemWWN}/precheck/{TaskUID}")
    @RegisterLinkRelation(value = "upgradecheckslist")
    Response getStoreServePreCheckStatus(
        @HeaderParam("X-API-Version") String apiVersion,
        @HeaderParam("Authorization") String sessionToken,
        @PathParam("systemWWN") String systemWWN,
        @PathParam("TaskUID") String taskUID) throws BaseException;

    /**
     * Get upgrade status
     *
     * @param apiVersion    The API version used.
     * @param sessionToken  The current user's session token.
     * @param systemWWN     The WWID of the system we are requesting status from.
     *
     * @return  JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/storeservs/{systemWWN}/upgradestatus")
    @RegisterLinkRelation(value = "upgradecheckslist")
    Response getUpgradeStatus(
        @HeaderParam("X-API-Version") String apiVersion,
        @HeaderParam("Authorization") String sessionToken,
        @PathParam("systemWWN") String systemWWN) throws BaseException;

    /**
     * Retrieves data dialog data for admit hardware.
     *
     * @param apiVersion    The API version used.
     * @param sessionToken  The current user's session token.
     * @param systemWWN     The WWID of the system we are requesting status from.
     *
     * @return  JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";" + "charset=UTF-8")
    @Path("/storeservs/{systemWWN}/admithw")
    @RegisterLinkRelation(value = "spadmithw")
    Response getDataDialogForAdmitHardware(
        @HeaderParam("X-API-Version") String apiVersion,
        @HeaderParam("Authorization") String sessionToken,
        @PathParam("systemWWN") String systemWWN) throws BaseException;

    /**
     * Retrieves data dialog data for post checks.
     *
     * @param apiVersion    The API version used.
     * @param sessionToken  The current user's session token.
     * @param systemWWN     The WWID of the system we are requesting status from.
     *
     * @return  JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON + ";" + "charset=UTF-8")
    @Path("/storeservs/{systemWWN}/postchecks")
    @RegisterLinkRelation(value = "sppostchecks")
    Response getDataDialogForPostChecks(
        @HeaderParam("X-API-Version") String apiVersion,
        @HeaderParam("Authorization") String sessionToken,
        @PathParam("systemWWN") String systemWWN) throws BaseException;

    /**
     * Retrieves the workarounds.
     *
     * @param apiVersion    The API version used.
     * @param sessionToken  The current user's session token.
     * @param systemWWN     The WWID of the system we are requesting workarounds from.
     * @param upgradetype   The upgrade type.
     * @param pkgname       The package name. This parameter is used to filter checks relevant to the package
     *
     * @return  JAX-RS response for this REST call.
     * @throws BaseException For non-TPD-specific error conditions.
     */

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/storeservs/{systemWWN}/workarounds")
    @RegisterLinkRelation(value = "upgradecheckslist")
    Response getWorkarounds(
        @HeaderParam("X-API-Version") String apiVersion,
        @HeaderParam("Authorization") String sessionToken,
        @PathParam("systemWWN") String systemWWN,
        @QueryParam("upgradetype") String upgradetype,
        @QueryParam("pkgname") String pkgname) throws BaseException;

    /**
     * Request body for getOSPackages and getOSPackageInfo. Neither has another unannotated
     * parameter, so JAX-RS sends this object as the entity of those GET calls. It is written and
     * read as JSON through Jackson 1.x annotations. As a member of an interface it is implicitly
     * public and static, so callers create it with new
     * UpgradeClient.GetOSPackagesAdditionalParam(). It relies on the implicit no-argument
     * constructor for deserialization, and declaring any other constructor removes that.
     */
    class GetOSPackagesAdditionalParam {
        /**
         * JSON key for the flag, used by both accessors so writing and reading agree. Renaming it
         * changes the key this class writes and expects.
         */
        public static final String IS_ASYNC = "isAsync";
        /**
         * False unless set, so a caller that never calls the setter, or a body without the isAsync
         * key, asks for a request that is not asynchronous. The field is package-private, which
         * Jackson's default visibility does not pick up, so only the annotated accessors below put
         * it on the wire.
         */
        boolean isAsync = false;

        /**
         * Without this annotation Jackson would name the property isAsync from the setter but only
         * async from the getter below, because an is-prefixed boolean getter loses its prefix.
         * Pinning both to IS_ASYNC keeps one key in both directions.
         */
        @JsonProperty(IS_ASYNC)
        public void setIsAsync(boolean isAsync) {
            this.isAsync = isAsync;
        }

        /**
         * Must carry the same name as the setter. Dropping it would write the flag as async while
         * reading expects isAsync, so a round trip would quietly fall back to false.
         */
        @JsonProperty(IS_ASYNC)
        public boolean isAsync() {
            return isAsync;
        }
    }
}
