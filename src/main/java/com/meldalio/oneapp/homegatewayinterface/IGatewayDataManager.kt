package com.meldalio.oneapp.homegatewayinterface

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.WifiConfig
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule
import com.meldalio.oneapp.homegatewayinterface.data.value.Constant
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Interface for Homegateway data manager.
 */
interface IGatewayDataManager {


    /**
     * Gets the details of the hosts connected to gateway.
     * @return stream of [List] of [Host]s
     */
    fun getAllHostConnectedToGateway(): Observable<List<Host>>


    /**
     * Returns the WifiConfigObject
     */
    fun getWifiConfig(): Observable<WifiConfig>

    /**
     * Performs check for the password entered.
     *
     * @return stream of [Boolean]
     */
    fun checkPasswordValidation(): Observable<Boolean>


    /**
     * Sets the wifi config changes to the gateway.
     *
     * @param ssid the ssid to change
     * @param encryptionType encryption type
     * @param encryptionPassword the encryption password
     * @param channel the channel selected
     */
    fun changeWifiConfig(ssid: String, encryptionType: String, encryptionPassword: String, channel: String): Completable

    /**
     * Get data for available bands
     *
     * return [List] of bands
     *
     */
    fun getBandDetails(): Observable<List<Radio>>


    /**
     * Set the channel for the selected band
     *
     * @param bandName name of the band - the selected band
     * @param channelNo number of channels supported by the band
     * @return [String]
     */
    fun setChannelForRadioBand(bandName: String, channelNo: Int): Observable<String>

    /**
     * Method to trigger reboot on the gateway
     */
    fun rebootDevice(): Completable


    /**
     * Gets the details of the hosts connected to gateway along with connection type.
     * @return stream of [List] of [Host]s
     */
    fun allHostsConnectedWithInternetAccessState(): Observable<List<Host>>

    /**
     * Gets the SSID, Wireless connection, connection status and internet access blocked status of the host.
     * @param hostName macAddress of the host to renamed
     * @return [Host]
     */
    fun getHost(hostName: String): Observable<Host>

    /**
     * Method to remove host from blocklist.
     *
     */
    fun removeHostFromBlockList(hostName: String): Observable<Host>


    /**
     * Method to change the name of the host.
     *
     * @param host the host to rename
     * @param newName the new name
     */
    fun renameHostName(host: Host, newName: String): Observable<Host>


    /**
     * Method to retrieve the list of blockinternet hosts and associated rules.
     *
     * @return stream of [List] of [Host] with [TimeRule]s.
     */
    fun allHostsWithStateAndTimeRule(): Observable<List<Host>>

    /**
     * Method to retrieve a host and its associated timerules.
     *
     * @param macaddress Mac Address of the host
     * @return [Host] with [List] of [TimeRule]
     */
    fun getHostWithTimeRule(macaddress: String): Observable<Host?>


    /**
     * Method to Stream the Internet Access State STMs
     *
     */
    fun internetAccessState(): Observable<Constant.BR.InternetAccessState>


    /**
     * Method to get the total number of timerules
     *
     */
    fun getTotalTimeRulesCount(): Observable<Int>

    /**
     *  Method to get available timerules
     */

    fun getAvailableTimeRules(): Observable<List<TimeRule>>

    /**
     *  Method to delete available timerules
     */
    fun deleteTimeRuleObject(timeRuleID: String): Completable

    /**
     *  Method to create/Update available timerules
     *  @param timeRule Create or updated timeRule
     *  @return TimeRule created with timeRuleId
     */
    fun createOrUpdateTimeRule(timeRule: TimeRule): Observable<TimeRule>

    /**
     *  Method to delete TimeRules for an Host.
     *  @param host Host for which TimeRules has to delete.
     *  @return host updated Host object.
     */
    fun deleteTimeRulesForHosts(host: Host): Observable<Host>

    /**
     * Method to block internet for hosts and reset blocked hosts.
     *
     * @param macAddresses List of hosts macAddress which has to blocked.
     * @param hosts complete list of hosts.
     */
    fun blockInternetAccessForHosts(macAddresses: List<String>, hosts: List<Host>): Completable

    /**
     * Method to block devices.
     * @param macAddress to be blocked
     * @return the blocked [Host]
     */
    fun blockHost(macAddress: String): Observable<Host>
}
