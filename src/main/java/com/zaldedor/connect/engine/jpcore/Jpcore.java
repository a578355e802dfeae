/*
 * Static Java entry point to a native tunnel engine whose methods are implemented on the Go side.
 * The static initializer touches Seq and runs _init before any native method can be called. start
 * hands the engine a tun file descriptor, proxy credentials, MTU, DNS and IPv6 and UDP choices, a
 * log level and a Protector; stop ends it. The remaining statics query running state, stats,
 * counters and versions, probe IPv6, diagnose a port and test a proxy.
 */
package com.zaldedor.connect.engine.jpcore;

import go.Seq;

public abstract class Jpcore {
  public static final String EngineVersion = "1.0.6";
  public static final String IPLookupURL = "https://sampletunnel.example/ip.json";

  static { Seq.touch(); _init(); }
  
  /**
   * Private constructor: the class is used only through its static members.
   */
  private Jpcore() {}
  
  private static native void _init();

  /**
   * Empty on purpose: calling it loads the class, so its static initializer has run before other
   * bound classes use the engine.
   */
  public static void touch() {}
  
  public static native String diagnose(long port);

  public static native String dialCounters();
  
  public static native String fetchIPInfoDirect(long socketFd);
  
  public static native boolean iPv6Enabled();
  
  public static native boolean isRunning();
  
  public static native boolean probeIPv6(long socketFd);
  
  public static native boolean probeIPv6Proxy(String scheme, String host, long port, String username, String password, long timeoutMs);
  
  public static native void setIPv6(boolean enable);
  
  public static native void setRemoteDNS(boolean remote);
  
  public static native void start(long tunFd, String scheme, String host, long port, String username, String password, long mtu, String fakeDnsAddress, String dnsServer, boolean ipv6, boolean allowUdp, String logLevel, Protector protector);
  
  public static native String stats();
  
  public static native void stop();
  
  public static native String testProxy(String scheme, String host, long port, String username, String password, long timeoutMs);
  
  public static native String version();

  /**
   * Protector implemented on the Go side, referenced through Seq's ref tracking.
   */
  private static final class proxyProtector implements Seq.Proxy, Protector {
    /**
     * Go-side reference number; the constructor registers it with Seq.trackGoRef.
     */
    private final int refnum;
    
    /**
     * Adds a Go reference for this object before the number is handed back across the boundary.
     */
    @Override public final int incRefnum() {
      Seq.incGoRef(refnum, this);
      return refnum;
    }
    
    public proxyProtector(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    @Override
    public native boolean protect(long fd);
  }
}
