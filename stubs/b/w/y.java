// Stand-in for the precondition helper the decompiled code calls under the short name b.w.y.
package b.w;

public class y {
    /** Returns the reference, or throws NullPointerException with the message when it is null. */
    public static <T> T r(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
