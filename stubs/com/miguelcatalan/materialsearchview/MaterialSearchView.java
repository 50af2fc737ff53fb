// Stand-in for the search view library: a FrameLayout holding one search field, hidden until
// showSearch. Typing reports onQueryTextChange; the keyboard's search action reports onQueryTextSubmit.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Shows one white search field that stays hidden until showSearch and hides again on closeSearch;
 * the open flag keeps either from running twice. Each text change goes to the query listener, if
 * one is set. Any keyboard action submits the whole text, and the keyboard is hidden when no
 * listener handled it.
 */
public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final EditText searchText;
    private OnQueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;
    private boolean open;
    private boolean voiceSearch;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        searchText = new EditText(context);
        searchText.setHint("Search");
        searchText.setTextColor(0xFF212121);
        searchText.setHintTextColor(0xFF757575);
        searchText.setSingleLine(true);
        searchText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryTextListener != null) queryTextListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnEditorActionListener((view, actionId, event) -> {
            boolean handled = queryTextListener != null
                    && queryTextListener.onQueryTextSubmit(searchText.getText().toString());
            if (!handled) hideKeyboard();
            return true;
        });
        setVisibility(View.GONE);
    }

    /** There is no speech input here; the flag is only kept. */
    public void setVoiceSearch(boolean voiceSearch) {
        this.voiceSearch = voiceSearch;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    /** Clicking the menu item opens the search. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    public void showSearch() {
        if (open) return;
        open = true;
        setVisibility(View.VISIBLE);
        searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
        if (searchViewListener != null) searchViewListener.onSearchViewShown();
    }

    public boolean isSearchOpen() {
        return open;
    }

    /** Clears the query (so listeners see "" again), hides the field and reports it closed. */
    public void closeSearch() {
        if (!open) return;
        searchText.setText("");
        searchText.clearFocus();
        hideKeyboard();
        setVisibility(View.GONE);
        open = false;
        if (searchViewListener != null) searchViewListener.onSearchViewClosed();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
    }
}
