/*
 * TextWatcher that acts only in onTextChanged and picks its work by mode. Mode 0 treats the target
 * as a BrandAdapter and rebuilds its visible brands from the typed query. Any other mode treats
 * the target as a ProfileActivity and passes the query to its brandAdapter's filter. The target's
 * type must match the mode, otherwise the cast throws a ClassCastException.
 */
package com.telvovio.telvovio_user.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvovio.telvovio_user.items.ItemBrand;

import java.util.ArrayList;
import java.util.Locale;

import app.list.BrandAdapter;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    public SearchTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void onEditableB(Editable s) {
    }

    private void onEditableA(Editable s) {
    }

    private void onChangeA(int start, int before, int count, CharSequence text) {
        // If the activity has no brandAdapter yet, the typed text is ignored.
        if (((ProfileActivity) this.target).brandAdapter != null) {
            ((ProfileActivity) this.target).brandAdapter.filter(text.toString());
        }

    }

    /**
     * brands is cleared before being refilled from allBrands, so the two must be different list
     * objects; if they were the same, clearing would empty both. For example, the query "Ab"
     * becomes "ab" and keeps a brand titled "Abarth" but drops "BMW". A null Persian or English
     * title throws a NullPointerException.
     */
    private void onChangeB(int start, int before, int count, CharSequence text) {
        BrandAdapter adapter = (BrandAdapter)this.target;
        String query = text.toString();
        ArrayList<ItemBrand> originalBrands = adapter.allBrands;
        // Convert the query to lowercase for case-insensitive search
        String lowerCaseQuery = query.toLowerCase(Locale.getDefault());
        // Clear the filtered list
        adapter.brands.clear();
        if (lowerCaseQuery.length() == 0) {
            // If the query is empty, show all brands
            adapter.brands.addAll(originalBrands);
        } else {
            // Filter the list
            for (ItemBrand brand : originalBrands) {
                // Convert title_fa and title_en to lowercase and check if they contain the query
                if (brand.getTitleFa().toLowerCase(Locale.getDefault()).contains(lowerCaseQuery) ||
                        brand.getTitleEn().toLowerCase(Locale.getDefault()).contains(lowerCaseQuery)) {
                    adapter.brands.add(brand);
                }
            }
        }
        // Notify the RecyclerView of the data change
        adapter.notifyDataSetChanged();

    }

    /**
     * Does nothing beyond reading mode; all filtering happens in onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        int mode = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only 0 selects the BrandAdapter path; every other value, negative ones included, goes to
        // the ProfileActivity path.
        switch (this.mode) {
            case 0:
                this.onChangeB(start, before, count, text);
                break;
            default:
                this.onChangeA(start, before, count, text);
        }

    }
}
