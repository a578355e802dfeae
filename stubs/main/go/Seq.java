// Stands in for gomobile's bind runtime (go.Seq), as far as the Jpcore binding and TestResult use it: the native
// engine it would talk to is not here (the host's engine stand-in answers Jpcore's natives), so there are no Go
// references to count.
package go;

public final class Seq {
  private Seq() {}

  /** Loads the runtime; nothing to load here. */
  public static void touch() {}

  public static void incGoRef(int refnum, Proxy proxy) {}

  public static void trackGoRef(int refnum, Proxy proxy) {}

  /** A Java object standing for a Go object by its reference number. */
  public interface Proxy {
    int incRefnum();
  }
}
