/*
 * Source for the barcode Single built by BankTransferPresenter. On subscribe it turns the payee's
 * barcode text into a bitmap and emits it once through onSuccess.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.WriterException;
import com.meldalio.oneapp.payment.data.entity.BankAccount;
import com.meldalio.oneapp.payment.data.entity.PaymentWithBankTransfer;

import java.util.EnumMap;
import java.util.Map;

final class BarcodeBitmapEmitter implements BitmapOnSubscribe {
	private final PaymentWithBankTransfer transfer;

	public BarcodeBitmapEmitter(PaymentWithBankTransfer paymentWithBankTransfer) {
		transfer = paymentWithBankTransfer;
	}

	// Encodes the first bank account's barcode as PDF417 and emits it rotated by 90 degrees.
	@Override
	public final void subscribe(Emitter emitter) throws WriterException {
		Map map = new EnumMap(EncodeHintType.class);
		// With byte compaction and UTF-8, the barcode text is encoded as its UTF-8 bytes, so
		// non-ASCII characters survive.
		map.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		map.put(EncodeHintType.PDF417_COMPACTION, Compaction.BYTE);
		new BarcodeImageEncoder();
		// Requires the payee to have at least one bank account. get(0) throws on an empty list,
		// and any further accounts are ignored.
		Bitmap bitmap = BarcodeImageEncoder.encode(((BankAccount) transfer.getPayee().getBankAccount().get(0)).getBarcode(), BarcodeFormat.PDF_417, map);
		Matrix matrix = new Matrix();
		matrix.setRotate(90.0F);
		// The 90-degree matrix swaps the dimensions: a 400×120 code comes out 120×400. Filtering
		// is enabled for the transform.
		emitter.onSuccess(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
	}
}
