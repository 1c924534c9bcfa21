package app.list;

/**
 * Adds nothing to SelectionCallback; TransactionAdapter2 passes one to SalaryListAdapter.
 */
public final class EmptyCallback implements SelectionCallback {
}
