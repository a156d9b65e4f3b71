// Stand-in for Google Mobile Ads internals (the client api, short name c.g.b.e.g.a.fc2).
package c.g.b.e.g.a;

public class fc2 {
}
