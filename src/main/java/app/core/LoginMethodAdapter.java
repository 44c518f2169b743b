/*
 * Binds each LoginMethod in items to a row that shows its label and, on click, passes that method
 * to the selector presenter of the hosting activity. The selector view fills items, and the
 * adapter keeps no other state.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the login method selector: one button a method; a click goes to the presenter of the
 * screen that shows the list.
 */
public final class LoginMethodAdapter extends RecyclerView.Adapter<LoginMethodAdapter.Row> {

    private final LayoutInflater inflater;
    private final AuthBuilder authBuilder;
    /**
     * Public and replaceable; getItemCount treats null as an empty list, so no row is bound then.
     */
    public List<LoginMethod> items = new ArrayList<>();

    public LoginMethodAdapter(LayoutInflater inflater, AuthBuilder authBuilder) {
        this.inflater = inflater;
        this.authBuilder = authBuilder;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(inflater.inflate(R.layout.auth__item_login_method, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(Row row, int position) {
        final LoginMethod method = items.get(position);
        ((TextView) row.itemView).setText(authBuilder.authService.getString(method.label));
        // The click reaches the presenter through the inflater's context, which must be a
        // BaseActivity whose mPresenter is a selector presenter, or the cast throws when the row
        // is clicked.
        row.itemView.setOnClickListener(v ->
                ((BaseActivity<LoginMethodSelectorContract.Presenter>) inflater.getContext()).mPresenter.onLoginMethodClicked(method));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static final class Row extends RecyclerView.ViewHolder {
        Row(View itemView) {
            super(itemView);
        }
    }
}
