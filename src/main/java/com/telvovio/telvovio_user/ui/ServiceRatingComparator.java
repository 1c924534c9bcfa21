/*
 * Sorts ItemFactor objects by service star, highest first: stars 5 and 3 give 3 - 5 = -2, so 5
 * leads.
 */
package com.telvovio.telvovio_user.ui;

import com.telvovio.telvovio_user.items.ItemFactor;

import java.util.Comparator;

public final class ServiceRatingComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        ItemFactor service1 = (ItemFactor) o1;
        ItemFactor service2 = (ItemFactor) o2;
        return service2.service.star - service1.service.star;
    }
}
