/*
 * RxJava map step for detailed bills. It hands each bill to BillRepository.rewriteDocumentUrls,
 * which fixes the document links in place and returns the same object.
 */
package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;

import io.reactivex.functions.Function;

final class DetailedBillMapper implements Function<DetailedBill, DetailedBill> {
    private final BillRepository repository;

    @Override
    public final DetailedBill apply(DetailedBill detailedBill) throws Exception {
        return repository.rewriteDocumentUrls(detailedBill);
    }

    public DetailedBillMapper(BillRepository billRepository) {
        this.repository = billRepository;
    }
}
