package com.meldalio.oneapp.homegatewayinterface

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host
import io.reactivex.Observable

/**
 * Interface to handle all TR69 related request.
 */
interface ITR69DataManager {

    /**
     * Streams the hosts connected to the gateway through TR69 for the given string.
     */
    fun getAllHostsConnected(macNdecodedSerialNo: String): Observable<List<Host>>
}
