/*
 * Backs a contact autocomplete list. The Filter looks contacts up through contactService on the
 * filtering thread, and publishResults then copies the returned list into the adapter's own
 * backing list on the UI thread. performFiltering queries only when the text differs from the last
 * query; otherwise it republishes the current items. queryContacts wraps the text in a one-shot
 * Observable, drops empty strings, switch-maps through ContactLookup and blocks for the first
 * list, falling back to an empty one. getView binds rows through a view holder and pads the first
 * and last rows.
 */
package com.meldalio.oneapp.service.components.companyservicessearch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import app.core.R
import com.meldalio.oneapp.core.utils.ContactService
import o.ServiceScreenInjector
import app.core.ServiceLocator
import o.FilteredSource
import javax.inject.Inject
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observable
import o.SubscribeSource
import o.SwitchMapSource
import o.ValuePredicate
import app.core.Logger

class ContactsAdapter : ArrayAdapter<ContactService.Contact> {
    @Inject
    lateinit var contactService: ContactService

    private val resId = R.layout.row_contact
    internal val logTag: String = javaClass.simpleName
    private val items: ArrayList<ContactService.Contact>
    /**
     * Last text sent to the lookup. It starts as "" so the first non-empty constraint always
     * triggers a query.
     */
    private var query: String

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                val values = results?.values as? ArrayList<ContactService.Contact>
                // Replaced in place on the UI thread because items is also the adapter's backing list.
                if (values != null && values !== items) {
                    items.clear()
                    items.addAll(values)
                }
                // A null result or a count of 0 invalidates the list, so an empty search clears
                // the dropdown rather than just refreshing it.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                Logger.d("$logTag : query $constraint")
                val filterResults = FilterResults()
                // A null constraint returns FilterResults with null values and count 0, so
                // publishResults leaves items untouched but still invalidates.
                if (constraint != null) {
                    val q = constraint.toString()
                    var values: ArrayList<ContactService.Contact> = items
                    // Repeating the same text, for example "an" then "an", reuses the current
                    // items without another lookup.
                    if (query != q) {
                        query = q
                        // This call blocks the filtering thread until the lookup emits or
                        // completes.
                        values = queryContacts(this@ContactsAdapter, query)
                    }
                    filterResults.values = values
                    filterResults.count = values.size
                }
                return filterResults
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // ViewHolder Pattern
        val viewHolder: ViewHolder
        val reusableView: View
        if (convertView == null) {
            viewHolder = ViewHolder()
            val inflater = LayoutInflater.from(context)
            reusableView = inflater.inflate(resId, parent, false)
            viewHolder.name = reusableView.findViewById(R.id.name)
            viewHolder.defaultPlaceholder = reusableView.findViewById(R.id.defaultPlaceholder)
            viewHolder.phoneNumber = reusableView.findViewById(R.id.phoneNumber)
            reusableView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            reusableView = convertView
        }

        getItem(position)?.apply {
            viewHolder.defaultPlaceholder.text = phoneNumber
            viewHolder.name.text = name
            viewHolder.phoneNumber.text = phoneNumber
            // A contact with an empty name shows its phone number only in the placeholder view and
            // hides the name and number views.
            val hasName: Boolean = name.isNotEmpty()

            // confirm which placeholders to show
            viewHolder.defaultPlaceholder.visibility = if (hasName) View.GONE else View.VISIBLE
            viewHolder.name.visibility = if (hasName) View.VISIBLE else View.GONE
            viewHolder.phoneNumber.visibility = if (hasName) View.VISIBLE else View.GONE

            // Add some spacing to the item, 8 dp
            val margin = Math.round(context.resources.displayMetrics.xdpi / 160.0f * 8.0f)
            // Padding is reset first because a recycled view may still carry first-row or last-row
            // padding from its previous position.
            viewHolder.name.setPadding(0, 0, 0, 0)
            viewHolder.defaultPlaceholder.setPadding(0, 0, 0, 0)
            viewHolder.phoneNumber.setPadding(0, 0, 0, 0)
            // The first-row and last-row checks use the contact's own index field rather than the
            // adapter position.
            val itemIndex = index.toInt()
            if (itemIndex == 0) {
                if (hasName) {
                    viewHolder.name.setPadding(0, margin, 0, 0)
                } else {
                    viewHolder.defaultPlaceholder.setPadding(0, margin, 0, 0)
                }
            }
            if (itemIndex == count - 1) {
                if (hasName) {
                    viewHolder.phoneNumber.setPadding(0, 0, 0, margin)
                } else {
                    // A single unnamed row needs top and bottom padding in one call, because a
                    // bottom-only call here would overwrite the top padding set above.
                    if (itemIndex == 0) {
                        viewHolder.defaultPlaceholder.setPadding(0, margin, 0, margin)
                    } else {
                        viewHolder.defaultPlaceholder.setPadding(0, 0, 0, margin)
                    }
                }
            }
        }

        return reusableView
    }

    private class ViewHolder {
        lateinit var name: TextView
        lateinit var phoneNumber: TextView
        lateinit var defaultPlaceholder: TextView
    }

    /**
     * The same list is given to super as the backing list, so getCount and getItem read exactly
     * what publishResults refills. Injection runs here, so contactService is set before any
     * filtering starts.
     */
    private constructor(context: Context, items: ArrayList<ContactService.Contact>) : super(context, R.layout.row_contact, items) {
        this.items = items
        query = ""
        (ServiceLocator.getComponent() as ServiceScreenInjector).inject(this)
    }

    constructor(context: Context) : this(context, ArrayList<ContactService.Contact>())

    companion object {
        @JvmStatic
        fun queryContacts(adapter: ContactsAdapter, query: String): ArrayList<ContactService.Contact> {
            // Emits the query once and then completes, unless the subscriber is already disposed.
            val source = Observable.create(SubscribeSource<String> { emitter ->
                if (!emitter.isDisposed) {
                    emitter.onNext(query)
                    emitter.onComplete()
                }
            })
            // An empty query is filtered out, so nothing reaches ContactLookup and blockingFirst
            // returns its default empty list.
            val notEmpty = ValuePredicate<String> { "" != it }
            ObjectHelper.requireNonNull(notEmpty, "predicate is null")
            val filtered = FilteredSource(source, notEmpty)
            val lookup = ContactLookup(adapter)
            ObjectHelper.requireNonNull(lookup, "mapper is null")
            // switchMap keeps only the latest lookup. blockingFirst waits for the first emitted
            // list, or returns the given empty list if none arrives.
            return SwitchMapSource(filtered, lookup).blockingFirst(ArrayList())
        }
    }
}
