/*
 * Implements ItemListener while declaring no members of its own.
 */
package com.telvovio.telvovio_user.ui;

import adapter.ItemListener;

public final class BlankItemListener implements ItemListener {
}
