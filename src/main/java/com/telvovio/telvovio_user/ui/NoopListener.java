/*
 * Implements ListItemListener and declares nothing of its own, so it has only what that interface
 * itself provides.
 */
package com.telvovio.telvovio_user.ui;

import list.ListItemListener;

public final class NoopListener implements ListItemListener {}
