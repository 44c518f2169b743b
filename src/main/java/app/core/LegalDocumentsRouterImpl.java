/*
 * Router that opens a selected legal document by passing its URL to the base router's openUrl,
 * with no other navigation of its own.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.settinginterface.cms.ILegalDocument;

import app.core.LegalDocumentsContract.LegalDocumentsRouter;

public final class LegalDocumentsRouterImpl extends BaseRouter implements LegalDocumentsRouter {
    public LegalDocumentsRouterImpl(Context context) {
        super(context);
    }

    @Override
    public final void openDocument(ILegalDocument iLegalDocument) {
        openUrl(iLegalDocument.getUrl());
    }
}
