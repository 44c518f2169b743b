// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.infra.messaging_ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.messaging.sdk.api.EvdeDex;

/**
 * The conversation screen: the consumer's messages of this session (kept by {@link EvdeDex}) and a
 * field to send more; its views are built in code.
 */
public class ConversationFragment extends Fragment {
    private LPAuthenticationParams authParams;
    private ConversationViewParams viewParams;
    private LinearLayout lines;

    public static ConversationFragment newInstance(LPAuthenticationParams authParams, ConversationViewParams viewParams) {
        ConversationFragment fragment = new ConversationFragment();
        fragment.authParams = authParams;
        fragment.viewParams = viewParams;
        return fragment;
    }

    public LPAuthenticationParams getAuthParams() {
        return authParams;
    }

    public ConversationViewParams getViewParams() {
        return viewParams;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(requireContext());
        lines = new LinearLayout(requireContext());
        lines.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(lines);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        EditText input = new EditText(requireContext());
        input.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        input.setSingleLine(true);
        input.setOnEditorActionListener((v, actionId, event) -> {
            String text = v.getText().toString().trim();
            if (text.isEmpty() || !EvdeDex.sendMessage(text)) {
                return false;
            }
            v.setText("");
            addLine(text);
            return true;
        });
        root.addView(input);
        for (String message : EvdeDex.getMessages()) {
            addLine(message);
        }
        return root;
    }

    private void addLine(String text) {
        TextView line = new TextView(requireContext());
        line.setText(text);
        lines.addView(line);
    }

    /** Whether the conversation used the back press itself (it never does here). */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        lines = null;
        super.onDestroyView();
    }
}
