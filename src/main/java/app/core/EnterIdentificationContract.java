/*
 * Declares the view that the identification presenter drives. The view reports which
 * identification type to collect, accepts an entry view, and shows a loading state, a message and
 * a click listener.
 */
package app.core;

import android.view.View;

public final class EnterIdentificationContract {
    public interface IdentificationView extends MvpView<EnterIdentificationPresenter> {
        void addItem(View view);

        IdentificationType getIdentificationType();

        void setLoadingVisible(boolean visible);

        void setMessage(CharSequence charSequence);

        void  setClickListener(View.OnClickListener onClickListener);

    }
}
