package com.meldalio.oneapp.billinginterface.data;

import com.meldalio.oneapp.billinginterface.data.entity.bill.IUnpaidBillsSummary;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import app.core.IBill;
import io.reactivex.Observable;

/**
 * Billing streams interface
 */

public interface IBillingModelStream {

    /**
     * Returns a stream with {@code UnpaidBillsSummary}
     *
     * @return stream of {@link IUnpaidBillsSummary} wrapped in {@link StreamData}
     * @see    StreamData
     * @see    IBillItem
     */
    Observable<StreamData<IUnpaidBillsSummary>> getIUnpaidBillsSummaryStream();

    /**
     * Returns a stream with {@code UnpaidBills}
     *
     * @return stream of {@link IBillItem} lists wrapped in {@link StreamData}
     * @see    StreamData
     * @see    IBillItem
     */
    Observable<StreamData<List<IBill>>> getIUnpaidBillsStream();

}
