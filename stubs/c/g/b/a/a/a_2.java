// Stand-in for the native templates' NativeTemplateStyle (short name c.g.b.a.a.a_2).
package c.g.b.a.a;

public class a_2 {
}
