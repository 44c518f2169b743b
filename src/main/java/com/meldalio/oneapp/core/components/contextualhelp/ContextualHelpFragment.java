/*
 * Shows one contextual help item as a vertical stack of text views built in code, with no layout
 * file. The item travels as a Serializable argument set by newInstance, so it is still there when
 * the fragment is recreated. When the item is present, its title and description show, and its URL
 * shows as a tappable line only when it is non-empty. A tap on that line opens the URL with an
 * ACTION_VIEW intent.
 */
package com.meldalio.oneapp.core.components.contextualhelp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;

import app.core.ContextualHelpSheetFactory;

/**
 * The contextual help sheet: a help item's title and text, and its link (opened in the browser)
 * when it has one.
 */
public class ContextualHelpFragment extends Fragment {

    private static final String ARG_ITEM = "ContextualHelpFragment.ITEM";
    private static final String ARG_TYPE = "ContextualHelpFragment.TYPE";

    public ContextualHelpSheetFactory mCoreBuilder;

    /**
     * Use this instead of the constructor, so the arguments are set before the fragment is added.
     */
    public static ContextualHelpFragment newInstance(ContextualHelpItem item, ContextualHelpItemType type) {
        ContextualHelpFragment fragment = new ContextualHelpFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM, item);
        args.putSerializable(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // With no arguments or no item, the sheet stays an empty layout.
        ContextualHelpItem item = getArguments() != null ? (ContextualHelpItem) getArguments().getSerializable(ARG_ITEM) : null;
        if (item != null) {
            addText(root, item.getTitle());
            addText(root, item.getDescription());
            if (!TextUtils.isEmpty(item.getUrl())) {
                TextView link = addText(root, item.getUrl());
                link.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()))));
            }
        }
        return root;
    }

    /**
     * Appends a text view to the end of root and returns it, so the caller can attach a listener
     * to it.
     */
    private static TextView addText(LinearLayout root, String text) {
        TextView view = new TextView(root.getContext());
        view.setText(text);
        root.addView(view);
        return view;
    }
}
