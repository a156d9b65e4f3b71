// Stand-in for the Kotlin intrinsics check (short name i.j.b.f_2): e(name) throws the
// parameter-is-null NullPointerException.
package i.j.b;

public class f_2 {
    public static void e(String parameterName) {
        throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameterName);
    }
}
