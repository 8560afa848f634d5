/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.a;

/** Ad listener: b closed, c(int) and d(l) failed, g loaded, h opened, i clicked. */
public abstract class c_2 {
    public void b() {
    }

    public void c(int errorCode) {
    }

    public void d(l error) {
    }

    public void g() {
    }

    public void h() {
    }

    public void i() {
    }
}
