/*
 * Handles minus, plus and toggle clicks on a service row and keeps the row's count and highlight
 * in step with the shared selection lists in Constant. Each click reads the service at position
 * from the adapter's items and updates holder.count and its label. It then replaces the row's
 * entry in Constant.arrayList_service_product_select_factor with a fresh ItemService carrying the
 * new count, and appends a salary count entry for the category. Service entries are found by id,
 * and only the first match is removed. The holder's count and selected fields are the only per-row
 * memory, so they must agree with what the shared list holds.
 */
package app.list;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.ItemCount;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.utils.Constant;

public final class ServiceCountClickListener implements View.OnClickListener {

    public final ViewTypeAdapter adapter;
    public final ServiceViewHolder holder;
    public final int position;
    public final int action;

    public ServiceCountClickListener(ViewTypeAdapter adapter, ServiceViewHolder holder, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // 0 is minus, 1 is plus, and any other value toggles selection.
        switch (action) {
            case 0:
                //minus
                if (holder.count > 1) {
                    holder.count = holder.count - 1;
                    holder.countText.setText(holder.count + " عدد");


                    // The entry is rebuilt rather than edited: same id, name, price and category
                    // as the list item, with holder.count as its count, and the price passed
                    // twice.
                    ItemService itemService = new ItemService(
                            ((ItemService) adapter.items.get(position)).getId(),
                            ((ItemService) adapter.items.get(position)).getName(),
                            "",
                            "",
                            ((ItemService) adapter.items.get(position)).getPrice(),
                            holder.count,
                            0,
                            ((ItemService) adapter.items.get(position)).getPrice(),
                            "0",
                            "0",
                            "0",
                            0,
                            ((ItemService) adapter.items.get(position)).getService_cat_id(),
                            null
                    );

                    // The old entry is removed before the new one is added, so a service that had
                    // one entry still has exactly one afterwards.
                    for (int a = 0; a < Constant.arrayList_service_product_select_factor.size(); a++) {
                        if (Constant.arrayList_service_product_select_factor.get(a).getId().equals(((ItemService) adapter.items.get(position)).getId())) {
                            Constant.arrayList_service_product_select_factor.remove(a);
                            break;
                        }

                    }

                    Constant.arrayList_service_product_select_factor.add(itemService);

                    ItemCount itemCount = new ItemCount(
                            ((ItemService) adapter.items.get(position)).getService_cat_id() + "",
                            Constant.countSalery,
                            0,
                            0
                    );

                    // Appended on every click without checking for an existing entry for the
                    // category.
                    Constant.arrayList_service_salery_count_select.add(itemCount);

                } else {

                    // At a count of 1 or less, the row's entry is removed and the row is
                    // deselected.
                    for (int a = 0; a < Constant.arrayList_service_product_select_factor.size(); a++) {
                        if (Constant.arrayList_service_product_select_factor.get(a).getId().equals(((ItemService) adapter.items.get(position)).getId())) {
                            Constant.arrayList_service_product_select_factor.remove(a);
                            break;
                        }

                    }

                    // The count and its label are reset to zero, so a later plus starts again from 1.
                    holder.count = 0;
                    holder.countText.setText("0 عدد");
                    holder.selectorLayout.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.background_round_gray_white));
                    holder.selected = false;

                }
                break;

            case 1:
                //plus
                holder.count = holder.count + 1;
                holder.countText.setText(holder.count + " عدد");


                // Same shape as the entry built for minus, except that the category argument is
                // passed as 0.
                ItemService itemService = new ItemService(
                        ((ItemService) adapter.items.get(position)).getId(),
                        ((ItemService) adapter.items.get(position)).getName(),
                        "",
                        "",
                        ((ItemService) adapter.items.get(position)).getPrice(),
                        holder.count,
                        0,
                        ((ItemService) adapter.items.get(position)).getPrice(),
                        "0",
                        "0",
                        "0",
                        0,
                        0,
                        null
                );

                for (int a = 0; a < Constant.arrayList_service_product_select_factor.size(); a++) {
                    if (Constant.arrayList_service_product_select_factor.get(a).getId().equals(((ItemService) adapter.items.get(position)).getId())) {
                        Constant.arrayList_service_product_select_factor.remove(a);
                        break;
                    }

                }

                Constant.arrayList_service_product_select_factor.add(itemService);

                ItemCount itemCount = new ItemCount(
                        ((ItemService) adapter.items.get(position)).getService_cat_id() + "",
                        Constant.countSalery,
                        0,
                        0
                );

                Constant.arrayList_service_salery_count_select.add(itemCount);

                // Any plus click marks the row as selected and gives it the blue background.
                holder.selectorLayout.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.background_round_blue_white));
                holder.selected = true;

                break;

            default:
                // When the row is selected, the count is reset to 0 and the entry removed.
                // Otherwise the count goes up by one, so it becomes 1 after a reset, and a new
                // entry is added.
                if (holder.selected) {

                    holder.count = 0;
                    holder.countText.setText(holder.count + " عدد");

                    for (int a = 0; a < Constant.arrayList_service_product_select_factor.size(); a++) {
                        if (Constant.arrayList_service_product_select_factor.get(a).getId().equals(((ItemService) adapter.items.get(position)).getId())) {
                            Constant.arrayList_service_product_select_factor.remove(a);
                            break;
                        }

                    }


                    holder.selectorLayout.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.background_round_gray_white));
                    holder.selected = false;

                } else {

                    holder.count = holder.count + 1;
                    holder.countText.setText(holder.count + " عدد");


                    ItemService itemServiceX = new ItemService(
                            ((ItemService) adapter.items.get(position)).getId(),
                            ((ItemService) adapter.items.get(position)).getName(),
                            "",
                            "",
                            ((ItemService) adapter.items.get(position)).getPrice(),
                            holder.count,
                            0,
                            ((ItemService) adapter.items.get(position)).getPrice(),
                            "0",
                            "0",
                            "0",
                            0,
                            0,
                            null
                    );

                    // Added without first searching the list for an existing entry with this id.
                    Constant.arrayList_service_product_select_factor.add(itemServiceX);

                    ItemCount itemCountX = new ItemCount(
                            ((ItemService) adapter.items.get(position)).getService_cat_id() + "",
                            Constant.countSalery,
                            0,
                            0
                    );

                    Constant.arrayList_service_salery_count_select.add(itemCountX);

                    // Also drops the first category whose id equals that of
                    // Constant.itemCatSelect; that field must be non-null here or getId throws.
                    for (int a = 0; a < Constant.arrayList_service_cat_select.size(); a++) {
                        if (Constant.arrayList_service_cat_select.get(a).getId().equals(Constant.itemCatSelect.getId())) {
                            Constant.arrayList_service_cat_select.remove(a);
                            break;
                        }

                    }

                    holder.selectorLayout.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.background_round_blue_white));
                    holder.selected = true;

                }
                break;
        }

    }
}
