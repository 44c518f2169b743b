package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;

import app.core.mvf;

/**
 * Map step for getDetailedBill. It returns the same bill object after its URLs are rewritten in
 * place.
 */
final class DetailedBillMapper implements mvf {
    private final BillRepository repository;

    @Override
    public final Object apply(Object detailedBill) throws Exception {
        return repository.rewriteDocumentUrls((DetailedBill) detailedBill);
    }

    public DetailedBillMapper(BillRepository billRepository) {
        this.repository = billRepository;
    }
}
