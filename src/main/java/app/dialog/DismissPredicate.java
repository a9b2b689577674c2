/*
 * Wraps the callback passed to DialogBuilder.show. When that callback accepts a value, the
 * builder's latest task is dismissed and true is returned; otherwise, including a null callback,
 * it returns false.
 */
package app.dialog;

public class DismissPredicate implements DialogQueue.Predicate {
    public final DialogQueue.DialogBuilder builder;
    public final DialogQueue.Predicate p;

    public DismissPredicate(DialogQueue.DialogBuilder builder, DialogQueue.Predicate p) {
        this.builder = builder;
        this.p = p;
    }

    @Override
    public boolean accept(Object value) {
        if (this.p != null && this.p.accept(value)) {
            DialogQueue.DialogBuilder.getCurrentTask(this.builder).dismiss();
            return true;
        }
        return false;
    }
}
