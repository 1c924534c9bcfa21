package app.list;

/** Receives nothing yet: the salary rows of an invoice are shown only. */
public interface SelectionCallback {
}
