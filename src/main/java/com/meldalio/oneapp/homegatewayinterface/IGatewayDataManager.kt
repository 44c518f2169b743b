package com.meldalio.oneapp.homegatewayinterface

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.WifiConfig
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule
import com.meldalio.oneapp.homegatewayinterface.data.value.Constant
import o.imz
import o.inn

/**
 * Interface for Homegateway data manager.
 */
interface IGatewayDataManager {


    /**
     * Gets the details of the hosts connected to gateway.
     * @return stream of [List] of [Host]s
     */
    fun getAllHostConnectedToGateway(): inn<List<Host>>


    /**
     * Returns the WifiConfigObject
     */
    fun getWifiConfig(): inn<WifiConfig>

    /**
     * Performs check for the password entered.
     *
     * @return stream of [Boolean]
     */
    fun checkPasswordValidation(): inn<Boolean>


    /**
     * Sets the wifi config changes to the gateway.
     *
     * @param ssid the ssid to change
     * @param encryptionType encryption type
     * @param encryptionPassword the encryption password
     * @param channel the channel selected
     */
    fun changeWifiConfig(ssid: String, encryptionType: String, encryptionPassword: String, channel: String): imz

    /**
     * Get data for available bands
     *
     * return [List] of bands
     *
     */
    fun getBandDetails(): inn<List<Radio>>


    /**
     * Set the channel for the selected band
     *
     * @param bandName name of the band - the selected band
     * @param channelNo number of channels supported by the band
     * @return [String]
     */
    fun setChannelForRadioBand(bandName: String, channelNo: Int): inn<String>

    /**
     * Method to trigger reboot on the gateway
     */
    fun rebootDevice(): imz


    /**
     * Gets the details of the hosts connected to gateway along with connection type.
     * @return stream of [List] of [Host]s
     */
    fun allHostsConnectedWithInternetAccessState(): inn<List<Host>>

    /**
     * Gets the SSID, Wireless connection, connection status and internet access blocked status of the host.
     * @param hostName macAddress of the host to renamed
     * @return [Host]
     */
    fun getHost(hostName: String): inn<Host>

    /**
     * Method to remove host from blocklist.
     *
     */
    fun removeHostFromBlockList(hostName: String): inn<Host>


    /**
     * Method to change the name of the host.
     *
     * @param host the host to rename
     * @param newName the new name
     */
    fun renameHostName(host: Host, newName: String): inn<Host>


    /**
     * Method to retrieve the list of blockinternet hosts and associated rules.
     *
     * @return stream of [List] of [Host] with [TimeRule]s.
     */
    fun allHostsWithStateAndTimeRule(): inn<List<Host>>

    /**
     * Method to retrieve a host and its associated timerules.
     *
     * @param macaddress Mac Address of the host
     * @return [Host] with [List] of [TimeRule]
     */
    fun getHostWithTimeRule(macaddress: String): inn<Host?>


    /**
     * Method to Stream the Internet Access State STMs
     *
     */
    fun internetAccessState(): inn<Constant.BR.InternetAccessState>


    /**
     * Method to get the total number of timerules
     *
     */
    fun getTotalTimeRulesCount(): inn<Int>

    /**
     *  Method to get available timerules
     */

    fun getAvailableTimeRules(): inn<List<TimeRule>>

    /**
     *  Method to delete available timerules
     */
    fun deleteTimeRuleObject(timeRuleID: String): imz

    /**
     *  Method to create/Update available timerules
     *  @param timeRule Create or updated timeRule
     *  @return TimeRule created with timeRuleId
     */
    fun createOrUpdateTimeRule(timeRule: TimeRule): inn<TimeRule>

    /**
     *  Method to delete TimeRules for an Host.
     *  @param host Host for which TimeRules has to delete.
     *  @return host updated Host object.
     */
    fun deleteTimeRulesForHosts(host: Host): inn<Host>

    /**
     * Method to block internet for hosts and reset blocked hosts.
     *
     * @param macAddresses List of hosts macAddress which has to blocked.
     * @param hosts complete list of hosts.
     */
    fun blockInternetAccessForHosts(macAddresses: List<String>, hosts: List<Host>): imz

    /**
     * Method to block devices.
     * @param macAddress to be blocked
     * @return the blocked [Host]
     */
    fun blockHost(macAddress: String): inn<Host>
}
