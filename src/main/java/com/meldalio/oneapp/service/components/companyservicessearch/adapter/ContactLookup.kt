/*
 * Maps a search string to a single-emission contact list by asking the adapter's contactService,
 * and on any error logs the message under the adapter's tag and resumes with an empty list, so the
 * lookup never ends in an error.
 */
package com.meldalio.oneapp.service.components.companyservicessearch.adapter

import com.meldalio.oneapp.core.utils.ContactService
import o.ErrorResumeSingle
import o.Mapper
import io.reactivex.internal.functions.ObjectHelper
import o.RxSingle
import app.core.Logger

internal class ContactLookup(private val adapter: ContactsAdapter) : Mapper<String, RxSingle<ArrayList<ContactService.Contact>>> {

    override fun apply(aString: String): RxSingle<ArrayList<ContactService.Contact>> {
        val contacts = adapter.contactService.findContacts(aString)
        val resumeFunction = Mapper<Throwable, RxSingle<ArrayList<ContactService.Contact>>> { e ->
            Logger.error("${adapter.logTag} : ${e.message}")
            RxSingle.just(ArrayList<ContactService.Contact>())
        }
        ObjectHelper.requireNonNull(resumeFunction, "resumeFunction is null")
        return ErrorResumeSingle(contacts, resumeFunction)
    }
}
