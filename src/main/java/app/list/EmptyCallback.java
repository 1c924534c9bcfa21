package app.list;

/**
 * Adds nothing to SelectionCallback; TransactionListAdapter passes one to SalaryListAdapter.
 */
public final class EmptyCallback implements SelectionCallback {
}
